/*
 * Supplies the EMF editor support for a router link module: property sheet entries, tree children,
 * icon, label, viewer refresh on model changes and create-child menu text. Property descriptors
 * are built once into the inherited itemPropertyDescriptors cache, then filtered and wrapped into
 * a cabinet category on each request. The children feature list is cached the same way. Child
 * adapters are updated from each notification before viewers are told to refresh.
 */
package com.dravera.pas.hwconfig.model.provider;

import com.dravera.pas.hwconfig.gmf.edit.model.provider.HwconfigEditPlugin;
import com.dravera.pas.hwconfig.model.HwconfigFactory;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.RouterLinkModule;
import com.dravera.pas.hwconfig.model.provider.utils.HwconfigPropertyDescriptorUtils;
import com.dravera.pas.platform.model.FrameworkPackage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

public class RouterLinkModuleItemProvider extends ModuleItemProvider implements IEditingDomainItemProvider,
		IStructuredItemContentProvider, ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {

	public RouterLinkModuleItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public List getPropertyDescriptors(Object object) {
		// A new list is made on every call, so the category wrappers are never stored and the
		// cached list is left as it is.
		List<IItemPropertyDescriptor> descriptors = new ArrayList<>();

		RouterLinkModule rwModule = (RouterLinkModule) object;

		// Only the descriptors set up in getPropertyDescriptorsRefreshable are passed on, so the
		// link, previous module and root module descriptors from getPropertyDescriptorsGen do not
		// reach the property sheet through this method.
		final List refreshed = getPropertyDescriptorsRefreshable(rwModule);
		List<IItemPropertyDescriptor> lengthProperties = HwconfigPropertyDescriptorUtils
				.filterCabinetDescriptors(refreshed, rwModule);
		// Each kept descriptor is placed under the category whose name is read from the
		// _UI_PropertySheet_Group_Cabinet key.
		descriptors.addAll(createCategoryBasedPropertyDescriptors(lengthProperties, object,
				getString("_UI_PropertySheet_Group_Cabinet")));
		return descriptors;
	}


	/**
	 * Fills the cache on the first call only, and later calls return the same list for any object.
	 * The inherited call must come first because it leaves itemPropertyDescriptors non-null before
	 * the two add methods append to it.
	 */
	public List getPropertyDescriptorsRefreshable(Object object) {
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);
			addMaxWidthPropertyDescriptor(object);

			addCabinetCommentPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	@Override
	public List getPropertyDescriptorsGen(Object object) {
		// Does the same lazy fill with the three reference descriptors ahead of max width and
		// cabinet comment. Both methods share one cache, so whichever runs first decides its
		// contents.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addLinkPropertyDescriptor(object);
			addPreviousModulePropertyDescriptor(object);
			addRootModulePropertyDescriptor(object);
			addMaxWidthPropertyDescriptor(object);

			addCabinetCommentPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	protected void addLinkPropertyDescriptor(Object object) {
		// The root adapter factory is passed so that labels of the objects offered as choices come
		// from the whole composed factory. The flags make the entry settable and single-line, with
		// sorted choices.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_RouterLinkModule_link_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_RouterLinkModule_link_feature",
						"_UI_RouterLinkModule_type"),
				HwconfigPackage.Literals.ROUTER_LINK_MODULE__LINK, true, false, true, null, null, null));
	}

	protected void addPreviousModulePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_RouterLinkModule_previousModule_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_RouterLinkModule_previousModule_feature",
						"_UI_RouterLinkModule_type"),
				HwconfigPackage.Literals.ROUTER_LINK_MODULE__PREVIOUS_MODULE, true, false, true, null, null, null));
	}

	protected void addRootModulePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(
				createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
						getResourceLocator(), getString("_UI_RouterLinkModule_rootModule_feature"),
						getString("_UI_PropertyDescriptor_description", "_UI_RouterLinkModule_rootModule_feature",
								"_UI_RouterLinkModule_type"),
						HwconfigPackage.Literals.ROUTER_LINK_MODULE__ROOT_MODULE, true, false, true, null, null, null));
	}

	/**
	 * Unlike the reference descriptors, its choices are not sorted, and the integral value image
	 * marks the entry as a whole number.
	 */
	protected void addMaxWidthPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_RouterLinkModule_maxWidth_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_RouterLinkModule_maxWidth_feature",
						"_UI_RouterLinkModule_type"),
				HwconfigPackage.Literals.ROUTER_LINK_MODULE__MAX_WIDTH, true, false, false,
				ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null, null));
	}

	protected void addCabinetCommentPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_RouterLinkModule_cabinetComment_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_RouterLinkModule_cabinetComment_feature",
						"_UI_RouterLinkModule_type"),
				HwconfigPackage.Literals.ROUTER_LINK_MODULE__CABINET_COMMENT, true, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	@Override
	public Collection getChildrenFeatures(Object object) {
		// Computed once: the inherited features are collected first and the dimension containment
		// is appended last.
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			childrenFeatures.add(HwconfigPackage.Literals.ROUTER_LINK_MODULE__DIMENSION);
		}
		return childrenFeatures;
	}

	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/RouterLinkModule"));
	}

	@Override
	public String getText(Object object) {
		// With the name "R1" the label is the type string, a space and "R1". A null or empty name
		// gives the type string alone.
		String label = ((RouterLinkModule) object).getName();
		return label == null || label.length() == 0 ? getString("_UI_RouterLinkModule_type")
				: getString("_UI_RouterLinkModule_type") + " " + label;
	}

	@Override
	public void notifyChanged(Notification notification) {
		// Runs before the switch so child adapters are updated even for the features handled
		// below, which return without reaching the superclass.
		updateChildren(notification);

		switch (notification.getFeatureID(RouterLinkModule.class)) {
		// For this feature the viewer gets a content refresh without a label update.
		case 24:
			fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
			notifyModel(notification);
			return;
		// These two features need a label update only, with no content refresh.
		case 25:
		case 26:
			fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
			notifyModel(notification);
			return;
		}
		super.notifyChanged(notification);
	}

	private void notifyModel(Notification notification) {
	}

	@Override
	protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object) {
		// After the inherited entries, one more entry offers a new Dimension, made by
		// HwconfigFactory, for the dimension feature.
		super.collectNewChildDescriptors(newChildDescriptors, object);
		newChildDescriptors.add(
				createChildParameter(HwconfigPackage.Literals.ROUTER_LINK_MODULE__DIMENSION, HwconfigFactory.eINSTANCE.createDimension()));
	}

	@Override
	public String getCreateChildText(Object owner, Object feature, Object child, Collection selection) {
		Object childFeature = feature;
		Object childObject = child;
		// Features are compared by identity, which works because each literal is one shared
		// object. For these features the menu text names the child type, the feature and the owner
		// type, so entries that create the same child type through different features can be told
		// apart.
		boolean qualify = childFeature == FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN
				|| childFeature == HwconfigPackage.Literals.ROUTER_LINK_MODULE__DIMENSION
				|| childFeature == HwconfigPackage.Literals.MODULE__META_DATA
				|| childFeature == HwconfigPackage.Literals.MODULE__BASE_MODULE
				|| childFeature == HwconfigPackage.Literals.MODULE__COMMUNICATIONS;

		if (qualify) {
			return getString("_UI_CreateChild_text2",
					new Object[] { getTypeText(childObject), getFeatureText(childFeature), getTypeText(owner) });
		}
		return super.getCreateChildText(owner, feature, child, selection);
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 */
	@Override
	public ResourceLocator getResourceLocator() {
		// Every getString key and image path in this class is resolved against this plugin.
		return HwconfigEditPlugin.INSTANCE;
	}

}
