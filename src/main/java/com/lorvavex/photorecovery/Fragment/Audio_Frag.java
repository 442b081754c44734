/*
 * A fragment page that shows one list of recovered items in a RecyclerView and reloads it through
 * del_imageasyntask. The view is inflated once and cached in _rootView, and the first onCreateView
 * starts the first load. Later loads come from a pull to refresh or from a local broadcast. Every
 * load passes the same views, the select value from the arguments and the shared w_array list to a
 * new task, and each one sets del_imageasyntask.task1Finished to true before starting it.
 */
package com.lorvavex.photorecovery.Fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvavex.photorecovery.Activities.del.Audio_list;
import com.lorvavex.photorecovery.Activities.del.Model;
import com.lorvavex.photorecovery.Activities.del.del_imageasyntask;
import com.lorvavex.photorecovery.R;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;

public class Audio_Frag extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    public RecyclerView recyclerView ;
    /**
     * Each tab keeps its own list and RecyclerView. Each load hands this same list to the task.
     */
    public ArrayList<Model> w_array = new ArrayList<Model>();
    /**
     * Read from the "mysel" argument in onCreate; it is null when the arguments lack that key,
     * which includes instances built by newInstance, since that stores only the two param keys.
     */
    String select;
    View _rootView;
    boolean checknotify = false;
    boolean checkpower = false;
    public interface OnPermissionResultListener {
        void onPermissionResult(int permissionResult);
    }
    Context context;
    private String mParam1;
    private String mParam2;
    private int page;
    private int myInt;
    private String title;
    SwipeRefreshLayout swipeRefreshLayout_img;
    TextView datanot ;
    LottieAnimationView anim_view ;


    private void refreshData() {
        // Call the AsyncTask or method to refresh data
        del_imageasyntask.task1Finished = true;

        new del_imageasyntask(getActivity(), datanot,anim_view, select, recyclerView ,swipeRefreshLayout_img , w_array).execute();
        // execute() returns at once, so the spinner is cleared as soon as the load starts, not
        // when it ends.
        swipeRefreshLayout_img.setRefreshing(false);

    }
    public static Audio_Frag newInstance(String param1, String param2) {
        Audio_Frag fragment = new Audio_Frag();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            myInt = getArguments().getInt("myInt");
            select = getArguments().getString("mysel");

            Audio_list.allgoneprivate(select,"delpath");
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // Not retained: a configuration change makes a new instance, so _rootView, inflated with
        // the old activity, is not reused by the new one.
        setRetainInstance(false);
    }
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The view is built only once per instance, so the receiver registration and the first
        // load here also run once; onDestroy undoes the registration.
        if (_rootView == null) {
            _rootView = inflater.inflate(R.layout.fragment_audio, container, false);
            recyclerView = _rootView.findViewById(R.id.images_frg_recycler_view);
            swipeRefreshLayout_img = _rootView.findViewById(R.id.swipeRefreshLayout_img);
            anim_view = _rootView.findViewById(R.id.anim_view);
            datanot = _rootView.findViewById(R.id.datanot);
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(onNoticeR, new IntentFilter("MsgR"));
            swipeRefreshLayout_img.setOnRefreshListener(() -> refreshData());
            new del_imageasyntask(getActivity(), datanot,anim_view, select, recyclerView ,swipeRefreshLayout_img , w_array).execute();
        } else{
            // For a cached view, onDestroyView is called here to remove _rootView from its
            // previous parent, because a view still attached elsewhere can't be added to a new
            // container.
            onDestroyView();
        }

        return _rootView;
    }

    /**
     * Reloads only when the "MsgR" broadcast has "start" equal to "refresh" and a non-null "txt"
     * containing one of the four phrases; for example start="refresh" with txt="Photo" reloads,
     * while txt="Sticker" or a missing start does nothing.
     */
    private final BroadcastReceiver onNoticeR = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String item = intent.getStringExtra("start");
            String txt = intent.getStringExtra("txt");


            if (item != null && item.equals("refresh")&& txt != null && (txt.contains("This message was deleted") ||
                    txt.contains("Audio") ||  txt.contains("Video") || txt.contains("Photo"))) {
                del_imageasyntask.task1Finished = true;

                new del_imageasyntask(getActivity(), datanot,anim_view, select, recyclerView ,swipeRefreshLayout_img , w_array).execute();

            }
        }
    };


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call on onNoticeR in onCreateView. It runs in onDestroy, not
        // onDestroyView, because the cached view and the receiver outlive view teardown.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(onNoticeR);
    }
    @Override
    public void onDestroyView() {
        // Detaches the cached view so the next onCreateView can hand it to a new container.
        if (_rootView.getParent() != null) {
            ((ViewGroup)_rootView.getParent()).removeView(_rootView);
        }
        super.onDestroyView();
    }
    @Override
    public void onDetach() {
        super.onDetach();
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Sets the flag only when the page already has a view and has become visible; a hint that
        // arrives before onCreateView leaves it unchanged.
        if (getView() != null && isVisibleToUser) {
            Audio_list.isFragmentLoaded = true;
        }
    }
}
