package com.sileria.android;

import android.content.Context;

/**
 * Stand-in for the Sileria Android Kit's Kit, which no registry serves: holds the Context that
 * Resource reads from. Written from this app's calls alone.
 */
public final class Kit {

	private static Context context;

	public static void init(Context ctx) {
		context = ctx;
	}

	public static void destroy() {
		context = null;
	}

	static Context getContext() {
		return context;
	}
}
