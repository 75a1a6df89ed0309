/*
 * Assembles the instance tree of the multi program. A labelled root gets one subtree per program
 * instance from the instance controller. It then gets one node per component block type that has
 * no instance under any page definition and whose page has no error markers. The context given at
 * construction is kept for subclasses, and getRefreshedTree ignores its argument and rebuilds
 * through getRoot.
 */
package com.dravera.pas.pmulti.logic.instancetree;

import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.logic.internal.i18n.PASmultiLogicMessages;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.instancetree.MultiInstanceTreeHelper;
import com.dravera.pas.pmulti.pmultiModel.instancetree.MultiInstanceTreeNode;
import com.dravera.pas.pmulti.pmultiModel.provider.NoErrorMarkerWrapper;
import com.dravera.pas.pmulti.pmultiModel.provider.PmultiItemProviderAdapterFactory;
import com.dravera.pas.pmulti.pmultiModel.util.MultiMarkerUtils;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.ui.provider.ExtendedImageRegistry;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

public abstract class AbstractOrganizerStrategy<T> implements IInstanceTreeOrganizerStrategy<T> {
  private T _context;
  
  protected AbstractOrganizerStrategy(T context) {
    _context = context;
  }
  
  public T getContext() {
    return _context;
  }
  
  /**
   * The passed context is ignored; the tree is rebuilt from the context held since construction.
   */
  public IPlatformInstanceTreeNode getRefreshedTree(Object context) {
    return getRoot();
  }
  
  /**
   * Zeichnet das MultLabel
   */
  public IPlatformInstanceTreeNode createMultiRoot() {
    PasMultiProgram pasMultiProgram = MultiModelUtils.getPasMultiProgram();
    Image image = null;
    
    if(null != pasMultiProgram) {
      IItemLabelProvider o = (IItemLabelProvider)new PmultiItemProviderAdapterFactory().createAdapter(pasMultiProgram);
      
      // The image is only fetched with a running workbench on a UI thread (Display.getCurrent is
      // null elsewhere); otherwise the root has no image.
      if(PlatformUI.isWorkbenchRunning() && Display.getCurrent() != null) {
        NoErrorMarkerWrapper item = new NoErrorMarkerWrapper(pasMultiProgram);
        
        image =  ExtendedImageRegistry.getInstance().getImage(o.getImage(item));
      }
    }
    
    // The root wraps no domain object.
    MultiInstanceTreeNode root = new MultiInstanceTreeNode(null, PASmultiLogicMessages.PASMULTI_GUI_LABEL, "PAS Multi", image); 
    
    return root;
  }
  
  /**
   * Erzeugt die Baumdarstellung der Page-Aufrufe
   * 
   * @param pasMultiProgram
   * @param root
   */
  private void createProgramTree(PasMultiProgram pasMultiProgram, IPlatformInstanceTreeNode root) {
    Project project = pasMultiProgram.getProject();
    MultiInstanceController mic = MultiInstanceController.getInstance(project);
    
    // Refreshes the controller before reading its programs, so the subtrees reflect the current
    // model.
    mic.refreshTree();
    List<TBlockInstance> programs = mic.getPrograms();

    for (TBlockInstance program : programs) {
      IPlatformInstanceTreeNode child = MultiInstanceTreeHelper.getInstanceTree(program);
      
      root.addChild(child);
    }
  }

  /**
   * Walks the instance subtree depth-first and collects the type of each compound block found; the
   * set makes types that occur repeatedly count once.
   */
  private void getBlockInstances(TBlockInstance start, Set<ComponentBlockType> instances) {
    AbstractBlock abstractBlock = start.getAbstractBlock();
    
    if (abstractBlock instanceof CompoundBlock) {
      instances.add(((CompoundBlock)abstractBlock).getCbType());
    }
    
    for (TBlockInstance childInstance : start.getBlockInstances()) {
      getBlockInstances(childInstance, instances);
    }
  }
  
  /**
   * Gathers the compound block types used under each page definition, finding each page's instance
   * through the page definition's link; with no page definitions the set is empty.
   */
  private Set<ComponentBlockType> getBlockInstances(PasMultiProgram pasMultiProgram) {
    Set<ComponentBlockType> instances = new HashSet<ComponentBlockType>();
    MultiInstanceController mic = MultiInstanceController.getInstance(pasMultiProgram.getProject());
    
    if (!pasMultiProgram.getProgramsContainer().getPageDefinitions().isEmpty()) {
      
      for (PageDefinition pageDefn : pasMultiProgram.getProgramsContainer().getPageDefinitions()) {
        TBlockInstance pageInst = mic.findBlockInstance(pageDefn.getLink());
        
        getBlockInstances(pageInst, instances);
      }
    } else {
      return instances;
    }
    
    return instances;
  }
  
  /**
   * Adds one node per component block type that is neither instantiated under any page nor has
   * error markers on its page. Entries of the container that are not ComponentBlockType are
   * skipped.
   */
  private void createBlocksTree(PasMultiProgram pasMultiProgram, IPlatformInstanceTreeNode root) {
    if (!pasMultiProgram.getComponentBlockTypesContainer().getChildren().isEmpty()) {
      Set<ComponentBlockType> instances = getBlockInstances(pasMultiProgram);
      
      for (PBaseObject pageDefn : pasMultiProgram.getComponentBlockTypesContainer().getChildren()) {
        if (pageDefn instanceof ComponentBlockType) {
          ComponentBlockType cbType = (ComponentBlockType) pageDefn;
          Page page = cbType.getWrappedObject().getPage();
          
          if ((!instances.contains(cbType)) && (!MultiMarkerUtils.hasPageErrorMarkers(page))) { // keine Instanz und keine FehlerNodes
            // Starts from the type's node without children and copies in the children of its
            // page's instance tree, if there are any.
            IPlatformInstanceTreeNode instanceTree = cbType.getInstanceTreeNodeNoChildren();
            IPlatformInstanceTreeNode it = (IPlatformInstanceTreeNode) cbType.getWrappedObject().getPage().getInstanceTree();

            if (null != it.getChildren()) {
              instanceTree.addChildren(it.getChildren());
            }

            root.addChild(instanceTree);
          }
        }
      }
    } else {
      return;
    }
  }

  /**
   * Returns null when there is no multi program, or when the root ends with getChildren returning
   * null after both subtrees were added.
   */
  protected IPlatformInstanceTreeNode createDefaultTree() {
    PasMultiProgram pasMultiProgram = MultiModelUtils.getPasMultiProgram();
    IPlatformInstanceTreeNode root = null;
    
    if(null != pasMultiProgram) {
      root = createMultiRoot();
      createProgramTree(pasMultiProgram, root);
      createBlocksTree(pasMultiProgram, root);
      if (null == root.getChildren()) {
        root = null;
      }
    }
    
    return root;
  }
  
  /**
   * No sorting by default.
   */
  public ViewerSorter getSorter(IPlatformInstanceTreeNode rootNode) {
    return null;
  }
  
  /**
   * No filters by default.
   */
  public List<ViewerFilter> getFilters(IPlatformInstanceTreeNode rootNode, Object contextObject) {
    return null;
  }
}
