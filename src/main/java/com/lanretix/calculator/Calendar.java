/*
 * Builds a week-picker screen: a header image, an arrow bar, a grid of 42 image buttons in seven
 * rows of six, and a bottom bar with a language button. Cell k takes its images from
 * numberInactive[k] and numberActive[k], and its onClick starts ShowWeek with k as the
 * "weekNumber" extra. The two arrow buttons move focus through cells 0 to 36 with wraparound.
 * ButtonFocusListener writes any cell that gains focus into the shared focusedIndex, so the arrows
 * continue from wherever focus is. onCreate must set tools before createUI, since every builder
 * uses it.
 */
package com.lanretix.calculator;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sileria.android.ReflectiveAction;
import com.sileria.android.Tools;

public class Calendar extends Activity{
	
	private Tools tools;
	/**
	 * Click handler bound to one grid cell; index is the cell's position in numberButton and is
	 * passed on unchanged as the week number.
	 */
	class ButtonActionListener extends ReflectiveAction {
		private int index = 0;
		public ButtonActionListener(Object target, String method, int idx) {
			super(target,method);	
			index = idx;		
		}
				
		public void onClick(View v){
			Intent myIntent = new Intent(tools.getContext(), ShowWeek.class);
			myIntent.putExtra("weekNumber", index);
			startActivity(myIntent);
		}
	}	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setWindowAnimations(android.R.style.Animation_Toast);
		// AndroKit gets the application context, while tools is bound to this activity; createUI
		// needs tools, so it must come last.
		AndroKit.init(this.getApplicationContext());
		tools = new Tools(this);
		createUI();
	}
	
	public void createUI(){
		LinearLayout mainLayoutBase = new LinearLayout(this);
		mainLayoutBase.setBackgroundColor(Color.WHITE);
		LinearLayout.LayoutParams param1 = Tools.linearParam(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		mainLayoutBase.setLayoutParams(param1);
		mainLayoutBase.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL); 
		mainLayoutBase.setOrientation(LinearLayout.VERTICAL);
		
		
		ImageView headerImage = tools.newImage(R.drawable.header);
		mainLayoutBase.addView(headerImage);
		
		LinearLayout topPannel = createTop();
		mainLayoutBase.addView(topPannel);	
		
		ScrollView weekPannel = createCalendar();
		mainLayoutBase.addView(weekPannel);
		
		LinearLayout bottomPannel = createBottom();
		mainLayoutBase.addView(bottomPannel);
		
		// The assembled page goes inside a ScrollView so it can scroll when it is taller than the
		// screen.
		ScrollView mainSC = new ScrollView(this);
		mainSC.addView(mainLayoutBase);
		
		setContentView(mainSC);
	}
	
	private LinearLayout createTop(){
		LinearLayout mainLayout = new LinearLayout(this);
		mainLayout.setOrientation(LinearLayout.HORIZONTAL); 
		LinearLayout.LayoutParams param = Tools.linearParam(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		mainLayout.setLayoutParams(param);	
		mainLayout.setGravity(Gravity.CENTER);
		
		// Arrow buttons carry only the space string as text. Their look comes from the two state
		// images set by Helper, and clicks call evLeftArrow or evRightArrow by name.
		Button leftArrow = this.tools.newButton(R.string.space, new ReflectiveAction(this, "evLeftArrow"));
		leftArrow = Helper.setImageButtonProperty(leftArrow, tools.getContext().getResources(), R.drawable.left_inactive, R.drawable.left_active);	
		mainLayout.addView(leftArrow);
		
		TextView weeksTxt = this.tools.newLabel(R.string.weeks);
		weeksTxt.setBackgroundDrawable(tools.getContext().getResources().getDrawable(R.drawable.blank_weeks));
		weeksTxt.setTextColor(getResources().getColor(R.color.white));
		weeksTxt.setGravity(Gravity.CENTER );
		mainLayout.addView(weeksTxt);
		
		Button rightArrow = this.tools.newButton(R.string.space, new ReflectiveAction(this, "evRightArrow"));
		rightArrow = Helper.setImageButtonProperty(rightArrow, tools.getContext().getResources(), R.drawable.right_inactive, R.drawable.right_active);	
		mainLayout.addView(rightArrow);
		
		return mainLayout;
	}
	
	private ScrollView createCalendar(){
		LinearLayout mainLayout = new LinearLayout(this);
		mainLayout.setOrientation(LinearLayout.VERTICAL); 
		LinearLayout.LayoutParams param = Tools.linearParam(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		mainLayout.setLayoutParams(param);	
		
		int arrayIndex = 0;
		// Sized from numberInactive, which holds 42 entries to match the 7 by 6 loops below;
		// numberActive must be at least as long or the lookup throws.
		numberButton = new Button[numberInactive.length];
		
		
		for(int i=0; i < 7; i++){			
			LinearLayout rowLayout = new LinearLayout(this);
			rowLayout.setOrientation(LinearLayout.HORIZONTAL); 
			// Rows reuse the MATCH_PARENT width, so the right gravity pushes each row's six
			// buttons to the right edge.
			rowLayout.setLayoutParams(param);
			rowLayout.setHorizontalGravity(Gravity.RIGHT);
				for(int j=0; j < 6; j++){
					// arrayIndex runs row by row, so row i, column j is cell i*6+j; for example,
					// row 2, column 3 is cell 15.
					numberButton[arrayIndex] = this.tools.newButton(R.string.space, new ButtonActionListener(this,"action", arrayIndex));
					numberButton[arrayIndex].setOnFocusChangeListener(new ButtonFocusListener(arrayIndex));
					// numberInactive gives the resting image and numberActive the pressed or
					// focused one, in Helper's parameter order.
					numberButton[arrayIndex] = Helper.setImageButtonProperty(numberButton[arrayIndex], tools.getContext().getResources(), numberInactive[arrayIndex], numberActive[arrayIndex]);	
					rowLayout.addView(numberButton[arrayIndex]);
					arrayIndex++;
				}
			mainLayout.addView(rowLayout);
		}
		
		// the last five cells are placeholders and stay inert
		numberButton[37].setOnClickListener(null);
		numberButton[38].setOnClickListener(null);
		numberButton[39].setOnClickListener(null);
		numberButton[40].setOnClickListener(null);
		numberButton[41].setOnClickListener(null);
		
		// Making these cells unfocusable as well keeps focus, and so ButtonFocusListener, off
		// them, which holds focusedIndex inside the 0 to 36 range the arrow handlers step through.
		numberButton[37].setFocusable(false);
		numberButton[38].setFocusable(false);
		numberButton[39].setFocusable(false);
		numberButton[40].setFocusable(false);
		numberButton[41].setFocusable(false);		
		
		ScrollView mainSC = new ScrollView(this);
		mainSC.addView(mainLayout);
		
		return mainSC;
	}
	
	private LinearLayout createBottom(){
		LinearLayout mainLayout = new LinearLayout(this);
		mainLayout.setOrientation(LinearLayout.HORIZONTAL); 
		LinearLayout.LayoutParams param = Tools.linearParam(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		mainLayout.setLayoutParams(param);		
		
		ImageView leftImage = tools.newImage(R.drawable.splashbg3);
		mainLayout.addView(leftImage);
		
		Button languageBtn = this.tools.newButton(R.string.space, new ReflectiveAction(this, "evLanguage"));
		languageBtn = Helper.setImageButtonProperty(languageBtn, tools.getContext().getResources(), R.drawable.btn_lang_inactive_large, R.drawable.btn_lang_active_large);
		mainLayout.addView(languageBtn);
		
		return mainLayout;
	}
	private Button[] numberButton;
	/**
	 * Resting image for each cell, indexed like numberButton; the last five entries are the same
	 * drawables as in numberActive, so those cells look the same in every state.
	 */
	private Integer[] numberInactive = {
			R.drawable.n_4_inactive,
			R.drawable.n_5_inactive,
			R.drawable.n_6_inactive,
			R.drawable.n_7_inactive,
			R.drawable.n_8_inactive,
			R.drawable.n_9_inactive,
			R.drawable.n_10_inactive,
			R.drawable.n_11_inactive,
			R.drawable.n_12_inactive,
			R.drawable.n_13_inactive,
			R.drawable.n_14_inactive,
			R.drawable.n_15_inactive,
			R.drawable.n_16_inactive,
			R.drawable.n_17_inactive,
			R.drawable.n_18_inactive,
			R.drawable.n_19_inactive,
			R.drawable.n_20_inactive,
			R.drawable.n_21_inactive,
			R.drawable.n_22_inactive,
			R.drawable.n_23_inactive,
			R.drawable.n_24_inactive,
			R.drawable.n_25_inactive,
			R.drawable.n_26_inactive,
			R.drawable.n_27_inactive,
			R.drawable.n_28_inactive,
			R.drawable.n_29_inactive,
			R.drawable.n_30_inactive,
			R.drawable.n_31_inactive,
			R.drawable.n_32_inactive,
			R.drawable.n_33_inactive,
			R.drawable.n_34_inactive,
			R.drawable.n_35_inactive,
			R.drawable.n_36_inactive,
			R.drawable.n_37_inactive,
			R.drawable.n_38_inactive,
			R.drawable.n_39_inactive,
			R.drawable.n_40_inactive,
			R.drawable.n_41,
			R.drawable.n_42,
			R.drawable.n_43,
			R.drawable.n_44,
			R.drawable.n_45
		 	
	};
	
	/**
	 * Pressed or focused image for each cell, parallel to numberInactive; both arrays need the
	 * same 42 entries.
	 */
	private Integer[] numberActive ={
			R.drawable.n_4_active,
			R.drawable.n_5_active,
			R.drawable.n_6_active,
			R.drawable.n_7_active,
			R.drawable.n_8_active,
			R.drawable.n_9_active,
			R.drawable.n_10_active,
			R.drawable.n_11_active,
			R.drawable.n_12_active,
			R.drawable.n_13_active,
			R.drawable.n_14_active,
			R.drawable.n_15_active,
			R.drawable.n_16_active,
			R.drawable.n_17_active,
			R.drawable.n_18_active,
			R.drawable.n_19_active,
			R.drawable.n_20_active,
			R.drawable.n_21_active,
			R.drawable.n_22_active,
			R.drawable.n_23_active,
			R.drawable.n_24_active,
			R.drawable.n_25_active,
			R.drawable.n_26_active,
			R.drawable.n_27_active,
			R.drawable.n_28_active,
			R.drawable.n_29_active,
			R.drawable.n_30_active,
			R.drawable.n_31_active,
			R.drawable.n_32_active,
			R.drawable.n_33_active,
			R.drawable.n_34_active,
			R.drawable.n_35_active,
			R.drawable.n_36_active,
			R.drawable.n_37_active,
			R.drawable.n_38_active,
			R.drawable.n_39_active,
			R.drawable.n_40_active,
			R.drawable.n_41,
			R.drawable.n_42,
			R.drawable.n_43,
			R.drawable.n_44,
			R.drawable.n_45
	};
	
	/**
	 * Passes every key to the default handling unchanged.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * Closes this activity and has the shared MenuPage instance rebuild its UI.
	 */
	public void evLanguage(){
		finish();
		MenuPage.getInstance().createUI();
	}
	
	/**
	 * Steps focus forward one cell: 36 wraps to -1 and then 0, and the initial -1 also goes to 0.
	 */
	public void evRightArrow(){
		if(focusedIndex > 35){
			focusedIndex = -1;
		}
		focusedIndex++;
		// A cell must be focusable, also in touch mode, before requestFocus can move focus to it
		// on a touch screen.
		numberButton[focusedIndex].setFocusable(true);
		numberButton[focusedIndex].setFocusableInTouchMode(true);
		numberButton[focusedIndex].requestFocus();
	}
	
	/**
	 * Steps focus back one cell: 0 or the initial -1 becomes 37 and then 36, so the inert cells 37
	 * to 41 are never reached.
	 */
	public void evLeftArrow(){
		if(focusedIndex == 0  || focusedIndex == -1){
			focusedIndex = 37;
		}
		focusedIndex--;
		numberButton[focusedIndex].setFocusable(true);
		numberButton[focusedIndex].setFocusableInTouchMode(true);
		numberButton[focusedIndex].requestFocus();
	}
	/**
	 * -1 means no cell has had focus yet; otherwise this is the index of the last focused cell,
	 * from 0 to 36.
	 */
	private int focusedIndex = -1;
	
	/**
	 * Keeps focusedIndex in step with whichever cell gains focus by other means, so the arrows
	 * continue from there. Losing focus changes nothing.
	 */
	class ButtonFocusListener implements View.OnFocusChangeListener{
		int index = 0;
		public ButtonFocusListener(int idx) {
			index = idx;
		}
		public void onFocusChange(View v, boolean hasFocus) {
			if (hasFocus) {
				focusedIndex = index;
			}
		}
		
	}
}
