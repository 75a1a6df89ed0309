package com.dravera.pas.platform.gui.internal;

import org.eclipse.jface.action.ContributionItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * A text item of the status line (for example the memory warning, id "memoryWarning.item").
 */
public class StatusContribution extends ContributionItem {

	private String text = ""; //$NON-NLS-1$
	private Label label;

	public StatusContribution(String id) {
		super(id);
	}

	@Override
	public void fill(Composite parent) {
		label = new Label(parent, SWT.SHADOW_NONE);
		label.setText(text);
	}

	/**
	 * @return the text the item shows
	 */
	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text == null ? "" : text; //$NON-NLS-1$
		if (label != null && !label.isDisposed()) {
			label.setText(this.text);
			label.getParent().layout();
		}
	}
}
