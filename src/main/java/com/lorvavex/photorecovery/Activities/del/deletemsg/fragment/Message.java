/*
 * Inflates the chat tab and builds the static Room database only when no earlier tab has built it.
 * Rebuilt views and later fragments therefore reuse one instance for the life of the process. The
 * tab's views are then handed to a newly started Asynctask_message.
 */
package com.lorvavex.photorecovery.Activities.del.deletemsg.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.room.Room;

import com.lorvavex.photorecovery.Activities.del.deletemsg.Asynctask_message;
import com.lorvavex.photorecovery.Activities.del.deletemsg.Database.AppDatabase;
import com.lorvavex.photorecovery.R;

/**
 * The Chat tab of Audio_list. Opens the "Wrecover" database once for the whole process (the list
 * and its adapter query it on the main thread) and lets Asynctask_message fill the list.
 */
public class Message extends Fragment {
    public static AppDatabase db_namemsg;

    public interface FragmentCallback {
        void onTaskDone();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message, container, false);
        // The null check keeps a single database instance. With fallbackToDestructiveMigration,
        // Room drops and recreates the tables, losing stored messages, when the schema version
        // changes and no migration is given.
        if (db_namemsg == null) {
            db_namemsg = Room.databaseBuilder(requireContext(), AppDatabase.class, "Wrecover")
                    .allowMainThreadQueries().fallbackToDestructiveMigration().build();
        }
        // The last argument is an empty callback, so nothing runs here when the task reports back.
        new Asynctask_message(getActivity(), view.findViewById(R.id.delete_chat), view.findViewById(R.id.notextmsg),
                view.findViewById(R.id.search_lay), view.findViewById(R.id.swipeRefreshLayout),
                view.findViewById(R.id.recycler_view_name), view.findViewById(R.id.editTextSearch),
                view.findViewById(R.id.delete_forever), () -> {
                }).execute();
        return view;
    }
}
