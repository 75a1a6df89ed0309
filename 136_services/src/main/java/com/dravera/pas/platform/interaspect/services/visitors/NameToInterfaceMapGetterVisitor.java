/*
 * Builds a map from each lower-cased interface name to the set of interfaces carrying that name,
 * so lookups by name can ignore case. For example, "Speed" and "SPEED" both land in the set under
 * "speed". Interfaces without a name are left out, and adding the same interface again leaves its
 * set unchanged.
 */
package com.dravera.pas.platform.interaspect.services.visitors;

import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.impl.IMVisitorImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class NameToInterfaceMapGetterVisitor extends IMVisitorImpl {

	private Map<String, Set<IMInterface>> _lowerCaseNameMap = null;


	public NameToInterfaceMapGetterVisitor() {
		_lowerCaseNameMap = new HashMap<String, Set<IMInterface>>();
	}

	@Override
	public void defaultVisit(IMInterface iface_p) {
		super.defaultVisit(iface_p);
		if(iface_p != null && iface_p.getInterfaceName() != null) {
			// toLowerCase uses the default locale, so the keys follow that locale's case rules.
			final String loweCaseName = iface_p.getInterfaceName().toLowerCase();
			Set<IMInterface> interfaceSet = _lowerCaseNameMap.get(loweCaseName);
			if(interfaceSet == null) {
				interfaceSet = new HashSet<IMInterface>();
				_lowerCaseNameMap.put(loweCaseName, interfaceSet);
			}	
			interfaceSet.add(iface_p);
		}
	}

	public Map<String, Set<IMInterface>> getMap() {
		return _lowerCaseNameMap;
	}


}
