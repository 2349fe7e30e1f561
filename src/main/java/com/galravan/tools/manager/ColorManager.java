/*
 * Hands out a random color from a fixed palette of nine colors through one shared instance. The
 * palette is filled lazily on the first randomColor call, and the colorsLoaded flag stops later
 * calls from adding the colors a second time.
 */
package com.galravan.tools.manager;

import android.graphics.Color;

import com.galravan.tools.utils.RandomUtils;

import java.util.ArrayList;
import java.util.List;

public class ColorManager {
    private static ColorManager instance=new ColorManager();

    public static ColorManager getInstance (){
        return instance;
    }
    private boolean colorsLoaded=false;
    private List<Integer> colors=new ArrayList<Integer>();

    public int randomColor(){
        loadColors();
        // With nine colors the bounds passed are 0 and 8, which are the first and last valid
        // indexes of the list.
        int index=RandomUtils.randomIntInRange(0,colors.size()-1);
        return colors.get(index);
    }

    public void loadColors(){
        if (!colorsLoaded){
            colors.add(Color.parseColor("#1abc9c"));
            colors.add(Color.parseColor("#2ecc71"));
            colors.add(Color.parseColor("#3498db"));
            colors.add(Color.parseColor("#9b59b6"));
            colors.add(Color.parseColor("#34495e"));
            colors.add(Color.parseColor("#f1c40f"));
            colors.add(Color.parseColor("#e67e22"));
            colors.add(Color.parseColor("#e74c3c"));
            colors.add(Color.parseColor("#ff6b81"));


            colorsLoaded = true;
        }
    }
}
