/*
 * Serves icons for adaptable hints by delegating the image lookup to PmultiElementTypes.
 */
package com.dravera.pas.pmulti.diagram.providers;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.gmf.runtime.common.ui.services.icon.GetIconOperation;
import org.eclipse.gmf.runtime.common.ui.services.icon.IIconProvider;
import org.eclipse.swt.graphics.Image;

public class PmultiIconProvider extends AbstractProvider implements IIconProvider {

	public Image getIcon(IAdaptable hint, int flags) {
		return PmultiElementTypes.getImage(hint);
	}

	public boolean provides(IOperation operation) {
		if (operation instanceof GetIconOperation) {
			// Runs the icon operation against this provider itself, so it claims the operation
			// only when PmultiElementTypes returns an image for the hint.
			return ((GetIconOperation) operation).execute(this) != null;
		}
		return false;
	}
}
