/*
 * Configures Structure model objects as typed interface variables, with one case method per
 * structure kind, by extending HwconfigIMStructureSwitch with IMVariable results. Each case gives
 * the structure a new user-defined datatype and an interface name, both equal to the kind's name.
 * It also sets aspect ID 3 and a fixed input or output direction, and some cases set a safety
 * type. When a process image is present, the case appends that image's pii, pio, status or control
 * variables to the structure's sub-variables in a set order, and many cases also add the
 * extensions held by one chosen variable from those lists. Three kinds first wrap the
 * process-image variables in a new array variable, and the digital-output case picks its lists by
 * the module that encloses the structure.
 */
package com.dravera.pas.hwconfig.model.util.switches;

import com.dravera.pas.hwconfig.model.HwconfigFactory;
import com.dravera.pas.hwconfig.model.HwconfigIMVariable;
import com.dravera.pas.hwconfig.model.IOPoint;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.Structure;
import com.dravera.pas.hwconfig.model.util.HwconfigIMStructureSwitch;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;
import com.dravera.pas.hwconfig.model.util.HwconfigModuleSwitch;
import com.dravera.pas.platform.interaspect.datatypes.DatatypesFactory;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUserDefined;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;

import org.eclipse.emf.common.util.EList;

/**
 * Holds no fields, so each case works only on the structure passed in and changes it in place.
 * None of the cases clears or checks the sub-variable or extension lists before appending, so a
 * second call on the same structure appends again.
 */
public class HwconfigStructureHookupSwitch
		extends
			HwconfigIMStructureSwitch<IMVariable> {
	/**
	 * Input structure built from every pii variable followed by exactly three status variables in
	 * a shuffled order. No safety type is set, so the structure keeps whatever safety type it
	 * already had.
	 */
	@Override
	public IMVariable case_FS_I_ABS_SSI(Structure structure) {

		// Every call creates a new datatype object, so two structures configured here never share
		// one datatype instance.
		IfaceDataTypeUserDefined datatype = DatatypesFactory.eINSTANCE
				.createIfaceDataTypeUserDefined();
		datatype.setName("FS_I_ABS_SSI");
		structure.setDatatype(datatype);
		// Every case in this switch uses aspect ID 3, including the array variables that some
		// cases create below.
		structure.setAspectID(3);
		structure.setInterfaceName("FS_I_ABS_SSI");
		structure.setInput(true);
		structure.setOutput(false);

		// Without a process image, the structure keeps only the header fields set above and gets
		// no sub-variables or extensions.
		if (structure.getProcessImage() != null) {

			// pii variables go in first, so they come before the status variables in the
			// sub-variable order.
			structure.getSubVariables().addAll(
					structure.getProcessImage().getPii());

			EList<HwconfigIMVariable> status = structure.getProcessImage()
					.getStatus();
			// Status entries are appended as index 1, then 0, then 2, so the status list needs at
			// least three entries or get throws. For example, pii [p0] and status [s0, s1, s2]
			// leave the sub-variables as [p0, s1, s0, s2]. Any status entry beyond index 2 is not
			// added.
			structure.getSubVariables().add(status.get(1));
			structure.getSubVariables().add(status.get(0));
			structure.getSubVariables().add(status.get(2));

			// Extensions come only from the first pii variable. An empty pii list makes get(0)
			// throw IndexOutOfBoundsException after the sub-variables have already been appended,
			// which leaves the structure partly filled.
			structure.getExtensions().addAll(
					structure.getProcessImage().getPii().get(0).getExtensions());
		}

		return structure;
	}

	/**
	 * Plain SAFE pii input: all pii variables become sub-variables, and pii index 0 supplies the
	 * extensions, so the pii list must not be empty.
	 */
	@Override
	public IMVariable case_FS_I_AI(Structure structure) {
		IfaceDataTypeUserDefined datatype = DatatypesFactory.eINSTANCE
				.createIfaceDataTypeUserDefined();
		datatype.setName("FS_I_AI");
		structure.setDatatype(datatype);
		structure.setAspectID(3);
		structure.setInterfaceName("FS_I_AI");
		structure.setSafetytype(Safetytype.SAFE);
		structure.setInput(true);
		structure.setOutput(false);

		if (structure.getProcessImage() != null) {
			structure.getSubVariables().addAll(
					structure.getProcessImage().getPii());

			structure.getExtensions().addAll(
					structure.getProcessImage().getPii().get(0).getExtensions());
		}

		return structure;

	}

	/**
	 * Fills the structure exactly like case_FS_I_AI from the pii list. The only difference is that
	 * it marks the structure STANDARD rather than SAFE.
	 */
	@Override
	public IMVariable case_FS_I_PVM_CURRENT_DATA(Structure structure) {
		IfaceDataTypeUserDefined datatype = DatatypesFactory.eINSTANCE
				.createIfaceDataTypeUserDefined();
		datatype.setName("FS_I_PVM_CURRENT_DATA");
		structure.setDatatype(datatype);
		structure.setAspectID(3);
		structure.setInterfaceName("FS_I_PVM_CURRENT_DATA");
		structure.setSafetytype(Safetytype.STANDARD);
		structure.setInput(true);
		structure.setOutput(false);

		if (structure.getProcessImage() != null) {
			structure.getSubVariables().addAll(
					structure.getProcessImage().getPii());

			structure.getExtensions().addAll(
					structure.getProcessImage().getPii().get(0).getExtensions());
		}

		return structure;

	}

	/**
	 * SAFE digital input with the same pii-only filling as case_FS_I_AI; only the names differ.
	 */
	@Override
	public IMVariable case_FS_I_DI(Structure structure) {
		IfaceDataTypeUserDefined datatype = DatatypesFactory.eINSTANCE
				.createIfaceDataTypeUserDefined();
		datatype.setName("FS_I_DI");
		structure.setDatatype(datatype);
		structure.setAspectID(3);
		structure.setInterfaceName("FS_I_DI");
		structure.setSafetytype(Safetytype.SAFE);
		structure.setInput(true);
		structure.setOutput(false);

		if (structure.getProcessImage() != null) {
			structure.getSubVariables().addAll(
					structure.getProcessImage().getPii());

			structure.getExtensions().addAll(
					structure.getProcessImage().getPii().get(0).getExtensions());
		}

		return structure;

	}

	/**
	 * Appends pii and then status, so pii variables come before status variables. Extensions are
	 * still taken from pii index 0, not from status. No safety type is set.
	 */
	@Override
	public IMVariable case_FS_I_INC(Structure structure) {
		IfaceDataTypeUserDefined datatype = DatatypesFactory.eINSTANCE
				.createIfaceDataTypeUserDefined();
		datatype.setName("FS_I_INC");
		structure.setDatatype(datatype);
		structure.setAspectID(3);
		structure.setInterfaceName("FS_I_INC");
		structure.setInput(true);
		structure.setOutput(false);

		if (structure.getProcessImage() != null) {
			structure.getSubVariables().addAll(
					structure.getProcessImage().getPii());
			structure.getSubVariables().addAll(
					structure.getProcessImage().getStatus());

			structure.getExtensions().addAll(
					structure.getProcessImage().getPii().get(0).getExtensions());
		}

		return structure;

	}

	/**
	 * The only case here that reads the acyclical process image instead of getProcessImage. The
	 * null check, the pii list and the extension source all refer to that acyclical image, so a
	 * structure that has only the other image gets no sub-variables.
	 */
	@Override
	public IMVariable case_FS_I_PVM_MEASUREMENT_DATA(Structure structure) {
		IfaceDataTypeUserDefined datatype = DatatypesFactory.eINSTANCE
				.createIfaceDataTypeUserDefined();
		datatype.setName("FS_I_PVM_MEASUREMENT_DATA");
		structure.setDatatype(datatype);
		structure.setAspectID(3);
		structure.setInterfaceName("FS_I_PVM_MEASUREMENT_DATA");
		structure.setSafetytype(Safetytype.SAFE);
		structure.setInput(true);
		structure.setOutput(false);

		// A non-null acyclical image with an empty pii list throws at get(0) once its (empty) pii
		// list has been appended.
		if (structure.getProcessImageAcyclical() != null) {
			structure.getSubVariables().addAll(
					structure.getProcessImageAcyclical().getPii());

			structure.getExtensions().addAll(
					structure.getProcessImageAcyclical().getPii().get(0)
							.getExtensions());
		}

		return structure;

	}

	/**
	 * SAFE output whose sub-variables depend on the module that holds its IO point. Every branch
	 * of the anonymous module switch appends pio, and the KFEI and KFEICV branches also append
	 * control after it. No branch adds extensions, and the method returns whatever the module
	 * switch returns.
	 */
	@Override
	public IMVariable case_FS_O_DO(Structure structure) {

		IfaceDataTypeUserDefined datatype = DatatypesFactory.eINSTANCE
				.createIfaceDataTypeUserDefined();
		datatype.setName("FS_O_DO");
		structure.setDatatype(datatype);
		structure.setAspectID(3);
		structure.setInterfaceName("FS_O_DO");
		structure.setSafetytype(Safetytype.SAFE);
		structure.setInput(false);
		structure.setOutput(true);

		// The cast needs the structure's direct container to be an IOPoint. Any other container
		// type throws ClassCastException after the header fields are set but before anything is
		// appended.
		IOPoint iopoint = (IOPoint) structure.eContainer();
		Module module = HwconfigModelUtils.getModule(iopoint);

		// KFEI and KFEICV modules also expose the control variables
		return new HwconfigModuleSwitch<IMVariable>() {

			// Fallback of the module switch: appends only the pio variables, and only when the
			// captured structure has a process image.
			@Override
			public IMVariable defaultCase() {
				if (structure.getProcessImage() != null) {
					structure.getSubVariables().addAll(
							structure.getProcessImage().getPio());
				}
				return structure;
			}

			// Appends pio first and control second, so pio variables come before control variables
			// in the sub-variable list.
			@Override
			public IMVariable caseKFEI() {
				if (structure.getProcessImage() != null) {
					structure.getSubVariables().addAll(
							structure.getProcessImage().getPio());
					structure.getSubVariables().addAll(
							structure.getProcessImage().getControl());

				}
				return structure;
			}

			// Same as caseKFEI: this module kind also gets pio followed by control.
			@Override
			public IMVariable caseKFEICV() {
				if (structure.getProcessImage() != null) {
					structure.getSubVariables().addAll(
							structure.getProcessImage().getPio());
					structure.getSubVariables().addAll(
							structure.getProcessImage().getControl());

				}
				return structure;
			}
		}.doSwitch(module);

	}

	/**
	 * Appends pio and then control. Extensions come from pio index 0, so an empty pio list throws
	 * only after both lists are appended. No safety type is set.
	 */
	@Override
	public IMVariable case_FS_O_INC(Structure structure) {
		IfaceDataTypeUserDefined datatype = DatatypesFactory.eINSTANCE
				.createIfaceDataTypeUserDefined();
		datatype.setName("FS_O_INC");
		structure.setDatatype(datatype);
		structure.setAspectID(3);
		structure.setInterfaceName("FS_O_INC");
		structure.setInput(false);
		structure.setOutput(true);

		if (structure.getProcessImage() != null) {
			structure.getSubVariables().addAll(
					structure.getProcessImage().getPio());
			structure.getSubVariables().addAll(
					structure.getProcessImage().getControl());

			structure.getExtensions().addAll(
					structure.getProcessImage().getPio().get(0).getExtensions());
		}

		return structure;

	}

	/**
	 * SAFE output that uses only the control list, both for sub-variables and for extensions
	 * (control index 0). The image's pio variables are not added at all.
	 */
	@Override
	public IMVariable case_FS_O_PVM_OUTPUT_DATA(Structure structure) {
		IfaceDataTypeUserDefined datatype = DatatypesFactory.eINSTANCE
				.createIfaceDataTypeUserDefined();
		datatype.setName("FS_O_PVM_OUTPUT_DATA");
		structure.setDatatype(datatype);
		structure.setAspectID(3);
		structure.setInterfaceName("FS_O_PVM_OUTPUT_DATA");
		structure.setSafetytype(Safetytype.SAFE);
		structure.setInput(false);
		structure.setOutput(true);

		if (structure.getProcessImage() != null) {
			structure.getSubVariables().addAll(
					structure.getProcessImage().getControl());

			structure.getExtensions().addAll(
					structure.getProcessImage().getControl().get(0).getExtensions());
		}

		return structure;

	}

	/**
	 * Mirror of case_FS_I_ABS_SSI under the ST name. It appends pii, then status indices 1, 0 and
	 * 2, so it needs at least three status variables. The safety type is left unchanged.
	 */
	@Override
	public IMVariable case_ST_I_ABS_SSI(Structure structure) {
		IfaceDataTypeUserDefined datatype = DatatypesFactory.eINSTANCE
				.createIfaceDataTypeUserDefined();
		datatype.setName("ST_I_ABS_SSI");
		structure.setDatatype(datatype);
		structure.setAspectID(3);
		structure.setInterfaceName("ST_I_ABS_SSI");
		structure.setInput(true);
		structure.setOutput(false);

		if (structure.getProcessImage() != null) {

			structure.getSubVariables().addAll(
					structure.getProcessImage().getPii());

			EList<HwconfigIMVariable> status = structure.getProcessImage()
					.getStatus();
			// Same swapped order as the FS variant: for status [s0, s1, s2] the appended tail is
			// [s1, s0, s2].
			structure.getSubVariables().add(status.get(1));
			structure.getSubVariables().add(status.get(0));
			structure.getSubVariables().add(status.get(2));

			structure.getExtensions().addAll(
					structure.getProcessImage().getPii().get(0).getExtensions());
		}

		return structure;

	}

	/**
	 * Plain pii input with no safety type: every pii variable becomes a sub-variable, and pii
	 * index 0 supplies the extensions.
	 */
	@Override
	public IMVariable case_ST_I_DI(Structure structure) {
		IfaceDataTypeUserDefined datatype = DatatypesFactory.eINSTANCE
				.createIfaceDataTypeUserDefined();
		datatype.setName("ST_I_DI");
		structure.setDatatype(datatype);
		structure.setAspectID(3);
		structure.setInterfaceName("ST_I_DI");
		structure.setInput(true);
		structure.setOutput(false);

		if (structure.getProcessImage() != null) {
			structure.getSubVariables().addAll(
					structure.getProcessImage().getPii());

			structure.getExtensions().addAll(
					structure.getProcessImage().getPii().get(0).getExtensions());
		}

		return structure;

	}

	/**
	 * Appends pii and then status, with extensions from pii index 0. This matches case_FS_I_INC
	 * except that the FS variant also sets no safety type, so both leave it unchanged.
	 */
	@Override
	public IMVariable case_ST_I_INC(Structure structure) {
		IfaceDataTypeUserDefined datatype = DatatypesFactory.eINSTANCE
				.createIfaceDataTypeUserDefined();
		datatype.setName("ST_I_INC");
		structure.setDatatype(datatype);
		structure.setAspectID(3);
		structure.setInterfaceName("ST_I_INC");
		structure.setInput(true);
		structure.setOutput(false);

		if (structure.getProcessImage() != null) {
			structure.getSubVariables().addAll(
					structure.getProcessImage().getPii());
			structure.getSubVariables().addAll(
					structure.getProcessImage().getStatus());

			structure.getExtensions().addAll(
					structure.getProcessImage().getPii().get(0).getExtensions());
		}

		return structure;

	}

	/**
	 * Output case that appends pio only and adds no extensions. An empty pio list is therefore
	 * harmless here and just leaves the sub-variables as they were.
	 */
	@Override
	public IMVariable case_ST_O_AO(Structure structure) {
		IfaceDataTypeUserDefined datatype = DatatypesFactory.eINSTANCE
				.createIfaceDataTypeUserDefined();
		datatype.setName("ST_O_AO");
		structure.setDatatype(datatype);
		structure.setAspectID(3);
		structure.setInterfaceName("ST_O_AO");
		structure.setInput(false);
		structure.setOutput(true);

		if (structure.getProcessImage() != null) {
			structure.getSubVariables().addAll(
					structure.getProcessImage().getPio());
		}

		return structure;

	}

	/**
	 * pio only and no extensions, as in case_ST_O_AO. Unlike case_FS_O_DO, it does not look at the
	 * enclosing module, so control variables are never added.
	 */
	@Override
	public IMVariable case_ST_O_DO(Structure structure) {
		IfaceDataTypeUserDefined datatype = DatatypesFactory.eINSTANCE
				.createIfaceDataTypeUserDefined();
		datatype.setName("ST_O_DO");
		structure.setDatatype(datatype);
		structure.setAspectID(3);
		structure.setInterfaceName("ST_O_DO");
		structure.setInput(false);
		structure.setOutput(true);

		if (structure.getProcessImage() != null) {
			structure.getSubVariables().addAll(
					structure.getProcessImage().getPio());
		}

		return structure;

	}

	/**
	 * Filled the same way as case_ST_O_INC: pio, then control, with extensions from pio index 0.
	 */
	@Override
	public IMVariable case_ST_O_INC_24V(Structure structure) {
		IfaceDataTypeUserDefined datatype = DatatypesFactory.eINSTANCE
				.createIfaceDataTypeUserDefined();
		datatype.setName("ST_O_INC_24V");
		structure.setDatatype(datatype);
		structure.setAspectID(3);
		structure.setInterfaceName("ST_O_INC_24V");
		structure.setInput(false);
		structure.setOutput(true);

		if (structure.getProcessImage() != null) {
			structure.getSubVariables().addAll(
					structure.getProcessImage().getPio());
			structure.getSubVariables().addAll(
					structure.getProcessImage().getControl());

			structure.getExtensions().addAll(
					structure.getProcessImage().getPio().get(0).getExtensions());
		}

		return structure;

	}

	/**
	 * pio variables come before control variables. Extensions are read from pio index 0, so the
	 * pio list must hold at least one variable.
	 */
	@Override
	public IMVariable case_ST_O_INC(Structure structure) {
		IfaceDataTypeUserDefined datatype = DatatypesFactory.eINSTANCE
				.createIfaceDataTypeUserDefined();
		datatype.setName("ST_O_INC");
		structure.setDatatype(datatype);
		structure.setAspectID(3);
		structure.setInterfaceName("ST_O_INC");
		structure.setInput(false);
		structure.setOutput(true);

		if (structure.getProcessImage() != null) {
			structure.getSubVariables().addAll(
					structure.getProcessImage().getPio());
			structure.getSubVariables().addAll(
					structure.getProcessImage().getControl());

			structure.getExtensions().addAll(
					structure.getProcessImage().getPio().get(0).getExtensions());
		}

		return structure;

	}

	/**
	 * Appends pii and then status, but takes extensions from status index 0 rather than pii. Here
	 * the status list is the one that must not be empty, and an empty pii list is tolerated.
	 */
	@Override
	public IMVariable case_ST_I_AI(Structure structure) {
		IfaceDataTypeUserDefined datatype = DatatypesFactory.eINSTANCE
				.createIfaceDataTypeUserDefined();
		datatype.setName("ST_I_AI");
		structure.setDatatype(datatype);
		structure.setAspectID(3);
		structure.setInterfaceName("ST_I_AI");
		structure.setInput(true);
		structure.setOutput(false);

		if (structure.getProcessImage() != null) {
			structure.getSubVariables().addAll(
					structure.getProcessImage().getPii());
			structure.getSubVariables().addAll(
					structure.getProcessImage().getStatus());

			structure.getExtensions().addAll(
					structure.getProcessImage().getStatus().get(0).getExtensions());
		}

		return structure;

	}

	/**
	 * Filled exactly like case_ST_I_AI: pii, then status, with extensions from the first status
	 * variable.
	 */
	@Override
	public IMVariable case_ST_I_THERMO(Structure structure) {
		IfaceDataTypeUserDefined datatype = DatatypesFactory.eINSTANCE
				.createIfaceDataTypeUserDefined();
		datatype.setName("ST_I_THERMO");
		structure.setDatatype(datatype);
		structure.setAspectID(3);
		structure.setInterfaceName("ST_I_THERMO");
		structure.setInput(true);
		structure.setOutput(false);

		if (structure.getProcessImage() != null) {
			structure.getSubVariables().addAll(
					structure.getProcessImage().getPii());
			structure.getSubVariables().addAll(
					structure.getProcessImage().getStatus());

			structure.getExtensions().addAll(
					structure.getProcessImage().getStatus().get(0).getExtensions());
		}

		return structure;

	}

	/**
	 * Groups the pii variables under one new array variable named Data instead of listing them
	 * directly, then appends the status variables. For pii [p0..p7] and status [s0], Data holds
	 * p0..p7 and the structure's sub-variables become [Data, s0]. Extensions come from status
	 * index 0.
	 */
	@Override
	public IMVariable case_ST_I_SER(Structure structure) {
		IfaceDataTypeUserDefined datatype = DatatypesFactory.eINSTANCE
				.createIfaceDataTypeUserDefined();
		datatype.setName("ST_I_SER");
		structure.setDatatype(datatype);
		structure.setAspectID(3);
		structure.setInterfaceName("ST_I_SER");
		structure.setInput(true);
		structure.setOutput(false);

		// The array is built before the null check, so when there is no process image it is
		// created but never attached to the structure.
		HwconfigIMVariable array = HwconfigFactory.eINSTANCE
				.createHwconfigIMVariable();
		IfaceDataTypeArray arraytype = DatatypesFactory.eINSTANCE
				.createIfaceDataTypeArray();
		arraytype.setArrayType(DatatypesFactory.eINSTANCE
				.createIfaceDataTypeByte());
		array.setDatatype(arraytype);
		array.setAspectID(3);
		array.setInterfaceName("Data");
		array.setDefinedNamePASApplication("Data : ARRAY [0..7] OF BYTE");
		array.setInput(true);
		array.setOutput(false);

		if (structure.getProcessImage() != null) {

			// The pii variables become sub-variables of the array, not of the structure itself.
			array.getSubVariables().addAll(
					structure.getProcessImage().getPii());
			// The array is added both to subHwconfigIMVariables and to subVariables, and both adds
			// happen before the status append, so Data precedes every status variable.
			structure.getSubHwconfigIMVariables().add(array);
			structure.getSubVariables().add(array);

			structure.getSubVariables().addAll(
					structure.getProcessImage().getStatus());

			structure.getExtensions().addAll(
					structure.getProcessImage().getStatus().get(0).getExtensions());
		}

		return structure;

	}

	/**
	 * SAFE input that wraps all pii variables in a SAFE BOOL array named SwitchedOff and attaches
	 * it as the only sub-variable added here. Unlike case_ST_I_SER, no status variables are
	 * appended.
	 */
	@Override
	public IMVariable case_FS_I_FCU(Structure structure) {
		IfaceDataTypeUserDefined datatype = DatatypesFactory.eINSTANCE
				.createIfaceDataTypeUserDefined();
		datatype.setName("FS_I_FCU");
		structure.setDatatype(datatype);
		structure.setAspectID(3);
		structure.setInterfaceName("FS_I_FCU");
		structure.setInput(true);
		structure.setOutput(false);
		structure.setSafetytype(Safetytype.SAFE);

		HwconfigIMVariable array = HwconfigFactory.eINSTANCE
				.createHwconfigIMVariable();
		IfaceDataTypeArray arraytype = DatatypesFactory.eINSTANCE
				.createIfaceDataTypeArray();
		arraytype.setArrayType(DatatypesFactory.eINSTANCE
				.createIfaceDataTypeBool());
		array.setDatatype(arraytype);
		array.setSafetytype(Safetytype.SAFE);
		array.setAspectID(3);
		array.setInterfaceName("SwitchedOff");
		array.setDefinedNamePASApplication("SwitchedOff : ARRAY [0..7] OF BOOL");
		array.setInput(true);
		array.setOutput(false);

		if (structure.getProcessImage() != null) {

			array.getSubVariables().addAll(
					structure.getProcessImage().getPii());
			structure.getSubHwconfigIMVariables().add(array);
			structure.getSubVariables().add(array);

			// Eight explicit calls, for indices 0 through 7, merge extensions in index order and
			// match the [0..7] bounds in the defined name. Fewer than eight pii variables make get
			// throw after the array is attached. pii variables beyond index 7 still join the array
			// but contribute no extensions.
			structure.getExtensions().addAll(
					structure.getProcessImage().getPii().get(0).getExtensions());

			structure.getExtensions().addAll(
					structure.getProcessImage().getPii().get(1).getExtensions());

			structure.getExtensions().addAll(
					structure.getProcessImage().getPii().get(2).getExtensions());

			structure.getExtensions().addAll(
					structure.getProcessImage().getPii().get(3).getExtensions());

			structure.getExtensions().addAll(
					structure.getProcessImage().getPii().get(4).getExtensions());

			structure.getExtensions().addAll(
					structure.getProcessImage().getPii().get(5).getExtensions());

			structure.getExtensions().addAll(
					structure.getProcessImage().getPii().get(6).getExtensions());

			structure.getExtensions().addAll(
					structure.getProcessImage().getPii().get(7).getExtensions());
		}

		return structure;

	}

	/**
	 * SAFE output counterpart of case_FS_I_FCU: a SAFE BOOL array named Mute holds all pio
	 * variables and is the structure's only added sub-variable.
	 */
	@Override
	public IMVariable case_FS_O_FCU(Structure structure) {
		IfaceDataTypeUserDefined datatype = DatatypesFactory.eINSTANCE
				.createIfaceDataTypeUserDefined();
		datatype.setName("FS_O_FCU");
		structure.setDatatype(datatype);
		structure.setAspectID(3);
		structure.setInterfaceName("FS_O_FCU");
		structure.setInput(false);
		structure.setOutput(true);
		structure.setSafetytype(Safetytype.SAFE);

		HwconfigIMVariable array = HwconfigFactory.eINSTANCE
				.createHwconfigIMVariable();
		IfaceDataTypeArray arraytype = DatatypesFactory.eINSTANCE
				.createIfaceDataTypeArray();
		arraytype.setArrayType(DatatypesFactory.eINSTANCE
				.createIfaceDataTypeBool());

		array.setSafetytype(Safetytype.SAFE);
		array.setDatatype(arraytype);
		array.setAspectID(3);
		array.setInterfaceName("Mute");
		array.setDefinedNamePASApplication("Mute : ARRAY [0..3] OF BOOL");
		array.setInput(false);
		array.setOutput(true);

		if (structure.getProcessImage() != null) {

			array.getSubVariables().addAll(
					structure.getProcessImage().getPio());
			structure.getSubHwconfigIMVariables().add(array);
			structure.getSubVariables().add(array);

			// Extensions come from pio indices 0 to 3, matching the [0..3] bounds in the defined
			// name, so the pio list needs at least four entries. For pio [q0..q3], Mute holds
			// q0..q3 and the structure gets [Mute].
			structure.getExtensions().addAll(
					structure.getProcessImage().getPio().get(0).getExtensions());
			structure.getExtensions().addAll(
					structure.getProcessImage().getPio().get(1).getExtensions());
			structure.getExtensions().addAll(
					structure.getProcessImage().getPio().get(2).getExtensions());
			structure.getExtensions().addAll(
					structure.getProcessImage().getPio().get(3).getExtensions());
		}
		return structure;

	}

	/**
	 * Output counterpart of case_ST_I_SER: the pio variables go into a BYTE array named Data, and
	 * the array is followed by the control variables.
	 */
	@Override
	public IMVariable case_ST_O_SER(Structure structure) {
		IfaceDataTypeUserDefined datatype = DatatypesFactory.eINSTANCE
				.createIfaceDataTypeUserDefined();
		datatype.setName("ST_O_SER");
		structure.setDatatype(datatype);
		structure.setAspectID(3);
		structure.setInterfaceName("ST_O_SER");
		structure.setInput(false);
		structure.setOutput(true);

		HwconfigIMVariable array = HwconfigFactory.eINSTANCE
				.createHwconfigIMVariable();
		IfaceDataTypeArray arraytype = DatatypesFactory.eINSTANCE
				.createIfaceDataTypeArray();
		arraytype.setArrayType(DatatypesFactory.eINSTANCE
				.createIfaceDataTypeByte());
		array.setDatatype(arraytype);
		array.setAspectID(3);
		array.setDefinedNamePASApplication("Data : ARRAY [0..7] OF BYTE");
		array.setInterfaceName("Data");
		array.setInput(false);
		array.setOutput(true);

		if (structure.getProcessImage() != null) {
			array.getSubVariables().addAll(
					structure.getProcessImage().getPio());
			structure.getSubHwconfigIMVariables().add(array);
			structure.getSubVariables().add(array);

			// Control variables are appended after Data, so for pio [q0..q7] and control [c0] the
			// sub-variables end as [Data, c0].
			structure.getSubVariables().addAll(
					structure.getProcessImage().getControl());

			// Extensions come from control index 0, not from pio, so it is the control list that
			// must not be empty.
			structure.getExtensions().addAll(
					structure.getProcessImage().getControl().get(0)
							.getExtensions());
		}

		return structure;

	}

	/**
	 * Status-only SAFE input: every status variable becomes a sub-variable and status index 0
	 * supplies the extensions. The pii list is not read.
	 */
	@Override
	public IMVariable case_FS_I_FAU_SIGNALS(Structure structure) {
		IfaceDataTypeUserDefined datatype = DatatypesFactory.eINSTANCE
				.createIfaceDataTypeUserDefined();
		datatype.setName("FS_I_FAU_SIGNALS");
		structure.setDatatype(datatype);
		structure.setAspectID(3);
		structure.setInterfaceName("FS_I_FAU_SIGNALS");
		structure.setInput(true);
		structure.setOutput(false);
		structure.setSafetytype(Safetytype.SAFE);

		if (structure.getProcessImage() != null) {
			structure.getSubVariables().addAll(
					structure.getProcessImage().getStatus());

			structure.getExtensions().addAll(
					structure.getProcessImage().getStatus().get(0).getExtensions());
		}

		return structure;

	}

	/**
	 * Same status-only filling as case_FS_I_FAU_SIGNALS: an empty status list throws at get(0)
	 * after the structure header is already set.
	 */
	@Override
	public IMVariable case_FS_I_FAU_FAST_SHUTDOWN_TRIGGERED(Structure structure) {
		IfaceDataTypeUserDefined datatype = DatatypesFactory.eINSTANCE
				.createIfaceDataTypeUserDefined();
		datatype.setName("FS_I_FAU_FAST_SHUTDOWN_TRIGGERED");
		structure.setDatatype(datatype);
		structure.setAspectID(3);
		structure.setInterfaceName("FS_I_FAU_FAST_SHUTDOWN_TRIGGERED");
		structure.setInput(true);
		structure.setOutput(false);
		structure.setSafetytype(Safetytype.SAFE);

		if (structure.getProcessImage() != null) {
			structure.getSubVariables().addAll(
					structure.getProcessImage().getStatus());

			structure.getExtensions().addAll(
					structure.getProcessImage().getStatus().get(0).getExtensions());
		}

		return structure;

	}

	/**
	 * Status-only SAFE input; its sub-variable order is simply the order of the status list.
	 */
	@Override
	public IMVariable case_FS_I_FAU_SENSOR_STATE(Structure structure) {
		IfaceDataTypeUserDefined datatype = DatatypesFactory.eINSTANCE
				.createIfaceDataTypeUserDefined();
		datatype.setName("FS_I_FAU_SENSOR_STATE");
		structure.setDatatype(datatype);
		structure.setAspectID(3);
		structure.setInterfaceName("FS_I_FAU_SENSOR_STATE");
		structure.setInput(true);
		structure.setOutput(false);
		structure.setSafetytype(Safetytype.SAFE);

		if (structure.getProcessImage() != null) {
			structure.getSubVariables().addAll(
					structure.getProcessImage().getStatus());

			structure.getExtensions().addAll(
					structure.getProcessImage().getStatus().get(0).getExtensions());
		}

		return structure;

	}

	/**
	 * Status variables only, with extensions from the first one, exactly as in the other FAU input
	 * cases.
	 */
	@Override
	public IMVariable case_FS_I_FAU_PROTECTION_FIELD_SIZE(Structure structure) {
		IfaceDataTypeUserDefined datatype = DatatypesFactory.eINSTANCE
				.createIfaceDataTypeUserDefined();
		datatype.setName("FS_I_FAU_PROTECTION_FIELD_SIZE");
		structure.setDatatype(datatype);
		structure.setAspectID(3);
		structure.setInterfaceName("FS_I_FAU_PROTECTION_FIELD_SIZE");
		structure.setInput(true);
		structure.setOutput(false);
		structure.setSafetytype(Safetytype.SAFE);

		if (structure.getProcessImage() != null) {
			structure.getSubVariables().addAll(
					structure.getProcessImage().getStatus());

			structure.getExtensions().addAll(
					structure.getProcessImage().getStatus().get(0).getExtensions());
		}

		return structure;

	}

	/**
	 * Last of the status-only FAU inputs; like the others, it needs at least one status variable
	 * once a process image is present.
	 */
	@Override
	public IMVariable case_FS_I_FAU_SENSOR_INFO(Structure structure) {
		IfaceDataTypeUserDefined datatype = DatatypesFactory.eINSTANCE
				.createIfaceDataTypeUserDefined();
		datatype.setName("FS_I_FAU_SENSOR_INFO");
		structure.setDatatype(datatype);
		structure.setAspectID(3);
		structure.setInterfaceName("FS_I_FAU_SENSOR_INFO");
		structure.setInput(true);
		structure.setOutput(false);
		structure.setSafetytype(Safetytype.SAFE);

		if (structure.getProcessImage() != null) {
			structure.getSubVariables().addAll(
					structure.getProcessImage().getStatus());

			structure.getExtensions().addAll(
					structure.getProcessImage().getStatus().get(0).getExtensions());
		}

		return structure;

	}

	/**
	 * SAFE output built from the control list alone. No extensions are added, so an empty control
	 * list simply adds nothing.
	 */
	@Override
	public IMVariable case_FS_O_FAU(Structure structure) {
		IfaceDataTypeUserDefined datatype = DatatypesFactory.eINSTANCE
				.createIfaceDataTypeUserDefined();
		datatype.setName("FS_O_FAU");
		structure.setDatatype(datatype);
		structure.setAspectID(3);
		structure.setInterfaceName("FS_O_FAU");
		structure.setInput(false);
		structure.setOutput(true);
		structure.setSafetytype(Safetytype.SAFE);

		if (structure.getProcessImage() != null) {
			structure.getSubVariables().addAll(
					structure.getProcessImage().getControl());
		}

		return structure;
	}

	/**
	 * Status-only SAFE input like the FAU cases, with extensions taken from the first status
	 * variable.
	 */
	@Override
	public IMVariable case_FS_I_EI_PARA(Structure structure) {
		IfaceDataTypeUserDefined datatype = DatatypesFactory.eINSTANCE
				.createIfaceDataTypeUserDefined();
		datatype.setName("FS_I_EI_PARA");
		structure.setDatatype(datatype);
		structure.setAspectID(3);
		structure.setInterfaceName("FS_I_EI_PARA");
		structure.setSafetytype(Safetytype.SAFE);
		structure.setInput(true);
		structure.setOutput(false);

		if (structure.getProcessImage() != null) {
			structure.getSubVariables().addAll(
					structure.getProcessImage().getStatus());

			structure.getExtensions().addAll(
					structure.getProcessImage().getStatus().get(0).getExtensions());
		}

		return structure;

	}

	/**
	 * Same status-only filling as case_FS_I_EI_PARA; only the datatype and interface names differ.
	 */
	@Override
	public IMVariable case_FS_I_EI_STATE(Structure structure) {
		IfaceDataTypeUserDefined datatype = DatatypesFactory.eINSTANCE
				.createIfaceDataTypeUserDefined();
		datatype.setName("FS_I_EI_STATE");
		structure.setDatatype(datatype);
		structure.setAspectID(3);
		structure.setInterfaceName("FS_I_EI_STATE");
		structure.setSafetytype(Safetytype.SAFE);
		structure.setInput(true);
		structure.setOutput(false);

		if (structure.getProcessImage() != null) {
			structure.getSubVariables().addAll(
					structure.getProcessImage().getStatus());

			structure.getExtensions().addAll(
					structure.getProcessImage().getStatus().get(0).getExtensions());
		}

		return structure;

	}

	/**
	 * Unlike the EI parameter and state cases, this one reads the pii list, both for its
	 * sub-variables and for its extensions at index 0.
	 */
	@Override
	public IMVariable case_FS_I_EI_SPEED(Structure structure) {
		IfaceDataTypeUserDefined datatype = DatatypesFactory.eINSTANCE
				.createIfaceDataTypeUserDefined();
		datatype.setName("FS_I_EI_SPEED");
		structure.setDatatype(datatype);
		structure.setAspectID(3);
		structure.setInterfaceName("FS_I_EI_SPEED");
		structure.setSafetytype(Safetytype.SAFE);
		structure.setInput(true);
		structure.setOutput(false);

		if (structure.getProcessImage() != null) {
			structure.getSubVariables().addAll(
					structure.getProcessImage().getPii());

			structure.getExtensions().addAll(
					structure.getProcessImage().getPii().get(0).getExtensions());
		}

		return structure;

	}

	/**
	 * Same pii-based filling as case_FS_I_EI_SPEED, so it needs at least one pii variable when a
	 * process image exists.
	 */
	@Override
	public IMVariable case_FS_I_EI_CV(Structure structure) {
		IfaceDataTypeUserDefined datatype = DatatypesFactory.eINSTANCE
				.createIfaceDataTypeUserDefined();
		datatype.setName("FS_I_EI_CV");
		structure.setDatatype(datatype);
		structure.setAspectID(3);
		structure.setInterfaceName("FS_I_EI_CV");
		structure.setSafetytype(Safetytype.SAFE);
		structure.setInput(true);
		structure.setOutput(false);

		if (structure.getProcessImage() != null) {
			structure.getSubVariables().addAll(
					structure.getProcessImage().getPii());

			structure.getExtensions().addAll(
					structure.getProcessImage().getPii().get(0).getExtensions());
		}

		return structure;

	}

	/**
	 * Control-only SAFE output with no extensions; the REFPOS and SSR_PARA cases below repeat this
	 * under their own names.
	 */
	@Override
	public IMVariable case_FS_O_EI_CONTROL(Structure structure) {
		IfaceDataTypeUserDefined datatype = DatatypesFactory.eINSTANCE
				.createIfaceDataTypeUserDefined();
		datatype.setName("FS_O_EI_CONTROL");
		structure.setDatatype(datatype);
		structure.setAspectID(3);
		structure.setInterfaceName("FS_O_EI_CONTROL");
		structure.setSafetytype(Safetytype.SAFE);
		structure.setInput(false);
		structure.setOutput(true);

		if (structure.getProcessImage() != null) {
			structure.getSubVariables().addAll(
					structure.getProcessImage().getControl());
		}

		return structure;

	}

	/**
	 * Control variables only and no extensions, the same filling as case_FS_O_EI_CONTROL.
	 */
	@Override
	public IMVariable case_FS_O_EI_REFPOS(Structure structure) {
		IfaceDataTypeUserDefined datatype = DatatypesFactory.eINSTANCE
				.createIfaceDataTypeUserDefined();
		datatype.setName("FS_O_EI_REFPOS");
		structure.setDatatype(datatype);
		structure.setAspectID(3);
		structure.setInterfaceName("FS_O_EI_REFPOS");
		structure.setSafetytype(Safetytype.SAFE);
		structure.setInput(false);
		structure.setOutput(true);

		if (structure.getProcessImage() != null) {
			structure.getSubVariables().addAll(
					structure.getProcessImage().getControl());
		}

		return structure;

	}

	/**
	 * Again control-only with no extensions; an absent process image leaves only the header fields
	 * set.
	 */
	@Override
	public IMVariable case_FS_O_EI_SSR_PARA(Structure structure) {
		IfaceDataTypeUserDefined datatype = DatatypesFactory.eINSTANCE
				.createIfaceDataTypeUserDefined();
		datatype.setName("FS_O_EI_SSR_PARA");
		structure.setDatatype(datatype);
		structure.setAspectID(3);
		structure.setInterfaceName("FS_O_EI_SSR_PARA");
		structure.setSafetytype(Safetytype.SAFE);
		structure.setInput(false);
		structure.setOutput(true);

		if (structure.getProcessImage() != null) {
			structure.getSubVariables().addAll(
					structure.getProcessImage().getControl());
		}

		return structure;

	}

	/**
	 * Throws an unchecked RuntimeException whose message ends with the structure's name, rather
	 * than returning null. A null structure would instead throw NullPointerException from getName.
	 */
	@Override
	public IMVariable defaultCase(Structure structure) {
		throw new RuntimeException(
				"This structure is currently not supported "
						+ structure.getName());
	}

}
