/*
 * Sets FolderActivity's allMethod field from the a_2 provider held since construction. Both create
 * and the constructor store the provider. injectMembers calls its get() on each call and hands the
 * result to the static injectAllMethod, which writes the package-private field directly. That
 * makes injectAllMethod usable with an AllMethod obtained any other way.
 */
package com.lorvavex.photorecovery.Activities;

import l5.a_2;

import com.lorvavex.photorecovery.Classes.AllMethod;

import dagger.MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FolderActivity_MembersInjector implements MembersInjector<FolderActivity> {
  private final a_2<AllMethod> allMethodProvider;

  public FolderActivity_MembersInjector(a_2<AllMethod> allMethodProvider) {
    this.allMethodProvider = allMethodProvider;
  }

  public static MembersInjector<FolderActivity> create(a_2<AllMethod> allMethodProvider) {
    return new FolderActivity_MembersInjector(allMethodProvider);
  }

  @Override
  public void injectMembers(FolderActivity instance) {
    injectAllMethod(instance, allMethodProvider.get());
  }

  public static void injectAllMethod(FolderActivity instance, AllMethod allMethod) {
    instance.allMethod = allMethod;
  }
}
