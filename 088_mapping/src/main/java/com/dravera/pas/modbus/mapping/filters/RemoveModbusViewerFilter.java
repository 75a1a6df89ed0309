/*
 * Rejects every element that is a Modbus configuration and accepts all others. The viewer and the
 * parent element play no part in the decision.
 */
package com.dravera.pas.modbus.mapping.filters;

import com.dravera.pas.modbus.model.ModbusPackage;
import com.dravera.pas.platform.interaspect.mapping.gui.filter.ICMMappingCommonViewerFilter;

import org.eclipse.jface.viewers.Viewer;

/**
 * Class implementing Modbus specific filters
 *
 */
public class RemoveModbusViewerFilter extends ICMMappingCommonViewerFilter {

	@Override
	public boolean select(Viewer viewer, Object parentElement, Object element) {

		if (ModbusPackage.eINSTANCE.getModbusConfiguration().isInstance(element)) {
			return false;
		}

		return true;
	}

}
