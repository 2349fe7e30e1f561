/*
 * Fills one list row for an advanced general detection result in a multi-type adapter. The adapter
 * routes items whose view type is NetworkApi.modeFive here, inflates the layout below and calls
 * convert for each row. convert shows a header on the first row only. It then writes the name, and
 * turns the string score into both a progress value and a percentage label.
 */
package app.detect;

import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galravan.tools.R;
import com.galravan.tools.entity.detect.AdvancedGeneralDetectResultModel;
import com.galravan.tools.entity.detect.DetectResultModel;
import com.galravan.tools.manager.NetworkApi;

import java.text.DecimalFormat;

public class AdvancedGeneralDetectProvider extends BaseItemProvider<DetectResultModel> {

    @Override
    public int getViewType() {
        return NetworkApi.modeFive;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_advanced_general_detect_result;
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, DetectResultModel detectResultModel) {
        try{
            // Only absolute position 0 shows the shared header, so it appears once above all
            // result rows; recycled rows hide it again.
            if(baseViewHolder.getAbsoluteAdapterPosition() == 0){
                baseViewHolder.setGone(R.id.headerLayout, false);
            }else{
                baseViewHolder.setGone(R.id.headerLayout, true);
            }
            // The cast relies on the adapter sending only this model type for modeFive; a wrong
            // type or a non-numeric score throws into the catch below.
            AdvancedGeneralDetectResultModel advancedGeneralDetectResultModel = (AdvancedGeneralDetectResultModel) detectResultModel;
            baseViewHolder.setText(R.id.name, advancedGeneralDetectResultModel.getName());
            ProgressBar progressBar = baseViewHolder.getView(R.id.progress);
            // Treats the score as a fraction and truncates after scaling: "0.87345" becomes 8734.
            progressBar.setProgress((int)(Double.parseDouble(advancedGeneralDetectResultModel.getScore())*10000));
            // Formats the same fraction as a percentage with at most four decimals and no trailing
            // zeros: "0.87345" shows "87.345%".
            baseViewHolder.setText(R.id.score, new DecimalFormat("#.####").format(Double.parseDouble(advancedGeneralDetectResultModel.getScore())*100)+"%");
        }catch (Exception e){
            // Failures are only printed, so one bad item never stops the rest of the list from
            // binding.
            e.printStackTrace();
        }
    }
}
