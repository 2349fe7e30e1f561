/*
 * Singleton that implements two imported image-engine interfaces with Glide, so one object can
 * serve both libraries' image display. Each method starts a Glide request bound to the given
 * context. Most methods place the result into an ImageView, while loadBitmap returns it.
 */
package media;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import com.huantansheng.easyphotos.engine.ImageEngine;

public class ImageLoader implements ImageEngine, com.luck.picture.lib.engine.ImageEngine{
    private static ImageLoader instance;

    /**
     * Private, so getInstance is the only way to obtain the shared loader.
     */
    private ImageLoader(){

    }

    public static ImageLoader getInstance(){
        if(instance==null){
            synchronized(ImageLoader.class){
                if(instance==null) instance=new ImageLoader();
            }
        }
        return instance;
    }

    @Override
    public void load(@NonNull Context context,@NonNull Uri uri,@NonNull ImageView imageView){
        Glide.with(context).load(uri).transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
    }

    @Override
    public Bitmap loadBitmap(@NonNull Context context,@NonNull Uri uri,int width,int height) throws Exception{
        // Blocks the calling thread until Glide has decoded the bitmap at width by height; a
        // failed load surfaces as an exception thrown from get.
        return Glide.with(context).asBitmap().load(uri).submit(width,height).get();
    }

    @Override
    public void loadGif(@NonNull Context context,@NonNull Uri uri,@NonNull ImageView imageView){
        Glide.with(context).asGif().load(uri).transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
    }

    @Override
    public void loadSimple(@NonNull Context context,@NonNull Uri uri,@NonNull ImageView imageView){
        // Loading as a bitmap with no transition shows a plain still image, so for an animated GIF
        // only the first frame appears.
        Glide.with(context).asBitmap().load(uri).into(imageView);
    }

    // PictureSelector's image engine (the same loader is handed to PictureSelector's setImageEngine).
    @Override
    public void loadImage(Context context, String url, ImageView imageView){
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight){
        Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView);
    }

    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView){
        // The image is requested at 180 by 180 and center-cropped, which fills the square and
        // trims the longer side.
        Glide.with(context).asBitmap().load(url).override(180, 180).centerCrop().into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView){
        Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView);
    }

    @Override
    public void pauseRequests(Context context){
        // Pauses the requests tracked for this context until resumeRequests restarts them.
        Glide.with(context).pauseRequests();
    }

    @Override
    public void resumeRequests(Context context){
        Glide.with(context).resumeRequests();
    }
}
