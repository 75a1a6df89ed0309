/*
 * Finds pairs of EMF objects whose two-way ICM/CDO link does not agree. The content provider
 * supplies every object shown in the tree, and each ReferenceShortCut among them names a referee,
 * the reference used and the object it points to. The action checks that the pointed-to object
 * holds the matching reverse reference back to the referee. Every mismatch goes to the viewer as a
 * search result.
 */
package com.dravera.pas.platform.interaspect.gui.projectviewer.actions;

import com.dravera.pas.platform.interaspect.gui.projectviewer.PasProjectTreeContentProvider;
import com.dravera.pas.platform.interaspect.gui.projectviewer.ProjectXMIViewer;
import com.dravera.pas.platform.interaspect.gui.projectviewer.ReferenceShortCut;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.action.Action;

public class FindBadICMChildParentRelationship extends Action {
	private ProjectXMIViewer _projectXMIViewer;
	private PasProjectTreeContentProvider _pasProjectTreeContentProvider;


	public FindBadICMChildParentRelationship(ProjectXMIViewer projectXMIViewer, PasProjectTreeContentProvider projectTreeContentProvider) {
		_pasProjectTreeContentProvider = projectTreeContentProvider;
		_projectXMIViewer = projectXMIViewer;
		setText("Search for inconsistent ICM/CDO relationship");
	}
	
	@Override
	public boolean isEnabled() {
		if(_projectXMIViewer.getTreeInput() != null)
			return true;
		else 
			return false;

	}
	
	@Override
	public void run() {

		Set<ReferenceShortCut>myFilteredRefs = new HashSet<ReferenceShortCut>();
		Collection<Object> allObjects =_pasProjectTreeContentProvider.getAllObjects();
		_pasProjectTreeContentProvider.getProxyReferences();
		
		for (Object obj: allObjects) {
			if(obj instanceof ReferenceShortCut) {
				ReferenceShortCut refShortCut = (ReferenceShortCut)obj;
                EObject referee  = refShortCut.getReferee();
                EObject referencedObject = refShortCut.getReferencedObject();
                
                // Proxies are skipped because an unresolved target has no features to read a back
                // pointer from.
                if(referencedObject.eIsProxy()) continue;
				
				// Example: if X.containingICMInterface is Y, then Y.containedDomainObject must be
				// X by identity; if it is null or any other object, the shortcut is reported. The
				// second check runs the same test in the reverse direction.
				if("containingICMInterface".equals((refShortCut.getEReference().getName()))) {
					EObject backPointer = (EObject) referencedObject.eGet(referencedObject.eClass().getEStructuralFeature("containedDomainObject"));
					if(backPointer == null || backPointer != referee) {
						myFilteredRefs.add((ReferenceShortCut)obj);
					}
				}
				if("containedDomainObject".equals((refShortCut.getEReference().getName()))){
					EObject backPointer =(EObject) referencedObject.eGet(referencedObject.eClass().getEStructuralFeature("containingICMInterface"));
					if(backPointer == null || backPointer != referee) 
						myFilteredRefs.add((ReferenceShortCut)obj);
				}
			}
		}
		
		_projectXMIViewer.setSearchResults(myFilteredRefs, "Inconsistent ICM/CDO relationships");
	}
}
