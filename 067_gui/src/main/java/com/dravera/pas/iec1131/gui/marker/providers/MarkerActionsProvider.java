/*
 * Gives the problems view IEC 61131 behaviour for the markers it recognises: opening and resolving
 * use this package's own actions, and the properties and remove hooks are left empty. Expanding a
 * project marker checks every located local and global variable of the project and creates a
 * suppressable warning marker for each one that is deployed but not internally mapped. Deployment
 * is tested on successively longer prefixes of the variable's link, and mapping on the variable
 * and, recursively, its sub-variables.
 */
package com.dravera.pas.iec1131.gui.marker.providers;

import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.gui.marker.MarkerAttributes;
import com.dravera.pas.iec1131.gui.marker.actions.OpenMarkerAction;
import com.dravera.pas.iec1131.gui.marker.actions.ResolveMarkerAction;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.deployment2.logic.DeploymentUtilities;
import com.dravera.pas.platform.gui.internal.marker.actions.providers.IProblemViewActionProvider;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.logicaladdress.MapperFactory;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.marker.util.PlatformMarkerUtil;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IIEC1131DataService;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.views.markers.internal.MarkerView;

public class MarkerActionsProvider implements IProblemViewActionProvider {

	private static Logger logger = null;

	/**
	 * The logger is created on the first call and reused afterwards.
	 */
	public static Logger getLogger() {
		if(logger == null) {
			logger = PlatformCorePlugin.getLogger( MarkerActionsProvider.class );
		}
		return logger;
	}
	
	public boolean isMarkerOurType(final IMarker marker){
		
		// Deleted markers are never treated as ours, so no attribute is read from them.
		if (!marker.exists()) {
			return false;
		}
		
		try {
			// A marker is ours if its markerInDomain attribute is the IEC 61131 marker id, or if
			// it is flagged Expandable and its DomainSubCategory is the IEC 61131 problem
			// category.
			final Object markerInDomainValue = marker.getAttribute( "markerInDomain" );
			if(MarkerAttributes.IEC1131_MARKER_ID.equals(markerInDomainValue)) {
				return true;
			}
			
			var expandable = marker.getAttribute("Expandable");
			// The Expandable attribute is unboxed as a boolean, so it must be stored as a Boolean.
			if (expandable != null && (boolean)expandable ) {				
				if (MarkerAttributes.IEC1131_CATEGORY.equals(marker.getAttribute("DomainSubCategory")))
					return true;
			}

		} catch (CoreException e) {
			// A failure while reading attributes is logged, and the marker is then treated as
			// foreign.
			ExceptionLogger.logException(e);
			getLogger().warn("Marker does not belong to us, ignoring marker.");
		}
		
		return false;
	}
	
	public boolean runDefaultOpenMarkerAction(){
		return false;
	}
	
	public void runOpenMarkerAction(IWorkbenchPart part, ISelectionProvider selectionProvider){
		
		// A new action is built for each request and run at once; it stores the selected marker in
		// OpenMarkerAction's static field.
		OpenMarkerAction action = new OpenMarkerAction(part, selectionProvider);
		action.run();
	}

	public boolean runDefaultOpenProblemPropertiesAction(){
		return false; // always use the plugin specific action.
	}
	
	public void runOpenProblemPropertiesAction(IWorkbenchPart part, ISelectionProvider selectionProvider){
		// #empty function - funcionality not supported by iec1131 .
	}
	
	/**
	 * Remove is the only action for which true is returned, and runRemoveMarkerAction is left
	 * empty.
	 */
	public boolean runDefaultRemoveMarkerAction(){
		return true;
	}
	
	public void runRemoveMarkerAction(IWorkbenchPart part, ISelectionProvider selectionProvider, String markerName){
		// #empty function - funcionality not supported by iec1131 .
	}
	
	public boolean runDefaultResolveMarkerAction(){
		return false;
	}
	
	public void runResolveMarkerAction(MarkerView markerView, ISelectionProvider selectionProvider){
		
		ResolveMarkerAction action = new ResolveMarkerAction(markerView,
				selectionProvider);
		action.run();
	}

	@Override
	public void runExpandMarkerAction(IMarker marker) {
		String projectName = null;
		try {
			// The project is found by the name in markerForProject; without that attribute nothing
			// is checked and only a debug message is logged.
			if (marker.getAttribute( "markerForProject" ) != null)
				projectName = (String) marker.getAttribute( "markerForProject" );
			
			if (projectName != null) {
				IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getProjectByName( projectName );
				
				// Check for located variables that are deployed but not mapped
				MarkerActionsProvider.checkAllLocatedLocalVariablesMapped( pasProject );
				MarkerActionsProvider.checkAllLocatedGlobalVariablesMapped( pasProject );
														
			} else {
				getLogger().debug("Project not found for marker during expand action");
			}
		} catch (CoreException e) {
			getLogger().error("Problem with marker found during expand actions", e);
		}
	}
	
	public static List<IMarker> checkAllLocatedLocalVariablesMapped (IPasProject project)
	{
		List<IMarker> markers = new ArrayList<>();
		
		// The IEC 61131 data service is looked up by its interface name, and the locals come from
		// its flattened list of located local interfaces.
		IIEC1131DataService service = (IIEC1131DataService) PASServicePlugin.getPASService( IIEC1131DataService.class.getName() );
		Project pm = project.getModel();
		List<IMInterface> variableInterfaces = service.getFlattenedLocatedLocalIMInterfaces( pm );
		
		for(IMInterface variableInterface : variableInterfaces)
		{
			if( isDeployedAndNotMapped( project, variableInterface ))
			{
				String varName = variableInterface.getDisplayName();
				
				// The message is the localized text, a space and the variable name, so a variable
				// shown as Motor1 gives the text followed by " Motor1"; the plain localized text
				// is passed again as the last argument.
				IMarker marker = PlatformMarkerUtil.createSupressableBuildMarker( IMarker.SEVERITY_WARNING, ResourceMessages.LocalVariableNotMapped + ' ' + varName, -1, ResourceMessages.LocalVariableNotMapped );				
				
				markers.add( marker );
			}
		}
		return markers;
	}
	
	public static List<IMarker> checkAllLocatedGlobalVariablesMapped(IPasProject project) 
	{
		IIEC1131DataService service = (IIEC1131DataService) PASServicePlugin.getPASService( IIEC1131DataService.class.getName() );
		Project pm = project.getModel();
		// The same check as for locals is run over the service's located global interfaces.
		List<IMInterface> variableInterfaces = service.getLocatedGlobalIMInterfaces( pm );
		List<IMarker> markers = new ArrayList<IMarker>();
		
		for(IMInterface variableInterface : variableInterfaces){
			if ( isDeployedAndNotMapped( project, variableInterface ))
			{
				IMarker marker = PlatformMarkerUtil.createSupressableBuildMarker( IMarker.SEVERITY_WARNING, ResourceMessages.GlobalVariableNotMapped + ' ' + variableInterface.getDisplayName(), -1, ResourceMessages.GlobalVariableNotMapped );
				markers.add( marker );
			}
		}
				
		return markers;
	}
	
	private static boolean isDeployedAndNotMapped(IPasProject project, IMInterface variableInterface)
	{
		// Conditions are evaluated left to right, so the deployment check runs first, and the cast
		// to IMAbstractVariable happens only after the instanceof test passes; other interface
		// types are never reported.
		if (isDeployedJustTellMe( project, variableInterface.getLink() ) && variableInterface instanceof IMAbstractVariable
				&& !isMapped( project, (IMAbstractVariable) variableInterface ))
		{
			return true;
		}		
		return false;
	}
	
	private static boolean isDeployedJustTellMe(IPasProject project, Link link)
	{
		boolean isDeployed = false;
        // The builder starts empty in the link's domain and grows by one element on each pass.
        LinkBuilder lb = new LinkBuilder(link.getDomain());
        List<Link> elems = link.getElementsAsList();
        int size = elems.size();        
        // A link of fewer than two elements has nothing left after the first element is skipped,
        // so it counts as not deployed.
        if (size < 2)
            return isDeployed;
        // Prefixes are tested from shortest to longest, and the loop stops at the first deployed
        // one; for elements A, B, C, D it tests B, then B/C, then B/C/D.
        for (int idx = 1; !isDeployed && idx < size; idx++) {
            // the first element of the link is skipped
            lb.add(elems.get(idx));
            isDeployed = DeploymentUtilities.isDeployed(project, lb.toLink());
        }
        return isDeployed;
	}
	
	private static boolean isMapped( IPasProject pasProject, IMAbstractVariable variable )
	{
		// A variable counts as mapped if its own link is internally mapped or if any sub-variable,
		// searched depth first, is mapped; an unmapped variable with no sub-variables gives false.
		if(MapperFactory.getMapper( pasProject ).isInternallyMapped( variable.getLink() ))
		{
			return true;			
		}
		else
		{
			for(IMAbstractVariable subVariable : variable.getSubVariables()){
				if(isMapped( pasProject, subVariable )){
					return true;
				}
			}
		}
		return false;
	}
}
