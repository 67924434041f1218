/*
 * Wraps an Android Bitmap as an engine Image; the bitmap field gives Android code the pixels.
 */
package com.lanretix.calculator;

import android.graphics.Bitmap;

import com.lanretix.geom.Image;

/**
 * An Image backed by an Android Bitmap.
 */
class Pixmap implements Image {

	final Bitmap bitmap;

	Pixmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}
}
