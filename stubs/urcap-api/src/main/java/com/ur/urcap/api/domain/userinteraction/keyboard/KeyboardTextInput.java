// Stands in for the URCap API, which no registry serves: only the members the bundle calls.
package com.ur.urcap.api.domain.userinteraction.keyboard;

import javax.swing.JTextField;

/**
 * An on-screen keyboard for text, shown for a field.
 */
public interface KeyboardTextInput {
	void setInitialValue(String value);

	void show(JTextField field, KeyboardInputCallback<String> callback);
}
