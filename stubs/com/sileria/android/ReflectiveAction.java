package com.sileria.android;

import java.lang.reflect.InvocationTargetException;

import android.view.View;

/**
 * Stand-in for the Sileria Android Kit's ReflectiveAction, which no registry serves: a click
 * calls the target's public no-argument method of the given name, looked up at the click.
 */
public class ReflectiveAction implements View.OnClickListener {

	private final Object target;
	private final String method;

	public ReflectiveAction(Object target, String method) {
		this.target = target;
		this.method = method;
	}

	public void onClick(View v) {
		try {
			target.getClass().getMethod(method).invoke(target);
		}
		catch (InvocationTargetException e) {
			throw new RuntimeException(e.getCause());
		}
		catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
