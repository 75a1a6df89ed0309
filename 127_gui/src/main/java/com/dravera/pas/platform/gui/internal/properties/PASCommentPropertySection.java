/*
 * Builds a section holding a single wrapping, vertically scrolling text box that spans the full
 * width of the section and starts 100 pixels tall.
 */
package com.dravera.pas.platform.gui.internal.properties;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.AbstractPropertySection;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Property section with a multi-line comment text; subclasses fill it from and write it to their
 * elements.
 */
public class PASCommentPropertySection extends AbstractPropertySection {

	private Text _commentText;

	@Override
	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(parent, tabbedPropertySheetPage);
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		_commentText = getWidgetFactory().createText(composite, "", //$NON-NLS-1$
				SWT.MULTI | SWT.WRAP | SWT.V_SCROLL);
		FormData data = new FormData();
		// Attaching the left edge at 0% and the right edge at 100% of the parent stretches the
		// text with the section's width. Only the top is pinned, and a fixed height is used
		// instead of a bottom attachment.
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(100, 0);
		data.top = new FormAttachment(0, 0);
		data.height = 100;
		_commentText.setLayoutData(data);
	}

	/**
	 * @return the comment text, null before createControls
	 */
	public Text getCommentText() {
		return _commentText;
	}

	@Override
	public boolean shouldUseExtraSpace() {
		// Asks the tabbed page to give this section any leftover vertical space.
		return true;
	}
}
