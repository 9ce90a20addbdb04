// Stands in for the URCap API, which no registry serves: only the members the bundle calls.
package com.ur.urcap.api.contribution.installation.swing;

import com.ur.urcap.api.contribution.ViewAPIProvider;
import com.ur.urcap.api.contribution.installation.InstallationNodeContribution;
import com.ur.urcap.api.domain.data.DataModel;

import java.util.Locale;

/**
 * The service the host takes from the registry to make the installation node.
 */
public interface SwingInstallationNodeService<C extends InstallationNodeContribution, V extends SwingInstallationNodeView<C>> {
	String getTitle(Locale locale);

	V createView(ViewAPIProvider apiProvider);

	C createInstallationNode(V view, DataModel model);
}
