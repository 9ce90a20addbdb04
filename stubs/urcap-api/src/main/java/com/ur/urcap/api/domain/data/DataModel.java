// Stands in for the URCap API, which no registry serves: only the members the bundle calls.
package com.ur.urcap.api.domain.data;

/**
 * A node's stored values; get gives the default for a key never set.
 */
public interface DataModel {
	void set(String key, String value);

	void set(String key, int value);

	String get(String key, String defaultValue);

	int get(String key, int defaultValue);
}
