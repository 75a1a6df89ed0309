package com.dravera.pas.iec1131.logic.crossreference;

import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.iec1131.logic.utils.LogicUtils;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.List;

/**
 * Builds the partial links a cross reference searches for: the type an element is declared in,
 * without the instance path that led to it, so that every instance's usages match.
 */
public class CrossReferenceUtils
{
  private static final char TYPE_SEP = Link.TYPE_SEP;

  /**
   * ":&lt;type of the POU&gt;" from a link ending in a POU instance or type.
   */
  public static Link getPartialLinkForPou(Link link)
  {
    Link tail = link.getTail();
    String type = tail.getType() != null && tail.getType().length() != 0 ? tail.getType() : tail.getInstance();
    return new Link(TYPE_SEP + type);
  }

  /**
   * ":&lt;type of parent&gt;/&lt;instance of last element&gt;" from a variable link: the POU, structure
   * or global list declaring the variable, then the variable. The parent's type is read from the
   * project's instance tree where the link itself does not carry it.
   */
  public static Link getPartialLinkForVar(IPasProject project, Link link)
  {
    List<Link> elements = link.getElementsAsList();
    int length = elements.size();
    String instanceOfEnd = elements.get(length - 1).getInstance();
    String typeOfParent = length > 1 ? elements.get(length - 2).getType() : null;
    if (typeOfParent == null || typeOfParent.length() == 0)
    {
      List<IITNode> path = LogicUtils.getPathWithTypeValidation(link.removeHead(), project.getModel());
      if (path != null && path.size() > 1)
      {
        typeOfParent = path.get(path.size() - 2).getDataType();
      }
      else if (length > 1)
      {
        typeOfParent = elements.get(length - 2).getInstance();
      }
    }
    return new Link(new StringBuilder().append(TYPE_SEP).append(typeOfParent).append(Link.ELEMENT_SEP)
        .append(instanceOfEnd).toString());
  }
}
