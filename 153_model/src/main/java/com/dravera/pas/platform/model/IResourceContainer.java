/*
 * Declares an EMF object that holds EMF resources. It fetches or creates one by URI, loads one
 * into a given resource set, lists them, saves, and supplies raw option maps for loading and
 * saving.
 */
package com.dravera.pas.platform.model;

import java.util.Map;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;

@SuppressWarnings({ "rawtypes", "unchecked" })
public interface IResourceContainer extends EObject {
  public Resource getResource(URI uri, boolean create);
  public void loadResource(URI loadURI, ResourceSet resourceSet);
  public EList getResources();
  public void save();
  public Map getLoadOptions();
  public Map getSaveOptions();
}
