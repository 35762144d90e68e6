/*
 * Holds a single order's flat record: identifiers, contact and receiver details, money, menu
 * dates, recording staff, delivery choices and removal data. Each data field sits behind a plain
 * getter and setter that do no checks, parsing or derivation. Money, dates and times are all
 * Strings, so any comparison or arithmetic has to parse them first. The state, takeout and
 * shipping fields are bare ints, and their codes are not defined here.
 */
package com.syviren.entity.food;

import com.syviren.entity.IEntity;

public class OneOrder implements IEntity{
	/**
	 * Java serialization reads this fixed 1L only when the type is serializable through IEntity;
	 * changing it makes earlier serialized copies unreadable.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * order_id defaults to 0 until set, so 0 cannot be told apart from an unset id; order_number
	 * is a separate String identifier.
	 */
	private int order_id;
	private  String  order_number;
	/**
	 * order_mobile and order_phone are distinct from receiver_phone below, and the class keeps all
	 * three without reconciling them.
	 */
	private  String  order_mobile;
	private  String  order_phone;
	/**
	 * Money is kept as text, so summing two orders means parsing each value first. For example,
	 * "12.50" and "3" become 12.5 and 3.0, which add to 15.5. A null or non-numeric value throws
	 * in that parse.
	 */
	private  String  order_money;
	private  String  order_organ;
	private  String  order_memo;
	private  int     menu_id;
	private  int     menu_total_id;
	/**
	 * menu_total_date, menu_total_datestr and menu_total_datetitle are three separate Strings;
	 * setting one does not update the others.
	 */
	private  String  menu_total_date;
	private  String  menu_total_datestr;
	private  String  menu_total_datetitle;
	private  String  record_date;
	private  int     record_staff;
	private  String  record_staffname;
	private  String  qrcode;
	private  String  remove_date;
	private  String  receiver_name;
	/**
	 * order_state, has_takeout and shipping_method read 0 when never set, so a caller must decide
	 * whether 0 is a real value or means absent.
	 */
	private int order_state;
	private String receiver_address;
	private int has_takeout;
	private String receiver_phone;
	private String scheduled_receive_time;
	private int shipping_method;
	/**
	 * A plain int that is not computed from any date field here; it stays 0 unless set.
	 */
	private int ttoday;

	
	private String send_start_time;
	
	
	

	/**
	 * remove_tag, remove_date and remove_memo are stored independently by separate setters, so a
	 * record can carry any mix of them.
	 */
	private int  remove_tag;
	private  String  remove_memo;

	
	
	
	
	
	public int getTtoday() {
		return ttoday;
	}
	public void setTtoday(int ttoday) {
		this.ttoday = ttoday;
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
	public String getQrcode() {
		return qrcode;
	}
	public void setQrcode(String qrcode) {
		this.qrcode = qrcode;
	}
	public String getRemove_date() {
		return remove_date;
	}
	public void setRemove_date(String remove_date) {
		this.remove_date = remove_date;
	}
	public String getReceiver_address() {
		return receiver_address;
	}
	public void setReceiver_address(String receiver_address) {
		this.receiver_address = receiver_address;
	}
	public int getOrder_state() {
		return order_state;
	}
	public void setOrder_state(int order_state) {
		this.order_state = order_state;
	}
	public int getHas_takeout() {
		return has_takeout;
	}
	public void setHas_takeout(int has_takeout) {
		this.has_takeout = has_takeout;
	}
	public int getShipping_method() {
		return shipping_method;
	}
	public void setShipping_method(int shipping_method) {
		this.shipping_method = shipping_method;
	}
	public String getScheduled_receive_time() {
		return scheduled_receive_time;
	}
	public void setScheduled_receive_time(String scheduled_receive_time) {
		this.scheduled_receive_time = scheduled_receive_time;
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
	public String getSend_start_time() {
		return send_start_time;
	}
	public void setSend_start_time(String send_start_time) {
		this.send_start_time = send_start_time;
	}
	
	
	
	
	
}
