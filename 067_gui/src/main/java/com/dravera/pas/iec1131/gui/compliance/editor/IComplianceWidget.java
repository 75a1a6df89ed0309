package com.dravera.pas.iec1131.gui.compliance.editor;

import com.dravera.pas.platform.compliance.control.ComplianceController;

import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;

/**
 * Interface for compliance widget.
 * 
 */
public interface IComplianceWidget {
	
	/**
	 * Creates and returns the control.
	 * 
	 * @param toolkit The toolkit (not <code>null</code>).
	 * @param form The form to create the control on (not <code>null</code>).
	 * @param controller The controller containing the compliance rule data (not <code>null</code>).
	 * @return The control.
	 */
	IComplianceWidgetInstance createControl(final FormToolkit toolkit, final ScrolledForm form, final ComplianceController controller);
}
