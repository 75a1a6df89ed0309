/*
 * A provider contract for mapping between IMInterfaces and links; GetLinkForIMInterfaceService
 * asks each registered provider in turn and takes the first non-null answer, so returning null
 * means the provider does not handle the case.
 */
package com.dravera.pas.platform.interaspect.services.logicaladdress;

import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.List;
import java.util.Map;

public interface IGetLinkForIMInterface
{

    public Link getLink(IPasProject project, IMInterface imInterface);

    public IMInterface getIMInterface(IPasProject project, Link link);

    public Map<Link, IMInterface> getIMInterfaces(IPasProject project, List<IMapping> mappingsList);

}
