/*
 * Tree node for PMulti instance trees that wraps a model object, such as a block instance, an
 * interface instance, an array variable or a proxy, with a fixed label and name. The image, link
 * and project are worked out from the wrapped object only when they are asked for. A missing image
 * is resolved through the owning block interface's item provider and cached, while the link is
 * read again from a linkable node on every call.
 */
package com.dravera.pas.pmulti.pmultiModel.instancetree;

import com.dravera.pas.iec1131.logic.treehierarchy.InstanceTreeUtils;
import com.dravera.pas.platform.interaspect.interfaceModel.ArrayIndexVarProxy;
import com.dravera.pas.platform.interaspect.interfaceModel.ILinkable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiDomainObject;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.ast.TInterfaceInstance;
import com.dravera.pas.pmulti.pmultiModel.provider.PmultiItemProviderAdapterFactory;

import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.ui.provider.ExtendedImageRegistry;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.PlatformUI;

public class MultiInstanceTreeNode extends PlatformInstanceTreeNode implements IAdaptable
{

  /**
   * Wraps a null node, leaving the label, name and image unset.
   */
  public MultiInstanceTreeNode()
  {
    super(null);
  }

  /**
   * Despite the parameter name, any model object is accepted, and the helper also passes interface
   * instances and variables. A null image makes getImage resolve one when it is first asked.
   */
  public MultiInstanceTreeNode(Object tBlockInstance, String label, String name,
    Image image)
  {
    super(tBlockInstance);
    this._label = label;
    this._name = name;
    this._image = image;
  }

  public List<String> getMappings()
  {
    // If getLink returns null, this throws NullPointerException.
    return InstanceTreeUtils.getInstance().getMappings(getLink().getInstance());
  }

  public void setLabel(String label)
  {
    this._label = label;
  }

  public String getLabel()
  {
    return this._label;
  }

  @Override
  public String getName()
  {
    return _name;
  }

  /**
   * Resolves an image only when none is cached and the workbench is running, then stores it in
   * _image so later calls skip the lookup. If no block interface is found, _image stays null and
   * the lookup is retried on the next call.
   */
  public Image getImage()
  {
    if(_image == null && PlatformUI.isWorkbenchRunning())
    {
      IMAbstractVariable target = null;
      if(getNode() instanceof TInterfaceInstance)
      {
        target = ((TInterfaceInstance)getNode()).getBlockInterface();
      }
      else if(getNode() instanceof ArrayIndexVarProxy)
      {
        target = ((ArrayIndexVarProxy)getNode()).getArrayVar();
        if(target instanceof MultiDomainObject)
        {
          target = ((MultiDomainObject) target).getInstance().getBlockInterface();
        }
      }
      else if(getNode() instanceof MultiDomainObject)
      {
        MultiDomainObject mdo = (MultiDomainObject) getNode(); 
        if(mdo.getInstance() == null)
        {
          // An object without an instance falls back to its direct parent, one level up only,
          // which must itself be a MultiDomainObject with an instance.
          mdo = (MultiDomainObject) mdo.getVariableParent();
        }
        target = mdo.getInstance().getBlockInterface();
      }
      
      if(target != null)
      {
        IItemLabelProvider o = (IItemLabelProvider) new PmultiItemProviderAdapterFactory().createAdapter(target);
        // The adapter is created for the block interface, but its image is asked for the wrapped
        // node.
        _image = ExtendedImageRegistry.getInstance().getImage(o.getImage(getNode()));
      }
    }
    return _image;
  }

  public Link getLink()
  {
    if(getNode() instanceof ILinkable)
    {
      // The link is refreshed from a linkable node on every call. For other nodes, the last stored
      // _link is returned.
      _link = ((ILinkable) getNode()).getLink();
    }
    return _link;
  }

  @Override
  public Object getAdapter(Class adapter)
  {
    // Only block instance nodes answer IPasProject, giving their project. Every other adapter
    // type, and every other node kind, gets null.
    if(adapter == IPasProject.class)
    {
      Object innerNode = getNode();
      if(innerNode instanceof TBlockInstance)
      {
        TBlockInstance blockInstance = (TBlockInstance) innerNode;
        return blockInstance.getProject();
      }
    }
    return null;
  }

}
