package com.dravera.pas.platform.report.customize.ui;

import java.beans.PropertyChangeEvent;

/**
 * Tells that the selected template thumbnail changed; the old and new values are the previously
 * and newly selected PreviewCanvas, either of which may be null.
 */
public class TemplateSelectionEvent extends PropertyChangeEvent {

	private static final long serialVersionUID = 1L;

	public TemplateSelectionEvent(Object source, String propertyName, Object oldValue, Object newValue) {
		super(source, propertyName, oldValue, newValue);
	}
}
