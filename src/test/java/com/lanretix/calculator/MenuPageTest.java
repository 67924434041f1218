/*
 * Checks the start menu, its compatibility notice, the English and Arabic buttons, the About
 * option and the splash layout. menu and imageOf read the page layout under the ScrollView and an
 * ImageView's source drawable id, and CalendarTest reuses both. Switching language from the Arabic
 * calendar must leave the already open menu page rebuilt with Arabic images.
 */
package com.lanretix.calculator;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MenuPageTest {

	/** The layout inside a screen's ScrollView; for the menu, three images, the last in a row with the two buttons. */
	static ViewGroup menu(Activity page) {
		ViewGroup content = (ViewGroup) page.findViewById(android.R.id.content);
		return (ViewGroup) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
	}

	static int imageOf(View image) {
		// Robolectric's shadow records the resource id the drawable was created from, so image
		// checks compare ids, not pixels.
		return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void startShowsMenuAndCompatibilityNotice() {
		MenuPage page = Robolectric.setupActivity(MenuPage.class);
		ViewGroup menu = menu(page);
		// Child 2 is a row holding the third image and the English and Arabic buttons, hence 3
		// children.
		ViewGroup row = (ViewGroup) menu.getChildAt(2);
		assertEquals(R.drawable.splashscreen_bg, imageOf(menu.getChildAt(0)));
		assertEquals(R.drawable.splash_bg2, imageOf(menu.getChildAt(1)));
		assertEquals(R.drawable.splashbg3, imageOf(row.getChildAt(0)));
		assertEquals(3, row.getChildCount());

		// At default qualifiers the notice dialog shows; with w320dp-h480dp none is created, so
		// getLatestAlertDialog is null.
		AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(notice.isShowing());
		assertEquals(page.getString(R.string.compatibility_mesage), shadowOf(notice).getMessage());
	}

	@Test
	@Config(qualifiers = "w320dp-h480dp")
	public void noNoticeOnItsOwnScreen() {
		Robolectric.setupActivity(MenuPage.class);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void englishButtonOpensCalendar() {
		MenuPage page = Robolectric.setupActivity(MenuPage.class);
		((ViewGroup) menu(page).getChildAt(2)).getChildAt(1).performClick();
		assertEquals(Calendar.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void arabicButtonOpensArabicCalendarAndMenuTurnsArabic() {
		MenuPage page = Robolectric.setupActivity(MenuPage.class);
		((ViewGroup) menu(page).getChildAt(2)).getChildAt(2).performClick();
		Intent intent = shadowOf(page).getNextStartedActivity();
		assertEquals(CalendarArabic.class.getName(), intent.getComponent().getClassName());

		CalendarArabic calendar = Robolectric.buildActivity(CalendarArabic.class, intent).setup().get();
		CalendarTest.languageButton(calendar).performClick();
		assertTrue(calendar.isFinishing());
		ViewGroup menu = menu(page);
		assertEquals(R.drawable.arabic_splashscreen_bg, imageOf(menu.getChildAt(0)));
		// The menu rebuilt after the switch shows Arabic images, including arabic_splashbg3 at
		// child 2 of the row.
		assertEquals(R.drawable.arabic_splashbg3, imageOf(((ViewGroup) menu.getChildAt(2)).getChildAt(2)));
	}

	@Test
	public void aboutMenuItemShowsAbout() {
		MenuPage page = Robolectric.setupActivity(MenuPage.class);
		// Invalidating and idling the main looper makes the activity build its options menu before
		// the shadow reads it.
		page.invalidateOptionsMenu();
		shadowOf(Looper.getMainLooper()).idle();
		Menu options = shadowOf(page).getOptionsMenu();
		assertEquals("About", options.getItem(0).getTitle().toString());
		options.performIdentifierAction(options.getItem(0).getItemId(), 0);
		AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(page.getString(R.string.about_message), shadowOf(about).getMessage());
	}

	@Test
	public void splashShowsTestLayoutButtons() {
		splash screen = Robolectric.setupActivity(splash.class);
		// splash uses a layout with id-tagged buttons, found by findViewById rather than by child
		// index.
		assertEquals(R.drawable.btn_eng_norma, imageOf(screen.findViewById(R.id.englishButton1)));
		assertEquals(R.drawable.btn_arabic_norma, imageOf(screen.findViewById(R.id.arabicButton2)));
		assertTrue(screen.englishImage.hasOnClickListeners());
		// performClick returns true only when a click listener is attached.
		assertTrue(screen.arabicImage.performClick());
	}
}
