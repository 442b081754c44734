/*
 * One-method callback taking a boolean; ClickHandler passes false before navigating away.
 */
package app.recovery;

public interface CancValueUpdater {
    void updateCancValue(boolean cancValue);
}
