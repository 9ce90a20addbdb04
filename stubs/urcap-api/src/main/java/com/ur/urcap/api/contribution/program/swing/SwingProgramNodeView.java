// Stands in for the URCap API, which no registry serves: only the members the bundle calls.
package com.ur.urcap.api.contribution.program.swing;

import com.ur.urcap.api.contribution.ContributionProvider;
import com.ur.urcap.api.contribution.program.ProgramNodeContribution;

import javax.swing.JPanel;

/**
 * Builds a program node's screen into the panel the host gives.
 */
public interface SwingProgramNodeView<C extends ProgramNodeContribution> {
	void buildUI(JPanel panel, ContributionProvider<C> provider);
}
