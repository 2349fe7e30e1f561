/*
 * Renders text as a QR code bitmap of the requested size, optionally with a picture stamped in the
 * middle. ZXing encodes the content into a module matrix. Each output pixel is then filled, row by
 * row, with the caller's dark or light colour string, except inside a centred rectangle where the
 * scaled logo's own pixels are used. Returns null for empty content or an encoding failure.
 */
package com.galravan.tools.utils;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Hashtable;

public class QrCodeUtils {


    /**
     * 生成二维码图片（UTF-8 编码，纠错级别 H，无边框）
     *
     * @param content 二维码携带信息
     * @param width 二维码宽度
     * @param height 二维码高度
     * @param color_black 二维码黑色块部分颜色
     * @param color_white 二维码白色块部分颜色
     * @param logoBitmap 二维码中间图片
     * @return 二维码图片，内容为空或生成失败时返回 null
     */
    public static Bitmap createQrCode(String content, int width, int height, String color_black, String color_white,
                                      Bitmap logoBitmap){
        if (!TextUtils.isEmpty(content)) {
            Bitmap logo=null;
            int IMAGE_HALFWIDTH;
            int IMAGE_HALFHEIGHT;
            Bitmap tempBitmap = null;
            int TempWidth = width;
            int TempHeight= height;
            IMAGE_HALFWIDTH = TempWidth / 2;
            IMAGE_HALFHEIGHT = TempHeight / 2;
            if (logoBitmap != null) {
                Matrix m = new Matrix();
                //二维码中间图片缩放大小
                float sx = (float) 1*TempWidth / 5 / logoBitmap.getWidth();
                float sy = (float) 1*TempHeight / 5 / logoBitmap.getHeight();
                m.setScale(Math.min(sx, sy),Math.min(sx, sy));
                tempBitmap = Bitmap.createBitmap(logoBitmap, 0, 0, logoBitmap.getWidth(),
                        logoBitmap.getHeight(), m, true);
            }

            // These stay 0 when there is no logo, so the rectangle test in the loop can never be
            // true and the null logo is never read.
            int halfW = 0;
            int halfH = 0;
            if (tempBitmap != null) {
                logo = tempBitmap;
                halfW = logo.getWidth();
                halfH = logo.getHeight();
                // Top-left corner that centres the logo; for the 100x50 logo on a 500x500 code
                // this is (200, 225).
                IMAGE_HALFWIDTH = (width - halfW) / 2;
                IMAGE_HALFHEIGHT = (height - halfH) / 2;
            }
            Hashtable<EncodeHintType, Object> hst = new Hashtable<>();
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");//设置字符编码
            // Level H lets a scanner recover the symbol with roughly 30% of it damaged, which
            // leaves room for the logo, whose area is at most a twenty-fifth of the code.
            hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);//设置二维码容错,H为最高
            hst.put(EncodeHintType.MARGIN, 0);//设置边框大小
            try {
                //生成二维码
                com.google.zxing.common.BitMatrix bitMatrix = new MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hst);
                // Row-major buffer indexed as y * width + x, matching the stride of width passed
                // to setPixels below.
                int[] pixels = new int[width * height];
                //下面这里按照二维码的算法，逐个生成二维码的图片，
                //两个for循环是图片横列扫描的结果
                for (int y = 0; y < height; y++)
                {
                    for (int x = 0; x < width; x++)
                    {
                        if (x >= IMAGE_HALFWIDTH
                                && x < IMAGE_HALFWIDTH + halfW
                                && y >= IMAGE_HALFHEIGHT
                                && y < IMAGE_HALFHEIGHT + halfH)
                        {
                            int pixel = logo.getPixel(x - IMAGE_HALFWIDTH, y
                                    - IMAGE_HALFHEIGHT);
                            // A logo pixel equal to 0 (fully transparent black) falls back to the
                            // module colour, so transparent parts of the logo show the code
                            // beneath.
                            if (pixel == 0)
                            {
                                if (bitMatrix.get(x, y)) {
                                    pixel = Color.parseColor(color_black);
                                } else {
                                    pixel = Color.parseColor(color_white);
                                }
                            }
                            pixels[y * width + x] = pixel;
                        }
                        else
                        {
                            //根据点阵取黑色块或白色块的颜色
                            if (bitMatrix.get(x, y)) {
                                // parseColor runs for every pixel. Only WriterException is caught
                                // below, so an unrecognised colour string propagates out as an
                                // IllegalArgumentException.
                                pixels[y * width + x] = Color.parseColor(color_black);
                            } else {
                                pixels[y * width + x] = Color.parseColor(color_white);
                            }
                        }
                    }
                }
                Bitmap bitmap = Bitmap.createBitmap(width, height,
                        Bitmap.Config.ARGB_8888);
                bitmap.setPixels(pixels, 0, width, 0, 0, width, height);//将像素点逐点画到图片上
                return bitmap;
            } catch (WriterException  e) {
                // Encoding failures, such as content too long for a QR code at level H, are
                // printed and turned into null.
                System.out.print(e);
                return null;
            }
        } else {
            return null;
        }
    }

}
