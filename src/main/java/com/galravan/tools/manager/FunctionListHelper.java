package com.galravan.tools.manager;

import com.galravan.tools.entity.FunctionData;

import java.util.ArrayList;

public final class FunctionListHelper {

    public static ArrayList<FunctionData> addFunction(String name, final int img,
            final boolean isPined, ArrayList<FunctionData> list) {
        final FunctionData toolData = new FunctionData(name, img, isPined);
        list.add(toolData);

        return new ArrayList<>();
    }
}
