/*
 * Ties a per-project ICMListener to project lifecycle events. New, open, activate and load
 * initialisation register it with the project's IAM services controller, while close, inactive and
 * pre-delete unregister it. The listener is kept as a mapped object on the project, so one
 * instance per project is reused across repeated registrations.
 */
package com.dravera.pas.device.gui.internal.provider;

import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.logic.projectNotifier.IProjectNotifier;
import com.dravera.pas.platform.logic.resources.IPasProject;

public class DeviceProjectNotifier implements IProjectNotifier {

    public void closeProjectFinalisation(IPasProject pasProject) {
        removeICMListener(pasProject);

    }

    public void newProjectInitialisation(IPasProject pasProject) {
        addICMListener(pasProject);
    }

    public void openProjectInitialisation(IPasProject pasProject) {
        addICMListener(pasProject);

    }

    public void activateProjectInitialisation(IPasProject pasProject) {
        addICMListener(pasProject);

    }

    public void inactiveProjectFinalisation(IPasProject pasProject) {
        removeICMListener(pasProject);

    }

    public void loadPasProjectInitialisation(IPasProject pasProject) {
        addICMListener(pasProject);

    }

    public void prePasProjectDelete(IPasProject pasProjectDeleted) {
        removeICMListener(pasProjectDeleted);

    }

    public void postPasProjectActivate(IPasProject pasProject){
        
    }

    private void addICMListener(IPasProject pasProject) {
        if (pasProject != null) {
            // Reuses the listener already mapped to the project and creates and maps one only when
            // none exists. A new ICMListener also registers itself with the deployment controller.
            ICMListener icmListener = pasProject.getMappedObject(ICMListener.class);
            if (icmListener == null) {
                icmListener = new ICMListener(pasProject);
                pasProject.mapObject(icmListener);
            }
            IAMServicesControllerImpl.getInstance(pasProject).addIAMListener(icmListener);
        }

    }

    private void removeICMListener(IPasProject pasProject) {
        if (pasProject != null) {
            ICMListener icmListener = pasProject.getMappedObject(ICMListener.class);
            if (icmListener != null) {
                IAMServicesControllerImpl.getInstance(pasProject).removeIAMListener(icmListener);
                // The mapping is removed after unregistering, so the next add builds a fresh
                // listener.
                pasProject.removeMappedObject(icmListener.getClass());
            }
        }

    }
}
