/*
 * Fills Favourite_Activity's injected field: injectMembers takes an AllMethod from the provider
 * and writes it directly into allMethod.
 */
package com.lorvavex.photorecovery.Activities;

import injection.MemberInjector;
import provider.InstanceProvider;

import com.lorvavex.photorecovery.Classes.AllMethod;

public final class Favourite_Activity_MembersInjector implements MemberInjector<Favourite_Activity> {
  private final InstanceProvider<AllMethod> allMethodProvider;

  public Favourite_Activity_MembersInjector(InstanceProvider<AllMethod> allMethodProvider) {
    this.allMethodProvider = allMethodProvider;
  }

  public static MemberInjector<Favourite_Activity> create(InstanceProvider<AllMethod> allMethodProvider) {
    return new Favourite_Activity_MembersInjector(allMethodProvider);
  }

  @Override
  public void injectMembers(Favourite_Activity instance) {
    // Calls get once per injection; whether instances are shared depends on the provider.
    injectAllMethod(instance, allMethodProvider.get());
  }

  /**
   * Static, so it works without an injector instance; it depends on allMethod staying non-private
   * and in this package.
   */
  public static void injectAllMethod(Favourite_Activity instance, AllMethod allMethod) {
    instance.allMethod = allMethod;
  }
}
