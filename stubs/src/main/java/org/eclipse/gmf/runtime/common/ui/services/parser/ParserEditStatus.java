// Stand-in for org.eclipse.gmf.runtime.common.ui.services.parser.ParserEditStatus (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.common.ui.services.parser;

import org.eclipse.core.runtime.Status;

/**
 * A parser edit status.
 */
public class ParserEditStatus extends Status implements IParserEditStatus {
	public static final IParserEditStatus EDITABLE_STATUS = new ParserEditStatus("org.eclipse.gmf.runtime.common.ui", EDITABLE, "");
	public static final IParserEditStatus UNEDITABLE_STATUS = new ParserEditStatus("org.eclipse.gmf.runtime.common.ui", UNEDITABLE, "");

	public ParserEditStatus(String pluginId, int code, String message) {
		super(code == EDITABLE ? OK : ERROR, pluginId, code, message, null);
	}
}
