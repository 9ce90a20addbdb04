// Stands in for the URCap API, which no registry serves: only the members the bundle calls.
package com.ur.urcap.api.domain.userinteraction.keyboard;

/**
 * Gets what the user typed on the on-screen keyboard.
 */
public interface KeyboardInputCallback<T> {
	void onOk(T value);
}
