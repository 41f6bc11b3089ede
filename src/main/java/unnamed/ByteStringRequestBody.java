/*
 * Request body that sends a fixed okio ByteString with the media type given at construction.
 */
package unnamed;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;
import okio.ByteString;

/**
 * A request body which is a wrapper around an okio ByteString.
 */
public final class ByteStringRequestBody extends RequestBody {

  public final MediaType contentType;
  public final ByteString content;

  public ByteStringRequestBody(MediaType contentType, ByteString content) {
    this.contentType = contentType;
    this.content = content;
  }

  @Override
  public long contentLength() throws IOException {
    // The exact byte count is known up front, so OkHttp can send a fixed Content-Length.
    return content.size();
  }

  @Override
  public MediaType contentType() {
    return contentType;
  }

  @Override
  public void writeTo(BufferedSink sink) throws IOException {
    // ByteString is immutable, so each call writes the same full bytes and the body can be written
    // more than once.
    sink.write(content);
  }
}
