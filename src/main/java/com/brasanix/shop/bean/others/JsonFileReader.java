/*
 * Reads a whole asset file into a String by copying it in 1 KB chunks into an in-memory buffer and
 * returning that buffer as text.
 */
package com.brasanix.shop.bean.others;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class JsonFileReader {

    /*读取json文件的内容*/
    public static String getJson(Context context, String jsonFileName) {

        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            AssetManager assetManager = context.getAssets();
            // Try-with-resources closes both the buffered stream and the asset stream, even when a
            // read fails.
            try (InputStream bf = assetManager.open(jsonFileName);
                 BufferedInputStream bis  = new BufferedInputStream(bf)) {
                byte[] buff = new byte[1024];
                int count ;
                while ((count = bis.read(buff)) != -1){
                    // 把读到的数据 一点一点的写到 arrayOutputStream中
                    bos.write(buff, 0, count);
                }
            }
        } catch (IOException e) {
            // The error is only printed, and the method still returns the bytes copied so far, or
            // an empty result if the asset could not be opened.
            e.printStackTrace();
        }
        // The bytes are decoded with the platform default charset.
        return bos.toString();

    }

}
