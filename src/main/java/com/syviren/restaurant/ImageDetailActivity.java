/*
 * Shows the bitmap left in the static App.bitmap full screen and closes on a tap; the caller must
 * set App.bitmap before starting it, and a null bitmap leaves the view empty.
 */
package com.syviren.restaurant;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 全屏查看 App.bitmap 中的图片，点一下关闭
 */
public class ImageDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_detail);
        ImageView img_detail = findViewById(R.id.img_detail);
        img_detail.setImageBitmap(App.bitmap);
        img_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
