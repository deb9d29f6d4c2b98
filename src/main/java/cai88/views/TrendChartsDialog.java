/*
 * Shows three chart dialogs: a period-closed notice built on CountdownDialog, a message dialog,
 * and a settings dialog. The settings dialog has four exclusive toggle groups whose choices are
 * saved as shared strings. Static fields keep the latest dialog of each kind, so a repeated notice
 * or message first dismisses the one still showing. createSettingDialog must run before
 * showSettingDialog and the instance getters, which all read the shared static settingBuilder. One
 * Builder inflates the same layout for both of its dialogs and switches between a settings panel
 * with confirm/cancel and a help panel with an OK button.
 */
package cai88.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import cai88.common.AppUtils;
import cai88.common.StringUtil;

import com.app.vipc.R;

/**
 * 走势图设置
 * 
 */
public class TrendChartsDialog extends Dialog {

    /**
     * Latest period notice, kept so that a new notice first dismisses one still showing.
     */
    private static CountdownDialog confirmDialog = null;
    /**
     * Latest message dialog, replaced in the same way by each showMessage call.
     */
    private static TrendChartsDialog messageDialog = null;

    /**
     * Builder behind the latest settings dialog; showSettingDialog and the getters read it, so
     * they reflect whichever dialog createSettingDialog made last.
     */
    private static Builder settingBuilder = null;
    private static TrendChartsDialog settingDialog = null;

    public TrendChartsDialog(Context context) {
        super(context);
    }

    public TrendChartsDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Blank arguments fall back to generic texts. For example, a closedPeriod of "123" gives the
     * title "123期已截止", and a currentPeriod is woven into the message.
     */
    public static void showPeriodNotice(Context context, String currentPeriod, String closedPeriod){
        String title = "当前期次已截止";

        if(StringUtil.isNotBlank(closedPeriod))
            title = closedPeriod + "期已截止";

        String message = "投注时请确认期次";

        if(StringUtil.isNotBlank(currentPeriod))
            message = "当前是" + currentPeriod + "期,投注时请确认期次";

        if(confirmDialog!=null && confirmDialog.isShowing())
            confirmDialog.dismiss();

        // The same title serves as both subtitle and title. The negative text "" hides that
        // button, leaving the positive button alone with the orange single-button background. Its
        // empty listener still lets create() dismiss the dialog on tap; there is no countdown, and
        // the dialog is not cancelable.
        confirmDialog = CountdownDialog.createCountdownDialog(context,
                title,
                message,
                "确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                },
                "",
                null,title, false);

        confirmDialog.show();
    }

    /**
     * Always builds a new message dialog and replaces the static reference, after dismissing the
     * previous one if it is showing.
     */
    public static void showMessage(Context context, String chartType, String message){
        if(messageDialog != null && messageDialog.isShowing())
            messageDialog.dismiss();

        TrendChartsDialog.Builder builder = new TrendChartsDialog.Builder(
                context);
        builder.setChartType(chartType);
        builder.setMessage(message);
        messageDialog = builder.createMessageDialog();
        // Overrides the setCancelable(false) inside createMessageDialog, so this dialog closes on
        // back or an outside tap.
        messageDialog.setCancelable(true);
        messageDialog.show();
    }

    /**
     * Replaces both static fields, so the getters from then on read this new builder. The
     * listeners run only after the chosen values are stored.
     */
    public static TrendChartsDialog createSettingDialog(Context context, String chartType,
                                                        android.content.DialogInterface.OnClickListener positiveListener,
                                                        android.content.DialogInterface.OnClickListener negativeListener) {
        settingBuilder = new TrendChartsDialog.Builder(context);
        settingBuilder.setChartType(chartType)
                .setPositiveListener(positiveListener)
                .setNegativeListener(negativeListener);

        settingDialog = settingBuilder.create();
        // Re-enables cancel after create() set it false; cancelling this way, like the cancel
        // button, saves nothing.
        settingDialog.setCancelable(true);
        return settingDialog;
    }

    /**
     * Precondition: createSettingDialog must have run, otherwise settingBuilder is null. Reloading
     * first resets the toggles to the stored values, dropping choices left by a dialog that was
     * closed without confirming.
     */
    public static void showSettingDialog() {
        settingBuilder.loadSettings();
        settingDialog.show();
    }

    /**
     * Reads the shared static builder rather than anything on this instance. After a confirm it is
     * 20, 50 or 100, or 0 for the fourth, current-period button.
     */
    public int getPeriod(){
        return settingBuilder.period;
    }

    public boolean isShowLine(){
        return settingBuilder.showLine;
    }

    public boolean isShowMissNumber(){
        return settingBuilder.showMissNumber;
    }

    public boolean isShowAnalysis(){
        return settingBuilder.showAnalysis;
    }

    // //////////////////////////////////////////////////////////////////////////////////
    //
    // 设置属性对话框
    //
    // //////////////////////////////////////////////////////////////////////////////////
    private static class Builder implements View.OnClickListener{
        /**
         * These defaults are overwritten by loadSettings inside create() before the dialog is ever
         * shown.
         */
        private int period = 20;
        private boolean showLine = true;
        private boolean showMissNumber = true;
        private boolean showAnalysis = true;
        private String chartType;
        private String message;

        private Context context;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;

        /**
         * Each create method looks these views up again, so they point at the layout this builder
         * inflated last.
         */
        private LinearLayout settingPanel;
        private LinearLayout helpPanel;
        private Button positiveButton, negativeButton, okButton;
        private TextView messageText,helpText;
        /**
         * Each array forms a group in which the matching select method keeps exactly one button
         * checked.
         */
        private ToggleButton[] periodButtons;
        private ToggleButton[] lineButtons;
        private ToggleButton[] missNumberButtons;
        private ToggleButton[] analysisButtons;

        public Builder(Context context) {
            this.context = context;
        }

        public TrendChartsDialog create() {
            final TrendChartsDialog dialog = new TrendChartsDialog(context, R.style.loading_dialog);
            LayoutInflater inflater = LayoutInflater.from(context);
            View layout = inflater.inflate(R.layout.trendcharts_setting_dialog, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            settingPanel = layout.findViewById(R.id.settingPnl);
            helpPanel = layout.findViewById(R.id.helpPnl);
            negativeButton =  layout.findViewById(R.id.negativeBtn);
            positiveButton =  layout.findViewById(R.id.positiveBtn);
            okButton =  layout.findViewById(R.id.okBtn);
            messageText = layout.findViewById(R.id.messageTv);
            helpText = layout.findViewById(R.id.helpTv);

            helpText.setVisibility(View.GONE);

            // Index order matters: indexes 0 to 3 stand for 20, 50, 100 and the current period in
            // loadSettings, and loadSettings below needs all four arrays filled before it runs.
            periodButtons = new ToggleButton[4];
            periodButtons[0] = layout.findViewById(R.id.period_20);
            periodButtons[1] = layout.findViewById(R.id.period_50);
            periodButtons[2] = layout.findViewById(R.id.period_100);
            periodButtons[3] = layout.findViewById(R.id.period_now);

            lineButtons = new ToggleButton[2];
            lineButtons[0] = layout.findViewById(R.id.show_line);
            lineButtons[1] = layout.findViewById(R.id.hide_line);

            missNumberButtons = new ToggleButton[2];
            missNumberButtons[0] = layout.findViewById(R.id.show_missnumber);
            missNumberButtons[1] = layout.findViewById(R.id.hide_missnumber);

            analysisButtons = new ToggleButton[2];
            analysisButtons[0] = layout.findViewById(R.id.show_analysis);
            analysisButtons[1] = layout.findViewById(R.id.hide_analysis);

            String text = "";

            if(AppUtils.isNumberGameCode(chartType))
                text = "今年";
            else
                text = "今天";


            // Number-game codes label the fourth button with one literal and every other type with
            // another. Text, textOn and textOff are all set because a ToggleButton swaps its text
            // to textOn or textOff whenever its checked state changes.
            periodButtons[3].setText(text);
            periodButtons[3].setTextOff(text);
            periodButtons[3].setTextOn(text);

            // 读取设置
            loadSettings();

            // Picks the hint text by chart type. The literal-first equals calls keep a null
            // chartType from throwing here, and any unmatched type gets the kuai3 tip.
            if (AppUtils.isBozhongCode(chartType)) {
                messageText.setText(context.getResources().getString(R.string.chart_11xuan5_tip));
            } else if ("ssq".equals(chartType)) {
                messageText.setText(context.getResources().getString(R.string.chart_ssq_tip));
            } else if ("ChaoJiDaLeTou".equals(chartType)) {
                messageText.setText(context.getResources().getString(R.string.chart_daletou_tip));
            } else {
                messageText.setText(context.getResources().getString(R.string.chart_kuai3_tip));
            }


            // 事件处理
            periodButtons[0].setOnClickListener(this);
            // All eight toggles, plus okBtn and helpTv, share this builder's onClick, which routes
            // by view id.
            periodButtons[1].setOnClickListener(this);
            periodButtons[2].setOnClickListener(this);
            periodButtons[3].setOnClickListener(this);

            lineButtons[0].setOnClickListener(this);
            lineButtons[1].setOnClickListener(this);

            missNumberButtons[0].setOnClickListener(this);
            missNumberButtons[1].setOnClickListener(this);

            analysisButtons[0].setOnClickListener(this);
            analysisButtons[1].setOnClickListener(this);

            okButton.setOnClickListener(this);
            helpText.setOnClickListener(this);

            // 事件处理
            positiveButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        ToggleButton btn;

                        // Takes the period from the checked toggle; any id other than 20, 50 or
                        // 100 is the current-period button and maps to 0. If no toggle is checked,
                        // period keeps its loaded value.
                        for(int i=0; i<periodButtons.length; i++) {
                            btn = periodButtons[i];

                            if(btn.isChecked()) {
                                if(btn.getId() == R.id.period_20)
                                    period = 20;
                                else if(btn.getId() == R.id.period_50)
                                    period = 50;
                                else if(btn.getId() == R.id.period_100)
                                    period = 100;
                                else
                                    period = 0;
                            }
                        }

                        // Index 0 of each pair is the show button, so its checked state is the
                        // stored boolean as it stands.
                        showLine = lineButtons[0].isChecked();
                        showAnalysis = analysisButtons[0].isChecked();
                        showMissNumber = missNumberButtons[0].isChecked();

                        // 缓存设置项
                        AppUtils.putSharedString(context, "cache_chartsetting_period", period + "");
                        // Stored as text under fixed keys, for example "50" or "false".
                        AppUtils.putSharedString(context, "cache_chartsetting_show_line", showLine + "");
                        AppUtils.putSharedString(context, "cache_chartsetting_show_missnumber", showMissNumber + "");
                        AppUtils.putSharedString(context, "cache_chartsetting_show_analysis", showAnalysis + "");

                    } catch(Exception e) {
                        // A failure while reading or saving is only logged. The listener and
                        // dismiss below still run, using whatever fields were set before the
                        // error.
                        Log.e("iws", "TrendChartsDialog change setting: " + e);
                    }

                    // Runs after the fields are updated, so the listener can read the new values
                    // through the dialog getters.
                    if(positiveListener != null) {
                        positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                    }

                    dialog.dismiss();
                }
            });

            // Cancel saves nothing and leaves the fields at their last loaded or confirmed values.
            negativeButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if(negativeListener != null) {
                        negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                    }

                    dialog.dismiss();
                }
            });

            dialog.setContentView(layout);
            // Not cancelable at this point; createSettingDialog turns cancel back on for the
            // dialog it returns.
            dialog.setCancelable(false);
            return dialog;
        }

        /**
         * Reuses the settings layout in help mode: showSettingPanel(false) shows the help panel
         * and OK button and hides the settings panel with its confirm and cancel buttons. helpText
         * and the toggle arrays are not set up by this method.
         */
        public TrendChartsDialog createMessageDialog() {
            final TrendChartsDialog dialog = new TrendChartsDialog(context, R.style.loading_dialog);
            LayoutInflater inflater = LayoutInflater.from(context);
            View layout = inflater.inflate(R.layout.trendcharts_setting_dialog, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            settingPanel = layout.findViewById(R.id.settingPnl);
            helpPanel = layout.findViewById(R.id.helpPnl);
            negativeButton =  layout.findViewById(R.id.negativeBtn);
            positiveButton =  layout.findViewById(R.id.positiveBtn);
            okButton =  layout.findViewById(R.id.okBtn);
            messageText = layout.findViewById(R.id.messageTv);

            showSettingPanel(false);

            // The message must be set on the builder before this call; a null message leaves the
            // text view empty.
            messageText.setText(message);

            // ok事件处理
            okButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.setContentView(layout);
            dialog.setCancelable(false);
            return dialog;
        }

        /**
         * 设置确定按钮的监听器
         *
         * @param listener
         * @return
         */
        public Builder setPositiveListener(android.content.DialogInterface.OnClickListener listener) {
            this.positiveListener = listener;
            return this;
        }

        /**
         * 设置取消按钮的监听器
         *
         * @param listener
         * @return
         */
        public Builder setNegativeListener(android.content.DialogInterface.OnClickListener listener) {
            this.negativeListener = listener;
            return this;
        }

        /**
         * 设置走势图种类
         *
         * @param chartType
         * @return
         */
        public Builder setChartType(String chartType) {
            this.chartType = chartType;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * A tapped ToggleButton has already flipped its own checked state, and the select methods
         * then force its group back to one checked button. okBtn switches to the settings panel
         * and helpTv to the help panel.
         */
        @Override
        public void onClick(View v) {
            if(v instanceof ToggleButton) {
                switch (v.getId()) {
                    case R.id.period_20:
                    case R.id.period_50:
                    case R.id.period_100:
                    case R.id.period_now:
                        selectPeriod((ToggleButton)v);
                        break;

                    case R.id.show_line:
                    case R.id.hide_line:
                        selectLine((ToggleButton)v);
                        break;

                    case R.id.show_missnumber:
                    case R.id.hide_missnumber:
                        selectMissNumber((ToggleButton)v);
                        break;

                    case R.id.show_analysis:
                    case R.id.hide_analysis:
                        selectAnalysis((ToggleButton)v);
                        break;
                }
            } else {
                switch(v.getId()) {
                    case R.id.helpTv:
                        showSettingPanel(false);
                        break;

                    case R.id.okBtn:
                        showSettingPanel(true);
                        break;
                }
            }
        }

        /**
         * Two exclusive modes: the OK button belongs to help mode, and confirm and cancel belong
         * to settings mode.
         */
        private void showSettingPanel(boolean show) {
            if(show) {
                helpPanel.setVisibility(View.GONE);
                okButton.setVisibility(View.GONE);

                settingPanel.setVisibility(View.VISIBLE);
                positiveButton.setVisibility(View.VISIBLE);
                negativeButton.setVisibility(View.VISIBLE);
            } else {
                helpPanel.setVisibility(View.VISIBLE);
                okButton.setVisibility(View.VISIBLE);

                settingPanel.setVisibility(View.GONE);
                positiveButton.setVisibility(View.GONE);
                negativeButton.setVisibility(View.GONE);
            }
        }

        /**
         * 期次选择
         * @param button
         */
        private void selectPeriod(ToggleButton button) {
            // The chosen button is checked and disabled, so tapping it again cannot uncheck it;
            // the others are unchecked and re-enabled. Example: tapping period_50 leaves index 1
            // checked and locked and clears indexes 0, 2 and 3.
            for(int i=0; i<this.periodButtons.length; i++) {
                if(periodButtons[i] == button) {
                    periodButtons[i].setChecked(true);
                    periodButtons[i].setEnabled(false);
                } else {
                    periodButtons[i].setChecked(false);
                    periodButtons[i].setEnabled(true);
                }
            }
        }

        /**
         * 连线选择
         * @param button
         */
        private void selectLine(ToggleButton button) {
            // Same one-checked rule as selectPeriod, applied to the two line buttons.
            for(int i=0; i<this.lineButtons.length; i++) {
                if(lineButtons[i] == button) {
                    lineButtons[i].setChecked(true);
                    lineButtons[i].setEnabled(false);
                } else {
                    lineButtons[i].setChecked(false);
                    lineButtons[i].setEnabled(true);
                }
            }
        }

        /**
         * 错差选择
         * @param button
         */
        private void selectMissNumber(ToggleButton button) {
            // Same one-checked rule, applied to the two miss-number buttons.
            for(int i=0; i<this.missNumberButtons.length; i++) {
                if(missNumberButtons[i] == button) {
                    missNumberButtons[i].setChecked(true);
                    missNumberButtons[i].setEnabled(false);
                } else {
                    missNumberButtons[i].setChecked(false);
                    missNumberButtons[i].setEnabled(true);
                }
            }
        }
        /**
         * 预选选择
         * @param button
         */
        private void selectAnalysis(ToggleButton button) {
            // Same one-checked rule, applied to the two analysis buttons.
            for(int i=0; i<this.analysisButtons.length; i++) {
                if(analysisButtons[i] == button) {
                    analysisButtons[i].setChecked(true);
                    analysisButtons[i].setEnabled(false);
                } else {
                    analysisButtons[i].setChecked(false);
                    analysisButtons[i].setEnabled(true);
                }
            }
        }


        /**
         * 读取设置项
         */
        private void loadSettings() {
            // Reads the stored values through AppUtils, then pushes them into the toggles. It
            // needs the arrays filled by create(), so it cannot run on a builder that has only
            // built a message dialog.
            period = AppUtils.getChartPeriod(context);
            showMissNumber = AppUtils.getChartShowMissNumber(context);
            showLine = AppUtils.getChartShowLine(context);
            showAnalysis = AppUtils.getChartShowAnalysis(context);

            ToggleButton button;
            // Any period other than 20, 50 or 100, 0 included, selects the current-period button.
            if(period == 20)
                button = periodButtons[0];
            else if(period == 50)
                button = periodButtons[1];
            else if(period == 100)
                button = periodButtons[2];
            else
                button = periodButtons[3];
            selectPeriod(button);

            // Each boolean picks index 0, the show button, when true and index 1, the hide button,
            // when false.
            if(showLine)
                button = lineButtons[0];
            else
                button = lineButtons[1];
            selectLine(button);

            if(showMissNumber)
                button = missNumberButtons[0];
            else
                button = missNumberButtons[1];
            selectMissNumber(button);

            if(showAnalysis)
                button = analysisButtons[0];
            else
                button = analysisButtons[1];
            selectAnalysis(button);
        }
    }
}
