/*
 * Shows the items held in DataHolder in a three-column grid, with a toolbar title naming the item
 * type given by the "v_type" extra and the item count. On creation it writes false to the
 * "purchase" preference. The back key reopens Super_MainActivity and finishes this screen.
 */
package com.lorvavex.photorecovery.Activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvavex.photorecovery.Classes.RecyclerViewRestoreAdapter;
import com.lorvavex.photorecovery.Model.DataHolder;
import com.lorvavex.photorecovery.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class Super_Restore_Pictures extends AppCompatActivity {
    RecyclerView recyclerView;
    ArrayList<String> arrays;
    ArrayList<String> arraysfinal;
    RecyclerView.Adapter adapter;
    TextView mTitle;

    private SharedPreferences.Editor getPreferenceEditObject() {
        // Private preferences file "MyPrefFitech", opened from the application context.
        SharedPreferences pref = getApplicationContext().getSharedPreferences("MyPrefFitech", Context.MODE_PRIVATE);
        return pref.edit();
    }
    private void savePurchaseValueToPref(boolean value) {
        // commit() writes to disk synchronously, and its boolean result is ignored.
        getPreferenceEditObject().putBoolean("purchase", value).commit();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }



    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_restore__pictures);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        mTitle = toolbar.findViewById(R.id.toolbar_title);
        setSupportActionBar(toolbar);
        mTitle.setText(getString(R.string.show_restore));
        // Each time this screen is created, the stored purchase flag is set to false.
        savePurchaseValueToPref(false);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationIcon(R.drawable.ic_arrowx);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        toolbar.getNavigationIcon();
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                onBackPressed();
            }
        });

        arrays = new ArrayList<>();
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // With no data in DataHolder, no adapter is set and the title stays as the plain
        // show_restore text.
        if (DataHolder.hasDatas()) {
            this.arrays = DataHolder.getDatas();
            this.arraysfinal = new ArrayList<>();
            if (this.arrays.size() != 0) {
                // Copies the items into arraysfinal, a list separate from the one DataHolder
                // returned, which the adapter then uses.
                for (int i = 0; i < this.arrays.size(); i++) {
                    this.arraysfinal.add(this.arrays.get(i));
                }
            }
            if (this.arraysfinal.size() != 0) {
                String v_type = getIntent().getStringExtra("v_type");
                // A null v_type leaves the grid without an adapter even when there are items.
                if (v_type != null) {
                    // Example: v_type "Video" with 12 items gives restore_vid + "  12 " + vid. Any
                    // value other than Photo, deep or Video uses the document strings.
                    if (v_type.equals("Photo") || v_type.equals("deep")) {
                        mTitle.setText(getResources().getString(R.string.show_restore)+"  "+arraysfinal.size()+" "+getResources().getString(R.string.picture_count));
                    } else if (v_type.equals("Video")) {
                        mTitle.setText(getResources().getString(R.string.restore_vid) + "  "+arraysfinal.size()+" " + getResources().getString(R.string.vid));
                    } else {
                        mTitle.setText(getResources().getString(R.string.restore_doc) + "  "+arraysfinal.size()+" " + getResources().getString(R.string.doc_));
                    }

                    this.adapter = new RecyclerViewRestoreAdapter(this, v_type, this.arraysfinal, R.layout.super_folder_item,"");
                    recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
                    recyclerView.setAdapter(this.adapter);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The default back handling finishes this activity, and then Super_MainActivity is started
        // as a new screen.
        super.onBackPressed();

            Intent i = new Intent(this, Super_MainActivity.class);
            startActivity(i);
            finish();

    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        // Forces portrait on any configuration change, as the main screen does.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onConfigurationChanged(configuration);
    }
}
