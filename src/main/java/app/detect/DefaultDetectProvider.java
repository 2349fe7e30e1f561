/*
 * Registers the default result layout for view type NetworkApi.modeZero; convert is empty, so
 * these rows show the layout exactly as inflated, without any per-item data.
 */
package app.detect;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galravan.tools.R;
import com.galravan.tools.entity.detect.DetectResultModel;
import com.galravan.tools.manager.NetworkApi;

public class DefaultDetectProvider extends BaseItemProvider<DetectResultModel> {

    @Override
    public int getViewType() {
        return NetworkApi.modeZero;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_default_detect_result;
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, DetectResultModel detectResultModel) {

    }
}
