/*
 * Lets Hilt_MainFragment.inject() ask the component to fill MainFragment's fields.
 */
package com.lorvavex.photorecovery.Fragment;

public interface MainFragment_GeneratedInjector {
    void injectMainFragment(MainFragment fragment);
}
