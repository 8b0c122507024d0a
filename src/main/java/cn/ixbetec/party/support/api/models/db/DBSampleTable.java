package cn.ixbetec.party.support.api.models.db;

/**
 * The sample table whose columns DBSampleTable_Table describes.
 */
public class DBSampleTable {
    long id;
    String name;
}
