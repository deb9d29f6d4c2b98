package cn.pririrex.www.views;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.app.vipc.databinding.CirclePostItemBinding;

/**
 * Row holder that keeps the generated binding for a circle post, so adapters reach views through
 * getData().
 */
public class CirclePostItemBaseViewHolder extends RecyclerView.ViewHolder {
    protected CirclePostItemBinding data;

    public CirclePostItemBaseViewHolder(View mView,CirclePostItemBinding binds){
        super(mView);
        this.data=binds;
    }

    public CirclePostItemBinding getData(){
        return data;
    }

}
