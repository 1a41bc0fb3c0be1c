/*
 * Robolectric tests open CalorieCalculatorActivity the way the main screen does: click a page-3
 * button, take the Intent it started, and build the activity from it. One test drives the food
 * browser's search box and begins-with check box. The others drive the calculator through the
 * static addFoodDlg dialog: add rows, edit them, delete them and clear them. They then read the
 * static foodData list and totalCalorie, and the total label.
 */
package com.mellatia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Food info (key 1) and the calorie calculator (key 2), opened from page 3 of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class CalorieCalculatorActivityTest {

    /**
     * The shadow records the Intent rather than starting it, so the activity is built by hand from
     * that Intent and then set up.
     */
    static CalorieCalculatorActivity open(int button) {
        MainActivity main = MainActivityTest.launch();
        main.findViewById(button).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        CalorieCalculatorActivity a = Robolectric.buildActivity(CalorieCalculatorActivity.class, intent).setup().get();
        // Idling runs work posted to the main looper during setup before any assertion reads the
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    /**
     * Taking a root view lets the same helper read from the activity's decor view or from the
     * dialog's.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Assertions read results straight after setText, with no looper idle in between.
     */
    static void type(View root, int id, String s) {
        ((EditText) root.findViewById(id)).setText(s);
    }

    @Test
    public void browserListsFiltersAndShowsFoods() {
        CalorieCalculatorActivity a = open(R.id.foodInfoButton);
        View root = a.getWindow().getDecorView();
        ListView list = a.findViewById(R.id.foodInfoListView);
        // Unfiltered, the browser lists 44 foods and shows the first one's details.
        assertEquals(44, list.getAdapter().getCount());
        assertEquals("Almonds (per 100 g)", text(root, R.id.nameFoodTextView));
        assertEquals("Protein: 21.2; Fats: 49.9; Carbs: 21.6; Calories: 579", text(root, R.id.infoFoodTextView));

        // Spaces and capitals around the term still give 2 matches, so the search trims its input
        // and ignores case.
        type(root, R.id.findInfoEdit, " ORANGE ");
        assertEquals(2, list.getAdapter().getCount());
        // "boiled" matches anywhere in 7 names, and the details switch to the first match.
        type(root, R.id.findInfoEdit, "boiled");
        assertEquals(7, list.getAdapter().getCount());
        assertEquals("Beans, boiled (per 100 g)", text(root, R.id.nameFoodTextView));
        ((CheckBox) a.findViewById(R.id.beginsWithCheckBox)).setChecked(true);
        // With begins-with on, no name starts with "boiled", so the list is empty and both labels
        // are blank.
        assertEquals(0, list.getAdapter().getCount());
        assertEquals("", text(root, R.id.nameFoodTextView));
        assertEquals("", text(root, R.id.infoFoodTextView));
        type(root, R.id.findInfoEdit, "p");
        assertEquals(5, list.getAdapter().getCount());

        // Position 2 among the five "p" names is the peas row, and its details replace the
        // previous ones.
        list.performItemClick(null, 2, 2);
        assertEquals("Peas, green per 100 g", text(root, R.id.nameFoodTextView));
        assertEquals("Protein: 5.4; Fats: 0.4; Carbs: 14.5; Calories: 81", text(root, R.id.infoFoodTextView));
    }

    /**
     * The food argument is a row position in the dialog's list, not an id; the click selects it
     * before the weight is set.
     */
    static void addFood(CalorieCalculatorActivity a, int food, String weight) {
        a.findViewById(R.id.addButton).performClick();
        // The dialog is a static field, so this reaches the view that the activity just showed.
        View dlg = CalorieCalculatorActivity.addFoodDlg.getWindow().getDecorView();
        ((ListView) dlg.findViewById(R.id.foodListView)).performItemClick(null, food, food);
        type(dlg, R.id.weightEditText, weight);
        dlg.findViewById(R.id.okButtonAddFood).performClick();
    }

    /**
     * With no foods the layout already holds one child, so two added foods give a count of three.
     */
    static LinearLayout rows(CalorieCalculatorActivity a) {
        return a.findViewById(R.id.parentLinearLayout);
    }

    @Test
    public void calculatorAddsFoodsAndTotals() {
        CalorieCalculatorActivity a = open(R.id.calcalcButton);
        // The dialog is read before any add click, so it exists as soon as the calculator opens,
        // and its view is reused across adds.
        View dlg = CalorieCalculatorActivity.addFoodDlg.getWindow().getDecorView();
        addFood(a, 1, "200");
        a.findViewById(R.id.addButton).performClick();
        ((ListView) dlg.findViewById(R.id.foodListView)).performItemClick(null, 3, 3);
        // From an empty field, up gives 250; steps are 50, so up again gives 300 and down returns
        // to 250.
        type(dlg, R.id.weightEditText, "");
        dlg.findViewById(R.id.upButtonAddFood).performClick();
        assertEquals("250", text(dlg, R.id.weightEditText));
        dlg.findViewById(R.id.upButtonAddFood).performClick();
        assertEquals("300", text(dlg, R.id.weightEditText));
        dlg.findViewById(R.id.downButtonAddFood).performClick();
        dlg.findViewById(R.id.okButtonAddFood).performClick();

        // 200 g of apple is 104 kcal and 250 g of banana is 222 kcal, so the total is 104 + 222 =
        // 326.
        assertEquals(3, rows(a).getChildCount());
        assertEquals(View.GONE, a.findViewById(R.id.emptyLabel).getVisibility());
        assertEquals("Apple, 200 g, 104 kcal", CalorieCalculatorActivity.foodData.get(0).foodName.getText().toString());
        assertEquals("Banana, 250 g, 222 kcal", CalorieCalculatorActivity.foodData.get(1).foodName.getText().toString());
        assertEquals("Total: 326 kcal", text(a.getWindow().getDecorView(), R.id.totalCalorieTextView));
    }

    @Test
    public void foodSearchChecksTheFirstMatch() {
        open(R.id.calcalcButton);
        View dlg = CalorieCalculatorActivity.addFoodDlg.getWindow().getDecorView();
        ListView foods = dlg.findViewById(R.id.foodListView);
        // "ba" checks position 3 and "a" checks position 0, so the search checks the first row
        // that contains the text.
        type(dlg, R.id.foodFindText, "ba");
        assertEquals(3, foods.getCheckedItemPosition());
        type(dlg, R.id.foodFindText, "a");
        assertEquals(0, foods.getCheckedItemPosition());
    }

    @Test
    public void weightButtonsStartAt250AndStayAtOrAbove50() {
        CalorieCalculatorActivity a = open(R.id.calcalcButton);
        View dlg = CalorieCalculatorActivity.addFoodDlg.getWindow().getDecorView();
        // Down from an empty field also starts at 250.
        type(dlg, R.id.weightEditText, "");
        dlg.findViewById(R.id.downButtonAddFood).performClick();
        assertEquals("250", text(dlg, R.id.weightEditText));
        // At 50, down does nothing; at 30, already under the floor, the value is left as typed
        // rather than raised.
        type(dlg, R.id.weightEditText, "50");
        dlg.findViewById(R.id.downButtonAddFood).performClick();
        assertEquals("50", text(dlg, R.id.weightEditText));
        type(dlg, R.id.weightEditText, "30");
        dlg.findViewById(R.id.downButtonAddFood).performClick();
        assertEquals("30", text(dlg, R.id.weightEditText));
    }

    @Test
    public void emptyOrZeroWeightAlertsAndAddsNothing() {
        CalorieCalculatorActivity a = open(R.id.calcalcButton);
        // Each alert is dismissed so that the next getLatestAlertDialog returns the new one; ""
        // and "0" both trigger it.
        for (String weight : new String[] {"", "0"}) {
            addFood(a, 1, weight);
            AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(a.getString(R.string.enterFoodWeightString), shadowOf(alert).getMessage().toString());
            alert.dismiss();
        }
        // Only the layout's starting child remains and the total stays 0.
        assertEquals(1, rows(a).getChildCount());
        assertEquals(0, CalorieCalculatorActivity.totalCalorie);
    }

    @Test
    public void rowsAreEditedDeletedAndCleared() {
        CalorieCalculatorActivity a = open(R.id.calcalcButton);
        View dlg = CalorieCalculatorActivity.addFoodDlg.getWindow().getDecorView();
        addFood(a, 1, "200");
        addFood(a, 3, "100");
        FoodItem apple = CalorieCalculatorActivity.foodData.get(0);

        // The row's edit button reopens the dialog with that row's food checked (position 1) and
        // its weight (200) filled in.
        apple.foodEdit.performClick();
        assertEquals(1, ((ListView) dlg.findViewById(R.id.foodListView)).getCheckedItemPosition());
        assertEquals("200", text(dlg, R.id.weightEditText));
        type(dlg, R.id.weightEditText, "100");
        dlg.findViewById(R.id.okButtonAddFood).performClick();
        assertEquals("Apple, 100 g, 52 kcal", apple.foodName.getText().toString());
        // The apple row drops to 52 kcal; 141 − 52 = 89 kcal comes from the 100 g row at position
        // 3.
        assertEquals("Total: 141 kcal", text(a.getWindow().getDecorView(), R.id.totalCalorieTextView));

        // Deleting the second row removes it from foodData and takes its 89 kcal off the total.
        CalorieCalculatorActivity.foodData.get(1).foodDelete.performClick();
        assertEquals(1, CalorieCalculatorActivity.foodData.size());
        assertEquals("Total: 52 kcal", text(a.getWindow().getDecorView(), R.id.totalCalorieTextView));

        // Clear empties foodData, hides the row views rather than only dropping them, resets the
        // total and shows the empty label again.
        a.findViewById(R.id.clearButton).performClick();
        assertTrue(CalorieCalculatorActivity.foodData.isEmpty());
        assertEquals(View.GONE, apple.foodLayout.getVisibility());
        assertEquals("Total: 0 kcal", text(a.getWindow().getDecorView(), R.id.totalCalorieTextView));
        assertEquals(View.VISIBLE, a.findViewById(R.id.emptyLabel).getVisibility());
    }

    @Test
    public void backFinishes() {
        CalorieCalculatorActivity a = open(R.id.foodInfoButton);
        a.onBackPressed();
        assertTrue(a.isFinishing());
        // The null check covers the case where no dialog was ever created on the browser screen.
        assertFalse(CalorieCalculatorActivity.addFoodDlg != null && CalorieCalculatorActivity.addFoodDlg.isShowing());
    }
}
