/*
 * Deletes the first element of the current selection when it is an EMF object, logging the request
 * as a user action first; further selected elements are ignored.
 */
package com.dravera.pas.hwconfig.diagram.internal.handlers;

import com.dravera.pas.hwconfig.diagram.utils.HwconfigGMFEditorUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.handlers.HandlerUtil;

/**
 * Delete the first selected EMF element.
 */
public class EObjectDeleteHandler extends AbstractHandler {

	/**
	 * obtain the logger
	 *
	 * @return
	 */
	public static Logger getLogger()
	{
		return PlatformCorePlugin.getLogger(EObjectDeleteHandler.class);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		// A selection that is not structured causes no deletion and no log entry.
		if (HandlerUtil.getCurrentSelection(event) instanceof IStructuredSelection) {
			IStructuredSelection selection = (IStructuredSelection) HandlerUtil.getCurrentSelection(event);
			getLogger().log(UserActions.USER_ACTION, "Deleting " + selection);
			// Only the first element is checked; if it is not an EObject, nothing is deleted
			// although the request was logged.
			if (EcorePackage.eINSTANCE.getEObject().isInstance(selection.getFirstElement())) {
				EObject o = (EObject) selection.getFirstElement();
				HwconfigGMFEditorUtils.deleteObject(o);
			}
		}
		return null;
	}
}
