// Stand-in for org.eclipse.gmf.runtime.emf.clipboard.core.IClipboardSupportFactory (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.emf.clipboard.core;

import org.eclipse.emf.ecore.EPackage;

/**
 * Creates the clipboard support of a metamodel.
 */
public interface IClipboardSupportFactory {

	IClipboardSupport newClipboardSupport(EPackage metamodel);
}
