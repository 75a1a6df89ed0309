/*
 * Tests whether an ICMInterface wraps a located POUMarker that is not held in GlobalVariables.
 * Only the receiver's own object is checked for being a POUMarker. The marker actually tested
 * belongs to the outermost ICMInterface in the receiver's variable-parent chain.
 */
package com.dravera.pas.iec1131.logic.tester;

import com.dravera.pas.iec1131.model.GlobalVariables;
import com.dravera.pas.iec1131.model.POUMarker;
import com.dravera.pas.iec1131.model.ProgPackage;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;

import org.eclipse.core.expressions.PropertyTester;

public class IsOurLocatedICMInterface extends PropertyTester {

	@Override
	public boolean test(Object receiver, String property, Object[] args, Object expectedValue) {
		if (InterfaceModelPackage.eINSTANCE.getICMInterface().isInstance(receiver))
			{
				ICMInterface icmVar = (ICMInterface) receiver;
				if(ProgPackage.eINSTANCE.getPOUMarkerInstance().isInstance(icmVar.getContainedDomainObject()))
					{
						IMAbstractVariable variableParent = icmVar.getVariableParent();
						// Climbs while the parent is still an ICMInterface; for a member nested
						// two levels deep, the loop runs twice and stops at the top-level
						// variable.
						while(variableParent instanceof ICMInterface)
							{
								icmVar = (ICMInterface) variableParent;
								variableParent = icmVar.getVariableParent();
							}
						POUMarker marker = (POUMarker)icmVar.getContainedDomainObject();
						// A located marker whose container is anything but GlobalVariables gives
						// true; an unlocated or uncontained marker falls through to false.
						if(marker.isLocated() && marker.eContainer() != null)
							{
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
