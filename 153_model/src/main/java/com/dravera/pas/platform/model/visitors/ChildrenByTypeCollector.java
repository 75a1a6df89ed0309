/*
 * Walks depth first from the object passed to accept, collecting each descendant that is an
 * instance of the given class, whether it is reached through the children or through child-side
 * reference links. The start object itself is never added.
 */
package com.dravera.pas.platform.model.visitors;

import com.dravera.pas.platform.model.ChildSideOfReference;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.ParentSideOfReference;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.EList;

public class ChildrenByTypeCollector<T> implements IPBaseObjectCollector<T> {

	private final Class<T> type;
	/**
	 * Accumulates across accept calls; reuse of one collector adds to the same list.
	 */
	private List<T> children = new ArrayList<>();
	/**
	 * Passed to getChildren on every level of the walk.
	 */
	private boolean _reload;

	public ChildrenByTypeCollector(final Class<T> clazz) {
		this(clazz, false);
	}

	public ChildrenByTypeCollector(final Class<T> clazz, boolean reload) {
		type = clazz;
		_reload = reload;
	}

	@Override
	public void accept(final PBaseObject pBaseObject) {

		for (final PBaseObject e : pBaseObject.getChildren(_reload)) {
			if (type.isInstance(e)) {
				children.add((T) e);
			}

			// Recursion happens whether or not e matched, so matches nested under non-matching
			// nodes are still found.
			e.accept(this);
		}

		if (pBaseObject instanceof ParentSideOfReference) {
			final EList<ChildSideOfReference> childrenLinks = ((ParentSideOfReference) pBaseObject).getChildrenLink();
			for (final ChildSideOfReference e : childrenLinks) {
				if (type.isInstance(e)) {
					children.add((T) e);
				}
				e.accept(this);
			}
		}
	}

	@Override
	public List<T> getResult() {
		return children;
	}
}
