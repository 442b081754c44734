/*
 * Shows saved favourite images, documents or videos in a three-column grid, one category at a
 * time. onCreate builds the Room database, binds the views through init, then loads the category
 * named by the sendType extra; the three label views act as tabs that reload the grid. Each load
 * runs a DAO query in an AsyncTask's doInBackground, off the main thread. Its onPostExecute runs
 * on the main thread, turns the rows into FavModel items and installs a fresh FavoriteAdapter. All
 * three tasks share fav_list and the view fields, so the last task to finish decides what the grid
 * shows.
 */
package com.lorvavex.photorecovery.Favourite;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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

import androidx.core.content.ContextCompat;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import androidx.room.Room;

public class Favourite_Activity extends AppCompatActivity {
    ImageView imgback, imgnodata;
    TextView txtfavorite, txtimages, txtvideos, txtdocuments;
    LinearLayout restore_btn, delete_btn;
    RecyclerView recyclerfavorite;
    /**
     * Defaults to "Image" but is read only in onCreate, and only when the sendType extra exists;
     * the tab clicks below leave it unchanged.
     */
    String sendtype = "Image";
    /**
     * Each task's onPostExecute replaces this with a new list rather than clearing it in place, so
     * an adapter built earlier keeps its own older list.
     */
    ArrayList<FavModel> fav_list = new ArrayList<>();
    /**
     * Built in onCreate; Room opens the underlying file lazily on the first DAO query, which here
     * happens inside doInBackground.
     */
    AppDatabase db;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favourite);
        // "my-database-name" is the Room database file name; any other code that builds
        // AppDatabase must pass the same name to see the same favourites.
        db = Room.databaseBuilder(
                getApplicationContext(),
                AppDatabase.class, "my-database-name"
        ).build();
        // Must run before the sendType handling and the listeners, because they use the text views
        // that init looks up and would find them null otherwise.
        init();

        // With no sendType extra, no query runs and the grid stays empty until a tab is tapped; a
        // value other than the three names below behaves the same way.
        if (getIntent().hasExtra("sendType")) {
            sendtype = getIntent().getStringExtra("sendType");

            // Each branch colours the chosen label white and the other two grey_black, then starts
            // the matching task; the DAO is fetched here on the main thread but queried only in
            // doInBackground.
            if (sendtype.equals("Image")) {
                txtimages.setTextColor(ContextCompat.getColor(this, R.color.white));
                txtvideos.setTextColor(ContextCompat.getColor(this, R.color.grey_black));
                txtdocuments.setTextColor(ContextCompat.getColor(this, R.color.grey_black));


                ImageDao imageDao = db.imageDao();
                new Favourite_Activity.GetImagesAsyncTask(imageDao).execute();
            } else if (sendtype.equals("Document")) {
                txtimages.setTextColor(ContextCompat.getColor(this, R.color.grey_black));
                txtvideos.setTextColor(ContextCompat.getColor(this, R.color.grey_black));
                txtdocuments.setTextColor(ContextCompat.getColor(this, R.color.white));

                DocumentDao documentDao = db.documentDao();
                new Favourite_Activity.GetDocumentAsyncTask(documentDao).execute();
            } else if (sendtype.equals("Video")) {
                txtimages.setTextColor(ContextCompat.getColor(this, R.color.grey_black));
                txtvideos.setTextColor(ContextCompat.getColor(this, R.color.white));
                txtdocuments.setTextColor(ContextCompat.getColor(this, R.color.grey_black));

                VideoDao videoDao = db.videoDao();
                new Favourite_Activity.GetVideoAsyncTask(videoDao).execute();

            }
        }

        // Tab taps repeat the same colour-then-load steps. Repeated taps queue tasks, and
        // AsyncTask.execute runs them one after another on its default serial executor, so the
        // result of the last tap is what stays on screen.
        txtimages.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txtimages.setTextColor(ContextCompat.getColor(Favourite_Activity.this, R.color.white));
                txtvideos.setTextColor(ContextCompat.getColor(Favourite_Activity.this, R.color.grey_black));
                txtdocuments.setTextColor(ContextCompat.getColor(Favourite_Activity.this, R.color.grey_black));

                ImageDao imageDao = db.imageDao();
                new Favourite_Activity.GetImagesAsyncTask(imageDao).execute();
            }
        });
        txtdocuments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txtimages.setTextColor(ContextCompat.getColor(Favourite_Activity.this, R.color.grey_black));
                txtvideos.setTextColor(ContextCompat.getColor(Favourite_Activity.this, R.color.grey_black));
                txtdocuments.setTextColor(ContextCompat.getColor(Favourite_Activity.this, R.color.white));

                DocumentDao documentDao = db.documentDao();
                new Favourite_Activity.GetDocumentAsyncTask(documentDao).execute();
            }
        });
        txtvideos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txtimages.setTextColor(ContextCompat.getColor(Favourite_Activity.this, R.color.grey_black));
                txtvideos.setTextColor(ContextCompat.getColor(Favourite_Activity.this, R.color.white));
                txtdocuments.setTextColor(ContextCompat.getColor(Favourite_Activity.this, R.color.grey_black));

                VideoDao videoDao = db.videoDao();
                new Favourite_Activity.GetVideoAsyncTask(videoDao).execute();
            }
        });

        // Does the same as the system back action.
        imgback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Looks up every view field from activity_favourite; restore_btn and delete_btn are used here
     * only to be handed to each FavoriteAdapter.
     */
    public void init() {
        imgback = findViewById(R.id.imgback);
        imgnodata = findViewById(R.id.imgnodata);
        txtfavorite = findViewById(R.id.txtfavorite);
        txtimages = findViewById(R.id.txtimages);
        txtvideos = findViewById(R.id.txtvideos);
        txtdocuments = findViewById(R.id.txtdocuments);
        restore_btn = findViewById(R.id.restore_btn);
        delete_btn = findViewById(R.id.delete_btn);
        recyclerfavorite = findViewById(R.id.recyclerfavorite);
    }

    /**
     * Non-static inner task, so onPostExecute can write the activity's fav_list and views
     * directly.
     */
    public class GetImagesAsyncTask extends AsyncTask<Void, Void, List<Image_Table>> {
        private ImageDao imageDao;

        public GetImagesAsyncTask(ImageDao imageDao) {
            this.imageDao = imageDao;
        }

        /**
         * Runs on a worker thread; by default Room rejects queries on the main thread, so the read
         * has to happen here.
         */
        @Override
        public List<Image_Table> doInBackground(Void... voids) {
            // Call the getImages method from the DAO
            return imageDao.getImages();
        }

        /**
         * Runs on the main thread with the query result. On an empty result the no-data image is
         * shown, but the adapter is still replaced with the empty list, so items left from a
         * previous tab disappear.
         */
        @Override
        public void onPostExecute(List<Image_Table> imagesList) {
            fav_list = new ArrayList<>();
            fav_list.clear();
            if (imagesList.isEmpty()) {
                imgnodata.setVisibility(View.VISIBLE);
            } else {
                imgnodata.setVisibility(View.GONE);
                for (Image_Table imageTable : imagesList) {
                    // Each row becomes a FavModel with name, path and size copied as strings. No
                    // file on disk is checked here.
                    String imgPath = imageTable.getImage_path();
                    String imgName = imageTable.getImage_name();
                    String imgsize = imageTable.getImage_size();
                    Log.e("logreceivephotos", "image_path: " + imgPath + " image_name: " + imgName + " image_size: " + imgsize + "mou");
                    FavModel fav_model = new FavModel();

                    fav_model.setFile_name(imgName);
                    fav_model.setFile_path(imgPath);
                    fav_model.setFile_size(imgsize);
                    fav_list.add(fav_model);
                    Log.e("logfavlisto", String.valueOf(fav_list));
                }
            }
            // A new adapter is built on every load and receives the category "Image" together with
            // the delete and restore buttons and this activity.
            FavoriteAdapter favorite_adapter = new FavoriteAdapter(new AllMethod(getApplicationContext()), getApplicationContext(), fav_list, delete_btn, "Image",restore_btn,Favourite_Activity.this);
            // The layout manager is replaced as well, each time with a fresh three-column grid.
            RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 3);
            recyclerfavorite.setLayoutManager(layoutManager);
            recyclerfavorite.setAdapter(favorite_adapter);

        }
    }

    /**
     * Follows the same pattern as GetImagesAsyncTask, reading document rows and passing the
     * category "Document" to the adapter.
     */
    public class GetDocumentAsyncTask extends AsyncTask<Void, Void, List<Document_Table>> {
        private DocumentDao documentDao;

        public GetDocumentAsyncTask(DocumentDao documentDao) {
            this.documentDao = documentDao;
        }

        @Override
        public List<Document_Table> doInBackground(Void... voids) {
            // Call the getdocuments method from the DAO
            return documentDao.getdocuments();
        }

        @Override
        public void onPostExecute(List<Document_Table> documentsList) {
            fav_list = new ArrayList<>();
            fav_list.clear();
            if (documentsList.isEmpty()) {
                imgnodata.setVisibility(View.VISIBLE);
            } else {
                imgnodata.setVisibility(View.GONE);
                // Fields are copied one to one: the document name, path and size become the
                // FavModel's file name, path and size.
                for (Document_Table documentTable : documentsList) {
                    String doc_path = documentTable.getDocument_path();
                    String file_name = documentTable.getDocument_name();
                    String file_size = documentTable.getDocument_size();
                    Log.e("logreceivephotos", "document_path: " + doc_path + " document_name: " + file_name + " document_size: " + file_size + "mou");
                    FavModel fav_model = new FavModel();

                    fav_model.setFile_name(file_name);
                    fav_model.setFile_path(doc_path);
                    fav_model.setFile_size(file_size);
                    fav_list.add(fav_model);
                }
            }
            FavoriteAdapter favorite_adapter = new FavoriteAdapter(new AllMethod(getApplicationContext()), getApplicationContext(), fav_list, delete_btn, "Document",restore_btn,Favourite_Activity.this);
            RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 3);
            recyclerfavorite.setLayoutManager(layoutManager);
            recyclerfavorite.setAdapter(favorite_adapter);
        }
    }

    /**
     * Follows the same pattern again for video rows, with the category "Video".
     */
    public class GetVideoAsyncTask extends AsyncTask<Void, Void, List<Video_Table>> {

        private VideoDao videoDao;

        public GetVideoAsyncTask(VideoDao videoDao) {
            this.videoDao = videoDao;
        }

        @Override
        public List<Video_Table> doInBackground(Void... voids) {
            // Call the getVideos method from the DAO
            return videoDao.getVideos();
        }

        @Override
        public void onPostExecute(List<Video_Table> videoList) {
            fav_list = new ArrayList<>();
            fav_list.clear();
            if (videoList.isEmpty()) {
                imgnodata.setVisibility(View.VISIBLE);
            } else {
                imgnodata.setVisibility(View.GONE);

                for (Video_Table videoTable : videoList) {
                    String imgPath = videoTable.getVideo_path();
                    String imgName = videoTable.getVideo_name();
                    String imgsize = videoTable.getVideo_size();
                    Log.e("logreceivephotos", "image_path: " + imgPath + " image_name: " + imgName + " image_size: " + imgsize + "mou");
                    FavModel fav_model = new FavModel();

                    fav_model.setFile_name(imgName);
                    fav_model.setFile_path(imgPath);
                    fav_model.setFile_size(imgsize);
                    fav_list.add(fav_model);
                }
            }
            // Video rows use the same FavModel type as images and documents, so the category
            // string passed here is the only argument that marks them as videos.
            FavoriteAdapter favorite_adapter = new FavoriteAdapter(new AllMethod(getApplicationContext()), getApplicationContext(), fav_list, delete_btn, "Video",restore_btn,Favourite_Activity.this);
            RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 3);
            recyclerfavorite.setLayoutManager(layoutManager);
            recyclerfavorite.setAdapter(favorite_adapter);

        }
    }
}
