/*
 * ORMLite row for one service entry, saved in list order by DataHelper.saveServices and read back
 * by getServices.
 */
package obnonia.Model.entities;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A service tab: title and HTML description.
 */
@DatabaseTable
public class Services {

    /**
     * Generated on insert; rows are read back in the order of this id.
     */
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private String title;
    @DatabaseField
    private String description;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
