/*
 * Holds one record as a flat set of private fields, each read and written through its own getter
 * and setter, with no logic, checks or derived values. The fields cover free text, contact
 * details, time ranges, several category codes with matching names, and counters, each kept in the
 * type the caller hands in. It implements IEntity, so instances are Serializable. No
 * serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing or
 * retyping a member changes it and makes previously serialized instances unreadable.
 */
package com.syviren.entity;

public class EvalTable implements IEntity {
	/**
	 * Primitive int fields start at 0 and String or Object fields start at null, so a getter
	 * returns 0 or null for anything never set, and a 0 cannot be told apart from an explicit
	 * zero.
	 */
	private int id;
	private int relation_id;
	private String eva_content;
	private int rtype;
	private int eva_total;
	private String eva_tname;
	/**
	 * Dates and times here, like start_time, end_time and check_date, are plain Strings: nothing
	 * parses or validates them, and comparing them orders by characters, not by time.
	 */
	private String record_date;
	private String eva_dishs; //评价菜
	private String headurl; //头像
	private String personname; //名字
	/**
	 * Stored as one String, and this class does not split it into separate URLs; evalphotos below
	 * is a separate field that is not kept in step with it.
	 */
	private String photo_urls;; //图片
	private int type1;
	private int type2;
	private int bm_id;
	private String bm_name;
	private String contact_name;
	private String contact_tel;
	private String contact_tel2;
	private String memo;
	private String start_time;
	private String end_time;
	/**
	 * Held as a String, so no numeric range or format is enforced here; a caller that needs a
	 * count must parse it and handle a parse failure.
	 */
	private String come_personnum;
	private String metting_type;
	private String metting_level;
	private String metting_nature;
	private String metting_where;
	private String record_staff_name;
	/**
	 * An int with no allowed set of values defined here; setRecord_state stores whatever it is
	 * given.
	 */
	private int record_state;
	private String metting_name;
	private String come_leaders_name;
	private String service_requirements;
	private String chaxie;
	private String metting_address;
	/**
	 * Kept separately from metting_address, and setting one never updates the other, so callers
	 * must set both to keep them matching; the same holds for the type and level codes and their
	 * _name fields.
	 */
	private int metting_address_id;
	/**
	 * Typed Object, so any value can be stored and callers must cast on read; whatever is stored
	 * here must itself be Serializable, or serializing the record throws NotSerializableException.
	 */
	private Object metting_attendants;
	private Object metting_attendants_id;
	private String metting_type_name;
	private String metting_level_name;
	private int insure_out_num;//保险已出
	/**
	 * These counters are independent ints with no bounds: setters accept negative values, and
	 * nothing keeps them consistent with each other.
	 */
	private int check_out_num;
	private int jiashizheng_out_num;
	private String check_date;
	/**
	 * An int, not a boolean, so any value is stored as given; bean naming makes its accessors
	 * getIsStart and setIsStart.
	 */
	private int isStart;//判断第几个
	private String evalphotos;  //评价照片
	/**
	 * Held as ints, and nothing restricts them to 0 and 1.
	 */
	private int hassign;
	private int hasupdate;
	
	/**
	 * Getters return the stored value or reference directly, with no defaulting or copying.
	 */
	public int getId() {
		return id;
	}
	/**
	 * Setters store the argument exactly as given, including null for String fields, and fire no
	 * change notification.
	 */
	public void setId(int id) {
		this.id = id;
	}
	public String getEva_content() {
		return eva_content;
	}
	public void setEva_content(String eva_content) {
		this.eva_content = eva_content;
	}
	public int getRelation_id() {
		return relation_id;
	}
	public void setRelation_id(int relation_id) {
		this.relation_id = relation_id;
	}
	public int getRtype() {
		return rtype;
	}
	public void setRtype(int rtype) {
		this.rtype = rtype;
	}
	public int getEva_total() {
		return eva_total;
	}
	public void setEva_total(int eva_total) {
		this.eva_total = eva_total;
	}
	public String getEva_tname() {
		return eva_tname;
	}
	public void setEva_tname(String eva_tname) {
		this.eva_tname = eva_tname;
	}
	public String getRecord_date() {
		return record_date;
	}
	public void setRecord_date(String record_date) {
		this.record_date = record_date;
	}
	public String getEva_dishs() {
		return eva_dishs;
	}
	public void setEva_dishs(String eva_dishs) {
		this.eva_dishs = eva_dishs;
	}
	public String getHeadurl() {
		return headurl;
	}
	public void setHeadurl(String headurl) {
		this.headurl = headurl;
	}
	public String getPersonname() {
		return personname;
	}
	public void setPersonname(String personname) {
		this.personname = personname;
	}
	public String getPhoto_urls() {
		return photo_urls;
	}
	public void setPhoto_urls(String photo_urls) {
		this.photo_urls = photo_urls;
	}
	public int getType1() {
		return type1;
	}
	public void setType1(int type1) {
		this.type1 = type1;
	}
	public int getType2() {
		return type2;
	}
	public void setType2(int type2) {
		this.type2 = type2;
	}
	public int getBm_id() {
		return bm_id;
	}
	public void setBm_id(int bm_id) {
		this.bm_id = bm_id;
	}
	public String getBm_name() {
		return bm_name;
	}
	public void setBm_name(String bm_name) {
		this.bm_name = bm_name;
	}
	public String getContact_name() {
		return contact_name;
	}
	public void setContact_name(String contact_name) {
		this.contact_name = contact_name;
	}
	public String getContact_tel() {
		return contact_tel;
	}
	public void setContact_tel(String contact_tel) {
		this.contact_tel = contact_tel;
	}
	public String getContact_tel2() {
		return contact_tel2;
	}
	public void setContact_tel2(String contact_tel2) {
		this.contact_tel2 = contact_tel2;
	}
	public String getMemo() {
		return memo;
	}
	public void setMemo(String memo) {
		this.memo = memo;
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
	public String getCome_personnum() {
		return come_personnum;
	}
	public void setCome_personnum(String come_personnum) {
		this.come_personnum = come_personnum;
	}
	public String getMetting_type() {
		return metting_type;
	}
	public void setMetting_type(String metting_type) {
		this.metting_type = metting_type;
	}
	public String getMetting_level() {
		return metting_level;
	}
	public void setMetting_level(String metting_level) {
		this.metting_level = metting_level;
	}
	public String getMetting_nature() {
		return metting_nature;
	}
	public void setMetting_nature(String metting_nature) {
		this.metting_nature = metting_nature;
	}
	public String getMetting_where() {
		return metting_where;
	}
	public void setMetting_where(String metting_where) {
		this.metting_where = metting_where;
	}
	public String getRecord_staff_name() {
		return record_staff_name;
	}
	public void setRecord_staff_name(String record_staff_name) {
		this.record_staff_name = record_staff_name;
	}
	public int getRecord_state() {
		return record_state;
	}
	public void setRecord_state(int record_state) {
		this.record_state = record_state;
	}
	public String getMetting_name() {
		return metting_name;
	}
	public void setMetting_name(String metting_name) {
		this.metting_name = metting_name;
	}
	public String getCome_leaders_name() {
		return come_leaders_name;
	}
	public void setCome_leaders_name(String come_leaders_name) {
		this.come_leaders_name = come_leaders_name;
	}
	public String getService_requirements() {
		return service_requirements;
	}
	public void setService_requirements(String service_requirements) {
		this.service_requirements = service_requirements;
	}
	public String getChaxie() {
		return chaxie;
	}
	public void setChaxie(String chaxie) {
		this.chaxie = chaxie;
	}
	public String getMetting_address() {
		return metting_address;
	}
	public void setMetting_address(String metting_address) {
		this.metting_address = metting_address;
	}
	public int getMetting_address_id() {
		return metting_address_id;
	}
	public void setMetting_address_id(int metting_address_id) {
		this.metting_address_id = metting_address_id;
	}
	public Object getMetting_attendants() {
		return metting_attendants;
	}
	public void setMetting_attendants(Object metting_attendants) {
		this.metting_attendants = metting_attendants;
	}
	public Object getMetting_attendants_id() {
		return metting_attendants_id;
	}
	public void setMetting_attendants_id(Object metting_attendants_id) {
		this.metting_attendants_id = metting_attendants_id;
	}
	public String getMetting_type_name() {
		return metting_type_name;
	}
	public void setMetting_type_name(String metting_type_name) {
		this.metting_type_name = metting_type_name;
	}
	public String getMetting_level_name() {
		return metting_level_name;
	}
	public void setMetting_level_name(String metting_level_name) {
		this.metting_level_name = metting_level_name;
	}
	public int getInsure_out_num() {
		return insure_out_num;
	}
	public void setInsure_out_num(int insure_out_num) {
		this.insure_out_num = insure_out_num;
	}
	public int getCheck_out_num() {
		return check_out_num;
	}
	public void setCheck_out_num(int check_out_num) {
		this.check_out_num = check_out_num;
	}
	public int getIsStart() {
		return isStart;
	}
	public void setIsStart(int isStart) {
		this.isStart = isStart;
	}
	public String getCheck_date() {
		return check_date;
	}
	public void setCheck_date(String check_date) {
		this.check_date = check_date;
	}
	public int getJiashizheng_out_num() {
		return jiashizheng_out_num;
	}
	public void setJiashizheng_out_num(int jiashizheng_out_num) {
		this.jiashizheng_out_num = jiashizheng_out_num;
	}
	public String getEvalphotos() {
		return evalphotos;
	}
	public void setEvalphotos(String evalphotos) {
		this.evalphotos = evalphotos;
	}
	public int getHassign() {
		return hassign;
	}
	public void setHassign(int hassign) {
		this.hassign = hassign;
	}
	public int getHasupdate() {
		return hasupdate;
	}
	public void setHasupdate(int hasupdate) {
		this.hasupdate = hasupdate;
	}

	
}
