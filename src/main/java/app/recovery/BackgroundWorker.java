/*
 * Runs one of four background jobs chosen by taskType, each taking its inputs from the two untyped
 * arguments. Type 0 walks a folder tree for a FolderScanTask: it filters files by the task's
 * folder type, updates the task's running count and size, posts status text to the UI thread, and
 * stores each folder's matches in the task's static caches. Type 1 saves remote config fetch
 * settings to the metadata preferences, and type 2 writes cached config content to its file. Any
 * other type queues a messaging intent, starts the app's messaging service and returns a status
 * code.
 */
package app.recovery;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Environment;
import android.util.Log;

import com.google.firebase.messaging.ServiceStarter;
import com.lorvavex.photorecovery.R;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigStorageClient;
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.LinkedList;
import java.util.concurrent.Callable;

public final class BackgroundWorker implements Callable {
    public final int taskType;
    /**
     * Its meaning depends on taskType: a FolderScanTask, FirebaseRemoteConfig, ConfigCacheClient
     * or Context; a wrong pairing fails with ClassCastException in call.
     */
    public final Object firstArg;
    /**
     * Paired with firstArg: the root folder path String, FirebaseRemoteConfigSettings,
     * ConfigContainer or the messaging Intent.
     */
    public final Object secondArg;

    public BackgroundWorker(int taskType, Object firstArg, Object secondArg) {
        this.taskType = taskType;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    /**
     * Copies the fetch timeout and the minimum fetch interval into the metadata preferences while
     * holding the metadata lock, which serializes this write with other code that locks on it.
     * commit writes synchronously on this worker thread, and its boolean result is dropped, so
     * null is returned either way.
     */
    private final Object storeFetchSettings() {
        FirebaseRemoteConfig remoteConfig = (FirebaseRemoteConfig) this.firstArg;
        FirebaseRemoteConfigSettings settings = (FirebaseRemoteConfigSettings) this.secondArg;

        ConfigMetadataClient configToSave = remoteConfig.metadata;
        synchronized (configToSave.lock) {
            configToSave.preferences.edit().putLong("fetch_timeout_in_seconds", settings.fetchTimeoutInSeconds).putLong("minimum_fetch_interval_in_seconds", settings.minimumFetchIntervalInSeconds).commit();
            return null;
        }
    }

    /**
     * MODE_PRIVATE replaces the file rather than appending. Locking the store
     * serializes writers that lock on it. The finally closes the stream even when write throws,
     * and the IOException still reaches the caller.
     */
    private final Object writeFileContent() throws IOException {
        // The container's content is turned into text by toString and written as UTF-8 bytes.
        ConfigCacheClient fileCache = (ConfigCacheClient) this.firstArg;
        ConfigContainer cachedSettings = (ConfigContainer) this.secondArg;

        ConfigStorageClient cacheManager = fileCache.fileStore;
        synchronized (cacheManager) {
            FileOutputStream out = cacheManager.context.openFileOutput(cacheManager.fileName, Context.MODE_PRIVATE);
            try {
                out.write(cachedSettings.content.toString().getBytes("UTF-8"));
            } finally {
                out.close();
            }
        }
        return null;
    }

    @Override
    public final Object call() throws IOException {
        switch (this.taskType) {
            case 0:
                // Walks the folder tree breadth-first and collects the matching files of each folder
                FolderScanTask task = (FolderScanTask) this.firstArg;
                String folderPath = (String) this.secondArg;

                // Subfolders are appended to the tail as they are met, so a folder's children are
                // scanned only after every folder queued before them.
                File dir = new File(folderPath);
                LinkedList<File> dirQueue = new LinkedList<>();
                dirQueue.add(dir);
                File currentDir;
                // Fresh lists are made for each folder below, so each cache entry holds only that
                // folder's direct files.
                java.util.ArrayList<String> photoList = null;
                java.util.ArrayList<String> documentList = null;
                java.util.ArrayList<String> photoListRecycleBin = null;
                while (!dirQueue.isEmpty()) {
                    currentDir = dirQueue.poll();
                    File[] files = currentDir.listFiles();
                    // listFiles returns null for a path that is not a readable folder, and an
                    // empty folder adds nothing, so both are skipped without touching the lists or
                    // caches.
                    if (files != null && files.length != 0) {
                        photoList = new java.util.ArrayList();
                        documentList = new java.util.ArrayList();
                        photoListRecycleBin = new java.util.ArrayList();

                        for (File file : files) {
                            if (file.isDirectory()) {
                                dirQueue.add(file);
                            } else {
                                // Read again for each file from the task's preferences; only the
                                // Photo and Photolist branch uses it, and only the value 1 changes
                                // its result.
                                String allowEncrypt = task.prefs.getString("allow_encrypt", "0");
                                // Files whose path contains the camera, screenshots, download,
                                // pictures or restored-files folders of external storage are
                                // excluded by substring match, so only files elsewhere are
                                // considered.
                                if (file.exists() && !file.getAbsolutePath().contains(Environment.getExternalStorageDirectory().toString() + "/DCIM/Camera/") && !file.getAbsolutePath().contains(Environment.getExternalStorageDirectory().toString() + "/DCIM/Screenshots/") && !file.getAbsolutePath().contains(Environment.getExternalStorageDirectory().toString() + "/Download/") && !file.getAbsolutePath().contains(Environment.getExternalStorageDirectory().toString() + "/Pictures/") && !file.getAbsolutePath().contains(Environment.getExternalStorageDirectory().toString() + "/Examplesoft Restored Files/")) {
                                    String lowerName;
                                    // Photo and Photolist scans take the else branch; trash and
                                    // Doc are handled here, and any other folder type matches no
                                    // file.
                                    if (!task.folderType.equals("Photo") && !task.folderType.equals("Photolist")) {
                                        if (task.folderType.equals("trash") && file.getAbsolutePath().contains(".Trash")) {
                                            // This check is case-sensitive on the full path, while
                                            // the Doc and photo branches lowercase the name first.
                                            if (file.getAbsolutePath().endsWith(".jpeg") || file.getAbsolutePath().endsWith(".jpg") || file.getAbsolutePath().endsWith(".png")) {
                                                photoListRecycleBin.add(file.getAbsolutePath());
                                                // totalSize and foundCount belong to the task; they
                                                // are changed here on the worker thread and read by
                                                // the UI-thread runnable.
                                                task.totalSize += file.length();
                                                ++task.foundCount;
                                                // The lambda reads the task's fields when it runs,
                                                // not when it is posted, so it may show a count
                                                // reached later.
                                                task.activity.runOnUiThread(() -> {
                                                if (task.foundCount != 0) {
                                                    task.statusText.setText(task.activity.getString(R.string.detect) + " " + task.foundCount + " " + task.activity.getString(R.string.picture_count) + " (" + FolderScanTask.formatSize(task.totalSize) + ")");
                                                } else {
                                                    task.statusText.setText(R.string.no_image_found);
                                                }
                                                });

                                                // A true result ends the whole walk with null, so
                                                // the current folder's matches and any still-queued
                                                // folders never reach the caches.
                                                if (FolderScanTask.isAtLeast(photoListRecycleBin, 0)) {
                                                    return null;
                                                }
                                                continue;
                                            }
                                        } else if (task.folderType.equals("Doc")) {
                                            lowerName = file.getName().toLowerCase();
                                            if (lowerName.endsWith(".doc") || lowerName.endsWith(".docx") || lowerName.endsWith(".pdf")) {
                                                // Only files passing isNonEmpty are counted. Every
                                                // other document is skipped silently.
                                                if (FolderScanTask.isNonEmpty(file)) {
                                                    documentList.add(file.getAbsolutePath());
                                                    task.totalSize += file.length();
                                                    ++task.foundCount;
                                                    // Document matches use the detectdoc and doc_
                                                    // strings, or no_doc_found when the count is zero.
                                                    task.activity.runOnUiThread(() -> {
                                                    if (task.foundCount != 0) {
                                                        task.statusText.setText(task.activity.getString(R.string.detectdoc) + " " + task.foundCount + " " + task.activity.getString(R.string.doc_) + " (" + FolderScanTask.formatSize(task.totalSize) + ")");
                                                    } else {
                                                        task.statusText.setText(R.string.no_doc_found);
                                                    }
                                                    });

                                                    if (FolderScanTask.isAtLeast(documentList, 0)) {
                                                        return null;
                                                    }
                                                }
                                                continue;
                                            }
                                        }
                                    } else {
                                        // This branch lowercases the name and accepts only .jpeg
                                        // and .jpg; .png is taken only by the trash branch.
                                        lowerName = file.getName().toLowerCase();
                                        if (!lowerName.endsWith(".jpeg") && !lowerName.endsWith(".jpg")) {
                                            continue;
                                        }

                                        // With value 1, any JPEG passing isNonEmpty is added. With
                                        // any other value, including the default 0, files whose
                                        // path contains the Pictures encrypt folder are also left
                                        // out. The two branches post ResultTextUpdater with types
                                        // 0 and 1, which render the same text.
                                        if (allowEncrypt.equals("1")) {
                                            if (FolderScanTask.isNonEmpty(file)) {
                                                photoList.add(file.getAbsolutePath());
                                                task.totalSize += file.length();
                                                ++task.foundCount;
                                                task.activity.runOnUiThread(new ResultTextUpdater(task, 0));
                                                if (FolderScanTask.isAtLeast(photoList, 0)) {
                                                    return null;
                                                }
                                            }
                                        } else if (!file.getAbsolutePath().contains(Environment.getExternalStorageDirectory().toString() + "/Pictures/Encrpyt/") && FolderScanTask.isNonEmpty(file)) {
                                            photoList.add(file.getAbsolutePath());
                                            task.totalSize += file.length();
                                            ++task.foundCount;
                                            task.activity.runOnUiThread(new ResultTextUpdater(task, 1));
                                            if (FolderScanTask.isAtLeast(photoList, 0)) {
                                                return null;
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // Photo and trash matches share the cache map under the folder path key;
                        // one folder never fills both lists in a scan, because each scan has a
                        // single folder type.
                        if (!photoList.isEmpty()) {
                            FolderScanTask.cache.put(currentDir.getAbsolutePath(), photoList);
                        }

                        if (!photoListRecycleBin.isEmpty()) {
                            FolderScanTask.cache.put(currentDir.getAbsolutePath(), photoListRecycleBin);
                        }

                        if (!documentList.isEmpty()) {
                            // Documents go to pathCache instead of cache, keyed by the same folder
                            // path.
                            FolderScanTask.pathCache.put(currentDir.getAbsolutePath(), documentList);
                        }
                    } else {
                        continue;
                    }
                }

                // Type 0 returns null whether the walk completes or stops early; its results are
                // the caches and the task's count and size.
                return null;

            case 1:
                return storeFetchSettings();

            case 2:
                return writeFileContent();

            default:
                // Hands the messaging intent to the app's own messaging service
                Context context = (Context) this.firstArg;
                Intent intent = (Intent) this.secondArg;

                // The shared instance holds the queue of pending messaging intents and the cached
                // service class name.
                ServiceStarter firebaseMessaging = ServiceStarter.getInstance();

                if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                    Log.d("FirebaseMessaging", "Starting service");
                }
                // The incoming intent is only queued here; the intent started below carries just
                // the action, the package and possibly a class name, none of this intent's data.
                firebaseMessaging.messagingEvents.offer(intent);

                Intent targetIntent = new Intent("com.google.firebase.MESSAGING_EVENT");
                // Setting the package limits resolution to services declared by this app.
                targetIntent.setPackage(context.getPackageName());
                String classname;
                // A resolved class name is kept under this lock, so resolution runs once. A
                // failed resolution is not stored and is retried on the next call.
                synchronized (firebaseMessaging) {
                    classname = firebaseMessaging.firebaseMessagingServiceClassName;
                    if (classname == null) {
                        ResolveInfo resolveInfo = context.getPackageManager().resolveService(targetIntent, 0);
                        if (resolveInfo == null || resolveInfo.serviceInfo == null) {
                            Log.e("FirebaseMessaging", "Failed to resolve target intent service, skipping classname enforcement");
                            classname = null;
                        } else {
                            ServiceInfo serviceInfo = resolveInfo.serviceInfo;
                            // A service from another package or one without a name is logged, and
                            // the intent stays limited only by package.
                            if (!context.getPackageName().equals(serviceInfo.packageName) || serviceInfo.name == null) {
                                Log.e("FirebaseMessaging", "Error resolving target intent service, skipping classname enforcement. Resolved service was: " + serviceInfo.packageName + "/" + serviceInfo.name);
                                classname = null;
                            } else if (serviceInfo.name.startsWith(".")) {
                                classname = context.getPackageName() + serviceInfo.name;
                                firebaseMessaging.firebaseMessagingServiceClassName = classname;
                            } else {
                                classname = serviceInfo.name;
                                firebaseMessaging.firebaseMessagingServiceClassName = classname;
                            }
                        }
                    }
                }

                if (classname != null) {
                    if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                        Log.d("FirebaseMessaging", "Restricting intent to a specific service: " + classname);
                    }
                    targetIntent.setClassName(context.getPackageName(), classname);
                }

                try {
                    ComponentName service;
                    // Both branches start the service the same way; a missing permission only adds
                    // a log line.
                    if (firebaseMessaging.hasWakeLockPermission(context)) {
                        service = context.startService(targetIntent);
                    } else {
                        service = context.startService(targetIntent);
                        Log.d("FirebaseMessaging", "Missing wake lock permission, service start may be delayed");
                    }
                    // Codes returned: -1 when startService returns a component, 404 when it
                    // returns null, 401 on SecurityException and 402 on IllegalStateException.
                    if (service != null) {
                        return -1;
                    }

                    Log.e("FirebaseMessaging", "Error while delivering the message: ServiceIntent not found.");
                    return 404;
                } catch (SecurityException e) {
                    Log.e("FirebaseMessaging", "Error while delivering the message to the serviceIntent", e);
                    return 401;
                } catch (IllegalStateException e) {
                    Log.e("FirebaseMessaging", "Failed to start service while in background: " + e);
                    return 402;
                }
        }
    }
}
