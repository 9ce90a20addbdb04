// Stands in for the URCap API, which no registry serves: only the members the bundle calls.
package com.ur.urcap.api.contribution.program;

import com.ur.urcap.api.domain.ProgramAPI;
import com.ur.urcap.api.domain.userinteraction.keyboard.KeyboardInputFactory;

/**
 * What the host hands to a new program node.
 */
public interface ProgramAPIProvider {
	ProgramAPI getProgramAPI();

	KeyboardInputFactory getKeyboardInputFactory();
}
