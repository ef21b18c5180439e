package obnonia.Model.entities;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A text block (desc, HTML) found by its key, e.g. "about" or "services".
 */
@DatabaseTable
public class MainContents {

    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private String key;
    @DatabaseField
    private String desc;

    public String getDesc() {
        return desc;
    }
}
