/*
 * Gives the inverse container result of the global tester without climbing the parent chain. The
 * receiver's own POUMarker must be located and held by some container other than GlobalVariables.
 */
package com.dravera.pas.iec1131.logic.tester;

import com.dravera.pas.iec1131.model.GlobalVariables;
import com.dravera.pas.iec1131.model.POUMarker;
import com.dravera.pas.iec1131.model.ProgPackage;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;

import org.eclipse.core.expressions.PropertyTester;

/**
 * Check if the icm variable wraps one of our located markers outside the
 * global variables
 *
 */
public class IsOurLocatedParentICMInterface extends PropertyTester {

	@Override
	public boolean test(Object receiver, String property, Object[] args, Object expectedValue) {
		if (InterfaceModelPackage.eINSTANCE.getICMInterface().isInstance(receiver))
			{
				ICMInterface icmVar = (ICMInterface) receiver;

				// Receivers whose wrapped object is not a POUMarker skip straight to false.
				if(ProgPackage.eINSTANCE.getPOUMarkerInstance().isInstance(icmVar.getContainedDomainObject()))
					{
						POUMarker marker = (POUMarker)icmVar.getContainedDomainObject();
						if(marker.isLocated() && marker.eContainer() != null)
							{
								// Located markers held in GlobalVariables are rejected; any other
								// container returns true.
								if (marker.eContainer() instanceof GlobalVariables) 
									return false;
								else 
									return true;
							}
					}
			}
		return false;
	}
}
