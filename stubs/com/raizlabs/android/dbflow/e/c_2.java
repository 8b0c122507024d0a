// Stand-in for DBFlow's name quoting (DBFlow is not served).
package com.raizlabs.android.dbflow.e;

public final class c_2 {
    private c_2() {
    }

    /** Backquotes a column name, leaving one that is quoted already as it is. */
    public static String b(String name) {
        if (name != null && name.length() > 1 && name.startsWith("`") && name.endsWith("`")) {
            return name;
        }
        return "`" + name + "`";
    }
}
