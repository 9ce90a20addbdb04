/*
 * Checks the helper classes one at a time. It covers ButtonWithOverlay's nearest-point lookup
 * under scaling, and the point and device tables with their static selection getters. It also
 * checks that every ImageIcon constant in DatalogicConstant loaded, and that RobotRealtimeData
 * reads one packet from a local server on port 30003.
 */
package com.belnozo.impact.impl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.DataOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.ImageIcon;
import javax.swing.JTable;

import org.junit.Test;

/**
 * The parts the nodes and their callers use: overlay button, tables, icons and realtime data.
 */
public class PartsTest {

	@Test
	public void closestPointIsFoundAtTheSetScale() {
		ButtonWithOverlay button = new ButtonWithOverlay();
		button.setXPoints(new ArrayList<Double>(Arrays.asList(100.0, 40.0)));
		button.setYPoints(new ArrayList<Double>(Arrays.asList(50.0, 20.0)));
		// Scaling 0.5 halves each stored coordinate before distances are measured.
		button.setScaling(0.5);
		// Drawn at (50, 25) and (20, 10); unscaled, (48, 24) would be nearer the second
		assertEquals(0, button.getClosestPointTo(48, 24));
		// A single point at x 30000, drawn at 15000, is far from (0, 0), and the lookup gives -1.
		button.setXPoints(new ArrayList<Double>(Arrays.asList(30000.0)));
		button.setYPoints(new ArrayList<Double>(Arrays.asList(0.0)));
		assertEquals(-1, button.getClosestPointTo(0, 0));
	}

	@Test
	public void pointTableListsMillimetresAndGivesTheSelectedPoint() {
		Point3D second = new Point3D(-0.002, 0.5);
		// Metres are shown as millimetres with four decimals: 0.0125 m is 12.5 and 0.5 m is 500.0.
		// The expected text uses the same String.format, so the default locale's decimal sign
		// matches.
		JTable table = RealWorldPointTable.buildPointTable(new ArrayList<Point3D>(Arrays.asList(new Point3D(0.0125, 0.25), second)));
		assertEquals("A", table.getValueAt(0, 0));
		assertEquals("B", table.getValueAt(1, 0));
		assertEquals(String.format("%.4f", 12.5), table.getValueAt(0, 1));
		assertEquals(String.format("%.4f", 500.0), table.getValueAt(1, 2));
		table.setRowSelectionInterval(1, 1);
		// The static getter returns the very Point3D passed in, not a copy.
		assertSame(second, RealWorldPointTable.getSelectedRowPoint());
		// A user's click reaches only an enabled table, and no cell opens for editing
		assertTrue(table.isEnabled());
		assertFalse(table.editCellAt(0, 1));
	}

	@Test
	public void deviceTableGivesTheSelectedDevice() {
		DeviceInfo second = new DeviceInfo("127.0.0.1", "Cam B", "Bin picking", 20001);
		// The two-argument DeviceInfo carries only an address and a port.
		JTable table = DeviceTable.buildDeviceTable(new ArrayList<DeviceInfo>(Arrays.asList(new DeviceInfo("127.0.0.1", 20000), second)));
		// With no row selected the getter gives null, which selectDevice treats as no pick.
		assertNull(DeviceTable.getSelectedRowDevice());
		table.setRowSelectionInterval(1, 1);
		assertSame(second, DeviceTable.getSelectedRowDevice());
	}

	@Test
	public void everyIconLoads() throws Exception {
		// getFields lists only public fields, so a non-public icon constant is not checked.
		for (Field field : DatalogicConstant.class.getFields()) {
			if (field.getType() == ImageIcon.class) {
				// Reading with null as the object works only for static fields.
				assertNotNull(field.getName(), field.get(null));
			}
		}
	}

	@Test
	public void readNowTakesEachValueFromItsSlot() throws Exception {
		// Needs port 30003 free on the loopback address.
		final ServerSocket server = new ServerSocket(30003, 1, InetAddress.getByName("127.0.0.1"));
		// Slot i holds i, but for joint 1's mode, which holds the code of RUNNING
		Thread robot = new Thread() {
			@Override
			public void run() {
				try {
					Socket client = server.accept();
					DataOutputStream out = new DataOutputStream(client.getOutputStream());
					// The packet starts with its total length: 4 bytes for this int plus 132
					// doubles of 8 bytes, 1060 in all.
					out.writeInt(4 + 132 * 8);
					for (int slot = 1; slot <= 132; slot++) {
						out.writeDouble(slot == 96 ? 253 : slot);
					}
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		};
		robot.start();
		RobotRealtimeData data = new RobotRealtimeData();
		// The first read meets the server and succeeds.
		assertTrue(data.readNow());
		robot.join();
		server.close();
		// Refused: the read says so and the values stay
		assertFalse(data.readNow());
		// With slot i holding i, the TCP pose comes from slots 56 to 61 and the joint positions
		// from slots 32 to 37, compared exactly.
		assertArrayEquals(new double[] {56, 57, 58, 59, 60, 61}, data.getActualTcpPose(), 0);
		assertArrayEquals(new double[] {32, 33, 34, 35, 36, 37}, data.getActualJointPose(), 0);
		assertEquals("RUNNING", data.getJointStatus()[0]);
		// Joint 2's mode slot keeps its plain slot number, which is not a known mode code.
		assertEquals("UNKNOWN_CODE", data.getJointStatus()[1]);
		assertEquals(11800, data.getSpeedScaling(), 1e-9);
		// The program state is the last slot, 132.
		assertEquals(132, data.getProgramState());
	}
}
