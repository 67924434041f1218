/*
 * Checks AndroKit's lifecycle, its name lookups and its cached display size. It also checks how
 * Helper builds the state-list button background, text views, image titles and menu items, and
 * that UIScheme reads its values from resources. The tests share AndroKit's static instance, so
 * each one calls init before using it.
 */
package com.lanretix.calculator;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.lang.reflect.Field;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.Menu;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class AndroKitTest {

	private final Context app = RuntimeEnvironment.getApplication();

	@Test
	public void getInstanceThrowsBeforeInitAndInitRebuildsOnlyForAnotherContext() throws Exception {
		// Clears the static instance through reflection so getInstance sees the uninitialised
		// state whatever ran before.
		Field instance = AndroKit.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		assertThrows(IllegalStateException.class, AndroKit::getInstance);

		AndroKit.init(app);
		AndroKit kit = AndroKit.getInstance();
		// A second init with the same Context keeps the instance; only a different Context, here
		// an Activity, builds a new one.
		AndroKit.init(app);
		assertSame(kit, AndroKit.getInstance());
		AndroKit.init(Robolectric.setupActivity(Activity.class));
		assertNotSame(kit, AndroKit.getInstance());
	}

	@Test
	public void looksUpImagesAndStringsByName() {
		AndroKit.init(app);
		AndroKit kit = AndroKit.getInstance();
		assertEquals("Week 40", kit.getString("week_40"));
		// getImage returns a Pixmap, so the cast reaches the decoded bitmap; the week40 drawable
		// is 300 pixels wide.
		assertEquals(300, ((Pixmap) kit.getImage("week40")).bitmap.getWidth());
		// Names with no string resource throw rather than returning null.
		assertThrows(Resources.NotFoundException.class, () -> kit.getString("week_41"));
	}

	@Test
	public void displaySizeIsReadOnce() {
		AndroKit.init(app);
		AndroKit kit = AndroKit.getInstance();
		assertEquals(320, kit.getWidth());
		assertEquals(470, kit.getHeight());
		// Changing qualifiers after the first read leaves 320 by 470, so the size is read once and
		// kept.
		RuntimeEnvironment.setQualifiers("w480dp-h800dp");
		assertEquals(320, kit.getWidth());
		assertEquals(470, kit.getHeight());
	}

	@Test
	public void imageButtonShowsInactiveImageWhenPressedOrFocused() {
		Button button = Helper.setImageButtonProperty(new Button(app), app.getResources(), R.drawable.n_4_inactive, R.drawable.n_4_active);
		StateListDrawable bg = (StateListDrawable) button.getBackground();
		int enabled = android.R.attr.state_enabled;
		// Pressed or focused shows n_4_active, enabled alone shows n_4_inactive, and with no state
		// the StateListDrawable has no current drawable.
		bg.setState(new int[] { enabled, android.R.attr.state_pressed });
		assertEquals(R.drawable.n_4_active, shadowOf(bg.getCurrent()).getCreatedFromResId());
		bg.setState(new int[] { enabled, android.R.attr.state_focused });
		assertEquals(R.drawable.n_4_active, shadowOf(bg.getCurrent()).getCreatedFromResId());
		bg.setState(new int[] { enabled });
		assertEquals(R.drawable.n_4_inactive, shadowOf(bg.getCurrent()).getCreatedFromResId());
		bg.setState(new int[0]);
		assertNull(bg.getCurrent());
	}

	@Test
	public void helperStylesTextAndMenuItems() {
		TextView text = Helper.setTextViewProperty(new TextView(app), 0xFFFF0000, 15, Gravity.CENTER);
		assertEquals(0xFFFF0000, text.getCurrentTextColor());
		assertEquals(Gravity.CENTER, text.getGravity());
		// createImageTitle puts the header image as its first child.
		assertEquals(R.drawable.header, MenuPageTest.imageOf(Helper.createImageTitle(app, R.drawable.header).getChildAt(0)));

		Menu menu = new RoboMenu(app);
		// An icon id of 0 leaves the item without an icon; a real drawable id sets one.
		assertNull(Helper.addMenuItem(menu, R.string.about, 0, 1).getIcon());
		assertNotNull(Helper.addMenuItem(menu, R.string.about, R.drawable.about_icon, 2).getIcon());
		assertEquals(2, menu.findItem(2).getItemId());
	}

	@Test
	public void schemeReadsItsResources() {
		AndroKit.init(app);
		// UIScheme fields match the colour and dimension resources once AndroKit is initialised.
		assertEquals(app.getColor(R.color.orange), UIScheme.orange);
		assertEquals(app.getColor(R.color.side_week_color), UIScheme.side_week_color);
		assertEquals((int) app.getResources().getDimension(R.dimen.padding), UIScheme.padding);
	}
}
