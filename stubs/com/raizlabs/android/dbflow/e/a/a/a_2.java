// Stand-in for DBFlow's column property (DBFlow is not served): a table class and a column name.
package com.raizlabs.android.dbflow.e.a.a;

public class a_2 implements b_2 {
    private final Class<?> table;
    private final String name;

    public a_2(Class<?> table, String name) {
        this.table = table;
        this.name = name;
    }
}
