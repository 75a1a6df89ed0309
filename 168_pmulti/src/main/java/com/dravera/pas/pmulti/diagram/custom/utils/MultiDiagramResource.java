package com.dravera.pas.pmulti.diagram.custom.utils;

import com.dravera.pas.platform.core.xmi.impl.PlatformXMIResourceImpl;

import java.io.IOException;
import java.util.Map;

import org.eclipse.emf.common.util.URI;

/**
 * @generated NOT
 */
public class MultiDiagramResource extends PlatformXMIResourceImpl
{
  public MultiDiagramResource(URI uri)
  {
    super(uri);
  }

  @Override
public void save(Map<?,?> options) throws IOException
  {
    //The diagram resource never saves its own content.
    return;
  }

}
