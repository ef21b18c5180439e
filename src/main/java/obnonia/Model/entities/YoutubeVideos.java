package obnonia.Model.entities;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Table kept by DatabaseHelper; nothing stores rows in it.
 */
@DatabaseTable
public class YoutubeVideos {

    @DatabaseField(generatedId = true)
    private int id;
}
