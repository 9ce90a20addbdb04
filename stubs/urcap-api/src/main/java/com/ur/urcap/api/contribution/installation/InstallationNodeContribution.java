// Stands in for the URCap API, which no registry serves: only the members the bundle calls.
package com.ur.urcap.api.contribution.installation;

import com.ur.urcap.api.domain.script.ScriptWriter;

/**
 * The installation node: the host opens and closes its screen and asks for its script.
 */
public interface InstallationNodeContribution {
	void openView();

	void closeView();

	void generateScript(ScriptWriter writer);
}
