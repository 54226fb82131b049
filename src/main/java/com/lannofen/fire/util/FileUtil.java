/*
 * Writes a string into a file under a folder and returns the file name, or null if anything
 * throws; calls are serialized on the class lock.
 */
package com.lannofen.fire.util;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;

public class FileUtil {
    public static synchronized String writeByString(String folder, String fileName, String data, boolean append) {
        try {
            File f = new File(folder);
            Log.i("WriteByString", f.toString());
            Log.i("WriteByString", data);

            if (!f.exists()) {
                // Creates only the last directory, so if a parent is missing the open below throws
                // and null is returned.
                f.mkdir();
            }

            try (FileOutputStream out = new FileOutputStream(new File(f, fileName), append)) {
                out.write(data.getBytes());
            }

            return fileName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
