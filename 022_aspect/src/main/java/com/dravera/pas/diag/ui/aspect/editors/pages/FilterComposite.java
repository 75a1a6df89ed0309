/*
 * Builds a filter row inside the head of a managed form. It holds a single-line bordered text
 * field that starts with a gray bracketed prompt. The field is wired through
 * FilteringListenerSupport to the given table composite. setText lets callers overwrite the field
 * content afterwards.
 */
package com.dravera.pas.diag.ui.aspect.editors.pages;

import com.dravera.pas.diag.ui.aspect.resources.AspectMessages;
import com.dravera.pas.diag.ui.common.tablefilter.FilteringListenerSupport;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class FilterComposite extends Composite
{

	private DiagnosticTableComposite _tableComposite;

	private FormToolkit _toolkit;

	private Text _filterText;

	public FilterComposite(final DiagnosticTableComposite tableComposite,
			final IManagedForm managedForm)
	{
		// The parent is the form's head area, so the filter sits in the form heading rather than
		// the page body.
		super(managedForm.getForm().getForm().getHead(), SWT.NONE);
		_tableComposite = tableComposite;
		_toolkit = managedForm.getToolkit();

		GridLayout filterLayout = new GridLayout();
		filterLayout.numColumns = 2;
		filterLayout.makeColumnsEqualWidth = true;
		this.setLayout(filterLayout);

		_filterText = _toolkit.createText(this, "", SWT.BORDER | SWT.SINGLE); //$NON-NLS-1$
		// This bracketed prompt is also passed to setupListeners below as its third argument.
		_filterText.setText("<" + AspectMessages.getString("Type_Filter_Text_Here_LABEL") + ">"); //$NON-NLS-1$ //$NON-NLS-2$
		_filterText.setForeground(Display.getDefault().getSystemColor(SWT.COLOR_GRAY));

		// The text fills its cell and takes the spare width of its one column in the two-column
		// layout.
		GridData filterTextData = new GridData(GridData.FILL_BOTH);
		filterTextData.grabExcessHorizontalSpace = true;
		filterTextData.horizontalSpan = 1;
		_filterText.setLayoutData(filterTextData);

		GridData filterGridData = new GridData(GridData.FILL_HORIZONTAL);
		filterGridData.horizontalAlignment = SWT.LEFT;
		filterGridData.verticalAlignment = SWT.TOP;

		// link filter control with table content
		FilteringListenerSupport.setupListeners(_tableComposite, _filterText,
				"<" + AspectMessages.getString("Type_Filter_Text_Here_LABEL") + ">"); //$NON-NLS-1$ //$NON-NLS-2$

	}

	/**
	 * Replaces the whole field content, including the prompt. The gray foreground set in the
	 * constructor is left unchanged.
	 */
	public void setText(String text)
	{
		_filterText.setText(text);
	}

}
