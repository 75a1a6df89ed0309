package com.dravera.pas.pmulti.pmultiModel.provider;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.model.property.descriptors.PlatformPropertyDescriptor;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.PmultiPackage;
import com.dravera.pas.pmulti.pmultiModel.powerflow.util.PowerflowCacheController;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;

/**
 * This is the item provider adapter for a {@link com.dravera.pas.pmulti.pmultiModel.AspectBlock} object.
 * <!-- begin-user-doc --> <!-- end-user-doc -->
 * 
 * @generated
 */
public class AspectBlockItemProvider
  extends AbstractBlockItemProvider
  implements
    IEditingDomainItemProvider,
    IStructuredItemContentProvider,
    ITreeItemContentProvider,
    IItemLabelProvider,
    IItemPropertySource
{
  /**
   * This constructs an instance from a factory and a notifier. <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  public AspectBlockItemProvider(AdapterFactory adapterFactory)
  {
    super(adapterFactory);
  }
  
  
  @Override
  public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
	  if (itemPropertyDescriptors == null) {
		  super.getPropertyDescriptors(object);
	  }
	return itemPropertyDescriptors;
}
  
  /**
   * This adds a property descriptor for the Author feature.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated NOT
   */
  protected void addAuthorPropertyDescriptor(Object object)
  {
    ItemPropertyDescriptor itemPropertyDescriptor =
      new ItemPropertyDescriptor
        (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
         getResourceLocator(),
         getString("_UI_PVersionObject_author_feature"),
         getString("_UI_PropertyDescriptor_description", "_UI_PVersionObject_author_feature", "_UI_PVersionObject_type"),
         FrameworkPackage.Literals.PVERSION_OBJECT__AUTHOR,
         false,
         true,
         false,
         ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
         null,
         null);
    PlatformPropertyDescriptor authorPropertyDescriptor = new PlatformPropertyDescriptor(object, itemPropertyDescriptor);
    itemPropertyDescriptors.add(authorPropertyDescriptor);
  }



  /**
   * This returns the editor image for the POU language and safety type of the block. <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated NOT
   */
  @Override
  public Object getImage(Object object) {
	  AspectBlock ab = ((AspectBlock) object);
	  POULanguage lang = null;
	  Object obj = ab.getPOU();
	  String imagePath = "";
	  if (obj instanceof Program) {
		  lang = ((Program)obj).getLanguage();
	  }
	  if (lang == null) {
		  imagePath = "full/from1131/generic_editor";
	  } else {
        Safetytype safetytype = ab.getPOU().getSafetytype();
        if (safetytype == Safetytype.SAFE) {
          imagePath = "full/from1131/pou_language_editor_safe";  
        } else if (safetytype == Safetytype.SAFEANDSTANDARD) {
          imagePath = "full/from1131/pou_language_editor_mixed";  	  
        } else {
          imagePath = "full/from1131/pou_language_editor_standard";  
        }
	      
          imagePath = imagePath.replaceAll("pou_language", lang.getLiteral().toLowerCase() );
	  }
	  return overlayImage(object, getResourceLocator().getImage(imagePath));
  }

  /**
   * This returns the label text for the adapted class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  public String getText(Object object)
  {
	  if (((AspectBlock) object).getPage()!= null && ((AspectBlock) object).getPage().isPowerflowPage()) {
		  AspectBlock block = (AspectBlock) object;
	        final PowerflowCacheController controller = PowerflowCacheController.getInstance(block.getPage());
			String labelValue = controller.getBlocklabel(block);
			if (labelValue == null) {
				labelValue = getLabel(block);
				controller.putBlockLabel(block, labelValue);
			}
			return labelValue;
	  } else {
	    return getLabel((AspectBlock) object);
	  }
  };
  
/**
 * Builds the label "name : type" followed by the POU language, if known.
 */
private String getLabel(AspectBlock block) {
	String label = block.getName();
	String suffix = "";
	if (block.getPOU() != null) {
		Object obj = block.getPOU();
	      if (obj instanceof Program) {
	        POULanguage lang = ((Program)obj).getLanguage();
	        if (lang != null) {
	            suffix = new StringBuilder(" (").append(((Program)obj).getLanguage().getLiteral()).append(")").toString();
	        }
	      }
	 }
	 label = new StringBuilder(String.valueOf(label)).append(" : ").append(block.getTypeName()).append(suffix).toString();
	 return label;
}


  /**
   * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
   * that can be created under this object.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  @Override
  protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object)
  {
    super.collectNewChildDescriptors(newChildDescriptors, object);
  }
  
  public String getCreateChildText(Object owner, Object feature, Object child, Collection<?> selection) {
	  Object childFeature = feature;
	  Object childObject = child;
	  boolean qualify =
	    childFeature == FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN ||
	    childFeature == PmultiPackage.Literals.ABSTRACT_BLOCK__INPUT_INTERFACES||
	    childFeature == PmultiPackage.Literals.ABSTRACT_BLOCK__OUTPUT_INTERFACES;
	  
	  if (qualify)
	  {
	    return getString
	      ("_UI_CreateChild_text2",
	       new Object[] { getTypeText(childObject), getFeatureText(childFeature), getTypeText(owner) });
	  }
	  return super.getCreateChildText(owner, feature, child, selection);
  }
  

}
