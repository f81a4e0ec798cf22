/*
 * Describes the generic type BaseResponse<typeArgument> to Gson at run time, with no owner type,
 * so the response adapter parses the envelope around the type a service method declares.
 */
package com.zallalin.mitao.network.net.converter;

import com.brasanix.mitao.network.net.response.BaseResponse;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

class ResponseType implements ParameterizedType {
    final GsonConverterFactory owner;
    final Type typeArgument;

    ResponseType(GsonConverterFactory andGsonConverterFactory, Type typeArgument) {
        this.owner = andGsonConverterFactory;
        this.typeArgument = typeArgument;
    }

    @Override
    public Type[] getActualTypeArguments() {
        return new Type[]{typeArgument};
    }

    @Override
    public Type getOwnerType() {
        return null;
    }

    @Override
    public Type getRawType() {
        return BaseResponse.class;
    }
}
