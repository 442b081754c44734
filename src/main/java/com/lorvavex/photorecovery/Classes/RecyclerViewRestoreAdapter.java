/*
 * Binds a list of file paths to RecyclerView rows and opens the file when a row is tapped. For the
 * media kinds ("PhotoX", "Photo", "deep", "Video"), each row loads the file itself as a Glide
 * thumbnail and shows its size as text. For other kinds, the row shows a fixed icon for .doc, .pdf
 * or .docx names, plus the file name. A tap on a "Photo" row writes the whole path list as JSON
 * into the default shared preferences and starts Super_Full_RestoreView_Photo with the row
 * position. Every other tap goes to openFile, which wraps the path in a FileProvider content URI
 * and asks the system for a viewer by MIME type.
 */
package com.lorvavex.photorecovery.Classes;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.lorvavex.photorecovery.Activities.Super_Folder;
import com.lorvavex.photorecovery.Activities.Super_Full_RestoreView_Photo;
import com.lorvavex.photorecovery.R;

import java.io.File;
import java.util.ArrayList;

public class RecyclerViewRestoreAdapter extends RecyclerView.Adapter {
    private ArrayList<String> itemlist;
    private Context context;

    private int customLayout;
    private String sizeText;
    private String check;
    private Float sizeValue;
    /**
     * Selects how rows are bound and how taps are handled. It is compared by exact string in
     * onBindViewHolder and in the click listener.
     */
    private String view_t;
    /**
     * The list is kept by reference, so later changes to the caller's list show up here.
     * rowLayout is the layout resource inflated for each row.
     */
    public RecyclerViewRestoreAdapter(Context hostContext, String viewKind, ArrayList<String> filePaths, int rowLayout, String checker){
        itemlist = filePaths;
        context = hostContext;
        customLayout = rowLayout;
        check = checker;
        view_t=viewKind;

    }
    @Override
    public ViewHolderRestore onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view

        View view = LayoutInflater.from(parent.getContext()).inflate(customLayout,parent,false);

        // Row views come from the customLayout resource given to the constructor. That layout must
        // contain the views the holder exposes as imag and countTextView, because onBindViewHolder
        // writes to both.
        ViewHolderRestore vh = new ViewHolderRestore(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The framework calls this raw-type override, and the cast forwards to the typed overload
        // below. The cast holds because onCreateViewHolder only ever returns ViewHolderRestore.
        onBindViewHolder((ViewHolderRestore) holder, position);
    }

    public void onBindViewHolder(ViewHolderRestore holder, final int position) {
        // position is captured by the click listener below, so a tap uses the position from the
        // time this row was bound.
        final String currentImage = itemlist.get(position);
        File f = new File(currentImage);
        // With a null viewKind neither branch runs, so a recycled row keeps the image and text it
        // last showed.
        if (view_t!=null) {
            if (view_t.equals("PhotoX")|| view_t.equals("Photo")|| view_t.equals("deep")|| view_t.equals("Video")) {
                Uri imageUri = Uri.fromFile(new File(currentImage));

                // Load the file URI as a Drawable
                RequestBuilder<Drawable> request = Glide.with(context).as(Drawable.class);
                request = request.load(imageUri);
                // DiskCacheStrategy.ALL caches both the original and the resized thumbnail. The
                // black placeholder fills the view until loading finishes.
                request.diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.color.black).fitCenter().override(150,150).dontAnimate().centerCrop().into(holder.imag);
                sizeValue=Super_Folder.convertStoragefloat(f.length());
                // File.length() is 0 for a path that no longer exists, so such a row shows the
                // formatted size of zero bytes.
                sizeText=Super_Folder.convertStoragefor(f.length());
                holder.countTextView.setText(sizeText);
            }else {
                // endsWith keeps ".doc" from matching a ".docx" name, so the order of these tests
                // does not change the result. drawableRes is a field, so a name with none of these
                // endings keeps the icon chosen in an earlier bind, or 0 before any.
                if (f.getAbsolutePath().endsWith(".doc")) {
                    drawableRes = R.drawable.doc_a;
                } else if (f.getAbsolutePath().endsWith(".pdf")) {
                    drawableRes = R.drawable.pdf_a;
                } else if (f.getAbsolutePath().endsWith(".docx")) {
                    drawableRes = R.drawable.docx_a;
                }

                // Here Glide is given a drawable resource id rather than a file URI.
                Glide.with(context).load(drawableRes).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.color.black).fitCenter().override(150,150).dontAnimate().into(holder.imag);
                holder.countTextView.setText(f.getName());
            }
        }
        holder.imag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the exact kind "Photo" opens the in-app full view. "PhotoX", "deep",
                // "Video" and document rows all go to openFile.
                if (view_t.equals("Photo")){
                    Intent intent1 = new Intent(context, Super_Full_RestoreView_Photo.class);
                    // The full list travels through shared preferences under
                    // "Arraylist_imagespath", and only the index goes in the intent. apply updates
                    // the in-memory preferences at once, so the started activity can read the list
                    // before the disk write ends.
                    saveArrayList(itemlist, "Arraylist_imagespath");
                    intent1.putExtra("pos", position);
                    // As in openFile: the context may be the application context.
                    intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent1);
                }else {
                    openFile(context, currentImage);
                }


            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return (itemlist == null) ? 0 : itemlist.size();
    }
    /**
     * Serialises the list to one JSON string with Gson, for example ["/a.jpg","/b.jpg"], and
     * stores it under key, replacing any earlier value.
     */
    private void saveArrayList(ArrayList<String> list, String key){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(list);
        editor.putString(key, json);
        editor.apply();
    }
    ArrayList<String> paths = new ArrayList<>();
    Bitmap bitmap;
    /**
     * Icon resource picked for document rows; it is shared across all binds of this adapter.
     */
    int drawableRes;
    /**
     * Uses a content URI so another app can read the file through the grant flag. The authority is
     * the package name plus ".provider" and must match a FileProvider declared in the manifest.
     * getUriForFile throws IllegalArgumentException for a path outside that provider's roots, and
     * that exception passes out of this method because only ActivityNotFoundException is caught.
     */
    private void openFile(Context context, String url)  {
        try {
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(url));
            // The type tests below use contains and run top to bottom, so the first extension
            // found anywhere in the path decides the type. For example, "/x/scan.pdf" fails the
            // Word test and gets application/pdf.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Check what kind of file you are trying to open, by comparing the url with extensions,
            // and set the matching mime type so Android knows what application to use to open the file
            if (url.toString().contains(".doc") || url.contains(".docx")) {
                // Word document
                intent.setDataAndType(uri, "application/msword");
            } else if(url.contains(".pdf")) {
                // PDF file
                intent.setDataAndType(uri, "application/pdf");
            } else if(url.contains(".ppt") || url.contains(".pptx")) {
                // Powerpoint file
                intent.setDataAndType(uri, "application/vnd.ms-powerpoint");
            } else if(url.contains(".xls") || url.contains(".xlsx")) {
                // Excel file
                intent.setDataAndType(uri, "application/vnd.ms-excel");
            } else if(url.contains(".zip")) {
                // ZIP file
                intent.setDataAndType(uri, "application/zip");
            } else if(url.contains(".rar")) {
                // RAR file
                intent.setDataAndType(uri, "application/x-rar-compressed");
            } else if(url.contains(".rtf")) {
                // RTF file
                intent.setDataAndType(uri, "application/rtf");
            } else if(url.contains(".wav") || url.contains(".mp3")) {
                // Audio file
                intent.setDataAndType(uri, "audio/x-wav");
            } else if(url.contains(".gif")) {
                // GIF file
                intent.setDataAndType(uri, "image/gif");
            } else if(url.contains(".jpg") || url.contains(".jpeg") || url.contains(".png")) {
                // JPG or PNG file
                intent.setDataAndType(uri, "image/jpeg");
            } else if(url.contains(".txt")) {
                // Text file
                intent.setDataAndType(uri, "text/plain");
            } else if(url.contains(".3gp") || url.contains(".mpg") ||
                    url.contains(".mpeg") || url.contains(".mpe") || url.contains(".mp4") || url.contains(".avi")) {
                // Video files
                intent.setDataAndType(uri, "video/*");
            } else {
                // Unknown extension: Android shows all applications that can handle it
                intent.setDataAndType(uri, "*/*");
            }
            // Lets the receiving app read this FileProvider URI; without it the viewer has no read
            // access to the content.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // Needed when context is not an Activity, such as an application context. Android
            // refuses to start an activity from a non-Activity context without this flag.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Reached when no installed app handles the chosen type; the user only sees a short
            // toast.
            Toast.makeText(context, "No application found which can open the file", Toast.LENGTH_SHORT).show();
        }

    }


}
