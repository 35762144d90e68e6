/*
 * Full-screen viewer that loads the url extra with Glide into the same layout ImageDetailActivity
 * uses and closes on a tap. Glide.with(this) ties the load to this activity's lifecycle, so it
 * stops when the activity is destroyed.
 */
package com.syviren.restaurant;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

/**
 * 全屏查看 url 参数所指的网络图片，点一下关闭
 */
public class LoadImageDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_detail);
        ImageView img_detail = findViewById(R.id.img_detail);
        Glide.with(this).load(getIntent().getStringExtra("url")).into(img_detail);
        img_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
