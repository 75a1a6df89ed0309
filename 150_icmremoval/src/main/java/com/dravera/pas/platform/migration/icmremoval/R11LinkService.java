package com.dravera.pas.platform.migration.icmremoval;

import com.dravera.pas.platform.core.utils.ExtensionHelper;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.ArrayList;
import java.util.List;

/**
 * Service to handle conversion of IMInterface and R11 Links. It uses the {@link IR11LinkProvider}
 * implementations found at the extension point "com.dravera.pas.platform.migration.icmremoval.r11LinkProvider"
 * to perform the actual conversion.
 *
 */
public class R11LinkService {
  public static final String EXT_PT_R11_LINK_PROVIDER = "com.dravera.pas.platform.migration.icmremoval.r11LinkProvider";
  
  /**
   * Created lazily on the first getInstance call; the providers are read only once, in the
   * constructor.
   */
  private static R11LinkService INSTANCE = null;
  
  /**
   * Set of {@link IR11LinkProvider} implementations that can convert 
   * between an R11 Link and an IMInterface.
   */
  private List<IR11LinkProvider> _r11LinkProviders = null;
  
  public static R11LinkService getInstance() {
    if (INSTANCE == null) {
      INSTANCE = new R11LinkService();
    }
    
    return INSTANCE;
  }
  
  private R11LinkService() {
    init();
  }
  
  /**
   * Copies the providers from the extension point. Their list order decides which provider answers
   * first in both lookups.
   */
  private void init() {
    _r11LinkProviders = new ArrayList<>();
    List<IR11LinkProvider> r11LinkProviders = null;
    r11LinkProviders = new ExtensionHelper(EXT_PT_R11_LINK_PROVIDER).getList();
    for (IR11LinkProvider r11LinkProvider : r11LinkProviders) {
      _r11LinkProviders.add(r11LinkProvider);  
    }
    
  }
  
  /**
   * Find an R11 Link for a given IMInterface. The providers are asked in turn;
   * the first non-null link is returned. If no provider finds a link, null is returned.
   * 
   * @param project A PAS Project in which to perform the service. If null, the
   *  project of the IMInterface is used.
   * @param imInterface An IMInterface object for which to find a link.
   * @return Link for provided IMInterface, or null.
   */
  public Link getLink(IPasProject project, IMInterface imInterface) {
    // The interface is required even when a project is given.
    if (imInterface == null) {
      throw new IllegalArgumentException("Arguments cannot be null");
    }
    
    // A null project falls back to the project that owns the interface. If that lookup also yields
    // null, the call fails.
    if (project == null) {
      project = PlatformLogicPlugin.getProjectManager().getPasProject(imInterface);
    }
    
    if (project == null) {
      throw new IllegalArgumentException("Arguments cannot be null");
    }
    
    Link link = null;
    
    // Stops at the first non-null link, so earlier providers take precedence over later ones.
    for (IR11LinkProvider r11LinkProvider : _r11LinkProviders) {
      link = r11LinkProvider.getLink(project, imInterface);
      if (link != null) {
        break;
      }
    }
    
    return link;
  }
  
  
  /**
   * Get IMInterface which corresponds to the given R11 Link. 
   * The providers are asked in turn; the first match is returned.
   * 
   * @param project A PAS Project in which to perform the conversion.
   * @param link R11 Link for which to search an IMInterface.
   * @return IMInterface if found, else null.
   */
  public IMInterface getIMInterface(IPasProject project, Link link) {
    if (project == null || link == null) {
      throw new IllegalArgumentException("Arguments cannot be null");
    }
    
    IMInterface iface = null;
    
    // Same first-match rule as getLink.
    for (IR11LinkProvider r11RangeProvider : _r11LinkProviders) {
      iface = r11RangeProvider.getIMInterface(project, link);
      if (iface != null) {
        break;
      }
    }
    
    return iface;
  }
  
  
  /**
   * Resolves the given R11 Link to an IMInterface and returns
   * the link the providers give for that interface.
   * 
   * @param project The PAS Project under which to search.
   * @param link R11 Link to resolve.
   * @return The resolved Link, or null if no interface is found.
   */
  public Link getLink(IPasProject project, Link link) {
    // Round trip from Link to IMInterface to Link. Throws on null arguments and returns null when
    // no provider resolves the link.
    IMInterface iface = getIMInterface(project, link);
    if (iface == null) {
      return null;
    }
    
    return getLink(project, iface);
  }
}
