/*
 * Declares a mapping model element with four replaceable Link slots: standard, safe, fsOut and
 * led.
 */
package com.dravera.pas.platform.logicaladdress.mapping.modelR11;

import com.dravera.pas.platform.logicaladdress.model.Link;

public interface AgreeMapping extends BaseMapping
{
  Link getStandard();

  void setStandard(Link value);

  Link getSafe();

  void setSafe(Link value);
  
  Link getFsOut();

  void setFsOut(Link value);
  
  Link getLed();

  void setLed(Link value);
}
