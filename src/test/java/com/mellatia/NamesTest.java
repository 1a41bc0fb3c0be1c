/*
 * Robolectric tests for the baby-names screen. The list's adapter items are maps with "title",
 * "description" and "icon" keys, which the tests compare against Data's name and meaning lists.
 * The type spinner selects the boys' list at position 0, the girls' at 1 and favourites at 2.
 * Favourites go into the default preferences as a count, with fnN names and fnsN flags. A second
 * launch reads them back, so they persist across launches.
 */
package com.mellatia;

import static com.mellatia.MainActivityTest.hasImage;
import static com.mellatia.MainActivityTest.launch;
import static com.mellatia.MainActivityTest.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Map;

/** Page 2's baby names: the boys' and girls' lists, search and favourites. */
@RunWith(RobolectricTestRunner.class)
public class NamesTest {

    /**
     * Idling lets the list and its adapter fill before the caller reads them.
     */
    static MainActivity namesScreen() {
        MainActivity a = launch();
        a.findViewById(R.id.namesButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    static ListView list(MainActivity a) {
        return a.findViewById(R.id.namesListView);
    }

    static Map<?, ?> row(MainActivity a, int position) {
        return (Map<?, ?>) list(a).getAdapter().getItem(position);
    }

    static void chooseType(MainActivity a, int position) {
        ((Spinner) a.findViewById(R.id.nameTypeSpinner)).setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(MainActivity a, int position) {
        list(a).performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row's view as the list shows it. */
    static View rowView(MainActivity a, int position) {
        // setSelection scrolls the row into view and idling lays it out; getChildAt then needs an
        // index relative to the first visible row.
        list(a).setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list(a).getChildAt(position - list(a).getFirstVisiblePosition());
    }

    @Test
    public void boysListThenGirlsList() {
        MainActivity a = namesScreen();
        // The boys' list opens first; a name that is not a favourite shows the clear32 icon.
        assertEquals(Data.menNamesEng.size(), list(a).getCount());
        View aaron = rowView(a, 0);
        assertEquals("Aaron", ((TextView) aaron.findViewById(R.id.text1)).getText().toString());
        assertEquals(Data.menDescEng.get(0), ((TextView) aaron.findViewById(R.id.text2)).getText().toString());
        assertTrue(hasImage(aaron.findViewById(R.id.img11), R.drawable.clear32));

        chooseType(a, 1);
        assertEquals(Data.womNamesEng.size(), list(a).getCount());
        assertEquals(Data.womNamesEng.get(5), row(a, 5).get("title"));
        assertEquals(Data.womDescEng.get(5), row(a, 5).get("description"));
    }

    @Test
    public void typedPrefixScrollsToTheFirstNameStartingWithIt() {
        MainActivity a = namesScreen();
        ((EditText) a.findViewById(R.id.nameFindText)).setText("  jo ");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Data.menNamesEng.indexOf("Joaquin"), list(a).getFirstVisiblePosition());
        ((EditText) a.findViewById(R.id.nameFindText)).setText("Qx");
        shadowOf(Looper.getMainLooper()).idle();
        // A prefix with no match leaves the list at the top.
        assertEquals(0, list(a).getFirstVisiblePosition());
    }

    @Test
    public void tappingANameTogglesTheFavouriteAndKeepsIt() {
        MainActivity a = namesScreen();
        int adam = Data.menNamesEng.indexOf("Adam");
        // Tapping toggles the favourite: the heart icon appears, the count becomes 1, fn0 holds
        // the name and fns0 holds 0 for a boys' name.
        tap(a, adam);
        assertEquals(R.drawable.heart32, row(a, adam).get("icon"));
        assertTrue(hasImage(rowView(a, adam).findViewById(R.id.img11), R.drawable.heart32));
        assertEquals(1, prefs().getInt("favouriteNamesCount", 0));
        assertEquals("Adam", prefs().getString("fn0", ""));
        assertEquals(0, prefs().getInt("fns0", -1));

        // A new activity reads the favourite back from preferences, and a second tap removes it
        // and drops the count to 0.
        MainActivity again = namesScreen();
        assertTrue(hasImage(rowView(again, adam).findViewById(R.id.img11), R.drawable.heart32));
        tap(again, adam);
        assertEquals(R.drawable.clear32, row(again, adam).get("icon"));
        assertEquals(0, prefs().getInt("favouriteNamesCount", -1));
    }

    @Test
    public void favouritesListTheKeptNamesSortedWithMeaningAndSex() {
        MainActivity a = namesScreen();
        // Three favourites across both lists: Zane, Abby and the first girl's name.
        tap(a, Data.menNamesEng.indexOf("Zane"));
        chooseType(a, 1);
        tap(a, Data.womNamesEng.indexOf("Abby"));
        tap(a, 0);
        chooseType(a, 2);

        // The favourites list is sorted by name across both sexes; each row takes its meaning from
        // its own list and a boy32 or girl32 icon.
        assertEquals(3, list(a).getCount());
        assertEquals(Data.womNamesEng.get(0), row(a, 0).get("title"));
        assertEquals("Abby", row(a, 1).get("title"));
        assertEquals(Data.womDescEng.get(Data.womNamesEng.indexOf("Abby")), row(a, 1).get("description"));
        assertEquals(R.drawable.girl32, row(a, 1).get("icon"));
        assertEquals("Zane", row(a, 2).get("title"));
        assertEquals(Data.menDescEng.get(Data.menNamesEng.indexOf("Zane")), row(a, 2).get("description"));
        assertEquals(R.drawable.boy32, row(a, 2).get("icon"));
    }

    @Test
    @Config(qualifiers = "ru")
    public void russianLocaleShowsTheRussianLists() {
        // With Russian resources, a different names image appears and the lists come from the
        // Russian Data lists.
        MainActivity a = launch();
        assertTrue(hasImage(a.findViewById(R.id.namesImage), R.drawable.rusnames));
        a.findViewById(R.id.namesImage).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Data.menNamesRus.size(), list(a).getCount());
        assertEquals(Data.menNamesRus.get(0), row(a, 0).get("title"));
        assertEquals(Data.menDescRus.get(0), row(a, 0).get("description"));
        chooseType(a, 1);
        assertEquals(Data.womNamesRus.get(3), row(a, 3).get("title"));
    }
}
