/*
 * ORMLite row for one video, stored by DataHelper.saveStreamVideos and returned in saved order by
 * getStreamVideos.
 */
package obnonia.Model.entities;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A video: title, stream URL and thumbnail URL.
 */
@DatabaseTable
public class StreamVideo {

    /**
     * Generated on insert, so the order of the ids follows the saved list.
     */
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private String title;
    @DatabaseField
    private String streamUrl;
    @DatabaseField
    private String thumbnailUrl;

    public String getTitle() {
        return title;
    }

    public String getStreamUrl() {
        return streamUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }
}
