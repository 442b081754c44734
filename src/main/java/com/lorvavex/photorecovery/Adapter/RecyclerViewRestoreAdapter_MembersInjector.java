/*
 * Dagger members injector for RecyclerViewRestoreAdapter. injectMembers takes an object from
 * allMethodProvider, casts it to AllMethod and writes it into the adapter's allMethod field
 * through injectAllMethod, replacing any value the constructor set. create builds the injector
 * from that provider.
 */
package com.lorvavex.photorecovery.Adapter;

import com.lorvavex.photorecovery.Classes.AllMethod;

import dagger.MembersInjector;

import l5.a_2;

public final class RecyclerViewRestoreAdapter_MembersInjector implements MembersInjector<RecyclerViewRestoreAdapter> {
    private final a_2 allMethodProvider;

    public RecyclerViewRestoreAdapter_MembersInjector(a_2 allMethodProvider) {
        this.allMethodProvider = allMethodProvider;
    }

    public static MembersInjector<RecyclerViewRestoreAdapter> create(a_2 allMethodProvider) {
        return new RecyclerViewRestoreAdapter_MembersInjector(allMethodProvider);
    }

    public static void injectAllMethod(RecyclerViewRestoreAdapter instance, AllMethod allMethod) {
        instance.allMethod = allMethod;
    }

    public void injectMembers(RecyclerViewRestoreAdapter instance) {
        injectAllMethod(instance, (AllMethod) this.allMethodProvider.get());
    }
}
