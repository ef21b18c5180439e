/*
 * ORMLite row for an about entry, written by DataHelper.saveAbouts and read back by getAbouts.
 */
package obnonia.Model.entities;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * An about page: icon image URL, HTML title and description.
 */
@DatabaseTable
public class Abouts {

    /**
     * Set on insert; DataHelper orders rows by this id, so it follows the order in which the list
     * was saved.
     */
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private String icon;
    @DatabaseField
    private String title;
    @DatabaseField
    private String description;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
