/*
 * Holds one shared, lazily created record of the selected PreviewCanvas. setSelection builds an
 * event with the old and new selection, calls each listener in the order it was added, and only
 * then stores the new selection.
 */
package com.dravera.pas.platform.report.customize.template;

import com.dravera.pas.platform.report.customize.ui.TemplateSelectionEvent;
import com.dravera.pas.platform.report.customize.ui.TemplateSelectionListener;

import java.util.ArrayList;
import java.util.List;

public class TemplateSelectionManager {

	/**
	 * Starts as null; while it is null, setSelection(null) still sends an event from null to null.
	 */
	private PreviewCanvas activeSelection = null;
	private static TemplateSelectionManager selectionMgr;
	private final List<TemplateSelectionListener> listeners = new ArrayList<>();

	private TemplateSelectionManager() {

	}

	public static TemplateSelectionManager getManager() {

		if (selectionMgr == null) {
			selectionMgr = new TemplateSelectionManager();
		}
		return selectionMgr;
	}

	public void setSelection(final PreviewCanvas newSelection) {

		// Compares by identity, so only the same canvas instance is skipped.
		if (activeSelection != null) {
			// avoid event re-notification
			if (newSelection == activeSelection) {
				return;
			}
		}

		final TemplateSelectionEvent event = new TemplateSelectionEvent(this,
				"Selection", activeSelection, newSelection); //$NON-NLS-1$
		// Listeners run before the field is updated, so getActiveSelection inside a listener still
		// returns the old selection.
		for (TemplateSelectionListener listener : listeners) {
			listener.selectionChanged(event);
		}

		activeSelection = newSelection;
	}

	public void addSelectionListener(
			final TemplateSelectionListener templateListener) {

		// Duplicates are not checked, so a listener added twice is called twice.
		listeners.add(templateListener);
	}

	public void removeSelectionListener(
			final TemplateSelectionListener templateListener) {

		listeners.remove(templateListener);
	}

	public void clearListeners() {

		// Removes every listener, including those registered by the rail view and the option
		// group.
		listeners.clear();
	}

	public PreviewCanvas getActiveSelection() {
		return activeSelection;
	}
}
