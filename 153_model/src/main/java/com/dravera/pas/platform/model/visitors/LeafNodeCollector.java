/*
 * Collects, depth first, every node under the accepted object whose child list is null or empty; a
 * start object with no children is itself the only leaf collected.
 */
package com.dravera.pas.platform.model.visitors;

import com.dravera.pas.platform.model.PBaseObject;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.EList;

public class LeafNodeCollector<T> implements IPBaseObjectCollector<T> {

	private List<T> leafNodes = new ArrayList<>();

	@Override
	public void accept(final PBaseObject pBaseObject) {

		final EList<PBaseObject> childrenList = pBaseObject.getChildren();
		if (null == childrenList || childrenList.isEmpty()) {
			leafNodes.add((T) pBaseObject);
		} else {
			// Each child is visited with this same collector, so leaves from all subtrees end up
			// in one list, in traversal order.
			childrenList.iterator().forEachRemaining(e -> e.accept(this));
		}
	};

	@Override
	public List<T> getResult() {
		return leafNodes;
	}
}
