// Stand-in for DBFlow's numeric column property (DBFlow is not served).
package com.raizlabs.android.dbflow.e.a.a;

public class c_2 extends a_2 {
    public c_2(Class<?> table, String name) {
        super(table, name);
    }
}
