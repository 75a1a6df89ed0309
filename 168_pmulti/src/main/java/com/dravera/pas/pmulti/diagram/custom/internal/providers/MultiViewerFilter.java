/*
 * Hides a fixed set of pmulti model element types from a JFace viewer when MultiModelUtils says
 * PASmulti should not be shown. Non-EObjects, elements of other packages and the remaining pmulti
 * types pass. Every element passes when PASmulti is shown.
 */
package com.dravera.pas.pmulti.diagram.custom.internal.providers;

import com.dravera.pas.pmulti.pmultiModel.PmultiPackage;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

public class MultiViewerFilter extends ViewerFilter {

	@Override
	public boolean select(Viewer viewer, Object parentElement, Object element) {
		boolean result = true;

		if (!MultiModelUtils.shouldShowPASMulti()) {
			if (EcorePackage.eINSTANCE.getEObject().isInstance(element)) {
				// Compares the element's EPackage with the pmulti package singleton, so only
				// objects from that package can be hidden.
				if (PmultiPackage.eINSTANCE.equals(((EObject) element).eClass().getEPackage())) {
					if (PmultiPackage.eINSTANCE.getProgramsContainer().isInstance(element)
							|| PmultiPackage.eINSTANCE.getComponentBlockTypesContainer().isInstance(element)
							|| PmultiPackage.eINSTANCE.getComponentBlockType().isInstance(element)
							|| PmultiPackage.eINSTANCE.getPasMultiProgram().isInstance(element)
							|| PmultiPackage.eINSTANCE.getAspectBlockType().isInstance(element)
							|| PmultiPackage.eINSTANCE.getNavigatorBlockInstance().isInstance(element)
							|| PmultiPackage.eINSTANCE.getPageDefinition().isInstance(element)) {
						
						result = false;
					} else {
						result = true;
					}
				}
			}
		}

		return result;
	}
}
