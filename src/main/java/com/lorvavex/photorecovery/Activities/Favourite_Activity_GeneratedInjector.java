/*
 * Declares the single hook through which Favourite_Activity receives its injected members.
 */
package com.lorvavex.photorecovery.Activities;

public interface Favourite_Activity_GeneratedInjector {
  void injectFavourite_Activity(Favourite_Activity favourite_Activity);
}
