/*
 * Removes diagnostic tree items when an old library is unloaded. It runs one DeleteTreeItems
 * instance over the outgoing library's domain interfaces and calls deleteDiagnostic with true for
 * each one.
 */
package com.dravera.pas.diag.logic.services;

import com.dravera.pas.diag.ui.aspect.util.DeleteTreeItems;
import com.dravera.pas.iec1131.logic.library.ILibraryUnloader;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.Project;

import java.util.List;

public class DiagnosticLibraryUnloader implements ILibraryUnloader
{

    public void unloadOldLibraryInfo(List<IMInterface> oldIcmInterfaces, List<IMInterface> oldDomainInterfaces, Project preUnloadProject)
    {
        IAMServicesControllerImpl interAspectController = (IAMServicesControllerImpl) IAMServicesControllerImpl.getInstance(PlatformLogicPlugin.getProjectManager().getActiveProject());
        DeleteTreeItems deleteTree = new DeleteTreeItems(false); 

        // Deletion follows list order. An empty list deletes nothing, and a null list throws when
        // the loop starts.
        for(IMInterface diagDomain : oldDomainInterfaces)
            deleteTree.deleteDiagnostic(diagDomain, true);
    }
}
