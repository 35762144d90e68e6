/*
 * Lets the user pick one of the next seven days, starting today, and returns it as the date extra
 * with result code 1. The list is drawn at once with no marks. It is redrawn when the menu-date
 * request for the restaurant id succeeds, adding 已发布 to each listed day found in the response.
 * Dates are kept as yyyy-MM-dd strings, so the published check is a plain string match.
 */
package com.syviren.restaurant.food;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.syviren.common.handler.DummyMessageHandler;
import com.syviren.common.handler.SimpleHandler;
import com.syviren.entity.DateTime;
import com.syviren.restaurant.App;
import com.syviren.restaurant.R;
import com.syviren.restaurant.base.BaseActivity;
import com.syviren.webservice.WSOResponse;
import com.syviren.webservice.service.food.WSOGetMemuDate;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * 发布日期：从今天起 7 天，餐厅 id 已有菜单的日期标“已发布”；点一天返回 date（yyyy-MM-dd）
 */
public class FoodDateActivity extends BaseActivity {

    private static final int DAYS = 7;
    private ListView lv_list;
    /**
     * Row positions index into this list, so the ListView labels and the returned date stay
     * aligned.
     */
    private List<String> dates = new ArrayList<>();

    @Override
    protected boolean initIsOpenKeyboardEvent() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_date);
        App.addActivity(this);
        ((TextView) findViewById(R.id.tv_title)).setText("选择日期");
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        // Calendar.add rolls over month and year ends, so seven consecutive days are produced from
        // any start day.
        Calendar day = Calendar.getInstance();
        for (int i = 0; i < DAYS; i++) {
            dates.add(format.format(day.getTime()));
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        lv_list = findViewById(R.id.lv_list);
        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The plain date string is returned, not the label, so the 已发布 suffix never
                // reaches the caller.
                setResult(1, new Intent().putExtra("date", dates.get(position)));
                finish();
            }
        });
        // Shows the seven days before the request returns; if no success response arrives, they
        // stay unmarked.
        show(new HashSet<String>());
        final WSOGetMemuDate wsoDate = new WSOGetMemuDate();
        wsoDate.setHandler(new SimpleHandler(new DummyMessageHandler(this, wsoDate) {
            @Override
            protected void doSuccess(WSOResponse<?> response) {
                // Every link in the response chain is checked for null; if any link is missing,
                // the list keeps its current labels.
                if (wsoDate.getResponse() != null && wsoDate.getResponse().getDataBase() != null
                        && wsoDate.getResponse().getDataBase().getMenu_date() != null) {
                    Set<String> published = new HashSet<>();
                    for (DateTime date : wsoDate.getResponse().getDataBase().getMenu_date()) {
                        published.add(date.getDate());
                    }
                    show(published);
                }
            }
        }));
        // The request sends the id extra, or 0 when it is absent, and today's date, which is the
        // first entry in dates.
        wsoDate.reqData(getIntent().getIntExtra("id", 0), dates.get(0));
    }

    private void show(Set<String> published) {
        String[] labels = new String[dates.size()];
        for (int i = 0; i < dates.size(); i++) {
            labels[i] = dates.get(i) + (published.contains(dates.get(i)) ? "  已发布" : "");
        }
        lv_list.setAdapter(new ArrayAdapter<>(this, R.layout.item_text, labels));
    }
}
