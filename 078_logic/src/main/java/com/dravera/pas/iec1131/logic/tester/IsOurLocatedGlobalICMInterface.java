/*
 * Tests whether the receiver is an ICMInterface whose wrapped domain object is a located POUMarker
 * directly contained in a GlobalVariables object. Every other receiver yields false, and the
 * property, args and expectedValue arguments are not consulted.
 */
package com.dravera.pas.iec1131.logic.tester;

import com.dravera.pas.iec1131.model.GlobalVariables;
import com.dravera.pas.iec1131.model.POUMarker;
import com.dravera.pas.iec1131.model.ProgPackage;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;

import org.eclipse.core.expressions.PropertyTester;

public class IsOurLocatedGlobalICMInterface extends PropertyTester {

	@Override
	public boolean test(Object receiver, String property, Object[] args, Object expectedValue) {
		// The EMF class check runs before any cast, so receivers of other types fall through to
		// false.
		if (InterfaceModelPackage.eINSTANCE.getICMInterface().isInstance(receiver))
			{
				ICMInterface icmVar = (ICMInterface) receiver;

				if(ProgPackage.eINSTANCE.getPOUMarkerInstance().isInstance(icmVar.getContainedDomainObject()))
					{
						POUMarker marker = (POUMarker)icmVar.getContainedDomainObject();
						// An unlocated marker returns false, whatever its container.
						if(marker.isLocated() && marker.eContainer() != null)
							{
								if (marker.eContainer() instanceof GlobalVariables) 
									return true;
							}
					}
			}
		return false;
	}

}
