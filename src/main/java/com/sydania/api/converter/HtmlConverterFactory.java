/*
 * Supplies a response converter that returns the whole body as a String, whatever type or
 * annotations Retrofit asks for; request conversion is not overridden.
 */
package com.sydania.api.converter;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class HtmlConverterFactory extends Converter.Factory {

    public static HtmlConverterFactory create() {
        return new HtmlConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return (Converter<ResponseBody, String>) value -> {
            try {
                InputStream inputStream = value.byteStream();
                char[] buffer = new char[1024];
                StringBuilder out = new StringBuilder();
                Reader in = new InputStreamReader(inputStream, "UTF-8");
                // Reads up to 1024 chars at a time as UTF-8 until read returns -1, appending only
                // the chars actually read.
                for (int readSize; (readSize = in.read(buffer, 0, buffer.length)) >= 0; ) {
                    out.append(buffer, 0, readSize);
                }

                return out.toString();
            } finally {
                value.close();
            }
        };
    }
}
