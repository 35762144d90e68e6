/*
 * Shows a swipeable intro of three inflated pages with one indicator dot per page, then hands off
 * to a web login page. onCreate calls init_zhihui first, since creatImageView makes one dot per
 * entry of viewlist and the adapter uses the same list. A page-change listener keeps currentIndex
 * and the highlighted dot in step. A touch listener spots a leftward drag on the last page and
 * calls getUrl, whose successful reply gives jumpUrl the address used to open Actweb_Main before
 * this activity finishes.
 */
package com.syviren.restaurant;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.syviren.common.handler.DummyMessageHandler;
import com.syviren.common.handler.SimpleHandler;
import com.syviren.entity.ImageTable;
import com.syviren.restaurant.adapter.ViewPagerAdapter;
import com.syviren.util.SystemConst;
import com.syviren.util.SystemEnv;
import com.syviren.webservice.WSOResponse;
import com.syviren.webservice.service.WSOGetQMobileNoSessionUrl;

import java.util.ArrayList;
import java.util.List;

// 引导页,使用Viewpager展示3个view,下方指示点显示当前页
// 在最后一页继续向左滑动时获取url进入登录
public class ActGuide extends AppCompatActivity {
    //布局展示的view
    private List<View> viewlist;
    private ViewPager mviewpager;
    private View view1_zhihui,view2_zhihui,view3_zhihui,view4_zhihui;
    /**
     * Tracks the selected page; the touch listener compares it with viewlist.size()-1 to tell when
     * the last page is showing.
     */
    private int currentIndex = 0;
    //指示点
    private List<ImageView> imglist;
    private LinearLayout ll_guide_ponit;
    /**
     * x position in pixels recorded at finger down; each ACTION_MOVE measures its drag distance
     * from it.
     */
    private int lastX=0;
    /**
     * Filled from the first returned URL entry and read by jumpUrl.
     */
    String url;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ll_guide_ponit = findViewById(R.id.ll_guide_ponit);
        imglist=new ArrayList<>();
        //加载引导页的各个view
        init_zhihui();
        //创建指示点
        creatImageView();
//        第一个指示点设为选中状态
        imglist.get(0).setImageResource(R.mipmap.guide_dot_click);
//        实现Viewpager的滑动监听
        mviewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                setNormlaImageView();
                currentIndex = position;
                imglist.get(currentIndex).setImageResource(R.mipmap.guide_dot_click);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mviewpager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()){
//                    手指按下时的事件
                    case MotionEvent.ACTION_DOWN:
                        lastX = (int) event.getX();
                        break;

//                    手指移动时事件
                    case MotionEvent.ACTION_MOVE:
                        // Positive when the finger has moved left of where it went down, which is
                        // the direction for a forward swipe.
                        float distance=lastX-event.getX();
                        // Threshold in pixels: down at x=600 and moved to 450 gives 150, which
                        // counts; moving only to 550 gives 50 and is ignored.
                        if (distance>100){

                           // On the last page one swipe calls getUrl once: lastX is moved out of
                           // reach until the next finger down.
                           if (currentIndex==(viewlist.size()-1)){
                               getUrl();
                               lastX=Integer.MIN_VALUE;
                           }
                        }

                }
                // Returning false leaves the events unconsumed, so the ViewPager still receives
                // them and can page normally.
                return false;
            }
        });
//        创建并实现Viewapger的适配器管理器
        ViewPagerAdapter mpagerAdapter = new ViewPagerAdapter(viewlist);
//        viewpager滑动适配
        mviewpager.setAdapter(mpagerAdapter);

    }

    /**
     * 将定义的view加入list中
     */

    public void init_zhihui (){
        // Also looks up mviewpager, so onCreate can only attach listeners and the adapter after
        // this has run.
        viewlist=new ArrayList<>();
        mviewpager=findViewById(R.id.myViewpager);
        LayoutInflater inflater=getLayoutInflater();
        view1_zhihui=inflater.inflate(R.layout.viewpager_view1_zhihui,null);
        view2_zhihui=inflater.inflate(R.layout.viewpager_view2_zhihui,null);
        view3_zhihui=inflater.inflate(R.layout.viewpager_view3_zhihui,null);
        viewlist.add(view1_zhihui);
        viewlist.add(view2_zhihui);
        viewlist.add(view3_zhihui);
         }

    public void creatImageView(){
        // Runs once per page, so three dots are made, and the dot at index i matches page i.
        for (int i = 0; i <viewlist.size() ; i++) {
            LinearLayout.LayoutParams param=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            // setMargins takes raw pixels, so the 5-pixel spacing does not scale with screen
            // density.
            param.setMargins(5,5,5,5);
            ImageView view =new ImageView(this);
            view.setLayoutParams(param);
            view.setImageResource(R.mipmap.guide_dot_normal);
            imglist.add(view);
            ll_guide_ponit.addView(view);
        }
    }

    /**
     * Clears every dot back to the normal image so that onPageSelected can then highlight just the
     * dot for the new page.
     */
    public void setNormlaImageView(){
        for (int i = 0; i <imglist.size() ; i++) {

            (imglist.get(i)).setImageResource(R.mipmap.guide_dot_normal);
        }
    }

    private void getUrl() {
        SystemEnv.setHost(SystemConst.LOGIN_FIRST);
        // Declared final so the anonymous handler below can read this request's response in
        // doSuccess.
        final WSOGetQMobileNoSessionUrl wsoUrl = new WSOGetQMobileNoSessionUrl();
        wsoUrl.setHandler(new SimpleHandler(new DummyMessageHandler(ActGuide.this, wsoUrl) {
            @Override
            protected void doSuccess(WSOResponse<?> wsoResponse) {
                // Reads the result from wsoUrl rather than from the wsoResponse argument.
                List<ImageTable> urlTable =wsoUrl.getResponse().getDataBase().getUrl_table();
                // 取第一条返回的地址
                if (urlTable.size() > 0) {
                    url = urlTable.get(0).getUrl();
                        jumpUrl();
                }

            }
        }));
        // Sends the request; its result comes back through the handler set above, not as a return
        // value.
        wsoUrl.reqData();
    }

    private void jumpUrl() {
        // url is prefixed as-is with no separator added, so the address is exactly url followed by
        // NoSession.aspx?url=shitangH5/login2.html&s=shitang.
        String mWebAdress = url + "NoSession.aspx?url=shitangH5/login2.html&s=shitang";
        Log.i("111111", "jumpUrl: "+mWebAdress);
        Intent intent = new Intent(this, Actweb_Main.class);
        intent.putExtra("url", mWebAdress);
        startActivity(intent);
        // 关闭引导页
        ActGuide.this.finish();
    }
}
