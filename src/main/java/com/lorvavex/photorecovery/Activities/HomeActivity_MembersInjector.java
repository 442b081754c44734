/*
 * Injects HomeActivity's allMethod field. create wraps an InstanceProvider; each injectMembers
 * call takes one value from it with get() and passes it to the static injectAllMethod, which
 * assigns the package-private field directly. Whether that value is new or shared depends on the
 * provider.
 */
package com.lorvavex.photorecovery.Activities;

import injection.FieldInjector;

import providers.InstanceProvider;

import com.lorvavex.photorecovery.Classes.AllMethod;

import dagger.internal.InjectedFieldSignature;

public final class HomeActivity_MembersInjector implements FieldInjector<HomeActivity> {
  private final InstanceProvider<AllMethod> allMethodProvider;

  public HomeActivity_MembersInjector(InstanceProvider<AllMethod> allMethodProvider) {
    this.allMethodProvider = allMethodProvider;
  }

  public static FieldInjector<HomeActivity> create(InstanceProvider<AllMethod> allMethodProvider) {
    return new HomeActivity_MembersInjector(allMethodProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    injectAllMethod(instance, allMethodProvider.get());
  }

  @InjectedFieldSignature("com.lorvavex.photorecovery.Activities.HomeActivity.allMethod")
  public static void injectAllMethod(HomeActivity instance, AllMethod allMethod) {
    instance.allMethod = allMethod;
  }
}
