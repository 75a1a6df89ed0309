package com.dravera.pas.sspbuildsystem.logic.scheduling.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The scheduling counterpart of one production or consumption. It holds the node's cycle time,
 * whether that time is fixed, the colouring cycle times the node has received, and its cycle
 * time in system ticks.
 */
public class DataNode {

	/** True when the cycle time must not be changed by colouring. */
	private boolean fixedCycleTime;

	/** The cycle time of the node. */
	private long cycleTime;

	/** The distinct colouring values recorded for this node, in the order received. */
	private List<Long> colouringCycleTimes = new ArrayList<Long>();

	/** The cycle time divided by the system cycle tick time. */
	private long cycleTicks;

	/**
	 * The initial cycle time is also the node's first colouring value, so every node has at
	 * least one colouring value to compute its cycle time from.
	 * 
	 * @param fixedCycleTime
	 *            whether the cycle time is fixed
	 * @param cycleTime
	 *            the initial cycle time
	 */
	public DataNode(boolean fixedCycleTime, long cycleTime) {
		this.fixedCycleTime = fixedCycleTime;
		this.cycleTime = cycleTime;
		colouringCycleTimes.add(Long.valueOf(cycleTime));
	}

	public boolean isFixedCycleTime() {
		return fixedCycleTime;
	}

	public long getCycleTime() {
		return cycleTime;
	}

	public void setCycleTime(long cycleTime) {
		this.cycleTime = cycleTime;
	}

	/**
	 * @return the colouring cycle times; callers add new values to this list
	 */
	public List<Long> getColouringCycleTimes() {
		return colouringCycleTimes;
	}

	/**
	 * @return true if the given colouring value was already recorded for this node
	 */
	public boolean colourTimeAlreadyRecorded(Long colourTime) {
		return colouringCycleTimes.contains(colourTime);
	}

	public long getCycleTicks() {
		return cycleTicks;
	}

	public void setCycleTicks(long cycleTicks) {
		this.cycleTicks = cycleTicks;
	}
}
