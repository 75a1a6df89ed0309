/*
 * Tracks whether any diagnostic aspect object has changed in the EMF transactional resource set.
 * The filter passed to the superclass limits notifications to notifiers of the DiagnosticAspect
 * type. On the first change, the listener sets its dirty flag and maps itself into the active
 * project, where DiagPasNotifier looks it up at shutdown. Nothing in this class ever clears the
 * flag.
 */
package com.dravera.pas.diag.logic;

import com.dravera.pas.diagnostic.model.DiagnosticPackage;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.apache.log4j.Logger;
import org.eclipse.emf.transaction.NotificationFilter;
import org.eclipse.emf.transaction.ResourceSetChangeEvent;
import org.eclipse.emf.transaction.ResourceSetListenerImpl;

public class DiagnosticModelServicesResourceSetListener extends ResourceSetListenerImpl
{

    private boolean _modelDirty = false;
    private static Logger logger = null;

    /**
     * Creates the shared logger the first time it is asked for and reuses it after that.
     */
    public static Logger getLogger() 
    {
    	if (logger == null) {
    		logger = PlatformCorePlugin.getLogger(DiagnosticModelServicesResourceSetListener.class);
    	}
    	return logger;
    }
    public DiagnosticModelServicesResourceSetListener()
    {
        super(NotificationFilter.createNotifierTypeFilter(DiagnosticPackage.Literals.DIAGNOSTIC_ASPECT));
    }

    @Override
    public void resourceSetChanged(ResourceSetChangeEvent event)
    {
        // Later changes skip this block, so the project lookup and the mapping happen once per
        // listener.
        if(_modelDirty == false)
        {
            IPasProject pasProject= PlatformLogicPlugin.getProjectManager().getActivePasProject();
            _modelDirty = true; 
            pasProject.mapObject(this);
        }
    }

    /**
     * The method is to be consulted to check if the model has changed
     * @return <li> TRUE- The model has changed
     *         <li> FALSE- The model is not modified
     */
    public boolean isModelDirty()
    {
        return _modelDirty;
    }

}
