/*
 * Root type of the mapping model: an EMF object that exposes its Link values as one list.
 */
package com.dravera.pas.platform.logicaladdress.mapping.modelR11;

import com.dravera.pas.platform.logicaladdress.model.Link;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface BaseMapping extends EObject
{
  EList<Link> getLinks();
}
