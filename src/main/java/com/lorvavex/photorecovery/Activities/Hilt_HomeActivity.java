/*
 * Wires HomeActivity into Dagger Hilt: each constructor adds a listener that calls inject when the
 * base class reports its context available, and inject casts the component to the HomeActivity
 * injector. A single lazily built component manager supplies generatedComponent, componentManager
 * and the saved-state holder that onCreate fetches and onDestroy clears.
 */
package com.lorvavex.photorecovery.Activities;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.V_2;

import dagger.hilt.android.internal.managers.k_2;

import g.j_2;

abstract class Hilt_HomeActivity extends j_2 implements c5.b_2 {
    /**
     * Volatile so that a manager assigned inside the lock is visible fully built to threads that
     * never lock.
     */
    private volatile dagger.hilt.android.internal.managers.b_2 componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Set ahead of the injector call, so repeated context callbacks or nested inject calls change
     * nothing.
     */
    private boolean injected = false;

    public Hilt_HomeActivity() {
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
        // If the Application does not implement c5.b_2, the holder stays null and onDestroy skips
        // it.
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
     * The cast to HomeActivity throws ClassCastException if any other subclass extends this class.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((HomeActivity_GeneratedInjector) generatedComponent()).injectHomeActivity((HomeActivity) this);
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

    public Hilt_HomeActivity( int contentLayoutId) {
        super (contentLayoutId);
        _initHiltInternal();
    }

    private k_2 savedStateHandleHolder;
    public final dagger.hilt.android.internal.managers.b_2 componentManagerLocked() {
        if (componentManager == null) {
            // Checking again under the lock keeps two threads that both saw null from building two
            // managers.
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }
}
