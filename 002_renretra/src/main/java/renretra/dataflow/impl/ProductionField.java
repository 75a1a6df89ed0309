/*
 * Production-side field that adds one long, stored as quantity and returned by getValidBit, to the
 * Field data.
 */
package renretra.dataflow.impl;

import renretra.dataflow.api.DataElement;
import renretra.dataflow.api.ProductionElement;
import renretra.dataflow.builder.Visitor;

public class ProductionField extends Field implements ProductionElement {
	private long quantity;

	public ProductionField(long position, String fsstFlag, long index,
			String name, long offset, String dataType, long quantity) {
		super(position, fsstFlag, index, name, offset, dataType);
		this.quantity = quantity;
	}

	@Override
	public long getValidBit() {
		return quantity;
	}

	@Override
	public void accept(Visitor visitor) {
		visitor.visitElement(this);
	}

	public int compareIndexed(DataElement other) {
		return super.compareIndex(other.getIndex());
	}

	@Override
	public int compareTo(Object o) {
		return this.compareIndexed((DataElement)o);
	}

}
