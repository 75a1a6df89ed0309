package com.dravera.pas.pmulti.diagram.custom.clipboard;

import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.PmultiPackage;
import com.dravera.pas.pmulti.pmultiModel.util.StructUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * EcoreUtil.Copier implementation that skips the instances of block
 * interfaces and the sub interfaces of struct and array types
 */
class MultiCopier extends EcoreUtil.Copier {

	//Generated serial version id
	private static final long serialVersionUID = 1L;

	/**
	 * Defaults to use only original references
	 */
	public MultiCopier() {
		// Referenced objects that are not themselves copied stay pointing at the originals instead
		// of being dropped.
		useOriginalReferences = true;
	}
	Map<String,Set<String>> protectedPous = new HashMap<String,Set<String>>();
	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.emf.ecore.util.EcoreUtil.Copier#copyReference(org.eclipse.
	 * emf.ecore.EReference, org.eclipse.emf.ecore.EObject,
	 * org.eclipse.emf.ecore.EObject)
	 */
	@Override
	protected void copyReference(EReference eReference, EObject eObject, EObject copyEObject) {
		// The copy gets no instances list, so it does not share instances with the source
		// interface.
		if (eObject instanceof BlockInterface
				&& eReference == InterfaceModelPackage.Literals.IM_VARIABLE_TYPE__INSTANCES) {
			// ignore instances
			return;
		}
		super.copyReference(eReference, eObject, copyEObject);
	}

	@Override
	protected void copyContainment(EReference eReference, EObject eObject, EObject copyEObject) {
		if (eObject instanceof BlockInterface) {
			// Only struct and array interfaces lose their sub interfaces; all other containments
			// are copied normally.
			if (eReference == PmultiPackage.Literals.BLOCK_INTERFACE__SUB_INTERFACES
					&& (StructUtils.isArray(((BlockInterface) eObject).getDatatype()) || StructUtils
							.isStruct(((BlockInterface) eObject).getDatatype()))) {
				// sub interfaces of struct and array types are not copied
				return;
			}
			
		}
		super.copyContainment(eReference, eObject, copyEObject);
	}
}
