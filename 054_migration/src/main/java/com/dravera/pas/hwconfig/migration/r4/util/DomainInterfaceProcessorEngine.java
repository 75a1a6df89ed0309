/*
 * Walks one hardware device's EMF model by feature name and hands each domain variable to a
 * processor callback in a fixed order. For each device part, it goes through each IOModule's
 * inputs and then its outputs, then each point's structures. For each structure it goes through
 * the structure's sub-variables and then theirs, two levels deep. After that it visits the
 * device's validity bits, then its LED bits. The visit order depends only on the list order in the
 * model, so processors that record per-visit data on one pass can line up with another processor
 * on a later pass over the unchanged model.
 */
package com.dravera.pas.hwconfig.migration.r4.util;

import com.dravera.pas.hwconfig.migration.HwconfigMigrationUtils;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public class DomainInterfaceProcessorEngine {
	EObject _hardwareDevice;

	public DomainInterfaceProcessorEngine(EObject hardwareDevice) {
		_hardwareDevice = hardwareDevice;
	}

	/**
	 * Sets the callback's processed flag only after the whole walk, so an exception from any visit
	 * leaves it unset.
	 */
	public void navigateUsing(AbstractProcessor callback) {
		@SuppressWarnings("unchecked")
		EList <EObject> containers = (EList <EObject>) HwconfigMigrationUtils.getFeature(_hardwareDevice, "deviceParts"); //$NON-NLS-1$

		for (EObject container : containers) {
			@SuppressWarnings("unchecked")
			EList <EObject> modules = (EList <EObject>) HwconfigMigrationUtils.getFeature(container, "modules"); //$NON-NLS-1$

			for (EObject module : modules) {
				// Modules are matched by EClass name, and any other module type contributes no
				// variables.
				if (module.eClass().getName().equals("IOModule")) { //$NON-NLS-1$
					// Inputs are added before outputs, so within a module every input's variables
					// are visited before any output's.
					List<EObject> ioPoints = new ArrayList <EObject>();
					@SuppressWarnings("unchecked")
					EList <EObject> elInputs = (EList <EObject>) HwconfigMigrationUtils.getFeature(module, "inputs"); //$NON-NLS-1$
					ioPoints.addAll(elInputs);
					@SuppressWarnings("unchecked")
					EList <EObject> elOutputs = (EList <EObject>) HwconfigMigrationUtils.getFeature(module, "outputs"); //$NON-NLS-1$
					ioPoints.addAll(elOutputs);

					for (EObject ioPoint : ioPoints) {
						@SuppressWarnings("unchecked")
						EList <EObject> destStructures = (EList <EObject>) HwconfigMigrationUtils.getFeature(ioPoint, "structures"); //$NON-NLS-1$

						for (EObject structure : destStructures) {
							callback.visitDomainIMVar(structure);
							@SuppressWarnings("unchecked")
							EList <EObject> subVariables = (EList <EObject>) HwconfigMigrationUtils.getFeature(structure, "subVariables"); //$NON-NLS-1$

							for (EObject subVar : subVariables) {
								callback.visitDomainIMVar(subVar);
								@SuppressWarnings("unchecked")
								EList <EObject> subVariables2 = (EList <EObject>) HwconfigMigrationUtils.getFeature(subVar, "subVariables"); //$NON-NLS-1$

								for (EObject subVar2 : subVariables2) {
									callback.visitDomainIMVar(subVar2);
								}
							}
						}
					}
				}
			}
		}

		@SuppressWarnings("unchecked")
		EList <EObject> validbits = (EList <EObject>) HwconfigMigrationUtils.getFeature(_hardwareDevice, "validityBits"); //$NON-NLS-1$

		for (EObject destBit : validbits) {
			callback.visitDomainIMVar(destBit);
		}

		@SuppressWarnings("unchecked")
		EList <EObject> ledBits = (EList <EObject>) HwconfigMigrationUtils.getFeature(_hardwareDevice, "ledBits"); //$NON-NLS-1$

		for (EObject destBit : ledBits) {
			callback.visitDomainIMVar(destBit);
		}

		callback.setProcessed(true);
	}
}
