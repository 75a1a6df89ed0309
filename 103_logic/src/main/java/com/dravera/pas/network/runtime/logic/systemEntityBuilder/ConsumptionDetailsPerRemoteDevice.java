package com.dravera.pas.network.runtime.logic.systemEntityBuilder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The elements a device consumes from one remote device, split into the FS and the ST transfers
 * and grouped by the cycle time of the producing task (one connection per group).
 */
public class ConsumptionDetailsPerRemoteDevice {

	private final Map<Long, ArrayList<ConsumptionElementDetails>> _fsConsumptions = new LinkedHashMap<Long, ArrayList<ConsumptionElementDetails>>();

	private final Map<Long, ArrayList<ConsumptionElementDetails>> _stConsumptions = new LinkedHashMap<Long, ArrayList<ConsumptionElementDetails>>();

	/**
	 * Adds the element to the FS or ST group of the cycle time; the group is created on first use.
	 */
	public void addToCycleTimeHashMap(boolean isFs, ConsumptionElementDetails details, long cycleTime) {
		Map<Long, ArrayList<ConsumptionElementDetails>> consumptions = isFs ? _fsConsumptions : _stConsumptions;
		ArrayList<ConsumptionElementDetails> group = consumptions.get(cycleTime);
		if (group == null) {
			group = new ArrayList<ConsumptionElementDetails>();
			consumptions.put(cycleTime, group);
		}
		group.add(details);
	}

	/**
	 * @return the live map of FS groups, keyed by cycle time
	 */
	public Map<Long, ArrayList<ConsumptionElementDetails>> getFsConsumptions() {
		return _fsConsumptions;
	}

	/**
	 * @return the live map of ST groups, keyed by cycle time
	 */
	public Map<Long, ArrayList<ConsumptionElementDetails>> getStConsumptions() {
		return _stConsumptions;
	}
}
