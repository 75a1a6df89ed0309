package com.dravera.pas.hwconfig.diagram.internal.custom.notation.providers.copypaste;

import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.ModuleContainer;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.ExtendedMetaData;
import org.eclipse.emf.ecore.util.FeatureMapUtil;
import org.eclipse.gmf.runtime.emf.clipboard.core.ClipboardUtil;
import org.eclipse.gmf.runtime.emf.clipboard.core.IClipboardSupport;

/**
 * ClipboardSupportUtil
 */
public final class HwconfigClipboardSupportUtil {

    /** Position value meaning that no position is given. */
    public static final int NONE = -1;

    /**
     * Appends the given <code>childElement</code> to the many-valued <code>feature</code> on
     * the given <code>parent</code> at the given <code>position</code> if the
     * checks of {@link #isOkToAppendEObjectAt} are fulfilled. <br>
     * The position can be NONE (-1) if may be appended.
     * 
     * @param position
     *            the position in the feature's list, or a negative value to append
     * @param parent
     *            the parent
     * @param feature
     *            the many-valued feature
     * @param childElement
     *            the value to append
     * @return the appended element, or <code>null</code> if it was not appended
     */
    public static EObject appendEObjectAt(int position, EObject parent,
	    EReference feature, EObject childElement) {
	// Rejected children are not added and cause no events; the caller sees null.
	if (!isOkToAppendEObjectAt(parent, feature, childElement)) {
	    return null;
	}

	// Detaching from any resource and announcing creation happen only for containment features,
	// before the child is inserted.
	if (feature.isContainment()) {
	    ((InternalEObject) childElement).eSetResource(null, null);
	    sendCreateEvent(childElement);
	}
	// An indexed insert is only possible on a BasicEList with a position of 0 or more, and that
	// position may not exceed the list size. Any other list, or NONE, appends at the end.
	if ((((Collection<?>) parent.eGet(feature)) instanceof BasicEList)
		&& (position >= 0)) {
	    ((BasicEList<EObject>) parent.eGet(feature)).add(position,
		    childElement);
	} else {
	    ((Collection<EObject>) parent.eGet(feature)).add(childElement);
	}

	/**
	 * Setting the HardwareDevice Ref for a module pasted into a
	 * container
	 */
	if (HwconfigPackage.eINSTANCE.getModule().isInstance(childElement)) {
	    // The hardware device is only set when a module lands directly in a module container;
	    // other parents leave the module's device reference untouched.
	    if (HwconfigPackage.eINSTANCE.getModuleContainer().isInstance(
		    parent)) {
		Module module = (Module) childElement;
		ModuleContainer container = (ModuleContainer) parent;
		HardwareDevice device = HwconfigModelUtils
			.getHardwareDevice(container);
		module.setHardwareDevice(device);

		// The device is refreshed after the module points at it, so the refresh can see the new
		// module.
		HwconfigModelUtils.refreshHardwareDevice(device);
	    }
	}
	return childElement;
    }

    /**
     * Send the create event.
     * 
     * @param obj
     *            the created element
     */
    public static void sendCreateEvent(EObject obj) {
	IClipboardSupport helper = createClipboardSupport(obj);
	if (helper != null) {
	    helper.sendCreateNotification(obj);
	}
    }

    /**
     * Helper method to create the appropriate clipboard support. from the
     * given object.
     * 
     * @param value
     *            the given element.
     * @return the helper.
     */
    private static IClipboardSupport createClipboardSupport(EObject value) {
	return ClipboardUtil.createClipboardSupport(value.eClass());
    }

    /**
     * Checks if it is ok to append the given <code>value</code> to the stated
     * <code>reference</code> of the given <code>object</code> according to the
     * <code>Mutability</code> property.
     * 
     * @param object
     *            the parent
     * @param reference
     *            the many-valued feature
     * @param value
     *            the value to append
     * @return false if the feature does not have a mutable value for the
     *         current lifecycle
     */
    public static boolean isOkToAppendEObjectAt(EObject object,
	    EReference reference, EObject value) {
	// A feature that is not changeable, or derived without a group, never accepts a child.
	if (!isMutable(reference)) {
	    return false;
	}
	int lower = reference.getLowerBound();
	int upper = reference.getUpperBound();

	// When the lower bound equals the upper bound, the size is fixed and nothing can be added,
	// e.g. bounds 2..2.
	if (lower == upper) {
	    return false;
	} else if (object.eIsSet(reference)) {
	    List<?> targetList = (List<?>) object.eGet(reference);

	    // An upper bound of -1 means unbounded. Otherwise a full list is refused, e.g. upper 3
	    // with size 3. A value already in the list is refused as a duplicate.
	    if (((upper != -1) && (targetList.size() >= upper))
		    || targetList.contains(value)) {
		return false;
	    }
	} else if ((upper != -1) && (upper <= 0)) {
	    // An unset feature still refuses a child when its upper bound is not positive, other than
	    // the unbounded -1.
	    return false;
	}
	return true;
    }

    /**
     * Determine if the feature is mutable (that the current element is mutable
     * is determined elsewhere).
     * 
     * @param reference
     *            the feature to examine
     * @return true if the feature is settable
     */
    static boolean isMutable(EReference reference) {
	boolean settable = reference.isChangeable();
	if (settable && reference.isDerived()) {
	    EStructuralFeature group = ExtendedMetaData.INSTANCE
		    .getGroup(reference);
	    // A derived feature is only settable when it belongs to an extended-metadata group and is
	    // not itself a feature map.
	    settable = group != null && !FeatureMapUtil.isFeatureMap(reference);
	}

	return settable;
    }

}
