/*
 * Holds one dish row as a bean of private fields with plain getters and setters and no logic
 * linking them. Price, total and unit values are Strings, so any sum or comparison needs the
 * caller to parse them. Flags and counts are ints that default to 0 when unset. Setters do no
 * checking, so null or negative values are stored unchanged.
 */
package com.syviren.entity.food;

import com.syviren.entity.IEntity;

public class DishsTable implements IEntity {
	private int dish_id;
	/**
	 * Independent of type: getDish_type and getType read different fields, and setting one leaves
	 * the other unchanged.
	 */
	private int dish_type;
	private String dish_name;
	private String dish_pic;
	private String dish_priceunit;
	private String dish_priceshow;
	/**
	 * A String, so a price is kept as text and sorts as text, e.g. "12" comes before "9".
	 */
	private String dish_price;
	private String dish_memo;
	private String dish_pic1;
	private int restaurant_id;
	private int dish_state;
	private String dish_total;
	/**
	 * Separate from limit; the class keeps both and never compares them or copies one into the
	 * other.
	 */
	private int dish_limit;
	/**
	 * Any int is stored; nothing restricts is_hot or is_share to 0 and 1.
	 */
	private int is_hot;
	private int is_share;
	/**
	 * The ids and names strings are stored side by side with no split or count check, so nothing
	 * here ensures they list the same number of entries.
	 */
	private String dish_type_ids;
	private String dish_type_names;
	private String dish_taste_ids;
	private String dish_taste_names;
	private String dish_memo1;
	/**
	 * Starts at 0 and holds whatever the caller sets; there is no lower bound, so a negative count
	 * is kept as given.
	 */
	private int num;
    private int type;
    private int limit;

	public int getDish_id() {
		return dish_id;
	}

	public void setDish_id(int dish_id) {
		this.dish_id = dish_id;
	}

	public int getDish_type() {
		return dish_type;
	}

	public void setDish_type(int dish_type) {
		this.dish_type = dish_type;
	}

	public String getDish_name() {
		return dish_name;
	}

	public void setDish_name(String dish_name) {
		this.dish_name = dish_name;
	}

	public String getDish_pic() {
		return dish_pic;
	}

	public void setDish_pic(String dish_pic) {
		this.dish_pic = dish_pic;
	}

	public String getDish_priceunit() {
		return dish_priceunit;
	}

	public void setDish_priceunit(String dish_priceunit) {
		this.dish_priceunit = dish_priceunit;
	}

	public String getDish_priceshow() {
		return dish_priceshow;
	}

	public void setDish_priceshow(String dish_priceshow) {
		this.dish_priceshow = dish_priceshow;
	}

	public String getDish_price() {
		return dish_price;
	}

	public void setDish_price(String dish_price) {
		this.dish_price = dish_price;
	}

	public String getDish_memo() {
		return dish_memo;
	}

	public void setDish_memo(String dish_memo) {
		this.dish_memo = dish_memo;
	}

	public String getDish_pic1() {
		return dish_pic1;
	}

	public void setDish_pic1(String dish_pic1) {
		this.dish_pic1 = dish_pic1;
	}

	public int getRestaurant_id() {
		return restaurant_id;
	}

	public void setRestaurant_id(int restaurant_id) {
		this.restaurant_id = restaurant_id;
	}

	public int getDish_state() {
		return dish_state;
	}

	public void setDish_state(int dish_state) {
		this.dish_state = dish_state;
	}

	public String getDish_total() {
		return dish_total;
	}

	public void setDish_total(String dish_total) {
		this.dish_total = dish_total;
	}

	public int getDish_limit() {
		return dish_limit;
	}

	public void setDish_limit(int dish_limit) {
		this.dish_limit = dish_limit;
	}

	public int getIs_hot() {
		return is_hot;
	}

	public void setIs_hot(int is_hot) {
		this.is_hot = is_hot;
	}

	public int getIs_share() {
		return is_share;
	}

	public void setIs_share(int is_share) {
		this.is_share = is_share;
	}

	public String getDish_type_ids() {
		return dish_type_ids;
	}

	public void setDish_type_ids(String dish_type_ids) {
		this.dish_type_ids = dish_type_ids;
	}

	public String getDish_type_names() {
		return dish_type_names;
	}

	public void setDish_type_names(String dish_type_names) {
		this.dish_type_names = dish_type_names;
	}

	public String getDish_taste_ids() {
		return dish_taste_ids;
	}

	public void setDish_taste_ids(String dish_taste_ids) {
		this.dish_taste_ids = dish_taste_ids;
	}

	public String getDish_taste_names() {
		return dish_taste_names;
	}

	public void setDish_taste_names(String dish_taste_names) {
		this.dish_taste_names = dish_taste_names;
	}

	public String getDish_memo1() {
		return dish_memo1;
	}

	public void setDish_memo1(String dish_memo1) {
		this.dish_memo1 = dish_memo1;
	}

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getLimit() {
		return limit;
	}

	public void setLimit(int limit) {
		this.limit = limit;
	}
}
