/*
 * Gives header labels and images only to EObjects whose EClass belongs to the hwconfig package,
 * and takes both from the composed adapter factory through the inherited EMF label provider.
 * Everything else, non-EObjects included, gets null.
 */
package com.dravera.pas.hwconfig.ui.internal.cnf;

import com.dravera.pas.hwconfig.mapping.ui.provider.HwconfigModelComposedAdapterFactoryBuilder;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.platform.gui.property.header.provider.ILabelHeaderProvider;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Project specific label provider for the header. Only objects of the hwconfig
 * package get a label and an image; all others return null.
 */
public class HwconfigLabelHeaderProvider extends AdapterFactoryLabelProvider implements ILabelHeaderProvider
{

  public HwconfigLabelHeaderProvider()
  {
    // The adapter factory comes from the builder's singleton, and the superclass looks up each
    // object's item provider in it.
    super(HwconfigModelComposedAdapterFactoryBuilder.getSingleton().getComposedAdapterFactory());
  }

  @Override
  public Image getImage(Object object)
  {

    if (EcorePackage.eINSTANCE.getEObject().isInstance(object))
    {
      EObject eObject = (EObject) object;
      // Only the EClass's own package counts, so an object whose class sits in another package
      // gets null even if that class extends a hwconfig class.
      if (HwconfigPackage.eINSTANCE.equals(eObject.eClass().getEPackage()))
      {
        return super.getImage(object);
      }
    }
    return null;
  }

  @Override
  public String getText(Object object)
  {

    if (EcorePackage.eINSTANCE.getEObject().isInstance(object))
    {
      EObject eObject = (EObject) object;
      if (HwconfigPackage.eINSTANCE.equals(eObject.eClass().getEPackage()))
      {
        return super.getText(object);
      }
    }

    return null;
  }

}
