// Stands in for PolyScope, the host that loads the bundle: Felix, the two nodes and their screens.
package com.belnozo.impact.stubs;

import com.ur.urcap.api.contribution.ContributionProvider;
import com.ur.urcap.api.contribution.installation.InstallationNodeContribution;
import com.ur.urcap.api.contribution.installation.swing.SwingInstallationNodeService;
import com.ur.urcap.api.contribution.installation.swing.SwingInstallationNodeView;
import com.ur.urcap.api.contribution.program.ContributionConfiguration;
import com.ur.urcap.api.contribution.program.CreationContext;
import com.ur.urcap.api.contribution.program.ProgramNodeContribution;
import com.ur.urcap.api.contribution.program.swing.SwingProgramNodeService;
import com.ur.urcap.api.contribution.program.swing.SwingProgramNodeView;
import com.ur.urcap.api.domain.script.ScriptWriter;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.apache.felix.framework.Felix;
import org.osgi.framework.BundleContext;
import org.osgi.framework.Constants;
import org.osgi.framework.launch.Framework;

/**
 * Starts Felix with the stand-in API exported, installs and starts the bundle given as the first
 * argument, and shows its installation node and one program node in a tab each. The software
 * version is the system property polyscope.version (5 when unset).
 */
public class PolyScope {

	private static final String API_PACKAGES = "com.ur.urcap.api.contribution,"
			+ "com.ur.urcap.api.contribution.installation,"
			+ "com.ur.urcap.api.contribution.installation.swing,"
			+ "com.ur.urcap.api.contribution.program,"
			+ "com.ur.urcap.api.contribution.program.swing,"
			+ "com.ur.urcap.api.domain,"
			+ "com.ur.urcap.api.domain.data,"
			+ "com.ur.urcap.api.domain.script,"
			+ "com.ur.urcap.api.domain.userinteraction.keyboard";

	public static void main(String[] args) throws Exception {
		BundleContext context = launch("file:" + new File(args[0]).getAbsolutePath()).getBundleContext();
		final SwingInstallationNodeService<?, ?> installationService = context.getService(context.getServiceReference(SwingInstallationNodeService.class));
		final SwingProgramNodeService<?, ?> programService = context.getService(context.getServiceReference(SwingProgramNodeService.class));
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				show(installationService, programService);
			}
		});
	}

	/**
	 * Starts a framework in a new storage folder, then installs and starts the bundle at location.
	 */
	public static Framework launch(String location) throws Exception {
		Map<String, String> config = new HashMap<String, String>();
		config.put(Constants.FRAMEWORK_STORAGE, Files.createTempDirectory("felix").toString());
		config.put(Constants.FRAMEWORK_SYSTEMPACKAGES_EXTRA, API_PACKAGES);
		Framework felix = new Felix(config);
		felix.start();
		felix.getBundleContext().installBundle(location).start();
		return felix;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static void show(SwingInstallationNodeService installationService, SwingProgramNodeService programService) {
		Locale locale = Locale.getDefault();
		// The major version comes from a system property, not from a robot, unlike PolyScope,
		// which reports its own software version.
		HostAPI api = new HostAPI(Integer.getInteger("polyscope.version", 5));

		SwingInstallationNodeView installationView = installationService.createView(api);
		final InstallationNodeContribution installation = installationService.createInstallationNode(installationView, new MapDataModel());
		api.setInstallation(installation);

		// These settings are ignored here, whereas PolyScope applies them to the program node.
		programService.configureContribution(new ContributionConfiguration() {
			@Override
			public void setChildrenAllowed(boolean allowed) {}

			@Override
			public void setDeprecated(boolean deprecated) {}

			@Override
			public void setUserInsertable(boolean insertable) {}
		});
		String programTitle = programService.getTitle(locale);
		SwingProgramNodeView programView = programService.createView(api);
		final ProgramNodeContribution program = programService.createNode(api, programView, new MapDataModel(), new CreationContext() {});

		JPanel installationPanel = new JPanel();
		installationView.buildUI(installationPanel, installation);
		JPanel programPanel = new JPanel();
		// This provider has no members, whereas the URCap API's ContributionProvider hands the
		// view its contribution through get().
		programView.buildUI(programPanel, new ContributionProvider() {});

		final JTabbedPane tabs = new JTabbedPane();
		tabs.addTab(installationService.getTitle(locale), installationPanel);
		tabs.addTab(programTitle, programPanel);
		tabs.addChangeListener(new ChangeListener() {
			private int shown = 0;

			@Override
			public void stateChanged(ChangeEvent e) {
				if (shown == 0) {
					installation.closeView();
				} else {
					program.closeView();
					tabs.setTitleAt(1, program.getTitle());
				}
				shown = tabs.getSelectedIndex();
				if (shown == 0) {
					installation.openView();
				} else {
					program.openView();
				}
			}
		});
		installation.openView();

		JButton printButton = new JButton("Print script");
		printButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				final StringBuilder script = new StringBuilder();
				ScriptWriter writer = new ScriptWriter() {
					@Override
					public void appendLine(String line) {
						script.append(line).append('\n');
					}
				};
				installation.generateScript(writer);
				// As the host does, a node that is not defined does not run
				if (program.isDefined()) {
					program.generateScript(writer);
				} else {
					writer.appendLine("# " + program.getTitle() + " is not defined");
				}
				System.out.print(script);
				System.out.flush();
			}
		});

		JFrame frame = new JFrame("PolyScope stand-in");
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.add(tabs, BorderLayout.CENTER);
		frame.add(printButton, BorderLayout.SOUTH);
		frame.setSize(900, 700);
		frame.setVisible(true);
	}
}
