/*
 * Lists references that cross from one model file to another where the project does not expect
 * them. Each ReferenceShortCut from the content provider is checked against the file suffixes of
 * both ends, the EClass names and the reference name. References that pass every check go to the
 * viewer as search results.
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

public class SearchCrossDomainReferencesAction extends Action {
	private ProjectXMIViewer _projectXMIViewer;
	private PasProjectTreeContentProvider _pasProjectTreeContentProvider;


	public SearchCrossDomainReferencesAction(ProjectXMIViewer projectXMIViewer,
			PasProjectTreeContentProvider projectTreeContentProvider) {
		_pasProjectTreeContentProvider = projectTreeContentProvider;
		_projectXMIViewer = projectXMIViewer;
		setText("Search for illegal cross domain references");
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
		for (Object obj: allObjects) {
			if(obj instanceof ReferenceShortCut) {
				ReferenceShortCut refShortCut = (ReferenceShortCut)obj;
				EObject referee  = refShortCut.getReferee();
				EObject referencedObject = refShortCut.getReferencedObject();
				// Unresolved proxies are skipped, since they belong to no loaded resource that
				// could be compared.
				if(referencedObject.eIsProxy())
					continue;

				String refereeFilePath  = referee.eResource().getURI().toString();
				String referencedFilePath  = referencedObject.eResource().getURI().toString();
				// References made from pasproject.config, connectionModel or interfaceModel files
				// are always allowed. So are instance-to-instance, instance-to-semantic and
				// semantic-to-instance links.
				if(refereeFilePath.endsWith("pasproject.config") || refereeFilePath.endsWith("connectionModel") || 
						refereeFilePath.endsWith("interfaceModel") || (refereeFilePath.endsWith(".instance") && referencedFilePath.endsWith(".instance"))  ||
						(refereeFilePath.endsWith(".instance") && referencedFilePath.endsWith(".semantic")) || (refereeFilePath.endsWith(".semantic") && referencedFilePath.endsWith(".instance"))) continue;
				
				// Example: an object in a.semantic that references one in b.semantic is reported,
				// unless either EClass name contains "ontainer" (which matches both "Container"
				// and "container") or the reference is containingICMInterface in any letter case.
				if (referee.eResource() != referencedObject.eResource() && 
						!referee.eClass().getName().contains("ontainer") &&  
						!referencedObject.eClass().getName().contains("ontainer")&& 
						!refShortCut.getEReference().getName().equalsIgnoreCase("containingICMInterface")) {
					myFilteredRefs.add((ReferenceShortCut)obj);
				}
			}
		}

		_projectXMIViewer.setSearchResults(myFilteredRefs, "Illegal cross domain references");
	}
}
