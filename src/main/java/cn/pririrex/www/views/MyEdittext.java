/*
 * An EditText that tells a listener when back is pressed while it has focus, before the input
 * method handles the key.
 */
package cn.pririrex.www.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

/**
 * An input that tells when the back key closes its soft keyboard (the album's comment bar hides
 * itself then).
 */
public class MyEdittext extends EditText {

    public interface ImeDisappearListener {
        void onImeDisappear();
    }

    private ImeDisappearListener imeDisappearListener;

    public MyEdittext(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImeDisappearListener(ImeDisappearListener listener) {
        this.imeDisappearListener = listener;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only the key-up of back fires, so each press calls the listener once and not twice.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && imeDisappearListener != null) {
            imeDisappearListener.onImeDisappear();
        }
        // Calling super keeps the normal behaviour, so the keyboard still closes after the
        // listener has run.
        return super.onKeyPreIme(keyCode, event);
    }
}
