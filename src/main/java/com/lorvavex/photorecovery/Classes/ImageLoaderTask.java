/*
 * Loads one thumbnail into an ImageView, decrypting it when encryption is on. onPreExecute shows
 * the raw file through Glide at once. doInBackground returns a decrypted bitmap only for files
 * under the Encrpyt pictures folder while the "allow_encrypt" preference is "1", and null
 * otherwise. onPostExecute then shows that bitmap, or reloads the raw path when it is null, and
 * fills the optional size label. Decrypted bitmaps live in a static cache shared by all instances
 * and keyed by file path.
 */
package com.lorvavex.photorecovery.Classes;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.util.LruCache;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lorvavex.photorecovery.Model.DataModel;
import com.lorvavex.photorecovery.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class ImageLoaderTask extends AsyncTask<File, Void, Bitmap> {
    // Thread-safe and bounded to an eighth of the heap; the least recently used bitmaps go first.
    private final static LruCache<String, Bitmap> decryptedImageCache = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };
    private ImageView mImageView;
    private String mDir;
    private DataModel mDataModel;
    TextView folder_count;
    Context context;
    SharedPreferences encryptPrefs;


    public ImageLoaderTask(Context context, ImageView imageView, DataModel dataModel, TextView folder_count) {
        mImageView = imageView;
        // doInBackground matches this with contains, so any file path that includes this folder
        // qualifies.
        mDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Pictures/Encrpyt/";
        mDataModel = dataModel;
        this.folder_count = folder_count;

        this.context = context;
        encryptPrefs = context.getSharedPreferences("EncryptOrNot", Context.MODE_PRIVATE);
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        Glide.with(mImageView.getContext()).load(mDataModel.getPath()).diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.color.black).error(R.color.black).into(mImageView);


    }

    public static Bitmap decryptImage(String filePath) throws FileNotFoundException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        // A cache hit skips the file entirely, so a path rewritten with new content keeps
        // returning the old bitmap until it is evicted.
        Bitmap cached = decryptedImageCache.get(filePath);
        if (cached != null)
            return cached;

        final FileInputStream is = new FileInputStream(filePath);

        final String key = "REPLACE_WITH_KEY"; // 128 bit key, the one AllMethod.encrypt writes with

        SecretKeySpec sks = new SecretKeySpec(key.getBytes(), "AES");

        final Cipher cipher = Cipher.getInstance("AES");

        cipher.init(Cipher.DECRYPT_MODE, sks);

        final CipherInputStream cis = new CipherInputStream(is, cipher);
        // The bitmap is decoded while reading through the cipher stream, so the file is decrypted
        // as it is parsed. A null result is not cached, and the next call tries again.
        Bitmap bitmap = BitmapFactory.decodeStream(cis);

        if (bitmap != null)
            decryptedImageCache.put(filePath, bitmap);
        return bitmap;
    }

    private boolean fileExists(String fileName1) {

        File f = new File(fileName1);
        return f.exists();
    }

    @Override
    public Bitmap doInBackground(File... params) {
        File file = params[0];
        if (!file.exists()) {
            return null;
        }
        // A missing preference reads as "0", which leaves decryption off.
        if (encryptPrefs.getString("allow_encrypt", "0").equals("1")) {
            if (file.getPath().contains(mDir)) {
                try {
                    if (file.exists()) {
                        return decryptImage(file.getPath());
                    } else {
                        return null;
                    }
                } catch (IOException | NoSuchAlgorithmException | NoSuchPaddingException |
                         InvalidKeyException e) {
                    // Any failure falls back to null, which onPostExecute treats like an
                    // unencrypted file.
                    Log.d("ESDE", "v " + e.getMessage());
                    return null;
                }
            }
        }
        return null;


    }

    @Override
    public void onPostExecute(final Bitmap bitmap) {
        // The context must be an Activity, or this cast fails. Nothing is drawn once the activity
        // is finishing or destroyed.
        Activity activity = (Activity) context;
        if (!activity.isDestroyed() && !activity.isFinishing()) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // centerCrop applies only to the decrypted bitmap; the fallback loads the raw
                    // path the same way onPreExecute did.
                    if (bitmap != null)
                        Glide.with(getImageView(ImageLoaderTask.this).getContext()).as(Drawable.class).load(bitmap).diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.color.black).centerCrop().error(R.color.black).into(getImageView(ImageLoaderTask.this));
                    else {
                        Glide.with(getImageView(ImageLoaderTask.this).getContext()).load(getDataModel(ImageLoaderTask.this).getPath()).diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.color.black).error(R.color.black).into(getImageView(ImageLoaderTask.this));
                    }
                    if (folder_count != null) {
                        folder_count.setText(getDataModel(ImageLoaderTask.this).getBytesvalue());
                    }
                }
            });


        }
    }

    public static ImageView getImageView(ImageLoaderTask imageLoaderTask) {
        return imageLoaderTask.mImageView;
    }

    public static DataModel getDataModel(ImageLoaderTask imageLoaderTask) {
        return imageLoaderTask.mDataModel;
    }
}
