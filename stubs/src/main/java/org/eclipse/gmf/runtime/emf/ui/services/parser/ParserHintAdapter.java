// Stand-in for org.eclipse.gmf.runtime.emf.ui.services.parser.ParserHintAdapter (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.emf.ui.services.parser;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.ecore.EObject;

/**
 * Adapts to an element and to its parser hint.
 */
public class ParserHintAdapter implements IAdaptable {
	private final EObject element;
	private final String parserHint;

	public ParserHintAdapter(EObject element, String parserHint) {
		this.element = element;
		this.parserHint = parserHint;
	}

	public Object getAdapter(Class adapter) {
		if (adapter == String.class) {
			return parserHint;
		}
		return adapter.isInstance(element) ? element : null;
	}
}
