/*
 * Screen that lists recovered deleted messages for the chat named by the "names" intent extra.
 * onCreate shows a blocking progress HUD, opens the Room database into the static db_namedelmsg if
 * none is open, logs a notification click when there was one, and starts Asyntask_detailMsg. That
 * task reads the static handle and later dismisses the HUD. onDestroy closes and clears the
 * handle, so every new instance reopens it.
 */
package com.lorvavex.photorecovery.Activities.del.deletemsg;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorvavex.photorecovery.Activities.del.Audio_list;
import com.lorvavex.photorecovery.Activities.del.deletemsg.Database.AppDao;
import com.lorvavex.photorecovery.Activities.del.deletemsg.Database.AppDatabase;
import com.lorvavex.photorecovery.Classes.AppClass;
import com.lorvavex.photorecovery.R;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;
import java.util.List;

public class Deleted_Message extends AppCompatActivity {
    RecyclerView recycler_view;
    KProgressHUD progressHud;
    SwipeRefreshLayout swipeRefreshLayouts;
    private static final String TIME_FORMAT = "hh:mm:ss a";
    /**
     * Shared with Asyntask_detailMsg; null means closed, and onCreate reopens it on the next
     * launch.
     */
    public static AppDatabase db_namedelmsg;
    String name_,onback;
    ProgressDialog progressDialog;
    public List<whatsapp_class> model_n=new ArrayList<>();
    public List<whatsapp_class> model_nall=new ArrayList<>();
    public AppDao itemK;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deleted__message);
        recycler_view = (RecyclerView) findViewById(R.id.recycler_view);
        swipeRefreshLayouts = (SwipeRefreshLayout)
                findViewById(R.id.swipeRefreshLayouts);
        String notify=getIntent().getStringExtra("notify");
         name_ = getIntent().getStringExtra("names");
         onback=getIntent().getStringExtra("onback");

        KProgressHUD progressHuds = new KProgressHUD(Deleted_Message.this);
        progressHuds.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        progressHuds.label = "Please wait";
        // Not cancellable, so the HUD stays on screen until Asyntask_detailMsg dismisses it in
        // onPostExecute.
        progressHuds.cancellable = false;
        progressHuds.animationSpeed = 2;
        progressHuds.dimAmount = 0.5f;
        progressHuds.show();

        progressHud=progressHuds;
        if(db_namedelmsg==null){
            RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(this, AppDatabase.class, "Wrecover");
            // Main-thread queries are permitted on this database. Destructive migration means a
            // schema version change drops the stored rows instead of failing.
            builder.allowMainThreadQueries();
            builder.fallbackToDestructiveMigration();
            db_namedelmsg = builder.build();
        }

        // Only launches from a notification carry notify="yes"; the analytics call is skipped when
        // the Firebase instance is not set.
        if (notify!=null&&notify.equals("yes")){
            if (AppClass.mFirebaseAnalytics!=null) {
                Bundle params = new Bundle();
                params.putString("Notify", "YES");
                AppClass.mFirebaseAnalytics.logEvent("DELETE_NotifyClick", params);

            }

        }
        new Asyntask_detailMsg(Deleted_Message.this, progressHud,swipeRefreshLayouts,recycler_view).execute();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first and finishes this screen. When the screen was launched
        // with onback="onback", Audio_list is then started with check="del".
        super.onBackPressed();
        if (onback!=null){
            if (onback.equals("onback")){
                Intent intent=new Intent(Deleted_Message.this, Audio_list.class);
                intent.putExtra("check","del");
                startActivity(intent);
                finish();
            }
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (db_namedelmsg != null) {
            if (db_namedelmsg.isOpen()) {
                db_namedelmsg.close();
            }
            db_namedelmsg = null;
        }
    }
}
