package com.dravera.pas.hwconfig.ui.internal.cnf;

import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.platform.gui.property.header.provider.ITypeMapperProvider;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.ui.views.properties.tabbed.AbstractTypeMapper;

/**
 * Type mapper provider that maps only EObjects of the hwconfig package; all
 * other objects map to null.
 */
public class HwconfigTypeMapperProvider extends AbstractTypeMapper implements ITypeMapperProvider
{

  public HwconfigTypeMapperProvider()
  {
  }

  // (non-Javadoc)
  // @see
  // org.eclipse.ui.views.properties.tabbed.AbstractTypeMapper#mapType(java.lang.Object)
  @SuppressWarnings("unchecked")
  @Override
  public Class mapType(Object object)
  {
    if (EcorePackage.eINSTANCE.getEObject().isInstance(object))
    {
      EObject eObject = (EObject) object;
      // Delegates only for classes declared directly in the hwconfig package. A subclass declared
      // in another package maps to null.
      if (HwconfigPackage.eINSTANCE.equals(eObject.eClass().getEPackage()))
      {
        return super.mapType(object);
      }
    }
    return null;
  }

}
