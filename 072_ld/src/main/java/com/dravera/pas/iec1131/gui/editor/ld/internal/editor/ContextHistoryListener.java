package com.dravera.pas.iec1131.gui.editor.ld.internal.editor;

import org.eclipse.core.commands.operations.IOperationHistoryListener;
import org.eclipse.core.commands.operations.IUndoContext;
import org.eclipse.core.commands.operations.OperationHistoryEvent;

/**
 * Simulates {@link IOperationHistoryListener} but just for special context.
 * 
 */
public abstract class ContextHistoryListener implements IOperationHistoryListener {

	private final IUndoContext _undoContext;

	/**
	 * Constructor.
	 * 
	 * @param undoContext
	 *            the only context for which this listener is triggered.
	 */
	public ContextHistoryListener(final IUndoContext undoContext) {
		_undoContext = undoContext;
	}

	/**
	 * @see IOperationHistoryListener#historyNotification(OperationHistoryEvent)
	 */
	@Override
	public final void historyNotification(final OperationHistoryEvent event) {
		// Final, so subclasses only ever see events for operations that carry this context.
		if (event.getOperation().hasContext(_undoContext)) {
			notification(event);
		}
	}

	/**
	 * Pass this event.
	 * 
	 * @param event
	 *            the event.
	 */
	protected abstract void notification(final OperationHistoryEvent event);

	/**
	 * If an operation has ended or not.
	 * 
	 * @param event
	 *            the event.
	 * @return true iff operation has ended.
	 */
	public boolean isOperationFinished(final OperationHistoryEvent event) {
		// OPERATION_ADDED counts as finished as well as UNDONE and REDONE. Every other event type,
		// including the ABOUT_TO_ ones, gives false.
		switch (event.getEventType()) {
		case OperationHistoryEvent.OPERATION_ADDED:
		case OperationHistoryEvent.UNDONE:
		case OperationHistoryEvent.REDONE:
			return true;
		default:
			return false;
		}
	}

	/**
	 * Whether the event is a redo.
	 * 
	 * @param event
	 *            the event
	 * @return true if redo.
	 */
	public boolean isRedo(final OperationHistoryEvent event) {
		switch (event.getEventType()) {
		case OperationHistoryEvent.REDONE:
			return true;
		default:
			return false;
		}
	}

	/**
	 * Whether the event is an undo.
	 * 
	 * @param event
	 *            the event.
	 * @return true if undo operation.
	 */
	public boolean isUndo(final OperationHistoryEvent event) {
		switch (event.getEventType()) {
		case OperationHistoryEvent.UNDONE:
			return true;
		default:
			return false;
		}
	}

}
