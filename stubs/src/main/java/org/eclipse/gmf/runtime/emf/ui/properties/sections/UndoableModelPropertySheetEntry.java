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

	/** The objects whose properties this entry shows. */
	protected Object[] values = new Object[0];

	@Override
	public void setValues(Object[] objects) {
		values = objects;
		super.setValues(objects);
	}

	@Override
	public org.eclipse.ui.views.properties.IPropertyDescriptor getDescriptor() {
		return super.getDescriptor();
	}

	/** Runs the command in the operation history. */
	protected org.eclipse.core.runtime.IStatus executeValueChangedCommand(UndoableModelPropertySheetEntry child, ICommand command) {
		try {
			return operationHistory.execute(command, null, null);
		} catch (org.eclipse.core.commands.ExecutionException e) {
			throw new IllegalStateException(e);
		}
	}

	/** @return the property descriptors the shown objects have in common (none by default) */
	protected java.util.List computeMergedPropertyDescriptors() {
		return new java.util.ArrayList();
	}
}
