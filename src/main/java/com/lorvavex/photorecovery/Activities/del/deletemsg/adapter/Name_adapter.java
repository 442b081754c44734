/*
 * Binds a list of whatsapp_class chat entries to RecyclerView rows, each showing a profile
 * picture, a title, a message line and a time. A name holding a colon is split: the part before
 * it, with any bracketed text removed, becomes the title, and the part after it prefixes the
 * message. Profile pictures are .png files in a folder under external storage, matched to the row
 * name by file name, ignoring case. Selection is a SparseBooleanArray keyed by position:
 * toggleSelection flips it, binding colors rows from it, and removeDatan deletes the matching
 * database records and drops the chosen rows.
 */
package com.lorvavex.photorecovery.Activities.del.deletemsg.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Environment;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.lorvavex.photorecovery.Activities.del.deletemsg.Database.AppDatabase;
import com.lorvavex.photorecovery.Activities.del.deletemsg.RecyclerViewItemClickListeners;
import com.lorvavex.photorecovery.Activities.del.deletemsg.fragment.Message;
import com.lorvavex.photorecovery.Activities.del.deletemsg.whatsapp_class;
import com.lorvavex.photorecovery.R;

import java.io.File;
import java.io.FileFilter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Uses the raw adapter type, so the framework's onBindViewHolder casts each holder to
 * ViewHolder_name, the only holder type onCreateViewHolder builds.
 */
public class Name_adapter extends RecyclerView.Adapter {
    public static boolean clicked;
    List<whatsapp_class> n;
    ArrayList<whatsapp_class> subList;
    String start_name, end_name, first_n, txt, end_namedel, firstnamedel;
    int startIndex, endIndex;
    int endI, endd;
    View myItemView;
    String connamex, connamend;
    /**
     * FetchImages appends to this list and returns the same list, so it must be cleared before
     * each call or the paths pile up across binds.
     */
    ArrayList<String> nameall = new ArrayList<>();
    private String precedes = "@";
    private OnClickListener onClickListener = null;
    /**
     * A key is present only while its position is selected, because toggleSelection deletes a key
     * on unselect; size() is therefore the selected count.
     */
    private SparseBooleanArray selected_items;
    /**
     * The position toggled last, or -1 when none; it is reset when that row is rebound and after a
     * removal.
     */
    private int current_selected_idx = -1;
    List<whatsapp_class> itemlist;
    RecyclerViewItemClickListeners.ClickListener clickListenerd;
    SetonItemLongClickListner onItemLongClickListner;
    ArrayList<whatsapp_class> nfit = new ArrayList<>();

    ArrayList<whatsapp_class> nfitmsg = new ArrayList<>();
    ArrayList<whatsapp_class> nList = new ArrayList<>();
    ArrayList<whatsapp_class> nListx = new ArrayList<>();

    ArrayList<whatsapp_class> nLists = new ArrayList<>();
    ArrayList<whatsapp_class> nv = new ArrayList<>();
     ArrayList<whatsapp_class> nex = new ArrayList<>();
     ArrayList<whatsapp_class> nef = new ArrayList<>();
    List<whatsapp_class> allname = new ArrayList<>();


    ArrayList<whatsapp_class> namemsg = new ArrayList<>();
    SwipeRefreshLayout swipeRefreshLayout;

    String result1 = "";
    String result2 = "";

    public static ArrayList<String> selected_pathx = new ArrayList<String>();
    public static ArrayList<Integer> selected_position = new ArrayList<Integer>();
    ArrayList<String> name_all = new ArrayList<>();
    int customLayout;
    Context context;
    List<whatsapp_class> model_n = new ArrayList<>();
    List<whatsapp_class> k = new ArrayList<>();
    List<whatsapp_class> model = new ArrayList<>();

    ImageView deleted;
    int countmsg;

    int id_c = 0;
    int id_cz = 0;
    int id_cn = 0;
    RecyclerView recyclerView;

    /**
     * Keeps the caller's list object itself, so removals made here also change the caller's list.
     */
    public Name_adapter(Context context, List<whatsapp_class> itemlist, AppDatabase chatDB, int customLayout,
                        ImageView deleted, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, OnClickListener onClickListener) {
        this.itemlist = itemlist;
        this.context = context;
        this.recyclerView = recyclerView;
        this.customLayout = customLayout;
        selected_items = new SparseBooleanArray();
        this.onClickListener = onClickListener;
        this.deleted = deleted;
       this.swipeRefreshLayout = swipeRefreshLayout;

    }

    /**
     * Lists the .Profile folder with ImageFileFilter and appends each accepted file's full path to
     * nameall, e.g. "Alice.png" becomes the folder path followed by "Alice.png". A missing folder
     * makes listFiles return null and nothing is added, and any exception keeps what was gathered
     * so far.
     */
    private ArrayList<String> FetchImages() {

        ArrayList<String> has = new ArrayList<>();


        // The path ends with a slash, so appending a bare file name later gives a full path.
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "" + "/DCIM/com.lorvavex.photorecovery/files/.Profile/";

        try {
            File[] files = new File(path).listFiles(new ImageFileFilter());
            if (files != null) {

                for (int i = 0; i < files.length; i++) {
                    has.add(files[i].getName());
                }

                if (has.size() != 0) {
                    for (int i = 0; i < has.size(); i++) {
                        String pot = has.get(i);
                        String paths = path + pot;
                        nameall.add(paths);


                    }



                }

            }

        } catch (Exception e) {

        }
        return nameall;
    }

    /**
     * The suffix check is case-sensitive, so "Alice.PNG" is rejected.
     */
    private boolean isImageFile(String path) {
        if (path.endsWith(".png")) //add more image extensions if required
        {

            return true;
        }
        return false;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder((ViewHolder_name) holder, position);
    }

    public void onBindViewHolder(final ViewHolder_name holder_name, final int newPosition) {

        // This item and position are captured by the click listeners below, so a click reports the
        // values from the last bind of this row.
        whatsapp_class m = itemlist.get(newPosition);
        nameall.clear();
        allname.clear();
        // The profile folder is rescanned on every bind.
        name_all = FetchImages();
        // A reused row may still show the picture of the chat it held before.
        Glide.with(context).clear(holder_name.img);

        // A file whose name equals the row name, ignoring case, loads into the image view; if
        // several match, each later load into the same view replaces the earlier one, and with no
        // match the view stays cleared.
        for (int i = 0; i < name_all.size(); i++) {

            String filePathImagename = new File(name_all.get(i)).getName();
            // Every path here ends in ".png" because the filter accepts nothing else, so
            // lastIndexOf never returns -1; "Alice.png" gives "Alice".
            String cutName = filePathImagename.substring(0, filePathImagename.lastIndexOf(".png"));
            if (itemlist.get(newPosition).getName().equalsIgnoreCase(cutName)) {
                Glide.with(context).load(name_all.get(i)).placeholder(R.drawable.unknown).circleCrop().into(holder_name.img);
            }
        }
        if (itemlist.get(newPosition).getName().contains(":")) {
            int colonEnd = itemlist.get(newPosition).getName().indexOf(":") + 1;
            if (colonEnd > -1) {
                // indexOf with an empty string returns its start index, so endI equals colonEnd. For
                // "Alice: hi", colonEnd is 6, end_name is "Alice" and start_name is " hi".
                endI = itemlist.get(newPosition).getName().indexOf("", colonEnd);
                end_name = itemlist.get(newPosition).getName().substring(0, endI - 1);
                start_name = itemlist.get(newPosition).getName().substring(itemlist.get(newPosition).getName().indexOf(":") + 1, itemlist.get(newPosition).getName().length());

                // For "Family (3)", inBrackets is "3" and result1 is "Family ". With no brackets,
                // substringBetween returns null and the text removed is "(null)", which normally
                // leaves end_name unchanged.
                String inBrackets = StringUtils.substringBetween(end_name, "(", ")");
                result1 = StringUtils.remove(end_name, "(" + inBrackets + ")");
                // A name that is entirely bracketed, such as "(3)", leaves result1 empty, so the
                // title keeps the brackets.
                if (result1.equals("")) {
                    holder_name.title.setText(end_name);

                } else {
                    end_name = result1.trim();
                    holder_name.title.setText(end_name);

                }

                // Asterisks are removed from the message, so the name "Family (3): Bob" with
                // message "*ok*" shows title "Family" and text " Bob:ok", keeping the space that
                // follows the colon.
                if (itemlist.get(newPosition).getMessage().contains("*")) {
                    String result = itemlist.get(newPosition).getMessage().replace("*", "");
                    holder_name.txt.setText(start_name + ":" + result);
                } else {
                    holder_name.txt.setText(start_name + ":" + itemlist.get(newPosition).getMessage());
                }

            }

        } else {

            // Without a colon, the full name is the title and the message, with asterisks removed,
            // is the text.
            if (itemlist.get(newPosition).getMessage().contains("*")) {
                String result = itemlist.get(newPosition).getMessage().replace("*", "");
                holder_name.txt.setText(result);
            } else {
                holder_name.txt.setText(itemlist.get(newPosition).getMessage());
            }
            holder_name.title.setText(itemlist.get(newPosition).getName());
        }


        holder_name.time_id.setText(itemlist.get(newPosition).getTime());

        // change the row state to activated
        holder_name.itemView.setActivated(selected_items.get(newPosition, false));

        // handle click
        holder_name.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener a click does nothing, and a long click returns false so it is
                // not consumed.
                if (onClickListener == null) return;
                onClickListener.onItemClick(v, m, newPosition);
                // Runs after the listener, which may have toggled selection, so countmsg is reset
                // once nothing is selected.
                if (getSelectedItemCount() <= 0) {
                    countmsg = 0;
                }

            }
        });

        holder_name.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onClickListener == null) return false;
                onClickListener.onItemLongClick(v, m, newPosition);
                return true;
            }
        });

        // handle states (selected/un_selected)
        toggleCheckedIcon(holder_name, newPosition);
    }

    @Override
    public ViewHolder_name onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates the layout id given to the constructor; myItemView holds only the most recently
        // inflated row.
        myItemView = LayoutInflater.from(viewGroup.getContext()).inflate(customLayout, viewGroup, false);

        return new ViewHolder_name(myItemView);


    }


    /**
     * Selected rows get the light border and white text.
     * Unselected rows get the shadow border, black on title and txtcolor1 on time, member, dot and
     * text. Either branch clears current_selected_idx when it points at this row.
     */
    private void toggleCheckedIcon(ViewHolder_name holder, int position) {
        if (selected_items.get(position, false)) {
            holder.framm.setBackgroundResource(R.drawable.border_roundlight);

            holder.title.setTextColor(Color.WHITE);
            holder.time_id.setTextColor(Color.WHITE);
            holder.member.setTextColor(Color.WHITE);
            holder.dot.setTextColor(Color.WHITE);
            holder.txt.setTextColor(Color.WHITE);


            if (current_selected_idx == position) resetCurrentIndex();
        } else {

            holder.framm.setBackgroundResource(R.drawable.border_shadow);

            holder.title.setTextColor(context.getResources().getColor(R.color.black));
            holder.time_id.setTextColor(context.getResources().getColor(R.color.txtcolor1));
            holder.member.setTextColor(context.getResources().getColor(R.color.txtcolor1));
            holder.dot.setTextColor(context.getResources().getColor(R.color.txtcolor1));

            holder.txt.setTextColor(context.getResources().getColor(R.color.txtcolor1));
            if (current_selected_idx == position) resetCurrentIndex();
        }
    }

    private void resetCurrentIndex() {

        current_selected_idx = -1;

    }

    /**
     * Rebinds every row so toggleCheckedIcon repaints them all as unselected.
     */
    public void clearSelections() {
        selected_items.clear();
        notifyDataSetChanged();
    }


    /**
     * Swaps in the given list and reverses it in place, so the caller's list is reordered too; [a,
     * b, c] is shown as c, b, a.
     */
    public void filterList(ArrayList<whatsapp_class> filterdNames, String allFlag) {

        this.itemlist = filterdNames;
        Collections.reverse(itemlist);
        notifyDataSetChanged();

    }

    public whatsapp_class getItem(int index) {
        return itemlist.get(index);
    }

    @Override
    public int getItemCount() {
        return (null != itemlist ? itemlist.size() : 0);
    }

    public int getSelectedItemCount() {

        return selected_items.size();
    }

    /**
     * SparseBooleanArray keeps its keys sorted, so the positions come back in ascending order,
     * which removeDatan's backward loop relies on.
     */
    public List<Integer> getSelectedItems() {
        List<Integer> items = new ArrayList<>(selected_items.size());
        for (int i = 0; i < selected_items.size(); i++) {
            items.add(selected_items.keyAt(i));
        }
        return items;
    }

    /**
     * Formats the current device time with the default locale and time zone as a two-digit month,
     * day and year separated by slashes.
     */
    public String giveDate() {
        String pattern = "MM/dd/yy";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        Calendar calendar = Calendar.getInstance();
        String now = simpleDateFormat.format(calendar.getTime());
        return now;
    }

    /**
     * List.remove(Object) removes the first element equal, by the item's equals, to the one at
     * position.
     */
    public void remove(whatsapp_class mn, int position) {

        itemlist.remove(itemlist.get(position));
        notifyItemChanged(position);
        notifyItemRangeChanged(position, itemlist.size());
        notifyDataSetChanged();

    }

    /**
     * For each given position, deletes every stored record whose display name, derived as in
     * onBindViewHolder, equals that row's shown name ignoring case.
     */
    public void removeDatan(List<Integer> positions) {

        // All stored records are loaded once, and every position below is compared against this
        // snapshot.
        model_n = Message.db_namemsg.WhatsDAO().getItems();

        // Walks from the last position back so that removing a row does not shift the indexes
        // still to be handled, given ascending positions such as those from getSelectedItems.
        for (int i = positions.size() - 1; i >= 0; i--) {
            // A "group:sender" row is matched by its group part, the title onBindViewHolder shows.
            String rowName = itemlist.get(positions.get(i)).getName();
            if (rowName.contains(":")) {
                rowName = rowName.substring(0, rowName.indexOf(":"));
                String group = StringUtils.remove(rowName, "(" + StringUtils.substringBetween(rowName, "(", ")") + ")");
                if (!group.equals("")) {
                    rowName = group.trim();
                }
            }
            if (model_n != null) {
                for (whatsapp_class nameItem : model_n) {
                    if (nameItem.getName() != null) {
                        // For a stored name holding "@", end_name becomes the text after the first
                        // "@", e.g. "user@Alice" gives "Alice".
                        if (nameItem.getName().contains("@")) {

                            if (nameItem.getName().indexOf("@") != 0) {
                                startIndex = nameItem.getName().indexOf("@") + 1;
                            }

                            if (startIndex > -1) {
                                // indexOf with an empty string returns startIndex itself, so the
                                // substring starts right after the "@".
                                endIndex = nameItem.getName().indexOf("", startIndex);
                                end_name = nameItem.getName().substring(endIndex, nameItem.getName().length());
                            }
                        } else if (nameItem.getName().contains(":")) {
                            // Splits the stored name the same way onBindViewHolder does, so
                            // "Family (3): Bob" compares as "Family".
                            int n = nameItem.getName().indexOf(":") + 1;
                            if (n > -1) {
                                endI = nameItem.getName().indexOf("", n);
                                end_name = nameItem.getName().substring(0, endI - 1);
                                start_name = nameItem.getName().substring(nameItem.getName().indexOf(":") + 1, nameItem.getName().length());

                                String inBrackets = StringUtils.substringBetween(end_name, "(", ")");
                                result1 = StringUtils.remove(end_name, "(" + inBrackets + ")");

                                if (!result1.equals("")) {
                                    end_name = result1.trim();
                                }
                            }
                        } else {
                            end_name = nameItem.getName();
                        }


                        // Each stored record whose derived name matches the row, ignoring case, is
                        // deleted by its id.
                        if (rowName.equalsIgnoreCase(end_name)) {
                            Message.db_namemsg.WhatsDAO().deleteById(nameItem.getId());
                            notifyDataSetChanged();
                        }
                    }

                }
            }
            // The cast selects List.remove(int), removing by index rather than looking up an
            // Integer element.
            itemlist.remove((int) positions.get(i));
            notifyItemChanged(positions.get(i));
            notifyItemRangeChanged(positions.get(i), itemlist.size());
            notifyDataSetChanged();
        }
        resetCurrentIndex();
        notifyDataSetChanged();
    }

    /**
     * Records pos as the current index, flips its selected state and rebinds only that row so it
     * is repainted.
     */
    public void toggleSelection(int pos) {
        current_selected_idx = pos;
        if (selected_items.get(pos, false)) {
            selected_items.delete(pos);
        } else {
            selected_items.put(pos, true);
        }
        notifyItemChanged(pos);
    }

    /**
     * Accepts only non-directory files whose absolute path ends in ".png", using the adapter's
     * isImageFile.
     */
    public class ImageFileFilter implements FileFilter {
        private ImageFileFilter() {
        }

        @Override
        public boolean accept(File pathname) {
            if (pathname.isDirectory()) {
                return false;
            }
            String path = pathname.getAbsolutePath();
            return isImageFile(path);
        }
    }

    /**
     * Keeps the first occurrence of each string in its original order and leaves the input
     * untouched, e.g. [a, b, a] becomes [a, b].
     */
    public static ArrayList<String> removeDuplicates(ArrayList<String> list) {

        // Create a new ArrayList
        ArrayList<String> newList = new ArrayList<String>();

        // Traverse through the first list
        for (String element : list) {

            // If this element is not present in newList
            // then add it
            if (!newList.contains(element)) {

                newList.add(element);
            }
        }

        // return the new list
        return newList;
    }


    /**
     * Looks up the row's views once per holder so binding can set them directly.
     */
    public static class ViewHolder_name extends RecyclerView.ViewHolder {
        ImageView img;
        ImageView check_img;
        TextView title, member, txt, dot,
                time_id, date, msg_count;
        LinearLayout framm;

        public ViewHolder_name(View view) {
            super(view);
            img = (ImageView) view.findViewById(R.id.img);
            check_img = (ImageView) view.findViewById(R.id.check_img);

            title = (TextView) view.findViewById(R.id.title);
            member = (TextView) view.findViewById(R.id.member);
            txt = (TextView) view.findViewById(R.id.text);
            dot = (TextView) view.findViewById(R.id.dot);
            time_id = (TextView) view.findViewById(R.id.time_id);
            date = (TextView) view.findViewById(R.id.date);
            msg_count = (TextView) view.findViewById(R.id.msg_count);

            framm = (LinearLayout) view.findViewById(R.id.framm);
            // The dot separator is hidden for every row this holder is built for.
            dot.setVisibility(View.GONE);


        }

    }

    /**
     * Each callback receives the item and position captured when the row was last bound.
     */
    public interface OnClickListener {
        void onItemClick(View view, whatsapp_class obj, int pos);

        void onItemLongClick(View view, whatsapp_class obj, int pos);

    }

    public interface SetonItemLongClickListner {
        void onLongClick(View view, int position);
    }
}
