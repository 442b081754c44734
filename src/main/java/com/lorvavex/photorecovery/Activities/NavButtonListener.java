/*
 * Sends a click to OnBoardingActivity: kind 0 calls onNextClick and any other kind calls
 * onBackClick, so one class can serve both buttons.
 */
package com.lorvavex.photorecovery.Activities;

import android.view.View;

public final class NavButtonListener
        implements View.OnClickListener {

    public final int kind;
    public final OnBoardingActivity activity;

    public NavButtonListener(OnBoardingActivity activity,
                             int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Negative kinds and any number above 0 both take the back action.
        switch (this.kind) {
            case 0:
                OnBoardingActivity.onNextClick(this.activity, view);
                break;

            default:
                OnBoardingActivity.onBackClick(this.activity, view);
                break;
        }
    }
}
