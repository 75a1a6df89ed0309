/*
 * Supplies a tree viewer with the content of an IO module. A module's children are the structures
 * of all its IO points, followed by its communications, and any other object has no children.
 * getElements and hasChildren both go through getChildren, so the roots shown are the input's own
 * children. getParent leads a structure back to its module through the IO point that contains it.
 * No state is kept between calls.
 */
package com.dravera.pas.hwconfig.ui.internal.cnf;

import com.dravera.pas.hwconfig.model.Communication;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.model.IOPoint;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;

import java.util.Collections;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class HwconfigCNFModuleContentProvider implements ITreeContentProvider
{
  @Override
  public void dispose()
  {

  }

  @Override
  public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
  {


  }

  @Override
  public Object[] getElements(Object element)
  {
    return getChildren(element);
  }

  @Override
  public Object[] getChildren(Object object)
  {
    // The test uses the model's EClass, so only EObjects whose class is IOModule or a subtype of
    // it pass.
    if (HwconfigPackage.eINSTANCE.getIOModule().isInstance(object))
    {
      IOModule iomodule = (IOModule) object;
      EList<IOPoint> ioPoints = HwconfigModelUtils.getIOPoints(iomodule);
      EList<Object> modelChildren = new BasicEList<Object>();

      for (IOPoint ioPoint : ioPoints)
      {
        // Structures come first, point by point, so their order follows the IO points as the
        // utility returns them.
        modelChildren.addAll(ioPoint.getStructures());
      }

      //Add Communications to list o children
      for (Communication comm : iomodule.getCommunications())
      {
        modelChildren.add(comm);
      }

      return modelChildren.toArray();
    }

    // Any input that is not a module, null included, gives an empty array.
    return Collections.EMPTY_LIST.toArray();
  }

  @Override
  public Object getParent(Object element)
  {
    if (HwconfigPackage.eINSTANCE.getStructure().isInstance(element))
    {
      // Relies on a structure's container being an IOPoint, because the cast is made before the
      // module lookup.
      return HwconfigModelUtils.getModule((IOPoint) (((EObject) element).eContainer()));
    }
    return null;
  }

  @Override
  public boolean hasChildren(Object element)
  {
    Object[] children = getChildren(element);
    return children == null ? false : children.length > 0;
  }

}
