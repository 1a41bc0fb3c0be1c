/*
 * Runs one activity that changes screens by calling setContentView instead of starting new
 * activities. The screens are a three-page swipeable home, a month-and-age table lookup, a date
 * 280 days after a chosen day, month-by-month info pages, a name list with favourites, a clothing
 * gallery, and a week slider driven by a countdown timer. Every button, image and date field here
 * routes to the single onClick, which picks its branch by view id, so each screen's listeners must
 * be bound again whenever its layout is set. Age, chosen date, theme index and favourite names
 * live in fields shared by all branches and in default SharedPreferences. onBackPressed checks
 * which root view id is present to decide where to go, and rebuilds the home screen from scratch
 * when returning to it.
 */
package com.mellatia;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class MainActivity extends Activity implements OnClickListener,
		OnTouchListener, OnItemSelectedListener {

	/**
	 * Mother's age, kept in 18..45: age - 18 is both the age spinner position and the sex_ar row,
	 * so every lookup and setSelection(age - 18) relies on that range.
	 */
	public static int age = 18;
	/**
	 * Chosen date read by the screens, with the month zero-based as in Calendar; onCreate sets it
	 * to today and the date picker callback replaces and saves it.
	 */
	public static int myYear = 2011;
	public static int myMonth = 2;
	public static int myDay = 3;
	/**
	 * Read from preferences in onCreate, then set to today's date; the screens format and compute
	 * from the my* fields, not from these.
	 */
	public static int day = 1;
	public static int month = 0;
	public static int year = 2012;
	public static String androidID;
	/**
	 * Name and description lists picked by the last createNamesList call; desc.get(i) describes
	 * names.get(i), and the search watcher scans names.
	 */
	List<String> names;
	List<String> desc;
	/**
	 * Flipper holding the three home pages; static, so it points at whichever flipper the latest
	 * home layout created, including the one rebuilt in onBackPressed.
	 */
	static ViewFlipper flipper;
	/**
	 * Read-only date fields, one per home page; a tap opens the date picker, and the picker
	 * callback writes the same text into all three.
	 */
	EditText tvDate, tvDateDisplay2, tvDateDisplay3;

	/**
	 * X position of the last ACTION_DOWN, compared with the ACTION_UP position in onTouch to tell
	 * a swipe from a tap.
	 */
	float fromPosition = 0;
	
	/**
	 * The same ages as age_ars, held as bytes in the same order.
	 */
	byte age_ar[] = { 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31,
			32, 33, 34, 35, 36, 37, 38, 39, 40, 41, 42, 43, 44, 45 };

	/**
	 * Labels of the age spinners; entry i is age 18 + i, 28 entries for 18..45, which
	 * onItemSelected and the setSelection(age - 18) calls depend on.
	 */
	String age_ars[] = { "18", "19", "20", "21", "22", "23", "24", "25", "26",
			"27", "28", "29", "30", "31", "32", "33", "34", "35", "36", "37",
			"38", "39", "40", "41", "42", "43", "44", "45" };
	/**
	 * Favourite names held in memory, loaded from preferences on the names screen, sorted by name
	 * after each load or change, and written back as fn/fns pairs.
	 */
	ArrayList<FavouriteName> favourite = new ArrayList<FavouriteName>();
	/**
	 * Type picked on the sex screen: 0 after the boy button, 1 after the girl button, the same
	 * values the sex_ar cells are compared against.
	 */
	byte sex = 0;
	/**
	 * Id passed to showDialog by the date fields and matched in onCreateDialog.
	 */
	int DIALOG_DATE = 1;
	/**
	 * Month shown on the period screen; the next and prev branches keep it in 1..9, the range
	 * load_info fills.
	 */
	int periodNum = 1;
	/**
	 * Theme index 0..3 saved under themeInd; setTheme maps it to a style and the scheme dialog
	 * highlights the label with the same index.
	 */
	int themeInd = 0;

	/**
	 * Interstitial built and loaded once per activity instance; adShow turns true only when it is
	 * actually shown, after which onClick stops trying.
	 */
	private InterstitialAd interstitial;
	private boolean adShow=false;
	
	/**
	 * Drives the week slider: each tick writes nTick into posBar and advances it until it passes
	 * 41, and a run that finishes early starts another unless stop was pressed.
	 */
	public class MyTimer extends CountDownTimer {
		public MyTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);

		}

		@Override
		public void onFinish() {
			// Restarts only while nTick is below 41 and stop is false; end is cleared so the new
			// run's ticks are not ignored. At 15000 ms with 300 ms ticks a run has room for up to
			// about 50 ticks, so this path is taken only when fewer arrive before 41 is reached.
			if ((nTick < 41) && (stop == false)) {
				end = false;
				mt = new MyTimer(15000, 300);
				mt.start();
			}
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Ticks after end is set do nothing. Starting from nTick 1 the slider gets progress 1
			// through 41; after writing 41 the counter becomes 42, end is set and the timer is
			// cancelled.
			if (end == false) {
				((SeekBar) findViewById(R.id.posBar)).setProgress(nTick);
				nTick++;
				if (nTick > 41) {
					end = true;
					mt.cancel();
				}
			}
		}

	}
	
	/**
	 * Timer currently driving the slider; replaced on each start, cancelled by stop and when back
	 * leaves the week screen.
	 */
	MyTimer mt;
	/**
	 * Next slider position to write; static, so it keeps its value across screen changes until the
	 * start button resets it to 1.
	 */
	public static int nTick = 1;
	/**
	 * Set by the stop button so onFinish does not start another run; cleared by start.
	 */
	boolean stop = false;
	/**
	 * Set once the counter passes 41 so the rest of the current run's ticks are ignored.
	 */
	boolean end = false;

	// rows: mother's age 18..45, columns: month; 0 - boy, 1 - girl
	byte[][] sex_ar = new byte[][] { { 0, 1, 0, 1, 0, 0, 0, 0, 0, 0, 0, 0 },
			{ 0, 1, 0, 1, 0, 0, 0, 0, 0, 1, 0, 1 },
			{ 1, 0, 1, 0, 0, 0, 0, 0, 0, 1, 0, 0 },
			{ 0, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 },
			{ 1, 0, 0, 1, 0, 1, 1, 0, 1, 1, 1, 1 },
			{ 0, 0, 1, 0, 0, 1, 0, 1, 0, 0, 0, 1 },
			{ 0, 1, 0, 0, 1, 0, 0, 1, 1, 1, 1, 1 },
			{ 1, 0, 0, 1, 1, 0, 1, 0, 0, 0, 0, 0 },
			{ 0, 1, 0, 1, 1, 0, 1, 0, 1, 1, 1, 1 },
			{ 1, 0, 1, 0, 1, 1, 0, 0, 0, 0, 1, 0 },
			{ 0, 1, 0, 1, 1, 1, 0, 0, 0, 0, 1, 1 },
			{ 1, 0, 1, 1, 0, 0, 1, 1, 1, 0, 0, 0 },
			{ 0, 1, 1, 1, 1, 1, 1, 1, 1, 1, 0, 0 },
			{ 0, 1, 0, 1, 1, 1, 1, 1, 1, 1, 1, 0 },
			{ 0, 1, 0, 1, 1, 1, 1, 1, 1, 1, 1, 0 },
			{ 1, 0, 1, 0, 1, 1, 1, 0, 1, 1, 1, 0 },
			{ 1, 1, 0, 1, 1, 1, 1, 1, 1, 1, 0, 0 },
			{ 0, 0, 1, 0, 1, 1, 1, 0, 1, 1, 0, 0 },
			{ 1, 0, 0, 1, 0, 1, 1, 1, 0, 0, 0, 0 },
			{ 0, 1, 0, 0, 1, 0, 1, 0, 1, 0, 1, 0 },
			{ 1, 0, 1, 0, 0, 1, 0, 1, 0, 1, 0, 1 },
			{ 0, 1, 0, 0, 0, 1, 1, 0, 1, 1, 1, 1 },
			{ 1, 0, 1, 0, 1, 0, 0, 1, 0, 1, 0, 1 },
			{ 0, 1, 0, 1, 0, 1, 0, 0, 1, 0, 1, 0 },
			{ 1, 0, 1, 0, 1, 0, 1, 0, 0, 1, 0, 1 },
			{ 0, 1, 0, 1, 0, 1, 0, 1, 0, 0, 0, 0 },
			{ 0, 0, 1, 0, 0, 0, 1, 0, 1, 0, 1, 1 },
			{ 1, 0, 0, 1, 1, 1, 0, 1, 0, 1, 0, 0 } };

	/**
	 * Time of the previous back press on the home screen, used for the 3000 ms double-press exit
	 * window.
	 */
	long currentTime = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(getApplicationContext());
		SharedPreferences.Editor editor = settings.edit();

		age = settings.getInt("age", age);
		day = settings.getInt("day", day);
		month = settings.getInt("month", month);
		year = settings.getInt("year", year);
		// These saved values must be read before setTheme, because themeInd chooses the style and
		// the style has to be applied before setContentView inflates any view.
		themeInd = settings.getInt("themeInd", themeInd);

		androidID = Settings.System.getString(getContentResolver(),
				Settings.System.ANDROID_ID);
		// After a scheme change the activity is finished and started again, so this line runs once
		// more with the new index.
		setTheme();
		setContentView(R.layout.main);
		// Full-screen image dialog built once here; the clothing gallery only swaps its image and
		// shows it.
		dlg = new Dialog(this);
		dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dlg.setContentView(R.layout.fashionview);
		dlg.getWindow().setLayout(WindowManager.LayoutParams.FILL_PARENT,
				WindowManager.LayoutParams.FILL_PARENT);
		LinearLayout mainLayout = (LinearLayout) findViewById(R.id.main_layout);
		// Touches on the home layout feed onTouch for swipe detection; the buttons and images
		// below get the same touch listener so a swipe starting on them also turns the page.
		mainLayout.setOnTouchListener(this);
		flipper = (ViewFlipper) findViewById(R.id.flipper);
		LayoutInflater inflater = (LayoutInflater) this
				.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		// Pages are added in this order, which sets the child indexes used by setDisplayedChild in
		// onClick: main1 is 0, main2 is 1, main3 is 2. The lookups that follow find views inside
		// these pages, so the pages must be added first.
		int[] layouts = new int[] { R.layout.main1, R.layout.main2,
				R.layout.main3 };
		for (int layout : layouts) {
			flipper.addView(inflater.inflate(layout, null));
		}

		((ImageView) findViewById(R.id.periodImage)).setOnTouchListener(this);
		((Button) findViewById(R.id.periodButton)).setOnTouchListener(this);
		((ImageView) findViewById(R.id.calcDayImage)).setOnTouchListener(this);
		((Button) findViewById(R.id.calcDayButton)).setOnTouchListener(this);
		((ImageView) findViewById(R.id.calcSexImage)).setOnTouchListener(this);
		((Button) findViewById(R.id.calcSexButton)).setOnTouchListener(this);
		((ImageView) findViewById(R.id.namesImage)).setOnTouchListener(this);
		((Button) findViewById(R.id.namesButton)).setOnTouchListener(this);
		((ImageView) findViewById(R.id.pregnantfashionImage))
				.setOnTouchListener(this);
		((Button) findViewById(R.id.pregnantfashionButton))
				.setOnTouchListener(this);
		((ImageView) findViewById(R.id.magicalpicturesImage))
				.setOnTouchListener(this);
		((Button) findViewById(R.id.magicalpicturesButton))
				.setOnTouchListener(this);
		((ImageView) findViewById(R.id.calcalcImage)).setOnTouchListener(this);
		((Button) findViewById(R.id.calcalcButton)).setOnTouchListener(this);
		((ImageView) findViewById(R.id.foodInfoImage)).setOnTouchListener(this);
		((Button) findViewById(R.id.foodInfoButton)).setOnTouchListener(this);
		((ImageView) findViewById(R.id.stageImage)).setOnTouchListener(this);
		((Button) findViewById(R.id.stageButton)).setOnTouchListener(this);

		// age spinner
		ArrayAdapter<String> aa = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, age_ars);
		// One adapter over age_ars serves all three age spinners, so position i means age 18 + i
		// on each.
		aa
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		Spinner agesSpinner = (Spinner) findViewById(R.id.ageList);
		agesSpinner.setAdapter(aa);
		((Spinner) findViewById(R.id.ageList)).setOnItemSelectedListener(this);
		((Button) findViewById(R.id.calcSexButton)).setOnClickListener(this);
		((Button) findViewById(R.id.calcDayButton)).setOnClickListener(this);
		((Button) findViewById(R.id.periodButton)).setOnClickListener(this);
		((Button) findViewById(R.id.namesButton)).setOnClickListener(this);

		// ImageView onClick
		((ImageView) findViewById(R.id.periodImage)).setOnClickListener(this);
		((ImageView) findViewById(R.id.calcDayImage)).setOnClickListener(this);
		((ImageView) findViewById(R.id.calcSexImage)).setOnClickListener(this);
		((ImageView) findViewById(R.id.namesImage)).setOnClickListener(this);

		((ImageView) findViewById(R.id.pregnantfashionImage))
				.setOnClickListener(this);
		((Button) findViewById(R.id.pregnantfashionButton))
				.setOnClickListener(this);
		((ImageView) findViewById(R.id.magicalpicturesImage))
				.setOnClickListener(this);
		((Button) findViewById(R.id.magicalpicturesButton))
				.setOnClickListener(this);
		((ImageView) findViewById(R.id.calcalcImage))
				.setOnClickListener(this);
		((Button) findViewById(R.id.calcalcButton)).setOnClickListener(this);
		((ImageView) findViewById(R.id.foodInfoImage))
				.setOnClickListener(this);
		((Button) findViewById(R.id.foodInfoButton)).setOnClickListener(this);
		((ImageView) findViewById(R.id.stageImage))
				.setOnClickListener(this);
		((Button) findViewById(R.id.stageButton)).setOnClickListener(this);

		// date text fields

		tvDate = (EditText) findViewById(R.id.dayText);
		tvDate.setOnClickListener(this);
		// With no key listener and a null input type no keyboard appears, so the field works only
		// as a tap target for the date picker.
		tvDate.setKeyListener(null);
		tvDate.setRawInputType(InputType.TYPE_NULL);

		tvDateDisplay2 = (EditText) findViewById(R.id.dayTextDisplay2);
		tvDateDisplay2.setOnClickListener(this);
		tvDateDisplay2.setKeyListener(null);
		tvDateDisplay2.setRawInputType(InputType.TYPE_NULL);

		tvDateDisplay3 = (EditText) findViewById(R.id.dayTextDisplay3);
		tvDateDisplay3.setOnClickListener(this);
		tvDateDisplay3.setKeyListener(null);
		tvDateDisplay3.setRawInputType(InputType.TYPE_NULL);

		// The chosen date starts as today on every start of the activity, replacing the day, month
		// and year values just read from preferences.
		Calendar c = Calendar.getInstance();
		day = c.get(Calendar.DAY_OF_MONTH);
		month = c.get(Calendar.MONTH);
		year = c.get(Calendar.YEAR);
		myDay = day;
		myMonth = month;
		myYear = year;
		tvDate.setText(getDateString());
		tvDateDisplay2.setText(getDateString());
		tvDateDisplay3.setText(getDateString());
		((Spinner)findViewById(R.id.ageListDisplay2)).setAdapter(aa);
		((Spinner)findViewById(R.id.ageListDisplay2)).setOnItemSelectedListener(this);
		((Spinner)findViewById(R.id.ageListDisplay2)).setSelection(age-18);
		((Spinner)findViewById(R.id.ageList)).setSelection(age-18);
		
		((Spinner)findViewById(R.id.ageListDisplay3)).setAdapter(aa);
		((Spinner)findViewById(R.id.ageListDisplay3)).setOnItemSelectedListener(this);
		((Spinner)findViewById(R.id.ageListDisplay3)).setSelection(age-18);
		((ImageView)findViewById(R.id.imageView1Display1)).setOnClickListener(this);
		((ImageView)findViewById(R.id.imageView2Display1)).setOnClickListener(this);
		((ImageView)findViewById(R.id.imageView3Display1)).setOnClickListener(this);
		
		((ImageView)findViewById(R.id.imageView1Display2)).setOnClickListener(this);
		((ImageView)findViewById(R.id.imageView2Display2)).setOnClickListener(this);
		((ImageView)findViewById(R.id.imageView3Display2)).setOnClickListener(this);

		((ImageView)findViewById(R.id.imageView1Display3)).setOnClickListener(this);
		((ImageView)findViewById(R.id.imageView2Display3)).setOnClickListener(this);
		((ImageView)findViewById(R.id.imageView3Display3)).setOnClickListener(this);
		
		// Any default language whose lowercased code contains ru gets the Russian names image and
		// every other language the English one; the same test picks the name lists and the date
		// format elsewhere.
		if (Locale.getDefault().getLanguage().toLowerCase().indexOf("ru") != -1) {
			((ImageView) findViewById(R.id.namesImage))
					.setImageResource(R.drawable.rusnames);
		} else {
			((ImageView) findViewById(R.id.namesImage))
					.setImageResource(R.drawable.engnames);
		}
		
		// Colour-scheme dialog sized to its content; its four labels share schemeClick, and the
		// options menu opens it.
		schemeDlg = new Dialog(this);
		schemeDlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
		schemeDlg.setContentView(R.layout.colorscheme);
		schemeDlg.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.WRAP_CONTENT);
		
		// Each label's tag holds its theme index 0..3 as text, parsed both to pick the highlight
		// and to save the index.
		OnClickListener schemeClick=new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				((TextView)schemeDlg.findViewById(R.id.blackLabel)).setBackgroundResource(R.drawable.my_border_black);
				((TextView)schemeDlg.findViewById(R.id.whiteLabel)).setBackgroundResource(R.drawable.my_border_white);
				((TextView)schemeDlg.findViewById(R.id.pinkLabel)).setBackgroundResource(R.drawable.my_border_pink);
				((TextView)schemeDlg.findViewById(R.id.blueLabel)).setBackgroundResource(R.drawable.my_border_blue);
				
				// All four labels were reset to plain borders just above, so only the tapped one
				// ends up highlighted.
				switch (Integer.parseInt(v.getTag().toString())){
				case 0:
					((TextView)schemeDlg.findViewById(R.id.blackLabel)).setBackgroundResource(R.drawable.my_border_black_sel);
					break;
				case 1:
					((TextView)schemeDlg.findViewById(R.id.whiteLabel)).setBackgroundResource(R.drawable.my_border_white_sel);
					break;
				case 2:
					((TextView)schemeDlg.findViewById(R.id.pinkLabel)).setBackgroundResource(R.drawable.my_border_pink_sel);
					break;
				case 3:
					((TextView)schemeDlg.findViewById(R.id.blueLabel)).setBackgroundResource(R.drawable.my_border_blue_sel);
					break;
				}
				
				// Saved with commit so the value is stored before the restarted activity's
				// onCreate reads it.
				SharedPreferences settings = PreferenceManager
						.getDefaultSharedPreferences(getApplicationContext());
				SharedPreferences.Editor editor = settings.edit();
				editor.putInt("themeInd", Integer.parseInt(v.getTag().toString()));
				editor.commit();

				// Restarts the activity with its own intent so onCreate applies the new theme;
				// both dialogs are dismissed first so neither stays attached to the finishing
				// activity.
				Intent intent = getIntent();
				if (dlg != null) {
					dlg.dismiss();
				}
				if (schemeDlg != null) {
					schemeDlg.dismiss();
				}
				finish();
				startActivity(intent);

				
			}
		};
		
		((TextView)schemeDlg.findViewById(R.id.blackLabel)).setOnClickListener(schemeClick);
		((TextView)schemeDlg.findViewById(R.id.whiteLabel)).setOnClickListener(schemeClick);
		((TextView)schemeDlg.findViewById(R.id.pinkLabel)).setOnClickListener(schemeClick);
		((TextView)schemeDlg.findViewById(R.id.blueLabel)).setOnClickListener(schemeClick);
		
		
		//admob
		interstitial = new InterstitialAd(this);
	    // Loads the ad once with a default request; displayInterstitial shows it only after
	    // loading has completed.
	    interstitial.setAdUnitId(getString(R.string.admob_publisher_id));
		// Create ad request.
		 AdRequest adRequest = new AdRequest.Builder().build();
	 
		 // Begin loading your interstitial.
		 interstitial.loadAd(adRequest);
	}

	/**
	 * Shows the ad only if it has finished loading; otherwise nothing happens and adShow stays
	 * false, so the next click tries again.
	 */
	public void displayInterstitial() {
		  if (interstitial.isLoaded()) {
			  adShow=true;
			  interstitial.show();
		  }
	}	

	/**
	 * Maps themeInd 0..3 to its style; any other value applies no style here.
	 */
	void setTheme(){
		switch (themeInd){
		case 0:
			setTheme(R.style.ThemeBlack);
			break;
		case 1:
			setTheme(R.style.ThemeLight);
			break;
		case 2:
			setTheme(R.style.ThemePink);
			break;
		case 3:
			setTheme(R.style.ThemeBlue);
			break;
		}
	}
	
	/**
	 * A horizontal move of more than 5 px between down and up counts as a swipe: right to left
	 * shows the next page, left to right the previous. It returns true only for a swipe, so a
	 * plain tap on a button or image still reaches onClick.
	 */
	@Override
	public boolean onTouch(View view, MotionEvent motionevent) {
		boolean result = false;

		switch (motionevent.getAction()) {

		case MotionEvent.ACTION_DOWN:
			// Stored on every down so each gesture is measured from its own start.
			fromPosition = motionevent.getX();
			break;

		case MotionEvent.ACTION_UP:
			float toPosition = motionevent.getX();
			// Example: down at 200 and up at 120 gives 80, more than 5, so the next page is shown;
			// down at 120 and up at 123 is a tap and the page stays.
			if (fromPosition - toPosition > 5) {
				flipper.setInAnimation(AnimationUtils.loadAnimation(this,
						R.anim.go_next_in));
				flipper.setOutAnimation(AnimationUtils.loadAnimation(this,
						R.anim.go_next_out));
				flipper.showNext();
				result = true;
			} else if (toPosition - fromPosition > 5) {
				// Mirror case for a left-to-right swipe, which moves back one page.
				flipper.setInAnimation(AnimationUtils.loadAnimation(this,
						R.anim.go_prev_out));
				flipper.setOutAnimation(AnimationUtils.loadAnimation(this,
						R.anim.go_prev_in));
				flipper.showPrevious();
				result = true;
			}
			break;

		}
		return result;
	}

	/**
	 * Dispatches by view id through a chain of separate ifs. Most branches replace the whole
	 * layout, so they bind listeners on the new screen's views, because views found earlier are
	 * gone. Every click first tries to show the interstitial until it has been shown once.
	 */
	@Override
	public void onClick(View v) {
		if(adShow==false){
		displayInterstitial();
		}
		// Sex screen shows the current age and chosen date, then waits for the boy or girl button.
		if (v.getId() == R.id.sexButton || v.getId() == R.id.sexImage) {
			setContentView(R.layout.sex);
			((TextView) findViewById(R.id.userInfoSexLabel)).setText(""
					+ getString(R.string.ageLabel) + age + "\n"+getString(R.string.daySelectedLabel)+getDateString());

			((ImageButton) findViewById(R.id.boyButton)).setOnClickListener(this);
			((ImageButton) findViewById(R.id.girlButton)).setOnClickListener(this);
		} 
		// Day screen looks up the sex_ar cell for the chosen month and age and shows the matching
		// text and picture.
		if (v.getId() == R.id.dayButton || v.getId() == R.id.dayImage) {
			setContentView(R.layout.day);
			((TextView) findViewById(R.id.userInfoDayLabel)).setText(""
					+ getString(R.string.ageLabel) + age + "\n"+getString(R.string.daySelectedLabel)+getDateString());
			calc_day(myMonth, age);
		}
		// Brackets mark the picked label and the other is drawn plain; calc_sex then lists the
		// months whose cell for this age equals 0.
		if (v.getId() == R.id.boyButton) {
			sex = 0;
			((TextView) findViewById(R.id.boyLabel)).setText("["
					+ getString(R.string.boyLabel) + "]");
			((TextView) findViewById(R.id.girlLabel)).setText(""
					+ getString(R.string.girlLabel));
			calc_sex(sex, age);
		}
		// Same as the boy branch with type 1, listing the months whose cell equals 1.
		if (v.getId() == R.id.girlButton) {
			sex = 1;
			((TextView) findViewById(R.id.boyLabel)).setText(""
					+ getString(R.string.boyLabel));
			((TextView) findViewById(R.id.girlLabel)).setText("["
					+ getString(R.string.girlLabel) + "]");
			calc_sex(sex, age);
		}
		// All three date fields open the same managed date dialog.
		if (v.getId() == R.id.dayText) {
			showDialog(DIALOG_DATE);
		}
		if (v.getId() == R.id.dayTextDisplay2) {
			showDialog(DIALOG_DATE);
		}
		if (v.getId() == R.id.dayTextDisplay3) {
			showDialog(DIALOG_DATE);
		}
		// Sex main menu, leading to the sex and day screens; back from either of those returns
		// here.
		if (v.getId() == R.id.calcSexButton || v.getId() == R.id.calcSexImage) {
			setContentView(R.layout.sexmain);
			((TextView) findViewById(R.id.userInfoSexMainLabel)).setText(""
					+ getString(R.string.ageLabel) + age + "\n"+getString(R.string.daySelectedLabel)+getDateString());

			((Button) findViewById(R.id.sexButton)).setOnClickListener(this);
			((Button) findViewById(R.id.dayButton)).setOnClickListener(this);
			((ImageView) findViewById(R.id.dayImage)).setOnClickListener(this);
			((ImageView) findViewById(R.id.sexImage)).setOnClickListener(this);
		}
		if (v.getId() == R.id.calcDayButton || v.getId() == R.id.calcDayImage) {
			setContentView(R.layout.birthday);
			((TextView) findViewById(R.id.userInfoBirthdayLabel)).setText(""
					+ getString(R.string.ageLabel) + age + "\n"+getString(R.string.daySelectedLabel)+getDateString());
			// Adds 280 days to the chosen day and lets the Date constructor carry the overflow
			// into later months and years. Its getters use the same base the constructor took, so
			// getYear prints the chosen year plus any carry. Example: day 1 of month 0 plus 280 is
			// day 281, which lands early in month index 9.
			Date d = new Date(myYear, myMonth, myDay + 280);

			TextView birthDayInfoLabel = (TextView) findViewById(R.id.birthDayInfo);

			// Russian-language devices see day.month.year, all others month/day/year, with
			// get_month type 1 supplying the month text.
			if (Locale.getDefault().getLanguage().toLowerCase().indexOf("ru") != -1) {
				birthDayInfoLabel.setText(getString(R.string.probableDateLabel)
						+ " " + d.getDate() + "."
						+ get_month(d.getMonth(), 1) + "." + d.getYear());
			} else {
				birthDayInfoLabel.setText(getString(R.string.probableDateLabel)
						+ " " + get_month(d.getMonth(), 1) + "/" + d.getDate()
						+ "/" + d.getYear());
			}
			// The picture follows the computed date's month, three images per season.
			ImageView im = (ImageView) findViewById(R.id.birthDayImage);
			// getMonth() is zero-based, cases are 1 (January) .. 12 (December)
			switch (d.getMonth() + 1) {
			case 1:
				im.setImageResource(R.drawable.winter2);
				break;
			case 2:
				im.setImageResource(R.drawable.winter3);
				break;
			case 3:
				im.setImageResource(R.drawable.spring1);
				break;
			case 4:
				im.setImageResource(R.drawable.spring2);
				break;
			case 5:
				im.setImageResource(R.drawable.spring3);
				break;
			case 6:
				im.setImageResource(R.drawable.summer1);
				break;
			case 7:
				im.setImageResource(R.drawable.summer2);
				break;
			case 8:
				im.setImageResource(R.drawable.summer3);
				break;
			case 9:
				im.setImageResource(R.drawable.autumn1);
				break;
			case 10:
				im.setImageResource(R.drawable.autumn2);
				break;
			case 11:
				im.setImageResource(R.drawable.autumn3);
				break;
			case 12:
				im.setImageResource(R.drawable.winter1);
				break;
			}
		}
		// Period screen: the title and info fields get no keyboard and no focus, so they only
		// display what load_info writes.
		if (v.getId() == R.id.periodButton || v.getId() == R.id.periodImage) {
			setContentView(R.layout.period);
			((Button) findViewById(R.id.prevButton)).setOnClickListener(this);
			((Button) findViewById(R.id.nextButton)).setOnClickListener(this);
			((EditText) findViewById(R.id.titlePeriod1)).setOnKeyListener(null);
			((EditText) findViewById(R.id.titlePeriod1))
					.setRawInputType(InputType.TYPE_NULL);
			((EditText) findViewById(R.id.titlePeriod1)).setOnClickListener(this);
			((EditText) findViewById(R.id.titlePeriod1)).setFocusable(false);
			((EditText) findViewById(R.id.infoPeriod1)).setOnKeyListener(null);
			((EditText) findViewById(R.id.infoPeriod1)).setFocusable(false);

			Date d = new Date(myYear, myMonth, myDay);
			Calendar c1 = Calendar.getInstance();
			int cYear = c1.get(Calendar.YEAR);
			int cMonth = c1.get(Calendar.MONTH);
			int cDay = c1.get(Calendar.DAY_OF_MONTH);
			// Counts dates as 365-day years plus 30-day months plus days. Example: chosen 1
			// January and today 15 April of the same year give (120 + 15) - (30 + 1) = 104, and
			// 104 / 30 = 3, so month 3 is shown. A future chosen date gives a zero or negative
			// count and falls back to 1, as does any count above 9.
			int cDate = cYear * 365 + (cMonth + 1) * 30 + cDay;
			int myDate = myYear * 365 + (myMonth + 1) * 30 + myDay;
			int nPeriod = (cDate - myDate) / 30;
			// Shows the matching month's info when the elapsed period is 1..9. next and prev step
			// from the month shown.
			periodNum = (nPeriod > 0 && nPeriod <= 9) ? nPeriod : 1;
			load_info(periodNum);
		}
		// Next stops at 9 and prev at 1, so load_info always gets a value it handles.
		if (v.getId() == R.id.nextButton) {
			periodNum = (periodNum == 9) ? 9 : periodNum + 1;
			load_info(periodNum);
		}
		if (v.getId() == R.id.prevButton) {
			periodNum = (periodNum == 1) ? 1 : periodNum - 1;
			load_info(periodNum);
		}
		// The thumbnails on each home page jump straight to another page by flipper child index; a
		// page's thumbnail for itself has no branch.
		if (v.getId() == R.id.imageView2Display1) {
			flipper.setDisplayedChild(1);
		}
		if (v.getId() == R.id.imageView3Display1) {
			flipper.setDisplayedChild(2);
		}
		if (v.getId() == R.id.imageView1Display2) {
			flipper.setDisplayedChild(0);
		}
		if (v.getId() == R.id.imageView3Display2) {
			flipper.setDisplayedChild(2);
		}
		if (v.getId() == R.id.imageView1Display3) {
			flipper.setDisplayedChild(0);
		}
		if (v.getId() == R.id.imageView2Display3) {
			flipper.setDisplayedChild(1);
		}
		// Names screen: reloads favourites from preferences, builds the type spinner and the boy
		// list, and wires the search box and favourite toggling.
		if (v.getId() == R.id.namesButton || v.getId() == R.id.namesImage) {
			setContentView(R.layout.names);
			SharedPreferences settings = PreferenceManager
					.getDefaultSharedPreferences(getApplicationContext());
			// Stored as a count plus fn<i> name and fns<i> type for each i below the count; with
			// no saved count the loop reads nothing and the list stays empty.
			int favouriteNamesCount = settings.getInt("favouriteNamesCount", 0);

			favourite.clear();
			for (int i = 0; i < favouriteNamesCount; i++) {
				String s = settings.getString("fn" + i, "");
				int n = settings.getInt("fns" + i, 0);
				favourite.add(new FavouriteName(s, n));
			}
			// Ordered by name only, so the type does not affect the order.
			Collections.sort(favourite);

			// Type spinner whose positions 0, 1 and 2 are boy, girl and favourites; onItemSelected
			// turns a choice into a click on the matching button.
			Spinner s = (Spinner) findViewById(R.id.nameTypeSpinner);
			SimpleAdapter adapters = new SimpleAdapter(this,
					createNameTypeList(), R.layout.imagespinner, new String[] {
							"title", "icon" }, new int[] {
							R.id.imagetextText, R.id.imagetextImage });

			adapters.setDropDownViewResource(R.layout.imagetext);
			s.setAdapter(adapters);
			s.setOnItemSelectedListener(this);

			((Button) findViewById(R.id.boyButtonName))
					.setOnClickListener(this);
			((Button) findViewById(R.id.girlButtonName))
					.setOnClickListener(this);
			((Button) findViewById(R.id.favouriteButtonName))
					.setOnClickListener(this);

			// Scrolls the list to a name that starts with the typed text, ignoring case and
			// surrounding spaces in the query. With no match the list goes to position 0. It
			// searches names, which is whatever list createNamesList last loaded.
			TextWatcher tw = new TextWatcher() {

				@Override
				public void afterTextChanged(Editable s) {
					int nPos = 0;
					for (int i = 0; i < names.size(); i++) {
						if (names.get(i).toUpperCase().indexOf(
								s.toString().toUpperCase().trim()) == 0) {
							nPos = i;
							break;
						}
					}
					ListView lv = (ListView) findViewById(R.id.namesListView);
					lv.setSelection(nPos);
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start,
						int count, int after) {

				}

				@Override
				public void onTextChanged(CharSequence s, int start,
						int before, int count) {

				}
			};

			((EditText) findViewById(R.id.nameFindText)).addTextChangedListener(tw);

			// The screen opens on the boy list; namesList holds the very maps the adapter shows,
			// so row clicks edit them in place.
			namesList = createNamesList(0);

			SimpleAdapter adapter = new SimpleAdapter(this, namesList,
					R.layout.list, new String[] { "title", "description",
							"icon" }, new int[] { R.id.text1,
							R.id.text2, R.id.img11 });

			ListView lv = (ListView) findViewById(R.id.namesListView);
			// Single choice mode keeps one row checked at a time.
			lv.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
			lv.setAdapter(adapter);

			// Toggles a name: a clear icon becomes a heart and adds the name with the spinner's
			// current position as its type, while a heart becomes clear and removes the equal
			// entry. Afterwards the list is sorted and the whole set is written to preferences.
			nameListClick = new OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					// The icon value stored in the row map decides whether this tap adds or
					// removes the favourite.
					if (namesList.get(position).get("icon")
							.equals(R.drawable.clear32) == true) {
						namesList.get(position).put("icon",
								R.drawable.heart32);
						int spinnerPos = ((Spinner) findViewById(R.id.nameTypeSpinner))
								.getSelectedItemPosition();
						favourite.add(new FavouriteName(
								(String) namesList.get(position).get("title"),
								spinnerPos));
					} else {
						namesList.get(position).put("icon",
								R.drawable.clear32);

						String nameForDelete = namesList.get(position)
								.get("title").toString();
						int spinnerPos = ((Spinner) findViewById(R.id.nameTypeSpinner))
								.getSelectedItemPosition();
						// indexOf matches on both name and type through FavouriteName.equals, with
						// the spinner position standing as the type, the same way createNamesList
						// decided to draw the heart.
						int deleteInd = favourite.indexOf(new FavouriteName(
								nameForDelete, spinnerPos));
						favourite.remove(deleteInd);

					}
					// Rebinds the rows so the tapped one shows its new icon.
					((SimpleAdapter) parent.getAdapter()).notifyDataSetChanged();
					// Sorted again after an add so the order saved below is by name.
					Collections.sort(favourite);
					SharedPreferences settings = PreferenceManager
							.getDefaultSharedPreferences(getApplicationContext());
					SharedPreferences.Editor editor = settings.edit();

					// Writes the new count and every pair from index 0 upward; keys left over from
					// a longer earlier list stay stored but are not read, since loading stops at
					// the count.
					int favouriteNamesCount = favourite.size();
					editor.putInt("favouriteNamesCount", favouriteNamesCount);

					for (int i = 0; i < favouriteNamesCount; i++) {
						editor.putString("fn" + i, favourite.get(i).name);
						editor.putInt("fns" + i, favourite.get(i).sex);
					}
					editor.commit();
				}

			};

			lv.setOnItemClickListener(nameListClick);
		}
		// Reattaches the row listener because the favourites view clears it, then rebuilds the boy
		// list so hearts match the current favourites.
		if (v.getId() == R.id.boyButtonName) {
			ListView lv = (ListView) findViewById(R.id.namesListView);
			lv.setOnItemClickListener(nameListClick);
			// Keeps the first visible row while the adapter is swapped.
			int firstVisible = lv.getFirstVisiblePosition();
			namesList = createNamesList(0);
			SimpleAdapter adapter = new SimpleAdapter(this, namesList,
					R.layout.list, new String[] { "title", "description",
							"icon" }, new int[] { R.id.text1,
							R.id.text2, R.id.img11 });
			lv.setAdapter(adapter);
			lv.setSelection(firstVisible);
		}
		// Same as the boy branch but builds the female list with type 1.
		if (v.getId() == R.id.girlButtonName) {
			ListView lv = (ListView) findViewById(R.id.namesListView);
			lv.setOnItemClickListener(nameListClick);
			int firstVisible = lv.getFirstVisiblePosition();
			namesList = createNamesList(1);
			SimpleAdapter adapter = new SimpleAdapter(this, namesList,
					R.layout.list, new String[] { "title", "description",
							"icon" }, new int[] { R.id.text1,
							R.id.text2, R.id.img11 });
			lv.setAdapter(adapter);
			lv.setSelection(firstVisible);
		}
		// Favourites are read-only here: row clicks are switched off, and each row shows its type
		// icon instead of a heart.
		if (v.getId() == R.id.favouriteButtonName) {
			ListView lv = (ListView) findViewById(R.id.namesListView);
			lv.setOnItemClickListener(null);
			namesList = createFavouriteList();
			SimpleAdapter adapter = new SimpleAdapter(this, namesList,
					R.layout.list, new String[] { "title", "description",
							"icon" }, new int[] { R.id.text1,
							R.id.text2, R.id.img11 });
			lv.setAdapter(adapter);
		}
		// Tries the store app's details URI first; if starting that activity throws, it opens the
		// same listing in a web view of the store.
		if (v.getId() == R.id.magicalpicturesButton
				|| v.getId() == R.id.magicalpicturesImage) {
			try {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri
						.parse("market://details?id=catstagram.client")));
			} catch (Exception e) {
				startActivity(new Intent(
						Intent.ACTION_VIEW,
						Uri.parse("http://play.google.com/store/apps/details?id=catstagram.client")));
			}
		}
		
		// The calculator and the food info both open CalorieCalculatorActivity and differ only in
		// the key extra, 2 here and 1 below.
		if (v.getId() == R.id.calcalcImage || v.getId() == R.id.calcalcButton) {
			Intent myIntent = new Intent(this, CalorieCalculatorActivity.class);
			myIntent.putExtra("key", 2);
			this.startActivity(myIntent);
		}

		if (v.getId() == R.id.foodInfoImage || v.getId() == R.id.foodInfoButton) {
			Intent myIntent = new Intent(this, CalorieCalculatorActivity.class);
			myIntent.putExtra("key", 1);
			this.startActivity(myIntent);
		}
		
		// Week screen: start resets the counter and runs a fresh timer, stop halts it, and the
		// slider listener shows the week for whatever position is set.
		if (v.getId() == R.id.stageButton || v.getId() == R.id.stageImage) {
			setContentView(R.layout.kidstage);
		
			((Button) findViewById(R.id.startButton))
					.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							// Cancels any earlier timer so only the new one moves the slider, then
							// clears stop and end so its ticks and restarts take effect.
							if(mt!=null)mt.cancel();
							nTick = 1;
							mt = new MyTimer(15000, 300);
							stop = false;
							end = false;
							mt.start();
						}
					});
			((Button) findViewById(R.id.stopButton))
			.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Setting stop before cancelling keeps onFinish from starting a new run.
					if(mt!=null){
						stop = true;
						mt.cancel();
					}
				}
			});
			
			((SeekBar)findViewById(R.id.posBar)).setOnSeekBarChangeListener(new OnSeekBarChangeListener(){

				// Shows progress + 1 as the week: progress 0 gives the text "1th week" and
				// drawable i0_1, progress 41 gives i0_42. Timer ticks and user drags both go
				// through here.
				@Override
				public void onProgressChanged(SeekBar seekBar, int progress,
						boolean fromUser) {
					((TextView)findViewById(R.id.posTextView)).setText((progress+1)+"th week");
					((ImageView) findViewById(R.id.imageView1))
					.setImageResource(getResources().getIdentifier(
								"i0_" + (progress+1), "drawable", getPackageName()));
				}

				@Override
				public void onStartTrackingTouch(SeekBar seekBar) {
					
				}

				@Override
				public void onStopTrackingTouch(SeekBar seekBar) {
					
				}});
			
		}
		
		// Builds four horizontal galleries from drawables found by name. Each image keeps its
		// resource id in its tag, and a tap loads that id into the full-screen dialog and shows
		// it.
		if (v.getId() == R.id.pregnantfashionButton
				|| v.getId() == R.id.pregnantfashionImage) {
			setContentView(R.layout.pregnantfashion);
			OnClickListener fashionClickListener = new OnClickListener() {

				@Override
				public void onClick(View v) {
					((ImageView) dlg.findViewById(R.id.fashionImageView))
							.setImageResource(Integer.valueOf(v.getTag().toString()));
					dlg.show();
				}
			};

			// Each pass adds an image and then a spacer, so the layout's children alternate image,
			// spacer.
			LinearLayout swimsuitLayout = (LinearLayout) findViewById(R.id.swimsuitLayout);
			int i = 0;
			// Loads i1_1..i1_14 by name, followed by i2_1..9, i3_1..18 and i4_1..9. These counts
			// must match the drawables present. Each image is followed by a 5 px wide spacer.
			for (i = 1; i <= 14; i++) {
				ImageView iv = new ImageView(getApplicationContext());
				String mDrawableName = "i1_" + i;
				int resID = getResources().getIdentifier(mDrawableName,
						"drawable", getPackageName());
				iv.setImageResource(resID);
				iv.setTag(resID);
				iv
						.setLayoutParams(new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.WRAP_CONTENT,
								LinearLayout.LayoutParams.WRAP_CONTENT));

				LinearLayout ll = new LinearLayout(getApplicationContext());
				ll
						.setLayoutParams(new LinearLayout.LayoutParams(5,
								LinearLayout.LayoutParams.FILL_PARENT));

				swimsuitLayout.addView(iv);
				swimsuitLayout.addView(ll);

				iv.setOnClickListener(fashionClickListener);
			}

			LinearLayout weddingdressesLayout = (LinearLayout) findViewById(R.id.weddingdressesLayout);
			for (i = 1; i <= 9; i++) {
				ImageView iv = new ImageView(getApplicationContext());
				String mDrawableName = "i2_" + i;
				int resID = getResources().getIdentifier(mDrawableName,
						"drawable", getPackageName());
				iv.setImageResource(resID);
				iv.setTag(resID);
				iv
						.setLayoutParams(new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.WRAP_CONTENT,
								LinearLayout.LayoutParams.WRAP_CONTENT));

				LinearLayout ll = new LinearLayout(getApplicationContext());
				ll
						.setLayoutParams(new LinearLayout.LayoutParams(
								5,
								LinearLayout.LayoutParams.FILL_PARENT));

				weddingdressesLayout.addView(iv);
				weddingdressesLayout.addView(ll);

				iv.setOnClickListener(fashionClickListener);
			}

			LinearLayout dressesLayout = (LinearLayout) findViewById(R.id.dressesLayout);
			for (i = 1; i <= 18; i++) {
				ImageView iv = new ImageView(getApplicationContext());
				String mDrawableName = "i3_" + i;
				int resID = getResources().getIdentifier(mDrawableName,
						"drawable", getPackageName());
				iv.setImageResource(resID);
				iv.setTag(resID);
				iv
						.setLayoutParams(new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.WRAP_CONTENT,
								LinearLayout.LayoutParams.WRAP_CONTENT));

				LinearLayout ll = new LinearLayout(getApplicationContext());
				ll
						.setLayoutParams(new LinearLayout.LayoutParams(5,
								LinearLayout.LayoutParams.FILL_PARENT));

				dressesLayout.addView(iv);
				dressesLayout.addView(ll);

				iv.setOnClickListener(fashionClickListener);
			}

			LinearLayout jeansLayout = (LinearLayout) findViewById(R.id.jeansLayout);
			for (i = 1; i <= 9; i++) {
				ImageView iv = new ImageView(getApplicationContext());
				String mDrawableName = "i4_" + i;
				int resID = getResources().getIdentifier(mDrawableName,
						"drawable", getPackageName());
				iv.setImageResource(resID);
				iv.setTag(resID);
				iv
						.setLayoutParams(new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.WRAP_CONTENT,
								LinearLayout.LayoutParams.WRAP_CONTENT));
				LinearLayout ll = new LinearLayout(getApplicationContext());
				ll
						.setLayoutParams(new LinearLayout.LayoutParams(5,
								LinearLayout.LayoutParams.FILL_PARENT));

				jeansLayout.addView(iv);
				jeansLayout.addView(ll);

				iv.setOnClickListener(fashionClickListener);
			}

		}

	}

	/**
	 * Builds title and icon maps for the type spinner from the namesType array; entries 0, 1 and 2
	 * get the boy, girl and heart icons, and any further entry gets no icon.
	 */
	private ArrayList<HashMap<String, Object>> createNameTypeList() {
		ArrayList<HashMap<String, Object>> items = new ArrayList<HashMap<String, Object>>();
		int i = 0;
		for (String s : getResources().getStringArray(R.array.namesType)) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("title", s);
			switch (i) {
			case 0:
				map.put("icon", R.drawable.boy32);
				break;
			case 1:
				map.put("icon", R.drawable.girl32);
				break;
			case 2:
				map.put("icon", R.drawable.heart32);
				break;
			}
			items.add(map);
			i++;
		}
		return items;
	}

	/**
	 * Chooses the name and description lists by language and sex, where 0 is male and anything
	 * else female, and stores them in names and desc for the search box. Each name becomes a row
	 * map; it gets the heart icon when favourite holds an equal FavouriteName with this sex, else
	 * the clear icon that the row click tests to choose add or remove.
	 */
	private ArrayList<HashMap<String, Object>> createNamesList(int sex) {
		if (Locale.getDefault().getLanguage().toLowerCase().indexOf("ru") != -1) {
			if (sex == 0) {
				names = Data.menNamesRus;
				desc = Data.menDescRus;
			} else {
				names = Data.womNamesRus;
				desc = Data.womDescRus;
			}
		} else {
			if (sex == 0) {
				names = Data.menNamesEng;
				desc = Data.menDescEng;
			} else {
				names = Data.womNamesEng;
				desc = Data.womDescEng;
			}
		}

		ArrayList<HashMap<String, Object>> items = new ArrayList<HashMap<String, Object>>();
		int i = 0;
		for (String s : names) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("title", s);
			// desc must be at least as long as names, since row i takes desc.get(i).
			map.put("description", desc.get(i));
			if (favourite.indexOf(new FavouriteName(s, sex)) != -1) {
				map.put("icon", R.drawable.heart32);
			} else {
				map.put("icon", R.drawable.clear32);
			}
			items.add(map);
			i++;
		}
		return items;
	}

	/**
	 * Builds rows from favourite in its sorted order. The description is found by exact name in
	 * the English list for the entry's type and then in the Russian list; a name in neither gets
	 * an empty description.
	 */
	private ArrayList<HashMap<String, Object>> createFavouriteList() {
		ArrayList<HashMap<String, Object>> items = new ArrayList<HashMap<String, Object>>();
		for (FavouriteName s : favourite) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			String description = "";

			map.put("title", s.name);

			if (s.sex == 0) {
				int n = Data.menNamesEng.indexOf(s.name);
				if (n != -1) {
					description = Data.menDescEng.get(n);
				} else {
					n = Data.menNamesRus.indexOf(s.name);
					if (n != -1) {
						description = Data.menDescRus.get(n);
					}
				}
				map.put("description", description);
				map.put("icon", R.drawable.boy32);
			} else {
				int n = Data.womNamesEng.indexOf(s.name);
				if (n != -1) {
					description = Data.womDescEng.get(n);
				} else {
					n = Data.womNamesRus.indexOf(s.name);
					if (n != -1) {
						description = Data.womDescRus.get(n);
					}
				}
				map.put("description", description);
				map.put("icon", R.drawable.girl32);
			}

			items.add(map);
		}
		return items;
	}

	/**
	 * Chooses what back does from the root view id present in the current layout.
	 */
	@Override
	public void onBackPressed() {

		// On home, a second press within 3000 ms dismisses both dialogs and finishes; otherwise a
		// toast asks again. The time is stored on every press, so presses at 0 and 2500 ms exit,
		// while presses at 0, 4000 and 5000 ms exit on the third.
		if (findViewById(R.id.mainView) != null) {
			if (System.currentTimeMillis() - currentTime < 3000) {
				if (dlg != null) {
					dlg.dismiss();
				}
				if (schemeDlg != null) {
					schemeDlg.dismiss();
				}
				finish();
			} else {
				Toast toast = Toast.makeText(getApplicationContext(),
						getString(R.string.exitToastLabel), Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}
			currentTime = System.currentTimeMillis();
		}

		// Sub-screens return to a freshly inflated home layout. The old views are gone, so the
		// flipper, pages, listeners, date fields and spinners are built again as in onCreate, and
		// the timer is cancelled in case the week screen was open.
		if (findViewById(R.id.sexMainView) != null
				|| findViewById(R.id.birthdayView) != null
				|| findViewById(R.id.aboutView) != null
				|| findViewById(R.id.periodView) != null
				|| findViewById(R.id.namesView) != null
				|| findViewById(R.id.pregnantfashionView) != null
				|| findViewById(R.id.kidStageView) != null) {
			setContentView(R.layout.main);
			if(mt!=null){
				mt.cancel();
			}
			LinearLayout mainLayout = (LinearLayout) findViewById(R.id.main_layout);
			mainLayout.setOnTouchListener(this);
			flipper = (ViewFlipper) findViewById(R.id.flipper);
			LayoutInflater inflater = (LayoutInflater) this
					.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
			int[] layouts = new int[] { R.layout.main1, R.layout.main2,
					R.layout.main3 };
			for (int layout : layouts) {
				flipper.addView(inflater.inflate(layout, null));
			}

			((ImageView) findViewById(R.id.periodImage))
					.setOnTouchListener(this);
			((Button) findViewById(R.id.periodButton)).setOnTouchListener(this);
			((ImageView) findViewById(R.id.calcDayImage))
					.setOnTouchListener(this);
			((Button) findViewById(R.id.calcDayButton)).setOnTouchListener(this);
			((ImageView) findViewById(R.id.calcSexImage))
					.setOnTouchListener(this);
			((Button) findViewById(R.id.calcSexButton)).setOnTouchListener(this);
			((ImageView) findViewById(R.id.namesImage)).setOnTouchListener(this);
			((Button) findViewById(R.id.namesButton)).setOnTouchListener(this);
			((ImageView) findViewById(R.id.pregnantfashionImage))
					.setOnTouchListener(this);
			((Button) findViewById(R.id.pregnantfashionButton))
					.setOnTouchListener(this);
			((ImageView) findViewById(R.id.magicalpicturesImage))
					.setOnTouchListener(this);
			((Button) findViewById(R.id.magicalpicturesButton))
					.setOnTouchListener(this);
			((ImageView) findViewById(R.id.calcalcImage)).setOnTouchListener(this);
			((Button) findViewById(R.id.calcalcButton)).setOnTouchListener(this);
			((ImageView) findViewById(R.id.foodInfoImage)).setOnTouchListener(this);
			((Button) findViewById(R.id.foodInfoButton)).setOnTouchListener(this);
			((ImageView) findViewById(R.id.stageImage)).setOnTouchListener(this);
			((Button) findViewById(R.id.stageButton)).setOnTouchListener(this);
			((Button) findViewById(R.id.calcDayButton)).setOnClickListener(this);
			((Button) findViewById(R.id.calcSexButton)).setOnClickListener(this);
			((Button) findViewById(R.id.periodButton)).setOnClickListener(this);
			((Button) findViewById(R.id.namesButton)).setOnClickListener(this);

			// ImageView onClick
			((ImageView) findViewById(R.id.periodImage)).setOnClickListener(this);
			((ImageView) findViewById(R.id.calcDayImage))
					.setOnClickListener(this);
			((ImageView) findViewById(R.id.calcSexImage))
					.setOnClickListener(this);
			((ImageView) findViewById(R.id.namesImage)).setOnClickListener(this);
			((ImageView) findViewById(R.id.pregnantfashionImage))
					.setOnClickListener(this);
			((Button) findViewById(R.id.pregnantfashionButton))
					.setOnClickListener(this);
			((ImageView) findViewById(R.id.magicalpicturesImage))
					.setOnClickListener(this);
			((Button) findViewById(R.id.magicalpicturesButton))
					.setOnClickListener(this);
			((ImageView) findViewById(R.id.calcalcImage))
					.setOnClickListener(this);
			((Button) findViewById(R.id.calcalcButton)).setOnClickListener(this);
			((ImageView) findViewById(R.id.foodInfoImage))
					.setOnClickListener(this);
			((Button) findViewById(R.id.foodInfoButton)).setOnClickListener(this);
			((ImageView) findViewById(R.id.stageImage))
					.setOnClickListener(this);
			((Button) findViewById(R.id.stageButton)).setOnClickListener(this);

			// date text fields
			tvDate = (EditText) findViewById(R.id.dayText);
			tvDate.setOnClickListener(this);
			tvDate.setKeyListener(null);
			tvDate.setRawInputType(InputType.TYPE_NULL);
			tvDate.setText(getDateString());

			tvDateDisplay2 = (EditText) findViewById(R.id.dayTextDisplay2);
			tvDateDisplay2.setOnClickListener(this);
			tvDateDisplay2.setKeyListener(null);
			tvDateDisplay2.setRawInputType(InputType.TYPE_NULL);
			tvDateDisplay2.setText(getDateString());
			
			tvDateDisplay3 = (EditText) findViewById(R.id.dayTextDisplay3);
			tvDateDisplay3.setOnClickListener(this);
			tvDateDisplay3.setKeyListener(null);
			tvDateDisplay3.setRawInputType(InputType.TYPE_NULL);
			tvDateDisplay3.setText(getDateString());
			
			// The spinners are set to the current age so the home pages show the age the other
			// screens used.
			ArrayAdapter<String> aa = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, age_ars);
			aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			((Spinner) findViewById(R.id.ageList)).setAdapter(aa);
			((Spinner) findViewById(R.id.ageList)).setOnItemSelectedListener(this);
			((Spinner) findViewById(R.id.ageList)).setSelection(age-18);
			
			((Spinner)findViewById(R.id.ageListDisplay2)).setAdapter(aa);
			((Spinner)findViewById(R.id.ageListDisplay2)).setOnItemSelectedListener(this);
			((Spinner)findViewById(R.id.ageListDisplay2)).setSelection(age-18);
			
			((Spinner)findViewById(R.id.ageListDisplay3)).setAdapter(aa);
			((Spinner)findViewById(R.id.ageListDisplay3)).setOnItemSelectedListener(this);
			((Spinner)findViewById(R.id.ageListDisplay3)).setSelection(age-18);
			
			((ImageView)findViewById(R.id.imageView1Display1)).setOnClickListener(this);
			((ImageView)findViewById(R.id.imageView2Display1)).setOnClickListener(this);
			((ImageView)findViewById(R.id.imageView3Display1)).setOnClickListener(this);
			
			((ImageView)findViewById(R.id.imageView1Display2)).setOnClickListener(this);
			((ImageView)findViewById(R.id.imageView2Display2)).setOnClickListener(this);
			((ImageView)findViewById(R.id.imageView3Display2)).setOnClickListener(this);

			((ImageView)findViewById(R.id.imageView1Display3)).setOnClickListener(this);
			((ImageView)findViewById(R.id.imageView2Display3)).setOnClickListener(this);
			((ImageView)findViewById(R.id.imageView3Display3)).setOnClickListener(this);

			if (Locale.getDefault().getLanguage().toLowerCase().indexOf("ru") != -1) {
				((ImageView) findViewById(R.id.namesImage))
						.setImageResource(R.drawable.rusnames);
			} else {
				((ImageView) findViewById(R.id.namesImage))
						.setImageResource(R.drawable.engnames);
			}
		}
		// Day and sex screens go back one level, to the sex main menu, with the age and date label
		// refreshed.
		if (findViewById(R.id.dayView) != null) {
			setContentView(R.layout.sexmain);
			((Button) findViewById(R.id.sexButton)).setOnClickListener(this);
			((Button) findViewById(R.id.dayButton)).setOnClickListener(this);
			((ImageView) findViewById(R.id.dayImage)).setOnClickListener(this);
			((ImageView) findViewById(R.id.sexImage)).setOnClickListener(this);

			((TextView) findViewById(R.id.userInfoSexMainLabel)).setText(""
					+ getString(R.string.ageLabel) + age + "\n"+getString(R.string.daySelectedLabel)+getDateString());
		}
		// Same as the day screen: back returns to the sex main menu.
		if (findViewById(R.id.sexView) != null) {
			setContentView(R.layout.sexmain);
			((Button) findViewById(R.id.sexButton)).setOnClickListener(this);
			((Button) findViewById(R.id.dayButton)).setOnClickListener(this);
			((ImageView) findViewById(R.id.dayImage)).setOnClickListener(this);
			((ImageView) findViewById(R.id.sexImage)).setOnClickListener(this);

			((TextView) findViewById(R.id.userInfoSexMainLabel)).setText(""
					+ getString(R.string.ageLabel) + age + "\n"+getString(R.string.daySelectedLabel)+getDateString());
		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu, menu);
		return true;
	}

	/**
	 * Hides group1 while the about screen is showing.
	 */
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		if (findViewById(R.id.aboutView) != null) {
			menu.setGroupVisible(R.id.group1, false);
		}
		return super.onPrepareOptionsMenu(menu);
	}

	/**
	 * Exit dismisses both dialogs and finishes; the scheme item resets all labels, marks the saved
	 * theme and shows the dialog. It returns true for any item, including ones it does not handle.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.exitItem) {
			if (dlg != null) {
				dlg.dismiss();
			}
			if (schemeDlg != null) {
				schemeDlg.dismiss();
			}
			finish();
		}
		
		// Highlights the theme currently in use, read from themeInd, before showing the dialog.
		if (item.getItemId() == R.id.schemeItem) {
			((TextView)schemeDlg.findViewById(R.id.blackLabel)).setBackgroundResource(R.drawable.my_border_black);
			((TextView)schemeDlg.findViewById(R.id.whiteLabel)).setBackgroundResource(R.drawable.my_border_white);
			((TextView)schemeDlg.findViewById(R.id.pinkLabel)).setBackgroundResource(R.drawable.my_border_pink);
			((TextView)schemeDlg.findViewById(R.id.blueLabel)).setBackgroundResource(R.drawable.my_border_blue);

			switch (themeInd){
			case 0:
				((TextView)schemeDlg.findViewById(R.id.blackLabel)).setBackgroundResource(R.drawable.my_border_black_sel);
				break;
			case 1:
				((TextView)schemeDlg.findViewById(R.id.whiteLabel)).setBackgroundResource(R.drawable.my_border_white_sel);
				break;
			case 2:
				((TextView)schemeDlg.findViewById(R.id.pinkLabel)).setBackgroundResource(R.drawable.my_border_pink_sel);
				break;
			case 3:
				((TextView)schemeDlg.findViewById(R.id.blueLabel)).setBackgroundResource(R.drawable.my_border_blue_sel);
				break;
			}
			
			schemeDlg.show();
			
		}
		
		return true;
	}

	/**
	 * Takes a zero-based month and returns its name from one of two string sets: type 0 gives the
	 * String set that calc_sex lists, type 1 the String2 set used in dates. Example: month 0 with
	 * type 1 becomes case 1 and returns janString2. Any other type, or a month outside 0..11,
	 * gives an empty string.
	 */
	private String get_month(int month, int type) {
		month++;
		String r = "";
		if (type == 0) {
			switch (month) {
			case 1:
				r = getString(R.string.janString);
				break;
			case 2:
				r = getString(R.string.febString);
				break;
			case 3:
				r = getString(R.string.marString);
				break;
			case 4:
				r = getString(R.string.aprString);
				break;
			case 5:
				r = getString(R.string.mayString);
				break;
			case 6:
				r = getString(R.string.junString);
				break;
			case 7:
				r = getString(R.string.julString);
				break;
			case 8:
				r = getString(R.string.augString);
				break;
			case 9:
				r = getString(R.string.sepString);
				break;
			case 10:
				r = getString(R.string.octString);
				break;
			case 11:
				r = getString(R.string.novString);
				break;
			case 12:
				r = getString(R.string.decString);
				break;
			}
		}
		if (type == 1) {
			switch (month) {
			case 1:
				r = getString(R.string.janString2);
				break;
			case 2:
				r = getString(R.string.febString2);
				break;
			case 3:
				r = getString(R.string.marString2);
				break;
			case 4:
				r = getString(R.string.aprString2);
				break;
			case 5:
				r = getString(R.string.mayString2);
				break;
			case 6:
				r = getString(R.string.junString2);
				break;
			case 7:
				r = getString(R.string.julString2);
				break;
			case 8:
				r = getString(R.string.augString2);
				break;
			case 9:
				r = getString(R.string.sepString2);
				break;
			case 10:
				r = getString(R.string.octString2);
				break;
			case 11:
				r = getString(R.string.novString2);
				break;
			case 12:
				r = getString(R.string.decString2);
				break;
			}
		}

		return r;
	}

	/**
	 * Collects, in month order, every month whose sex_ar cell in row age - 18 equals sex, and
	 * appends the list to the boy or girl heading. A separator goes before every month but the
	 * first, because s is still the initial empty literal until the first month is added.
	 */
	private void calc_sex(int sex, int age) {
		TextView info = (TextView) findViewById(R.id.infoSexText);
		String s = "";
		for (int j = 0; j < 12; j++) {
			// age must lie in 18..45 to index a row, and sex is compared with the cell values 0
			// and 1.
			if (sex_ar[age - 18][j] == sex) {
				s += (s != "" ? (", ") : "") + get_month(j, 0);
			}
		}
		if (sex == 0) {
			info.setText(getString(R.string.bestMonthForBoyString) + s);
		} else {
			info.setText(getString(R.string.bestMonthForGirlString) + s);
		}
	}

	/**
	 * month is zero-based, used as the sex_ar column.
	 */
	private void calc_day(int month, int age) {
		// Reads one cell, row age - 18 and column month: 0 shows the boy text and image, any other
		// value the girl ones.
		TextView info = (TextView) findViewById(R.id.infoDayText);
		if (sex_ar[age - 18][month] == 0) {
			info.setText(getString(R.string.probableSexBoyString));
			((ImageView) findViewById(R.id.sexImage))
					.setImageResource(R.drawable.boy);
		} else {
			info
					.setText(getString(R.string.probableSexGirlString));
			((ImageView) findViewById(R.id.sexImage))
					.setImageResource(R.drawable.girl);
		}
	}

	/**
	 * Age changes count only from a spinner whose home page root is present. All three spinners
	 * are then moved to that position and the age is saved. On the names screen the type spinner
	 * forwards its choice as a click on the matching button.
	 */
	@Override
	public void onItemSelected(AdapterView<?> parent, View v, int position,
			long id) {
		if ((parent.getId() == R.id.ageList) && findViewById(R.id.mainView) != null ||
				(parent.getId() == R.id.ageListDisplay2) && findViewById(R.id.mainView2) != null ||
				(parent.getId() == R.id.ageListDisplay3) && findViewById(R.id.mainView3) != null) {
			// Example: position 7 gives age 25, which later lookups read as sex_ar row 7.
			age = position + 18;

			((Spinner) findViewById(R.id.ageList)).setSelection(position);
			((Spinner) findViewById(R.id.ageListDisplay2)).setSelection(position);
			((Spinner) findViewById(R.id.ageListDisplay3)).setSelection(position);

			SharedPreferences settings = PreferenceManager
					.getDefaultSharedPreferences(this);
			SharedPreferences.Editor editor = settings.edit();
			editor.putInt("age", age);
			editor.commit();
		}
		if ((parent.getId() == R.id.nameTypeSpinner) && findViewById(R.id.namesView) != null) {
			if (position == 0) {
				((Button) findViewById(R.id.boyButtonName)).performClick();
			}
			if (position == 1) {
				((Button) findViewById(R.id.girlButtonName)).performClick();
			}
			if (position == 2) {
				((Button) findViewById(R.id.favouriteButtonName))
						.performClick();
			}
		}

	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}

	/**
	 * Managed dialogs are kept by the activity, so this runs on the first showDialog for the id
	 * and the picker opens at the chosen date of that moment.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		if (id == DIALOG_DATE) {
			return new DatePickerDialog(this, myCallBack,
					myYear, myMonth, myDay);
		}
		return super.onCreateDialog(id);
	}

	/**
	 * Stores the picked date, saves it under day, month and year, and refreshes the three home
	 * date fields through the current field references, which onBackPressed reassigns when it
	 * rebuilds home.
	 */
	DatePickerDialog.OnDateSetListener myCallBack = new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			myYear = year;
			myMonth = monthOfYear;
			myDay = dayOfMonth;
			SharedPreferences settings = PreferenceManager
					.getDefaultSharedPreferences(getApplicationContext());
			SharedPreferences.Editor editor = settings.edit();
			editor.putInt("day", myDay);
			editor.putInt("month", myMonth);
			editor.putInt("year", myYear);
			editor.commit();
			tvDate.setText(getDateString());
			tvDateDisplay2.setText(getDateString());
			tvDateDisplay3.setText(getDateString());
		}
	};

	/**
	 * A favourite name with its type: 0 for the boy list and 1 for the girl list, taken from the
	 * spinner position. Ordering uses the name alone while equality needs both name and type, so
	 * the same name can be a favourite under both types, and the two sort next to each other.
	 */
	class FavouriteName implements Comparable<FavouriteName> {
		String name;
		Integer sex;

		FavouriteName(String n, Integer i) {
			name = n;
			sex = i;
		}

		@Override
		public int compareTo(FavouriteName o) {
			// Plain, case-sensitive String order of the names; Collections.sort is stable, so
			// equal names keep their previous relative order.
			return name.compareTo(o.name);
		}

		@Override
		public boolean equals(Object other) {
			if (other == null)
				return false;
			if (other == this)
				return true;
			if (!(other instanceof FavouriteName))
				return false;
			FavouriteName other_ = (FavouriteName) other;
			// Both fields must match; sex is an Integer, so it is compared with equals rather than
			// by reference.
			return other_.name.equals(this.name) && other_.sex.equals(this.sex);
		}
	}

	/**
	 * Orders FavouriteName objects by name, as compareTo does; passing any other object type fails
	 * the cast.
	 */
	class CompareFavourite implements Comparator {
		@Override
		public int compare(Object u1, Object u2) {
			FavouriteName x1 = (FavouriteName) u1;
			FavouriteName x2 = (FavouriteName) u2;

			String s1 = x1.name;
			String s2 = x2.name;

			return (s1.compareTo(s2));

		}

	}

	/**
	 * Saves the chosen date under the same keys the picker callback writes.
	 */
	public void putDate() {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(getApplicationContext());
		SharedPreferences.Editor editor = settings.edit();

		editor.putInt("day", myDay);
		editor.putInt("month", myMonth);
		editor.putInt("year", myYear);
		editor.commit();
	}

	/**
	 * Fills the period screen for month 1..9: title, text, the button label made of the number and
	 * monthString, and an image shared by each group of three months (months3, months6, months9).
	 * Any other value changes nothing, and the period layout must be the current one.
	 */
	public void load_info(int period) {
		String month = getString(R.string.monthString);
		if (period == 1) {
			((ImageView) findViewById(R.id.infoImagePeriod))
					.setImageResource(R.drawable.months3);
			((EditText) findViewById(R.id.titlePeriod1))
					.setText(getString(R.string.month1title));
			((EditText) findViewById(R.id.infoPeriod1)).setText(getString(R.string.month1));
			((Button) findViewById(R.id.titleButton)).setText("1 " + month);
		}
		if (period == 2) {
			((ImageView) findViewById(R.id.infoImagePeriod))
					.setImageResource(R.drawable.months3);
			((EditText) findViewById(R.id.titlePeriod1))
					.setText(getString(R.string.month2title));
			((EditText) findViewById(R.id.infoPeriod1)).setText(getString(R.string.month2));
			((Button) findViewById(R.id.titleButton)).setText("2 " + month);
		}
		if (period == 3) {
			((ImageView) findViewById(R.id.infoImagePeriod))
					.setImageResource(R.drawable.months3);
			((EditText) findViewById(R.id.titlePeriod1))
					.setText(getString(R.string.month3title));
			((EditText) findViewById(R.id.infoPeriod1)).setText(getString(R.string.month3));
			((Button) findViewById(R.id.titleButton)).setText("3 " + month);
		}
		if (period == 4) {
			((ImageView) findViewById(R.id.infoImagePeriod))
					.setImageResource(R.drawable.months6);
			((EditText) findViewById(R.id.titlePeriod1))
					.setText(getString(R.string.month4title));
			((EditText) findViewById(R.id.infoPeriod1)).setText(getString(R.string.month4));
			((Button) findViewById(R.id.titleButton)).setText("4 " + month);
		}
		if (period == 5) {
			((ImageView) findViewById(R.id.infoImagePeriod))
					.setImageResource(R.drawable.months6);
			((EditText) findViewById(R.id.titlePeriod1))
					.setText(getString(R.string.month5title));
			((EditText) findViewById(R.id.infoPeriod1)).setText(getString(R.string.month5));
			((Button) findViewById(R.id.titleButton)).setText("5 " + month);
		}
		if (period == 6) {
			((ImageView) findViewById(R.id.infoImagePeriod))
					.setImageResource(R.drawable.months6);
			((EditText) findViewById(R.id.titlePeriod1))
					.setText(getString(R.string.month6title));
			((EditText) findViewById(R.id.infoPeriod1)).setText(getString(R.string.month6));
			((Button) findViewById(R.id.titleButton)).setText("6 " + month);
		}
		if (period == 7) {
			((ImageView) findViewById(R.id.infoImagePeriod))
					.setImageResource(R.drawable.months9);
			((EditText) findViewById(R.id.titlePeriod1))
					.setText(getString(R.string.month7title));
			((EditText) findViewById(R.id.infoPeriod1)).setText(getString(R.string.month7));
			((Button) findViewById(R.id.titleButton)).setText("7 " + month);
		}
		if (period == 8) {
			((ImageView) findViewById(R.id.infoImagePeriod))
					.setImageResource(R.drawable.months9);
			((EditText) findViewById(R.id.titlePeriod1))
					.setText(getString(R.string.month8title));
			((EditText) findViewById(R.id.infoPeriod1)).setText(getString(R.string.month8));
			((Button) findViewById(R.id.titleButton)).setText("8 " + month);
		}
		if (period == 9) {
			((ImageView) findViewById(R.id.infoImagePeriod))
					.setImageResource(R.drawable.months9);
			((EditText) findViewById(R.id.titlePeriod1))
					.setText(getString(R.string.month9title));
			((EditText) findViewById(R.id.infoPeriod1)).setText(getString(R.string.month9));
			((Button) findViewById(R.id.titleButton)).setText("9 " + month);
		}
	}

	/**
	 * Formats the chosen date with get_month type 1: Russian-language devices get day.month.year,
	 * all others month/day/year.
	 */
	public String getDateString() {
		String s = "";

		if (Locale.getDefault().getLanguage().toLowerCase().indexOf("ru") != -1) {
			s = "" + myDay + "." + get_month(myMonth, 1) + "." + myYear;
		} else {
			s = get_month(myMonth, 1) + "/" + myDay + "/" + myYear;
		}

		return s;
	}

	/**
	 * Row-click listener of the names list, kept so the boy and girl branches can reattach it
	 * after the favourites view removes it.
	 */
	static OnItemClickListener nameListClick;
	/**
	 * Rows currently shown in the names list; replaced on each list switch and edited in place by
	 * row clicks.
	 */
	public static ArrayList<HashMap<String, Object>> namesList;
	/**
	 * Colour-scheme dialog; static, so it refers to the one built by the latest onCreate, and it
	 * is dismissed before the activity finishes.
	 */
	static Dialog schemeDlg;
	/**
	 * Full-screen clothing image dialog, built in onCreate and dismissed alongside the scheme
	 * dialog before any finish.
	 */
	static Dialog dlg;
}
