package com.dravera.pas.platform.gui.internal.properties;

import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.widgets.Composite;

/**
 * Cell editor of a reviewer's name: a text whose value is stored without surrounding blanks.
 */
public class ReviewerNameCellEditor extends TextCellEditor {

	public ReviewerNameCellEditor(Composite parent) {
		super(parent);
	}

	@Override
	protected Object doGetValue() {
		Object value = super.doGetValue();
		return value == null ? null : value.toString().trim();
	}
}
