/*
 * Hilt entry point that sets DataFragment's injected fields. Hilt_DataFragment.inject calls it
 * once per instance.
 */
package com.lorvavex.photorecovery.Fragment;

public interface DataFragment_GeneratedInjector {
  void injectDataFragment(DataFragment unused);
}
