/*
 * Holds the results of a calibration as two integer statuses and four error values. Each value is
 * set and read separately. Statuses start at -2 and errors at -1 until a setter overwrites them.
 */
package com.belnozo.impact.impl;

public class CalibrationFeedback {
	private int targetStatus = -2;
	private int handeyeStatus = -2;
	private double targetRMS = -1;
	private double targetMAX = -1;
	private double handeyeRMS = -1;
	private double handeyeMAX = -1;

	
	public CalibrationFeedback(){
		
	}
	
	public void setTargetStatus(int value){
		this.targetStatus = value;
	}
	public int getTargetStatus(){
		return this.targetStatus;
	}
	public void setHandeyeStatus(int value){
		this.handeyeStatus = value;
	}
	public int getHandeyeStatus(){
		return this.handeyeStatus;
	}
	public void setTargetRMS(double error){
		targetRMS = error;
	}
	public double getTargetRMS(){
		return targetRMS;
	}
	public void setTargetMAX(double error){
		targetMAX = error;
	}
	public double getTargetMAX(){
		return targetMAX;
	}
	public void setHandeyeRMS(double error){
		handeyeRMS = error;
	}
	public double getHandeyeRMS(){
		return handeyeRMS;
	}
	public void setHandeyeMAX(double error){
		handeyeMAX = error;
	}
	public double getHandeyeMAX(){
		return handeyeMAX;
	}
	
	/**
	 * Prints only the two statuses separated by a space, for example "0 -2"; the four error values
	 * are left out.
	 */
	public String toString(){
		return targetStatus + " " + handeyeStatus;
	}
}
