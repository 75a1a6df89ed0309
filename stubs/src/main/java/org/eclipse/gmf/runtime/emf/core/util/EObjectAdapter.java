// Stand-in for org.eclipse.gmf.runtime.emf.core.util.EObjectAdapter (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.emf.core.util;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.ecore.EObject;

/**
 * Adapts to the object it holds (and its classes).
 */
public class EObjectAdapter implements IAdaptable {
	private final Object object;

	public EObjectAdapter(EObject element) {
		this.object = element;
	}

	public Object getRealObject() {
		return object;
	}

	public Object getAdapter(Class adapter) {
		return adapter.isInstance(object) ? object : null;
	}
}
