package com.dravera.pas.platform.gmf.runtime.diagram.ui.custom.providers.copyandpaste;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.gmf.runtime.emf.clipboard.core.IClipboardSupport;
import org.eclipse.gmf.runtime.notation.View;

/**
 * The clipboard support the PAS diagram editors share: pasted objects announce their creation, and a
 * pasted view's semantic target is the element of the view it is pasted into.
 */
public class PASDefaultClipboardSupport implements IClipboardSupport {

	/**
	 * @return the semantic element of the view that contains the given pasted view, or null when the
	 *         view has no containing view
	 */
	public static EObject getSemanticPasteTarget(View view) {
		if (view == null || !(view.eContainer() instanceof View)) {
			return null;
		}
		return ((View) view.eContainer()).getElement();
	}

	@Override
	public void sendCreateNotification(EObject eObject) {
		eObject.eNotify(new ENotificationImpl((InternalEObject) eObject, Notification.SET, null, null, eObject));
	}
}
