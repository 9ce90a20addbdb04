package com.belnozo.impact.impl;

/**
 * A region of interest in image coordinates: top-left corner, size, and rotation in degrees about
 * that corner.
 */
public class ImpactRect {
	private double x;
	private double y;
	private double sizeX;
	private double sizeY;
	private double angle;
	
	public ImpactRect(double x, double y, double sizeX, double sizeY, double angle){
		this.x = x;
		this.y = y;
		this.sizeX = sizeX;
		this.sizeY = sizeY;
		this.angle = angle;
	}
	
	public double getX(){
		return x;
	}
	public double getY(){
		return y;
	}
	public double getSizeX(){
		return sizeX;
	}
	public double getSizeY(){
		return sizeY;
	}
	public double getAngle(){
		return angle;
	}
}
