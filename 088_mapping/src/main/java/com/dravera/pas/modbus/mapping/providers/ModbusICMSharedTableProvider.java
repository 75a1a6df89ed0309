/*
 * Describes the read-only shared table for the Modbus mapping side: which operations it serves,
 * its column headers, widths and sortability, and the label provider and sorter used to fill and
 * order its rows. The three column lists are parallel and matched by index, so they must keep the
 * same length and order. Each getter ignores its type argument and gives the same result for any
 * side type.
 */
package com.dravera.pas.modbus.mapping.providers;

import com.dravera.pas.modbus.mapping.internal.resources.Messages;
import com.dravera.pas.modbus.mapping.sorters.ModbusICMSharedTableSorter;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.CompleteMappingEditorConstants;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.ICMSharedTableViewerSorter;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.sharedTable.AbstractICMSharedTableOperation;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.sharedTable.ICMSharedTableProvider;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.jface.viewers.IBaseLabelProvider;

/**
 * Class to provide Modbus specific extensions to the Readonly Table Provider
 *
 */
public class ModbusICMSharedTableProvider extends AbstractProvider implements ICMSharedTableProvider {

	/**
	 * This method enables the platform to determine if the provider declares
	 * support for a particular operation provided by a service.
	 */
	@Override
	public boolean provides(IOperation operation) {

		// Only shared-table operations whose side type is MODBUS are served. Other shared-table
		// operations and any other operation are declined.
		if (operation instanceof AbstractICMSharedTableOperation) {
			AbstractICMSharedTableOperation sharedTableOperation = (AbstractICMSharedTableOperation) operation;
			if (sharedTableOperation.getType() == CompleteMappingEditorConstants.MappingSideType.MODBUS) {
				return true;
			}

			return false;
		}
		return false;
	}

	/**
	 * @see com.dravera.pas.platform.interaspect.mapping.gui.extensions.sharedTable.ICMSharedTableProvider#getColNames(com.dravera.
	 *      pas.platform.interaspect.mapping.gui.editors.CompleteMappingEditorConstants.MappingSideType)
	 *
	 */
	@Override
	public List<String> getColNames(CompleteMappingEditorConstants.MappingSideType type) {

		// Five headers in column order: device, connection, register, type and data type, with
		// texts taken from Messages.
		List<String> list = new ArrayList<String>();

		list.add(Messages.CONNECTION_VIEW_DEVICE_COLUMN_NAME);
		list.add(Messages.CONNECTION_VIEW_CONNECTION_COLUMN_NAME);
		list.add(Messages.CONNECTION_VIEW_REGISTER_COLUMN_NAME);
		list.add(Messages.CONNECTION_VIEW_TYPE_COLUMN_NAME);
		list.add(Messages.CONNECTION_VIEW_DATA_TYPE_COLUMN_NAME);
		return list;
	}

	/**
	 * @see com.dravera.pas.platform.interaspect.mapping.gui.extensions.sharedTable.ICMSharedTableProvider#getColSizes(com.dravera.
	 *      pas.platform.interaspect.mapping.gui.editors.CompleteMappingEditorConstants.MappingSideType)
	 *
	 */
	@Override
	public List<Integer> getColSizes(CompleteMappingEditorConstants.MappingSideType type) {

		// Widths by index, matching getColNames: device 100, connection 170, register 70, type 70
		// and data type 130, which is 540 in total. Adding a column means adding a width here and
		// a flag in getColSortablity at the same position.
		List<Integer> list = new ArrayList<Integer>();
		list.add(100);
		list.add(170);
		list.add(70);
		list.add(70);
		list.add(130);
		return list;
	}

	/**
	 * @see com.dravera.pas.platform.interaspect.mapping.gui.extensions.sharedTable.ICMSharedTableProvider#getColSortablity(com.
	 *      pilz.pas.platform.interaspect.mapping.gui.editors.CompleteMappingEditorConstants.MappingSideType)
	 *
	 */
	@Override
	public List<Boolean> getColSortablity(CompleteMappingEditorConstants.MappingSideType type) {

		// All five columns are sortable, one flag per header.
		List<Boolean> list = new ArrayList<Boolean>();
		list.add(true);
		list.add(true);
		list.add(true);
		list.add(true);
		list.add(true);
		return list;
	}

	/**
	 * @see com.dravera.pas.platform.interaspect.mapping.gui.extensions.sharedTable.ICMSharedTableProvider#getLabelProvider(com
	 *      .pilz.pas.platform.interaspect.mapping.gui.editors.CompleteMappingEditorConstants.MappingSideType)
	 *
	 */
	@Override
	public IBaseLabelProvider getLabelProvider(CompleteMappingEditorConstants.MappingSideType type) {

		// A new label provider instance is returned on each call.
		return new ModbusMappingLabelProvider();
	}

	/**
	 * @see com.dravera.pas.platform.interaspect.mapping.gui.extensions.sharedTable.ICMSharedTableProvider#getViewerSorter(com.
	 *      pilz.pas.platform.interaspect.mapping.gui.editors.CompleteMappingEditorConstants.MappingSideType)
	 *
	 */
	@Override
	public ICMSharedTableViewerSorter getViewerSorter(CompleteMappingEditorConstants.MappingSideType type) {

		// A new sorter instance is also returned on each call; the row ordering itself is defined
		// in ModbusICMSharedTableSorter.
		return new ModbusICMSharedTableSorter();
	}

}
