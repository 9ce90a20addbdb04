/*
 * Launches the framework with the built classes as a bundle and checks that both node services are
 * registered. The framework is stopped in finally, so a failed check does not leave it running.
 */
package com.belnozo.impact.impl;

import static org.junit.Assert.assertNotNull;

import com.belnozo.impact.stubs.PolyScope;
import com.ur.urcap.api.contribution.installation.swing.SwingInstallationNodeService;
import com.ur.urcap.api.contribution.program.swing.SwingProgramNodeService;

import java.io.File;

import org.junit.Test;
import org.osgi.framework.BundleContext;
import org.osgi.framework.launch.Framework;

/**
 * Starts target/classes, with the manifest the build writes there, as a bundle in Felix.
 */
public class BundleTest {

	@Test
	public void startingTheBundleRegistersBothServices() throws Exception {
		// The reference: form makes Felix use the folder in place rather than copying it.
		Framework felix = PolyScope.launch("reference:" + new File("target/classes").toURI());
		try {
			BundleContext context = felix.getBundleContext();
			assertNotNull(context.getServiceReference(SwingInstallationNodeService.class));
			assertNotNull(context.getServiceReference(SwingProgramNodeService.class));
		} finally {
			felix.stop();
			// Waits up to 5 seconds for the shutdown.
			felix.waitForStop(5000);
		}
	}
}
