/*
 * A compare-tree element that carries the EMF object it stands for, so compare actions can get
 * from the element back to the model through `getModel()`. Its two factories differ only in the
 * value shown: a parent row always shows "-", while a leaf row shows the value it is given.
 */
package com.dravera.pas.ethip.gui.compare.model;

import com.dravera.pas.device.gui.compare.provider.model.DeviceCompareCategory;
import com.dravera.pas.device.gui.compare.provider.model.DeviceCompareElement;
import com.dravera.pas.device.gui.compare.provider.model.IDeviceCompareElement;
import com.dravera.pas.device.gui.compare.provider.model.IModelReferenceCompareElement;

import org.eclipse.emf.ecore.EObject;

public class EthipChildCompareElement extends DeviceCompareElement implements IModelReferenceCompareElement {

  /**
   * Returned unchanged by `getModel()`. `EthipCompareAction` casts it to `PObject` to find the
   * root configuration.
   */
  private final EObject _module;

  public static DeviceCompareElement createOrderedParentElement(final EObject module, final String displayName, final int orderPosition,
      final DeviceCompareCategory sourceCategory, final Object focusProperty) {

    // Parent rows group their children, so they show "-" instead of a value.
    return new EthipChildCompareElement(module, displayName, "-", orderPosition, sourceCategory, focusProperty);
  }

  public static IDeviceCompareElement createOrderedElement(final EObject module, final String displayName, final String displayValue, final int orderPosition,
      final DeviceCompareCategory sourceCategory, final Object focusProperty) {
    return new EthipChildCompareElement(module, displayName, displayValue, orderPosition, sourceCategory, focusProperty);
  }

  /**
   * Protected, so outside subclasses elements are built through the two factories.
   */
  protected EthipChildCompareElement(final EObject module, final String displayName, final String displayValue, final int position,
      final DeviceCompareCategory sourceCategory, final Object focusProperty) {
    super(displayName, displayValue, position, sourceCategory, focusProperty);
    _module = module;
  }

  @Override
  public EObject getModel() {
    return _module;
  }

}
