package com.dravera.pas.ethip.mapping.filters;

import com.dravera.pas.ethip.model.EthipPackage;
import com.dravera.pas.platform.interaspect.mapping.gui.filter.AbstractMappingCommonViewerFilter;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.jface.viewers.Viewer;

/**
 * Common {@link ViewerFilter} for EthipComplete mapping.
 */
public class EthipMappingViewerFilter extends AbstractMappingCommonViewerFilter
{
	@Override
	public boolean select(final Viewer viewer, final Object parentElement, final Object element)
	{
		// skip if no Ecore Object
		if(!EcorePackage.eINSTANCE.getEObject().isInstance(element))
		{
			return true;
		}
		// skip if no Ethip EC_Object
		if(!EthipPackage.eINSTANCE.equals(((EObject) element).eClass().getEPackage()))
		{
			return true;
		}

		return true;
	}
}
