/*
 * Carries what is known about one discovered device: address, name, description, version, board
 * ID, a port and a separate impact port. The constructors fill in different subsets, and the
 * setters let callers complete the record later.
 */
package com.belnozo.impact.impl;

public class DeviceInfo {
	// Device infos
	private String address = "Unknown Address";
	private String name = "";
	private String description = "";
	private String boardID = "";
	private String version = "Unknown Version";
	/**
	 * Only setImpactPort changes this, so it stays -1 whatever constructor was used. toString does
	 * not print it.
	 */
	private int impactPort = -1;
	private int port = -1;
	
	// Constructors
	DeviceInfo(){
		
	}
	
	/**
	 * Name and description stay empty, and version stays "Unknown Version", until a setter changes
	 * them.
	 */
	DeviceInfo(String ip, int port){
		this.address = ip;
		this.port = port;
	}
	
	DeviceInfo(String ip, String name, String descr, int port){
		this.address = ip;
		this.description = descr;
		this.name = name;
		this.port = port;
	}
	
	DeviceInfo(String ip, String name, String descr, String version, String boardID, int port){
		this.address = ip;
		this.description = descr;
		this.name = name;
		this.version = version;
		this.boardID = boardID;
		this.port = port;
	}
	
	// Setter methods
	public void setAddress(String ip){
		this.address = ip;
	}
	public void setName(String name){
		this.name = name;
	}
	public void setDescription(String descr){
		this.description = descr;
	}
	public void setVersion(String version){
		this.version = version;
	}
	public void setBoardID(String boardID){
		this.boardID = boardID;
	}
	public void setPort(int port){
		this.port = port;
	}
	public void setImpactPort(int port){
		this.impactPort = port;
	}
	
	// Getter methods
	public String getAddress(){
		return this.address;
	}
	public String getName(){
		return this.name;
	}
	public String getDescription(){
		return this.description;
	}
	public String getVersion(){
		return this.version;
	}
	public String getBoardID(){
		return this.boardID;
	}
	public int getPort(){
		return this.port;
	}
	public int getImpactPort(){
		return this.impactPort;
	}
	
	/**
	 * Produces one "Label: value" line per field, each ending with a newline. The impact port is
	 * not included.
	 */
	public String toString(){
		String out = 	"Address: " + this.address + "\n" + 
						"Port: " + this.port + "\n" +
						"Name: " + this.name + "\n" + 
						"Description: " + this.description + "\n" +
						"Version: " + this.version + "\n" +
						"Board ID: " + this.boardID + "\n";
		return out;
	}
}
