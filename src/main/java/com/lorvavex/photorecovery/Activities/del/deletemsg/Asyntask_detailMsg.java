/*
 * Loads the stored deleted-message rows for one chat off the main thread and shows them in a
 * RecyclerView. onPreExecute reads the chat name and the notify flag from the launching intent.
 * doInBackground keeps one entry per distinct stored name, and Fetchdata queries each of those
 * names through the shared Deleted_Message database, keeping the rows that belong to the selected
 * chat and sorting them by time. onPostExecute dismisses the progress HUD, builds the adapter
 * through one of the Fetchresult overloads and wires pull-to-refresh to start a fresh task. The
 * task reads Deleted_Message.db_namedelmsg directly, and onCancelled closes and clears that shared
 * handle.
 */
package com.lorvavex.photorecovery.Activities.del.deletemsg;

import android.app.Activity;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorvavex.photorecovery.Activities.del.deletemsg.Database.AppDao;
import com.lorvavex.photorecovery.Activities.del.deletemsg.Database.AppDatabase;
import com.lorvavex.photorecovery.Activities.del.deletemsg.adapter.Deleted_msg_ListAdapter;
import com.lorvavex.photorecovery.Classes.AppClass;
import com.lorvavex.photorecovery.R;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

public class Asyntask_detailMsg extends AsyncTask<Void,Void,List<whatsapp_class>> {
    RecyclerView recycler_view;
    SwipeRefreshLayout swipeRefreshLayout;
    KProgressHUD progressHud;
    Activity activity;
    Deleted_msg_ListAdapter adapter;
    LinearLayoutManager layoutManager;
    /**
     * Every stored item as returned by getItems; it starts as an empty list, so the de-duplication
     * loop in doInBackground runs zero times when the database handle is null.
     */
    List<whatsapp_class> model_name_List = new ArrayList<>();
    AppDao itemDAO;
    String result1="";
    String firstName="";
    int endI;
    String end_name_;
    String start_name;
    String notify;
    /**
     * Result list returned by Fetchdata; the same instance is cleared at the start of each call
     * and then returned.
     */
    ArrayList<whatsapp_class> matchedList=new ArrayList<>();
    ArrayList<whatsapp_class> nexList=new ArrayList<>();
    /**
     * Collects rows parsed from "group:sender" names whose group part the selected name contains;
     * it is merged into the result only when the selected name itself has a colon.
     */
    ArrayList<whatsapp_class> groupList=new ArrayList<>();
    String name_,end_name,time_del;
    ArrayList<whatsapp_class> otherList=new ArrayList<>();
    List<whatsapp_class> allname=new ArrayList<>();

    /**
     * Builds a new adapter from the filtered rows (list) and all stored items (list_). The layout
     * manager stacks from the end, so the list opens at its last row, which is the newest after
     * the ascending sort in Fetchdata; the refresh notification is posted through runOnUiThread.
     */
    public void Fetchresult(List<whatsapp_class> list_, List<whatsapp_class> list, String selected ){
        adapter = new Deleted_msg_ListAdapter(activity, list, list_,R.layout.detail_mgs_lay,selected);
        layoutManager = new LinearLayoutManager(activity);
        layoutManager.setStackFromEnd(true);
        recycler_view.setLayoutManager(layoutManager);
        recycler_view.setAdapter(adapter);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
            }
        });
    }
    /**
     * Same as the overload above but also hands the notify flag to the adapter; onPostExecute
     * picks this one when notify equals "yes".
     */
    public void Fetchresult(List<whatsapp_class> list_, List<whatsapp_class> list, String selected, String notify){
        adapter = new Deleted_msg_ListAdapter(activity, list, list_,R.layout.detail_mgs_lay,selected,notify);
        layoutManager = new LinearLayoutManager(activity);
        layoutManager.setStackFromEnd(true);
        recycler_view.setLayoutManager(layoutManager);
        recycler_view.setAdapter(adapter);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
            }
        });
    }


    public Asyntask_detailMsg(Activity activity,  KProgressHUD progressHud,SwipeRefreshLayout swipeRefreshLayout,
                              RecyclerView recycler_view){
        this.activity=activity;
        this.progressHud=progressHud;
        this.swipeRefreshLayout=swipeRefreshLayout;
        this.recycler_view=recycler_view;
    }
    /**
     * Static, so the latest result is shared by every task instance; doInBackground clears it and
     * then replaces it.
     */
    static List<whatsapp_class> modelList=new ArrayList<>();
    /**
     * Walks every distinct stored name, queries its rows and keeps those belonging to the selected
     * chat: plain names must equal it ignoring case, and group names must have a group part that
     * it contains. The result is then sorted ascending by time.
     */
    public ArrayList<whatsapp_class> Fetchdata(final String selected){
        matchedList.clear();
        nexList.clear();

        if(model_name_List!=null){
            for(int i=0;i<allname.size();i++){

                // One query per distinct name; the finally block closes each cursor even when
                // reading a row throws.
                Cursor cursor = Deleted_Message.db_namedelmsg.WhatsDAO().rawQueryD(allname.get(i).getName());


                try {
                    if(cursor.getCount()!=0){
                        while (cursor.moveToNext()) {

                            String name = cursor.getString(cursor.getColumnIndex("name"));
                            String message = cursor.getString(cursor.getColumnIndex("message"));
                            String count = cursor.getString(cursor.getColumnIndex("count"));
                            String time = cursor.getString(cursor.getColumnIndex("time"));
                            String msgcount=cursor.getString(cursor.getColumnIndex("msgcount"));



                            int sub=name.indexOf("@")+1;
                            if(sub > -1) {

                                 int nameStart = name.indexOf("", sub);
                                  if (name.contains(":")) {
                                    // group entries are stored as "group:sender"
                                    int colonEnd = name.indexOf(":") + 1;

                                    if (colonEnd > -1) {
                                        // colonEnd - 1 is the colon's own index, so end_name_ is
                                        // everything before the first colon and start_name
                                        // everything after it. For "Team (x):Ann" that gives "Team
                                        // (x)" and "Ann", and the bracket removal below cleans the
                                        // group part to "Team".
                                        end_name_ = name.substring(0, (endI = name.indexOf("", colonEnd)) - 1);

                                        start_name = name.substring(name.indexOf(":") + 1, name.length());

                                        String inBrackets = StringUtils.substringBetween(end_name_, "(", ")");
                                        result1 = StringUtils.remove(end_name_, "(" + inBrackets + ")");
                                        if (result1 == null) {
                                            end_name_ = end_name_;
                                        } else {
                                            end_name_ = result1.trim();
                                        }
                                        // Group rows match when the selected name contains the
                                        // cleaned group name, so "Team" matches a selected
                                        // "Team:Ann".
                                        if (selected.contains(end_name_)) {
                                            groupList.add(new whatsapp_class(end_name_, start_name, message, time,msgcount, count, "Group"));

                                            // Rebuilding through a HashSet drops entries that are
                                            // equal under whatsapp_class's equals and hashCode,
                                            // and it loses insertion order; the sort below
                                            // restores time order.
                                            Set<whatsapp_class> unique = new HashSet<whatsapp_class>();
                                            unique.addAll(groupList);
                                            groupList.clear();
                                            groupList.addAll(unique);
                                        }
                                    }
                                } else {
                                    if (name.equalsIgnoreCase(selected)) {
                                        matchedList.add(0, new whatsapp_class(name, "", message, time, msgcount,count, "Nogroup"));
                                    }

                                }

                            }
                        }
                    }


                }
                finally {
                    cursor.close();
                }
            }
            // A colon in the selected name marks a group chat, so only the group rows are appended
            // in that case.
            if(selected.contains(":")){
                matchedList.addAll(groupList);
            }else {
                matchedList.addAll(nexList);
                matchedList.addAll(otherList);
            }
            // Both times are formatted with a year-first, zero-padded pattern, so comparing the
            // strings orders rows by date and then by 24-hour time. The formatter reads the Long
            // as epoch milliseconds.
            Collections.sort(matchedList, new Comparator<whatsapp_class>() {
                @Override
                public int compare(final whatsapp_class object1, final whatsapp_class object2) {
                    Format formatter = new SimpleDateFormat("yyyy/MM/dd,HH:mm:ss a");
                    return formatter.format(Long.valueOf(object1.getTimelong_())).compareTo(formatter.format(Long.valueOf(object2.getTimelong_())));
                }
            });
        }
        return matchedList;

    }

    @Override
    public List<whatsapp_class> doInBackground(Void... params) {
        // modelList and allname are reset on every run, so a refresh does not append to earlier
        // results.
        modelList.clear();
        allname.clear();
        if(Deleted_Message.db_namedelmsg!=null){
            itemDAO = Deleted_Message.db_namedelmsg.WhatsDAO();
            model_name_List=itemDAO.getItems();
        }

        // Keeps the first item seen for each name, because HashSet.add returns false for repeats;
        // for items named A, B, A only the first A and B reach allname.
        Set<String> uniqueElements = new HashSet<>();

        for (whatsapp_class element : model_name_List) {
            if (uniqueElements.add(element.getName())) {
                allname.add(element);
            }
        }

        // name_ was read from the intent in onPreExecute, which always runs before this method.
        modelList=Fetchdata(name_);
        return modelList;

    }

    @Override
    public void onCancelled() {
        super.onCancelled();
        if (Deleted_Message.db_namedelmsg != null) {
            if (Deleted_Message.db_namedelmsg.isOpen()) {
                Deleted_Message.db_namedelmsg.close();
            }
            Deleted_Message.db_namedelmsg = null;
        }
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
         name_ = activity.getIntent().getStringExtra("names");
        notify=activity.getIntent().getStringExtra("notify");
        if (notify != null && notify.equals("yes")){
            time_del= activity.getIntent().getStringExtra("time_del");
        }
    }
    @Override
    public void onPostExecute(final List<whatsapp_class> result) {
        super.onPostExecute(result);
        // Logs DELETE_SHOWN only when exactly one row matched.
        if (result.size() == 1) {
            Bundle params = new Bundle();
            params.putString("DELETED", "YES");
            AppClass.mFirebaseAnalytics.logEvent("DELETE_SHOWN", params);

        }
        // Skips dismissing the HUD once the activity is finishing.
        if(!activity.isFinishing()) {
            if (progressHud != null) {
                progressHud.dismiss();
            }
        }
        // The adapter is built only when the intent carried a notify extra; the value "yes" also
        // passes the flag on to the adapter.
        if(notify!=null) {
            if (notify.equals("yes")) {
                Fetchresult(model_name_List, result, name_, notify);
            } else {
                Fetchresult(model_name_List, result, name_);
            }
        }
        recycler_view.setAdapter(adapter);

        // Each pull stops the spinner at once and runs a new task instance, because an AsyncTask
        // can execute only once. The new task re-reads the same intent extras.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                swipeRefreshLayout.setRefreshing(false);
                new Asyntask_detailMsg(activity, progressHud, swipeRefreshLayout, recycler_view).execute();
            }
        });

    }
}
