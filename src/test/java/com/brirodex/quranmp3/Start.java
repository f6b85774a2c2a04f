package com.brirodex.quranmp3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start, not a test: opens the app as its launcher does (with -Dreader=N as the
 * extra "reader"), prints the action bar title and every row; with -Dquery=TEXT it types TEXT in
 * the search box first and prints the rows left. It asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        // Both properties are optional. A reader value that is not a number makes Integer.valueOf
        // throw.
        String reader = System.getProperty("reader");
        String query = System.getProperty("query");
        NewReader activity = NewReaderTest.launch(reader == null ? null : Integer.valueOf(reader));
        System.out.println(activity.getSupportActionBar().getTitle());
        // The rows printed are those left after typing when a query is given, and all rows
        // otherwise.
        for (String name : query == null ? NewReaderTest.rows(activity) : NewReaderTest.type(activity, query)) {
            System.out.println(name);
        }
    }
}
