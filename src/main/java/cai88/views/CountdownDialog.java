/*
 * Builds a non-cancelable two-button dialog from one inflated layout, and can hold back the
 * positive button for a short countdown. Each static factory fills a Builder and calls create().
 * create() applies, in this order, the title, links, button texts and listeners, button
 * backgrounds, the body text or a custom view, and finally the countdown. The countdown thread
 * posts ticks to the shared static handler, which rewrites the button label and unlocks the button
 * on the last tick. The static countdown and confirmButton fields are shared by every instance and
 * hold whatever the latest countdown build set; hideConfirmButton acts on that button.
 */
package cai88.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.vipc.R;

/**
 * Adds only static factories and hideConfirmButton to Dialog; every view is set up in
 * Builder.create().
 */
public class CountdownDialog extends Dialog {
    /**
     * Builder.create() uses this constructor, passing the loading_dialog style.
     */
    public CountdownDialog(Context context, int theme) {
        super(context, theme);
    }

    public CountdownDialog(Context context) {
        super(context);
    }


    /**
     * Every countdown build sets this to 3. The thread works from a copy taken at start, so a
     * later change does not alter a countdown already running.
     */
    private static int countdown = 0;
    /**
     * Positive button of the latest countdown build, whichever instance made it. It is null until
     * a countdown dialog has been built, and only hideConfirmButton reads it.
     */
    private static Button confirmButton;
    /**
     * Created when the class is initialised, with the no-argument Handler constructor. It is
     * therefore bound to the Looper of the thread that first loads the class, and ticks sent from
     * the background thread are handled there. Message what 1 carries the button in obj and the
     * seconds left in arg1.
     */
    static Handler countdownHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1:
                    Button button = (Button) msg.obj;
                    // Example: arg1 2 shows "确定(2)". For arg1 0 the label is set and then replaced
                    // within the same call, so "确定(0)" is never drawn.
                    button.setText("确定("+msg.arg1+")");
                    if(msg.arg1<=0){
                        button.setText("确定");
                        // Restores the orange single-button background and clickability that
                        // create() took away when it greyed the button out. The thread never sends
                        // a tick below zero, so this runs once per countdown.
                        button.setBackgroundResource(R.drawable.btn_square_orange_selector_1);
                        button.setClickable(true);
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };

    public void hideConfirmButton(){
        // Hides the static confirmButton. That button may belong to another dialog if several
        // countdown dialogs were built, and before the first countdown build this does nothing.
        if(confirmButton!=null)
            confirmButton.setVisibility(View.GONE);
    }

    /**
     * The result is never cancelable by back or an outside tap.
     */
    public static CountdownDialog createCountdownDialog(Context context,
                                              String subtitle,
                                              String body,
                                              String positiveButton,
                                              android.content.DialogInterface.OnClickListener positiveListener,
                                              String negativeButton,
                                              android.content.DialogInterface.OnClickListener negativeListener, String title, boolean isCountDown) {
        // The setters only store fields, so their chaining order does not matter; create() reads
        // the fields in its own fixed order.
        CountdownDialog.Builder builder = new CountdownDialog.Builder(context);
        builder.setSubtitle(subtitle).setMessage(body).setCountdown(isCountDown).setPositiveButton(positiveButton, positiveListener)
                .setNegativeButton(negativeButton, negativeListener).setTitle(title);
        CountdownDialog dialog = builder.create();
        dialog.setCancelable(false);
        return dialog;

    }

    /**
     * Same as createCountdownDialog plus setAutoLink. With isLink true, web addresses, emails,
     * phone numbers and map addresses in a plain-text body become tappable links. Back and outside
     * taps are blocked here as well.
     */
    public static CountdownDialog createCountdownLinkDialog(Context context,
                                                        String subtitle,
                                                        String body,
                                                        String positiveButton,
                                                        android.content.DialogInterface.OnClickListener positiveListener,
                                                        String negativeButton,
                                                        android.content.DialogInterface.OnClickListener negativeListener, String title, boolean isCountDown, boolean isLink) {
        Builder builder = new Builder(
                context);
        builder.setSubtitle(subtitle).setMessage(body).setCountdown(isCountDown).setAutoLink(isLink)
                .setPositiveButton(positiveButton, positiveListener)
                .setNegativeButton(negativeButton, negativeListener)
                .setTitle(title);
        CountdownDialog dialog = builder.create();
        dialog.setCancelable(false);
        return dialog;

    }


    /**
     * No body is passed: the builder's message stays null and customView replaces the content area.
     */
    public static CountdownDialog createCountdownViewDialog(Context context,
                                                         String subtitle,
                                                         String positiveButton,
                                                         android.content.DialogInterface.OnClickListener positiveListener,
                                                         String negativeButton,
                                                         android.content.DialogInterface.OnClickListener negativeListener, String title, boolean isCountDown, View customView) {
        // setMessage is never called, so create() takes the customView branch; a null customView
        // leaves the layout's own content in place.
        CountdownDialog.Builder builder = new CountdownDialog.Builder(context);
        builder.setSubtitle(subtitle).setCountdown(isCountDown).
                setPositiveButton(positiveButton, positiveListener).setNegativeButton(negativeButton, negativeListener)
                .setTitle(title).setCustomView(customView);
        CountdownDialog dialog = builder.create();
        dialog.setCancelable(false);
        return dialog;

    }

    /**
     * Both button texts are null, so the layout's own labels stay. With no negative listener the
     * negative button only dismisses, and no countdown runs.
     */
    public static CountdownDialog createSimpleDialog(Context context,
                                                  String message,
                                                  String description,
                                                  android.content.DialogInterface.OnClickListener positiveListener, String title) {
        return createCountdownDialog(context,
                message,
                description,
                null,
                positiveListener,
                null,
                null, title, false);
    }

    /**
     * Like createSimpleDialog, but passes isCountDown through. With true, the positive button
     * starts grey and unclickable until the countdown ends.
     */
    public static CountdownDialog createCountdownSimpleDialog(Context context,
                                                       String message,
                                                       String description,
                                                       android.content.DialogInterface.OnClickListener positiveListener, String title, boolean isCountDown) {
        return createCountdownDialog(context,
                message,
                description,
                null,
                positiveListener,
                null,
                null, title, isCountDown);
    }



    /**
     * Passes a null title, so create() leaves the title view and the message colour as the layout
     * defines them; no countdown runs.
     */
    public static CountdownDialog createDialog(Context context,
                                            String message,
                                            String description,
                                            String positiveButton,
                                            android.content.DialogInterface.OnClickListener positiveListener,
                                            String negativeButton,
                                            android.content.DialogInterface.OnClickListener negativeListener) {
        return createCountdownDialog(context,
                message,
                description,
                positiveButton,
                positiveListener,
                negativeButton,
                negativeListener, null, false);
    }



    /**
     * Most reduced form: null title, null button texts, and only the positive listener set.
     */
    public static CountdownDialog createBasicDialog(Context context,
                                                 String message,
                                                 String description,
                                                 android.content.DialogInterface.OnClickListener positiveListener) {
        return createCountdownDialog(context,
                message,
                description,
                null,
                positiveListener,
                null,
                null, null, false);
    }



    /**
     * Collects options in plain fields and touches no view until create() reads them all at once;
     * each setter returns this for chaining.
     */
    public static class Builder {
        private Context context;
        private String message;
        private String subtitle;
        /**
         * When true, create() greys out and locks the positive button and starts the countdown
         * thread.
         */
        private boolean isCountdown = false;
        /**
         * When true, create() applies Linkify.ALL and a LinkMovementMethod to the message view.
         */
        private boolean isLinkable = false;

        private String positiveButtonText;
        private String negativeButtonText;
        private String title;

        /**
         * Used only when message is null; it then replaces the children of the content container.
         */
        private View customView;

        /**
         * The button taps call these with the dialog and BUTTON_POSITIVE or BUTTON_NEGATIVE, just
         * before dismissing.
         */
        private OnClickListener positiveButtonClickListener,
                negativeButtonClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * Resolves a string resource through context.getText and stores it as the message; the int
         * overloads below work the same way.
         */
        public Builder setMessage(int message) {
            this.message = (String) context.getText(message);
            return this;
        }

        public Builder setSubtitle(int subtitle) {
            this.subtitle = (String) context.getText(subtitle);
            return this;
        }

        public Builder setSubtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public Builder setTitle(String title){
            this.title = title;
            return this;
        }

        public Builder setCountdown(boolean isCountdown){
            this.isCountdown = isCountdown;
            return this;
        }

        public Builder setAutoLink(boolean isLink){
            this.isLinkable = isLink;
            return this;
        }

        public Builder setCustomView(View view){
            this.customView = view;
            return this;
        }

        public Builder setPositiveButton(int positiveButtonText,
                                         OnClickListener listener) {
            this.positiveButtonText = (String) context
                    .getText(positiveButtonText);
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setPositiveButton(String positiveButtonText,
                                         OnClickListener listener) {
            this.positiveButtonText = positiveButtonText;
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(int negativeButtonText,
                                         OnClickListener listener) {
            this.negativeButtonText = (String) context
                    .getText(negativeButtonText);
            this.negativeButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(String negativeButtonText,
                                         OnClickListener listener) {
            this.negativeButtonText = negativeButtonText;
            this.negativeButtonClickListener = listener;
            return this;
        }



        // 创建自定义样式的Dialog
        public CountdownDialog create() {
            // Inflates with a null parent and then adds the view with fill-width, wrap-height
            // params, because a view inflated without a parent carries no layout params of its
            // own.
            LayoutInflater inflater = LayoutInflater.from(context);
            final CountdownDialog dialog = new CountdownDialog(context, R.style.loading_dialog);
            View layout = inflater.inflate(R.layout.dialog_layout, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            // Must run before the message text is set below, because an auto-link mask only applies to
            // text set after it.
            if(isLinkable) {
                ((TextView) layout.findViewById(R.id.message)).setAutoLinkMask(Linkify.ALL);
                ((TextView) layout.findViewById(R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());
            }

            // A non-null title makes the title view visible and turns the message grey; a null
            // title leaves both as the layout defines them.
            if (title != null) {
                layout.findViewById(R.id.title).setVisibility(View.VISIBLE);
                ((TextView) layout.findViewById(R.id.title)).setText(title);
                ((TextView) layout.findViewById(R.id.message)).setTextColor(context.getResources().getColor(R.color.gray));
                // Only this one exact title string also left-aligns the message; every other title
                // keeps the layout's gravity.
                if(title.equals("我们变强了")){
                    ((TextView) layout.findViewById(R.id.message)).setGravity(Gravity.LEFT);
                }
            }

            // null keeps the layout's own button text. An empty string hides the button, which the
            // button-background block below then takes into account.
            if (positiveButtonText != null) {
                ((Button) layout.findViewById(R.id.positiveButton)).setText(positiveButtonText);
                if(positiveButtonText.equals("")){
                    layout.findViewById(R.id.positiveButton).setVisibility(View.GONE);
                }
            }
            // With no positive listener, no click handler is attached here, so this code does not
            // make the positive button dismiss the dialog.
            if (positiveButtonClickListener != null) {
                ((Button) layout.findViewById(R.id.positiveButton))
                        .setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                // The caller's listener runs first, while the dialog is still
                                // showing, and the dialog is dismissed after it returns.
                                positiveButtonClickListener.onClick(dialog,
                                        DialogInterface.BUTTON_POSITIVE);
                                dialog.dismiss();
                            }
                        });
            }
            if (negativeButtonText != null) {
                ((Button) layout.findViewById(R.id.negativeButton)).setText(negativeButtonText);
                if(negativeButtonText.equals("")){
                    layout.findViewById(R.id.negativeButton).setVisibility(View.GONE);

                }
            }
            // The negative button always gets a handler: the caller's listener followed by
            // dismiss, or dismiss alone.
            if (negativeButtonClickListener != null) {
                ((Button) layout.findViewById(R.id.negativeButton))
                        .setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                negativeButtonClickListener.onClick(dialog,
                                        DialogInterface.BUTTON_NEGATIVE);
                                dialog.dismiss();
                            }
                        });
            } else {
                // 如果未设置取消按钮的事件,则设置为只是关闭对话框
                ((Button) layout.findViewById(R.id.negativeButton))
                        .setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
            }


            final Button leftBtn = layout.findViewById(R.id.negativeButton);
            final Button rightBtn = layout.findViewById(R.id.positiveButton);

            // Backgrounds follow the final visibility. With both buttons visible they get the
            // gray/orange "_2" pair, a single visible button gets its "_1" variant, and with both
            // gone nothing changes. Example: a negative text of "" hides the left button, so the
            // right one gets the orange "_1" background.
            if(leftBtn.getVisibility()==View.VISIBLE&&rightBtn.getVisibility()==View.VISIBLE){
                leftBtn.setBackgroundResource(R.drawable.btn_square_gray_selector_2);
                rightBtn.setBackgroundResource(R.drawable.btn_square_orange_selector_2);

            }else if(leftBtn.getVisibility()==View.VISIBLE){
                leftBtn.setBackgroundResource(R.drawable.btn_square_gray_selector_1);

            }else if(rightBtn.getVisibility()==View.VISIBLE){
                rightBtn.setBackgroundResource(R.drawable.btn_square_orange_selector_1);

            }

            // A body takes precedence over customView. Only when message is null is customView
            // placed, after every child of the content LinearLayout is removed, at wrap-content
            // size.
            if (message != null) {
                // A body starting with "html" is treated as markup: replace removes the marker
                // text and Html.fromHtml renders the rest. For example, "html<b>hi</b>" shows a
                // bold "hi".
                if(message.startsWith("html")){
                    ((TextView) layout.findViewById(R.id.message)).setText(Html
                            .fromHtml(message.replace("html","")));
                }else {
                    ((TextView) layout.findViewById(R.id.message)).setText(message);
                }
            } else if (customView != null) {
                ((LinearLayout) layout.findViewById(R.id.content))
                        .removeAllViews();
                ((LinearLayout) layout.findViewById(R.id.content)).addView(
                        customView, new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT));
            }

           // Only the positive button is held back. The thread sends one tick for each value 3, 2,
           // 1, 0, a second apart, and ends once its own count reaches -1. An interrupt is only logged
           // and the loop keeps counting.
           if(isCountdown) {
               // With start 3, the ticks 3, 2, 1 and 0 arrive about 0, 1, 2 and 3 seconds after
               // the build, so the button unlocks roughly three seconds in.
               countdown = 3;
               confirmButton = layout.findViewById(R.id.positiveButton);
               // A final local copy for the thread, so each thread updates its own dialog's button
               // even after a later build reassigns the static confirmButton.
               final Button countdownButton = confirmButton;
               final int start = countdown;
               confirmButton.setBackgroundResource(R.drawable.btn_square_gray_sel_1);
               // Must stay after the positive listener is attached above, since setting a click listener
               // makes the view clickable again; the gray background likewise overrides the one
               // chosen above for the visible buttons.
               confirmButton.setClickable(false);
               new Thread(new Runnable() {
                   @Override
                   public void run() {
                       int left = start;
                       while (left >= 0) {
                           // Arguments map to what 1, arg1 left, arg2 0 and obj button, which is
                           // what handleMessage reads. sendToTarget queues the message on the
                           // handler's Looper, so this thread never touches the view directly.
                           countdownHandler.obtainMessage(1, left, 0, countdownButton).sendToTarget();
                           try {
                               Thread.sleep(1000);
                           } catch (InterruptedException e) {
                               e.printStackTrace();
                           }
                           left--;
                       }
                   }
               }).start();
           }

            dialog.setContentView(layout);
            return dialog;
        }
    }
}
