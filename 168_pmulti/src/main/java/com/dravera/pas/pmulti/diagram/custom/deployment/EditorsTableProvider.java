/*
 * Contributes the variable side of the shared mapping table. provides() accepts only shared-table
 * operations of type VAR, and the getters then supply a label provider, column names, widths,
 * sortability flags and a sorter. The three per-column lists are index-aligned with each other and
 * with the column indexes that EditorsMappingLabelProvider handles, so adding a column means
 * extending all of them together. Every getter ignores its type argument.
 */
package com.dravera.pas.pmulti.diagram.custom.deployment;

import com.dravera.pas.iec1131.logic.icm.table.IEC1131ICMSharedTableSorter;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.CompleteMappingEditorConstants.MappingSideType;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.ICMSharedTableViewerSorter;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.sharedTable.AbstractICMSharedTableOperation;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.sharedTable.ICMSharedTableProvider;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.jface.viewers.IBaseLabelProvider;

public class EditorsTableProvider extends AbstractProvider implements ICMSharedTableProvider{

	@Override
	public boolean provides(IOperation operation) {
		// Any other operation, and any shared-table operation for another side type, is declined.
		if (operation instanceof AbstractICMSharedTableOperation) {
			AbstractICMSharedTableOperation tableoperation = (AbstractICMSharedTableOperation)operation;
			if(tableoperation.getType() == MappingSideType.VAR) {
				return true;
			}
			else {
				return false;
			}
		}
		return false;
	}

	@Override
	public IBaseLabelProvider getLabelProvider(MappingSideType type) {
		// Each call returns a new label provider.
		return new EditorsMappingLabelProvider();
	}

	@Override
	public List<String> getColNames(MappingSideType type) {
		// The order must match columns 0 to 4 in EditorsMappingLabelProvider.getColumnText.
		List<String> columnNames = new ArrayList<String>();
		columnNames.add("Device");
		columnNames.add("Container");
		columnNames.add("Data type");
		columnNames.add("Direction");
		columnNames.add("Variable");
		return columnNames;
	}

	@Override
	public List<Integer> getColSizes(MappingSideType type) {
		List<Integer> colSizes = new ArrayList<Integer>();
		// One width per column, in the same order as the column names.
		colSizes.add(100);
		colSizes.add(100);
		colSizes.add(70);
		colSizes.add(70);
		colSizes.add(70);
		return colSizes;
	}

	@Override
	public ICMSharedTableViewerSorter getViewerSorter(MappingSideType type) {
		// Row sorting is delegated to the IEC 1131 shared-table sorter.
		return new IEC1131ICMSharedTableSorter();
	}

	@Override
	public List<Boolean> getColSortablity(MappingSideType type) {
		List<Boolean> sortablity = new ArrayList<Boolean>();
		// All five columns are marked sortable.
		sortablity.add(true);
		sortablity.add(true);
		sortablity.add(true);
		sortablity.add(true);
		sortablity.add(true);
		return sortablity;
	}

}
