package obnonia.Model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves and loads one image file, named by setFileName, in a folder named by setDirectoryName:
 * internal means the app's private storage, external the app's own external files folder (no
 * permission needed). The method picks the encoding (PNG or JPEG), not the file name.
 */
public class ImageSaver {

    private final Context context;
    private String directoryName = "images";
    private String fileName = "image.png";

    public ImageSaver(Context context) {
        this.context = context;
    }

    public ImageSaver setFileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    public ImageSaver setDirectoryName(String directoryName) {
        this.directoryName = directoryName;
        return this;
    }

    public void saveInternal(Bitmap bitmap) {
        save(internalFile(), bitmap, Bitmap.CompressFormat.JPEG);
    }

    public void saveInternalPNG(Bitmap bitmap) {
        save(internalFile(), bitmap, Bitmap.CompressFormat.PNG);
    }

    public void saveExternal(Bitmap bitmap) {
        save(externalFile(), bitmap, Bitmap.CompressFormat.JPEG);
    }

    public void saveExternalPNG(Bitmap bitmap) {
        save(externalFile(), bitmap, Bitmap.CompressFormat.PNG);
    }

    /**
     * Returns null when the file is absent.
     */
    public Bitmap loadInternal() {
        return load(internalFile());
    }

    /**
     * Returns null when the file is absent.
     */
    public Bitmap loadExternal() {
        return load(externalFile());
    }

    public String getFixedExternalFIle() {
        return externalFile().getAbsolutePath();
    }

    private File internalFile() {
        return new File(context.getDir(directoryName, Context.MODE_PRIVATE), fileName);
    }

    private File externalFile() {
        return new File(context.getExternalFilesDir(directoryName), fileName);
    }

    private static void save(File file, Bitmap bitmap, Bitmap.CompressFormat format) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static Bitmap load(File file) {
        return file.exists() ? BitmapFactory.decodeFile(file.getAbsolutePath()) : null;
    }
}
