// Stand-in for org.eclipse.gmf.runtime.diagram.ui.services.palette.IPaletteProvider (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.services.palette;

import java.util.Map;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.gef.palette.PaletteRoot;
import org.eclipse.gmf.runtime.common.core.service.IProvider;
import org.eclipse.ui.IEditorPart;

/**
 * Contributes entries to the palette of an editor.
 */
public interface IPaletteProvider extends IProvider {

	void contributeToPalette(IEditorPart editor, Object content, PaletteRoot root, Map predefinedEntries);

	void setContributions(IConfigurationElement configElement);
}
