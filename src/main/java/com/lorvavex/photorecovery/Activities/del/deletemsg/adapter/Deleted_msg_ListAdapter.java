/*
 * Binds recovered message records into RecyclerView rows, each with the message text, a time label
 * and a copy button. onCreateViewHolder inflates the layout id given to the constructor, and
 * onBindViewHolder chooses each row's text: a message containing the deleted phrase or an
 * asterisk, or the last row when notify is "yes", is replaced by a two-colour deleted label and
 * bumps the shared static Splash.counter. Group records also show the group name and a dot, while
 * other records hide the dot. The time label shows only the time for messages from today and the
 * date plus time otherwise, found by comparing against giveDate.
 */
package com.lorvavex.photorecovery.Activities.del.deletemsg.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvavex.photorecovery.Activities.Splash;
import com.lorvavex.photorecovery.Activities.del.deletemsg.whatsapp_class;
import com.lorvavex.photorecovery.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class Deleted_msg_ListAdapter extends RecyclerView.Adapter<ViewHolder_deleted> {

    /**
     * Rows shown, in order. The initial empty list is replaced by whatever either constructor
     * receives, which may be null; getItemCount then reports 0.
     */
    List<whatsapp_class> itemlist = new ArrayList<>();
    List<whatsapp_class> model_name_List;

    /**
     * Holds the last view inflated by onCreateViewHolder; each call overwrites it.
     */
    View myItemView;
    Context context;
    /**
     * Layout resource id inflated for every row.
     */
    int customLayout;
    /**
     * Only ever compared with "yes" in onBindViewHolder; when null, the last-row rule is skipped
     * entirely.
     */
    String notify;
    String name;

    /**
     * Leaves notify null, so a row is marked deleted only by the text of its own message.
     */
    public Deleted_msg_ListAdapter(Context context, List<whatsapp_class> itemlist, List<whatsapp_class> model_name_List, int customLayout, String name) {
        this.itemlist = itemlist;
        this.context = context;
        this.customLayout = customLayout;
        this.model_name_List = model_name_List;
        this.name = name;
    }

    /**
     * Same as the other constructor but also sets notify, which turns on the last-row check in
     * onBindViewHolder.
     */
    public Deleted_msg_ListAdapter(Context context, List<whatsapp_class> itemlist, List<whatsapp_class> model_name_List, int customLayout, String name, String notify) {
        this.itemlist = itemlist;
        this.context = context;
        this.customLayout = customLayout;
        this.model_name_List = model_name_List;
        this.name = name;
        this.notify = notify;
    }


    @Override
    public void onBindViewHolder(ViewHolder_deleted holder, int position) {
        whatsapp_class model = itemlist.get(position);

        // A value of "Group" in any letter case fills the member name and shows the dot; any other
        // value takes the branch below that hides the dot.
        if (model.getValue().equalsIgnoreCase("Group")) {
            holder.member.setText(model.getGroup_nam());
            holder.dot.setVisibility(View.VISIBLE);


            // A message containing this phrase is not shown as received but replaced by the
            // resource prefix followed by the phrase.
            if (model.getMessage().contains("This message was deleted")) {
                String title = context.getResources().getString(R.string.et) +
                        "This message was deleted";
                // Splash.counter goes up on every bind of such a row, so rebinding the same row after
                // scrolling counts it again.
                Splash.counter ++;
                SpannableStringBuilder builder = new SpannableStringBuilder(title);

// first part of the title
                int color1 = context.getResources().getColor(R.color.yellow);
                ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(color1);
                // The split point is the first "This" in title: yellow covers everything before
                // it, which is the resource prefix, and red runs from there to the end.
                builder.setSpan(colorSpan1, 0, title.indexOf("This"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
// second part of the title
                int color2 = context.getResources().getColor(android.R.color.holo_red_light);
                ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(color2);
                builder.setSpan(colorSpan2, title.indexOf("This"), title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


                holder.txt.setText(builder);
            } else if (model.getMessage().contains("*")) {
                String title = context.getResources().getString(R.string.et) +
                        "This message was deleted";
                SpannableStringBuilder builder = new SpannableStringBuilder(title);

// first part of the title
                int color1 = context.getResources().getColor(R.color.yellow);
                ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(color1);
                builder.setSpan(colorSpan1, 0, title.indexOf("This"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
// second part of the title
                int color2 = context.getResources().getColor(android.R.color.holo_red_light);
                ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(color2);
                builder.setSpan(colorSpan2, title.indexOf("This"), title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


                holder.txt.setText(builder);
                Splash.counter ++;
            } else if (notify != null) {

                // the last item is shown as deleted when notify is "yes"
                if (position == this.itemlist.size() - 1 && model.getMessage().equals(itemlist.get(this.itemlist.size() - 1).getMessage())) {
                    // Because model is itemlist.get(position), on the last row the message
                    // comparison matches the item against itself, so only the position decides; in
                    // a list of 4, only position 3 is checked.
                    Log.d("SAA", notify + "  ll");
                    if (notify.equals("yes")) {
                        Log.d("SAA", notify + "  hh");
                        Splash.counter ++;
                        String title = context.getResources().getString(R.string.et) +
                                "This message was deleted";
                        SpannableStringBuilder builder = new SpannableStringBuilder(title);

// first part of the title
                        int color1 = context.getResources().getColor(R.color.yellow);
                        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(color1);
                        builder.setSpan(colorSpan1, 0, title.indexOf("This"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
// second part of the title
                        int color2 = context.getResources().getColor(android.R.color.holo_red_light);
                        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(color2);
                        builder.setSpan(colorSpan2, title.indexOf("This"), title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


                        holder.txt.setText(builder);
                    } else {
                        // notify is set but is not "yes", so the last row keeps its own text.
                        holder.txt.setText(model.getMessage());
                    }

                } else {
                    holder.txt.setText(model.getMessage());
                }

            } else {
                holder.txt.setText(model.getMessage());
            }


            // The pattern pairs 24-hour HH with the a marker. The date part "MM/dd/yy" is 8
            // characters, so the comma sits at index 8.
            SimpleDateFormat timeStampFormat = new SimpleDateFormat("MM/dd/yy,HH:mm:ss a");

            // The timestamp is taken as milliseconds since the epoch; with the comma at index 8, d
            // becomes 9, the first character of the time.
            int d = timeStampFormat.format(new Date(Long.valueOf(model.getTimelong_()))).indexOf(",") + 1;

            String s = giveDate();


            // indexOf returns at least -1, so d is at least 0 and this branch always runs.
            if (d > -1) {
                // Searching for the empty string from d returns d itself, so pos is 9.
                int pos = timeStampFormat.format(new Date(Long.valueOf(model.getTimelong_()))).indexOf("", d);

                // Characters from index 9 to the end form the "HH:mm:ss a" time part.
                String just_time = timeStampFormat.format(new Date(Long.valueOf(model.getTimelong_())))
                        .substring(pos, timeStampFormat.format(new Date(Long.valueOf(model.getTimelong_()))).length());

                // Characters before the comma form the 8-character "MM/dd/yy" date part.
                String just_date = timeStampFormat.format(new Date(Long.valueOf(model.getTimelong_())))
                        .substring(0, timeStampFormat.format(new Date(Long.valueOf(model.getTimelong_()))).indexOf(","));

                // s is the current moment in the same pattern, and its only slash-separated run is
                // its date. A match therefore means the message is from today and only the time is
                // shown; otherwise date and time are joined by a comma.
                if (s.contains(just_date)) {
                    holder.time_id.setText(just_time);
                } else {
                    holder.time_id.setText(just_date + "," + just_time);
                }
            }


            SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yy");
            String date_value = dateFormat.format(Long.valueOf(model.getTimelong_()));

        } else {
            // Non-group rows go through the same three text rules as group rows, in the same
            // order: deleted phrase, asterisk, then the last-row notify check.
            if (model.getMessage().contains("This message was deleted")) {
                String title = context.getResources().getString(R.string.et) +
                        "This message was deleted";
                SpannableStringBuilder builder = new SpannableStringBuilder(title);

// first part of the title
                int color1 = context.getResources().getColor(R.color.yellow);
                ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(color1);
                builder.setSpan(colorSpan1, 0, title.indexOf("This"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
// second part of the title
                int color2 = context.getResources().getColor(android.R.color.holo_red_light);
                ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(color2);
                builder.setSpan(colorSpan2, title.indexOf("This"), title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


                holder.txt.setText(builder);
                Splash.counter ++;
            }else if (model.getMessage().contains("*")) {
                String title = context.getResources().getString(R.string.et)
                        + "This message was deleted";
                SpannableStringBuilder builder = new SpannableStringBuilder(title);

// first part of the title
                int color1 = context.getResources().getColor(R.color.yellow);
                ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(color1);
                builder.setSpan(colorSpan1, 0, title.indexOf("This"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
// second part of the title
                int color2 = context.getResources().getColor(android.R.color.holo_red_light);
                ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(color2);
                builder.setSpan(colorSpan2, title.indexOf("This"), title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


                holder.txt.setText(builder);
                Splash.counter ++;
            } else {
                if (notify != null) {
                    if (position == this.itemlist.size() - 1 && model.getMessage().equals(itemlist.get(this.itemlist.size() - 1).getMessage())) {
                        Log.d("SAA", notify + "  ll");
                        if (notify.equals("yes")) {
                            Log.d("SAA", notify + "  hh");
                            Splash.counter ++;
                            String title = context.getResources().getString(R.string.et) +
                                    "This message was deleted";
                            SpannableStringBuilder builder = new SpannableStringBuilder(title);

// first part of the title
                            int color1 = context.getResources().getColor(R.color.yellow);
                            ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(color1);
                            builder.setSpan(colorSpan1, 0, title.indexOf("This"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
// second part of the title
                            int color2 = context.getResources().getColor(android.R.color.holo_red_light);
                            ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(color2);
                            builder.setSpan(colorSpan2, title.indexOf("This"), title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


                            holder.txt.setText(builder);
                        } else {
                            holder.txt.setText(model.getMessage());
                        }

                    } else {
                        holder.txt.setText(model.getMessage());
                    }

                } else {
                    holder.txt.setText(model.getMessage());
                }
            }

            // Non-group rows hide the dot that group rows make visible.
            holder.dot.setVisibility(View.GONE);

            // Uses the same pattern and slicing as the group branch: the date comes before index 8
            // and the time from index 9.
            SimpleDateFormat timeStampFormat = new SimpleDateFormat("MM/dd/yy," +
                    "HH:mm:ss a");

            int d = timeStampFormat.format(new Date(Long.valueOf(model.getTimelong_()))).indexOf(",") + 1;

            String s = giveDate();

            if (d > -1) {
                int pos = timeStampFormat.format(new Date(Long.valueOf(model.getTimelong_()))).indexOf("", d);

                String just_time = timeStampFormat.format(new Date(Long.valueOf(model.getTimelong_())))
                        .substring(pos, timeStampFormat.format(new Date(Long.valueOf(model.getTimelong_()))).length());

                String just_date = timeStampFormat.format(new Date(Long.valueOf(model.getTimelong_())))
                        .substring(0, timeStampFormat.format(new Date(Long.valueOf(model.getTimelong_()))).indexOf(","));


                if (s.contains(just_date)) {
                    holder.time_id.setText(just_time);
                } else {
                    holder.time_id.setText(just_date + "," + just_time);

                }
            }
        }

        // Each bind sets a new listener that replaces the earlier one. It copies whatever
        // holder.txt shows at click time, so a row marked deleted copies the label text.
        holder.copy_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // "Copied Text" is only the clip's label; the clip body is the row's displayed
                // text.
                ClipData clip = ClipData.newPlainText("Copied Text", holder.txt.getText().toString());
                clipboard.setPrimaryClip(clip);

                Toast.makeText(context,"Text Copied",Toast.LENGTH_SHORT).show();
            }
        });



    }

    @Override
    public ViewHolder_deleted onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so RecyclerView attaches the row itself, while parent still
        // supplies the layout params.
        myItemView=LayoutInflater.from(parent.getContext()).inflate(customLayout,parent,false);
        return new ViewHolder_deleted(myItemView);
    }

    /**
     * Returns time1 minus time2 in milliseconds. Both strings are parsed with a four-digit year
     * and 12-hour hh, a different pattern from the two-digit, 24-hour one used for display.
     */
    public static long compareTimes(String time1, String time2) {
        long difference;
        try {

            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy,hh:mm:ss a");

            // Convert the two time strings into Date
            // objects
            Date date1 = sdf.parse(time1);
            Date date2 = sdf.parse(time2);

            long millis1 = date1.getTime();
            long millis2 = date2.getTime();

            // calculating the difference in milliseconds
            difference = millis1 - millis2;

        }

        // Catch the Exception
        catch (Exception e) {
            e.printStackTrace();
            // Any exception, including a parse failure or null input, returns -1, the same value
            // as time1 being exactly 1 ms earlier than time2.
            return -1;
        }

        return difference;
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return itemlist==null?0:itemlist.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder created for one position is only ever
        // rebound at that same position.
        return position;
    }

    /**
     * Formats the current time on the default calendar in the same pattern as the display code, so
     * onBindViewHolder can find a message's date part in it by substring.
     */
    public String giveDate() {

        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yy,HH:mm:ss a");
        String strDate = sdf.format(calendar.getTime());

        return strDate;
    }
}
