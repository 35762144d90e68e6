/*
 * Shows dishes as rows with a selector and keeps the caller's selection map in step with the
 * user's taps. Any dish whose id also appears in list_no is drawn with a state label in place of
 * the selector. For every other dish, the selector image reflects whether selectMap holds its id.
 * The add and minus buttons change the quantity stored on the DishsTable itself, and the selector
 * toggles the dish in selectMap. The caller therefore sees both kinds of change through its own
 * references, while item taps are forwarded by position to an optional OnItemListener.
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
import com.syviren.entity.food.DishsTable;
import com.syviren.restaurant.R;
import com.syviren.widget.GlideRoundTransform;

import java.util.List;
import java.util.Map;

public class FoodDishAdapter extends RecyclerView.Adapter<FoodDishAdapter.MyHolder> {
    private Context context;
    private List<DishsTable> list;
    /**
     * Matched against rows by dish id alone, with a linear scan that stops at the first hit for
     * each bound row.
     */
    private List<DishsTable> list_no;
    /**
     * Keyed by dish id and holding the ticked dishes. The click handlers modify this exact map
     * object in place, whether it came from the constructor or from setSelectMap.
     */
    private Map<Integer,DishsTable> selectMap;

    public FoodDishAdapter(Context context, List<DishsTable> list,List<DishsTable> list_no,Map<Integer,DishsTable> selectMap) {
        this.context = context;
        this.list = list;
        this.list_no = list_no;
        this.selectMap = selectMap;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_food_dish, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder myHolder, final int position) {
        final DishsTable table = list.get(position);

        myHolder.tv_name.setText(table.getDish_name());
        myHolder.tv_price.setText("¥ " + table.getDish_price());
        myHolder.tv_limit.setText(table.getDish_taste_names());
        myHolder.tv_num.setText("" + table.getNum());

        // An empty or null picture path loads the bundled default image. Any other path loads with
        // the error image as a fallback, and both apply the same centre crop and rounded corners
        // of radius 5.
        if (TextUtils.isEmpty(table.getDish_pic())) {
            Glide.with(context).load(R.mipmap.defalue_image).
                    transform(new CenterCrop(), new GlideRoundTransform(5)).into(myHolder.img_url);
        } else {
            Glide.with(context).load(table.getDish_pic()).
                    transform(new CenterCrop(), new GlideRoundTransform(5)).
                    error(R.mipmap.icon_error).into(myHolder.img_url);
        }
        // dishes contained in list_no are shown with a state label instead of a select box
        boolean state = false;
        for (DishsTable no : list_no) {
            if (table.getDish_id() == no.getDish_id()){
                state = true;
                break;
            }
        }
        if (state){
            // INVISIBLE keeps the selector's space in the layout, while the counter group and
            // img_btn are removed with GONE.
            myHolder.img_select.setVisibility(View.INVISIBLE);
            myHolder.tv_state.setVisibility(View.VISIBLE);
            myHolder.ll_jisuan.setVisibility(View.GONE);
            myHolder.img_btn.setVisibility(View.GONE);
        }else {
            myHolder.img_select.setVisibility(View.VISIBLE);
            myHolder.tv_state.setVisibility(View.GONE);
            // The tick image follows current map membership, so rebinding after the map changes
            // redraws the tick state.
            if (selectMap.containsKey(table.getDish_id())){
                myHolder.img_select.setImageResource(R.mipmap.select_click);
            }else {
                myHolder.img_select.setImageResource(R.mipmap.select_normal);
            }
        }
        // The listeners capture this row's table and holder. Each bind replaces them, so a
        // recycled holder acts on the dish it currently shows.
        myHolder.img_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The quantity lives on the DishsTable, not in the view: num 2 becomes 3, and the
                // label is set directly without notifying the adapter.
                int number = table.getNum() + 1;
                table.setNum(number);
                myHolder.tv_num.setText("" + number);
            }
        });
        myHolder.img_jian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int number = table.getNum() - 1;
                myHolder.tv_num.setText("" + number);
                table.setNum(number);
                // Only a count of exactly 0 resets the row: it hides the counter group, shows
                // img_btn, unticks the selector and drops the dish from selectMap.
                if (number == 0){
                    myHolder.ll_jisuan.setVisibility(View.GONE);
                    myHolder.img_select.setImageResource(R.mipmap.select_normal);
                    myHolder.img_btn.setVisibility(View.VISIBLE);
                    selectMap.remove(table.getDish_id());
                }
            }
        });
        myHolder.img_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A dish already in the map is removed and shown unticked. Otherwise it is stored
                // under its id and shown ticked.
                if (selectMap.containsKey(table.getDish_id())){
                    myHolder.img_select.setImageResource(R.mipmap.select_normal);
                    selectMap.remove(table.getDish_id());
                }else {
                    myHolder.img_select.setImageResource(R.mipmap.select_click);
                    selectMap.put(table.getDish_id(),table);
                }
            }
        });
        myHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemListener != null){
                    onItemListener.onClicked(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * No notify method is called, so rows change only when the caller refreshes the adapter.
     */
    public void setList(List<DishsTable> list) {
        this.list = list;
    }
    public interface OnItemListener {
        void onClicked(int position);
    }
    private OnItemListener onItemListener;
    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }
    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_limit)
        TextView tv_limit;
        @BindView(R.id.img_url)
        ImageView img_url;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.img_btn)
        ImageView img_btn;
        @BindView(R.id.ll_jisuan)
        LinearLayout ll_jisuan;
        @BindView(R.id.img_jian)
        ImageView img_jian;
        @BindView(R.id.tv_num)
        TextView tv_num;
        @BindView(R.id.img_select)
        ImageView img_select;
        @BindView(R.id.tv_state)
        TextView tv_state;
        @BindView(R.id.img_add)
        ImageView img_add;


        public MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public Map<Integer, DishsTable> getSelectMap() {
        // Returns the live map that the click handlers change, not a snapshot.
        return selectMap;
    }

    public void setSelectMap(Map<Integer, DishsTable> selectMap) {
        // Rows already bound keep their old tick images until they are bound again.
        this.selectMap = selectMap;
    }
}
