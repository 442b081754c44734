/*
 * Wires FolderActivity into Dagger Hilt: both constructors register a listener that runs inject
 * when the base class reports its context available, and inject casts the component to the
 * FolderActivity injector. One lazily created component manager serves generatedComponent,
 * componentManager and the saved-state holder, which onCreate obtains and onDestroy clears.
 */
package com.lorvavex.photorecovery.Activities;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.V_2;

import dagger.hilt.android.internal.managers.k_2;

import g.j_2;

abstract class Hilt_FolderActivity extends j_2 implements c5.b_2 {
    /**
     * Volatile so that threads skipping the lock still see the manager fully constructed once it
     * is assigned.
     */
    private volatile dagger.hilt.android.internal.managers.b_2 componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Flipped before injection starts, so a second context callback or a re-entrant inject call is
     * a no-op.
     */
    private boolean injected = false;

    public Hilt_FolderActivity() {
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
        // When the Application is not a c5.b_2 the holder is never set, and onDestroy checks for
        // that null.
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
     * Casting this to FolderActivity throws ClassCastException if a different subclass extends
     * this class.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((FolderActivity_GeneratedInjector) generatedComponent()).injectFolderActivity((FolderActivity) this);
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

    public Hilt_FolderActivity( int contentLayoutId) {
        super (contentLayoutId);
        _initHiltInternal();
    }

    private k_2 savedStateHandleHolder;
    public final dagger.hilt.android.internal.managers.b_2 componentManagerLocked() {
        if (componentManager == null) {
            // Re-checking inside the lock means only the first of two racing threads creates the
            // manager.
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }
}
