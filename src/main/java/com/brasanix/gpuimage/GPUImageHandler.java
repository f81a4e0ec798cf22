/*
 * Turns captured or stored images into saved picture files under outPath, optionally through a
 * GPUImageRenderer that applies the current filter and rotation. The file, byte-array and
 * capture-callback paths load a Bitmap into the renderer and then call saveToPictures with this
 * handler as the callback; onPictureLoaded calls saveToPictures without loading one first. Saved
 * results return through onPictureSaved and go on to the single registered listener. Without a
 * filter, savePictureApplyImageFilter skips the renderer and writes the raw bytes itself. Output
 * names come from generateOutFileName.
 */
package com.brasanix.gpuimage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.net.Uri;
import android.os.Environment;
import android.util.Size;

import com.brasanix.gpuimage.egl.filter.GPUImageFilter;
import com.brasanix.gpuimage.util.Rotation;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class GPUImageHandler extends CameraCaptureSession.CaptureCallback implements GPUImageRenderer.OnPictureSavedListener {
    /**
     * Read once, when the class is loaded, from the external storage directory.
     */
    public final static String STORAGE_PATH = Environment.getExternalStorageDirectory().toString();
    public static int IMAGE_QUALITY_BEST = 120;
    public static int IMAGE_QUALITY_HIGH = 90;
    public static int IMAGE_QUALITY_MID = 70;
    public static int IMAGE_QUALITY_LOW = 50;
    /**
     * Created by both constructors and replaceable through setGPUImage; every rendering save goes
     * through this instance.
     */
    private GPUImageRenderer gpuImage = null;
    /**
     * Only one listener is held, and each notification checks it for null first.
     */
    private GPUImageHandlerListener listener = null;
    private Context context;

    /**
     * Default output folder built on STORAGE_PATH; setOutPath replaces it.
     */
    private String outPath = STORAGE_PATH + "/smthealth ";
    /**
     * Left empty, it makes generateOutFileName build a timestamped name for each save.
     */
    private String outFileName = "";
    private String outFullFilePath = "";
    private int imageQuality;
    private Uri outUri;
    private Size imageSize;
    private int imageSizeIndexWithCamera;
    private boolean isThumbnailEnable;
    private int rotation;
    private boolean isExifEnable;
    private Exif exif;

    public static class Exif {

    }
    public GPUImageHandler() {
        gpuImage = new GPUImageRenderer();
    }

    /**
     * The no-argument constructor leaves context null until setContext is called, and
     * saveToPictures receives whatever context is set at that time.
     */
    public GPUImageHandler(Context context, GPUImageHandlerListener listener) {
        this.context = context;
        this.listener = listener;
        gpuImage = new GPUImageRenderer();
    }

    public void setFilter(GPUImageFilter filter) {
        gpuImage.setFilter(filter);
    }

    public void release() {
        gpuImage.release();
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Does nothing when the file is missing. Otherwise it decodes the file, loads it into the
     * renderer and saves it under a generated name; the saved path arrives later through
     * onPictureSaved.
     */
    public void savePictureWithApplyEffect(String fullFilePath) {
        // Check File Exist
        File srcImageFile = new File(fullFilePath);
        boolean isExist = srcImageFile.exists();

        if (isExist == true) {
            BitmapFactory.Options optionsBmp = new BitmapFactory.Options();
            // The first decode fills only outWidth and outHeight and allocates no pixels.
            optionsBmp.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(fullFilePath, optionsBmp);
            int imageWidth = optionsBmp.outWidth;
            int imageHeight = optionsBmp.outHeight;

            // Must be reset, or the second decodeFile would again return no Bitmap.
            optionsBmp.inJustDecodeBounds = false;

            Bitmap oriImage = BitmapFactory.decodeFile(fullFilePath, optionsBmp);
            gpuImage.setImageBitmap(oriImage, false);
            gpuImage.saveToPictures(context, outPath, generateOutFileName(), this);
        }
    }

    public void setRotation(Rotation rotation, boolean flipHorizontal, boolean flipVertical) {
        gpuImage.setRotation(rotation, flipHorizontal, flipVertical);
    }

    /**
     * Sends imageReady to the listener before asking the renderer to save its current image.
     */
    public void onPictureLoaded() {
        if (listener != null) {
            listener.imageReady();
        }
        gpuImage.saveToPictures(context, outPath, generateOutFileName(), this);
    }

    /**
     * Renderer callback passed as this to saveToPictures; it forwards the saved path to the
     * listener's imageSaved.
     */
    @Override
    public void onPictureSaved(String uri) {
        if (listener != null) {
            listener.imageSaved(uri);
        }
    }

    /**
     * A filter on the renderer selects the rendering branch; without one, the bytes are written to
     * disk unchanged.
     */
    public void savePictureApplyImageFilter(byte[] data, int degrees) {
        if (gpuImage.getFilter() != null) {
            Rotation rt = Rotation.NORMAL;
            // Camera degrees map to the opposite renderer rotation: 90 gives ROTATION_270 and 270
            // gives ROTATION_90. 180 gives ROTATION_180, and any other value stays NORMAL.
            switch (degrees) {
                case 0:
                    rt = Rotation.NORMAL;
                    break;
                case 90:
                    rt = Rotation.ROTATION_270;
                    break;
                case 180:
                    rt = Rotation.ROTATION_180;
                    break;
                case 270:
                    rt = Rotation.ROTATION_90;
                    break;
            }

            gpuImage.setRotation(rt);
            BitmapFactory.Options optionsBmp = new BitmapFactory.Options();
            optionsBmp.inJustDecodeBounds = false;
            // Decodes the encoded image held in memory; the options are the defaults because
            // inJustDecodeBounds is false.
            InputStream bitmapStream = new ByteArrayInputStream(data);
            Bitmap bitmap = BitmapFactory.decodeStream(bitmapStream, null, optionsBmp);

            gpuImage.setImageBitmap(bitmap, false);
            String name = generateOutFileName();
            gpuImage.saveToPictures(context, outPath, name, this);
        } else {
            // The file is outPath joined with the generated name, so setOutFileName("a.jpg") gives
            // outPath/a.jpg, and missing parent directories are created first.
            File file = new File(outPath, generateOutFileName());
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }

            try {
                FileOutputStream image = new FileOutputStream(file);
                // The inner finally closes the stream even when write throws; an IOException from
                // opening, writing or closing is printed and not rethrown.
                try {
                    image.write(data);
                } finally {
                    image.close();
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
            // Reached after the try/catch, so the absolute path is reported even when an
            // IOException was caught.
            if (listener != null) {
                listener.imageSaved(file.getAbsolutePath());
            }
        }
    }

    /**
     * Gives "IMG_" + yyyyMMdd_HHmmss + ".jpg" only while outFileName is empty. A non-empty
     * outFileName is returned as is, and a null one yields "". Two calls within the same second
     * return the same name.
     */
    public String generateOutFileName() {
        String name = "";
        if (outFileName != null) {
            if (outFileName.equals("") == true) {
                // Uses the default locale and time zone of the device.
                String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                name = "IMG_" + timeStamp + ".jpg";
            } else {
                name = outFileName;
            }
        }
        return name;
    }


    private void galleryAddPic(Uri contentUri) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        mediaScanIntent.setData(contentUri);

    }

    private void galleryAddPic(String fullFilePath) {

    }

    /**
     * The Bitmap is taken from the request tag, so the CaptureRequest must carry a Bitmap tag or
     * the cast throws ClassCastException. Unlike the other paths, it passes true to
     * setImageBitmap.
     */
    @Override
    public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
        super.onCaptureCompleted(session, request, result);

        gpuImage.setImageBitmap((Bitmap)request.getTag(), true);
        gpuImage.saveToPictures(context, outPath, generateOutFileName(), this);
    }

    /**
     * Swaps the renderer used by every save; a filter or rotation set earlier stays on the
     * previous instance.
     */
    public void setGPUImage(GPUImageRenderer gliSrfView) {
        this.gpuImage = gliSrfView;
    }

    public GPUImageRenderer getGPUImage() {
        return gpuImage;
    }

    public void setOutPath(String path) {
        this.outPath = path;
    }

    public String getOutPath() {
        return outPath;
    }

    /**
     * A non-empty name is reused by every later save, and null makes generateOutFileName return an
     * empty name.
     */
    public void setOutFileName(String fileName) {
        this.outFileName = fileName;
    }

    public Object getOutFileName() {
        return outFileName;
    }

    public void setOutFullFilePath(String fullFilePath) {
        this.outFullFilePath = fullFilePath;
    }

    public String getOutFullFilePath() {
        return outFullFilePath;
    }

    public void setQuality(int quality) {
        this.imageQuality = quality;
    }

    public int getImageQuality() {
        return this.imageQuality;
    }

    public void setImageSize(Size size) {
        this.imageSize = size;
    }

    public void setImageSize(int sizeIndex) { }

    public Size getImageSize() {
        return this.imageSize;
    }

    public void setThumbnailEnable(boolean isEnable) {
        this.isThumbnailEnable = isEnable;
    }

    public boolean isThumbnailEnable() {
        return this.isThumbnailEnable;
    }

    /**
     * Only stores the value; unlike setRotation(Rotation, boolean, boolean), it does not reach the
     * renderer.
     */
    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public int getRotation() {
        return this.rotation;
    }

    public void setExifEnable(boolean isEnable) {
        this.isExifEnable = isEnable;
    }

    public boolean isExifEnable() {
        return this.isExifEnable;
    }

    public void setExif(Exif exif) {
        this.exif = exif;
    }
    public Exif getExif() {
        return this.exif;
    }

    public interface CameraCaptureListener {
        void onImageSaved(String uri);

        void onCaptureCompleted();
    }

    public GPUImageHandlerListener getListener() {
        return listener;
    }

    /**
     * Replaces the held listener rather than adding a second one.
     */
    public void addListener(GPUImageHandlerListener listener) {
        this.listener = listener;
    }

    /**
     * imageReady is sent from onPictureLoaded; imageSaved is sent from onPictureSaved and from the
     * unfiltered write path.
     */
    public static interface GPUImageHandlerListener {
        public void imageReady();
        public void imageSaved(String path);
        public void imageFilterApplied();
    }
}
