/*
 * Provides the user-insertable "Impact Inspection" program node to the robot's program tree. The
 * view is created first, with a style chosen from the controller's major software version. Each
 * node then gets a contribution object that shares that view and the node's data model.
 */
package com.belnozo.impact.impl;

import com.ur.urcap.api.contribution.ViewAPIProvider;
import com.ur.urcap.api.contribution.program.ContributionConfiguration;
import com.ur.urcap.api.contribution.program.CreationContext;
import com.ur.urcap.api.contribution.program.ProgramAPIProvider;
import com.ur.urcap.api.contribution.program.swing.SwingProgramNodeService;
import com.ur.urcap.api.domain.SystemAPI;
import com.ur.urcap.api.domain.data.DataModel;

import java.util.Locale;

public class ImpactProgramNodeService implements SwingProgramNodeService<ImpactProgramNodeContribution, ImpactProgramNodeView> {
	
	public ImpactProgramNodeService() {
		
	}

	@Override
	public String getId() {
		// The framework uses this ID to match saved program nodes to this service, so changing it
		// affects existing programs.
		return "ImpactProgramNode";
	}

	@Override
	public void configureContribution(ContributionConfiguration configuration) {
		// The node is a leaf that users can insert from the program tree.
		configuration.setChildrenAllowed(false);
		configuration.setDeprecated(false);
		configuration.setUserInsertable(true);
	}
	
	@Override
	public String getTitle(Locale locale) {
		String title = DatalogicConstant.NODE_NAME;
		if ("ru".equals(locale.getLanguage())) {
		} else if ("de".equals(locale.getLanguage())) {
		}
		return title;
	}
	
	@Override
	public ImpactProgramNodeView createView(ViewAPIProvider apiProvider) {
		// Make the SystemAPI accessible to the view to estimate UR software version...
		SystemAPI systemAPI = apiProvider.getSystemAPI();
		// Create Software version specific style
		Style style;
		// Major version 5 or later uses V5Style; anything older, such as a 3.x controller, uses
		// V3Style.
		if (systemAPI.getSoftwareVersion().getMajorVersion() >= 5){ 
			style = new V5Style();
		}else{ 
			style = new V3Style();
		}
		return new ImpactProgramNodeView(style);
	}

	@Override
	public ImpactProgramNodeContribution createNode(ProgramAPIProvider apiProvider, ImpactProgramNodeView view, DataModel model, CreationContext creationContext) {
		return new ImpactProgramNodeContribution(apiProvider, view, model);
	}

}
