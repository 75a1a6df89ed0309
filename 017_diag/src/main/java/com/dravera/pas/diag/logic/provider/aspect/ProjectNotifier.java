/*
 * Implements every project lifecycle hook as an empty method, so registering this notifier adds no
 * behaviour when a project is created, loaded, opened, activated, made inactive, closed or
 * deleted.
 */
package com.dravera.pas.diag.logic.provider.aspect;

import com.dravera.pas.platform.logic.projectNotifier.IProjectNotifier;
import com.dravera.pas.platform.logic.resources.IPasProject;

public class ProjectNotifier implements IProjectNotifier
{

    @Override
    public void activateProjectInitialisation(IPasProject pasProject)
    {}

    @Override
    public void closeProjectFinalisation(IPasProject pasProject)
    {}

    @Override
    public void inactiveProjectFinalisation(IPasProject projectBeingMadeInactive)
    {}

    public void loadPasProjectInitialisation(IPasProject pasProject)
    {

    }

    @Override
    public void newProjectInitialisation(IPasProject pasProject)
    {}

    @Override
    public void openProjectInitialisation(IPasProject pasProject)
    {
    }

    public void postPasProjectActivate(IPasProject activatedPasProject)
    {}

    @Override
    public void prePasProjectDelete(IPasProject pasProjectDeleted)
    {}

}
