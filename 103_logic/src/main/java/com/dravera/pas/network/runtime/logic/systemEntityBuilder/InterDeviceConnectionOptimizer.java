/*
 * For each remote device's consumptions, pairs the ST and FS consumption lists that share a cycle
 * time. It raises a build warning when an ST consumption comes from the same data flow node as an
 * FS consumption. optimizeNetworkConnections drives the loop, the lookup helper finds the matching
 * FS list, and the processing helper checks the lists and raises the warning. The device name is
 * kept in a field of the enum singleton so the warning can name it, which means concurrent calls
 * would share it.
 */
package com.dravera.pas.network.runtime.logic.systemEntityBuilder;

import com.dravera.pas.network.runtime.logic.buildProvider.internal.resources.Messages;
import com.dravera.pas.platform.logic.marker.util.PlatformMarkerUtil;
import com.dravera.pas.sspbuildsystem.model.DataFlowNode;
import com.dravera.pas.sspbuildsystem.model.Production;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import org.eclipse.osgi.util.NLS;

public enum InterDeviceConnectionOptimizer {
	INSTANCE;

	/**
	 * Set at the start of each optimizeNetworkConnections call and read only when building the
	 * warning text.
	 */
	private String _currDeviceName;

	public void optimizeNetworkConnections(String deviceName,
			Collection<ConsumptionDetailsPerRemoteDevice> consumptionsDetailsForDevice) {

		_currDeviceName = deviceName;

		for (ConsumptionDetailsPerRemoteDevice consumptionDetailsForDevice : consumptionsDetailsForDevice) {

			Map<Long, ArrayList<ConsumptionElementDetails>> fsConsumptions = consumptionDetailsForDevice
					.getFsConsumptions();
			Map<Long, ArrayList<ConsumptionElementDetails>> stConsumptions = consumptionDetailsForDevice
					.getStConsumptions();

			ArrayList<ConsumptionElementDetails> stConsumptionElementDetailsForTaskTime = null;
			ArrayList<ConsumptionElementDetails> currFsConsumptionElementDetailsForTaskTime = null;

			// Empty cycle times are collected here and removed after the key-set loop, because
			// removing from stConsumptions inside that loop would break the iteration.
			ArrayList<Long> emptyCycleList = new ArrayList<Long>();

			for (Long cycleTime : stConsumptions.keySet()) {

				currFsConsumptionElementDetailsForTaskTime = checkSiblingFSConsumptionForCorrespondingTaskTimeList(
						cycleTime, fsConsumptions);
				if (currFsConsumptionElementDetailsForTaskTime != null) {

					stConsumptionElementDetailsForTaskTime = stConsumptions.get(cycleTime);

					processSTListAndLookForPotentialMovers(stConsumptionElementDetailsForTaskTime,
							currFsConsumptionElementDetailsForTaskTime);

					if (stConsumptionElementDetailsForTaskTime.size() == 0) {
						emptyCycleList.add(cycleTime);
					}
				}
			}

			for (Long entryToRemove : emptyCycleList) {
				stConsumptions.remove(entryToRemove);
			}
		}
	}

	private ArrayList<ConsumptionElementDetails> checkSiblingFSConsumptionForCorrespondingTaskTimeList(
			Long taskTime, Map<Long, ArrayList<ConsumptionElementDetails>> fsConsumptionsMap) {
		// Returns null when no FS list exists for the cycle time, and the caller then skips it. An
		// FS list that exists but is empty yields no warning.
		if (fsConsumptionsMap.containsKey(taskTime)) {
			return fsConsumptionsMap.get(taskTime);
		}
		return null;
	}

	private void processSTListAndLookForPotentialMovers(ArrayList<ConsumptionElementDetails> stConsumptionElementDetailsForTaskTime,
			ArrayList<ConsumptionElementDetails> fsConsumptionElementDetailsForTaskTime) {

		ArrayList<ConsumptionElementDetails> stToFsMovers = new ArrayList<ConsumptionElementDetails>();
		DataFlowNode dfNode = null;

		for (ConsumptionElementDetails currStConsumption : stConsumptionElementDetailsForTaskTime) {
			dfNode = currStConsumption.getProductionElement().getParentDataFlowNode();
			for (ConsumptionElementDetails consumptionElementDetails : fsConsumptionElementDetailsForTaskTime) {
				DataFlowNode fsConsumptionElementParentDataFlowNode = consumptionElementDetails.getProductionElement()
						.getParentDataFlowNode();
				// The contains check stops an ST consumption from being added twice when several
				// FS consumptions share its data flow node. An FS consumption without a parent
				// node never matches.
				if ((fsConsumptionElementParentDataFlowNode != null)
						&& (fsConsumptionElementParentDataFlowNode.equals(dfNode))
						&& !stToFsMovers.contains(currStConsumption)) {
					stToFsMovers.add(currStConsumption);
				}
			}
		}
		if (stToFsMovers.size() > 0) {
			// dfNode is taken from the first mover's parent. The name stays
			// empty when that node is not a Production.
			dfNode = stToFsMovers.get(0).getProductionElement().getParentDataFlowNode();
			String productionName = "";
			if (dfNode instanceof Production) {
				productionName = ((Production) dfNode).getConsistencyRangeName();
			}
			String buildWarningMessage = NLS.bind(Messages.NetworkBuildProvider_BuildWarning_ConsistencyRangeSplit,
					productionName, _currDeviceName);
			// At most one marker is created per call, however many movers were found.
			PlatformMarkerUtil.createBuildResultsMarker(1, buildWarningMessage, -1);
		}
	}

}
