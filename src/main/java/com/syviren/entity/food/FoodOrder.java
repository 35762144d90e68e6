/*
 * Holds one food order as a bean: private fields, each reached through a getter and setter pair,
 * with no constructor, validation or derived values. Most money amounts are Strings, but
 * zhifu_money is a double, so totals that mix them need parsing by the caller and carry binary
 * rounding on the double side. Several fields come in near-duplicate pairs, such as id and
 * order_id, order_number and order_no, and record_date and record_date1, which the class stores
 * independently and never syncs. Unset ints read as 0 and unset Strings read as null.
 */
package com.syviren.entity.food;

import com.syviren.entity.IEntity;

public class FoodOrder implements IEntity {
	/**
	 * Distinct from order_id; getId and getOrder_id return separate values.
	 */
	private int id;
	private int order_id;
	/**
	 * order_no below carries the same comment but is its own field, so setting one leaves the
	 * other unchanged.
	 */
	private String order_number;//订单号
	private String order_mobile;
	private String order_phone;
	/**
	 * A String, so the amount is neither parsed nor rounded here and is stored exactly as given.
	 */
	private String order_money;
	private String order_organ;
	private String order_memo;
	private int menu_id;
	private int menu_total_id;
	/**
	 * menu_total_date, menu_total_datestr and menu_total_datetitle are three independent Strings;
	 * nothing derives one from another.
	 */
	private String menu_total_date;
	private String menu_total_datestr;
	private String menu_total_datetitle;
	private String record_date;
	/**
	 * record_staff and record_staff1 are two separate ints, while remove_staff below is a String,
	 * so staff ids are not held in one type across the class.
	 */
	private int record_staff;
	private String record_staffname;
	/**
	 * remove_tag and remove_tag1 are independent ints; setting either has no effect on the other
	 * or on order_state.
	 */
	private int remove_tag;
	private int order_state;
	private int record_staff1;
	private int remove_tag1;
	private String remove_memo;
	private String remove_date;
	private String remove_staff;
	private String remove_staffname;
	private String res_pic;
	private String Restaurant_name;
	private String scheduled_time;

	/**
	 * Stored as the raw String; the class neither encodes nor decodes it.
	 */
	private String qrcode;//二维码
	/**
	 * Any int is accepted; the class defines no fixed set of values.
	 */
	private int shipping_method; //配送方式
	/**
	 * A double, unlike the String amounts; for example, 0.1 + 0.2 on doubles gives
	 * 0.30000000000000004, so formatting or exact comparison needs care.
	 */
	private double zhifu_money; //在线支付金额
	private String dabao_money; //打包费用
	private String canju_money; //餐具费用
	/**
	 * An int, so the count can be used directly, while the related amount canju_money is a String.
	 */
	private int canju_count; //餐具数量
	/**
	 * Kept as text separately from scheduled_time, with no parsing or ordering check between the
	 * two.
	 */
	private String scheduled_receive_time; //预约取餐时间
	private String receiver_name;         //收件人
	private String receiver_phone;        //收件人电话
	private String receiver_address;      //地址
	/**
	 * Any int is stored; nothing limits this field or is_default to 0 and 1.
	 */
	private int is_from_lemon;  //是否来自柠檬系统
	private int is_default;     //是否默认订单
	/**
	 * An int here, while FoodOrderInfo holds its ProjectId as a String.
	 */
	private int project_id;
	/**
	 * Held separately from record_date; neither setter writes the other.
	 */
	private String record_date1;
	private String order_no;           //订单号
	private String send_start_time;    //外卖发货时间
	/**
	 * Defaults to 0 until set, so an order whose value was never filled reads the same as one
	 * explicitly set to 0.
	 */
	private int has_takeout;           //是否可外卖


	/**
	 * Returns the stored int as is; the class defines no state values or transitions.
	 */
	public int getOrder_state() {
		return order_state;
	}

	public void setOrder_state(int order_state) {
		this.order_state = order_state;
	}

	public int getOrder_id() {
		return order_id;
	}

	public void setOrder_id(int order_id) {
		this.order_id = order_id;
	}

	public String getOrder_number() {
		return order_number;
	}

	public void setOrder_number(String order_number) {
		this.order_number = order_number;
	}

	public String getOrder_mobile() {
		return order_mobile;
	}

	public void setOrder_mobile(String order_mobile) {
		this.order_mobile = order_mobile;
	}

	public String getOrder_phone() {
		return order_phone;
	}

	public void setOrder_phone(String order_phone) {
		this.order_phone = order_phone;
	}

	public String getOrder_money() {
		return order_money;
	}

	public void setOrder_money(String order_money) {
		this.order_money = order_money;
	}

	public String getOrder_organ() {
		return order_organ;
	}

	public void setOrder_organ(String order_organ) {
		this.order_organ = order_organ;
	}

	public String getOrder_memo() {
		return order_memo;
	}

	public void setOrder_memo(String order_memo) {
		this.order_memo = order_memo;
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

	public String getMenu_total_date() {
		return menu_total_date;
	}

	public void setMenu_total_date(String menu_total_date) {
		this.menu_total_date = menu_total_date;
	}

	public String getMenu_total_datestr() {
		return menu_total_datestr;
	}

	public void setMenu_total_datestr(String menu_total_datestr) {
		this.menu_total_datestr = menu_total_datestr;
	}

	public String getMenu_total_datetitle() {
		return menu_total_datetitle;
	}

	public void setMenu_total_datetitle(String menu_total_datetitle) {
		this.menu_total_datetitle = menu_total_datetitle;
	}

	public String getRecord_date() {
		return record_date;
	}

	public void setRecord_date(String record_date) {
		this.record_date = record_date;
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

	public int getRemove_tag() {
		return remove_tag;
	}

	public void setRemove_tag(int remove_tag) {
		this.remove_tag = remove_tag;
	}

	public String getRemove_memo() {
		return remove_memo;
	}

	public void setRemove_memo(String remove_memo) {
		this.remove_memo = remove_memo;
	}

	public String getRemove_date() {
		return remove_date;
	}

	public void setRemove_date(String remove_date) {
		this.remove_date = remove_date;
	}

	public String getRemove_staff() {
		return remove_staff;
	}

	public void setRemove_staff(String remove_staff) {
		this.remove_staff = remove_staff;
	}

	public String getRemove_staffname() {
		return remove_staffname;
	}

	public void setRemove_staffname(String remove_staffname) {
		this.remove_staffname = remove_staffname;
	}

	public String getRes_pic() {
		return res_pic;
	}

	public void setRes_pic(String res_pic) {
		this.res_pic = res_pic;
	}

	public String getRestaurant_name() {
		return Restaurant_name;
	}

	public void setRestaurant_name(String restaurant_name) {
		// No this is needed: the field is Restaurant_name with a capital R, while the parameter is
		// restaurant_name.
		Restaurant_name = restaurant_name;
	}

	public String getScheduled_time() {
		return scheduled_time;
	}

	public void setScheduled_time(String scheduled_time) {
		this.scheduled_time = scheduled_time;
	}

	public String getQrcode() {
		return qrcode;
	}

	public void setQrcode(String qrcode) {
		this.qrcode = qrcode;
	}

	public int getShipping_method() {
		return shipping_method;
	}

	public void setShipping_method(int shipping_method) {
		this.shipping_method = shipping_method;
	}

	public double getZhifu_money() {
		return zhifu_money;
	}

	public void setZhifu_money(double zhifu_money) {
		this.zhifu_money = zhifu_money;
	}

	public String getDabao_money() {
		return dabao_money;
	}

	public void setDabao_money(String dabao_money) {
		this.dabao_money = dabao_money;
	}

	public String getCanju_money() {
		return canju_money;
	}

	public void setCanju_money(String canju_money) {
		this.canju_money = canju_money;
	}

	public int getCanju_count() {
		return canju_count;
	}

	public void setCanju_count(int canju_count) {
		this.canju_count = canju_count;
	}

	public String getScheduled_receive_time() {
		return scheduled_receive_time;
	}

	public void setScheduled_receive_time(String scheduled_receive_time) {
		this.scheduled_receive_time = scheduled_receive_time;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getRecord_staff1() {
		return record_staff1;
	}

	public void setRecord_staff1(int record_staff1) {
		this.record_staff1 = record_staff1;
	}

	public String getReceiver_name() {
		return receiver_name;
	}

	public void setReceiver_name(String receiver_name) {
		this.receiver_name = receiver_name;
	}

	public String getReceiver_phone() {
		return receiver_phone;
	}

	public void setReceiver_phone(String receiver_phone) {
		this.receiver_phone = receiver_phone;
	}

	public String getReceiver_address() {
		return receiver_address;
	}

	public void setReceiver_address(String receiver_address) {
		this.receiver_address = receiver_address;
	}

	public int getRemove_tag1() {
		return remove_tag1;
	}

	public void setRemove_tag1(int remove_tag1) {
		this.remove_tag1 = remove_tag1;
	}

	public int getIs_from_lemon() {
		return is_from_lemon;
	}

	public void setIs_from_lemon(int is_from_lemon) {
		this.is_from_lemon = is_from_lemon;
	}

	public int getIs_default() {
		return is_default;
	}

	public void setIs_default(int is_default) {
		this.is_default = is_default;
	}

	public int getProject_id() {
		return project_id;
	}

	public void setProject_id(int project_id) {
		this.project_id = project_id;
	}

	public String getRecord_date1() {
		return record_date1;
	}

	public void setRecord_date1(String record_date1) {
		this.record_date1 = record_date1;
	}

	public String getOrder_no() {
		return order_no;
	}

	public void setOrder_no(String order_no) {
		this.order_no = order_no;
	}

	public String getSend_start_time() {
		return send_start_time;
	}

	public void setSend_start_time(String send_start_time) {
		this.send_start_time = send_start_time;
	}

	public int getHas_takeout() {
		return has_takeout;
	}

	public void setHas_takeout(int has_takeout) {
		this.has_takeout = has_takeout;
	}
}
