/*
 * Collects the inter-aspect connections registered under aspect ID 1 for interfaces handled before
 * a save, using the active project's services controller. For modified interfaces, only wrapped
 * variable types that sit inside an array-typed variable, which in turn sits inside a
 * user-defined-typed variable, are considered. Their connections are appended without removing
 * duplicates. For removed interfaces, the connections of every interface are gathered and
 * deduplicated.
 */
package com.dravera.pas.diag.ui.aspect.project;

import com.dravera.pas.platform.gui.validation.IPreSaveHelperValidation;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUserDefined;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariableType;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class DiagnosticPreSaveHelperValidation implements
		IPreSaveHelperValidation {
	
	public List<IACConnection> gatherConnectionsForModifiedInterfaces(List<IMInterface> ifaces) {
		IAMServicesController iamController = IAMServicesControllerImpl.getInstanceForActiveProject();	
		List<IACConnection> conns = new ArrayList<IACConnection>();
		
		for(IMInterface inter : ifaces) {
			if(inter instanceof ICMInterface) {
				ICMInterface anInter = (ICMInterface) inter;
				
				// Only wrappers whose contained object is a variable type pass this test. The
				// checks then walk two levels up: the parent must have an array datatype, and that
				// parent's own parent must have a user-defined datatype.
				if(anInter.getContainedDomainObject() instanceof IMVariableType) {
					IMVariableType varType = (IMVariableType) anInter.getContainedDomainObject();
					IMAbstractVariable varParent = varType.getVariableParent();
					if(varParent != null && varParent.getDatatype() instanceof IfaceDataTypeArray) {
						varParent = varParent.getVariableParent();
						
						if(varParent != null && varParent.getDatatype() instanceof IfaceDataTypeUserDefined) {
							// The connections are queried for the outer interface, not for the
							// contained variable type.
							conns.addAll(iamController.getConnectionsByAspectID(inter, 1));
						}								
					}
				}
			}
		}
		
		return conns;
	}


	public List<IACConnection> gatherConnectionsForRemovedInterfaces(List<IMInterface> ifaces) {
		List<IACConnection> conns = new ArrayList<IACConnection>();
		// The LinkedHashSet drops connections shared by several interfaces and keeps first-seen
		// order: if A gives [c1, c2] and B gives [c2, c3], the result is [c1, c2, c3].
		Set<IACConnection> set = new LinkedHashSet<IACConnection>();		
		IAMServicesController iamController = IAMServicesControllerImpl.getInstanceForActiveProject();		
		
		for (IMInterface imInterface : ifaces) {
			set.addAll(iamController.getConnectionsByAspectID(imInterface, 1));				
		}
		
		// An empty input list yields an empty list.
		conns.addAll(set);
		
		return conns;
	}
	
	

}
