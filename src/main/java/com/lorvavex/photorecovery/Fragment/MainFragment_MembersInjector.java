/*
 * Dagger members injector that sets MainFragment.allMethod from a Provider<AllMethod>, which it
 * stores at construction.
 */
package com.lorvavex.photorecovery.Fragment;

import com.lorvavex.photorecovery.Classes.AllMethod;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class MainFragment_MembersInjector implements MembersInjector<MainFragment> {
    private final Provider<AllMethod> allMethodProvider;

    public MainFragment_MembersInjector(Provider<AllMethod> allMethodProvider) {
        this.allMethodProvider = allMethodProvider;
    }

    public static MembersInjector<MainFragment> create(Provider<AllMethod> allMethodProvider) {
        return new MainFragment_MembersInjector(allMethodProvider);
    }

    @Override
    public void injectMembers(MainFragment instance) {
        // get() runs on every injection, so whether fragments share one AllMethod depends on the
        // provider's binding.
        injectAllMethod(instance, allMethodProvider.get());
    }

    /**
     * Writes the field directly, so allMethod must stay non-private and visible from this package.
     */
    public static void injectAllMethod(MainFragment instance, AllMethod allMethod) {
        instance.allMethod = allMethod;
    }
}
