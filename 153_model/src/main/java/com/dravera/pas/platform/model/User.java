/*
 * Base object that carries a username with a getter and setter.
 */
package com.dravera.pas.platform.model;

public interface User extends PBaseObject {
		
  public String getUsername();
  
  public void setUsername(String username);
}
