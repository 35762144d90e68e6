/*
 * Wraps a list of menu detail entries in one IEntity through the nested MenuDetailBean. The list
 * is passed through by reference with no copy or check. Every entry field, the dish id included,
 * is a String.
 */
package com.syviren.entity.food;

import com.syviren.entity.IEntity;

import java.util.List;

public class SubmitMenuDetail implements IEntity {

    /**
     * Stays null until set; the setter keeps the caller's list, so later edits to that list show
     * here.
     */
    private List<MenuDetailBean> menu_detail;

    public List<MenuDetailBean> getMenu_detail() {
        return menu_detail;
    }

    public void setMenu_detail(List<MenuDetailBean> menu_detail) {
        this.menu_detail = menu_detail;
    }

    /**
     * Static nested element type; unrelated to the com.syviren.entity.MenuDetail class despite the
     * similar name.
     */
    public static class MenuDetailBean {

        private String menu_type;
        /**
         * A String here, while SubmitFoodDish.DishInfoBean stores dish_id as an int, so copying
         * between the two needs Integer.parseInt or String.valueOf.
         */
        private String dish_id;
        private String dish_price;
        private String dish_priceunit;
        /**
         * takeout_total and takeout_limit are unparsed text, so any numeric use, such as checking
         * a total against its limit, must parse them first and handle null.
         */
        private String takeout_total;
        private String takeout_limit;

        public String getMenu_type() {
            return menu_type;
        }

        public void setMenu_type(String menu_type) {
            this.menu_type = menu_type;
        }

        public String getDish_id() {
            return dish_id;
        }

        public void setDish_id(String dish_id) {
            this.dish_id = dish_id;
        }

        public String getDish_price() {
            return dish_price;
        }

        public void setDish_price(String dish_price) {
            this.dish_price = dish_price;
        }

        public String getDish_priceunit() {
            return dish_priceunit;
        }

        public void setDish_priceunit(String dish_priceunit) {
            this.dish_priceunit = dish_priceunit;
        }

        public String getTakeout_total() {
            return takeout_total;
        }

        public void setTakeout_total(String takeout_total) {
            this.takeout_total = takeout_total;
        }

        public String getTakeout_limit() {
            return takeout_limit;
        }

        public void setTakeout_limit(String takeout_limit) {
            this.takeout_limit = takeout_limit;
        }
    }
}
