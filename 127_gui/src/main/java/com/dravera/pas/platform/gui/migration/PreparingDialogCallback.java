/*
 * Receives PreparingDialog's outcomes: onClose after the user presses Close, onContinue after
 * success.
 */
package com.dravera.pas.platform.gui.migration;

public interface PreparingDialogCallback {

	void onClose();
	void onContinue();
}
