package com.belnozo.impact.impl;

/**
 * Style for robot software below 5.
 */
public class V3Style extends Style {

	@Override
	public int getHorizontalSpacing() {
		return 5;
	}
}
