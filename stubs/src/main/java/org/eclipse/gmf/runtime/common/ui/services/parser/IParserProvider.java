// Stand-in for org.eclipse.gmf.runtime.common.ui.services.parser.IParserProvider (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.common.ui.services.parser;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.gmf.runtime.common.core.service.IProvider;

/**
 * Provides the parsers of elements.
 */
public interface IParserProvider extends IProvider {

	IParser getParser(IAdaptable hint);
}
