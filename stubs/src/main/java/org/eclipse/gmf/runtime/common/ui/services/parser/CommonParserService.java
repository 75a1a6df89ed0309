// Stand-in for org.eclipse.gmf.runtime.common.ui.services.parser.CommonParserService (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.common.ui.services.parser;

/**
 * The parser service of common elements.
 */
public class CommonParserService {

	public static ParserService getInstance() {
		return ParserService.getInstance();
	}
}
