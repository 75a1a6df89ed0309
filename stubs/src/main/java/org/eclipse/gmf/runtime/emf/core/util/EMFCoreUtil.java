// Stand-in for org.eclipse.gmf.runtime.emf.core.util.EMFCoreUtil (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.emf.core.util;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Proxies of model elements and their ids.
 */
public class EMFCoreUtil {

	protected EMFCoreUtil() {
	}

	/** @return an unresolved proxy of the class whose URI is the proxy id */
	public static EObject createProxy(EClass eClass, String proxyId) {
		EObject proxy = EcoreUtil.create(eClass);
		((InternalEObject) proxy).eSetProxyURI(URI.createURI(proxyId));
		return proxy;
	}

	/** @return the proxy URI of a proxy, else the object's URI, as a string */
	public static String getProxyID(EObject eObject) {
		return Util.getProxyID(eObject);
	}
}
