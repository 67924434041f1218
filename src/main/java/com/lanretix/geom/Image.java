package com.lanretix.geom;

/**
 * An image that a Toolkit loads for the engine.
 */
public interface Image {
}
