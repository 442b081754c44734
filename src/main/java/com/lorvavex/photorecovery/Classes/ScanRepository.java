/*
 * Finds recoverable media files on external storage on a background thread and reports them as
 * DataModel objects through ScanCallback. scanImages runs a depth-first walk using an explicit
 * stack, with isValidFile deciding per file according to the scan type. For the "trash" type, when
 * Android/.Trash exists, the walk is replaced by a recursive scan of that folder alone under the
 * "trashx" rule. A shared addedPaths set stops any path from being reported twice. Results come
 * either in batches as they are found or in one list at the end, and onComplete follows with the
 * count of distinct files.
 */
package com.lorvavex.photorecovery.Classes;

import app.recovery.FolderScanTask;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.lorvavex.photorecovery.Model.DataModel;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Stack;

public class ScanRepository {

    /**
     * Converts file lengths into the numeric size and size label stored in each DataModel.
     */
    private final AllMethod allMethod;

    public ScanRepository(AllMethod allMethod) {
        this.allMethod = allMethod;
    }

    /**
     * Accepts a file by suffix and location for the given type. Any filter other than
     * "recentphoto" means videos (.mp4). Unknown type values throw IllegalStateException.
     */
    private boolean isValidFile(File file, String type, String filter) {
        Log.e("logevent", "invalid");
        String path = file.getAbsolutePath();
        switch (type) {
            case "Video":
                return path.endsWith(".mp4");
            case "trash":
                Log.e("logevent", "invalidtrash");
                // Files already in the restored-files output folder are rejected, so earlier
                // restores are not listed again.
                if (!file.getAbsolutePath().contains(Environment.getExternalStorageDirectory().toString() + "/Examplesoft Restored Files/")) {
                    if (path.contains("/.FileManagerRecycler/")) {
                        Log.d("WQQYY", "xx " + path);
                        if (filter.equals("recentphoto")) {
                            return path.endsWith(".jpeg") || path.endsWith(".jpg") || path.endsWith(".png") || path.endsWith("_temp");
                        } else {
                            return path.endsWith(".mp4");
                        }
                    } else {
                        if (filter.equals("recentphoto")) {
                            // Outside the recycler folder, the name must also start with ".trash":
                            // ".trash-a.jpg" passes and "a.jpg" fails.
                            return new File(path).getName().startsWith(".trash") && (path.endsWith(".jpg") || path.endsWith(".png") || path.endsWith(".jpeg"));
                        } else {
                            return new File(path).getName().startsWith(".trash") && path.endsWith(".mp4");
                        }
                    }
                } else {
                    return false;
                }
            case "trashx":
                Log.e("logevent", "invalidtrash");
                if (!file.getAbsolutePath().contains(Environment.getExternalStorageDirectory().toString() + "/Examplesoft Restored Files/")) {
                    if (path.contains("/.FileManagerRecycler/")) {
                        Log.d("WQQYY", "xx " + path);
                        if (filter.equals("recentphoto")) {
                            return path.endsWith(".jpeg") || path.endsWith(".jpg") || path.endsWith(".png") || path.endsWith("_temp");
                        } else {
                            return path.endsWith(".mp4");
                        }
                    } else {
                        // Differs from "trash" only here: any matching extension is accepted, with
                        // no ".trash" name prefix required.
                        if (filter.equals("recentphoto")) {
                            return (path.endsWith(".jpg") || path.endsWith(".png") || path.endsWith(".jpeg"));
                        } else {
                            return path.endsWith(".mp4");
                        }
                    }
                } else {
                    return false;
                }
            case "deep":
                // Skips the usual visible media folders and the restored-files folder and accepts
                // image suffixes, including .webp and .0 cache files.
                return (!file.getAbsolutePath().contains(Environment.getExternalStorageDirectory().toString() + "/DCIM/Camera/") && !file.getAbsolutePath().contains(Environment.getExternalStorageDirectory().toString() + "/DCIM/Screenshots/") && !file.getAbsolutePath().contains(Environment.getExternalStorageDirectory().toString() + "/Download/") && !file.getAbsolutePath().contains(Environment.getExternalStorageDirectory().toString() + "/Pictures/") && !file.getAbsolutePath().contains(Environment.getExternalStorageDirectory().toString() + "/Examplesoft Restored Files/")) && (path.endsWith(".jpeg") || path.endsWith(".jpg") || path.endsWith(".png") || path.endsWith(".webp") || path.endsWith(".0"));
            default:
                throw new IllegalStateException("Unexpected value: " + type);
        }
    }

    /**
     * True when the file length, converted by FolderScanTask.toUnitValue, is at or above
     * size_show; the length is also logged.
     */
    private boolean shouldAddFile(File file, String type, double size_show) {
        float fileSizeConversion = FolderScanTask.toUnitValue(file.length());
        FolderScanTask.logSize(file.length());
        return fileSizeConversion >= size_show;
    }

    /**
     * Methods are called on the scan's background thread, not the main thread, so receivers must
     * switch threads before touching UI.
     */
    public interface ScanCallback {
        void onBatchScanned(List<DataModel> batch);

        void onComplete(int totalItems);

        void onContinue(int totalItems);
    }


    /**
     * Recursive depth-first walk that always applies the "trashx" rule. In lazy mode each folder
     * level sends batches of at most 50 and flushes its remainder when it finishes. Otherwise
     * items are added to masterList and nothing is sent.
     */
    private void scanFolderRecursive(String filter, Context context, File folder, List<DataModel> masterList,
                                     boolean isLazyLoading, ScanCallback callback,
                                     Set<String> addedPaths) {

        File[] files = folder.listFiles();
        // listFiles returns null for unreadable folders or non-directories, and those are skipped
        // quietly.
        if (files == null) return;

        List<DataModel> batchList = new ArrayList<>();

        for (File file : files) {
            if (file.isDirectory()) {
                scanFolderRecursive(filter, context, file, masterList, isLazyLoading, callback, addedPaths);
            } else {
                if (isValidFile(file, "trashx", filter)) {


                    if (!addedPaths.contains(file.getAbsolutePath())) {
                        addedPaths.add(file.getAbsolutePath());

                        float sizeValue = allMethod.convertStoragefloat(file.length());
                        String sizeLabel = allMethod.convertStoragefor(file.length());

                        DataModel dataModel = new DataModel(file.getAbsolutePath(), sizeLabel, sizeValue, false, false);

                        if (isLazyLoading) {
                            batchList.add(dataModel);
                            // deliver results in chunks of 50
                            if (batchList.size() >= 50) {
                                // A copy is sent because batchList is cleared straight afterwards
                                // and reused.
                                callback.onBatchScanned(new ArrayList<>(batchList));
                                batchList.clear();
                            }
                        } else {
                            masterList.add(dataModel);
                        }
                    }
                }
            }
        }

        if (isLazyLoading && !batchList.isEmpty()) {
            callback.onBatchScanned(new ArrayList<>(batchList));
        }
    }

    /**
     * Silently does nothing if the folder is missing or is not a directory. In non-lazy mode
     * everything found is sent as one batch, and nothing is sent when no file matched.
     */
    private void scanSpecificFolder(String filter, Context context, File folder, boolean isLazyLoading,
                                    ScanCallback callback, Set<String> addedPaths) {
        if (!folder.exists() || !folder.isDirectory()) return;

        List<DataModel> tempList = new ArrayList<>();
        scanFolderRecursive(filter, context, folder, tempList, isLazyLoading, callback, addedPaths);
        if (!isLazyLoading && !tempList.isEmpty()) {
            callback.onBatchScanned(tempList);
        }
    }

    /**
     * Runs on a new thread and returns at once. Only "trash", "Video" and "deep" are valid
     * scanType values, and any other value throws on the first file checked. onComplete is called
     * once, after all batches have been sent.
     */
    public void scanImages(Context context, String scanType, String fileType, boolean batch, ScanCallback callback) {

        new Thread(() -> {
            List<DataModel> imageList = new ArrayList<>();
            Stack<String> stack = new Stack<>();
            Set<String> visited = new HashSet<>();
            Set<String> addedPaths = new HashSet<>();
            int count = 0;

            if (scanType.equals("trash")) {
                String specificFolder = Environment.getExternalStorageDirectory() + "/Android/.Trash/";
                File specificDir = new File(specificFolder);

                if (specificDir.exists()) {
                    scanSpecificFolder(fileType, context, specificDir, batch, callback, addedPaths);
                    // Only this folder is read: its count completes the scan once, here.
                    count = addedPaths.size();
                    callback.onComplete(count);
                    return;
                } else {
                    stack.push(Environment.getExternalStorageDirectory().getAbsolutePath());
                }
            } else {
                stack.push(Environment.getExternalStorageDirectory().getAbsolutePath());
            }

            while (!stack.isEmpty()) {
                String currentPath = stack.pop();
                // Guards against the same folder being pushed twice, which would otherwise make it
                // be listed again.
                if (visited.contains(currentPath)) continue;
                visited.add(currentPath);

                File folder = new File(currentPath);
                if (folder.isFile()) continue;

                File[] files = folder.listFiles();
                if (files == null) continue;

                // One batch per folder with no size cap, unlike the 50-item chunks of the
                // recursive scan.
                List<DataModel> batchList = new ArrayList<>();

                for (File file : files) {
                    if (file.isDirectory()) {
                        stack.push(file.getAbsolutePath());
                    } else {
                        if (isValidFile(file, scanType, fileType)) {
                            // skip paths that were already added
                            if (!addedPaths.contains(file.getAbsolutePath())) {
                                addedPaths.add(file.getAbsolutePath());

                                float sizeValue = allMethod.convertStoragefloat(file.length());
                                String sizeLabel = allMethod.convertStoragefor(file.length());
                                DataModel dataModel = new DataModel(file.getAbsolutePath(), sizeLabel, sizeValue, false, false);

                                if (batch) {
                                    batchList.add(dataModel);
                                } else {
                                    imageList.add(dataModel);
                                }
                                // Counts only paths seen for the first time, so duplicates do not
                                // inflate the number given to onComplete.
                                count++;
                            }
                        }
                    }
                }

                if (batch && !batchList.isEmpty()) {
                    callback.onBatchScanned(new ArrayList<>(batchList));
                    batchList.clear();
                }
            }

            // In non-batch mode all results arrive in one call, which is skipped when empty, while
            // onComplete still reports 0.
            if (!batch && !imageList.isEmpty()) {
                callback.onBatchScanned(imageList);
            }

            callback.onComplete(count);

        }).start();
    }
}
