/*
 * Gives each project one controller, kept in a static map, that routes block-level annotation
 * requests to the per-page AnnotationPropContainer they belong to. A block or page link is reduced
 * to a page address, and that address selects a container from an in-memory list; the container is
 * created and loaded from disk on first use. Saving, deleting, finding and renaming entries go
 * through the cached container and change only memory, while saveAnnotationPropsToDisk writes a
 * page back and clearPageCache drops it from the list.
 */
package com.dravera.pas.pmulti.pmultiModel.ast;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.pmultiModel.ast.util.AnnotationPropInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Manages the annotation property containers of a project, one container per MULTI Page.
 */
public class AnnotationPropController { 
	
	/** Static cache of controllers per opened project. */
	private static Map<IPasProject, AnnotationPropController> _INSTANCES = new HashMap<IPasProject, AnnotationPropController>();
  /**
   * Containers loaded so far, searched linearly by file address; creation goes only through
   * getAnnotationPropContainer(String), which checks the list first, so each address is cached
   * once.
   */
  private List<AnnotationPropContainer> annotaionPropContainers = new ArrayList<AnnotationPropContainer>();
	private IPasProject pasProject = null;

	/**
	 * Private constructor.
	 * @param pasProject - PropelPAS project the controller belongs to.
	 */
	private AnnotationPropController(IPasProject pasProject) {
		this.pasProject = pasProject;
	}

	/**
	 * Returns existing instance or creates it.
	 * @param project - PropelPAS project with PMulti AST.
	 * @return controller instance or null if no PAS project is found.
	 */
	public static synchronized AnnotationPropController getInstance(Project project) {
		// Resolves the platform Project to its PAS project; a null result makes the overload below
		// return null.
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(project);
		
		return getInstance(pasProject);
	}
	
	/**
	 * Returns existing instance or creates it.
	 * @param pasProject PropelPAS project with PMulti AST.
	 * @return controller instance or null if pasProject is null.
	 */
	public static synchronized AnnotationPropController getInstance(IPasProject pasProject) {
		if (pasProject != null) {
			// Keyed by the IPasProject itself, so every call with an equal project returns the
			// same controller and its cached containers until removeInstance drops it.
			AnnotationPropController returnCtrler = AnnotationPropController._INSTANCES.get(pasProject);
			if (returnCtrler == null) {
				returnCtrler = new AnnotationPropController(pasProject);
				AnnotationPropController._INSTANCES.put(pasProject, returnCtrler);
			}			

			return returnCtrler;
		}
		return null;
	}
	
	/**
	 * Allows to drop instance from the pool.
	 * @param pasProject
	 */
	public static synchronized void removeInstance(IPasProject pasProject) {
		// Drops the controller together with its cached containers; in-memory changes that were
		// not stored are not written by this call.
		AnnotationPropController._INSTANCES.remove(pasProject);
	}

	private AnnotationPropContainer getAnnotationPropContainer(Link blockLink) throws AnnotationPropException {
		String containerAddress = getAnnotationContainerPageName(blockLink);
		return getAnnotationPropContainer(containerAddress);
	}

	public void saveAnnotationProperties(Link blockLink, AnnotationPropInfo annotationProp) throws AnnotationPropException {
		AnnotationPropContainer annotationPropContainer = getAnnotationPropContainer(blockLink);
		if (annotationPropContainer != null) {
			annotationPropContainer.saveAnnotationProp(blockLink, annotationProp);
		}
	}
	
	public void deleteAnnotationProperties(Link blockLink) throws AnnotationPropException {
		AnnotationPropContainer annotationPropContainer = getAnnotationPropContainer(blockLink);
		if (annotationPropContainer != null) {
			annotationPropContainer.deleteAnnotationProp(blockLink);
		}
	}
	
	public AnnotationPropInfo findAnnotationProp(Link blockLink) throws AnnotationPropException {
		AnnotationPropContainer annotationPropContainer = getAnnotationPropContainer(blockLink);
		AnnotationPropInfo annotationProp = null;
		if (annotationPropContainer != null) {
			annotationProp = annotationPropContainer.getAnnotationProp(blockLink);
		}
		return annotationProp;
	}
	  
  /**
   * The container is chosen from the old link's page, so the renamed entry stays in that page's
   * container even if the new link names another page.
   */
  public void updateBlockName(Link newBlockLink, Link oldBlockLink) throws AnnotationPropException {
    AnnotationPropContainer annotationPropContainer = getAnnotationPropContainer(oldBlockLink);
    if (annotationPropContainer != null) {
	    AnnotationPropInfo annotationProp = annotationPropContainer.getAnnotationProp(oldBlockLink); 
	    if (annotationProp != null) {
	      annotationPropContainer.updateAnnotationPropBlockName(newBlockLink, oldBlockLink);
	    }
    }
   }
  
  /**
   * Derives the page address by working on a Link rebuilt from the link's string form: it keeps
   * only the first domain of a compound link, strips the trailing types and the head, and takes
   * the first remaining element. At least one element must remain, otherwise the array access
   * throws.
   */
  private String getAnnotationContainerPageName(Link containerLink) {
    
    Link localLink = new Link(containerLink.toString());
    if (localLink.isCompound()) {
      localLink = localLink.splitByDomain()[0];
    }
    
    
    localLink = localLink.removeTailTypes();
    localLink = localLink.removeHead();
    
    Link[] elements = localLink.getElements();
    return elements[0].toString();
  }
  
  private AnnotationPropContainer getAnnotationPropContainerFromCache(String containerAddress) {
    for (AnnotationPropContainer container : annotaionPropContainers) {
        if (container != null && container.getFileAddress().equals(containerAddress)) {
          return container;
        }
        
    }
    return null;
  }
  
  /**
   * After changePageName the container's fileAddress holds the new address, so later lookups with
   * links of the new page find the same cached container.
   */
  public void renameAnnotationPropPage(Link newPageLink, Link oldPageLink) throws AnnotationPropException {
    String containerAddress = getAnnotationContainerPageName(oldPageLink);
    AnnotationPropContainer container = getAnnotationPropContainer(containerAddress);
    if (container != null) {
      String newAnnotationContainerName = getAnnotationContainerPageName(newPageLink);
      container.changePageName(newAnnotationContainerName);
    }
  }
  
  public void saveAnnotationPropsToDisk(Link pageLink) throws AnnotationPropException {
    String containerAddress = getAnnotationContainerPageName(pageLink);
    AnnotationPropContainer annotationPropContainer = getAnnotationPropContainer(containerAddress);
    if (annotationPropContainer != null) {
      annotationPropContainer.storeAnnotationProps();
    }
  }
  
  /**
   * The lookup creates and loads the container first when it is not cached; removing it discards
   * any unsaved changes, and the next access reloads it from disk.
   */
  public void clearPageCache(Link pageLink) throws AnnotationPropException {
    String containerAddress = getAnnotationContainerPageName(pageLink);
    AnnotationPropContainer annotationPropContainer = getAnnotationPropContainer(containerAddress);
    if (annotationPropContainer != null) {
      annotaionPropContainers.remove(annotationPropContainer);
    }
  }
  
  /**
   * Returns the cached container for the address, or constructs one, which loads its file if
   * present, and caches it; it never returns null, and a failed load throws before anything is
   * cached.
   */
  private AnnotationPropContainer getAnnotationPropContainer(String containerAddress) throws AnnotationPropException {
    AnnotationPropContainer apcToReturn = getAnnotationPropContainerFromCache(containerAddress);
    if (apcToReturn == null) {
      apcToReturn = new AnnotationPropContainer(pasProject, containerAddress);
      annotaionPropContainers.add(apcToReturn);
    }
    return apcToReturn;
  }
}
