package com.dravera.pas.platform.gui.texteditor;

import com.dravera.pas.platform.gui.texteditor.logic.AbstractReconciler;

import org.eclipse.jface.text.reconciler.DirtyRegion;
import org.eclipse.jface.text.reconciler.IReconciler;
import org.eclipse.jface.text.reconciler.IReconcilingStrategy;
import org.eclipse.jface.text.reconciler.MonoReconciler;

/**
 * Mono reconciler that keeps track of whether reconciling is in progress and
 * passes this state on to its reconciling strategy.
 */
public class PAS1131Reconciler extends MonoReconciler implements IReconciler {

	/**
	 * _nextRequest records a request that arrives while a pass is running; it becomes _newRequest
	 * when that pass ends.
	 */
	private boolean _processing;
	private boolean _newRequest;
	private boolean _nextRequest;
	private boolean _initialProcessing;
	private boolean _initialProcessingDone;

	{
		_processing = false;
		_newRequest = false;
		_nextRequest = false;
		_initialProcessing = false;
		_initialProcessingDone = false;
	}

	/**
	 * Constructor
	 * @param strategy Reconciling strategy
	 * @param isIncremental Flag
	 */
	public PAS1131Reconciler(IReconcilingStrategy strategy, boolean isIncremental) {
		super(strategy, isIncremental);
	}

	protected void aboutToBeReconciled() {
		// The first request before the initial pass counts as initial processing, not as a new
		// request.
		synchronized (this) {
			if (!_initialProcessingDone && _initialProcessing == false) {
				_initialProcessing = true;
			} else if (_processing) {
				_nextRequest = true;
			} else {
				_newRequest = true;
			}
		}
		// pass the reconciling state on to the strategy
		IReconcilingStrategy reconcilingStrategy = getReconcilingStrategy("DummyType");
		if (reconcilingStrategy instanceof AbstractReconciler) {
			AbstractReconciler reconcilerStrategy = (AbstractReconciler) reconcilingStrategy;
			reconcilerStrategy.setReconciling(isReconciling());
		}
		// The state goes to the strategy before the superclass queues the pass, so the strategy
		// already sees reconciling as true.
		super.aboutToBeReconciled();
	}

	protected void process(DirtyRegion dirtyRegion) {
		_processing = true;
		super.process(dirtyRegion);
		synchronized (this) {
			_processing = false;
			// A request that came in during this pass keeps isReconciling true after the pass ends.
			_newRequest = _nextRequest;
			_nextRequest = false;
		}
		// pass the reconciling state on to the strategy
		IReconcilingStrategy reconcilingStrategy = getReconcilingStrategy("DummyType");
		if (reconcilingStrategy instanceof AbstractReconciler) {
			AbstractReconciler reconcilerStrategy = (AbstractReconciler) reconcilingStrategy;
			reconcilerStrategy.setReconciling(isReconciling());
		}
	}

	protected void initialProcess() {
		super.initialProcess();
		_initialProcessing = false;
		// After this point a request counts as new or next, never as initial again.
		_initialProcessingDone = true;
		// pass the reconciling state on to the strategy
		IReconcilingStrategy reconcilingStrategy = getReconcilingStrategy("DummyType");
		if (reconcilingStrategy instanceof AbstractReconciler) {
			AbstractReconciler reconcilerStrategy = (AbstractReconciler) reconcilingStrategy;
			reconcilerStrategy.setReconciling(isReconciling());
		}
	}

	/**
	 * Check if background scanning is currently in progess
	 * Could give wrong result due to race conditions
	 * @return true if currently scanning
	 */
	protected boolean isReconciling() {
		return _processing | _newRequest | _nextRequest | _initialProcessing;
	}
}
