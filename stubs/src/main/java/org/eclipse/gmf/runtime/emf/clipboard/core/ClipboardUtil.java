// Stand-in for org.eclipse.gmf.runtime.emf.clipboard.core.ClipboardUtil (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.emf.clipboard.core;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;

/**
 * Finds the clipboard support of a metamodel; a support that only notifies by default.
 */
public class ClipboardUtil {
	private static final Map<EPackage, IClipboardSupportFactory> factories = new HashMap<EPackage, IClipboardSupportFactory>();

	public static void registerClipboardSupportFactory(EPackage metamodel, IClipboardSupportFactory factory) {
		factories.put(metamodel, factory);
	}

	public static IClipboardSupport createClipboardSupport(EClass eClass) {
		IClipboardSupportFactory factory = factories.get(eClass.getEPackage());
		if (factory != null) {
			return factory.newClipboardSupport(eClass.getEPackage());
		}
		return new IClipboardSupport() {
			public void sendCreateNotification(EObject eObject) {
				eObject.eNotify(new org.eclipse.emf.ecore.impl.ENotificationImpl((org.eclipse.emf.ecore.InternalEObject) eObject,
						org.eclipse.emf.common.notify.Notification.SET, null, null, eObject));
			}
		};
	}
}
