/*
 * Fills the rows of a JFace TableViewer with the project's connections, passed through
 * IAMServicesControllerHelper.filterConnections, and keeps the table current by listening to the
 * services controller's IAM events. inputChanged must run first with a Project input: it stores
 * the viewer, looks up the controller for that project and registers this provider as a listener,
 * and getElements and every event handler then rely on that controller and viewer. The event
 * handlers hand their viewer updates to the UI thread with syncExec, so the notifying thread
 * blocks until the table has been updated.
 */
package com.dravera.pas.platform.interaspect.mapping.gui.editors;

import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.IAMListener;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.interaspect.services.notifications.InterfaceAttributeChangedTransferObject;
import com.dravera.pas.platform.interaspect.services.util.IAMServicesControllerHelper;
import com.dravera.pas.platform.model.Project;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.widgets.Display;

class ConnectionModelContentProvider implements IStructuredContentProvider, IAMListener {
	
	private IAMServicesController _iamServicesController;
	private Viewer _viewer;

	@Override
	public Object[] getElements(Object inputElement) {
		// The inputElement argument is ignored; rows always come from the controller bound in
		// inputChanged.
		List<IACConnection> conns = IAMServicesControllerHelper.filterConnections(_iamServicesController.getAllConnections());
		return conns.toArray();
	}

	@Override
	public void dispose() {
		// The null check turns a second dispose into a no-op; besides unregistering the listener,
		// this also disposes the viewer's control.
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
			// The controller for the old Project is looked up again rather than taken from the
			// field, so the listener is removed from the instance tied to that project.
			this._iamServicesController = IAMServicesControllerImpl.getInstance((Project)oldInput);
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
		//Do Nothing
	}

	@Override
	public void interfaceRemoved(List<IMInterface> interfaces) {
		//Do Nothing
	}

	@Override
	public void attributeChanged(final List<InterfaceAttributeChangedTransferObject> attributeChanges) {
		Display.getDefault().syncExec(new Runnable(){

			@Override
			public void run() {
				Object[] elements=getElements(null);
				ComposedLabelProvider currentProvider=null;
				if(((TableViewer)_viewer).getLabelProvider() instanceof ComposedLabelProvider)
					currentProvider=(ComposedLabelProvider)((TableViewer)_viewer).getLabelProvider();
				// Each row's column texts are joined with spaces, so a row is refreshed when any
				// displayed text contains the new attribute value, in addition to the connections
				// the controller reports for the changed interface; e.g. a new value "P1" matches
				// a row whose columns join to "P1_out VAR ".
				int isize=((TableViewer)_viewer).getTable().getColumnCount();
				List<IACConnection> conns = new ArrayList<IACConnection>();
				
				StringBuffer stringBuffer=null;
				IACConnection mapping=null;
				for(InterfaceAttributeChangedTransferObject attributeChangedTransferObject : attributeChanges) {
					IMInterface changedInterface = attributeChangedTransferObject.getInterface();
					conns.addAll(_iamServicesController.getConnections(changedInterface));
					// Without a ComposedLabelProvider no text matching is done, and only the
					// connections the controller reports are refreshed; a connection can appear in
					// the list more than once and is then refreshed more than once.
					if(currentProvider != null) {
						for(int i=0;i<elements.length;i++) {
							mapping=(IACConnection)elements[i];
							stringBuffer=new StringBuffer();
							for(int y=0;y<isize;y++) {
								stringBuffer.append(currentProvider.getColumnText(mapping,y));
								stringBuffer.append(' ');
							}
							if(attributeChangedTransferObject.getNewValue() instanceof String && stringBuffer.toString().contains((String)attributeChangedTransferObject.getNewValue()))
								conns.add(mapping);
						}
					}
				}
				for(IACConnection connection : conns) {
					((TableViewer)_viewer).refresh(connection);
				}
			}
		});
	}

	@Override
	public void connectionAdded(final List<IACConnection> conns) {
		Display display = Display.getDefault();
		if(display != null) {
			// New connections pass the same filter as getElements before being added, so rows left
			// out there are not added here; the full refresh afterwards updates every label.
			display.syncExec(new Runnable() {
				@Override
				public void run() {
					((TableViewer)_viewer).add(IAMServicesControllerHelper.filterConnections(conns).toArray());
					((TableViewer)_viewer).refresh();
				}
			});
		}
	}

	@Override
	public void connectionRemoved(final List<IACConnection> conns) {
		Display display = Display.getDefault();
		if(display != null) {
			// Removal uses the same filter, so only connections the table could show are removed
			// before the full refresh.
			display.syncExec(new Runnable() {
				@Override
				public void run() {
					((TableViewer)_viewer).remove(IAMServicesControllerHelper.filterConnections(conns).toArray());
					((TableViewer)_viewer).refresh();
				}
			});
		}
	}
}
