/*
 * Orders the common navigator tree so the component block types container always sits before the
 * programs container.
 */
package com.dravera.pas.pmulti.diagram.custom.internal.providers;

import com.dravera.pas.pmulti.pmultiModel.ComponentBlockTypesContainer;
import com.dravera.pas.pmulti.pmultiModel.ProgramsContainer;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;

/**
 * ViewerSorter for CNF.
 * 
 */
public class MultiCNFSorter extends ViewerSorter {

	/**
	 * Only this one pair of types is fixed, in either argument order: the types container gives
	 * -1, and the programs container gives 1. Every other pair uses ViewerSorter's default
	 * comparison.
	 */
	@Override
	public int compare(Viewer viewer, Object e1, Object e2) 	{
		// order ComponentBlockTypesContainer first followed by ProgramsContainer
		if (   (e1 instanceof ComponentBlockTypesContainer && e2 instanceof ProgramsContainer)
			|| (e1 instanceof ProgramsContainer && e2 instanceof ComponentBlockTypesContainer))
			return e1 instanceof ComponentBlockTypesContainer ? -1 : 1;

		return super.compare(viewer, e1, e2);
	}

}
