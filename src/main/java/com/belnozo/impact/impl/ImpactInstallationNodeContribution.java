package com.belnozo.impact.impl;

import com.ur.urcap.api.contribution.installation.InstallationNodeContribution;
import com.ur.urcap.api.domain.data.DataModel;
import com.ur.urcap.api.domain.script.ScriptWriter;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

/**
 * Installation node: finds the vision devices with a UDP broadcast and keeps the picked device's
 * address in the DataModel, where the program node reads it.
 */
public class ImpactInstallationNodeContribution implements InstallationNodeContribution {
	
	// System property that overrides BROADCAST_ADDRESS_STRING
	public static final String BROADCAST_PROPERTY = "impact.broadcast";
	private static final String ADDRESS_KEY = "deviceAddress";
	
	private final ImpactInstallationNodeView view;
	private final DataModel model;
	
	public ImpactInstallationNodeContribution(ImpactInstallationNodeView view, DataModel model) {
		this.view = view;
		this.model = model;
	}
	
	@Override
	public void openView() {
		String address = getDeviceAddress();
		view.setAddress(address == null ? "No Device" : address);
	}
	
	@Override
	public void closeView() {
		
	}
	
	@Override
	public void generateScript(ScriptWriter writer) {
		// The program node's script stores the device's reply here
		writer.appendLine("impact_result = \"\"");
	}
	
	public void search() {
		view.showDevices(searchDevices());
	}
	
	/**
	 * Sends one datagram to the broadcast address and gathers the replies for DISCOVER_TIMEOUT ms.
	 * Each reply holds "Key: value" lines: Name, Description, Version, Board ID and Port.
	 */
	public ArrayList<DeviceInfo> searchDevices() {
		ArrayList<DeviceInfo> devices = new ArrayList<DeviceInfo>();
		String broadcast = System.getProperty(BROADCAST_PROPERTY, DatalogicConstant.BROADCAST_ADDRESS_STRING);
		DatagramSocket socket = null;
		try {
			socket = new DatagramSocket();
			socket.setBroadcast(true);
			byte[] request = "DISCOVER".getBytes("UTF-8");
			socket.send(new DatagramPacket(request, request.length, InetAddress.getByName(broadcast), DatalogicConstant.BROADCAST_PORT));
			long end = System.currentTimeMillis() + DatalogicConstant.DISCOVER_TIMEOUT;
			byte[] buffer = new byte[1024];
			long left;
			while ((left = end - System.currentTimeMillis()) > 0) {
				socket.setSoTimeout((int) left);
				DatagramPacket reply = new DatagramPacket(buffer, buffer.length);
				socket.receive(reply);
				devices.add(parseReply(reply.getAddress().getHostAddress(), new String(reply.getData(), 0, reply.getLength(), "UTF-8")));
			}
		} catch (SocketTimeoutException e) {
			// The time is up
		} catch (IOException e) {
			Logger.print("Search failed: " + e.getMessage());
		} finally {
			if (socket != null) {
				socket.close();
			}
		}
		Logger.print("Search on " + broadcast + " found " + devices.size() + " device(s)");
		return devices;
	}
	
	private DeviceInfo parseReply(String address, String text) {
		DeviceInfo device = new DeviceInfo(address, -1);
		for (String line : text.split("\n")) {
			String[] pair = line.split(":", 2);
			if (pair.length < 2) {
				continue;
			}
			String key = pair[0].trim();
			String value = pair[1].trim();
			if ("Name".equals(key)) {
				device.setName(value);
			} else if ("Description".equals(key)) {
				device.setDescription(value);
			} else if ("Version".equals(key)) {
				device.setVersion(value);
			} else if ("Board ID".equals(key)) {
				device.setBoardID(value);
			} else if ("Port".equals(key)) {
				device.setPort(Integer.parseInt(value));
			}
		}
		return device;
	}
	
	// No selection gives null and keeps the stored device
	public void selectDevice(DeviceInfo device) {
		if (device != null) {
			model.set(ADDRESS_KEY, device.getAddress());
			view.setAddress(device.getAddress());
			Logger.print("Picked " + device.getName() + " at " + device.getAddress());
		}
	}
	
	// Null while no device is picked
	public String getDeviceAddress() {
		return model.get(ADDRESS_KEY, null);
	}
}
