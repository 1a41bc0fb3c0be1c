/*
 * Robolectric tests for page 2's fashion gallery and store link, and for page 3's week-by-week
 * stage screen. The gallery tests count the ImageViews that hold a drawable in each strip, and tap
 * one to open MainActivity's static dlg. The stage tests move the SeekBar, or start and stop its
 * timer. They advance the paused main looper's clock so that scheduled ticks run, and then check
 * the bar, the week label, the image and the static nTick counter.
 */
package com.mellatia;

import static com.mellatia.MainActivityTest.hasImage;
import static com.mellatia.MainActivityTest.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Page 2's maternity fashion gallery and store link, page 3's kid stage by week. */
@RunWith(RobolectricTestRunner.class)
public class FashionStageTest {

    /**
     * Counts only ImageView children that have a drawable, so the jeans strip's 18 children hold 9
     * pictures.
     */
    static int pictures(MainActivity a, int strip) {
        ViewGroup layout = a.findViewById(strip);
        int n = 0;
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i) instanceof ImageView && ((ImageView) layout.getChildAt(i)).getDrawable() != null) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void galleryShowsEveryPictureAndOpensTheTappedOne() {
        MainActivity a = launch();
        a.findViewById(R.id.pregnantfashionButton).performClick();
        assertEquals(14, pictures(a, R.id.swimsuitLayout));
        assertEquals(9, pictures(a, R.id.weddingdressesLayout));
        assertEquals(18, pictures(a, R.id.dressesLayout));
        assertEquals(9, pictures(a, R.id.jeansLayout));
        assertEquals(18, ((ViewGroup) a.findViewById(R.id.jeansLayout)).getChildCount());

        ViewGroup dresses = a.findViewById(R.id.dressesLayout);
        // Pictures sit at even child indexes, so index 2 × 17 = 34 is the 18th dress, expected to
        // show i3_18 in the dialog.
        dresses.getChildAt(2 * 17).performClick();
        assertTrue(MainActivity.dlg.isShowing());
        assertTrue(hasImage(MainActivity.dlg.findViewById(R.id.fashionImageView), R.drawable.i3_18));
    }

    @Test
    public void storeEntryOpensTheMarketPage() {
        MainActivity a = launch();
        a.findViewById(R.id.magicalpicturesImage).performClick();
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The shadow records the started ACTION_VIEW Intent, so the market URI can be checked
        // without any store app.
        assertEquals(Uri.parse("market://details?id=catstagram.client"), intent.getData());
    }

    static MainActivity stageScreen() {
        MainActivity a = launch();
        a.findViewById(R.id.stageButton).performClick();
        return a;
    }

    static String week(MainActivity a) {
        return ((TextView) a.findViewById(R.id.posTextView)).getText().toString();
    }

    /**
     * Moves the looper clock forward, running every delayed message that falls due within that
     * time.
     */
    static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void movingTheBarShowsThatWeek() {
        MainActivity a = stageScreen();
        assertTrue(hasImage(a.findViewById(R.id.imageView1), R.drawable.i0_1));
        ((SeekBar) a.findViewById(R.id.posBar)).setProgress(19);
        // Progress 19 shows week 20, so the week is progress + 1 and the image follows it.
        assertEquals("20th week", week(a));
        assertTrue(hasImage(a.findViewById(R.id.imageView1), R.drawable.i0_20));
    }

    @Test
    public void startRunsToWeek41AndStops() {
        MainActivity a = stageScreen();
        ((SeekBar) a.findViewById(R.id.posBar)).setProgress(30);
        // One second after start, progress is 4 even though the bar was at 30, so start runs from
        // the beginning.
        a.findViewById(R.id.startButton).performClick();
        advance(1000);
        assertEquals(4, ((SeekBar) a.findViewById(R.id.posBar)).getProgress());
        // After 15 seconds in all it has reached week 41, and nTick is 42; 30 more seconds leave
        // nTick unchanged, so the timer stops itself.
        advance(14000);
        assertEquals("41th week", week(a));
        assertTrue(hasImage(a.findViewById(R.id.imageView1), R.drawable.i0_41));
        assertEquals(42, MainActivity.nTick);
        advance(30000);
        assertEquals(42, MainActivity.nTick);
    }

    @Test
    public void stopHaltsTheBar() {
        MainActivity a = stageScreen();
        a.findViewById(R.id.startButton).performClick();
        advance(1000);
        // Once stop is clicked, 20 further seconds leave the progress where it was.
        a.findViewById(R.id.stopButton).performClick();
        int progress = ((SeekBar) a.findViewById(R.id.posBar)).getProgress();
        advance(20000);
        assertEquals(progress, ((SeekBar) a.findViewById(R.id.posBar)).getProgress());
    }

    @Test
    public void backReturnsToTheMainScreenAndCancelsTheTimer() {
        MainActivity a = stageScreen();
        a.findViewById(R.id.startButton).performClick();
        advance(1000);
        // An unchanged nTick 20 seconds after back shows that leaving the stage screen also
        // cancels its timer.
        int tick = MainActivity.nTick;
        a.onBackPressed();
        assertNotNull(a.findViewById(R.id.mainView));
        advance(20000);
        assertEquals(tick, MainActivity.nTick);
    }
}
