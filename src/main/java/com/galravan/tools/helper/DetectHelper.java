/*
 * Maps the display titles of image recognition features to a result model class and a Chinese
 * description. It also limits each feature to one use per calendar day unless login is enabled.
 * Titles are compared with equals on the title itself, so a null title throws
 * NullPointerException.
 */
package com.galravan.tools.helper;

import com.blankj.utilcode.util.TimeUtils;
import com.galravan.tools.entity.detect.AdvancedGeneralDetectResultModel;
import com.galravan.tools.entity.detect.BaseDetectResultModel;
import com.galravan.tools.entity.detect.CatDetectResultModel;
import com.galravan.tools.entity.detect.DetectResultModel;
import com.galravan.tools.entity.detect.DishDetectResultModel;
import com.galravan.tools.entity.detect.LogoDetectResultModel;
import com.galravan.tools.utils.PreferenceCache;

import java.util.Date;

/**
 * 检测助手
 */
public class DetectHelper {
    /**
     * Returns null for any title not listed, including OCR识别, 红酒识别, 地标识别 and 货币识别.
     */
    public static Class<? extends DetectResultModel> getModelClass(String title) {
        Class<? extends DetectResultModel> clazz = null;
        // These three titles share one base result model.
        if (title.equals("动物识别") || title.equals("果蔬识别") || title.equals("植物识别")) {
            clazz = BaseDetectResultModel.class;
        } else if (title.equals("菜品识别")) {
            clazz = DishDetectResultModel.class;
        } else if(title.equals("车型识别")) {
            clazz = CatDetectResultModel.class;
        } else if(title.equals("品牌识别")) {
            clazz = LogoDetectResultModel.class;
        } else if(title.equals("通用物体识别")) {
            clazz = AdvancedGeneralDetectResultModel.class;
        }
        return clazz;
    }

    /**
     * Titles not listed keep the default 暂无介绍.
     */
    public static String getDescription(String title) {
        String description = "暂无介绍";
        if (title.equals("动物识别")) {
            description = "识别近八千种动物，返回动物名称";
        } else if (title.equals("果蔬识别")) {
            description = "识别近千种水果和蔬菜的名称，适用于识别只含有一种果蔬的图片";
        } else if (title.equals("植物识别")) {
            description = "可识别超过2万种常见植物和近8千种花卉,返回植物的名称";
        } else if (title.equals("菜品识别")) {
            description = "识别超过9千种菜品，可准确识别图片中的菜品名称";
        } else if(title.equals("车型识别")) {
            description = "识别车辆的具体车型，以小汽车为主，输出图片中主体车辆的品牌、型号、年份、颜色；可识别三千款常见车型，准确率90%以上";
        } else if(title.equals("品牌识别")) {
            description = "识别超过2万类商品logo，可准确识别图片中品牌logo的名称，适用于需要快速获取品牌信息的业务场景";
        } else if(title.equals("通用物体识别")) {
            description = "可识别超过10万类常见物体和场景,识别动物、植物、商品、建筑、风景、动漫、食材、公众人物等10万个常见物体及场景";
        } else if(title.equals("红酒识别")) {
            description = "识别图像中的红酒标签，返回红酒名称、国家、产区、酒庄、类型、糖分、葡萄品种、酒品描述等信息，可识别数十万中外红酒";
        }else if(title.equals("地标识别")) {
            description = "支持识别12万中外著名地标、热门景点";
        }else if(title.equals("OCR识别")) {
            description = "多场景、多语种、高精度的文字检测与识别服务，多项ICDAR指标居世界第一；广泛适用于远程身份认证、财税报销、文档电子化等场景，为企业降本增效";
        }
        else if(title.equals("货币识别")) {
            description = "识别图像中的货币类型，返回货币名称、代码、面值、年份信息，可识别百余种国内外常见货币";
        }
        return description;
    }

    /**
     * 当日首次使用时记下次数并返回 true，之后当日返回 false
     */
    public static boolean isDailyQuotaAvailable(String title) {
        // With login enabled the quota check is skipped and nothing is recorded.
        if (UserManager.isLoginEnabled()) {
            return true;
        }
        // The key joins the title and the device's current date, so each title gets a fresh count
        // on each new date.
        String id = "Detect_" + title + "_" + TimeUtils.getSafeDateFormat("yyyy-MM-dd").format(new Date());
        int times = (Integer) PreferenceCache.get(id, 0);
        // First call of the day reads 0, stores 1 and returns true; a second call reads 1 and
        // returns false. The stored count is only ever written as 1.
        if (times == 0) {
            PreferenceCache.put(id, times + 1);
        }
        return times <= 0;
    }

}
