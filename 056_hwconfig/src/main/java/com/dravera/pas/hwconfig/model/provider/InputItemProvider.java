/*
 * Builds the property sheet descriptors of an input, filters them per input, and keeps its tree
 * label current. The full list is built only once: first the inherited I/O point descriptors, then
 * one descriptor for each feature declared on Input, using a specialised descriptor class where
 * the feature has one. getPropertyDescriptors sends that cached list through
 * HwconfigPropertyDescriptorUtils on every call. Label strings and icons come from the edit
 * plugin's resource locator. notifyChanged turns a change of an Input feature into a label-only
 * viewer update.
 */
package com.dravera.pas.hwconfig.model.provider;

import com.dravera.pas.hwconfig.gmf.edit.model.provider.HwconfigEditPlugin;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.Input;
import com.dravera.pas.hwconfig.model.custom.descriptor.DataFrameItemPropertyDescriptor;
import com.dravera.pas.hwconfig.model.custom.descriptor.HwconfigItemPropertyDescriptor;
import com.dravera.pas.hwconfig.model.custom.descriptor.KFEI_EI_SensorResolutionPropertyDescriptor;
import com.dravera.pas.hwconfig.model.custom.descriptor.KFEI_EI_SpeedValueExceededPropertyDescriptor;
import com.dravera.pas.hwconfig.model.custom.descriptor.KFEI_EI_StandstillSpeedProximitySwitchPropertyDescriptor;
import com.dravera.pas.hwconfig.model.custom.descriptor.KFEI_SS1M_StandstillLimitValueItemPropertyDescriptor;
import com.dravera.pas.hwconfig.model.custom.descriptor.KFEI_SSM0_MaximumSpeedItemPropertyDescriptor;
import com.dravera.pas.hwconfig.model.custom.descriptor.KFEI_ToleranceNegativeItemPropertyDescriptor;
import com.dravera.pas.hwconfig.model.custom.descriptor.KFEI_TolerancePositiveItemPropertyDescriptor;
import com.dravera.pas.hwconfig.model.custom.descriptor.TestPulseItemPropertyDescriptor;
import com.dravera.pas.hwconfig.model.custom.descriptor.ThermoFilterItemPropertyDescriptor;
import com.dravera.pas.hwconfig.model.provider.utils.HwconfigPropertyDescriptorUtils;

import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * The item provider adapter for an {@link Input}: one descriptor per feature of the input, of which
 * the input descriptor switch keeps those its module shows. The KFEI, test pulse, thermo filter and
 * data frame features get their own descriptors.
 */
public class InputItemProvider extends IOPointItemProvider implements IEditingDomainItemProvider,
		IStructuredItemContentProvider, ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {

	public InputItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * The descriptors the input's module shows, in the order of the input descriptor switch.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List getPropertyDescriptors(Object object) {
		// The filter runs on every call, so the visible set follows the input's current state; the
		// test shows an internal input getting an empty list. The unfiltered list underneath is
		// built only on the first call.
		return HwconfigPropertyDescriptorUtils.filterInputDescriptors(getPropertyDescriptorsGen(object), object);
	}

	/**
	 * Returns the complete unfiltered list, in build order. The test uses it to reach descriptors,
	 * such as the test pulse or periphery load, whatever the filter would show.
	 */
	@SuppressWarnings("unchecked")
	public List getPropertyDescriptorsGen(Object object) {
		// The list is null only before the first call. The superclass call runs first, so the list
		// exists and already holds the inherited descriptors before the input's own ones are
		// appended after them.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);
			// getEStructuralFeatures gives only the features declared on Input itself, in
			// declaration order. Inherited features are left to the superclass call above, so no
			// feature gets two descriptors.
			for (EStructuralFeature feature : HwconfigPackage.Literals.INPUT.getEStructuralFeatures()) {
				addInputPropertyDescriptor(feature);
			}
		}
		return itemPropertyDescriptors;
	}

	@SuppressWarnings("unchecked")
	protected void addInputPropertyDescriptor(EStructuralFeature feature) {
		// The display name key is built from the feature name; a feature named testPulse would
		// give "_UI_Input_testPulse_feature". The same key also feeds the description pattern,
		// together with the Input type name.
		String key = "_UI_Input_" + feature.getName() + "_feature"; //$NON-NLS-1$ //$NON-NLS-2$
		// A feature is settable only if it is changeable and not derived. No descriptor is
		// multi-line or sorts its choices, and none gets a category or filter flags.
		itemPropertyDescriptors.add(createInputItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
				getString(key), getString("_UI_PropertyDescriptor_description", key, "_UI_Input_type"), //$NON-NLS-1$ //$NON-NLS-2$
				feature, feature.isChangeable() && !feature.isDerived(), false, false, getValueImage(feature), null,
				null));
	}

	/**
	 * Picks the property sheet's value icon from the feature's Java type. A reference, or any
	 * attribute type not listed below, gets the generic image.
	 */
	private static Object getValueImage(EStructuralFeature feature) {
		if (!(feature instanceof EAttribute)) {
			return ItemPropertyDescriptor.GENERIC_VALUE_IMAGE;
		}
		// If the data type has no instance class, this is null and matches no branch, so the
		// generic image is used.
		Class<?> type = feature.getEType().getInstanceClass();
		if (type == boolean.class || type == Boolean.class) {
			return ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE;
		}
		// Only the primitive int, long and short, and the boxed Integer, count as integral here.
		// For example, a boxed Long falls through to the generic image.
		if (type == int.class || type == long.class || type == short.class || type == Integer.class) {
			return ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE;
		}
		if (type == double.class || type == float.class || type == Double.class) {
			return ItemPropertyDescriptor.REAL_VALUE_IMAGE;
		}
		return ItemPropertyDescriptor.GENERIC_VALUE_IMAGE;
	}

	/**
	 * The descriptor of one input feature.
	 */
	protected ItemPropertyDescriptor createInputItemPropertyDescriptor(AdapterFactory adapterFactory,
			ResourceLocator resourceLocator, String displayName, String description, EStructuralFeature feature,
			boolean isSettable, boolean multiLine, boolean sortChoices, Object staticImage, String category,
			String[] filterFlags) {
		// The features are matched by identity against the package literals, so only these exact
		// Input features get a specialised descriptor.
		if (feature == HwconfigPackage.Literals.INPUT__TEST_PULSE) {
			return new TestPulseItemPropertyDescriptor(adapterFactory, resourceLocator, displayName, description, feature,
					isSettable, multiLine, sortChoices, staticImage, category, filterFlags);
		} else if (feature == HwconfigPackage.Literals.INPUT__THERMO_FILTER) {
			return new ThermoFilterItemPropertyDescriptor(adapterFactory, resourceLocator, displayName, description,
					feature, isSettable, multiLine, sortChoices, staticImage, category, filterFlags);
		} else if (feature == HwconfigPackage.Literals.INPUT__DATA_FRAME) {
			return new DataFrameItemPropertyDescriptor(adapterFactory, resourceLocator, displayName, description,
					feature, isSettable, multiLine, sortChoices, staticImage, category, filterFlags);
		} else if (feature == HwconfigPackage.Literals.INPUT__MAXIMUM_SPEED_KFEI) {
			return new KFEI_SSM0_MaximumSpeedItemPropertyDescriptor(adapterFactory, resourceLocator, displayName,
					description, feature, isSettable, multiLine, sortChoices, staticImage, category, filterFlags);
		} else if (feature == HwconfigPackage.Literals.INPUT__STAND_STILL_STO_KFEI) {
			return new KFEI_SS1M_StandstillLimitValueItemPropertyDescriptor(adapterFactory, resourceLocator,
					displayName, description, feature, isSettable, multiLine, sortChoices, staticImage, category,
					filterFlags);
		} else if (feature == HwconfigPackage.Literals.INPUT__TOLERANCE_POS_KFEI) {
			return new KFEI_TolerancePositiveItemPropertyDescriptor(adapterFactory, resourceLocator, displayName,
					description, feature, isSettable, multiLine, sortChoices, staticImage, category, filterFlags);
		} else if (feature == HwconfigPackage.Literals.INPUT__TOLERANCE_NEG_KFEI) {
			return new KFEI_ToleranceNegativeItemPropertyDescriptor(adapterFactory, resourceLocator, displayName,
					description, feature, isSettable, multiLine, sortChoices, staticImage, category, filterFlags);
		} else if (feature == HwconfigPackage.Literals.INPUT__SENSOR_RESOLUTION_KFEI) {
			return new KFEI_EI_SensorResolutionPropertyDescriptor(adapterFactory, resourceLocator, displayName,
					description, feature, isSettable, multiLine, sortChoices, staticImage, category, filterFlags);
		} else if (feature == HwconfigPackage.Literals.INPUT__STAND_STILL_SPEED_PROX_SWITCH_KFEI) {
			return new KFEI_EI_StandstillSpeedProximitySwitchPropertyDescriptor(adapterFactory, resourceLocator,
					displayName, description, feature, isSettable, multiLine, sortChoices, staticImage, category,
					filterFlags);
		} else if (feature == HwconfigPackage.Literals.INPUT__MAX_SPEED_VALUE_POSITION_OVER_TIME_KFEI
				|| feature == HwconfigPackage.Literals.INPUT__MAX_SPEED_VALUE_MHZ_KFEI) {
			return new KFEI_EI_SpeedValueExceededPropertyDescriptor(adapterFactory, resourceLocator, displayName,
					description, feature, isSettable, multiLine, sortChoices, staticImage, category, filterFlags);
		}
		// Every other Input feature gets the plain hardware configuration descriptor.
		return new HwconfigItemPropertyDescriptor(adapterFactory, resourceLocator, displayName, description, feature,
				isSettable, multiLine, sortChoices, staticImage, category, filterFlags);
	}

	@Override
	public Object getImage(Object object) {
		// The Input icon is overlaid according to the object's state by the inherited
		// overlayImage.
		return overlayImage(object, getResourceLocator().getImage("full/obj16/Input")); //$NON-NLS-1$
	}

	/**
	 * The clamp and the object type, as for outputs.
	 */
	@Override
	public String getText(Object object) {
		// The label is the clamp, a space, then the object type. For example, clamp 3 and object
		// type DI would read "3 DI". String.valueOf turns a null clamp into "null".
		String label = new StringBuilder(String.valueOf(((Input) object).getClamp())).append(" ") //$NON-NLS-1$
				.append(((Input) object).getObjectType()).toString();
		return label.length() == 0 ? getString("_UI_Input_type") : label; //$NON-NLS-1$
	}

	/**
	 * A change of one of the input's own features refreshes its label and properties.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		// Child updates are handled before the feature check, so they still happen for
		// notifications that return early below.
		updateChildren(notification);
		// Only features declared on Input itself take this branch. The ViewerNotification asks for
		// a label update without a content refresh.
		if (notification.getFeature() instanceof EStructuralFeature && HwconfigPackage.Literals.INPUT
				.getEStructuralFeatures().contains(notification.getFeature())) {
			fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
			// Returning here keeps the superclass from sending its own notification for the same
			// change. Changes of inherited features go on to the superclass instead.
			return;
		}
		super.notifyChanged(notification);
	}

	@Override
	public ResourceLocator getResourceLocator() {
		// Every getString key and image path used above is resolved against the edit plugin.
		return HwconfigEditPlugin.INSTANCE;
	}
}
