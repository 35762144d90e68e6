/*
 * Holds dish, price, takeout and taste values as private fields with getters and setters, plus a
 * copy constructor that is the only constructor declared. Because that constructor exists, Java
 * provides no no-argument constructor, so new instances can only be made by copying an existing
 * one. The copy takes most fields but not taste_list, taste_id, taste_name or smins, which stay at
 * 0 or null in the new object.
 */
package com.syviren.entity;

import com.syviren.entity.food.TasteInfo;

import java.util.List;

public class MenuDetail implements IEntity {

	private int detail_id;
	private int menu_id;
	private int menu_total_id;
	private String start_time;
	private String end_time;
	private int dish_id;
	private int dish_type;
	private String dish_name;
	private String dish_pic;
	private String dish_priceunit;
	/**
	 * dish_price and dish_priceshow are set separately; changing the double never updates the
	 * display String, so callers must keep the two matching.
	 */
	private double dish_price;
	private String dish_priceshow;
	private String dish_memo;
	private String dish_pic1;
	private String menu_total_datetitle;
	/**
	 * takeout_total, has_buy, takeout_limit and takeout_remain are plain ints with no checks, and
	 * nothing here recomputes takeout_remain when the others change.
	 */
	private int takeout_total;
	private int has_buy;
	private int takeout_limit;
	private int takeout_remain;
	
	private int num;
	private int order_quality; //该菜当天点数量	
	/**
	 * Not copied by the copy constructor, so a copy starts with a null list.
	 */
	private List<TasteInfo> taste_list;
	/**
	 * taste_id and taste_name are separate from tasteid and tasteName declared further down; each
	 * pair has its own accessors, and the copy constructor copies only the later pair.
	 */
	private int taste_id;
	private String taste_name;
	private int smins;
	
	public int getHas_buy() {
		return has_buy;
	}
	public void setHas_buy(int has_buy) {
		this.has_buy = has_buy;
	}
	public int getTakeout_remain() {
		return takeout_remain;
	}
	public void setTakeout_remain(int takeout_remain) {
		this.takeout_remain = takeout_remain;
	}
	public String getMenu_total_datetitle() {
		return menu_total_datetitle;
	}
	public void setMenu_total_datetitle(String menu_total_datetitle) {
		this.menu_total_datetitle = menu_total_datetitle;
	}
	public int getNum() {
		return num;
	}
	public void setNum(int num) {
		this.num = num;
	}
	public int getDetail_id() {
		return detail_id;
	}
	public void setDetail_id(int detail_id) {
		this.detail_id = detail_id;
	}
	public int getMenu_id() {
		return menu_id;
	}
	public void setMenu_id(int menu_id) {
		this.menu_id = menu_id;
	}
	public int getMenu_total_id() {
		return menu_total_id;
	}
	public void setMenu_total_id(int menu_total_id) {
		this.menu_total_id = menu_total_id;
	}
	public String getStart_time() {
		return start_time;
	}
	public void setStart_time(String start_time) {
		this.start_time = start_time;
	}
	public String getEnd_time() {
		return end_time;
	}
	public void setEnd_time(String end_time) {
		this.end_time = end_time;
	}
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
	public double getDish_price() {
		return dish_price;
	}
	public void setDish_price(double dish_price) {
		this.dish_price = dish_price;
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
	public String getDish_pic1() {
		return dish_pic1;
	}
	public void setDish_pic1(String dish_pic1) {
		this.dish_pic1 = dish_pic1;
	}
	public int getTakeout_total() {
		return takeout_total;
	}
	public void setTakeout_total(int takeout_total) {
		this.takeout_total = takeout_total;
	}
	public int getTakeout_limit() {
		return takeout_limit;
	}
	public void setTakeout_limit(int takeout_limit) {
		this.takeout_limit = takeout_limit;
	}
	public int getOrder_quality() {
		return order_quality;
	}
	public void setOrder_quality(int order_quality) {
		this.order_quality = order_quality;
	}
	public List<TasteInfo> getTaste_list() {
		return taste_list;
	}
	public void setTaste_list(List<TasteInfo> taste_list) {
		this.taste_list = taste_list;
	}

	
	private int tasteid;
	private String tasteName;
	
	
	public int getTasteid() {
		return tasteid;
	}
	public void setTasteid(int tasteid) {
		this.tasteid = tasteid;
	}

	public String getTasteName() {
		return tasteName;
	}
	public int getTaste_id() {
		return taste_id;
	}
	public void setTaste_id(int taste_id) {
		this.taste_id = taste_id;
	}
	public String getTaste_name() {
		return taste_name;
	}
	public void setTaste_name(String taste_name) {
		this.taste_name = taste_name;
	}
	public int getSmins() {
		return smins;
	}
	public void setSmins(int smins) {
		this.smins = smins;
	}
	public void setTasteName(String tasteName) {
		this.tasteName = tasteName;
	}
  
    /**
     * Copies field by field from md, so a null md throws NullPointerException on the first read.
     * Primitives are duplicated and Strings are shared, which is enough since Strings are
     * immutable. Any field added to the class must be added here too, or copies will silently hold
     * its default.
     */
    public MenuDetail(MenuDetail md){
    	this.detail_id = md.detail_id;
    	this.menu_id = md.menu_id;
    	this.menu_total_id = md.menu_total_id;
    	this.start_time = md.start_time;
    	this.end_time = md.end_time;
    	this.dish_id = md.dish_id;
    	this.dish_type = md.dish_type;
    	this.dish_name = md.dish_name;
    	this.dish_pic = md.dish_pic;
    	this.dish_priceunit = md.dish_priceunit;
    	this.dish_price = md.dish_price;
    	this.dish_priceshow = md.dish_priceshow;
    	this.dish_memo = md.dish_memo;
    	this.dish_pic1 = md.dish_pic1;
    	this.menu_total_datetitle = md.menu_total_datetitle;
    	this.takeout_total = md.takeout_total;
    	this.has_buy = md.has_buy;
    	this.takeout_limit = md.takeout_limit;
    	this.takeout_remain = md.takeout_remain;
    	
    	// num and order_quality are copied as they are, so a copy starts with the same counts as
    	// its source, and later changes to either object do not affect the other.
    	this.num = md.num;
    	this.order_quality = md.order_quality;
    	this.tasteid = md.tasteid;
    	this.tasteName = md.tasteName;	
    }
	
}
