package com.belnozo.impact.impl;

/**
 * A real world point in metres; the point table lists its X and Y.
 */
public class Point3D {
	private double x;
	private double y;
	
	public Point3D(double x, double y){
		this.x = x;
		this.y = y;
	}
	
	public double getX(){
		return x;
	}
	public double getY(){
		return y;
	}
}
