/*
 * Enables when two conditions hold. First, the receiver is in the active project and its project's
 * EDIT_FS_ST_PROJECT feature expression evaluates true. Second, the project manager's clipboard
 * holds at least one EObject whose runtime class is exactly the receiver's class. A null or empty
 * clipboard gives false.
 */
package com.dravera.pas.hwconfig.diagram.internal.testers;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

import java.util.Collection;

import org.eclipse.core.expressions.PropertyTester;
import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EcorePackage;

public class IsCliboardContainingSameCommType extends PropertyTester{

	
	@Override
	public boolean test(Object receiver, String property, Object[] args,
			Object expectedValue) {
		
		Assert.isNotNull(receiver);
		// The receiver is cast to EObject, and later to PObject, before any type check. Only null
		// is rejected up front by Assert.isNotNull; a receiver of another type throws
		// ClassCastException.
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject((EObject) receiver);
		IAuthenticationService authenticationService = (IAuthenticationService)PASServicePlugin.getPASService(IAuthenticationService.class.getName());
		boolean isEnable = authenticationService.evaluateFeatureExpression(pasProject, "EDIT_FS_ST_PROJECT", false);
		
		boolean isReceiverActive = PlatformLogicPlugin.getProjectManager().isObjectInActiveProject((PObject)receiver) && isEnable;
	
		boolean result = false;
		
		Collection<?> clipboard = PlatformLogicPlugin.getProjectManager().getClipboard();
		
		if (null != clipboard && !clipboard.isEmpty())
		{
			// if source object matches selected object return the result
			for (Object obj : clipboard)
			{
				if (EcorePackage.eINSTANCE.getEObject().isInstance(obj))
				{
					if (EcorePackage.eINSTANCE.getEObject().isInstance(receiver))
					{
						
						
						EObject esource = (EObject)obj;
						EObject etarget = (EObject)receiver;
						
						// getClass() equality needs the identical implementation class, so a
						// subclass or sibling class does not match. The loop stops at the first
						// match. If isReceiverActive is false, the scan runs to the end without
						// matching.
						if (isReceiverActive && esource.getClass()==etarget.getClass())
						{
							// found one match, so enabled
							result = true;
							break;
						}
					}
				}
			}
		}
		else
		{
			result = false;
		}
	
		
		return result;
	}

}
