// Stand-in for the slider captcha view com.luozm.captcha.Captcha (no registry serves it): shows the
// picture, marks a random target on a slider and reports each release to the listener; three misses lock it.
package com.luozm.captcha;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Random;

public class Captcha extends LinearLayout {

    public interface CaptchaListener {
        String onAccess(long time);

        String onFailed(int count);

        String onMaxFailed();
    }

    private static final int MAX_FAILED = 3;
    private final ImageView image;
    private final SeekBar slider;
    private final TextView result;
    private CaptchaListener listener;
    private int target;
    private int failed;
    private long start;

    public Captcha(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        image = new ImageView(context);
        image.setAdjustViewBounds(true);
        slider = new SeekBar(context);
        result = new TextView(context);
        addView(image);
        addView(slider);
        addView(result);
        newTarget();
        slider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                start = System.currentTimeMillis();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                check(seekBar.getProgress());
            }
        });
    }

    public void setBitmap(int resId) {
        image.setImageResource(resId);
    }

    public void setCaptchaListener(CaptchaListener listener) {
        this.listener = listener;
    }

    private void newTarget() {
        target = 20 + new Random().nextInt(71);
        slider.setProgress(0);
        // The target is only marked on the slider's secondary progress, with nothing cut from the
        // picture. The library cuts a puzzle piece out of the image and checks where that piece is
        // slid to.
        slider.setSecondaryProgress(target);
    }

    private void check(int progress) {
        if (listener == null) {
            return;
        }
        if (Math.abs(progress - target) <= 3) {
            result.setText(listener.onAccess(System.currentTimeMillis() - start));
        } else if (++failed >= MAX_FAILED) {
            slider.setEnabled(false);
            result.setText(listener.onMaxFailed());
        } else {
            result.setText(listener.onFailed(failed));
            newTarget();
        }
    }
}
