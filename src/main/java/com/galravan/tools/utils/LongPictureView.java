/*
 * Callers pass image file paths to setData, may set a PictureListener, then call createLongImage,
 * which decodes, draws and compresses on the calling thread. Each image is laid out at the content
 * width pageWidth - 2 * padding, with height scaled by its own aspect ratio and capped at maxRatio
 * times that width. getAllImageHeight sizes the canvas and getImageTop places each image by this
 * same rule, worked out from file dimensions, so both must match how composeImage crops. The
 * listener receives onSuccess with the saved path or onFailure.
 */
package com.galravan.tools.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.galravan.tools.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutionException;

/**
 * Stacks the images from setData vertically into one screen-wide bitmap. It saves this to a temp
 * file, compresses it to JPEG under FileUtils.getStorageRoot(), and reports the resulting path. The
 * view is never attached, since rootView is inflated with attachToRoot false.
 */
public class LongPictureView extends LinearLayout {
    private final String TAG = "DrawLongPictureUtil";
    private LinearLayout container;
    private View rootView;
    private List<String> imagePaths;
    private int padding;
    private int pageWidth;
    private Context context;
    private PictureListener listener;
    private int targetWidth;
    
    /**
     * Tallest height-to-width ratio kept per image: taller images are counted and drawn as exactly
     * 3 times the content width, which crops their lower part.
     */
    private int maxRatio = 3;
    
    private int maxHeight = 0;
    /**
     * marginTop and spacing are never reassigned in this class, so they add 0 to every image's
     * top.
     */
    private int marginTop = 0;
    private int marginBottom = 0;
    private int spacing = 0;
    private int offsetY = 0;
    private int counter = 0;
    
    
    public LongPictureView(Context context) {
        super(context);
        init(context);
    }
    
    public LongPictureView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
    
    public LongPictureView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Sizes the canvas from file dimensions before decoding anything: the scaled heights plus 6dp
     * per image from getAllImageHeight, plus 16dp more. On a 1080 px screen, images of 500x800 and
     * 100x500 become 1000x1600 and 1000x3000 (capped), so the canvas is 4600 px plus 28dp high.
     */
    private void composeImage() {
        int bitmapWidth = pageWidth;
        int bitmapHeight = 0;
        if (imagePaths != null && imagePaths.size() > 0) {
            bitmapHeight = getAllImageHeight() + DisplayUtils.dpToPx(context, 16);
        } else {
            // With no images there is nothing to join, and a bitmap 0 pixels high cannot be made.
            if (listener != null) listener.onFailure();
            return;
        }
        
        Bitmap bitmap = null;
        // Falls back to RGB_565, which uses half the bytes per pixel, when the ARGB_8888
        // allocation fails.
        try {
            bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
        } catch (Exception | OutOfMemoryError e) {
            e.printStackTrace();
            bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.RGB_565);
        }
        
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setFilterBitmap(true);

        if (imagePaths != null && imagePaths.size() > 0) {
            // top is passed to getImageOffset as the corner radius, not as a position.
            int top = DisplayUtils.dpToPx(context, 0);
            for (int i = 0; i < imagePaths.size(); i++) {
                Bitmap src = BitmapFactory.decodeFile(imagePaths.get(i));
                Bitmap scaledBitmap = BitmapUtil.scaleBitmapToWidth(src, pageWidth - padding * 2);
                Bitmap offsetBitmap = getImageOffset(scaledBitmap, top);
                int offset;
                if (i == 0) {
                    // The first image starts 13dp below the top. Each later image starts at
                    // getImageTop(i - 1, same base), which adds the heights of all earlier images
                    // plus 6dp for each, so consecutive images are 6dp apart.
                    offset = marginTop + spacing;
                    offset += DisplayUtils.dpToPx(context, 13);
                } else {
                    offset = getImageTop(i - 1, marginTop + spacing
                            + DisplayUtils.dpToPx(context, 13));
                }
                // A file BitmapFactory cannot decode gives a null bitmap and is skipped, leaving
                // its reserved slot white.
                if (offsetBitmap != null) {
                    // Crops from the top to at most maxRatio times the bitmap width, matching the
                    // capped height reserved for it; a 1000 x 5000 bitmap draws only its top 3000
                    // rows.
                    int drawHeight = Math.min(offsetBitmap.getHeight(),
                            offsetBitmap.getWidth() * maxRatio);
                    canvas.drawBitmap(offsetBitmap,
                            new Rect(0, 0, offsetBitmap.getWidth(), drawHeight),
                            new Rect(padding, offset, padding + offsetBitmap.getWidth(),
                                    offset + drawHeight), paint);
                }
            }
        }

        try {
            // The finished canvas goes to a temp file first, so CompressHelper can read it from
            // disk and write the scaled JPEG.
            String path = BitmapUtil.saveBitmapToTemp(bitmap);
            float ratio = BitmapUtil.getImageAspectRatio(path);
            // Picks the maximum output width from the aspect ratio BitmapUtil reports: 10 or more
            // gives 750 px, 5 up to 10 gives 900 px, and anything lower keeps the screen width.
            if(ratio>=10) targetWidth = 750;
            else if (5<=ratio && ratio<10) targetWidth = 900;
            else targetWidth = pageWidth;
            String fName = "图片拼接";
            // Output goes under a fixed folder and subfolder below FileUtils.getStorageRoot(),
            // created on first use.
            String directory = FileUtils.getStorageRoot()
                    .concat("/")
                    .concat("夸父工具箱")
                    .concat("/")
                    .concat(fName)
                    .concat("/");
            if (!FileUtils.exists(directory)) FileUtils.createDirectory(directory);
            String savePath;
            try {
               // A max height of 1024f * 1024 * 2048 is so large that only setMaxWidth limits the
               // output. The current time in milliseconds in the file name keeps names distinct.
               savePath = new com.nanchen.compresshelper.CompressHelper.Builder(context)
                        .setMaxWidth(targetWidth)
                        .setMaxHeight(1024f * 1024 * 2048)
                        .setQuality(80)
                        .setFileName(fName.concat("_").concat(System.currentTimeMillis() + ""))
                        .setCompressFormat(Bitmap.CompressFormat.JPEG)
                        .setDestinationDirectoryPath(directory)
                        .build()
                        .compressToFile(new File(path))
                        .getAbsolutePath();
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                // Retries once with targetWidth halved and the quality lowered from 80 to 50. A
                // second OutOfMemoryError is not caught here.
                targetWidth /= 2;
                savePath = new com.nanchen.compresshelper.CompressHelper.Builder(context)
                        .setMaxWidth(targetWidth)
                        .setMaxHeight(1024f * 1024 * 2048)
                        .setQuality(50)
                        .setFileName(fName.concat("_").concat(System.currentTimeMillis() + ""))
                        .setCompressFormat(Bitmap.CompressFormat.JPEG)
                        .setDestinationDirectoryPath(directory)
                        .build()
                        .compressToFile(new File(path))
                        .getAbsolutePath();
            }
            // The listener hears of success before BitmapUtil.clearTestDir runs. An IOException
            // from saving or compressing reports onFailure instead.
            if (listener != null) listener.onSuccess(savePath);
            BitmapUtil.clearTestDir();
        } catch (IOException e) {
            e.printStackTrace();
            if (listener != null) listener.onFailure();
        }
    }
    
    /**
     * Returns the y where image endIndex + 1 starts: startY plus the capped heights of images 0
     * through endIndex, plus 6dp for each of them. A negative endIndex returns startY unchanged.
     * Heights use integer division, so 1000 * 333 / 500 gives 666.
     */
    private int getImageTop(int endIndex, int startY) {
        if (endIndex < 0) {
            return startY;
        } else {
            int result = 0;
            for (int i = 0; i < endIndex + 1; i++) {
                String path = imagePaths.get(i);
                int[] array = BitmapUtil.getImageSize(path);
                int width = array[0];
                int height = array[1];
                array[0] = pageWidth - padding * 2;
                array[1] = array[0] * height / width;
                float ratio = (float) height / width;
                if (ratio > maxRatio) {
                    array[1] = array[0] * maxRatio;
                    Arrays.toString(array);
                }
                result += array[1];
            }
            return startY + result + DisplayUtils.dpToPx(context, 6) * (endIndex + 1);
        }
    }
    
    /**
     * Draws the layout into a new ARGB_8888 bitmap of the given size, then rescales it to
     * pageWidth by height through BitmapUtil.
     */
    private Bitmap drawLayoutToBitmap(LinearLayout layout, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        layout.draw(new Canvas(bitmap));
        return BitmapUtil.scaleBitmap(bitmap, pageWidth, height);
    }
    
    /**
     * Returns a copy of src with corners rounded to radius offset: a black round rectangle is
     * drawn on a transparent bitmap, then SRC_IN keeps src pixels only where that shape is opaque.
     * Any exception returns src itself.
     */
    private Bitmap getImageOffset(Bitmap src, float offset) {
        if (src == null) {
            return null;
        }
        
        try {
            int width = src.getWidth();
            int height = src.getHeight();
            // 创建一个bitmap
            Bitmap newBmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // 创建一个新的画布
            Canvas canvas = new Canvas(newBmp);
            Paint paint = new Paint();
            Rect targetRect = new Rect(0, 0, width, height);
            Rect dstRect = new Rect(0, 0, src.getWidth(), src.getHeight());
            RectF clipRect = new RectF(new Rect(0, 0, src.getWidth(), src.getHeight()));
            paint.setAntiAlias(true);// 设置画笔无锯齿
            paint.setDither(true);
            canvas.drawARGB(0, 0, 0, 0); // 填充整个Canvas
            paint.setColor(Color.BLACK);
            // 绘制一个圆角矩形
            canvas.drawRoundRect(clipRect, offset, offset, paint);
            
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));// 设置相交处的模式
            canvas.drawBitmap(src, dstRect, targetRect, paint);
            newBmp.getWidth();
            newBmp.getHeight();
            return newBmp;
        } catch (Exception e) {
            e.printStackTrace();
            return src;
        }
    }
    
    private void init(Context context) {
        this.context = context;
        pageWidth = DisplayUtils.getScreenWidth(context);
        // Raw pixels on each side, not dp; on a 1080 px screen this leaves a content width of 1000
        // px.
        padding = 40;
        LayoutInflater inflater = LayoutInflater.from(context);
        rootView = inflater.inflate(R.layout.layout_draw_canvas, this, false);
        findContainer();
    }

    /**
     * Loads through Glide at the content width and capped height, blocking on get(). Glide rejects
     * that call on the main thread, and any failure, including OutOfMemoryError, is printed and
     * yields null.
     */
    private Bitmap loadScaledBitmap(String imagePath) {
        int[] imageSize = BitmapUtil.getImageSize(imagePath);
        int width = imageSize[0];
        int height = imageSize[1];
        imageSize[0] = pageWidth - padding * 2;
        imageSize[1] = imageSize[0] * height / width;
        Bitmap resource = null;
        try {
            float ratio = (float) height / width;
            if (ratio > maxRatio) {
                imageSize[1] = imageSize[0] * maxRatio;
                Arrays.toString(imageSize);
            }
            
            resource = com.bumptech.glide.Glide.with(context)
                    .asBitmap()
                    .load(imagePath)
                    .into(imageSize[0], imageSize[1])
                    .get();
            resource.getWidth();
            resource.getHeight();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resource;
    }
    
    private void findContainer() {
        container = rootView.findViewById(R.id.llShareContainer);
        measureView(container);
    }

    /**
     * Measures the container off-screen with width exactly the screen width and height bounded
     * only by the large AT_MOST value, then lays it out at the measured size.
     */
    private void measureView(View view) {
        int screenWidth = DisplayUtils.getScreenWidth(context);
        int screenHeight = DisplayUtils.getScreenHeight(context);
        view.layout(0, 0, screenWidth, screenHeight);
        int width = View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.EXACTLY);
        int height = View.MeasureSpec.makeMeasureSpec((1 << 29) - 1,
                View.MeasureSpec.AT_MOST);
        view.measure(width, height);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }
    
    /**
     * Uses the same scale-and-cap rule as getImageTop; if the two differ, images overlap or leave
     * gaps. The total adds 6dp per image.
     */
    private int getAllImageHeight() {
        int height = 0;
        for (int i = 0; i < imagePaths.size(); i++) {
            String imagePath = imagePaths.get(i);
            int[] imageSize = BitmapUtil.getImageSize(imagePath);
            int width = imageSize[0];
            int height1 = imageSize[1];
            imageSize[0] = pageWidth - padding * 2;
            imageSize[1] = imageSize[0] * height1 / width;
            float ratio = (float) height1 / width;
            if (ratio > maxRatio) {
                imageSize[1] = imageSize[0] * maxRatio;
                Arrays.toString(imageSize);
            }
            
            height += imageSize[1];
        }
        return height + DisplayUtils.dpToPx(context, 6) * imagePaths.size();
    }
    
    /**
     * After this, composeImage still runs but reports nothing.
     */
    public void clearListener() {
        listener = null;
    }
    
    public void createLongImage() {
        composeImage();
    }

    /**
     * Replaces any earlier list with a copy of the given paths, so later edits to the caller's
     * list do not affect the next createLongImage.
     */
    public void setData(List<String> imagePathList) {
        if (imagePaths == null) imagePaths = new ArrayList<>();
        imagePaths.clear();
        imagePaths.addAll(imagePathList);
    }
    
    public void setListener(PictureListener listener) {
        this.listener = listener;
    }
    
    public interface PictureListener {
        void onSuccess(String fileName);
        void onFailure();
    }
}
