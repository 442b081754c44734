/*
 * ViewModelProvider factory that builds ScanViewModel with the repository given at construction,
 * since ScanViewModel has no no-argument constructor.
 */
package com.lorvavex.photorecovery.Model;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.lorvavex.photorecovery.Classes.ScanRepository;

public class ScanViewModelFactory implements ViewModelProvider.Factory {

    private final ScanRepository repository;

    public ScanViewModelFactory(ScanRepository repository) {
        this.repository = repository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Accepts ScanViewModel or any supertype of it; every other class throws
        // IllegalArgumentException.
        if (modelClass.isAssignableFrom(ScanViewModel.class)) {
            return (T) new ScanViewModel(repository);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
