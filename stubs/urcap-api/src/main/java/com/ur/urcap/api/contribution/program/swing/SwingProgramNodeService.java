// Stands in for the URCap API, which no registry serves: only the members the bundle calls.
package com.ur.urcap.api.contribution.program.swing;

import com.ur.urcap.api.contribution.ViewAPIProvider;
import com.ur.urcap.api.contribution.program.ContributionConfiguration;
import com.ur.urcap.api.contribution.program.CreationContext;
import com.ur.urcap.api.contribution.program.ProgramAPIProvider;
import com.ur.urcap.api.contribution.program.ProgramNodeContribution;
import com.ur.urcap.api.domain.data.DataModel;

import java.util.Locale;

/**
 * The service the host takes from the registry to make program nodes.
 */
public interface SwingProgramNodeService<C extends ProgramNodeContribution, V extends SwingProgramNodeView<C>> {
	String getId();

	void configureContribution(ContributionConfiguration configuration);

	String getTitle(Locale locale);

	V createView(ViewAPIProvider apiProvider);

	C createNode(ProgramAPIProvider apiProvider, V view, DataModel model, CreationContext context);
}
