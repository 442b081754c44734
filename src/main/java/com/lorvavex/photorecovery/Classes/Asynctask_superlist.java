/*
 * Turns a list of stored file paths into DataModel entries on a background thread, then on the UI
 * thread builds a grid over them and wires the selection, pin, document preview, favorite and
 * delete controls. The constructor clears the static image list and builds the Room database.
 * onPreExecute reads the "MyPin" preferences that doInBackground later uses, shows a progress HUD
 * and hides the action buttons. onPostExecute hands the result to the delegate, installs
 * Super_list_RecyclerViewAdapter over that same list and applies the chosen sort. All handlers
 * share the static selection lists in ListActivity, selected_pathn (paths) and selected_positionn
 * (grid indices), and each handler changes both together.
 */
package com.lorvavex.photorecovery.Classes;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.room.Room;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.lorvavex.photorecovery.Activities.Favourite_Activity;
import com.lorvavex.photorecovery.Activities.HomeActivity;
import com.lorvavex.photorecovery.Activities.ListActivity;
import com.lorvavex.photorecovery.R;
import com.lorvavex.photorecovery.Database.AppDatabase;
import com.lorvavex.photorecovery.Database.Document_Table;
import com.lorvavex.photorecovery.Database.Image_Table;
import com.lorvavex.photorecovery.Model.DataModel;
import com.lorvavex.photorecovery.Model.PinModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;


/**
 * An AsyncTask that takes no input and yields the loaded entries. It is built with the host's
 * views and must be given a Context that is an Activity, because onPreExecute, onPostExecute and
 * onCancelled cast it.
 */
@SuppressLint("StaticFieldLeak")
public class Asynctask_superlist extends AsyncTask<Void, Void, ArrayList<DataModel>> {

    /**
     * Created in onPostExecute with three columns for the "Doc" view and four for any other view.
     */
    @SuppressLint("StaticFieldLeak")
    WrapContentGridLayoutManager gridlayout;
    /**
     * Only created and stored when the activity is not finishing at onPreExecute, so it can still
     * be null afterwards.
     */
    KProgressHUD progressDialog;
    WebView webview;
    TextView txtfilescount;
    /**
     * Overwritten for each file that the favorite handler processes; after a run it holds the
     * value for the last existing file.
     */
    float fileSize;
    String fileSizeText;
    RelativeLayout rec_layoutx;
    private LinearLayout after_loading_layout,filterlay;
    RecyclerView pinrecycler;
    LinearLayout pin_lay;
    private Context context;
    String jsons;
    AllMethod allMethod;
    ImageView pin_img;
    /**
     * onPostExecute calls this without a null check whenever the result is non-empty, so it must
     * be assigned before the task finishes.
     */
    public AsyncResponse delegate = null;
    /**
     * Compared against "Photo" and "Doc" throughout. Any value other than "Doc" gets the
     * four-column grid, but only "Photo" loads image thumbnails and shows the pin button.
     */
    public String s_view;
    SharedPreferences sharedPreferences;
    /**
     * Static, so every instance shares it. The constructor clears it and doInBackground replaces
     * it with a new list.
     */
    public static ArrayList<DataModel> images = new ArrayList<>();
    /**
     * Static source of paths for doInBackground. The constructor's assignment replaces it for all
     * instances, and delete_data removes deleted paths from it.
     */
    private static ArrayList<String> folder = new ArrayList<>();
    static ArrayList<DataModel> dataW_images = new ArrayList<>();
    static ArrayList<DataModel> dataW_images1 = new ArrayList<>();
    /**
     * Sort choices and placeholders that applyFilters compares against exact strings such as
     * "Date", "Ascending" and "A to Z".
     */
    String namevalue,sizevalue,datevalue,name,typex;
    /**
     * The pin handler points this at ListActivity.selected_pathn itself, so removals through its
     * iterator also change the shared selection.
     */
    public static ArrayList<String> select_forpin;
    LinearLayout preview;
    private LinearLayout deselect_all_btn, btn_layout;
    /**
     * Formats each file's last-modified time as day-month-year for DataModel in doInBackground.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
    private LottieAnimationView lottieAnimationView;
    private Button show, show_gallery;
    ProgressBar progress_web;
    /**
     * Filled at the end of onPostExecute from the list that allMethod.getArrayList stores under
     * "Go", or a new empty list when none is stored.
     */
    ArrayList<String> savesize;
    private LinearLayout loading_layout, select_all_btn;
    RelativeLayout restore_btn, delete_btn, favorite_btn, lay_webview;
    RecyclerView recyclerview;
    private Toolbar toolbar;
    ImageView favoriteicon, filter;
    TextView txtfavcount;
    /**
     * Used only from background executors in the favorite handler, so Room's rule against queries
     * on the main thread holds.
     */
    AppDatabase db;
    /**
     * Keeps references to the host's views for the later callbacks. Storing the folder argument
     * replaces the static path list shared by all instances, and the static image list is emptied
     * before the task runs.
     */
    public Asynctask_superlist(AllMethod allMethod, Context context, String type, String datevalue, String namevalue, String sizevalue, String name, ImageView pin_img, LinearLayout pin_lay, RecyclerView pinrecycler, LinearLayout preview, ProgressBar progress_web, RelativeLayout lay_webview, WebView webview,ArrayList<String> folder,LinearLayout select_all_btn,LinearLayout deselect_all_btn ,RelativeLayout restore_btn, RelativeLayout delete_btn, RelativeLayout favorite_btn, RecyclerView recyclerview, Toolbar toolbar, RelativeLayout rec_layoutx, LottieAnimationView lottieAnimationView, Button show, Button show_gallery, LinearLayout loading_layout, LinearLayout after_loading_layout, LinearLayout btn_layout, String s_view, LinearLayout filterlay, TextView txtfavcount, ImageView favoriteicon, ImageView filter, TextView txtfilescount) {
        this.context = context;
        this.pinrecycler = pinrecycler;
        this.pin_lay = pin_lay;
        this.name = name;
        this.allMethod = allMethod;
        this.pin_img = pin_img;
        this.typex = type;
        this.s_view = s_view;

        this.folder = folder;
        this.datevalue = datevalue;
        this.namevalue = namevalue;
        this.sizevalue = sizevalue;
        this.preview = preview;
        this.progress_web = progress_web;
        this.select_all_btn=select_all_btn;
        this.deselect_all_btn=deselect_all_btn;
        this.restore_btn=restore_btn;
        this.txtfavcount=txtfavcount;
        this.delete_btn=delete_btn;
        this.favorite_btn=favorite_btn;
        this.favoriteicon=favoriteicon;
        this.recyclerview=recyclerview;
        this.toolbar=toolbar;
        this.rec_layoutx=rec_layoutx;
        this.lottieAnimationView=lottieAnimationView;
        this.show=show;
        this.show_gallery=show_gallery;
        this.loading_layout=loading_layout;
        this.after_loading_layout=after_loading_layout;
        this.lay_webview = lay_webview;
        this.webview = webview;
        this.btn_layout=btn_layout;
        this.filterlay=filterlay;
        this.filter=filter;
        this.txtfilescount=txtfilescount;
        images.clear();
        db = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "my-database-name").build();
    }
    /**
     * Runs up to three in-place sorts in a fixed order: date, then size, then name. A value equal
     * to its placeholder ("Date", "Size", "Name"), or any unknown value, skips that sort.
     * Collections.sort is stable, so when several are active the last one decides the order and
     * earlier sorts only break its ties. Descending date sorts ascending and then reverses, which
     * also reverses the order of equal dates. The adapter holds this same list, so it shows the
     * new order without a separate notify.
     */
    private void applyFilters(AllMethod allMethod,ArrayList<DataModel> images, Super_list_RecyclerViewAdapter myRecyclerViewAdapter) {
        if (!datevalue.equals("Date")) {
            if (datevalue.equals("Ascending")) {
                Collections.sort(images, allMethod.byDate);
            } else if (datevalue.equals("Descending")) {
                Collections.sort(images, allMethod.byDate);
                Collections.reverse(images);
            }
        }
        if (!sizevalue.equals("Size")) {
            if (sizevalue.equals("Ascending")) {
                Collections.sort(images, allMethod.sizeAscendingComparator);
            } else if (sizevalue.equals("Descending")) {
                Collections.sort(images, allMethod.sizeDescendingComparator);
            }
        }
        if (!namevalue.equals("Name")) {
            if (namevalue.equals("A to Z")) {
                Collections.sort(images, allMethod.ascendingComparator);
            } else if (namevalue.equals("Z to A")) {
                Collections.sort(images, allMethod.descendingComparator);
            }
        }
    }

    /**
     * Binds one grid cell per DataModel. Taps toggle an entry's check flag and the shared
     * ListActivity selection lists, and they drive one shared pin button, one preview button and a
     * WebView that belong to the host screen rather than to the rows.
     */
    public static class Super_list_RecyclerViewAdapter extends RecyclerView.Adapter<Super_list_RecyclerViewAdapter.ViewHolderz> {
        private ArrayList<DataModel> picture_list;
        private Context mContext;
        ImageView pin_imgx;
        LinearLayout pin_lay;
        RecyclerView pinrecycler;
        LinearLayout preview;
        ProgressBar progressBar;
        RelativeLayout lay_webview;
        WebView webview;
        TextView txtfilescount;
        String s_view;
        float fileSize;
        String fileSizeText;
        int layoutId,drawableRes;
        int inSampleSize = 1;
        private static final int ONE_LAYOUT = 0;
        private static final int TWO_LAYOUT = 1;
        AllMethod allMethod;
        /**
         * The new empty list is replaced at once by the caller's list, so the adapter works on
         * that same list object; select all, deselect all and delete in the enclosing task change
         * what it shows.
         */
        public Super_list_RecyclerViewAdapter(AllMethod allMethod,Context context, ImageView pin_imgx, LinearLayout pin_lay, RecyclerView pinrecycler, ArrayList<DataModel> picture_list, LinearLayout preview, ProgressBar progressBar, WebView webview, RelativeLayout lay_webview, String s_view, TextView txtfilescount) {
            this.picture_list = new ArrayList<>();
            mContext = context;
            this.picture_list = picture_list;
            this.s_view = s_view;
            this.lay_webview = lay_webview;
            this.allMethod=allMethod;
            this.webview = webview;
            this.pin_imgx = pin_imgx;
            this.preview = preview;
            this.progressBar = progressBar;
            this.pin_lay = pin_lay;
            this.pinrecycler = pinrecycler;
            this.txtfilescount = txtfilescount;
        }

        /**
         * For each entry whose path appears in selected_path, renames the file into
         * destinationFolder under its own name, creating the folder first if needed. It returns
         * early when the folder can't be made or at the first failed rename; files moved before
         * that stay moved. The entries keep their old paths, and only notifyDataSetChanged runs
         * after each move. renameTo works only within one file system.
         */
        private void moveSelectedFilesToFolder(ArrayList<DataModel> images, Super_list_RecyclerViewAdapter myRecyclerViewAdapter, List<String> selected_path, String destinationFolder) {
            File sourceFolder;
            File folder = new File(destinationFolder);
            if (!folder.exists()) {
                if (!folder.mkdirs()) {
                    return;
                }
            }

            for (int i = 0; i < images.size(); i++) {
                for (int j = 0; j < selected_path.size(); j++) {
                    if (images.get(i).getPath().equals(selected_path.get(j))) {
                        sourceFolder = new File(images.get(i).getPath());
                        File newFile = new File(destinationFolder, sourceFolder.getName());
                        if (!sourceFolder.renameTo(newFile)) {
                            return;
                        }
                        notifyDataSetChanged();
                    }
                }
            }
        }

        /**
         * Every item uses the super_folder_item layout, whatever the view type.
         */
        @Override
        public ViewHolderz onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.super_folder_item, parent, false);

            ViewHolderz viewHolderz = new ViewHolderz(view);
            return viewHolderz;
        }


        /**
         * Rebinds a cell from its DataModel and resets the listeners on the shared preview and pin
         * views each time. Because those views are shared, the row bound last decides their image,
         * tag and click handler.
         */
        @SuppressLint("DiscouragedApi")
        @Override
        public void onBindViewHolder(ViewHolderz holderz, @SuppressLint("RecyclerView") final int position) {
            DataModel current = picture_list.get(position);
            // Holds the pinned entries as a JSON list of PinModel under "objectList"; the pin
            // handler reads and rewrites it.
            SharedPreferences pinshared = mContext.getSharedPreferences("MyPin", Context.MODE_PRIVATE);

            // A checked row with 11 or fewer selections, or an unchecked row with 8 or fewer, sets
            // the pin image and tag to "pin". More selections hide the button. Binding never makes
            // it visible.
            if (picture_list.get(position).isCheck()) {
                holderz.check_img.setVisibility(View.VISIBLE);
                holderz.check_img.setImageResource(R.drawable.checkgd);
                if(s_view.equals("Photo")) {
                    if(ListActivity.selected_pathn.size()<=11) {
                        pin_imgx.setImageResource(R.drawable.pincircle);
                        pin_imgx.setTag(R.drawable.pincircle);
                    }
                    else{
                        pin_imgx.setVisibility(View.GONE);
                    }
                }

            } else {
                holderz.check_img.setVisibility(View.GONE);
                if(s_view.equals("Photo")) {
                    if(ListActivity.selected_pathn.size()<=8) {
                        pin_imgx.setImageResource(R.drawable.pincircle);
                        pin_imgx.setTag(R.drawable.pincircle);
                    }
                    else{
                        pin_imgx.setVisibility(View.GONE);
                    }
                }
            }
            // For documents the preview button is offered only when exactly one item is selected;
            // with more selections the preview, its progress bar and the WebView container are
            // hidden.
            if(ListActivity.selected_pathn.size()!=0){
                if (s_view.equals("Doc")){
                    if (ListActivity.selected_pathn.size()==1) {
                        preview.setVisibility(View.VISIBLE);

                    }else {
                        preview.setVisibility(View.GONE);
                        progressBar.setVisibility(View.GONE);
                        lay_webview.setVisibility(View.GONE);

                    }
                }

            }

            // Converts the single selected document to HTML and shows it in the WebView. The
            // checks repeat because the selection can change between binding and the tap.
            preview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ListActivity.selected_pathn.size()!=0){
                        if (s_view.equals("Doc")){
                            if (ListActivity.selected_pathn.size()==1) {
                                preview.setVisibility(View.GONE);

                                Bundle bundle = new Bundle();
                                bundle.putString("Preview", s_view);
                                AppClass.mFirebaseAnalytics.logEvent("Doc_preview", bundle);

                                // The conversion runs off the UI thread. onPreExecute shows the
                                // spinner and the container and keeps the WebView hidden until
                                // there is content.
                                new AsyncTask<Void, Void, String>() {
                                    @Override
                                    public void onPreExecute() {
                                        super.onPreExecute();
                                        progressBar.setVisibility(View.VISIBLE);
                                        lay_webview.setVisibility(View.VISIBLE);
                                        webview.setVisibility(View.GONE);
                                        // The row this listener was bound with has its image
                                        // disabled, so it can't be toggled until the result
                                        // arrives.
                                        holderz.getImageView().setEnabled(false);

                                    }

                                    @Override
                                    public String doInBackground(Void... voids) {
                                        String htmlFileContent = null;
                                        try {
                                            // Index 0 is the only selected path, since the tap was
                                            // accepted only with exactly one selection. Any
                                            // exception leaves the result null.
                                            htmlFileContent = ListActivity.convert(mContext, ListActivity.selected_pathn.get(0));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        return htmlFileContent;
                                    }

                                    @Override
                                    public void onPostExecute(String htmlFileContent) {
                                        super.onPostExecute(htmlFileContent);
                                        holderz.getImageView().setEnabled(true);
                                        preview.setVisibility(View.GONE);

                                        // On a null result only the image is re-enabled and the
                                        // preview hidden; the spinner and the container stay as
                                        // onPreExecute left them.
                                        if (htmlFileContent != null) {
                                            webview.setVisibility(View.VISIBLE);
                                            progressBar.setVisibility(View.GONE);

                                            WebSettings settings = webview.getSettings();
                                            settings.setAllowFileAccess(true);
                                            settings.setUseWideViewPort(true);
                                            settings.setLoadWithOverviewMode(true);
                                            // Loads the HTML string directly, with no base URL and
                                            // no history URL.
                                            webview.loadDataWithBaseURL(null, htmlFileContent, "text/html", "utf-8", null);
                                        }
                                    }
                                }.execute();
                                // Runs right after execute is called, before the conversion
                                // finishes, and rebinds every visible row.
                                notifyDataSetChanged();

                            }else {
                                // Reached when the selection is no longer exactly one document at
                                // tap time.
                                holderz.getImageView().setEnabled(true);
                                progressBar.setVisibility(View.GONE);
                                lay_webview.setVisibility(View.GONE);

                            }
                        }
                    }
                }
            });
            // Stores a single "pinned" flag that records whether the last item toggled in the
            // photo view was already pinned.
            SharedPreferences check_pinSh = mContext.getSharedPreferences("pinch", Context.MODE_PRIVATE);

            // Toggles this row's selection. Selecting appends the path and the bound position to
            // the two shared lists, and deselecting removes them, so the lists stay parallel. The
            // position is the one captured when the row was bound.
            holderz.getImageView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("logimageselected","1");
                    if (!current.isCheck()) {
                        current.setCheck(true);
                        ListActivity.selected_pathn.add(current.getPath());
                        Log.d("VGLB", ListActivity.selected_pathn.size() + " mmm");
                        ListActivity.selected_positionn.add(position);
                        preview.setVisibility(View.GONE);
                        holderz.check_img.setVisibility(View.VISIBLE);
                        holderz.check_img.setImageResource(R.drawable.checkgd);
                        // The header count always mirrors the number of selected paths, here after
                        // the add.
                        String number = String.valueOf(ListActivity.selected_pathn.size());
                        txtfilescount.setText("Selected( "+number+" )");
                        // For photos the pin button's tag is set to "unpin" when this item is
                        // already pinned and to "pin" otherwise. The pin handler reads that tag to
                        // decide which action to take, so the last row tapped decides it for the
                        // whole selection.
                        if (!s_view.equals("Doc")){
                            pin_imgx.setVisibility(View.GONE);
                            if(ListActivity.selected_pathn.size()<=11) {
                                if (getPictureList().get(position).ismPinned()) {
                                    SharedPreferences.Editor editor = check_pinSh.edit();
                                    editor.putBoolean("pinned", true);
                                    editor.apply();
                                    pin_imgx.setVisibility(View.GONE);
                                    pin_imgx.setImageResource(R.drawable.unpincircle);
                                    pin_imgx.setTag(R.drawable.unpincircle);
                                } else {
                                    SharedPreferences.Editor editor = check_pinSh.edit();
                                    editor.putBoolean("pinned", false);
                                    editor.apply();
                                    pin_imgx.setVisibility(View.GONE);
                                    pin_imgx.setImageResource(R.drawable.pincircle);
                                    pin_imgx.setTag(R.drawable.pincircle);
                                }
                            }
                            else{
                                pin_imgx.setVisibility(View.GONE);
                            }

                        }
                        // For documents the preview is offered again only when this tap leaves
                        // exactly one item selected.
                        if (ListActivity.selected_pathn.size() != 0) {
                            if (s_view.equals("Doc")) {
                                if (ListActivity.selected_pathn.size() == 1) {
                                    preview.setVisibility(View.VISIBLE);
                                } else {
                                    preview.setVisibility(View.GONE);
                                }
                            }

                        } else {
                            pin_imgx.setVisibility(View.GONE);
                        }




                    } else {
                        // Deselecting leaves the check mark visible until one of the branches
                        // below hides it or replaces it with the pin badge.
                        current.setCheck(false);
                        ListActivity.selected_pathn.remove(current.getPath());
                        // Integer.valueOf makes this remove(Object), which deletes the stored
                        // position value; a bare int would call remove(int) and delete by index
                        // instead.
                        ListActivity.selected_positionn.remove(Integer.valueOf(position));
                        preview.setVisibility(View.GONE);
                        String number = String.valueOf(ListActivity.selected_pathn.size());
                        txtfilescount.setText("Selected( "+number+" )");
                        // Other items stay selected, so for photos the pin tag follows whether
                        // this item is pinned, and a pinned item shows the pin badge in place of
                        // the check mark.
                        if (ListActivity.selected_pathn.size() != 0) {
                            if (s_view.equals("Doc")) {
                                holderz.check_img.setVisibility(View.GONE);
                                if (ListActivity.selected_pathn.size() == 1) {
                                    preview.setVisibility(View.VISIBLE);
                                } else {
                                    preview.setVisibility(View.GONE);
                                }
                            } else {
                                holderz.check_img.setVisibility(View.GONE);
                                if(ListActivity.selected_pathn.size()<=11) {
                                    if (ListActivity.selected_pathn.size() == 0) {
                                        pin_imgx.setVisibility(View.GONE);
                                        if (getPictureList().get(position).ismPinned()) {
                                            holderz.check_img.setVisibility(View.VISIBLE);
                                            holderz.check_img.setImageResource(R.drawable.pin);
                                        }
                                    } else if (getPictureList().get(position).ismPinned()) {
                                        SharedPreferences.Editor editor = check_pinSh.edit();
                                        editor.putBoolean("pinned", true);
                                        editor.apply();
                                        holderz.check_img.setVisibility(View.VISIBLE);
                                        holderz.check_img.setImageResource(R.drawable.pin);
                                        pin_imgx.setVisibility(View.GONE);
                                        pin_imgx.setImageResource(R.drawable.unpincircle);
                                        pin_imgx.setTag(R.drawable.unpincircle);
                                    } else {
                                        SharedPreferences.Editor editor = check_pinSh.edit();
                                        editor.putBoolean("pinned", false);
                                        editor.apply();
                                        pin_imgx.setVisibility(View.GONE);
                                        pin_imgx.setImageResource(R.drawable.pincircle);
                                        pin_imgx.setTag(R.drawable.pincircle);
                                    }
                                }
                                else{
                                    pin_imgx.setVisibility(View.GONE);
                                }
                            }


                        } else {
                            // The last selection was cleared. A pinned photo keeps the pin badge
                            // and any other row loses its mark.
                            if (s_view.equals("Doc")) {
                                holderz.check_img.setVisibility(View.GONE);
                            } else {
                                if (getPictureList().get(position).ismPinned()) {
                                    holderz.check_img.setVisibility(View.VISIBLE);
                                    holderz.check_img.setImageResource(R.drawable.pin);
                                    pin_imgx.setVisibility(View.GONE);

                                } else {
                                    holderz.check_img.setVisibility(View.GONE);
                                    pin_imgx.setVisibility(View.GONE);
                                }
                            }
                        }

                    }
                }
            });

            // Pinning moves an item to the top and stores its former position, so unpinning can put it back.
            pin_imgx.setOnClickListener(new View.OnClickListener() {
                // Runs over every selected path. The button's tag decides the action: "pin" pins
                // unpinned entries and "unpin" unpins pinned ones, while entries that don't match
                // the tag stay selected.
                @Override
                public void onClick(View v) {
                    select_forpin = new ArrayList<>();
                    // The new list is dropped at once; select_forpin becomes the shared selection
                    // list itself, so pathIterator.remove() below takes pinned or unpinned paths
                    // out of ListActivity.selected_pathn.
                    select_forpin = ListActivity.selected_pathn;

                    SharedPreferences.Editor prefsEditor = pinshared.edit();
                    ListActivity.selected_pathpinall = new ArrayList<>();

                    Iterator<String> pathIterator = select_forpin.iterator();
                    while (pathIterator.hasNext()) {

                        String itemToRemove = pathIterator.next();
                        // Re-read for each path, so each pass sees what the previous pass saved.
                        // The code treats a null result from Gson, as with no stored value, as
                        // having no saved pins.
                        String sprefobject = pinshared.getString("objectList", "");
                        Type type = new TypeToken<List<PinModel>>() {
                        }.getType();
                        List<PinModel> arrayList = new Gson().fromJson(sprefobject, type);
                        for (int j = 0; j < getPictureList().size(); j++) {
                            if (getPictureList().get(j).getPath().equals(itemToRemove)) {
                                if (!getPictureList().get(j).ismPinned()) {
                                    if (pin_imgx.getTag().equals(R.drawable.pincircle)) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("Pin", "pin");
                                        AppClass.mFirebaseAnalytics.logEvent("photo_pin", bundle);
                                        // Example: pinning the entry at index 5 moves it to index
                                        // 0, shifts indices 0 to 4 down by one, and saves
                                        // PinModel(path, 5, true), so unpinning can return it to
                                        // index 5.
                                        getPictureList().get(j).setmPinned(true);
                                        if (j >= 0 && j < getPictureList().size()) {
                                            DataModel item = getPictureList().remove(j);
                                            getPictureList().add(0, item);
                                            notifyItemRemoved(j);
                                            notifyItemInserted(0);
                                            notifyItemRangeChanged(0, getPictureList().size());

                                            item.setCheck(false);
                                            PinModel pinEntry = new PinModel(item.getPath(), j, item.ismPinned());
                                            if (arrayList != null && arrayList.size() > 0) {
                                                arrayList.add(pinEntry);
                                            } else {
                                                arrayList = new ArrayList<>();
                                                arrayList.add(pinEntry);
                                            }

                                            prefsEditor.putString("objectList", new Gson().toJson(arrayList));
                                            prefsEditor.apply();
                                            // Removes by index (the int overload), at the path's
                                            // index in the selection, so positions stay parallel
                                            // to paths. It has to run before
                                            // pathIterator.remove(), while indexOf can still find
                                            // the path.
                                            ListActivity.selected_positionn.remove(select_forpin.indexOf(itemToRemove));
                                            pathIterator.remove();
                                            Log.d("FYGH", AppClass.origional_list.toString() + "item_");
                                        }
                                        // The path was found and handled, so the scan of the list
                                        // stops for this path.
                                        break;
                                    }
                                } else {
                                    // Unpinning requires the "unpin" tag and a pinned entry at
                                    // this index.
                                    if (getPictureList().get(j).getPath().equals(itemToRemove) && getPictureList().get(j).ismPinned() && pin_imgx.getTag().equals(R.drawable.unpincircle)) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("Unpin", "un");
                                        AppClass.mFirebaseAnalytics.logEvent("photo_un_pin", bundle);
                                        getPictureList().get(j).setmPinned(false);
                                        getPictureList().get(j).setCheck(false);

                                        // Looks up the saved original index for this path.
                                        // Example: an entry pinned from index 5 that now sits at 0
                                        // is taken out and put back at 5, and its saved record is
                                        // dropped.
                                        List<PinModel> storedPins = new Gson().fromJson(sprefobject, type);
                                        if (storedPins != null) {
                                            for (int i = 0; i < storedPins.size(); i++) {
                                                if (storedPins.get(i).getPath().equals(getPictureList().get(j).getPath())) {
                                                    int pos = storedPins.get(i).getPos();

                                                    DataModel item = getPictureList().remove(j);
                                                    getPictureList().add(pos, item);
                                                    notifyItemRemoved(j);
                                                    notifyItemInserted(pos);
                                                    notifyItemRangeChanged(pos, getPictureList().size());
                                                    storedPins.remove(storedPins.get(i));
                                                    // The record list without this path is written back,
                                                    // so pinning it again saves a new original index.
                                                    prefsEditor.putString("objectList", new Gson().toJson(storedPins));
                                                    prefsEditor.apply();
                                                    // Keeps the position list parallel to the path list
                                                    // before the path leaves the selection.
                                                    ListActivity.selected_positionn.remove(select_forpin.indexOf(itemToRemove));
                                                    pathIterator.remove();
                                                }

                                            }
                                        }
                                        break;

                                    }
                                }

                            }
                        }
                    }

                    // Pins and unpins move rows, so the paths still selected get their new
                    // positions, in the same order.
                    ListActivity.selected_positionn.clear();
                    // A path that appears at several indices adds each of them.
                    for (String path : ListActivity.selected_pathn) {
                        for (int j = 0; j < getPictureList().size(); j++) {
                            if (getPictureList().get(j).getPath().equals(path)) {
                                ListActivity.selected_positionn.add(j);
                            }
                        }
                    }

                    // The pin button is hidden after every pin action, whatever was pinned or
                    // unpinned.
                    pin_imgx.setVisibility(View.GONE);


                }
            });

            File f = new File(current.getPath());
            Log.d("DXZS", f.getAbsolutePath());
            // Photos hand thumbnail loading to ImageLoaderTask with this row's image and text
            // views.
            if (s_view.equals("Photo")) {
                new ImageLoaderTask(mContext, holderz.getImageView(), current, holderz.getCountTextView()).execute(new File(current.getPath()));
            }else {
                // Chooses the icon by file ending. "report.docx" doesn't end with ".doc", so it
                // reaches the ".docx" check. drawableRes is a field, so a path with none of these
                // endings keeps the icon from the previous bind (0 before any match).
                if(f.getAbsolutePath().endsWith(".doc")) {
                    drawableRes = R.drawable.doc_new;
                }else {

                    if(f.getAbsolutePath().endsWith(".pdf")){
                        drawableRes = R.drawable.pdf_new;
                    }else {
                        if(f.getAbsolutePath().endsWith(".docx")){
                            drawableRes = R.drawable.docx_new;
                        }
                    }
                }

                // Loads the icon at 150x150 with a tenth-size thumbnail first, and shows black
                // while loading or on error.
                RequestBuilder<Drawable> requestBuilder = Glide.with(holderz.getImageView().getContext()).load(drawableRes);
                requestBuilder.thumbnail(0.1f);
                requestBuilder
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .override(150, 150)
                        .apply(new RequestOptions().placeholder(R.color.black)
                                .error(R.color.black))
                        .into(holderz.getImageView());

            }

            Format sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
            if(s_view.equals("Photo")) {
                holderz.getCountTextView().setVisibility(View.GONE);
            }else{
                // Documents show three lines: the name passed through shortenFileName with a limit
                // of 20, the size text from convertStoragefor, and the last-modified date as
                // day-month-year.
                String counts = allMethod.shortenFileName(f.getName(),20);
                holderz.getCountTextView().setVisibility(View.VISIBLE);
                holderz.getCountTextView().setText(counts + "\n" + allMethod.convertStoragefor(f.length()) + "\n" + sdf.format(f.lastModified()));
            }

        }

        /**
         * Returns 0 for a null or empty list; otherwise returns the list's size.
         */
        @Override
        public int getItemCount() {
            try {
                if (picture_list != null && picture_list.size() > 0) {
                    return picture_list.size();
                }
            } catch (IndexOutOfBoundsException exc) {

                return 0;
            }
            return 0;
        }

        /**
         * Returns the adapter's live list, not a copy; the pin handler reorders it in place.
         */
        public ArrayList<DataModel> getPictureList() {
            return picture_list;
        }


        /**
         * Caches the thumbnail, the text and the check-mark views of one super_folder_item cell.
         */
        public static class ViewHolderz extends RecyclerView.ViewHolder {
            private final ImageView mImageView, check_img;
            private final TextView countTextView;

            private ViewHolderz(View itemView) {
                super(itemView);
                mImageView = (ImageView) itemView.findViewById(R.id.image);
                countTextView = (TextView) itemView.findViewById(R.id.folder_counts);
                check_img = (ImageView) itemView.findViewById(R.id.check_img);

            }


            public ImageView getImageView() {
                return mImageView;
            }


            public TextView getCountTextView() {
                return countTextView;
            }

            @Override
            public String toString() {
                return super.toString();
            }
        }
    }
    /**
     * A grid manager with the given span count.
     */
    public class WrapContentGridLayoutManager extends GridLayoutManager {
        /**
         * Passes the span count straight to GridLayoutManager.
         */
        public WrapContentGridLayoutManager(Context context,int spanCount) {
            super(context, spanCount);
        }

        /**
         * A layout pass that throws IndexOutOfBoundsException, as when the list and the recycler's
         * record of it disagree, is logged and skipped instead of ending the app.
         */
        @Override
        public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
            try {
                super.onLayoutChildren(recycler, state);
            } catch (IndexOutOfBoundsException e) {
                Log.e("LOG_TAG", "IndexOutOfBoundsException: " + e.getMessage());
                Log.e("LOG_TAG", "Filterable should use notifyItemRangeRemoved() & notifyItemRangeInserted()");
            }
        }
    }
    /**
     * Static entry point for the delete button's listener; it forwards to the given task's
     * delete_data.
     */
    public static void deleteSelectedFiles(Asynctask_superlist task,Super_list_RecyclerViewAdapter rec_adapter, RecyclerView rec, ArrayList<DataModel> images) {
        task.delete_data(rec_adapter,rec,images);
    }

    /**
     * Deletes every selected file, records its path in saved_selected_pathn, and removes the
     * matching rows from the list, then clears the selection. Files are taken by path and rows by
     * sorted position, so the j-th path needn't match the j-th row. An exception from any step
     * ends the loop early; the catch only refreshes the grid, and the code after it still runs.
     */
    private void delete_data(Super_list_RecyclerViewAdapter rec_adapter, RecyclerView rec, ArrayList<DataModel> finalImagesx) {
        try {
            // Positions are sorted, so every earlier removal shifts the later indices down by one.
            Collections.sort(ListActivity.selected_positionn);
            for (int j = 0; j < ListActivity.selected_pathn.size(); j++) {
                File fdelete = new File(ListActivity.selected_pathn.get(j));
                // The result of delete() is not checked, so the row is removed even when the file
                // stays on disk.
                fdelete.delete();
                folder.remove(ListActivity.selected_pathn.get(j));
                ListActivity.saved_selected_pathn.add(ListActivity.selected_pathn.get(j));
                // Example: sorted positions [2, 5, 7] remove indices 2, then 5-1=4, then 7-2=5,
                // which were the original rows 2, 5 and 7. The int difference selects remove(int),
                // by index.
                finalImagesx.remove(ListActivity.selected_positionn.get(j)- j);
                rec_adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            rec_adapter.notifyDataSetChanged();
        }


        // Any check flag left on the remaining entries is cleared, so the grid shows no marks
        // after the delete.
        for (DataModel item : finalImagesx) {
            item.setCheck(false);
        }
        ListActivity.clickedn = true;
        // The count comes from the path list before it is cleared below, so the message has to
        // come first.
        Toast.makeText(context, ListActivity.selected_pathn.size() + " file(s) deleted", Toast.LENGTH_LONG).show();
        allMethod.Rate_Us_Dialog(context);
        txtfilescount.setText("Selected( "+0+" )");
        ListActivity.selected_positionn.clear();
        ListActivity.selected_pathn.clear();
        rec.getAdapter().notifyDataSetChanged();
    }
    /**
     * Gives the anonymous listeners in onPostExecute the task's Context through a static call.
     */
    public static Context getTaskContext(Asynctask_superlist asynctask) {
        return asynctask.context;

    }

    /**
     * Gives the filter listener the task's filter layout.
     */
    public static LinearLayout getFilterlay(Asynctask_superlist asynctask) {
        return asynctask.filterlay;

    }


    /**
     * The HUD is dismissed only when the activity is finishing. HomeActivity is started in every
     * case, so cancelling the task always leaves this screen.
     */
    @Override
    public void onCancelled() {
        super.onCancelled();
        if (((Activity)context).isFinishing()) {
            if (progressDialog!=null)
                progressDialog.dismiss();
        }
        Intent intent = new Intent(context, HomeActivity.class);
        context.startActivity(intent);
    }

    /**
     * Runs on the UI thread before doInBackground. It has to load sharedPreferences here, because
     * doInBackground reads it. It hides the filter panel, the action buttons and the grid until
     * results arrive.
     */
    @Override
    public void onPreExecute() {
        super.onPreExecute();
        Log.e("logpreexeu",s_view);

        sharedPreferences=context.getSharedPreferences("MyPin", Context.MODE_PRIVATE);
        filterlay.setVisibility(View.GONE);

        // The HUD is shown only for a live activity. It is non-cancellable with a dimmed
        // background, so the user waits for the load.
        if (!((Activity)context).isFinishing()) {
            KProgressHUD progressDialog = new KProgressHUD(context);
            progressDialog.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
            progressDialog.label = "Please wait";
            progressDialog.cancellable = false;
            progressDialog.animationSpeed = 2;
            progressDialog.dimAmount = 0.5f;
            progressDialog.show();
            this.progressDialog = progressDialog;
        }
        select_all_btn.setVisibility(View.GONE);
        deselect_all_btn.setVisibility(View.GONE);
        delete_btn.setVisibility(View.GONE);
        restore_btn.setVisibility(View.GONE);
        recyclerview.setVisibility(View.GONE);
    }

    @Override
    public ArrayList<DataModel> doInBackground(Void... params) {
        // Each run builds a fresh list, so the result list is a different object from the one the
        // constructor cleared.
        images = new ArrayList<>();
        // One entry is made per stored path, with no check that the file still exists. A null or
        // empty folder list yields an empty result. The date (dd-MM-yyyy) and the size in bytes
        // are what the date and size sorts in applyFilters compare.
        if (folder != null && folder.size() > 0) {
            // For a path with no file, File.lastModified() and File.length() return 0, so the
            // entry gets time 0 and size 0.
            for (int i = 0; i < folder.size(); i++) {
                File f = new File(folder.get(i));
                String sprefobject = sharedPreferences.getString("objectList", "");
                images.add(new DataModel(f.getAbsolutePath(), sdf.format(f.lastModified()), null, f.length(), false, false));
            }
        }
        return images;

    }

    /**
     * Runs on the UI thread with the loaded list. For an empty list it only dismisses the HUD: the
     * buttons and grid stay hidden and the delegate is not called.
     */
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onPostExecute(ArrayList<DataModel> finalImagesx) {
        super.onPostExecute(finalImagesx);
        Log.e("logpost","YESPOST");
        if (!((Activity)context).isFinishing()) {
            // Skipped when the activity is finishing, which also covers the case where
            // onPreExecute made no HUD.
            progressDialog.dismiss();
        }
        if (finalImagesx.size() > 0) {
           filterlay.setVisibility(View.GONE);
            // The filter icon only reveals the filter panel; the sort values come from the
            // constructor and are applied once below.
            filter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getFilterlay(Asynctask_superlist.this).setVisibility(View.VISIBLE);

                }
            });
            ArrayList<DataModel> dataW_images = new ArrayList<>();
            ArrayList<DataModel> dataW_images1 = new ArrayList<>();
            ArrayList<String> fileNames = new ArrayList<>();
            // The delegate receives the list before the adapter is built, so it sees the unsorted
            // load order.
            delegate.processFinish(context, finalImagesx);
            select_all_btn.setVisibility(View.VISIBLE);
            deselect_all_btn.setVisibility(View.VISIBLE);
            delete_btn.setVisibility(View.VISIBLE);
            restore_btn.setVisibility(View.VISIBLE);
            recyclerview.setVisibility(View.VISIBLE);
            // Records the number of loaded entries for the host screen.
            ListActivity.folder_sizen = finalImagesx.size();
            // Documents hide the filter icon and show the filter panel at once in a three-column
            // grid; other views use four columns.
            if (s_view.equals("Doc")){
                filter.setVisibility(View.GONE);
                filterlay.setVisibility(View.VISIBLE);
                gridlayout = new WrapContentGridLayoutManager(context,3);
            }else{
                gridlayout = new WrapContentGridLayoutManager(context,4);
            }
            // The adapter gets finalImagesx itself, so the handlers below that change finalImagesx
            // change what it shows.
            final Super_list_RecyclerViewAdapter rec_adapter = new Super_list_RecyclerViewAdapter(allMethod,context, pin_img, pin_lay, pinrecycler, finalImagesx, preview, progress_web, webview, lay_webview,s_view,txtfilescount);            recyclerview.setLayoutManager(gridlayout);
            recyclerview.setAdapter(rec_adapter);
            // Sorting after setAdapter still takes effect, because the adapter shares the list and
            // the first layout pass comes after this callback returns.
            applyFilters(allMethod,finalImagesx,rec_adapter);


            // Rebuilds both selection lists from scratch, so positions become 0 to n-1 in the
            // current order of the list.
            select_all_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    ListActivity.selected_pathn.clear();
                    ListActivity.selected_positionn.clear();
                    for (int i = 0; i < finalImagesx.size(); i++) {
                        finalImagesx.get(i).setCheck(true);
                        ListActivity.selected_pathn.add(finalImagesx.get(i).getPath());
                        ListActivity.selected_positionn.add(i);
                    }

                    if (recyclerview != null) {
                        rec_adapter.notifyDataSetChanged();

                    }

                }
            });
            // Clears both lists and every check flag; the pin state of the entries is left as it
            // is.
            deselect_all_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ListActivity.selected_pathn.clear();
                    ListActivity.selected_positionn.clear();
                    for (int i=0; i<finalImagesx.size(); i++) {
                        finalImagesx.get(i).setCheck(false);
                    }

                    if (recyclerview != null) {
                        rec_adapter.notifyDataSetChanged();
                    }

                }
            });

            // Opens Favourite_Activity with "Document" for the document view and "Image" for the
            // photo view. Any other view does nothing.
            favoriteicon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (s_view.equals("Doc")) {
                        Intent intent = new Intent(getTaskContext(Asynctask_superlist.this), Favourite_Activity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.putExtra("sendType","Document");
                        Asynctask_superlist.getTaskContext(Asynctask_superlist.this).startActivity(intent);
                    }else{
                        if(s_view.equals("Photo")) {
                            Intent intent = new Intent(getTaskContext(Asynctask_superlist.this), Favourite_Activity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.putExtra("sendType","Image");
                            Asynctask_superlist.getTaskContext(Asynctask_superlist.this).startActivity(intent);
                        }}
                }
            });
            // Saves each selected file that still exists as a favorite row with its name, path and
            // size from convertStoragefloat. Missing files are skipped, but the success toast
            // shows anyway, even when nothing was saved. The selection is not cleared.
            favorite_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Log.e("loggedfavo","1Paths: "+s_view);

                    if (s_view.equals("Doc")) {

                        for (String path : ListActivity.selected_pathn) {

                            File file = new File(path);
                            if (file.exists()) {

                                String fileName = file.getName();
                                String filePath = file.getPath();
                                fileSize = allMethod.convertStoragefloat(file.length());
                                fileSizeText = allMethod.convertStoragefor(file.length());
                                Log.e("logfavo","Doc_Name: "+fileName+" Doc_Path: "+filePath+" Doc_Size: "+fileSize);

                                Document_Table modelClass = new Document_Table();
                                modelClass.setDocument_name(fileName);
                                modelClass.setDocument_size(String.valueOf(fileSize));
                                modelClass.setDocument_path(filePath);
                                String number = String.valueOf(ListActivity.selected_pathn.size());
                                // Shows the number of selected paths, not the number of rows
                                // actually saved.
                                txtfavcount.setText(number);
                                Log.e("loggeddoccount",String.valueOf(ListActivity.selected_pathn.size()));

                                // Each insert runs on its own new single-thread executor, off the
                                // main thread as Room requires.
                                Executor executor = Executors.newSingleThreadExecutor();
                                executor.execute(() -> {

                                    db.documentDao().insert(modelClass);
                                });
                            }
                        }

                        Toast.makeText(getTaskContext(Asynctask_superlist.this), "Added to Favorites Successfully!", Toast.LENGTH_LONG).show();
                    }else{
                        if(s_view.equals("Photo")) {

                            for (String path : ListActivity.selected_pathn) {

                                File file = new File(path);
                                if (file.exists()) {

                                    String fileName = file.getName();
                                    String filePath = file.getPath();
                                    fileSize = allMethod.convertStoragefloat(file.length());
                                    fileSizeText = allMethod.convertStoragefor(file.length());
                                    Log.e("logfavo","Photo_Name: "+fileName+" Photo_Path: "+filePath+" Photo_Size: "+fileSize);

                                    Image_Table modelClass = new Image_Table();
                                    modelClass.setImage_name(fileName);
                                    modelClass.setImage_size(String.valueOf(fileSize));
                                    modelClass.setImage_path(filePath);
                                    String number = String.valueOf(ListActivity.selected_pathn.size());
                                    txtfavcount.setText(number);

                                    Executor executor = Executors.newSingleThreadExecutor();
                                    executor.execute(() -> db.imageDao().insert(modelClass));
                                }
                            }

                            Toast.makeText(getTaskContext(Asynctask_superlist.this), "Added to Favorites Successfully!", Toast.LENGTH_LONG).show();
                        }}
                }
            });
            // Logs the event, then deletes only when something is selected, so an empty selection
            // does nothing beyond the log.
            delete_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Bundle bundle = new Bundle();
                    bundle.putString("Delete_Picture", "1");
                    AppClass.mFirebaseAnalytics.logEvent("Delete_Picture", bundle);

                    if (ListActivity.selected_pathn.size() != 0) {
                        deleteSelectedFiles(Asynctask_superlist.this, rec_adapter, recyclerview, finalImagesx);
                    }
                }
            });


            // Falls back to a new empty list when nothing is stored under "Go".
            if (allMethod.getArrayList("Go", context) == null) {
                savesize = new ArrayList<>();
            } else {
                savesize = allMethod.getArrayList("Go", context);
            }
        }
    }
    /**
     * Lists the regular files directly inside the "Encrpyt" folder of the public Pictures
     * directory, without going into subfolders. When listFiles returns null, for a missing folder
     * or a read error, the result is an empty list.
     */
    public static ArrayList<String> getcacheimage(Context context) {
        String uri = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + "Encrpyt" + "/";
        File directory = new File(uri);
        File[] files = directory.listFiles();
        ArrayList<String> partial_list = new ArrayList<>();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    partial_list.add(file.getAbsolutePath());
                }
            }
        }
        return partial_list;
    }


}
