/*
 * Drives the English and Arabic calendars through their view trees. The helpers find the page
 * parts by child index under the activity's content view: 0 header, 1 arrow row, 2 grid, 3 bottom
 * row. Cells sit in 7 rows of 6, and the weekNumber a cell sends is row times 6 plus column,
 * mirrored in Arabic. The tests check the started intents, arrow focus with wrap-around, and the
 * language button, which finishes the calendar and rebuilds the menu page.
 */
package com.lanretix.calculator;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CalendarTest {

	/** header, top row (left arrow, label, right arrow), the grid, bottom row. */
	static ViewGroup part(Activity calendar, int index) {
		ViewGroup content = (ViewGroup) calendar.findViewById(android.R.id.content);
		// The content's first child is the ScrollView and its child is the page layout, whose
		// child at index is the part.
		return (ViewGroup) ((ViewGroup) ((ViewGroup) content.getChildAt(0)).getChildAt(0)).getChildAt(index);
	}

	static View cellAt(Activity calendar, int row, int column) {
		ViewGroup grid = (ViewGroup) part(calendar, 2).getChildAt(0);
		return ((ViewGroup) grid.getChildAt(row)).getChildAt(column);
	}

	static View languageButton(Activity calendar) {
		ViewGroup bottom = part(calendar, 3);
		// The language button is child 1 of the bottom row for an instance of Calendar and child 0
		// otherwise.
		return bottom.getChildAt(calendar instanceof Calendar ? 1 : 0);
	}

	static Intent tap(Activity calendar, View cell) {
		cell.performClick();
		// getNextStartedActivity returns null when the click started nothing, which is how inert
		// cells are detected.
		return shadowOf(calendar).getNextStartedActivity();
	}

	static void press(Activity calendar, int arrow, int times) {
		// arrow indexes the top row: 0 is the left arrow, 2 the right.
		for (int i = 0; i < times; i++)
			part(calendar, 1).getChildAt(arrow).performClick();
	}

	@Test
	public void cellOpensItsWeek() {
		Calendar calendar = Robolectric.setupActivity(Calendar.class);
		Intent intent = tap(calendar, cellAt(calendar, 0, 0));
		assertEquals(ShowWeek.class.getName(), intent.getComponent().getClassName());
		// Cell (0,0) sends 0, which ShowWeek turns into week 4 with the week4 picture.
		assertEquals(0, intent.getIntExtra("weekNumber", -1));

		ViewGroup week = MenuPageTest.menu(Robolectric.buildActivity(ShowWeek.class, intent).setup().get());
		assertEquals(R.drawable.header, MenuPageTest.imageOf(week.getChildAt(0)));
		assertEquals("Week 4", ((TextView) week.getChildAt(1)).getText().toString());
		assertEquals(R.drawable.week4, MenuPageTest.imageOf(week.getChildAt(2)));
		assertEquals("This is week 4 of the calendar.", ((TextView) week.getChildAt(3)).getText().toString());
	}

	@Test
	public void lastWeekIsCell36AndLastFiveCellsAreInert() {
		Calendar calendar = Robolectric.setupActivity(Calendar.class);
		// Row 6, column 0 is 6 times 6 plus 0, index 36, the last week; the five cells after it
		// take no clicks and cannot take focus.
		assertEquals(36, tap(calendar, cellAt(calendar, 6, 0)).getIntExtra("weekNumber", -1));
		for (int column = 1; column < 6; column++) {
			assertNull(tap(calendar, cellAt(calendar, 6, column)));
			assertFalse(cellAt(calendar, 6, column).isFocusable());
		}
	}

	@Test
	public void arrowsMoveFocusAndWrap() {
		Calendar calendar = Robolectric.setupActivity(Calendar.class);
		// With nothing focused, right focuses the first cell; left from the first wraps to (6,0),
		// and right from there wraps back.
		press(calendar, 2, 1);
		assertTrue(cellAt(calendar, 0, 0).isFocused());
		press(calendar, 0, 1);
		assertTrue(cellAt(calendar, 6, 0).isFocused());
		press(calendar, 2, 1);
		assertTrue(cellAt(calendar, 0, 0).isFocused());

		View cell10 = cellAt(calendar, 1, 4);
		// Cells need focusableInTouchMode for requestFocus to succeed while Robolectric is in
		// touch mode.
		cell10.setFocusableInTouchMode(true);
		cell10.requestFocus();
		// Cell (1,4) is index 10, so right moves to index 11 at (1,5).
		press(calendar, 2, 1);
		assertTrue(cellAt(calendar, 1, 5).isFocused());
	}

	@Test
	public void languageButtonClosesCalendarAndRebuildsMenu() {
		MenuPage page = Robolectric.setupActivity(MenuPage.class);
		View menu = MenuPageTest.menu(page);
		Calendar calendar = Robolectric.setupActivity(Calendar.class);
		languageButton(calendar).performClick();
		assertTrue(calendar.isFinishing());
		assertNotSame(menu, MenuPageTest.menu(page));
	}

	@Test
	public void arabicGridIsMirroredAndOpensArabicWeek() {
		CalendarArabic calendar = Robolectric.setupActivity(CalendarArabic.class);
		// The Arabic grid runs right to left: column 5 of row 0 is index 0 and column 0 is index
		// 5.
		Intent intent = tap(calendar, cellAt(calendar, 0, 5));
		assertEquals(ShowWeekArabic.class.getName(), intent.getComponent().getClassName());
		assertEquals(0, intent.getIntExtra("weekNumber", -1));
		assertEquals(5, tap(calendar, cellAt(calendar, 0, 0)).getIntExtra("weekNumber", -1));

		ViewGroup week = MenuPageTest.menu(Robolectric.buildActivity(ShowWeekArabic.class, intent).setup().get());
		// The Arabic week has only the header and one picture, arabicweek4 for cell 0.
		assertEquals(2, week.getChildCount());
		assertEquals(R.drawable.header_arabic, MenuPageTest.imageOf(week.getChildAt(0)));
		assertEquals(R.drawable.arabicweek4, MenuPageTest.imageOf(week.getChildAt(1)));
	}

	@Test
	public void arabicArrowsRunTheOtherWay() {
		CalendarArabic calendar = Robolectric.setupActivity(CalendarArabic.class);
		// Right from nothing focuses the last week at (6,5); left from there wraps to index 0 at
		// (0,5), then moves to index 1 at (0,4).
		press(calendar, 2, 1);
		assertTrue(cellAt(calendar, 6, 5).isFocused());
		press(calendar, 0, 1);
		assertTrue(cellAt(calendar, 0, 5).isFocused());
		press(calendar, 0, 1);
		assertTrue(cellAt(calendar, 0, 4).isFocused());
	}
}
