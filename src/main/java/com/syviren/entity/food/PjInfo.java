/*
 * Combines dish details, the ordered amount, taste, restaurant, staff and the happen_ fields with
 * an order id in one flat record. Each field has a plain getter and setter. The class checks
 * nothing and derives nothing, so dish_priceshow is not computed from dish_price and
 * dish_priceunit.
 */
package com.syviren.entity.food;

import com.syviren.entity.IEntity;

public class PjInfo  implements IEntity{
	
	/**
	 * detail_id, dish_id, order_quality, record_staff and order_id are ints that read 0 until set.
	 */
	private int    detail_id	;
	private int dish_id		;
	private String dish_type	;
	private String dish_name	;
	/**
	 * The numeric price sits beside the textual dish_priceunit and dish_priceshow; updating the
	 * number leaves both Strings unchanged.
	 */
	private double dish_price   ;	
	private String dish_priceunit;
	private String dish_priceshow;
	private String dish_memo	 ;
	private String dish_pic	 ;
	/**
	 * An int here, whereas OrderDetail carries OrderQuality as a String. Copying between them
	 * needs a parse such as Integer.parseInt, which throws on null or non-numeric text.
	 */
	private int	order_quality;
	private int	record_staff;
	private String record_staffname;
	private String restaurant_name;
	/**
	 * A String here, while OrderDetail.TasteId is an int.
	 */
	private String taste_id	;
	private String taste_name;
	private String record_date;
	private String cust_name;
	/**
	 * Text, unlike the double happen_jine in PayInfo.
	 */
	private String happen_jine;
	private String happen_memo;
	/**
	 * Declared last but exposed by the first accessor pair; accessor order carries no meaning.
	 */
	private int    order_id	;
	
	public int getOrder_id() {
		return order_id;
	}
	public void setOrder_id(int order_id) {
		this.order_id = order_id;
	}
	public int getDetail_id() {
		return detail_id;
	}
	public void setDetail_id(int detail_id) {
		this.detail_id = detail_id;
	}
	public int getDish_id() {
		return dish_id;
	}
	public void setDish_id(int dish_id) {
		this.dish_id = dish_id;
	}
	public String getDish_type() {
		return dish_type;
	}
	public void setDish_type(String dish_type) {
		this.dish_type = dish_type;
	}
	public String getDish_name() {
		return dish_name;
	}
	public void setDish_name(String dish_name) {
		this.dish_name = dish_name;
	}
	public double getDish_price() {
		return dish_price;
	}
	public void setDish_price(double dish_price) {
		this.dish_price = dish_price;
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
	public String getDish_memo() {
		return dish_memo;
	}
	public void setDish_memo(String dish_memo) {
		this.dish_memo = dish_memo;
	}
	public String getDish_pic() {
		return dish_pic;
	}
	public void setDish_pic(String dish_pic) {
		this.dish_pic = dish_pic;
	}
	public int getOrder_quality() {
		return order_quality;
	}
	public void setOrder_quality(int order_quality) {
		this.order_quality = order_quality;
	}
	public int getRecord_staff() {
		return record_staff;
	}
	public void setRecord_staff(int record_staff) {
		this.record_staff = record_staff;
	}
	public String getRecord_staffname() {
		return record_staffname;
	}
	public void setRecord_staffname(String record_staffname) {
		this.record_staffname = record_staffname;
	}
	public String getRestaurant_name() {
		return restaurant_name;
	}
	public void setRestaurant_name(String restaurant_name) {
		this.restaurant_name = restaurant_name;
	}
	public String getTaste_id() {
		return taste_id;
	}
	public void setTaste_id(String taste_id) {
		this.taste_id = taste_id;
	}
	public String getTaste_name() {
		return taste_name;
	}
	public void setTaste_name(String taste_name) {
		this.taste_name = taste_name;
	}
	public String getRecord_date() {
		return record_date;
	}
	public void setRecord_date(String record_date) {
		this.record_date = record_date;
	}
	public String getCust_name() {
		return cust_name;
	}
	public void setCust_name(String cust_name) {
		this.cust_name = cust_name;
	}
	public String getHappen_jine() {
		return happen_jine;
	}
	public void setHappen_jine(String happen_jine) {
		this.happen_jine = happen_jine;
	}
	public String getHappen_memo() {
		return happen_memo;
	}
	public void setHappen_memo(String happen_memo) {
		this.happen_memo = happen_memo;
	}

				
}
