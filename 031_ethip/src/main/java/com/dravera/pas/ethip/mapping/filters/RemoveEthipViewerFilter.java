package com.dravera.pas.ethip.mapping.filters;

import com.dravera.pas.ethip.model.EthipPackage;
import com.dravera.pas.platform.interaspect.mapping.gui.filter.AbstractMappingCommonViewerFilter;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.jface.viewers.Viewer;

/**
 * Common {@link ViewerFilter} which hides all Ethip model objects.
 */
public class RemoveEthipViewerFilter extends AbstractMappingCommonViewerFilter
{
	@Override
	public boolean select(final Viewer viewer, final Object parentElement, final Object element)
	{
		// skip if no Ecore Object
		if(!EcorePackage.eINSTANCE.getEObject().isInstance(element))
		{
			return true;
		}

		// hide if Ethip EC_Object
		if(EthipPackage.eINSTANCE.equals(((EObject) element).eClass().getEPackage()))
		{
			return false;
		}
		return true;
	}
}
