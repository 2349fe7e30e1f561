package navigation;

import com.galravan.tools.R;

/**
 * Maps a home page index (0 home, 1 collect, 2 share, 3 my) to its bottom navigation item.
 */
public final class TabIdMapper {
    private TabIdMapper() {
    }

    /** Unknown indexes map to the home item. */
    public static int toMenuId(int index) {
        switch (index) {
            case 1:
                return R.id.collect;
            case 2:
                return R.id.share;
            case 3:
                return R.id.my;
            default:
                return R.id.home;
        }
    }
}
