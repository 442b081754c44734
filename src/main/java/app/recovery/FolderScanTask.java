/*
 * Scans storage for recoverable items on a background thread and reports the count and total size
 * in the views passed to the constructor. onPreExecute clears the two static caches and creates a
 * four-thread pool. doInBackground needs that pool, so it only works when started through execute.
 * It runs a shell command, takes writable mount points from its output, adds the primary external
 * storage path and runs one BackgroundWorker per path in the pool. Progress updates and
 * onPostExecute then choose picture or document wording from folderType. The constructor also
 * starts ad initialization and an interstitial load.
 */
package app.recovery;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.lorvavex.photorecovery.R;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class FolderScanTask extends AsyncTask<Void, Object, Object> {
    /**
     * Static, so every instance shares these maps; onPreExecute empties both when a scan starts.
     */
    public static final HashMap cache;
    public static final HashMap pathCache;
    public final Activity activity;
    public final CancValueUpdater cancelState;
    public final ImageView iconView;
    public final TextView detailText;
    public ExecutorService executor;
    public final TextView hintView;
    public InterstitialAd interstitialAd;
    public final LottieAnimationView loadingAnimation;
    public final String logTag = FolderScanTask.class.getSimpleName();
    public final SharedPreferences prefs;
    /**
     * Read on the UI thread by onProgressUpdate and onPostExecute to pick between the found and
     * none-found messages.
     */
    public int foundCount;
    public final LinearLayout resultLayout;
    public final String folderType;
    public final TextView statusText;
    /**
     * Byte total shown through formatSize next to foundCount in progress messages.
     */
    public long totalSize;

    static {
        pathCache = new HashMap();
        cache = new HashMap();
    }

    public FolderScanTask(FragmentActivity context, TextView statusText, LinearLayout resultLayout, ImageView iconView, TextView detailText, LottieAnimationView loadingAnimation, TextView hintView, String folderType, CancValueUpdater cancelState) {
        super();
        this.totalSize = 0L;
        this.cancelState = cancelState;
        this.activity = context;
        this.folderType = folderType;
        this.statusText = statusText;
        this.resultLayout = resultLayout;
        this.iconView = iconView;
        this.loadingAnimation = loadingAnimation;
        this.hintView = hintView;
        this.foundCount = 0;
        this.detailText = detailText;
        // MODE_PRIVATE: only this app can read the file.
        this.prefs = context.getSharedPreferences("EncryptOrNot", Context.MODE_PRIVATE);
        MobileAds.initialize(context, new AdInitListener());
        // The loader is given this task, so the load result can be delivered back to it.
        InterstitialAd.load(context, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdRequest.Builder().build(), new InterstitialLoader(this));
    }

    public static boolean isAtLeast(ArrayList list, int count) {
        // A count of zero always gives false, even for an empty list; otherwise the list must hold
        // at least count items.
        return count == 0 ? false : list.size() >= count;
    }

    public static String formatSize(long bytes) {
        // 1073741824 is 2^30 and 1048576 is 2^20, so each unit is a power of 1024; for example,
        // 1536 bytes gives "1.5 KB".
        if (bytes >= 1073741824L) {
            return String.format("%.1f GB", (float) bytes / 1.07374182E9F);
        } else if (bytes >= 1048576L) {
            float value = (float) bytes / 1048576.0F;
            String format;
            // Above 100 units the decimal is dropped, so 157286400 bytes gives 150.0 and prints
            // "150 MB".
            if (value > 100.0F) {
                format = "%.0f MB";
            } else {
                format = "%.1f MB";
            }

            return String.format(format, value);
        } else if (bytes >= 1024L) {
            float value = (float) bytes / 1024.0F;
            String format;
            if (value > 100.0F) {
                format = "%.0f KB";
            } else {
                format = "%.1f KB";
            }

            return String.format(format, value);
        } else {
            return String.format("%d B", bytes);
        }
    }

    // Size expressed in its largest fitting unit (GB, MB, KB or bytes)
    public static float toUnitValue(long bytes) {
        byte shift;
        if (bytes < 1073741824L) {
            if (bytes < 1048576L) {
                if (bytes < 1024L) {
                    return (float) bytes;
                }

                shift = 10;
            } else {
                shift = 20;
            }
        } else {
            shift = 30;
        }

        // The shift picks the divisor 2^10, 2^20 or 2^30; for example, 1536 bytes gives shift 10
        // and returns 1.5.
        return (float) bytes / (float) (1 << shift);
    }

    public static void logSize(long bytes) {
        if (bytes >= 1073741824L) {
            String.format("%.2f GB", (float) bytes / 1.07374182E9F);
        } else if (bytes >= 1048576L) {
            float value = (float) bytes / 1048576.0F;
            String format;
            if (value > 1000.0F) {
                format = "%.0f MB";
            } else {
                format = "%.2f MB";
            }

            String.format(format, value);
        } else if (bytes >= 1024L) {
            float value = (float) bytes / 1024.0F;
            String format;
            if (value > 1000.0F) {
                format = "%.0f KB";
            } else {
                format = "%.2f KB";
            }

            String.format(format, value);
        } else {
            String.format("%d B", bytes);
        }
    }

    /**
     * Files under 1024 bytes return their raw byte count, and larger ones return at least 1.0, so
     * any file of one byte or more passes and only a zero-length file fails.
     */
    public static boolean isNonEmpty(File file) {
        float unitValue = toUnitValue(file.length());
        logSize(file.length());
        return unitValue >= 1.0F;
    }

    @Override
    public final Object doInBackground(Void[] params) {
        this.cancelState.updateCancValue(true);
        String[] command = new String[1];
        String[] encoded = StringDecoder.encoded;
        HashSet<String> mountPoints = new HashSet<>();
        String output = "";
        try {
            ProcessBuilder builder = new ProcessBuilder();
            command[0] = StringDecoder.decode(encoded[8]);
            // Error output is merged into standard output so that a single stream holds all of the
            // command's text.
            Process process = builder.command(command).redirectErrorStream(true).start();
            InputStream inputStream = process.getInputStream();
            byte[] buffer = new byte[1024];
            int read;
            // The output is read before waiting, so a long listing cannot fill the pipe and stall
            // the command.
            while ((read = inputStream.read(buffer)) != -1) {
                output = output + new String(buffer, 0, read);
            }
            // If starting or reading the command throws, output stays empty and only the external
            // storage path added below is scanned.
            process.waitFor();
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Collect writable vold-managed mount points from the command output
        for (String line : output.split("\n")) {
            // Lines are matched case-insensitively; a line must mention vold, one of the listed
            // filesystem types and rw, and must not contain the excluded token.
            if (!line.toLowerCase(Locale.US).contains(StringDecoder.decode(encoded[9]))
                    && line.matches("(?i).*vold.*(vfat|ntfs|exfat|fat32|ext3|ext4).*rw.*")) {
                for (String part : line.split(" ")) {
                    if (part.startsWith("/") && !part.toLowerCase(Locale.US).contains(StringDecoder.decode(encoded[10]))) {
                        // The set drops duplicates, so a mount point listed on several lines is
                        // scanned only once.
                        mountPoints.add(part);
                    }
                }
            }
        }

        // This path is always added, so the set has at least one entry and the scan always covers
        // primary storage.
        mountPoints.add(Environment.getExternalStorageDirectory().getAbsolutePath());
        if (!mountPoints.isEmpty()) {
            ArrayList<Future> futures = new ArrayList<>();

            for (String path : mountPoints) {
                futures.add(this.executor.submit(new BackgroundWorker(0, this, path)));
            }

            for (Future future : futures) {
                try {
                    // get blocks until each worker finishes; a worker that fails is only logged,
                    // and the loop goes on to wait for the rest.
                    future.get();
                } catch (InterruptedException | ExecutionException e) {
                    e.printStackTrace();
                }
            }
            // The pool is shut down only after every future has returned, so no worker is cut off
            // mid-scan.
            this.executor.shutdown();
        }

        return null;
    }

    @Override
    public final void onCancelled() {
        super.onCancelled();
        this.cancelState.updateCancValue(true);
    }

    @Override
    public final void onPostExecute(Object result) {
        super.onPostExecute((Void) result);
        if (foundCount != 0) {
            loadingAnimation.setVisibility(View.GONE);
            hintView.setVisibility(View.GONE);
            resultLayout.setVisibility(View.VISIBLE);
            loadingAnimation.setVisibility(View.INVISIBLE);
            // Photo, Photolist and trash use the pictures label; every other folderType gets the
            // documents label.
            if (!folderType.equals("Photo") && !folderType.equals("Photolist") && !folderType.equals("trash")) {
                detailText.setText(R.string.view_documents);
            } else {
                detailText.setText(R.string.view_pictures);
            }
            Resources res = activity.getResources();
            Drawable drawable = res.getDrawable(R.drawable.btniconc);
            iconView.setImageDrawable(drawable);
            // The click handler is set only when something was found; the none-found branch below
            // leaves the layout without one.
            resultLayout.setOnClickListener(new ClickHandler(this, 0));
            return;
        }
        loadingAnimation.setVisibility(View.GONE);
        hintView.setVisibility(View.GONE);
        // Unlike the branch above, trash is not treated as a picture type here, so an empty trash
        // scan shows the no-documents message.
        if (folderType.equals("Photo") || folderType.equals("Photolist")) {
            statusText.setText(R.string.no_image_found);
            return;
        }
        statusText.setText(R.string.no_doc_found);
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        this.activity.getSharedPreferences("Folder_Scan", Context.MODE_PRIVATE);
        // Each scan fills the caches anew, so folders gone since an earlier scan are not listed.
        cache.clear();
        pathCache.clear();
        // A fresh pool is created for each run because doInBackground shuts the pool down when it
        // finishes.
        this.executor = Executors.newFixedThreadPool(4);
    }

    @Override
    public final void onProgressUpdate(Object[] values) {
        super.onProgressUpdate((HashMap[]) values);
        // For documents, the status reads the detectdoc text, the count, the doc_ text and the
        // size, for example "… 12 … (3.4 MB)".
        if (!folderType.equals("Photo") && !folderType.equals("Photolist") && !folderType.equals("trash")) {
            if (foundCount != 0)
                statusText.setText(activity.getString(R.string.detectdoc) + " " + foundCount + " " + activity.getString(R.string.doc_) + " (" + formatSize(totalSize) + ")");
            else {
                statusText.setText(R.string.no_doc_found);
            }
            return;
        }
        // Picture types use the same layout as documents, with the detect and picture_count
        // strings; a count of zero shows the no-image message instead.
        if (foundCount == 0) {
            statusText.setText(R.string.no_image_found);
            return;
        }
        statusText.setText(activity.getString(R.string.detect) + " " + foundCount + " " + activity.getString(R.string.picture_count) + " (" + formatSize(totalSize) + ")");

    }
}
