/*
 * Android implementation of the engine Toolkit, kept as one shared instance. init() must run
 * before getInstance(), which throws otherwise. Images and strings are looked up by id through
 * Resource. Screen width and height are read from the default display once and then cached.
 */
package com.lanretix.calculator;

import android.content.Context;
import android.view.Display;
import android.view.WindowManager;

import com.sileria.android.Kit;
import com.sileria.android.Resource;
import com.lanretix.engine.Toolkit;
import com.lanretix.geom.Dimension;
import com.lanretix.geom.Image;

public class AndroKit extends Toolkit {
	
	private static AndroKit	instance;
	
	public static AndroKit getInstance() {
		if (instance == null)
			throw new IllegalStateException("init() must be called to initialize before any other calls.");
		return instance;
	}
	
	public static void init(Context appContext) {
		Kit.init(appContext);
		// A new instance is made only on the first call or when a different Context arrives, so a
		// repeated init() with the same application context keeps the cached screen size.
		if (instance == null || instance.getAppContext() != appContext)
			instance = new AndroKit(appContext);
	}
	
	protected AndroKit(Context ctx) {
		Kit.init(ctx);
		this.ctx = ctx;
	}
	
	public Context getAppContext() {
		return ctx;
	}
	
	public Image getImage(String id) {
		return new Pixmap(Resource.getBitmap(id));
	}
	
	public String getString(String id) {
		return Resource.getString(id);
	}
	
    public int getWidth() {
		return getDimension().width;
	}

    public int getHeight() {
		return getDimension().height;
	}

	/**
	 * The display is queried only while dim is null, so getWidth and getHeight both reuse the
	 * first measurement.
	 */
	Dimension getDimension() {
		if (dim == null) {
			WindowManager wm = (WindowManager)ctx.getSystemService(Context.WINDOW_SERVICE);
			Display d = wm.getDefaultDisplay();
			dim = new Dimension(d.getWidth(), d.getHeight());
		}
		return dim;
	}
	
	private final Context ctx;
	private Dimension dim;
	
	public static void cleanup() {
	}
	
	public static void destroy() {
		Kit.destroy();		
	}
	
}
