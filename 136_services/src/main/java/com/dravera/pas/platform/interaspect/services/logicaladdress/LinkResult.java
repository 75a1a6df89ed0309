package com.dravera.pas.platform.interaspect.services.logicaladdress;

import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.logicaladdress.model.Link;

/**
 * Result of resolving a {@link Link}: the link, the interface it resolved to (null if none) and
 * an error message (null if none).
 */
public class LinkResult
{
  private final Link        link;
  private final IMInterface iface;
  private final String      error;

  /**
   * Result of a link that resolved.
   * 
   * @param link the resolved link
   * @param iface the interface the link resolved to
   */
  public LinkResult(Link link, IMInterface iface)
  {
    this(link, iface, null);
  }

  /**
   * Result with an error; the interface is usually null then.
   */
  public LinkResult(Link link, IMInterface iface, String error)
  {
    this.link = link;
    this.iface = iface;
    this.error = error;
  }

  public Link getLink()
  {
    return link;
  }

  public IMInterface getInterface()
  {
    return iface;
  }

  public String getError()
  {
    return error;
  }

  /**
   * The interfaces of the results that resolved to one, in the results' order; null results are
   * skipped, and a null list gives an empty one.
   */
  public static java.util.List<IMInterface> getNonNullInterfaces(java.util.List<LinkResult> results)
  {
    java.util.List<IMInterface> interfaces = new java.util.ArrayList<IMInterface>();
    if (results != null)
    {
      for (LinkResult result : results)
      {
        if (result != null && result.getInterface() != null)
        {
          interfaces.add(result.getInterface());
        }
      }
    }
    return interfaces;
  }
}
