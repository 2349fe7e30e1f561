/*
 * Shows detection results through one of six item providers, chosen by the runtime class of the
 * result models. The constructor registers the providers. BaseProviderMultiAdapter then asks
 * getItemType for each row and uses the returned mode to pick the provider whose item type matches
 * it.
 */
package com.galravan.tools.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.galravan.tools.entity.detect.AdvancedGeneralDetectResultModel;
import com.galravan.tools.entity.detect.BaseDetectResultModel;
import com.galravan.tools.entity.detect.CatDetectResultModel;
import com.galravan.tools.entity.detect.DetectResultModel;
import com.galravan.tools.entity.detect.DishDetectResultModel;
import com.galravan.tools.entity.detect.LogoDetectResultModel;
import com.galravan.tools.manager.NetworkApi;

import java.util.List;

import app.detect.AdvancedGeneralDetectProvider;
import app.detect.BaseDetectProvider;
import app.detect.CatDetectProvider;
import app.detect.DefaultDetectProvider;
import app.detect.DishDetectProvider;
import app.detect.LogoDetectProvider;

public class DetectResultAdapter extends BaseProviderMultiAdapter<DetectResultModel> {

    public DetectResultAdapter() {
        this.addItemProvider(new DefaultDetectProvider());
        this.addItemProvider(new BaseDetectProvider());
        this.addItemProvider(new DishDetectProvider());
        this.addItemProvider(new CatDetectProvider());
        this.addItemProvider(new LogoDetectProvider());
        this.addItemProvider(new AdvancedGeneralDetectProvider());
    }

    /**
     * Only the first element of the list is examined and the index i is ignored, so every row gets
     * the type of the first model. The checks run top to bottom, and the first instanceof match
     * decides.
     */
    @Override
    public int getItemType(@NonNull List<? extends DetectResultModel> list, int i) {
        if (list != null && list.size() > 0) {
            DetectResultModel detectResultModel = list.get(0);
            if (detectResultModel instanceof BaseDetectResultModel) {
                return NetworkApi.modeOne;
            } else if (detectResultModel instanceof DishDetectResultModel) {
                return NetworkApi.modeTwo;
            } else if (detectResultModel instanceof CatDetectResultModel) {
                return NetworkApi.modeThree;
            } else if (detectResultModel instanceof LogoDetectResultModel) {
                return NetworkApi.modeFour;
            } else if (detectResultModel instanceof AdvancedGeneralDetectResultModel) {
                return NetworkApi.modeFive;
            }
        }
        // Reached for an empty list or a first model of none of the listed classes, and selects
        // modeZero as the default type.
        return NetworkApi.modeZero;
    }
}
