package com.dravera.pas.hwconfig.logic.logicaladdress;

import com.dravera.pas.platform.logicaladdress.model.Link;

/**
 * Simple container providing constants for the index positions of a link
 * that are both used and utilized internally in the terminal/modulebus resolver
 */
public class HwconfigLogicalAddressHelper
{
   /**
    * Index of each element in a link. The getters below do no bounds check, so the link must be
    * longer than the index read.
    */
   public static int DOMAIN_POSITION = 0;
   public static int MODULE_POSITION = 1;
   public static int NAMED_POSITION = 2;
   public static int TIER_ONE       = 3;
   public static int TIER_TWO       = 4;
   
   public static Link getModule(Link[] link)
   {
      return link[MODULE_POSITION];
   }
   public static Link getNamedPosition(Link[] link)
   {
      return link[NAMED_POSITION];
   }
   public static Link getDomain(Link[] link)
   {
      return link[DOMAIN_POSITION];
   }
   public static Link getTierOne(Link[] link)
   {
      return link[TIER_ONE];
   }
   public static Link getTierTwo(Link[] link)
   {
      return link[TIER_TWO];
   }
   
}
