/*
 * Shows a list of LanguageModel entries as cards in a RecyclerView, each with an icon resource and
 * a name.
 */
package com.lorvavex.photorecovery.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvavex.photorecovery.Model.LanguageModel;
import com.lorvavex.photorecovery.R;

import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<LanguageModel> imageList;

    public ImageAdapter(Context context, List<LanguageModel> imageList) {
        this.context = context;
        this.imageList = imageList;
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attach set to false keeps the card's layout parameters and
        // leaves attaching to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_lang_card, parent, false);
        return new ImageViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return imageList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates ImageViewHolder.
        onBindViewHolder((ImageViewHolder) holder, position);
    }

    public void onBindViewHolder(ImageViewHolder holder, int position) {
        // getLangIcon must return a drawable resource id, since it goes to setImageResource.
        holder.imageView.setImageResource(imageList.get(position).getLangIcon());
        holder.textView.setText(imageList.get(position).getLangName());
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        TextView textView;

        public ImageViewHolder(View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.city_image);
            textView = itemView.findViewById(R.id.city_name);
        }
    }
}
