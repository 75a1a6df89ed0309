// Stand-in for org.eclipse.gmf.runtime.emf.ui.properties.sections.UndoableModelPropertySheetEntry (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.emf.ui.properties.sections;

import org.eclipse.core.commands.operations.IOperationHistory;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.ui.views.properties.PropertySheetEntry;

/**
 * A property sheet entry whose value changes run as undoable commands.
 */
public class UndoableModelPropertySheetEntry extends PropertySheetEntry {
	private final IOperationHistory operationHistory;
	private TransactionalEditingDomain editingDomain;

	public UndoableModelPropertySheetEntry(IOperationHistory operationHistory) {
		this.operationHistory = operationHistory;
	}

	public IOperationHistory getOperationHistory() {
		return operationHistory;
	}

	public TransactionalEditingDomain getEditingDomain() {
		return editingDomain;
	}

	public void setEditingDomain(TransactionalEditingDomain editingDomain) {
		this.editingDomain = editingDomain;
	}

	/** Runs the command in the operation history. */
	protected void executeValueChangedCommand(UndoableModelPropertySheetEntry child, ICommand command) {
		try {
			operationHistory.execute(command, null, null);
		} catch (org.eclipse.core.commands.ExecutionException e) {
			throw new IllegalStateException(e);
		}
	}

	protected void computeMergedPropertyDescriptors() {
	}
}
