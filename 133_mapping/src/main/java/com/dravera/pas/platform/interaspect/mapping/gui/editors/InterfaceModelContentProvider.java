/*
 * Fills a JFace TableViewer with every interface the project's services controller holds, without
 * filtering, and refreshes the table on the UI thread when IAM events arrive. inputChanged stores
 * the viewer and registers this provider with the controller of the new Project input, and it must
 * run before getElements or any event handler. Adding or removing an interface or a connection
 * triggers a full refresh, while an attribute change refreshes only the affected rows.
 */
package com.dravera.pas.platform.interaspect.mapping.gui.editors;

import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.IAMListener;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.interaspect.services.notifications.InterfaceAttributeChangedTransferObject;
import com.dravera.pas.platform.model.Project;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.widgets.Display;

class InterfaceModelContentProvider implements IStructuredContentProvider, IAMListener {
	
	private IAMServicesController _iamServicesController;
	private Viewer _viewer;

	@Override
	public Object[] getElements(Object inputElement) {
		return _iamServicesController.getAllInterfaces().toArray();
	}

	@Override
	public void dispose() {
		if(_iamServicesController != null) {
			_iamServicesController.removeIAMListener(this);
			_iamServicesController = null;
			this._viewer.getControl().dispose();
		}
	}

	@Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		this._viewer = viewer;
		if(oldInput != null) {
			// The old controller is taken from the field and only checked by an assert against the
			// old Project's instance, so the field must still hold that controller here.
			assert this._iamServicesController == IAMServicesControllerImpl.getInstance((Project)oldInput);
			this._iamServicesController.removeIAMListener(this);
			this._iamServicesController = null;
		}
		if(newInput != null) {
			this._iamServicesController = IAMServicesControllerImpl.getInstance((Project)newInput);
			this._iamServicesController.addIAMListener(this);
		}
	}

	@Override
	public void interfaceAdded(List<IMInterface> interfaces) {
		refreshViewer();
	}

	/**
	 * refresh viewer on UI thread
	 */
	private void refreshViewer() {
		// syncExec blocks the notifying thread until the refresh has run; refresh(true) also
		// updates the labels of existing rows.
		Display.getDefault().syncExec(new Runnable() {
			@Override
			public void run() {
				((TableViewer)_viewer).refresh(true);
			}
	
		});
	}

	@Override
	public void interfaceRemoved(List<IMInterface> interfaces) {
		refreshViewer();
	}

	@Override
	public void attributeChanged(final List<InterfaceAttributeChangedTransferObject> attributeChanges) {
		Display.getDefault().syncExec(new Runnable(){

			@Override
			public void run() {
				Object[] elements=getElements(null);
				ITableLabelProvider currentProvider=null;
				// Any ITableLabelProvider is accepted for the text match; with another kind of
				// label provider only the changed interfaces themselves are refreshed.
				if(((TableViewer)_viewer).getLabelProvider() instanceof ITableLabelProvider) {
					currentProvider=(ITableLabelProvider)((TableViewer)_viewer).getLabelProvider();
				}
				int isize=((TableViewer)_viewer).getTable().getColumnCount();
				List<IMInterface> interfaces = new ArrayList<IMInterface>();
				
				StringBuffer stringBuffer=null;
				IMInterface mapping=null;
				for(InterfaceAttributeChangedTransferObject transferObject : attributeChanges) {
					interfaces.add(transferObject.getInterface());
					// Each changed interface is always refreshed; with a table label provider, any
					// row whose joined column texts contain a String new value is refreshed too,
					// e.g. a new value "T2" matches a row joined as "T2 IO ". A value that is not
					// a String skips the text match.
					if(currentProvider != null) {
						for(int i=0;i<elements.length;i++) {
							mapping=(IMInterface)elements[i];
							stringBuffer=new StringBuffer();
							for(int y=0;y<isize;y++) {
								stringBuffer.append(currentProvider.getColumnText(mapping,y));
								stringBuffer.append(' ');
							}
							if(transferObject.getNewValue() instanceof String && stringBuffer.toString().contains((String)transferObject.getNewValue()))
								interfaces.add(mapping);
						}
					}
				}
				for(IMInterface changedInterface : interfaces) {
					((TableViewer)_viewer).refresh(changedInterface);
				}
			}
		});
	}

	/**
	 * Connection events also cause a full refresh of the table, even though its rows are
	 * interfaces.
	 */
	@Override
	public void connectionAdded(List<IACConnection> conns) {
		refreshViewer();
	}

	@Override
	public void connectionRemoved(List<IACConnection> conns) {
		refreshViewer();
	}
}
