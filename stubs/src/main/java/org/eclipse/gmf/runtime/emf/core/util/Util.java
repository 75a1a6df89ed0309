// Stand-in for org.eclipse.gmf.runtime.emf.core.util.Util (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.emf.core.util;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Ids of model elements.
 */
public class Util {

	private Util() {
	}

	/** @return the proxy URI of a proxy, else the object's URI, as a string; "" for null */
	public static String getProxyID(EObject eObject) {
		if (eObject == null) {
			return "";
		}
		URI uri = eObject.eIsProxy() ? ((InternalEObject) eObject).eProxyURI() : EcoreUtil.getURI(eObject);
		return uri == null ? "" : uri.toString();
	}
}
