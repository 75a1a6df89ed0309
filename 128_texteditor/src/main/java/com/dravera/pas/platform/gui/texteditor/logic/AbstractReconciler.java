package com.dravera.pas.platform.gui.texteditor.logic;

import org.eclipse.jface.text.reconciler.IReconcilingStrategy;
import org.eclipse.jface.text.reconciler.IReconcilingStrategyExtension;

/**
 * Base of the reconciling strategies of the source editors. The reconciler that runs the strategy
 * (PAS1131Reconciler) tells it whether a reconcile pass is pending or running.
 */
public abstract class AbstractReconciler implements IReconcilingStrategy, IReconcilingStrategyExtension {

	/**
	 * Written by the reconciler's background thread, read by others.
	 */
	private volatile boolean _reconciling = false;

	/**
	 * Sets whether a reconcile pass is pending or running.
	 * @param reconciling true while reconciling
	 */
	public void setReconciling(boolean reconciling) {
		_reconciling = reconciling;
	}

	/**
	 * @return true while a reconcile pass is pending or running
	 */
	public boolean isReconciling() {
		return _reconciling;
	}

	/**
	 * Releases what this strategy holds.
	 */
	public abstract void dispose();
}
