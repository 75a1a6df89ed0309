// Stand-in for org.eclipse.emf.compare.rcp.ui.internal.contentmergeviewer.accessor.impl.StringAttributeChangeAccessor (EMF Compare, not served on Maven Central).
package org.eclipse.emf.compare.rcp.ui.internal.contentmergeviewer.accessor.impl;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.eclipse.emf.compare.AttributeChange;
import org.eclipse.emf.compare.rcp.ui.contentmergeviewer.accessor.legacy.IStreamContentAccessor;
import org.eclipse.emf.compare.rcp.ui.contentmergeviewer.accessor.legacy.ITypedElement;
import org.eclipse.emf.compare.rcp.ui.mergeviewer.IMergeViewer.MergeViewerSide;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.graphics.Image;

/** The string value of a changed attribute on one side, as text content. */
public class StringAttributeChangeAccessor implements ITypedElement, IStreamContentAccessor {
	private final AttributeChange diff;
	private final MergeViewerSide side;

	public StringAttributeChangeAccessor(AttributeChange diff, MergeViewerSide side) {
		this.diff = diff;
		this.side = side;
	}

	public String getName() {
		return diff.getAttribute().getName();
	}

	public Image getImage() {
		return null;
	}

	public String getType() {
		return "txt";
	}

	public InputStream getContents() {
		EObject object = side == MergeViewerSide.LEFT ? diff.getMatch().getLeft()
				: side == MergeViewerSide.RIGHT ? diff.getMatch().getRight() : diff.getMatch().getOrigin();
		Object value = object == null ? null : object.eGet(diff.getAttribute());
		return new ByteArrayInputStream((value == null ? "" : value.toString()).getBytes(StandardCharsets.UTF_8));
	}
}
