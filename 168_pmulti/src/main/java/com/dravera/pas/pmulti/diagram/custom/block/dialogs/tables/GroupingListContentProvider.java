/*
 * Feeds the grouping tree. Its top-level rows are ConnectionGroupInfo entries from the component
 * interface list: outgoing groups for the outputs type and incoming groups for inputs. Each row's
 * children are its right-hand connection names. The viewer input is not used, so every refresh
 * re-reads the current groups from the list.
 */
package com.dravera.pas.pmulti.diagram.custom.block.dialogs.tables;

import com.dravera.pas.pmulti.diagram.custom.block.dialogs.CreateComponentWizard;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;

import java.util.List;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;

public class GroupingListContentProvider implements ITreeContentProvider {

	Viewer _viewer;
	AbstractBlock _block;
	CreateComponentWizard.InterfaceType _type;
	ComponentInterfaceList _compInterfaceList;

	public GroupingListContentProvider(final TreeViewer convInterviceViewer,
			final CreateComponentWizard.InterfaceType type,
			final ComponentInterfaceList compInterfaceList) {
		_viewer = convInterviceViewer;
		_type = type;
		_compInterfaceList = compInterfaceList;
	}

	public void setBlock(AbstractBlock block) {
		_block = block;
	}

	@Override
	public Object[] getElements(Object inputElement) {
		List<ConnectionGroupInfo> conngrp = null ;
		
		if (_type == CreateComponentWizard.InterfaceType.OUTPUTS) 
			conngrp =_compInterfaceList.getAllOutgoingGroupConnections();
		 else if (_type == CreateComponentWizard.InterfaceType.INPUTS) 
			conngrp =_compInterfaceList.getAllIncomingGroupConnections();
		return conngrp.toArray();
	}

	@Override
	public void dispose() {

	}

	@Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}

	@Override
	public Object[] getChildren(Object parentElement) {
		// The child strings have no children of their own, and getParent returns null for every
		// element, so the tree cannot navigate upward from a child.
		if (parentElement instanceof ConnectionGroupInfo) {
			List<String> conn = ((ConnectionGroupInfo) parentElement)
					.getConnectionRight();
			return conn.toArray();
		}
		return null;
	}

	@Override
	public Object getParent(Object element) {

		return null;
	}

	@Override
	public boolean hasChildren(Object element) {
		// Every group row reports children even when its right-hand list is empty, so it shows an
		// expand control that yields nothing.
		if (element instanceof ConnectionGroupInfo) {
			return true;
		}
		return false;
	}

}
