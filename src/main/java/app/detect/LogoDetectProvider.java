/*
 * Displays a logo detection result in rows with view type NetworkApi.modeFour. For each row,
 * convert shows the header on position 0 only and casts the item to LogoDetectResultModel. It then
 * writes the name and the probability as a percentage. Any exception is printed and the row is
 * left as far as it got.
 */
package app.detect;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galravan.tools.R;
import com.galravan.tools.entity.detect.DetectResultModel;
import com.galravan.tools.entity.detect.LogoDetectResultModel;
import com.galravan.tools.manager.NetworkApi;

import java.text.DecimalFormat;

public class LogoDetectProvider extends BaseItemProvider<DetectResultModel> {

    @Override
    public int getViewType() {
        return NetworkApi.modeFour;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_logo_detect_result;
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, DetectResultModel detectResultModel) {
        try{
            // The header belongs to the first result only; other positions hide it.
            if(baseViewHolder.getAbsoluteAdapterPosition() == 0){
                baseViewHolder.setGone(R.id.headerLayout, false);
            }else{
                baseViewHolder.setGone(R.id.headerLayout, true);
            }
            LogoDetectResultModel logoDetectResultModel = (LogoDetectResultModel) detectResultModel;
            baseViewHolder.setText(R.id.name, logoDetectResultModel.getName());
            // A probability of "0.756" prints as "75.6%"; a non-numeric string throws and is
            // caught below.
            baseViewHolder.setText(R.id.probability, new DecimalFormat("#.####").format(Double.parseDouble(logoDetectResultModel.getProbability())*100)+"%");
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
