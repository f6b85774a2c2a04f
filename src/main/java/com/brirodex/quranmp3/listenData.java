package com.brirodex.quranmp3;

/** One row of the chapter list: the name that NewReader.loadAllZakr takes from a reader's table. */
public class listenData {
    /**
     * Must not be null, because the filter calls contains on it for every row.
     */
    String name;

    public listenData(String name) {
        this.name = name;
    }
}
