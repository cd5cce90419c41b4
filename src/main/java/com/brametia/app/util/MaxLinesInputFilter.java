/*
 * Limits editable text to a maximum number of lines by replacing any edit that would push the
 * newline count above the limit minus one.
 */
package com.brametia.app.util;

import android.text.InputFilter;
import android.text.Spanned;

import jr.mg.ls.NativeStrings;

public class MaxLinesInputFilter implements InputFilter {
    private final int mMax;

    public MaxLinesInputFilter(int max) {
        mMax = max;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        int newLines = countOccurrences(source.toString(), '\n');
        // Newlines in the range being replaced are subtracted, so an edit that swaps out an
        // existing line break is not counted twice.
        int destLines = countOccurrences(dest.toString(), '\n')
                - countOccurrences(dest.subSequence(dstart, dend).toString(), '\n');

        // Lines are newlines plus one. With mMax 3 and two newlines already present, inserting one
        // more gives 3 > 2, so it is replaced. Text without a newline always passes.
        if (destLines + newLines > mMax - 1 && newLines > 0) {
            return NativeStrings.getString("x\u007fu");
        }

        return null;
    }

    public int getMax() {
        return mMax;
    }

    public static int countOccurrences(String haystack, char needle)
    {
        int count = 0;
        for (int i=0; i < haystack.length(); i++)
        {
            if (haystack.charAt(i) == needle)
            {
                count++;
            }
        }
        return count;
    }
}
