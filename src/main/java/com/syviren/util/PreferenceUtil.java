/*
 * Stores IEntity objects as JSON strings in a SharedPreferences file named after the entity's
 * fully qualified class name, one entry per key, with GsonUtil doing the conversion both ways.
 * save picks the file from the object's runtime class, while find, findAll, delete and deleteAll
 * pick it from the Class argument, so a read must pass the same concrete class the object was
 * saved as. Every write goes through commit, which writes synchronously.
 */
package com.syviren.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.syviren.entity.IEntity;
import com.syviren.restaurant.App;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * SharedPreferences工具类
 * 
 */
public final class PreferenceUtil {
	/**
	 * Private constructor: the class only offers static helpers and has no instance state.
	 */
	private PreferenceUtil() {
	}

	/**
	 * 上下文
	 */
	private static Context context = App.getInstance().getApplicationContext();

	/**
	 * 生成key
	 * 
	 * @param keyPrefix
	 * @param keySuffix
	 * @return
	 */
	public static String generateKey(String keyPrefix, String keySuffix) {
		// Joins with one underscore, e.g. ("user", "42") gives "user_42".
		return keyPrefix.concat("_" + keySuffix);
	}

	public static String[] parseKey(String key) {
		// Splits on every underscore, so a prefix that itself holds "_" gives more than two parts:
		// "my_user_42" gives ["my", "user", "42"].
		return key.split("_");
	}

	/**
	 * 保存
	 * 
	 * @param entity
	 * @param key
	 * @return
	 */
	public static <T extends IEntity> boolean save(T entity, String key) {
		String fileName = entity.getClass().getName();
		SharedPreferences sp = context.getSharedPreferences(fileName,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString(key, GsonUtil.ser(entity));
		// Returns commit's result, false when the write to storage fails.
		return editor.commit();
	}

	/**
	 * 查找全部
	 * 
	 * @param cls
	 * @return
	 */
	public static <T extends IEntity> List<T> findAll(Class<T> cls) {
		String fileName = cls.getName();
		SharedPreferences sp = context.getSharedPreferences(fileName,
				Context.MODE_PRIVATE);
		Map<String, ?> all = sp.getAll();
		List<T> entities = new ArrayList<T>();
		if (all != null && !all.isEmpty()) {
			// Casts every value to String, so the file must hold only entries written by save; the
			// list follows the map's iteration order, which the API does not define.
			for (Object s : all.values()) {
				entities.add(GsonUtil.deser((String) s, cls));
			}
		}
		return entities;
	}

	/**
	 * 根据key查找
	 * 
	 * @param key
	 * @param cls
	 * @return
	 */
	public static <T extends IEntity> T find(String key, Class<T> cls) {
		String fileName = cls.getName();
		SharedPreferences sp = context.getSharedPreferences(fileName,
				Context.MODE_PRIVATE);
		String str = sp.getString(key, null);
		// An absent key gives null instead of a deserialized object.
		if (str == null) {
			return null;
		} else {
			return GsonUtil.deser(str, cls);
		}
	}

	/**
	 * 根据key删除
	 * 
	 * @param key
	 * @param cls
	 */
	public static <T extends IEntity> void delete(String key, Class<T> cls) {
		String fileName = cls.getName();
		SharedPreferences sp = context.getSharedPreferences(fileName,
				Context.MODE_PRIVATE);
		// Checking first skips an editor and commit when there is nothing to remove.
		if (sp.contains(key)) {
			sp.edit().remove(key).commit();
		}
	}

	/**
	 * 删除全部
	 * 
	 * @param cls
	 */
	public static <T extends IEntity> void deleteAll(Class<T> cls) {
		String fileName = cls.getName();
		SharedPreferences sp = context.getSharedPreferences(fileName,
				Context.MODE_PRIVATE);
		// Empties only this class's file; files for other entity classes stay as they are.
		sp.edit().clear().commit();
	}

}
