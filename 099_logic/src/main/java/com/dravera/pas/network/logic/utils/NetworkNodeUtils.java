package com.dravera.pas.network.logic.utils;

import com.dravera.pas.network.logic.commands.AddNodeToRTFNCommand;
import com.dravera.pas.network.logic.commands.RemoveNodeFromRTFNCommand;
import com.dravera.pas.network.model.INetwork;
import com.dravera.pas.network.model.NetworkFactory;
import com.dravera.pas.network.model.NetworkGroup;
import com.dravera.pas.network.model.NetworkNode;
import com.dravera.pas.network.model.NetworkType;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;

import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * Static helpers that build, add and remove RTFN network nodes through transactional commands.
 */
public class NetworkNodeUtils {

	/**
	 * Finds a network Device already available in the PAS Network Model
	 * @param deviceId The targeted device id
	 * @return The networkNode associated to the supplied deviceId, <br>NULL returned if device was not found
	 */
	public static NetworkNode findNetworkDevice(String deviceId) {
		// Always searches the current project, whatever project the caller works with.
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getCurrentPasProject();
		NetworkGroup networkGroup = NetworkGroupUtils.getNetworkGroup(pasProject);
		List<NetworkNode> networkDeviceList = networkGroup.getNetworkDeviceList();
		// find in network group
		for (NetworkNode networkDevice : networkDeviceList) {
			// IDs match case-insensitively, so "abc" finds a node referencing "ABC".
			if (networkDevice.getDeviceReference().equalsIgnoreCase(deviceId)) {
				return networkDevice;
			}
			// find in the RTFL
			for (NetworkNode rtflLineDevice : networkDevice.getRtflLine()) {
				if (rtflLineDevice.getDeviceReference().equalsIgnoreCase(deviceId)) {
					return rtflLineDevice;
				}
			}
		}
		return null;
	}

	/**
	 * Add an ISSPDevice to the network model
	 * @param sspDevice
	 */
	public static void addNetworkDevice(ISSPDevice sspDevice) {
		IPasProject pasProject = sspDevice.getIPasProject();
		NetworkNode networkNode = createBasicNode(sspDevice);
		// add the device to the network group
		NetworkGroup networkGroup = NetworkGroupUtils.getNetworkGroup(pasProject);
		// The add status is ignored here and the resource is not saved, unlike the two-argument
		// overload.
		addNetworkNode(networkGroup, networkNode);
	}

	/**
	 * Add an ISSPDevice to the network model
	 * @param network
	 * @param sspDevice
	 */
	public static void addNetworkDevice(INetwork network, ISSPDevice sspDevice) {
		NetworkNode networkNode = createBasicNode(sspDevice);
		addNetworkDevice(network, networkNode);
		// The resource is saved after the add whatever status it returned.
		PlatformLogicPlugin.getProjectManager().saveResourceOf(network);
	}

	/**
	 * Create a basic Network Node for the add command
	 * @param sspDevice
	 * @return {@link NetworkNode} with device and network type information
	 */
	private static NetworkNode createBasicNode(ISSPDevice sspDevice) {
		// create a new network node for adding it onto the network
		NetworkNode networkNode = NetworkFactory.eINSTANCE.createNetworkNode();
		networkNode.setDeviceReference(sspDevice.getDeviceId());
		// Every node built here is of type RTFN.
		NetworkType networkType = NetworkType.RTFN;
		networkNode.setNetworkType(networkType);
		return networkNode;
	}

	/**
	 * Add a Network Device to an existing network, either a network group or network node
	 * @param network
	 * @param networkNode
	 */
	public static IStatus addNetworkDevice(INetwork network, NetworkNode networkNode) {
		// Any INetwork other than a group or node is logged and then thrown as a RuntimeException.
		// The command would have returned an error result instead.
		if (network instanceof NetworkGroup) {
			return addNetworkNode((NetworkGroup) network, networkNode);
		}
		else if (network instanceof NetworkNode) {
			return addNetworkNode((NetworkNode) network, networkNode);
		}
		else {
			Exception exception = new Exception("Give Network is not a valid network in the project, device is not added to network");
			ExceptionLogger.logException(exception);
			throw new RuntimeException(exception);
		}
	}

	/**
	 * Add a {@link NetworkNode} to the network
	 * @param network
	 * @param addNetworkNode
	 */
	public static IStatus addNetworkNode(INetwork network, NetworkNode addNetworkNode) {

		IStatus commandStatus = Status.CANCEL_STATUS;
		AddNodeToRTFNCommand addNodeToRTFNCommand = new AddNodeToRTFNCommand(network, addNetworkNode);
		try {
			// Executed with no progress monitor or adaptable info. An ExecutionException is logged
			// and rethrown unchecked.
			commandStatus = addNodeToRTFNCommand.execute(null, null);
		}
		catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
		return commandStatus;
	}

	/**
	 * Remove a {@link NetworkNode} from the Network
	 * @param removeNetworkNode
	 * @return CANCEL_STATUS if the {@link NetworkNode} is not a part of the network
	 */
	public static IStatus removeNetworkDevice(NetworkNode removeNetworkNode) {
		IStatus commandStatus = Status.CANCEL_STATUS;
		// Only a NetworkGroup parent is handled. Any other non-null parent, such as a NetworkNode
		// holding an RTFL line, returns CANCEL_STATUS and leaves the model unchanged.
		Object removeNodeParent = removeNetworkNode.getParent();
		if (removeNodeParent == null) {
			// the network node is not part of the network model, cannot be deleted
			return commandStatus;
		}
		else if (removeNodeParent instanceof NetworkGroup) {
			// classic RTFN network device
			NetworkGroup networkGroup = (NetworkGroup) removeNodeParent;
			commandStatus = removeRTFNNetworkNode(networkGroup, removeNetworkNode);
		}
		return commandStatus;
	}

	/**
	 * Remove a {@link NetworkNode} from the {@link NetworkGroup}
	 * @param networkGroup
	 * @param removeNetworkNode
	 */
	private static IStatus removeRTFNNetworkNode(NetworkGroup networkGroup, NetworkNode removeNetworkNode) {
		IStatus commandStatus = Status.CANCEL_STATUS;
		RemoveNodeFromRTFNCommand removeNodeFromNetworkGroup = new RemoveNodeFromRTFNCommand(networkGroup, removeNetworkNode);
		try {
			// Callers get either the command status or an unchecked exception. The
			// ExecutionException is logged first.
			commandStatus = removeNodeFromNetworkGroup.execute(null, null);
		}
		catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
		return commandStatus;
	}
}
