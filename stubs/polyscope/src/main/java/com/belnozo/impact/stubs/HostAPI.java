// Stands in for the API that PolyScope hands to nodes.
package com.belnozo.impact.stubs;

import com.ur.urcap.api.contribution.ViewAPIProvider;
import com.ur.urcap.api.contribution.installation.InstallationNodeContribution;
import com.ur.urcap.api.contribution.program.ProgramAPIProvider;
import com.ur.urcap.api.domain.ProgramAPI;
import com.ur.urcap.api.domain.SoftwareVersion;
import com.ur.urcap.api.domain.SystemAPI;
import com.ur.urcap.api.domain.userinteraction.keyboard.KeyboardInputCallback;
import com.ur.urcap.api.domain.userinteraction.keyboard.KeyboardInputFactory;
import com.ur.urcap.api.domain.userinteraction.keyboard.KeyboardTextInput;

import javax.swing.JOptionPane;
import javax.swing.JTextField;

/**
 * One object for every provider: the software version it was made with, the installation node it
 * was given, and an on-screen keyboard that is a plain input dialog.
 */
public class HostAPI implements ViewAPIProvider, ProgramAPIProvider, SystemAPI, SoftwareVersion, ProgramAPI, KeyboardInputFactory {

	private final int majorVersion;
	private InstallationNodeContribution installation;

	public HostAPI(int majorVersion) {
		this.majorVersion = majorVersion;
	}

	public void setInstallation(InstallationNodeContribution installation) {
		this.installation = installation;
	}

	@Override
	public SystemAPI getSystemAPI() {
		return this;
	}

	@Override
	public SoftwareVersion getSoftwareVersion() {
		return this;
	}

	@Override
	public int getMajorVersion() {
		return majorVersion;
	}

	@Override
	public ProgramAPI getProgramAPI() {
		return this;
	}

	@Override
	public <T extends InstallationNodeContribution> T getInstallationNode(Class<T> type) {
		return type.cast(installation);
	}

	@Override
	public KeyboardInputFactory getKeyboardInputFactory() {
		return this;
	}

	@Override
	public KeyboardTextInput createStringKeyboardInput() {
		return new KeyboardTextInput() {
			private String initialValue = "";

			@Override
			public void setInitialValue(String value) {
				initialValue = value;
			}

			@Override
			public void show(JTextField field, KeyboardInputCallback<String> callback) {
				// Cancel gives null, and the callback is not called
				String text = JOptionPane.showInputDialog(field, field.getName(), initialValue);
				if (text != null) {
					callback.onOk(text);
				}
			}
		};
	}
}
