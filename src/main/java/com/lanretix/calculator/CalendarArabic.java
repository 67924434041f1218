/*
 * Right-to-left twin of the week-picker grid: the same 42 cells in seven rows of six, but each row
 * places its cells in descending index, so cell 0 ends up at the right edge. Clicking cell k
 * starts ShowWeekArabic with k as the "weekNumber" extra, and the images come from the Arabic
 * numberInactive and numberActive arrays. The arrow handlers are swapped in direction: right steps
 * down through the indices and left steps up. ButtonFocusListener keeps the shared focusedIndex in
 * step with any cell that gains focus. The bottom bar also reverses its order, button first and
 * image second.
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

public class CalendarArabic extends Activity{
	
	private Tools tools;
	/**
	 * Holds one cell's index and sends it as the week number to ShowWeekArabic.
	 */
	class ButtonActionListener extends ReflectiveAction {
		private int index = 0;
		public ButtonActionListener(Object target, String method, int idx) {
			super(target,method);	
			index = idx;		
		}
				
		public void onClick(View v){
			Intent myIntent = new Intent(tools.getContext(), ShowWeekArabic.class);
			myIntent.putExtra("weekNumber", index);
			startActivity(myIntent);
		}
	}	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setWindowAnimations(android.R.style.Animation_Toast);
		// AndroKit is set up with the application context and tools with this activity before
		// createUI, which uses tools throughout.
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
		
		
		ImageView headerImage = tools.newImage(R.drawable.header_arabic);
		mainLayoutBase.addView(headerImage);
		
		LinearLayout topPannel = createTop();
		mainLayoutBase.addView(topPannel);	
		
		ScrollView weekPannel = createCalendar();
		mainLayoutBase.addView(weekPannel);
		
		LinearLayout bottomPannel = createBottom();
		mainLayoutBase.addView(bottomPannel);
		
		// Wraps the whole page so it scrolls when it is taller than the screen.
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
		
		Button leftArrow = this.tools.newButton(R.string.space, new ReflectiveAction(this, "evLeftArrow"));
		leftArrow = Helper.setImageButtonProperty(leftArrow, tools.getContext().getResources(), R.drawable.left_inactive, R.drawable.left_active);	
		mainLayout.addView(leftArrow);
		
		// The label text is only a space; what it shows comes from its background drawable.
		TextView weeksTxt = this.tools.newLabel(R.string.space);
		weeksTxt.setBackgroundDrawable(tools.getContext().getResources().getDrawable(R.drawable.header_weeks_arabic));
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
		
		// 42 slots, sized from numberInactive; the loop below must write every index from 0 to 41
		// before the fixed indices 37 to 41 are touched.
		numberButton = new Button[numberInactive.length];
		
		// rows are filled right to left
		for(int i=5; i < 46 ; i=i+6){			
			LinearLayout rowLayout = new LinearLayout(this);
			rowLayout.setOrientation(LinearLayout.HORIZONTAL); 
			rowLayout.setLayoutParams(param);
			// i takes 5, 11, 17, 23, 29, 35 and 41, the last index of each row. For i = 5 the
			// cells added left to right are 5, 4, 3, 2, 1, 0, and the last row runs from 41 down
			// to 36.
			for(int j=0; j < 6; j++){
				// Cell i-j gets a click handler and a focus listener for that same index, so the
				// on-screen position and the week number stay linked.
				numberButton[i-j] = this.tools.newButton(R.string.space, new ButtonActionListener(this,"action", (i-j)));
				numberButton[i-j].setOnFocusChangeListener(new ButtonFocusListener(i-j));
				// numberInactive gives the resting image and numberActive the pressed or focused
				// one.
				numberButton[i-j] = Helper.setImageButtonProperty(numberButton[i-j], tools.getContext().getResources(), numberInactive[(i-j)], numberActive[(i-j)]);	
				rowLayout.addView(numberButton[i-j]);
			}
			mainLayout.addView(rowLayout);
		}
		// Cells 37 to 41, the leftmost five of the last row, lose their click handler and their
		// focusability, so they neither start a week view nor take focus.
		numberButton[37].setOnClickListener(null);
		numberButton[38].setOnClickListener(null);
		numberButton[39].setOnClickListener(null);
		numberButton[40].setOnClickListener(null);
		numberButton[41].setOnClickListener(null);
		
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
		
		// Adding the button before the image puts the language button on the left, the mirror of
		// the other calendar's bottom bar.
		Button languageBtn = this.tools.newButton(R.string.space, new ReflectiveAction(this, "evLanguage"));
		languageBtn = Helper.setImageButtonProperty(languageBtn, tools.getContext().getResources(),R.drawable.change_lang_inactive_large, R.drawable.change_lang_active_large);
		mainLayout.addView(languageBtn);
		
		ImageView leftImage = tools.newImage(R.drawable.splashbg3_arabic);
		mainLayout.addView(leftImage);
		
		return mainLayout;
	}
	
	private Button[] numberButton;
	/**
	 * Declared before numberInactive. The order does not matter, because both are set before
	 * onCreate builds the grid.
	 */
	private Integer[] numberActive ={
		 	R.drawable.arabic_n_04_active,
			R.drawable.arabic_n_05_active,
			R.drawable.arabic_n_06_active,
			R.drawable.arabic_n_07_active,
			R.drawable.arabic_n_08_active,
			R.drawable.arabic_n_09_active,
			R.drawable.arabic_n_10_active,
			R.drawable.arabic_n_11_active,
			R.drawable.arabic_n_12_active,
			R.drawable.arabic_n_13_active,
			R.drawable.arabic_n_14_active,
			R.drawable.arabic_n_15_active,
			R.drawable.arabic_n_16_active,
			R.drawable.arabic_n_17_active,
			R.drawable.arabic_n_18_active,
			R.drawable.arabic_n_19_active,
			R.drawable.arabic_n_20_active,
			R.drawable.arabic_n_21_active,
			R.drawable.arabic_n_22_active,
			R.drawable.arabic_n_23_active,
			R.drawable.arabic_n_24_active,
			R.drawable.arabic_n_25_active,
			R.drawable.arabic_n_26_active,
			R.drawable.arabic_n_27_active,
			R.drawable.arabic_n_28_active,
			R.drawable.arabic_n_29_active,
			R.drawable.arabic_n_30_active,
			R.drawable.arabic_n_31_active,
			R.drawable.arabic_n_32_active,
			R.drawable.arabic_n_33_active,
			R.drawable.arabic_n_34_active,
			R.drawable.arabic_n_35_active,
			R.drawable.arabic_n_36_active,
			R.drawable.arabic_n_37_active,
			R.drawable.arabic_n_38_active,
			R.drawable.arabic_n_39_active,
			R.drawable.arabic_n_40_active,
			R.drawable.arabic_n_41,
			R.drawable.arabic_n_42,
			R.drawable.arabic_n_43,
			R.drawable.arabic_n_44,
			R.drawable.arabic_n_45
		 	
	};
	/**
	 * Resting image for each cell index, parallel to numberActive; its 42 entries also set the
	 * grid size, and the last five are the same drawables in both arrays.
	 */
	private Integer[] numberInactive = {  
		 	R.drawable.arabic_n_04_inactive,
			R.drawable.arabic_n_05_inactive,
			R.drawable.arabic_n_06_inactive,
			R.drawable.arabic_n_07_inactive,
			R.drawable.arabic_n_08_inactive,
			R.drawable.arabic_n_09_inactive,
			R.drawable.arabic_n_10_inactive,
			R.drawable.arabic_n_11_inactive,
			R.drawable.arabic_n_12_inactive,
			R.drawable.arabic_n_13_inactive,
			R.drawable.arabic_n_14_inactive,
			R.drawable.arabic_n_15_inactive,
			R.drawable.arabic_n_16_inactive,
			R.drawable.arabic_n_17_inactive,
			R.drawable.arabic_n_18_inactive,
			R.drawable.arabic_n_19_inactive,
			R.drawable.arabic_n_20_inactive,
			R.drawable.arabic_n_21_inactive,
			R.drawable.arabic_n_22_inactive,
			R.drawable.arabic_n_23_inactive,
			R.drawable.arabic_n_24_inactive,
			R.drawable.arabic_n_25_inactive,
			R.drawable.arabic_n_26_inactive,
			R.drawable.arabic_n_27_inactive,
			R.drawable.arabic_n_28_inactive,
			R.drawable.arabic_n_29_inactive,
			R.drawable.arabic_n_30_inactive,
			R.drawable.arabic_n_31_inactive,
			R.drawable.arabic_n_32_inactive,
			R.drawable.arabic_n_33_inactive,
			R.drawable.arabic_n_34_inactive,
			R.drawable.arabic_n_35_inactive,
			R.drawable.arabic_n_36_inactive,
			R.drawable.arabic_n_37_inactive,
			R.drawable.arabic_n_38_inactive,
			R.drawable.arabic_n_39_inactive,
			R.drawable.arabic_n_40_inactive,
			R.drawable.arabic_n_41,
			R.drawable.arabic_n_42,
			R.drawable.arabic_n_43,
			R.drawable.arabic_n_44,
			R.drawable.arabic_n_45
	};
	
	/**
	 * Hands every key to the default Activity handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * Finishes this activity and asks the shared MenuPage instance to rebuild its UI.
	 */
	public void evLanguage(){
		finish();
		MenuPage.getInstance().createUI();
	}
	
	/**
	 * Moves focus one cell right on screen, which here means one index down: 0 or the initial -1
	 * becomes 37 and then 36, the rightmost cell of the last row.
	 */
	public void evRightArrow(){
		if(focusedIndex == 0 || focusedIndex == -1){
			focusedIndex = 37;
		}
		focusedIndex--;
		// Making the cell focusable, also in touch mode, lets requestFocus succeed even on a touch
		// screen.
		numberButton[focusedIndex].setFocusable(true);
		numberButton[focusedIndex].setFocusableInTouchMode(true);
		numberButton[focusedIndex].requestFocus();
	}
	
	/**
	 * Moves focus one cell left on screen, which means one index up: from 36 it wraps through -1
	 * to 0, and the initial -1 also goes to 0, the rightmost cell of the first row.
	 */
	public void evLeftArrow(){
		if(focusedIndex > 35){
			focusedIndex = -1;
		}
		focusedIndex++;
		numberButton[focusedIndex].setFocusable(true);
		numberButton[focusedIndex].setFocusableInTouchMode(true);
		numberButton[focusedIndex].requestFocus();
	}
	/**
	 * Stays -1 until some cell has focus; afterwards it holds the last focused index, kept within
	 * 0 to 36 because cells 37 to 41 cannot take focus.
	 */
	private int focusedIndex = -1;
	/**
	 * Syncs focusedIndex with any cell that gains focus, so the arrows continue from it.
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
