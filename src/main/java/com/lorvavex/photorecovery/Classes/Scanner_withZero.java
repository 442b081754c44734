/*
 * Merges the folder-to-paths maps jpg_async.folderImagej and bitmap_async.folderImage_s into the
 * static folderAllImage_ on a background thread. It turns every path into an ImageObject carrying
 * its size text and value, and stores the total in the static size. onPreExecute shows the preload
 * layout and the Lottie animation; onPostExecute hides the layout and writes the count into the
 * caption. Each run clears and refills the static collections, so the two source maps must be
 * filled before execute() for their paths to be counted.
 */
package com.lorvavex.photorecovery.Classes;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvavex.photorecovery.Activities.Super_Folder;
import com.lorvavex.photorecovery.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;
import java.util.Stack;

public class Scanner_withZero extends AsyncTask<Void, HashMap<String,ArrayList<String>>,Void> {
    public static HashMap<String, ArrayList<String>> folderImage =new HashMap<>();
    public static ArrayList<ImageObject> imagesR = new ArrayList<>();
    public static HashMap<String, ArrayList<String>> folderAllImage_ =new HashMap<>();

    LinearLayout preload_lay;
    String jsons;

    private Context activity;
    private LottieAnimationView lottieAnimationView;
    int count=0;
    private TextView number_text;
    long total_size=0;
    Stack<String> stack=new Stack<>();
    ImageView imageView,show_button;
    public static HashMap<String, ArrayList<String>> list = new HashMap<>();

    int limit=0;
    /**
     * Holds the number of ImageObjects from the latest run. Because it is static, it keeps its
     * value between runs, so onPreExecute shows the previous count until the new run ends.
     */
    public static int size = 0;
    public ArrayList<ImageObject> imagesP=new ArrayList<>();
    String sizeText;
    float sizeValue;

    public static int countW;


    @Override
    public Void doInBackground(Void... voids) {
        // Runs on a worker thread, so this method only fills collections and touches no views.
        list.clear();
        folderAllImage_.clear();
        // When both maps contain the same folder key, the entry from bitmap_async replaces the one
        // from jpg_async.
        folderAllImage_.putAll(jpg_async.folderImagej);
        folderAllImage_.putAll(bitmap_async.folderImage_s);
        imagesP.clear();
        Set<String> keys = folderAllImage_.keySet();
        for (String k : keys) {
            if (folderAllImage_.get(k).size() > 0) {
                for (int i = 0; i < folderAllImage_.get(k).size(); i++) {
                    File f = new File(folderAllImage_.get(k).get(i));
                    // f.length() is 0 for a path that no longer exists, so such a file still gets
                    // an entry.
                    sizeValue = Super_Folder.convertStoragefloat(f.length());
                    sizeText = Super_Folder.convertStoragefor(f.length());
                    // add(0, …) prepends, so imagesP ends up in reverse iteration order. HashMap
                    // key order is not defined, so the folder order is not fixed either.
                    imagesP.add(0, new ImageObject(folderAllImage_.get(k).get(i),sizeText,sizeValue));
                }
            }
        }
        size=imagesP.size();
        return null;
    }

    @Override
    public void onPostExecute(Void unused) {
        super.onPostExecute(unused);
        // Both branches hide the preload layout and show the same caption, so an empty result
        // reads "All Photos: (0)".
        if(size!=0)
        {
            preload_lay.setVisibility(View.GONE);
            number_text.setText("All Photos: (" + size + ")");
        }
        else
        {
            preload_lay.setVisibility(View.GONE);
            number_text.setText("All Photos: (" + size + ")");
        }



    }

    @Override
    public void onProgressUpdate(HashMap<String, ArrayList<String>>... values) {
        super.onProgressUpdate(values);
        // Only reached through publishProgress. An empty count shows the no_image_found string
        // instead of a number.
        if(size!=0)
        {
            number_text.setText("All Photos: (" + size + ")");
        }
        else {
            number_text.setText(R.string.no_image_found);
        }


    }

    /**
     * The view arguments must be non-null, because onPreExecute and onPostExecute use them
     * directly.
     */
    public Scanner_withZero(Activity activity, TextView number_text, LinearLayout lay, LottieAnimationView lottieAnimationView, int limit) {
        this.activity =activity;
        this.number_text=number_text;
        this.lottieAnimationView=lottieAnimationView;
        this.count =0;
        this.limit=limit;
        this.preload_lay=lay;
    }

    /**
     * Uses binary units (1 KB = 1024 B) and picks the largest unit that fits. Above 100 the
     * decimal is dropped: 1536 becomes "1.5 KB", 153600 is 150.0 KB and becomes "150 KB", and 800
     * becomes "800 B". Gigabytes always keep one decimal.
     */
    public static String convertStorage(long size) {
        String hrSize = "";

        long Kb = 1024;
        long Mb = Kb * 1024;
        long Gb = Mb * 1024;

        if (size >= Gb) {
            float f = (float) size / Gb;
            hrSize = String.format("%.1f GB", f).trim();
        } else if (size >= Mb) {
            float f = (float) size / Mb;
            hrSize = (f > 100) ? String.format("%.0f MB", f).trim() : String.format("%.1f MB", f).trim();
        } else if (size >= Kb) {
            float f = (float) size / Kb;
            hrSize = (f > 100) ? String.format("%.0f KB", f).trim() : String.format("%.1f KB", f).trim();
        } else
            hrSize = String.format("%d B", size).trim();

        return hrSize;
    }
    @Override
    public void onPreExecute() {
        super.onPreExecute();
        // Shows the static size left by the last run, which is 0 before the first run.
        number_text.setText("All Photos: (" + size + ")");
        preload_lay.setVisibility(View.VISIBLE);
        lottieAnimationView.setVisibility(View.VISIBLE);
        lottieAnimationView.setAnimation(R.raw.pre_load);
    }

}
