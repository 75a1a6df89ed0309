// Stand-in for org.eclipse.gmf.runtime.common.ui.util.IWorkbenchPartDescriptor (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.common.ui.util;

import org.eclipse.ui.IWorkbenchPage;

/**
 * Describes a workbench part: its id, class and page.
 */
public interface IWorkbenchPartDescriptor {

	String getPartId();

	Class getPartClass();

	IWorkbenchPage getPartPage();
}
