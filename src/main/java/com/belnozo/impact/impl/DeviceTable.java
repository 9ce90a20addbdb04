/*
 * Turns a list of DeviceInfo records into a six-column Swing table and later maps the user's row
 * selection back to the record. The last built table and its records are kept in static fields, so
 * only one table is live at a time. getSelectedRowDevice must follow a buildDeviceTable call.
 */
package com.belnozo.impact.impl;

import java.util.ArrayList;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

public class DeviceTable {
	private static final String[] COLUMN_NAMES = {"Address", "Device Name", "Version", "Description", "Port", "Board ID"};
	/**
	 * Row i of the table built last shows deviceArray[i]; each build replaces both this array and
	 * listTable together.
	 */
	private static DeviceInfo[] deviceArray;
	private static JTable listTable; 
	
	public static JTable buildDeviceTable(ArrayList<DeviceInfo> detectedDevices){
		
		deviceArray = new DeviceInfo[detectedDevices.size()];
		// The array already has the list's exact size, so toArray fills it in list order instead
		// of allocating a new one.
		deviceArray = detectedDevices.toArray(deviceArray);
		
		String[][] tableData = new String[detectedDevices.size()][6];
		
		for(int i = 0; i < detectedDevices.size(); i++){
			tableData[i][0] = deviceArray[i].getAddress();
			tableData[i][1] = deviceArray[i].getName();
			tableData[i][2] = deviceArray[i].getVersion();
			tableData[i][3] = deviceArray[i].getDescription();
			// Ports are stored as text because every cell of the table is a String.
			tableData[i][4] = Integer.toString(deviceArray[i].getPort());
			tableData[i][5] = deviceArray[i].getBoardID();
		}
		
		
		listTable = new JTable(tableData, COLUMN_NAMES);
				
		DefaultTableCellRenderer centerRenderer = new DefaultTableCellRenderer();
		centerRenderer.setHorizontalAlignment( SwingConstants.CENTER );
		listTable.setDefaultRenderer(String.class, centerRenderer);
		// Each column gets its own centring renderer and pixel width: 130+150+180+150+60+90 = 760
		// in all.
		TableColumn tableColumn = listTable.getColumnModel().getColumn(0);
		tableColumn.setPreferredWidth(130);
		tableColumn.setCellRenderer(centerRenderer);
		tableColumn = listTable.getColumnModel().getColumn(1);
		tableColumn.setPreferredWidth(150);
		tableColumn.setCellRenderer(centerRenderer);
		tableColumn = listTable.getColumnModel().getColumn(2);
		tableColumn.setPreferredWidth(180);
		tableColumn.setCellRenderer(centerRenderer);
		tableColumn = listTable.getColumnModel().getColumn(3);
		tableColumn.setPreferredWidth(150);
		tableColumn.setCellRenderer(centerRenderer);
		tableColumn = listTable.getColumnModel().getColumn(4);
		tableColumn.setPreferredWidth(60);
		tableColumn.setCellRenderer(centerRenderer);
		tableColumn = listTable.getColumnModel().getColumn(5);
		tableColumn.setPreferredWidth(90);
		tableColumn.setCellRenderer(centerRenderer);
		
		listTable.setRowHeight(30);
		// With auto-resize off, columns keep the widths above, and a viewport narrower than 760
		// pixels must scroll horizontally.
		listTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		
		return listTable;
	}
	
	public static DeviceInfo getSelectedRowDevice(){
		int row = listTable.getSelectedRow();
		// The view row is used directly as the array index because no sorter is attached. A
		// selection of -1, meaning no row is selected, returns null.
		if (row >= 0 && row < deviceArray.length) {
			return deviceArray[row];
		} else {
			return null;
		}
	}
}
