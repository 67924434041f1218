package com.sileria.android;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Stand-in for the Sileria Android Kit's Resource, which no registry serves: the resources of the
 * Context given to Kit.init, looked up by id or by resource name.
 */
public final class Resource {

	public static Bitmap getBitmap(String name) {
		return BitmapFactory.decodeResource(resources(), identifier(name, "drawable"));
	}

	public static String getString(String name) {
		return resources().getString(identifier(name, "string"));
	}

	public static float getDimension(int id) {
		return resources().getDimension(id);
	}

	public static int getColor(int id) {
		return resources().getColor(id);
	}

	private static Resources resources() {
		return Kit.getContext().getResources();
	}

	private static int identifier(String name, String type) {
		Context ctx = Kit.getContext();
		return ctx.getResources().getIdentifier(name, type, ctx.getPackageName());
	}
}
