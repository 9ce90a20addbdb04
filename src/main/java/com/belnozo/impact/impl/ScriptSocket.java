/*
 * Holds a target host and port, an unconnected Socket, and fields for a reader and a writer. The
 * two-argument constructor records the target and sets a read timeout from DatalogicConstant
 * before any connect, so later blocking reads can time out. If the timeout cannot be set, the
 * failure is only logged and the object is still built.
 */
package com.belnozo.impact.impl;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringReader;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;

public class ScriptSocket {

	private String HOST = "";
	private int PORT = -1;

	private Socket socket;
	private BufferedReader bufferedReader;
	private PrintWriter printWriter;

	public ScriptSocket() {
		// The socket is created unconnected; connecting is a separate step.
		socket = new Socket();
	}

    public ScriptSocket(String host, int port) {
        this.HOST = host;
        this.PORT = port;
        socket = new Socket();

        try{
        	//Set network timeout to 5s
        	socket.setSoTimeout(DatalogicConstant.CONNECTION_TIMEOUT);
        }catch (Exception e){
        	// The exception is swallowed here, so the socket may then have no read timeout.
        	Logger.print("Couldn't set socket timeout");
        }
    }
}
