/* Stand-in for LitePal (org.litepal), which no registry serves: the query built by LitePal.where(...),
 * run against the model's SQLite table. */
package org.litepal;

import java.util.List;

public class FluentQuery {
    String[] conditions;
    String orderBy;

    FluentQuery(String[] conditions) {
        this.conditions = conditions;
    }

    /** SQL ORDER BY clause, e.g. "time desc". */
    public FluentQuery order(String column) {
        this.orderBy = column;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return LitePal.query(modelClass, conditions, orderBy, null);
    }

    /** First matching row, or null. */
    public <T> T findFirst(Class<T> modelClass) {
        List<T> list = LitePal.query(modelClass, conditions, orderBy, "1");
        return list.isEmpty() ? null : list.get(0);
    }
}
