/*
 * Declares the single method through which a ListActivity instance receives its members.
 */
package com.lorvavex.photorecovery.Activities;

public interface ListActivity_GeneratedInjector {
  void injectListActivity(ListActivity listActivity);
}
