package com.dravera.pas.ethip.mapping.providers;

import com.dravera.pas.ethip.mapping.filters.EthipMappingViewerFilter;
import com.dravera.pas.ethip.mapping.filters.EthipTopAgreeViewerFilter;
import com.dravera.pas.ethip.mapping.filters.RemoveEthipViewerFilter;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.commonViewer.AbstractMappingCommonViewerOperation;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.commonViewer.MappingCommonViewerProvider;
import com.dravera.pas.platform.interaspect.mapping.gui.filter.AbstractMappingCommonViewerFilter;
import com.dravera.pas.platform.interaspect.services.CompleteMappingEditorConstants;
import com.dravera.pas.platform.interaspect.services.logicaladdress.MappingSide;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;

/**
 * Provider for the CommonViewer Filters used in Mapping Editor
 * 
 * 
 */
public class EthipMappingCommonViewerProvider extends AbstractProvider implements
		MappingCommonViewerProvider {

	/**
	 * Serves every common viewer operation regardless of mapping type; getFilters decides per
	 * type.
	 */
	public boolean provides(IOperation operation) {
		return operation instanceof AbstractMappingCommonViewerOperation;
	}

	/**
	 * Provides the filter for the CommonViewer used within the TreeMappingPage.
	 * 
	 * @param mappingType
	 *            Type of the respective mapping
	 * @param side
	 *            Side for which the tree mapping filter are requested. STANDARD
	 *            for mappings not needing differentiation between left and
	 *            right.
	 * 
	 * @return List of filters
	 */
	@Override
	public List<AbstractMappingCommonViewerFilter> getFilters(
			CompleteMappingEditorConstants.MappingType mappingType, MappingSide side) {
		// Mapping types not listed in the switch get an empty list, so no ETHIP filter is applied
		// to them.
		List<AbstractMappingCommonViewerFilter> filters = new ArrayList<AbstractMappingCommonViewerFilter>();
		switch (mappingType) {
		case VAR_ETHIP:
		case IO_ETHIP:
			if (side == MappingSide.LEFT) {
				// Remove all ETHIP nodes on left side
				filters.add(new RemoveEthipViewerFilter());
			} else {
				// Only accept ETHIP nodes on right side
				filters.add(new EthipMappingViewerFilter());
			}
			break;
		case AGREE:
			// For AGREE, the standard side gets both ETHIP filters; any other side removes ETHIP
			// nodes.
			if (side == MappingSide.STANDARD) {
				filters.add(new EthipMappingViewerFilter());
				filters.add(new EthipTopAgreeViewerFilter());
			} else {
				filters.add(new RemoveEthipViewerFilter());
			}
			break;
		
		case VAR_IO:
		case VAR_VAR:
		case VAR_MODBUS:
		case IO_IO:
		case IO_MODBUS:
		case VAR_PROFINET:
		case IO_PROFINET:
			// Mappings that do not involve ETHIP hide all ETHIP nodes.
			filters.add(new RemoveEthipViewerFilter());
			break;
			
		case VAR_PROFIBUS:
		case IO_PROFIBUS:	
			filters.add(new RemoveEthipViewerFilter());
			break;
			
		}

		return filters;
	}

}
