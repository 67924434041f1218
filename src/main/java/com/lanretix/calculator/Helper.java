/*
 * Static widget-styling helpers; each returns the view it was given, or the layout it built, so
 * callers can assign or chain the result.
 */
package com.lanretix.calculator;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Helper {

	public static Button setImageButtonProperty(Button btn, Resources res, int inactive, int active){
		// A StateListDrawable uses the first entry whose states match, so pressed and focused show
		// the active image before the enabled entry falls back to the inactive one. A disabled
		// button that is neither pressed nor focused matches no entry.
		StateListDrawable bg = new StateListDrawable();
		bg.addState(new int[]{android.R.attr.state_pressed},res.getDrawable(active) );
		bg.addState(new int[]{android.R.attr.state_focused}, res.getDrawable(active));
		bg.addState(new int[]{android.R.attr.state_enabled}, res.getDrawable(inactive));
		btn.setBackgroundDrawable(bg);
		// Overwrites any layout params the button had with plain wrap-content ones.
		btn.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		return btn;
	}
	
	public static TextView setTextViewProperty(TextView textView, int color, float size, int gravity){
		textView.setGravity(gravity);
		textView.setTextColor(color);
		// The size is in scaled pixels, the unit TextView.setTextSize(float) uses.
		textView.setTextSize(size);
		
		return textView;
	}
	
	public static LinearLayout createImageTitle(Context con, int imageId){
		ImageView line = new ImageView(con);
		line.setImageResource(imageId);
		// FIT_XY stretches the image to the view's bounds, ignoring its aspect ratio.
		line.setScaleType(ImageView.ScaleType.FIT_XY);
		LinearLayout layout = new LinearLayout(con);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setGravity(Gravity.CENTER_HORIZONTAL);
		layout.addView(line);
		return layout;
	}
	
	/**
	 * Group and order are both Menu.NONE. An icon id of 0 means no icon is set.
	 */
	public static MenuItem addMenuItem(Menu menu, int title, int icon, int id) {
		MenuItem mi = menu.add(Menu.NONE, id, Menu.NONE, title);
		if (icon != 0)
			mi.setIcon(icon);
		return mi;
	}
	
}
