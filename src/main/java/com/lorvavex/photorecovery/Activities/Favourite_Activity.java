/*
 * Shows favourites stored in a Room database as a three-column grid, one kind at a time: images,
 * videos or documents. onCreate opens the database, binds the views through init, picks the
 * starting kind from the "sendType" intent extra, and wires the three tab labels so that each tap
 * recolours the tabs and starts the matching AsyncTask. Each task reads its DAO off the main
 * thread. Back on the main thread, it copies the rows into FavModel items in the shared fav_list,
 * toggles the empty-state image and installs a fresh FavoriteAdapter. The views and db must be set
 * before any task runs, because the callbacks use them directly.
 */
package com.lorvavex.photorecovery.Activities;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import com.lorvavex.photorecovery.Adapter.FavoriteAdapter;
import com.lorvavex.photorecovery.Classes.AllMethod;
import com.lorvavex.photorecovery.Database.AppDatabase;
import com.lorvavex.photorecovery.Database.DocumentDao;
import com.lorvavex.photorecovery.Database.Document_Table;
import com.lorvavex.photorecovery.Database.ImageDao;
import com.lorvavex.photorecovery.Database.Image_Table;
import com.lorvavex.photorecovery.Database.VideoDao;
import com.lorvavex.photorecovery.Database.Video_Table;
import com.lorvavex.photorecovery.Model.FavModel;
import com.lorvavex.photorecovery.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint(AppCompatActivity.class)
public class Favourite_Activity extends Hilt_Favourite_Activity {
    TextView txtfavorite, txtimages, txtvideos, txtdocuments;
    ImageView imgback, imgnodata;
    RecyclerView recyclerfavorite;
    /**
     * Starting kind, replaced by the "sendType" extra when one is present; the tab listeners never
     * update it.
     */
    String sendtype = "Image";
    @Inject
    AllMethod allMethod;
    /**
     * Opened in onCreate; the initial load and every tab tap take their DAO from it.
     */
    AppDatabase db;
    LinearLayout delete_btn, restore_btn;
    /**
     * Holds the rows of whichever kind loaded last; each onPostExecute assigns a new list before
     * filling it, so a later load never mutates a list an earlier adapter was given.
     */
    ArrayList<FavModel> fav_list = new ArrayList<>();

    /**
     * Must run after setContentView, since findViewById returns null before a layout is set and
     * the later setters would then fail.
     */
    public void init() {

        imgback = findViewById(R.id.imgback);
        imgnodata = findViewById(R.id.imgnodata);
        txtfavorite = findViewById(R.id.txtfavoritex);
        txtimages = findViewById(R.id.txtimages);
        txtvideos = findViewById(R.id.txtvideos);
        txtdocuments = findViewById(R.id.txtdocuments);
        restore_btn = findViewById(R.id.restore_btn);
        delete_btn = findViewById(R.id.delete_btn);
        recyclerfavorite = findViewById(R.id.recyclerfavorite);

    }
    /**
     * Loads favourite images in the background and shows them; the video and document tasks repeat
     * these steps, differing only in DAO, getters and the kind string passed to the adapter.
     */
    public class GetImagesAsyncTask extends AsyncTask<Void, Void, List<Image_Table>> {
        private ImageDao imageDao;

        public GetImagesAsyncTask(ImageDao imageDao) {
            this.imageDao = imageDao;
        }

        /**
         * Runs off the main thread, which Room requires for queries unless main-thread access is
         * enabled on the builder, and the builder in onCreate does not enable it.
         */
        @Override
        public List<Image_Table> doInBackground(Void... voids) {
            return imageDao.getImages();
        }


        /**
         * Runs on the main thread, so it may touch views. An empty result still reaches the
         * adapter step, so the grid is replaced by an empty one while imgnodata is shown. Two rows
         * yield two FavModel items in query order.
         */
        @Override
        public void onPostExecute(List<Image_Table> imageVideoss) {
            fav_list = new ArrayList<>();
            fav_list.clear();
            if (imageVideoss.isEmpty()) {
                imgnodata.setVisibility(View.VISIBLE);
            } else {
                imgnodata.setVisibility(View.GONE);
                for (Image_Table imageVideo : imageVideoss) {
                    String image_path = imageVideo.getImage_path();
                    String image_name = imageVideo.getImage_name();
                    String image_size = imageVideo.getImage_size();

                    // Logs each row at error level under a fixed tag; it does not affect what is
                    // shown.
                    Log.e("logreceivephotos", "image_path: " + image_path + " image_name: " + image_name + " image_size: " + image_size + "mou");

                    FavModel model = new FavModel();
                    model.setFile_name(image_name);
                    model.setFile_path(image_path);
                    model.setFile_size(image_size);

                    fav_list.add(model);
                    Log.e("logfavlisto", String.valueOf(fav_list));

                }
            }

            // A new adapter and layout manager are built on every load instead of updating the old
            // adapter, so switching tabs fully replaces the grid; "Image" is the kind string
            // handed to the adapter.
            FavoriteAdapter favoriteAdapter = new FavoriteAdapter(allMethod, getApplicationContext(), fav_list, delete_btn, "Image", restore_btn, Favourite_Activity.this);
            // Three columns, so seven items lay out as rows of 3, 3 and 1.
            GridLayoutManager gm = new GridLayoutManager(getApplicationContext(), 3);
            recyclerfavorite.setLayoutManager(gm);
            recyclerfavorite.setAdapter(favoriteAdapter);
        }
    }

    /**
     * Same flow as the image task over the video table; it reuses the image-named locals and the
     * same log tag.
     */
    public class GetVideoAsyncTask extends AsyncTask<Void, Void, List<Video_Table>> {
        private VideoDao videoDao;

        public GetVideoAsyncTask(VideoDao videoDao) {
            this.videoDao = videoDao;
        }

        @Override
        public List<Video_Table> doInBackground(Void... voids) {
            return videoDao.getVideos();
        }


        @Override
        public void onPostExecute(List<Video_Table> videos) {
            fav_list = new ArrayList<>();
            fav_list.clear();
            if (videos.isEmpty()) {
                imgnodata.setVisibility(View.VISIBLE);
            } else {
                imgnodata.setVisibility(View.GONE);
                for (Video_Table video : videos) {
                    String image_path = video.getVideo_path();
                    String image_name = video.getVideo_name();
                    String image_size = video.getVideo_size();

                    Log.e("logreceivephotos", "image_path: " + image_path + " image_name: " + image_name + " image_size: " + image_size + "mou");

                    FavModel model = new FavModel();
                    model.setFile_name(image_name);
                    model.setFile_path(image_path);
                    model.setFile_size(image_size);

                    fav_list.add(model);
                }
            }

            // Passes "Video" as the kind string; the same delete and restore buttons are handed
            // over whatever the kind.
            FavoriteAdapter favoriteAdapter = new FavoriteAdapter(allMethod, getApplicationContext(), fav_list, delete_btn, "Video", restore_btn, Favourite_Activity.this);
            GridLayoutManager gm = new GridLayoutManager(getApplicationContext(), 3);
            recyclerfavorite.setLayoutManager(gm);
            recyclerfavorite.setAdapter(favoriteAdapter);
        }
    }

    /**
     * Document counterpart of the image task; its query is getdocuments, and its log labels name
     * document fields.
     */
    public class GetDocumentAsyncTask extends AsyncTask<Void, Void, List<Document_Table>> {
        private DocumentDao documentDao;

        public GetDocumentAsyncTask(DocumentDao documentDao) {
            this.documentDao = documentDao;
        }

        @Override
        public List<Document_Table> doInBackground(Void... voids) {
            return documentDao.getdocuments();
        }


        @Override
        public void onPostExecute(List<Document_Table> documents) {
            fav_list = new ArrayList<>();
            fav_list.clear();
            if (documents.isEmpty()) {
                imgnodata.setVisibility(View.VISIBLE);
            } else {
                imgnodata.setVisibility(View.GONE);
                for (Document_Table document : documents) {
                    String image_path = document.getDocument_path();
                    String image_name = document.getDocument_name();
                    String image_size = document.getDocument_size();

                    Log.e("logreceivephotos", "document_path: " + image_path + " document_name: " + image_name + " document_size: " + image_size + "mou");

                    FavModel model = new FavModel();
                    model.setFile_name(image_name);
                    model.setFile_path(image_path);
                    model.setFile_size(image_size);

                    fav_list.add(model);
                }
            }

            FavoriteAdapter favoriteAdapter = new FavoriteAdapter(allMethod, getApplicationContext(), fav_list, delete_btn, "Document", restore_btn, Favourite_Activity.this);
            GridLayoutManager gm = new GridLayoutManager(getApplicationContext(), 3);
            recyclerfavorite.setLayoutManager(gm);
            recyclerfavorite.setAdapter(favoriteAdapter);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favourite);


        // Builds a new Room handle each time the activity is created; the name selects the
        // database file, so rows appear here only if they were saved under this same name.
        db = Room.databaseBuilder(getApplicationContext(), AppDatabase.class, "my-database-name").build();


        // Must follow setContentView so the views exist, and precede the extra handling, which
        // colours the tabs.
        init();


        // Without this extra nothing loads at start, and the grid stays empty until a tab is
        // tapped; a value other than the three kinds likewise loads nothing.
        if (getIntent().hasExtra("sendType")) {
            sendtype = getIntent().getStringExtra("sendType");

            // The selected tab turns white and the other two grey_black; every branch and listener
            // below repeats this pattern.
            if (sendtype.equals("Image")) {
                txtimages.setTextColor(ContextCompat.getColor(Favourite_Activity.this, R.color.white));
                txtvideos.setTextColor(ContextCompat.getColor(Favourite_Activity.this, R.color.grey_black));
                txtdocuments.setTextColor(ContextCompat.getColor(Favourite_Activity.this, R.color.grey_black));


                ImageDao imageDao = db.imageDao();
                GetImagesAsyncTask task = new GetImagesAsyncTask(imageDao);
                task.execute();

            } else if (sendtype.equals("Document")) {
                txtimages.setTextColor(ContextCompat.getColor(Favourite_Activity.this, R.color.grey_black));
                txtvideos.setTextColor(ContextCompat.getColor(Favourite_Activity.this, R.color.grey_black));
                txtdocuments.setTextColor(ContextCompat.getColor(Favourite_Activity.this, R.color.white));


                DocumentDao documentDao = db.documentDao();
                GetDocumentAsyncTask task = new GetDocumentAsyncTask(documentDao);
                task.execute();
            } else if (sendtype.equals("Video")) {
                txtimages.setTextColor(ContextCompat.getColor(Favourite_Activity.this, R.color.grey_black));
                txtvideos.setTextColor(ContextCompat.getColor(Favourite_Activity.this, R.color.white));
                txtdocuments.setTextColor(ContextCompat.getColor(Favourite_Activity.this, R.color.grey_black));


                VideoDao videoDao = db.videoDao();
                GetVideoAsyncTask task = new GetVideoAsyncTask(videoDao);
                task.execute();
            }
        }
        // A tap reloads from the database even if that tab is already shown, so a second tap
        // refreshes the list. Because each task rebuilds the adapter, whichever task finishes last
        // decides what the grid shows.
        txtimages.setOnClickListener(v -> {

            txtimages.setTextColor(ContextCompat.getColor(Favourite_Activity.this, R.color.white));
            txtvideos.setTextColor(ContextCompat.getColor(Favourite_Activity.this, R.color.grey_black));
            txtdocuments.setTextColor(ContextCompat.getColor(Favourite_Activity.this, R.color.grey_black));

            ImageDao imageDao = db.imageDao();
            GetImagesAsyncTask task = new GetImagesAsyncTask(imageDao);
            task.execute();


        });


        txtdocuments.setOnClickListener(v -> {

            txtimages.setTextColor(ContextCompat.getColor(Favourite_Activity.this, R.color.grey_black));
            txtvideos.setTextColor(ContextCompat.getColor(Favourite_Activity.this, R.color.grey_black));
            txtdocuments.setTextColor(ContextCompat.getColor(Favourite_Activity.this, R.color.white));

            DocumentDao documentDao = db.documentDao();
            GetDocumentAsyncTask task = new GetDocumentAsyncTask(documentDao);
            task.execute();
        });

        txtvideos.setOnClickListener(v -> {

            txtimages.setTextColor(ContextCompat.getColor(Favourite_Activity.this, R.color.grey_black));
            txtvideos.setTextColor(ContextCompat.getColor(Favourite_Activity.this, R.color.white));
            txtdocuments.setTextColor(ContextCompat.getColor(Favourite_Activity.this, R.color.grey_black));

            VideoDao videoDao = db.videoDao();
            GetVideoAsyncTask task = new GetVideoAsyncTask(videoDao);
            task.execute();
        });

        // The back arrow acts like the system back action.
        imgback.setOnClickListener(v -> onBackPressed());
    }
}
