/*
 * Settings screen. onCreateView inflates the layout, routes five cards to onClick, points
 * MainFragment.RESTORE_DIR at the saved session path or at a default folder under external
 * storage, and prepares a non-cancelable storage dialog. Tapping the directory card requests write
 * permission, and a granted result shows that dialog. Each dismissal of the dialog re-reads the
 * session, so RESTORE_DIR follows any newly saved path. The other cards launch share, store-page
 * and language intents, and a back press adds a new MainFragment over the container.
 */
package com.lorvavex.photorecovery.Fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lorvavex.photorecovery.Activities.HomeActivity;
import com.lorvavex.photorecovery.Activities.LanguageActivity;
import com.lorvavex.photorecovery.Classes.CustomDialogClass;
import com.lorvavex.photorecovery.Classes.IOnBackPressed;
import com.lorvavex.photorecovery.Classes.SessionManagement;
import com.lorvavex.photorecovery.R;

import java.util.Locale;
import java.util.Objects;

public class Setting_frg extends Fragment implements View.OnClickListener, IOnBackPressed {

    /**
     * Sent by requestPermission and matched in onRequestPermissionsResult to decide whether to
     * show the storage dialog.
     */
    private static final int REQUEST_WRITE_PERMISSION = 111;
    /**
     * Handled in onRequestPermissionsResult, where the first two results must both be granted
     * before the dialog is shown.
     */
    static final int REQUEST_CODE = 333;
    private static String LOG_TAG = "EXAMPLE";
    /**
     * While true, onBackPressed consumes every back press and shows MainFragment.
     */
    boolean myCondition = true;

    /**
     * Captured in onAttach, which runs before onCreateView, so the SessionManagement instances
     * there and in the dismiss listener get a non-null context.
     */
    Context context;


    private Dialog dialog;

    /**
     * Built in each onCreateView, shown after a permission grant and dismissed in onDestroy.
     */
    CustomDialogClass storage_dilouge;

    CardView more_layout, about_layout, rate_layout, share_layout, directory_path;
    private Toolbar toolbar;

    /**
     * Changes the shared Resources configuration of the given context and the JVM default locale,
     * and takes the layout direction from the locale, so an RTL language flips layouts. Resources
     * loaded afterwards, such as those of a newly started activity, use the new locale.
     */
    public static void changeLocale(Context context, Locale locale) {
        Configuration config = context.getResources().getConfiguration();
        config.locale = locale;
        Locale.setDefault(locale);
        config.setLayoutDirection(config.locale);
        context.getResources().updateConfiguration(config,
                context.getResources().getDisplayMetrics());
    }

    /**
     * add, not replace, puts frag on R.id.container above the current fragments. With
     * addToBackStack false the back button cannot undo it, and an attached activity is required.
     */
    private void goToFragment(Fragment frag, boolean addToBackStack) {
        FragmentManager manager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.add(R.id.container, frag, null);
        transaction.commit();
    }

    private void requestPermission() {
        // The user's answer comes back in onRequestPermissionsResult under
        // REQUEST_WRITE_PERMISSION.
        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE_PERMISSION);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public boolean onBackPressed() {
        if (myCondition) {
            // Restores the first title from HomeActivity.mTitles before showing MainFragment;
            // returning true marks the press as handled.
            Objects.requireNonNull(getActivity()).setTitle(HomeActivity.mTitles.get(0));
            Fragment frag = new MainFragment();
            goToFragment(frag, false);
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View view) {

        int id = view.getId();

        // Dispatches on the view id, one branch for each card registered in onCreateView.
        if (id == R.id.directory_path) {
            requestPermission();
        } else if (id == R.id.share_layout) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            // The link is built from the running package name, so it matches whichever package is
            // installed.
            shareIntent.putExtra(Intent.EXTRA_TEXT, "Hey check out my app at: https://play.google.com/store/apps/details?id=" + getContext().getPackageName() + "&hl=en");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Examplesoft Deleted Photo Recovery");
            shareIntent.setType("text/plain");
            startActivity(shareIntent);

        } else if (id == R.id.about_layout) {

            // Forces English on the current resources, then opens LanguageActivity and finishes
            // the host, so going back does not return to the old activity.
            String languageToLoad = "en";

            Locale locale = new Locale(languageToLoad);
            Setting_frg.changeLocale(view.getContext(), locale);
            Intent i = new Intent(getActivity(), LanguageActivity.class);

            startActivity(i);
            Objects.requireNonNull(getActivity()).finish();

        } else if (id == R.id.rate_layout) {
            Intent RateApp = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + getContext().getPackageName()));
            startActivity(RateApp);

        } else if (id == R.id.more_layout) {
            Intent MoreApp = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/developer?id=Examplesoft"));
            startActivity(MoreApp);
        } else {
            goToFragment(this, false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_settings, container, false);
        directory_path = (CardView) view.findViewById(R.id.directory_path);
        share_layout = (CardView) view.findViewById(R.id.share_layout);
        rate_layout = (CardView) view.findViewById(R.id.rate_layout);
        more_layout = (CardView) view.findViewById(R.id.more_layout);
        about_layout = (CardView) view.findViewById(R.id.about_layout);


        SessionManagement _session = new SessionManagement(context);
        // If the session has a saved choice its path wins; otherwise RESTORE_DIR falls back to a
        // fixed folder under the external storage root.
        if (_session.isCheckedd()) {
            MainFragment.RESTORE_DIR = _session.getPath();
        } else {
            MainFragment.RESTORE_DIR = Environment.getExternalStorageDirectory().toString() + "/Examplesoft Deleted Photo Recovery/";
        }
        storage_dilouge = new CustomDialogClass(getActivity());
        // Back presses and outside touches cannot close the dialog, so it closes only through
        // dismiss(), for example the call in onDestroy.
        storage_dilouge.setCancelable(false);
        // Runs the same session check as onCreateView on every dismissal, so a path saved while
        // the dialog was open takes effect at once.
        storage_dilouge.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                SessionManagement session = new SessionManagement(context);
                if (session.isCheckedd()) {
                    MainFragment.RESTORE_DIR = session.getPath();
                } else {
                    MainFragment.RESTORE_DIR = Environment.getExternalStorageDirectory().toString() + "/Examplesoft Deleted Photo Recovery/";
                }
            }
        });

        directory_path.setOnClickListener(this);
        share_layout.setOnClickListener(this);
        rate_layout.setOnClickListener(this);
        about_layout.setOnClickListener(this);
        more_layout.setOnClickListener(this);
        return view;

    }

    @Override
    public void onDestroy() {
        // Closes a showing dialog before the fragment is destroyed, so it does not outlive the
        // screen.
        storage_dilouge.dismiss();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_WRITE_PERMISSION:
                // An empty grantResults means the request was interrupted, so nothing is shown.
                // The isFinishing check keeps the dialog off an activity that is closing.
                if (grantResults.length > 0) {
                    boolean hasWritePermission = (grantResults[0] == PackageManager.PERMISSION_GRANTED);
                    if (hasWritePermission) {
                        if (storage_dilouge != null && !getActivity().isFinishing()) {
                            storage_dilouge.show();
                        }
                    }
                }
                break;
            case REQUEST_CODE:
                if (grantResults.length > 0) {
                    boolean readExternal = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    boolean writeExternal = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                    if (readExternal && writeExternal) {
                        if (storage_dilouge != null && !getActivity().isFinishing()) {
                            storage_dilouge.show();
                        }
                    }
                }

                break;
        }
    }
}
