/*
 * Supplies diagnostics location data for IEC 61131 links; provides accepts only location
 * operations whose link lies in the IEC1131 domain. For the POU key it reports the displayed POU
 * type and the physical path of the link. For the mapping, hardware and sensor/actuator keys it
 * pairs the link's displayable path with the equipment data of the device that the link is
 * deployed to. Device data comes from the platform's ILocationInformation service, asked with the
 * HARDWARE key. Globals reach their device through the task that hosts them rather than through
 * the program path.
 */
package com.dravera.pas.iec1131.dataservices;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;
import com.dravera.pas.iec1131.logic.logicaladdr.IEC1131DomainResolver;
import com.dravera.pas.iec1131.logic.logicaladdr.IEC1131LinkNameSpaceProvider;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.logic.DeploymentUtilities;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.beans.LocationInformationBean;
import com.dravera.pas.services.core.logic.interfaces.ILocationInformation;
import com.dravera.pas.services.core.logic.node.adapters.AbstractLocationInfoAdapter;
import com.dravera.pas.services.diag.location.IGetLocationInformationLinkOperation;

import java.util.Collection;
import java.util.List;

import org.eclipse.gmf.runtime.common.core.service.IOperation;

public class IEC1131LocationProvider extends AbstractLocationInfoAdapter {

    public IEC1131LocationProvider() {
    }

    public boolean provides(IOperation operation) {
        if (operation instanceof IGetLocationInformationLinkOperation) {
            IGetLocationInformationLinkOperation locationOperation = (IGetLocationInformationLinkOperation) operation;
            if (locationOperation.getLink().getDomain() == Link.Domain.IEC1131) {
                return true;
            }
        }
        return false;
    }

    public LocationInformationBean getLocationInformation(Project project, ILocationInformation.LocationKey key, IMVariable variable) {
        // Variables of aspect id 4 get a bean of four empty strings; any other variable yields
        // null.
        if (variable.getAspectID() == 4) {
            return new LocationInformationBean("", "", "",
                    "");
        }
        return null;
    }

    public LocationInformationBean getLocationInformation(Project project, ILocationInformation.LocationKey key, Link object) {
        LocationInformationBean bean = null;
        // Links outside the IEC1131 domain, and keys not handled below, leave the bean null.
        if (object.getDomain() == Link.Domain.IEC1131) {
            IPasProject pasProj = PlatformLogicPlugin.getProjectManager().getPasProject(project);

            if (key == ILocationInformation.LocationKey.POU) {
                // For the POU key only the displayed type and the physical location are set;
                // equipment id and description stay null.
                String textFor = getNonProtectedPOUType(project, object);
                String physicalLocation = getPhysicalLocation(pasProj, object);
                bean = new LocationInformationBean(null, textFor, null, physicalLocation);
            } else if (key == ILocationInformation.LocationKey.MAPPING || key == ILocationInformation.LocationKey.HARDWARE || key == ILocationInformation.LocationKey.SENSOR_ACTUATOR) {
                IEC1131DomainResolver provider = new IEC1131DomainResolver();
                String physicalLocation = provider.getDisplayableFormat(pasProj, ILinkResolver.DisplayFormat.USER_PRG, object);
                List<Link> listLink = object.getElementsAsList();

                // The first two link elements, joined with a slash, form the top-level link used
                // to find a program's device, so the link needs at least two elements.
                Link topLevelLink = new Link(listLink.get(0) + "/" + listLink.get(1));
                Link deviceLink = null;
                // handle global resource
                boolean isGlobal = isGlobal(pasProj, object.removeHead());
                Task task=null;
                if (isGlobal) {
                    Link link = object.removeHead().removeHead();
                    task = DeploymentUtilities.findTaskForGlobal(pasProj, link.getHead().getInstance());
                    if (task != null) {
                        deviceLink = task.getDeviceLink();
                    }
                } else {
                    deviceLink = DeploymentUtilities.getLinkToDeviceDeployedTo(pasProj, topLevelLink);
                }
                // Without a device link or a device bean the result stays null. Otherwise the
                // device's equipment id, text and description are combined with this link's own
                // displayable path.
                if (deviceLink != null) {
                    ILocationInformation locInfo = PASServicePlugin.getPASService(ILocationInformation.class);
                    LocationInformationBean deviceBean = locInfo.getLocationInformation(pasProj.getModel(), ILocationInformation.LocationKey.HARDWARE, deviceLink);
                    if (deviceBean != null) {
                        bean = new LocationInformationBean(deviceBean.getEquipmentId(), deviceBean.getTextFor(), deviceBean.getLocationDescription(),
                            physicalLocation);
                    }
                }

            }
        }
        return bean;
    }

    // check to identify global resource
    private boolean isGlobal(IPasProject pasProject, Link link) {
        return link.getHead().getInstance().equalsIgnoreCase("VAR_GLOBAL"); //$NON-NLS-1$
    }

    private String getPhysicalLocation(IPasProject pasProj, Link object) {
        // The first element is dropped, and the namespace of the rest is followed directly by its
        // diagnostic instance path.
        Link link = object.removeHead();
        IEC1131LinkNameSpaceProvider nsProvider = new IEC1131LinkNameSpaceProvider();
        String nameSpace = nsProvider.generatePasNamespace(link, pasProj);
        StringBuilder builder = new StringBuilder();
        builder.append(nameSpace);
        builder.append(nsProvider.getInstancePathForDiag(pasProj, link));
        return builder.toString();
    }
    
    private String getNonProtectedPOUType(Project project, Link link) {
		AstController ast = AstControllerFactory.getInstance().getAstController(project);
		// Library function blocks available for declaration are never hidden; see hideThisProgram.
		Collection<String> fbs = ast.getLibManager().getAllLibFBsForDeclaration();
		
		String type = link.getTail().getType();
		Program p = ProjectNavigation.getPOUOrTypeFromName(project, type);				
		String lastType = type;
		// Walks from the tail toward the head while the current program is hidden, and once the
		// loop has run, lastType trails type by one step. For A/B/C where C is hidden and B is
		// not, the loop runs once, leaving type as B's and lastType as C's. C's type is then
		// returned if B's program exists and is not READ_CERTIFY.
		while(hideThisProgram(p,fbs)) {
			link = link.removeTail();
			lastType = type;
			type = link.getTail().getType();
			p = ProjectNavigation.getPOUOrTypeFromName(project, type);
		}
		// A missing program, or one with READ_CERTIFY status, falls back to the type of the
		// shortened link itself.
		if (p != null && p.getPouProtectionProperty().getProtectionStatus() != ProtectionStatus.READ_CERTIFY) {
			return lastType;
		} else {
			return link.getType();
		}
	}
    
    /**
     * Null is never hidden. Outside a library the POU's own hidden flag decides. Inside a library,
     * only READ_CERTIFY POUs whose name is not among the top-level library blocks are hidden.
     */
    private boolean hideThisProgram(Program p, Collection<String> topLevelLibElems) {
		if (p == null) {
			return false;
		}
		if (!p.isInLibrary()) {
			return p.isHidden();						
		} else {
			ProtectionStatus status = p.getPouProtectionProperty().getProtectionStatus();
			if (status == ProtectionStatus.READ_CERTIFY) {
				return !topLevelLibElems.contains(p.getInterfaceName());
			}			
		}
		return false;
	}    

}
