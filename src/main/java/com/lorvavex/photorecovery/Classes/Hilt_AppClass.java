/*
 * Base Application that owns the singleton dependency component and injects AppClass with it in
 * onCreate. The component comes from a supplier held by ApplicationComponentManager and is built
 * from the generated builder with a context module wrapping this application. generatedComponent
 * exposes it to the other injectors, such as the one used by the broadcast receiver.
 */
package com.lorvavex.photorecovery.Classes;

import android.app.Application;

import b5.ApplicationContextModule;
import app.component.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

abstract class Hilt_AppClass extends Application implements
    GeneratedComponentManager {
  /**
   * The supplier runs only when the component is first requested, not when this object is
   * constructed.
   */
  private final ApplicationComponentManager componentManager =  new ApplicationComponentManager(new ComponentSupplier() {
      @Override
      public Object get() {
        return DaggerAppClass_HiltComponents_SingletonC.builder()
            .applicationContextModule(new ApplicationContextModule(Hilt_AppClass.this)).build();
      }
    });

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  private boolean injected = false;

  @Override
  public void onCreate() {
    // Injection runs before Application.onCreate, so AppClass fields are set by the time its own
    // onCreate continues after the super call.
    hiltInternalInject();
    super.onCreate();
  }

  public void hiltInternalInject() {
    if (!injected) {
      // The flag is set before injecting, so any later call, direct or from onCreate, does
      // nothing.
      injected =true;
      AppClass_GeneratedInjector injector =  ((AppClass_GeneratedInjector) this.generatedComponent());
      AppClass_GeneratedInjector injectorUnsafe = (AppClass_GeneratedInjector) injector;
      injectorUnsafe.injectAppClass((AppClass) this);
    }
  }
}
