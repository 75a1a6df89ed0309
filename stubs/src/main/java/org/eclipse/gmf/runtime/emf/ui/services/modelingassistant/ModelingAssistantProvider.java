// Stand-in for org.eclipse.gmf.runtime.emf.ui.services.modelingassistant.ModelingAssistantProvider (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.emf.ui.services.modelingassistant;

import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;

/**
 * Base of the providers that suggest element types while modelling; suggests none.
 */
public class ModelingAssistantProvider extends AbstractProvider {

	public boolean provides(IOperation operation) {
		return false;
	}
}
