// Stand-in for org.eclipse.emf.compare.rcp.ui.contentmergeviewer.accessor.legacy.IStreamContentAccessor (EMF Compare, not served on Maven Central).
package org.eclipse.emf.compare.rcp.ui.contentmergeviewer.accessor.legacy;

import java.io.InputStream;

import org.eclipse.core.runtime.CoreException;

/** Gives the content of an element as a stream. */
public interface IStreamContentAccessor {

	InputStream getContents() throws CoreException;
}
