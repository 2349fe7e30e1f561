package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galravan.tools.R;
import com.galravan.tools.utils.FileUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.ImageWriter;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.metadata.IIOMetadataNode;
import javax.imageio.stream.ImageOutputStream;

@RunWith(RobolectricTestRunner.class)
public class GifActivityTest {
    /** An animated GIF of one 8 x 6 frame a colour, each shown for 0.1 s. */
    private static File gif(int... colours) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "frames.gif");
        ImageWriter writer = ImageIO.getImageWritersByFormatName("gif").next();
        try (ImageOutputStream out = ImageIO.createImageOutputStream(file)) {
            writer.setOutput(out);
            writer.prepareWriteSequence(null);
            for (int colour : colours) {
                BufferedImage frame = new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB);
                for (int y = 0; y < 6; y++) {
                    for (int x = 0; x < 8; x++) {
                        frame.setRGB(x, y, colour);
                    }
                }
                IIOMetadata meta = writer.getDefaultImageMetadata(ImageTypeSpecifier.createFromRenderedImage(frame), null);
                String format = meta.getNativeMetadataFormatName();
                IIOMetadataNode root = (IIOMetadataNode) meta.getAsTree(format);
                IIOMetadataNode control = new IIOMetadataNode("GraphicControlExtension");
                control.setAttribute("disposalMethod", "none");
                control.setAttribute("userInputFlag", "FALSE");
                control.setAttribute("transparentColorFlag", "FALSE");
                control.setAttribute("delayTime", "10");
                control.setAttribute("transparentColorIndex", "0");
                root.appendChild(control);
                meta.setFromTree(format, root);
                writer.writeToSequence(new IIOImage(frame, null, meta), null);
            }
            writer.endWriteSequence();
        }
        return file;
    }

    /** Taps the pick button, checks it asks for a GIF and answers with file. */
    private static void pick(GifActivity screen, File file) {
        screen.findViewById(R.id.button1).performClick();
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals("image/gif", request.getType());
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private static Bitmap frame(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(holder, position);
        return PickedPicture.shown((ImageView) holder.itemView);
    }

    @Test
    public void splitsTheGifIntoItsFramesAndSavesThem() throws Exception {
        GifActivity screen = Robolectric.buildActivity(GifActivity.class).setup().get();
        pick(screen, gif(Color.RED, Color.BLUE, Color.GREEN));
        TextView info = screen.findViewById(R.id.info);
        PickedPicture.await(() -> info.getText().length() > 0);

        assertEquals("共 3 帧，尺寸 8×6", info.getText().toString());
        RecyclerView list = screen.findViewById(R.id.recycler);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(Color.RED, frame(list, 0).getPixel(4, 3));
        assertEquals(Color.BLUE, frame(list, 1).getPixel(4, 3));
        assertEquals(Color.GREEN, frame(list, 2).getPixel(4, 3));

        screen.findViewById(R.id.button2).performClick();
        PickedPicture.await(() -> PickedPicture.textOnScreen(screen).contains(screen.getString(R.string.已保存到)));
        assertTrue(new File(FileUtils.getStorageRoot() + "/示例应用/GIF分解/").list().length >= 3);
    }

    @Test
    public void refusesAPictureThatIsNoGifAndSavingWithoutFrames() throws Exception {
        GifActivity screen = Robolectric.buildActivity(GifActivity.class).setup().get();
        screen.findViewById(R.id.button2).performClick();
        assertEquals("请先选择GIF图片", ShadowToast.getTextOfLatestToast());

        pick(screen, PickedPicture.write("not-a-gif.png", PickedPicture.halves(8, 6, Color.RED, Color.BLUE)));
        PickedPicture.await(() -> "不是有效的GIF图片".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.recycler)).getAdapter().getItemCount());
    }
}
