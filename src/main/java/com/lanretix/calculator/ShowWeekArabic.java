/*
 * Arabic week page: swaps in the Arabic header and puts only the arabicweek picture under it,
 * leaving two children.
 */
package com.lanretix.calculator;

import android.widget.LinearLayout;

/**
 * The Arabic ShowWeek: its header and week picture carry the text, so it has no strings.
 */
public class ShowWeekArabic extends ShowWeek{
	
	@Override
	protected int headerImage(){
		return R.drawable.header_arabic;
	}
	
	@Override
	protected void addWeek(LinearLayout mainLayout){
		mainLayout.addView(weekImage("arabicweek"));
	}
}
