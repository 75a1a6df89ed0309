/*
 * Builds the network online editor page. It is a scrolled form with a decorated, titled heading
 * whose body holds a master-details device table. The heading holds a filter bar bound to that
 * table's viewer. Focus and refresh requests are forwarded to the master-details block.
 */
package com.dravera.pas.network.online.networkmanager;

import com.dravera.pas.network.online.Activator;
import com.dravera.pas.network.online.internal.resources.Messages;
import com.dravera.pas.network.online.networkmanager.filtering.FilterComposite;
import com.dravera.pas.network.online.networkmanager.table.NetworkDeviceTableMasterDetails;

import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.ManagedForm;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.part.EditorPart;

public class NetworkManagerOnlineComposite extends Composite
{
	private NetworkDeviceTableMasterDetails _masterDetails;
	
	/**
	 * The filter composite is given the viewer returned by getTableViewer, so it is built only
	 * after createContent has run on the managed form.
	 */
	public NetworkManagerOnlineComposite(EditorPart editor, Composite parent, int style) 
	{
		super(parent, style);
		
		setLayoutData(new GridData(GridData.FILL_BOTH));
		setLayout(new GridLayout());
				
		FormToolkit formToolkit = new FormToolkit(getDisplay());
		ScrolledForm scrolledForm = formToolkit.createScrolledForm(this);
		ManagedForm mForm = new ManagedForm(formToolkit, scrolledForm); 
		
		scrolledForm.setLayoutData(new GridData(GridData.FILL_BOTH));
			
		formToolkit.decorateFormHeading(scrolledForm.getForm());
		scrolledForm.setText(Messages.networkOnline);
		scrolledForm.getForm().setImage(Activator.getDefault().getBundledImage("/icons/device_16x16.JPG"));
		
		scrolledForm.getBody().setLayout(new GridLayout());
				
		_masterDetails = new NetworkDeviceTableMasterDetails(editor);
		_masterDetails.createContent(mForm);
		
		FilterComposite _filterComposite = new FilterComposite(_masterDetails.getTableViewer(), mForm);
		// The filter bar goes into the form heading rather than the body, so it sits above the
		// master-details content.
		scrolledForm.getForm().setHeadClient(_filterComposite);
	}
	
	@Override
	public boolean setFocus()
	{
		return _masterDetails.setFocus();
	}
	
	public NetworkDeviceTableMasterDetails getMasterDetailsBlock()
	{
		return _masterDetails;
	}

	public void refresh()
	{
		// Does nothing if the master-details block was never assigned.
		if(_masterDetails != null)
		{
			_masterDetails.refresh();
		}
	}
}
