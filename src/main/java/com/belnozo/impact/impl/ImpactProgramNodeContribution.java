package com.belnozo.impact.impl;

import com.ur.urcap.api.contribution.program.ProgramAPIProvider;
import com.ur.urcap.api.contribution.program.ProgramNodeContribution;
import com.ur.urcap.api.domain.data.DataModel;
import com.ur.urcap.api.domain.script.ScriptWriter;
import com.ur.urcap.api.domain.userinteraction.keyboard.KeyboardInputCallback;
import com.ur.urcap.api.domain.userinteraction.keyboard.KeyboardTextInput;

/**
 * Inspection node: keeps calibration plane, inspection name and timeout in the DataModel, and its
 * script runs the inspection on the device picked in the installation node.
 */
public class ImpactProgramNodeContribution implements ProgramNodeContribution {
	
	private static final String INSPECTION_KEY = "inspection";
	private static final String TIMEOUT_KEY = "timeout";
	private static final String CALIBRATION_KEY = "calibration";
	// Seconds
	private static final String DEFAULT_TIMEOUT = Integer.toString(DatalogicConstant.CONNECTION_TIMEOUT / 1000);
	private static final String SOCKET_NAME = "\"impact_socket\"";
	
	private final ProgramAPIProvider apiProvider;
	private final ImpactProgramNodeView view;
	private final DataModel model;
	
	public ImpactProgramNodeContribution(ProgramAPIProvider apiProvider, ImpactProgramNodeView view, DataModel model) {
		this.apiProvider = apiProvider;
		this.view = view;
		this.model = model;
	}
	
	public KeyboardTextInput getInputForTextField(String value) {
		KeyboardTextInput keyboardInput = apiProvider.getKeyboardInputFactory().createStringKeyboardInput();
		keyboardInput.setInitialValue(value);
		return keyboardInput;
	}
	
	// The names are the ones the view sets on its text fields
	public KeyboardInputCallback<String> getCallbackForTextField(final String name) {
		return new KeyboardInputCallback<String>() {
			@Override
			public void onOk(String value) {
				if ("inspectionTextField".equals(name)) {
					model.set(INSPECTION_KEY, value);
					view.setInspection(value);
				} else if ("timeoutTextField".equals(name)) {
					model.set(TIMEOUT_KEY, value);
					view.setTimeout(value);
				}
			}
		};
	}
	
	public void setSelectedCalib(int idx) {
		model.set(CALIBRATION_KEY, idx);
	}
	
	@Override
	public void openView() {
		// The contribution first, since setSelectedCalib fires the combo box listener
		view.setContribution(this);
		String address = getDeviceAddress();
		view.setIPAddress(address == null ? "No Device" : address);
		view.rebuildUI();
		view.setSelectedCalib(model.get(CALIBRATION_KEY, 0));
		view.setInspection(getInspection());
		view.setTimeout(getTimeout());
	}
	
	@Override
	public void closeView() {
		
	}
	
	@Override
	public String getTitle() {
		String inspection = getInspection();
		return inspection.isEmpty() ? DatalogicConstant.NODE_NAME : DatalogicConstant.NODE_NAME + ": " + inspection;
	}
	
	@Override
	public boolean isDefined() {
		return !getInspection().isEmpty() && getDeviceAddress() != null;
	}
	
	@Override
	public void generateScript(ScriptWriter writer) {
		writer.appendLine("socket_open(\"" + getDeviceAddress() + "\", " + DatalogicConstant.DEFAULT_IMPACT_PORT + ", " + SOCKET_NAME + ")");
		writer.appendLine("socket_send_line(\"INSPECT;" + model.get(CALIBRATION_KEY, 0) + ";" + getInspection() + "\", " + SOCKET_NAME + ")");
		// impact_result is declared by the installation's script, so later nodes can read it
		writer.appendLine("impact_result = socket_read_line(" + SOCKET_NAME + ", timeout=" + getTimeout() + ")");
		writer.appendLine("socket_close(" + SOCKET_NAME + ")");
	}
	
	private String getInspection() {
		return model.get(INSPECTION_KEY, "");
	}
	
	private String getTimeout() {
		return model.get(TIMEOUT_KEY, DEFAULT_TIMEOUT);
	}
	
	// Null while no device is picked in the installation node
	private String getDeviceAddress() {
		return apiProvider.getProgramAPI().getInstallationNode(ImpactInstallationNodeContribution.class).getDeviceAddress();
	}
}
