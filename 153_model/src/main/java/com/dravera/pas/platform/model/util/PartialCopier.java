package com.dravera.pas.platform.model.util;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * This copier only copies the features that are not in the exclusion list.
 */
public class PartialCopier<T extends EStructuralFeature> extends EcoreUtil.Copier {
	private static final long serialVersionUID = 9101798071487056617L;

	private final List<T> strExclusionList = new ArrayList<T>();

	public PartialCopier() {
		super();
	}

	/**
	 * The caller's list is copied, so later changes to it do not change what is excluded.
	 */
	public PartialCopier(final List<T> exclusionList) {
		this();
		strExclusionList.addAll(exclusionList);
	}

	@Override
	protected void copyAttribute(final EAttribute eAttribute, final EObject eObject, final EObject copyEObject) {
		// Exclusion uses contains, so an excluded feature is left at its default on the copy.
		if (!strExclusionList.contains(eAttribute)) {
			super.copyAttribute(eAttribute, eObject, copyEObject);
		}
	}

	@Override
	protected void copyReference(final EReference eReference, final EObject eObject, final EObject copyEObject) {
		if (!strExclusionList.contains(eReference)) {
			super.copyReference(eReference, eObject, copyEObject);
		}
	}

	@Override
	protected void copyContainment(final EReference eReference, final EObject eObject, final EObject copyEObject) {
		if (!strExclusionList.contains(eReference)) {
			super.copyContainment(eReference, eObject, copyEObject);
		}
	}

	@Override
	public EObject copy(final EObject eObject) {
		// References are fixed up after every single copy, so only objects copied so far by this
		// copier map to their copies.
		final EObject result = super.copy(eObject);
		copyReferences();
		return result;
	}
}
