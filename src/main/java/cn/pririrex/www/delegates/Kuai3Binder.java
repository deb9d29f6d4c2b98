/*
 * Binds Kuai3 draw results into rows of the k3 layout, each showing the issue, the draw time and
 * up to three numbers. The row at position 0 renders its numbers as dice images picked by
 * getBallImageRes. Every other row writes them as plain text with the background cleared.
 * kuaiItems holds the same list handed to the LotteryResultBinder parent, typed as Kuai3Result.
 */
package cn.pririrex.www.delegates;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.adapters.RecyclerViewBaseAdapter;
import cn.pririrex.www.entities.Kuai3Result;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.UltimateDifferentViewTypeAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;

import java.util.List;

public class Kuai3Binder extends LotteryResultBinder {

    private List<Kuai3Result> kuaiItems;

    public Kuai3Binder(UltimateDifferentViewTypeAdapter adapter, List items) {
        super(adapter,items);
        // The raw list is stored as Kuai3Result without a check, so an element of any other type
        // fails when it is read.
        this.kuaiItems=items;
    }

    @Override
    public UltimateRecyclerviewViewHolder newViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_k3, parent, false);
        UltimateRecyclerviewViewHolder vh = new RecyclerViewBaseAdapter.ViewHolder(v);
        return vh;
    }

    @Override
    public void bindViewHolder(UltimateRecyclerviewViewHolder holder, final int position) {
        AQuery query = new AQuery(holder.itemView);
        // The issue line is "第" + issue + the cycle string. It is set outside the try, so a
        // failure here is not caught by the handler below.
        query.id(R.id.tvIssue).text("第" + kuaiItems.get(position).getIssue() + query.getContext().getString(R.string.cycle));
        try {
            // The newest draw shows dice images, older draws show the numbers as text.
            boolean isNewest = (position == 0);
            query.id(R.id.tvCycle).text("开奖时间:" +kuaiItems.get(position).getTime());
            if (!isNewest) {
                // Only indices 0 to 2 map to views, so values past the third are not shown. With a
                // shorter array, the remaining views keep what they held before.
                for (int i = 0; i < kuaiItems.get(position).getNumbers().length; i++) {
                    switch (i) {
                        case 0:
                            // background(0) clears a dice image left on a reused view before the
                            // number is shown as text.
                            query.id(R.id.ivOne).text(kuaiItems.get(position).getNumbers()[i]).background(0);
                            break;
                        case 1:
                            query.id(R.id.ivTwo).text(kuaiItems.get(position).getNumbers()[i]).background(0);
                            break;
                        case 2:
                            query.id(R.id.ivThree).text(kuaiItems.get(position).getNumbers()[i]).background(0);
                            break;
                    }
                }
                // Returning here keeps older rows out of the image branch below.
                return;
            }
            for (int i = 0; i < kuaiItems.get(position).getNumbers().length; i++) {
                switch (i) {
                    case 0:
                        // The text is blanked so only the dice image shows, e.g. number "4"
                        // selects k3_four.
                        query.id(R.id.ivOne).text("").background(getBallImageRes(kuaiItems.get(position).getNumbers()[i]));
                        break;
                    case 1:
                        query.id(R.id.ivTwo).text("").background(getBallImageRes(kuaiItems.get(position).getNumbers()[i]));
                        break;
                    case 2:
                        query.id(R.id.ivThree).text("").background(getBallImageRes(kuaiItems.get(position).getNumbers()[i]));
                        break;
                }
            }

        } catch (Exception e) {
            // Any failure, such as a null numbers array, is only logged, leaving the row partly
            // bound.
            Log.e("Kuai3Binder","k3 data loadingError"+e);
        }
    }

    public int getBallImageRes(String number) {
        // Only "1" to "6" map to dice images; any other string leaves res at 0. A null number
        // throws inside the switch, which bindViewHolder's handler catches.
        int res = 0;
        switch (number) {
            case "1":
                res = R.drawable.k3_one;
                break;
            case "2":
                res = R.drawable.k3_two;
                break;
            case "3":
                res = R.drawable.k3_three;
                break;
            case "4":
                res = R.drawable.k3_four;
                break;
            case "5":
                res = R.drawable.k3_five;
                break;
            case "6":
                res = R.drawable.k3_six;
                break;
        }
        return res;
    }

    @Override
    public int getItemCount() {
        return kuaiItems.size();
    }
}
