// Stand-in for org.eclipse.gmf.runtime.common.ui.services.parser.ParserService (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.common.ui.services.parser;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.gmf.runtime.common.core.service.ExecutionStrategy;
import org.eclipse.gmf.runtime.common.core.service.Service;

/**
 * Finds the parser of an element among the providers of
 * org.eclipse.gmf.runtime.common.ui.services.parserProviders.
 */
public class ParserService extends Service {
	private static ParserService instance;

	private ParserService() {
		super(true);
		configureProviders("org.eclipse.gmf.runtime.common.ui.services", "parserProviders");
	}

	public static synchronized ParserService getInstance() {
		if (instance == null) {
			instance = new ParserService();
		}
		return instance;
	}

	public IParser getParser(IAdaptable hint) {
		return (IParser) executeUnique(ExecutionStrategy.FIRST, new GetParserOperation(hint));
	}
}
