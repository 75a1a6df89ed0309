/*
 * GMF service provider that serves only the VAR side of the shared mapping table. For that side it
 * supplies the label provider, column headers, widths, sorter and sortability flags. The three
 * lists are parallel by index: entry *n* of each describes the same column, and the five entries
 * match the five `case` labels in `EditorsMappingLabelProvider.getColumnText`. The `type` argument
 * is ignored by every getter, and each call builds new objects.
 */
package com.dravera.pas.iec1131.logic;

import com.dravera.pas.iec1131.logic.icm.table.IEC1131ICMSharedTableSorter;
import com.dravera.pas.iec1131.logic.internal.resources.ResourceMessages;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.CompleteMappingEditorConstants.MappingSideType;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.ICMSharedTableViewerSorter;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.sharedTable.AbstractICMSharedTableOperation;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.sharedTable.ICMSharedTableProvider;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.jface.viewers.IBaseLabelProvider;

public class EditorsTableProvider extends AbstractProvider implements ICMSharedTableProvider  {
	
	@Override
	public boolean provides(IOperation operation) {
		
		if(operation instanceof AbstractICMSharedTableOperation)
		{
			AbstractICMSharedTableOperation tableoperation = (AbstractICMSharedTableOperation)operation;
			
			// Any other side type, or a non-table operation, is declined so another registered
			// provider can answer it.
			if(tableoperation.getType() == MappingSideType.VAR)
			{
				return true;
			}
			return false;
		}
		return false;		
	}
	
	@Override
	public IBaseLabelProvider getLabelProvider(MappingSideType type){
		// A new label provider per call, so no state is shared between tables.
		return new EditorsMappingLabelProvider();
	}
	
	@Override
	public List<String> getColNames(MappingSideType type){
	
		List<String> columnNames = new ArrayList<String>();
		
		columnNames
				.add(ResourceMessages.MAPPING_EDITOR_COL_HEADER_DEVICE_LABEL);
		columnNames
				.add(ResourceMessages.MAPPING_EDITOR_COL_HEADER_POUINSTANCE_LABEL);
		columnNames
				.add(ResourceMessages.MAPPING_EDITOR_COL_HEADER_DATATYPE_LABEL);
		columnNames
				.add(ResourceMessages.MAPPING_EDITOR_COL_HEADER_DIRECTION_LABEL);
		columnNames
				.add(ResourceMessages.MAPPING_EDITOR_COL_HEADER_VARIABLE_LABEL);
		return columnNames;
	}
	
	@Override
	public List<Integer> getColSizes(MappingSideType type){

		List<Integer> colSizes = new ArrayList<Integer>();
		
		// Widths follow header order: device and POU instance get 100, while datatype, direction
		// and variable get 70.
		colSizes.add(100);
		colSizes.add(100);
		colSizes.add(70);
		colSizes.add(70);
		colSizes.add(70);
		
		return colSizes;
	}
	
	@Override
	public ICMSharedTableViewerSorter getViewerSorter(MappingSideType type) {
		// Sorting itself is delegated to the IEC 1131 table sorter, again one new instance per
		// request.
		return new IEC1131ICMSharedTableSorter();
	}

	@Override
	public List<Boolean> getColSortablity(MappingSideType type) {

		List<Boolean> colSortablity = new ArrayList<Boolean>();
		
		// All five columns are sortable. The list must stay five long to match the headers.
		colSortablity.add(true);
		colSortablity.add(true);
		colSortablity.add(true);
		colSortablity.add(true);
		colSortablity.add(true);
		
		return colSortablity;
	}	
}
