/*
 * Base for DeepScanActivity that sets up its dependency injection. Each constructor registers a
 * listener that calls inject() once a context is available. inject casts the component to
 * DeepScanActivity_GeneratedInjector and injects this activity, and the injected flag keeps that
 * to one run. getComponentManager creates the ActivityComponentManager lazily with double-checked
 * locking, and it backs both generatedComponent and componentManager. onCreate sets up a
 * SavedStateHandleHolder when the application implements b_2, and onDestroy clears the value
 * stored in it.
 */
package com.lorvavex.photorecovery.Activities;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import app.component.b_2;

import V0.f_2;

abstract class Hilt_DeepScanActivity extends AppCompatActivity implements b_2 {
  /**
   * volatile, so the unlocked first check in getComponentManager sees a fully published reference.
   */
  private volatile ActivityComponentManager componentManager;

  private SavedStateHandleHolder savedStateHandleHolder;

  private final Object componentManagerLock = new Object();

  /**
   * Set before injecting, so later context callbacks skip the injection.
   */
  private boolean injected = false;

  public Hilt_DeepScanActivity() {
    super();
    _initHiltInternal();
  }

  public Hilt_DeepScanActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  // Hands the default creation extras to the holder while it still needs them
  private void initSavedStateHandleHolder() {
    // Skipped unless the application implements b_2, which leaves the holder null.
    if (getApplication() instanceof b_2) {
      savedStateHandleHolder = getComponentManager().b();
      if (savedStateHandleHolder.a()) {
        savedStateHandleHolder.a = getDefaultViewModelCreationExtras();
      }
    }
  }

  public b_2 componentManager() {
    return getComponentManager();
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return f_2.r(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((DeepScanActivity_GeneratedInjector) generatedComponent()).injectDeepScanActivity((DeepScanActivity) this);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The holder is null when the application check failed, hence the guard.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.a = null;
    }
  }

  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      // The second check inside the lock stops two threads that both saw null from creating two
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
