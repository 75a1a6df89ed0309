package com.dravera.pas.pmulti.validation.providers;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.marker.column.providers.IProblemViewColumnProvider;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockTypesContainer;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.impl.PageDefinitionImpl;
import com.dravera.pas.pmulti.pmultiModel.impl.PasMultiProgramImpl;

import org.apache.log4j.Logger;
import org.eclipse.core.internal.resources.MarkerInfo;
import org.eclipse.core.internal.resources.Workspace;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;

/**
 * Provides the PC_Multi validation marker columns to the platform
 */
public class PMultiValidationColumnProvider implements IProblemViewColumnProvider {

  private static Logger logger = null;

  //---------------------------------------------------------------------------------------------------------  
  public static Logger getLogger() {

    if (logger == null)
      logger = PlatformCorePlugin.getLogger(PMultiValidationColumnProvider.class);

    return logger;
  } // getLogger

  //---------------------------------------------------------------------------------------------------------  
  @Override
  public boolean isMarkerOurType(IMarker marker) {
	  
    // We should provide columns only for the markers THIS plugin has created.
    // These are the multi marker and the no disconnected blocks marker.
    
	try {
      // Only a marker that still exists and is a subtype of one of these two marker types counts
      // as ours. Any other marker type gives false.
      if (!marker.exists() || (!marker.isSubtypeOf("com.dravera.pas.pmulti.diagram.multimarker") && !marker.isSubtypeOf("com.dravera.pas.pmulti.diagram.nodisconnectedblocks"))) 
        return false;
      else 
        return true;
    } catch (CoreException e) {
      ExceptionLogger.logException(e);
      getLogger().error("Error trying to establish if this marker belongs to us", e);
      return false;
    }
  }

  public boolean getDefaultFolderColumnValue() {
    return false;
  }

  //---------------------------------------------------------------------------------------------------------
  @ Override
  public String getFolderColumnValue(IMarker marker) throws Exception {
  
    // The folder column should normally represent the invalid artifact's path, but multimodel elements do not
    // have a path. In order to provide something meaningful, the hierarchy path of the page or component block
    // type named by the location id in the marker is displayed, falling back to the program path in the marker.
		
    String path= "";
	String pageID = (String)marker.getAttribute("PASMULTI_LOCATION_ID");
	String projectPath = (String)marker.getAttribute("PASMULTI_PROGRAM_PATH");
	Project project = PlatformLogicPlugin.getProjectManager().getActiveProject();
		
	// Without an active project no id can be resolved, so the program path stored in the marker is
	// returned unchanged.
	if (project == null)
	  return projectPath;
	PageDefinition pageDef = (PageDefinition) project.getChild(PageDefinitionImpl.class, pageID);
		
	if (pageDef == null) {
	  
	  // page definition not found, this is a ComponentBlockType
	  PBaseObject pasMulti =  (PBaseObject)project.getAllChildren(PasMultiProgramImpl.class).get(0);
	  // Component block types are looked up only in the first PasMultiProgram of the project.
	  ComponentBlockTypesContainer cbContainer = ((PasMultiProgram)pasMulti).getComponentBlockTypesContainer();	
			
	  // The loop does not stop at a match, so if several wrapped pages share the id, the last one
	  // wins. A container at "/P" named "Types" with type "Motor" gives "/P/Types/Motor".
	  for (PBaseObject type : cbContainer.getChildren()) {
	     ComponentBlockType cbType = (ComponentBlockType)type;
	     pageDef = cbType.getWrappedObject();
	     if (pageDef.getId().equals(pageID)) 
	        path = cbContainer.getHierarchyPath()+"/"+cbContainer.getName()+"/"+cbType.getName();
	  }
	} else 
	   path = pageDef.getHierarchyPath()+"/"+pageDef.getDisplayName();
	
	// An empty path means no page or block type matched the id. Then the marker's program path is
	// shown, which is null if that attribute is missing.
	if (path.equals("")) 
	   path = projectPath;
	
	return path;
  }

  //---------------------------------------------------------------------------------------------------------
  @Override
  public boolean getDefaultResourceColumnValue() {
    return false;
  }

  //---------------------------------------------------------------------------------------------------------
  @ Override
  public String getResourceColumnValue(IMarker marker) throws Exception {

	String resourceName = "";

    // the block name is only read when the marker is still known to the marker manager
    Workspace ws =  (Workspace)marker.getResource().getWorkspace();
    // A marker unknown to the marker manager yields null here, so the column stays an empty string
    // instead of showing the block name.
    MarkerInfo mi = ws.getMarkerManager().findMarkerInfo(marker.getResource(), marker.getId()); 
    if (mi != null) 
       resourceName = (String)marker.getAttribute("PASMULTI_BLOCK_NAME");
    return resourceName;
  }

  //---------------------------------------------------------------------------------------------------------
  @Override
  public boolean getDefaultFieldLineNumberValue(IMarker marker) {
    // The line number column is shown by default, although its value is always null.
    return true;
  }

  //---------------------------------------------------------------------------------------------------------
  @Override
  public String getFieldLineNumberValue(IMarker marker) throws Exception {

    // no line number is provided
    return null;
  }
} // PMultiValidationColumnProvider
