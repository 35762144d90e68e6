/*
 * Shows an order screen with a fixed title, a hidden back icon and a five-tab strip above the
 * container fl_order. Selecting a tab builds a new list fragment for that tab and replaces
 * whatever list the container holds. The first list is loaded explicitly, and only when there is
 * no saved state. On a restore, the child fragment manager is left to bring back its own list.
 */
package com.syviren.restaurant.fragement;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.syviren.restaurant.R;
import com.syviren.restaurant.food.fragment.OrderCancelFragment;
import com.syviren.restaurant.food.fragment.OrderFinishFragment;
import com.syviren.restaurant.food.fragment.UnFinishFragment;
import com.syviren.restaurant.food.fragment.UnPayFragment;
import com.syviren.restaurant.food.fragment.WaitPjFragment;

/**
 * 我的订单：待付款 / 未完成 / 已完成 / 已取消 / 待评价，每次选中都重新载入该列表
 */
public class MyOrderFragment extends Fragment {

    /**
     * The order of these titles must match the case numbers in showList. Position 0 maps to
     * UnPayFragment and position 4 maps to WaitPjFragment.
     */
    private static final String[] TITLES = {"待付款", "未完成", "已完成", "已取消", "待评价"};

    public static MyOrderFragment newInstance() {
        return new MyOrderFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_order, container, false);
        ((TextView) view.findViewById(R.id.tv_title)).setText("我的订单");
        view.findViewById(R.id.img_back).setVisibility(View.GONE);
        TabLayout tabLayout = view.findViewById(R.id.tab_layout);
        for (String title : TITLES) {
            tabLayout.addTab(tabLayout.newTab().setText(title));
        }
        // The listener is attached after the tabs are added. Adding the first tab auto-selects it,
        // and that selection therefore does not call showList.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showList(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // On a restore, the child fragment manager recreates the previous list in fl_order.
        // Loading tab 0 here would replace it.
        if (savedInstanceState == null) {
            showList(0);
        }
        return view;
    }

    /**
     * Each call creates a fresh instance, so no list state survives switching tabs. commit()
     * applies the replacement asynchronously.
     */
    private void showList(int position) {
        Fragment list;
        switch (position) {
            case 0:
                list = UnPayFragment.newInstance();
                break;
            case 1:
                list = UnFinishFragment.newInstance();
                break;
            case 2:
                list = OrderFinishFragment.newInstance();
                break;
            case 3:
                list = OrderCancelFragment.newInstance();
                break;
            // Covers position 4 and any other value, so an unexpected position still shows a list.
            default:
                list = WaitPjFragment.newInstance();
                break;
        }
        getChildFragmentManager().beginTransaction().replace(R.id.fl_order, list).commit();
    }
}
