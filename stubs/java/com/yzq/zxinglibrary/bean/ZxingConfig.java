/* Stand-in for zxinglibrary (com.yzq.zxinglibrary), which no registry serves: scanner settings passed to
 * CaptureActivity under the "zxingConfig" extra. */
package com.yzq.zxinglibrary.bean;

import java.io.Serializable;

public class ZxingConfig implements Serializable {
    private static final long serialVersionUID = 1L;

    /** Decode the whole camera frame rather than only the centre square. */
    private boolean fullScreenScan = true;

    public boolean isFullScreenScan() {
        return fullScreenScan;
    }

    public void setFullScreenScan(boolean fullScreenScan) {
        this.fullScreenScan = fullScreenScan;
    }
}
