/*
 * Turns a selected model object (an ILinkable, component block type, abstract block or block
 * instance) into a CrossReferenceBean with a shortened link and a display name, and provides the
 * searches the variable cross-reference code runs on the model. Shortened links take the text form
 * ":Type/instance" for variables and ":Type" for blocks. getNameForLink and the extract methods
 * turn that form into display or lookup strings. Other helpers find AspectBlock and CompoundBlock
 * uses of an interface in component block types or in a project's programs, work out a variable's
 * direction, and keep only connected uses. MultiVarObject bundles a found object with its target
 * link and direction.
 */
package com.dravera.pas.pmulti.logic.crossreference;

import com.dravera.pas.platform.interaspect.interfaceModel.ILinkable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.logicaladdress.CrossReferenceBean;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceDataService.CrossReferenceTargetIdentifier;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver.DisplayFormat;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.Link.Domain;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.logic.crossreference.MultiVariableCrossReferenceResultData.Direction;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AbstractLadderBlock;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockTypesContainer;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.InputMulti;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;
import com.dravera.pas.pmulti.pmultiModel.OutputMulti;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.ProgramsContainer;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.ast.TInterfaceInstance;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public class MultiCrossReferenceLogicUtils {

  /**
   * Looks for the input or output block of the ComponentBlockType whose name matches varName and adds the first
   * match to insts.
   * @param varName
   * @param insts
   * @param cbt
   */
  public static void findMatchingObjectForVarNameInCBT(String varName, List<IMInterface> insts, ComponentBlockType cbt) {

    // Assumes the wrapped object of the component block type has a page.
    EList<InputMulti> ins =
        cbt.getWrappedObject().getPage().getInputBlocks();

    EList<OutputMulti> outs =
        cbt.getWrappedObject().getPage().getOutputBlocks();

    // Inputs are added before outputs, so when an input and an output share a name, the input is
    // the one found.
    List<AbstractLadderBlock> inOuts = new ArrayList<AbstractLadderBlock>();
    inOuts.addAll(ins);
    inOuts.addAll(outs);

    for (AbstractLadderBlock inputMulti : inOuts) {
      // The name comparison ignores case, and the loop stops at the first match, so at most one
      // element is appended; existing entries in insts are kept.
      if (inputMulti.getName().equalsIgnoreCase(varName)) {
        insts.add(inputMulti);
        break;
      }
    }
  }

  /**
   * @param bean
   * @param selectedObject
   * @param tInterfaceInstance
   */
  public static CrossReferenceBean handleILinkable(CrossReferenceBean bean,
      Object selectedObject, TInterfaceInstance tInterfaceInstance) {
    // selectedObject must be both an EObject and an ILinkable, or one of these casts throws
    // ClassCastException.
    IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject((EObject) selectedObject);
    LinkResolverService service = LinkResolverService.getInstance();
    Link link = (((ILinkable) selectedObject).getLink());
    // Defaults to MULTI_VAR and changes to IEC1131_VAR only for a BlockInterface whose block is an
    // AspectBlock.
    CrossReferenceTargetIdentifier id = CrossReferenceTargetIdentifier.MULTI_VAR;

    //we're interested in link of esthetic object only in case they represent multi objects else targetDomain is null
    if (link.getDomain() == Domain.MULTI) {
      //instances
      Link instanceLink = null;
      String nameForLink = "";
      // The display name is built from the link as selected, before it is shortened further down.
      String name = service.getDisplayableFormat(project, DisplayFormat.INSTANCE_PATH, link);
      String nameAdditions = null;
      Domain domain = Domain.MULTI;
      if (selectedObject instanceof ComponentBlockType) {
        //handle the specific case of CBTs
        bean =
            handleCBT((ComponentBlockType) selectedObject, project, service, link, domain);
      }
      else {
        if (selectedObject instanceof BlockInterface) {
          //types
          BlockInterface bi = (BlockInterface) selectedObject;

          String type = DatatypeUtilities.getFullStringForDataType(bi.getDatatype());

          // The datatype becomes a suffix in the form ", <type>" that is added to both names.
          nameAdditions = new StringBuilder(", ").append(type).toString();

          //this is the case of PoUs @see IEC1131 elements
          if (bi.getBlock() instanceof AspectBlock) {
            domain = Link.Domain.IEC1131;
            id = CrossReferenceTargetIdentifier.IEC1131_VAR;
          }
        }
        if (selectedObject instanceof AbstractLadderBlock) {

          if (selectedObject instanceof InputMulti) {

            InputMulti im = (InputMulti) selectedObject;
            link = im.getOutput().getLink();
            String type = DatatypeUtilities.getFullStringForDataType(im.getOutput().getDatatype());
            nameAdditions = new StringBuilder(", ").append(type).toString(); //$NON-NLS-1$
          }
          else if (selectedObject instanceof OutputMulti) {

            OutputMulti om = (OutputMulti) selectedObject;
            link = om.getInput().getLink();
            String type = DatatypeUtilities.getFullStringForDataType(om.getInput().getDatatype());
            nameAdditions = new StringBuilder(", ").append(type).toString(); //$NON-NLS-1$
          }

          // A compound link keeps the part after its domain split and drops that part's head. It
          // is then rebuilt as ":HeadType" followed by one element per instance name. For example,
          // a head of type T followed by elements with instances a and b gives ":T" plus elements
          // a and b.
          if (link.isCompound()) {
            //reduce the compound link to the head type followed by the instance names
            link = link.splitByDomain()[1];
            link = link.removeHead();

            LinkBuilder linkBuilder =
                new LinkBuilder(new Link(new StringBuilder(":").append(link.getHead().getType()).toString()));

            link = link.removeHead();
            Link[] linkElements = link.getElements();

            for (Link tLink : linkElements) {
              linkBuilder.add(new Link(tLink.getInstance()));
            }
            link = linkBuilder.toLink();
          }
          else {
            // A plain link is reduced to ":ParentType/lastInstance" at this point.
            link = getPartialLinkForVar(link);
          }
        }

        // The fallback name uses the link as shortened above, not the original one.
        if (name == null) {
          name =
              service.getDisplayableFormat(project, DisplayFormat.INSTANCE_PATH, link);
        }

        if (nameAdditions != null) {
          // String.valueOf turns a name that is still null into the text "null" instead of
          // throwing.
          name = new StringBuilder(String.valueOf(name)).append(nameAdditions).toString();
        }

        // Every path through the ladder branch reaches this line, so the link passed in must have
        // at least two elements.
        link = getPartialLinkForVar(link);
        if (tInterfaceInstance != null) {
          // The instance link stays null when no interface instance is supplied.
          instanceLink = tInterfaceInstance.getLink();
        }
        // For example, ":Motor/speed" with the suffix ", INT" gives "Motor.speed, INT".
        nameForLink = getNameForLink(link, nameAdditions);
        bean =
            new CrossReferenceBean((ILinkable) selectedObject, link, id, project,
                nameForLink, instanceLink);

      }
    }
    return bean;
  }

  /**
   * @param cbt
   * @param project
   * @param service
   * @param link
   * @param domain
   * @return
   */
  public static CrossReferenceBean handleCBT(ComponentBlockType cbt, IPasProject project,
      LinkResolverService service, Link link, Domain domain) {
    CrossReferenceBean bean;
    // The display name comes from the full link, while the bean holds only the ":Type" form with
    // PROGRAMMING_BLOCK as its identifier.
    String name =
        service.getDisplayableFormat(project, DisplayFormat.INSTANCE_PATH, link);
    link = getPartialLinkForBlock(link);
    bean =
        new CrossReferenceBean(cbt, link, CrossReferenceTargetIdentifier.PROGRAMMING_BLOCK,
            project, name);
    return bean;
  }

  /**
   * @param bean
   * @param selectedObject
   */
  public static CrossReferenceBean handleAbstractBlock(CrossReferenceBean bean, Object selectedObject) {
    Link link = null;
    // Throws ClassCastException if selectedObject is not an AbstractBlock.
    IPasProject project =
        PlatformLogicPlugin.getProjectManager().getPasProject((AbstractBlock) selectedObject);

    if (link == null) {
      link = ((AbstractBlock) selectedObject).getLink();
    }

    //we're interested in link of esthetic object only in case they represent multi objects else targetDomain is null
    if (link.getDomain() == Domain.MULTI) {
      link = getPartialLinkForBlock(((AbstractBlock) selectedObject).getLink());
      bean =
          new CrossReferenceBean((AbstractBlock) selectedObject, link,
              CrossReferenceTargetIdentifier.PROGRAMMING_BLOCK, project, getNameForLink(link, null));
    }
    return bean;
  }

  /**
   * @param link
   */
  public static String getNameForLink(Link link, String nameAdditions) {
    String name = null;
    // Converts slashes to dots and drops the first character, which is the leading ':' of a
    // shortened link. For example, ":Motor/speed" becomes "Motor.speed". The link's text must not
    // be empty, or substring throws.
    name = link.toString();
    name = name.replace('/', '.');
    name = name.substring(1, name.length());
    if (nameAdditions != null) {
      name = new StringBuilder(name).append(nameAdditions).toString();
    }
    return name;
  }

  /**
   * @param bean
   * @param selectedObject
   */
  public static CrossReferenceBean handleTBlockInstance(CrossReferenceBean bean, Object selectedObject) {
    Link link;
    // The project comes from the block instance itself rather than from the project manager.
    IPasProject project = ((TBlockInstance) selectedObject).getProject();
    link = ((TBlockInstance) selectedObject).getLink();
    //we're interested in link of esthetic object only in case they represent multi objects else targetDomain is null
    if (link.getDomain() == Domain.MULTI) {
      link = getPartialLinkForBlock(link);
      bean =
          new CrossReferenceBean((ILinkable) selectedObject, link,
              CrossReferenceTargetIdentifier.PROGRAMMING_BLOCK, project, getNameForLink(link, null));
    }
    return bean;
  }

  /**
   * @param project
   * @param insts
   * @param varName
   */
  public static Direction getDirection(IPasProject project, List<IMInterface> insts, String varName) {
    // The result is decided by the first element in the list that settles it. A ladder block gives
    // INPUT if it is an InputMulti and OUTPUT for any other kind. A block gives INPUT or OUTPUT
    // from the first of its input and then output interfaces whose name matches varName, ignoring
    // case. Returns null when no element decides.
    Direction direction = null;
    for (IMInterface inst : insts) {
      if (inst instanceof AbstractLadderBlock) {
        AbstractLadderBlock ladder = (AbstractLadderBlock) inst;

        if (ladder instanceof InputMulti) {
          direction = Direction.INPUT;
        }
        else {
          direction = Direction.OUTPUT;
        }
        return direction;
      }
      else if (inst instanceof AbstractBlock) {

        AbstractBlock ab = (AbstractBlock) inst;
        List<BlockInterface> blockInterfaces = new ArrayList<BlockInterface>();
        blockInterfaces.addAll(ab.getInputInterfaces());
        blockInterfaces.addAll(ab.getOutputInterfaces());
        for (BlockInterface blockInterface : blockInterfaces) {

          if (blockInterface.getName().equalsIgnoreCase(varName)) {

            if (blockInterface instanceof InputInterface) {
              direction = Direction.INPUT;
              return direction;
            }
            else if (blockInterface instanceof OutputInterface) {
              direction = Direction.OUTPUT;
              return direction;
            }
          }
        }
      }
    }
    return direction;
  }

  /**
   * Ladder blocks are always kept. A block is kept only if an interface named varName is
   * connected: an input needs a connection, and an output needs a non-empty list of connections. A
   * block whose input and output share that name, with both connected, is added twice.
   */
  public static List<IMInterface> filterForOnlyConnected(IPasProject project, List<IMInterface> insts, String varName) {
    List<IMInterface> filteredLinks = new ArrayList<IMInterface>();

    for (IMInterface inst : insts) {
      if (inst instanceof AbstractLadderBlock) {
        filteredLinks.add(inst);
      }
      else if (inst instanceof AbstractBlock) {
        AbstractBlock ab = (AbstractBlock) inst;
        List<BlockInterface> blockInterfaces = new ArrayList<BlockInterface>();
        blockInterfaces.addAll(ab.getInputInterfaces());
        blockInterfaces.addAll(ab.getOutputInterfaces());
        for (BlockInterface blockInterface : blockInterfaces) {

          if (blockInterface.getName().equalsIgnoreCase(varName)) {

            if (blockInterface instanceof InputInterface) {
              InputInterface ii = (InputInterface) blockInterface;
              if (ii.getConnection() != null) {
                filteredLinks.add(inst);
              }
            }
            if (blockInterface instanceof OutputInterface) {
              OutputInterface ii = (OutputInterface) blockInterface;
              if (ii.getConnections() != null && !ii.getConnections().isEmpty()) {
                filteredLinks.add(inst);
              }
            }
          }
        }
      }
    }
    return filteredLinks;
  }

  /**
   * @param link
   * @return
   */
  public static Link getPartialLinkForVar(Link link) {
    // Takes the type of the second-last element and the instance of the last one. For example,
    // elements whose second-last type is Motor and last instance is speed give ":Motor/speed".
    // Fewer than two elements cause an index error.
    List<Link> listLink = link.getElementsAsList();

    int length = listLink.size();

    String instanceOfEnd = listLink.get(length - 1).getInstance(); //current link is instance.Type --> extract Instance 
    String typeOfParent = listLink.get(length - 2).getType(); //current link is instance.Type --> extract Type 

    String partial = new StringBuilder(":").append(typeOfParent).append("/").append(instanceOfEnd).toString(); //$NON-NLS-1$ //$NON-NLS-2$ 
    return new Link(partial);
  }

  /**
   * @param link
   * @return
   */
  public static Link getPartialLinkForBlock(Link link) {
    // For a compound link only the part after the domain split is used. A head carrying a domain
    // is then removed before the type of the last element is taken, so the result is ":Type".
    if (link.isCompound()) {
      Link[] links = link.splitByDomain();
      link = links[1];
    }

    if (link.getDomain() != null) {
      link = link.removeHead();
    }

    // extract type of block
    List<Link> listLink = link.getElementsAsList();
    String typeOfParent = listLink.get(listLink.size() - 1).getType();
    String partial = new StringBuilder(":").append(typeOfParent).toString(); //$NON-NLS-1$ 
    return new Link(partial);
  }

  /**
   * @param domain
   * @param target
   * @return
   */
  public static Link extractBlockName(Domain domain, Link target) {

    Link ret = null;
    String targetString = target.toString();
    // For ":Motor/speed", the text between the first ':' and the first '/' is "Motor", giving the
    // domain's string form followed by ":-/:Motor". Text not starting with ':' returns null, and
    // text without a '/' makes substring throw.
    if (targetString.startsWith(":")) { //$NON-NLS-1$
      targetString =
          targetString.substring(targetString.indexOf(":") + 1, targetString.indexOf("/")); //$NON-NLS-1$ //$NON-NLS-2$

      String linkStr =
          new String(domain.toString() + ":-/" + ":" + targetString); //$NON-NLS-1$ //$NON-NLS-2$ 
      ret = new Link(linkStr);
    }
    return ret;
  }

  /**
   * @param target
   * @return
   */
  public static String extractBlockName(Link target) {

    String ret = null;
    String targetString = target.toString();
    // Same parsing as the overload above, but returns only the block name, such as "Motor" for
    // ":Motor/speed".
    if (targetString.startsWith(":")) { //$NON-NLS-1$
      targetString =
          targetString.substring(targetString.indexOf(":") + 1, targetString.indexOf("/")); //$NON-NLS-1$ //$NON-NLS-2$
      ret = targetString;
    }
    return ret;
  }

  /**
   * @param target
   * @return
   */
  public static String extractLadderPtName(Link target) {

    String ret = null;
    String targetString = target.toString();
    // Returns the text after the first '/', such as "speed" for ":Motor/speed". With no '/',
    // indexOf gives -1, so the whole text including the leading ':' is returned.
    if (targetString.startsWith(":")) { //$NON-NLS-1$
      targetString =
          targetString
              .substring(targetString.indexOf("/") + 1, targetString.length()); //$NON-NLS-1$
      ret = targetString;
    }
    return ret;
  }

  /**
   * Search in all component block types for functions or fb usage
   * @param inter1
   * @return
   */
  public static List<IMInterface> getComponentBlockInstancesFor(IMInterface inter1) {
    // Searches every component block type in the container, not only those of one project. An
    // AspectBlock matches when its POU's link equals the interface's link, and a CompoundBlock
    // matches when its component block type's link does.
    Link link;
    List<Link> links = new ArrayList<Link>();
    List<IMInterface> instances = new ArrayList<IMInterface>();

    ComponentBlockTypesContainer cbtContainer =
        MultiModelUtils.getComponentBlockTypesContainer();

    for (PBaseObject child : cbtContainer.getChildren()) {
      // Children that are not component block types are skipped.
      if (!(child instanceof ComponentBlockType)) {
        continue;
      }
      ComponentBlockType type = (ComponentBlockType) child;
      for (AbstractBlock block : type.getWrappedObject().getPage().getBlocks()) {
        if (block instanceof AspectBlock) {
          AspectBlock ab = (AspectBlock) block;
          if (ab.getPOU() != null) {
            if (inter1.getLink().equals(ab.getPOU().getLink())) {
              link = ab.getLink();
              links.add(link);
              instances.add(ab);
            }
          }
        }
        else if (block instanceof CompoundBlock) {
          CompoundBlock ab = (CompoundBlock) block;
          if (inter1.getLink().equals(ab.getCbType().getLink())) {
            link = ab.getLink();
            links.add(link);
            instances.add(ab);
          }
        }
      }
    }
    return instances;
  }

  /**
   * @param inter1
   * @return
   */
  public static List<IMInterface> getProgramInstancesFor(IMInterface inter1) {
    Link link;
    List<Link> links = new ArrayList<Link>();
    List<IMInterface> instances = new ArrayList<IMInterface>();

    // Unlike the component search, this one is limited to the project that owns the interface and
    // covers every PasMultiProgram in its model and every page definition of each program.
    IPasProject pasProj = PlatformLogicPlugin.getProjectManager().getPasProject(inter1);
    Project model = pasProj.getModel();

    //PasMultiProgram
    PasMultiProgram program = null;

    List<PBaseObject> children = model.getChildren();

    for (PBaseObject child : children) {
      if (child instanceof PasMultiProgram) {
        program = (PasMultiProgram) child;

        if (program != null) {
          ProgramsContainer prgsContainer = program.getProgramsContainer();

          for (PageDefinition pageDef : prgsContainer.getPageDefinitions()) {
            for (AbstractBlock block : pageDef.getPage().getBlocks()) {
              if (block instanceof AspectBlock) {
                AspectBlock ab = (AspectBlock) block;
                if (ab.getPOU() != null) {
                  if (inter1.getLink().equals(ab.getPOU().getLink())) {
                    link = ab.getLink();
                    links.add(link);
                    instances.add(ab);
                  }
                }
              }
              else if (block instanceof CompoundBlock) {
                CompoundBlock ab = (CompoundBlock) block;
                if (inter1.getLink().equals(ab.getCbType().getLink())) {
                  link = ab.getLink();
                  links.add(link);
                  instances.add(ab);
                }
              }
            }
          }
        }
      }
    }
    return instances;
  }

  /**
   * @param rets
   * @return
   */
  public static List<Object> createBeans(List<Object> rets) {
    // Wraps each found object in a new MultiVariableCrossReferenceBean and keeps the input order.
    List<Object> beans = new ArrayList<Object>();
    for (Object object : rets) {
      beans.add(new MultiVariableCrossReferenceBean(object));
    }
    return beans;
  }

  /**
   * Holds a found object together with its target link and direction. The fields are set only in
   * the constructor and have no setters, though package access leaves them writable within the
   * package.
   */
  public static class MultiVarObject {

    Object _insts;
    Link _target;
    Direction _direction;

    /**
     * @param insts
     * @param target
     */
    public MultiVarObject(Object insts, Link target, Direction direction) {
      this._insts = insts;
      this._target = target;
      this._direction = direction;
    }

    /**
     * @return
     */
    public Object getObject() {
      return _insts;
    }

    /**
     * @return
     */
    public Link getTargetLink() {
      return _target;
    }

    /**
     * @return
     */
    public Direction getDirection() {
      return _direction;
    }
  }
}
