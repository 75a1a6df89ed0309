package com.dravera.pas.pmulti.pmultiModel.types.updaters;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.types.util.StatusManager;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;

/**
 * Implementation of a {@link IBlockUpdater} which is able to update the
 * following specific block type 'Event Counter' in a manner which his
 * attributes can dynamically change. <br>
 * Please see class {@link DefaultLogicBlockUpdater} for further information.
 * 
 */
class CounterBlockUpdater extends DefaultLogicBlockUpdater implements
		IBlockUpdater {

	@Override
	public IStatus updateAttribute(final AbstractBlock block,
			final String key, final String value) {
		if ("EVENT_COUNTER_TYPE".equals(key)) {
			// Returning early does not skip storing the attribute: updateEventCounterType calls
			// the superclass itself before adjusting PV.
			return updateEventCounterType(block, key, value);
		}
		return super.updateAttribute(block, key, value);
	}

	/**
	 * Implements the behavior of the attribute 'EVENT_COUNTER_TYPE'. This will
	 * update the connection point 'PV' according to the given value.
	 * 
	 * @param block
	 *            block to update
	 * @param key
	 *            key to be updated
	 * @param value
	 *            new value to update
	 * @return status containing information containing information wheter
	 *         update or parts of it where successful.
	 */
	private IStatus updateEventCounterType(final AbstractBlock block,
			final String key, final String value) {
		MultiStatus status = StatusManager.getInstance()
				.createOKMultiStatus();
		status.merge(super.updateAttribute(block, key, value));
		// Order matters: "UDINT" also ends with "DINT" and "ULINT" with "LINT", so the unsigned
		// suffixes must be tested first. A value ending in "UDINT" gets UDINT, not DINT; anything
		// unmatched gets INT.
		if (value.endsWith("UDINT")) {
			status.merge(updateParameterPointDataType(block,
					"PV", "UDINT"));
		} else if (value.endsWith("ULINT")) {
			status.merge(updateParameterPointDataType(block,
					"PV", "ULINT"));
		} else if (value.endsWith("DINT")) {
			status.merge(updateParameterPointDataType(block,
					"PV", "DINT"));

		} else if (value.endsWith("LINT")) {
			status.merge(updateParameterPointDataType(block,
					"PV", "LINT"));
		} else {
			status.merge(updateParameterPointDataType(block,
					"PV", "INT"));
		}
		return status;
	}

}
