/*
 * Supplies location information for links in the MULTI domain. provides claims only
 * get-location-link operations whose link is MULTI. getLocationInformation then picks a path by
 * key. For POU it builds a bean from two display formats of the pmulti link resolver. For mapping,
 * hardware and sensor/actuator keys it trims the link to its first two elements, checks whether
 * that object is deployed and asks the platform location service for the HARDWARE location of the
 * device. That device information is merged with the user program path of the original link.
 */
package com.dravera.pas.pmulti.logic.locationInfo;

import com.dravera.pas.platform.deployment2.logic.DeploymentUtilities;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver.DisplayFormat;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.logic.logicaladdress.PmultiLinkResolverProvider;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.beans.LocationInformationBean;
import com.dravera.pas.services.core.logic.interfaces.ILocationInformation;
import com.dravera.pas.services.core.logic.interfaces.ILocationInformation.LocationKey;
import com.dravera.pas.services.core.logic.node.adapters.AbstractLocationInfoAdapter;
import com.dravera.pas.services.diag.location.IGetLocationInformationLinkOperation;

import org.eclipse.gmf.runtime.common.core.service.IOperation;

public class MultiLocationProvider extends AbstractLocationInfoAdapter 
{
	@Override
	public boolean provides (IOperation operation)
	{
	    if (operation instanceof IGetLocationInformationLinkOperation)
	    {
	        IGetLocationInformationLinkOperation locationOperation = (IGetLocationInformationLinkOperation) operation;
	        // Any other operation type, or a link of another domain, makes this method return
	        // false.
	        if (locationOperation.getLink ().getDomain () == Link.Domain.MULTI) 
	        { 
	            return true; 
	        }
	    }
	    return false;
	}
	
	@Override
	public LocationInformationBean getLocationInformation (Project project, LocationKey key, Link object)
	{
		// Stays null for non-MULTI links, for keys other than the four handled, for undeployed
		// objects and when no device link is found.
		LocationInformationBean bean = null;
		if (object.getDomain () == Link.Domain.MULTI) {
			IPasProject pasProj = PlatformLogicPlugin.getProjectManager ().getPasProject (project);
			if (key == LocationKey.POU) {
				
				PmultiLinkResolverProvider provider = new PmultiLinkResolverProvider ();
				String physicalLocation = provider.getDisplayableFormat (pasProj, DisplayFormat.USER_PRG, object);
				String textFor = provider.getDisplayableFormat (pasProj, DisplayFormat.DIAG_PATH_TYPE, object);
				// Only the text and the physical location are filled; the equipment id and the
				// description are passed as null.
				bean = new LocationInformationBean (null, textFor, null, physicalLocation);
			} else if (key == LocationKey.MAPPING || key == LocationKey.HARDWARE || key == LocationKey.SENSOR_ACTUATOR) {

				PmultiLinkResolverProvider provider = new PmultiLinkResolverProvider ();
				// Taken from the full link before it is split and trimmed below, so the user
				// program path keeps every element.
				String physicalLocation = provider.getDisplayableFormat (pasProj, DisplayFormat.USER_PRG, object);
				if (object.isCompound ()) {
					// For a compound link only the first domain part is kept for the deployment
					// lookup.
					Link [] linksByDomain = object.splitByDomain ();
					object = linksByDomain[0] ;
				}
				
				int numOfParts = object.getElements ().length;
				// Example: 5 elements give 3 removeTail calls, leaving the first 2; with 2 or
				// fewer elements the count is zero or negative and the loop does not run.
				int iterations = numOfParts - 2;
				for (int i = 0; i < iterations; i++) {
					object = object.removeTail ();
				}
				
				boolean deployed = DeploymentUtilities.isDeployed (pasProj, object);
				
				if (deployed) {
					
					Link deviceLink = DeploymentUtilities.getLinkToDeviceDeployedTo (pasProj, object);
					if (deviceLink != null) {
						ILocationInformation locInfo = PASServicePlugin.getPASService (ILocationInformation.class);
						// Looks the device up again through the location service with the HARDWARE
						// key; its equipment id, text and description are copied, while the
						// physical location stays the MULTI one.
						LocationInformationBean deviceBean = locInfo.getLocationInformation (pasProj.getModel (), LocationKey.HARDWARE, deviceLink);
						bean = new LocationInformationBean(deviceBean.getEquipmentId(), deviceBean.getTextFor(), deviceBean.getLocationDescription(), physicalLocation);
						return bean;
					}
				}
				
			}
		}
		return bean;
	}
	
	

}
