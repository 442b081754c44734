package com.lorvavex.photorecovery.Activities.del.deletemsg;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.f1_2;
import androidx.recyclerview.widget.s0_2;

public class RecyclerViewItemClickListeners implements s0_2 {
    private ClickListener clickListener;
    private GestureDetector gestureDetector;

    public RecyclerViewItemClickListeners(Context context, final RecyclerView recyclerView, ClickListener clickListener) {
        this.clickListener = clickListener;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                View child = recyclerView.A(e.getX(),e.getY());
                if (child != null && clickListener != null) {
                    f1_2 holder = RecyclerView.K(child);
                    clickListener.onLongClick(child, holder != null ? holder.getLayoutPosition() : -1);
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        View child = rv.A(e.getX(), e.getY());
        if (child != null && clickListener != null && gestureDetector.onTouchEvent(e)) {
            f1_2 holder = RecyclerView.K(child);
            clickListener.onClick(child, holder != null ? holder.getLayoutPosition() : -1);
        }

        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    public interface ClickListener {
        void onClick(View view, int position);

        void onLongClick(View view, int position);
    }
}
