/*
 * Hides Ethip modules whose tree parent path ends in an EthipConfiguration. Every other element is
 * shown, including non-EMF objects, objects from other EMF packages and all other Ethip objects.
 */
package com.dravera.pas.ethip.mapping.filters;

import com.dravera.pas.ethip.model.EthipPackage;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.jface.viewers.TreePath;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

public class EthipDomainViewerFilter extends ViewerFilter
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
		// The check applies only when the parent arrives as a TreePath with a non-null last
		// segment; a module with a plain parent object is shown.
		if(EthipPackage.eINSTANCE.getEthipModule().isInstance(element))
		{
			// check parentElement
			if(parentElement instanceof TreePath)
			{
				final TreePath treePath = (TreePath) parentElement;
				if(treePath.getLastSegment() != null)
				{
					// never show modules placed directly below an EthipConfiguration
					if(EthipPackage.eINSTANCE.getEthipConfiguration().isInstance(treePath.getLastSegment()))
					{
						return false;
					}
				}
			}
		}


		return true;
	}
}
