package com.dravera.pas.platform.logicaladdress.mapping.modelR11;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A container element for all mapping elements of the logical address mapping model.
 * 
 */
public interface MappingsContainer extends EObject
{
  /**
   * All available elements of the class <code>Mapping</code> that are stored in this container.
   * 
   */
  EList<Mapping> getMappings();
  
  /**
   * All available elements of the class <code>AgreeMapping</code> that are stored in this container.
   * 
   */
  EList<AgreeMapping> getAgreeMappings();
}
