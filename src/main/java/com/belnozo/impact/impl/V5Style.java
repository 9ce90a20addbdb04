package com.belnozo.impact.impl;

/**
 * Style for robot software 5 and later.
 */
public class V5Style extends Style {

	@Override
	public int getHorizontalSpacing() {
		return 10;
	}
}
