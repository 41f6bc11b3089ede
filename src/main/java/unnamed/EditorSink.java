/*
 * Sink wrapper tied to a disk cache editor: when onException is called with an IOException, it
 * calls editor.a() while holding the lock on editor.this$0.
 */
package unnamed;

import java.io.IOException;

import okhttp3.internal.cache.DiskLruCache;

import okio.Sink;

public class EditorSink extends FaultHandlingSink {
    public final DiskLruCache.Editor editor;

    public EditorSink(DiskLruCache.Editor editor, Sink sink) {
        super(sink);
        this.editor = editor;
    }

    @Override
    public void onException(IOException e) {
        // Lock on the cache that owns this editor
        synchronized (editor.this$0) {
            editor.a();
        }
    }
}
