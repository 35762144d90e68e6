/*
 * Shows one dictionary list fetched from the server, either tastes, categories or units as chosen
 * by the typeId extra, and lets the user pick from it or edit it. Unit mode (typeId 79) is single
 * choice and returns the tapped CommonDict at once. The other modes use checkboxes and return a
 * map keyed by type_id when 确定 is pressed. Add, rename and delete each send a request whose
 * success triggers loadData. loadData saves the current checks into map before rebuilding the
 * list, so selections survive every reload.
 */
package com.syviren.restaurant.food;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.syviren.common.handler.DummyMessageHandler;
import com.syviren.common.handler.SimpleHandler;
import com.syviren.entity.food.CommonDict;
import com.syviren.restaurant.App;
import com.syviren.restaurant.R;
import com.syviren.restaurant.base.BaseActivity;
import com.syviren.util.DialogUtil;
import com.syviren.util.UIUtil;
import com.syviren.webservice.WSOBase;
import com.syviren.webservice.WSOResponse;
import com.syviren.webservice.service.food.WSODelTypeDictCommon;
import com.syviren.webservice.service.food.WSOGetTypeDictCommon;
import com.syviren.webservice.service.food.WSOModifyTypeDictCommon;
import com.syviren.webservice.service.food.WSOSaveTypeDictCommon;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 菜品字典：口味（116，多选，已选的在 map 里）、分类（114，餐厅 id，多选）、单位（79，单选）。
 * 多选点“确定”返回 map，单选点一项返回 dict；“新增”添加一项，长按一项可修改或删除
 */
public class FoodDictSelectActivity extends BaseActivity implements View.OnClickListener {

    private ListView lv_list;
    private List<CommonDict> list = new ArrayList<>();
    /**
     * Selected entries keyed by type_id. It starts from the map extra and may be null, and
     * loadData keeps it in step with the checkboxes.
     */
    private Map<Integer, CommonDict> map;
    private int typeId;
    /**
     * Passed as-is to the list and add requests; it is 0 when the extra is missing.
     */
    private int id;
    private boolean multi;

    @Override
    protected boolean initIsOpenKeyboardEvent() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_dict_select);
        App.addActivity(this);
        typeId = getIntent().getIntExtra("typeId", 0);
        id = getIntent().getIntExtra("id", 0);
        // Every typeId other than 79 is treated as multi-select, including 0 when the extra is
        // missing.
        multi = typeId != 79;
        map = (Map<Integer, CommonDict>) getIntent().getSerializableExtra("map");
        ((TextView) findViewById(R.id.tv_title)).setText(typeId == 116 ? "菜品口味" : typeId == 114 ? "菜品分类" : "菜品单位");
        TextView tv_submit = findViewById(R.id.tv_submit);
        tv_submit.setVisibility(multi ? View.VISIBLE : View.GONE);
        tv_submit.setOnClickListener(this);
        findViewById(R.id.img_back).setOnClickListener(this);
        findViewById(R.id.tv_add).setOnClickListener(this);
        lv_list = findViewById(R.id.lv_list);
        // In single mode no row stays checked; the click listener below returns the tapped item
        // instead.
        lv_list.setChoiceMode(multi ? ListView.CHOICE_MODE_MULTIPLE : ListView.CHOICE_MODE_NONE);
        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long l) {
                // In multi mode the ListView toggles the checkbox itself, so nothing is done here.
                if (!multi) {
                    setResult(1, new Intent().putExtra("dict", list.get(position)));
                    finish();
                }
            }
        });
        lv_list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long l) {
                edit(list.get(position));
                return true;
            }
        });
        loadData();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_submit:
                // Built from the live checkbox state rather than from map, so entries checked
                // earlier but absent from the current list are left out; LinkedHashMap keeps list
                // order.
                Map<Integer, CommonDict> select = new LinkedHashMap<>();
                for (int i = 0; i < list.size(); i++) {
                    if (lv_list.isItemChecked(i)) {
                        select.put(list.get(i).getType_id(), list.get(i));
                    }
                }
                setResult(1, new Intent().putExtra("map", (Serializable) select));
                finish();
                break;
            case R.id.tv_add:
                DialogUtil.promptIosDialog(this, "新增", "", new DialogUtil.DialogSelectListener() {
                    @Override
                    public void yes(String input) {
                        // Blank or whitespace-only input is ignored; the trimmed text is sent
                        // together with id and typeId.
                        if (!TextUtils.isEmpty(input.trim())) {
                            WSOSaveTypeDictCommon wso = new WSOSaveTypeDictCommon();
                            change(wso);
                            wso.reqData(id, typeId, "", input.trim());
                        }
                    }

                    @Override
                    public void no() {
                    }
                });
                break;
        }
    }

    /**
     * 长按一项：修改名称或删除
     */
    private void edit(final CommonDict dict) {
        // The choice list has two entries, so which 0 means rename and any other value means
        // delete.
        DialogUtil.select(this, dict.getType_name(), -1, new String[]{"修改", "删除"}, new DialogUtil.SelectItemListener() {
            @Override
            public void select(int which, String item) {
                if (which == 0) {
                    DialogUtil.promptIosDialog(FoodDictSelectActivity.this, "修改", dict.getType_name(), new DialogUtil.DialogSelectListener() {
                        @Override
                        public void yes(String input) {
                            if (!TextUtils.isEmpty(input.trim())) {
                                WSOModifyTypeDictCommon wso = new WSOModifyTypeDictCommon();
                                change(wso);
                                // Renaming addresses the entry by its own type_id, whereas adding
                                // uses the id extra.
                                wso.reqData(dict.getType_id(), typeId, "", input.trim());
                            }
                        }

                        @Override
                        public void no() {
                        }
                    });
                } else {
                    DialogUtil.customDialog(FoodDictSelectActivity.this, "确认删除这条记录吗？", "", "", new DialogUtil.DialogSelectListener() {
                        @Override
                        public void yes(String values) {
                            WSODelTypeDictCommon wso = new WSODelTypeDictCommon();
                            change(wso);
                            wso.reqData(dict.getType_id(), typeId);
                        }

                        @Override
                        public void no() {
                        }
                    });
                }
            }

            @Override
            public void no() {
            }
        });
    }

    /**
     * 增、改、删成功后重新加载
     */
    private void change(WSOBase<?> wso) {
        // The handler is attached before reqData is called, so only a successful add, rename or
        // delete reloads the list.
        wso.setHandler(new SimpleHandler(new DummyMessageHandler(this, wso) {
            @Override
            protected void doSuccess(WSOResponse<?> response) {
                loadData();
            }
        }));
    }

    private void loadData() {
        final WSOGetTypeDictCommon wsog = new WSOGetTypeDictCommon();
        wsog.setHandler(new SimpleHandler(new DummyMessageHandler(this, wsog) {
            @Override
            protected void doSuccess(WSOResponse<?> response) {
                // Without data a toast is shown, and the current list and checks are left
                // untouched.
                if (wsog.getResponse() == null || wsog.getResponse().getDataBase() == null) {
                    UIUtil.doToast(R.string.data_fail);
                    return;
                }
                // Must run before list is replaced: it copies checked rows into map and drops
                // unchecked ones. For example, if map holds type_id 3 and row 3 is unchecked, 3 is
                // removed. Ids not shown in the current list stay in map. On the first load list
                // is empty, so the map extra is used unchanged.
                for (int i = 0; i < list.size(); i++) {
                    if (lv_list.isItemChecked(i)) {
                        map = map == null ? new LinkedHashMap<Integer, CommonDict>() : map;
                        map.put(list.get(i).getType_id(), list.get(i));
                    } else if (map != null) {
                        map.remove(list.get(i).getType_id());
                    }
                }
                list = wsog.getResponse().getDataBase().getCommon_dict();
                String[] names = new String[list.size()];
                for (int i = 0; i < list.size(); i++) {
                    names[i] = list.get(i).getType_name();
                }
                // Old choices are cleared because positions in the new list need not match the old
                // ones.
                lv_list.clearChoices();
                lv_list.setAdapter(new ArrayAdapter<>(FoodDictSelectActivity.this, multi
                        ? android.R.layout.simple_list_item_multiple_choice : R.layout.item_text, names));
                // Checks are restored by type_id, so an entry keeps its check even if a reload
                // moves it to another position.
                for (int i = 0; i < list.size(); i++) {
                    lv_list.setItemChecked(i, map != null && map.containsKey(list.get(i).getType_id()));
                }
            }
        }));
        wsog.reqData(id, typeId, "");
    }
}
