/*
 * Fills a DeepScanActivity's allMethod field from a provider. The constructor or create stores the
 * provider, and each injectMembers call fetches an AllMethod from it and assigns it through
 * injectAllMethod.
 */
package com.lorvavex.photorecovery.Activities;

import com.lorvavex.photorecovery.Classes.AllMethod;

import dagger.MembersInjector;

import provider.Provider;

public final class DeepScanActivity_MembersInjector implements MembersInjector<DeepScanActivity> {

    private final Provider<AllMethod> allMethodProvider;

    public DeepScanActivity_MembersInjector(Provider<AllMethod> allMethodProvider) {
        this.allMethodProvider = allMethodProvider;
    }

    public static MembersInjector<DeepScanActivity> create(Provider<AllMethod> allMethodProvider) {
        return new DeepScanActivity_MembersInjector(allMethodProvider);
    }

    /**
     * Writes the field directly, so callers can also pass an instance they got elsewhere.
     */
    public static void injectAllMethod(DeepScanActivity deepScanActivity, AllMethod allMethod) {
        deepScanActivity.allMethod = allMethod;
    }

    public void injectMembers(DeepScanActivity deepScanActivity) {
        // get() is called on every injection, and the provider decides whether the instance is
        // shared.
        injectAllMethod(deepScanActivity, allMethodProvider.get());
    }
}
