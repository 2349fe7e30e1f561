/*
 * Keeps a list of items and gives their count and access by position, while each subclass builds
 * the View for a position through getView.
 */
package com.galravan.tools.ui.widget;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class BaseDataAdapter<T>
{
    private final List<T> items;
    
    public BaseDataAdapter(List<T> data)
    {
        items=data;
    }
    
    /**
     * The array is copied into a new ArrayList, so later writes to the array are not seen, while
     * the List constructor keeps the caller's list itself.
     */
    public BaseDataAdapter(T[] data)
    {
        items = new ArrayList<T>(Arrays.asList(data));
    }
    
    public int getCount()
    {
        return items == null ? 0 : items.size();
    } 
    
    public T getItem(int position)
    {
        return items.get(position);
    }
    
    public abstract View getView(int position);
}
