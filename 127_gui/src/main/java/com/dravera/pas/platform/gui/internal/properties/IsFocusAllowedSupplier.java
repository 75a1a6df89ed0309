package com.dravera.pas.platform.gui.internal.properties;

import java.util.function.BooleanSupplier;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;

/**
 * Whether a review property of an object may be edited now: always when the object has no unsaved
 * changes; otherwise only after the user agreed to save them (getDialogMessage asks) and they were
 * saved.
 */
public abstract class IsFocusAllowedSupplier implements BooleanSupplier {

	private final EObject _source;

	/**
	 * @param source the object edited; null allows editing
	 */
	public IsFocusAllowedSupplier(EObject source) {
		_source = source;
	}

	/** @return whether the object has unsaved changes */
	public abstract boolean isDirty(EObject object);

	/** Saves the object's unsaved changes. */
	public abstract void saveModel(EObject object);

	/** @return the question asking the user to save first */
	protected abstract String getDialogMessage();

	@Override
	public boolean getAsBoolean() {
		if (_source == null || !isDirty(_source)) {
			return true;
		}
		boolean save = MessageDialog.openQuestion(Display.getDefault().getActiveShell(), "Save", getDialogMessage()); //$NON-NLS-1$
		if (save) {
			saveModel(_source);
			return !isDirty(_source);
		}
		return false;
	}
}
