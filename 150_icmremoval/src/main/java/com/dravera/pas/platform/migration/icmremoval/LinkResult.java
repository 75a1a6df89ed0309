/*
 * Carries an R11 Link together with its matching IMInterface and an optional error text. Each
 * field is set once by a constructor, and any part a constructor does not take is left null.
 */
package com.dravera.pas.platform.migration.icmremoval;

import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.logicaladdress.model.Link;

public class LinkResult {
  
  private final Link link;
  private final IMInterface iface;
  private final String error;

  /**
   * Constructor.
   * 
   * @param link R11 Link for IMInterface.
   * @param iface IMInterface. 
   */
  public LinkResult(Link link, IMInterface iface) {
    this.link = link;
    this.iface = iface;
    this.error = null;
  }
  
  /**
   * Constructor to create a LinkResult without an IMInterface.
   * 
   * @param link R11 Link.
   */
  public LinkResult(Link link) {
    this.link = link;
    this.iface = null;
    this.error = null;
  }
  
  
  /**
   * Builds an error result; getInterface returns null for it.
   */
  public LinkResult(Link link, String error) {
    this.link = link;
    this.iface = null;
    this.error = error;
    
  }

  public LinkResult(Link link, IMInterface iface, String error) {
    this.link = link;
    this.iface = iface;
    this.error = error;
  }
 
  
  
  public Link getLink() {
    return link;
  }

  public IMInterface getInterface() {
    return iface;
  }
  
  public String getError() {
    return error;
  }
  
  /**
   * The error part is always printed, so a result with no error shows as the link followed by "
   * ERROR: null".
   */
  @Override
  public String toString() {
    return link + " ERROR: " + error;
  }
  
  
  
}
