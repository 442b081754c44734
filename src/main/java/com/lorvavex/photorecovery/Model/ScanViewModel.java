/*
 * Keeps scan results for the UI as LiveData. startScan resets all state and passes the repository
 * a callback. Each non-empty batch is appended to currentImages and published as a copied list
 * plus a running count. onComplete clears the loading flag, posts the total and ends
 * isScanInProgress. Observers get read-only LiveData from the getters.
 */
package com.lorvavex.photorecovery.Model;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lorvavex.photorecovery.Classes.ScanRepository;

import java.util.ArrayList;
import java.util.List;

public class ScanViewModel extends ViewModel {

    private final ScanRepository repository;

    private final MutableLiveData<List<DataModel>> scannedImages = new MutableLiveData<>();
    /**
     * Becomes true at every reset and turns false only in onComplete.
     */
    private final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    private final MutableLiveData<Integer> totalScanned = new MutableLiveData<>();
    private final MutableLiveData<Integer> countScanned = new MutableLiveData<>();
    public static String showrecent = "recentphoto";
    /**
     * Accumulates every batch of the current scan, and the reset at the start of each scan empties
     * it.
     */
    private final List<DataModel> currentImages = new ArrayList<>();
    private boolean isScanInProgress = false;


    public ScanViewModel(ScanRepository repository) {
        this.repository = repository;
        // resetScannedCount uses setValue, which LiveData allows only on the main thread, so the
        // constructor and startScan must run there.
        resetScannedCount();
    }

    public void resetScannedCount() {
        countScanned.setValue(0);
        totalScanned.setValue(0);
        isLoading.setValue(true);
        currentImages.clear();
        scannedImages.setValue(new ArrayList<>());
    }

    public LiveData<List<DataModel>> getScannedImages() {
        return scannedImages;
    }

    public LiveData<Boolean> getIsLoading() {
        return isLoading;
    }

    public LiveData<Integer> getScanned() {
        return countScanned;
    }

    public LiveData<Integer> getTotalScanned() {
        return totalScanned;
    }

    public boolean isScanInProgress() {
        return isScanInProgress;
    }

    public void startScan(Context context, String scanType, String fileType, boolean batch) {
        // Clearing first keeps a new scan from mixing with the old one. Example: after a 40-image
        // scan, a new scan starts again from an empty list and a count of 0.
        resetScannedCount();
        isScanInProgress = true;

        repository.scanImages(context, scanType, fileType, batch, new ScanRepository.ScanCallback() {

            @Override
            public void onBatchScanned(List<DataModel> batch) {
                // A null or empty batch changes nothing and posts nothing.
                if (batch == null || batch.isEmpty()) return;
                currentImages.addAll(batch);
                // Posts a fresh copy each time, so observers never hold the list that later
                // batches grow. The repository calls back on its worker thread, hence postValue.
                scannedImages.postValue(new ArrayList<>(currentImages));
                countScanned.postValue(currentImages.size());
            }

            @Override
            public void onContinue(int count) {
                // Overwrites the batch-based count with the repository's own figure. When several
                // posts arrive before the main thread runs, only the latest is delivered.
                countScanned.postValue(count);
            }

            @Override
            public void onComplete(int total) {
                isLoading.postValue(false);
                totalScanned.postValue(total);
                isScanInProgress = false;
            }
        });
    }

}
