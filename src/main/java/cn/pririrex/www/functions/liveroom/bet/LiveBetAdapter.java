/*
 * Renders bet items as rows with a title and one of three states: two or three radio options, a
 * closed marker, or a settled result. convert casts each holder to MyBetViewHolder, which
 * onCreateDefViewHolder supplies for every row type. bindEntity then picks what is visible from
 * the row type, the item's result and its state. Open rows get option buttons whose text colours
 * follow the checked state. Checking any option posts a BetSelectionEvent on the default EventBus,
 * carrying the item's fields, the chosen selection and the row's radio group.
 */
package cn.pririrex.www.functions.liveroom.bet;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.pririrex.www.entities.LiveBetInfo;
import cn.pririrex.www.events.BetSelectionEvent;

import com.app.vipc.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import de.greenrobot.event.EventBus;

import java.util.List;

public class LiveBetAdapter extends BaseMultiItemQuickAdapter{


    /**
     * TYPE_ONE rows show two options and TYPE_TWO rows three. TYPE_BAN rows show a fixed message
     * and no options. All three share one layout, so a single holder class serves them.
     */
    public static final int TYPE_ONE=1;
    public static final int TYPE_TWO=2;
    public static final int TYPE_BAN=1000;

    /**
     * Kept so clearData can empty it. clearData does not notify the adapter, so callers must
     * refresh the list themselves.
     */
    private List<LiveBetInfo.ListEntity> data;

    public LiveBetAdapter(List data) {
        super(data);
        this.data=data;
        addItemType(TYPE_ONE,R.layout.item_live_bet_fragment);
        addItemType(TYPE_TWO,R.layout.item_live_bet_fragment);
        addItemType(TYPE_BAN,R.layout.item_live_bet_fragment);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Both casts rely on createHolder building every holder and on every item being a
        // LiveBetInfo.ListEntity.
        bindEntity((MyBetViewHolder) helper, (LiveBetInfo.ListEntity) item);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    protected void bindEntity(MyBetViewHolder helper, LiveBetInfo.ListEntity item){
        switch (helper.getItemViewType()){
            case TYPE_ONE:
            case TYPE_TWO:
                // Colour and title are reset on every bind because holders are recycled across
                // rows.
                helper.setTextColor(R.id.content, helper.itemView.getContext().getResources().getColor(R.color.textBlack));
                helper.setText(R.id.content, item.getTitle());
                // Any exception while binding, for example a selection index beyond the item's
                // selection list, is printed, and the row stays partly bound.
                try{
                    // A present result takes priority over state: the options are hidden and only
                    // the result's selection text is shown.
                    if(item.getResult()==null){
                            helper.getView(R.id.resultRoot).setVisibility(View.GONE);

                            if(item.getState()==0){
                                helper.getBetRadioGroup().setVisibility(View.VISIBLE);
                                helper.getView(R.id.betClose).setVisibility(View.GONE);
                                // clearCheck runs before bindOptions installs new listeners. A
                                // recycled row's previous check therefore reaches only the old
                                // listeners with isChecked false, which recolour text but post no
                                // event.
                                helper.getBetRadioGroup().clearCheck();
                                // This branch runs only when state is 0, so enabled is always true
                                // from here, and the disabled colouring in buildOptionText is not
                                // reached through bindEntity.
                                helper.bindOptions(helper.getItemViewType(),item.getState()==0,helper.itemView.getContext(),item);
                            }else{
                                helper.getBetRadioGroup().setVisibility(View.GONE);
                                helper.getView(R.id.betClose).setVisibility(View.VISIBLE);
                            }
                    }else{
                        helper.getBetRadioGroup().setVisibility(View.GONE);
                        helper.getView(R.id.resultRoot).setVisibility(View.VISIBLE);
                        ((TextView)helper.getView(R.id.result)).setText(item.getResult().getSelection());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            case TYPE_BAN:
                // Banned rows keep whatever visibility resultRoot and betClose had from an earlier
                // bind of this holder.
                helper.setText(R.id.content,"不支持的投注玩法，请更新客户端至最新");
                helper.getBetRadioGroup().setVisibility(View.GONE);
                break;
        }
    }

    public void clearData(){
        data.clear();
    }


    protected MyBetViewHolder createHolder(ViewGroup parent, int viewType){
        LayoutInflater mInflater=LayoutInflater.from(parent.getContext());
        View itemView=mInflater.inflate(R.layout.item_live_bet_fragment,parent,false);
        return new MyBetViewHolder(itemView);
    }

    public class MyBetViewHolder extends BaseViewHolder {

        private RadioGroup betRadioGroup;
        private RadioButton leftButton;
        private RadioButton middleButton;
        private RadioButton rightButton;

        // Index of the selection shown on the right button
        private int selectedIndex;

        public MyBetViewHolder(View itemView) {
            super(itemView);
            betRadioGroup= (RadioGroup) itemView.findViewById(R.id.betRadioGroup);
            leftButton= (RadioButton) itemView.findViewById(R.id.left);
            middleButton= (RadioButton) itemView.findViewById(R.id.middle);
            rightButton = (RadioButton) itemView.findViewById(R.id.right);
        }

        /**
         * For TYPE_ONE the middle button is hidden and the right button shows selection 1. For
         * TYPE_TWO the middle button shows selection 1 and the right button shows selection 2. An
         * item with fewer selections throws from get, and the exception reaches bindEntity's
         * catch.
         */
        public void bindOptions(int itemViewType, final boolean enabled, final Context context, final LiveBetInfo.ListEntity entity) throws Exception {
            if(itemViewType==TYPE_ONE){
                middleButton.setVisibility(View.GONE);
                selectedIndex=1;
            }else if(itemViewType==TYPE_TWO){
                middleButton.setVisibility(View.VISIBLE);
                middleButton.setEnabled(enabled);
                selectedIndex=2;
                middleButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        try {
                            // Text is rebuilt on every check change so the colours match the
                            // checked state.
                            buttonView.setText(buildOptionText(enabled, entity.getSelections().get(1).getDesc(), entity.getSelections().get(1).getOdd(), isChecked, context));
                            // Only checking posts an event. When another button in the group is
                            // picked, the previous one is unchecked and just recolours.
                            if (isChecked) {
                                BetSelectionEvent event = new BetSelectionEvent();
                                event.setRadioGroup(betRadioGroup);
                                event.setEventId(entity.get_id());
                                event.setTitle(entity.getTitle());
                                event.setBetType(entity.getBetType());
                                event.setSelection(entity.getSelections().get(1));
                                event.setIssueDesc(entity.getIssueDesc());
                                EventBus.getDefault().post(event);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
                middleButton.setText(
                        buildOptionText(enabled,entity.getSelections().get(1).getDesc(),entity.getSelections().get(1).getOdd(),false,context));
            }
            leftButton.setEnabled(enabled);
            rightButton.setEnabled(enabled);

            leftButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    try {
                        buttonView.setText(buildOptionText(enabled, entity.getSelections().get(0).getDesc(), entity.getSelections().get(0).getOdd(),isChecked, context));
                        if(isChecked) {
                            BetSelectionEvent event=new BetSelectionEvent();
                            event.setRadioGroup(betRadioGroup);
                            event.setEventId(entity.get_id());
                            event.setTitle(entity.getTitle());
                            event.setBetType(entity.getBetType());
                            event.setSelection(entity.getSelections().get(0));
                            event.setIssueDesc(entity.getIssueDesc());
                            EventBus.getDefault().post(event);

                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });

            rightButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    try {
                        // selectedIndex is read when the callback runs, not when the listener is
                        // created, so it reflects the latest bindOptions call on this holder.
                        buttonView.setText(buildOptionText(enabled, entity.getSelections().get(selectedIndex).getDesc(), entity.getSelections().get(selectedIndex).getOdd(), isChecked, context));
                        if(isChecked) {
                            BetSelectionEvent event=new BetSelectionEvent();
                            event.setRadioGroup(betRadioGroup);
                            event.setEventId(entity.get_id());
                            event.setTitle(entity.getTitle());
                            event.setBetType(entity.getBetType());
                            event.setSelection(entity.getSelections().get(selectedIndex));
                            event.setIssueDesc(entity.getIssueDesc());
                            EventBus.getDefault().post(event);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });

            // Initial texts use the unchecked colouring, matching the group after bindEntity's
            // clearCheck.
            leftButton.setText(
                    buildOptionText(enabled, entity.getSelections().get(0).getDesc(), entity.getSelections().get(0).getOdd(), false, context));

            rightButton.setText(
                    buildOptionText(enabled, entity.getSelections().get(selectedIndex).getDesc(), entity.getSelections().get(selectedIndex).getOdd(), false, context));
        }

        /**
         * Builds "desc odd" with two colour spans: the first covers desc plus the following space,
         * the second covers the odd. Example: desc "Home" (4 chars) and odd "1.85" give "Home
         * 1.85" with spans [0,5) and [5,9). Checked uses white then yellow, unchecked uses black
         * then grey, and disabled is white for both spans.
         */
        private SpannableString buildOptionText(boolean enabled,String desc,String odd,boolean isChecked,Context context){

            String text=desc+" "+odd;
            SpannableString spannableString=new SpannableString(text);

            if(enabled){
                if(isChecked){
                    spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.White)),0,desc.length()+1,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.yellow6)),desc.length()+1,text.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }else{
                    spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.textBlack)),0,desc.length()+1,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.textGrey6)),desc.length()+1,text.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }else{
                spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.White)),0,desc.length()+1,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.White)),desc.length()+1,text.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return spannableString;
        }

        public RadioGroup getBetRadioGroup() {
            return betRadioGroup;
        }
    }
}
