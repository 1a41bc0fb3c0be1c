/*
 * Runs a calorie app's two screens from one activity, chosen by the integer intent extra "key": 1
 * opens a searchable food reference, and 2 opens a calculator that totals calories for chosen
 * foods and weights. Startup loads saved food sets and dated history from the default shared
 * preferences. It then reads five asset text files into parallel string lists, and later lookups
 * index all of them by the same food position. Most state lives in static fields, so the dialogs,
 * listeners and helper methods read and change the same lists and running total. History and sets
 * are written back under numbered preference keys by saveData and saveSets.
 */
package com.mellatia;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class CalorieCalculatorActivity extends Activity implements View.OnClickListener {

	/**
	 * Parallel lists filled from the asset files; entry i of each is read as the same food, so
	 * they must keep equal order and length for the lookups below.
	 */
	public static ArrayList<String> nameList, proteinList, fatList, carbList,
			calList;
	/**
	 * Foods currently shown on the reference screen; posList holds, for each shown row, that
	 * food's index in nameList, so row r reads its numbers via posList.get(r).
	 */
	public static ArrayList<String> filtrList;
	public static ArrayList<Integer> posList;
	public static Context appContext;
	public static Resources appResources;
	/**
	 * setsListCount is the number of stored set slots; saveSets only ever grows it, so it can
	 * exceed setsList.size() after deletions.
	 */
	public static int setsListCount = 0, historyListCount = 0, foodItemId = 1;
	public static ArrayList<FoodItem> foodData;
	/**
	 * totalCalorie is the calculator's running sum of item calories; numberEditFood is -1 while
	 * the dialog adds a new item, otherwise the foodData index being edited.
	 */
	public static int totalCalorie = 0, lastTimeCalorie, allTimeCalorie,
			numberEditFood = -1;
	public static Dialog addFoodDlg, statisticDlg, setsNameDlg, setsDlg;
	/**
	 * Each saved set is a list of strings, with its name at the same index in nameSetsList.
	 */
	public static ArrayList<ArrayList<String>> setsList;
	/**
	 * historyList.get(d) holds the entries for the day named dateList.get(d); each entry is a
	 * five-string list of time, calories, protein, fat and carbs.
	 */
	public static ArrayList<ArrayList<ArrayList<String>>> historyList;
	public static ArrayList<String> nameSetsList, dateList;
	/**
	 * Shared click handler for per-item delete and edit buttons, told apart by tag prefix.
	 */
	public static View.OnClickListener editClickListener;
	long currentTime = 0;
	public static AlertDialog deleteSetsDlg;
	public static int deleteSetsPos;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(this);
		settings.edit();
		lastTimeCalorie = settings.getInt("lastTimeCalorie", 0);
		allTimeCalorie = settings.getInt("allTimeCalorie", 0);
		// The current static value is the default, so a missing key keeps the count this process
		// already holds.
		setsListCount = settings.getInt("setsListCount", setsListCount);
		setsList = new ArrayList<ArrayList<String>>();
		nameSetsList = new ArrayList<String>();
		// Sets are stored under keys suffixed with slot number i, and elements with "i.j"; a slot
		// with an empty name is skipped, which is how slots blanked by saveSets drop out, so list
		// positions need not match slot numbers.
		for (int i = 0; i < setsListCount; i++) {
			int elementsListCount = settings.getInt("elementsListCount" + i, 0);
			String setsName = settings.getString("setsName" + i, "");
			ArrayList<String> elementsList = new ArrayList<String>();
			for (int j = 0; j < elementsListCount; j++) {
				String elementSets = settings.getString("elementSets" + i + "."
						+ j, "");
				elementsList.add(elementSets);
			}
			if (!setsName.equals("")) {
				setsList.add(elementsList);
				nameSetsList.add(setsName);
			}
		}
		historyList = new ArrayList<ArrayList<ArrayList<String>>>();
		dateList = new ArrayList<String>();
		// History keys are "timesCount"+i and "dates"+i per day and "times", "k", "p", "f", "c"
		// with suffix "i.j" per entry, the layout saveData writes.
		historyListCount = settings.getInt("historyListCount", historyListCount);
		for (int i = 0; i < historyListCount; i++) {
			int timesCount = settings.getInt("timesCount" + i, 0);
			String dates = settings.getString("dates" + i, "");
			ArrayList<ArrayList<String>> timesList = new ArrayList<ArrayList<String>>();
			for (int j = 0; j < timesCount; j++) {
				String times = settings.getString("times" + i + "." + j, "");
				String calories = settings.getString("k" + i + "." + j, "");
				String proteins = settings.getString("p" + i + "." + j, "");
				String fats = settings.getString("f" + i + "." + j, "");
				String carbs = settings.getString("c" + i + "." + j, "");
				// Element order is the fixed entry layout: 0 time, 1 calories, 2 protein, 3 fat, 4
				// carbs.
				ArrayList<String> detailsList = new ArrayList<String>();
				detailsList.add(times);
				detailsList.add(calories);
				detailsList.add(proteins);
				detailsList.add(fats);
				detailsList.add(carbs);
				timesList.add(detailsList);
			}
			historyList.add(timesList);
			dateList.add(dates);
		}
		nameList = new ArrayList<String>();
		proteinList = new ArrayList<String>();
		fatList = new ArrayList<String>();
		carbList = new ArrayList<String>();
		calList = new ArrayList<String>();
		posList = new ArrayList<Integer>();
		filtrList = new ArrayList<String>();
		// Each asset name comes from a string resource and is read one trimmed line per food while
		// the reader reports ready; any exception is swallowed, leaving the list with whatever was
		// read, possibly nothing.
		try (InputStream is = getApplicationContext().getAssets().open(
				getString(R.string.nameFile))) {
			InputStreamReader isr = new InputStreamReader(is);
			BufferedReader br = new BufferedReader(isr);
			while (br.ready()) {
				String s = br.readLine().trim();
				nameList.add(s);
			}
		} catch (Exception e) {
		}
		try (InputStream is = getApplicationContext().getAssets().open(
				getString(R.string.proteinFile))) {
			InputStreamReader isr = new InputStreamReader(is);
			BufferedReader br = new BufferedReader(isr);
			while (br.ready()) {
				String s = br.readLine().trim();
				proteinList.add(s);
			}
		} catch (Exception e) {
		}
		try (InputStream is = getApplicationContext().getAssets().open(
				getString(R.string.fatFile))) {
			InputStreamReader isr = new InputStreamReader(is);
			BufferedReader br = new BufferedReader(isr);
			while (br.ready()) {
				String s = br.readLine().trim();
				fatList.add(s);
			}
		} catch (Exception e) {
		}
		try (InputStream is = getApplicationContext().getAssets().open(
				getString(R.string.carbFile))) {
			InputStreamReader isr = new InputStreamReader(is);
			BufferedReader br = new BufferedReader(isr);
			while (br.ready()) {
				String s = br.readLine().trim();
				carbList.add(s);
			}
		} catch (Exception e) {
		}
		try (InputStream is = getApplicationContext().getAssets().open(
				getString(R.string.calFile))) {
			InputStreamReader isr = new InputStreamReader(is);
			BufferedReader br = new BufferedReader(isr);
			while (br.ready()) {
				String s = br.readLine().trim();
				calList.add(s);
			}
		} catch (Exception e) {
		}
		Intent intent = getIntent();
		// A missing extra defaults to 1, the reference screen; values other than 1 or 2 leave the
		// main layout shown.
		int screenKey = intent.getIntExtra("key", 1);
		if (screenKey == 1) {
			// Starts with every food visible and posList as the identity mapping 0 to n-1.
			setContentView(R.layout.info);
			filtrList.clear();
			filtrList.addAll(nameList);
			posList.clear();
			for (int j = 0; j < filtrList.size(); j++) {
				posList.add(j);
			}
			ListView foodListView = (ListView) findViewById(R.id.foodInfoListView);
			final ArrayAdapter<String> sa = new ArrayAdapter<String>(this,
					android.R.layout.simple_list_item_single_choice, filtrList);

			// Re-runs the filter when the begins-with box toggles, reading the query from the edit
			// field. Name and trimmed query are upper-cased; begins-with needs indexOf == 0,
			// otherwise any occurrence counts. Example: query " app" against "Pineapple" finds
			// "APP" at 4, so it passes only with the box unchecked. An empty query matches every
			// name in both modes.
			CompoundButton.OnCheckedChangeListener ccl = new CompoundButton.OnCheckedChangeListener() {
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					filtrList.clear();
					posList.clear();
					String s = ((EditText) findViewById(R.id.findInfoEdit))
							.getText().toString();
					if (((CheckBox) findViewById(R.id.beginsWithCheckBox))
							.isChecked()) {
						for (int i = 0; i < nameList.size(); i++) {
							if (nameList.get(i).toUpperCase().indexOf(
									s.toString().toUpperCase().trim()) == 0) {
								filtrList.add(nameList.get(i));
								posList.add(i);
							}
						}
					} else {
						for (int i = 0; i < nameList.size(); i++) {
							if (nameList.get(i).toUpperCase().indexOf(
									s.toString().toUpperCase().trim()) != -1) {
								filtrList.add(nameList.get(i));
								posList.add(i);
							}
						}
					}
					// After the adapter refresh the first row is checked and scrolled to, and the
					// detail text shows the first match's values per 100 weight units, or blanks
					// when nothing matched.
					sa.notifyDataSetChanged();
					((ListView) findViewById(R.id.foodInfoListView))
							.setItemChecked(0, true);
					((ListView) findViewById(R.id.foodInfoListView))
							.setSelection(0);
					if (filtrList.size() > 0) {
						((TextView) findViewById(R.id.nameFoodTextView))
								.setText(nameList.get(posList.get(0)) + " ("
										+ getString(R.string.perString) + " 100 "
										+ getString(R.string.abbWeightString)
										+ ")");
						((TextView) findViewById(R.id.infoFoodTextView))
								.setText(getString(R.string.proteinString)
										+ ": "
										+ proteinList.get(posList.get(0))
										+ "; " + getString(R.string.fatsString)
										+ ": " + fatList.get(posList.get(0))
										+ "; " + getString(R.string.carbsString)
										+ ": " + carbList.get(posList.get(0))
										+ "; "
										+ getString(R.string.caloriesString)
										+ ": " + calList.get(posList.get(0)));
					} else {
						((TextView) findViewById(R.id.nameFoodTextView))
								.setText("");
						((TextView) findViewById(R.id.infoFoodTextView))
								.setText("");
					}
				}
			};
			((CheckBox) findViewById(R.id.beginsWithCheckBox))
					.setOnCheckedChangeListener(ccl);
			foodListView.setAdapter(sa);
			foodListView.setItemChecked(0, true);
			// Guarded because an empty name asset leaves no first food to show.
			if (filtrList.size() > 0) {
				((TextView) findViewById(R.id.nameFoodTextView)).setText(nameList
						.get(posList.get(0))
						+ " ("
						+ getString(R.string.perString)
						+ " 100 "
						+ getString(R.string.abbWeightString) + ")");
				((TextView) findViewById(R.id.infoFoodTextView))
						.setText(getString(R.string.proteinString) + ": "
								+ proteinList.get(posList.get(0)) + "; "
								+ getString(R.string.fatsString) + ": "
								+ fatList.get(posList.get(0)) + "; "
								+ getString(R.string.carbsString) + ": "
								+ carbList.get(posList.get(0)) + "; "
								+ getString(R.string.caloriesString) + ": "
								+ calList.get(posList.get(0)));
			}
			// Same filtering as the checkbox listener, but triggered by edits and reading the
			// query from the Editable.
			TextWatcher tw = new TextWatcher() {
				public void afterTextChanged(Editable s) {
					filtrList.clear();
					posList.clear();
					if (((CheckBox) findViewById(R.id.beginsWithCheckBox))
							.isChecked()) {
						for (int i = 0; i < nameList.size(); i++) {
							if (nameList.get(i).toUpperCase().indexOf(
									s.toString().toUpperCase().trim()) == 0) {
								filtrList.add(nameList.get(i));
								posList.add(i);
							}
						}
					} else {
						for (int i = 0; i < nameList.size(); i++) {
							if (nameList.get(i).toUpperCase().indexOf(
									s.toString().toUpperCase().trim()) != -1) {
								filtrList.add(nameList.get(i));
								posList.add(i);
							}
						}
					}
					sa.notifyDataSetChanged();
					((ListView) findViewById(R.id.foodInfoListView))
							.setItemChecked(0, true);
					((ListView) findViewById(R.id.foodInfoListView))
							.setSelection(0);
					if (filtrList.size() > 0) {
						((TextView) findViewById(R.id.nameFoodTextView))
								.setText(nameList.get(posList.get(0)) + " ("
										+ getString(R.string.perString) + " 100 "
										+ getString(R.string.abbWeightString)
										+ ")");
						((TextView) findViewById(R.id.infoFoodTextView))
								.setText(getString(R.string.proteinString)
										+ ": "
										+ proteinList.get(posList.get(0))
										+ "; " + getString(R.string.fatsString)
										+ ": " + fatList.get(posList.get(0))
										+ "; " + getString(R.string.carbsString)
										+ ": " + carbList.get(posList.get(0))
										+ "; "
										+ getString(R.string.caloriesString)
										+ ": " + calList.get(posList.get(0)));
					} else {
						((TextView) findViewById(R.id.nameFoodTextView))
								.setText("");
						((TextView) findViewById(R.id.infoFoodTextView))
								.setText("");
					}
				}

				public void beforeTextChanged(CharSequence s, int start,
						int count, int after) {
				}

				public void onTextChanged(CharSequence s, int start,
						int before, int count) {
				}
			};
			((EditText) findViewById(R.id.findInfoEdit)).addTextChangedListener(tw);
			// position is a row in the filtered list, so posList translates it to the index shared
			// by the value lists.
			foodListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					((TextView) findViewById(R.id.nameFoodTextView))
							.setText(nameList.get(posList.get(position))
									+ " " + getString(R.string.perString)
									+ " 100 "
									+ getString(R.string.abbWeightString));
					((TextView) findViewById(R.id.infoFoodTextView))
							.setText(getString(R.string.proteinString) + ": "
									+ proteinList.get(posList.get(position))
									+ "; " + getString(R.string.fatsString)
									+ ": " + fatList.get(posList.get(position))
									+ "; " + getString(R.string.carbsString)
									+ ": " + carbList.get(posList.get(position))
									+ "; " + getString(R.string.caloriesString)
									+ ": " + calList.get(posList.get(position)));
				}
			});
		}
		if (screenKey == 2) {
			// Calculator screen: an empty item list and zero total each time the activity is
			// created.
			setContentView(R.layout.calculator);
			appContext = getApplicationContext();
			appResources = getResources();
			foodData = new ArrayList<FoodItem>();
			totalCalorie = 0;
			((Button) findViewById(R.id.addButton)).setOnClickListener(this);
			((Button) findViewById(R.id.clearButton)).setOnClickListener(this);
			// One add-food dialog is built here and reused for both adding and editing; its
			// buttons route to this activity's onClick.
			addFoodDlg = new Dialog(this);
			addFoodDlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
			addFoodDlg.setContentView(R.layout.addfood);
			ListView foodListView = (ListView) addFoodDlg
					.findViewById(R.id.foodListView);
			ArrayAdapter<String> sa = new ArrayAdapter<String>(this,
					android.R.layout.simple_list_item_single_choice, nameList);
			foodListView.setAdapter(sa);
			foodListView.setItemChecked(0, true);
			// Moves the selection to the first food whose name begins with the typed text,
			// case-insensitively; with no match nPos stays 0, so the first food is checked. The
			// list itself is not filtered.
			TextWatcher tw = new TextWatcher() {
				public void afterTextChanged(Editable s) {
					int nPos = 0;
					for (int i = 0; i < nameList.size(); i++) {
						if (nameList.get(i).toUpperCase().indexOf(
								s.toString().toUpperCase().trim()) == 0) {
							nPos = i;
							break;
						}
					}
					((ListView) addFoodDlg.findViewById(R.id.foodListView))
							.setItemChecked(nPos, true);
					((ListView) addFoodDlg.findViewById(R.id.foodListView))
							.setSelection(nPos);
				}

				public void beforeTextChanged(CharSequence s, int start,
						int count, int after) {
				}

				public void onTextChanged(CharSequence s, int start,
						int before, int count) {
				}
			};
			((EditText) addFoodDlg.findViewById(R.id.foodFindText)).addTextChangedListener(tw);
			((Button) addFoodDlg.findViewById(R.id.okButtonAddFood))
					.setOnClickListener(this);
			((Button) addFoodDlg.findViewById(R.id.cancelButtonAddFood))
					.setOnClickListener(this);
			((Button) addFoodDlg.findViewById(R.id.upButtonAddFood))
					.setOnClickListener(this);
			((Button) addFoodDlg.findViewById(R.id.downButtonAddFood))
					.setOnClickListener(this);
			// Tags are compared by their first eight characters, so each tag must be at least
			// eight characters long; the loop scans foodData until an item's button carries the
			// same tag, which requires that item still be present.
			editClickListener = new View.OnClickListener() {
				public void onClick(View v) {
					int i = 0;
					if (v.getTag().toString().substring(0, 8).equals("foodDele")) {
						i = 0;
						while (!(foodData.get(i).foodDelete.getTag()
								.equals(v.getTag()))) {
							i++;
						}
						// Delete hides the row, subtracts its calories from the total, then drops
						// it from foodData so later tag scans no longer see it.
						foodData.get(i).foodLayout.setVisibility(View.GONE);
						totalCalorie -= foodData.get(i).calorieFood;
						((TextView) findViewById(R.id.totalCalorieTextView))
								.setText(getResources().getString(
										R.string.totalString)
										+ ": "
										+ totalCalorie
										+ " "
										+ getResources()
												.getString(
														R.string.abbCalorieString));
						foodData.remove(i);
					}
					if (v.getTag().toString().substring(0, 8).equals("foodEdit")) {
						i = 0;
						while (!(foodData.get(i).foodEdit.getTag()
								.equals(v.getTag()))) {
							i++;
						}
						// Edit records the item's index so the dialog's OK branch updates that
						// item instead of adding, and preloads its food and weight.
						numberEditFood = i;
						((ListView) addFoodDlg.findViewById(R.id.foodListView))
								.setItemChecked(foodData.get(i).numberFood,
										true);
						((ListView) addFoodDlg.findViewById(R.id.foodListView))
								.setSelection(foodData.get(i).numberFood);
						((EditText) addFoodDlg
								.findViewById(R.id.weightEditText))
								.setText(foodData.get(i).weightFood + "");
						addFoodDlg.show();
					}
				}
			};
		}

	}

	/**
	 * Removes set n from both parallel lists and saves; setsListCount is left unchanged, so the
	 * freed slot is written blank.
	 */
	void deleteSetsElement(int n) {
		setsList.remove(n);
		nameSetsList.remove(n);
		saveSets(false);
	}

	/**
	 * Blanks every stored slot, then rewrites the live sets from slot 0; slots past
	 * setsList.size() keep empty names and are skipped on the next load. With add true the count
	 * grows by one first, for a set just appended to the lists. Example: count 3 with two sets
	 * left after a delete rewrites slots 0 and 1 and leaves slot 2 blank.
	 */
	void saveSets(boolean add) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(this);
		SharedPreferences.Editor editor = settings.edit();
		if (add) {
			setsListCount++;
		}
		editor.putInt("setsListCount", setsListCount);
		for (int i = 0; i < setsListCount; i++) {
			editor.putInt("elementsListCount" + i, 0);
			editor.putString("setsName" + i, "");
		}
		for (int i = 0; i < setsList.size(); i++) {
			editor.putInt("elementsListCount" + i, setsList.get(i).size());
			editor.putString("setsName" + i, nameSetsList.get(i));
			for (int j = 0; j < setsList.get(i).size(); j++) {
				editor.putString("elementSets" + i + "." + j, setsList.get(i)
						.get(j).toString());
			}
		}
		editor.commit();
	}

	/**
	 * Dispatches on view id for the calculator's add and clear buttons and the add-food dialog's
	 * buttons.
	 */
	public void onClick(View v) {
		if (v.getId() == R.id.addButton) {
			// Marks the dialog as adding, whatever item it last edited.
			numberEditFood = -1;
			addFoodDlg.show();
		}
		if (v.getId() == R.id.okButtonAddFood) {
			int weightI = 0;
			String weightS = ((EditText) addFoodDlg
					.findViewById(R.id.weightEditText)).getText().toString();
			// Empty or non-numeric text leaves weightI at 0, which the check below rejects before
			// the food choice is checked.
			try {
				weightI = Integer.valueOf(weightS);
			} catch (Exception e) {
			}
			if (weightI <= 0) {
				AlertDialog tempDlg = new AlertDialog.Builder(this).create();
				tempDlg.setMessage(getResources().getString(
						R.string.enterFoodWeightString));
				tempDlg.setButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {

					}
				});
				tempDlg.setIcon(R.drawable.ic_launcher);
				tempDlg.show();
			} else {
				// A checked position of -1 means no food is chosen.
				if (((ListView) addFoodDlg.findViewById(R.id.foodListView))
						.getCheckedItemPosition() < 0) {
					AlertDialog tempDlg = new AlertDialog.Builder(this).create();
					tempDlg.setMessage(getResources().getString(
							R.string.enterFoodNameString));
					tempDlg.setButton("OK",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
								}
							});
					tempDlg.setIcon(R.drawable.ic_launcher);
					tempDlg.show();
				} else {
					if (numberEditFood == -1) {
						// Weight is capped at 1000000 before calories are computed.
						if (weightI > 1000000) {
							weightI = 1000000;
						}
						((TextView) findViewById(R.id.emptyLabel))
								.setVisibility(View.GONE);
						LinearLayout parentLinearLayout = (LinearLayout) findViewById(R.id.parentLinearLayout);
						String name = nameList
								.get(((ListView) addFoodDlg
										.findViewById(R.id.foodListView))
										.getCheckedItemPosition());
						// Scales the per-100 value by weight with integer division, which
						// truncates: 52 at 150 gives 52*150/100 = 78; 33 at 10 gives 3.
						int calorie = Integer
								.valueOf(calList
										.get(((ListView) addFoodDlg
												.findViewById(R.id.foodListView))
												.getCheckedItemPosition()))
								.intValue()
								* weightI / 100;
						FoodItem fi = new FoodItem(
								parentLinearLayout,
								name,
								weightI,
								calorie,
								((ListView) addFoodDlg
										.findViewById(R.id.foodListView))
										.getCheckedItemPosition());
						totalCalorie += calorie;
						((TextView) findViewById(R.id.totalCalorieTextView))
								.setText(getResources().getString(
										R.string.totalString)
										+ ": "
										+ totalCalorie
										+ " "
										+ getResources()
												.getString(
														R.string.abbCalorieString));
						foodData.add(fi);
						// hide keeps the dialog and its field values for the next show.
						addFoodDlg.hide();
					} else {
						// Edit path: takes the item's old calories out of the total, recomputes
						// with the new food and weight, writes them into the existing item with
						// setValue and adds the new calories, so the row keeps its place.
						int calorie = foodData.get(numberEditFood).calorieFood;
						totalCalorie -= calorie;
						if (weightI > 1000000) {
							weightI = 1000000;
						}
						String name = nameList
								.get(((ListView) addFoodDlg
										.findViewById(R.id.foodListView))
										.getCheckedItemPosition());
						calorie = Integer
								.valueOf(calList
										.get(((ListView) addFoodDlg
												.findViewById(R.id.foodListView))
												.getCheckedItemPosition()))
								.intValue()
								* weightI / 100;
						foodData.get(numberEditFood)
								.setValue(
										name,
										weightI,
										calorie,
										((ListView) addFoodDlg
												.findViewById(R.id.foodListView))
												.getCheckedItemPosition());
						totalCalorie += calorie;
						((TextView) findViewById(R.id.totalCalorieTextView))
								.setText(getResources().getString(
										R.string.totalString)
										+ ": "
										+ totalCalorie
										+ " "
										+ getResources()
												.getString(
														R.string.abbCalorieString));
						addFoodDlg.hide();
					}
				}
			}
		}
		if (v.getId() == R.id.cancelButtonAddFood) {
			addFoodDlg.cancel();
		}
		// Empty, invalid or non-positive text starts at 250; otherwise 50 is added, so 300 becomes
		// 350.
		if (v.getId() == R.id.upButtonAddFood) {
			int weightI = 0;
			String weightS = ((EditText) addFoodDlg
					.findViewById(R.id.weightEditText)).getText().toString();
			try {
				weightI = Integer.valueOf(weightS).intValue();
			} catch (Exception e) {
			}
			if (weightI <= 0) {
				weightI = 250;
			} else {
				weightI += 50;
			}
			((EditText) addFoodDlg.findViewById(R.id.weightEditText))
					.setText(weightI + "");
		}
		// Non-positive text also gives 250, otherwise 50 is subtracted; a result of 0 or less gets
		// 50 back, so 50 stays 50 and 30 goes to -20 then back to 30.
		if (v.getId() == R.id.downButtonAddFood) {
			int weightI = 0;
			String weightS = ((EditText) addFoodDlg
					.findViewById(R.id.weightEditText)).getText().toString();
			try {
				weightI = Integer.valueOf(weightS).intValue();
			} catch (Exception e) {
			}
			if (weightI <= 0) {
				weightI = 250;
			} else {
				weightI -= 50;
			}
			if (weightI <= 0) {
				weightI += 50;
			}
			((EditText) addFoodDlg.findViewById(R.id.weightEditText))
					.setText(weightI + "");
		}
		if (v.getId() == R.id.clearButton) {
			// Walks from the end so each removal leaves the lower indices unchanged.
			for (int i = foodData.size() - 1; i >= 0; i--) {
				foodData.get(i).foodLayout.setVisibility(View.GONE);
				foodData.remove(i);
			}
			totalCalorie = 0;
			((TextView) findViewById(R.id.totalCalorieTextView))
					.setText(getResources().getString(R.string.totalString)
							+ ": " + totalCalorie
							+ " "
							+ getResources().getString(
									R.string.abbCalorieString));
			((TextView) findViewById(R.id.emptyLabel))
					.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater mi = getMenuInflater();
		mi.inflate(R.menu.menu, menu);
		return true;
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// group1 is shown only while the current layout contains mainView.
		menu.setGroupVisible(R.id.group1, false);
		if (findViewById(R.id.mainView) != null) {
			menu.setGroupVisible(R.id.group1, true);
		}
		findViewById(R.id.calculatorView);
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Dismisses whichever dialogs exist before finishing the activity.
		if (item.getItemId() == R.id.exitItem) {
			if (addFoodDlg != null) {
				addFoodDlg.dismiss();
			}
			if (statisticDlg != null) {
				statisticDlg.dismiss();
			}
			finish();
		}
		return true;
	}

	/**
	 * Back does the same as the exit item: dismiss existing dialogs and finish.
	 */
	public void onBackPressed() {
		if (addFoodDlg != null) {
			addFoodDlg.dismiss();
		}
		if (statisticDlg != null) {
			statisticDlg.dismiss();
		}
		finish();
	}

	/**
	 * Builds one history entry from the current items and files it under today's date in memory
	 * only; saveData(false) must follow for it to persist. An empty item list adds nothing.
	 */
	void addToHistory() {
		if (foodData.size() > 0) {
			ArrayList<String> timesList = new ArrayList<String>();
			int k = 0;
			float p = 0, f = 0, c = 0;
			for (int i = 0; i < foodData.size(); i++) {
				int n = foodData.get(i).numberFood;
				int w = foodData.get(i).weightFood;
				// Totals are recomputed from the value lists by each item's food index and weight:
				// calories truncated per item, nutrients as floats, so protein 0.3 per 100 at 150
				// gives 0.45.
				k += Integer.valueOf(calList.get(n)).intValue() * w / 100;
				p += Float.valueOf(proteinList.get(n)) * w / 100f;
				f += Float.valueOf(fatList.get(n)) * w / 100f;
				c += Float.valueOf(carbList.get(n)) * w / 100f;
			}
			// The date key has day resolution, so all entries of one day share a bucket; the time
			// string has second resolution. Both use the default time zone.
			DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
			Date date = new Date();
			String dateStr = dateFormat.format(date);
			DateFormat timeFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
			Date time = new Date();
			String timeStr = timeFormat.format(time);
			timesList.add(timeStr);
			timesList.add(k + "");
			timesList.add(p + "");
			timesList.add(f + "");
			timesList.add(c + "");
			// Keeps the last date equal to today, or -1 when today has no bucket yet.
			int m = -1;
			for (int i = 0; i < dateList.size(); i++) {
				if (dateList.get(i).equals(dateStr)) {
					m = i;
				}
			}
			ArrayList<String> detailsList = new ArrayList<String>();
			detailsList.add(timeStr);
			detailsList.add(k + "");
			detailsList.add(p + "");
			detailsList.add(f + "");
			detailsList.add(c + "");
			if (m != -1) {
				// Within today's bucket, looks for an entry whose first field equals the date
				// string; if one is found the new entry is inserted at its position, otherwise
				// appended at the end.
				int q = -1;
				for (int i = 0; i < historyList.get(m).size(); i++) {
					if (historyList.get(m).get(i).get(0).equals(dateStr)) {
						q = i;
					}
				}
				if (q != -1) {
					historyList.get(m).add(q, detailsList);
				} else {
					historyList.get(m).add(detailsList);
				}
			} else {
				// New day: the date and its one-entry list are appended together, keeping dateList
				// and historyList aligned.
				dateList.add(dateStr);
				ArrayList<ArrayList<String>> tempList = new ArrayList<ArrayList<String>>();
				tempList.add(detailsList);
				historyList.add(tempList);
			}
		}
	}

	/**
	 * With reset false, writes the whole in-memory history under the keys onCreate reads; keys
	 * numbered past the new count stay stored but are never read. With reset true, empties the
	 * history in memory and the stored count, then sets 25 cells of statisticDlg to " - ", so that
	 * dialog must already exist and contain those ids.
	 */
	public void saveData(boolean reset) {
		if (!reset) {
			SharedPreferences settings = PreferenceManager
					.getDefaultSharedPreferences(this);
			SharedPreferences.Editor editor = settings.edit();
			editor.putInt("historyListCount", historyList.size());
			for (int i = 0; i < historyList.size(); i++) {
				editor.putInt("timesCount" + i, historyList.get(i).size());
				editor.putString("dates" + i, dateList.get(i));
				for (int j = 0; j < historyList.get(i).size(); j++) {
					editor.putString("times" + i + "." + j, historyList.get(i)
							.get(j).get(0));
					editor.putString("k" + i + "." + j, historyList.get(i)
							.get(j).get(1));
					editor.putString("p" + i + "." + j, historyList.get(i)
							.get(j).get(2));
					editor.putString("f" + i + "." + j, historyList.get(i)
							.get(j).get(3));
					editor.putString("c" + i + "." + j, historyList.get(i)
							.get(j).get(4));
				}
			}
			editor.commit();
		} else {
			SharedPreferences settings = PreferenceManager
					.getDefaultSharedPreferences(this);
			SharedPreferences.Editor editor = settings.edit();
			historyList = new ArrayList<ArrayList<ArrayList<String>>>();
			dateList = new ArrayList<String>();
			editor.putInt("historyListCount", 0);
			editor.commit();
			// Cell ids are looked up by name at runtime: i and j from 0 to 4 give "cell11" up to
			// "cell55".
			for (int i = 0; i < 5; i++) {
				for (int j = 0; j < 5; j++) {
					String cellName = "cell" + (i + 1) + (j + 1);
					int resID = getResources().getIdentifier(cellName,
							"id", getPackageName());
					((TextView) statisticDlg.findViewById(resID))
							.setText(" - ");
				}
			}
			new ArrayAdapter<String>(this,
					android.R.layout.simple_list_item_checked, dateList);
		}
	}
}
