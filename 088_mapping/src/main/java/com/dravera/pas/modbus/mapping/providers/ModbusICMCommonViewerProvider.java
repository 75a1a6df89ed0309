/*
 * Supplies the viewer filters for Modbus content, chosen by mapping type and editor side. The
 * provider accepts any common-viewer operation. getFilters then decides for each case whether
 * Modbus elements are filtered in detail or their configurations are removed.
 */
package com.dravera.pas.modbus.mapping.providers;

import com.dravera.pas.modbus.mapping.filters.ModbusMappingViewerFilter;
import com.dravera.pas.modbus.mapping.filters.ModbusTopAgreeViewerFilter;
import com.dravera.pas.modbus.mapping.filters.RemoveModbusViewerFilter;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.CompleteMappingEditorConstants;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.commonViewer.AbstractICMCommonViewerOperation;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.commonViewer.ICMCommonViewerProvider;
import com.dravera.pas.platform.interaspect.mapping.gui.filter.ICMMappingCommonViewerFilter;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;

/**
 * Class to provide Modbus specific extensions to the Mapping Navigator Provider
 *
 */
public class ModbusICMCommonViewerProvider extends AbstractProvider implements ICMCommonViewerProvider {

	/**
	 * This method enables the platform to determine if the provider declares
	 * support for a particular operation provided by a service.
	 */
	@Override
	public boolean provides(IOperation operation) {

		// Accepts every common-viewer operation whatever its mapping type; the type only matters
		// in getFilters.
		if (operation instanceof AbstractICMCommonViewerOperation) {
			return true;
		}
		return false;
	}

	/**
	 * provides the filters for Modbus interfaces
	 */
	@Override
	public List<ICMMappingCommonViewerFilter> getFilters(CompleteMappingEditorConstants.MappingType mappingType,
			String side) {

		// A new list is built on each call. The default case returns it empty, so a mapping type
		// not listed here gets no Modbus filter.
		List<ICMMappingCommonViewerFilter> list = new ArrayList<ICMMappingCommonViewerFilter>();
		switch (mappingType) {
		case AGREE:
			// The side must not be null for AGREE, IO_MODBUS and VAR_MODBUS, because
			// equalsIgnoreCase is called on it. On the TOP side the general Modbus filter and the
			// AGREE-specific filter are both added.
			if (side.equalsIgnoreCase("TOP")) {
				list.add(new ModbusMappingViewerFilter());
				list.add(new ModbusTopAgreeViewerFilter());
			}
			else {
				list.add(new RemoveModbusViewerFilter());
			}

			break;
		case IO_ETHIP:
			list.add(new RemoveModbusViewerFilter());
			break;
		case IO_IO:
			list.add(new RemoveModbusViewerFilter());
			break;

		case IO_MODBUS:
			// For the Modbus mapping types the LHS side, matched ignoring case, only removes
			// Modbus configurations. Every other side value gets the connection filter instead.
			if (side.equalsIgnoreCase("LHS")) {
				list.add(new RemoveModbusViewerFilter());
			}
			else {
				list.add(new ModbusMappingViewerFilter());
			}
			break;

		case IO_PROFIBUS:
			list.add(new RemoveModbusViewerFilter());
			break;

		case VAR_ETHIP:
			list.add(new RemoveModbusViewerFilter());
			break;

		case VAR_IO:
			list.add(new RemoveModbusViewerFilter());
			break;

		case VAR_MODBUS:
			if (side.equalsIgnoreCase("LHS")) {
				list.add(new RemoveModbusViewerFilter());
			}
			else {
				list.add(new ModbusMappingViewerFilter());
			}
			break;

		case VAR_PROFIBUS:
			list.add(new RemoveModbusViewerFilter());
			break;

		case VAR_VAR:
			list.add(new RemoveModbusViewerFilter());
			break;
		default:
			break;
		}
		return list;
	}
}
