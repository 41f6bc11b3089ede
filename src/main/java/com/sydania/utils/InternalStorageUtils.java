package com.sydania.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class InternalStorageUtils {
    /**
     * Only direct entries of the files directory are deleted. Non-empty subdirectories are not
     * removed, and delete results are ignored.
     */
    public static void clearStorage(Context context) {
        File[] files = context.getFilesDir().listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    public static boolean writeToFile(Context context,String fileName, String data) {
        FileOutputStream outputStream = null;
        boolean written = false;
        try {
            // The file is named from the name's hash code plus ".html", so names with equal hashes
            // share a file. MODE_PRIVATE overwrites existing content. Errors are printed
            // and give false.
            outputStream = context.openFileOutput(String.valueOf(fileName.hashCode()) + ".html", Context.MODE_PRIVATE);
            outputStream.write(data.getBytes());
            written = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return written;
    }
}
