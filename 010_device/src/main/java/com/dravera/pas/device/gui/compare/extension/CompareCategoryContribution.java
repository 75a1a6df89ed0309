/*
 * Holds the model a handshaker accepted together with the content provider that builds that
 * model's compare category; CompareContributions reads the category through this provider.
 */
package com.dravera.pas.device.gui.compare.extension;

import com.dravera.pas.device.gui.compare.provider.ICompareTreeCategoryContentProvider;

import org.eclipse.emf.ecore.EObject;

public class CompareCategoryContribution implements ICompareCategoryContribution {

	private final EObject model;

	private final ICompareTreeCategoryContentProvider contentProvider;

	public CompareCategoryContribution(EObject model, ICompareTreeCategoryContentProvider contentProvider) {
		this.model = model;
		this.contentProvider = contentProvider;
	}

	@Override
	public EObject getModel() {
		return model;
	}

	@Override
	public ICompareTreeCategoryContentProvider getContentProvider() {
		return contentProvider;
	}
}
