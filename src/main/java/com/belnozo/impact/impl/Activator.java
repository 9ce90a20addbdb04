/*
 * Registers one installation node service and one program node service with the OSGi framework
 * when the bundle starts. Stop does nothing, since OSGi drops a bundle's registered services when
 * the bundle stops.
 */
package com.belnozo.impact.impl;

import com.ur.urcap.api.contribution.installation.swing.SwingInstallationNodeService;
import com.ur.urcap.api.contribution.program.swing.SwingProgramNodeService;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;

public class Activator implements BundleActivator {
	
	@Override
	public void start(BundleContext context) throws Exception {
		context.registerService(SwingInstallationNodeService.class, new ImpactInstallationNodeService(), null);
		context.registerService(SwingProgramNodeService.class, new ImpactProgramNodeService(), null);
	}
	
	@Override
	public void stop(BundleContext context) throws Exception {}
}
