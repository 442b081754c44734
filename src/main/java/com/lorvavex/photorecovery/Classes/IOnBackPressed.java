/*
 * A one-method contract whose implementers answer a back press with a boolean.
 */
package com.lorvavex.photorecovery.Classes;

public interface IOnBackPressed {
    boolean onBackPressed();
}
