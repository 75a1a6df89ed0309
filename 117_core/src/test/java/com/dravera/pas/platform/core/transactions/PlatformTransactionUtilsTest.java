/*
 * Checks that the workspace editing domain needs a provider, and that the shared workspace
 * operation history can drop its newest operation or clear one context's undo stack.
 */
package com.dravera.pas.platform.core.transactions;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import org.eclipse.core.commands.operations.AbstractOperation;
import org.eclipse.core.commands.operations.IOperationHistory;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.commands.operations.ObjectUndoContext;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.junit.Test;

public class PlatformTransactionUtilsTest {

	@Test(expected = RuntimeException.class)
	public void editingDomainNeedsAProvider() {
		// With the provider set to null, asking for the domain must throw a RuntimeException.
		PlatformTransactionUtils.setTedProvider(null);
		PlatformTransactionUtils.getWorkspaceEditingDomain();
	}

	@Test
	public void workspaceHistoryDropsOperationsThatMustNotBeUndone() throws Exception {
		IOperationHistory history = PlatformTransactionUtils.getWorkspaceOperationHistory();
		// Repeated calls return the same history instance.
		assertSame(history, PlatformTransactionUtils.getWorkspaceOperationHistory());
		// The cast only works if the workspace history is a PASOperationHistory.
		PASOperationHistory pasHistory = (PASOperationHistory) history;
		// A context keyed on this test object keeps these operations apart from any others in the
		// shared history.
		ObjectUndoContext editor = new ObjectUndoContext(this);

		IUndoableOperation first = operation("first", editor);
		// The operations return OK, so the history files each one under the editor context as
		// undoable.
		history.execute(first, null, null);
		history.execute(operation("format", editor), null, null);
		// Dropping the newest entry removes "format", so "first" becomes the undo operation again.
		pasHistory.removeLastOperation();
		assertSame(first, history.getUndoOperation(editor));

		// Clearing the editor context leaves nothing to undo in it.
		pasHistory.clearStack(editor);
		assertFalse(history.canUndo(editor));
	}

	/**
	 * The execute, redo and undo methods do nothing and return OK. The context added here is how
	 * the history finds the operation by context.
	 */
	private static IUndoableOperation operation(String label, ObjectUndoContext context) {
		AbstractOperation operation = new AbstractOperation(label) {
			@Override
			public IStatus execute(IProgressMonitor monitor, IAdaptable info) {
				return Status.OK_STATUS;
			}

			@Override
			public IStatus redo(IProgressMonitor monitor, IAdaptable info) {
				return Status.OK_STATUS;
			}

			@Override
			public IStatus undo(IProgressMonitor monitor, IAdaptable info) {
				return Status.OK_STATUS;
			}
		};
		operation.addContext(context);
		return operation;
	}
}
