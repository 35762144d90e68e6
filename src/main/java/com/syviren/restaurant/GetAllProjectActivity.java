/*
 * Loads the user's projects with WSOGetProjects as soon as it is created, lists their names, and
 * on a tap stores the chosen Project in SystemEnv, opens the canteen and closes itself. The
 * adapter and click listener are attached only after the request succeeds, so until then the list
 * is empty; a null or empty result shows a toast and leaves it that way.
 */
package com.syviren.restaurant;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.syviren.common.handler.LoadingDialogHandler;
import com.syviren.common.handler.SimpleHandler;
import com.syviren.entity.login.Project;
import com.syviren.restaurant.food.FoodMainActivity;
import com.syviren.util.SystemEnv;
import com.syviren.util.UIUtil;
import com.syviren.webservice.WSOResponse;
import com.syviren.webservice.service.WSOGetProjects;

import java.util.List;

/**
 * 选择项目（食堂所在地），选中的项目保存后进入食堂
 */
public class GetAllProjectActivity extends AppCompatActivity {

    private ListView mListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_all_project);
        // Registered through App so this screen is in the ActivityUtil list alongside the others.
        App.addActivity(this);
        mListView = findViewById(R.id.mListView);
        final WSOGetProjects wsoProjects = new WSOGetProjects();
        wsoProjects.setHandler(new SimpleHandler(new LoadingDialogHandler(this, wsoProjects) {
            @Override
            protected void doSuccess(WSOResponse<?> response) {
                final List<Project> list = wsoProjects.getList();
                if (list == null || list.isEmpty()) {
                    UIUtil.doToast("暂无可选项目");
                    return;
                }
                // Names are copied in list order, so a row position indexes straight back into
                // list.
                String[] names = new String[list.size()];
                for (int i = 0; i < list.size(); i++) {
                    names[i] = list.get(i).getProjectname();
                }
                mListView.setAdapter(new ArrayAdapter<>(GetAllProjectActivity.this, R.layout.item_text, R.id.tv_name, names));
                mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Saved before FoodMainActivity starts; ActLogin and Actweb_Main route the
                        // user here whenever SystemEnv.getPrj() is null.
                        SystemEnv.setPrj(list.get(position));
                        startActivity(new Intent(GetAllProjectActivity.this, FoodMainActivity.class));
                        finish();
                    }
                });
            }
        }));
        // Sent after the handler is attached, so the reply is delivered to the doSuccess above.
        wsoProjects.reqData();
    }
}
