/*
 * Wraps one object of the multi program model (the program itself, a page definition or a block
 * instance) as a node of a deployment tree. The root node is built from a project and looks up its
 * multi program. The other nodes are built by their parent and share the parent's project.
 * Children are created once, on the first getChildren call: the program yields its page
 * definitions, a page definition yields the block instances under its page's root instance, and a
 * block instance yields its nested block instances. Names and images come from the model's EMF
 * label providers, and the link is computed once and then kept.
 */
package com.dravera.pas.pmulti.logic.deployment2;

import com.dravera.pas.platform.deployment2.logic.AbstractDeploymentNode;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.pmulti.logic.utils.MultiUtils;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.provider.PasMultiProgramItemProvider;
import com.dravera.pas.pmulti.pmultiModel.provider.PmultiItemProviderAdapterFactory;
import com.dravera.pas.pmulti.pmultiModel.provider.TBlockInstanceLabelProvider;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.provider.ComposedImage;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.ui.provider.ExtendedImageRegistry;
import org.eclipse.swt.graphics.Image;

public class PasMultiDeploymentNode extends AbstractDeploymentNode {
  /**
   * Null when the root constructor finds no multi program; such a node has no children, the name
   * "null" and no image.
   */
  private Object _domainOject = null;
  private PasMultiDeploymentNode _parent;
  /**
   * Null until getChildren first runs; after that the built array is returned unchanged, since
   * nothing in this class resets it.
   */
  private PasMultiDeploymentNode[] _children;
  /**
   * Filled lazily by getLink; stays null for node kinds that getLink does not handle.
   */
  private Link _link;
  /**
   * True only for block instances whose block has a safety type other than STANDARD; every other
   * node keeps false.
   */
  private boolean _isFS;
  /**
   * Taken from the parent in the child constructors, so a whole tree shares one project.
   */
  private final IPasProject _project;
  
  /**
   * Child constructor used for page definitions; parent must not be null because the project is
   * read from it.
   */
  public PasMultiDeploymentNode(PasMultiDeploymentNode parent, EObject domainObject) {
    _project = parent.getPasProject();
    
    _domainOject = domainObject;
    _parent = parent;
    
    initSafetyState();
  }
  
  /**
   * Root constructor; if the project has no multi program, the domain object stays null.
   */
  public PasMultiDeploymentNode(IPasProject project) {
    _project = project;
    
    PasMultiProgram multiProgram = MultiUtils.getMultiProgram(project);
    
    if(null != multiProgram) {
      _domainOject = multiProgram;
    }
    
    _parent = null;
    
    initSafetyState();
  }
  
  /**
   * Child constructor for nested block instances; like the other child constructor, it needs a
   * non-null parent.
   */
  public PasMultiDeploymentNode(PasMultiDeploymentNode parent, TBlockInstance blockInst) {
    _project = parent.getPasProject();
    
    _domainOject    = blockInst;
    _parent         = parent;

    initSafetyState();
  }
  
  /**
   * Runs last in each constructor, because it reads the domain object that was just set; the block
   * instance's abstract block must not be null.
   */
  private void initSafetyState() {
    if(_domainOject instanceof TBlockInstance) {
      TBlockInstance blockInst = (TBlockInstance) _domainOject;
      _isFS            = blockInst.getAbstractBlock().getSafetytype() != Safetytype.STANDARD;
    }
  }
  
  @Override
  public AbstractDeploymentNode[] getChildren() {
    if(null == _children) {
      
      List<AbstractDeploymentNode> children = new ArrayList<AbstractDeploymentNode>();
      
      // MultiProgramm ... zum Einstieg, alle PageDefinitionAufrufen
      if(_domainOject instanceof PasMultiProgram) {
        PasMultiProgram pasMultiProg = (PasMultiProgram) _domainOject;
        
        for(EObject eobject : pasMultiProg.getProgramsContainer().getPageDefinitions()) {
          children.add(new PasMultiDeploymentNode(this, eobject));
        }
      } else if(_domainOject instanceof PageDefinition) {
        // PageDefinitions liefern das jeweilige BlockIinstance der Page
        PageDefinition pd = (PageDefinition) _domainOject;
        
        children.addAll(getChildren(pd));        
        
      } else if(_domainOject instanceof TBlockInstance) {
        // TBlickInstances liefern ihre jeweiligen, enthaltenen BlockInstances
        TBlockInstance blockInst = (TBlockInstance) _domainOject;
        
        children.addAll(getChildren(blockInst));
      }

      // Each element was created as a PasMultiDeploymentNode, so storing into the narrower array
      // type cannot fail with an ArrayStoreException.
      _children = children.toArray(new PasMultiDeploymentNode[children.size()]);
    }
    
    return _children;
  }

  /**
   * A page definition without a page has no children. Otherwise the controller finds the page's
   * root instance, and that instance's direct block instances are returned, so the root instance
   * itself gets no node.
   */
  private Collection<AbstractDeploymentNode> getChildren(PageDefinition pd) {
    
    if(null == pd.getPage()) {
      return new ArrayList<AbstractDeploymentNode>();
    }
    
    TBlockInstance pageTblock = MultiInstanceController.getInstance(getPasProject()).findRootInstance(pd.getPage());

    return getChildren(pageTblock);      
  }
  
  /**
   * Returns direct children only; deeper levels are built when each child's own getChildren is
   * called.
   */
  private Collection<AbstractDeploymentNode> getChildren(TBlockInstance blockInst) {
    List<AbstractDeploymentNode> children = new ArrayList<AbstractDeploymentNode>();

    for(TBlockInstance block : blockInst.getBlockInstances()) {
      children.add(new PasMultiDeploymentNode(this, block));
    }
    
    return children;
  }

  public IPasProject getPasProject() {
    return _project;
  }

  @Override
  public PasMultiDeploymentNode getParent() {
    return _parent;
  }
  
  @Override
  public boolean isDeployable() {
    // Only the program root is excluded; page definitions, block instances and a root with a null
    // domain object all count as deployable.
    return !(_domainOject instanceof PasMultiProgram);
  }

  public String getName() {
    String text = "null";
    
    if(null != _domainOject) {
      if(_domainOject instanceof TBlockInstance) {
        TBlockInstanceLabelProvider labelProvider = new TBlockInstanceLabelProvider();
        
        text = labelProvider.getText(_domainOject);
      } else {
        // Non-block objects get their text from an adapter created by the item provider factory;
        // the cast requires the domain object to be an EMF Notifier.
        IItemLabelProvider itemProvider = (IItemLabelProvider) new PmultiItemProviderAdapterFactory().createAdapter((Notifier) _domainOject);
        
        text = itemProvider.getText(_domainOject);
      }
    }
    
    return text;
  }
  
  /**
   * Builds a list with a base image plus an optional protection overlay and merges the list into
   * one image; returns null only when there is no domain object.
   */
  public Image getImage() {
    Image image = null;
    List<Object> images = new ArrayList<Object>(2);
    
    if(null != _domainOject) {
      if(_domainOject instanceof TBlockInstance) {
        TBlockInstanceLabelProvider labelProvider = new TBlockInstanceLabelProvider();
        images.add(ExtendedImageRegistry.getInstance().getImage(labelProvider.getImageWithoutOverlay(_domainOject)));
        
        TBlockInstance tInstance = (TBlockInstance) _domainOject;
        Object protectionOverlayImage = null;
        
        // An instance that wraps a page takes the page's overlay; otherwise an aspect block takes
        // its own overlay; any other block gets no overlay.
        if (null != tInstance.getPage()) {
          protectionOverlayImage = MultiModelUtils.getPageProtectionOverlayImage(tInstance.getPage());
        } else if (tInstance.getAbstractBlock() instanceof AspectBlock) {
          protectionOverlayImage = MultiModelUtils.getAspectBlockProtectionOverlayImage((AspectBlock) tInstance.getAbstractBlock());
        }
        
        if (null != protectionOverlayImage) {
          images.add(protectionOverlayImage);
        }
      } else if(_domainOject instanceof PageDefinition) {
        IItemLabelProvider itemProvider = (IItemLabelProvider) new PmultiItemProviderAdapterFactory().createAdapter((Notifier) _domainOject);
        
        images.add(ExtendedImageRegistry.getInstance().getImage(itemProvider.getImage(_domainOject)));
        
        Object protectionOverlayImage = MultiModelUtils.getPageProtectionOverlayImage(((PageDefinition) _domainOject).getPage());
        
        if (null != protectionOverlayImage) {
          // Adds the same page overlay as the one just checked.
          images.add(MultiModelUtils.getPageProtectionOverlayImage(((PageDefinition) _domainOject).getPage()));
        }
      } else if (_domainOject instanceof PasMultiProgram) {
        images.add(ExtendedImageRegistry.getInstance().getImage(PasMultiProgramItemProvider.getImageWithoutOverlay()));
      } else {
        IItemLabelProvider itemProvider = (IItemLabelProvider) new PmultiItemProviderAdapterFactory().createAdapter((Notifier) _domainOject);
        images.add(ExtendedImageRegistry.getInstance().getImage(itemProvider.getImage(_domainOject)));
      }
    }
    
    if(!images.isEmpty()) {
      // ComposedImage draws the images in list order, so the overlay is painted over the base
      // image.
      ComposedImage comboImage = new ComposedImage(images);
      image = ExtendedImageRegistry.getInstance().getImage(comboImage);
    }
    
    return image;
  }

  public boolean isFS() {
    return _isFS;
  }

  /**
   * Only block instances whose block is not a CompoundBlock are leaves; program and page
   * definition nodes are never leaves.
   */
  public boolean isLeaf() {
    boolean isLeaf = false;
    
    if(_domainOject instanceof TBlockInstance) {
      if(!(((TBlockInstance) _domainOject).getAbstractBlock() instanceof CompoundBlock))  {
        isLeaf = true;
      }
    }
    
    return isLeaf;
  }
  
  public Link getLink() {
    if (null == _link) {
      // The parent check comes first, so a root node always gets a fresh MULTI-domain link,
      // whatever object it wraps. Other nodes reuse the link stored on their page definition or
      // block instance.
      if (null == _parent) {
        _link = new Link(Link.Domain.MULTI);
      } else if (_domainOject instanceof PageDefinition) {
        _link = ((PageDefinition)_domainOject).getLink();
      } else if (_domainOject instanceof TBlockInstance) {
        _link = ((TBlockInstance)_domainOject).getLink();
      }
    }
    
    return _link;
  }

  public Object getDomainObject() {
    return _domainOject;
  }
  
}
