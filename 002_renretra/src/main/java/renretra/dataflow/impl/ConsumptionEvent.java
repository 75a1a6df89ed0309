/*
 * Consumption-direction event: fixes the direction to CONSUMPTION for Event's list check and
 * reports the event time as the grace time; visitors receive it through visitBlock.
 */
package renretra.dataflow.impl;

import renretra.dataflow.api.BlockId;
import renretra.dataflow.api.ConsumptionBlock;
import renretra.dataflow.builder.Visitor;
import renretra.dataflow3.Direction;

public class ConsumptionEvent extends Event implements ConsumptionBlock {

	public ConsumptionEvent(BlockId source, long time, long length) {
		super(source, time, Direction.CONSUMPTION,length);
	}

	@Override
	public long getGraceTime() {
		return super.getTime();
	}

	@Override
	public void accept(Visitor visitor) {
		visitor.visitBlock(this);
	}
}
