package com.belnozo.impact.impl;

/**
 * Layout sizes that differ between robot software versions.
 */
public abstract class Style {

	public abstract int getHorizontalSpacing();
}
