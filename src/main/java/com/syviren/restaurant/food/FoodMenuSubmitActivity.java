/*
 * Reuses the parent's dish form to create a dish. initData supplies an empty DishsTable tied to
 * the restaurant id from the intent. onSubmit sends the filled form, together with the inherited
 * taste and type selections, through WSOSaveDishRecords.
 */
package com.syviren.restaurant.food;

import android.os.Bundle;

import com.syviren.common.handler.LoadingDialogHandler;
import com.syviren.common.handler.SimpleHandler;
import com.syviren.entity.food.DishsTable;
import com.syviren.entity.food.SubmitFoodDish;
import com.syviren.util.UIUtil;
import com.syviren.webservice.WSOResponse;
import com.syviren.webservice.service.food.WSOSaveDishRecords;

import java.util.List;

/**
 * 新增菜品：表单与修改菜品相同，intent 的 id 为餐厅 id，保存为新菜品，成功后返回 1
 */
public class FoodMenuSubmitActivity extends FoodMenuEditActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText("新增菜品");
    }

    @Override
    protected void initData() {
        table = new DishsTable();
        // A missing "id" extra yields restaurant id 0.
        table.setRestaurant_id(getIntent().getIntExtra("id", 0));
    }

    @Override
    protected void onSubmit(String imgurl, List<String> pics_detail, SubmitFoodDish submitDish) {
        // The first entry is forced to dish id 0, so no id from the form is sent; get(0) requires
        // a non-empty dish_info list.
        submitDish.getDish_info().get(0).setDish_id(0);
        WSOSaveDishRecords wso = new WSOSaveDishRecords();
        wso.setHandler(new SimpleHandler(new LoadingDialogHandler(this, wso) {
            @Override
            protected void doSuccess(WSOResponse<?> response) {
                // With a nonzero error code the screen stays open and no result is set.
                if (response.Error.getErrorCode() == 0) {
                    UIUtil.doToast("添加成功");
                    setResult(1);
                    finish();
                }
            }
        }));
        wso.reqData(dishTastes, dishTastesName, dishTypes, dishTypesName, imgurl, pics_detail, submitDish);
    }
}
