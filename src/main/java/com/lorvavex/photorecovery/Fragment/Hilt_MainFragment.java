/*
 * Gives MainFragment its Hilt fragment component and injects its fields. On attach, the host
 * context is wrapped once in a FragmentContextWrapper, and inject() asks the lazily built
 * FragmentComponentManager for the component, casts it to MainFragment_GeneratedInjector and fills
 * the subclass. getContext and onGetLayoutInflater hand out wrapped contexts, so lookups and
 * inflated views reach this fragment's component. getDefaultViewModelProviderFactory wraps the
 * default factory in a HiltViewModelFactory. The wrapper is created once per instance and
 * injection runs once, and attaching to a different activity throws.
 */
package com.lorvavex.photorecovery.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import hiltlifecycle.HiltEntryPoint;
import hiltlifecycle.HiltInternalFactoryFactory;
import hiltlifecycle.HiltViewModelFactory;

import hiltutil.HiltUtils;

import java.util.Objects;

abstract class Hilt_MainFragment
        extends Fragment
        implements GeneratedComponentManager<Object> {
    /**
     * Wrapper around the host context, built at the first attach and then reused; it stays null
     * until then.
     */
    private ContextWrapper componentContext;
    /**
     * Read together with componentContext; when true, getContext returns the wrapper even after
     * super.getContext() becomes null.
     */
    private boolean disableGetContextFix;
    /**
     * volatile so that the unlocked first check in lazyComponentManager sees a fully constructed
     * manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Keeps inject() to a single run per instance, even when both onAttach overloads run for the
     * same attach.
     */
    private boolean injected = false;

    public Hilt_MainFragment() {
    }

    /**
     * The layout id is passed to Fragment, whose default onCreateView inflates it.
     */
    public Hilt_MainFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    // Lazily creates the component manager with double-checked locking
    public final FragmentComponentManager lazyComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    // Goes through the overridable createComponentManager, which is reached at
                    // most once per instance because of the double check.
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        // inject() casts this result to MainFragment_GeneratedInjector, so the component must
        // implement that interface.
        return lazyComponentManager().generatedComponent();
    }

    /**
     * Only the first call with a null wrapper creates it, so later attaches keep the same wrapper.
     * It must run after super.onAttach so that super.getContext() returns the host.
     */
    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext =
                    new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            disableGetContextFix = HiltUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Unwrap the component context down to its hosting activity
        Context wrapper = componentContext;
        if (wrapper != null) {
            // Follows getBaseContext until it reaches an Activity or a context that is not a
            // wrapper. Example: FragmentContextWrapper → host activity.
            while (wrapper instanceof ContextWrapper && !(wrapper instanceof Activity)) {
                wrapper = ((ContextWrapper) wrapper).getBaseContext();
            }
        }
        // A null componentContext means this is the first attach. Otherwise the unwrapped activity
        // must be the very object now passed in. A fragment reattached to a recreated activity
        // finds the old activity and throws.
        boolean sameActivity = componentContext == null || wrapper == activity;
        if (!sameActivity) {
            throw new IllegalStateException(
                    "onAttach called multiple times with different Context! Hilt Fragments"
                            + " should not be retained.");
        }

        initializeComponentContext();
        // onAttach runs before onCreate, so the injected fields are set before any view is
        // created.
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated with this inflater get a FragmentContextWrapper as their context, which
        // ties them to this fragment's component.
        return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public Context getContext() {
        Context context = super.getContext();
        // While attached it returns the wrapper rather than the raw host. After detach it returns
        // null, unless the fix is disabled, in which case it returns the kept wrapper.
        if (context != null || disableGetContextFix) {
            initializeComponentContext();
            return componentContext;
        }
        return null;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        HiltInternalFactoryFactory factoryFactory =
                ((HiltEntryPoint) HiltUtils.entryPoint(this, HiltEntryPoint.class)).getHiltInternalFactoryFactory();
        return new HiltViewModelFactory(Objects.requireNonNull(defaultFactory), factoryFactory.componentBuilder);
    }

    public GeneratedComponentManager<Object> componentManager() {
        return lazyComponentManager();
    }

    public void inject() {
        if (!injected) {
            // The flag is set before injecting, so an injection that throws is not retried on a
            // later attach.
            injected = true;
            MainFragment_GeneratedInjector injector = (MainFragment_GeneratedInjector) this.generatedComponent();
            // This cast requires every subclass to be MainFragment; any other subclass fails here
            // with ClassCastException.
            MainFragment fragment = (MainFragment) this;
            injector.injectMainFragment(fragment);
        }
    }
}
