/*
 * Describes one seek-bar preview: a time window in milliseconds and an x, y, w, h rectangle, plus
 * a Bitmap attached later via setBitmap. The constructor parses both timestamps and reads the
 * rectangle from a four-number list. Any missing input leaves a -1 marker, which isValid reports.
 * isBetweenTimes then tells whether a playback position falls in the window.
 */
package com.renvovia.voyo.utils.classes;

import android.graphics.Bitmap;

import java.util.ArrayList;

public class SeekThumbnail {

    private static final String TAG = SeekThumbnail.class.getCanonicalName();

    /**
     * -1 marks unset for all six numbers, and isSet compares against it.
     */
    private long time1 = -1;
    private long time2 = -1;
    private int x = -1;
    private int y = -1;
    private int w = -1;
    private int h = -1;
    private Bitmap bitmap;

    public SeekThumbnail(String time1, String time2, ArrayList<Integer> numbersList) {

        this.time1 = parseTimeToMilliSeconds(time1);

        this.time2 = parseTimeToMilliSeconds(time2);

        setXYWH(numbersList);
    }

    /**
     * The bitmap plays no part in validity.
     */
    public boolean isValid() {
        return (isSet(time1) && isSet(time2) && isSet(x) && isSet(y) && isSet(w) && isSet(h));
    }

    /**
     * Both ends are inclusive, so a time equal to time1 or time2 also matches.
     */
    public boolean isBetweenTimes(long time) {
        return time1 <= time && time2 >= time;
    }

    /**
     * Accepts only a list of exactly four non-null numbers; any other list leaves all four values
     * at -1.
     */
    private void setXYWH(ArrayList<Integer> numbersList) {
        if (numbersList != null && numbersList.size() == 4) {
            if (!listContainsNull(numbersList)) {
                x = numbersList.get(0);
                y = numbersList.get(1);
                w = numbersList.get(2);
                h = numbersList.get(3);
            }
        }
    }

    private boolean listContainsNull(ArrayList<Integer> numbersList) {
        for (Integer j : numbersList) {
            if(j == null){
                return true;
            }
        }
        return false;
    }

    // Parses "h:m:s.ms" style timestamps into milliseconds
    private static long parseTimeToMilliSeconds(String time) {
        if(time == null){
            return -1L;
        }
        String arr[] = time.split("\\.", 2);
        long seconds = 0;
        String arr2[] = arr[0].split(":");
        for (String anArr2 : arr2) {
            long tValue = Long.parseLong(anArr2);
            seconds *= 60;
            seconds += tValue;
        }
        seconds *= 1000;
        long ms = Long.parseLong(arr[1]);
        return seconds + ms;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getW() {
        return w;
    }

    public int getH() {
        return h;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap mBitmap) {
        bitmap = mBitmap;
    }

    /**
     * The int coordinates widen to long here, so one check serves all six fields.
     */
    private boolean isSet(long value){
        return value != -1L;
    }

}
