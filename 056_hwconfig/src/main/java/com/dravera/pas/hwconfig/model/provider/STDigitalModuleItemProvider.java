/*
 * Supplies the EMF editor support for a digital module in the standard IO family, reusing most of
 * StandardIOModuleItemProvider. Property descriptors and labels come from the parent class, while
 * the icon is a bundled 16x16 image loaded through HwconfigResourcesPlugin. Create-child menu text
 * is qualified for the inputs and outputs features as well as the common module features.
 */
package com.dravera.pas.hwconfig.model.provider;

import com.dravera.pas.hwconfig.gmf.edit.model.provider.HwconfigEditPlugin;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.resources.HwconfigResourcesPlugin;
import com.dravera.pas.platform.model.FrameworkPackage;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;

public class STDigitalModuleItemProvider extends StandardIOModuleItemProvider
    implements IEditingDomainItemProvider, IStructuredItemContentProvider, ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {

  public STDigitalModuleItemProvider(AdapterFactory adapterFactory) {
    super(adapterFactory);
  }

  @Override
  public List getPropertyDescriptors(Object object) {
    // Calls the inherited method on every request without a null check. The parent clears and
    // refills the shared list, so the returned list reflects this call.
    super.getPropertyDescriptors(object);
    return itemPropertyDescriptors;
  }
  
  @Override
  public List getPropertyDescriptorsGen(Object object) {
    // Fills the list only while it is still null, so unlike getPropertyDescriptors it keeps the
    // first result.
    if (itemPropertyDescriptors == null) {
      super.getPropertyDescriptors(object);

    }	
    return itemPropertyDescriptors;
  }

  @Override
  public Object getImage(Object object) {
	  // The overlay step used in getImageGen is not applied here. The image comes straight from
	  // the bundled descriptor named "standard".
	  return HwconfigResourcesPlugin.getBundledImageDescriptor(HwconfigResourcesPlugin.IMAGE_SIZE_16X16,"standard");
  }
  
  @Override
  public Object getImageGen(Object object) {
	    return overlayImage(object, getResourceLocator().getImage("full/obj16/STDigitalModule"));
	  }

  @Override
  public String getText(Object object) {
	  // Delegates to StandardIOModuleItemProvider, which in turn defers to IOModuleItemProvider,
	  // so the label is whatever that class builds.
	  return super.getText(object);
  }
  
  @Override
  public String getTextGen(Object object) {
    // The cast is to IOModule. The label is the type string plus the name, or the type string
    // alone when the name is null or empty.
    final String label = ((IOModule) object).getName();
    return label == null || label.length() == 0
      ? getString("_UI_STDigitalModule_type")
      : getString("_UI_STDigitalModule_type") + " " + label;
  }

  @Override
  public void notifyChanged(Notification notification) {
    // Children are updated before the inherited notification handling runs.
    updateChildren(notification);
    
   super.notifyChanged(notification);
  }

  private void notifyModel(Notification notification) {
  }

  @Override
  protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object) {
  	
	  super.collectNewChildDescriptors(newChildDescriptors, object);

  }

  @Override
  public String getCreateChildText(Object owner, Object feature, Object child, Collection selection) {
    Object childFeature = feature;
    Object childObject = child;

    // For these features, inputs and outputs included, the menu text names the child type, the
    // feature and the owner type. Any other feature falls back to the inherited text.
    boolean qualify =
      childFeature == FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN ||
        childFeature == HwconfigPackage.Literals.MODULE__META_DATA ||
        childFeature == HwconfigPackage.Literals.MODULE__BASE_MODULE ||
        childFeature == HwconfigPackage.Literals.IO_MODULE__INPUTS ||
        childFeature == HwconfigPackage.Literals.IO_MODULE__OUTPUTS;

    if (qualify) {
      return
        getString
          ("_UI_CreateChild_text2",
           new Object[] { getTypeText(childObject), getFeatureText(childFeature), getTypeText(owner) });
    }
    return super.getCreateChildText(owner, feature, child, selection);
  }

	/**
	 * Return the resource locator for this item provider's resources.
	 */
  @Override
	public ResourceLocator getResourceLocator() {
    return HwconfigEditPlugin.INSTANCE;
  }

}
