package com.dravera.ssp.xmlmodel.safetyloop.mapping;

import com.dravera.ssp.xmlmodel.safetyloop.mapping.model.DataElement;

import java.util.Comparator;

/**
 * Used by MappedDataFlowBuilder to sort members by numeric Index before matching.
 */
class ElementIndexComparator implements Comparator {

	final MappedDataFlowBuilder owner;
	
	ElementIndexComparator(MappedDataFlowBuilder owner) {
		this.owner = owner;
	}
	
	/**
	 * This method will compare the two given flow elements solely by their index value.
	 * @param first is the invocation parameter of the list member comparison algorithm which is the first flow element to be compared
	 * @param second is the second flow element to be compared
	 * @return -1 for first lower second, 0 for equal and +1 for order.
	 */
	public int compareElements(DataElement first, DataElement second) {
		// Index text is trimmed and parsed as an int, so "10" sorts after "9"; non-numeric text
		// throws NumberFormatException.
		Integer firstValue = Integer.valueOf(first.getIndex().trim());
		Integer secondValue = Integer.valueOf(second.getIndex().trim());
		
		if (firstValue.intValue() < secondValue.intValue())
			return -1;
		else if (firstValue.intValue() > secondValue.intValue())
			return 1;
		else
			return 0;
	}

	@Override
	public int compare(Object paramA, Object paramB) {
		return compareElements((DataElement)paramA, (DataElement)paramB);
	}

}
