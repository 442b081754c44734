/*
 * Declares the method through which a component injects FolderActivity.
 */
package com.lorvavex.photorecovery.Activities;

public interface FolderActivity_GeneratedInjector {
  void injectFolderActivity(FolderActivity folderActivity);
}
