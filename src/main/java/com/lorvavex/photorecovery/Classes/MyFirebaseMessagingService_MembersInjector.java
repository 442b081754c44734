/*
 * Sets the injected AllMethod field of MyFirebaseMessagingService. injectMembers asks the provider
 * for a value on each call and writes it straight into the package-private field, which is why
 * that field cannot be private.
 */
package com.lorvavex.photorecovery.Classes;

import T4.MembersInjector;
import l5.Provider;

public final class MyFirebaseMessagingService_MembersInjector implements MembersInjector<MyFirebaseMessagingService> {
  private final Provider<AllMethod> allMethodProvider;

  public MyFirebaseMessagingService_MembersInjector(Provider<AllMethod> allMethodProvider) {
    this.allMethodProvider = allMethodProvider;
  }

  public static MembersInjector<MyFirebaseMessagingService> create(
      Provider<AllMethod> allMethodProvider) {
    return new MyFirebaseMessagingService_MembersInjector(allMethodProvider);
  }

  @Override
  public void injectMembers(MyFirebaseMessagingService instance) {
    injectAllMethod(instance, allMethodProvider.get());
  }

  public static void injectAllMethod(MyFirebaseMessagingService instance, AllMethod allMethod) {
    instance.allMethod = allMethod;
  }
}
