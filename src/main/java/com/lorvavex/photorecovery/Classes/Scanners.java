/*
 * Walks every external storage mount depth-first on a background thread, collecting JPEG photos or
 * Word/PDF documents folder by folder into shared static maps, and reports to a scan screen.
 * doInBackground seeds a stack with each mount's top-level entries, pops directories, pushes their
 * subfolders and filters their files by extension (and, for photos, by size). Each folder with a
 * match is stored in folderImage or folderDoc and a progress update follows, which shows the
 * running count and total size formatted by convertStorage. onPostExecute hides the loading views
 * and, if anything matched, makes show_button open Super_Folder with the count and scan mode.
 */
package com.lorvavex.photorecovery.Classes;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import java.util.HashSet;
import java.util.Stack;

/**
 * The progress values are the shared maps themselves; onProgressUpdate ignores them and reads
 * count and total_size instead.
 */
public class Scanners extends AsyncTask<Void, HashMap<String, ArrayList<String>>, Void> {
    private final String TAG = "Scanners";
    /**
     * Key is a folder's absolute path, value the matching files found directly inside it; static,
     * so entries from an earlier scan are not removed by this class.
     */
    public static HashMap<String, ArrayList<String>> folderImage = new HashMap<>();
    public static HashMap<String, ArrayList<String>> folderDoc = new HashMap<>();
    private static ArrayList<String> list = new ArrayList<>();
    private static ArrayList<String> listz = new ArrayList<>();
    private Context activity;
    /**
     * Numeric part of the size, read together with the unit in fileSizeText to apply the 16 KB
     * floor for photos.
     */
    public float fileSize;
    /**
     * count is the number of matches so far; limit stops the scan once count reaches it, and 0
     * means no limit.
     */
    public int count, limit;
    public String fileSizeText;
    private LottieAnimationView lottieAnimationView;
    private com.facebook.ads.InterstitialAd mInterstitialAd;
    private TextView load;
    public String scan_view;
    private TextView number_text,viewtxt;
    public ArrayList<String> list_img = new ArrayList<>();
    public ImageView imageView, imagesc;
    public int scanCounter;
    public String jsons;
    public LinearLayout show_button;
    public int countx = 0;
    /**
     * total_size sums the bytes of matched files; total_se and countx are copies taken at each
     * progress update.
     */
    public long total_size = 0,total_se=0;


    /**
     * scan_view picks the mode: "Photo" scans for JPEGs, any other value scans for .doc, .docx and
     * .pdf files; viewtxt labels the button after a successful scan.
     */
    public Scanners(Activity context, ImageView imageView, TextView number_text,
                    LinearLayout show_button, ImageView imageScan,TextView viewtxt , LottieAnimationView lottieAnimationView
            , TextView load,int limit,String scan_view) {
        activity = context;
        this.scan_view=scan_view;
        this.number_text = number_text;
        this.imageView = imageView;
        this.show_button = show_button;
        imagesc = imageScan;
        this.lottieAnimationView = lottieAnimationView;
        this.load = load;
        count = 0;
        this.viewtxt = viewtxt;
        this.limit=limit;
        new FacebookAdsX("inst", context,"YOUR_PLACEMENT_ID");
    }

    /**
     * viewtxt stays null here, which onPostExecute checks before setting a label.
     */
    public Scanners(Activity context, ImageView imageView, TextView number_text,
                    LinearLayout show_button, ImageView imageScan, LottieAnimationView lottieAnimationView
            , TextView load,int limit, ArrayList<String> list_img) {
        activity = context;
        this.number_text = number_text;
        this.imageView = imageView;
        this.show_button = show_button;
        this.lottieAnimationView = lottieAnimationView;
        this.load = load;
        imagesc = imageScan;
        count = 0;
        this.limit=limit;
        this.list_img = list_img;
        // This form takes a list of images and no view text, so it scans for photos.
        this.scan_view = "Photo";
    }

    /**
     * Uses 1024-based units and drops the decimal above 100, e.g. 5,242,880 gives "5.0 MB",
     * 157,286,400 gives "150 MB" and 512 gives "512 B"; the default locale decides the decimal
     * separator.
     */
    static public String convertStorage(long size) {

        if (size >= 1073741824)   // >= 1 GB
            return String.format("%.1f GB", (float) size / 1073741824);
        if (size >= 1048576) { // >= 1 MB
            float f = (float) size / 1048576;
            return String.format((f > 100) ? "%.0f MB" : "%.1f MB", f);
        }
        if (size >= 1024) { // >= 1 KB
            float f = (float) size / 1024;
            return String.format((f > 100) ? "%.0f KB" : "%.1f KB", f);
        }
        return String.format("%d B", size);
    }

    @Override
    public Void doInBackground(Void... voids) {
        // An explicit stack avoids recursion and gives depth-first order, with the last pushed
        // entry visited first.
        Stack<String> dirs = new Stack<String>();
        // With no mounts, nothing is pushed, the loop below ends at once and count stays 0.
        HashSet<String> mounts = Utils.getExternalMounts();
        if (mounts != null && mounts.size() > 0) {
            for (String f : mounts) {
                // listFiles returns null for an unreadable path or one that is not a directory, so
                // those mounts are skipped.
                File[] rootEntries = new File(f).listFiles();
                if (rootEntries != null) {
                    if (rootEntries.length < 1) {
                        continue;
                    } else {
                        for (File ff : rootEntries) {
                            dirs.push(ff.getAbsolutePath());
                        }
                    }
                }
            }

        }
        while (!dirs.isEmpty()) {
            String dir = dirs.pop();
            File file = new File(dir);
            // Root entries that are plain files are popped and skipped here, so files lying
            // directly at a mount root are never examined.
            if (!file.isFile()) {


                File[] listFiles = file.listFiles();
                if (listFiles != null) {
                    if (listFiles.length < 1) {
                        continue;
                    } else {

                        // Fresh per folder, so each map entry holds only that folder's direct
                        // children.
                        ArrayList<String> pics = new ArrayList<>();
                        ArrayList<String> docs = new ArrayList<>();
                        for (File child : listFiles) {
                            if (child.isDirectory()) {
                                dirs.push(child.getAbsolutePath());
                            } else {
                                // Guards against a file that vanished between listing and
                                // checking.
                                if (!child.exists()) {
                                    continue;
                                }

                                if (scan_view.equals("Photo")) {
                                    // Suffix check is case-sensitive, so a name ending in ".JPG"
                                    // is not matched.
                                    if (child.getAbsolutePath().endsWith(".jpeg") || child.getAbsolutePath().endsWith(".jpg")){
                                        // A photo is kept if its size text is in MB, or in KB with
                                        // a value of at least 16; any other unit is not kept.
                                        fileSize = Super_Folder.convertStoragefloat(child.length());
                                        fileSizeText = Super_Folder.convertStoragefor(child.length());
                                        if (fileSizeText.contains("MB")) {
                                            pics.add(child.getAbsolutePath());
                                            total_size += child.length();
                                            count++;
                                            if (limit!=0) {
                                                if (count >= limit) {
                                                    // Clearing the stack ends the outer loop after this
                                                    // folder, and break leaves the child loop, yet the
                                                    // folder's partial list is still recorded below.
                                                    dirs.clear();
                                                    break;
                                                }
                                            }
                                        } else if (fileSizeText.contains("KB")) {
                                            if (fileSize >= 16) {
                                                // Cut from the last slash onward, keeping the slash,
                                                // e.g. "/storage/x/3.jpg" gives "/3.jpg", so files
                                                // named 0.jpg to 5.jpg are left out.
                                                String f = child.getAbsolutePath().substring(child.getAbsolutePath().lastIndexOf("/"), child.getAbsolutePath().length());
                                                if (!f.equals("/0.jpg") && !f.equals("/1.jpg") && !f.equals("/2.jpg") && !f.equals("/3.jpg") && !f.equals("/4.jpg") && !f.equals("/5.jpg")) {
                                                    pics.add(child.getAbsolutePath());
                                                    total_size += child.length();
                                                    count++;
                                                    if (limit!=0) {
                                                        if (count >= limit) {
                                                            dirs.clear();
                                                            break;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    // Document mode applies no size filter, and the suffix match
                                    // is again case-sensitive.
                                    if (child.getAbsolutePath().endsWith(".doc") || child.getAbsolutePath().endsWith(".docx") || child.getAbsolutePath().endsWith(".pdf")){
                                        docs.add(child.getAbsolutePath());
                                        total_size += child.length();
                                        count++;
                                        // Braceless nested if; same limit rule as in photo mode.
                                        if (limit!=0)
                                        if (count >= limit) {
                                            dirs.clear();
                                            break;
                                        }
                                    }
                                }
                            }

                        }
                        // Only folders with at least one match are recorded
                        if (pics.size() > 0) {
                            // Adding the arraylist of images to the Key Value Mapping
                            folderImage.put(dir, pics);
                            // The mode makes only one of pics or docs able to fill, so at most one
                            // update is published per folder.
                            publishProgress(folderImage);
                        }
                        if (docs.size() > 0) {
                            folderDoc.put(dir, docs);
                            publishProgress(folderDoc);
                        }
                    }
                }
            }

        }

        return null;
    }

    @Override
    public void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // A nonzero count picks the results layout; otherwise only a not-found message is shown.
        if (count != 0) {
            lottieAnimationView.setVisibility(View.GONE);
            load.setVisibility(View.GONE);
            show_button.setVisibility(View.VISIBLE);
            // This runs after the GONE call above, so the animation ends up INVISIBLE and keeps
            // its layout space.
            lottieAnimationView.setVisibility(View.INVISIBLE);
            if (viewtxt == null) {
                // The second constructor has no view text to set.
            } else if (scan_view.equals("Photo")){
                viewtxt.setText(R.string.view_pictures);
            }else {
                viewtxt.setText(R.string.view_documents);
            }
            imagesc.setImageDrawable(activity.getResources().getDrawable(R.drawable.btniconc));
            show_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Super_Folder receives the match count under "size", the marker "NotZero"
                    // under "s" and the scan mode under "s_view".
                    Intent intent = new Intent(activity, Super_Folder.class);
                    intent.putExtra("size", count);
                    intent.putExtra("s", "NotZero");
                    intent.putExtra("s_view",scan_view);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    activity.startActivity(intent);
                    // The ad is shown only if the static interstitial exists, and only after the
                    // new screen has been started.
                    if (FacebookAdsX.interstitialAdx!=null){
                        FacebookAdsX.showAdWithDelay();
                    }
                }
            });
        } else {
            // show_button keeps its earlier state and gets no click handler in this branch.
            lottieAnimationView.setVisibility(View.GONE);
            load.setVisibility(View.GONE);
            if (scan_view.equals("Photo")){
                number_text.setText(R.string.no_image_found);
            }else {
                number_text.setText(R.string.no_doc_found);
            }

        }

    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onProgressUpdate(HashMap<String, ArrayList<String>>... values) {
        super.onProgressUpdate(values);
        // Snapshot copies of the running totals, taken on the UI thread.
        total_se=total_size;
        countx=count;

        // A folder update might read, e.g., "<detect> 12 <picture_count> (3.4 MB)", with
        // total_size run through convertStorage.
        if (scan_view.equals("Photo")){
            if (count != 0) {
                number_text.setText(activity.getString(R.string.detect) + " " + count +" "+
                        activity.getString(R.string.picture_count) + " (" + convertStorage(total_size) + ")");
            }else {
                number_text.setText(R.string.no_image_found);
            }
        }else {
            if (count != 0) {
                number_text.setText(activity.getString(R.string.detect) + " " + count+" "+
                        activity.getString(R.string.doc_) + " (" + convertStorage(total_size) + ")");

            }else {
                number_text.setText(R.string.no_doc_found);
            }
        }


    }

}
