package app.main;

import android.os.Environment;

/**
 * Video and image folder paths under external storage, fixed once when the interface is first
 * initialised.
 */
public interface StoragePaths {
    String externalDir = Environment.getExternalStorageDirectory().toString();
    String videosDir = externalDir+"/WOWTOK/VIDEOS/";
    String imagesDir = externalDir+"/WOWTOK/IMAGES/";
}
