// Stand-in for the host platform's image loader: the stand-in host has no network, so only local files (a path or a file: URI) load; anything else fails.
package com.weltetia.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.weltetia.app.util.image.assist.JDFailReason;
import com.weltetia.app.util.image.listener.JDImageLoadingListener;

public class JDImageUtils {

    /** Shows the image of url in imageView when it can be loaded; options and the flag are not needed here. */
    public static void displayImage(String url, ImageView imageView, Object options, boolean flag) {
        Bitmap bitmap = decode(url);
        if (bitmap != null && imageView != null) {
            imageView.setImageBitmap(bitmap);
        }
    }

    /** Loads url and reports the result to the listener on the main thread. */
    public static void loadImage(final String url, final JDImageLoadingListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onLoadingStarted(url, null);
                Bitmap bitmap = decode(url);
                if (bitmap != null) {
                    listener.onLoadingComplete(url, null, bitmap);
                } else {
                    listener.onLoadingFailed(url, null, new JDFailReason("cannot load " + url));
                }
            }
        });
    }

    private static Bitmap decode(String url) {
        if (url == null) {
            return null;
        }
        String path = url.startsWith("file://") ? url.substring("file://".length()) : url;
        return path.startsWith("/") ? BitmapFactory.decodeFile(path) : null;
    }
}
