/*
 * Saves the diagnostic model of the active project when the application shuts down, but only if it
 * has changed. notifyPasClosingDown hands off to saveAspectToDisk, and notifyPasOpening does
 * nothing. The changed state comes from DiagnosticModelServicesResourceSetListener, which maps
 * itself into the project when it sees its first diagnostic change.
 */
package com.dravera.pas.diag.logic;

import com.dravera.pas.diagnostic.model.DiagnosticAspect;
import com.dravera.pas.diagnostic.model.impl.DiagnosticAspectImpl;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.pasNotifier.IPasNotifier;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.Project;

import java.io.IOException;
import java.util.ArrayList;

public class DiagPasNotifier implements IPasNotifier
{

    @Override
    public void notifyPasClosingDown()
    {
        saveAspectToDisk();
    }

    @Override
    public void notifyPasOpening()
    {

    }
    /**
     * Used to check if diagnostic project model has been modified
     * and if it has then save diagnostic project model
     */
    private void saveAspectToDisk()
    {
        IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
        if (pasProject == null)
            return;
        DiagnosticModelServicesResourceSetListener diagModelListener = pasProject.getMappedObject(DiagnosticModelServicesResourceSetListener.class);            
        if(diagModelListener != null && diagModelListener.isModelDirty())
        {
            Project project = pasProject.getModel();
            if (project == null)
                return;

            ArrayList<DiagnosticAspectImpl> listOfDiagAspects = (ArrayList<DiagnosticAspectImpl>)project.getAllChildren(DiagnosticAspectImpl.class);
            // Only the resource that holds the first diagnostic aspect is saved; if there is no
            // aspect, get(0) throws.
            DiagnosticAspect diagAspect = listOfDiagAspects.get(0);

            try
            {
                // Passing null to EMF's save uses the default options. Write failures are logged
                // and not rethrown, so shutdown carries on.
                diagAspect.eResource().save(null);
            }
            catch (IOException e)
            {
                ExceptionLogger.logException(e);
            }
        }
    }

}
