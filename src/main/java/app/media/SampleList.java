package app.media;

import com.googlecode.mp4parser.authoring.OooOO0_2;
import com.googlecode.mp4parser.authoring.samples.OooO00o_2;
import com.googlecode.mp4parser.authoring.samples.OooO0O0_2;

import java.util.AbstractList;
import java.util.List;

import boxes.Box;
import boxes.Container;
import boxes.TrackBox;

import fragment.MovieFragmentBox;

public class SampleList extends AbstractList<OooOO0_2> {
    public List<OooOO0_2> samples;

    public SampleList(TrackBox trackBox, com.coremedia.iso.OooOO0_2... additionalFragments) {
        // The track's parent must be a Box for this cast. topLevel is the track box's grandparent
        // and is handed to the sample source.
        Box trackBoxParent = (Box) trackBox.getParent();
        Container topLevel = trackBoxParent.getParent();
        List<MovieFragmentBox> movieFragments = trackBox.getParent().getBoxes(MovieFragmentBox.class);

        // No movie fragments beside the track means a plain MP4. Extra fragment files are rejected
        // there rather than silently ignored.
        if (movieFragments.isEmpty()) {
            if (additionalFragments.length > 0) {
                throw new RuntimeException("The TrackBox comes from a standard MP4 file. Only use the additionalFragments param if you are dealing with ( fragmented MP4 files AND additional fragments in standalone files )");
            }
            samples = new OooO00o_2(trackBox.getTrackHeaderBox().getTrackId(), topLevel);
        } else {
            samples = new OooO0O0_2(trackBox.getTrackHeaderBox().getTrackId(), topLevel, additionalFragments);
        }
    }

    @Override
    public OooOO0_2 get(int i) {
        return samples.get(i);
    }

    @Override
    public int size() {
        return samples.size();
    }
}
