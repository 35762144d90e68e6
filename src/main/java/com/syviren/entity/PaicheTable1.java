/*
 * Holds one record as a plain bean: every field is private and reached only through a matching
 * getter and setter pair, with no constructor beyond the default and no logic linking fields.
 * Setters store the argument as given, with no null, range or format check, so any value is
 * accepted. Unset int fields read as 0 and unset String fields read as null, so a caller cannot
 * tell 0 from never set.
 */
package com.syviren.entity;

public class PaicheTable1 implements IEntity {
	/**
	 * Java serialization uses this as the stream version id when the class is serializable;
	 * changing it makes bytes written under the old value fail to read back.
	 */
	private static final long serialVersionUID = 1L;
	private int id;
	/**
	 * Dates in this class are kept as raw Strings: nothing parses them, so comparing two of them
	 * is text comparison, and the format is whatever the caller stored.
	 */
	private String record_date;
	private String record_mdd_name;// 目的地

	private int plan_personnum;// 人数
	private String record_bm_person;// 出车人员
	private String record_car_typename;
	/**
	 * Separate from id: getId and getRecord_id return two independent fields, and no code here
	 * keeps them equal.
	 */
	private int record_id;
	/**
	 * Any int is accepted; the class defines no allowed set of states.
	 */
	private int record_state;
	private String plan_date;
	private String wf_display;
	private String record_driver;// 司机
	
	/**
	 * Paired with record_mdd_name only by naming; setting one never updates the other, so a caller
	 * that changes the id must also set the name.
	 */
	private int record_mdd_id;
	/**
	 * Plain int with no overflow or sign check; the class never increments it itself.
	 */
	private int cnt;
	private String plan_end_date;
	private String record_car_number;// 车牌号
	private String record_car_name;// 车名;车型
	private int wf_needsign;
	
	private String record_bm_name;
	/**
	 * Like record_mdd_id, this id and record_bm_name are set independently and may disagree.
	 */
	private int record_bm_id;
	
	private int paiche_protype;
	private String wf_group;
	private String paiche_memo;
	
	/**
	 * Held as an int, while staff_name is a separate String; neither setter touches the other.
	 */
	private int record_staff;
	private String car_pic;
	private String start_date;
	private String end_date;
	private String record_driver_canceldate;
	/**
	 * Any int is stored; this class gives no meaning to particular values.
	 */
	private int flag;
	private String staff_name;
	
	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getRecord_date() {
		return record_date;
	}

	public void setRecord_date(String record_date) {
		this.record_date = record_date;
	}

	public String getRecord_mdd_name() {
		return record_mdd_name;
	}

	public void setRecord_mdd_name(String record_mdd_name) {
		this.record_mdd_name = record_mdd_name;
	}

	

	public int getPlan_personnum() {
		return plan_personnum;
	}

	public void setPlan_personnum(int plan_personnum) {
		this.plan_personnum = plan_personnum;
	}

	public String getRecord_bm_person() {
		return record_bm_person;
	}

	public void setRecord_bm_person(String record_bm_person) {
		this.record_bm_person = record_bm_person;
	}

	public String getRecord_car_typename() {
		return record_car_typename;
	}

	public void setRecord_car_typename(String record_car_typename) {
		this.record_car_typename = record_car_typename;
	}

	public int getRecord_id() {
		return record_id;
	}

	public void setRecord_id(int record_id) {
		this.record_id = record_id;
	}

	public int getRecord_state() {
		return record_state;
	}

	public void setRecord_state(int record_state) {
		this.record_state = record_state;
	}

	public String getPlan_date() {
		return plan_date;
	}

	public void setPlan_date(String plan_date) {
		this.plan_date = plan_date;
	}

	public String getWf_display() {
		return wf_display;
	}

	public void setWf_display(String wf_display) {
		this.wf_display = wf_display;
	}

	public String getRecord_driver() {
		return record_driver;
	}

	public void setRecord_driver(String record_driver) {
		this.record_driver = record_driver;
	}

	public int getRecord_mdd_id() {
		return record_mdd_id;
	}

	public void setRecord_mdd_id(int record_mdd_id) {
		this.record_mdd_id = record_mdd_id;
	}

	public int getCnt() {
		return cnt;
	}

	public void setCnt(int cnt) {
		this.cnt = cnt;
	}

	public String getPlan_end_date() {
		return plan_end_date;
	}

	public void setPlan_end_date(String plan_end_date) {
		this.plan_end_date = plan_end_date;
	}

	public String getRecord_car_number() {
		return record_car_number;
	}

	public void setRecord_car_number(String record_car_number) {
		this.record_car_number = record_car_number;
	}

	public String getRecord_car_name() {
		return record_car_name;
	}

	public void setRecord_car_name(String record_car_name) {
		this.record_car_name = record_car_name;
	}

	public int getWf_needsign() {
		return wf_needsign;
	}

	public void setWf_needsign(int wf_needsign) {
		this.wf_needsign = wf_needsign;
	}

	public String getRecord_bm_name() {
		return record_bm_name;
	}

	public void setRecord_bm_name(String record_bm_name) {
		this.record_bm_name = record_bm_name;
	}

	public int getRecord_bm_id() {
		return record_bm_id;
	}

	public void setRecord_bm_id(int record_bm_id) {
		this.record_bm_id = record_bm_id;
	}

	public int getPaiche_protype() {
		return paiche_protype;
	}

	public void setPaiche_protype(int paiche_protype) {
		this.paiche_protype = paiche_protype;
	}

	public String getWf_group() {
		return wf_group;
	}

	public void setWf_group(String wf_group) {
		this.wf_group = wf_group;
	}

	public String getPaiche_memo() {
		return paiche_memo;
	}

	public void setPaiche_memo(String paiche_memo) {
		this.paiche_memo = paiche_memo;
	}

	public int getRecord_staff() {
		return record_staff;
	}

	public void setRecord_staff(int record_staff) {
		this.record_staff = record_staff;
	}

	public String getCar_pic() {
		return car_pic;
	}

	public void setCar_pic(String car_pic) {
		this.car_pic = car_pic;
	}

	public String getStart_date() {
		return start_date;
	}

	public void setStart_date(String start_date) {
		this.start_date = start_date;
	}

	public String getEnd_date() {
		return end_date;
	}

	public void setEnd_date(String end_date) {
		this.end_date = end_date;
	}

	public String getRecord_driver_canceldate() {
		return record_driver_canceldate;
	}

	public void setRecord_driver_canceldate(String record_driver_canceldate) {
		this.record_driver_canceldate = record_driver_canceldate;
	}

	public int getFlag() {
		return flag;
	}

	public void setFlag(int flag) {
		this.flag = flag;
	}

	public String getStaff_name() {
		return staff_name;
	}

	public void setStaff_name(String staff_name) {
		this.staff_name = staff_name;
	}

	
	

}
