// Stand-in for org.eclipse.gmf.runtime.diagram.ui.services.layout.ILayoutNodeOperation (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.services.layout;

import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.gmf.runtime.common.core.service.IOperation;

/**
 * An operation laying out nodes.
 */
public interface ILayoutNodeOperation extends IOperation {

	List getLayoutNodes();

	IAdaptable getLayoutHint();

	boolean shouldOffsetFromBoundingBox();
}
