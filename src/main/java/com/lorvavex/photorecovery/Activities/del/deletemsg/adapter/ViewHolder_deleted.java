/*
 * Holds the views of a chat-entry row (picture, title, member, message text, dot, time and a copy
 * button), looked up once when the holder is built so binding code in this package can set them
 * directly.
 */
package com.lorvavex.photorecovery.Activities.del.deletemsg.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvavex.photorecovery.R;

class ViewHolder_deleted extends RecyclerView.ViewHolder {

    ImageView img;
    TextView title, member, txt, dot,
            time_id;
    ImageButton copy_btn;

    public ViewHolder_deleted(View view) {
        super(view);
        img=(ImageView) view.findViewById(R.id.img);
        title=(TextView) view.findViewById(R.id.title);
        member=(TextView)view.findViewById(R.id.member);
        copy_btn = (ImageButton) view.findViewById(R.id.copy_btn);
        txt=(TextView)view.findViewById(R.id.text);
        dot=(TextView)view.findViewById(R.id.dot);
        time_id=(TextView)view.findViewById(R.id.time_id);

    }
}
