package obnonia.Model.entities;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A photo; the last segment of img_url is the name of its saved file.
 */
@DatabaseTable
public class Photos {

    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private String img_url;

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }
}
