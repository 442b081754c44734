/*
 * Dagger factory that builds Restore_class instances from five providers. Each get() pulls one
 * value from every provider and passes them to the constructor, so every call yields a new,
 * separately executable task.
 */
package com.lorvavex.photorecovery.Classes;

import android.content.Context;

import java.util.ArrayList;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Provider fields are stored once at construction and read again on every get().
 */
public final class Restore_class_Factory implements Factory<Restore_class> {
    private final Provider<AllMethod> allMethodProvider;

    private final Provider<Context> contextProvider;

    private final Provider<ArrayList<String>> selProvider;

    private final Provider<String> class_nameProvider;

    private final Provider<String> dir_pathProvider;

    public Restore_class_Factory(
            Provider<AllMethod> allMethodProvider,
            Provider<Context> contextProvider,
            Provider<ArrayList<String>> selProvider,
            Provider<String> class_nameProvider,
            Provider<String> dir_pathProvider) {
        this.allMethodProvider = allMethodProvider;
        this.contextProvider = contextProvider;
        this.selProvider = selProvider;
        this.class_nameProvider = class_nameProvider;
        this.dir_pathProvider = dir_pathProvider;
    }

    @Override
    public Restore_class get() {
        // Provider values are read in constructor order, so any side effects a provider has happen
        // in that order.
        return newInstance(
                allMethodProvider.get(), contextProvider.get(), selProvider.get(), class_nameProvider.get(), dir_pathProvider.get());
    }

    public static Restore_class_Factory create(
            Provider<AllMethod> allMethodProvider,
            Provider<Context> contextProvider,
            Provider<ArrayList<String>> selProvider,
            Provider<String> class_nameProvider,
            Provider<String> dir_pathProvider) {
        return new Restore_class_Factory(allMethodProvider, contextProvider, selProvider, class_nameProvider, dir_pathProvider);
    }

    /**
     * The AllMethod argument is passed along, but the Restore_class constructor replaces it with
     * an instance built from the context.
     */
    public static Restore_class newInstance(
            AllMethod allMethod,
            Context context,
            ArrayList<String> sel,
            String class_name,
            String dir_path) {
        return new Restore_class(allMethod, context, sel, class_name, dir_path);
    }
}
