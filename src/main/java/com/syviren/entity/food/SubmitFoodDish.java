/*
 * Wraps a list of dish entries in one IEntity, with each entry held by the nested DishInfoBean.
 * The list getter and setter pass the reference through without copying, so the wrapper and its
 * caller share the same list. Within an entry only dish_id is an int; price, total, limit, share
 * and restaurant id are Strings stored unparsed.
 */
package com.syviren.entity.food;

import com.syviren.entity.IEntity;

import java.util.List;

public class SubmitFoodDish implements IEntity {

    /**
     * Null until setDish_info is called, so an empty list and a missing one are different states.
     */
    private List<DishInfoBean> dish_info;

    public List<DishInfoBean> getDish_info() {
        return dish_info;
    }

    public void setDish_info(List<DishInfoBean> dish_info) {
        this.dish_info = dish_info;
    }

    /**
     * Declared static, so it can be created without a SubmitFoodDish instance, as no-argument or
     * reflective construction requires; it does not itself implement IEntity.
     */
    public static class DishInfoBean {

        private int dish_id;
        private String dish_memo;
        private String dish_name;
        /**
         * Kept as text, like dish_total and dish_limit, so comparing a total against its limit
         * needs both parsed first; dish_id, by contrast, is an int defaulting to 0.
         */
        private String dish_price;
        private String dish_priceunit;
        private String dish_total;
        private String dish_limit;
        private String is_share;
        private String restaurant_id;

        public int getDish_id() {
            return dish_id;
        }

        public void setDish_id(int dish_id) {
            this.dish_id = dish_id;
        }

        public String getDish_memo() {
            return dish_memo;
        }

        public void setDish_memo(String dish_memo) {
            this.dish_memo = dish_memo;
        }

        public String getDish_name() {
            return dish_name;
        }

        public void setDish_name(String dish_name) {
            this.dish_name = dish_name;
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

        public String getDish_total() {
            return dish_total;
        }

        public void setDish_total(String dish_total) {
            this.dish_total = dish_total;
        }

        public String getDish_limit() {
            return dish_limit;
        }

        public void setDish_limit(String dish_limit) {
            this.dish_limit = dish_limit;
        }

        public String getIs_share() {
            return is_share;
        }

        public void setIs_share(String is_share) {
            this.is_share = is_share;
        }

        public String getRestaurant_id() {
            return restaurant_id;
        }

        public void setRestaurant_id(String restaurant_id) {
            this.restaurant_id = restaurant_id;
        }
    }
}
