// Stands in for the URCap API, which no registry serves: only the members the bundle calls.
package com.ur.urcap.api.contribution.program;

import com.ur.urcap.api.domain.script.ScriptWriter;

/**
 * A program node: the host opens and closes its screen, shows its title and asks for its script.
 */
public interface ProgramNodeContribution {
	void openView();

	void closeView();

	String getTitle();

	boolean isDefined();

	void generateScript(ScriptWriter writer);
}
