/*
 * Supplies the rows of one of three interface tables from a shared ComponentInterfaceList. The
 * table kind is fixed at construction. On each call getElements ignores the viewer input and
 * returns the matching list as an array, so the list must be loaded before the viewer is
 * refreshed.
 */
package com.dravera.pas.pmulti.diagram.custom.block.dialogs.tables;

import com.dravera.pas.pmulti.diagram.custom.block.dialogs.CreateComponentWizard;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;

public class ComponentInterfaceListContentProvider implements IStructuredContentProvider {

	TableViewer _viewer;
	AbstractBlock _block;
	CreateComponentWizard.InterfaceType _type;
	ComponentInterfaceList _compInterfaceList ;

	public ComponentInterfaceListContentProvider(TableViewer viewer
			, CreateComponentWizard.InterfaceType type
			, ComponentInterfaceList compInterfaceList) {

		_viewer = viewer;
		_type = type;
		_compInterfaceList = compInterfaceList;
	}

	public void setBlock(AbstractBlock block) {
		_block = block;
	}

	public Object[] getElements(Object inputElement) {

		switch (_type) {

		case INPUTS:
			return _compInterfaceList.getBlockInputInterfaces().toArray();

		case OUTPUTS:
			return _compInterfaceList.getBlockOutputInterfaces().toArray();

		case OUTPUTS_INTERNALLY_CONN:
			return _compInterfaceList.getBlockOutputInterfacesInterConn().toArray();

		}
		// Any other interface type gives null rather than an empty array.
		return null;
	}

	public void dispose() 
	{		
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) 
	{
	}

}
