package com.dravera.pas.diagnostic.model;

/**
 * item of the responsibility list
 *
 */
public interface ResponsibilityListItem extends  PSRListItem {
  
    
}
