/*
 * Fills RecoveredDataActivity's injected field. On each call, injectMembers asks the provider for
 * an AllMethod and hands it to injectAllMethod, which writes the package-visible allMethod field
 * directly.
 */
package com.lorvavex.photorecovery.Activities;

import injectors.MembersInjector;

import com.lorvavex.photorecovery.Classes.AllMethod;

import providers.Provider;

public final class RecoveredDataActivity_MembersInjector implements MembersInjector<RecoveredDataActivity> {
  private final Provider<AllMethod> allMethodProvider;

  public RecoveredDataActivity_MembersInjector(Provider<AllMethod> allMethodProvider) {
    this.allMethodProvider = allMethodProvider;
  }

  public static MembersInjector<RecoveredDataActivity> create(Provider<AllMethod> allMethodProvider) {
    return new RecoveredDataActivity_MembersInjector(allMethodProvider);
  }

  @Override
  public void injectMembers(RecoveredDataActivity instance) {
    injectAllMethod(instance, allMethodProvider.get());
  }

  /**
   * Static, so it can be called without an injector instance. The target field must stay
   * non-private for this write to compile.
   */
  public static void injectAllMethod(RecoveredDataActivity instance, AllMethod allMethod) {
    instance.allMethod = allMethod;
  }
}
