/*
 * Checks the generated column table of DBSampleTable. Its properties must come out in declaration
 * order, id then name. Each column name must resolve to the same static property object, whether
 * it is written plain or in backquotes and whether it goes through getProperty or
 * PROPERTY_CONVERTER.fromName. A name that matches no column throws IllegalArgumentException.
 */
package cn.ixbetec.party.support.api.models.db;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertSame;

import com.raizlabs.android.dbflow.e.a.a.b_2;

import org.junit.Test;

public class DBSampleTable_TableTest {

    @Test
    public void columnsComeInOrderAndResolveByPlainOrQuotedName() {
        assertArrayEquals(new b_2[]{DBSampleTable_Table.id, DBSampleTable_Table.name},
                DBSampleTable_Table.getAllColumnProperties());
        // assertSame rather than assertEquals: the lookup must return the shared column object
        // itself, not an equal copy.
        assertSame(DBSampleTable_Table.id, DBSampleTable_Table.getProperty("id"));
        assertSame(DBSampleTable_Table.id, DBSampleTable_Table.getProperty("`id`"));
        assertSame(DBSampleTable_Table.name, DBSampleTable_Table.PROPERTY_CONVERTER.fromName("name"));
        assertSame(DBSampleTable_Table.name, DBSampleTable_Table.getProperty("`name`"));
    }

    @Test(expected = IllegalArgumentException.class)
    public void unknownColumnThrows() {
        DBSampleTable_Table.getProperty("title");
    }
}
