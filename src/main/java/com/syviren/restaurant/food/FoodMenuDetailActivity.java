/*
 * Shows one dish read-only. onCreate reads the "id" extra, and initData requests that dish, fills
 * the text fields from the first record and loads its main picture and gallery. Tapping the main
 * picture or a gallery cell opens LoadImageDetailActivity with that image's URL. initView must run
 * before initData, because it creates the bitmaps list that the response callback fills and the
 * gallery click reads.
 */
package com.syviren.restaurant.food;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.syviren.common.handler.DummyMessageHandler;
import com.syviren.common.handler.SimpleHandler;
import com.syviren.entity.ImageTable;
import com.syviren.entity.food.DishsTable;
import com.syviren.restaurant.App;
import com.syviren.restaurant.LoadImageDetailActivity;
import com.syviren.restaurant.R;
import com.syviren.restaurant.adapter.LoadPhotoAdapter;
import com.syviren.restaurant.base.BaseActivity;
import com.syviren.webservice.WSOResponse;
import com.syviren.webservice.service.food.WSOGetOneDishRecord;
import com.syviren.widget.XGridView;

import java.util.ArrayList;
import java.util.List;

public class FoodMenuDetailActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_price)
    EditText et_price;
    @BindView(R.id.et_unit)
    EditText et_unit;
    @BindView(R.id.et_kw)
    TextView et_kw;
    @BindView(R.id.et_type)
    TextView et_type;
    @BindView(R.id.et_memo)
    EditText et_memo;
    @BindView(R.id.img_pic)
    ImageView img_pic;
    @BindView(R.id.rv_photo)
    XGridView gv_photo;
    /**
     * Full URLs of the gallery pictures, in the order the response lists them; a grid position
     * indexes straight into this list.
     */
    private List<String> bitmaps;
    /**
     * Null until the dish arrives, so a tap on the main picture before then does nothing.
     */
    private DishsTable table;
    /**
     * 0 when the launching intent carries no "id" extra.
     */
    private int id;

    @Override
    protected boolean initIsOpenKeyboardEvent() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_menu_detail);
        App.addActivity(this);
        ButterKnife.bind(this);
        title.setText("菜品详情");

        initView();
        if (getIntent() != null) {
            id = getIntent().getIntExtra("id", 0);
            initData();
        }

    }

    private void initView() {
        bitmaps = new ArrayList<>();

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        img_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (table == null) return;
                Intent intent = new Intent(FoodMenuDetailActivity.this, LoadImageDetailActivity.class);
                intent.putExtra("url", table.getDish_pic());
                startActivity(intent);
            }
        });

        gv_photo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(FoodMenuDetailActivity.this, LoadImageDetailActivity.class);
                // The grid's adapter is built from this same list, so the clicked position maps to
                // the URL at that index.
                intent.putExtra("url", bitmaps.get(position));
                startActivity(intent);
            }
        });
    }

    /**
     * 初始化数据，通过id去调用指定接口获取数据
     */
    private void initData() {
        WSOGetOneDishRecord wso = new WSOGetOneDishRecord();
        wso.setHandler(new SimpleHandler(new DummyMessageHandler(this, wso) {
            @Override
            protected void doSuccess(WSOResponse<?> pData) {
                WSOGetOneDishRecord wso = (WSOGetOneDishRecord) this.wso;
                // With no data part the callback returns early and the fields stay empty.
                if (wso.getResponse().getDataBase() == null) return;
                List<DishsTable> list = wso.getResponse().getDataBase().getOne_detail();
                List<ImageTable> pics = wso.getResponse().getDataBase().getDish_pics();
                // Only the first record is shown, even if the response lists several.
                if (list.size() > 0) {
                    table = list.get(0);
                    et_name.setText(table.getDish_name());
                    // Price and unit are shown exactly as returned, with no formatting.
                    et_price.setText(table.getDish_price());
                    et_unit.setText(table.getDish_priceunit());
                    et_memo.setText(table.getDish_memo());
                    et_type.setText(table.getDish_type_names());//菜品分类
                    et_kw.setText(table.getDish_taste_names());//菜品口味
                    // An empty or missing picture URL skips loading; a URL that fails to load
                    // shows the error icon instead.
                    if (!TextUtils.isEmpty(table.getDish_pic())) {
                        Glide.with(FoodMenuDetailActivity.this).load(table.getDish_pic()).error(R.mipmap.icon_error).into(img_pic);
                    }
                }
                // The gallery adapter is set only when at least one picture came back; with none,
                // the grid has no adapter.
                if (pics.size() > 0) {
                    for (int i = 0; i < pics.size(); i++) {
                        // Appends to the list created in initView, which is still empty because
                        // initData runs once per onCreate.
                        bitmaps.add(pics.get(i).getPic_url_full());
                    }
                    LoadPhotoAdapter adapter = new LoadPhotoAdapter(FoodMenuDetailActivity.this, bitmaps);
                    gv_photo.setAdapter(adapter);
                }
            }
        }));
        wso.reqData(id);
    }
}
