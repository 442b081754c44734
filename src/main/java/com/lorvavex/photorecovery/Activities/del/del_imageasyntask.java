/*
 * The work is split across threads. doInBackground copies files and compares names off the main
 * thread, then returns a newest-first list. onPostExecute refills the caller's w_array and
 * installs a new three-column MediaAdapter. The static task1Finished flag is false from
 * onPreExecute until onPostExecute. On each tap, the adapter's toggle updates three things
 * together: the Model.selected flag, the Audio_list delete and restore lists, and the per-tab
 * selectedItem index. It then shows or hides the screen's icons through Audio_list.allvisprivate
 * or allgoneprivate.
 */
package com.lorvavex.photorecovery.Activities.del;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.lorvavex.photorecovery.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * Loads one media tab of Audio_list (select = "Image", "Video" or "Doc"). It first copies the
 * WhatsApp and WhatsApp Business media of that kind into the app's own folder, then lists the
 * copies whose original is gone from WhatsApp, newest first. A tap marks or unmarks a file for the
 * screen's delete and restore icons (Audio_list.delClassArrayList / restoreClassArrayList).
 */
public class del_imageasyntask extends AsyncTask<Void, Void, ArrayList<Path_withdate>> {
    /**
     * The flag is static, so every instance writes the same flag. With several tabs loading, it
     * reflects whichever task last started or finished.
     */
    public static boolean task1Finished;
    Activity activity;
    TextView datanot;
    LottieAnimationView anim_view;
    String select;
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * The caller owns this list, and onPostExecute clears and refills it. The adapter receives a
     * copy of the list but holds the same Model objects, so selection flags set in the adapter are
     * visible through w_array too.
     */
    ArrayList<Model> w_array;

    public del_imageasyntask(Activity activity, TextView datanot, LottieAnimationView anim_view, String select,
                             RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, ArrayList<Model> w_array) {
        this.activity = activity;
        this.datanot = datanot;
        this.anim_view = anim_view;
        this.select = select;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.w_array = w_array;
    }

    /**
     * The WhatsApp folders of the tab's kind, the same ones Audio_list restores into.
     */
    private File[] whatsAppFolders() {
        // This maps the tab to the folder suffix: "Image" gives "Images", "Video" stays "Video",
        // and any other value, including "Doc", gives "Documents".
        String kind = select.equals("Image") ? "Images" : select.equals("Video") ? "Video" : "Documents";
        // From Android 11 (R) on, WhatsApp media is read under Android/media/<package>/. Older
        // versions read it from the root of external storage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            String media = Environment.getExternalStoragePublicDirectory("Android") + File.separator + "media/";
            return new File[]{new File(media + "com.whatsapp/WhatsApp/Media/WhatsApp " + kind),
                    new File(media + "com.whatsapp.w4b/WhatsApp Business/Media/WhatsApp Business " + kind)};
        }
        return new File[]{new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/WhatsApp " + kind),
                new File(Environment.getExternalStorageDirectory(), "WhatsApp Business/Media/WhatsApp Business " + kind)};
    }

    @Override
    public void onPreExecute() {
        task1Finished = false;
        anim_view.setVisibility(View.VISIBLE);
        datanot.setVisibility(View.GONE);
    }

    @Override
    public ArrayList<Path_withdate> doInBackground(Void... voids) {
        // Each tab has its own copy folder, named by a dot plus select, for example ".Image" for
        // the Image tab.
        File saved = new File(Environment.getExternalStorageDirectory(), "DCIM/com.lorvavex.photorecovery/files/." + select);
        // This holds the names of files still present in either WhatsApp folder. The match is by
        // name only, so a file present in just one of the two apps still counts as present.
        Set<String> present = new HashSet<>();
        for (File folder : whatsAppFolders()) {
            File[] files = folder.listFiles();
            if (files == null) {
                continue;
            }
            for (File file : files) {
                // Subfolders and dot-named files are skipped. They are never copied and never
                // counted as present.
                if (file.isFile() && !file.getName().startsWith(".")) {
                    present.add(file.getName());
                    File copy = new File(saved, file.getName());
                    // An existing copy is never overwritten. If both apps hold a file with the
                    // same name, only the first one found is copied.
                    if (!copy.exists()) {
                        try {
                            Audio_list.copyDirectory(file, copy);
                            // The copy takes the original's modification time, so the newest-first
                            // sort orders by when the original was written, not when it was
                            // copied. A failed copy is only logged, and the loop goes on.
                            copy.setLastModified(file.lastModified());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        ArrayList<Path_withdate> list = new ArrayList<>();
        File[] copies = saved.listFiles();
        if (copies != null) {
            for (File copy : copies) {
                // Example: WhatsApp holds a.jpg, and the copy folder holds a.jpg and b.jpg. Only
                // b.jpg is listed.
                if (!present.contains(copy.getName())) {
                    list.add(new Path_withdate(copy.getAbsolutePath(), copy.lastModified()));
                }
            }
        }
        // The sort is descending by date. Dates 100 and 200 come out as 200, then 100.
        list.sort((a, b) -> Long.compare(b.getDate(), a.getDate()));
        return list;
    }

    @Override
    public void onPostExecute(ArrayList<Path_withdate> list) {
        task1Finished = true;
        anim_view.setVisibility(View.GONE);
        // Clearing first means a swipe refresh replaces the rows instead of appending duplicates.
        w_array.clear();
        for (Path_withdate item : list) {
            w_array.add(new Model(item));
        }
        // The empty-state text shows only when no copy is missing from WhatsApp.
        datanot.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        // The adapter gets a snapshot of w_array. The full Path_withdate list is kept so each
        // Del_RestoreClass built on a tap can receive it.
        recyclerView.setAdapter(new MediaAdapter(new ArrayList<>(w_array), list));
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Thumbnail (a document icon on the Doc tab), file name and check mark of each file.
     */
    class MediaAdapter extends RecyclerView.Adapter<MediaAdapter.Holder> {
        final ArrayList<Model> models;
        final ArrayList<Path_withdate> list;

        MediaAdapter(ArrayList<Model> models, ArrayList<Path_withdate> list) {
            this.models = models;
            this.list = list;
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.super_folder_item, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            Model model = models.get(position);
            File file = new File(model.item.getPath());
            // The Doc tab always shows a fixed icon. The other tabs load the file itself through
            // Glide.
            if (select.equals("Doc")) {
                holder.image.setImageResource(R.drawable.doc_new);
            } else {
                Glide.with(activity).load(file).centerCrop().into(holder.image);
            }
            holder.name.setText(file.getName());
            holder.check.setImageResource(R.drawable.checkgd);
            // The check mark is set from model.selected on every bind, so a recycled holder never
            // keeps another row's mark.
            holder.check.setVisibility(model.selected ? View.VISIBLE : View.GONE);
            // The click reads the holder's position when the tap happens, not the position
            // captured at bind time.
            holder.itemView.setOnClickListener(v -> toggle(holder.getAdapterPosition()));
        }

        private void toggle(int position) {
            Model model = models.get(position);
            String path = model.item.getPath();
            model.selected = !model.selected;
            if (model.selected) {
                // One Del_RestoreClass object is shared by both lists.
                Del_RestoreClass marked = new Del_RestoreClass(select, path, list, activity);
                Audio_list.delClassArrayList.add(marked);
                Audio_list.restoreClassArrayList.add(marked);
            } else {
                // Unmarking removes every entry in either list whose path matches, including
                // duplicates.
                Audio_list.delClassArrayList.removeIf(d -> d.getFilePath().equals(path));
                Audio_list.restoreClassArrayList.removeIf(d -> d.getFilePath().equals(path));
            }
            // This checks whether any row at all is still marked, not just the tapped one.
            boolean any = false;
            for (Model m : models) {
                any |= m.selected;
            }
            if (any) {
                if (select.equals("Image")) {
                    // This stores the position just tapped, even when that tap cleared the row's
                    // mark while other rows stay marked.
                    Audio_list.selectedItemimg = position;
                } else if (select.equals("Video")) {
                    Audio_list.selectedItemvid = position;
                } else {
                    Audio_list.selectedItemdoc = position;
                }
                Audio_list.allvisprivate(select);
                // Both calls receive the full list and the path of the row just tapped.
                Audio_list.Del_vault(list, path, activity, select);
                Audio_list.unlock_vault(list, path, activity, select);
            } else {
                Audio_list.allgoneprivate(select, "delpath");
            }
            // Only the tapped row is rebound, which redraws its check mark.
            notifyItemChanged(position);
        }

        @Override
        public int getItemCount() {
            return models.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final ImageView image;
            final TextView name;
            final ImageView check;

            Holder(View view) {
                super(view);
                image = view.findViewById(R.id.image);
                name = view.findViewById(R.id.folder_counts);
                check = view.findViewById(R.id.check_img);
            }
        }
    }
}
