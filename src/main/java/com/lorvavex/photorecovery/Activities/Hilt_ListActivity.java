/*
 * Wires ListActivity into Dagger Hilt: both constructors register a listener that runs inject once
 * the base class reports its context available, and inject casts the component to the ListActivity
 * injector. The lazily created component manager is shared by generatedComponent, componentManager
 * and the saved-state holder obtained in onCreate and cleared in onDestroy.
 */
package com.lorvavex.photorecovery.Activities;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.V_2;

import dagger.hilt.android.internal.managers.k_2;

import g.j_2;

abstract class Hilt_ListActivity extends j_2 implements c5.b_2 {
    /**
     * Volatile so that threads reading it without the lock see a fully constructed manager once it
     * is set.
     */
    private volatile dagger.hilt.android.internal.managers.b_2 componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Flipped before the injector runs, so a repeated context callback or a nested inject call
     * returns at once.
     */
    private boolean injected = false;

    public Hilt_ListActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new d.b_2() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        // The holder is only fetched for a c5.b_2 Application; otherwise it stays null, as
        // onDestroy expects.
        if (getApplication() instanceof c5.b_2) {
            savedStateHandleHolder = componentManagerLocked().b();
            if (savedStateHandleHolder.a()) {
                savedStateHandleHolder.a = getDefaultViewModelCreationExtras();
            }
        }
    }

    public c5.b_2 componentManager() {
        return componentManagerLocked();
    }

    public dagger.hilt.android.internal.managers.b_2 createComponentManager() {
        return new dagger.hilt.android.internal.managers.b_2(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManagerLocked().generatedComponent();
    }

    @Override
    public V_2 getDefaultViewModelProviderFactory() {
        return V0.f_2.r(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Casting this to ListActivity throws ClassCastException if another subclass extends this
     * class.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((ListActivity_GeneratedInjector) generatedComponent()).injectListActivity((ListActivity) this);
        }
    }

    @Override

    public void onCreate( Bundle savedInstanceState) {
        super .onCreate(savedInstanceState);
        initSavedStateHandleHolder();
    }

    @Override

    public void onDestroy() {
        super .onDestroy();

        k_2 savedStateHandleHolder = this.savedStateHandleHolder;
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.a = null;
        }
    }

    public Hilt_ListActivity( int contentLayoutId) {
        super (contentLayoutId);
        _initHiltInternal();
    }

    private k_2 savedStateHandleHolder;
    public final dagger.hilt.android.internal.managers.b_2 componentManagerLocked() {
        if (componentManager == null) {
            // The inner null check lets only the first of two threads that both saw null create
            // the manager.
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }
}
