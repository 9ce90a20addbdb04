/*
 * Drives the two nodes through the HostAPI and MapDataModel helpers. One test sends a real
 * discovery broadcast to two local UDP responders. One picks a device and checks the script text
 * the program node writes. One checks which Style createView chose. The installation node is built
 * in field initialisers, so each test gets a fresh node and data model.
 */
package com.belnozo.impact.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belnozo.impact.stubs.HostAPI;
import com.belnozo.impact.stubs.MapDataModel;
import com.ur.urcap.api.domain.script.ScriptWriter;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.util.ArrayList;

import org.junit.Test;

/**
 * The installation node's search and pick, and the program node's settings and script, joined as
 * the host joins them.
 */
public class NodesTest {

	private final HostAPI api = new HostAPI(5);
	private final ImpactInstallationNodeService installationService = new ImpactInstallationNodeService();
	private final ImpactInstallationNodeContribution installation = installationService.createInstallationNode(installationService.createView(api), new MapDataModel());

	@Test
	public void searchGathersEveryDeviceThatAnswers() throws Exception {
		// The loopback broadcast address keeps the request on this host, where the responders
		// listen.
		System.setProperty(ImpactInstallationNodeContribution.BROADCAST_PROPERTY, "127.255.255.255");
		// Both responders bind the broadcast port with address reuse on, so each answers the one
		// request. The second reply lacks Description, Version and Board ID.
		DatagramSocket first = device("Name: Cam A\nDescription: Line camera\nVersion: 2.1.0\nBoard ID: BRD-01\nPort: 20000\n");
		DatagramSocket second = device("Name: Cam B\nPort: 20001\n");
		try {
			ArrayList<DeviceInfo> devices = installation.searchDevices();
			assertEquals(2, devices.size());
			// Reply order depends on which responder answers first, so Cam A is found by name.
			DeviceInfo camA = devices.get(devices.get(0).getName().equals("Cam A") ? 0 : 1);
			assertEquals("127.0.0.1", camA.getAddress());
			assertEquals("Line camera", camA.getDescription());
			assertEquals("2.1.0", camA.getVersion());
			assertEquals("BRD-01", camA.getBoardID());
			assertEquals(20000, camA.getPort());
		} finally {
			first.close();
			second.close();
		}
		// With both responders closed, the search waits out DISCOVER_TIMEOUT and returns an empty
		// list.
		assertTrue(installation.searchDevices().isEmpty());
	}

	@Test
	public void pickedDeviceAndStoredSettingsMakeTheScript() {
		installation.selectDevice(new DeviceInfo("127.0.0.1", 20000));
		api.setInstallation(installation);
		ImpactProgramNodeService service = new ImpactProgramNodeService();
		ImpactProgramNodeContribution node = service.createNode(api, service.createView(api), new MapDataModel(), null);
		// A device is picked, but the inspection name is still empty, so the node is not defined
		// yet.
		assertFalse(node.isDefined());
		// The callbacks are called directly, as the keyboard would on OK; the names must match the
		// ones getCallbackForTextField checks.
		node.getCallbackForTextField("inspectionTextField").onOk("PartCheck");
		node.getCallbackForTextField("timeoutTextField").onOk("12");
		// Calibration 3 and inspection PartCheck give the INSPECT;3;PartCheck line checked below.
		node.setSelectedCalib(3);
		assertTrue(node.isDefined());
		final StringBuilder script = new StringBuilder();
		node.generateScript(new ScriptWriter() {
			@Override
			public void appendLine(String line) {
				script.append(line).append('\n');
			}
		});
		// generateScript takes the port from DatalogicConstant.DEFAULT_IMPACT_PORT; the picked
		// DeviceInfo's port is not read.
		assertTrue(script.toString(), script.indexOf("socket_open(\"127.0.0.1\", 20000,") >= 0);
		assertTrue(script.toString(), script.indexOf("\"INSPECT;3;PartCheck\"") >= 0);
		// The stored text 12 goes into the script as it is.
		assertTrue(script.toString(), script.indexOf("timeout=12)") >= 0);
	}

	@Test
	public void createViewPicksTheStyleBySoftwareVersion() throws Exception {
		// style is private in the view, so it is read by reflection; renaming the field breaks
		// this test.
		Field style = ImpactProgramNodeView.class.getDeclaredField("style");
		style.setAccessible(true);
		// Versions 5 and 3 sit on either side of the major-version 5 boundary.
		assertTrue(style.get(new ImpactProgramNodeService().createView(new HostAPI(5))) instanceof V5Style);
		assertTrue(style.get(new ImpactProgramNodeService().createView(new HostAPI(3))) instanceof V3Style);
	}

	// Answers one discovery datagram on the broadcast port, as a vision device does
	private static DatagramSocket device(final String reply) throws IOException {
		// Created unbound so that address reuse can be set before bind, letting both responders
		// share BROADCAST_PORT.
		final DatagramSocket socket = new DatagramSocket(null);
		socket.setReuseAddress(true);
		socket.bind(new InetSocketAddress(DatalogicConstant.BROADCAST_PORT));
		new Thread() {
			@Override
			public void run() {
				try {
					// 64 bytes is enough here, since the request's content is never read.
					DatagramPacket request = new DatagramPacket(new byte[64], 64);
					socket.receive(request);
					byte[] answer = reply.getBytes("UTF-8");
					// Answers to the request's source address and port, which is the socket
					// searchDevices is waiting on.
					socket.send(new DatagramPacket(answer, answer.length, request.getSocketAddress()));
				} catch (IOException e) {
					// Closed before a request came
				}
			}
		}.start();
		return socket;
	}
}
