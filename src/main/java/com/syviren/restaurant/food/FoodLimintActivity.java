/*
 * Lets the user edit a dish's supply total and per-person limit, then returns the changed dish to
 * the caller. The dish arrives serialized under "dish" and its current values prefill two fields.
 * On submit, both fields are parsed back into the dish, which is sent back with result code 1.
 */
package com.syviren.restaurant.food;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.syviren.entity.food.DishsTable;
import com.syviren.restaurant.App;
import com.syviren.restaurant.R;
import com.syviren.restaurant.base.BaseActivity;
import com.syviren.util.UIUtil;

/**
 * 菜品限量：dish 的供应数量与每人限购，确定后带 dish 返回 1
 */
public class FoodLimintActivity extends BaseActivity implements View.OnClickListener {

    private EditText et_total;
    private EditText et_limit;
    private DishsTable dish;

    @Override
    protected boolean initIsOpenKeyboardEvent() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_limint);
        App.addActivity(this);
        // The "dish" extra must be present, because every later step dereferences it.
        dish = (DishsTable) getIntent().getSerializableExtra("dish");
        ((TextView) findViewById(R.id.tv_title)).setText("菜品限量");
        ((TextView) findViewById(R.id.tv_name)).setText(dish.getDish_name());
        et_total = findViewById(R.id.et_total);
        et_limit = findViewById(R.id.et_limit);
        et_total.setText(dish.getDish_total());
        // dish_limit is numeric while dish_total is a string, which is why only this value needs
        // the + "" conversion.
        et_limit.setText(dish.getDish_limit() + "");
        findViewById(R.id.img_back).setOnClickListener(this);
        findViewById(R.id.tv_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.img_back) {
            finish();
            return;
        }
        String total = et_total.getText().toString().trim();
        String limit = et_limit.getText().toString().trim();
        // Both fields are required; the toast shows the hint of the first empty one, with total
        // checked before limit.
        if (TextUtils.isEmpty(total) || TextUtils.isEmpty(limit)) {
            UIUtil.doToast(TextUtils.isEmpty(total) ? et_total.getHint().toString() : et_limit.getHint().toString());
            return;
        }
        // Parsing normalizes the text, so "007" is stored as "7"; text that is not a whole int
        // makes Integer.parseInt throw NumberFormatException.
        dish.setDish_total(Integer.parseInt(total) + "");
        dish.setDish_limit(Integer.parseInt(limit));
        // The caller reads the updated dish from the "dish" extra of the result intent.
        setResult(1, new Intent().putExtra("dish", dish));
        finish();
    }
}
