/*
 * Production-direction event: fixes the direction to PRODUCTION so Event accepts only production
 * lists, and reports the event time as the default valid time for visitBlock visitors.
 */
package renretra.dataflow.impl;

import renretra.dataflow.api.BlockId;
import renretra.dataflow.api.ProductionBlock;
import renretra.dataflow.builder.Visitor;
import renretra.dataflow3.Direction;

public class ProductionEvent extends Event implements ProductionBlock {

	public ProductionEvent(BlockId source, long time, long length) {
		super(source, time, Direction.PRODUCTION, length);
	}

	@Override
	public long getDefaultValidTime() {
		return super.getTime();
	}

	@Override
	public void accept(Visitor visitor) {
		visitor.visitBlock(this);
	}
}
