/*
 * Fills the actions section of the diagnostic log details panel by handing the toolkit and the
 * back and forward links to AbstractActionComposite. populate and addLocationComposite do nothing,
 * so the section shows no entry data.
 */
package com.dravera.pas.diag.ui.errorlog.detailsview;

import com.dravera.pas.diag.ui.common.online.detailsview.AbstractActionComposite;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ImageHyperlink;

public class DiagnosticLogActionComposite extends AbstractActionComposite {

	public DiagnosticLogActionComposite(Composite parent, int style,
			FormToolkit toolkit, ImageHyperlink forwardHyperlink,
			ImageHyperlink backHyperlink) {
		super(parent, style, toolkit, forwardHyperlink, backHyperlink);
	}

	@Override
	public void populate(Object data) {
		// no implementation
	}

	@Override
	protected void addLocationComposite() {
		// no implementation

	}

}
