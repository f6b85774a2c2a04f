/*
 * Drives the NewReader screen under Robolectric, starting it through the launcher intent and
 * reading back its action bar, window flags, saved preferences and the rows its adapter binds.
 * launch, rows and type are also used by Start. names rebuilds the expected rows from a
 * ReaderArrayLists table with the same contains test the adapter's filter uses, so expected lists
 * keep table order. Pending work is pushed forward by idling the main looper after each launch and
 * while waiting on a search.
 */
package com.brirodex.quranmp3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** One test per job of NewReader, each started from the manifest's launcher intent. */
@RunWith(RobolectricTestRunner.class)
public class NewReaderTest {

    /** Starts the activity that the launcher entry names, with the extra "reader" when given. */
    static NewReader launch(Integer reader) throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.brirodex.quranmp3");
        if (reader != null) {
            intent.putExtra("reader", reader.intValue());
        }
        // The activity class is read from the launcher component, not named here, so the cast
        // below fails if that component is not NewReader. setup() takes it through create, start
        // and resume and makes it visible.
        Class<? extends Activity> start = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(start, intent).setup().get();
        // Runs whatever was posted to the main thread during setup, so callers see a settled
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
        return (NewReader) activity;
    }

    /** The names of every row that the list's adapter shows, bound as the screen binds them. */
    static List<String> rows(Activity activity) {
        RecyclerView view = activity.findViewById(R.id.recycler_view);
        RecyclerView.Adapter adapter = view.getAdapter();
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // These wrappers call onCreateViewHolder and onBindViewHolder, and the holders are
            // never attached to the screen. The TextView cast holds only while the row layout's
            // root is the text view itself.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(view, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            names.add(((TextView) holder.itemView).getText().toString());
        }
        return names;
    }

    /** Types text into the action bar's search box and waits for the filter to change the rows. */
    static List<String> type(Activity activity, String text) throws InterruptedException {
        SearchView search = find(activity.getWindow().getDecorView(), SearchView.class);
        RecyclerView.Adapter adapter = ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter();
        int before = adapter.getItemCount();
        // Passing false sets the text without submitting it.
        search.setQuery(text, false);
        // Polls up to 100 times, 20 ms apart (about 2 s). Sleeping lets the background filtering
        // finish, and idle runs the step that publishes its result. The loop stops as soon as the
        // count changes, so a text that leaves the count unchanged waits the full time and returns
        // the rows as they are then.
        for (int i = 0; i < 100 && adapter.getItemCount() == before; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return rows(activity);
    }

    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        // Depth-first. The loop test rechecks ViewGroup on each turn, so a leaf view skips the
        // loop. The first match in child order wins, and null means nothing under view matched.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static List<String> names(String[][] table, String containing) {
        List<String> names = new ArrayList<String>();
        for (String[] row : table) {
            // Column 0 holds the name, and an empty text keeps every row.
            if (row[0].contains(containing)) {
                names.add(row[0]);
            }
        }
        return names;
    }

    @Test
    public void opensWithTitleUpArrowAndScreenKeptOn() throws Exception {
        NewReader activity = launch(null);
        ActionBar bar = activity.getSupportActionBar();
        assertEquals("السور", bar.getTitle());
        assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
    }

    @Test
    public void listsReaderOneWhenNoReaderIsGiven() throws Exception {
        List<String> rows = rows(launch(null));
        assertEquals(114, rows.size());
        assertEquals("الفاتحة", rows.get(0));
        assertEquals("الناس", rows.get(113));
        assertEquals(names(new NewReader.ReaderArrayLists().khaled_aljaleel, ""), rows);
    }

    @Test
    public void listsReaderTwo() throws Exception {
        List<String> rows = rows(launch(2));
        assertEquals(35, rows.size());
        assertEquals("البقرة", rows.get(0));
        assertEquals("الغاشية", rows.get(34));
        assertEquals(names(new NewReader.ReaderArrayLists().islam_sobhy, ""), rows);
    }

    @Test
    public void remembersTheReaderItOpenedWith() throws Exception {
        // The default of 0 means nothing was stored. A launch with no extra stores 1.
        assertEquals(1, launch(null).getSharedPreferences("readerNumber", Context.MODE_PRIVATE).getInt("reader", 0));
        assertEquals(2, launch(2).getSharedPreferences("readerNumber", Context.MODE_PRIVATE).getInt("reader", 0));
    }

    @Test
    public void searchKeepsTheNamesThatHoldTheText() throws Exception {
        NewReader activity = launch(null);
        String[][] table = new NewReader.ReaderArrayLists().khaled_aljaleel;
        for (String text : new String[] {"ال", "الن", "", "xyz"}) {
            // The search text is the assertion message, so a failure names the search that broke.
            // "xyz" must leave no row.
            assertEquals(text, names(table, text), type(activity, text));
        }
        // The screen draws the filtered rows too: after "xyz" no row is left on it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(0, activity.recyclerView.getChildCount());
    }

    @Test
    public void upArrowFinishesTheScreen() throws Exception {
        NewReader activity = launch(null);
        // Delivers the home item to the activity as a tap on the up arrow would.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }
}
