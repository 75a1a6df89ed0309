package com.dravera.pas.pmulti.diagram.compare;

import com.google.common.base.Strings;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.impl.EIntegerToAbstractBlockMapImpl;
import com.dravera.pas.pmulti.pmultiModel.impl.StringToAbstractBlockMapImpl;
import com.dravera.pas.pmulti.pmultiModel.provider.PmultiEditPlugin;
import com.dravera.pas.pmulti.pmultiModel.provider.PmultiItemProviderAdapterFactory;

import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.apache.log4j.Logger;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.compare.ide.ui.internal.contentmergeviewer.tree.provider.TreeContentMergeViewerItemLabelProvider;
import org.eclipse.emf.compare.rcp.ui.mergeviewer.IMergeViewer;
import org.eclipse.emf.compare.rcp.ui.mergeviewer.item.IMergeViewerItem;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.ui.provider.ExtendedImageRegistry;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.PlatformUI;

/**
 * Labels pmulti values in the compare tree. Enum literals take their text from the pmulti edit
 * plugin, and blocks and block map entries get their map key appended in brackets.
 */
public class MultiTreeContentMergeViewerItemLabelProvider extends TreeContentMergeViewerItemLabelProvider{
	
	/**
	 * Created on first use by getLogger.
	 */
	private static Logger logger = null; 

	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(MultiTreeContentMergeViewerItemLabelProvider.class);
		}
		return logger;
	}
	private final IMergeViewer.MergeViewerSide _side;

	/**
	 * Creates the label provider.
	 * 
	 * @param resourceBundle
	 *            Resource bundle associated with this label provider.
	 * @param modelItemProviders
	 *            Item providers factory that will provide us with appropriate labels for the underlying model.
	 * @param side
	 *            Actual side this label provider is setup on.
	 */
	public MultiTreeContentMergeViewerItemLabelProvider(ResourceBundle resourceBundle,
			AdapterFactory modelItemProviders, IMergeViewer.MergeViewerSide side) {
		super(resourceBundle, modelItemProviders, side);
		_side = side;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.viewers.LabelProvider#getText(java.lang.Object)
	 */
	@Override
	public String getText(Object object) {
		String result = null;
		if(object instanceof IMergeViewerItem) {
			// This uses the side this provider was built for, not the item's own side.
			final Object value = ((IMergeViewerItem)object).getSideValue(_side);
			if(value instanceof InterfaceCategory) {
				result = getInterfaceCategoryDisplayValue((InterfaceCategory)value);
			}
			if (value instanceof Safetytype) {
				result = getSafetytypeDisplayValue((Safetytype)value);
			}
			
			if (value instanceof AbstractBlock) {
				// Need to generate the name slightly differently here - for blocks are aware of where they sit in the 
				// model and the structure of the model itself dictates their names. It's not always the blocks own name
				// that needs to be used.
				final AbstractBlock block = (AbstractBlock)value;
				result = super.getText(value);
				// We really only care about concrete blocks
				if (block.eContainer() instanceof StringToAbstractBlockMapImpl || block.eContainer() instanceof EIntegerToAbstractBlockMapImpl) {	
					Map.Entry<?, ?> entry = (Map.Entry<?, ?>)block.eContainer();
					result+=" ["+entry.getKey()+"]";
				}
			} else if (value instanceof StringToAbstractBlockMapImpl) {
				// This is a map entry housing a block - label it with the block and its key
				final AbstractBlock abstractBlock = ((StringToAbstractBlockMapImpl)value).getValue();
				final String position = " ["+((StringToAbstractBlockMapImpl)value).getKey()+"]";
				result = super.getText(abstractBlock) + position;
			} else if (value instanceof EIntegerToAbstractBlockMapImpl) {
				// This is a map entry housing a block - label it with the block and its key
				final AbstractBlock abstractBlock = ((EIntegerToAbstractBlockMapImpl)value).getValue();
				final String position = " ["+((EIntegerToAbstractBlockMapImpl)value).getKey()+"]";
				result = super.getText(abstractBlock) + position;
			}
		}
		// A null or empty result, such as from a missing resource key, falls back to the base
		// label.
		return Strings.isNullOrEmpty(result) ? super.getText(object) : result;
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.viewers.LabelProvider#getImage(java.lang.Object)
	 */
	@Override
	public Image getImage(Object object) {
		if(object instanceof IMergeViewerItem) {
			final Object value = ((IMergeViewerItem)object).getSideValue(_side);
			if(value instanceof EObject) {
				// When MultiCompareViewerUtils yields a block for the value, the icon comes from a
				// pmulti item provider for that block. A new adapter factory is created on each
				// call.
				final AbstractBlock abstractBlock = MultiCompareViewerUtils.getAbstractBlock((EObject)value);
				// Outside a running workbench the base image is used.
				if(PlatformUI.isWorkbenchRunning() && abstractBlock != null) {
					// always resort to using an item provider to ensure the correct icon is used
					final PmultiItemProviderAdapterFactory modelItemProviders = new PmultiItemProviderAdapterFactory();
					IItemLabelProvider labelProvider = (IItemLabelProvider)modelItemProviders.createAdapter(abstractBlock);
					return ExtendedImageRegistry.getInstance().getImage(labelProvider.getImage(abstractBlock));
				}
			}
		}
		return super.getImage(object);
	}
	
	private String getSafetytypeDisplayValue(final Safetytype type) {
		String text = null;
		// The key is built from the literal's name; a literal named X gives
		// "_UI_Safetytype_X_literal".
		final String featureKey = "_UI_Safetytype_"+type.getName()+"_literal";	
		text = getMultiModelPluginText(featureKey);
		return text;
	}
	
	private String getInterfaceCategoryDisplayValue(final InterfaceCategory type) {
		String text = null;
		final String featureKey = "_UI_InterfaceCategory_"+type.getName()+"_literal";
		text = getMultiModelPluginText(featureKey);
		return text;
	}

	private String getMultiModelPluginText(final String featureKey) {
		String text = null;
		try {
			// we need to get this value by name
			text = PmultiEditPlugin.getPlugin().getString(featureKey);
		} catch(MissingResourceException e) {
			getLogger().error("Missing resource key for :"+featureKey);
		}
		return text;
	}

}
