/*
 * Keeps the network in step with deletions. When the deleted object is a device, its node is
 * looked up by the device id, removed from the network, and the network container is saved.
 */
package com.dravera.pas.network.gui.properties;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.network.logic.utils.NetworkGroupUtils;
import com.dravera.pas.network.logic.utils.NetworkNodeUtils;
import com.dravera.pas.network.logic.utils.NetworkResourceUtils;
import com.dravera.pas.network.model.NetworkGroup;
import com.dravera.pas.network.model.NetworkNode;
import com.dravera.pas.platform.gui.validation.IPostDeleteValidation;
import com.dravera.pas.platform.model.PBaseObject;

import org.eclipse.core.runtime.IStatus;

/**
 * Post delete validation to remove the the device from network editor if the Device is Deleted from Organizer
 *
 */
public class PostDeleteValidation implements IPostDeleteValidation {

	@Override
	public void validatePostDelete(PBaseObject objectDeleted) {

		// Deleted objects of any other kind are ignored.
		if (objectDeleted instanceof Device) {
			Device device = (Device) objectDeleted;

			NetworkNode networkDevice = NetworkNodeUtils.findNetworkDevice(device.getId());
			// The group is taken before removal, while the node is still in it.
			NetworkGroup networkGroup = NetworkGroupUtils.getNetworkGroup(networkDevice);

			IStatus removeResult = NetworkNodeUtils.removeNetworkDevice(networkDevice);

			// Saving happens only when removal reports OK; a failed removal leaves the stored
			// network as it was.
			if (removeResult.isOK()) {
				// save network
				NetworkResourceUtils.save(NetworkGroupUtils.getNetworkContainer(networkGroup));
			}

		}

	}

}
