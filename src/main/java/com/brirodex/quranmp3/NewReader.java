/*
 * Shows a scrollable, searchable list of recitation titles from one of two fixed tables, chosen by
 * the integer "reader" extra of the launching Intent. onCreate stores that number in private
 * preferences, picks the matching name/URL table from ReaderArrayLists, and passes it to
 * loadAllZakr. loadAllZakr turns each row's name into a listenData and binds the list to a
 * RecyclerView through adapteroflisten. The options menu adds a SearchView whose text changes go
 * to the adapter's filter, so search only works once loadAllZakr has created the adapter. The
 * action bar's up arrow closes the screen.
 */
package com.brirodex.quranmp3;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.SearchView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class NewReader extends AppCompatActivity {
    /**
     * Looked up by id inside loadAllZakr, not in onCreate, so it stays null until that method has
     * run after setContentView.
     */
    RecyclerView recyclerView;
    /**
     * Holds the Intent extra as received, and it is also what onCreate writes to preferences; only
     * the values 1 and 2 are mapped to a table below.
     */
    int readerNum;
    /**
     * Each row is {display name, MP3 URL}; it is assigned only by the switch in onCreate, and
     * loadAllZakr reads only column 0.
     */
    String [][] readerArray;
    /**
     * This one list instance is reused: loadAllZakr clears and refills it and then hands it to a
     * new adapter, so repeated calls do not pile up duplicate rows.
     */
    List<listenData> list = new ArrayList<listenData>();
    /**
     * Stays null until loadAllZakr runs, which is why the search listener checks it before
     * filtering.
     */
    adapteroflisten adapteroflisten;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_reader);
        // The title is a fixed literal and does not change with the selected reader.
        getSupportActionBar().setTitle("السور");
        // Enabling the up affordance makes taps on the arrow arrive in onOptionsItemSelected as
        // android.R.id.home, where they finish this activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // While this window is visible the display will not time out, even when the user is not
        // touching the screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Intent intent = getIntent();
        // If the launching Intent has no "reader" extra, the value falls back to 1, so the first
        // table is shown and 1 is saved.
        readerNum = intent.getIntExtra("reader",1);
        // The "reader" key in the "readerNumber" file holds whatever number this screen was opened
        // with, including the default 1. commit() writes synchronously and finishes before the
        // list is built, so a reader of the preference sees the new value as soon as this method
        // returns.
        SharedPreferences pref = getSharedPreferences("readerNumber", MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt("reader",readerNum); //save reader number
        editor.commit(); // commit changes
        // A new instance is created on every onCreate, so both tables are built each time, even
        // though only one of them is used.
        ReaderArrayLists readerArrayLists = new ReaderArrayLists();
        // Only cases 1 and 2 assign readerArray; with any other number the field keeps its
        // previous value, which is null on a fresh activity, before it is passed to loadAllZakr.
        switch(readerNum){
            case 1: //خالد الجليل
                readerArray = readerArrayLists.khaled_aljaleel;
                break;
            case 2: //اسلام صبحي
                readerArray=readerArrayLists.islam_sobhy;
                break;


        }

        // Called after setContentView, which it depends on, because loadAllZakr looks up
        // R.id.recycler_view in the inflated layout.
        loadAllZakr(readerArray);

    }

    /**
     * Declared static, so it can be created without a NewReader instance; it holds only data, with
     * one two-column String table per reader.
     */
    public static class ReaderArrayLists {
        /**
         * 114 rows whose file numbers run from 001 to 114 with no gaps, so row i points at file
         * i+1; for example, row 0 is file 001 and row 113 is file 114.
         */
        String[][] khaled_aljaleel = {
                {"الفاتحة", "https://ia800608.us.archive.org/1/items/khaledalgaleel/001.mp3"},
                {"البقرة", "https://ia600608.us.archive.org/1/items/khaledalgaleel/002.mp3"},
                {"آل عمران", "https://ia600608.us.archive.org/1/items/khaledalgaleel/003.mp3"},
                {"النساء", "https://ia800608.us.archive.org/1/items/khaledalgaleel/004.mp3"},
                {"المائدة", "https://ia800608.us.archive.org/1/items/khaledalgaleel/005.mp3"},
                {"الأنعام", "https://ia800608.us.archive.org/1/items/khaledalgaleel/006.mp3"},
                {"الأعراف", "https://ia600608.us.archive.org/1/items/khaledalgaleel/007.mp3"},
                {"الأنفال", "https://ia600608.us.archive.org/1/items/khaledalgaleel/008.mp3"},
                {"التوبة", "https://ia800608.us.archive.org/1/items/khaledalgaleel/009.mp3"},
                {"يونس", "https://ia800608.us.archive.org/1/items/khaledalgaleel/010.mp3"},
                {"هود", "https://ia800608.us.archive.org/1/items/khaledalgaleel/011.mp3"},
                {"يوسف", "https://ia600608.us.archive.org/1/items/khaledalgaleel/012.mp3"},
                {"الرعد", "https://ia600608.us.archive.org/1/items/khaledalgaleel/013.mp3"},
                {"إبراهيم", "https://ia600608.us.archive.org/1/items/khaledalgaleel/014.mp3"},
                {"الحجر", "https://ia600608.us.archive.org/1/items/khaledalgaleel/015.mp3"},
                {"النحل", "https://ia800608.us.archive.org/1/items/khaledalgaleel/016.mp3"},
                {"الاسراء", "https://ia800608.us.archive.org/1/items/khaledalgaleel/017.mp3"},
                {"الكهف", "https://ia800608.us.archive.org/1/items/khaledalgaleel/018.mp3"},
                {"مريم", "https://ia600608.us.archive.org/1/items/khaledalgaleel/019.mp3"},
                {"طه", "https://ia600608.us.archive.org/1/items/khaledalgaleel/020.mp3"},
                {"الانبياء", "https://ia800608.us.archive.org/1/items/khaledalgaleel/021.mp3"},
                {"الحج", "https://ia600608.us.archive.org/1/items/khaledalgaleel/022.mp3"},
                {"المؤمنون", "https://ia800608.us.archive.org/1/items/khaledalgaleel/023.mp3"},
                {"النور", "https://ia600608.us.archive.org/1/items/khaledalgaleel/024.mp3"},
                {"الفرقان", "https://ia600608.us.archive.org/1/items/khaledalgaleel/025.mp3"},
                {"الشعراء", "https://ia600608.us.archive.org/1/items/khaledalgaleel/026.mp3"},
                {"النمل", "https://ia800608.us.archive.org/1/items/khaledalgaleel/027.mp3"},
                {"القصص", "https://ia800608.us.archive.org/1/items/khaledalgaleel/028.mp3"},
                {"العنكبوت", "https://ia600608.us.archive.org/1/items/khaledalgaleel/029.mp3"},
                {"الروم", "https://ia600608.us.archive.org/1/items/khaledalgaleel/030.mp3"},
                {"لقمان", "https://ia600608.us.archive.org/1/items/khaledalgaleel/031.mp3"},
                {"السجدة", "https://ia600608.us.archive.org/1/items/khaledalgaleel/032.mp3"},
                {"الأحزاب", "https://ia800608.us.archive.org/1/items/khaledalgaleel/033.mp3"},
                {"سبأ", "https://ia800608.us.archive.org/1/items/khaledalgaleel/034.mp3"},
                {"فاطر", "https://ia600608.us.archive.org/1/items/khaledalgaleel/035.mp3"},
                {"يس", "https://ia800608.us.archive.org/1/items/khaledalgaleel/036.mp3"},
                {"الصافات", "https://ia800608.us.archive.org/1/items/khaledalgaleel/037.mp3"},
                {"ص", "https://ia800608.us.archive.org/1/items/khaledalgaleel/038.mp3"},
                {"الزمر", "https://ia800608.us.archive.org/1/items/khaledalgaleel/039.mp3"},
                {"غافر", "https://ia800608.us.archive.org/1/items/khaledalgaleel/040.mp3"},
                {"فصلت", "https://ia800608.us.archive.org/1/items/khaledalgaleel/041.mp3"},
                {"الشوري", "https://ia600608.us.archive.org/1/items/khaledalgaleel/042.mp3"},
                {"الزخرف", "https://ia600608.us.archive.org/1/items/khaledalgaleel/043.mp3"},
                {"الدخان", "https://ia600608.us.archive.org/1/items/khaledalgaleel/044.mp3"},
                {"الجاثية", "https://ia600608.us.archive.org/1/items/khaledalgaleel/045.mp3"},
                {"الأحقاف", "https://ia800608.us.archive.org/1/items/khaledalgaleel/046.mp3"},
                {"محمد", "https://ia600608.us.archive.org/1/items/khaledalgaleel/047.mp3"},
                {"الفتح", "https://ia600608.us.archive.org/1/items/khaledalgaleel/048.mp3"},
                {"الحجرات", "https://ia800608.us.archive.org/1/items/khaledalgaleel/049.mp3"},
                {"ق", "https://ia800608.us.archive.org/1/items/khaledalgaleel/050.mp3"},
                {"الذاريات", "https://ia800608.us.archive.org/1/items/khaledalgaleel/051.mp3"},
                {"الطور", "https://ia800608.us.archive.org/1/items/khaledalgaleel/052.mp3"},
                {"النجم", "https://ia800608.us.archive.org/1/items/khaledalgaleel/053.mp3"},
                {"القمر", "https://ia800608.us.archive.org/1/items/khaledalgaleel/054.mp3"},
                {"الرحمن", "https://ia800608.us.archive.org/1/items/khaledalgaleel/055.mp3"},
                {"الواقعة", "https://ia600608.us.archive.org/1/items/khaledalgaleel/056.mp3"},
                {"الحديد", "https://ia800608.us.archive.org/1/items/khaledalgaleel/057.mp3"},
                {"المجادلة", "https://ia600608.us.archive.org/1/items/khaledalgaleel/058.mp3"},
                {"الحشر", "https://ia800608.us.archive.org/1/items/khaledalgaleel/059.mp3"},
                {"الممتحنة", "https://ia800608.us.archive.org/1/items/khaledalgaleel/060.mp3"},
                {"الصف", "https://ia800608.us.archive.org/1/items/khaledalgaleel/061.mp3"},
                {"الجمعة", "https://ia800608.us.archive.org/1/items/khaledalgaleel/062.mp3"},
                {"المنافقون", "https://ia600608.us.archive.org/1/items/khaledalgaleel/063.mp3"},
                {"التغابن", "https://ia800608.us.archive.org/1/items/khaledalgaleel/064.mp3"},
                {"الطلاق", "https://ia800608.us.archive.org/1/items/khaledalgaleel/065.mp3"},
                {"التحريم", "https://ia800608.us.archive.org/1/items/khaledalgaleel/066.mp3"},
                {"الملك", "https://ia800608.us.archive.org/1/items/khaledalgaleel/067.mp3"},
                {"القلم", "https://ia600608.us.archive.org/1/items/khaledalgaleel/068.mp3"},
                {"الحاقة", "https://ia800608.us.archive.org/1/items/khaledalgaleel/069.mp3"},
                {"المعارج", "https://ia600608.us.archive.org/1/items/khaledalgaleel/070.mp3"},
                {"نوح", "https://ia600608.us.archive.org/1/items/khaledalgaleel/071.mp3"},
                {"الجن", "https://ia800608.us.archive.org/1/items/khaledalgaleel/072.mp3"},
                {"المزمل", "https://ia600608.us.archive.org/1/items/khaledalgaleel/073.mp3"},
                {"المدثر", "https://ia600608.us.archive.org/1/items/khaledalgaleel/074.mp3"},
                {"القيامة", "https://ia800608.us.archive.org/1/items/khaledalgaleel/075.mp3"},
                {"الإنسان", "https://ia800608.us.archive.org/1/items/khaledalgaleel/076.mp3"},
                {"المرسلات", "https://ia800608.us.archive.org/1/items/khaledalgaleel/077.mp3"},
                {"النبأ", "https://ia800608.us.archive.org/1/items/khaledalgaleel/078.mp3"},
                {"النازعات", "https://ia600608.us.archive.org/1/items/khaledalgaleel/079.mp3"},
                {"عبس", "https://ia800608.us.archive.org/1/items/khaledalgaleel/080.mp3"},
                {"التكوير", "https://ia600608.us.archive.org/1/items/khaledalgaleel/081.mp3"},
                {"الانفطار", "https://ia800608.us.archive.org/1/items/khaledalgaleel/082.mp3"},
                {"المطففين", "https://ia800608.us.archive.org/1/items/khaledalgaleel/083.mp3"},
                {"الانشقاق", "https://ia600608.us.archive.org/1/items/khaledalgaleel/084.mp3"},
                {"البروج", "https://ia600608.us.archive.org/1/items/khaledalgaleel/085.mp3"},
                {"الطارق", "https://ia800608.us.archive.org/1/items/khaledalgaleel/086.mp3"},
                {"الأعلي", "https://ia800608.us.archive.org/1/items/khaledalgaleel/087.mp3"},
                {"الغاشية", "https://ia800608.us.archive.org/1/items/khaledalgaleel/088.mp3"},
                {"الفجر", "https://ia600608.us.archive.org/1/items/khaledalgaleel/089.mp3"},
                {"البلد", "https://ia800608.us.archive.org/1/items/khaledalgaleel/090.mp3"},
                {"الشمس", "https://ia600608.us.archive.org/1/items/khaledalgaleel/091.mp3"},
                {"الليل", "https://ia800608.us.archive.org/1/items/khaledalgaleel/092.mp3"},
                {"الضحي", "https://ia800608.us.archive.org/1/items/khaledalgaleel/093.mp3"},
                {"الشرح", "https://ia800608.us.archive.org/1/items/khaledalgaleel/094.mp3"},
                {"التين", "https://ia800608.us.archive.org/1/items/khaledalgaleel/095.mp3"},
                {"العلق", "https://ia800608.us.archive.org/1/items/khaledalgaleel/096.mp3"},
                {"القدر", "https://ia800608.us.archive.org/1/items/khaledalgaleel/097.mp3"},
                {"البينة", "https://ia800608.us.archive.org/1/items/khaledalgaleel/098.mp3"},
                {"الزلزلة", "https://ia800608.us.archive.org/1/items/khaledalgaleel/099.mp3"},
                {"العاديات", "https://ia800608.us.archive.org/1/items/khaledalgaleel/100.mp3"},
                {"القارعة", "https://ia800608.us.archive.org/1/items/khaledalgaleel/101.mp3"},
                {"التكاثر", "https://ia800608.us.archive.org/1/items/khaledalgaleel/102.mp3"},
                {"العصر", "https://ia800608.us.archive.org/1/items/khaledalgaleel/103.mp3"},
                {"الهمزة", "https://ia800608.us.archive.org/1/items/khaledalgaleel/104.mp3"},
                {"الفيل", "https://ia600608.us.archive.org/1/items/khaledalgaleel/105.mp3"},
                {"قريش", "https://ia800608.us.archive.org/1/items/khaledalgaleel/106.mp3"},
                {"الماعون", "https://ia800608.us.archive.org/1/items/khaledalgaleel/107.mp3"},
                {"الكوثر", "https://ia600608.us.archive.org/1/items/khaledalgaleel/108.mp3"},
                {"الكافرون", "https://ia800608.us.archive.org/1/items/khaledalgaleel/109.mp3"},
                {"النصر", "https://ia800608.us.archive.org/1/items/khaledalgaleel/110.mp3"},
                {"المسد", "https://ia600608.us.archive.org/1/items/khaledalgaleel/111.mp3"},
                {"الإخلاص", "https://ia800608.us.archive.org/1/items/khaledalgaleel/112.mp3"},
                {"الفلق", "https://ia600608.us.archive.org/1/items/khaledalgaleel/113.mp3"},
                {"الناس", "https://ia600608.us.archive.org/1/items/khaledalgaleel/114.mp3"},


        };

        /**
         * 35 rows in rising file-number order with gaps, so a row's index does not give its file
         * number: row 0 is file 002, row 1 is file 013, and row 34 is file 088.
         */
        String [][] islam_sobhy = {
                {"البقرة","https://ia801004.us.archive.org/3/items/islam_sobhi/002.mp3"},
                {"الرعد","https://ia801004.us.archive.org/3/items/islam_sobhi/013.mp3"},
                {"الحجر","https://ia801004.us.archive.org/3/items/islam_sobhi/015.mp3"},
                {"الاسراء","https://ia801004.us.archive.org/3/items/islam_sobhi/017.mp3"},
                {"الكهف","https://ia601004.us.archive.org/3/items/islam_sobhi/018.mp3"},
                {"الشعراء","https://ia601004.us.archive.org/3/items/islam_sobhi/026.mp3"},
                {"النمل","https://ia801004.us.archive.org/3/items/islam_sobhi/027.mp3"},
                {"لقمان","https://ia801004.us.archive.org/3/items/islam_sobhi/031.mp3"},
                {"السجدة","https://ia801004.us.archive.org/3/items/islam_sobhi/032.mp3"},
                {"سبأ","https://ia801004.us.archive.org/3/items/islam_sobhi/034.mp3"},
                {"فاطر","https://ia801004.us.archive.org/3/items/islam_sobhi/035.mp3"},
                {"يس","https://ia601004.us.archive.org/3/items/islam_sobhi/036.mp3"},
                {"فصلت","https://ia801004.us.archive.org/3/items/islam_sobhi/041.mp3"},
                {"الشورى","https://ia801004.us.archive.org/3/items/islam_sobhi/042.mp3"},
                {"الدخان","https://ia801004.us.archive.org/3/items/islam_sobhi/044.mp3"},
                {"الأحقاف","https://ia801004.us.archive.org/3/items/islam_sobhi/046.mp3"},
                {"ق","https://ia601004.us.archive.org/3/items/islam_sobhi/050.mp3"},
                {"النجم","https://ia601004.us.archive.org/3/items/islam_sobhi/053.mp3"},
                {"القمر","https://ia801004.us.archive.org/3/items/islam_sobhi/054.mp3"},
                {"الرحمن","https://ia801004.us.archive.org/3/items/islam_sobhi/055.mp3"},
                {"الواقعة","https://ia801004.us.archive.org/3/items/islam_sobhi/056.mp3"},
                {"المجادلة","https://ia801004.us.archive.org/3/items/islam_sobhi/058.mp3"},
                {"الحشر","https://ia801004.us.archive.org/3/items/islam_sobhi/059.mp3"},
                {"التغابن","https://archive.org/download/islam_sobhi/064.mp3"},
                {"التحريم","https://ia601004.us.archive.org/3/items/islam_sobhi/066.mp3"},
                {"الملك","https://ia801004.us.archive.org/3/items/islam_sobhi/067.mp3"},
                {"القلم","https://ia601004.us.archive.org/3/items/islam_sobhi/068.mp3"},
                {"المعارج","https://ia601004.us.archive.org/3/items/islam_sobhi/070.mp3"},
                {"الجن","https://ia801004.us.archive.org/3/items/islam_sobhi/072.mp3"},
                {"القيامة","https://ia801004.us.archive.org/3/items/islam_sobhi/075.mp3"},
                {"الإنسان","https://ia801004.us.archive.org/3/items/islam_sobhi/076.mp3"},
                {"المرسلات","https://ia801004.us.archive.org/3/items/islam_sobhi/077.mp3"},
                {"النازعات","https://ia801004.us.archive.org/3/items/islam_sobhi/079.mp3"},
                {"البروج","https://ia601004.us.archive.org/3/items/islam_sobhi/085.mp3"},
                {"الغاشية","https://ia801004.us.archive.org/3/items/islam_sobhi/088.mp3"}
        };
    }//end ReaderArrayLists
    /**
     * Precondition: zakrs must be non-null and every row must have at least one element, because
     * zakrs.length and zakrs[i][0] are read without checks; an empty table gives an empty list and
     * an empty RecyclerView.
     */
    public void loadAllZakr(String [][] zakrs){
        // Clearing first means the list reflects only the table passed in, even if this method has
        // already run for this activity instance.
        list.clear();

        // Rows are added in table order, so the RecyclerView shows titles in the same order as the
        // chosen array; for example, the first table gives 114 items.
        for (int i = 0; i < zakrs.length; i++) {
            // Only the name column is copied into listenData; the URL in column 1 is not read
            // anywhere in this method.
            list.add(new listenData(zakrs[i][0]));

        }


        // This works only after setContentView(R.layout.activity_new_reader); called earlier,
        // findViewById would return null and the next call would fail.
        recyclerView = findViewById(R.id.recycler_view);
        // A vertical LinearLayoutManager lays the titles out as a single scrolling column.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);

        // Every call builds a fresh adapter over the shared list field and replaces whatever
        // adapter was there before; the search listener reads this field when it fires, so it
        // always filters the current adapter.
        adapteroflisten = new adapteroflisten(this, list);
        recyclerView.setAdapter(adapteroflisten);

    }//end loadAllZakr

    //SEARCH
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // R.menu.akzrlisten must contain an item with id R.id.search, because the next line looks
        // that item up and uses it without checking for null.
        getMenuInflater().inflate(R.menu.akzrlisten, menu);

        MenuItem mSearch = menu.findItem(R.id.search);
        // The cast requires the menu item's action view to be an android.widget.SearchView; a
        // different class or a missing action view would make the setOnQueryTextListener call
        // below fail.
        SearchView mSearchView = (SearchView) MenuItemCompat.getActionView(mSearch);
        // Filtering is driven by every text change rather than by submit, so the list narrows as
        // the user types.
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {

                // Returning true tells the SearchView the submit was handled, so it takes no
                // default action; the filter has already been applied by onQueryTextChange.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // The guard makes filtering a no-op if the menu is created before loadAllZakr has
                // assigned the adapter.
                if (adapteroflisten != null) {
                    // The whole query string, including an empty string when the field is cleared,
                    // goes to the adapter's filter; what matches is decided inside
                    // adapteroflisten.
                    adapteroflisten.getFilter().filter(s);
                }
                return true;
            }
        });


        // Returning true makes the inflated menu, and with it the search field, appear in the
        // action bar.
        return true;

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();
        // The up arrow enabled in onCreate arrives here; finish() closes this activity rather than
        // starting a parent activity.
        if (id == android.R.id.home) {
            // There is no return after finish(), so the home id still goes through the search
            // check and then to the superclass below.
            finish();
        }
        // The search item is consumed here because its expanding and collapsing is handled by the
        // SearchView action view, not by this method.
        if (id == R.id.search) {

            return true;
        }
        // Any id not consumed above, including home after finish(), is passed to the
        // AppCompatActivity implementation, which returns false for items it does not handle.
        return super.onOptionsItemSelected(item);
    }

}
