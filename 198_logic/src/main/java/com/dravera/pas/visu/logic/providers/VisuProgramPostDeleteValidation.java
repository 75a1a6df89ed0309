package com.dravera.pas.visu.logic.providers;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.validation.IPostDeleteValidation;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.visu.logic.utils.VisuDeploymentUtils;
import com.dravera.pas.visu.model.VisuEngModel.VisuProgram;
import com.dravera.pas.visu.model.VisuEngModel.VisuResource;

import org.apache.log4j.Logger;

/**
 * If the Visu program is deleted, the Visu resource
 * containing it is undeployed.
 */
public class VisuProgramPostDeleteValidation implements IPostDeleteValidation {

    /**
     * Created on the first call to getLogger.
     */
    private static Logger logger = null;

    /**
     * Returns the logger instance for this class.
     * 
     * @return the logger instance
     */
    private static Logger getLogger() {
        if (logger == null) {
            logger =
                PlatformCorePlugin.getLogger(VisuProgramPostDeleteValidation.class);
        }
        return logger;
    }
	
	/**
	 * Undeploys the parent Visu resource, if this
	 * is called for a VisuProgram.
	 */
	public void validatePostDelete(PBaseObject objectDeleted) {
        getLogger().debug("Delete Visu Program - validatePostDelete");
        if (objectDeleted instanceof VisuProgram) {
            VisuProgram vp = (VisuProgram) objectDeleted;
            // Only a program whose parent is a VisuResource triggers an undeploy. Other deleted
            // objects, and programs with any other parent, are ignored.
            PBaseObject parent = vp.getParent();
            if (parent instanceof VisuResource) {
            	VisuDeploymentUtils.undeploy((VisuResource) parent);
            }
        }
	}


}
