/*
 * Collects, before a delete, the interaspect connections tied to each Profibus configuration that
 * the delete reaches, and never shows a domain delete dialog. Each deleted object is checked
 * either as a device config container, whose child links are scanned for Profibus configurations,
 * or as a Profibus configuration itself. For every configuration found, the interaspect services
 * controller's presync is called with an empty domain list, aspect 12 and the configuration ID,
 * and the connections of each interface it returns are gathered. The caller receives one flat list
 * of those connections.
 */
package com.dravera.pas.profibus.logic.validation;

import com.dravera.pas.device.model.device.DeviceConfigContainer;
import com.dravera.pas.platform.gui.validation.IPreDeleteValidation;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.model.ChildSideOfReference;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.profibus.model.ProfibusConfiguration;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.common.util.EList;

public class ProfibusPreDeleteValidation implements IPreDeleteValidation {

    @Override
    public DomainDialogResult showDomainDeleteDialog(List<PBaseObject> objectsTobeDeleted) {
        // Returns NOT_SHOWN whatever the input, so this validation never contributes a domain
        // delete dialog.
        return DomainDialogResult.NOT_SHOWN;
    }

    @Override
    public List<IACConnection> validatePreDelete(List<PBaseObject> objectsBeingDeleted) {
        // Holds the connections from all configurations; duplicates are removed only within one
        // configuration's set, not across configurations.
        List<IACConnection> connectionBeingRemovedByDelete = new ArrayList<IACConnection>();

        for (PBaseObject baseObject : objectsBeingDeleted) {
            if (baseObject instanceof DeviceConfigContainer) {
                DeviceConfigContainer deviceConfigContainer = (DeviceConfigContainer) baseObject;
                EList<ChildSideOfReference> list = deviceConfigContainer.getChildrenLink();
                for (ChildSideOfReference childSideOfReference : list) {
                    // Only children that are Profibus configurations are inspected; other child
                    // links of the container are ignored.
                    if (childSideOfReference instanceof ProfibusConfiguration) {
                        ProfibusConfiguration profibusConfiguration = (ProfibusConfiguration) childSideOfReference;
                        IAMServicesController controller = IAMServicesControllerImpl.getInstance(profibusConfiguration);

                        List<IMInterface> domainIMInterfaces = new ArrayList<IMInterface>();
                        // The domain list is empty when passed in; the returned interfaces are the
                        // ones whose connections get collected below.
                        List<IMInterface> interfacesBeingRemovedByDelete = controller.presync(domainIMInterfaces,
                                12, profibusConfiguration.getId());

                        // A LinkedHashSet drops a connection shared by several interfaces while
                        // keeping the order in which connections were first found.
                        Set<IACConnection> iacConnectionSet = new LinkedHashSet<>();
                        for (IMInterface imInterface : interfacesBeingRemovedByDelete) {
                            iacConnectionSet.addAll(controller.getConnections(imInterface));
                        }
                        connectionBeingRemovedByDelete.addAll(iacConnectionSet);

                    }
                }

            } else if (baseObject instanceof ProfibusConfiguration) {
                // Same steps as the container branch; if a container and its own configuration are
                // both being deleted, that configuration's connections are added twice.
                ProfibusConfiguration profibusConfiguration = (ProfibusConfiguration) baseObject;
                IAMServicesController controller = IAMServicesControllerImpl.getInstance(profibusConfiguration);

                List<IMInterface> domainIMInterfaces = new ArrayList<IMInterface>();
                List<IMInterface> interfacesBeingRemovedByDelete = controller.presync(domainIMInterfaces,
                        12, profibusConfiguration.getId());

                Set<IACConnection> iacConnectionSet = new LinkedHashSet<>();
                for (IMInterface imInterface : interfacesBeingRemovedByDelete) {
                    iacConnectionSet.addAll(controller.getConnections(imInterface));
                }
                connectionBeingRemovedByDelete.addAll(iacConnectionSet);
            }

        }

        return connectionBeingRemovedByDelete;
    }

}
