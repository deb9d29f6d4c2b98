/*
 * A three-label selector for message types: the third view shows the current choice, and clicking
 * it plays the out animations on the first two views to expand, or the in animations to collapse.
 * While expanded, clicking the first or second view copies that label into the third view and
 * collapses. After 200 ms it reports the matching type to the listener and refills the first two
 * views with the two labels not chosen. The expanded flag is shared by the toggle methods and
 * onClick. A preference flag makes the view expand once by itself a second after creation, until
 * the user clicks any label.
 */
package cn.pririrex.www.functions.liveroom;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pririrex.www.utils.PrefsUtils;

import com.app.vipc.R;

import java.util.ArrayList;
import java.util.List;

public class LiveMessageSelectionView extends LinearLayout implements View.OnClickListener{
    public static final int TYPE_ONE=1;
    public static final int TYPE_TWO=2;
    public static final int TYPE_THREE=3;

    /**
     * Labels in child order. init labels child i with entry i, so the inflated layout must have at
     * most three children, and getTypeIndex matches these exact strings.
     */
    private final String[] messageTypes=new String[]{"精华","主播","全部"};
    private TextView firstTextView;
    private TextView secondTextView;
    private TextView thirdTextView;
    private OnMessageTypeSelectedListener listener;
    /**
     * Both toggle methods flip this flag. onClick reads it to decide whether a click on the first
     * two views selects or does nothing.
     */
    private boolean expanded=false;

    public interface OnMessageTypeSelectedListener{
        void onMessageTypeSelected(int type);
    }


    private Animation firstInAnimation;
    private Animation firstOutAnimation;
    private Animation secondInAnimation;
    private Animation secondOutAnimation;
    /**
     * Read with default true, so a fresh install shows the hint. onClick writes false after any
     * click.
     */
    public final String firstClickKey="LiveMessageSelectionViewFirstClick";

    public LiveMessageSelectionView(Context context) {
        super(context);
        init(context,null,0);
    }

    public LiveMessageSelectionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs,0);
    }

    public LiveMessageSelectionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs,defStyleAttr);
    }

    private void init(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.view_livemessage_selection,this,true);
        // Each child is cast to TextView and labelled by position. A child that is not a TextView
        // fails the cast, and a fourth child would run past the label array.
        for(int i=0;i<getChildCount();i++){
            TextView child=(TextView)getChildAt(i);
            child.setText(messageTypes[i]);
        }

        firstInAnimation= AnimationUtils.loadAnimation(context,R.anim.live_message_selection_first);
        firstOutAnimation=AnimationUtils.loadAnimation(context,R.anim.live_message_selection_first_reverse);
        secondInAnimation=AnimationUtils.loadAnimation(context,R.anim.live_message_selection_second);
        secondOutAnimation=AnimationUtils.loadAnimation(context,R.anim.live_message_selection_second_reverse);

        firstTextView= (TextView) findViewById(R.id.one);
        secondTextView= (TextView) findViewById(R.id.two);
        thirdTextView= (TextView) findViewById(R.id.three);

        firstTextView.setOnClickListener(this);
        secondTextView.setOnClickListener(this);
        thirdTextView.setOnClickListener(this);

        // Until the user has clicked once, expand the selection as a hint
        if(PrefsUtils.getBoolean(context,firstClickKey,true)){
            // toggleRedSelection flips expanded from false to true here, so after the hint the
            // view is in its expanded state and the next click on a label selects it.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    toggleRedSelection();
                }
            },1000);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.one:
                if(expanded){
                    // The chosen label moves into the third view at once. The listener call and
                    // the relabelling of the first two views wait 200 ms, after the collapse
                    // animations have started.
                    final String text= firstTextView.getText().toString();
                    thirdTextView.setText(text);
                    toggleBlackSelection();
                    view.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setFirstSecondTextViewText(text);
                        }
                    },200);
                }
                break;
            case R.id.two:
                if(expanded){
                    final String text= secondTextView.getText().toString();
                    thirdTextView.setText(text);
                    toggleBlackSelection();
                    view.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setFirstSecondTextViewText(text);
                        }
                    },200);
                }
                break;
            // The third view never selects. It only switches between expanded and collapsed.
            case R.id.three:
                if(expanded){
                    toggleBlackSelection();
                }else{
                    toggleRedSelection();
                }
                break;
        }
        // This runs on every click, even one on the first two views while collapsed that changes
        // nothing, so the automatic hint stops after the first tap anywhere.
        PrefsUtils.putBoolean(view.getContext(),firstClickKey,false);
    }

    /**
     * It only flips expanded and does not check it, so callers must call it when collapsed.
     * Calling it while expanded would clear the flag yet still play the out animations.
     */
    private void toggleRedSelection(){
        secondTextView.startAnimation(secondOutAnimation);
        firstTextView.startAnimation(firstOutAnimation);
        thirdTextView.setBackgroundResource(R.drawable.live_red_selected);
        expanded=!expanded;

    }

    private void toggleBlackSelection(){
        secondTextView.startAnimation(secondInAnimation);
        firstTextView.startAnimation(firstInAnimation);
        thirdTextView.setBackgroundResource(R.drawable.live_black_selected);
        expanded= !expanded;
    }

    /**
     * Reports the type first, then writes the remaining labels in array order. Example: choosing
     * 主播 leaves [精华, 全部], so child 0 shows 精华 and child 1 shows 全部, while the third view already
     * shows 主播.
     */
    private void setFirstSecondTextViewText(String text){

        if(listener!=null){
            listener.onMessageTypeSelected(getTypeIndex(text));
        }

        List<String> list=new ArrayList<>();
        for(String messageType:messageTypes){
            if(!messageType.equals(text)){
                list.add(messageType);
            }
        }

        // Children are addressed by position here, while onClick uses the ids one and two, so the
        // layout's first two children must be those views.
        for(int i=0;i<list.size();i++){
            ((TextView)getChildAt(i)).setText(list.get(i));
        }
    }

    /**
     * 精华 gives TYPE_TWO and 主播 gives TYPE_THREE. 全部, and any text not in the switch, gives
     * TYPE_ONE. These type numbers do not follow the labels' array order.
     */
    private int getTypeIndex(String text){

        int type=TYPE_ONE;
        switch (text){
            case "精华":
                type=TYPE_TWO;
                break;
            case "主播":
                type=TYPE_THREE;
                break;
            case "全部":
                type=TYPE_ONE;
                break;
        }
        return type;
    }

    /**
     * Passing null is allowed: selections then update the labels without reporting.
     */
    public void setOnMessageTypeSelectedListener(OnMessageTypeSelectedListener listener){
        this.listener=listener;
    }

}
