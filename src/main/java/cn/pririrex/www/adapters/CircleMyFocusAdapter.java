/*
 * User-list adapter for followed users whose row button toggles following. A click sends a follow
 * or an unfollow request for that user, chosen by the row's current unfollowed flag. The request
 * runs on an IO thread and its result arrives on the main thread. Only an "ok" status flips the
 * flag and redraws the list, so the button changes after the server confirms.
 */
package cn.pririrex.www.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.pririrex.www.entities.ApiStatus;
import cn.pririrex.www.entities.FocusFansInfo;

import com.app.vipc.R;
import com.app.vipc.databinding.MyAttentionBinding;

import java.util.List;

import app.net.ApiClientManager;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CircleMyFocusAdapter extends CircleFansFocusBaseAdapter {



    public CircleMyFocusAdapter(List<FocusFansInfo.UserInfo> users) {
        super(users);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder,position);
        MyAttentionBinding binding = (MyAttentionBinding)((FansFocusViewHolder)holder).getBinding();
        // Captured as final so the click listener and the request callbacks act on this same user
        // object even if the row is rebound meanwhile.
        final  FocusFansInfo.UserInfo user = users.get(position);
        binding.setUser(user);
        binding.getRoot().findViewById(R.id.my_attention_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flag set: send a follow request, and "ok" clears the flag. Flag clear: send a
                // cancel request, and "ok" sets it.
                if(user.isUnfoucus()){
                    ApiClientManager.getInstance().getCommunityService().putInterest(user.getUid()).observeOn(
                            AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new rx.Subscriber() {

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed request is only printed; the flag and rows stay as they
                            // were.
                            e.printStackTrace();

                        }

                        @Override
                        public void onNext(Object o) {
                            handleResult((ApiStatus)o);
                        }


                        public void handleResult(ApiStatus status){
                            // Any status other than "ok" falls through the switch and changes
                            // nothing; a null status throws from the string switch.
                            switch (status.getStatus()){
                                case "ok":
                                    user.setUnfoucus(false);
                                    // Redraws every row, not only this one.
                                    notifyDataSetChanged();
                                    break;
                            }
                        }
                    });
                }else{
                    ApiClientManager.getInstance().getCommunityService().putInterestCancel(user.getUid()).observeOn(
                            AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new rx.Subscriber() {

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();

                        }

                        @Override
                        public void onNext(Object o) {
                            handleResult((ApiStatus)o);
                        }

                        public void handleResult(ApiStatus status){
                            switch (status.getStatus()){
                                case "ok":
                                    user.setUnfoucus(true);
                                    notifyDataSetChanged();
                                    break;
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_my_attention;
    }
}
