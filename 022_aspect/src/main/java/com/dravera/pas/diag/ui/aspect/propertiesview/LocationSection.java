/*
 * Shows location details in a properties tab for the first element of a structured selection. The
 * control is built once in createControls, then refreshed on each setInput. It is refreshed again
 * from its previous selection when the tab is about to be shown, and released in dispose.
 */
package com.dravera.pas.diag.ui.aspect.propertiesview;

import com.dravera.pas.diag.ui.aspect.editors.instances.DiagnosticTreeInstanceWrapper;
import com.dravera.pas.diag.ui.aspect.util.location.LocationInfoSection;
import com.dravera.pas.diagnostic.model.DiagnosticItem;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Shows the location info of a selected diagnostic item or diagnostic instance.
 */
public class LocationSection extends AbstractDiagnosticPropertySection {
	
	private LocationInfoSection _locationDetails;
	
	@Override
	public void createControls(Composite parent,
			TabbedPropertySheetPage tabbedPropertySheetPage) {
		// The base class adjusts the page's scroll step before the parent gets a grid layout that
		// fills the section.
		super.createControls(parent, tabbedPropertySheetPage);
		parent.setLayout(new GridLayout());
		parent.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		_locationDetails = 
			new LocationInfoSection(getWidgetFactory(), parent.getFont(),
						parent, 4160);
		
		
		_locationDetails.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
	}
	
	@Override
	public void setInput(IWorkbenchPart part, ISelection selection) {
		super.setInput(part, selection);
		// Empty or non-structured selections leave the current details unchanged. Only a
		// diagnostic item or an instance wrapper triggers a refresh.
		if(selection instanceof IStructuredSelection){
			IStructuredSelection iSS = (IStructuredSelection)selection;
			if (!iSS.isEmpty()){
				Object selected = iSS.getFirstElement();
				
				if (selected instanceof DiagnosticItem) {
					DiagnosticItem diag = (DiagnosticItem) selected;
					_locationDetails.refreshForDiagnosticItemSelection(diag, true);
				}
				else if (selected instanceof DiagnosticTreeInstanceWrapper && 
						 _locationDetails != null) {
					_locationDetails.
						refreshForDiagnosticInstanceSelection((DiagnosticTreeInstanceWrapper) selected,
								true);
				}
				
			}
		}
	}
	
	@Override
	public void dispose() {
		super.dispose();
		// Disposes the child only if it still exists, then clears the field so aboutToBeShown
		// skips a refresh after disposal.
		if (_locationDetails != null && !_locationDetails.isDisposed()) {
			_locationDetails.dispose();
		}
		_locationDetails = null;
	}

	@Override
	public void aboutToBeShown() {
		super.aboutToBeShown();
		// Redisplays whatever the details last showed, without a new selection.
		if (_locationDetails != null) {
			_locationDetails.refreshWithPreviousSelection();
		}
	}
	
}
