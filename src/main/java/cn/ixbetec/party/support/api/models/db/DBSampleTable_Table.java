/*
 * Describes the columns of DBSampleTable as static property objects for the DBFlow library, one
 * for id and one for name. getProperty maps a column name to one of them, and PROPERTY_CONVERTER
 * passes its fromName lookups on to getProperty.
 */
package cn.ixbetec.party.support.api.models.db;

import com.raizlabs.android.dbflow.e.a.a.a_2;
import com.raizlabs.android.dbflow.e.a.a.b_2;
import com.raizlabs.android.dbflow.e.a.a.c_2;
import com.raizlabs.android.dbflow.e.a.a.d_2;
import com.raizlabs.android.dbflow.runtime.BaseContentProvider;

public final class DBSampleTable_Table {

    public static final BaseContentProvider.a_2 PROPERTY_CONVERTER = new BaseContentProvider.a_2() {
        @Override
        public b_2 fromName(String name) {
            return DBSampleTable_Table.getProperty(name);
        }
    };
    public static final c_2 id = new c_2(DBSampleTable.class, "id");
    public static final d_2<String> name = new d_2<>(DBSampleTable.class, "name");

    /**
     * Builds a new array on every call, with id first and name second.
     */
    public static final b_2[] getAllColumnProperties() {
        return new b_2[]{id, name};
    }

    /**
     * The switch compares the result of c_2.b(columnName) with the backtick-quoted names, so only
     * those two exact values match; anything else throws IllegalArgumentException.
     */
    public static a_2 getProperty(String columnName) {

        switch (com.raizlabs.android.dbflow.e.c_2.b(columnName)) {
            case "`id`": {
                return id;
            }
            case "`name`": {
                return name;
            }
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }
}
