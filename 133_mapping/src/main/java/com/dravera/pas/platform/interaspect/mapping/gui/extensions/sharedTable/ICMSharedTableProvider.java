/*
 * Contract for contributors that describe a mapping table: column names, column sizes, sortability
 * flags, label provider and sorter. Each method takes the MappingSideType the table is for.
 */
package com.dravera.pas.platform.interaspect.mapping.gui.extensions.sharedTable;

import com.dravera.pas.platform.interaspect.mapping.gui.editors.CompleteMappingEditorConstants.MappingSideType;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.ICMSharedTableViewerSorter;

import java.util.List;

import org.eclipse.jface.viewers.IBaseLabelProvider;

public interface ICMSharedTableProvider {

	public List<String> getColNames(MappingSideType type);
	public List<Integer> getColSizes(MappingSideType type);
	public List<Boolean> getColSortablity(MappingSideType type);
	public IBaseLabelProvider getLabelProvider(MappingSideType type);
	public ICMSharedTableViewerSorter getViewerSorter(MappingSideType type);
	
}
