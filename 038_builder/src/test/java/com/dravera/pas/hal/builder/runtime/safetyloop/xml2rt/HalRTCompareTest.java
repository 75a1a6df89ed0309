/*
 * Checks that HalRTCompare.compareTaskStructure rejects two runtime entities whose task structures
 * differ only in a production element's valid bit.
 */
package com.dravera.pas.hal.builder.runtime.safetyloop.xml2rt;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalRuntimeEntity;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalTask;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.SystementitiesFactory;
import com.dravera.pas.sspbuildsystem.model.Element;
import com.dravera.pas.sspbuildsystem.model.ModelFactory;
import com.dravera.pas.sspbuildsystem.model.Production;
import com.dravera.pas.sspbuildsystem.safetylooplogic.SafetyLoopException;

import org.junit.Test;

public class HalRTCompareTest {

	/**
	 * Builds a runtime entity with one task T1, one production P1 and one SAFEBOOL element out1;
	 * with withValidBit true the element also gets a SAFEBOOL valid bit out1_valid, so two calls
	 * differ only there.
	 */
	private static HalRuntimeEntity entity(boolean withValidBit) {
		Element element = ModelFactory.eINSTANCE.createElement();
		element.setElementName("out1");
		element.setType("SAFEBOOL");
		if (withValidBit) {
			Element validBit = ModelFactory.eINSTANCE.createElement();
			validBit.setElementName("out1_valid");
			validBit.setType("SAFEBOOL");
			element.setValidBit(validBit);
		}
		Production production = ModelFactory.eINSTANCE.createProduction();
		production.setProductionName("P1");
		production.getElements().add(element);
		HalTask task = SystementitiesFactory.eINSTANCE.createHalTask();
		task.setTaskName("T1");
		task.getProductions().add(production);
		HalRuntimeEntity entity = SystementitiesFactory.eINSTANCE.createHalRuntimeEntity();
		entity.getTasks().add(task);
		return entity;
	}

	/** A production element whose valid bit is missing on one side is a reported mismatch. */
	@Test(expected = SafetyLoopException.class)
	public void missingValidBitIsAMismatch() throws SafetyLoopException {
		// Both entities share every name and type, so the test passes only if that single
		// valid-bit difference makes the comparison throw.
		new HalRTCompare().compareTaskStructure(entity(true), entity(false));
	}
}
