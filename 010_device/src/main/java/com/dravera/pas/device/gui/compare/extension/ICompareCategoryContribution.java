package com.dravera.pas.device.gui.compare.extension;

import com.dravera.pas.device.gui.compare.provider.ICompareTreeCategoryContentProvider;

import org.eclipse.emf.ecore.EObject;

/**
 * A configuration taken into the device compare, with the content provider of its rows.
 */
public interface ICompareCategoryContribution {

	EObject getModel();

	ICompareTreeCategoryContentProvider getContentProvider();
}
