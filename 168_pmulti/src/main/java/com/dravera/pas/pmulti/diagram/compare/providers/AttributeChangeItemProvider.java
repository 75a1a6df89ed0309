/*
 * Labels attribute changes in the comparison tree with the model's own edit texts. The image comes
 * from the changed value's provider, and the inherited icon is used if that gives none. The styled
 * text puts the localized feature name and a phrase for the change kind inside brackets. Feature
 * names and enum literal names are looked up by _UI_ keys in the edit plugin's resources; a
 * missing key is logged and the inherited text is used instead.
 */
package com.dravera.pas.pmulti.diagram.compare.providers;

import com.google.common.base.Strings;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.pmultiModel.provider.PmultiEditPlugin;

import java.util.MissingResourceException;

import org.apache.log4j.Logger;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.util.Enumerator;
import org.eclipse.emf.compare.AttributeChange;
import org.eclipse.emf.compare.provider.spec.AttributeChangeItemProviderSpec;
import org.eclipse.emf.compare.provider.utils.ComposedStyledString;
import org.eclipse.emf.compare.provider.utils.IStyledString;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.edit.provider.AdapterFactoryItemDelegator;

@SuppressWarnings("nls")
public class AttributeChangeItemProvider extends
		AttributeChangeItemProviderSpec {

	/**
	 * Created on the first getLogger call and then shared by all instances.
	 */
	private static Logger logger=null;
	
	private AdapterFactoryItemDelegator _itemDelegator;

	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin
					.getLogger(AttributeChangeItemProvider.class);
		}
		return logger;
	}

	
	public AttributeChangeItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
		// Built on the root adapter factory, so the value's image and text come from whatever
		// provider the whole composed factory has for it.
		this._itemDelegator=new AdapterFactoryItemDelegator(getRootAdapterFactory());
	}
	
	@Override
	public Object getImage(Object object) {
		AttributeChange attributeChange=(AttributeChange) object;
		Object image = _itemDelegator.getImage(attributeChange.getValue());
		// If the value gives no image, the superclass icon for the change is used.
		if (image==null){
			image = super.getImage(object);
		}
		return image;
	}

	
	public IStyledString.IComposedStyledString getStyledText(Object object) {
		final AttributeChange attChange = (AttributeChange) object;
		final String attributeText = getAttributeText(attChange);
		final ComposedStyledString ret = new ComposedStyledString();
		final IStyledString.Style style = ReferenceChangeItemProvider
				.getDiffStyle(attChange.getKind());
		// For example, a CHANGE to the attribute labelled "Name" gives "[Name - ", then the change
		// text, then "]", all in the style for that kind.
		final String attributeString = '[' + attributeText + " - ";
		ret.append(attributeString, style);
		switch (attChange.getKind()) {
		case ADD:
			ret.append(PASmultiMessages.Multi_Diff_Viewer_Add, style);
			break;
		case DELETE:
			ret.append(PASmultiMessages.Multi_Diff_Viewer_Delete, style);
			break;
		case CHANGE:
			ret.append(ReferenceChangeItemProvider.changeText(attChange,
					attChange.getAttribute()), style);
			break;
		case MOVE:
			ret.append(PASmultiMessages.Multi_Diff_Viewer_Move, style);
			break;
		default:
			// Any kind other than these four throws at once, with the kind's name as the message.
			throw new IllegalStateException(attChange.getKind().toString());
		}
		ret.append("]", style);
		return ret;
	}
	
	
	
	@Override
	 protected String getAttributeText(AttributeChange attChange)
	    {
		 String text=null;

		 /*
		  * Take the _UI_ClassName_attributeName_feature text from the edit plugin
		  */
			 String featureKey = "_UI_"
					 +attChange.getAttribute().getEContainingClass().getName()
					 + "_"
					 +attChange.getAttribute().getName() + "_feature";
			 
			 try {
				 text=PmultiEditPlugin.getPlugin().getString(featureKey);
				} catch (MissingResourceException e) {
					getLogger().error("Missing resource key for :"+featureKey);
				}
		 // The text is null if the lookup threw, and empty text counts as missing too, so both
		 // cases use the inherited label.
		 if (Strings.isNullOrEmpty(text)){
				 text=super.getAttributeText(attChange);
		 }
		 return text;
	    }
	 
	 @Override
	 protected String getValueText(AttributeChange attChange) {
		 // Enum literals get a localized label first; attributes that are not enums give null here
		 // and use the inherited value text.
		 String text=getEnumValueText(attChange);
		 if (Strings.isNullOrEmpty(text)){
			 text= super.getValueText(attChange);
		 }
		return text;
	 }

	private String getEnumValueText(AttributeChange attChange) {
		String text=null;
		if (attChange.getAttribute().getEAttributeType() instanceof EEnum) {
			EEnum enumAttribute=(EEnum) attChange.getAttribute().getEAttributeType();
			// The value is cast to Enumerator, so an attribute whose type is an enum must hold an
			// Enumerator value here.
			Enumerator literal=(Enumerator) attChange.getValue();

			 // For example, literal HIGH of enum Priority gives the key _UI_Priority_HIGH_literal.
			 String featureKey = "_UI_"
					 +enumAttribute.getName()
					 + "_"
					 +literal.getName() + "_literal";
			 
			 try {
					text=PmultiEditPlugin.getPlugin().getString(featureKey);
					} catch (MissingResourceException e) {
						getLogger().error("Missing resource key for :"+featureKey);
					}
		}
		return text;
	}
	 
	
}
