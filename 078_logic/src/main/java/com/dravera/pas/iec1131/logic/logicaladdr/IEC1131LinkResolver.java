package com.dravera.pas.iec1131.logic.logicaladdr;

import com.dravera.pas.iec1131.model.GlobalVariables;
import com.dravera.pas.iec1131.model.POUMarkerInstance;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IGetLinkForIMInterface;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IInterface;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IMapping;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * This class is a resolver for the interaspect model domain objects (called ICMs in interaspect). When you catch a
 * model change and want to update the interaspect model you need to resolve a link (the link it the "path" in the
 * variable/io tree) to a ICMInterface (the technical name for the object in the platform - hence the name ICM)
 * 
 */
public class IEC1131LinkResolver implements IGetLinkForIMInterface {

  public static final String LOCATOR_1131_PREFIX = "1131:-"; //$NON-NLS-1$
  public static final char DOT = '.';
  public static final int LOCATOR_LENGHT = LOCATOR_1131_PREFIX.length();

  /**
   * Function which returns a Link object for a IMInterface object (technical name for the domain object in iseditor)
   * 
   * @param project
   *          the current project (must not be null)
   * @param imInterface
   *          the IMInterface object for which the link object is build (must not be null)
   * @return The resolved Link, null if the link could not be resolved
   */
  public Link getLink(IPasProject project, IMInterface imInterface) {
    // only resolve the Link if the imInterface is from the desired aspect (only this things interest at this point)

    int aspectId = imInterface.getAspectID();

    // Only interfaces with aspect ID 4 are resolved. Any other aspect yields null, so the caller
    // skips them.
    if (!((aspectId == 4))) {

      return null; // skip

    }

    // The data service's located variables (globals and locals) are domain objects that carry
    // their link, typed as the editors' links are; the links given here name no types.
    if (imInterface instanceof IEC1131DomainObject) {
      return ((IEC1131DomainObject) imInterface).getLink().removeTypes(false);
    }

    String aux = reverseLogicalAdressResolving(imInterface);
    if (aux != null) {
      return new Link(aux);
    } else {
      return null;

    }
  }

  /**
   * Function which creates a String for the interface
   * 
   * @param imInterface
   *          the imInterface object to be resolved
   * @return representation of the IMInterface object (The ISEditor internally uses a "." to separate each element from
   *         each other
   */
  private String reverseLogicalAdressResolving(IMInterface imInterface) {

    StringBuilder logAddr = new StringBuilder();

    logAddr.append(LOCATOR_1131_PREFIX);
    // The address always starts with "1131:-/", and the first name element follows the slash.
    logAddr.append('/'); // the first element follows through "/" as the - above

    if (imInterface instanceof ICMInterface) {
      // An ICM wrapper is replaced by its contained domain object, so the name and parent checks
      // below run on that object.
      imInterface = ((ICMInterface) imInterface).getContainedDomainObject(); // use the contained object

      // internally the "." (DOT char is used to separate variables)
    }

    String name = imInterface.getInterfaceName();
    if (name == null) {
      return null;
    }

    // A null parent counts as not global.
    boolean isGlobal = imInterface.getParent() == null ? false : imInterface.getParent() instanceof GlobalVariables;

    // space management functionality (remove the "rtp..." in front of a interface
    if ((name.length() > 3) && (name.substring(0, 3).equalsIgnoreCase("rtp"))) { //$NON-NLS-1$
      // The "rtp" prefix is stripped only from non-global names longer than three characters, e.g.
      // "rtpMotor" becomes "Motor". A global "rtpMotor" keeps it.
      if (!isGlobal)
        name = name.substring(3, name.length());
    }

    // For an array element, the last character is dropped and '[' becomes '/', e.g. "arr[3]" gives
    // "arr/3".
    if (name.indexOf("[") != -1) { //$NON-NLS-1$
      name = name.substring(0, name.length() - 1);
      name = name.replace('[', '/');
    }

    logAddr.append(name);

    // replace all dots by slashes, lowercase it and
    // return the result
    String logicalAddress = logAddr.toString();
    // The prefix has no dot, so only name separators change, e.g. local "rtpFb.Out" ends as
    // "1131:-/fb/out".
    logicalAddress = logicalAddress.replace(DOT, '/');
    logicalAddress = logicalAddress.toLowerCase();
    return logicalAddress;
  }

  /*
   * (non-Javadoc)
   * @see
   * com.dravera.pas.platform.interaspect.services.logicaladdress.IGetLinkForIMInterface#getIMInterface(com.dravera.pas.platform
   * .logic.resources.IPasProject, com.dravera.pas.platform.logicaladdress.model.Link)
   */
  public IMInterface getIMInterface(IPasProject project, Link link) {
    // Null is returned when no lookup string can be built or no interface name matches.
    IMInterface iface = null;
    StringBuilder searchStr = getStringToLookUpICM(link);
    if (searchStr != null) {
      iface = searchICM(searchStr.toString(), project);
    }
    return iface;
  }

  private StringBuilder getStringToLookUpICM(Link link) {
    // Links accepted by IEC1131DomainResolver.isValid get no lookup string, and null is returned.
    if (IEC1131DomainResolver.isValid(link)) {
      return null;
    }

    Link logAddr = IEC1131DomainResolver.initialProcessOfLogicalAddress(link, null);
    if (logAddr == null) {
      return null;
    }
    IEC1131DomainResolver resolver = new IEC1131DomainResolver();

    Link logAddr2 = null;

    // The parent's link, when there is one, decides below whether "rtp" is prepended. Otherwise
    // the link itself decides.
    IInterface node = resolver.getParent(link);
    if (node != null) {
      logAddr2 = IEC1131DomainResolver.initialProcessOfLogicalAddress(node.getLink(), null);
      if (logAddr2 == null) {
        return null;
      }
    } else {
      logAddr2 = logAddr;
    }

    // This is the reverse of the slash conversion in reverseLogicalAdressResolving, because
    // interfaces are searched by name with dots.
    StringBuilder searchStr = new StringBuilder(logAddr.toString().replace('/', '.'));
    //search by name and not by link => first element must have "rtp" in front of

    Link[] elems = logAddr2.getElements();
    // "rtp" is restored when the deciding link has no element array or more than one element. This
    // mirrors the prefix stripped when building addresses.
    if ((elems == null) || (elems.length > 1)) {
      searchStr.insert(0, "rtp"); //$NON-NLS-1$
    }
    // The last dot becomes '[' and a ']' is appended, e.g. "arr.3" gives "arr[3]", matching array
    // names as stored.
    if (link.isArrayElement()) {
      searchStr.append("]"); //$NON-NLS-1$
      int idx = searchStr.lastIndexOf("."); //$NON-NLS-1$
      searchStr.replace(idx, idx + 1, "["); //$NON-NLS-1$
    }

    return searchStr;
  }

  /**
   * Names match case-insensitively and only for aspect 4. The scan goes on, so the last match
   * wins, unless a match wraps a POUMarkerInstance, which ends the search at once. Null is
   * returned if nothing matches.
   */
  private IMInterface searchICM(String interfaceName, IPasProject project) {
    IAMServicesControllerImpl icmCont = (IAMServicesControllerImpl) IAMServicesControllerImpl.getInstance(project
        .getModel());

    IMInterface iface;
    Iterator<IMInterface> iterator = icmCont.getAllInterfaces().iterator();

    IMInterface res = null;
    while (iterator.hasNext()) {
      iface = iterator.next();
      if (iface.getInterfaceName().equalsIgnoreCase(interfaceName)) {
        if (iface.getAspectID() == 4) {
          res = iface;
          if (res instanceof ICMInterface) {
            IMInterface domainObj = ((ICMInterface) res).getContainedDomainObject();
            if (domainObj instanceof POUMarkerInstance) {
              break;
            }
          }
        }

      }
    }
    return res;
  }

  /*
   * (non-Javadoc)
   * @see
   * com.dravera.pas.platform.interaspect.services.logicaladdress.IGetLinkForIMInterface#getIMInterfaces(com.dravera.pas.platform
   * .logic.resources.IPasProject, java.util.List)
   */
  public Map<Link, IMInterface> getIMInterfaces(IPasProject project, List<IMapping> mappingsList) {

    // Each mapping adds up to two links, hence twice the list size.
    HashMap<String, Link> stringToFinds = new HashMap<String, Link>(mappingsList.size() * 2);
    for (IMapping iMapping : mappingsList) {
      Link oneLink = iMapping.getOne();
      if (oneLink != null) {
        StringBuilder lookup = getStringToLookUpICM(oneLink);
        if (lookup != null) {
          // Keys are lowercased to match the lowercased names in searchICM. A later link with the
          // same lookup string replaces the earlier one.
          stringToFinds.put(getStringToLookUpICM(oneLink).toString().toLowerCase(), oneLink);
        }
      }
      Link twoLink = iMapping.getTwo();
      if (twoLink != null) {
        StringBuilder lookup = getStringToLookUpICM(twoLink);
        if (lookup != null) {
          stringToFinds.put(getStringToLookUpICM(twoLink).toString().toLowerCase(), twoLink);
        }
      }
    }

    return searchICM(stringToFinds, project);
  }

  /**
   * Matching is by name alone, with no aspect check. Each key is removed after its first hit, so
   * the first interface in iteration order wins and the caller's map is emptied of found names.
   * Unmatched links are absent from the result.
   */
  private Map<Link, IMInterface> searchICM(Map<String, Link> interfaceNames, IPasProject project) {
    HashMap<Link, IMInterface> interfaces = new HashMap<Link, IMInterface>();
    IAMServicesControllerImpl icmCont = (IAMServicesControllerImpl) IAMServicesControllerImpl.getInstance(project
        .getModel());
    Iterator<IMInterface> iterator = icmCont.getAllInterfaces().iterator();
    while (iterator.hasNext()) {
      IMInterface type = iterator.next();
      String typeLC = type.getInterfaceName().toLowerCase();
      if (interfaceNames.keySet().contains(typeLC)) {
        interfaces.put(interfaceNames.get(typeLC), type);
        interfaceNames.remove(typeLC);
      }

    }

    return interfaces;
  }

}
