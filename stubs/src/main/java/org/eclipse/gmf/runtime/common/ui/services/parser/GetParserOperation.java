// Stand-in for org.eclipse.gmf.runtime.common.ui.services.parser.GetParserOperation (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.common.ui.services.parser;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.gmf.runtime.common.core.service.IProvider;

/**
 * Asks a parser provider for the parser of an element.
 */
public class GetParserOperation implements IOperation {
	private final IAdaptable hint;

	public GetParserOperation(IAdaptable hint) {
		this.hint = hint;
	}

	public IAdaptable getHint() {
		return hint;
	}

	public Object execute(IProvider provider) {
		return ((IParserProvider) provider).getParser(hint);
	}
}
