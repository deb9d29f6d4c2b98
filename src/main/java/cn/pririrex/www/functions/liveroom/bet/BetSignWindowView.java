/*
 * Shows a daily sign-in dialog. loadSignInfo fetches the prize list, and when the response
 * succeeds it builds a non-cancelable dialog with a two-column grid of day cells. Cells before, at
 * and after currentDay are styled differently. Pressing the positive button calls the sign-in
 * service and, when the reply status is "ok", notifies the registered OnSignedListener.
 * setCurrentDay must be called before the prize response arrives, because the value is handed to
 * the adapter when the dialog is built.
 */
package cn.pririrex.www.functions.liveroom.bet;

import app.net.ApiClientManager;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pririrex.www.entities.BetResult;
import cn.pririrex.www.entities.GetCaidouInfo;
import cn.pririrex.www.utils.MessageDialog;
import cn.pririrex.www.utils.ResponseCallback;

import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.divideritemdecoration.HorizontalDividerItemDecoration;

import retrofit2.Response;

public class BetSignWindowView {

    /**
     * Zero-based index of today's cell. It defaults to 0, so without setCurrentDay the first cell
     * is treated as today and no earlier cells exist.
     */
    private int currentDay;
    private Context context;

    private OnSignedListener signListener;

    public BetSignWindowView(Context context){
        this.context=context;
    }

    public void loadSignInfo(){
        ApiClientManager.getInstance().getGrounderService().getSignPrizes()
                .enqueue(new ResponseCallback<GetCaidouInfo>() {
                    @Override
                    protected void onSuccess(Response<GetCaidouInfo> response) {
                        super.onSuccess(response);
                        // The body is passed on without a null check. The adapter copes with a
                        // null info by reporting zero items, so the dialog opens with an empty
                        // grid.
                        showSignDialog(response.body());
                    }
                });
    }


    private void showSignDialog(GetCaidouInfo info){

        MessageDialog dialog=new MessageDialog(context,R.layout.dialog_daily_sign,android.R.style.Theme_Translucent_NoTitleBar);

        dialog.setCancelable(false);

        RecyclerView recyclerView= (RecyclerView) dialog.findViewById(R.id.recyclerView);

        final GridLayoutManager manager=new GridLayoutManager(context,2);

        // The seventh day spans the full row
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With two spans per row, cells 0 to 5 fill three rows in pairs and cell 6 sits
                // alone on the fourth row. Any cell after 6 falls back to one span.
                return position==6 ? 2 : 1;
            }
        });

        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(context)
                        .color(context.getResources().getColor(R.color.newDivider4))
                        .size(1)
                        .build());
        // currentDay is copied into the adapter here, so a later setCurrentDay does not change a
        // dialog that is already open.
        recyclerView.setAdapter(new SignAdapter(info,currentDay));
        dialog.setPositiveText("领取");

        dialog.setListener(new MessageDialog.ButtonListener() {
            @Override
            public void onPositiveClick() {
                // Each press starts a new request. Nothing in this callback closes the dialog or
                // blocks repeat presses.
                ApiClientManager.getInstance().getGrounderService().signUser()
                        .enqueue(new ResponseCallback<BetResult>() {
                    @Override
                    protected void onSuccess(Response<BetResult> response) {
                        super.onSuccess(response);
                        // Comparing from the literal means a null status counts as not ok instead
                        // of throwing.
                        if("ok".equals(response.body().getStatus())){
                            if(BetSignWindowView.this.signListener!=null){
                                BetSignWindowView.this.signListener.onSigned();
                            }
                        }

                    }
                });
            }

            @Override
            public void onNegativeClick() {

            }
        });
        dialog.show();

    }


    public void setOnSignedListener(OnSignedListener listener){
        this.signListener=listener;
    }

    public interface OnSignedListener{
        void onSigned();
    }

    public void setCurrentDay(int currentDay){
        this.currentDay=currentDay;
    }

    /**
     * Binds one cell per prize entry. Each cell's styling depends on how its position compares
     * with the currentDay captured at construction.
     */
    private class SignAdapter extends RecyclerView.Adapter{

        private GetCaidouInfo info;
        private int currentDay;

        public SignAdapter(GetCaidouInfo info, int currentDay) {
            this.info = info;
            this.currentDay = currentDay;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater mInflater=LayoutInflater.from(parent.getContext());
            View itemView=mInflater.inflate(R.layout.item_daily_sign,parent,false);
            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            MyViewHolder myViewHolder= (MyViewHolder) holder;

            int dateColor=R.color.textNewRed;
            int caidouColor=R.color.textBlack;
            int beanImageRes=0;
            // The position indexes the prize list directly, so cell n shows the prize for day n+1.
            // The date label adds 1 for the same reason.
            GetCaidouInfo.PrizesEntity entity=info.getPrizes().get(position);

            myViewHolder.getImage.setVisibility(View.GONE);
            // Past cells show the get image and a grey date. Today's cell gets the bean background
            // and a red amount, keeping the red date. Future cells get a grey date only. Example
            // with currentDay 2: cells 0 and 1 are past, cell 2 is today, cells 3 to 6 are future.
            if(position<currentDay){
                beanImageRes=0;
                myViewHolder.getImage.setVisibility(View.VISIBLE);
                dateColor=R.color.textGrey;
            }else if(position==currentDay){
                beanImageRes=R.drawable.bean_background;
                myViewHolder.getImage.setVisibility(View.GONE);
                caidouColor=R.color.textNewRed;
            }else{
                beanImageRes=0;
                dateColor=R.color.textGrey;
            }

            // Resource 0 removes the background, so a recycled holder that last showed today's
            // cell loses the bean background.
            myViewHolder.beanImage.setBackgroundResource(beanImageRes);
            myViewHolder.caidouText.setTextColor(myViewHolder.itemView.getContext().getResources().getColor(caidouColor));
            myViewHolder.caidouText.setText(entity.getBase()+"彩豆");
            myViewHolder.dateText.setText("第"+(position+1)+"天");
            myViewHolder.dateText.setTextColor(myViewHolder.itemView.getContext().getResources().getColor(dateColor));
            // Only the exact gift text 无 hides the bonus line. Any other value, including null,
            // makes it visible with that text.
            if(!"无".equals(entity.getGift())){
                myViewHolder.bonusText.setVisibility(View.VISIBLE);
                myViewHolder.bonusText.setText(entity.getGift());
            }else{
                myViewHolder.bonusText.setVisibility(View.GONE);
            }
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public int getItemCount() {
            // A null info or null prize list yields an empty grid instead of an exception in
            // onBindViewHolder.
            return info!=null && info.getPrizes()!=null ? info.getPrizes().size() : 0;
        }

        public class MyViewHolder extends RecyclerView.ViewHolder{

            private ImageView beanImage;
            private TextView bonusText;
            private TextView caidouText;
            private TextView dateText;
            private ImageView getImage;

            public MyViewHolder(View itemView) {
                super(itemView);
                beanImage= (ImageView) itemView.findViewById(R.id.bean);
                bonusText= (TextView) itemView.findViewById(R.id.bonus);
                caidouText= (TextView) itemView.findViewById(R.id.caidou);
                dateText= (TextView) itemView.findViewById(R.id.date);
                getImage= (ImageView) itemView.findViewById(R.id.get);
            }
        }
    }
}
