/*
 * Gives indexed list access to the samples of one track. The constructor picks the sample reader
 * from the file layout: a plain MP4 uses DefaultMp4SampleList, while a fragmented one uses
 * FragmentedMp4SampleList together with any standalone fragment files. get and size simply forward
 * to the chosen list.
 */
package app.media;

import com.googlecode.mp4parser.authoring.Sample;
import com.googlecode.mp4parser.authoring.samples.DefaultMp4SampleList;
import com.googlecode.mp4parser.authoring.samples.FragmentedMp4SampleList;

import java.util.AbstractList;
import java.util.List;

import com.coremedia.iso.boxes.Box;
import com.coremedia.iso.boxes.Container;
import com.coremedia.iso.boxes.TrackBox;

import com.coremedia.iso.boxes.fragment.MovieExtendsBox;

public class SampleList extends AbstractList<Sample> {
    /**
     * Backing list, assigned once in the constructor.
     */
    public List<Sample> samples;

    public SampleList(TrackBox trackBox, com.coremedia.iso.IsoFile... additionalFragments) {
        // The track's parent is cast to Box to reach the container above it, the top level that
        // both sample lists search by track id.
        Box trackBoxParent = (Box) trackBox.getParent();
        Container topLevel = trackBoxParent.getParent();
        List<MovieExtendsBox> movieExtends = trackBox.getParent().getBoxes(MovieExtendsBox.class);

        // No movie extends box beside the track means a plain MP4. Extra fragment files are rejected
        // there rather than silently ignored.
        if (movieExtends.isEmpty()) {
            if (additionalFragments.length > 0) {
                throw new RuntimeException("The TrackBox comes from a standard MP4 file. Only use the additionalFragments param if you are dealing with ( fragmented MP4 files AND additional fragments in standalone files )");
            }
            // Samples are located in the top-level container by the id from the track header.
            samples = new DefaultMp4SampleList(trackBox.getTrackHeaderBox().getTrackId(), topLevel);
        } else {
            // The extra fragment files are passed along so their samples are read after those in
            // the main file.
            samples = new FragmentedMp4SampleList(trackBox.getTrackHeaderBox().getTrackId(), topLevel, additionalFragments);
        }
    }

    @Override
    public Sample get(int i) {
        return samples.get(i);
    }

    @Override
    public int size() {
        return samples.size();
    }
}
