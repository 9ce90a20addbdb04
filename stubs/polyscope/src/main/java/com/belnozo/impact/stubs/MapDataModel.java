// Stands in for PolyScope's data model: a plain map.
package com.belnozo.impact.stubs;

import com.ur.urcap.api.domain.data.DataModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps a node's values in memory; nothing is saved with a program.
 */
public class MapDataModel implements DataModel {

	private final Map<String, Object> values = new HashMap<String, Object>();

	@Override
	public void set(String key, String value) {
		values.put(key, value);
	}

	@Override
	public void set(String key, int value) {
		values.put(key, value);
	}

	@Override
	public String get(String key, String defaultValue) {
		return values.containsKey(key) ? (String) values.get(key) : defaultValue;
	}

	@Override
	public int get(String key, int defaultValue) {
		return values.containsKey(key) ? (Integer) values.get(key) : defaultValue;
	}
}
