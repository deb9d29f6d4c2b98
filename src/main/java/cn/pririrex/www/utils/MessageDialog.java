/*
 * Builds a dimmed, slightly translucent dialog from a caller-supplied layout that is expected to
 * hold title, message and two button views with fixed ids. Both constructors run setupViews, which
 * binds those views and wires the buttons to dismiss the dialog and then notify an optional
 * ButtonListener. The text setters and setTitleStyle write into the bound views afterwards.
 */
package cn.pririrex.www.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.app.vipc.R;

public class MessageDialog extends Dialog {
    private TextView titleView;
    private TextView messageView;
    private Button positiveButton;
    private Button negativeButton;
    private ButtonListener listener;
    private Context context;

    public MessageDialog(Context context, int layoutResId) {
        super(context);
        setupViews(context, layoutResId);
    }

    public MessageDialog(Context context, int layoutResId, int themeId) {
        super(context, themeId);
        setupViews(context, layoutResId);
    }

    private void setupViews(Context context, int layoutResId) {
        this.context=context;
        // When the dialog has no window, nothing is inflated and every view field stays null; the
        // setters below then throw NullPointerException.
        if (getWindow() != null) {
            setContentView(layoutResId);

            WindowManager.LayoutParams lp = getWindow().getAttributes(); //获取对话框当前的参数值
            lp.dimAmount = 0.8f;
            lp.alpha = 0.95f;
            getWindow().setAttributes(lp);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

            titleView = (TextView) findViewById(R.id.tvTitle);
            messageView = (TextView) findViewById(R.id.tvMessage);
            positiveButton = (Button) findViewById(R.id.btPositiveButton);
            negativeButton = (Button) findViewById(R.id.btNegativeButton);
            // An id missing from the layout leaves that button null and unwired, so a layout with
            // a single button is accepted.
            if (positiveButton != null) {
                positiveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Dismiss runs before the callback, and the listener field is read at
                        // click time, so setListener may be called after construction.
                        dismiss();
                        if (listener != null) {
                            listener.onPositiveClick();
                        }
                    }
                });
            }
            if (negativeButton != null) {
                negativeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismiss();
                        if (listener != null) {
                            listener.onNegativeClick();
                        }
                    }
                });
            }
        }
    }

    /**
     * This overloads Dialog.setTitle(CharSequence) rather than overriding it, so only a String
     * argument reaches tvTitle.
     */
    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    public void setPositiveText(String text) {
        positiveButton.setText(text);
    }

    public void setNegativeText(String text) {
        negativeButton.setText(text);
    }

    public void setListener(ButtonListener listener) {
        this.listener = listener;
    }

    /**
     * textColor is a color resource id, not a color value. setCompoundDrawables draws at the
     * drawable's own bounds, so the bounds are set from its minimum size first; otherwise the icon
     * would have zero size.
     */
    public void setTitleStyle(int textColor,int iconRes) {
        titleView.setTextColor(context.getResources().getColor(textColor));

        Drawable drawable= context.getResources().getDrawable(iconRes);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        titleView.setCompoundDrawables(drawable,null,null,null);
    }

    public interface ButtonListener {
        void onPositiveClick();

        void onNegativeClick();
    }
}
