/*
 * Builds AllMethod instances from the Context that contextProvider.get() returns; create wraps the
 * given provider, and newInstance calls the AllMethod constructor directly.
 */
package com.lorvavex.photorecovery.Classes;

import android.content.Context;

import d5.b_2;

import l5.a_2;

public final class AllMethod_Factory implements b_2 {
  private final a_2 contextProvider;

  public AllMethod_Factory(a_2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AllMethod get() {
    return newInstance((Context) contextProvider.get());
  }

  public static AllMethod_Factory create(a_2 contextProvider) {
    return new AllMethod_Factory(contextProvider);
  }

  public static AllMethod newInstance(Context context) {
    return new AllMethod(context);
  }
}
