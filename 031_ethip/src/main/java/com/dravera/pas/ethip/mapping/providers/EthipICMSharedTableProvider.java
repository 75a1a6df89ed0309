/*
 * Supplies the shared mapping table for ETHIP mapping sides. It claims only table operations whose
 * type is ETHIP, then gives that table its column headers, widths, sort flags, sorter and label
 * provider. The three column lists run in parallel by position, with six entries each, and their
 * order matches the column indices 0 to 5 that EthipMappingLabelProvider switches on. Adding,
 * removing or reordering a column therefore means changing all three lists and that switch
 * together. No method reads its type argument, and each call builds new lists and objects.
 */
package com.dravera.pas.ethip.mapping.providers;

import com.dravera.pas.ethip.gui.resources.Messages;
import com.dravera.pas.ethip.mapping.sorters.EthipICMSharedTableSorter;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.ICMSharedTableViewerSorter;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.sharedTable.AbstractICMSharedTableOperation;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.sharedTable.ICMSharedTableProvider;
import com.dravera.pas.platform.interaspect.services.logicaladdress.MappingSideType;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.jface.viewers.IBaseLabelProvider;

public class EthipICMSharedTableProvider extends AbstractProvider
		implements ICMSharedTableProvider {

	public boolean provides(IOperation operation) {
		if (operation instanceof AbstractICMSharedTableOperation) {
			AbstractICMSharedTableOperation tableoperation = (AbstractICMSharedTableOperation) operation;
			if (tableoperation.getType() == MappingSideType.ETHIP) {
				return true;
			}
		}
		return false;
	}

	public List<String> getColNames(MappingSideType type) {
		List<String> columnNames = new ArrayList<String>();
		columnNames.add(Messages.EthipMappingTableColDeviceName);
		columnNames.add(Messages.EthipMappingTableColAssembly);
		columnNames.add(Messages.EthipMappingTableColVModuleSlot);
		columnNames.add(Messages.EthipMappingTableColVModuleName);
		columnNames.add(Messages.EthipMappingTableColVModuleData);
		columnNames.add(Messages.EthipMappingTableColVModuleDataType);
		return columnNames;

	}

	/**
	 * The width at each position belongs to the header at the same position in getColNames; for
	 * example, the assembly column gets 120 and the data type column 130.
	 */
	public List<Integer> getColSizes(MappingSideType type) {

		List<Integer> colSizes = new ArrayList<Integer>();
		colSizes.add(100);
		colSizes.add(120);
		colSizes.add(100);
		colSizes.add(100);
		colSizes.add(100);
		colSizes.add(130);
		return colSizes;
	}

	public List<Boolean> getColSortablity(MappingSideType type) {
		List<Boolean> sortabilty = new ArrayList<Boolean>();
		sortabilty.add(true);
		sortabilty.add(true);
		sortabilty.add(true);
		sortabilty.add(true);
		sortabilty.add(true);
		sortabilty.add(true);
		return sortabilty;

	}

	
	
	public ICMSharedTableViewerSorter getViewerSorter(IPasProject pasProject, MappingSideType type){
		return new EthipICMSharedTableSorter(pasProject);
	}

	@Override
	public IBaseLabelProvider getLabelProvider(IPasProject pasProject, MappingSideType type) {
		return new EthipMappingLabelProvider();	
	}

}
