// Stands in for a vision device on the network: it only answers discovery datagrams.
package com.belnozo.impact.stubs;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;

/**
 * Binds the discovery port with address reuse, so several can run at once, and answers each
 * datagram with "Key: value" lines: Name, Description, Version, Board ID and Port.
 * Arguments: name description version boardID port.
 */
public class VisionDevice {

	// The port the installation node broadcasts to (DatalogicConstant.BROADCAST_PORT)
	private static final int DISCOVERY_PORT = 52314;

	public static void main(String[] args) throws Exception {
		String reply = "Name: " + args[0] + "\n" +
				"Description: " + args[1] + "\n" +
				"Version: " + args[2] + "\n" +
				"Board ID: " + args[3] + "\n" +
				"Port: " + args[4] + "\n";
		byte[] answer = reply.getBytes("UTF-8");
		DatagramSocket socket = new DatagramSocket(null);
		socket.setReuseAddress(true);
		socket.bind(new InetSocketAddress(DISCOVERY_PORT));
		System.out.println("Vision device " + args[0] + " listening on UDP " + DISCOVERY_PORT);
		byte[] buffer = new byte[1024];
		while (true) {
			DatagramPacket request = new DatagramPacket(buffer, buffer.length);
			socket.receive(request);
			socket.send(new DatagramPacket(answer, answer.length, request.getSocketAddress()));
		}
	}
}
