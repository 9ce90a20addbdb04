/*
 * Builds the Swing panel for one Impact program node, showing a calibration plane selector, an
 * inspection text field, the device address and a timeout field. Clicking a text field opens the
 * platform keyboard through the contribution. Choosing a combo entry calls
 * contrib.setSelectedCalib. The contribution must be attached with setContribution before the user
 * clicks or selects anything. setCalibNames only takes effect after rebuildUI, which clears and
 * refills the same panel.
 */
package com.belnozo.impact.impl;

import com.ur.urcap.api.contribution.ContributionProvider;
import com.ur.urcap.api.contribution.program.swing.SwingProgramNodeView;
import com.ur.urcap.api.domain.userinteraction.keyboard.KeyboardTextInput;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.Box;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

public class ImpactProgramNodeView implements SwingProgramNodeView<ImpactProgramNodeContribution>{

	private final Style style;
    /**
     * One constraints object is shared by every addComp call, so fields addComp does not set, such
     * as insets, carry over from earlier additions and earlier builds.
     */
    private GridBagConstraints gbc = new GridBagConstraints();
	/**
	 * This flag keeps the mouse listeners on the two reused text fields from being added again on
	 * every rebuild.
	 */
	private boolean init = true;
	private JTextField inspectionTextField = new JTextField();
	private JLabel addressLabel = new JLabel("No Device");
	private JTextField timeoutTextField = new JTextField();
	private JPanel internalPanel;
	private ContributionProvider<ImpactProgramNodeContribution> provider;
	private ImpactProgramNodeContribution contrib;
	/**
	 * These ten labels, with the ten calibNames, are indexed up to
	 * DatalogicConstant.MAX_CALIBRATIONS when the combo entries are built.
	 */
	private String[] calibrationIndexes = {"0","1","2","3","4","5","6","7","8","9"};
	private JComboBox<String> calibrationComboBox = new JComboBox<String>(calibrationIndexes);
	private String[] calibNames = {"","","","","","","","","",""};
	
	public ImpactProgramNodeView(Style style) {
		this.style = style;		
	}

	@Override
	public void buildUI(JPanel jPanel, ContributionProvider<ImpactProgramNodeContribution> provider) {
		
		internalPanel = jPanel;
		this.provider = provider;
		
		// Clearing the panel first lets rebuildUI fill the same panel without duplicating
		// components.
		jPanel.removeAll();
		jPanel.repaint();
		
		jPanel.setLayout(new GridBagLayout());
        
		JPanel header = new JPanel();
		JLabel logo = new JLabel(DatalogicConstant.DATALOGIC_LOGO_V3);
		logo.setCursor(Cursor.getPredefinedCursor(Cursor.CROSSHAIR_CURSOR));
		// On the first build the shared constraints still have zero insets here. On a rebuild they
		// keep the 15/30 insets set further down.
		addComp(header, logo, 0, 0, 1, 1, GridBagConstraints.NONE, 0.0, 0.0);
		
        JPanel body = new JPanel(new GridBagLayout());
        body.setBorder(new TitledBorder("Settings"));
        body.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        
		// The contribution chooses a keyboard callback by these component names, so they must
		// match what getCallbackForTextField expects.
		inspectionTextField.setName("inspectionTextField");
		timeoutTextField.setName("timeoutTextField");
		
		// Listeners are attached only once, the text fields are reused on rebuild
		if(init){
			init = false;
			inspectionTextField.addMouseListener(new MouseAdapter() {
			    @Override
			    public void mousePressed(MouseEvent e) {
					// Relies on contrib having been set through setContribution. The keyboard
					// opens with an empty start value.
					KeyboardTextInput keyboardInput = contrib.getInputForTextField("");
					keyboardInput.show(inspectionTextField, contrib.getCallbackForTextField(inspectionTextField.getName()));
			    }
			});
			timeoutTextField.addMouseListener(new MouseAdapter() {
				@Override
				public void mousePressed(MouseEvent e) {
					KeyboardTextInput keyboardInput = contrib.getInputForTextField("");
					keyboardInput.show(timeoutTextField, contrib.getCallbackForTextField(timeoutTextField.getName()));
				}
			});
		}
		
		// Make the calibration names that will be displayed in the combo box.
		String[] fullCalibNames = new String[DatalogicConstant.MAX_CALIBRATIONS];
		// Each entry joins index and name, for example index 2 with name "Left" gives "2 - Left".
		// An unnamed slot shows as "0 - ".
		for(int i = 0; i < fullCalibNames.length; i++){
			fullCalibNames[i] = calibrationIndexes[i]+" - "+calibNames[i];
		}
		// Each build replaces the combo box, so its selection starts at index 0. getSelectedCalib
		// and setSelectedCalib act on the newest box.
		calibrationComboBox = new JComboBox<String>(fullCalibNames);
		calibrationComboBox.addItemListener(new ItemListener(){
			@Override
		    public void itemStateChanged(ItemEvent e) {
		        // Only the SELECTED half of a change is forwarded. A programmatic setSelectedCalib
		        // that changes the index also reaches the contribution through this listener.
		        if (e.getStateChange() == ItemEvent.SELECTED) {
		        		contrib.setSelectedCalib(calibrationComboBox.getSelectedIndex());
		        }
		    }
		});
		
		// Now create all labels and boxes
		gbc.insets = new Insets(15, 30, 15, 30);
		addComp(body, new JLabel(DatalogicConstant.CALIBRATION_PLANE), 0, 0, 1, 1, GridBagConstraints.HORIZONTAL, 1.0, 0.0);
		addComp(body, calibrationComboBox, 1, 0, 1, 1, GridBagConstraints.HORIZONTAL, 1.0, 0.0);		
		addComp(body, new JLabel("Inspection "), 0, 1, 1, 1, GridBagConstraints.HORIZONTAL, 1.0, 0.0);
		addComp(body, inspectionTextField, 1, 1, 1, 1, GridBagConstraints.HORIZONTAL, 1.0, 0.0);
		addComp(body, new JLabel("IP Address"), 0, 2, 1, 1, GridBagConstraints.HORIZONTAL, 1.0, 0.0);
		addComp(body, addressLabel, 1, 2, 1, 1, GridBagConstraints.HORIZONTAL, 1.0, 0.0);
		addComp(body, new JLabel("Timeout (s)"), 0, 3, 1, 1, GridBagConstraints.HORIZONTAL, 1.0, 0.0);
		addComp(body, timeoutTextField, 1, 3, 1, 1, GridBagConstraints.HORIZONTAL, 1.0, 0.0);
		
        
        // The header and body are placed in the outer panel with the 15/30 insets left in the
        // shared constraints.
        addComp(jPanel, header, 0, 0, 1, 1, GridBagConstraints.HORIZONTAL, 0.0, 0.0);
		addComp(jPanel, body, 0, 1, 1, 1, GridBagConstraints.BOTH, 1.0, 1.0);
	}

	/**
	 * Sets only grid position, span, fill and weights before adding comp; insets and anchor are
	 * whatever the shared constraints last held.
	 */
	private void addComp(JPanel panel, JComponent comp, int x, int y, int gWidth, int gHeight, int fill, double weightx, double weighty) {
		gbc.gridx = x;
		gbc.gridy = y;
		gbc.gridwidth = gWidth;
		gbc.gridheight = gHeight;
		gbc.fill = fill;
		gbc.weightx = weightx;
		gbc.weighty = weighty;
		panel.add(comp, gbc);		
	}
	
	public void setContribution(ImpactProgramNodeContribution contrib){
		this.contrib = contrib;
	}
	
	public void setIPAddress(String ip){
		this.addressLabel.setText(ip);
	}
	
	public void setInspection(String text){
		inspectionTextField.setText(text);
	}
	
	public String getInspection(){
		return inspectionTextField.getText();
	}
	
	public int getSelectedCalib(){
		return calibrationComboBox.getSelectedIndex();
	}
	
	public void setSelectedCalib(int idx){
		calibrationComboBox.setSelectedIndex(idx);
	}
	
	/**
	 * The new names appear in the combo box only after rebuildUI runs.
	 */
	public void setCalibNames(String[] names){
		this.calibNames = names;
	}
	
	public void setTimeout(String timeoutTime){
		timeoutTextField.setText(timeoutTime);
	}
	
	/**
	 * Requires buildUI to have run once, since it reuses the panel and provider stored there.
	 */
	public void rebuildUI(){
		buildUI(internalPanel, provider);
	}
	
	private Component createHorizontalSpacing() {
		return Box.createRigidArea(new Dimension(style.getHorizontalSpacing() ,0));
	}
}
