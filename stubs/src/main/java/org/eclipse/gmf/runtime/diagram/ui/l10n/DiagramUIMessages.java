// Stand-in for org.eclipse.gmf.runtime.diagram.ui.l10n.DiagramUIMessages (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.l10n;

/**
 * Texts of the diagram editors.
 */
public class DiagramUIMessages {
	public static String PasteCommand_Label = "Paste";
}
