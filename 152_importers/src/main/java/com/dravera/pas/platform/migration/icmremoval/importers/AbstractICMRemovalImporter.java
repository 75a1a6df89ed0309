/*
 * Gives each importer a Domain that is fixed at construction. Also provides a static helper that
 * keeps a map from file names to sets of objects disjoint.
 */
package com.dravera.pas.platform.migration.icmremoval.importers;

import com.dravera.pas.platform.migration.icmremoval.Domain;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.ecore.EObject;

public abstract class AbstractICMRemovalImporter implements IICMRemovalImporter{

	private Domain _domain;
	
	protected AbstractICMRemovalImporter(Domain domain) {
		_domain = domain;
	}
	
	public Domain getDomain() {
		return _domain;
	}
	
	
	/**
	 * Finds the set for fileName, creating and registering an empty one on first use. It then
	 * strips the given objects from every set in the map and adds them to that set, so an object
	 * filed under a and reassigned to b ends up only under b.
	 */
	public static void assignFilename(List<EObject> object, String fileName, Map<String,Set<EObject>> _resourceURIeObjectMap){
		
		Set<EObject> objectSet = null;
		
		if(_resourceURIeObjectMap.containsKey(fileName)){
			// The filename key already exists
			objectSet = _resourceURIeObjectMap.get(fileName);
		}else{	
			objectSet = new HashSet<>();
			_resourceURIeObjectMap.put(fileName, objectSet);
		}
		
		// Safety check to remove the objects from any existing set
		Collection<Set<EObject>> setValues = _resourceURIeObjectMap.values();
		
		for(Set<EObject> set : setValues){
			set.removeAll(object);
		}
		
		objectSet.addAll(object);
		
	}
}
