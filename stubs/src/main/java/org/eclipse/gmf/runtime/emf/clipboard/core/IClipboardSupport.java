// Stand-in for org.eclipse.gmf.runtime.emf.clipboard.core.IClipboardSupport (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.emf.clipboard.core;

import org.eclipse.emf.ecore.EObject;

/**
 * Model-specific copy and paste support.
 */
public interface IClipboardSupport {

	/** Tells listeners that a pasted object was created. */
	void sendCreateNotification(EObject eObject);
}
