package com.dravera.pas.modbus.mapping.cnf.sorter;

import com.dravera.pas.modbus.model.ModbusPackage;

import java.text.Collator;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;

/**
 * Orders elements by type only: other elements first, then range producers, then server ranges.
 */
public class ModbusServerTableSorter extends ViewerSorter {

	public ModbusServerTableSorter() {

		super();
	}

	public ModbusServerTableSorter(Collator collator) {

		super(collator);
	}

	@Override
	public int compare(Viewer viewer, Object e1, Object e2) {

		// Weights lie in 0..2, so the subtraction cannot overflow. For example, a producer against
		// a range gives 1 - 2 = -1.
		int cat1 = getWeight(e1);
		int cat2 = getWeight(e2);
		// compare the weights
		return cat1 - cat2;
	}

	/**
	 * Returns the weight of the element based on type
	 *
	 * @param element Item to find weight
	 * @return the weight
	 */
	protected int getWeight(Object element) {

		// This check must stay ahead of the range check, because a producer is also a server range
		// and would otherwise get weight 2.
		if (ModbusPackage.eINSTANCE.getModbusServerRangeProducer().isInstance(element)) {
			return 1;
		}
		if (ModbusPackage.eINSTANCE.getModbusServerRange().isInstance(element)) {
			return 2;
		}
		return 0;
	}
}
