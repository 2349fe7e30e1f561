/*
 * Binds a cat detection result to a row for view type NetworkApi.modeThree. For each row, convert
 * shows the header only on the first row and casts the item to CatDetectResultModel. It then
 * writes the name and year, sets a progress bar from the score and prints that score as a
 * percentage. Casting or parsing errors are caught and printed, so a failing row keeps whatever
 * was set before the failure.
 */
package app.detect;

import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galravan.tools.R;
import com.galravan.tools.entity.detect.CatDetectResultModel;
import com.galravan.tools.entity.detect.DetectResultModel;
import com.galravan.tools.manager.NetworkApi;

import java.text.DecimalFormat;

public class CatDetectProvider extends BaseItemProvider<DetectResultModel> {

    @Override
    public int getViewType() {
        return NetworkApi.modeThree;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_cat_detect_result;
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, DetectResultModel detectResultModel) {
        try{
            // Position 0 alone carries the header; every later row hides it so recycled views do
            // not repeat it.
            if(baseViewHolder.getAbsoluteAdapterPosition() == 0){
                baseViewHolder.setGone(R.id.headerLayout, false);
            }else{
                baseViewHolder.setGone(R.id.headerLayout, true);
            }
            CatDetectResultModel catDetectResultModel = (CatDetectResultModel) detectResultModel;
            baseViewHolder.setText(R.id.name, catDetectResultModel.getName());
            // The year text is set as given by the model, with no formatting.
            baseViewHolder.setText(R.id.year, catDetectResultModel.getYear());
            ProgressBar progressBar = baseViewHolder.getView(R.id.progress);
            // A score of "0.12345" gives 1234.5, truncated to progress 1234.
            progressBar.setProgress((int)(Double.parseDouble(catDetectResultModel.getScore())*10000));
            // The same "0.12345" is shown as "12.345%" by multiplying by 100 and keeping up to
            // four decimals.
            baseViewHolder.setText(R.id.score, new DecimalFormat("#.####").format(Double.parseDouble(catDetectResultModel.getScore())*100)+"%");
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
