/*
 * Routes Retrofit body conversion by annotation. A call whose first annotation is Html goes to the
 * HTML factory, and any other annotated call goes to the default factory. Calls with no
 * annotations get null, which Retrofit treats as "not handled" before moving on to the next
 * registered factory.
 */
package com.sydania.api.converter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class BaseConverter extends Converter.Factory {
    public final Converter.Factory defaultFactory;
    public final Converter.Factory htmlFactory;

    public BaseConverter(Converter.Factory defaultFactory, Converter.Factory htmlFactory) {
        this.defaultFactory = defaultFactory;
        this.htmlFactory = htmlFactory;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        // Only the first annotation is checked, so Html placed after another annotation sends the
        // call to the default factory.
        if (parameterAnnotations.length > 0) {
            if (parameterAnnotations[0] instanceof Html)
                return htmlFactory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
            else
                return defaultFactory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
        }

        return null;
    }


    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // The same first-annotation rule as for requests, applied to the method's annotations.
        if (annotations.length > 0) {
            if (annotations[0] instanceof Html)
                return htmlFactory.responseBodyConverter(type, annotations, retrofit);
            else
                return defaultFactory.responseBodyConverter(type, annotations, retrofit);
        }

        return null;
    }
}
