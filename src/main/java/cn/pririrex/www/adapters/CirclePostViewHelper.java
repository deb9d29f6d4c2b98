/*
 * Picks, builds and fills RecyclerView holders for circle posts that may carry a lottery plan.
 * getItemType maps a post to one of the TYPE_ constants according to which plan field is set.
 * createViewHolder inflates the matching view stub inside the shared post binding, and
 * bindViewHolder recomputes the type from the item and sets the post and plan data on the holder's
 * bindings. A caller must pass getItemType's result to createViewHolder for the same item it later
 * binds, because bindViewHolder casts the holder to the plan class that its type requires.
 */
package cn.pririrex.www.adapters;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.pririrex.www.entities.CircleBasePostItemInfo;
import cn.pririrex.www.views.CirclePostItemBaseViewHolder;

import com.app.vipc.databinding.CirclePostItemBinding;
import com.app.vipc.databinding.Viewstub3dForListZxBinding;
import com.app.vipc.databinding.ViewstubSend3dForListBinding;
import com.app.vipc.databinding.ViewstubSsqForListBinding;

public class CirclePostViewHelper {
    /**
     * Type codes start at 3, and getItemType returns -1 for a post with no plan.
     */
    public static final int TYPE_SSQ = 3;
    public static final int TYPE_PL3_Z6 = 4;
    public static final int TYPE_PL3_Z3 = 5;
    public static final int TYPE_PL3_ZX = 6;
    public static final int TYPE_FC3D_Z6 = 7;
    public static final int TYPE_FC3D_Z3 = 8;
    public static final int TYPE_FC3D_ZX = 9;
    public static final int TYPE_DLT = 10;


    /**
     * Checks plan fields in a fixed order: SSQ, then DLT, then FC3D, then PL3. A post with more
     * than one plan set therefore gets the first match. Inside FC3D or PL3, a non-null z3 wins
     * over z6, and anything else counts as zx. For example, fc3d with z3 null and z6 set gives
     * TYPE_FC3D_Z6 (7).
     */
    public int getItemType(CircleBasePostItemInfo item) {
        if (item.getSsq() != null) {
            return TYPE_SSQ;
        }

        if (item.getDlt() != null) {
            return TYPE_DLT;
        }

        if (item.getFc3d() != null) {
            if (item.getFc3d().getZ3() != null) {
                return TYPE_FC3D_Z3;
            } else if (item.getFc3d().getZ6() != null) {
                return TYPE_FC3D_Z6;
            } else {
                // Chosen whenever neither z3 nor z6 is set, without checking zx itself.
                return TYPE_FC3D_ZX;
            }
        }

        if (item.getPl3() != null) {
            if (item.getPl3().getZ3() != null) {
                return TYPE_PL3_Z3;
            } else if (item.getPl3().getZ6() != null) {
                return TYPE_PL3_Z6;
            } else {
                return TYPE_PL3_ZX;
            }
        }

        // -1 matches no case in createViewHolder or bindViewHolder, so the post is built and bound
        // as a plain row.
        return -1;
    }

    /**
     * FC3D and PL3 share one stub for z6 and z3 and another for zx, and SSQ and DLT share a third.
     * An unknown type, or a stub already inflated, gives a plain post holder, so each binding
     * yields at most one plan holder per stub.
     */
    public RecyclerView.ViewHolder createViewHolder(CirclePostItemBinding postBinding, int viewType) {
        switch (viewType) {
            case TYPE_FC3D_Z6:
            case TYPE_FC3D_Z3:
            case TYPE_PL3_Z6:
            case TYPE_PL3_Z3:
                if (!postBinding.shareSsq3DPlanStub.isInflated()) {
                    View view = postBinding.shareSsq3DPlanStub.getViewStub().inflate();
                    ViewstubSend3dForListBinding digit3 = DataBindingUtil.bind(view);
                    return new Digit3ViewHolder(postBinding.getRoot(), postBinding, digit3);
                }
                break;

            case TYPE_FC3D_ZX:
            case TYPE_PL3_ZX:
                if (!postBinding.share3DZxPlanStub.isInflated()) {
                    View view1 = postBinding.share3DZxPlanStub.getViewStub().inflate();
                    Viewstub3dForListZxBinding zx = DataBindingUtil.bind(view1);
                    return new Digit3ZxViewHolder(postBinding.getRoot(), postBinding, zx);
                }
                break;

            case TYPE_DLT:
            case TYPE_SSQ:
                if (!postBinding.shareSsqDltPlanStub.isInflated()) {
                    View view2 = postBinding.shareSsqDltPlanStub.getViewStub().inflate();
                    ViewstubSsqForListBinding ssq = DataBindingUtil.bind(view2);
                    return new DigitViewHolder(postBinding.getRoot(), postBinding, ssq);
                }
                break;
        }

        // A post without a plan (type -1 or the 0 fallback) is a plain post row.
        return new CirclePostItemBaseViewHolder(postBinding.getRoot(), postBinding);
    }

    /**
     * Recomputes the type from the item rather than reading the holder's view type, then casts the
     * holder to the class createViewHolder makes for that type. The holder must therefore have
     * been created for the same type, or the cast throws ClassCastException. position is passed
     * along, but no bind step reads it.
     */
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position, CircleBasePostItemInfo item) {
        int type = getItemType(item);

        switch (type) {
            case TYPE_DLT:
            case TYPE_SSQ:
                CircleBasePostItemInfo.Digit digit;

                if (type == TYPE_SSQ) {
                    digit = item.getSsq();
                } else {
                    digit = item.getDlt();
                }
                bindDigitViewHolder((DigitViewHolder) holder, position, digit, item);
                break;

            // z6 and z3 plans share the Digit3ViewHolder bind step. Only the plan object taken
            // from pl3 or fc3d differs, and the red result of that same game becomes the prize
            // text.
            case TYPE_PL3_Z6:
            case TYPE_FC3D_Z6:
                CircleBasePostItemInfo.Digit3.ZH zh;

                if (type == TYPE_PL3_Z6) {
                    zh = item.getPl3().getZ6();
                    bindDigit3ZhViewHolder((Digit3ViewHolder) holder, position, zh, item.getPl3().getRedResult(), item);
                } else {
                    zh = item.getFc3d().getZ6();
                    bindDigit3ZhViewHolder((Digit3ViewHolder) holder, position, zh, item.getFc3d().getRedResult(), item);
                }
                break;

            case TYPE_PL3_Z3:
            case TYPE_FC3D_Z3:
                if (type == TYPE_PL3_Z3) {
                    // zh is the variable declared in the z6 case above, since all cases share one
                    // switch block. Each case assigns it before use.
                    zh = item.getPl3().getZ3();
                    bindDigit3ZhViewHolder((Digit3ViewHolder) holder, position, zh, item.getPl3().getRedResult(), item);
                } else {
                    zh = item.getFc3d().getZ3();
                    bindDigit3ZhViewHolder((Digit3ViewHolder) holder, position, zh, item.getFc3d().getRedResult(), item);
                }
                break;

            case TYPE_PL3_ZX:
            case TYPE_FC3D_ZX:
                CircleBasePostItemInfo.Digit3.Zx zx;

                if (type == TYPE_PL3_ZX) {
                    zx = item.getPl3().getZx();
                    bindDigit3ZxViewHolder((Digit3ZxViewHolder) holder, position, zx, item.getPl3().getRedResult(), item);
                } else {
                    zx = item.getFc3d().getZx();
                    bindDigit3ZxViewHolder((Digit3ZxViewHolder) holder, position, zx, item.getFc3d().getRedResult(), item);
                }
                break;
            default:
                // A plain post row; the detail list's other rows pass through here too.
                if (holder instanceof CirclePostItemBaseViewHolder) {
                    ((CirclePostItemBaseViewHolder) holder).getPostBinding().setPostItem(item);
                }
                break;
        }
    }

    /**
     * Sets the post on both the outer post binding and the plan stub binding, along with the SSQ
     * or DLT plan.
     */
    private void bindDigitViewHolder(DigitViewHolder holder, int position, CircleBasePostItemInfo.Digit item, CircleBasePostItemInfo basePostItem) {
        holder.getPostBinding().setPostItem(basePostItem);
        holder.getBinding().setDigit(item);
        holder.getBinding().setPostItem(basePostItem);
    }

    /**
     * The zx stub gets the post, the plan, the plan's bonus as a separate value, and the red
     * result as result text.
     */
    private void bindDigit3ZxViewHolder(Digit3ZxViewHolder holder, int position, CircleBasePostItemInfo.Digit3.Zx item, String result, CircleBasePostItemInfo basePostItem) {
        holder.getPostBinding().setPostItem(basePostItem);
        holder.getBinding().setPostItem(basePostItem);
        holder.getBinding().setBonusZx(item.getBonus());
        holder.getBinding().setZx(item);
        holder.getBinding().setResultText(result);
    }

    /**
     * Unlike zx, the z6/z3 stub shows the post's digit issue as detail text and the red result as
     * prize text, and it is never given the post item itself.
     */
    private void bindDigit3ZhViewHolder(Digit3ViewHolder holder, int position, CircleBasePostItemInfo.Digit3.ZH item, String result, CircleBasePostItemInfo basePostItem) {
        holder.getPostBinding().setPostItem(basePostItem);
        holder.getBinding().setZh(item);
        holder.getBinding().setDetailText(basePostItem.getDigitIssue());
        holder.getBinding().setBonus(item.getBonus());
        holder.getBinding().setPrizeText(result);
    }

    /**
     * Post holder extended with the SSQ/DLT stub binding. Its constructor also assigns the
     * inherited postBinding field to the binding it received.
     */
    private class DigitViewHolder extends CirclePostItemBaseViewHolder {
        private ViewstubSsqForListBinding binding;

        public DigitViewHolder(View itemView, CirclePostItemBinding data, ViewstubSsqForListBinding binding) {
            super(itemView, data);

            this.postBinding = data;
            this.binding = binding;
        }

        @Override
        public CirclePostItemBinding getPostBinding() {
            return postBinding;
        }

        public ViewstubSsqForListBinding getBinding() {
            return binding;
        }
    }

    /**
     * Post holder extended with the shared FC3D/PL3 z6 and z3 stub binding.
     */
    private class Digit3ViewHolder extends CirclePostItemBaseViewHolder {
        private ViewstubSend3dForListBinding binding;

        public Digit3ViewHolder(View itemView, CirclePostItemBinding data, ViewstubSend3dForListBinding binding) {
            super(itemView, data);

            this.postBinding = data;
            this.binding = binding;
        }

        @Override
        public CirclePostItemBinding getPostBinding() {
            return postBinding;
        }

        public ViewstubSend3dForListBinding getBinding() {
            return binding;
        }
    }

    /**
     * Post holder extended with the FC3D/PL3 zx stub binding.
     */
    private class Digit3ZxViewHolder extends CirclePostItemBaseViewHolder {
        private Viewstub3dForListZxBinding binding;

        public Digit3ZxViewHolder(View itemView, CirclePostItemBinding data, Viewstub3dForListZxBinding binding) {
            super(itemView, data);

            this.postBinding = data;
            this.binding = binding;
        }

        @Override
        public CirclePostItemBinding getPostBinding() {
            return postBinding;
        }

        public Viewstub3dForListZxBinding getBinding() {
            return binding;
        }
    }
}
