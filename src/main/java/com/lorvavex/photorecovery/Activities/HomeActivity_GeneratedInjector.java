/*
 * Hilt entry point, installed in the activity component, that exposes one method injecting a
 * HomeActivity's fields.
 */
package com.lorvavex.photorecovery.Activities;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface HomeActivity_GeneratedInjector {
  void injectHomeActivity(HomeActivity homeActivity);
}
