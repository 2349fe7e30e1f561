/*
 * Draws a notch with rounded edges into a Material shape edge, centred at the given position. The
 * path is a straight line to the notch, a small fillet arc, a large arc, a mirrored fillet, then a
 * line to the edge's end. The constructor converts all four sizes from dp to pixels once.
 * interpolation scales the fillet and depth and raises the large arc's centre. At 0 the centre
 * sits one radius away, the tangency check fails, and the edge stays straight; a cornerRadius of 0
 * also gives a straight edge.
 */
package com.galravan.tools.utils

import android.content.res.Resources
import android.util.TypedValue
import com.google.android.material.shape.EdgeTreatment
import com.google.android.material.shape.ShapePath
import kotlin.math.pow
import kotlin.math.sqrt

class NotchEdgeTreatment(
    resources: Resources,
    cornerRadius: Float,
    notchWidth: Float,
    notchFillet: Float,
    depth: Float
) : EdgeTreatment() {

    companion object {
        private const val angleRight = 90
        private const val angleHalf = 180
        /**
         * Same value as angleHalf, but used for the extra sweep of the middle arc rather than its
         * start angle.
         */
        private const val angleStraight = 180
        private const val angleThreeQuarter = 270
    }

    /**
     * Used only to switch the notch on and to size the large arc: mr equals notchWidth +
     * cornerRadius/2.
     */
    private val cornerRadius =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, cornerRadius, resources.displayMetrics)

    private val notchWidth =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, notchWidth, resources.displayMetrics)

    private val notchFillet =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, notchFillet, resources.displayMetrics)

    private val notchDepth =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, depth, resources.displayMetrics)

    /**
     * Worked example in px: notchWidth 20, cornerRadius 8, fillet 4, depth 10, interpolation 1.
     * This gives mr 24, mf 4 and mey 10, and 10/24 < 1 so the notch is drawn. Then mex = √(28² −
     * 14²) ≈ 24.25, start ≈ 60°, β1 = 30° and β2 = 240°.
     */
    override fun getEdgePath(
        length: Float,
        center: Float,
        interpolation: Float,
        shapePath: ShapePath
    ) {
        //由外到内初始化数值
        if (this.cornerRadius != 0f) {
            //圆心坐标
            val cox = center
            // The fillet boxes span y from −2·mf to coy. The large arc's box is centred mey away
            // from the edge line.
            val coy = 0f
            //圆弧两端端点r
            val mf = notchFillet * interpolation
            //圆弧半径r
            val mr = (this.notchWidth * 2f + this.cornerRadius) / 2f
            //凹槽深度偏移量
            val mby = notchDepth * interpolation
            //圆心的竖直偏移量
            val mey = (1f - interpolation) * mr + mby
            //圆弧至少要和直线相切
            if (!(mey / mr >= 1f)) {
                //圆心到两端小圆弧圆心的水平距离D
                val mex = sqrt((mr + mf).pow(2) - (mey + mf).pow(2))
                //圆心到切点的角度α
                val start = Math.toDegrees(Math.atan((mex / (mey + mf)).toDouble())).toFloat()
                //圆弧两端点的角度β1（β1=90-α）
                val angle0 = (angleRight - start).toDouble()
                //中间圆弧扫过的角度β2（β2=β1*2+180）
                val angle1 = angle0 * 2 + angleStraight
                //左起点
                shapePath.lineTo(cox - mex, coy)
                //逐步由外到内绘制
                shapePath.addArc(
                    //扇形左基准点X
                    cox - mex - mf,
                    coy - mf * 2f,
                    //扇形右基准点X
                    cox - mex + mf,
                    coy,
                    //角
                    -angleThreeQuarter.toFloat(),
                    //角
                    -start
                )
                // Circle of radius mr centred at (cox, mey). In the example it starts at 150° and
                // sweeps 240°, ending where the right fillet begins.
                shapePath.addArc(
                    //扇形左基准点X
                    cox - mr,
                    coy - mr + mey,
                    //扇形右基准点X
                    cox + mr,
                    coy + mr + mey,
                    //角
                    angleHalf - angle0.toFloat(),
                    //角
                    angle1.toFloat()
                )
                // Mirror image of the left fillet at cox + mex. It starts at start − 270 and
                // sweeps −start back up to the edge line.
                shapePath.addArc(
                    //扇形左基准点X
                    cox + mex - mf,
                    coy - mf * 2f,
                    //扇形右基准点X
                    cox + mex + mf,
                    coy,
                    //角
                    start - angleThreeQuarter,
                    //角
                    -start
                )
            }
        }
        // Also reached when the notch is skipped, so the edge always ends at (length, 0).
        shapePath.lineTo(length, 0f)
    }
}
