package com.dravera.pas.visu.ui.cnf;

import com.dravera.pas.visu.logic.Preferences;
import com.dravera.pas.visu.model.VisuEngModel.VisuEngModelPackage;
import com.dravera.pas.visu.model.VisuEngModel.VisuResource;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

/**
 * <p>
 * Hides visu resources without a visu program unless the visu mode is active.
 */
public class VisuFilter extends ViewerFilter{
	
	/**
	 * The constructor for the filter that filters VisuResources based on
	 * the VisuMode view preference.
	 */
	public VisuFilter(){
		
		
	}

	@Override
	public boolean select(Viewer viewer, Object parentElement,Object element){
		
		// Only visu resources are filtered. Every other element passes.
		if(VisuEngModelPackage.eINSTANCE.getVisuResource().isInstance(element)){
			VisuResource visuResource = (VisuResource)element;
			
			// A resource with a program is always shown. One without a program is shown only while
			// visu mode is on.
			if(visuResource.getVisuProgram() != null)
				return true;
			
			// Read on every select, so the next refresh after the preference changes applies it.
			boolean isVisuMode = Preferences.isVisuMode();
			
			if(isVisuMode)
				return true;
			else
				return false;
			


		}
				
		return true;
	}

}
