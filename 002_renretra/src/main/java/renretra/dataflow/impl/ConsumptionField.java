/*
 * Consumption-side field that adds a default value and a priority to the Field data; the priority
 * is what getInvalidityReaction returns.
 */
package renretra.dataflow.impl;

import renretra.dataflow.api.ConsumptionElement;
import renretra.dataflow.api.DataElement;
import renretra.dataflow.builder.Visitor;

public class ConsumptionField extends Field implements ConsumptionElement {
	private String defaultValue;
	private long priority;

	public ConsumptionField(long position, String fsstFlag, long index,
			String name, long offset, String dataType, long priority,
			String defaultValue) {
		super(position, fsstFlag, index, name, offset, dataType);

		this.defaultValue = defaultValue;
		this.priority = priority;
	}

	@Override
	public String getDefaultValue() {
		return defaultValue;
	}

	@Override
	public long getInvalidityReaction() {
		return priority;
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
		return this.compareIndexed((DataElement) o);
	}
}
