/*
 * Responds to project lifecycle events for this aspect. The only work it does is calling
 * IEC1131AspectController.clearCache, which happens when a project is closed, becomes inactive, or
 * is about to be deleted. The other callbacks are empty, so creating, opening, loading or
 * activating a project leaves the cache as it is.
 */
package com.dravera.pas.pmulti.aspects.iec1131;

import com.dravera.pas.platform.logic.projectNotifier.IProjectNotifier;
import com.dravera.pas.platform.logic.resources.IPasProject;

public class PmultiAspectProjectNotifier implements IProjectNotifier {

    /**
     * @see com.dravera.pas.platform.logic.projectNotifier.IProjectNotifier#newProjectInitialisation(com.dravera.pas.platform.logic.resources.IPasProject)
     */
    public void newProjectInitialisation(IPasProject project) {
        // This function is left intentionally blank
    }
    
    /**
     * @see com.dravera.pas.platform.logic.projectNotifier.IProjectNotifier#openProjectInitialisation(com.dravera.pas.platform.logic.resources.IPasProject)
     */
    public void openProjectInitialisation(IPasProject project) {
        // This function is left intentionally blank
    }

    /**
     * @see com.dravera.pas.platform.logic.projectNotifier.IProjectNotifier#loadPasProjectInitialisation(com.dravera.pas.platform.logic.resources.IPasProject)
     */
    public void loadPasProjectInitialisation(IPasProject project) {
        // This function is left intentionally blank
    }

    /**
     * @see com.dravera.pas.platform.logic.projectNotifier.IProjectNotifier#closeProjectFinalisation(com.dravera.pas.platform.logic.resources.IPasProject)
     */
    public void closeProjectFinalisation(IPasProject project) {
        // Clears the controller's static cache so nothing held for the closing project carries
        // over to the next one.
        IEC1131AspectController.clearCache();
    }
    
    /**
     * @see com.dravera.pas.platform.logic.projectNotifier.IProjectNotifier#activateProjectInitialisation(com.dravera.pas.platform.logic.resources.IPasProject)
     */
    public void activateProjectInitialisation(IPasProject project) {
        // This function is left intentionally blank
    }

    /**
     * @see com.dravera.pas.platform.logic.projectNotifier.IProjectNotifier#inactiveProjectFinalisation(com.dravera.pas.platform.logic.resources.IPasProject)
     */
    public void inactiveProjectFinalisation(IPasProject project) {
        // Deactivation clears the cache just as closing does. The project argument is not used, so
        // the whole cache is cleared, not just entries for this project.
        IEC1131AspectController.clearCache();
    }
        
    
    public void prePasProjectDelete(IPasProject project) {
        // The cache is cleared before deletion so it does not keep entries for a project that is
        // about to go away.
        IEC1131AspectController.clearCache();
    }
    
    
    /**
     * Activation does nothing here, so the cache is only emptied, never filled, by this notifier.
     */
    public void postPasProjectActivate(IPasProject project) {
        
    }

}
