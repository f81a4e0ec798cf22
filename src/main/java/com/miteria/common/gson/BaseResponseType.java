/*
 * Describes the generic type BaseResponse<dataType> at runtime, so Gson can build an adapter that
 * reads the response envelope with its data field typed as requested.
 */
package com.miteria.common.gson;

import com.brasanix.mitao.network.net.response.BaseResponse;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

class BaseResponseType implements ParameterizedType {
    final Type dataType;
    final GsonConverterFactory owner;
    BaseResponseType(GsonConverterFactory owner, Type dataType) {
        this.owner = owner;
        this.dataType = dataType;
    }

    public Type[] getActualTypeArguments() {
        return new Type[] { dataType };
    }

    public Type getOwnerType() {
        return null;
    }

    public Type getRawType() {
        return BaseResponse.class;
    }
}
