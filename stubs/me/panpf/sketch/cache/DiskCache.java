/*
 * Stand-in for the disk cache of Sketch 2.x (not served by the registry): downloaded images kept
 * as files under the app's cache folder, one per address.
 */
package me.panpf.sketch.cache;

import android.content.Context;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DiskCache {
    private final File dir;

    public DiskCache(Context context) {
        dir = new File(context.getCacheDir(), "sketch");
    }

    public boolean exist(String uri) {
        return fileOf(uri).exists();
    }

    /** The entry of this address, or null when it is not cached. */
    public Entry get(String uri) {
        File file = fileOf(uri);
        return file.exists() ? new Entry(file) : null;
    }

    /** Where the image of this address is kept. */
    public File fileOf(String uri) {
        dir.mkdirs();
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(String.valueOf(uri).getBytes(StandardCharsets.UTF_8));
            return new File(dir, String.format("%032x", new BigInteger(1, digest)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static class Entry {
        private final File file;

        public Entry(File file) {
            this.file = file;
        }

        public File getFile() {
            return file;
        }
    }
}
