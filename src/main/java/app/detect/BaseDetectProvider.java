/*
 * Renders a basic detection result as a list row for items with view type NetworkApi.modeOne. For
 * each row, convert toggles the header and casts the item to BaseDetectResultModel. It then shows
 * the name, a progress bar scaled from the score and the score as a percentage. Exceptions from
 * the cast or from number parsing are printed and swallowed.
 */
package app.detect;

import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galravan.tools.R;
import com.galravan.tools.entity.detect.BaseDetectResultModel;
import com.galravan.tools.entity.detect.DetectResultModel;
import com.galravan.tools.manager.NetworkApi;

import java.text.DecimalFormat;

public class BaseDetectProvider extends BaseItemProvider<DetectResultModel> {

    @Override
    public int getViewType() {
        return NetworkApi.modeOne;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_base_detect_result;
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, DetectResultModel detectResultModel) {
        try{
            // The header is visible for the first adapter position only and is explicitly hidden
            // elsewhere, because the view may be reused.
            if(baseViewHolder.getAbsoluteAdapterPosition() == 0){
                baseViewHolder.setGone(R.id.headerLayout, false);
            }else{
                baseViewHolder.setGone(R.id.headerLayout, true);
            }
            BaseDetectResultModel baseDetectResultModel = (BaseDetectResultModel) detectResultModel;
            baseViewHolder.setText(R.id.name, baseDetectResultModel.getName());
            ProgressBar progressBar = baseViewHolder.getView(R.id.progress);
            // A score string of "0.5" parses to 0.5 and sets progress 5000; the int cast drops any
            // fraction beyond that scale.
            progressBar.setProgress((int)(Double.parseDouble(baseDetectResultModel.getScore())*10000));
            // For "0.5" the label reads "50%", since the pattern omits zero decimals.
            baseViewHolder.setText(R.id.score, new DecimalFormat("#.####").format(Double.parseDouble(baseDetectResultModel.getScore())*100)+"%");
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
