/*
 * Recomputes the stored width of each hardware device from the product classes of its modules, and
 * keeps the old value so it can be put back. migrateForward walks every HardwareDevice found in
 * the target resources. For each one, calculateMaxWidthRecording adds the end-bracket width to the
 * table width of every module in a container, keeps the largest container sum, truncates it to two
 * decimals and stores it on the dimension of the first module of the first container. Changed
 * devices keep their old width in _recordedMaxWidths under the device name. migrateBackwards reads
 * that map to restore the width on the shadow copies, so both directions must run on the same
 * instance.
 */
package com.dravera.pas.platform.migration.r12.device;

import com.dravera.pas.platform.logic.migration.MigrationContext;
import com.dravera.pas.platform.migration.ASimpleMigration;
import com.dravera.pas.platform.migration.general.utils.MigrationUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;

public class MigrationFix_QC28841 extends ASimpleMigration {

	private static final String PRODUCT_CLASS = "productClass";
	private static final String PARENT_LINK = "parentLink";
	private static final String NAME = "name";
	private static final String WIDTH = "width";
	private static final String DIMENSION = "dimension";
	private static final String MODULES = "modules";
	private static final String MODULE_CONTAINERS = "deviceParts";
	private static final String HARDWARE_DEVICE = "HardwareDevice";

	private static final String HWCONFIG_SEMANTIC_FILE_EXTN = ".hwconfig_semantic";

	@SuppressWarnings("boxing")
	public MigrationFix_QC28841() {
		// Width per product class, summed per container. A device holding a product class
		// without an entry here keeps its stored width.
		this.valueMap.put("312060", 130.0);
		this.valueMap.put("312065", 130.0);
		this.valueMap.put("312066", 130.0);
		this.valueMap.put("312070", 130.0);
		this.valueMap.put("312071", 130.0);
		this.valueMap.put("312085", 130.0);
		this.valueMap.put("312090", 25.2);
		this.valueMap.put("312091", 50.2);
		this.valueMap.put("312095", 25.2);
		this.valueMap.put("312096", 88.2);
		this.valueMap.put("312185", 12.6);
		this.valueMap.put("312190", 12.6);
		this.valueMap.put("312191", 25.2);
		this.valueMap.put("312192", 25.2);
		this.valueMap.put("312195", 25.2);
		this.valueMap.put("312196", 25.2);
		this.valueMap.put("312197", 25.2);
		this.valueMap.put("312200", 12.6);
		this.valueMap.put("312210", 12.6);
		this.valueMap.put("312215", 12.6);
		this.valueMap.put("312220", 12.6);
		this.valueMap.put("312225", 25.2);
		this.valueMap.put("312230", 25.2);
		this.valueMap.put("312260", 12.6);
		this.valueMap.put("312261", 12.6);
		this.valueMap.put("312265", 12.6);
		this.valueMap.put("312275", 12.6);
		this.valueMap.put("312280", 25.2);
		this.valueMap.put("312400", 12.6);
		this.valueMap.put("312401", 12.6);
		this.valueMap.put("312405", 12.6);
		this.valueMap.put("312406", 12.6);
		this.valueMap.put("312410", 12.6);
		this.valueMap.put("312411", 12.6);
		this.valueMap.put("312420", 60.0);
		this.valueMap.put("312421", 60.0);
		this.valueMap.put("312430", 30.0);
		this.valueMap.put("312431", 30.0);
		this.valueMap.put("312432", 30.0);
		this.valueMap.put("312433", 56.0);
		this.valueMap.put("312435", 56.0);
		this.valueMap.put("312437", 30.0);
		this.valueMap.put("312438", 30.0);
		this.valueMap.put("312439", 30.0);
		this.valueMap.put("312440", 12.6);
		this.valueMap.put("312445", 12.6);
		this.valueMap.put("312450", 12.6);
		this.valueMap.put("312460", 12.6);
		this.valueMap.put("312465", 12.6);
		this.valueMap.put("312470", 12.6);
		this.valueMap.put("312480", 12.6);
		this.valueMap.put("312485", 25.2);
		this.valueMap.put("312486", 25.2);
		this.valueMap.put("312490", 12.6);
		this.valueMap.put("312500", 12.6);
		this.valueMap.put("312510", 25.2);
		this.valueMap.put("312511", 12.6);
		this.valueMap.put("312515", 12.6);
		this.valueMap.put("312516", 12.6);
		this.valueMap.put("312590", 12.6);
		this.valueMap.put("312591", 12.6);
		this.valueMap.put("312592", 12.6);
        this.valueMap.put("314092", 25.20);
        this.valueMap.put("314093", 50.20);
        this.valueMap.put("314298", 12.6);
        this.valueMap.put("314299", 12.6);
        this.valueMap.put("315201", 12.6);
        this.valueMap.put("774000", 127.5);
	}

	/**
	 * Starting value of every container's sum before any module width is added, so a container
	 * with no modules sums to 13.0.
	 */
	private static double END_BRACKET_WIDTH = 13.0;

	/**
	 * Old widths keyed by device name. Only the forward pass fills it, and only for devices whose
	 * width changed; the backward pass reads it. A second device with the same name replaces the
	 * earlier entry.
	 */
	private Map<String, Double> _recordedMaxWidths = new HashMap<String, Double>();

	Map<String, Double> valueMap = new HashMap<String, Double>();

	@SuppressWarnings("unchecked")
	@Override
	public void migrateForward(MigrationContext context) {
		List<Resource> resources = context.getAllToResources();

		// Only the first resource is used, to reach the shared ResourceSet, so the list must not
		// be empty.
		Resource r = resources.get(0);
		ResourceSet rs = r.getResourceSet();

		Set<EObject> hwconfigSet = MigrationUtils.getItemSet(rs, HARDWARE_DEVICE,
				HWCONFIG_SEMANTIC_FILE_EXTN);

		Iterator<EObject> it = hwconfigSet.iterator();
		while (it.hasNext()) {
			EObject hardDev = it.next();
			calculateMaxWidthRecording(hardDev);
		}
	}

	@Override
	public void migrateBackwards(MigrationContext context) {
		List<Resource> resources = context.getAllFromShadow();

		Resource r = resources.get(0);
		ResourceSet rs = r.getResourceSet();

		Set<EObject> hwconfigSet = MigrationUtils.getItemSet(rs, HARDWARE_DEVICE,
				HWCONFIG_SEMANTIC_FILE_EXTN);

		Iterator<EObject> it = hwconfigSet.iterator();
		while (it.hasNext()) {
			EObject hardDev = it.next();
			resetMaxWidth(hardDev);
		}
	}

	@SuppressWarnings("unchecked")
	private void calculateMaxWidthRecording(EObject entry) {
		EObject hardwareDeviceR14 = entry;

		EList<EObject> moduleContainers = (EList<EObject>) MigrationUtils.getFeature(
				hardwareDeviceR14, MODULE_CONTAINERS);
		String name = getDeviceName(hardwareDeviceR14);
		EObject mdlContainerZero = moduleContainers.get(0);
		EObject modRaw = ((EList<EObject>) MigrationUtils
				.getFeature(mdlContainerZero, MODULES)).get(0);

		// Starting at zero means the first container's sum, which is at least END_BRACKET_WIDTH,
		// always becomes the running maximum.
		Double maxWidth = new Double(0.0);

		for (EObject mdlContainer : moduleContainers) {
			maxWidth = calcMaxWidth(mdlContainer, maxWidth);
			// Null means some module has a product class missing from valueMap; the device is then
			// left as it is and nothing is recorded for it.
			if (maxWidth == null) {
				return;
			}
		}

		EObject dim = (EObject) MigrationUtils.getFeature(modRaw,
				MigrationFix_QC28841.DIMENSION);
		Double orgWidth = (Double) MigrationUtils.getFeature(dim,
				MigrationFix_QC28841.WIDTH);
		Double truncated = truncate(maxWidth.doubleValue());
		// Equal widths leave the device untouched and unrecorded, so the backward pass skips it
		// and its resource is not marked as affected.
		if (orgWidth.compareTo(truncated) != 0) {
		  MigrationUtils.setFeature(dim, MigrationFix_QC28841.WIDTH, truncated);

		  // The original width is kept, not the truncated one, so migrateBackwards restores
		  // exactly what was stored.
		  this._recordedMaxWidths.put(name, orgWidth);
		  getAffectedResources().add(hardwareDeviceR14.eResource());
        }
	}

	@SuppressWarnings("unchecked")
	private String getDeviceName(EObject hardwareDeviceR14) {
		EObject hwDev = (EObject) MigrationUtils.getFeature(hardwareDeviceR14,
				  MigrationFix_QC28841.PARENT_LINK);
		EObject device = hwDev.eContainer();
		return (String) MigrationUtils.getFeature(device,
				  MigrationFix_QC28841.NAME);
	}

	@SuppressWarnings("unchecked")
	private Double calcMaxWidth(EObject mdlContainer, Double maxWidth) {
		EList<EObject> modules = (EList<EObject>) MigrationUtils.getFeature(
				mdlContainer, MigrationFix_QC28841.MODULES);

		Double totalWidth = new Double(END_BRACKET_WIDTH);

		for (EObject module : modules) {
			String productClass = (String) MigrationUtils.getFeature(module,
					MigrationFix_QC28841.PRODUCT_CLASS);
			Double width = this.valueMap.get(productClass);
			if (width == null) {
				return null;
			}
			totalWidth = totalWidth + width;
		}

		if (totalWidth > maxWidth) {
			return totalWidth;
		}

		return maxWidth;
	}

	@SuppressWarnings("unchecked")
	private void resetMaxWidth(EObject entry) {
		EObject hardwareDeviceR13 = entry;

		String name = getDeviceName(hardwareDeviceR13);
		Double width = this._recordedMaxWidths.get(name);
		if (width != null) {
			EList<EObject> moduleContainers = (EList<EObject>) MigrationUtils
					.getFeature(hardwareDeviceR13,
							MigrationFix_QC28841.MODULE_CONTAINERS);
			EObject mdlContainer = moduleContainers.get(0);
			EObject modRaw = ((EList<EObject>) MigrationUtils.getFeature(
					mdlContainer, MigrationFix_QC28841.MODULES)).get(0);
			EObject dim = (EObject) MigrationUtils.getFeature(modRaw,
					MigrationFix_QC28841.DIMENSION);
			MigrationUtils.setFeature(dim, MigrationFix_QC28841.WIDTH, width);
		}
	}

	/**
	 * Drops digits past the second decimal instead of rounding: 12.349 becomes about 1234.9, the
	 * cast gives 1234, and the result is 12.34. The long cast cuts toward zero.
	 */
	private static double truncate(double val) {
		long i = (long) (val * 100);
		return (double) i / 100.0;
	}
}
