package com.syviren.restaurant.food;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.syviren.common.handler.LoadingDialogHandler;
import com.syviren.common.handler.SimpleHandler;
import com.syviren.entity.food.CommonDict;
import com.syviren.entity.food.SubmitFoodDish;
import com.syviren.restaurant.App;
import com.syviren.restaurant.ImageDetailActivity;
import com.syviren.restaurant.R;
import com.syviren.restaurant.adapter.BitmapAadater;
import com.syviren.ui.PermissionCheckerDelegate;
import com.syviren.ui.callback.CallbackManager;
import com.syviren.ui.callback.CallbackType;
import com.syviren.ui.callback.IGlobalCallback;
import com.syviren.util.BitmapUtil;
import com.syviren.util.DialogUtil;
import com.syviren.util.FileHelper;
import com.syviren.util.MoneyValueFilter;
import com.syviren.util.UIUtil;
import com.syviren.webservice.WSOResponse;
import com.syviren.webservice.service.food.WSOSaveDishRecords;
import com.syviren.widget.XGridView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 新增菜品：表单与修改菜品相同，保存为餐厅 id 的新菜品，成功后返回 1
 */
public class FoodMenuSubmitActivity extends PermissionCheckerDelegate implements View.OnClickListener {

    private TextView tv_submit, et_type, et_unit, et_kw;
    private EditText et_name, et_price, et_memo;
    private ImageView img_pic;
    private XGridView gv_photo;
    private Bitmap imgPhoto;
    private List<Bitmap> bitmaps;
    private Map<Integer, CommonDict> kwMap = new HashMap<>();
    private String dishTastes = "", dishTastesName = "", dishTypes = "", dishTypesName = "";
    private int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_menu_edit);
        App.addActivity(this);
        ((TextView) findViewById(R.id.tv_title)).setText("新增菜品");
        tv_submit = (TextView) findViewById(R.id.tv_submit);
        et_name = (EditText) findViewById(R.id.et_name);
        et_price = (EditText) findViewById(R.id.et_price);
        et_type = (TextView) findViewById(R.id.et_type);
        et_unit = (TextView) findViewById(R.id.et_unit);
        et_memo = (EditText) findViewById(R.id.et_memo);
        et_kw = (TextView) findViewById(R.id.et_kw);
        img_pic = (ImageView) findViewById(R.id.img_pic);
        gv_photo = (XGridView) findViewById(R.id.rv_photo);
        for (View v : new View[]{findViewById(R.id.img_back), tv_submit, et_kw, et_type, et_unit, img_pic}) {
            v.setOnClickListener(this);
        }
        id = getIntent().getIntExtra("id", 0);
        et_price.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8), new MoneyValueFilter().setDigits(2)});

        img_pic.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (imgPhoto == null) {
                    takePhoto(true);
                } else {
                    DialogUtil.customDialog(FoodMenuSubmitActivity.this, "确认删除这张图片吗？", "", "", new DialogUtil.DialogSelectListener() {
                        @Override
                        public void yes(String content) {
                            imgPhoto = null;
                            img_pic.setImageResource(R.mipmap.photo_image);
                        }

                        @Override
                        public void no() {
                        }
                    });
                }
                return true;
            }
        });
        bitmaps = new ArrayList<>();
        bitmaps.add(BitmapFactory.decodeResource(getResources(), R.mipmap.add_image));
        gv_photo.setAdapter(new BitmapAadater(this, bitmaps, 5));
        gv_photo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long l) {
                if (position + 1 == bitmaps.size()) {
                    takePhoto(false);
                } else {
                    showBitmap(bitmaps.get(position));
                }
            }
        });
        gv_photo.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long l) {
                if (position + 1 == bitmaps.size()) {
                    takePhoto(false);
                } else {
                    DialogUtil.customDialog(FoodMenuSubmitActivity.this, "确认删除第" + (position + 1) + "照片吗？", "", "", new DialogUtil.DialogSelectListener() {
                        @Override
                        public void yes(String content) {
                            bitmaps.remove(position);
                            gv_photo.setAdapter(new BitmapAadater(FoodMenuSubmitActivity.this, bitmaps, 5));
                        }

                        @Override
                        public void no() {
                        }
                    });
                }
                return true;
            }
        });
    }

    /**
     * 拍照：cover 为 true 时作展示图，否则插到“添加图片”格之前
     */
    private void takePhoto(final boolean cover) {
        CallbackManager.getInstance().addCallback(CallbackType.ON_CROP, new IGlobalCallback<Uri>() {
            @Override
            public void executeCallback(Uri args) {
                Bitmap bitmap = BitmapUtil.getBitmapByPath(args.getPath());
                if (bitmap == null) {
                    Toast.makeText(FoodMenuSubmitActivity.this, "拍照失败", Toast.LENGTH_SHORT).show();
                } else if (cover) {
                    imgPhoto = bitmap;
                    img_pic.setImageBitmap(bitmap);
                } else {
                    bitmaps.add(0, bitmap);
                    gv_photo.setAdapter(new BitmapAadater(FoodMenuSubmitActivity.this, bitmaps, 5));
                }
            }
        });
        startCameraWithCheck(true);
    }

    private void showBitmap(Bitmap bitmap) {
        App.bitmap = bitmap;
        startActivity(new Intent(this, ImageDetailActivity.class));
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this, FoodDictSelectActivity.class);
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_pic:
                if (imgPhoto == null) {
                    takePhoto(true);
                } else {
                    showBitmap(imgPhoto);
                }
                break;
            case R.id.tv_submit:
                submit();
                break;
            case R.id.et_kw:
                intent.putExtra("typeId", 116);
                intent.putExtra("map", (Serializable) kwMap);
                startActivityForResult(intent, 0);
                break;
            case R.id.et_type:
                intent.putExtra("typeId", 114);
                intent.putExtra("id", id);
                startActivityForResult(intent, 1);
                break;
            case R.id.et_unit:
                intent.putExtra("typeId", 79);
                startActivityForResult(intent, 2);
                break;
        }
    }

    private void submit() {
        String name = et_name.getText().toString().trim();
        String price = et_price.getText().toString().trim();
        String unit = et_unit.getText().toString().trim();
        TextView empty = TextUtils.isEmpty(name) ? et_name : TextUtils.isEmpty(price) ? et_price
                : TextUtils.isEmpty(unit) ? et_unit : TextUtils.isEmpty(dishTypesName) ? et_type : null;
        if (empty != null) {
            UIUtil.doToast(empty.getHint().toString().trim());
            return;
        }
        if (imgPhoto == null) {
            UIUtil.doToast("请添加菜品展示图片");
            return;
        }
        if (bitmaps.size() <= 1) {
            UIUtil.doToast("请添加菜品详情展示图片");
            return;
        }
        SubmitFoodDish.DishInfoBean dishInfo = new SubmitFoodDish.DishInfoBean();
        dishInfo.setDish_name(name);
        dishInfo.setDish_price(price);
        dishInfo.setDish_memo(et_memo.getText().toString());
        dishInfo.setDish_priceunit(unit);
        dishInfo.setIs_share("0");
        dishInfo.setRestaurant_id(id + "");
        dishInfo.setDish_total("0");
        dishInfo.setDish_limit("0");
        SubmitFoodDish submitDish = new SubmitFoodDish();
        submitDish.setDish_info(Collections.singletonList(dishInfo));
        WSOSaveDishRecords wso = new WSOSaveDishRecords();
        wso.setHandler(new SimpleHandler(new LoadingDialogHandler(this, wso) {
            @Override
            protected void doSuccess(WSOResponse<?> response) {
                if (response.Error.getErrorCode() == 0) {
                    UIUtil.doToast("添加成功");
                    setResult(1);
                    finish();
                }
            }
        }));
        wso.reqData(dishTastes, dishTastesName, dishTypes, dishTypesName, FileHelper.getPicList_one(imgPhoto),
                FileHelper.getPicList(bitmaps.subList(0, bitmaps.size() - 1)), submitDish);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != 1) {
            return;
        }
        if (requestCode == 2) {
            et_unit.setText(((CommonDict) data.getSerializableExtra("dict")).getType_name());
            return;
        }
        Map<Integer, CommonDict> map = (Map<Integer, CommonDict>) data.getSerializableExtra("map");
        String ids = "", names = "";
        for (CommonDict dict : map.values()) {
            ids += (ids.isEmpty() ? "" : ",") + dict.getType_id();
            names += (names.isEmpty() ? "" : ",") + dict.getType_name();
        }
        if (requestCode == 0) {
            kwMap = map;
            dishTastes = ids;
            dishTastesName = names;
            et_kw.setText(names);
        } else if (requestCode == 1) {
            dishTypes = ids;
            dishTypesName = names;
            et_type.setText(names);
        }
    }
}
