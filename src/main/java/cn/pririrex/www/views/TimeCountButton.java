/*
 * Button that runs a 60-second countdown when started, ticking once a second. During the countdown
 * it shows the seconds left and refuses clicks; when it finishes it shows a resend label and
 * becomes clickable again.
 */
package cn.pririrex.www.views;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

import cn.pririrex.www.utils.ImageQuery;

import com.app.vipc.R;

public class TimeCountButton extends AppCompatButton {

	/**
	 * One timer per button, 60,000 ms in total with a tick every 1,000 ms.
	 */
	private CodeCountDownTimer countDownTimer = new CodeCountDownTimer(60000, 1000);

	private Context context;
	
	public TimeCountButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		new ImageQuery(context);
		this.context=context;
	}
	
	public void startCountDown() {
		countDownTimer.start();
	}

	class CodeCountDownTimer extends CountDownTimer {

		public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			TimeCountButton.this.setText(context.getString(R.string.ResendIdentifyCode));
			TimeCountButton.this.setClickable(true);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			TimeCountButton.this.setClickable(false);
			// Integer division floors the remaining time, so 59,400 ms shows 59 followed by the
			// seconds label.
			TimeCountButton.this.setText(millisUntilFinished / 1000
					+ context.getString(R.string.Second));
		}

	}

}
