package com.sileria.android;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the Sileria Android Kit's Tools, which no registry serves: builds the plain
 * controls that this app's screens ask for.
 */
public class Tools {

	private final Context context;

	public Tools(Context context) {
		this.context = context;
	}

	public Context getContext() {
		return context;
	}

	public ImageView newImage(int resId) {
		ImageView image = new ImageView(context);
		image.setImageResource(resId);
		return image;
	}

	public Button newButton(int textId, View.OnClickListener action) {
		Button button = new Button(context);
		button.setText(textId);
		button.setOnClickListener(action);
		return button;
	}

	public TextView newLabel(int textId) {
		TextView label = new TextView(context);
		label.setText(textId);
		return label;
	}

	public static LinearLayout.LayoutParams linearParam(int width, int height) {
		return new LinearLayout.LayoutParams(width, height);
	}
}
