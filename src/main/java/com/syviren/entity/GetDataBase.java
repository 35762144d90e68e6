/*
 * Groups many typed lists into one Serializable container, each list held either as a public field
 * or as a private field reached through its getter and setter. Accessors store and return the list
 * reference itself, so a caller that changes a returned list changes the container's contents.
 * Every list is null until set, so readers must check for null before iterating. Several lists
 * share an element type, such as three of EvalTable and three of ImageTable, and are told apart
 * only by the field that holds them.
 */
package com.syviren.entity;

import com.syviren.entity.food.CommonDict;
import com.syviren.entity.food.DishsTable;
import com.syviren.entity.food.OneOrder;
import com.syviren.entity.food.PayInfo;
import com.syviren.entity.food.Restaurant;
import com.syviren.entity.food.TasteInfo;

import java.util.List;

public class GetDataBase implements IEntity {
	private List<ImageTable> image_table;
	private List<ResetTable> reset_table;//充值面板
	private List<EvalTable> eval_table;//签单记录
	/**
	 * Same element type and same note as eval_table, yet a separate list; filling one does not
	 * fill the other.
	 */
	private List<EvalTable> one_order_eval;//签单记录
	private List<EvalTable> Table1; //评价详情
	/**
	 * Public fields like this one can be assigned directly, bypassing the setter, and both paths
	 * reach the same storage.
	 */
	public List<ImageTable> url_table;
	public List<CommonDict> common_dict;
	public List<Restaurant> restaurant_table;
	public List<DateTime> menu_date;
	public List<DishsTable> dishs_table;
	public List<DishsTable> one_detail;
	public List<TasteInfo> taste_list;
	public List<ImageTable> dish_pics;
	/**
	 * Holds OneOrder elements like one_order below; the two lists are independent of each other.
	 */
	public List<OneOrder> restaurant_payorders;
	private List<OneOrderDetail> one_order_detail;
	private List<OneOrder> one_order;
	public List<PayInfo> pay_info;

	private int type;
	private String type_name;
	private String timenext;
	public List<ImageTable> getImage_table() {
		return image_table;
	}
	public void setImage_table(List<ImageTable> image_table) {
		this.image_table = image_table;
	}
	public List<EvalTable> getEval_table() {
		return eval_table;
	}
	public void setEval_table(List<EvalTable> eval_table) {
		this.eval_table = eval_table;
	}
	public List<EvalTable> getOne_order_eval() {
		return one_order_eval;
	}
	public void setOne_order_eval(List<EvalTable> one_order_eval) {
		this.one_order_eval = one_order_eval;
	}
	public List<EvalTable> getTable1() {
		return Table1;
	}
	/**
	 * The field is capitalised Table1 while the parameter is table1, so the assignment needs no
	 * this prefix because the two names differ only in case.
	 */
	public void setTable1(List<EvalTable> table1) {
		Table1 = table1;
	}
	public List<ImageTable> getUrl_table() {
		return url_table;
	}
	public void setUrl_table(List<ImageTable> url_table) {
		this.url_table = url_table;
	}
	public List<PayInfo> getPay_info() {
		return pay_info;
	}
	public void setPay_info(List<PayInfo> pay_info) {
		this.pay_info = pay_info;
	}
	public List<CommonDict> getCommon_dict() {
		return common_dict;
	}
	public void setCommon_dict(List<CommonDict> common_dict) {
		this.common_dict = common_dict;
	}
	public List<Restaurant> getRestaurant_table() {
		return restaurant_table;
	}
	public void setRestaurant_table(List<Restaurant> restaurant_table) {
		this.restaurant_table = restaurant_table;
	}
	public List<DishsTable> getDishs_table() {
		return dishs_table;
	}
	public void setDishs_table(List<DishsTable> dishs_table) {
		this.dishs_table = dishs_table;
	}
	public List<DishsTable> getOne_detail() {
		return one_detail;
	}
	public void setOne_detail(List<DishsTable> one_detail) {
		this.one_detail = one_detail;
	}
	public List<TasteInfo> getTaste_list() {
		return taste_list;
	}
	public void setTaste_list(List<TasteInfo> taste_list) {
		this.taste_list = taste_list;
	}
	public List<ImageTable> getDish_pics() {
		return dish_pics;
	}
	public void setDish_pics(List<ImageTable> dish_pics) {
		this.dish_pics = dish_pics;
	}
	public List<OneOrder> getRestaurant_payorders() {
		return restaurant_payorders;
	}
	public void setRestaurant_payorders(List<OneOrder> restaurant_payorders) {
		this.restaurant_payorders = restaurant_payorders;
	}
	public List<DateTime> getMenu_date() {
		return menu_date;
	}
	public void setMenu_date(List<DateTime> menu_date) {
		this.menu_date = menu_date;
	}
	public List<OneOrderDetail> getOne_order_detail() {
		return one_order_detail;
	}
	public void setOne_order_detail(List<OneOrderDetail> one_order_detail) {
		this.one_order_detail = one_order_detail;
	}
	public List<OneOrder> getOne_order() {
		return one_order;
	}
	public void setOne_order(List<OneOrder> one_order) {
		this.one_order = one_order;
	}
	public List<ResetTable> getReset_table() {
		return reset_table;
	}
	public void setReset_table(List<ResetTable> reset_table) {
		this.reset_table = reset_table;
	}
	
}
