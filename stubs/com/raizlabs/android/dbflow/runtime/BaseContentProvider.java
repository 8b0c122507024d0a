// Stand-in for DBFlow's content provider base (DBFlow is not served): only the converter type
// that DBSampleTable_Table implements.
package com.raizlabs.android.dbflow.runtime;

import com.raizlabs.android.dbflow.e.a.a.b_2;

public abstract class BaseContentProvider {

    public interface a_2 {
        b_2 fromName(String name);
    }
}
