// Stand-in for org.eclipse.gmf.runtime.common.ui.services.editor.AbstractEditorProvider (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.common.ui.services.editor;

import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;

/**
 * Base of the providers that open editors.
 */
public abstract class AbstractEditorProvider extends AbstractProvider {

	public boolean provides(IOperation operation) {
		return false;
	}
}
