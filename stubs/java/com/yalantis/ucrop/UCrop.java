/* Stand-in for uCrop (com.yalantis.ucrop, as bundled with PictureSelector), which no registry serves.
 * UCrop.of(source, destination) ... start(...) opens UCropActivity, which crops the source image (to the
 * aspect ratio given with withAspectRatio, centred; the whole image without one), writes it to destination and
 * returns RESULT_OK with the output Uri under "output" and "com.yalantis.ucrop.OutputUri" (plus ImageWidth,
 * ImageHeight, CropAspectRatio, OffsetX, OffsetY), or RESULT_ERROR with the Throwable under
 * "com.yalantis.ucrop.Error". Options setters whose meaning neither the crop screen nor the code shows keep
 * their minified names; all option values are carried along in the options bundle. UCropActivity must be
 * declared in the manifest. */
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public class UCrop {
    public static final int REQUEST_CROP = 69;
    public static final int RESULT_ERROR = 96;

    public static final String EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri";
    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    public static final String EXTRA_OUTPUT_CROP_ASPECT_RATIO = "com.yalantis.ucrop.CropAspectRatio";
    public static final String EXTRA_OUTPUT_IMAGE_WIDTH = "com.yalantis.ucrop.ImageWidth";
    public static final String EXTRA_OUTPUT_IMAGE_HEIGHT = "com.yalantis.ucrop.ImageHeight";
    public static final String EXTRA_OUTPUT_OFFSET_X = "com.yalantis.ucrop.OffsetX";
    public static final String EXTRA_OUTPUT_OFFSET_Y = "com.yalantis.ucrop.OffsetY";
    public static final String EXTRA_ERROR = "com.yalantis.ucrop.Error";
    static final String EXTRA_ASPECT_RATIO_X = "com.yalantis.ucrop.AspectRatioX";
    static final String EXTRA_ASPECT_RATIO_Y = "com.yalantis.ucrop.AspectRatioY";
    static final String EXTRA_OPTIONS = "com.yalantis.ucrop.Options";
    static final String EXTRA_DATA_SOURCE = "com.yalantis.ucrop.DataSource";

    /** Preview loader of the crop screen, set with setImageEngine (null = decode directly). */
    static volatile UCropImageEngine imageEngine;

    private final Bundle extras = new Bundle();

    private UCrop(Uri source, Uri destination) {
        extras.putParcelable(EXTRA_INPUT_URI, source);
        extras.putParcelable(EXTRA_OUTPUT_URI, destination);
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    /** Same, with the list of all selected paths (the crop screen works on source). */
    public static UCrop of(Uri source, Uri destination, ArrayList<String> dataSource) {
        UCrop crop = new UCrop(source, destination);
        if (dataSource != null) {
            crop.extras.putStringArrayList(EXTRA_DATA_SOURCE, dataSource);
        }
        return crop;
    }

    public UCrop withAspectRatio(float x, float y) {
        extras.putFloat(EXTRA_ASPECT_RATIO_X, x);
        extras.putFloat(EXTRA_ASPECT_RATIO_Y, y);
        return this;
    }

    public UCrop withOptions(Options options) {
        extras.putBundle(EXTRA_OPTIONS, options.bundle);
        return this;
    }

    /** Sets the loader used for the crop screen's preview. */
    public void setImageEngine(UCropImageEngine engine) {
        imageEngine = engine;
    }

    public Intent getIntent(Context context) {
        return new Intent(context, UCropActivity.class).putExtras(extras);
    }

    public void start(Activity activity) {
        activity.startActivityForResult(getIntent(activity), REQUEST_CROP);
    }

    /** Starts the crop screen from fragment; the result comes back to it under requestCode. */
    public void start(Context context, Fragment fragment, int requestCode) {
        fragment.startActivityForResult(getIntent(context), requestCode);
    }

    public static Uri getOutput(Intent result) {
        return result.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    public static Throwable getError(Intent result) {
        return (Throwable) result.getSerializableExtra(EXTRA_ERROR);
    }

    /** Settings of the crop screen. */
    public static class Options {
        final Bundle bundle = new Bundle();

        public void setAllowedGestures(int scale, int rotate, int all) {
            bundle.putIntArray("AllowedGestures", new int[]{scale, rotate, all});
        }

        public void OooOoOO(boolean value) {
            bundle.putBoolean("OooOoOO", value);
        }

        public void OooOoO(boolean value) {
            bundle.putBoolean("OooOoO", value);
        }

        public void Oooo00o(boolean value) {
            bundle.putBoolean("Oooo00o", value);
        }

        public void Oooo0(boolean value) {
            bundle.putBoolean("Oooo0", value);
        }

        public void OooOO0O(boolean value) {
            bundle.putBoolean("OooOO0O", value);
        }

        public void OoooO0O(int width, int height) {
            bundle.putIntArray("OoooO0O", new int[]{width, height});
        }

        public void setCropOutputPathDir(String path) {
            bundle.putString("OooOo", path);
        }

        public void OooO0O0(boolean value) {
            bundle.putBoolean("OooO0O0", value);
        }

        public void setSkipCropMimeType(String... values) {
            bundle.putStringArray("Oooo0O0", values);
        }

        public void OooO0o0(boolean value) {
            bundle.putBoolean("OooO0o0", value);
        }

        public void OooO0o(boolean value) {
            bundle.putBoolean("OooO0o", value);
        }

        public void OooOooo(float value) {
            bundle.putFloat("OooOooo", value);
        }

        /** Status bar colour of the crop screen (the code passes its status bar colour). */
        public void setStatusBarColor(int color) {
            bundle.putInt("Oooo0OO", color);
        }

        /** The code passes its status bar colour here too. */
        public void Oooo0o(int color) {
            bundle.putInt("Oooo0o", color);
        }

        /** Colour of the crop screen's bar (the code passes its title bar colour). */
        public void setBarColor(int color) {
            bundle.putInt("OoooO00", color);
        }

        public void isDarkStatusBarBlack(boolean value) {
            bundle.putBoolean("OooO0OO", value);
        }
    }
}
