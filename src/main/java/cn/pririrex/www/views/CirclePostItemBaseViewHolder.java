package cn.pririrex.www.views;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.app.vipc.databinding.CirclePostItemBinding;

/**
 * Row holder that keeps the generated binding for a circle post, so adapters reach views through
 * getPostBinding().
 */
public class CirclePostItemBaseViewHolder extends RecyclerView.ViewHolder {
    protected CirclePostItemBinding postBinding;

    public CirclePostItemBaseViewHolder(View itemView,CirclePostItemBinding postBinding){
        super(itemView);
        this.postBinding=postBinding;
    }

    public CirclePostItemBinding getPostBinding(){
        return postBinding;
    }

}
