package com.dravera.pas.pmulti.diagram.custom.utils;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;

/**
 * @generated NOT
 */
public class MultiDiagramResourceFactory extends XMIResourceFactoryImpl
{

  public Resource createResource(final URI uri)
  {
    final Resource result;

    result = new MultiDiagramResource(uri);

    return result;
  }

}
