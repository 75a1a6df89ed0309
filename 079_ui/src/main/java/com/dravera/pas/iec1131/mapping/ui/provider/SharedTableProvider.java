/*
 * Supplies the shared mapping table setup for the VAR side of the mapping editor. provides claims
 * only shared-table operations whose type is VAR. The other methods then give a label provider, a
 * sorter and three index-aligned column lists of headers, widths and sortability. Every method
 * ignores its type argument and builds new objects on each call.
 */
package com.dravera.pas.iec1131.mapping.ui.provider;

import com.dravera.pas.iec1131.mapping.ui.resources.PluginTexts;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.CompleteMappingEditorConstants;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.ICMSharedTableViewerSorter;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.sharedTable.AbstractICMSharedTableOperation;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.sharedTable.ICMSharedTableProvider;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.jface.viewers.IBaseLabelProvider;

@SuppressWarnings("restriction")
public class SharedTableProvider extends AbstractProvider implements
	ICMSharedTableProvider {
    
    @Override
    public boolean provides(IOperation operation) {
	// Any operation that is not a shared-table operation, or whose side type is not VAR, is
	// refused with false.
	if(operation instanceof AbstractICMSharedTableOperation){
	    AbstractICMSharedTableOperation tableoperation = (AbstractICMSharedTableOperation) operation;
	    if(tableoperation.getType() == CompleteMappingEditorConstants.MappingSideType.VAR){
		return true;
	    }
	    return false;
	}
	return false;
    }

    public IBaseLabelProvider getLabelProvider(CompleteMappingEditorConstants.MappingSideType type) {
	return new SharedMappingLabelProvider();
    }

    /**
     * Column order here fixes the order for getColSizes and getColSortablity: entry i of each list
     * describes the same column, so a change must be made in all three.
     */
    public List<String> getColNames(CompleteMappingEditorConstants.MappingSideType type) {
	List<String> colsname = new ArrayList<String>();
	colsname.add(PluginTexts.ConnectionSection_VAR_COLUMN_Container);
	colsname.add(PluginTexts.ConnectionSection_VAR_COLUMN_DataType);
	colsname.add(PluginTexts.ConnectionSection_VAR_COLUMN_Direction);
	colsname.add(PluginTexts.ConnectionSection_VAR_COLUMN_Variable);
	return colsname;
    }

    public List<Integer> getColSizes(CompleteMappingEditorConstants.MappingSideType type) {
	List<Integer> colSizes = new ArrayList<Integer>();
	// Widths follow the header order: Container 100, DataType 130, Direction 70, Variable 100.
	colSizes.add(100);
	colSizes.add(130);
	colSizes.add(70);
	colSizes.add(100);
	return colSizes;
	}

    public ICMSharedTableViewerSorter getViewerSorter(CompleteMappingEditorConstants.MappingSideType type) {
	return new SharedICMSharedTableViewerSorter();
    }
    
    @Override
	public List<Boolean> getColSortablity(CompleteMappingEditorConstants.MappingSideType type) {
		// There is one true per column, four in all, so every column can be sorted.
		List<Boolean> sortablity = new ArrayList<Boolean>();
		sortablity.add(true);
		sortablity.add(true);
		sortablity.add(true);
		sortablity.add(true);
		
		return sortablity;
	}

}
