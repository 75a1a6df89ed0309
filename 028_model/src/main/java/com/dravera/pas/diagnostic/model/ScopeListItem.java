package com.dravera.pas.diagnostic.model;

/**
 * item of the scope list
 *
 */
public interface ScopeListItem extends  PSRListItem {
  
    
}
