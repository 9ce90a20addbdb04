package com.belnozo.impact.impl;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.ArrayList;

import javax.swing.JButton;

/**
 * Button that paints point markers and rotated ROI outlines over its content, with image
 * coordinates multiplied by scaleFactor.
 */
public class ButtonWithOverlay extends JButton{
	
	private static final long serialVersionUID = 1L;
	
	// Variables
	private boolean pointsEnabled = false;
	private boolean roisEnabled = false;
	private ArrayList<Double> xList = new ArrayList<Double>();
	private ArrayList<Double> yList = new ArrayList<Double>();
	private ArrayList<Integer> idxList = new ArrayList<Integer>();	
	private ArrayList<ImpactRect> roiList = new ArrayList<ImpactRect>();
	/**
	 * Stays 0 until setScaling is called, so every point and ROI is drawn at the origin.
	 */
	private double scaleFactor;
	private int selectedPoint = -1; // < 0 indicates no point selected
	
	// Constructor
	public ButtonWithOverlay(){
		super();		
	}
	
	// Override of content paint
	@Override
	public void paintComponent(Graphics g){
		super.paintComponent(g);
		Graphics2D g2D = (Graphics2D) g;
				
		// Draw points 
		if(pointsEnabled){
			// yList is read with xList's index, so both lists must be the same length or get
			// throws IndexOutOfBoundsException.
			for(int i = 0; i < xList.size(); i++){
				g2D.setColor(Color.YELLOW);
				// Example: point (100, 50) at scale 0.5 gives a 5x5 oval whose box starts at (48,
				// 23), centred on (50, 25).
				g2D.drawOval((int)(xList.get(i)*scaleFactor)-2, (int)(yList.get(i)*scaleFactor)-2, 5, 5); // Draw an oval, the points are too small to see
				g2D.fillOval((int)(xList.get(i)*scaleFactor)-2, (int)(yList.get(i)*scaleFactor)-2, 5, 5); // Draw an oval, the points are too small to see
				if(selectedPoint == i){
					g2D.setColor(Color.RED);
					// Three concentric rings of size 11, 9 and 7 on the same centre make a thicker
					// red ring.
					g2D.drawOval((int)(xList.get(i)*scaleFactor)-5, (int)(yList.get(i)*scaleFactor)-5, 11, 11);
					g2D.drawOval((int)(xList.get(i)*scaleFactor)-4, (int)(yList.get(i)*scaleFactor)-4, 9, 9);
					g2D.drawOval((int)(xList.get(i)*scaleFactor)-3, (int)(yList.get(i)*scaleFactor)-3, 7, 7);
				}
			}
		}
		
		// Draw ROIs
		if(roisEnabled){
			for(int i = 0; i < roiList.size(); i++){
				ImpactRect roi = roiList.get(i);
				// Rotates about the ROI's scaled top-left corner; the rotate below undoes it, so
				// the next ROI starts unrotated.
				g2D.rotate(Math.toRadians(roi.getAngle()), roi.getX()*scaleFactor, roi.getY()*scaleFactor);
				g2D.drawRect((int)(roi.getX()*scaleFactor), (int)(roi.getY()*scaleFactor), (int)(roi.getSizeX()*scaleFactor), (int)(roi.getSizeY()*scaleFactor));
				g2D.rotate(Math.toRadians(-roi.getAngle()), roi.getX()*scaleFactor, roi.getY()*scaleFactor);
				
			}
		}
	}
	
	// Return the index of the closest point
	public int getClosestPointTo(int x, int y){
		// An empty list returns -1, and so does a point 9999 pixels or more away. On ties the
		// lower index wins.
		double minDist = 9999;
		int minIndex = -1;
		for(int i = 0; i < xList.size(); i++){
			// The distance is measured in scaled coordinates, so x and y are component pixels.
			double dist = dist(xList.get(i)*scaleFactor, yList.get(i)*scaleFactor, x, y);
			if(dist < minDist){
				minDist = dist;
				minIndex = i;
			}
		}
		return minIndex;
	}
	
	// Highlight the selected point
	public void highlightPoint(int idx){
		this.selectedPoint = idx;
	}
	
	// Set points
	public void setXPoints(ArrayList<Double> xList){
		// Keeps the given list reference, so later changes to it show up on the next paint.
		this.xList = xList;
	}
	public void setYPoints(ArrayList<Double> yList){
		this.yList = yList;
	}
	public void setIdxPoints(ArrayList<Integer> idxList){
		this.idxList = idxList;
	}
	
	// Set ROIs
	public void setROIs(ArrayList<ImpactRect> inROIs){
		this.roiList = inROIs;
	}
	
	// Scale so that points align with the displayed image. 
	public void setScaling(double scaleFactor){
		this.scaleFactor = scaleFactor;
	}
	
	// Enable/disable points 
	public void enablePoints(boolean flag){
		this.pointsEnabled = flag;
	}
	
	// Enable/disable ROIs
	public void enableROIs(boolean flag){
		this.roisEnabled = flag;
	}
	
	// Return the number of points
	public int getPointSize(){
		return xList.size();	
	}
	
	// Get euclidean distance
	private double dist(double x1, double y1, double x2, double y2){
		double deltaX = x1 - x2;
		double deltaY = y1 - y2;
		return Math.sqrt(Math.pow(deltaX, 2.0) + Math.pow(deltaY, 2.0));
	}
	
}
