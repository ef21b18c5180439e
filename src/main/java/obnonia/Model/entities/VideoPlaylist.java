package obnonia.Model.entities;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A video playlist as the server lists it; stored only, never read back.
 */
@DatabaseTable
public class VideoPlaylist {

    @DatabaseField
    private int id;
    @DatabaseField
    private String title;
}
