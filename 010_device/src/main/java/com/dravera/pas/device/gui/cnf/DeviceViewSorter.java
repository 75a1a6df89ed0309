package com.dravera.pas.device.gui.cnf;

import com.dravera.pas.device.model.device.DevicePackage;
import com.dravera.pas.device.model.device.Resource;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;

import java.text.Collator;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;

/**
 * Orders the device tree: resources are placed by safety type, and any element is placed before a
 * device config container. Every other pair returns 0 and keeps its order.
 */
public class DeviceViewSorter extends ViewerSorter {


	int RESOURCE_ON_TOP = -1;
	int RESOURCE_ON_BOTTOM = 1;

	public DeviceViewSorter() {
		super();
	}

	public DeviceViewSorter(Collator collator) {
		super(collator);
	}

	/*
	 * sort the view of host machine device view in devices tree 
	 */
	@Override
	public int compare(Viewer viewer, Object e1, Object e2) {

		// e1,e2 other than resource does not change the order of the elements , it will remain as it is

		int e1_weight = RESOURCE_ON_BOTTOM;
		int e2_weight = RESOURCE_ON_TOP;

		// When e1 and e2 are resource
		if (DevicePackage.eINSTANCE.getResource().isInstance(e1) && DevicePackage.eINSTANCE.getResource().isInstance(e2)) {
			// A safe e1 before an unsafe e2 gives 0 + -1 = -1, so e1 comes first. The reverse gives
			// 1 + 0 = 1, so e1 comes after e2. The same safety type gives 0 and keeps the order.
			boolean e1_safe = ((Resource) e1).getSafetytype().getLiteral().equals(Safetytype.SAFE.getLiteral());
			boolean e2_safe = ((Resource) e2).getSafetytype().getLiteral().equals(Safetytype.SAFE.getLiteral());
			if (e1_safe == e2_safe) {
				e1_weight = 0;
				e2_weight = 0;
			}
			else if (e1_safe) {
				e1_weight = 0;
			}
			else {
				e2_weight = 0;
			} 
		}
		// if e2 is a device config container, e1 is sorted before it
		else if (DevicePackage.eINSTANCE.getDeviceConfigContainer().isInstance(e2)) {
			// 0 + -1 = -1, so e1 is placed first.
			e1_weight = 0;
		}
				
		return (e1_weight + e2_weight);
	}
}
