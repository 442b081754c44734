/*
 * Copies an AllMethod from the given provider into DataFragment.allMethod. The Object overload
 * casts and delegates, so any other type of instance throws ClassCastException. Each injectMembers
 * call asks the provider again instead of reusing an earlier result.
 */
package com.lorvavex.photorecovery.Fragment;

import com.lorvavex.photorecovery.Classes.AllMethod;

import injection.MembersInjector;

import provider.Provider;

public final class DataFragment_MembersInjector implements MembersInjector {
  private final Provider allMethodProvider;

  public DataFragment_MembersInjector(Provider allMethodProvider) {
    this.allMethodProvider = allMethodProvider;
  }

  public static MembersInjector create(Provider allMethodProvider) {
    return new DataFragment_MembersInjector(allMethodProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    injectMembers((DataFragment) instance);
  }

  public void injectMembers(DataFragment instance) {
    injectAllMethod(instance, (AllMethod) allMethodProvider.get());
  }

  public static void injectAllMethod(DataFragment instance, AllMethod allMethod) {
    instance.allMethod = allMethod;
  }
}
