/*
 * Builds display trees of IPlatformInstanceTreeNode objects for PMulti block instances. Each block
 * instance becomes a node with a label and image. Its child block instances are built recursively
 * and sorted before they are attached, and its interfaces become child nodes. Blocks backed by an
 * IEC 1131 POU (aspect blocks, or block type 1000 when nested POUs are shown) take their children
 * from a POU instance tree instead, leaving out interfaces of the PARAMETERS category. Array-typed
 * interfaces expand into index leaves, which are grouped under range nodes once the array has 100
 * or more elements. All methods are static, and the class holds only string constants.
 */
package com.dravera.pas.pmulti.pmultiModel.instancetree;

import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.visitors.ITForNamedPOUGetter;
import com.dravera.pas.iec1131.logic.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.logic.treehierarchy.visitors.ITPITreeBuilder;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.interfaceModel.arrays.ArrayIndexVarProxiesFactory;
import com.dravera.pas.platform.interaspect.interfaceModel.arrays.ArrayRangeWrapper;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiDomainObject;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.ast.TInterfaceInstance;
import com.dravera.pas.pmulti.pmultiModel.provider.PmultiItemProviderAdapterFactory;
import com.dravera.pas.pmulti.pmultiModel.util.MultiArrayUtils;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;
import com.dravera.pas.pmulti.pmultiModel.util.StructUtils;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IIEC1131DataService;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.edit.provider.ComposedImage;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.ui.provider.ExtendedImageRegistry;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.PlatformUI;

/**
 * Helper class that builds a logic model tree for PMulti
 */
public class MultiInstanceTreeHelper
{
  private static final String CLOSE_ARRAY_BRACKET = "]";
  private static final String OPEN_ARRAY_BRACKET = "[";
  private static final String DOT_DOT = "..";
  /**
   * Joins a name to its type or POU name in labels, giving for example "name : type".
   */
  private static final String SEPERATOR = " : ";
  
  /**
   * With no block, this builds the full recursive tree. With a block that is not compound, it
   * returns only the node itself with its interfaces and no child blocks. A compound block
   * supplies its own stored instance tree, which is cast without a check.
   */
  public static IPlatformInstanceTreeNode getInstanceTreeForPage(TBlockInstance tBlockInstance)
  {
    if(tBlockInstance.getAbstractBlock() == null)
    {
      return getInstanceTree(tBlockInstance);
    }
    else if(!(tBlockInstance.getAbstractBlock() instanceof CompoundBlock))
    {
      return getInstanceTreeNodeNoChildren(tBlockInstance);
    }
    return (IPlatformInstanceTreeNode) tBlockInstance.getAbstractBlock().getInstanceTree();
  }

  public static IPlatformInstanceTreeNode getInstanceTree(TBlockInstance tBlockInstance)
  {
    return getInstanceTree(tBlockInstance, true);
  }

  /**
   * Recursion depth follows block nesting, and the flag is passed down unchanged to every level.
   * Child trees are collected first and added only after sorting.
   */
  public static IPlatformInstanceTreeNode getInstanceTree(TBlockInstance tBlockInstance, boolean showNestedUDLEPous)
  {
    IPlatformInstanceTreeNode root = getInstanceTreeNodeNoChildren(tBlockInstance, showNestedUDLEPous);

    IPlatformInstanceTreeNode childTree = null;
    List<IPlatformInstanceTreeNode> instanceTreeNodes = new ArrayList<IPlatformInstanceTreeNode>();
    for(TBlockInstance childInstance : tBlockInstance.getBlockInstances())
    {
      childTree = getInstanceTree(childInstance, showNestedUDLEPous);
      if(childTree != null)
      {
        instanceTreeNodes.add(childTree);
      }
    }

    // Sorting uses the nodes' natural ordering, so the display order does not depend on the order
    // of getBlockInstances.
    Collections.sort(instanceTreeNodes);

    for(IPlatformInstanceTreeNode treeNode : instanceTreeNodes)
    {
      root.addChild(treeNode);
    }

    return root;
  }

  public static IPlatformInstanceTreeNode getInstanceTreeNodeNoChildren(TBlockInstance tBlockInstance)
  {
    return getInstanceTreeNodeNoChildren(tBlockInstance, true);
  }

  /**
   * Builds the bare node with its label and image and attaches no children. The label is the block
   * name, followed by the type id for compound and aspect blocks, the "name" parameter for other
   * blocks, or nothing when there is no block.
   */
  public static IPlatformInstanceTreeNode getInstanceTreeNodeNoChildrenNoInterfaces(TBlockInstance tBlockInstance)
  {
    Notifier target = getNotifier(tBlockInstance);

    // The adapter is created for the notifier chosen by getNotifier, but its image is requested
    // for the abstract block.
    IItemLabelProvider o = (IItemLabelProvider) new PmultiItemProviderAdapterFactory().createAdapter(target);

    Image image = null;
    List<Object> images = new ArrayList<Object>(2);
    // Outside a running workbench the base image is skipped, so the node can still get an image
    // made only from a protection overlay.
    if(PlatformUI.isWorkbenchRunning())
    {
      images.add(ExtendedImageRegistry.getInstance().getImage(o.getImage(tBlockInstance.getAbstractBlock())));
    }

    String label = tBlockInstance.getBlockName();
    AbstractBlock abstractBlock = tBlockInstance.getAbstractBlock();
    if(abstractBlock instanceof CompoundBlock)
    {
      CompoundBlock cb = (CompoundBlock) abstractBlock;
      label += SEPERATOR + cb.getTypeId();
    }
    else if(abstractBlock instanceof AspectBlock)
    {
      label = tBlockInstance.getBlockName();
      label += SEPERATOR + abstractBlock.getTypeId();
    }
    else if(abstractBlock != null)
    {
      label += SEPERATOR + abstractBlock.getParameters().get("name");
    }

    // A page's overlay takes precedence, and an aspect block's overlay is used only for instances
    // without a page.
    Object protectionOverlayImage = null;
    if(tBlockInstance.getPage() != null)
    {
      protectionOverlayImage = MultiModelUtils.getPageProtectionOverlayImage(tBlockInstance.getPage());
    }
    else if(tBlockInstance.getAbstractBlock() instanceof AspectBlock)
    {
      protectionOverlayImage = MultiModelUtils.getAspectBlockProtectionOverlayImage((AspectBlock) tBlockInstance
        .getAbstractBlock());
    }

    if(protectionOverlayImage != null)
    {
      images.add(protectionOverlayImage);
    }
    // The image stays null when there is neither a base image nor an overlay. ComposedImage stacks
    // the list in order, so the overlay is drawn over the base image.
    if(!images.isEmpty())
    {
      image = ExtendedImageRegistry.getInstance().getImage(new ComposedImage(images));
    }

    MultiInstanceTreeNode root = new MultiInstanceTreeNode(tBlockInstance, label, tBlockInstance.getBlockName(), image);
    return root;
  }

  /**
   * Chooses the object whose item provider supplies the node's base image: the page's combo box
   * type, else its page definition, else the abstract block for instances without a page.
   */
  private static Notifier getNotifier(TBlockInstance tBlockInstance)
  {
    Notifier target = null;
    if(tBlockInstance.getPage() != null)
    {
      // prefer the combo box type of the page, otherwise use its page definition
      if(tBlockInstance.getPage().getCbType() != null)
      {
        target = tBlockInstance.getPage().getCbType();
      }
      else
      {
        target = tBlockInstance.getPage().getPageDefinition();
      }
    }
    else
    {
      target = tBlockInstance.getAbstractBlock();
    }
    return target;
  }

  /**
   * Order matters here: the null-type check comes first, and the aspect block test comes before
   * the block-type-1000 test. In the two POU branches the interface instances are not added
   * directly, because the POU tree's children stand in for them.
   */
  public static IPlatformInstanceTreeNode getInstanceTreeNodeNoChildren(TBlockInstance tBlockInstance,
    boolean showNestedUDLEPous)
  {

    MultiInstanceTreeNode root = (MultiInstanceTreeNode) getInstanceTreeNodeNoChildrenNoInterfaces(tBlockInstance);

    Notifier target = getNotifier(tBlockInstance);

    AbstractBlock abstractBlock = tBlockInstance.getAbstractBlock();
    if(abstractBlock == null || (abstractBlock.getType() == null))
    {
      return root;
    }
    else if(abstractBlock instanceof AspectBlock)
    {
      add1131PouToTree(tBlockInstance, ((AspectBlock) abstractBlock).getType().getName(), root);
    }
    else if(showNestedUDLEPous && tBlockInstance.getAbstractBlock() != null
      && tBlockInstance.getAbstractBlock().getBlockType() == 1000)
    {
      String pouName = tBlockInstance.getAbstractBlock().getParameters().get("name");
      add1131PouToTree(tBlockInstance, pouName, root);
    }
    else if(abstractBlock != null)
    {
      // getInstanceTree returns null for parameter and non-interface connection-point interfaces,
      // so those are skipped here.
      for(TInterfaceInstance bii : tBlockInstance.getInterfaceInstances())
      {
        Object subTree = getInstanceTree(bii);
        if(subTree != null)
        {
          root.addChild((IPlatformInstanceTreeNode) subTree);
        }
      }
    }

    return root;
  }

  /**
   * Adds the children of the POU tree directly under root, leaving out the POU root node itself.
   * Returns silently when no tree or no children are found.
   */
  private static void add1131PouToTree(TBlockInstance tBlockInstance, String pouName, MultiInstanceTreeNode root)
  {
    IPlatformInstanceTreeNode pouInstTree = create1131POUTree(tBlockInstance, pouName);
    if(pouInstTree == null || pouInstTree.getChildren() == null)
    {
      return;
    }

    for(IPlatformInstanceTreeNode childNode : pouInstTree.getChildren())
    {
      boolean addInterface = true;
      for(TInterfaceInstance bii : tBlockInstance.getInterfaceInstances())
      {
        // Names are matched case-insensitively, and the first matching interface decides. A POU
        // child with no matching interface is always added.
        if(bii.getName().equalsIgnoreCase(childNode.getName()))
        {
          if(bii.getBlockInterface().getCategory() == InterfaceCategory.PARAMETERS)
          {
            addInterface = false;
          }
          break;
        }
      }
      if(addInterface)
      {
        root.addChild(childNode);
      }
    }
  }

  /**
   * Asks the IEC1131 data service for the POU's tree within the block's project first. If that
   * gives nothing, it builds one from the named-POU lookup, which uses only the name. The result
   * may be null when both fail.
   */
  private static IPlatformInstanceTreeNode create1131POUTree(TBlockInstance tBlockInstance, String pouName)
  {
    IPlatformInstanceTreeNode root;
    // create an instance tree for the given POU
    IIEC1131DataService service = (IIEC1131DataService) PASServicePlugin.getPASService(IIEC1131DataService.class
      .getName());
    Object instanceTreeForPou = service.getInstanceTreeForPou(pouName, tBlockInstance.getProject(), true);

    if(instanceTreeForPou == null)
    {
      ITForNamedPOUGetter itGetter = new ITForNamedPOUGetter();
      IITNode itroot = itGetter.getITForNamedPOU(pouName);
      if(itroot != null)
      {
        ITPITreeBuilder iec1131PitBuilder = new ITPITreeBuilder(itroot);
        // The builder must visit the IT root before getPITRoot is read, or there is no PIT root to
        // return.
        itroot.apply(iec1131PitBuilder);
        instanceTreeForPou = iec1131PitBuilder.getPITRoot();
      }
    }

    root = (IPlatformInstanceTreeNode) instanceTreeForPou;
    return root;
  }

  /**
   * Returns null when there is no block interface or its category is PARAMETERS or
   * NON_INTERFACE_CONNECTION_POINT, and callers skip such results. Otherwise the label is "name :
   * datatype", with the datatype string shaped by whether the interface is SAFE.
   */
  public static IPlatformInstanceTreeNode getInstanceTree(TInterfaceInstance tInterface)
  {

    if(tInterface.getBlockInterface() == null ||( (tInterface.getBlockInterface().getCategory().equals(InterfaceCategory.PARAMETERS))|| (tInterface.getBlockInterface().getCategory().equals(InterfaceCategory.NON_INTERFACE_CONNECTION_POINT))))
    {
      return null;
    }

    String name = tInterface.getName();
    String dataType = DatatypeUtilities.getStringForDatatype(tInterface.getBlockInterface().getSafetytype().equals(Safetytype.SAFE), tInterface.getBlockInterface().getDatatype());
    String label = tInterface.getName() + SEPERATOR + dataType;
    MultiInstanceTreeNode node = new MultiInstanceTreeNode(tInterface, label, name, null);

    if(StructUtils.isAnonymousOrDDTArray(tInterface.getBlockInterface().getDatatype()))
    {
      MultiDomainObject parentMdo = tInterface.getMultiDomainObject();
      AIfaceDataType arrayDatatype = ArrayIndexVarProxiesFactory.getIfaceDataTypeArray(parentMdo).getArrayType();
      String type = DatatypeUtilities.getStringForDatatype(parentMdo.getSafetytype() == Safetytype.SAFE, arrayDatatype);

      int arraySize = ArrayIndexVarProxiesFactory.getArraySize(parentMdo);

      List<IMAbstractVariable> proxies = null;
      // For example, a 50-element array gets one leaf per sub-variable, while a 250-element array
      // gets range proxies, each expanded into its own index leaves.
      if(arraySize >= 100)
      {
        // create index nodes per range
        proxies = ArrayIndexVarProxiesFactory.getArrayIndexVarProxies(parentMdo, true);
      }
      else
      {
        // create index nodes for each array element
        proxies = parentMdo.getSubVariables();
      }
      for(IMAbstractVariable child : proxies)
      {
        // Each proxy or sub-variable is given the interface's safety type before its node is
        // built.
        child.setSafetytype(tInterface.getBlockInterface().getSafetytype());
        if(child instanceof ArrayRangeWrapper)
        {
          // range is configured as range node and multiple index leaves
          ArrayRangeWrapper rw = (ArrayRangeWrapper) child;
          String rangeLabel = convertToArrayLabelString(rw, type);
          MultiInstanceTreeNode rangeNode = new MultiInstanceTreeNode(child, rangeLabel, child.getDisplayName(), null);
          node.addChild(rangeNode);
          // A range reaching index 10000 or more gets a range node but no leaves, and the loop
          // ends, so no later proxies are processed.
          if(rw.getUpperIndex() >= 10000)
          {
            break;
          }
          for(Integer index = rw.getLowerIndex(); index <= rw.getUpperIndex(); index++)
          {
            // Leaves for a range are new array element objects created per index, not the proxies
            // themselves.
            MultiDomainObject arrayElementObj = MultiArrayUtils.createArrayElement(parentMdo, arrayDatatype, type, index);
            addArrayElementToTree(rangeNode, type, arrayElementObj);
          }
        }
        else
        {
          // index leaves as direct children of array parent node
          addArrayElementToTree(node, type, child);
        }
      }
    }
    else
    {
      // For non-array interfaces, nested interface instances are built recursively, with the same
      // null filtering as above.
      List<TInterfaceInstance> children = tInterface.getInterfaceInstances();
      if(children != null)
      {
        for(TInterfaceInstance child : children)
        {
          IPlatformInstanceTreeNode subTree = getInstanceTree(child);
          if(subTree != null)
          {
            node.addChild(subTree);
          }
        }
      }
    }

    return node;
  }

  /**
   * Labels a leaf as "[index] : type", taking the index from the child's link.
   */
  public static void addArrayElementToTree(MultiInstanceTreeNode node, String type, IMAbstractVariable child)
  {
    String indexLabel = convertToArrayLabelString(child.getLink()) + SEPERATOR + type;
    MultiInstanceTreeNode indexNode = new MultiInstanceTreeNode(child, indexLabel, child.getDisplayName(), null);
    node.addChild(indexNode);
  }

  /**
   * For example, lower 0, upper 99 and type "INT" give "[0..99] : INT". An upper index of 10000 or
   * more gives "[" + lower + the LastUpperArrayRange text + "]", with no type.
   */
  private static String convertToArrayLabelString(ArrayRangeWrapper range, String type)
  {
    String label = "";
    int upperLimit = range.getUpperIndex();

    if(upperLimit >= 10000)
    {
      label = OPEN_ARRAY_BRACKET + range.getLowerIndex() + ResourceMessages.LastUpperArrayRange
        + CLOSE_ARRAY_BRACKET;
    }
    else
    {
      label = OPEN_ARRAY_BRACKET + range.getLowerIndex() + DOT_DOT + upperLimit + CLOSE_ARRAY_BRACKET
        + SEPERATOR + type;
    }
    return label;
  }

  /**
   * @param link
   *          representing the array element
   * @return the string for the array element, e.g. [0]
   */
  private static String convertToArrayLabelString(Link link)
  {
    // The link's instance must be a decimal integer, or parseInt throws NumberFormatException.
    // Parsing normalizes the text, so "007" becomes "[7]".
    int index = Integer.parseInt(link.getInstance());
    return OPEN_ARRAY_BRACKET + index + CLOSE_ARRAY_BRACKET;
  }
}
