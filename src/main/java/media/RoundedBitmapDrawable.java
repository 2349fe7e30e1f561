/*
 * Draws a bitmap with rounded corners by filling its bounds with a shader built from that bitmap.
 */
package media;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

public class RoundedBitmapDrawable extends Drawable{
    private Bitmap bitmap;

    /**
     * Only assigned in setBounds, so draw needs setBounds to have run first.
     */
    private RectF bounds;

    /**
     * Used as both the x and y corner radius. It starts at 0, which draws square corners, and a
     * new value takes effect on the next draw.
     */
    private int radius;

    private Paint paint;

    public RoundedBitmapDrawable(Bitmap bitmap){
        this.bitmap=bitmap;
        paint=new Paint();
        paint.setAntiAlias(true);
        // The bitmap is not scaled: it sits at the canvas origin at its own size, and CLAMP
        // extends its edge pixels over any part of the bounds beyond it.
        paint.setShader(new BitmapShader(this.bitmap,Shader.TileMode.CLAMP,Shader.TileMode.CLAMP));
    }

    public void setRadius(int radius){
        this.radius=radius;
    }

    @Override
    public void setAlpha(int alpha){
        paint.setAlpha(alpha);
    }

    @Override
    public void draw(Canvas canvas){
        canvas.drawRoundRect(bounds,radius,radius,paint);
    }

    @Override
    public int getOpacity(){
        // Rounded corners leave transparent pixels, so the drawable reports itself as translucent.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter){
        paint.setColorFilter(colorFilter);
    }

    @Override
    public void setBounds(int left,int top,int right,int bottom){
        bounds=new RectF(left,top,right,bottom);
        super.setBounds(left,top,right,bottom);
    }

    @Override
    public int getIntrinsicHeight(){
        return bitmap.getHeight();
    }

    @Override
    public int getIntrinsicWidth(){
        return bitmap.getWidth();
    }
}
