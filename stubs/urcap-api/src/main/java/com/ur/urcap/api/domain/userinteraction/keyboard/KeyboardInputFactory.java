// Stands in for the URCap API, which no registry serves: only the members the bundle calls.
package com.ur.urcap.api.domain.userinteraction.keyboard;

/**
 * Makes on-screen keyboards.
 */
public interface KeyboardInputFactory {
	KeyboardTextInput createStringKeyboardInput();
}
