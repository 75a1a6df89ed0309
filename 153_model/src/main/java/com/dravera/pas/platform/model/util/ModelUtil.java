package com.dravera.pas.platform.model.util;

import com.dravera.pas.platform.core.exception.PASException;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.model.meta.provider.ProjectManagmentProviderGetter;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.util.EcoreUtil;

public class ModelUtil
{

  
  
  /**
   * Checks if the parameter object is in the active project. If the parameter object
   * is not a PBaseObject or a project, this method will return false.
   * 
   * 
   * @param toCheck object to check
   * @return true if the object is within the active project
   */
  public static boolean isInActiveProject(Object toCheck)
  {
    // Null and non-model objects fail both instanceof tests and give false.
    boolean isActive = false;

    // Project must be tested before PBaseObject. A Project also reaches casePBaseObject in
    // FrameworkSwitch, and testing PBaseObject first would ask it for getProject() instead of
    // checking it directly.
    if(toCheck instanceof Project)
    {
      isActive = ProjectManagmentProviderGetter.getSingletonProvider().isActive((Project)toCheck);
    }
    else
    {
      if(toCheck instanceof PBaseObject)
      {
        Project proj = ((PBaseObject)toCheck).getProject();
        // A model object not attached to any project is never reported as active.
        if(proj != null)
        {
          isActive = ProjectManagmentProviderGetter.getSingletonProvider().isActive(proj);
        }
      }
    }

    return isActive;
  }

  
  
  /**
   * Check if the object is part of an enabled project. The active project is not
   * necessarily enabled. An enabled project is rather a valid one. If the given
   * object is neither a PBaseObject nor a Project object this method will return
   * false.
   * 
   * @param toCheck object to check
   * @return true if the object is within a writable project
   */
  public static boolean isEnabled(Object toCheck)
  {
    boolean isEnabled = false;

    if(toCheck instanceof Project)
    {
      // This uses isEditable, not isActive, so the result can differ from isInActiveProject for
      // the same object.
      isEnabled = ProjectManagmentProviderGetter.getSingletonProvider().isEditable((Project)toCheck);
    }
    else
    {
      if(toCheck instanceof PBaseObject)
      {
        Project proj = ((PBaseObject)toCheck).getProject();
        if(proj != null)
        {
          isEnabled = ProjectManagmentProviderGetter.getSingletonProvider().isEditable(proj);
        }
      }
    }

    return isEnabled;
  }

  
  
  /**
   * Generate a copy of the parameter object that contains no children. The returned
   * object contains all the attributes from the original but is a clean object in
   * terms of children.
   * 
   * @param <T> The type of the parameter and return parameter
   * @param param The object to copy
   * @return a {@link PBaseObject} that contains no children
   */
  @SuppressWarnings("unchecked")
  public static <T extends PBaseObject> T copyWithoutChildren(T param)
  {
    // The copier is built from the object's children features, which are the features the copy is
    // meant to leave empty. A null param fails here with NullPointerException.
    EcoreUtil.Copier copier = new PartialCopier<>(param.getChildrenFeatures());
    // The unchecked cast holds because the copy is created from the same EClass as param.
    // copyReferences() is never called, so cross references are not set on the copy by this
    // method.
    T result = (T)copier.copy(param);
    return result; 
  }
  
  /**
   * Update the URI's for a set of {@link PBaseObject}s.
   * 
   * @param oldUri path where the renamed / moved folder was located before
   * @param newUri new path after moving / renaming a folder
   * @param setForRename affected objects that require resource move inside resource set
   * @param associatedResourceNames names of the associated resources which are moved
   * along with the affected objects.
   */
  public static void updateUris(String oldUri, String newUri, Set<PBaseObject> setForRename, Collection<String> associatedResourceNames)
  {
    // A null newUri or an unchanged path leaves every URI untouched.
    if(newUri != null && !newUri.equals(oldUri))
    {
      for(PBaseObject child : setForRename)
      {
        Resource resource = child.eResource();
        // Objects not held in a resource, or whose resource has no resource set, are skipped.
        if(resource != null)
        {
          ResourceSet resourceSet = resource.getResourceSet();
          if(resourceSet != null)
          {
            // Update URI's for PAS resource
            String fullPath = child.getFolder().getFullPath().toOSString();
            // This is a plain substring replace of every occurrence. For example, oldUri "/P/a",
            // newUri "/P/b" and fullPath "/P/a/x" give "/P/b/x", so resource "r1" moves to
            // platform:/resource/P/b/x/r1.
            String newPath = fullPath.replace(oldUri, newUri);
            String resourceName = resource.getURI().lastSegment();
            IPath newDestination = new Path(newPath).append(resourceName);
            URI uri = URI.createPlatformResourceURI(newDestination.toString(), false);
            resource.setURI(uri);
            if(associatedResourceNames != null && resourceSet != null) {
          	  for(String residentResourceName: associatedResourceNames) {
                // Associated resources are looked up under fullPath, so the child's folder must
                // still report its pre-move path when this runs.
                IPath oldAssociatedResource = new Path(fullPath).append(residentResourceName);
                URI oldResultId = URI.createPlatformResourceURI(oldAssociatedResource.toString(), false);
                // loadOnDemand is false, so only associated resources already loaded in the set
                // get new URIs; files not loaded are not read.
                Resource residentResource = resourceSet.getResource(oldResultId, false);
                if(residentResource != null) {
                  String resultIdPath = fullPath.replace(oldUri, newUri);
                  IPath associatedResultId = new Path(resultIdPath).append(residentResourceName);
                  URI resultId = URI.createPlatformResourceURI(associatedResultId.toString(), false);
                  // Also update the URI for the resident resource
                  residentResource.setURI(resultId);
                }
              }
            }
          }
        }
      }
    }
  }
  
  
  /**
   * 
   * Takes care of the appropriate moving of the {@link IFolder} to the new destination path provided.
   * 
   * @param pBaseObject The object whose folder needs to be moved
   * @param newUri The destination path of the folder
   * @param setForRename affected objects whose resource URI's are updated after the move
   * @param associatedResourceNames names of the associated resources whose URI's are updated as well
   */
  public static void handleFolderMove(PBaseObject pBaseObject, IPath newUri, Set<PBaseObject> setForRename, Collection<String> associatedResourceNames)
  {
	  
	try {
      IFolder folder = pBaseObject.getFolder();
      // This must be captured before the move, because updateUris needs the old path to rewrite
      // it.
      final String oldLocation = folder.getFullPath().toOSString();
      
      final Collection<String> resourceNames = associatedResourceNames;

      // force is true. Nothing cancels the monitor, so the move cannot be stopped through it.
      folder.move(newUri, true, new NullProgressMonitor());
      // move returns only once the folder is moved (a failed move throws), so the URIs are
      // rewritten here and not in done(), which the workspace calls after a failed move too.
      updateUris(oldLocation, newUri.toOSString(), setForRename, resourceNames);

      // This runs after the URIs already point at the new location.
      pBaseObject.getChildren(true);
    } catch (CoreException e) {
      ExceptionLogger.logException(e);
      // The failure is logged and then rethrown unchecked, so callers do not have to declare
      // CoreException.
      throw new RuntimeException("Folder move failed.", e);
    }
  }

  
  
  /**
   * Propagates the project ID to the metadata files below the target folder. 
   * 
   * @param targetFolder folder for which the metadata is expected to be updated
   * @param pid The new project ID
   * @throws CoreException
   */
  public static void updatePIDInDependentMetaData(IFolder targetFolder, String pid) 
      throws CoreException {
    
    // collect the metadata files for the target folder
    int collectionDepth = -1;
    FileByExtnCollectorVisitor collectorVisitor = new FileByExtnCollectorVisitor(targetFolder, Collections.singleton("metadata"),collectionDepth); //$NON-NLS-1$
    // A CoreException from the visit propagates before any file is changed.
    targetFolder.accept(collectorVisitor, IResource.NONE);
    for(IFile metaDataFile: collectorVisitor.getMatchingFiles()) {
      // Create the metadata object from the file
      PasMetadata latestMetaData = new PasMetadata(metaDataFile, false);
      // Every matching file gets the same PID and overwrites any existing value.
      latestMetaData.getProperties().setProperty("PID", pid); //$NON-NLS-1$
      try {
        // Persist the objects.
        latestMetaData.store();
      } catch (PASException ex) {
        ExceptionLogger.logException(ex);
        // The first store failure stops the loop. Files stored earlier keep the new PID; the rest
        // keep the old one.
        throw new RuntimeException(ex);
      }
    }
  }
  
}
