// Stand-in for org.eclipse.gmf.runtime.diagram.core.util.ViewUtil (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.diagram.core.util;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.gmf.runtime.notation.View;

/**
 * Notation view helpers.
 */
public class ViewUtil {

	/** @return the view's element, resolved if a proxy; null for none */
	public static EObject resolveSemanticElement(View view) {
		EObject element = view == null ? null : view.getElement();
		if (element != null && element.eIsProxy()) {
			element = EcoreUtil.resolve(element, view);
		}
		return element;
	}

	/** @return the view's id in its resource, or "" */
	public static String getIdStr(View view) {
		if (view == null || view.eResource() == null) {
			return "";
		}
		String id = view.eResource().getURIFragment(view);
		return id == null ? "" : id;
	}
}
