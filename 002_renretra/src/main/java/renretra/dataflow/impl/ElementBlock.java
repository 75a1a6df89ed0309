/*
 * Data block that pairs a consumption and a production BlockList with two time values and a flag.
 * Each list is created on its first get call. hasConsumptionList and hasProductionList report
 * whether a list exists without creating it. getFsst folds the flags of any existing lists into
 * the stored flag.
 */
package renretra.dataflow.impl;

import renretra.dataflow.api.DataBlock;
import renretra.dataflow.builder.Visitor;
import renretra.dataflow3.Direction;

public class ElementBlock implements DataBlock {
	private renretra.dataflow.api.BlockList consumptionList;
	private renretra.dataflow.api.BlockList productionList;

	private String fsst = "st";
	private final long startTime;
	private final long endTime;

	public ElementBlock(int startTime, int endTime) {
		this.startTime = startTime;
		this.endTime = endTime;
	}

	public ElementBlock(int startTime, int endTime, String fsstFlag) {
		this.startTime = startTime;
		this.endTime = endTime;
		fsst = fsstFlag;
	}

	@Override
	public renretra.dataflow.api.BlockList getConsumptionList() {
		if (consumptionList == null)
			consumptionList = new BlockList(Direction.CONSUMPTION);
		return consumptionList;
	}

	@Override
	public renretra.dataflow.api.BlockList getProductionList() {
		if (productionList == null)
			productionList = new BlockList(Direction.PRODUCTION);
		return productionList;
	}

	// Once either list reports "fs", the block keeps the "fs" flag.
	@Override
	public String getFsst() {
		// The null checks read only lists that already exist, so asking for the flag never creates
		// an empty list.
		if (consumptionList != null) {
			if (consumptionList.getFsst().equals("fs")) {
				fsst = "fs";
			}
		}
		if (productionList != null) {
			if (productionList.getFsst().equals("fs")) {
				fsst = "fs";
			}
		}

		return fsst;
	}

	@Override
	public void accept(Visitor visitor) {
		visitor.visitDataBlock(this);
	}

	@Override
	public long getAlignment() {
		return endTime;
	}

	@Override
	public long getEndianess() {
		return startTime;
	}

	@Override
	public boolean hasConsumptionList() {
		return consumptionList != null;
	}

	@Override
	public boolean hasProductionList() {
		return productionList != null;
	}

}
