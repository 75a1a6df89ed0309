/*
 * Implements IOperationHistory by passing each interface call unchanged to one
 * DefaultOperationHistory that this object owns. Undo and redo stacks, limits, listeners,
 * approvers and any open composite operation therefore all live in that delegate and behave as the
 * platform's default history does. clearStack and removeLastOperation act on the same delegate, so
 * listeners registered through this class see their removals too.
 */
package com.dravera.pas.platform.core.transactions;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.DefaultOperationHistory;
import org.eclipse.core.commands.operations.ICompositeOperation;
import org.eclipse.core.commands.operations.IOperationApprover;
import org.eclipse.core.commands.operations.IOperationHistory;
import org.eclipse.core.commands.operations.IOperationHistoryListener;
import org.eclipse.core.commands.operations.IUndoContext;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;

/**
 * The workspace's operation history (see {@link PlatformTransactionUtils}): the platform's history,
 * to which every call is passed, with two more ways to drop operations that must not be undone.
 */
public class PASOperationHistory implements IOperationHistory {

	/**
	 * Created with this object and never replaced; all history state is held here.
	 */
	private final DefaultOperationHistory history = new DefaultOperationHistory();

	/**
	 * Drops every undo and redo operation of the given context.
	 */
	public void clearStack(IUndoContext context) {
		// Both stacks of the context are flushed, while flushContext false leaves the context's
		// own entry, such as its limit, in place for later use.
		history.dispose(context, true, true, false);
	}

	/**
	 * Drops the most recent operation of the undo history, whatever its context.
	 */
	public void removeLastOperation() {
		// The global undo context matches every operation, so this is the top of the whole undo
		// stack, not of one context.
		IUndoableOperation last = history.getUndoOperation(IOperationHistory.GLOBAL_UNDO_CONTEXT);
		// With an empty undo history there is nothing to drop.
		if (last != null) {
			// Replacing with an empty array removes the operation and puts nothing in its place;
			// the redo stack is not touched.
			history.replaceOperation(last, new IUndoableOperation[0]);
		}
	}

	public void add(IUndoableOperation operation) {
		history.add(operation);
	}

	public void addOperationApprover(IOperationApprover approver) {
		history.addOperationApprover(approver);
	}

	public void addOperationHistoryListener(IOperationHistoryListener listener) {
		history.addOperationHistoryListener(listener);
	}

	public void closeOperation(boolean operationOK, boolean addToHistory, int mode) {
		history.closeOperation(operationOK, addToHistory, mode);
	}

	public boolean canRedo(IUndoContext context) {
		return history.canRedo(context);
	}

	public boolean canUndo(IUndoContext context) {
		return history.canUndo(context);
	}

	public void dispose(IUndoContext context, boolean flushUndo, boolean flushRedo, boolean flushContext) {
		history.dispose(context, flushUndo, flushRedo, flushContext);
	}

	public IStatus execute(IUndoableOperation operation, IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		return history.execute(operation, monitor, info);
	}

	public int getLimit(IUndoContext context) {
		return history.getLimit(context);
	}

	public IUndoableOperation[] getRedoHistory(IUndoContext context) {
		return history.getRedoHistory(context);
	}

	public IUndoableOperation getRedoOperation(IUndoContext context) {
		return history.getRedoOperation(context);
	}

	public IUndoableOperation[] getUndoHistory(IUndoContext context) {
		return history.getUndoHistory(context);
	}

	/**
	 * Between openOperation and closeOperation, operations that are added or executed are gathered
	 * into the open composite, so each open needs a matching close.
	 */
	public void openOperation(ICompositeOperation operation, int mode) {
		history.openOperation(operation, mode);
	}

	public void operationChanged(IUndoableOperation operation) {
		history.operationChanged(operation);
	}

	public IUndoableOperation getUndoOperation(IUndoContext context) {
		return history.getUndoOperation(context);
	}

	public IStatus redo(IUndoContext context, IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		return history.redo(context, monitor, info);
	}

	public IStatus redoOperation(IUndoableOperation operation, IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		return history.redoOperation(operation, monitor, info);
	}

	public void removeOperationApprover(IOperationApprover approver) {
		history.removeOperationApprover(approver);
	}

	public void removeOperationHistoryListener(IOperationHistoryListener listener) {
		history.removeOperationHistoryListener(listener);
	}

	public void replaceOperation(IUndoableOperation operation, IUndoableOperation[] replacements) {
		history.replaceOperation(operation, replacements);
	}

	/**
	 * When a context holds more operations than its limit, the delegate drops the oldest ones of
	 * that context.
	 */
	public void setLimit(IUndoContext context, int limit) {
		history.setLimit(context, limit);
	}

	public IStatus undo(IUndoContext context, IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		return history.undo(context, monitor, info);
	}

	/**
	 * Undoes one given operation rather than the top one of a context; the delegate decides
	 * whether that is allowed.
	 */
	public IStatus undoOperation(IUndoableOperation operation, IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		return history.undoOperation(operation, monitor, info);
	}
}
