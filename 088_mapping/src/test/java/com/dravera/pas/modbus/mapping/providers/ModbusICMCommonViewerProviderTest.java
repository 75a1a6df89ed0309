/*
 * Checks which viewer filters ModbusICMCommonViewerProvider returns for a mapping type and a pane.
 * For IO_MODBUS, the left pane gets only a RemoveModbusViewerFilter and the right pane only a
 * ModbusMappingViewerFilter. The AGREE top pane gets two filters, the second being a
 * ModbusTopAgreeViewerFilter.
 */
package com.dravera.pas.modbus.mapping.providers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.modbus.mapping.filters.ModbusMappingViewerFilter;
import com.dravera.pas.modbus.mapping.filters.ModbusTopAgreeViewerFilter;
import com.dravera.pas.modbus.mapping.filters.RemoveModbusViewerFilter;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.CompleteMappingEditorConstants;
import com.dravera.pas.platform.interaspect.mapping.gui.filter.ICMMappingCommonViewerFilter;

import java.util.List;

import org.junit.Test;

public class ModbusICMCommonViewerProviderTest {

	@Test
	public void modbusPaneShowsModbusOnlyWhereTheMappingTypeNeedsIt() {
		ModbusICMCommonViewerProvider provider = new ModbusICMCommonViewerProvider();

		List<ICMMappingCommonViewerFilter> lhs = provider.getFilters(CompleteMappingEditorConstants.MappingType.IO_MODBUS, "LHS");
		assertEquals(1, lhs.size());
		assertTrue(lhs.get(0) instanceof RemoveModbusViewerFilter);

		List<ICMMappingCommonViewerFilter> rhs = provider.getFilters(CompleteMappingEditorConstants.MappingType.IO_MODBUS, "RHS");
		assertEquals(1, rhs.size());
		assertTrue(rhs.get(0) instanceof ModbusMappingViewerFilter);

		// Only the second filter's type is checked for the top pane; the first is left unchecked.
		List<ICMMappingCommonViewerFilter> top = provider.getFilters(CompleteMappingEditorConstants.MappingType.AGREE, "top");
		assertEquals(2, top.size());
		assertTrue(top.get(1) instanceof ModbusTopAgreeViewerFilter);
	}
}
