/*
 * Reads the tapped cell's weekNumber extra, adds 4, and builds a scrolling white page with a
 * header image, then the week's title, picture and description. onCreate initialises AndroKit
 * before addWeek reads strings through its instance. Subclasses change the page by overriding
 * headerImage and addWeek, which onCreate calls in that order on the layout it then wraps in a
 * ScrollView.
 */
package com.lanretix.calculator;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sileria.android.Tools;

/**
 * Shows the week of the tapped Calendar cell: week = "weekNumber" + 4, with its title, picture
 * and text.
 */
public class ShowWeek extends Activity{
	
	protected Tools tools;
	protected int week;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setWindowAnimations(android.R.style.Animation_Toast);
		// Must run before addWeek, since AndroKit.getInstance throws IllegalStateException until
		// init has been called.
		AndroKit.init(this.getApplicationContext());
		tools = new Tools(this);
		// The extra defaults to 0 when absent, so a bare intent shows week 4; cell 0 gives week 4,
		// whose resources are week_4, week4 and description_4.
		week = getIntent().getIntExtra("weekNumber", 0) + 4;
		
		LinearLayout mainLayout = Helper.createImageTitle(this, headerImage());
		mainLayout.setBackgroundColor(UIScheme.white);
		addWeek(mainLayout);
		
		ScrollView mainSC = new ScrollView(this);
		mainSC.addView(mainLayout);
		setContentView(mainSC);
	}
	
	protected int headerImage(){
		return R.drawable.header;
	}
	
	protected void addWeek(LinearLayout mainLayout){
		AndroKit kit = AndroKit.getInstance();
		TextView title = new TextView(this);
		// A week with no week_ string makes getString throw Resources.NotFoundException and
		// onCreate fails.
		title.setText(kit.getString("week_" + week));
		mainLayout.addView(Helper.setTextViewProperty(title, UIScheme.side_week_color, UIScheme.textHuge, Gravity.CENTER));
		
		mainLayout.addView(weekImage("week"));
		
		TextView text = new TextView(this);
		text.setText(kit.getString("description_" + week));
		text.setPadding(UIScheme.padding, UIScheme.padding, UIScheme.padding, UIScheme.padding);
		mainLayout.addView(Helper.setTextViewProperty(text, UIScheme.message_color, UIScheme.textNormal, Gravity.LEFT));
	}
	
	/**
	 * The week's picture, the drawable named prefix + week.
	 */
	protected ImageView weekImage(String prefix){
		// getIdentifier returns 0 when no drawable has that name, so the ImageView gets resource
		// id 0.
		return tools.newImage(getResources().getIdentifier(prefix + week, "drawable", getPackageName()));
	}
}
