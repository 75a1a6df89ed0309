package com.dravera.pas.platform.migration.icmremoval;

import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

/**
 * Implementations register to extension point "com.dravera.pas.platform.migration.icmremoval.r11LinkProvider"
 * to convert between IMInterface and R11 Link.
 *
 */
public interface IR11LinkProvider { 
  /**
   * Null means no link here, and R11LinkService then asks the next provider.
   */
  Link getLink(IPasProject project, IMInterface iface);
  
  /**
   * Same null rule for the reverse lookup.
   */
  IMInterface getIMInterface(IPasProject project, Link link);
}
