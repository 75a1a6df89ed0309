/*
 * Wraps an EMF Compare accessor and forwards every call to it unchanged, except the type, which
 * gets a "multi-" prefix. Code that chooses how to show content by its type can therefore tell
 * these accessors apart from the plain ones.
 */
package com.dravera.pas.pmulti.diagram.compare.accessorfactory;

import com.google.common.collect.ImmutableList;

import org.eclipse.emf.compare.Comparison;
import org.eclipse.emf.compare.rcp.ui.contentmergeviewer.accessor.ICompareAccessor;
import org.eclipse.emf.compare.rcp.ui.mergeviewer.item.IMergeViewerItem;
import org.eclipse.swt.graphics.Image;

public class MultiAccessorWrapper implements ICompareAccessor {
	/**
	 * Set once by the constructor and read by every getter, so a null delegate makes each call
	 * throw a NullPointerException.
	 */
	private ICompareAccessor delegate;

	public MultiAccessorWrapper(ICompareAccessor delegate) {
		super();
		this.delegate = delegate;
	}

	@Override
	public String getName() {
		return delegate.getName();
	}

	@Override
	public Image getImage() {
		return delegate.getImage();
	}

	@Override
	public String getType() {
		/**
		 * The delegate's type, prefixed with "multi-"
		 */
		return "multi-" + delegate.getType();
	}

	@Override
	public Comparison getComparison() {
		return delegate.getComparison();
	}

	@Override
	public IMergeViewerItem getInitialItem() {
		return delegate.getInitialItem();
	}

	@Override
	public ImmutableList<? extends IMergeViewerItem> getItems() {
		return delegate.getItems();
	}
	
	
}
