/*
 * Gates a clipboard scan on the receiver's project. The receiver must be in the active project and
 * its project's EDIT_FS_ST_PROJECT feature expression must evaluate true. The project manager's
 * clipboard is then searched for an EObject whose exact runtime class equals that of the receiver
 * or of its container. The receiver is cast to EObject and PObject before any type check, so only
 * non-null model objects are expected.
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

public class IsCliboardContainingSameIOType extends PropertyTester{

	
	@Override
	public boolean test(Object receiver, String property, Object[] args,
			Object expectedValue) {
		
		Assert.isNotNull(receiver);
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject((EObject) receiver);
		IAuthenticationService authenticationService = (IAuthenticationService)PASServicePlugin.getPASService(IAuthenticationService.class.getName());
		boolean isEnable = authenticationService.evaluateFeatureExpression(pasProject, "EDIT_FS_ST_PROJECT", false);
		// This flag is computed once before the loop and checked inside every comparison. When it
		// is false, the whole scan yields false.
		boolean isReceiverActive = PlatformLogicPlugin.getProjectManager().isObjectInActiveProject((PObject)receiver) && isEnable;
	
		boolean result = false;
		
		/*
		 *  Return true when the receiver is active and the clipboard contains an
		 *  object of the same class as the receiver or as its container. false otherwise.
		 */
		
		Collection<?> clipboard = PlatformLogicPlugin.getProjectManager().getClipboard();
		
		if (null != clipboard && !clipboard.isEmpty())
		{
			// if source object matches selected object return the result
			for (Object clipObj : clipboard)
			{
				if (EcorePackage.eINSTANCE.getEObject().isInstance(clipObj))
				{
					if (EcorePackage.eINSTANCE.getEObject().isInstance(receiver))
					{
						EObject clipEObj = (EObject)clipObj;
						EObject targetEObject = (EObject)receiver;
						// eContainer() is null for a root object, so the container test is
						// guarded. In that case only the direct class comparison can succeed.
						// Example: a receiver of class R inside a parent of class P matches a
						// clipboard object of class P or of class R.
						EObject targetEObjectParent = targetEObject.eContainer();
						
						if(isReceiverActive && ((targetEObjectParent != null && clipEObj.getClass()==targetEObjectParent.getClass()) || clipEObj.getClass()==targetEObject.getClass()))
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
