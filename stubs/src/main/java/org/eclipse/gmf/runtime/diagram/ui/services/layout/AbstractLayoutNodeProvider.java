// Stand-in for org.eclipse.gmf.runtime.diagram.ui.services.layout.AbstractLayoutNodeProvider (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.services.layout;

import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;

/**
 * Base of the providers that lay out diagram nodes.
 */
public abstract class AbstractLayoutNodeProvider extends AbstractProvider {

	/** @return the runnable that moves the nodes */
	public abstract Runnable layoutLayoutNodes(List layoutNodes, boolean offsetFromBoundingBox, IAdaptable layoutHint);
}
