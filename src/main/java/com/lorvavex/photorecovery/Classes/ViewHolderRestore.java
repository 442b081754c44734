/*
 * Holds the views of one grid cell for a RecyclerView: an image, a folder-count text and a check
 * overlay. The constructor shows the count and hides the check, so each new cell starts without
 * the overlay.
 */
package com.lorvavex.photorecovery.Classes;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvavex.photorecovery.R;

class ViewHolderRestore extends RecyclerView.ViewHolder {
    public ImageView imag;
    public final TextView countTextView;
    public ImageView check_img;

    public ViewHolderRestore(View view) {
        super(view);

        imag = view.findViewById(R.id.image);
        countTextView = view.findViewById(R.id.folder_counts);
        check_img = view.findViewById(R.id.check_img);

        countTextView.setVisibility(View.VISIBLE);
        check_img.setVisibility(View.GONE); //hide check image overlay
    }
}
