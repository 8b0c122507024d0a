// Stand-in for DBFlow's typed column property (DBFlow is not served).
package com.raizlabs.android.dbflow.e.a.a;

public class d_2<T> extends a_2 {
    public d_2(Class<?> table, String name) {
        super(table, name);
    }
}
