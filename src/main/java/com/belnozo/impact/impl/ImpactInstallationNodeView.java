/*
 * Builds the installation screen as a vertical stack: a header with a logo, a row with the search
 * button and the picked address, the device table in a scroll pane, and the log panel. The search
 * button calls the contribution's search, which hands the found devices back through showDevices.
 * Each table that showDevices builds reports a picked row to the contribution's selectDevice,
 * which writes the address back through setAddress. The listeners reach the contribution through
 * contrib, which is set only in buildUI.
 */
package com.belnozo.impact.impl;

import com.ur.urcap.api.contribution.installation.swing.SwingInstallationNodeView;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * View for the installation node: search button, found devices, the picked device's address and
 * the log.
 */
public class ImpactInstallationNodeView implements SwingInstallationNodeView<ImpactInstallationNodeContribution> {
	
	private final Style style;
	private JLabel addressLabel = new JLabel("No Device");
	/**
	 * Kept for the life of the view, so each search only swaps the table inside it rather than
	 * adding another component to the panel.
	 */
	private JScrollPane deviceScrollPane = new JScrollPane();
	private ImpactInstallationNodeContribution contrib;
	
	public ImpactInstallationNodeView(Style style) {
		this.style = style;
	}
	
	@Override
	public void buildUI(JPanel jPanel, final ImpactInstallationNodeContribution contribution) {
		this.contrib = contribution;
		jPanel.setLayout(new BoxLayout(jPanel, BoxLayout.Y_AXIS));
		
		JPanel header = new JPanel();
		// The logo is the same for either style; only the gap beside the search button follows the
		// Style.
		header.add(new JLabel(DatalogicConstant.DATALOGIC_LOGO_V3));
		
		JButton searchButton = new JButton("Search Devices");
		searchButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				contrib.search();
			}
		});
		JPanel devicePanel = new JPanel();
		devicePanel.add(searchButton);
		// 5 pixels wide with V3Style, 10 with V5Style.
		devicePanel.add(Box.createRigidArea(new Dimension(style.getHorizontalSpacing(), 0)));
		devicePanel.add(new JLabel("IP Address"));
		devicePanel.add(addressLabel);
		
		// Shows an empty table until the first search.
		showDevices(new ArrayList<DeviceInfo>());
		JPanel logPanel = new JPanel(new BorderLayout());
		logPanel.add(Logger.getLoggerPanel());
		
		jPanel.add(header);
		jPanel.add(devicePanel);
		jPanel.add(deviceScrollPane);
		jPanel.add(logPanel);
	}
	
	// Picking a row hands the row's device to the contribution
	public void showDevices(ArrayList<DeviceInfo> devices) {
		JTable table = DeviceTable.buildDeviceTable(devices);
		table.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
			@Override
			public void valueChanged(ListSelectionEvent e) {
				// Skips the events fired while a selection is still changing, so the contribution
				// gets one pick per change.
				if (!e.getValueIsAdjusting()) {
					// The device comes from DeviceTable's static getter, not from this event.
					contrib.selectDevice(DeviceTable.getSelectedRowDevice());
				}
			}
		});
		deviceScrollPane.setViewportView(table);
	}
	
	public void setAddress(String address) {
		addressLabel.setText(address);
	}
}
