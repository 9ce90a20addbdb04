/*
 * Reads one length-prefixed message of doubles from a local TCP port, over a fresh connection for
 * each read, into a 255-slot array. Getters then copy fixed slices of that array at the offsets
 * listed in RTinfo. Slot 0 holds the message length and the doubles start at slot 1, so the RTinfo
 * offsets follow that layout. Getters return whatever the last readNow stored, and zeros before
 * any read.
 */
package com.belnozo.impact.impl;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.HashMap;
import java.util.Map;

public class RobotRealtimeData {

	private String TCP_IP = "127.0.0.1";
	private int TCP_port = 30003; // Realtime data stream
	private double[] RealtimeMessage = new double[255];

	/**
	 * Returns false when the read failed, and the values are then stale or half updated.
	 */
	public boolean readNow() {
		return readSocket();
	}

	private boolean readSocket() {
		Socket rt = null;
		try {
			rt = new Socket(TCP_IP, TCP_port);
			DataInputStream in = new DataInputStream(rt.getInputStream());

			// The length counts its own 4 bytes, so (length - 4) / 8 doubles follow; for example,
			// 1060 gives 132 doubles.
			int length = in.readInt(); // message size
			RealtimeMessage[0] = length;
			int data_available = (length - 4) / 8; // how many data are there

			// The loop starts at 1, so slot i holds the i-th double and slot 0 keeps the length.
			for (int i = 1; i <= data_available; i++) {
				RealtimeMessage[i] = in.readDouble();
			}
			in.close();
			rt.close();
			return true;
		} catch (IOException e) {
			Logger.print(e.getMessage());
			return false;
		} finally {
			// A failed read still closes the connection, and with it its stream.
			try {
				if (rt != null) {
					rt.close();
				}
			} catch (IOException e) {
				// Nothing is left to release.
			}
		}
	}

	/**
	 * Each constant gives the first slot in RealtimeMessage and the number of consecutive slots
	 * its field fills.
	 */
	private enum RTinfo {
		// Position (index) and number of values of each field in the realtime message

		q_target(2, 6),
		qd_target(8, 6),
		qdd_target(14, 6),
		q_actual(32, 6),
		qd_actual(38, 6),
		TCP_actual(56, 6),
		TCPd_actual(62, 6),
		TCP_force(68, 6),
		TCP_target(74, 6),
		TCPd_target(80, 6),
		temp_joint(87, 6),
		robotmode(95, 1),
		jointmode(96, 6),
		safetymode(97, 1),
		tcp_accel(109, 3),
		speedscaling(118, 1),
		prgstate(132, 1);

		private final int index;
		private final int count;

		RTinfo(int index, int count) {
			this.index = index;
			this.count = count;
		}

		private int index() {
			return index;
		}

		private int count() {
			return count;
		}
	}

	public double[] getActualJointPose() {
		double[] val = new double[RTinfo.q_actual.count()];
		for (int i = 0; i < RTinfo.q_actual.count(); i++) {
			// With q_actual at index 32 and count 6, slots 32 to 37 are copied.
			val[i] = RealtimeMessage[RTinfo.q_actual.index() + i];
		}
		return val;
	}

	public double[] getActualTcpPose() {
		double[] val = new double[RTinfo.TCP_actual.count()];

		for (int i = 0; i < RTinfo.TCP_actual.count(); i++) {
			val[i] = RealtimeMessage[RTinfo.TCP_actual.index() + i];
		}
		return val;
	}

	public double[] getJointTemperatures() {
		double[] val = new double[RTinfo.temp_joint.count()];

		for (int i = 0; i < RTinfo.temp_joint.count(); i++) {
			val[i] = RealtimeMessage[RTinfo.temp_joint.index() + i];
		}
		return val;

	}

	public String[] getJointStatus(){

		// The map is rebuilt on each call and looks up the raw double, so only an exact value such
		// as 253.0 matches ("RUNNING"); any other value gives "UNKNOWN_CODE".
		Map <Double, String> jointStates = new HashMap<Double, String>();

		jointStates.put(236.0, "SHUTTING_DOWN");
		jointStates.put(237.0, "DUAL_CALIB_MODE");
		jointStates.put(238.0, "BACKDRIVE");
		jointStates.put(239.0, "POWER_OFF");
		jointStates.put(245.0, "NOT_RESPONDING");
		jointStates.put(246.0, "MOTOR_INIT");
		jointStates.put(247.0, "BOOTING");
		jointStates.put(248.0, "DUAL_CALIB_ERROR");
		jointStates.put(249.0, "BOOTLOADER");
		jointStates.put(250.0, "CALIBRATION_MODE");
		jointStates.put(252.0, "FAULT");
		jointStates.put(253.0, "RUNNING");
		jointStates.put(255.0, "IDLE");

		String[] val = new String[RTinfo.jointmode.count()];

		for (int i = 0; i < RTinfo.jointmode.count(); i++) {

			double code = RealtimeMessage[RTinfo.jointmode.index()+i];

			if (jointStates.containsKey(code))
			{
				val[i] = jointStates.get(code);
			}
			else {
				val[i] = "UNKNOWN_CODE";
			}
		}
		return val;
	}

	public double getSpeedScaling(){
		// Percentage of the speed
		double scaling = RealtimeMessage[RTinfo.speedscaling.index()];
		// The stored fraction becomes a percentage, so 0.5 returns 50.0.
		return scaling*100;
	}

	public int getProgramState(){
		// The cast truncates the stored double toward zero.
		return (int)RealtimeMessage[RTinfo.prgstate.index()];
	}

}
