/*
 * Loads one dish record, using the id passed in the starting intent, into an edit form: name,
 * price, unit, memo, taste and type. It also fetches the dish's main picture and detail pictures
 * as bitmaps. Tapping the main picture or the detail grid either opens the camera, whose cropped
 * result arrives through an ON_CROP callback, or shows the image full screen; long presses offer
 * deletion. Taste, type and unit are picked in FoodDictSelectActivity and come back through
 * onActivityResult, which rebuilds the comma-joined id and name strings. Submitting checks the
 * form, converts the pictures with FileHelper and sends everything through WSOModifyDishRecords,
 * then finishes with result 1 once the reply has error code 0.
 */
package com.syviren.restaurant.food;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.syviren.common.handler.DummyMessageHandler;
import com.syviren.common.handler.LoadingDialogHandler;
import com.syviren.common.handler.SimpleHandler;
import com.syviren.entity.ImageTable;
import com.syviren.entity.food.CommonDict;
import com.syviren.entity.food.DishsTable;
import com.syviren.entity.food.SubmitFoodDish;
import com.syviren.restaurant.App;
import com.syviren.restaurant.ImageDetailActivity;
import com.syviren.restaurant.R;
import com.syviren.restaurant.adapter.BitmapAadater;
import com.syviren.restaurant.base.ActivityUtil;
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
import com.syviren.webservice.service.food.WSOGetOneDishRecord;
import com.syviren.webservice.service.food.WSOModifyDishRecords;
import com.syviren.widget.XGridView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Form state lives in fields that the click handlers, the two web-service callbacks and
 * onActivityResult all read and overwrite, so a change in one path has to keep the other paths'
 * assumptions intact.
 */
public class FoodMenuEditActivity extends PermissionCheckerDelegate {

    @BindView(R.id.tv_title)
    TextView  title;
    @BindView(R.id.tv_submit)
    TextView  tv_submit;
    @BindView(R.id.et_name)
    EditText  et_name;
    @BindView(R.id.et_price)
    EditText  et_price;
    @BindView(R.id.et_type)
    TextView  et_type;
    @BindView(R.id.et_unit)
    TextView  et_unit;
    @BindView(R.id.et_memo)
    EditText  et_memo;
    @BindView(R.id.et_kw)
    TextView  et_kw;
    @BindView(R.id.img_pic)
    ImageView img_pic;
    @BindView(R.id.rv_photo)
    XGridView gv_photo;

    private BitmapAadater photoAdapter;
    private Intent        intent;
    /**
     * Taste selection keyed by Integer; it is sent to the taste picker as "map", so the picker
     * opens with the previous selection.
     */
    private Map<Integer, CommonDict> kwMap;
    private boolean selectPic;
    /**
     * Main display picture; while it is null, tapping the picture opens the camera instead of the
     * full-screen view, and submit refuses to proceed.
     */
    private Bitmap  imgPhoto;
    /**
     * Stays null until initData receives a non-empty record list; the type picker and the
     * restaurant id in the submit both read it.
     */
    protected DishsTable table;
    /**
     * Dish id from the "id" extra, or 0 when that extra is absent; it is used for loading and for
     * submitting.
     */
    private int  id;
    private List<String>  imageUrls;
    /**
     * Detail pictures followed by one extra bitmap, the add tile, which always stays last; new
     * pictures go in at index 0, so they land before it.
     */
    private List<Bitmap> bitmaps;
    /**
     * Starts empty; the loaded record replaces it, and a taste pick replaces it again with ids
     * joined by commas.
     */
    protected String     dishTastes   = "";  //口味Id
    protected String     dishTypes;          //菜品类型Id
    protected String     dishTastesName = "";
    /**
     * Submit checks this field instead of the text in et_type, so it must hold a value from the
     * record or from a type pick.
     */
    protected String     dishTypesName;
    public static final String TEMP_PHOTO = "temp_photo.png"; // 临时照片名
    public static final int TAKEPHOTO = 101; // 拍照标识
    public static final int PICKPHOTO = 102; // 图库选择标识

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_menu_edit);
        App.addActivity(FoodMenuEditActivity.this);
        ActivityUtil.getInstance().addActivity(FoodMenuEditActivity.this);
        // Binding must run before title.setText and initView, because the @BindView fields are
        // null until ButterKnife fills them.
        ButterKnife.bind(this);
        title.setText("修改菜品");
        initView();

        Intent intent = getIntent();
        if (intent != null) {
            // The local intent shadows the field of the same name; a missing extra gives id 0, and
            // the record is still requested with that id.
            id = getIntent().getIntExtra("id", 0);
            initData();
        }
    }

    private void initView() {
        kwMap = new HashMap<>();
        // Limits the price to 8 characters and passes it through the money filter set to 2 digits.
        et_price.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(8), new MoneyValueFilter().setDigits(2)
        });

        img_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imgPhoto==null){
                    // The callback is registered before the camera starts, so it is in place when
                    // the cropped image's Uri comes back; it decodes that path into imgPhoto.
                    CallbackManager.getInstance().addCallback(CallbackType.ON_CROP, new IGlobalCallback<Uri>() {
                        @Override
                        public void executeCallback(Uri args) {
                            imgPhoto = BitmapUtil.getBitmapByPath(args.getPath());
                            // A decode failure leaves imgPhoto null, so the next tap opens the
                            // camera again.
                            if (imgPhoto!=null){
                                Glide.with(FoodMenuEditActivity.this).load(imgPhoto).into(img_pic);
                            }else {
                                Toast.makeText(FoodMenuEditActivity.this, "拍照失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                    startCameraWithCheck(true);
                }else {
                    // The picture goes through the static App.bitmap rather than the intent, and
                    // ImageDetailActivity is started after it is set.
                    App.bitmap = imgPhoto;
                    intent = new Intent(FoodMenuEditActivity.this, ImageDetailActivity.class);
                    startActivity(intent);
                }
            }
        });

        img_pic.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Long press behaves like a tap when there is no picture; with a picture it asks
                // to delete it.
                if (imgPhoto==null){
                    CallbackManager.getInstance().addCallback(CallbackType.ON_CROP, new IGlobalCallback<Uri>() {
                        @Override
                        public void executeCallback(Uri args) {
                            imgPhoto = BitmapUtil.getBitmapByPath(args.getPath());
                            if (imgPhoto!=null){
                                Glide.with(FoodMenuEditActivity.this).load(imgPhoto).into(img_pic);
                            }else {
                                Toast.makeText(FoodMenuEditActivity.this, "拍照失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                    startCameraWithCheck(true);
                }else {
                    DialogUtil.customDialog(FoodMenuEditActivity.this, "确认删除这张图片吗？", "", "",
                            new DialogUtil.DialogSelectListener() {
                                @Override
                                public void yes(String content) {
                                    if (imgPhoto!=null){
                                        // Clearing imgPhoto and showing the placeholder sends the
                                        // next tap back to the camera and makes submit stop at the
                                        // missing main picture.
                                        imgPhoto=null;
                                        Glide.with(FoodMenuEditActivity.this).load(R.mipmap.photo_image).into(img_pic);
                                    }
                                }
                                @Override
                                public void no() {

                                }
                            });
                }
                // Returning true consumes the long press, so the click listener does not also
                // fire.
                return true;
            }
        });

        //九宫格菜品图片
        gv_photo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // The last grid position is the add tile, so for [A, B, add] only position 2 opens
                // the camera; positions 0 and 1 show pictures.
                if (bitmaps != null && (position + 1) == bitmaps.size()) {
                    CallbackManager.getInstance().addCallback(CallbackType.ON_CROP, new IGlobalCallback<Uri>() {
                        @Override
                        public void executeCallback(Uri args) {
                            Bitmap bitmap = BitmapUtil.getBitmapByPath(args.getPath());
                            if (bitmap!=null){
                                // Inserting at the front keeps the add tile last; the adapter is
                                // rebuilt with the whole list instead of being notified.
                                bitmaps.add(0, bitmap);
                                photoAdapter = new BitmapAadater(FoodMenuEditActivity.this, bitmaps, 5);
                                gv_photo.setAdapter(photoAdapter);
                            }else {
                                Toast.makeText(FoodMenuEditActivity.this, "拍照失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                    startCameraWithCheck(true);
                } else {
                    // Shows the tapped picture full screen through the same App.bitmap handoff as
                    // the main picture.
                    App.bitmap = bitmaps.get(position);
                    intent = new Intent(FoodMenuEditActivity.this, ImageDetailActivity.class);
                    startActivity(intent);
                }
            }
        });
        gv_photo.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view,
                                           final int position, long id) {
                // Same add-tile test as the tap handler, so a long press on the add tile also
                // opens the camera.
                if (bitmaps != null && (position + 1) == bitmaps.size()) {
                    CallbackManager.getInstance().addCallback(CallbackType.ON_CROP, new IGlobalCallback<Uri>() {
                        @Override
                        public void executeCallback(Uri args) {
                            Bitmap bitmap = BitmapUtil.getBitmapByPath(args.getPath());
                            if (bitmap!=null){
                                bitmaps.add(0, bitmap);
                                photoAdapter = new BitmapAadater(FoodMenuEditActivity.this, bitmaps, 5);
                                gv_photo.setAdapter(photoAdapter);
                            }else {
                                Toast.makeText(FoodMenuEditActivity.this, "拍照失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                    startCameraWithCheck(true);
                } else {
                    // The message numbers pictures from 1, so position 0 is shown as the first
                    // picture.
                    DialogUtil.customDialog(FoodMenuEditActivity.this, "确认删除第" + (position + 1) + "照片吗？", "", "",
                            new DialogUtil.DialogSelectListener() {
                                @Override
                                public void yes(String content) {
                                    // The size check keeps at least the add tile; the final
                                    // position is routed to the camera branch, so it never reaches
                                    // this removal.
                                    if (bitmaps != null && bitmaps.size() > 1) {
                                        bitmaps.remove(position);
                                        photoAdapter = new BitmapAadater(FoodMenuEditActivity.this, bitmaps, 5);
                                        gv_photo.setAdapter(photoAdapter);
                                    }
                                }
                                @Override
                                public void no() {

                                }
                            });
                }
                // Consumes the long press so no item click follows.
                return true;
            }
        });

        bitmaps = new ArrayList<>();
        // The grid starts with only the add tile, so bitmaps.size() is 1 until a picture is taken
        // or loaded.
        Bitmap bt = BitmapFactory.decodeResource(this.getResources(), R.mipmap.add_image);
        bitmaps.add(0, bt);
        photoAdapter = new BitmapAadater(this, bitmaps, 5);
        gv_photo.setAdapter(photoAdapter);
    }

    @OnClick({R.id.img_back, R.id.tv_submit, R.id.et_kw, R.id.et_type, R.id.et_unit})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_submit:
                // Each empty required field shows that field's own hint as a toast and stops the
                // submit; memo is optional.
                String name = et_name.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    UIUtil.doToast(et_name.getHint().toString().trim());
                    return;
                }
                String price = et_price.getText().toString().trim();
                if (TextUtils.isEmpty(price)) {
                    UIUtil.doToast(et_price.getHint().toString().trim());
                    return;
                }
                String unit = et_unit.getText().toString().trim();
                if (TextUtils.isEmpty(unit)) {
                    UIUtil.doToast(et_unit.getHint().toString().trim());
                    return;
                }
                if (TextUtils.isEmpty(dishTypesName)) {
                    UIUtil.doToast(et_type.getHint().toString().trim());
                    return;
                }
                if (imgPhoto == null) {
                    UIUtil.doToast("请添加菜品展示图片");
                    return;
                }
                // A size of 1 means only the add tile is present, so at least one detail picture
                // is required.
                if (bitmaps.size()<=1){
                    UIUtil.doToast("请添加菜品详情展示图片");
                    return;
                }
                // These start empty so they exist after the try block; they are passed on only
                // when the try completes.
                String imgurl = "";
                List<String> pics_detail = new ArrayList<>();
                SubmitFoodDish submitDish = new SubmitFoodDish();
                List<SubmitFoodDish.DishInfoBean> dish_info = new ArrayList<>();
                try {
                    // The button stays disabled while pictures are converted; the finally block
                    // turns it back on on every path, including the return from the catch.
                    tv_submit.setEnabled(false);
                    imgurl = FileHelper.getPicList_one(imgPhoto);
                    List<Bitmap> photos = new ArrayList<>();
                    // Stops one short of the end to skip the add tile: for [A, B, add] i runs 0
                    // and 1, so photos is [A, B].
                    for (int i = 0; i <bitmaps.size()-1; i++) {
                        photos.add(bitmaps.get(i));
                    }
                    pics_detail = FileHelper.getPicList(photos);
                    SubmitFoodDish.DishInfoBean dishInfo = new SubmitFoodDish.DishInfoBean();
                    dishInfo.setDish_id(id);
                    dishInfo.setDish_name(name);
                    dishInfo.setDish_price(price);
                    // The memo is sent untrimmed, unlike the name, price and unit.
                    dishInfo.setDish_memo(et_memo.getText().toString());
                    dishInfo.setDish_priceunit(unit);
                    dishInfo.setIs_share("0");  //非共享
                    // table comes from initData, so submitting before the record has loaded leaves
                    // this step to the catch block, which then stops the submit.
                    dishInfo.setRestaurant_id(table.getRestaurant_id()+"");
                    // Total and limit are always sent as "0", whatever the loaded record held.
                    dishInfo.setDish_total("0");
                    dishInfo.setDish_limit("0");
                    dish_info.add(dishInfo);
                    submitDish.setDish_info(dish_info);
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                } finally {
                    // Runs before onSubmit, so the button is already enabled again while the
                    // request is in flight.
                    tv_submit.setEnabled(true);
                }
                // This call runs only when the pictures were converted and the dish info was built.
                onSubmit(imgurl, pics_detail, submitDish);
                break;
            case R.id.et_kw: // 菜品口味
                intent = new Intent(this, FoodDictSelectActivity.class);
                // Each picker is given a typeId and its own request code; onActivityResult tells
                // the results apart by code 0 for taste, 1 for type and 2 for unit.
                intent.putExtra("typeId", 116);
                intent.putExtra("map", (Serializable) kwMap);
                startActivityForResult(intent, 0);
                break;
            case R.id.et_type: // 菜品分类
                intent = new Intent(this, FoodDictSelectActivity.class);
                intent.putExtra("typeId", 114);
                // The type list is requested with the restaurant id of the loaded dish, so the
                // picker opens only once the record has loaded.
                if (table == null) {
                    return;
                }
                // The restaurant id of the loaded dish goes to the picker as the int extra "id".
                intent.putExtra("id", table.getRestaurant_id());
                startActivityForResult(intent, 1);
                break;
            case R.id.et_unit: // 菜品单位
                intent = new Intent(this, FoodDictSelectActivity.class);
                // The unit picker gets no previous selection; its result comes back as one "dict"
                // extra.
                intent.putExtra("typeId", 79);
                startActivityForResult(intent, 2);
                break;
        }
    }

    /**
     * Sends the current taste and type id/name fields with the converted pictures and the dish
     * info, so those fields must already be set when this runs.
     */
    protected void onSubmit(String imgurl, List<String> pics_detail, SubmitFoodDish submitDish) {
        WSOModifyDishRecords wsoModifyDishRecords = new WSOModifyDishRecords();
        wsoModifyDishRecords.setHandler(new SimpleHandler(new LoadingDialogHandler(FoodMenuEditActivity.this, wsoModifyDishRecords) {
            @Override
            protected void doSuccess(WSOResponse<?> response) {
                // Only error code 0 shows success, sets result 1 and finishes; any other code
                // leaves the screen open and unchanged here.
                if (response.Error.getErrorCode() == 0) {
                    UIUtil.doToast("修改成功");
                    setResult(1);
                    finish();
                }
            }
        }));
        // The handler is attached before reqData, so the reply has somewhere to go.
        wsoModifyDishRecords.reqData(dishTastes, dishTastesName, dishTypes, dishTypesName, imgurl, pics_detail, submitDish);
    }

    /**
     * Fills the form from the server record; each picture is fetched on its own, so the form can
     * show before the images arrive.
     */
    protected void initData() {
        WSOGetOneDishRecord wsog = new WSOGetOneDishRecord();
        wsog.setHandler(new SimpleHandler(new DummyMessageHandler(FoodMenuEditActivity.this, wsog) {
            @Override
            protected void doSuccess(WSOResponse<?> response) {
                // A null data block leaves the form empty and table null.
                if (wsog.getResponse().getDataBase() != null) {
                    List<DishsTable> one_detail = wsog.getResponse().getDataBase().getOne_detail();
                    List<ImageTable> pics_detail = wsog.getResponse().getDataBase().getDish_pics();
                    // Only the first record is used; an empty list leaves table null, which blocks
                    // the type picker and makes submit fail in its catch block.
                    if (one_detail.size() > 0) {
                        table = one_detail.get(0);
                        et_name.setText(table.getDish_name());
                        et_price.setText(table.getDish_price());
                        et_unit.setText(table.getDish_priceunit());
                        et_memo.setText(table.getDish_memo());
                        et_type.setText(table.getDish_type_names());
                        et_kw.setText(table.getDish_taste_names());
                        // The id and name strings are copied from the record, so a submit without
                        // any new pick sends the stored taste and type unchanged.
                        dishTastes =table.getDish_taste_ids();
                        dishTastesName =table.getDish_taste_names();
                        dishTypes =table.getDish_type_ids();
                        dishTypesName =table.getDish_type_names();
                        // With no picture URL, imgPhoto stays null, and the user must take a
                        // picture before submit is allowed.
                        if (!TextUtils.isEmpty(table.getDish_pic())){
                            Glide.with(FoodMenuEditActivity.this).asBitmap()
                                    .load(table.getDish_pic())
                                    .into(new CustomTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                            // Keeps the decoded bitmap for submit and the
                                            // full-screen view, then loads the same URL again into
                                            // the view so a failed load shows icon_error.
                                            imgPhoto = resource;

                                            Glide.with(FoodMenuEditActivity.this).load(table.getDish_pic()).error(R.mipmap.icon_error).into(img_pic);
                                        }

                                        @Override
                                        public void onLoadCleared(Drawable placeholder) {

                                        }
                                    });
                        }
                    }
                    /*菜品展示多图*/
                    if (pics_detail.size() > 0) {
                        // Walks the list backwards and inserts each result at the front; when
                        // loads finish in the order they started, the grid ends up in server order
                        // ahead of the add tile.
                        for (int i = pics_detail.size() - 1; i >= 0; i--) {
                            Glide.with(FoodMenuEditActivity.this).asBitmap()
                                    .load(pics_detail.get(i).getPic_url_full())
                                    .into(new CustomTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                                            // Each arriving picture goes in at index 0, so the add
                                            // tile stays last whatever order the loads finish in.
                                            bitmaps.add(0,resource);
                                            photoAdapter = new BitmapAadater(FoodMenuEditActivity.this, bitmaps, 5);
                                            gv_photo.setAdapter(photoAdapter);
                                        }

                                        @Override
                                        public void onLoadCleared(Drawable placeholder) {

                                        }
                                    });
                        }
                    }

                }
            }
        }));

        // Starts the request only after the handler is set.
        wsog.reqData(id);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes match the ones passed to startActivityForResult in onViewClick.
        switch (requestCode) {
            case 0: // 口味字典返回
                // Only result code 1 is handled; any other code, such as a cancel, keeps the
                // previous selection and text.
                if (resultCode == 1) {
                    // Both strings are reset before rebuilding, so the new selection replaces the
                    // old one rather than adding to it.
                    dishTastes = "";
                    dishTastesName = "";
                    kwMap.clear();
                    Map<Integer, CommonDict> map = (Map<Integer, CommonDict>) data.getSerializableExtra("map");
                    // The returned map replaces kwMap, so the next time the taste picker opens it
                    // starts from this selection; a null map becomes an empty one.
                    kwMap = map != null ? map : new HashMap<Integer, CommonDict>();
                    // An empty or null selection leaves both strings empty and blanks the taste
                    // field.
                    if (map == null || map.size() == 0) {
                        et_kw.setText(dishTastesName);
                    } else {
                        // Order follows the map's iteration; for values {3: "spicy", 7: "sweet"}
                        // the loop gives "3,7," and "spicy,sweet,".
                        for (CommonDict dict : kwMap.values()) {
                            dishTastes += dict.getType_id() + ",";
                            dishTastesName += dict.getType_name() + ",";
                        }
                        // Cuts the trailing comma: "3,7," becomes "3,7". This branch runs only
                        // with at least one entry, so the string is never empty here.
                        dishTastes = dishTastes.substring(0, dishTastes.length() - 1);
                        dishTastesName = dishTastesName.substring(0, dishTastesName.length() - 1);
                        et_kw.setText(dishTastesName);
                    }
                }
                break;
            case 1: // 菜品类别返回
                if (resultCode == 1) {
                    dishTypes = "";
                    dishTypesName = "";
                    // The type map is not kept, so the type picker opens without the previous
                    // selection.
                    Map<Integer, CommonDict> m = (Map<Integer, CommonDict>) data.getSerializableExtra("map");
                    // Types are joined the same way as tastes, into dishTypes and dishTypesName;
                    // an empty or null selection clears them and blanks the field.
                    if (m != null && m.size() > 0) {
                        for (CommonDict type : m.values()) {
                            dishTypes += type.getType_id() + ",";
                            dishTypesName += type.getType_name() + ",";
                        }
                        dishTypes = dishTypes.substring(0, dishTypes.length() - 1);
                        dishTypesName = dishTypesName.substring(0, dishTypesName.length() - 1);
                    }
                    // Runs even when nothing was picked, which leaves dishTypesName empty, so
                    // submit will ask for a type.
                    et_type.setText(dishTypesName);
                }
                break;
            case 2:
                if (resultCode == 1) {
                    // The unit picker returns one dictionary entry; only its name is shown and
                    // submitted.
                    CommonDict dict = (CommonDict) data.getSerializableExtra("dict");
                    et_unit.setText(dict.getType_name());
                }
                break;
        }
    }
}
