/*
 * Shows a dish detection result for view type NetworkApi.modeTwo. For each row, convert toggles
 * the header for the first row and casts the item to DishDetectResultModel. It then writes the
 * name, the probability as a percentage and the calorie text. There is no progress bar. Errors
 * from the cast or from parsing are printed rather than thrown.
 */
package app.detect;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galravan.tools.R;
import com.galravan.tools.entity.detect.DetectResultModel;
import com.galravan.tools.entity.detect.DishDetectResultModel;
import com.galravan.tools.manager.NetworkApi;

import java.text.DecimalFormat;

public class DishDetectProvider extends BaseItemProvider<DetectResultModel> {

    @Override
    public int getViewType() {
        return NetworkApi.modeTwo;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_dish_detect_result;
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, DetectResultModel detectResultModel) {
        try{
            // Only the first row shows the header; the else branch hides it again on rows that
            // reuse a view.
            if(baseViewHolder.getAbsoluteAdapterPosition() == 0){
                baseViewHolder.setGone(R.id.headerLayout, false);
            }else{
                baseViewHolder.setGone(R.id.headerLayout, true);
            }
            DishDetectResultModel dishDetectResultModel = (DishDetectResultModel) detectResultModel;
            baseViewHolder.setText(R.id.name, dishDetectResultModel.getName());
            // Probability is parsed as a fraction: "0.9" is displayed as "90%", "0.12345" as
            // "12.345%".
            baseViewHolder.setText(R.id.probability, new DecimalFormat("#.####").format(Double.parseDouble(dishDetectResultModel.getProbability())*100)+"%");
            // Calorie is placed as text exactly as the model returns it.
            baseViewHolder.setText(R.id.calorie, dishDetectResultModel.getCalorie());
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
