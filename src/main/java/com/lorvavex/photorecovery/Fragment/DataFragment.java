/*
 * Shows the recovered files for one category, taken from the "myselection" argument: Data, Photo,
 * Video or Doc. onCreate must read the arguments first so that onCreateView can use the category.
 * The layout is inflated only once and cached in a field. onCreateView sets the gallery button's
 * label and visibility for the category, then starts a FolderAsynctask that gets the refresh
 * layout, the RecyclerView, both result layouts and the category. Pull-to-refresh starts a fresh
 * task the same way. The back button opens HomeActivity and finishes the host. The gallery button
 * opens a viewer for the category's MIME type.
 */
package com.lorvavex.photorecovery.Fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorvavex.photorecovery.Activities.HomeActivity;
import com.lorvavex.photorecovery.Activities.RecoveredDataActivity;
import com.lorvavex.photorecovery.Classes.AllMethod;
import com.lorvavex.photorecovery.Classes.FolderAsynctask;
import com.lorvavex.photorecovery.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint(Fragment.class)
public class DataFragment extends Hilt_DataFragment {
    RecyclerView recyclerView;
    ImageView img;
    LinearLayout img_notfound_layout, img_found_layout;
    SwipeRefreshLayout swipeRefreshLayout_img;
    FirebaseAnalytics mFirebaseAnalytics;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Set from the "myselection" argument in onCreate. It stays null when no arguments were given;
     * then no button label is set, and the task receives null.
     */
    String v_type;
    String scan;
    /**
     * Filled by Hilt during onAttach through Hilt_DataFragment.inject, so it is ready before
     * onCreateView passes it on.
     */
    @Inject
    AllMethod allMethod;
    private int myInt;
    private String mParam1;
    private String mParam2;
    /**
     * Cached so that later onCreateView calls return the same view instead of inflating a new one.
     */
    View view;
    Button back_to_home, show_galleryx;

    public DataFragment() {
        // Required empty public constructor
    }


    private void performRefresh() {
        // Sets the static flag shared through FolderAsynctask before starting another task with
        // the same views and category.
        FolderAsynctask.taskdataFinished = true;
        new FolderAsynctask(swipeRefreshLayout_img, allMethod, getContext(), recyclerView, img_found_layout, img_notfound_layout, v_type).execute();
        // The spinner is cleared as soon as the task is started, not when it finishes.
        swipeRefreshLayout_img.setRefreshing(false);
    }
    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment DataFragment.
     */
    public static DataFragment newInstance(String param1, String param2) {
        // Stores param1 and param2 only. onCreate reads v_type and myInt from the "myselection"
        // and "myIntx" keys, which this factory does not set.
        DataFragment fragment = new DataFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call inflates and wires the view. Later calls go to the else branch,
        // which detaches the cached view from its old parent so it can be returned and attached
        // again.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_photo, container, false);
            swipeRefreshLayout_img = view.findViewById(R.id.swipeRefreshLayout_img);
            // One analytics event, photoRecovery_data with value "1", is logged each time the
            // layout is freshly inflated.
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
            Bundle bundle = new Bundle();
            bundle.putString("photoRecovery_data", "1");
            mFirebaseAnalytics.logEvent("photoRecovery_data", bundle);

            back_to_home = view.findViewById(R.id.back_to_home);
            show_galleryx = view.findViewById(R.id.show_galleryx);
            img_notfound_layout = view.findViewById(R.id.image_not_found_layout);
            img_found_layout = view.findViewById(R.id.image_found_layout);
            recyclerView = view.findViewById(R.id.recycler_view_photo);
            if (v_type != null) {
                Log.d("WWWSSS", v_type + "  mm");
                // Data and Photo both get the images label, and Video gets the video label. Doc
                // hides the button, and any other value leaves the layout's default state.
                if (v_type.equals("Data")) {
                    show_galleryx.setText(getContext().getResources().getString(R.string.restore_images_in_gallery));
                    show_galleryx.setVisibility(View.VISIBLE);
                } else if (v_type.equals("Photo")) {
                    show_galleryx.setText(getContext().getResources().getString(R.string.restore_images_in_gallery));
                    show_galleryx.setVisibility(View.VISIBLE);


                } else if (v_type.equals("Video")) {
                    show_galleryx.setText(getContext().getResources().getString(R.string.restore_video_in_gallery));
                    show_galleryx.setVisibility(View.VISIBLE);


                } else if (v_type.equals("Doc")) {
                    show_galleryx.setVisibility(View.GONE);


                }
            }
            // Each swipe runs performRefresh, which starts a new FolderAsynctask.
            swipeRefreshLayout_img.setOnRefreshListener(() -> performRefresh());
            Log.d("WWWSSS", v_type + "  mm");
            new FolderAsynctask(swipeRefreshLayout_img, allMethod, getContext(), recyclerView, img_found_layout, img_notfound_layout, v_type).execute();

            back_to_home.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(getContext(), HomeActivity.class));
                    getActivity().finish();
                }
            });
            show_galleryx.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    // NEW_TASK is set on the view intent before it is started from this fragment.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (v_type != null) {
                        // No case covers Doc, so its intent would carry no type, but the button is
                        // hidden for Doc anyway.
                        switch (v_type) {
                            case "Data":
                                intent.setType("*/*");
                                break;
                            case "Photo":
                                intent.setType("image/*");
                                break;
                            case "Video":
                                intent.setType("video/*");
                                break;
                        }
                    }
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException activityNotFoundException) {
                        Toast.makeText(getContext(), "No app found!", Toast.LENGTH_SHORT).show();
                    }
                }
            });

        } else {
            onDestroyView();
        }
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

            // Read here, before onCreateView runs, so v_type is known when the view is built.
            myInt = getArguments().getInt("myIntx");
            v_type = getArguments().getString("myselection");
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void onDestroyView() {

        // The cached view outlives the fragment's view lifecycle, so it must be removed from its
        // parent. Otherwise adding it to a new container would fail because it already has a
        // parent.
        if (view.getParent() != null)
            ((ViewGroup) view.getParent()).removeView(view);

        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();

    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Marks RecoveredDataActivity.isFragLoaded only when a view exists and the page becomes
        // visible. Nothing here sets it back to false.
        if (getView() != null && isVisibleToUser) {
            RecoveredDataActivity.isFragLoaded = true;
        }
    }
}
