/*
 * Fills the views of one list row with the matching stored message for the chat at a given
 * position. onPreExecute loads all items from Message.db_namemsg on the main thread.
 * doInBackground reduces them to one item per name, queries each name and keeps rows whose name
 * matches the selected chat in one of three forms: "sender@group", "group:sender" or a plain name.
 * onPostExecute writes the title, sender, message and a today-aware time label into the views
 * passed to the constructor. The constructor reads the selected item at once, so position must be
 * a valid index of itemlist.
 */
package com.lorvavex.photorecovery.Activities.del.deletemsg;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorvavex.photorecovery.Activities.del.deletemsg.Database.AppDao;
import com.lorvavex.photorecovery.Activities.del.deletemsg.fragment.Message;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

public class NameMsg extends AsyncTask<Void,Void,ArrayList<whatsapp_class>> {
    ArrayList<whatsapp_class> nList=new ArrayList<>();
    ArrayList<whatsapp_class> nListx=new ArrayList<>();
    ArrayList<whatsapp_class> nLists=new ArrayList<>();
    List<whatsapp_class> itemlist;
    List<whatsapp_class> allname=new ArrayList<>();
    Context context;
    RecyclerView recycler_view;
    SwipeRefreshLayout swipeRefreshLayout;
    int newPosition,customLayout;
  List<whatsapp_class> model=new ArrayList<>();
  private AppDao itemKv;
    String start_name,firstnamedel,end_name,connamend,result1="",end_namedel,connamex,txtx;
    ImageView img,check_img;
    TextView title;
    String first_n="";
    TextView txt,time_id;
    LinearLayout framm;
    TextView date,msg_count;
    TextView dot,member;
    /**
     * Collects the matches from every cursor; nList, nListx and nLists each hold at most one row
     * and are flushed into it right after that row.
     */
    ArrayList<whatsapp_class> namemsg=new ArrayList<>();
    int endI;
    String result2="";
    whatsapp_class selected;

    public NameMsg(List<whatsapp_class> itemlist, Context context, RecyclerView recycler_view,
                   SwipeRefreshLayout swipeRefreshLayout, int position,
                   ImageView img, TextView title, TextView txt, TextView member, LinearLayout framm, TextView time_id,
                   TextView date, TextView dot, TextView msg_count,ImageView check_img) {
        this.context = context;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.recycler_view = recycler_view;
        this.itemlist = itemlist;
        newPosition = position;

        // Captured here, on the caller's thread, so later reordering of itemlist does not change
        // which item is matched.
        this.selected=itemlist.get(newPosition);
        this.img=img;
        this.title=title;
        this.txt=txt;
        this.member=member;
        this.framm=framm;
        this.time_id=time_id;
        this.date=date;
        this.dot=dot;
        this.msg_count=msg_count;
        this.check_img=check_img;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        // Runs on the main thread and needs Message.db_namemsg to be open.
        itemKv = Message.db_namemsg.WhatsDAO();
        model=itemKv.getItems();
        namemsg.clear();
    }

    @Override
    public ArrayList<whatsapp_class> doInBackground(Void... params) {
       if(model!=null){
           Set<String> uniqueElements = new HashSet<>();

           for (whatsapp_class element : model) {
               if (uniqueElements.add(element.getName())) {
                   allname.add(element);
               }
           }
           nList.clear();
           nLists.clear();
           nListx.clear();
           for(int i=0;i<allname.size();i++){
               // Each distinct name gets its own rawQuery; the finally block closes the cursor
               // even if parsing throws.
               Cursor cursor = Message.db_namemsg.WhatsDAO().rawQuery(allname.get(i).getName());

               try {
                   if (cursor.getCount() > 0) {
                       // The do block handles the last row, and moveToNext from the last row
                       // returns false, so each query contributes at most its last row.
                       if (cursor.moveToLast()) {

                           do {
                               String name = cursor.getString(cursor.getColumnIndex("name"));
                               String message = cursor.getString(cursor.getColumnIndex("message"));
                               String count = cursor.getString(cursor.getColumnIndex("count"));
                               String time = cursor.getString(cursor.getColumnIndex("time"));
                               String msgcount = cursor.getString(cursor.getColumnIndex("msgcount"));
                               if (name.contains("@")) {
                                   // stored as "sender@group"
                                   int sub = name.indexOf("@") + 1;
                                   if (sub > -1) {
                                       // For "Ann@Team" this gives end_name "Team" and start_name
                                       // "Ann"; the row counts only when the part after '@' equals
                                       // the selected name exactly.
                                       end_name = name.substring(name.indexOf("", sub), name.length());

                                       start_name = name.substring(0, name.indexOf("@"));
                                       if (end_name.equals(selected.getName())) {
                                           nList.add(0, new whatsapp_class(end_name, start_name, message, time, msgcount, count, "Group"));
                                       }
                                       namemsg.addAll(nList);
                                       nList.clear();

                                   }
                               } else {
                                   if (name.contains(":")) {
                                       // stored as "group:sender"
                                       int colonEnd = name.indexOf(":") + 1;
                                       if (colonEnd > -1) {

                                           // Text before the first colon is the group and text
                                           // after it is the sender, and a bracketed part is
                                           // removed from the group, so "Team (x):Ann" yields
                                           // "Team" and "Ann".
                                           end_name= name.substring(0, (endI = name.indexOf("", colonEnd))-1);
                                           start_name= name.substring(name.indexOf(":")+1, name.length());

                                           String inBrackets = StringUtils.substringBetween(end_name, "(", ")");
                                           result1 = StringUtils.remove(end_name, "(" + inBrackets + ")");
                                           if (result1.equals("")) {
                                               end_name = end_name;
                                           } else {
                                               end_name = result1.trim();
                                           }
                                           // Here the selected name only needs to contain the
                                           // group part, unlike the exact match used for '@'
                                           // names.
                                           if (selected.getName().contains(end_name)) {
                                               nListx.add(0, new whatsapp_class(end_name, start_name, message, time, msgcount, count, "Group"));
                                           }
                                           namemsg.addAll(nListx);
                                           nListx.clear();
                                       }
                                   } else {
                                       // Plain names match when they contain the selected name, so
                                       // a selected "Ann" also matches "Anna".
                                       if (name.contains(selected.getName())) {
                                           nLists.add(0, new whatsapp_class(name, "", message, time, msgcount, count, "Un"));
                                       }
                                       namemsg.addAll(nLists);
                                       nLists.clear();
                                   }
                               }
                           } while (cursor.moveToNext());

                       }
                   }
               } finally {
                   cursor.close();
               }

           }


       }
        return namemsg;
    }
    @Override
    public void onPostExecute(final ArrayList<whatsapp_class> result) {
        super.onPostExecute(result);
        if(result.size()!=0){
            for(int i=0;i<result.size();i++){
                title.setText(result.get(i).getName());
                if(result.get(i).getGroup_nam()!=null){
                    first_n=result.get(i).getGroup_nam();
                    member.setVisibility(View.VISIBLE);
                    dot.setVisibility(View.VISIBLE);
                    member.setText(first_n);
                }

                // first_n is still empty only if no entry so far had a group name; in that case
                // the member text and dot are hidden.
                if(first_n.equals("")){
                    member.setVisibility(View.GONE);
                    dot.setVisibility(View.GONE);
                }
                txt.setText(result.get(i).getMessage());
                // The formatted text splits at the comma into a date part (MM/dd/yy) and a time
                // part (HH:mm:ss a). The time is shown when the date equals today's date from
                // giveDate, otherwise the date is shown.
                DateFormat form = new SimpleDateFormat("MM/dd/yy,HH:mm:ss a");
                int sub1 = form.format(new Date(Long.valueOf(result.get(i).getTimelong_()))).indexOf(",") + 1;

                String todayLable = giveDate();
                if (sub1 > -1) {
                    String time_= form.format(new Date(Long.valueOf(result.get(i).getTimelong_()))).substring(form.format(new Date(Long.valueOf(result.get(i).getTimelong_()))).indexOf("", sub1), form.format(new Date(Long.valueOf(result.get(i).getTimelong_())))
                            .length());
                    String date_=form.format(new Date(Long.valueOf(result.get(i).getTimelong_()))).substring(0, form.format(new Date(Long.valueOf(result.get(i).getTimelong_()))).indexOf(","));
                    if (todayLable.contains(date_)) {

                        time_id.setText(time_);
                    }else {
                        time_id.setText(date_);
                    }
                }

            }


        }



    }
    /**
     * Today's date in the same MM/dd/yy pattern as the date part in onPostExecute, so the two
     * strings compare directly.
     */
    public String giveDate() {
        Calendar v = Calendar.getInstance();
        SimpleDateFormat cFormate = new SimpleDateFormat("MM/dd/yy");
        String date = cFormate.format(v.getTime());
        return date;
    }

}
