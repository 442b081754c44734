/*
 * Binds a list of file paths to items whose layout the caller supplies. The view_t mode decides
 * how each item looks. For Recent, Photo, deep and Video, the file itself is loaded as a thumbnail
 * and its size is shown through AllMethod; otherwise a document icon picked by extension and the
 * file name are shown. Tapping in Photo mode saves the whole path list through AllMethod and opens
 * FullViewPhoto at that position. Every other mode hands the file to an external viewer through a
 * FileProvider URI, with a MIME type guessed from the path.
 */
package com.lorvavex.photorecovery.Adapter;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lorvavex.photorecovery.Activities.FullViewPhoto;
import com.lorvavex.photorecovery.Classes.AllMethod;
import com.lorvavex.photorecovery.R;

import java.io.File;
import java.util.ArrayList;

/**
 * This RecyclerViewRestoreAdapter class is used for showing photos, videos and document files.
 */

public class RecyclerViewRestoreAdapter extends RecyclerView.Adapter<ViewHolderRestore> {
    int docIcon;

    /**
     * Package-private, so RecyclerViewRestoreAdapter_MembersInjector in this package can assign
     * it; used to format sizes and to save the path list.
     */
    AllMethod allMethod;

    private ArrayList<String> itemlist;
    private Context context;

    private String sizeText;
    private Float sizeValue;
    /**
     * Display mode; when null, onBindViewHolder skips the image and text setup.
     */
    private String view_t;

    private String check;
    /**
     * Layout resource inflated for every item; it must contain the ids ViewHolderRestore looks up.
     */
    private int customLayout;


    public RecyclerViewRestoreAdapter(AllMethod allMethod, Context context, String view_t, ArrayList<String> imageLists, int customLayout, String check) {
        this.itemlist = imageLists;
        this.context = context;
        this.customLayout = customLayout;
        this.allMethod = allMethod;
        this.check = check;
        this.view_t = view_t;
    }

    private void openFile(Context context, String path) {
        Log.d("ESWW", path);
        try {
            // The authority is the package name plus ".provider" and must match a FileProvider
            // declared for the app, or getUriForFile throws IllegalArgumentException, which is not
            // caught here.
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(path));

            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Extensions are matched with contains anywhere in the path, and the first matching
            // branch wins; "a.docx" already matches ".doc" and "b.pptx" matches ".ppt", each
            // getting the same type as its short form.
            if (path.contains(".doc") || path.contains(".docx")) {
                intent.setDataAndType(uri, "application/msword");
            } else if (path.contains(".pdf")) {
                intent.setDataAndType(uri, "application/pdf");
            } else if (path.contains(".ppt") || path.contains(".pptx")) {
                intent.setDataAndType(uri, "application/vnd.ms-powerpoint");
            } else if (path.contains(".xls") || path.contains(".xlsx")) {
                intent.setDataAndType(uri, "application/vnd.ms-excel");
            } else if (path.contains(".zip")) {
                intent.setDataAndType(uri, "application/zip");
            } else if (path.contains(".rar")) {
                intent.setDataAndType(uri, "application/x-rar-compressed");
            } else if (path.contains(".rtf")) {
                intent.setDataAndType(uri, "application/rtf");
            } else if (path.contains(".wav") || path.contains(".mp3")) {
                intent.setDataAndType(uri, "audio/x-wav");
            } else if (path.contains(".gif")) {
                intent.setDataAndType(uri, "image/gif");
            } else if (path.contains(".jpg") || path.contains(".jpeg") || path.contains(".png")) {
                intent.setDataAndType(uri, "image/jpeg");
            } else if (path.contains(".txt")) {
                intent.setDataAndType(uri, "text/plain");
            } else if (path.contains(".3gp") || path.contains(".mpg") || path.contains(".mpeg") || path.contains(".mpe") || path.contains(".mp4") || path.contains(".avi")) {
                intent.setDataAndType(uri, "video/*");
            } else {
                intent.setDataAndType(uri, "*/*");
            }
            // The read grant lets the receiving app open the content URI; NEW_TASK is needed
            // because context need not be an Activity.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "No application found which can open the file", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Drops the first 9 characters of the name and renames within the same folder, so
     * "abcdefghiphoto.jpg" becomes "photo.jpg"; a name shorter than 9 characters makes substring
     * throw StringIndexOutOfBoundsException.
     */
    public static void renameAndOpenFile(Context context, String str) {
        File file = new File(str);
        String newName = file.getName().substring(9);
        File newFile = new File(file.getParent(), newName);
        // renameTo reports failure by returning false; in that case the failure is only logged and
        // nothing is opened.
        if (file.renameTo(newFile)) {
            Log.d("FileRenamed", "File renamed successfully: " + newFile.getAbsolutePath());
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(newFile), "*/*");
            context.startActivity(intent);
        } else {
            Log.e("FileRenamed", "Failed to rename file: " + file.getAbsolutePath());

        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return itemlist == null ? 0 : itemlist.size();
    }

    @Override
    public void onBindViewHolder(ViewHolderRestore holder, @SuppressLint("RecyclerView") final int position) {

        final String path = itemlist.get(position);
        final File itemFile = new File(path);
        if (view_t != null) {
            // These four modes show the file itself as a 150x150 thumbnail with its size; any
            // other non-null mode is treated as a document list.
            if ((view_t.equals("Recent")) || (view_t.equals("Photo")) || (view_t.equals("deep")) || (view_t.equals("Video"))) {

                Uri uri = Uri.fromFile(itemFile);
                Glide.with(context).load(uri).diskCacheStrategy(DiskCacheStrategy.DATA).placeholder(R.color.black).fitCenter().override(150, 150).dontAnimate().centerCrop()
                        .into(holder.imag);
                // Both values come from AllMethod, but only sizeText is displayed.
                sizeValue = allMethod.convertStoragefloat(itemFile.length());
                sizeText = allMethod.convertStoragefor(itemFile.length());
                holder.countTextView.setText(sizeText);


            } else {

                // endsWith checks only the final extension, so a ".docx" path is not caught by the
                // ".doc" test above it.
                if (itemFile.getAbsolutePath().endsWith(".doc")) {
                    docIcon = R.drawable.doc_a;
                } else if (itemFile.getAbsolutePath().endsWith(".pdf")) {
                    docIcon = R.drawable.pdf_a;
                } else if (itemFile.getAbsolutePath().endsWith(".docx")) {
                    docIcon = R.drawable.docx_a;
                }

                Glide.with(context).load(docIcon).diskCacheStrategy(DiskCacheStrategy.DATA).placeholder(R.color.black).fitCenter().override(150, 150).dontAnimate().into(holder.imag);
                holder.countTextView.setText(itemFile.getName());

            }
        }

        // A new listener is set on every bind, replacing the one left from a recycled holder's
        // previous item.
        holder.imag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view_t.equals("Photo")) {
                    Intent intent = new Intent(context, FullViewPhoto.class);
                    // The path list goes through AllMethod storage under "Arraylist_imagespath",
                    // while only the index travels in the intent as "pos".
                    allMethod.saveArrayList(itemlist, "Arraylist_imagespath");

                    intent.putExtra("pos", position);
                    context.startActivity(intent);
                    return;
                }
                if (view_t.equals("Video")) {
                    openFile(context, path);
                    return;
                }
                openFile(context, path);
            }

        });
    }

    @Override
    public ViewHolderRestore onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(customLayout, parent, false);
        return new ViewHolderRestore(view);
    }
}
