/*
 * Lets the user rate an item, write a review and attach photos, then sends it with the "id" extra
 * from the starting intent. The rating bar keeps fwtd and its label in step, and a text watcher
 * shows the running character count. The photo grid shows bitmaps, which always ends in an "add
 * photo" placeholder. Tapping or long-pressing that placeholder registers a crop callback and then
 * opens the camera; the callback puts the new photo in front. Submit copies the photos into pics
 * and then calls onSubmit, which reads pics when it builds the request.
 */
package com.syviren.restaurant.food;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syviren.common.handler.DummyMessageHandler;
import com.syviren.common.handler.SimpleHandler;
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
import com.syviren.util.UIUtil;
import com.syviren.webservice.WSOResponse;
import com.syviren.webservice.service.food.WSOTakeoutMenuDetailEvaLemon;
import com.syviren.widget.RatingBar;
import com.syviren.widget.XGridView;

import java.util.ArrayList;
import java.util.List;

public class FoodPjActivity extends PermissionCheckerDelegate {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.pj_rb)
    RatingBar rb_attitude;
    @BindView(R.id.pj_xv_photo)
    XGridView gv_photo;
    @BindView(R.id.tv_pj_num)
    TextView tv_pj_num;
    @BindView(R.id.tv_pj_attitude)
    TextView tv_pj_attitude;
    @BindView(R.id.et_content)
    EditText content;
    private Bitmap photo;
    /**
     * The last element is always the placeholder "add photo" image; real photos are inserted at
     * index 0, so the placeholder stays last; submit sends the photos in front of it.
     */
    private List<Bitmap> bitmaps;
    /**
     * The photos of the last submit: bitmaps without the placeholder, which stays in the grid.
     */
    private List<Bitmap> pics;
    private BitmapAadater photoAdapter;
    /**
     * Rating sent with the review, cut from the rating bar's float to an int. initView sets it to
     * 5, and submit refuses 0.
     */
    private int fwtd;
    private Intent intent;
    /**
     * Value of the "id" extra, or 0 when the intent has none; it is the first argument of the
     * request.
     */
    private int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_pj);
        App.addActivity(this);
        ActivityUtil.getInstance().addActivity(this);
        ButterKnife.bind(this);
        tv_title.setText("用户评价");
        id = getIntent().getIntExtra("id", 0);
        initView();

    }

    private void initView() {

        content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every edit, so 12 typed characters show "12/200".
                tv_pj_num.setText(editable.toString().length() + "/200");
            }
        });
        // Star count, fwtd and label start at 5 and "非常满意" together, so the screen matches what
        // the listener's case 5 would set.
        rb_attitude.setStar(5);
        fwtd = 5;
        tv_pj_attitude.setText("非常满意");
        rb_attitude.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                // The cast drops any fraction, so 3.5 becomes 3. A value outside 1 to 5 still sets
                // fwtd but leaves the label as it was.
                fwtd = (int) RatingCount;
                switch (fwtd) {
                    case 1:
                        tv_pj_attitude.setText("一般");
                        break;
                    case 2:
                        tv_pj_attitude.setText("基本满意");
                        break;
                    case 3:
                        tv_pj_attitude.setText("满意");
                        break;
                    case 4:
                        tv_pj_attitude.setText("很满意");
                        break;
                    case 5:
                        tv_pj_attitude.setText("非常满意");
                        break;
                }
            }
        });

        gv_photo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // Only the last cell is the placeholder. With 2 photos the size is 3, so position
                // 2 opens the camera. The null check is needed because these listeners are set
                // before bitmaps is created at the end of initView.
                if (bitmaps != null && (i + 1) == bitmaps.size()) {
                    // The callback is registered before startCameraWithCheck, so it is in place
                    // when the crop result arrives with the image's Uri.
                    CallbackManager
                            .getInstance()
                            .addCallback(CallbackType.ON_CROP, new IGlobalCallback<Uri>() {
                                @Override
                                public void executeCallback(Uri args) {

                                    photo = BitmapUtil.getBitmapByPath(args.getPath());
                                    if (photo != null) {
                                        // Inserting at 0 keeps the placeholder last, and a new
                                        // adapter is built so the grid shows the longer list.
                                        bitmaps.add(0, photo);
                                        photoAdapter = new BitmapAadater(FoodPjActivity.this, bitmaps, 5);
                                        gv_photo.setAdapter(photoAdapter);
                                    } else {
                                        Toast.makeText(FoodPjActivity.this, "拍照失败", Toast.LENGTH_SHORT).show();
                                    }

                                }
                            });
                    startCameraWithCheck(true);
                } else {//点击预览所选图片
                    // Every other cell is a real photo. It reaches ImageDetailActivity through the
                    // static App.bitmap, not through the intent.
                    App.bitmap = bitmaps.get(i);
                    intent = new Intent(FoodPjActivity.this, ImageDetailActivity.class);
                    startActivity(intent);
                }
            }
        });

        gv_photo.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                // A long press on the placeholder does the same as a tap: it registers the crop
                // callback and opens the camera.
                if (bitmaps != null && (position + 1) == bitmaps.size()) {
                    CallbackManager
                            .getInstance()
                            .addCallback(CallbackType.ON_CROP, new IGlobalCallback<Uri>() {
                                @Override
                                public void executeCallback(Uri args) {

                                    photo = BitmapUtil.getBitmapByPath(args.getPath());
                                    if (photo != null) {
                                        bitmaps.add(0, photo);
                                        photoAdapter = new BitmapAadater(FoodPjActivity.this, bitmaps, 5);
                                        gv_photo.setAdapter(photoAdapter);
                                    } else {
                                        Toast.makeText(FoodPjActivity.this, "拍照失败", Toast.LENGTH_SHORT).show();
                                    }

                                }
                            });
                    startCameraWithCheck(true);
                } else {//长按所监听删除未最后一位 加号图片  并刷新界面
                    // The prompt counts from 1, so the first photo is shown as 1.
                    DialogUtil.customDialog(FoodPjActivity.this, "确认删除第" + (position + 1) + "照片吗？", "", "", new DialogUtil.DialogSelectListener() {
                        @Override
                        public void yes(String s) {
                            if (bitmaps != null) {
                                // The placeholder branch above has already taken the last
                                // position, so position here is a real photo. The size check skips
                                // removal when only the placeholder is left.
                                if (bitmaps.size() > 1) {
                                    bitmaps.remove(position);
                                    photoAdapter = new BitmapAadater(FoodPjActivity.this, bitmaps, 5);
                                    gv_photo.setAdapter(photoAdapter);
                                }
                            }
                        }

                        @Override
                        public void no() {

                        }
                    });

                }
                // Returning true consumes the long press, so the item click listener does not also
                // fire for it.
                return true;
            }
        });

        // The grid starts with only the placeholder, decoded from a resource.
        bitmaps = new ArrayList<>();
        Bitmap bmp = BitmapFactory.decodeResource(this.getResources(), R.mipmap.photo_image);
        bitmaps.add(0, bmp);
        photoAdapter = new BitmapAadater(this, bitmaps, 5);
        gv_photo.setAdapter(photoAdapter);
    }

    @OnClick({R.id.img_back, R.id.tv_submit})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_submit:
                // fwtd is 0 only when the rating bar reports a value under 1.
                if (fwtd == 0) {
                    UIUtil.doToast("请选择评价");
                } else {
                    if (bitmaps != null && !bitmaps.isEmpty()) {
                        if (bitmaps.size() > 1) {
                            // Drops the trailing placeholder before upload. For example, 3 photos
                            // plus the placeholder gives size 4, and subList(0, 3) keeps the
                            // photos. The result is a view over the grid's list, so it shares that
                            // list's contents.
                            pics = bitmaps.subList(0, bitmaps.size() - 1);
                        } else {
                            // With only the placeholder left, no photos are sent.
                            pics = new ArrayList<>();
                        }
                    } else {
                        pics = new ArrayList<>();
                    }
                    onSubmit();
                }
                break;
            default:
                break;
        }
    }

    private void onSubmit() {
        // A new request and handler are built on each submit. DummyMessageHandler gets this screen
        // and the request.
        WSOTakeoutMenuDetailEvaLemon lemon = new WSOTakeoutMenuDetailEvaLemon();
        lemon.setHandler(new SimpleHandler(new DummyMessageHandler(this, lemon) {
            @Override
            protected void doSuccess(WSOResponse<?> response) {
                // Only error code 0 closes the screen; result code 1 tells the caller a review was
                // posted. Any other code leaves the user here with the photos and the placeholder
                // still in the grid.
                if (response.Error.getErrorCode() == 0) {
                    FoodPjActivity.this.setResult(1);
                    FoodPjActivity.this.finish();
                }
            }
        }));
        // Sends the order id, the rating, the trimmed text and the files that
        // FileHelper.getPicList makes from pics.
        lemon.reqData(id, fwtd, content.getText().toString().trim(), FileHelper.getPicList(pics));
    }
}
