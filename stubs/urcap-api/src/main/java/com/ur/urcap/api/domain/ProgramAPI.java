// Stands in for the URCap API, which no registry serves: only the members the bundle calls.
package com.ur.urcap.api.domain;

import com.ur.urcap.api.contribution.installation.InstallationNodeContribution;

/**
 * Lets a program node reach the installation node of its bundle.
 */
public interface ProgramAPI {
	<T extends InstallationNodeContribution> T getInstallationNode(Class<T> type);
}
