// Stand-in for DBFlow's column property type (DBFlow is not served): what
// DBSampleTable_Table.getAllColumnProperties lists.
package com.raizlabs.android.dbflow.e.a.a;

public interface b_2 {
}
