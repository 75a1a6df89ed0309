// Stand-in for org.eclipse.gmf.runtime.diagram.core.providers.AbstractViewProvider (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.diagram.core.providers;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;

/**
 * Base of the providers that create notation views for semantic elements.
 */
public abstract class AbstractViewProvider extends AbstractProvider {

	public boolean provides(IOperation operation) {
		return false;
	}

	/** @return the semantic element the adapter stands for, or null */
	protected EObject getSemanticElement(IAdaptable semanticAdapter) {
		return semanticAdapter == null ? null : (EObject) semanticAdapter.getAdapter(EObject.class);
	}
}
