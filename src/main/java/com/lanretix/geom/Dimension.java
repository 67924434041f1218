/*
 * Immutable pair of int width and height, fixed at construction.
 */
package com.lanretix.geom;

/**
 * A width and a height.
 */
public class Dimension {

	public final int width;
	public final int height;

	public Dimension(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
