/*
 * Holds the values of one food order as Strings only, ids, counts and amounts included, through
 * getter and setter pairs with no checks. Field names are CamelCase with a leading capital and
 * mirror many FoodOrder fields, e.g. CanjuCount here against the int canju_count there, so moving
 * data between the two needs conversion by the caller. Unset fields read as null, not 0.
 */
package com.syviren.entity.food;

import com.syviren.entity.IEntity;

public class FoodOrderInfo implements IEntity {
	/**
	 * The setters below assign without this, since each parameter starts lowercase and each field
	 * starts uppercase; renaming a parameter to match its field would mean adding this.
	 */
	private String OrderMobile;
	private String OrderPhone;
	private String OrderMoney;
	private String OrderOrgan;
	private String OrderMemo;
	/**
	 * MenuId and MenuTotalId are Strings here, so a value such as "12" must be parsed by the
	 * caller before it can be used as the int menu_id in FoodOrder.
	 */
	private String MenuId;
	private String MenuTotalId;
	private String MenuTotalDate;
	private String MenuTotalDatestr;
	private String MenuTotalDatetitle;
	private String RecordStaff;
	private String RecordStaffname;
	/**
	 * Stored as given; no allowed sources are defined here.
	 */
	private String DataFrom;
	private String ShippingMethod;
	private String TakeoutAddressId;//外卖地址id
	/**
	 * Kept as text, so no rounding happens here, unlike the double zhifu_money in FoodOrder.
	 */
	private String ZhifuMoney;//在线支付金额
	private String DabaoMoney; //打包费用
	private String CanjuMoney; //餐具费用
	/**
	 * A String, so a value such as "2" is not checked to be numeric or non-negative.
	 */
	private String CanjuCount; //餐具数量
	private String IsFromlemon;//是否来自柠檬系统
	private String RestaurantId; //订餐科室ID
	private String ProjectId; //项目ID
	/**
	 * The only snake_case field here, matching the FoodOrder name; its setter therefore uses this.
	 */
	private String scheduled_receive_time;  //预约取餐时间

	public String getOrderMobile() {
		return OrderMobile;
	}

	public void setOrderMobile(String orderMobile) {
		OrderMobile = orderMobile;
	}

	public String getOrderPhone() {
		return OrderPhone;
	}

	public void setOrderPhone(String orderPhone) {
		OrderPhone = orderPhone;
	}

	public String getOrderMoney() {
		return OrderMoney;
	}

	public void setOrderMoney(String orderMoney) {
		OrderMoney = orderMoney;
	}

	public String getOrderOrgan() {
		return OrderOrgan;
	}

	public void setOrderOrgan(String orderOrgan) {
		OrderOrgan = orderOrgan;
	}

	public String getOrderMemo() {
		return OrderMemo;
	}

	public void setOrderMemo(String orderMemo) {
		OrderMemo = orderMemo;
	}

	public String getMenuId() {
		return MenuId;
	}

	public void setMenuId(String menuId) {
		MenuId = menuId;
	}

	public String getMenuTotalId() {
		return MenuTotalId;
	}

	public void setMenuTotalId(String menuTotalId) {
		MenuTotalId = menuTotalId;
	}

	public String getMenuTotalDate() {
		return MenuTotalDate;
	}

	public void setMenuTotalDate(String menuTotalDate) {
		MenuTotalDate = menuTotalDate;
	}

	public String getMenuTotalDatestr() {
		return MenuTotalDatestr;
	}

	public void setMenuTotalDatestr(String menuTotalDatestr) {
		MenuTotalDatestr = menuTotalDatestr;
	}

	public String getMenuTotalDatetitle() {
		return MenuTotalDatetitle;
	}

	public void setMenuTotalDatetitle(String menuTotalDatetitle) {
		MenuTotalDatetitle = menuTotalDatetitle;
	}

	public String getRecordStaff() {
		return RecordStaff;
	}

	public void setRecordStaff(String recordStaff) {
		RecordStaff = recordStaff;
	}

	public String getRecordStaffname() {
		return RecordStaffname;
	}

	public void setRecordStaffname(String recordStaffname) {
		RecordStaffname = recordStaffname;
	}

	public String getDataFrom() {
		return DataFrom;
	}

	public void setDataFrom(String dataFrom) {
		DataFrom = dataFrom;
	}

	public String getShippingMethod() {
		return ShippingMethod;
	}

	public void setShippingMethod(String shippingMethod) {
		ShippingMethod = shippingMethod;
	}

	public String getTakeoutAddressId() {
		return TakeoutAddressId;
	}

	public void setTakeoutAddressId(String takeoutAddressId) {
		TakeoutAddressId = takeoutAddressId;
	}

	public String getZhifuMoney() {
		return ZhifuMoney;
	}

	public void setZhifuMoney(String zhifuMoney) {
		ZhifuMoney = zhifuMoney;
	}

	public String getDabaoMoney() {
		return DabaoMoney;
	}

	public void setDabaoMoney(String dabaoMoney) {
		DabaoMoney = dabaoMoney;
	}

	public String getCanjuMoney() {
		return CanjuMoney;
	}

	public void setCanjuMoney(String canjuMoney) {
		CanjuMoney = canjuMoney;
	}

	public String getCanjuCount() {
		return CanjuCount;
	}

	public void setCanjuCount(String canjuCount) {
		CanjuCount = canjuCount;
	}

	public String getIsFromlemon() {
		return IsFromlemon;
	}

	public void setIsFromlemon(String isFromlemon) {
		IsFromlemon = isFromlemon;
	}

	public String getRestaurantId() {
		return RestaurantId;
	}

	public void setRestaurantId(String restaurantId) {
		RestaurantId = restaurantId;
	}

	public String getProjectId() {
		return ProjectId;
	}

	public void setProjectId(String projectId) {
		ProjectId = projectId;
	}

	public String getScheduled_receive_time() {
		return scheduled_receive_time;
	}

	public void setScheduled_receive_time(String scheduled_receive_time) {
		// this is required because the parameter and the field share a name; without it, the
		// assignment would write the parameter to itself.
		this.scheduled_receive_time = scheduled_receive_time;
	}
}
