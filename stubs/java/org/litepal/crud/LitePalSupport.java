/* Stand-in for LitePal (org.litepal), which no registry serves: base class of the stored models.
 * save() really writes the object's fields as one row of its class's SQLite table (see org.litepal.LitePal). */
package org.litepal.crud;

import org.litepal.LitePal;

public class LitePalSupport {
    /** Row id in the model's table; 0 while the object is not stored. Kept out of Gson's JSON. */
    transient long baseObjId;

    /**
     * Inserts the object as a new row (or updates its row when it is already stored). On insert the row id
     * is also written into the model's own id field, if it has one. false when the write failed.
     */
    public boolean save() {
        try {
            long id = LitePal.saveModel(this, baseObjId);
            if (id > 0) {
                baseObjId = id;
                return true;
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return false;
    }

    /** Sets the row id this object is bound to; 0 makes the next save() insert a new row. */
    public void assignBaseObjId(long baseObjId) {
        this.baseObjId = baseObjId;
    }
}
