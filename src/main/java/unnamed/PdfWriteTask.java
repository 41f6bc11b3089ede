/*
 * Draws one bitmap onto a single-page PDF in the background and writes it to the given file
 * descriptor. onPostExecute then reports cancel, success or failure to the write callback.
 * doInBackground checks the cancellation signal before converting the bitmap, after converting it,
 * and again before writing, and returns early on any cancel. Any Throwable is returned rather than
 * thrown, and onPostExecute decides from it. The content rectangle comes from the page itself when
 * PrintHelper.b is true. Otherwise it comes from a throwaway page built with fallbackAttributes,
 * and the drawing is then translated and clipped to that rectangle.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.pdf.PdfDocument;
import android.os.AsyncTask;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.pdf.PrintedPdfDocument;
import android.support.v4.print.PrintHelper;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;

public class PdfWriteTask
extends AsyncTask<Void, Void, Throwable> {
    public final PrintHelper printHelper;
    public final CancellationSignal cancellationSignal;
    public final PrintAttributes attributes;
    public final Bitmap bitmap;
    public final PrintAttributes fallbackAttributes;
    public final int scaleMode;
    public final ParcelFileDescriptor fileDescriptor;
    public final PrintDocumentAdapter.WriteResultCallback writeCallback;

    public PdfWriteTask(PrintHelper printHelper, CancellationSignal cancellationSignal, PrintAttributes printAttributes, Bitmap bitmap, PrintAttributes printAttributes2, int n, ParcelFileDescriptor parcelFileDescriptor, PrintDocumentAdapter.WriteResultCallback writeResultCallback) {
        this.printHelper = printHelper;
        this.cancellationSignal = cancellationSignal;
        this.attributes = printAttributes;
        this.bitmap = bitmap;
        this.fallbackAttributes = printAttributes2;
        this.scaleMode = n;
        this.fileDescriptor = parcelFileDescriptor;
        this.writeCallback = writeResultCallback;
    }

    @Override
    public Throwable doInBackground(Void ... voidArray) {
        try {
            if (this.cancellationSignal.isCanceled()) {
                return null;
            }
            PrintedPdfDocument printedPdfDocument = new PrintedPdfDocument(this.printHelper.c, this.attributes);
            // The result is compared with this.bitmap in the finally block and recycled only when
            // it is a different object, so the caller's bitmap is left intact.
            Bitmap bitmap = PrintHelper.a(this.bitmap, this.attributes.getColorMode());
            if (this.cancellationSignal.isCanceled()) {
                return null;
            }
            try {
                PdfDocument.Page page = printedPdfDocument.startPage(1);
                RectF rectF;
                if (PrintHelper.b) {
                    rectF = new RectF(page.getInfo().getContentRect());
                } else {
                    // Measure the content area with the fallback attributes
                    PrintedPdfDocument fallbackDocument = new PrintedPdfDocument(this.printHelper.c, this.fallbackAttributes);
                    PdfDocument.Page fallbackPage = fallbackDocument.startPage(1);
                    rectF = new RectF(fallbackPage.getInfo().getContentRect());
                    // The fallback page is finished and its document is closed at once; only the
                    // measured rectangle is kept.
                    fallbackDocument.finishPage(fallbackPage);
                    fallbackDocument.close();
                }
                Matrix matrix = PrintHelper.a(bitmap.getWidth(), bitmap.getHeight(), rectF, this.scaleMode);
                // In the fallback case, rectF was measured on another document, so the matrix is
                // shifted to the rectangle's top-left corner and anything drawn outside the
                // rectangle is clipped.
                if (!PrintHelper.b) {
                    matrix.postTranslate(rectF.left, rectF.top);
                    page.getCanvas().clipRect(rectF);
                }
                page.getCanvas().drawBitmap(bitmap, matrix, null);
                printedPdfDocument.finishPage(page);
                // This is the last cancel check before any bytes reach the file descriptor.
                if (this.cancellationSignal.isCanceled()) {
                    return null;
                }
                printedPdfDocument.writeTo(new FileOutputStream(this.fileDescriptor.getFileDescriptor()));
            }
            finally {
                // Runs on success, on a cancel after the page is drawn, and on failure alike. It
                // closes the document, then closes the descriptor while ignoring any close error,
                // then recycles a bitmap that differs from the input.
                printedPdfDocument.close();
                if (this.fileDescriptor != null) {
                    try {
                        this.fileDescriptor.close();
                    }
                    catch (IOException iOException) {}
                }
                if (bitmap != this.bitmap) {
                    bitmap.recycle();
                }
            }
            return null;
        }
        catch (Throwable throwable) {
            // Returning the Throwable hands it to onPostExecute, which runs on the main thread,
            // instead of letting it escape doInBackground.
            return throwable;
        }
    }

    @Override
    public void onPostExecute(Throwable exception) {
        // A cancel takes priority: it is reported even if the work finished or failed. Success
        // reports ALL_PAGES because the document has one page.
        if (this.cancellationSignal.isCanceled()) {
            this.writeCallback.onWriteCancelled();
        } else if (exception == null) {
            this.writeCallback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
        } else {
            Log.e("PrintHelper", "Error writing printed content", exception);
            // The error is logged here, and the callback receives a null message.
            this.writeCallback.onWriteFailed(null);
        }
    }
}
