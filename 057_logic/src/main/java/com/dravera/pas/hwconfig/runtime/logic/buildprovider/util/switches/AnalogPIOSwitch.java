package com.dravera.pas.hwconfig.runtime.logic.buildprovider.util.switches;

import com.dravera.pas.hwconfig.model.HwconfigIMVariable;
import com.dravera.pas.hwconfig.model.IOPoint;
import com.dravera.pas.hwconfig.model.Structure;
import com.dravera.pas.hwconfig.model.util.HwconfigModuleSwitch;
import com.dravera.pas.hwconfig.runtime.logic.buildprovider.util.HwconfigRuntimeBasicTypesUtil;
import com.dravera.pas.hwconfig.runtime.model.AnalogueDataUnion;
import com.dravera.pas.hwconfig.runtime.model.RuntimeFactory;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;

/**
 * Builds the process output image data unions of one I/O point, as AnalogControlSwitch does for the control
 * data: one zeroed union per process output image variable of the point's structures, typed after the
 * variable's datatype, numbered on across the structures.
 */
public class AnalogPIOSwitch extends HwconfigModuleSwitch<EList<AnalogueDataUnion>> {

	public AnalogPIOSwitch(IOPoint point) {
		super(point);
	}

	@Override
	public EList<AnalogueDataUnion> defaultCase() {
		EList<AnalogueDataUnion> unionList = new BasicEList<AnalogueDataUnion>();
		int dataCount = 0;
		IOPoint ioPoint = (IOPoint) this.context;
		for (Structure struct : ioPoint.getStructures()) {
			if (struct.getProcessImage() == null) {
				continue;
			}
			for (HwconfigIMVariable variable : struct.getProcessImage().getPio()) {
				AnalogueDataUnion analogueDataUnion = RuntimeFactory.eINSTANCE.createAnalogueDataUnion();
				analogueDataUnion.setU8NoOfData(dataCount);
				HwconfigRuntimeBasicTypesUtil.initialiseCorrectType(analogueDataUnion,
						DatatypeUtilities.getStringForDatatype(variable.getDatatype()));
				unionList.add(analogueDataUnion);
				dataCount++;
			}
		}
		return unionList;
	}
}
