package com.zalnotix.android.data.source.http.response;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A page of the fairy board: current page of pages.
 */
public class FairyBoardResponseData implements Serializable {
    /**
     * Null when the reply has no records.
     */
    private ArrayList<FairyBoardResponse> records;
    /**
     * Both default to 0 when absent, so a missing reply reads as page 0 of 0.
     */
    private int current;
    private int pages;

    public ArrayList<FairyBoardResponse> getRecords() {
        return records;
    }

    public int getCurrent() {
        return current;
    }

    public int getPages() {
        return pages;
    }

    /**
     * One video on the board, by its anchor.
     */
    public static class FairyBoardResponse implements Serializable {
        private long uid;
        private String name;
        private String videoUrl;

        public long getUid() {
            return uid;
        }

        public String getName() {
            return name;
        }

        public String getVideoUrl() {
            return videoUrl;
        }
    }
}
