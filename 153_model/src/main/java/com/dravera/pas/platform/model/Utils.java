/*
 * Shared constants for metadata file naming, a date pattern and a project id key. It also has
 * helpers that give copied model objects fresh UUIDs and find a workspace file beside a resource.
 */
package com.dravera.pas.platform.model;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.util.EcoreUtil;

public class Utils {
  
  public static final String DOT = ".";
  
  public static final String METADATA_FILE_NAME_EXTN = "metadata";
  
  public static final String DOTMETADATA = DOT + METADATA_FILE_NAME_EXTN;

  public static final String LAST_MODIFICATION_DATE_ATTRIBUTE_NAME = "lastModificationDate";
  public static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'.'SSS";

  public static final String PROJECT_ID = "PID";
  
  /**
   * Gives the root and every PBaseObject contained at any depth a new UUID, so a copy shares no
   * ids with its source. Other contained EObjects are left unchanged.
   */
  public static PBaseObject populateNewIDs(PBaseObject objectBeingCopied) {      
    TreeIterator iterator = objectBeingCopied.eAllContents();
    objectBeingCopied.setId(EcoreUtil.generateUUID());
    for(TreeIterator i = iterator ; i.hasNext()  ; ) {
      Object tmp = i.next();
      if (FrameworkPackage.eINSTANCE.getPBaseObject().isInstance(tmp)) {
        PBaseObject obj = (PBaseObject)tmp;
        obj.setId(EcoreUtil.generateUUID());
      }
    }
    return objectBeingCopied; 
  }
  
  public static PBaseObject populateNewID(PBaseObject objectBeingCopied) {    
    objectBeingCopied.setId(EcoreUtil.generateUUID());
    return objectBeingCopied;
  }
  
  /**
   * For platform:/resource/P/dir/model.x and data.y it returns the workspace file /P/dir/data.y. A
   * null or non-platform URI gives null, and the returned handle may name a file that does not
   * exist.
   */
  public static IFile getDataFileAssociatedWith(URI resourceURI, String fileName) {
    if (resourceURI != null) {
      String platformString = resourceURI.toPlatformString(true);
      if (platformString != null) {
        IPath parentPath = new Path(platformString);
        IPath vsPath = parentPath.removeLastSegments(1).append(fileName);
        if (vsPath != null) {
          return ResourcesPlugin.getWorkspace().getRoot().getFile(vsPath);
        }
      }
    } 
    return null;
  }
}
