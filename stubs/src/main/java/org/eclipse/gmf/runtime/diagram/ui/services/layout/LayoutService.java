// Stand-in for org.eclipse.gmf.runtime.diagram.ui.services.layout.LayoutService (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.services.layout;

import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.gmf.runtime.common.core.service.ExecutionStrategy;
import org.eclipse.gmf.runtime.common.core.service.IProvider;
import org.eclipse.gmf.runtime.common.core.service.Service;

/**
 * Lays out diagram nodes through the layout providers added to it: the first provider that lays
 * out the nodes for the hint gives the runnable that moves them.
 */
public class LayoutService extends Service {
	private static LayoutService instance;

	private LayoutService() {
		super(true);
	}

	public static synchronized LayoutService getInstance() {
		if (instance == null) {
			instance = new LayoutService();
		}
		return instance;
	}

	/** @return the runnable that lays out the nodes, or null when no provider lays them out */
	public Runnable layoutLayoutNodes(List layoutNodes, boolean offsetFromBoundingBox, IAdaptable layoutHint) {
		return (Runnable) executeUnique(ExecutionStrategy.FIRST, new LayoutNodesOperation(layoutNodes, offsetFromBoundingBox,
				layoutHint));
	}

	private static final class LayoutNodesOperation implements ILayoutNodeOperation {
		private final List layoutNodes;
		private final boolean offset;
		private final IAdaptable layoutHint;

		LayoutNodesOperation(List layoutNodes, boolean offset, IAdaptable layoutHint) {
			this.layoutNodes = layoutNodes;
			this.offset = offset;
			this.layoutHint = layoutHint;
		}

		public List getLayoutNodes() {
			return layoutNodes;
		}

		public IAdaptable getLayoutHint() {
			return layoutHint;
		}

		public boolean shouldOffsetFromBoundingBox() {
			return offset;
		}

		public Object execute(IProvider provider) {
			return ((AbstractLayoutNodeProvider) provider).layoutLayoutNodes(layoutNodes, offset, layoutHint);
		}
	}
}
