/*
 * Loads saved deleted-message rows in the background and shows one row per contact in a
 * RecyclerView, with search, swipe-to-refresh and multi-select deletion. onPreExecute shows a
 * spinner, and doInBackground reads every row through Message.db_namemsg and collapses them with
 * Fetchdata into the newest row per cleaned contact name. onPostExecute then sorts that list
 * newest first and hands it to Fetchresult, which builds the Name_adapter and its click handlers.
 * The activity, views and adapter sit in static fields, so the static deleteInboxes and every
 * reload task reuse the views stored by the last call of the full constructor.
 */
package com.lorvavex.photorecovery.Activities.del.deletemsg;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.RoomDatabase;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorvavex.photorecovery.Activities.del.Audio_list;
import com.lorvavex.photorecovery.Activities.del.deletemsg.Database.AppDao;
import com.lorvavex.photorecovery.Activities.del.deletemsg.Database.AppDatabase;
import com.lorvavex.photorecovery.Activities.del.deletemsg.adapter.Name_adapter;
import com.lorvavex.photorecovery.Activities.del.deletemsg.fragment.Message;
import com.lorvavex.photorecovery.R;
import com.kaopiz.kprogresshud.KProgressHUD;

import androidx.appcompat.app.AppCompatActivity;

import androidx.appcompat.view.ActionMode;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

public class Asynctask_message extends AsyncTask<Void, Void, List<whatsapp_class>> {
    /**
     * Non-null only while the selection action mode is open; enableActionMode starts it only when
     * null, and onDestroyActionMode sets it back to null.
     */
    public static ActionMode actionMode;
    public static AppDatabase db_name;
    static Activity activity;
    static Name_adapter adapter;
    static RecyclerView recycler_view;
    static Asynctask_message reloadTask;
    static EditText editText;
    static ImageView delete_forever;
    static LinearLayout search_lay;
    static LinearLayout nomsg;
    static SwipeRefreshLayout swipeRefreshLayout;
    static ImageView delete_chat;
    static RecyclerView recycler_view_namemsg;
    /**
     * Holds the last list returned by doInBackground; the full constructor clears it, and
     * doInBackground replaces it with a new list from Fetchdata.
     */
    public static ArrayList<whatsapp_class> show = new ArrayList<>();
    public static boolean isMultiSelect = false;
    public AppDao itemK;
    public List<whatsapp_class> model_n = new ArrayList<>();
    LinearLayoutManager layoutManager;
    ArrayList<whatsapp_class> con_name = new ArrayList<>();
    ActionModeCallback actionModeCallback;
    KProgressHUD progressDialog;
    ArrayList<Integer> js = new ArrayList<>();
    AppDao itemDAO;
    String start_name, end_name, end_name_;
    int endI;
    ArrayList<whatsapp_class> n = new ArrayList<>();
    ArrayList<whatsapp_class> nfit = new ArrayList<>();
    ArrayList<whatsapp_class> nex = new ArrayList<>();
    ArrayList<whatsapp_class> nef = new ArrayList<>();
    List<whatsapp_class> allname = new ArrayList<>();
    String firstName = "";
    String result1 = "";
    List<whatsapp_class> model = new ArrayList<>();
    ArrayList<whatsapp_class> nList = new ArrayList<>();
    ArrayList<whatsapp_class> nListx = new ArrayList<>();
    ArrayList<whatsapp_class> nLists = new ArrayList<>();

    ArrayList<whatsapp_class> namemsgx = new ArrayList<>();
    List<whatsapp_class> model_name_List = new ArrayList<>();
    private AppDao itemKv;


    /**
     * Stores the activity and views in the static fields that deleteInboxes, the refresh listener
     * and later instances read.
     */
    public Asynctask_message(Activity activity, ImageView delete_chat, LinearLayout nomsg, LinearLayout search_lay, SwipeRefreshLayout swipeRefreshLayout, RecyclerView recycler_view, EditText editText,
                             ImageView delete_forever, Message.FragmentCallback callback) {
        this.activity = activity;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.recycler_view = recycler_view;
        this.editText = editText;
        this.delete_forever = delete_forever;
        this.search_lay = search_lay;
        this.delete_chat = delete_chat;
        this.nomsg = nomsg;
        model_n.clear();
        show.clear();
    }


    ArrayList<whatsapp_class> con_namex = new ArrayList<>();

    /**
     * Sets only the activity, so running this instance relies on views such as recycler_view and
     * nomsg that an earlier call of the full constructor stored.
     */
    public Asynctask_message(Activity activity, Message.FragmentCallback callback) {
        this.activity = activity;

    }

    @Override
    public List<whatsapp_class> doInBackground(Void... voids) {

        // With no open database, model_name_List stays empty, Fetchdata returns an empty list, and
        // onPostExecute shows the empty-state view.
        if (Message.db_namemsg != null) {
            itemDAO = Message.db_namemsg.WhatsDAO();
            model_name_List = itemDAO.getItems();
        }

        show = Fetchdata();


        return show;

    }


    @Override
    public void onPostExecute(List<whatsapp_class> show) {
        super.onPostExecute(show);
        // progressDialog is assigned in onPreExecute; dismissing is skipped once the activity is
        // finishing.
        if (!activity.isFinishing())
            if (progressDialog != null)
                progressDialog.dismiss();
        if (show.size() != 0) {
            // Formatted times are zero-padded from year down to second, so comparing the strings
            // orders rows by time to the second. Comparing second to first puts the newest row
            // first, and Collections.sort keeps equal times in their previous order.
            Collections.sort(show, new Comparator<whatsapp_class>() {
                @Override
                public int compare(whatsapp_class arg0, whatsapp_class arg1) {

                    Format formatter = new SimpleDateFormat("yyyy/MM/dd,HH:mm:ss a");
                    String firstTime = formatter.format(Long.valueOf(arg0.getTimelong_()));
                    String secondTime = formatter.format(Long.valueOf(arg1.getTimelong_()));
                    return secondTime.compareTo(firstTime);
                }
            });
            nomsg.setVisibility(View.GONE);
            search_lay.setVisibility(View.GONE);

            layoutManager = new LinearLayoutManager(activity);
            recycler_view.setLayoutManager(layoutManager);
            // Fetchresult assigns the static adapter, so it must run before setAdapter on the next
            // line.
            Fetchresult(show, Message.db_namemsg);
            recycler_view.setAdapter(adapter);
            // A finished AsyncTask cannot be executed again, so each pull builds a new task from
            // the stored views. The refresh spinner is stopped at once, while the new task shows
            // its own progress HUD.
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {


                    reloadTask = new Asynctask_message(activity, delete_chat, nomsg, search_lay, swipeRefreshLayout, recycler_view,
                            editText, delete_forever, new Message.FragmentCallback() {
                        @Override
                        public void onTaskDone() {
                        }
                    });
                    reloadTask.execute();


                    swipeRefreshLayout.setRefreshing(false);
                }
            });
        } else {

            nomsg.setVisibility(View.VISIBLE);
            search_lay.setVisibility(View.GONE);
        }


    }

    /**
     * Wires the delete icon so each tap deletes the currently selected chats through
     * deleteInboxes.
     */
    public static void delchat(ImageView delete_chat) {
        delete_chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                deleteInboxes();

            }
        });
    }

    /**
     * Removes the selected rows through the adapter, then starts a new load task to rebuild the
     * list. It reads only static fields and needs an adapter that an earlier Fetchresult created
     * from a non-empty list.
     */
    public static void deleteInboxes() {
        List<Integer> selectedItemPositions = adapter.getSelectedItems();
        if (selectedItemPositions != null) {
            adapter.removeDatan(selectedItemPositions);
        }

        reloadTask = new Asynctask_message(activity, delete_chat, nomsg, search_lay, swipeRefreshLayout, recycler_view,
                editText
                , delete_forever, new Message.FragmentCallback() {
            @Override
            public void onTaskDone() {

                reloadTask.execute();
            }
        });
        reloadTask.execute();
        Audio_list.allgoneprivate("Chat", "delpath");
        adapter.notifyDataSetChanged();
    }

    /**
     * Opens the selection action mode on the first selection, which requires the activity to be an
     * AppCompatActivity, then toggles the row.
     */
    private void enableActionMode(int position) {
        if (actionMode == null) {
            actionMode = ((AppCompatActivity) activity).startSupportActionMode(actionModeCallback);
        }
        toggleSelection(position);
    }


    /**
     * Matches the search text, ignoring case, against the cleaned contact name of each resultMap
     * entry; for an entry named "Alice (3): hi", the text "ali" matches because the name before
     * the colon becomes "Alice". The result follows HashMap order, not the time order set in
     * onPostExecute.
     */
    private void filter(final String text) {

        final ArrayList<whatsapp_class> filteredList = new ArrayList<>();
        ArrayList<whatsapp_class> filteredList1 = new ArrayList<>();
        Set<String> resultSet = new HashSet<String>();


        for (Map.Entry<String, whatsapp_class> entry : resultMap.entrySet()) {
            String label = entry.getKey();
            Log.d("CSS", entry.getValue().getName() + "xxx" + text.toLowerCase());
            // the contact name is the part before ":"
            if (entry.getValue().getName().contains(":")) {
                int st = entry.getValue().getName().indexOf(":") + 1;
                if (st > -1) {
                    endI = entry.getValue().getName().indexOf("", st);
                    end_name = entry.getValue().getName().substring(0, endI - 1);
                    start_name = entry.getValue().getName().substring(entry.getValue().getName().indexOf(":") + 1, entry.getValue().getName().length());
                    String inBrackets = StringUtils.substringBetween(end_name, "(", ")");
                    result1 = StringUtils.remove(end_name, "(" + inBrackets + ")");
                    if (!result1.equals("")) {
                        end_name = result1.trim();
                    }

                }


            } else {

                end_name = entry.getValue().getName();
            }
            // check if the name contains the search string
            if (end_name.toLowerCase().contains(text.toLowerCase())) {

                filteredList.add(entry.getValue());
            }
        }

        filteredList1.addAll(filteredList);

        adapter.filterList(filteredList1, text.toLowerCase());

    }

    /**
     * Rebuilds the adapter from the given list and redraws it, posting the notify step to the UI
     * thread.
     */
    private void refreshContent(ArrayList<whatsapp_class> data) {

        Fetchresult(data, Message.db_namemsg);
        recycler_view.setAdapter(adapter);
        swipeRefreshLayout.setRefreshing(false);

        activity.runOnUiThread(new Runnable() {
            public void run() {
                adapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * A count of zero finishes the action mode, which makes onDestroyActionMode clear the
     * selection and reset actionMode; otherwise the mode title shows the count. actionMode must
     * already be open when this runs.
     */
    private void toggleSelection(int position) {
        adapter.toggleSelection(position);
        int count = adapter.getSelectedItemCount();

        if (count == 0) {
            actionMode.finish();
        } else {
            actionMode.setTitle(String.valueOf(count));
            actionMode.invalidate();
        }
    }

    /**
     * Sorts the rows oldest first and puts each into resultMap under its contact name, so a later
     * row overwrites an earlier one and each contact keeps its newest row. For example, "Bob: hi"
     * followed by a newer "Bob (2): yo" both map to "Bob", leaving the second. Each kept row is
     * then copied into a new whatsapp_class with an empty second field.
     */
    public ArrayList<whatsapp_class> Fetchdata() {
        con_name.clear();
        Collections.sort(model_name_List, new Comparator<whatsapp_class>() {
            @Override
            public int compare(whatsapp_class arg0, whatsapp_class arg1) {

                Format formatter = new SimpleDateFormat("yyyy/MM/dd,HH:mm:ss a");
                String firstTime = formatter.format(Long.valueOf(arg0.getTimelong_()));
                String secondTime = formatter.format(Long.valueOf(arg1.getTimelong_()));
                return firstTime.compareTo(secondTime);
            }
        });
        for (int g = 0; g < model_name_List.size(); g++) {
            // A name without a colon is used whole as the key.
            String contactName = model_name_List.get(g).getName();
            if (model_name_List.get(g).getName().contains(":")) {
                // the contact name is the part before ":"
                int st = model_name_List.get(g).getName().indexOf(":") + 1;
                if (st > -1) {
                    // indexOf of the empty string from st returns st, so the substring ends just
                    // before the colon: "Alice (2): hi" gives "Alice (2)", and removing the
                    // bracket part and trimming leaves "Alice". If the name is only a bracket
                    // part, the removal leaves nothing and the untrimmed part is kept.
                    endI = model_name_List.get(g).getName().indexOf("", st);
                    end_name = model_name_List.get(g).getName().substring(0, endI - 1);
                    start_name = model_name_List.get(g).getName().substring(model_name_List.get(g).getName().indexOf(":") + 1, model_name_List.get(g).getName().length());
                    String inBrackets = StringUtils.substringBetween(end_name, "(", ")");
                    result1 = StringUtils.remove(end_name, "(" + inBrackets + ")");
                    if (result1.equals("")) {
                        contactName = end_name;
                    } else {
                        contactName = result1.trim();
                    }
                    end_name = contactName;


                }

            }
            resultMap.put(contactName, model_name_List.get(g));
        }

        for (Map.Entry<String, whatsapp_class> entry : resultMap.entrySet()) {
            String label = entry.getKey();
            con_name.add(new whatsapp_class(entry.getValue().getName(), "", entry.getValue().getMessage(), entry.getValue().getTime(), entry.getValue().getMsgcount(), entry.getValue().getTimelong_()));

        }

        return con_name;
    }

    /**
     * Keyed by cleaned contact name; Fetchdata fills it and filter reads it, so search sees one
     * entry per contact. It is not cleared between calls on the same instance.
     */
    Map<String, whatsapp_class> resultMap = new HashMap<>();


    /**
     * Hooks the search box so each text change runs filter, then builds the adapter with its item
     * click handlers when the list has rows.
     */
    public void Fetchresult(final List<whatsapp_class> items, AppDatabase db_namemsg) {

        js.clear();
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                filter(editable.toString());

            }
        });
        // With no rows, the static adapter is left as it was and only the empty-state view is
        // shown.
        if (items.size() == 0) {
            nomsg.setVisibility(View.VISIBLE);
            search_lay.setVisibility(View.GONE);

        } else {
            nomsg.setVisibility(View.GONE);
            search_lay.setVisibility(View.GONE);

            adapter = new Name_adapter(activity, items, db_namemsg, R.layout.delete_msg_layout, delete_forever, recycler_view, swipeRefreshLayout, new Name_adapter.OnClickListener() {
                @Override
                public void onItemClick(View view, whatsapp_class data, int position) {
                    // While any row is selected, a tap toggles that row instead of opening it.
                    if (adapter.getSelectedItemCount() > 0) {
                        Audio_list.allvisprivate("Chat");
                        delete_chat.setVisibility(View.GONE);
                        if (adapter != null) {
                            adapter.toggleSelection(position);
                        }
                    } else {
                        if (adapter != null) {
                            whatsapp_class item = adapter.getItem(position);
                            // Opens the chat by its stored name with notify set to "no", whereas
                            // the notification receiver sends "yes". FLAG_ACTIVITY_NEW_TASK lets
                            // startActivity run from a context that is not an Activity.
                            Intent intent = new Intent(view.getContext(), Deleted_Message.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("notify", "no");
                            intent.putExtra("names", item.getName());
                            view.getContext().startActivity(intent);
                        }
                    }


                }

                @Override
                public void onItemLongClick(View view, whatsapp_class data, int position) {
                    // A long press starts selection: it hides the delete icon, passes the position
                    // to Audio_list for the "Chat" section, and selects the row.
                    delete_chat.setVisibility(View.GONE);
                    Audio_list.allvisprivate("Chat");
                    Audio_list.Del_vaultP(position, view.getContext(), "Chat");
                    if (adapter != null) {
                        adapter.toggleSelection(position);
                    }


                }
            });


        }
    }

    /**
     * Returns null for a null or empty list instead of throwing.
     */
    public whatsapp_class getLastElement(final List<whatsapp_class> c) {
        if (c != null && c.isEmpty() == false) {
            return c.get(c.size() - 1);
        }
        return null;
    }

    @Override
    public void onCancelled() {
        super.onCancelled();
        // Closes and clears the shared database, so a later doInBackground skips loading until
        // Message.db_namemsg is set again.
        RoomDatabase db_namemsg = Message.db_namemsg;
        if (db_namemsg != null) {
            if (db_namemsg.isOpen()) {
                Message.db_namemsg.close();
            }
            Message.db_namemsg = null;
        }
    }


    @Override
    public void onPreExecute() {
        super.onPreExecute();
        // onPreExecute already runs on the UI thread, where runOnUiThread runs the action at once,
        // so progressDialog is set before doInBackground starts; the user cannot dismiss the HUD.
        activity.runOnUiThread(new Runnable() {
            public void run() {
                KProgressHUD hud = new KProgressHUD(activity);
                hud.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
                hud.label = "Please wait";
                hud.cancellable = false;
                hud.animationSpeed = 2;
                hud.dimAmount = 0.5F;
                hud.show();
                progressDialog = hud;

            }
        });
    }


    /**
     * Drives the selection action bar: it inflates menu_select, its delete item removes the
     * selected chats and closes the mode, and when the mode closes it clears the adapter's
     * selection.
     */
    public class ActionModeCallback implements ActionMode.Callback {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            mode.getMenuInflater().inflate(R.menu.menu_select, menu);
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Returning false reports that the menu was not changed.
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            if (item.getItemId() == R.id.action_delete) {
                deleteInboxes();
                mode.finish();
                return true;
            }
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            adapter.clearSelections();
            actionMode = null;
        }

        /**
         * Only the enclosing class can create this callback.
         */
        private ActionModeCallback() {
        }
    }


}
