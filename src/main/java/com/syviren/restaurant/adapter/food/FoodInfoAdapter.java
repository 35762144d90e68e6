/*
 * Shows menu items as rows with a sold count, a price and a quantity control whose state comes
 * from a map keyed by detail id. Each bind recomputes the row's count from that map, writes it
 * back onto the MenuDetail, and picks one of three controls: tv_gl, the counter group, or the add
 * button. Taps are checked against reservation time, remaining stock and the purchase limit, then
 * handed to the OnItemListener. The adapter itself never changes selectMap, so displayed counts
 * move only when the map's contents change and the row is bound again.
 */
package com.syviren.restaurant.adapter.food;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.syviren.entity.MenuDetail;
import com.syviren.restaurant.R;
import com.syviren.util.UIUtil;
import com.syviren.widget.GlideRoundTransform;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FoodInfoAdapter extends RecyclerView.Adapter<FoodInfoAdapter.MyHolder> {
    private Context context;
    private List<MenuDetail> list;
    /**
     * Each detail id maps to a list of entries. The list is summed for items that have a taste
     * list, and only its first entry counts for items without one. The map starts empty, so every
     * row shows 0 until setSelectMap supplies data.
     */
    private Map<Integer, List<MenuDetail>> selectMap;

    public FoodInfoAdapter(Context context, List<MenuDetail> list) {
        this.context = context;
        this.list = list;
        selectMap = new HashMap<>();
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_food_info, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder myHolder, final int position) {
        final MenuDetail table = list.get(position);

        myHolder.ll_btn.setVisibility(View.VISIBLE);
        myHolder.tv_name.setText(table.getDish_name());
        // The sold figure is total minus remaining, followed by the price unit. For example, total
        // 20 and remaining 15 with unit U shows the prefix, then 5U.
        myHolder.tv_memo.setText("已售" + (table.getTakeout_total() - table.getTakeout_remain()) + table.getDish_priceunit());

        // selected count: summed over all tastes, or taken from the single entry
        int num = 0;
        // For an item with tastes, entries with counts 2 and 1 give 3. For an item without tastes,
        // only the first entry's count is used. An id absent from the map leaves the count at 0.
        if (selectMap.containsKey(table.getDetail_id())) {
            List<MenuDetail> tableList = selectMap.get(table.getDetail_id());
            if (table.getTaste_list() != null && table.getTaste_list().size() > 0) {
                for (MenuDetail item : tableList) {
                    num += item.getNum();
                }
            } else {
                num += tableList.get(0).getNum();
            }
        }

        // Stored back because the click handlers below compare table.getNum() against stock and
        // limit.
        table.setNum(num);
        myHolder.tv_num.setText("" + num);

        // An item with tastes and nothing chosen shows only tv_gl. Any positive count shows the
        // counter group, and everything else shows the plain add button.
        if (table.getTaste_list() != null && table.getTaste_list().size() > 0 && num == 0) {
            myHolder.tv_gl.setVisibility(View.VISIBLE);
            myHolder.ll_jisuan.setVisibility(View.GONE);
            myHolder.ll_btn.setVisibility(View.GONE);
        } else if (num > 0) {
            myHolder.tv_gl.setVisibility(View.GONE);
            myHolder.ll_jisuan.setVisibility(View.VISIBLE);
            myHolder.ll_btn.setVisibility(View.GONE);
        } else {
            myHolder.tv_gl.setVisibility(View.GONE);
            myHolder.ll_jisuan.setVisibility(View.GONE);
            myHolder.ll_btn.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(table.getDish_pic())) {
            Glide.with(context).load(R.mipmap.defalue_image).
                    transform(new CenterCrop(), new GlideRoundTransform(5)).into(myHolder.img_url);
        } else {
            Glide.with(context).load(table.getDish_pic()).
                    transform(new CenterCrop(), new GlideRoundTransform(5)).
                    error(R.mipmap.icon_error).into(myHolder.img_url);
        }

        myHolder.tv_new.setText("¥ " + table.getDish_price());
        myHolder.tv_old.setText("¥ " + table.getDish_price());

        myHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemListener != null) {
                    onItemListener.onClicked(position);
                }
            }
        });

        myHolder.ll_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A negative getSmins blocks first. After that, the count must stay below the
                // remaining stock and below the limit minus getOrder_quality: limit 5 with
                // order_quality 3 lets counts 0 and 1 through. Each failed check shows a toast and
                // stops.
                if (table.getSmins() < 0) {
                    UIUtil.doToast("还未到预定时间");
                    return;
                }
                if (table.getNum() >= table.getTakeout_remain()) {
                    UIUtil.doToast("余量不足");
                    return;
                }
                if (table.getNum() >= (table.getTakeout_limit() - table.getOrder_quality())) {
                    UIUtil.doToast("已达到限购");
                    return;
                }
                // The row switches to the counter group showing 0 before the listener reacts. Type
                // 0 is the same code that img_add sends for items without tastes.
                myHolder.ll_jisuan.setVisibility(View.VISIBLE);
                myHolder.ll_btn.setVisibility(View.GONE);
                myHolder.tv_num.setText("0");
                onItemListener.onChangeNum(position, 0);
            }
        });
        // Runs the same three checks, but on success asks the listener to pick a taste instead of
        // changing a count.
        myHolder.tv_gl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (table.getSmins() < 0) {
                    UIUtil.doToast("还未到预定时间");
                    return;
                }
                if (table.getNum() >= table.getTakeout_remain()) {
                    UIUtil.doToast("余量不足");
                    return;
                }
                if (table.getNum() >= (table.getTakeout_limit() - table.getOrder_quality())) {
                    UIUtil.doToast("已达到限购");
                    return;
                }
                if (onItemListener != null) {
                    onItemListener.selectGuiGe(position);
                }
            }
        });
        myHolder.img_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (table.getSmins() < 0) {
                    UIUtil.doToast("还未到预定时间");
                    return;
                }
                if (table.getNum() >= table.getTakeout_remain()) {
                    UIUtil.doToast("余量不足");
                    return;
                }
                if (table.getNum() >= (table.getTakeout_limit() - table.getOrder_quality())) {
                    UIUtil.doToast("已达到限购");
                    return;
                }
                // Items with tastes go to selectGuiGe first, and items without go straight to
                // onChangeNum with type 0.
                if (onItemListener != null) {
                    if (table.getTaste_list() != null && table.getTaste_list().size() > 0) {
                        onItemListener.selectGuiGe(position);
                    } else {
                        onItemListener.onChangeNum(position, 0);
                    }
                }
            }
        });
        myHolder.img_jian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemListener != null) {
                    if (table.getTaste_list() != null && table.getTaste_list().size() > 0) {
                        onItemListener.onChangeNum(position, 2);
                    } else {
                        onItemListener.onChangeNum(position, 1);
                    }
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * No notify method is called, so rows change only after the caller refreshes the adapter.
     */
    public void setList(List<MenuDetail> list) {
        this.list = list;
    }

    /**
     * Counts and control states change only for rows bound after this call.
     */
    public void setSelectMap(Map<Integer, List<MenuDetail>> selectMap) {
        this.selectMap = selectMap;
    }

    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_memo)
        TextView tv_memo;
        @BindView(R.id.img_url)
        ImageView img_url;
        @BindView(R.id.tv_new)
        TextView tv_new;
        @BindView(R.id.tv_old)
        TextView tv_old;
        @BindView(R.id.ll_btn)
        LinearLayout ll_btn;
        @BindView(R.id.ll_jisuan)
        LinearLayout ll_jisuan;
        @BindView(R.id.img_add)
        ImageView img_add;
        @BindView(R.id.img_jian)
        ImageView img_jian;
        @BindView(R.id.tv_num)
        TextView tv_num;
        @BindView(R.id.tv_gl)
        TextView tv_gl;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemListener {
        void onClicked(int position);

        void onChangeNum(int position, int type);

        void selectGuiGe(int position);
    }

    private OnItemListener onItemListener;

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }
}
