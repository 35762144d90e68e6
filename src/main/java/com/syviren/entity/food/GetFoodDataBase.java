/*
 * Carries nineteen separately settable lists of food-domain records in one IEntity object, so a
 * single value can hold restaurant, menu, wallet, order, evaluation and image data together. Each
 * list field has only its own getter and setter pair. Nothing links one list to another, and the
 * class never fills, checks or derives any of them. A list that no setter has touched stays null,
 * so a reader must test for null as well as for an empty list.
 */
package com.syviren.entity.food;

import com.syviren.entity.EvalTable;
import com.syviren.entity.IEntity;
import com.syviren.entity.ImageTable;
import com.syviren.entity.MenuDetail;

import java.util.List;

public class GetFoodDataBase implements IEntity {
	/**
	 * Java serialization reads this constant when the type is serializable through IEntity;
	 * changing it stops earlier serialized copies from being read back.
	 */
	private static final long serialVersionUID = -9067093286120322043L;

	/**
	 * Fields and accessors keep the underscore spelling, so anything that binds by property name
	 * sees exactly these names; renaming one changes that name.
	 */
	private List<ResTable> res_table;
	private List<ResTimeline> res_timeline;
	private List<ResdishsType> res_dishs_type;
	private List<MenuDetail> menu_detail;
	/**
	 * one_menu_detail, one_order and one_order_detail are Lists like the rest and may hold any
	 * number of entries.
	 */
	private List<MenuDetail> one_menu_detail;
	private List<WalletInfo> my_wallet;
	private List<FoodOrder> my_orders;
	/**
	 * my_payorders and wallet_records share the WalletOrder element type but are separate lists;
	 * setting one leaves the other unchanged.
	 */
	private List<WalletOrder> my_payorders;
	private List<AddressTable> address_table;
	private List<WalletOrder> wallet_records;
	private List<SuccessInfo> success_info;
	private List<FoodOrder> one_order;
	private List<MenuDetail> one_order_detail;
	private List<EvalTable> one_order_eval;
	private List<ImageTable> eval_photo;
	private List<PjInfo> need_eval;
	private List<EvalTable> eva_table;
	private List<PayInfo> pay_table;
	private List<ImageTable> dish_pics;
	
	
	
	/**
	 * Returns the stored reference itself, as every getter here does, so adding to or removing
	 * from the returned list changes this object's contents.
	 */
	public List<ResTable> getRes_table() {
		return res_table;
	}

	/**
	 * Stores the caller's list without copying, as every setter here does. Later changes the
	 * caller makes to that list show through the getter, and passing null clears the field.
	 */
	public void setRes_table(List<ResTable> res_table) {
		this.res_table = res_table;
	}

	public List<ResTimeline> getRes_timeline() {
		return res_timeline;
	}

	public void setRes_timeline(List<ResTimeline> res_timeline) {
		this.res_timeline = res_timeline;
	}

	public List<ResdishsType> getRes_dishs_type() {
		return res_dishs_type;
	}

	public void setRes_dishs_type(List<ResdishsType> res_dishs_type) {
		this.res_dishs_type = res_dishs_type;
	}
	
	
	public List<MenuDetail> getMenu_detail() {
		return menu_detail;
	}

	public void setMenu_detail(List<MenuDetail> menu_detail) {
		this.menu_detail = menu_detail;
	}

	public List<MenuDetail> getOne_menu_detail() {
		return one_menu_detail;
	}

	public void setOne_menu_detail(List<MenuDetail> one_menu_detail) {
		this.one_menu_detail = one_menu_detail;
	}

	public List<WalletInfo> getMy_wallet() {
		return my_wallet;
	}

	public void setMy_wallet(List<WalletInfo> my_wallet) {
		this.my_wallet = my_wallet;
	}

	public List<FoodOrder> getMy_orders() {
		return my_orders;
	}

	public void setMy_orders(List<FoodOrder> my_orders) {
		this.my_orders = my_orders;
	}

	public List<WalletOrder> getMy_payorders() {
		return my_payorders;
	}

	public void setMy_payorders(List<WalletOrder> my_payorders) {
		this.my_payorders = my_payorders;
	}

	public List<AddressTable> getAddress_table() {
		return address_table;
	}

	public void setAddress_table(List<AddressTable> address_table) {
		this.address_table = address_table;
	}

	public List<WalletOrder> getWallet_records() {
		return wallet_records;
	}

	public void setWallet_records(List<WalletOrder> wallet_records) {
		this.wallet_records = wallet_records;
	}



	public List<SuccessInfo> getSuccess_info() {
		return success_info;
	}

	public void setSuccess_info(List<SuccessInfo> success_info) {
		this.success_info = success_info;
	}

	public List<FoodOrder> getOne_order() {
		return one_order;
	}

	public void setOne_order(List<FoodOrder> one_order) {
		this.one_order = one_order;
	}

	public List<MenuDetail> getOne_order_detail() {
		return one_order_detail;
	}

	public void setOne_order_detail(List<MenuDetail> one_order_detail) {
		this.one_order_detail = one_order_detail;
	}

	public List<EvalTable> getOne_order_eval() {
		return one_order_eval;
	}

	public void setOne_order_eval(List<EvalTable> one_order_eval) {
		this.one_order_eval = one_order_eval;
	}

	public List<ImageTable> getEval_photo() {
		return eval_photo;
	}

	public void setEval_photo(List<ImageTable> eval_photo) {
		this.eval_photo = eval_photo;
	}

	public List<PjInfo> getNeed_eval() {
		return need_eval;
	}

	public void setNeed_eval(List<PjInfo> need_eval) {
		this.need_eval = need_eval;
	}

	public List<ImageTable> getDish_pics() {
		return dish_pics;
	}

	public void setDish_pics(List<ImageTable> dish_pics) {
		this.dish_pics = dish_pics;
	}

	public List<EvalTable> getEva_table() {
		return eva_table;
	}

	public void setEva_table(List<EvalTable> eva_table) {
		this.eva_table = eva_table;
	}

	public List<PayInfo> getPay_table() {
		return pay_table;
	}

	public void setPay_table(List<PayInfo> pay_table) {
		this.pay_table = pay_table;
	}
	
	
	
	
	
}
