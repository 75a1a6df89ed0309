package com.dravera.pas.pmulti.diagram.custom.utils;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.pasNotifier.IPasNotifier;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import java.io.IOException;
import java.util.List;

/** Saves unsaved Multi pages when PAS is closing down.
 * 
 */
public class MultiPasNotifier implements IPasNotifier {
	
	/* (non-Javadoc)
	 * @see com.dravera.pas.platform.gui.pasNotifier.IPasNotifier#notifyPasClosingDown()
	 */
	@Override
	public void notifyPasClosingDown() {
		/*This attempts to save the unsaved-state diagrams whenever the current 
		 * eclipse instance is closing down.
		 */
		
		List<Page> pages = MultiModelUtils.getPagesToBeSaved();
		for (Page p : pages) {
			try {
				// Pages not attached to a resource are skipped.
				if (p.eResource() != null) {
					// Pages whose project is not among the open projects are skipped, not saved.
					if (projectExists (p.getProject())) {
						// Null options save with the resource's default settings.
						p.eResource().save(null);
					}
				}				
			} catch (IOException e) {
				ExceptionLogger.logException(e);				
				e.printStackTrace();
			}							
		}
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.platform.gui.pasNotifier.IPasNotifier#notifyPasOpening()
	 */
	@Override
	public void notifyPasOpening() {
	}	
	
	/**
	 * This method checks if the {@link Project} name as provided in the argument exists in the currently
	 * open pas projects in the current eclipse instance.
	 * @param project is the instance of the {@link Project} to be checked.
	 * @return true if the pas project has a valid representation in the current eclipse instance.
	 */
	private boolean projectExists (Project project) {
		// Projects match by exact, case-sensitive name against the list from getProjects(false).
		String pasProjectName = project.getName();		
		List<IPasProject> pasProjects = PlatformLogicPlugin.getProjectManager().getProjects(false);
		for (IPasProject currentPasProject: pasProjects) {
			if (currentPasProject.getName().equals(pasProjectName)) {
				return true;
			}
		}
		return false;
	}
}
