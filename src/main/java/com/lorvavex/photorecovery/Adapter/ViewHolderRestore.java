/*
 * Looks up the image, the size or name text and the check image of one restore item, making the
 * text visible and hiding the check image on every new holder.
 */
package com.lorvavex.photorecovery.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvavex.photorecovery.R;

/**
 * This ViewHolderRestore class holds the views of one item shown by RecyclerViewRestoreAdapter.
 */
class ViewHolderRestore extends RecyclerView.ViewHolder {


    public ImageView imag;
    public final TextView countTextView;
    public ImageView check_img;

    public ViewHolderRestore(View view) {
        super(view);


        imag = view.findViewById(R.id.image);
        countTextView = view.findViewById(R.id.folder_counts);
        check_img= view.findViewById(R.id.check_img);

        // The item layout must contain all three ids, since these calls throw NullPointerException
        // if folder_counts or check_img is missing.
        countTextView.setVisibility(View.VISIBLE);
        check_img.setVisibility(View.GONE);

    }
}
