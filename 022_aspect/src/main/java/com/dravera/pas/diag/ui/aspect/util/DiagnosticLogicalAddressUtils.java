package com.dravera.pas.diag.ui.aspect.util;

import com.dravera.pas.diag.ui.aspect.editors.instances.DiagnosticTreeInstanceWrapper;
import com.dravera.pas.diagnostic.model.DiagnosticID;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResult;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDiagnosticDataService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Utility class to provide logical address for diagnostic items
 */
public enum DiagnosticLogicalAddressUtils {

	INSTANCE;

	
	/**
	 * Gets the POU that is connected to a diagnostic item
	 * @param diagItem
	 * @return
	 */
	public IMInterface getIMInterfaceConnectedToDiag(DiagnosticItem diagItem) {
		// Returns null both when no POU is attached and when the link cannot be resolved.
		Link attachedPOU = diagItem.getPouLogicalAddress();
		//Handle if there is no pou connected
		if(attachedPOU == null) {
			return null;
		}
		LinkResult resolvedPOULink = LinkResolverService.getInstance().resolve(
				PlatformUIPlugin.getProjectManager().getPasProject(diagItem),
				attachedPOU);
		//If the POU can be resolved, return
		if (resolvedPOULink != null) {
			return resolvedPOULink.getInterface();
		}
		return null;
	}
	
	
	/**
	 * Gets the Variable that is connected to a diagnostic item
	 * @param diagItem
	 * @return
	 */
	public IMInterface getIMVariableConnectedToDiag(DiagnosticItem diagItem) {
		// The set condition is dereferenced without a check, so the item must have one.
		Link varLink = diagItem.getSetCondition().getVariableLogicalAddress();
		//Handle if there is no variable connected
		if(varLink == null) {
			return null;
		}
		LinkResult resolvedPOULink = LinkResolverService.getInstance().resolve(
				PlatformUIPlugin.getProjectManager().getPasProject(diagItem),
				varLink);
		//If the variable can be resolved, return
		if (resolvedPOULink != null) {
			return resolvedPOULink.getInterface();
		}
		return null;
	}	
	
	/**
	 * Gets the diagnostic items that are connected to a POU
	 * @param im
	 * @return
	 */
	public Collection<DiagnosticItem> getDiagnosticsConnectedToIM(IMInterface im) {
		
		List<DiagnosticItem> diags = new ArrayList<DiagnosticItem>();
		//If we can collect the diagnostics of the IM, convert and store
		IDiagnosticDataService diagService = (IDiagnosticDataService) PASServicePlugin
				.getPASService(IDiagnosticDataService.class.getName());
		// An interface without a link yields an empty list, never null. Every collected element is
		// cast to DiagnosticItem, and anything else throws ClassCastException.
		if (im.getLink() != null) {
			for (IMInterface i : diagService.collectDiagnosticsForPOU(im
					.getLink(), im)) {
				diags.add((DiagnosticItem)i);
			}
			return diags;
		}
		return diags;
	}
	
	
	/**
	 * Gets the diagnostic items that are connected to a link
	 * @param link
	 * @param prj
	 * @return
	 */
	public Collection<DiagnosticItem> getDiagnosticsConnectedToLink(Link link, IPasProject prj) {
		
		List<DiagnosticItem> diags = new ArrayList<DiagnosticItem>();
		//If we can collect the diagnostics of the link, convert and store
		IDiagnosticDataService diagService = (IDiagnosticDataService) PASServicePlugin
				.getPASService(IDiagnosticDataService.class.getName());
		if (link != null) {
			for (IMInterface i : diagService.collectDiagnosticsForPOU(link, prj)) {
				diags.add((DiagnosticItem)i);
			}
			return diags;
		}
		return diags;
	}
	
	
	/**
	 * Gets the diagnostic items that are connected to a library block
	 * @param libBlockPous
	 * @param prj
	 * @return
	 */
	public Collection<DiagnosticItem> getDiagnosticsConnectedToLibraryBlock(List<String> libBlockPous, IPasProject prj) {
		
		List<DiagnosticItem> diags = new ArrayList<DiagnosticItem>();
		//Collect the diagnostics of the library POUs, convert and store
		IDiagnosticDataService diagService = (IDiagnosticDataService) PASServicePlugin
				.getPASService(IDiagnosticDataService.class.getName());
		for (IMInterface i : diagService.collectDiagnosticsForLibraryPOU(libBlockPous, prj)) {
			diags.add((DiagnosticItem)i);
		}
		return diags;
	}	
	
	/**
	 * Gets the link for a POU name using the domain typically used on POU links
	 * @param pou
	 * @return
	 */
	public Link createAddressFromPOUName(String pou) {
		// Example: pou "Motor" gives the IEC1131 domain head followed by "/Motor:Motor". The name
		// is used as both the name and the type part.
		Link l = new Link(Link.Domain.IEC1131);
		Link pouLink = new Link(l.toString() + '/' + pou + ':' + pou);
		return pouLink;
	}
	
	
	/**
	 * Gets the link for a variable of a POU using the domain typically used on POU links
	 * @param pou
	 * @param varName
	 * @param varType
	 * @return
	 */
	public Link createAddressFromPOUAndVar(String pou, String varName, String varType) {
		Link pouLink = createAddressFromPOUName(pou);
		// Example: varName "speed" and varType "INT" append "/speed:INT" to the POU link.
		return new Link(pouLink.toString() + '/' + varName + ':' + varType);
	}

	
    /**
     * Removes the head of the link, which is equivalent to the insterpasproject
     * Then, if the first element after the head has a ":", the name part
     * of that element is removed
     */
    public Link stripLinkToType(Link link) {
            
            // The substring keeps the ':', so a first element "Name:Type" becomes ":Type". Any
            // exception, including an empty link after the head, is logged, and the original link
            // is returned unchanged.
            try{
            
                    //Remove the head from the link, return the stripped link from a universal point of view
                    Link strippedLink = link.removeHead();
                    
                    Link firstPartAfterHead = strippedLink.getElementsAsList().get(0);
                    
                    //We now want to remove the name
                    if(firstPartAfterHead.toString().indexOf(":") != -1)
                    {
                            //So now we want to remove the first part of the string up to the ':'
                            Link tailOfFirstPartAfterHead = new Link(firstPartAfterHead.toString().substring(firstPartAfterHead.toString().indexOf(":")));                 
                            
                            LinkBuilder builder = new LinkBuilder(tailOfFirstPartAfterHead);
                            for(int i = 1; i < strippedLink.getElementsAsList().size(); i++)
                            {
                                    builder.add(strippedLink.getElementsAsList().get(i));
                            }
                            strippedLink = builder.toLink();
                            
                            return strippedLink;
                    }
                    else
                    {
                            return strippedLink;
                    }
                    
            }
            catch(Exception ex)
            {
                    ExceptionLogger.logException(ex);
            }
            
            return link;
    }
    
    /**
     * This assumes that the last element of the program instance link has an instance of the following type:
     * PouName:InstanceName:InstanceType
     * 
     * This link would then be sliced according to the diagnostic condition, and the rest of the diag condition will
     * be appended. For example:
     * 
     *   program instance: /TestTask/DriveUnitSimulationInstance:DriveUnitSimulationInstance:DriveUnitSimulation
     *   diagnostic		:  DriveUnitSimulation/local.MotorSpeedArray[1]_%/PST  
     *   
     *   the result of this method will then be:
     *   
     *   program instance: /TestTask/DriveUnitSimulationInstance:DriveUnitSimulationInstance:DriveUnitSimulation/local.MotorSpeedArray[1]_%/PST 
     */
    public Link buildVariableInstanceLink(Link programInstanceLink,  Link conditionLink) {
    	
    	try {
    		String programInstanceType = programInstanceLink.getType();
    	
    		// The first occurrence is used so that a later repetition of the type name in the
    		// variable path does not cut the condition too late.
    		int lastIndexOfInstanceTypeInCondition= conditionLink.toString().indexOf(programInstanceType);
    		
    		String variableInstance = conditionLink.toString().substring(lastIndexOfInstanceTypeInCondition+programInstanceType.length());
    		
    		return new Link(programInstanceLink.toString() + variableInstance);
    		
    	}
    	catch(Exception ex) {
    		// On failure the condition link is returned unchanged.
    		ex.printStackTrace();
    	}
    	
    	return conditionLink;
    }
    
    
    /**
	 * Formats a displayable version of the link 
	 * @param prjRef object like e.g. diagnostic. If no reference is given, then the currentproject is used
	 * @param format of the line
	 * @param link to convert
	 * @return
	 */
    public String getDisplayableFormat(PBaseObject prjRef, ILinkResolver.DisplayFormat format, Link l) {
    	
		IPasProject project;
		// With no reference object, the current project is used.
		if(prjRef == null) {
			project = PlatformLogicPlugin.getProjectManager()
				.getCurrentPasProject();
		}
		else {
			project = PlatformLogicPlugin
				.getProjectManager().getPasProject(prjRef);
		}
		return LinkResolverService.getInstance().getDisplayableFormat(
				project, format, l); 
    }
    
    /**
	 * From the diagnostic instance, the instance path is created and displayed
	 * @param instance
	 * @return String for the instancepath
	 */
	public String getBlockItem(DiagnosticTreeInstanceWrapper instance){

		// Get the parent
		DiagnosticItem diagnosticItem = instance.getParentDiagnosticItem();
		String instancePath;
		// Items without a POU address show an empty path. The default instance uses the POU's
		// address, and other instances use their own address.
		if(diagnosticItem.getPouLogicalAddress() == null) return "";
		// Check if the default instance is selected
		if (instance.isDefaultInstance()) {
			// Instance path is the same as the choosen POU instance path
			instancePath = INSTANCE
				.getDisplayableFormat(diagnosticItem,
						ILinkResolver.DisplayFormat.DIAG_PATH_INSTANCE,
							diagnosticItem.getPouLogicalAddress());
			return instancePath;
		} else {

			instancePath = INSTANCE.getDisplayableFormat(
					diagnosticItem, ILinkResolver.DisplayFormat.DIAG_PATH_INSTANCE,
					instance.getLogicalAddress());
			return instancePath;
		}
	}
	
	
	public String getDiagID(DiagnosticID diagnosticID) {
		// Example: kind 'E', class "12" and number "7" give "E-0012-0007". A non-numeric class or
		// number throws NumberFormatException, and values over four digits are not truncated.
		return String.format("%c-%04d-%04d",
				diagnosticID.getKindPart(),
				Integer.parseInt(diagnosticID.getClassPart()),
				Integer.parseInt(diagnosticID.getNumberPart()));
	}
}
