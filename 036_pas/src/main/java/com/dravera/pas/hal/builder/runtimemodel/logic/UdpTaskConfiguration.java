package com.dravera.pas.hal.builder.runtimemodel.logic;

import com.dravera.pas.hal.astvisitors.NamedPouGetter;
import com.dravera.pas.hal.builder.runtimemodel.logic.internal.GeneratedPOUProvider;
import com.dravera.pas.hal.pouusetree.IPOUUsageNode;
import com.dravera.pas.hal.pouusetree.visitors.UseTreeUDPUsageVisitor;
import com.dravera.pas.hal.pouusetree.visitors.UseTreeUtils;
import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.logic.PLCResource;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.ssp.compiler.frontend.interfaces.IUdpTaskConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class retreives the user defined buffer sizes for each task and returns it on request. Considers the following cases UDP_NO_UDP = 0
 * <P>
 * UDP_SEND = 1
 * <P>
 * UDP_RECEIVE = 2
 * <P>
 * UDP_BOTH = 3 UDP_UNKNOWN = 4
 */
public class UdpTaskConfiguration implements IUdpTaskConfiguration {

	/** task to send buffer size map. */
	private Map<String, Integer> _taskToSendBuffer = null;
	/** task to receive buffer size map. */
	private Map<String, Integer> _taskToRecieveBuffer = null;

	/**
	 * Keys are lower-cased, so lookup ignores case, and fromTaskName must not be null. Returns
	 * null if the map was never created or the task has no entry.
	 */
	@Override
	public Integer getUserDefinedUdpSendBufferSize(String fromTaskName) {
		return this._taskToSendBuffer != null ? this._taskToSendBuffer.get(fromTaskName.toLowerCase()) : null;
	}

	@Override
	public Integer getUserDefinedUdpReceiveBufferSize(String fromTaskName) {
		return this._taskToRecieveBuffer != null ? this._taskToRecieveBuffer.get(fromTaskName.toLowerCase()) : null;
	}

	/**
	 * Send sizes come first, then receive sizes. Order within each follows HashMap iteration, and
	 * the zero placeholders from UDP_UNKNOWN are included.
	 */
	@Override
	public ArrayList<Integer> getAllBufferSizesForCrc() {
		ArrayList<Integer> bufferSizes = new ArrayList<Integer>();

		if (_taskToSendBuffer != null) {
			_taskToSendBuffer.values().forEach(bufferSize -> bufferSizes.add(bufferSize));
		}

		if (_taskToRecieveBuffer != null) {
			_taskToRecieveBuffer.values().forEach(bufferSize -> bufferSizes.add(bufferSize));
		}

		return bufferSizes;
	}

	/**
	 * Populate the task to send/receive maps by going through the use tree for every task, including the UDP usage
	 * reported by the generated POU provider for the task.
	 *
	 * @param resource
	 * @param generatedPOUProvider
	 * @param resourceRoot
	 * @throws SafetyCheckException
	 */
	@SuppressWarnings("unchecked")
	public void populateTasktoUDPUsage(PLCResource resource, GeneratedPOUProvider generatedPOUProvider, IPOUUsageNode resourceRoot)
			throws SafetyCheckException {
		// One getter serves every interface; addToMaps resets it before each lookup.
		NamedPouGetter ngp = new NamedPouGetter();

		// The maps are not cleared here, so repeated calls accumulate entries until
		// clearTaskToUDPMaps.
		for (Task task : (List<Task>) (List) resource.getTasks()) {
			// Get all deployed interfaces for task and filter out those handled by extension point
			for (IMInterface intf : NetworkBuilder.getDeployedIMInterfaceSorted(task)) {
				if (!generatedPOUProvider.arePOUsForRTPHandledByExtensionPoint(intf)) {
					addToMaps(resourceRoot, ngp, task, intf.getInterfaceName());
				}
			}
			// The generated-POU status is applied after the interface statuses of the same task.
			addToRelevantMap(generatedPOUProvider.getUdpLibraryFunctionUseStatus(task), task);
		}
	}

	/**
	 * Adds the task's udp buffer sizes to the send and receive maps as required
	 *
	 * @param pouNode
	 * @param ngp
	 * @param task
	 * @param pouName
	 */
	private void addToMaps(IPOUUsageNode pouNode, NamedPouGetter ngp, Task task, String pouName) {
		ngp.reset();
		ngp.setNameToLookFor(pouName);
		pouNode.getASTNode().apply(ngp);
		// Finds the use-tree node of the POU named like the interface, then reads its UDP usage
		// status.
		IPOUUsageNode taskNode = UseTreeUtils.findUseTreeNodeForPOU(ngp.getNamedPouAsElem(), pouNode);
		UseTreeUDPUsageVisitor usedUDPSearcher = new UseTreeUDPUsageVisitor(taskNode);
		short status = usedUDPSearcher.getUDPFunctionUsedInBuild();
		addToRelevantMap(status, task);
	}

	/**
	 * Add the user defined buffer size to the relevant list
	 *
	 * @param status
	 * @param task
	 */
	private void addToRelevantMap(short status, Task task) {
		// Status 0 and any value not listed add nothing.
		switch (status) {
		case /* UDP_SEND = 1 */ 1:
			this.addToSendMap(task);
			break;
		case /* UDP_RECIEVE = 2 */ 2:
			this.addToReceiveMap(task);
			break;
		case /* UDP_BOTH = 3 */ 3:
			this.addToSendMap(task);
			this.addToReceiveMap(task);
			break;
		case /* UDP_UNKNOWN = 4 */ 4:
			// Unknown use stores a 0 size only where the task has no entry yet, so a real size
			// already stored is kept. A later send or receive status overwrites the 0.
			if (_taskToSendBuffer != null) {
				if (_taskToSendBuffer.get(task.getName().toLowerCase()) == null) {
					this.addToSendMap(task.getName().toLowerCase(), 0);
				}
			} else {
				this.addToSendMap(task.getName().toLowerCase(), 0);
			}

			if (_taskToRecieveBuffer != null) {
				if (_taskToRecieveBuffer.get(task.getName().toLowerCase()) == null) {
					this.addToReceiveMap(task.getName().toLowerCase(), 0);
				}
			} else {
				this.addToReceiveMap(task.getName().toLowerCase(), 0);
			}

			break;
		}
	}

	/**
	 * Puts the task's receive buffer size into the task receive map.
	 *
	 * @param task
	 */
	private void addToReceiveMap(Task task) {
		this.addToReceiveMap(task.getName().toLowerCase(), task.getUdpReceiveBufferSize());
	}

	/**
	 * Puts an entry into the task receive map, creating the map if it does not exist.
	 */
	private void addToReceiveMap(String taskName, int udpReceiveBufferSize) {
		if (this._taskToRecieveBuffer == null) {
			this._taskToRecieveBuffer = new HashMap<String, Integer>();
		}
		_taskToRecieveBuffer.put(taskName, udpReceiveBufferSize);
	}

	/**
	 * Puts the task's send buffer size into the task send map.
	 *
	 * @param task
	 */
	private void addToSendMap(Task task) {
		this.addToSendMap(task.getName().toLowerCase(), task.getUdpSendBufferSize());
	}

	/**
	 * Puts an entry into the task send map, creating the map if it does not exist.
	 *
	 * @param taskName
	 * @param udpSendBufferSize
	 */
	private void addToSendMap(String taskName, int udpSendBufferSize) {
		if (this._taskToSendBuffer == null) {
			this._taskToSendBuffer = new HashMap<String, Integer>();
		}
		_taskToSendBuffer.put(taskName, udpSendBufferSize);
	}

	/**
	 * Clears both task to buffer size maps.
	 */
	public void clearTaskToUDPMaps() {
		// With null maps both getters return null and the CRC list is empty.
		_taskToRecieveBuffer = null;
		_taskToSendBuffer = null;
	}

}
