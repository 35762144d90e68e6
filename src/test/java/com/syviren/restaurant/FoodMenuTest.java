/*
 * Robolectric tests for the dish management screens: the category-tabbed dish list, the read-only
 * detail, editing, creating a dish with camera photos, deleting with confirmation, and the
 * dictionary picker used for units, tastes and categories. Each test works against TestEnv's local
 * server, seeding or changing its state through dish() and checking the same objects afterwards.
 * rows reads every adapter item by binding fresh view holders, pick drives the dictionary picker
 * and returns its answer, and photo stands in for the camera by writing an image file where the
 * activity asked for one.
 */
package com.syviren.restaurant;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.syviren.backend.State;
import com.syviren.restaurant.food.FoodDictSelectActivity;
import com.syviren.restaurant.food.FoodMenuActivity;
import com.syviren.restaurant.food.FoodMenuDetailActivity;
import com.syviren.restaurant.food.FoodMenuEditActivity;
import com.syviren.restaurant.food.FoodMenuSubmitActivity;
import com.syviren.util.FileUtil;
import com.syviren.util.GsonUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import static com.syviren.restaurant.LaunchTest.next;
import static com.syviren.restaurant.Screens.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FoodMenuTest {

    @Before
    public void setUp() {
        TestEnv.start();
        TestEnv.login("13800000003", "123456");
    }

    @After
    public void tearDown() {
        TestEnv.stop();
    }

    /** The names the list's rows show. */
    @SuppressWarnings("unchecked")
    static List<String> rows(Activity act, int listId) {
        RecyclerView rv = act.findViewById(listId);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) rv.getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A new holder is created and bound per position instead of reading laid-out children,
            // so items off screen count too; it assumes view type 0 and a tv_name in every row.
            RecyclerView.ViewHolder row = adapter.createViewHolder(rv, 0);
            adapter.bindViewHolder(row, i);
            names.add(((TextView) row.itemView.findViewById(R.id.tv_name)).getText().toString());
        }
        // Names in adapter order.
        return names;
    }

    static State.Dish dish(int id) {
        // Linear search over the server's dishes; returns the live object, so setting its fields
        // changes what the server serves, and null when no dish has the id.
        for (State.Dish d : TestEnv.server.state.dishes) {
            if (d.dish_id == id) {
                return d;
            }
        }
        return null;
    }

    /** Opens the dictionary picker from the view, taps the entries at the positions and hands its answer back. */
    private static void pick(Activity from, int viewId, int... positions) {
        // The field acts as a button that starts the picker for result.
        Screens.click(from.findViewById(viewId));
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        // The picker is built from the started intent passed through Screens.parcel, then waited
        // on until its list has loaded.
        Activity dict = Robolectric.buildActivity(FoodDictSelectActivity.class, Screens.parcel(started.intent)).setup().get();
        ListView lv = dict.findViewById(R.id.lv_list);
        TestEnv.until(() -> lv.getAdapter() != null);
        for (int p : positions) {
            // Each position is clicked in order with a freshly created row view.
            lv.performItemClick(lv.getAdapter().getView(p, null, lv), p, p);
        }
        // A picker that finished itself on a tap is not submitted again; otherwise submit is
        // pressed, which with no positions sends an empty choice, as the category test relies on.
        if (!dict.isFinishing()) {
            dict.findViewById(R.id.tv_submit).performClick();
        }
        // The picker's result code and intent go back to the opener as the reply to the request it
        // started.
        shadowOf(from).receiveResult(started.intent, shadowOf(dict).getResultCode(), Screens.parcel(shadowOf(dict).getResultIntent()));
    }

    /** Taps the view, lets the camera "take" the stand-in's picture 1 and hands the result back. */
    private static void photo(Activity act, Runnable tap) throws IOException {
        // The tap is expected to start the camera for result, so camera and storage access are
        // granted first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        tap.run();
        ShadowActivity.IntentForResult camera = shadowOf(act).getNextStartedActivityForResult();
        // The activity names the output file through EXTRA_OUTPUT; the test writes image 1's bytes
        // into the temp photo folder under that URI's file name.
        Uri out = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (FileOutputStream f = new FileOutputStream(new File(FileUtil.getSDTempPhotoPath(), out.getLastPathSegment()))) {
            f.write(TestEnv.server.state.imageBytes.get(1));
        }
        // No data intent is returned; the activity must read the file it named.
        shadowOf(act).receiveResult(camera.intent, Activity.RESULT_OK, null);
    }

    @Test
    public void portalOpensTheCatalogueByCategory() {
        // Opens the portal page at the server's base URL.
        Actweb_Main main = Robolectric.buildActivity(Actweb_Main.class, new Intent().putExtra("url", TestEnv.server.baseUrl())).setup().get();
        ((Actweb_Main.DemoJavaScriptInterface) shadowOf((WebView) main.findViewById(R.id.webView)).getJavascriptInterface("finish")).openFoodMenu(1);
        // openFoodMenu, called directly on the JavaScript interface registered as "finish", starts
        // the menu screen for id 1.
        Activity act = Robolectric.buildActivity(FoodMenuActivity.class, next()).setup().get();
        TestEnv.until(() -> rows(act, R.id.rv_list).size() == 4);
        // All four dishes show before a category is chosen.
        assertEquals(Arrays.asList("红烧肉", "宫保鸡丁", "小米粥", "肉包子"), rows(act, R.id.rv_list));
        TabLayout tabs = act.findViewById(R.id.tab_layout);
        // Four tabs, with 热菜 third; selecting it narrows the list to two dishes.
        assertEquals(4, tabs.getTabCount());
        assertEquals("热菜", tabs.getTabAt(2).getText());
        tabs.getTabAt(2).select();
        TestEnv.until(() -> rows(act, R.id.rv_list).size() == 2);
        assertEquals(Arrays.asList("红烧肉", "宫保鸡丁"), rows(act, R.id.rv_list));
    }

    @Test
    public void detailShowsTheDishAndItsPhotos() {
        Activity act = Robolectric.buildActivity(FoodMenuDetailActivity.class, new Intent().putExtra("id", 2)).setup().get();
        TestEnv.until(() -> text(act, R.id.et_name).equals("宫保鸡丁"));
        // Price is shown with two decimals, tastes joined by commas.
        assertEquals("16.00", text(act, R.id.et_price));
        assertEquals("份", text(act, R.id.et_unit));
        assertEquals("热菜", text(act, R.id.et_type));
        assertEquals("微辣,中辣,不辣", text(act, R.id.et_kw));
        assertEquals("鸡肉花生", text(act, R.id.et_memo));
        GridView grid = act.findViewById(R.id.rv_photo);
        assertEquals(1, grid.getAdapter().getCount());
        // Tapping the only photo opens the image viewer with the server's URL for picture 2.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        assertEquals(TestEnv.server.baseUrl() + "img/2", shadowOf(act).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void editSavesNamePriceTasteAndCategory() {
        Activity act = Robolectric.buildActivity(FoodMenuEditActivity.class, new Intent().putExtra("id", 1).putExtra("type", 1)).setup().get();
        ImageView cover = act.findViewById(R.id.img_pic);
        GridView grid = act.findViewById(R.id.rv_photo);
        // Waits until the cover holds a loaded image, not the placeholder, and the grid holds two
        // entries, so the edits below land on a fully loaded form.
        TestEnv.until(() -> cover.getDrawable() != null && shadowOf(cover.getDrawable()).getCreatedFromResId() != R.mipmap.photo_image
                && grid.getAdapter().getCount() == 2);
        ((EditText) act.findViewById(R.id.et_name)).setText("红烧肉（大份）");
        ((EditText) act.findViewById(R.id.et_price)).setText("20.50");
        // Taste entries 0 and 2, then category entry 2.
        pick(act, R.id.et_kw, 0, 2);
        pick(act, R.id.et_type, 2);
        Screens.click(act.findViewById(R.id.tv_submit));
        // Saving is asynchronous; the screen finishes once the save completes, with result code 1.
        TestEnv.until(act::isFinishing);
        assertEquals(1, shadowOf(act).getResultCode());
        State.Dish d = dish(1);
        assertEquals("红烧肉（大份）", d.dish_name);
        assertEquals("20.50", d.dish_price);
        // Compared as sets so the order of the ids does not matter.
        assertEquals(new HashSet<>(Arrays.asList("11", "13")), new HashSet<>(Arrays.asList(d.dish_taste_ids.split(","))));
        assertEquals("3", d.dish_type_ids);
        assertEquals("汤粥", d.dish_type_names);
        // The existing photo is kept.
        assertEquals(1, d.pics.size());
    }

    @Test
    public void newDishIsAddedWithItsPhotos() throws IOException {
        // id is the restaurant the new dish belongs to, checked below.
        Activity act = Robolectric.buildActivity(FoodMenuSubmitActivity.class, new Intent().putExtra("id", 1)).setup().get();
        ((EditText) act.findViewById(R.id.et_name)).setText("番茄炒蛋");
        ((EditText) act.findViewById(R.id.et_price)).setText("9.5");
        pick(act, R.id.et_unit, 0);
        pick(act, R.id.et_type, 1);
        // One photo for the cover and one for the first grid slot; the grid then shows two
        // entries.
        photo(act, () -> act.findViewById(R.id.img_pic).performClick());
        GridView grid = act.findViewById(R.id.rv_photo);
        photo(act, () -> grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0));
        assertEquals(2, grid.getAdapter().getCount());
        Screens.click(act.findViewById(R.id.tv_submit));
        TestEnv.until(act::isFinishing);
        // The new dish is appended last to the server's list.
        State.Dish d = TestEnv.server.state.dishes.get(TestEnv.server.state.dishes.size() - 1);
        assertEquals("番茄炒蛋", d.dish_name);
        assertEquals(1, d.restaurant_id);
        assertEquals("份", d.dish_priceunit);
        assertEquals("热菜", d.dish_type_names);
        assertEquals(1, d.pics.size());
        // The cover stored on the server, looked up by the dish's pic id.
        byte[] jpeg = TestEnv.server.state.imageBytes.get(d.pic);
        assertArrayEquals(new byte[]{(byte) 0xFF, (byte) 0xD8}, Arrays.copyOf(jpeg, 2));
    }

    @Test
    public void deleteAsksFirstThenReloads() {
        Activity act = Robolectric.buildActivity(FoodMenuActivity.class, new Intent().putExtra("id", 1)).setup().get();
        TestEnv.until(() -> rows(act, R.id.rv_list).size() == 4);
        // The delete button alone only asks; nothing is deleted yet.
        Screens.row(act.findViewById(R.id.rv_list), 0, R.id.tv_delete).performClick();
        assertFalse(dish(1).deleted);
        // Confirming deletes on the server and reloads the list to three rows.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        TestEnv.until(() -> rows(act, R.id.rv_list).size() == 3);
        assertTrue(dish(1).deleted);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deleteAfterPagingReloadsFromTheFirstPage() {
        // Twenty copies of dish 3, cloned through a JSON round trip so each is a separate object,
        // with new ids and names.
        for (int i = 0; i < 20; i++) {
            State.Dish more = GsonUtil.deser(GsonUtil.ser(dish(3)), State.Dish.class);
            more.dish_id = 100 + i;
            more.dish_name = "菜" + i;
            TestEnv.server.state.dishes.add(more);
        }
        Activity act = Robolectric.buildActivity(FoodMenuActivity.class, new Intent().putExtra("id", 1)).setup().get();
        // Only the first page of 20 rows loads at first; paging on adds the remaining four of 24.
        TestEnv.until(() -> rows(act, R.id.rv_list).size() == 20);
        Screens.pageOn(act.findViewById(R.id.rv_list));
        TestEnv.until(() -> rows(act, R.id.rv_list).size() == 24);
        Screens.row(act.findViewById(R.id.rv_list), 0, R.id.tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        // After deleting, the list must reload from page one: exactly 20 distinct names, neither
        // duplicated rows nor the second page kept.
        TestEnv.until(() -> dish(1).deleted && !rows(act, R.id.rv_list).contains("红烧肉"));
        assertEquals(20, new HashSet<>(rows(act, R.id.rv_list)).size());
        assertEquals(20, rows(act, R.id.rv_list).size());
    }

    @Test
    public void aRestaurantWithoutCategoriesListsAllItsDishes() {
        // Removes restaurant 2's dictionary entries of class 114; its two dishes must still be
        // listed.
        TestEnv.server.state.dicts.removeIf(d -> d.typeClass == 114 && d.restaurant_id == 2);
        Activity act = Robolectric.buildActivity(FoodMenuActivity.class, new Intent().putExtra("id", 2)).setup().get();
        TestEnv.until(() -> rows(act, R.id.rv_list).size() == 2);
        assertEquals(Arrays.asList("牛肉面", "煎饺"), rows(act, R.id.rv_list));
    }

    @Test
    public void typeWaitsForTheRecordAndAnEmptyPickClearsIt() {
        // Marks dish 2 deleted so its edit screen gets no record.
        dish(2).deleted = true;
        Activity gone = Robolectric.buildActivity(FoodMenuEditActivity.class, new Intent().putExtra("id", 2)).setup().get();
        TestEnv.until(() -> "菜品不存在".equals(ShadowToast.getTextOfLatestToast()));
        // Before a record has loaded, tapping the type field starts no picker.
        Screens.click(gone.findViewById(R.id.et_type));
        assertNull(shadowOf(gone).getNextStartedActivityForResult());
        Activity act = Robolectric.buildActivity(FoodMenuEditActivity.class, new Intent().putExtra("id", 1)).setup().get();
        TestEnv.until(() -> text(act, R.id.et_type).equals("热菜"));
        // No positions: the picker returns an empty choice, which clears the field.
        pick(act, R.id.et_type);
        assertEquals("", text(act, R.id.et_type));
        // An empty category blocks saving, and the server's dish keeps its category.
        Screens.click(act.findViewById(R.id.tv_submit));
        assertEquals("请选择菜品分类", ShadowToast.getTextOfLatestToast());
        assertEquals("热菜", dish(1).dish_type_names);
    }

    @Test
    public void threeDecimalsAndEmptyNameAreRefused() {
        Activity act = Robolectric.buildActivity(FoodMenuEditActivity.class, new Intent().putExtra("id", 1)).setup().get();
        TestEnv.until(() -> text(act, R.id.et_name).equals("红烧肉"));
        EditText price = act.findViewById(R.id.et_price);
        // A third decimal is refused by the price field, leaving 18.00.
        price.getText().append("5");
        assertEquals("18.00", price.getText().toString());
        ((EditText) act.findViewById(R.id.et_name)).setText(" ");
        // A name of only a space counts as empty, so saving is refused and the screen stays open.
        Screens.click(act.findViewById(R.id.tv_submit));
        assertEquals("请输入菜品名称", ShadowToast.getTextOfLatestToast());
        assertFalse(act.isFinishing());
        assertEquals("红烧肉", dish(1).dish_name);
    }

    /**
     * Types into the latest dialog's input and confirms it.
     */
    private static void answer(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_content)).setText(text);
        d.findViewById(R.id.tv_ok).performClick();
    }

    private static void longPress(ListView lv, int position, int choice) {
        // Calls the long-click listener directly with no view, then picks an entry from the menu
        // dialog it shows.
        lv.getOnItemLongClickListener().onItemLongClick(lv, null, position, position);
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(choice);
    }

    @Test
    public void dictionaryEntriesAreAddedRenamedAndDeleted() {
        // typeId 116 selects which dictionary is edited; it starts with three entries.
        Activity act = Robolectric.buildActivity(FoodDictSelectActivity.class, new Intent().putExtra("typeId", 116)).setup().get();
        ListView lv = act.findViewById(R.id.lv_list);
        TestEnv.until(() -> lv.getAdapter() != null);
        act.findViewById(R.id.tv_add).performClick();
        // Adding one gives four entries, the new one at position 3.
        answer("麻辣");
        TestEnv.until(() -> lv.getAdapter().getCount() == 4);
        // Long-press choice 0 renames the entry.
        longPress(lv, 3, 0);
        answer("特辣");
        TestEnv.until(() -> "特辣".equals(lv.getAdapter().getItem(3)));
        // Choice 1 deletes it after confirmation, back to three.
        longPress(lv, 3, 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        TestEnv.until(() -> lv.getAdapter().getCount() == 3);
        // Neither the added nor the renamed name may remain on the server.
        for (State.Dict d : TestEnv.server.state.dicts) {
            assertFalse(d.type_name.equals("麻辣") || d.type_name.equals("特辣"));
        }
    }
}
