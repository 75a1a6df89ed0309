package com.dravera.pas.diagnostic.model;

/**
 * item of the priority list
 *
 */
public interface PriorityListItem extends PSRListItem {
  
    
}
