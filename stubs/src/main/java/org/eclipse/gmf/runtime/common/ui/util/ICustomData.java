// Stand-in for org.eclipse.gmf.runtime.common.ui.util.ICustomData (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.common.ui.util;

/**
 * Data on the clipboard in a named format.
 */
public interface ICustomData {

	String getFormatType();

	byte[] getData();
}
