/*
 * Base class that DataFragment extends so Hilt can inject it and give it a component-aware
 * context. The component manager is created lazily, at most once, under a lock. onAttach wraps the
 * host context, checks that a retained instance is not attached to a different activity, and then
 * injects once per instance. getContext and onGetLayoutInflater return wrappers tied to this
 * fragment. getDefaultViewModelProviderFactory wraps the default factory so Hilt can supply view
 * models.
 */
package com.lorvavex.photorecovery.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.component.GeneratedComponent;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import hilt.HiltSupport;

import java.util.Objects;

import viewmodel.FactoryEntryPoint;
import viewmodel.InjectingViewModelFactory;
import viewmodel.InternalFactoryFactory;

/**
 * A fragment that should be injected by Hilt.
 */
abstract class Hilt_DataFragment extends Fragment implements GeneratedComponent {
  private ContextWrapper componentContext;

  /**
   * Read from HiltSupport when the context wrapper is first built. While false, getContext returns
   * null whenever the fragment is detached.
   */
  private boolean disableGetContextFix;
  /**
   * volatile so that a manager published by one thread is seen fully built by others, which the
   * double-checked lock relies on.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;


  public Hilt_DataFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  public Hilt_DataFragment() {
  }


  /**
   * Gets the component manager, creating it on first use.
   */
  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the first check avoids locking once the manager exists, and the
    // second stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager. This method will only be called once.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      // Built only once and then kept across detach and attach, which is why onAttach checks that
      // the activity has not changed.
      componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      disableGetContextFix = HiltSupport.isGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // super.getContext is null while the fragment is detached. Unless the fix is disabled, null is
    // returned instead of the old wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }




  // A component context that was already created must belong to the same activity.
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    Context componentContext = this.componentContext;
    boolean valid = true;
    if (componentContext != null) {
      // Unwrap down to the underlying activity.
      while (componentContext instanceof ContextWrapper && !(componentContext instanceof Activity)) {
        componentContext = ((ContextWrapper) componentContext).getBaseContext();
      }
      valid = componentContext == activity;
    }
    if (!valid) {
      throw new IllegalStateException("onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    }
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  public void inject() {
    // The flag keeps repeated onAttach calls from injecting the fields a second time.
    if (!injected) {
      injected = true;
      ((DataFragment_GeneratedInjector) generatedComponent()).injectDataFragment((DataFragment) this);
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this inflater get a context that leads back to this fragment's
    // component.
    return superInflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(superInflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
    // The entry point supplies Hilt's factory input, which is combined with the default factory in
    // the returned wrapper.
    InternalFactoryFactory hiltInternalFactoryFactory =
        ((FactoryEntryPoint) HiltSupport.getEntryPoint(this, FactoryEntryPoint.class)).getHiltInternalFactoryFactory();
    return new InjectingViewModelFactory(
        Objects.requireNonNull(defaultViewModelProviderFactory),
        hiltInternalFactoryFactory.factoryInput);
  }
}
