/*
 * Tests two things. The first is that PAS1131Reconciler passes its reconciling flag on to an
 * AbstractReconciler strategy, which records every setReconciling call. That strategy can call
 * aboutToBeReconciled from inside a pass, to act as a request that arrives mid-pass. The second is
 * that PendingICMChangesLock's wait ends once the pending change is reported as processed, with
 * another thread reporting it after 100 ms.
 */
package com.dravera.pas.platform.gui.texteditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.platform.gui.texteditor.logic.AbstractReconciler;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IRegion;
import org.eclipse.jface.text.reconciler.DirtyRegion;
import org.junit.Test;

public class ReconcilerAndLockTest {

	/** Records the reconciling states the reconciler passes on. */
	static class RecordingStrategy extends AbstractReconciler {
		/**
		 * Every value given to setReconciling, in call order.
		 */
		final List<Boolean> states = new ArrayList<Boolean>();
		PAS1131Reconciler reconciler;
		boolean requestDuringPass;

		@Override
		public void setReconciling(boolean reconciling) {
			super.setReconciling(reconciling);
			states.add(reconciling);
		}
		/**
		 * With requestDuringPass set, each pass asks for a new reconcile from inside itself, as if
		 * the document changed while it was being reconciled.
		 */
		public void reconcile(DirtyRegion dirtyRegion, IRegion subRegion) {
			if (requestDuringPass) {
				reconciler.aboutToBeReconciled();
			}
		}
		public void reconcile(IRegion partition) { }
		public void setDocument(IDocument document) { }
		public void setProgressMonitor(IProgressMonitor monitor) { }
		public void initialReconcile() { }
		public void dispose() { }
	}

	@Test
	public void reconcilingStateReachesTheStrategy() {
		RecordingStrategy strategy = new RecordingStrategy();
		PAS1131Reconciler reconciler = new PAS1131Reconciler(strategy, false);
		// The strategy needs the reconciler to make its mid-pass request, and the reconciler
		// exists only after the strategy, so the link is set afterwards.
		strategy.reconciler = reconciler;
		DirtyRegion region = new DirtyRegion(0, 1, DirtyRegion.INSERT, "x");

		// aboutToBeReconciled sets the flag, and the next finished pass, initial or incremental,
		// clears it.
		reconciler.aboutToBeReconciled();
		assertTrue(strategy.isReconciling());
		reconciler.initialProcess();
		assertFalse(strategy.isReconciling());

		reconciler.aboutToBeReconciled();
		assertTrue(strategy.isReconciling());
		reconciler.process(region);
		assertFalse(strategy.isReconciling());

		// a request during a pass keeps the state until the next pass ends
		strategy.requestDuringPass = true;
		reconciler.aboutToBeReconciled();
		// This pass makes a new request from inside itself, so the flag is still set afterwards.
		// The following pass makes none and clears it.
		reconciler.process(region);
		assertTrue(strategy.isReconciling());
		strategy.requestDuringPass = false;
		reconciler.process(region);
		assertFalse(strategy.isReconciling());
	}

	@Test(timeout = 5000)
	public void waitingEndsWhenThePendingChangeIsProcessed() throws Exception {
		final PendingICMChangesLock lock = PendingICMChangesLock.get();
		// The change for "pou-1" is fired before the thread starts, so waitForAnyPendingChanges
		// has something to wait for.
		lock.firePendingChangeEvent("pou-1");
		Thread editor = new Thread() {
			public void run() {
				try {
					// The 100 ms delay lets the main thread normally be waiting already when the
					// processed event comes.
					Thread.sleep(100);
				} catch (InterruptedException e) {
					return;
				}
				lock.firePendingChangeProcessedEvent("pou-1");
			}
		};
		long start = System.currentTimeMillis();
		editor.start();
		lock.waitForAnyPendingChanges();
		// The wait must end soon after the processed event. The 2 s bound and the 5 s test timeout
		// catch a wait that hangs or runs out some long timeout.
		assertTrue(System.currentTimeMillis() - start < 2000);
		editor.join();
	}
}
