/*
 * Mapping element with two replaceable Link slots, one and two, on top of the base link list.
 */
package com.dravera.pas.platform.logicaladdress.mapping.modelR11;

import com.dravera.pas.platform.logicaladdress.model.Link;

public interface Mapping extends BaseMapping
{
    
    Link getOne();
  
    void setOne(Link value);

  
    Link getTwo();

  
    void setTwo(Link value);
}
