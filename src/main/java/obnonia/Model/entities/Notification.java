/*
 * ORMLite row for a received push message. Rows are added one at a time with
 * DataHelper.saveNotification and removed with removeNotification.
 */
package obnonia.Model.entities;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A stored push message; id is generated, created_at holds the receive time as text.
 */
@DatabaseTable
public class Notification {

    /**
     * Assigned on insert. removeNotification deletes by this id, so it must be the value read back
     * from the table.
     */
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private String title;
    @DatabaseField
    private String description;
    /**
     * Stored as plain text, so the database sorts and compares it as a string, not as a time.
     */
    @DatabaseField
    private String created_at;

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }
}
