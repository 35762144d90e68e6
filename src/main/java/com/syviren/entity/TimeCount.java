/*
 * Runs a countdown on a TextView once a caller starts it: each tick disables the view and shows
 * the seconds left, and finishing re-enables it and resets its text.
 */
package com.syviren.entity;

import android.os.CountDownTimer;
import android.widget.TextView;

/*
 * TimeCount:在Button有效状态进行倒计时，监控Button的状态
 *  btn_count：显示按钮状态
 */
public class TimeCount extends CountDownTimer{
	
	private TextView btn_count;
	
	public TimeCount(long millisInFuture, long countDownInterval,TextView btn_count) {
		super(millisInFuture, countDownInterval);
		this.btn_count=btn_count;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		btn_count.setEnabled(false);
		// Integer division truncates, so 59999 ms left shows 59.
		btn_count.setText(millisUntilFinished / 1000+"秒");
	}

	@Override
	public void onFinish() {
		btn_count.setEnabled(true);
		btn_count.setText("获取验证码");
	}

}
