package com.syviren.entity.food;

import com.syviren.entity.IEntity;

/**
 * Response wrapper of the takeout services, same shape as GetResponse.
 */
public class GetFoodResponse implements IEntity {
	/**
	 * total stays 0 and DataBase stays null when the reply lacks them, so check before reading.
	 */
	private int total;
	private GetFoodDataBase DataBase;

	public int getTotal() {
		return total;
	}

	public GetFoodDataBase getDataBase() {
		return DataBase;
	}
}
