/*
 * Supplies a ListActivity with its AllMethod dependency: injectMembers asks the stored provider
 * for a value on every call and hands it to injectAllMethod, which assigns it to the activity's
 * allMethod field.
 */
package com.lorvavex.photorecovery.Activities;

import T4.a_2;

import com.lorvavex.photorecovery.Classes.AllMethod;

public final class ListActivity_MembersInjector implements a_2<ListActivity> {
  private final l5.a_2<AllMethod> allMethodProvider;

  public ListActivity_MembersInjector(l5.a_2<AllMethod> allMethodProvider) {
    this.allMethodProvider = allMethodProvider;
  }

  public static a_2<ListActivity> create(l5.a_2<AllMethod> allMethodProvider) {
    return new ListActivity_MembersInjector(allMethodProvider);
  }

  @Override
  public void injectMembers(ListActivity instance) {
    injectAllMethod(instance, allMethodProvider.get());
  }

  public static void injectAllMethod(ListActivity instance, AllMethod allMethod) {
    // The field is written directly, so it must stay visible to this package.
    instance.allMethod = allMethod;
  }
}
