/*
 * Wires Favourite_Activity into Dagger Hilt: each constructor registers a listener that calls
 * inject once the base class reports its context available, and inject casts the component to the
 * Favourite_Activity injector. The lazily built component manager backs generatedComponent,
 * componentManager and the saved-state holder that onCreate fetches and onDestroy clears.
 */
package com.lorvavex.photorecovery.Activities;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.V_2;

import dagger.hilt.android.internal.managers.k_2;

import g.j_2;

abstract class Hilt_Favourite_Activity extends j_2 implements c5.b_2 {
    /**
     * Volatile so that a manager published inside the lock is seen fully built by threads that
     * never take the lock.
     */
    private volatile dagger.hilt.android.internal.managers.b_2 componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Set before injecting, so a repeated context callback or a nested inject call does nothing.
     */
    private boolean injected = false;

    public Hilt_Favourite_Activity() {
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
        // Without a c5.b_2 Application the holder stays null, which the null check in onDestroy
        // allows for.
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
     * The cast to Favourite_Activity throws ClassCastException if any other subclass extends this
     * class.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((Favourite_Activity_GeneratedInjector) generatedComponent()).injectFavourite_Activity((Favourite_Activity) this);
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

    public Hilt_Favourite_Activity( int contentLayoutId) {
        super (contentLayoutId);
        _initHiltInternal();
    }

    private k_2 savedStateHandleHolder;
    public final dagger.hilt.android.internal.managers.b_2 componentManagerLocked() {
        if (componentManager == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating a manager.
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }
}
