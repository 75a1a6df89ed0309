// Stand-in for org.eclipse.gmf.runtime.common.ui.services.parser.IParserEditStatus (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.common.ui.services.parser;

import org.eclipse.core.runtime.IStatus;

/**
 * Whether a string may be set as an element's text.
 */
public interface IParserEditStatus extends IStatus {
	int EDITABLE = 0;
	int UNEDITABLE = 1;
}
