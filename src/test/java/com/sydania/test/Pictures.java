package com.sydania.test;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.io.File;
import java.io.FileOutputStream;

/** The picture the crop tests turn: 200 x 100, red left half, blue right half. */
public final class Pictures {

    private Pictures() {
    }

    /** Writes the picture to this file as PNG and returns the file. */
    public static File redBlue(File file) throws Exception {
        Bitmap source = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(source);
        Paint paint = new Paint();
        paint.setColor(Color.RED);
        canvas.drawRect(0, 0, 100, 100, paint);
        paint.setColor(Color.BLUE);
        canvas.drawRect(100, 0, 200, 100, paint);
        try (FileOutputStream out = new FileOutputStream(file)) {
            source.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
