package com.belnozo.impact.impl;

import com.ur.urcap.api.contribution.ViewAPIProvider;
import com.ur.urcap.api.contribution.installation.swing.SwingInstallationNodeService;
import com.ur.urcap.api.domain.data.DataModel;

import java.util.Locale;

/**
 * Installation node service, where the vision device is found and picked. createView picks a style
 * from the robot software version.
 */
public class ImpactInstallationNodeService implements SwingInstallationNodeService<ImpactInstallationNodeContribution, ImpactInstallationNodeView> {
	
	public ImpactInstallationNodeService() {
		
	}
	
	@Override
	public String getTitle(Locale locale) {
		// Every locale gets the English title.
		return "Impact Devices";
	}
	
	@Override
	public ImpactInstallationNodeView createView(ViewAPIProvider apiProvider) {
		// Same rule as the program node: V5Style from major version 5 on, V3Style below.
		Style style;
		if (apiProvider.getSystemAPI().getSoftwareVersion().getMajorVersion() >= 5){
			style = new V5Style();
		}else{
			style = new V3Style();
		}
		return new ImpactInstallationNodeView(style);
	}
	
	@Override
	public ImpactInstallationNodeContribution createInstallationNode(ImpactInstallationNodeView view, DataModel model) {
		return new ImpactInstallationNodeContribution(view, model);
	}
}
