// Stand-in for org.eclipse.gmf.runtime.diagram.ui.providers.DefaultPaletteProvider (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.providers;

import java.util.Map;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.gef.palette.PaletteRoot;
import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.gmf.runtime.diagram.ui.services.palette.IPaletteProvider;
import org.eclipse.ui.IEditorPart;

/**
 * The palette provider contributing nothing of its own.
 */
public class DefaultPaletteProvider extends AbstractProvider implements IPaletteProvider {

	public void contributeToPalette(IEditorPart editor, Object content, PaletteRoot root, Map predefinedEntries) {
	}

	public void setContributions(IConfigurationElement configElement) {
	}

	public boolean provides(IOperation operation) {
		return false;
	}
}
