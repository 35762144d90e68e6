/*
 * Reviews a dish from a finished order and checks where that review shows up. finishedOrder
 * prepares the data through the web-service classes: the customer orders and pays, a second
 * account accepts and finishes the order, and the customer logs in again. FoodPjActivity is driven
 * through its star bar, text box and photo grid. The camera result is simulated by writing a JPEG
 * where the capture intent asked for it. The stored review is then read from State, through the
 * menu detail service and on the order detail screen. The other tests check that a photo survives
 * a refused submit and that a review with no stars is refused.
 */
package com.syviren.restaurant;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syviren.backend.State;
import com.syviren.entity.EvalTable;
import com.syviren.restaurant.food.FoodMainActivity;
import com.syviren.restaurant.food.FoodPjActivity;
import com.syviren.restaurant.food.OrderDetailActivity;
import com.syviren.util.FileUtil;
import com.syviren.util.GsonUtil;
import com.syviren.webservice.SimpleStatus;
import com.syviren.webservice.service.food.WSOFinishTakeoutOrderNew;
import com.syviren.webservice.service.food.WSOGetOneTakeoutMenuDetailNewLemon;
import com.syviren.webservice.service.food.WSOSureTakeoutOrder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static com.syviren.restaurant.LaunchTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Reviewing a dish from the to-review tab, shown in the order's detail, and a photo full screen. */
@RunWith(RobolectricTestRunner.class)
public class ReviewTest {
    /**
     * Backend data; evals and imageBytes hold what the review submit stored.
     */
    private State state;

    @Before
    public void setUp() {
        state = TestEnv.start().state;
    }

    @After
    public void tearDown() {
        TestEnv.stop();
    }

    /** Menu line 1 ordered, paid and finished by the staff, then user 13800000001 logged in again. */
    private void finishedOrder() {
        TestEnv.login("13800000001", "123456");
        // The numeric order id is what the staff calls below take.
        int id = state.order(TestEnv.order(1, 1, true)).order_id;
        TestEnv.login("13800000003", "123456");
        // Accept has to succeed before finish; each call is awaited and must return SUCCESS.
        WSOSureTakeoutOrder accept = new WSOSureTakeoutOrder();
        accept.reqData(id);
        assertEquals(SimpleStatus.SUCCESS, TestEnv.await(accept));
        WSOFinishTakeoutOrderNew finish = new WSOFinishTakeoutOrderNew();
        finish.reqData(id);
        assertEquals(SimpleStatus.SUCCESS, TestEnv.await(finish));
        TestEnv.login("13800000001", "123456");
    }

    @Test
    public void reviewWithStarsTextAndPhotoLeavesTheToReviewList() throws Exception {
        finishedOrder();
        State.Order finished = state.orders.get(0);
        for (int i = 0; i < 15; i++) {
            // A Gson round trip gives an independent copy of the first line, so changing detail_id
            // does not touch the original.
            State.OrderLine more = GsonUtil.deser(GsonUtil.ser(finished.lines.get(0)), State.OrderLine.class);
            // The 15 copies get ids 100 to 114; with the original line, 16 dishes wait for review,
            // one more than a page.
            more.detail_id = 100 + i;
            finished.lines.add(more);
        }
        // Tab 4 lists the dishes waiting for review.
        FoodMainActivity host = OrdersTest.myOrders(4);
        RecyclerView list = OrdersTest.list(host);
        Screens.pageOn(list);
        TestEnv.until(() -> list.getAdapter().getItemCount() == 16);
        View row = Screens.row(list, 0);
        assertEquals("小米粥", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        row.findViewById(R.id.tv_pj).performClick();
        Intent pj = next();
        assertEquals(FoodPjActivity.class.getName(), pj.getComponent().getClassName());
        assertEquals(1, pj.getIntExtra("id", 0));

        FoodPjActivity act = Robolectric.buildActivity(FoodPjActivity.class, pj).setup().get();
        ((ViewGroup) act.findViewById(R.id.pj_rb)).getChildAt(3).performClick();
        // The star at child index 3 gives a score of 4 and this label.
        assertEquals("很满意", ((TextView) act.findViewById(R.id.tv_pj_attitude)).getText().toString());
        ((EditText) act.findViewById(R.id.et_content)).setText(" 好吃，分量足 ");
        // The counter includes both spaces: six characters plus two spaces make 8 of 200, while
        // the stored text below is trimmed.
        assertEquals("8/200", ((TextView) act.findViewById(R.id.tv_pj_num)).getText().toString());

        // Camera and storage permissions and mounted storage are needed before the add cell opens
        // the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        GridView photos = act.findViewById(R.id.pj_xv_photo);
        // With no photos yet, cell 0 is the add cell, which starts the capture intent.
        photos.performItemClick(null, 0, 0);
        Intent camera = shadowOf(act).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The file goes where the camera would have saved it, the temp photo folder plus the last
        // segment of the EXTRA_OUTPUT uri, as a 40 by 30 image.
        try (FileOutputStream file = new FileOutputStream(new File(FileUtil.getSDTempPhotoPath(), out.getLastPathSegment()))) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, file);
        }
        shadowOf(act).receiveResult(camera, Activity.RESULT_OK, null);
        // The grid now holds the photo followed by the add cell.
        assertEquals(2, photos.getAdapter().getCount());
        assertEquals(40, ((Bitmap) photos.getAdapter().getItem(0)).getWidth());

        // Cell 0 is now the photo, so the same click opens it full screen instead of the camera.
        photos.performItemClick(null, 0, 0);
        Intent full = shadowOf(act).getNextStartedActivity();
        assertEquals(ImageDetailActivity.class.getName(), full.getComponent().getClassName());
        ImageDetailActivity detail = Robolectric.buildActivity(ImageDetailActivity.class, full).setup().get();
        ImageView image = detail.findViewById(R.id.img_detail);
        // The full-screen view shows the same Bitmap instance that the grid holds.
        assertSame(photos.getAdapter().getItem(0), ((BitmapDrawable) image.getDrawable()).getBitmap());

        act.findViewById(R.id.tv_submit).performClick();
        TestEnv.until(act::isFinishing);
        assertEquals(1, shadowOf(act).getResultCode());
        State.Eval eval = state.evals.get(0);
        assertEquals(4, eval.eva_total);
        assertEquals("好吃，分量足", eval.eva_content);
        assertEquals(1, eval.photos.size());
        // 0xFF is the first byte of every JPEG stream, so the stored upload is the encoded image.
        assertEquals((byte) 0xFF, state.imageBytes.get(eval.photos.get(0))[0]);

        // The dish detail service for menu item 1 now returns the review, with photo URLs under
        // the server's img path.
        WSOGetOneTakeoutMenuDetailNewLemon dish = new WSOGetOneTakeoutMenuDetailNewLemon();
        dish.reqData(1);
        assertEquals(SimpleStatus.SUCCESS, TestEnv.await(dish));
        EvalTable shown = dish.getResponse().getDataBase().getEva_table().get(0);
        assertEquals("好吃，分量足", shown.getEva_content());
        assertEquals(4, shown.getEva_total());
        assertTrue(shown.getPhoto_urls().startsWith(TestEnv.server.baseUrl() + "img/"));

        // Opened directly with the eval's order_id; tv_pj becomes visible once the review has
        // loaded.
        OrderDetailActivity order = Robolectric.buildActivity(OrderDetailActivity.class, new Intent().putExtra("id", eval.order_id)).setup().get();
        TestEnv.until(() -> order.findViewById(R.id.tv_pj).getVisibility() == View.VISIBLE);
        assertEquals("我的评价\n小米粥  4星\n好吃，分量足", Screens.text(order.findViewById(R.id.tv_pj)));

        shadowOf(host).receiveResult(pj, 1, null);
        // the paged list is loaded again from its first page: the reviewed dish gone, no row twice
        TestEnv.until(() -> list.getAdapter().getItemCount() == 15);
        Screens.row(list, 0).findViewById(R.id.tv_pj).performClick();
        // The first remaining row is the copy with detail_id 100.
        assertEquals(100, next().getIntExtra("id", 0));
    }

    @Test
    public void aRefusedReviewKeepsItsPhotoForTheNextTry() throws Exception {
        TestEnv.login("13800000001", "123456");
        // No finished order exists yet, so the first submit below is refused.
        FoodPjActivity act = Robolectric.buildActivity(FoodPjActivity.class, new Intent().putExtra("id", 1)).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        GridView photos = act.findViewById(R.id.pj_xv_photo);
        photos.performItemClick(null, 0, 0);
        Intent camera = shadowOf(act).getNextStartedActivityForResult().intent;
        Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (FileOutputStream file = new FileOutputStream(new File(FileUtil.getSDTempPhotoPath(), out.getLastPathSegment()))) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, file);
        }
        shadowOf(act).receiveResult(camera, Activity.RESULT_OK, null);
        Screens.click(act.findViewById(R.id.tv_submit));
        TestEnv.until(() -> "没有可评价的订单".equals(ShadowToast.getTextOfLatestToast()));
        // After one photo, cell 1 is the add cell, so the camera starting here shows the earlier
        // photo was kept.
        photos.performItemClick(null, 1, 1);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(act).getNextStartedActivityForResult().intent.getAction());

        // Once an order is finished, the same screen submits with the kept photo.
        finishedOrder();
        Screens.click(act.findViewById(R.id.tv_submit));
        TestEnv.until(act::isFinishing);
        assertEquals(1, state.evals.get(0).photos.size());
    }

    @Test
    public void reviewWithNoStarsIsRefused() {
        finishedOrder();
        FoodPjActivity act = Robolectric.buildActivity(FoodPjActivity.class, new Intent().putExtra("id", 1)).setup().get();
        ViewGroup stars = act.findViewById(R.id.pj_rb);
        stars.getChildAt(0).performClick();
        // A second tap on the first star clears it, leaving no score.
        stars.getChildAt(0).performClick();
        act.findViewById(R.id.tv_submit).performClick();
        // Submit is refused on the screen with a toast, and no review is stored.
        assertEquals("请选择评价", ShadowToast.getTextOfLatestToast());
        assertFalse(act.isFinishing());
        assertTrue(state.evals.isEmpty());
    }
}
