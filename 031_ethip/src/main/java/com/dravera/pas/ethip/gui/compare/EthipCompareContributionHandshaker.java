/*
 * Decides whether EtherNet/IP data joins a device comparison. performHandshake returns a
 * contribution backed by an EthipCompareContentProvider only when the model is a Device or
 * EthipConfiguration and the device holds an EthipConfiguration; otherwise it returns null.
 */
package com.dravera.pas.ethip.gui.compare;

import com.dravera.pas.device.gui.compare.extension.CompareCategoryContribution;
import com.dravera.pas.device.gui.compare.extension.ICompareCategoryContribution;
import com.dravera.pas.device.gui.compare.extension.ICompareContributionHandshaker;
import com.dravera.pas.device.gui.compare.provider.ICompareTreeCategoryContentProvider;
import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.ethip.model.EthipConfiguration;

import org.eclipse.emf.ecore.EObject;

public class EthipCompareContributionHandshaker implements ICompareContributionHandshaker {

  /**
   * {@inheritDoc}
   *
   * @see com.dravera.pas.device.gui.compare.extension.ICompareContributionHandshaker#performHandshake(org.eclipse.emf.ecore.EObject, com.dravera.pas.device.model.device.Device)
   */
  @Override
  public ICompareCategoryContribution performHandshake(EObject model, Device device) {
    CompareCategoryContribution contribution = null;
    if ((model != null) && (device != null)
        && ((model instanceof Device) || (model instanceof EthipConfiguration))) {
      // The configuration always comes from the device argument, even when the model is itself an
      // EthipConfiguration; the model only decides whether to look.
      EthipConfiguration ethipModel =
        DeviceServiceUtils.getConfigurationOnDevice(device, EthipConfiguration.class);
      if (ethipModel != null) {

        ICompareTreeCategoryContentProvider cp = new EthipCompareContentProvider(ethipModel);
        contribution = new CompareCategoryContribution(ethipModel, cp);
      }
    }
    // A null result means this device gets no EtherNet/IP compare category.
    return (ICompareCategoryContribution) contribution;
  }

}
