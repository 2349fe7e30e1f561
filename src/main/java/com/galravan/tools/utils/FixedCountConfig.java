/*
 * Overrides the row and column counts of BitmapSplitter so both always return 3.
 */
package com.galravan.tools.utils;

public class FixedCountConfig extends BitmapSplitter {

    @Override
    public int getRowCount() {
        return 3;
    }

    @Override
    public int getColumnCount() {
        return 3;
    }
}
