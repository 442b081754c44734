/*
 * Copies a list of selected files into an output folder on a background thread, gives each copy a
 * restored extension, and then takes a follow-up step chosen by a caller-supplied tag.
 * doInBackground walks select_path in order. For each path it derives a destination name from the
 * suffix, copies the file with copyDirectory_zero, asks the media scanner to index the copy and
 * updates the progress counters. Files under the Pictures/Encrpyt folder also go through decrypt,
 * which writes a '#'-prefixed decrypted copy. onPostExecute then runs on the main thread and,
 * depending on class_name, either saves the path list or opens RecoveredDataActivity and finishes
 * the calling Activity.
 */
package com.lorvavex.photorecovery.Classes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import com.lorvavex.photorecovery.Activities.DeepScanActivity;
import com.lorvavex.photorecovery.Activities.RecoveredDataActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class Restore_class extends AsyncTask<Void, Void, Void> {

    /**
     * Used to send media-scan broadcasts and start activities; for the "super" and "list" tags it
     * is cast to Activity, so it must be one in those cases.
     */
    Context context;

    /**
     * Whatever instance the caller passes is replaced in the constructor by a new AllMethod built
     * from context.
     */
    AllMethod allMethod;

    /**
     * Absolute paths to restore; its size is also the denominator of the progress percentage.
     */
    ArrayList<String> select_path;
    String class_name;
    /**
     * Destination names are appended to this by plain concatenation, so it must end with a
     * separator: "/x/Restored/" + "a.jpg" gives "/x/Restored/a.jpg".
     */
    String dir_path;

    /**
     * Number of files copied so far; a file whose copy throws is never counted.
     */
    private int count_copied = 0;

    File source_file;
    File des_file;

    /**
     * Whole-number percentage; because of integer division, 3 of 8 files gives 300 / 8 = 37.
     */
    private int progress = 0;


    public Restore_class(AllMethod allMethod, Context context, ArrayList<String> select_path, String class_name, String dir_path) {
        this.context = context;
        this.select_path = select_path;
        this.class_name = class_name;
        this.allMethod = allMethod;
        this.dir_path = dir_path;
        // Overwrites the allMethod assigned above, so the constructor argument is never kept.
        this.allMethod = new AllMethod(context);
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();

    }

    /**
     * For a plain file, creates the target's parent folders and streams the bytes across in
     * 1024-byte chunks, replacing any existing target. For a directory, creates targetLocation and
     * recurses into each child, passing that same targetLocation rather than a per-child path.
     */
    private void copyDirectory_zero(File sourceLocation, File targetLocation)
            throws IOException {
        if (sourceLocation.isDirectory()) {
            if (!targetLocation.exists() && !targetLocation.mkdirs()) {
                throw new IOException("Cannot create dir " + targetLocation.getAbsolutePath());
            }

            String[] children = sourceLocation.list();
            for (int i = 0; i < children.length; i++) {
                copyDirectory_zero(new File(sourceLocation, children[i]),
                        targetLocation);
            }
        } else {

            // make sure the parent directory of the target exists
            File directory = targetLocation.getParentFile();
            if (directory != null && !directory.exists() && !directory.mkdirs()) {
                throw new IOException("Cannot create dir " + directory.getAbsolutePath());
            }

            InputStream in = new FileInputStream(sourceLocation);
            OutputStream out = new FileOutputStream(targetLocation);

            // Copy the bits from in stream to out stream
            byte[] buf = new byte[1024];
            int len;
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
            in.close();
            out.close();
        }
    }

    @Override
    public Void doInBackground(Void... sUrl) {

        try {

            if (select_path.size() > 0) {
                for (int i = 0; i < select_path.size(); i++) {

                    String path = select_path.get(i);

                    // The last element is the bare file name, which the suffix branches below
                    // rewrite.
                    String[] pathParts = path.split("/");

                    Log.d("RFWD", path + "bbpath");

                    // Stays empty when no branch below matches, and in that case the destination
                    // is dir_path itself.
                    String name = "";

                    source_file = new File(path);

                    // Any selected path that contains this folder is decrypted into dir_path
                    // before the copy step runs.
                    String decryptPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Pictures/Encrpyt/";;

                    // Checked before the suffix branches, so a file in the encrypted folder keeps
                    // an empty name even if it ends in a known extension.
                    if (source_file.getAbsolutePath().contains(decryptPath)) {
                        decrypt(source_file.getAbsolutePath(), new File(dir_path));
                    } else if (source_file.getAbsolutePath().endsWith(".jpg_temp")) {
                        // Removes the "_temp" marker: "IMG_1.jpg_temp" becomes "IMG_1.jpg".
                        name = pathParts[pathParts.length - 1].replaceAll("(.jpg_temp)+", ".jpg");
                    } else if (source_file.getAbsolutePath().endsWith(".jpeg_temp")) {
                        name = pathParts[pathParts.length - 1].replaceAll("(.jpeg_temp)+", ".jpeg");
                    } else if (source_file.getAbsolutePath().endsWith(".png_temp")) {
                        name = pathParts[pathParts.length - 1].replaceAll("(.png_temp)+", ".png");
                    } else if (source_file.getAbsolutePath().endsWith(".mp4_temp")) {
                        name = pathParts[pathParts.length - 1].replaceAll("(.mp4_temp)+", ".mp4");
                    } else if (source_file.getAbsolutePath().endsWith(".jpg")) {
                        name = pathParts[pathParts.length - 1].replaceAll("(.jpg)+", ".jpg");
                    } else if (source_file.getAbsolutePath().endsWith(".png")) {
                        name = pathParts[pathParts.length - 1].replaceAll("(.png)+", ".png");
                    } else if (source_file.getAbsolutePath().endsWith(".jpeg")) {
                        name = pathParts[pathParts.length - 1].replaceAll("(.jpeg)+", ".jpeg");
                    } else if (source_file.getAbsolutePath().endsWith(".0")) {
                        // A literal replace of every ".0": "thumb.0" becomes "thumb.jpg".
                        name = pathParts[pathParts.length - 1].replace(".0", ".jpg");
                    } else if (source_file.getAbsolutePath().endsWith(".mp4")) {
                        name = pathParts[pathParts.length - 1].replaceAll("(.mp4)+", ".mp4");
                    } else if (source_file.getAbsolutePath().endsWith(".webp")) {
                        // Only the extension changes; the WebP bytes are copied unchanged under a
                        // .jpg name.
                        name = pathParts[pathParts.length - 1].replaceAll("(.webp)+", ".jpg");
                    } else if (source_file.getAbsolutePath().endsWith(".doc")) {
                        name = pathParts[pathParts.length - 1].replaceAll("(.doc)+", ".doc");
                    } else if (source_file.getAbsolutePath().endsWith(".docx")) {
                        name = pathParts[pathParts.length - 1].replaceAll("(.docx)+", ".docx");
                    } else if (source_file.getAbsolutePath().endsWith(".pdf")) {
                        name = pathParts[pathParts.length - 1].replaceAll("(.pdf)+", ".pdf");
                    }

                    // A path containing "/." has a dot-prefixed segment, and the leading dot is
                    // then stripped from the destination file name: name ".x.jpg" becomes dir_path
                    // + "x.jpg".
                    if (path.contains("/.")) {
                        des_file = new File(dir_path + name);
                        des_file = new File(modifyFilePath(des_file.getAbsolutePath()));
                    } else {
                        des_file = new File(dir_path + name);
                    }

                    try {
                        copyDirectory_zero(source_file, des_file);

                        // Asks the system media scanner to index the new copy so that gallery apps
                        // can list it.
                        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        mediaScanIntent.setData(Uri.fromFile(des_file));
                        context.sendBroadcast(mediaScanIntent);

                        // The pre-increment counts this file before the percentage is taken: the
                        // first of 4 files gives 25.
                        progress = (++count_copied * 100) / select_path.size();

                        // Called with no values, so anything that reads the progress has to use
                        // the progress field.
                        publishProgress();

                    } catch (Exception e) {
                        e.printStackTrace();

                    }

                }

            }

        } catch (Exception e) {
        }

        return null;
    }

    /**
     * Reads inputFile through an AES CipherInputStream built from a fixed key and writes the
     * plaintext to outputDir under the input name prefixed with '#': "a.jpg" becomes "#a.jpg".
     * Cipher.getInstance("AES") uses the provider's default mode and padding, which must be the
     * same as on the encrypting side or reading fails or yields garbage.
     */
    public static void decrypt(String inputFile, File outputDir) throws IOException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        File outputDir_ = new File(outputDir.getAbsolutePath()+"/");
        if(!outputDir_.exists()){
            outputDir_.mkdirs();
        }

        FileInputStream fis = new FileInputStream(inputFile);
        Random r = new Random();

        File encryptedFile = new File(inputFile);

        String name = "#" + encryptedFile.getName();
        FileOutputStream fos = new FileOutputStream(outputDir_ + "/" + name);
        SecretKeySpec sks = new SecretKeySpec("REPLACE_WITH_KEY".getBytes(), "AES"); // the key AllMethod.encrypt writes with
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, sks);

        CipherInputStream cis = new CipherInputStream(fis, cipher);

        // This starting value is overwritten by the first read, which returns -1 at end of stream.
        int len = 64;
        byte[] buffer = new byte[64];
        while ((len = cis.read(buffer)) != -1) {
            fos.write(buffer, 0, len);
        }

        // The output is flushed and closed before the cipher stream, so the written bytes are
        // complete before the input side is released.
        fos.flush();
        fos.close();
        cis.close();
    }

    /**
     * Removes a single leading dot from the last path segment only: "/a/.b/.c.jpg" becomes
     * "/a/.b/c.jpg". A path with no "/" gives index -1, so the whole string is treated as the file
     * name.
     */
    public static String modifyFilePath(String absolutePath) {
        int indexOfLastFileSeparator = absolutePath.lastIndexOf("/");
        String fileName = absolutePath.substring(indexOfLastFileSeparator + 1);
        if (fileName.startsWith(".")) {
            fileName = fileName.substring(1);
        }
        return absolutePath.substring(0, indexOfLastFileSeparator + 1) + fileName;
    }


    @Override
    public void onPostExecute(Void result) {
        super.onPostExecute(result);


        if (class_name.equals("fire")) {

            if (select_path != null) {
                allMethod.saveArrayList(select_path, "pen_pur");
            }

        } else if (class_name.equals("super")) {

            DeepScanActivity.temporary = false;
            // Reloads the restore flags from the restore preferences, and each defaults to false
            // when it has never been stored.
            AppClass.click_restore_temp = AppClass.getSharedPref_Restore().getBoolean("keystemp", false);
            AppClass.click_restore_tempv = AppClass.getSharedPref_Restore().getBoolean("keystempv", false);
            AppClass.click_restore_temptrash = AppClass.getSharedPref_Restore().getBoolean("keystemptrash", false);
            AppClass.click_restore_tempm = AppClass.getSharedPref_Restore().getBoolean("keystempm", false);


            // go to the recovered data screen
            Intent in = new Intent(context, RecoveredDataActivity.class);
            in.putExtra("can_notify", "no");
            // The calling Activity is finished right after the start, so back navigation does not
            // return to it.
            context.startActivity(in);
            ((Activity) context).finish();

        } else if (class_name.equals("work")) {
            if (select_path != null) {
                allMethod.saveArrayList(select_path, "pen_pur");
            }
        } else if (class_name.equals("list")) {

            // Opens the same screen as the "super" branch but leaves DeepScanActivity and the
            // AppClass flags unchanged.
            Intent in = new Intent(context, RecoveredDataActivity.class);
            in.putExtra("can_notify", "no");
            context.startActivity(in);
            ((Activity) context).finish();

        } else if (class_name.equals("main")) {

        } else if (class_name.equals("splash")) {

        }
    }
}
