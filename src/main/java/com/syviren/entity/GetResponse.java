/*
 * Wraps a count, one GetDataBase container and a list of Code entries in a Serializable object
 * with a fixed serialVersionUID; the setters assign capitalised fields without this because the
 * parameter names differ in case.
 */
package com.syviren.entity;

import java.util.List;

public class GetResponse implements IEntity {
	private int total;
	private GetDataBase DataBase;
	private List<Code> BuildingInfo;

	private static final long serialVersionUID = 2368827004625085554L;
	
	public int getTotal() {
		return total;
	}
	public void setTotal(int total) {
		this.total = total;
	}
	
	public GetDataBase getDataBase() {
		return DataBase;
	}
	public void setDataBase(GetDataBase dataBase) {
		DataBase = dataBase;
	}
	public List<Code> getBuildingInfo() {
		return BuildingInfo;
	}
	public void setBuildingInfo(List<Code> buildingInfo) {
		BuildingInfo = buildingInfo;
	}

	
}
