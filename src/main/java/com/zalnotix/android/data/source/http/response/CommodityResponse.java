package com.zalnotix.android.data.source.http.response;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Prices by commodity type.
 */
public class CommodityResponse implements Serializable {
    /**
     * Null when the reply lacks it. Nothing here keeps a type to a single entry, so a lookup by
     * type takes the first match.
     */
    private ArrayList<Data> result;

    public ArrayList<Data> getResult() {
        return result;
    }

    /**
     * type 0 gender filter, 1 video call, 2 gift, 3 dream lover, 4 heart unlock, 5 charge chat;
     * value is the price in diamonds; animation is a gift's animation URL.
     */
    public static class Data implements Serializable {
        private int type;
        private int value;
        private String animation;

        public int getType() {
            return type;
        }

        public int getValue() {
            return value;
        }

        public String getAnimation() {
            return animation;
        }

        @Override
        public String toString() {
            // For logging; a missing animation prints as null.
            return "Data{type=" + type + ", value=" + value + ", animation='" + animation + "'}";
        }
    }
}
