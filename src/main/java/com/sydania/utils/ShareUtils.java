package com.sydania.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

/**
 * Shares through the Android share sheet.
 */
public class ShareUtils {

    public interface ShareCallback {
        /**
         * Called once the share sheet has been opened.
         */
        void onShared();
    }

    /**
     * Shares a picture of the view as it is drawn now, with the title as text.
     */
    public static void shareView(Context context, View view, String title, ShareCallback onDone) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        String image = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, title, null);

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, title);
        // Without a stored image only the text goes out.
        if (image != null) {
            intent.setType("image/png");
            intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(image));
        }
        context.startActivity(Intent.createChooser(intent, null));
        onDone.onShared();
    }

    /**
     * Shares the text followed by the link.
     */
    public static void shareLink(Context context, String url, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text + url);
        context.startActivity(Intent.createChooser(intent, null));
    }
}
