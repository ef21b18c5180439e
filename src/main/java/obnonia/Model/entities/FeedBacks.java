package obnonia.Model.entities;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A feedback quote (text, HTML) and the name of its author.
 */
@DatabaseTable
public class FeedBacks {

    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private String text;
    @DatabaseField
    private String name;

    public String getText() {
        return text;
    }

    public String getName() {
        return name;
    }
}
