/*
 * Abstract bridge through which platform code hands the engine images and strings by id, plus
 * display width and height.
 */
package com.lanretix.engine;

import com.lanretix.geom.Image;

/**
 * Platform services for the engine: images and strings by name, and the display size.
 */
public abstract class Toolkit {

	public abstract Image getImage(String id);

	public abstract String getString(String id);

	public abstract int getWidth();

	public abstract int getHeight();
}
