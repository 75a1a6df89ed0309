/*
 * Flags the cost project as modified whenever the interface model reports a change: each of the
 * five callbacks ignores its argument and sets the same flag on the shared CostController
 * instance.
 */
package com.dravera.pas.platform.cost.logic.listeners;

import com.dravera.pas.platform.cost.logic.CostController;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.IAMListener;
import com.dravera.pas.platform.interaspect.services.notifications.InterfaceAttributeChangedTransferObject;

import java.util.List;

@SuppressWarnings("deprecation")
public class ProjectModifiedListener implements IAMListener {

	/**
	 * Holds no state, so instances are interchangeable.
	 */
	public ProjectModifiedListener() {

	}

	@Override
	public void attributeChanged(List<InterfaceAttributeChangedTransferObject> attributeChanges) {
		// The change list is never read, so an empty or null list still marks the project
		// modified.
		CostController.instance().setProjectModified(true);
	}

	@Override
	public void connectionAdded(List<IACConnection> conns) {
		// Connection additions set the same flag as attribute changes.
		CostController.instance().setProjectModified(true);
	}

	@Override
	public void connectionRemoved(List<IACConnection> conns) {
		CostController.instance().setProjectModified(true);
	}

	@Override
	public void interfaceAdded(List<IMInterface> interfaces) {
		CostController.instance().setProjectModified(true);
	}

	@Override
	public void interfaceRemoved(List<IMInterface> interfaces) {
		CostController.instance().setProjectModified(true);
	}

}
