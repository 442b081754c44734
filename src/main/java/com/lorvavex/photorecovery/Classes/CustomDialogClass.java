/*
 * Shows a folder-picker dialog that lists only the subdirectories of the device's external storage
 * and lets the user walk down into them, step back up and create a folder. A single mutable path
 * string, currentPath, is the shared state. Each click handler rewrites it, sets the label to it,
 * clears myList, refills the list from a fresh listing, then sets the adapter again so the list
 * shows the new contents. A depth counter goes up on each step down and down on each step back,
 * which keeps the back button from climbing above the starting folder. Confirming saves the chosen
 * path through SessionManagement and closes the dialog.
 */
package com.lorvavex.photorecovery.Classes;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvavex.photorecovery.AppResources;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CustomDialogClass extends Dialog {

    public Activity activity;
    public Dialog dialog;
    public Button yes, no;
    /**
     * Backing list for folderAdapter; it is cleared and refilled in place rather than replaced, so
     * the adapter keeps pointing at the same list object.
     */
    public List<String> myList =new ArrayList<String>();
    ListView listview;
    ArrayAdapter<String> folderAdapter;
    public TextView storage_txt;
    ImageView back,add_folder;

    File directory,files_[];
    /**
     * Starts at the external storage root with no trailing slash; the equality test on confirm
     * depends on that exact form.
     */
    String currentPath=Environment.getExternalStorageDirectory().toString();
    /**
     * Number of folders entered below the start folder; back does nothing while it is zero.
     */
    int counter=0;

    public CustomDialogClass(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(AppResources.layout.custdiloge);
        yes = (Button) findViewById(AppResources.id.confrom_btn);
        no = (Button) findViewById(AppResources.id.btn_cancel);
        storage_txt = (TextView) findViewById(AppResources.id.path_text);
        back = (ImageView) findViewById(AppResources.id.back);
        add_folder = (ImageView) findViewById(AppResources.id.add);
        listview=(ListView)findViewById(AppResources.id.list);
        storage_txt.setText(""+currentPath);
        directory = new File(currentPath);
        // listFiles returns null when the path cannot be listed, and the null check then leaves
        // the list empty instead of throwing.
        files_ = directory.listFiles();
        if (files_ != null) {
            for (int i = 0; i < files_.length; i++) {
                // Plain files are skipped, so only folders can be picked.
                if (files_[i].isDirectory()) {
                    myList.add(files_[i].getName());
                }
            }
        }
        folderAdapter = new ArrayAdapter<String>(getContext(), AppResources.layout.simple_lay, myList);
        listview.setAdapter(folderAdapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @SuppressLint("SuspiciousIndentation")
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                counter++;
                // The clicked item is a folder name, and each step appends it between slashes.
                // From "/x", a click on DCIM gives "/x/DCIM/", and a further click on Camera gives
                // "/x/DCIM//Camera/". The back scan starts one character before the end so that it
                // steps over the trailing slash.
                currentPath=currentPath+"/"+parent.getItemAtPosition(position)+"/";
                storage_txt.setText(""+currentPath);
                myList.clear();
                directory=new File(currentPath);
                files_=directory.listFiles();
                if (files_ != null) {
                    for (int i = 0; i < files_.length; i++) {
                        if (files_[i].isDirectory()) {
                            myList.add(files_[i].getName());
                        }
                    }
                }
                // Setting the same adapter again makes the list redraw from the refilled myList,
                // or show it empty when the folder cannot be listed.
                listview.setAdapter(folderAdapter);

            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without the counter check, the scan would trim segments off the storage root
                // itself.
                if (counter!=0)
                {
                    counter--;
                    // count the characters of the last path segment, including its slashes
                    int s=1;
                    // Worked example: for currentPath "/a/DCIM/" the scan starts at index 6, counts
                    // "DCIM" and the slash before it, so s is 6 and currentPath becomes "/a", the
                    // parent folder.
                    for(int h=currentPath.length()-2;h>=0;h--)
                    {
                        if (String.valueOf(currentPath.charAt(h)).equals("/"))
                        {
                            s+=1;
                            break;
                        }
                        s+=1;
                    }
                    // For "/x/DCIM//Camera/", s counts "Camera" plus the slashes on both sides to
                    // reach 8, which leaves "/x/DCIM/", the folder shown before Camera was opened.
                    currentPath=currentPath.substring(0,currentPath.length()-s);
                    storage_txt.setText(""+currentPath);
                    myList.clear();
                    directory=new File(currentPath);
                    files_=directory.listFiles();
                    if (files_ != null) {
                        for (int i = 0; i < files_.length; i++) {
                            if (files_[i].isDirectory()) {
                                myList.add(files_[i].getName());
                            }
                        }

                    }
                    listview.setAdapter(folderAdapter);
                }
            }
        });
        add_folder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
                {
                    alert.setTitle("Create folder");
                    alert.setMessage("Create a new folder with name " + "sample" + "?");
                    alert.setCancelable(true);
                    alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            boolean success = false;
                            // The new folder always has the fixed name sample and is made directly
                            // inside the folder being shown.
                            File file = new File(currentPath, "sample");
                            if (!file.exists()) {
                                success = file.mkdir();
                            }
                            // success stays false both when sample already exists and when mkdir
                            // returns false, and either case shows the same toast.
                            if (success == true) {

                                myList.clear();
                                directory=new File(currentPath);
                                files_=directory.listFiles();
                                if (files_ != null) {
                                    for (int i = 0; i < files_.length; i++) {
                                        if (files_[i].isDirectory()) {
                                            myList.add(files_[i].getName());
                                        }
                                    }
                                    // Here the list is redrawn only when the fresh listing
                                    // succeeds.
                                    listview.setAdapter(folderAdapter);
                                }
                            } else {
                                Toast.makeText(getContext(), "Already Exist", Toast.LENGTH_SHORT).show();
                            }
                            // This dialog is the listener's parameter, the confirmation box, not
                            // the dialog field, so only the prompt closes and the picker stays
                            // open.
                            dialog.cancel();
                        }
                    });

                    alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
                    AlertDialog alertDialog = alert.create();
                    alertDialog.show();
                }
            }
        });
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SessionManagement management = new SessionManagement(getContext());
                management.setCheckedd(true);
                // When the shown path is the storage root, including after backing all the way up,
                // a fixed app folder beneath the root is saved instead of the root. Any other
                // folder is saved as shown, usually with a trailing slash.
                if (currentPath.equals(Environment.getExternalStorageDirectory().toString()))
                {
                    management.setPath(currentPath+"/Acme Deleted Photo Recovery/");
                } else
                {
                    management.setPath(currentPath);
                }

                // dismiss closes the picker only after the flag and path have been stored.
                dismiss();
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


}
