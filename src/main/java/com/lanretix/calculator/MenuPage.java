package com.lanretix.calculator;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.InflateException;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.sileria.android.ReflectiveAction;
import com.sileria.android.Tools;

/**
 * <p>
 * This class displays different buttons which are used for going to the
 * specific calendar as per the chosen language.
 * </p>
 */
public class MenuPage extends Activity {

    // Context Of This Class
    private Context context;

    // Tools Object -- Used By SiLeRiA Tools Class For Creating UI Controls
    private Tools tools;

    private static MenuPage m_instance = null;

    // Array Of Buttons -- For Choosing Different Language
    private Button[] btn;

    /**
     * These strings must match the names of the public methods evEnglish and evArabic, which the
     * buttons invoke through ReflectiveAction. Index 0 is English and index 1 is Arabic, and
     * createUI relies on that order.
     */
    private String[] btnAction = { "evEnglish", "evArabic" };

    private int width;

    private int height;

    // MenuItem For The MainMenu
    private MenuItem aboutItem;

    // Menu Id For The Item Menu
    private static final int NEW_MENU_ID = Menu.FIRST + 1;

    /**
     * Constructor...Registers This Object As The Singleton Instance
     */
    public MenuPage() {
	// Every instance the framework creates overwrites this field, so getInstance returns the most
	// recently constructed MenuPage.
	m_instance = this;
    }

    /**
     * Returns The Singleton Instance.
     * 
     * @return Instance of MenuPage
     */
    public static MenuPage getInstance() {
	if (m_instance == null) {
	    m_instance = new MenuPage();
	}
	return m_instance;
    }

    private final int ARABIC = 1;

    private final int ENGLISH = 2;

    private int languageID = 0;

    /**
     * This Method Is Called When The Activity Is Created. It Initializes The
     * Tools Class Object, Sets The Language For The Application, Checks The
     * Screen Size And Creates The UI.
     * 
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	getWindow().setWindowAnimations(android.R.style.Animation_Toast);
	AndroKit.init(getApplicationContext());
	tools = new Tools(this);
	// The constructor has already registered this activity, so getInstance normally returns this
	// same object and the context is stored on it.
	MenuPage.getInstance().setContext(tools.getContext());

	// This is reset on every creation, so createUI first builds the English layout. The Arabic
	// drawables are used only if createUI runs again after evArabic.
	languageID = ENGLISH;

	DisplayMetrics displaymetrics = new DisplayMetrics();
	getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
	height = displaymetrics.heightPixels;
	width = displaymetrics.widthPixels;
	checkScreenCompatibility();

	createUI();
    }

    /**
     * This Method Used When The Method Created .This Method Checked the screen
     * size compatibility .If Device Have Other Resolution The message will be
     * show
     * 
     */

    private void checkScreenCompatibility() {
	// The notice appears for any size other than exactly 320 by 480 pixels, so the same device
	// held in landscape (480 by 320) also shows it.
	if (width != 320 || height != 480) {
	    showMessage(R.string.compatibility, R.string.compatibility_mesage);
	}
    }

    /**
     * This Method Create The Comman UI Elements Like Button ,ImageViews,
     * LinearLayout And ActionListener Assign On Button.
     * 
     */
    public void createUI() {
	int screenbg;
	int screenbg2;
	int screenbg3;
	int btn_eng;
	int btn_eng_norma;
	int btn_arabic;
	int btn_arabic_norma;

	if (languageID == ARABIC) {
	    screenbg = R.drawable.arabic_splashscreen_bg;
	    screenbg2 = R.drawable.arabic_splash_bg2;
	    screenbg3 = R.drawable.arabic_splashbg3;
	    btn_eng = R.drawable.arabic_btn_eng_active;
	    btn_eng_norma = R.drawable.arabic_btn_eng_inactive;
	    btn_arabic = R.drawable.arabic_btn_arabic_active;
	    btn_arabic_norma = R.drawable.arabic_btn_arabic_inactive;

	} else {
	    screenbg = R.drawable.splashscreen_bg;
	    screenbg2 = R.drawable.splash_bg2;
	    screenbg3 = R.drawable.splashbg3;
	    btn_eng = R.drawable.btn_eng_active;
	    btn_eng_norma = R.drawable.btn_eng_norma;
	    btn_arabic = R.drawable.btn_arabic_active;
	    btn_arabic_norma = R.drawable.btn_arabic_norma;

	}

	/** Create The Main Layout **/
	LinearLayout mainLayout = new LinearLayout(this);
	mainLayout.setBackgroundColor(Color.WHITE);// Setting Background Color
	// Setting Layout Parameter For Linearlayout
	LinearLayout.LayoutParams param = Tools.linearParam(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
	mainLayout.setLayoutParams(param);
	mainLayout.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
	mainLayout.setOrientation(LinearLayout.VERTICAL);

	// Add View on the Layout
	ImageView image_bg = tools.newImage(screenbg);
	mainLayout.addView(image_bg);

	ImageView image_bg2 = tools.newImage(screenbg2);
	mainLayout.addView(image_bg2);

	LinearLayout mainLayout2 = new LinearLayout(this);
	mainLayout2.setOrientation(LinearLayout.HORIZONTAL);
	mainLayout2.setLayoutParams(param);
	ImageView image3 = tools.newImage(screenbg3);

	// Initialized The Button Action For The Diffrent Translation
	btn = new Button[2];
	btn[0] = tools.newButton(R.string.space, new ReflectiveAction(this,
		btnAction[0]));
	btn[0] = Helper.setImageButtonProperty(btn[0], tools.getContext()
		.getResources(), btn_eng_norma, btn_eng);
	btn[1] = tools.newButton(R.string.space, new ReflectiveAction(this,
		btnAction[1]));
	btn[1] = Helper.setImageButtonProperty(btn[1], tools.getContext()
		.getResources(), btn_arabic_norma, btn_arabic);

	// The Arabic row mirrors the English one, placing the image at the opposite end from the
	// buttons.
	if (languageID == ARABIC) {
	    mainLayout2.addView(btn[1]);
	    mainLayout2.addView(btn[0]);
	    mainLayout2.addView(image3);
	} else {
	    mainLayout2.addView(image3);
	    mainLayout2.addView(btn[0]);
	    mainLayout2.addView(btn[1]);
	}

	ScrollView scrollview = new ScrollView(this);

	mainLayout.addView(mainLayout2);
	// A ScrollView holds only one direct child, so every view goes inside mainLayout first.
	scrollview.addView(mainLayout);
	setContentView(scrollview);
    }

    /**
     * This Method Is Used When A Key Is Pressed. The Back Key Closes The
     * Application.
     * 
     */

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
	switch (keyCode) {
	case KeyEvent.KEYCODE_BACK:
	    // onTerminate ends the process, so for the back key the call to super below is not
	    // reached.
	    onTerminate();
	    break;
	}

	return super.onKeyDown(keyCode, event);
    }

    /** Create Menu Items */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
	super.onCreateOptionsMenu(menu);

	aboutItem = menu.add(Menu.NONE, NEW_MENU_ID, Menu.NONE, "About");
	aboutItem.setIcon(getResources().getDrawable(R.drawable.about_icon));
	setMenuBackground();

	return true;
    }

    /**
     * Defines the actions to perform when user clicks on a specific item from
     * the List menu.
     * <p>
     * This method shows the about message when the about item is chosen.
     * </p>
     */
    public boolean onOptionsItemSelected(MenuItem item) {
	// This compares identity with the item kept from onCreateOptionsMenu. Every item is reported
	// as handled.
	if (item == aboutItem) {
	    showMessage(R.string.about, R.string.about_message);
	}
	return true;
    }

    /**
     * This Method Set Menu Background Image.
     * 
     */
    protected void setMenuBackground() {
	// A LayoutInflater accepts a factory only once, so a menu that is created again keeps the
	// factory set the first time.
	if (getLayoutInflater().getFactory() != null)
	    return;
	getLayoutInflater().setFactory(new LayoutInflater.Factory() {
	    public View onCreateView(String name, Context context,
		    AttributeSet attrs) {
		// Only the icon-menu item view is built here. Every other tag falls through to the default
		// inflation.
		if (name.equalsIgnoreCase("com.android.internal.view.menu.IconMenuItemView")) {

		    try { // Ask our inflater to create the view
			LayoutInflater f = getLayoutInflater();
			// The prefix is null because the name is already fully qualified.
			final View view = f.createView(name, null, attrs);
			/*
			 * The background gets refreshed each time a new item is
			 * added the options menu. So each time Android applies
			 * the default background we need to set our own
			 * background. This is done by posting the background
			 * change as a runnable object
			 */
			new Handler().post(new Runnable() {
			    public void run() {
				view.setBackgroundDrawable(getResources()
					.getDrawable(R.drawable.menu_item_bg));
			    }
			});
			return view;
		    } catch (InflateException e) {
		    } catch (ClassNotFoundException e) {
		    }
		}
		// Returning null lets the inflater build the view itself, and the same happens after
		// either swallowed exception.
		return null;
	    }
	});
    }

    /**
     * This Method Implement Application Is Closed.
     * 
     */
    public void onTerminate() {
	onStop();
	onDestroy();
	System.exit(0);
	finish();
    }

    /**
     * This Method Set context is given .
     * 
     */
    public void setContext(Context context) {
	this.context = context;
    }

    /**
     * This Method Return context of the screen .
     * 
     */
    public Context getContext() {
	return this.context;
    }

    /**
     * This Method Is Called When The User Selected Arabic Language.
     * 
     */
    public void evArabic() {
	languageID = ARABIC;
	Intent myIntent = new Intent(this, CalendarArabic.class);
	startActivity(myIntent);
    }

    /**
     * This Method Is Called When The User Selected English Language.
     * 
     */
    public void evEnglish() {

	languageID = ENGLISH;
	Intent myIntent = new Intent(this, Calendar.class);
	startActivity(myIntent);

    }

    /** Returns The Width Of The Device ****/
    public int getScreenWidth() {
	return this.width;
    }

    /** Returns The Height Of The Device ****/

    public int getScreenHeight() {
	return this.height;
    }

    /**
     * This Method Show Alert Message Via Two Parm Id ;A Title Message And
     * Dailog Message
     * 
     * @param n_title
     * @param n_message
     */
    private void showMessage(int n_title, int n_message) {
	new AlertDialog.Builder(this).setTitle(n_title).setMessage(n_message)
		.setNeutralButton("Ok", new DialogInterface.OnClickListener() {
		    // The listener is empty because the neutral button dismisses the dialog by itself.
		    public void onClick(DialogInterface dialog, int whichButton) {
		    }
		}).show();
    }

}
