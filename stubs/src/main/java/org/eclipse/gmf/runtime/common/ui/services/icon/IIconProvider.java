// Stand-in for org.eclipse.gmf.runtime.common.ui.services.icon.IIconProvider (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.common.ui.services.icon;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.gmf.runtime.common.core.service.IProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Provides the icons of elements.
 */
public interface IIconProvider extends IProvider {

	Image getIcon(IAdaptable hint, int flags);
}
