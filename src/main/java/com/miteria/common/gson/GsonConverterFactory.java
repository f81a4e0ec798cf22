package com.miteria.common.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Convert objects to and from JSON using Gson.
 * Response bodies are parsed as {@link com.miteria.common.response.BaseResponse} wrapping the requested type.
 */
public final class GsonConverterFactory extends Converter.Factory {
    /** Create an instance using a default {@link Gson} instance for conversion. */
    public static GsonConverterFactory create() {
        return create(new Gson());
    }

    /** Create an instance using {@code gson} for conversion. */
    public static GsonConverterFactory create(Gson gson) {
        return new GsonConverterFactory(gson);
    }

    private final Gson gson;

    private GsonConverterFactory(Gson gson) {
        // Fails at construction rather than at the first conversion.
        if (gson == null) throw new NullPointerException("gson == null");
        this.gson = gson;
    }

    @Override public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                                              Annotation[] annotations, Retrofit retrofit) {

        // The adapter parses the whole envelope, not the requested type. GsonResponseBodyConverter
        // then unwraps it and hands back only the data part.
        BaseResponseType responseType = new BaseResponseType(this,type);
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(responseType));
        return new GsonResponseBodyConverter<>(adapter);
    }

    @Override public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                                  Annotation[] parameterAnnotations, Annotation[] methodAnnotations,
                                                                  Retrofit retrofit) {
        // Request bodies are written as the plain type, with no envelope.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonRequestBodyConverter<>(gson, adapter);
    }
}
