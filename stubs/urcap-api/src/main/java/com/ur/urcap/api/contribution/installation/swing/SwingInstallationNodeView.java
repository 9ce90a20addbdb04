// Stands in for the URCap API, which no registry serves: only the members the bundle calls.
package com.ur.urcap.api.contribution.installation.swing;

import com.ur.urcap.api.contribution.installation.InstallationNodeContribution;

import javax.swing.JPanel;

/**
 * Builds the installation node's screen into the panel the host gives.
 */
public interface SwingInstallationNodeView<C extends InstallationNodeContribution> {
	void buildUI(JPanel panel, C contribution);
}
