// Stands in for the URCap API, which no registry serves: only the members the bundle calls.
package com.ur.urcap.api.domain.script;

/**
 * Collects the URScript lines that nodes generate.
 */
public interface ScriptWriter {
	void appendLine(String line);
}
