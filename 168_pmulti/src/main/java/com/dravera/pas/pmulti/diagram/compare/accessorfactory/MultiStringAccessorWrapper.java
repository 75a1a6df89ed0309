/*
 * Wraps a string attribute change accessor as a legacy typed, stream-readable element. It forwards
 * the name, image and contents, and adds a "multi-" prefix to the type.
 */
package com.dravera.pas.pmulti.diagram.compare.accessorfactory;

import java.io.InputStream;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.compare.rcp.ui.contentmergeviewer.accessor.legacy.IStreamContentAccessor;
import org.eclipse.emf.compare.rcp.ui.contentmergeviewer.accessor.legacy.ITypedElement;
import org.eclipse.emf.compare.rcp.ui.internal.contentmergeviewer.accessor.impl.StringAttributeChangeAccessor;
import org.eclipse.swt.graphics.Image;

public class MultiStringAccessorWrapper implements ITypedElement, IStreamContentAccessor {
	private StringAttributeChangeAccessor _delegate;

	public MultiStringAccessorWrapper(StringAttributeChangeAccessor delegate) {
		this._delegate = delegate;
	}

	public String getName() {
		return this._delegate.getName();
	}

	public Image getImage() {
		return this._delegate.getImage();
	}

	@Override
	public String getType() {
		// For example, a delegate type of "txt" becomes "multi-txt".
		return "multi-" + this._delegate.getType();
	}

	/**
	 * The stream comes straight from the delegate, so this wrapper differs from it only in the
	 * type it reports.
	 */
	public InputStream getContents() throws CoreException {
		return this._delegate.getContents();
	}
}
