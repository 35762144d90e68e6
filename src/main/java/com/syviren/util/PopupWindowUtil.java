/*
 * Shows shopping-cart and photo-source popups as full-size PopupWindows over a translucent black
 * backdrop. Each method inflates a layout, wires click handlers that report through one of the
 * nested listener interfaces, and then shows the window. In the two menu carts, the + and −
 * buttons keep four things in step: each MenuDetail's num, the row's count text, and the total
 * count and total price texts. The dismiss listener then hands the caller's list back. Totals are
 * parsed back out of the TextViews on every click, so the text formats written when building and
 * when changing must match.
 */
package com.syviren.util;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.syviren.entity.MenuDetail;
import com.syviren.restaurant.R;
import com.syviren.widget.CustomPopWindow;
import com.syviren.widget.GlideRoundTransform;

import java.util.Iterator;
import java.util.List;

/**
 * popupwindow的工具类
 *
 */
public class PopupWindowUtil {
    /**
     * 购物车提示
     * 
     * @param context
     *            上下文对象
     * @param viewList
     *            添加到LinearLayout布局中的ViewList
     * @param parent
     *            PopupWindow显示在某个控件的下边
     * @param listener
     *            PopupWindow消失和确定的监听
     */
    public static void shoppingPopupWindow(Context context, List<LinearLayout> viewList, View parent, PopupWindowSelectDismissListener listener) {
        // 加载popupwindow相关的控件
        LayoutInflater mLayoutInflater = LayoutInflater.from(context);
        View popupwindowView = mLayoutInflater.inflate(R.layout.popupwindow_shopping, null);

        // MATCH_PARENT in both directions makes the popup fill the space it is shown in, so the
        // root view's click listener below works as a tap-on-backdrop close.
        final PopupWindow popupWindow = new PopupWindow(popupwindowView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        popupwindowView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });

        // 设置背景色
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x5d000000));
        // 设置支持点击外部位置消失
        popupWindow.setOutsideTouchable(true);
        // 设置Focusable ,获取焦点
        popupWindow.setFocusable(true);

        //消失监听
        popupWindow.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Every close reports dimiss(0), whether it comes from a backdrop tap, an outside
                // touch or the clear button; listener is used here without a null check, so it
                // must be non-null.
                listener.dimiss(0);
            }
        });

        // 购物车列表容器
        LinearLayout linearlayout_type = popupwindowView.findViewById(R.id.mLinearLayout);

        // The given views are added as they are; ViewGroup.addView throws IllegalStateException
        // for a view that already has a parent, so callers must pass views that are not attached
        // elsewhere.
        linearlayout_type.removeAllViews();
        for (View view : viewList) {
            linearlayout_type.addView(view);
        }

        TextView tv_clear = popupwindowView.findViewById(R.id.tv_clear);
        tv_clear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // yes(0) runs before dismiss, so the caller hears the clear before the dimiss(0)
                // sent by the dismiss listener.
                listener.yes(0);
                if (popupWindow.isShowing()) {
                    UIUtil.doToast("清空购物车");
                    popupWindow.dismiss(); // 关闭
                }
            }
        });
        // showAsDropDown，会被安排在其他view的下方。
        popupWindow.showAsDropDown(parent);
    }
    /**
     * 购物车提示(菜单)
     *
     * @param context
     *            上下文对象
     * @param list
     *            购物车中的菜品列表
     * @param parent
     *            PopupWindow依附的控件，显示在窗口底部
     * @param listener
     *            PopupWindow消失和提交的监听
     */
    public static void shoppingPopupWindow(Context context, final List<MenuDetail> list, View parent, PopupWindowDingcanShoppingListener listener) {
        // 加载popupwindow相关的控件
        LayoutInflater mLayoutInflater = LayoutInflater.from(context);
        // Builds one row for each MenuDetail with num above 0, and the rows edit the caller's
        // MenuDetail objects in place. Unlike the first overload, this popup is not focusable and
        // closes only through the backdrop, clear, submit or the last row reaching zero.
        View popupwindowView = mLayoutInflater.inflate(R.layout.popupwindow_shopping, null);

        final PopupWindow popupWindow = new PopupWindow(popupwindowView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        popupwindowView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });

        //清空
        TextView tv_clear = popupwindowView.findViewById(R.id.tv_clear);
        tv_clear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing sets every item's num to 0 but keeps the items in the list; the dismiss
                // that follows passes that same list to listener.yes.
                for (MenuDetail detail : list) {
                    detail.setNum(0);
                }

                if (popupWindow.isShowing()) {
                    popupWindow.dismiss(); // 关闭
                }
            }
        });

        //合计数量价格
        final TextView tv_total = popupwindowView.findViewById(R.id.tv_total);
        final TextView tv_total_price = popupwindowView.findViewById(R.id.tv_total_price);

        //提交
        TextView tv_submit = popupwindowView.findViewById(R.id.tv_submit);
        tv_submit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // doSubmit carries no data, and the caller reads the list it passed in. The
                // dismiss below then also sends yes(list), so a submit is always followed by yes.
                if (listener != null) {
                    listener.doSubmit();
                }
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss(); // 关闭
                }
            }
        });

        // 购物车列表容器
        LinearLayout linearlayout_type = popupwindowView.findViewById(R.id.mLinearLayout);

        linearlayout_type.removeAllViews();
        // Items with num 0 are summed too but add nothing. For example, 2 × 12.5 and 1 × 8 give a
        // count of 3 and a price of 33.0, shown as "￥33.0".
        int total_count = 0;
        double total_price = 0;

        if (list != null && list.size() > 0) {

            for (MenuDetail detail : list) {
                int num = detail.getNum();
                double price = detail.getDish_price();

                total_count = total_count + num;
                total_price = NumberUtil.add(total_price, NumberUtil.multiply(price, num));

                if (num > 0) {
                    // Copied into finals so the row's click handlers keep them; the purchase quota
                    // still open is takeout_limit minus has_buy.
                    final int menu_id = detail.getMenu_id();
                    final String name = detail.getDish_name();
                    final String time = detail.getMenu_total_datetitle();
                    final String priceStr = detail.getDish_priceshow();
                    final int takeout_remain = detail.getTakeout_remain();
                    final int has_buy = detail.getHas_buy();
                    final int takeout_limit = detail.getTakeout_limit();

                    View view = mLayoutInflater.inflate(R.layout.include_dingcan_shopping, null);
                    linearlayout_type.addView(view);

                    final TextView tv_name = view.findViewById(R.id.tv_name);

                    final TextView tv_price = view.findViewById(R.id.tv_price);
                    final TextView tv_num = view.findViewById(R.id.tv_num);
                    ImageView img_add = view.findViewById(R.id.img_jia);
                    img_add.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Checks run in this order: sold out, then purchase limit, then stock.
                            // With limit 5, has_buy 3 and remain 10, the tap at quantity 2 gives
                            // "已达到限购". With limit 10, has_buy 0 and remain 2, the tap at quantity
                            // 2 gives "余量不足".
                            if (takeout_remain <= 0) {
                                UIUtil.doToast( "已售罄");
                            } else {
                                // The quantity is read from the row's text rather than
                                // detail.getNum(); both are updated on every change so they stay
                                // equal.
                                int num = Integer.valueOf(tv_num.getText().toString());
                                if (num >= takeout_limit - has_buy) {
                                    UIUtil.doToast( "已达到限购");
                                } else if (num >= takeout_remain) {
                                    UIUtil.doToast( "余量不足");
                                } else {
                                    num = num + 1;
                                    tv_num.setText(num + "");

                                    int count = Integer.valueOf(tv_total.getText().toString());
                                    count = count + 1;
                                    tv_total.setText(count + "");

                                    double price = detail.getDish_price();
                                    // The "￥" prefix is stripped before parsing, so the text must
                                    // stay as "￥" followed by a Double string, as written at build
                                    // time and below.
                                    double totalPrice = Double.valueOf(tv_total_price.getText().toString().replaceAll("￥", ""));
                                    totalPrice = NumberUtil.add(totalPrice, price);
                                    tv_total_price.setText("￥" + totalPrice);

                                    detail.setNum(num);
                                }
                            }
                        }
                    });

                    final ImageView img_jian = view.findViewById(R.id.img_jian);
                    img_jian.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            img_jian.getId();

                            int num = Integer.valueOf(tv_num.getText().toString());
                            if (num > 0) {
                                num = num - 1;
                                tv_num.setText(num + "");

                                int count = Integer.valueOf(tv_total.getText().toString());
                                count = count - 1;
                                tv_total.setText(count + "");

                                double price = detail.getDish_price();
                                double totalPrice = Double.valueOf(tv_total_price.getText().toString().replaceAll("￥", ""));
                                totalPrice = NumberUtil.subtract(totalPrice, price);
                                tv_total_price.setText("￥" + totalPrice);

                                detail.setNum(num);

                                // A row that reaches 0 leaves the layout, but its MenuDetail stays
                                // in the list with num 0.
                                if (num == 0) {
                                    linearlayout_type.removeView(view);
                                }

                                // Removing the last row runs the clear handler, which zeroes every
                                // num and dismisses the popup; the dismiss then calls
                                // listener.yes.
                                if (linearlayout_type.getChildCount() == 0) {
                                    tv_clear.performClick();

                                }
                            }
                        }
                    });

                    // The row's views get the menu id only after the findViewById lookups above,
                    // so those lookups are unaffected.
                    view.setId(menu_id);
                    tv_name.setId(menu_id);
                    // Shows the dish name above the menu's date title.
                    tv_name.setText(name + "\n" + time);
                    tv_price.setId(menu_id);
                    tv_price.setText(priceStr);
                    tv_num.setId(menu_id);
                    tv_num.setText(num + "");
                    img_add.setId(menu_id);
                    img_jian.setId(menu_id);
                }
            }
            tv_total.setText(total_count + "");
            tv_total_price.setText("￥" + total_price);
        }

        // 设置背景色
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x5d000000));
        // 设置点击外部位置不消失
        popupWindow.setOutsideTouchable(false);
        // 设置Focusable ,不获取焦点
        popupWindow.setFocusable(false);

        //消失监听
        popupWindow.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (listener != null) {
                    // The list passed back is the caller's list with the nums changed by the + and
                    // − buttons, and items at 0 are still in it.
                    listener.yes(list);
                }
            }
        });

        // Anchored to the bottom centre of the parent's window with no offset.
        popupWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 购物车提示(菜单)
     *
     * @param context
     *            上下文对象
     * @param list
     *            购物车中的菜品列表
     * @param parent
     *            PopupWindow依附的控件，显示在窗口底部
     * @param listener
     *            PopupWindow消失和提交的监听
     */
    public static void shoppingPopupWindow3(Context context, final List<MenuDetail> list, View parent, PopupWindowDingcanShoppingListener2 listener) {
        // 加载popupwindow相关的控件
        LayoutInflater mLayoutInflater = LayoutInflater.from(context);
        // Same cart flow as shoppingPopupWindow, with four differences: rows show a picture and
        // taste; clear empties the list; the limit counts all entries of the same dish; dismiss
        // drops items whose num is 0 before calling yes.
        View popupwindowView = mLayoutInflater.inflate(R.layout.popupwindow_shopping3, null);

        final PopupWindow popupWindow = new PopupWindow(popupwindowView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        popupwindowView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });

        //清空
        TextView tv_clear = popupwindowView.findViewById(R.id.tv_clear);
        tv_clear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empties the caller's list outright, so the dismiss that follows passes an empty
                // list to yes.
                list.clear();
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss(); // 关闭
                }
            }
        });

        //合计数量价格
        final TextView tv_total = popupwindowView.findViewById(R.id.tv_total);
        final TextView tv_total_price = popupwindowView.findViewById(R.id.tv_total_price);

        //提交
        TextView tv_submit = popupwindowView.findViewById(R.id.tv_submit);
        tv_submit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The list given to doSubmit can still hold items at 0; those are removed only
                    // in the dismiss listener, which runs after this.
                    listener.doSubmit(list);
                }
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss(); // 关闭
                }
            }
        });

        // 购物车列表容器
        LinearLayout linearlayout_type = popupwindowView.findViewById(R.id.mLinearLayout);

        linearlayout_type.removeAllViews();
        int total_count = 0;
        double total_price = 0;

        if (list != null && list.size() > 0) {

            for (MenuDetail detail : list) {
                int num = detail.getNum();
                double price = detail.getDish_price();

                total_count = total_count + num;
                // NumberUtil is used for money here, as in shoppingPopupWindow.
                total_price = NumberUtil.add(total_price , NumberUtil.multiply(price,num));

                if (num > 0) {
                    final int menu_id = detail.getMenu_id();
                    final String name = detail.getDish_name();
                    final String taste = detail.getTasteName();
                    // The raw double becomes the price text, so 12.5 shows as "¥ 12.5".
                    final String priceStr = ""+detail.getDish_price();
                    final int takeout_remain = detail.getTakeout_remain();
                    // The already-bought count comes from getOrder_quality here.
                    final int has_buy = detail.getOrder_quality();
                    final int takeout_limit = detail.getTakeout_limit();

                    View view = mLayoutInflater.inflate(R.layout.include_dingcan_shopping3, null);
                    linearlayout_type.addView(view);

                    final TextView tv_name = view.findViewById(R.id.tv_name);
                    final ImageView img_pic = view.findViewById(R.id.img_pic);

                    final TextView tv_price = view.findViewById(R.id.tv_price);
                    final TextView tv_num = view.findViewById(R.id.tv_num);
                    ImageView img_add = view.findViewById(R.id.img_jia);
                    final TextView tv_taste = view.findViewById(R.id.tv_taste);

                    img_add.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (takeout_remain <= 0) {
                                UIUtil.doToast( "已售罄");
                            } else {
                                int num = Integer.valueOf(tv_num.getText().toString());

                                // 同一菜品不同口味的数量合计
                                int tempNum = 0;
                                // This row's own num is included. For example, with spicy at 2 and
                                // mild at 1 of a dish with limit 3 and has_buy 0, tempNum is 3, so
                                // + on either row is refused.
                                for (MenuDetail mdt:list) {
                                    if (mdt.getDish_id()== detail.getDish_id()){
                                        tempNum = tempNum +mdt.getNum();
                                    }
                                }

                                if (tempNum >= takeout_limit - has_buy) {
                                    UIUtil.doToast( "已达到限购");
                                } else if (tempNum >= takeout_remain) {
                                    UIUtil.doToast( "余量不足");
                                } else {
                                    num = num + 1;
                                    tv_num.setText(num + "");

                                    int count = Integer.valueOf(tv_total.getText().toString());
                                    count = count + 1;
                                    tv_total.setText(count + "");

                                    double price = detail.getDish_price();
                                    double totalPrice = Double.valueOf(tv_total_price.getText().toString().replaceAll("￥", ""));
                                    totalPrice = NumberUtil.add(totalPrice,price);
                                    tv_total_price.setText("￥" + totalPrice);

                                    detail.setNum(num);
                                }
                            }
                        }
                    });

                    final ImageView img_jian = view.findViewById(R.id.img_jian);
                    img_jian.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            img_jian.getId();

                            int num = Integer.valueOf(tv_num.getText().toString());
                            if (num > 0) {
                                num = num - 1;
                                tv_num.setText(num + "");

                                int count = Integer.valueOf(tv_total.getText().toString());
                                count = count - 1;
                                tv_total.setText(count + "");

                                double price = detail.getDish_price();
                                double totalPrice = Double.valueOf(tv_total_price.getText().toString().replaceAll("￥", ""));
                                totalPrice = NumberUtil.subtract(totalPrice, price);
                                tv_total_price.setText("￥" + totalPrice);

                                detail.setNum(num);

                                if (num == 0) {
                                    // As in the other cart, the MenuDetail with num 0 stays in the
                                    // list until the dismiss listener removes it.
                                    linearlayout_type.removeView(view);
                                }

                                if (linearlayout_type.getChildCount() == 0) {
                                    // Clearing here empties the whole list and closes the popup
                                    // once no rows remain.
                                    tv_clear.performClick();

                                }
                            }
                        }
                    });

                    view.setId(menu_id);
                    tv_name.setId(menu_id);
                    tv_name.setText(name);
                    // A null or empty taste shows as a blank line.
                    if (TextUtils.isEmpty(taste)){
                        tv_taste.setText("");
                    }else{
                        tv_taste.setText(taste);
                    }

                    tv_price.setId(menu_id);
                    tv_price.setText("\u00a5 "+priceStr);
                    tv_num.setId(menu_id);
                    tv_num.setText(num + "");
                    img_add.setId(menu_id);
                    img_jian.setId(menu_id);
                    img_pic.setId(menu_id);

                    if (TextUtils.isEmpty(detail.getDish_pic())){
                        // With no picture URL a default drawable is shown; either way the image is
                        // centre-cropped and then rounded by GlideRoundTransform(5), and failed
                        // URL loads show the error icon.
                        Glide.with(context)
                                .load(R.mipmap.defalue_image)
                                .transform(new CenterCrop(),new GlideRoundTransform(5))
                                .into(img_pic);
                    }else {
                        Glide.with(context)
                                .load(detail.getDish_pic())
                                .transform(new CenterCrop(),new GlideRoundTransform(5))
                                .error(R.mipmap.icon_error)
                                .into(img_pic);
                    }

                }
            }
            tv_total.setText(total_count + "");
            tv_total_price.setText("￥" + total_price);
        }

        // 设置背景色
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x5d000000));
        // 设置点击外部位置不消失
        popupWindow.setOutsideTouchable(false);
        // 设置Focusable ,不获取焦点
        popupWindow.setFocusable(false);

        //消失监听，移除数量为0的菜品
        popupWindow.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (listener != null) {
                    // Removal goes through the Iterator because removing inside a for-each over
                    // the list would throw ConcurrentModificationException. Zero items are dropped
                    // only when a listener is set.
                    Iterator<MenuDetail> it = list.iterator();
                    while(it.hasNext()){
                        MenuDetail mdt = it.next();
                        if(mdt.getNum() ==0 ){
                            it.remove();
                        }
                    }
                    listener.yes(list);
                }
            }
        });

        // Shown at the bottom centre of the parent's window, covering it.
        popupWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
    /**
     * 选择图片提示
     * 
     * @param context
     *            上下文对象
     * @param layoutId
     *            加载的布局Id
     * @param btn_view
     *            PopupWindow依附的控件，显示在窗口底部
     */
    public static void customPhotoPopupWindow(Context context, int layoutId, View btn_view, PopupWindowSelectListener listener) {
        // 加载popupwindow相关的控件
        LayoutInflater mLayoutInflater = LayoutInflater.from(context);
        // The layout must contain tv_picture, tv_photo and tv_cancel, because each is looked up
        // and given a click listener. The root view has no close-on-tap listener, so only these
        // buttons close the popup.
        View popupwindowView = mLayoutInflater.inflate(layoutId, null);

        final CustomPopWindow popupWindow = new CustomPopWindow(popupwindowView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        // 设置背景色
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x5d000000));
        // 设置点击外部位置不消失
        popupWindow.setOutsideTouchable(false);
        // 设置Focusable ,不获取焦点
        popupWindow.setFocusable(false);

        //消失监听
        popupWindow.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });

        TextView tv_picture = popupwindowView.findViewById(R.id.tv_picture);
        tv_picture.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // tv_picture reports index 1 and tv_photo reports index 2, and each calls the
                    // listener before closing; cancel closes without calling it.
                    listener.yes(1);
                }
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss(); // 关闭
                }
            }
        });

        TextView tv_photo = popupwindowView.findViewById(R.id.tv_photo);
        tv_photo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.yes(2);
                }
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss(); // 关闭
                }
            }
        });

        TextView tv_cancel = popupwindowView.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss(); // 关闭
                }
            }
        });

         popupWindow.showAtLocation(btn_view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }


    /**
     * Receives 1 or 2 from customPhotoPopupWindow, depending on which option was tapped.
     */
    public interface PopupWindowSelectListener {
        public void yes(int index);
    }

    /**
     * dimiss(0) is called on every close of the first cart overload, and yes(0) on its clear
     * button before that close.
     */
    public interface PopupWindowSelectDismissListener {
        public void dimiss(int index);
        public void yes(int index);
    }

    /**
     * yes gets the list whenever the cart closes; doSubmit runs on submit, before that close.
     */
    public interface PopupWindowDingcanShoppingListener {
        void yes(List<MenuDetail> list);

        void doSubmit();
    }
    /**
     * Same as PopupWindowDingcanShoppingListener, except doSubmit receives the list, which may
     * still hold items at 0.
     */
    public interface PopupWindowDingcanShoppingListener2 {
        void yes(List<MenuDetail> list);

        void doSubmit(List<MenuDetail> list);
    }


}
