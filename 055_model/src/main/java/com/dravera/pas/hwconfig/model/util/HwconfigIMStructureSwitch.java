/*
 * Dispatches a Structure to a per-type hook chosen by the type token after the last colon in its
 * name. The hooks and the default case all return null here. Subclasses override the ones they
 * handle and get the hook's value back from doSwitch. Names that match no token go to defaultCase.
 */
package com.dravera.pas.hwconfig.model.util;

import com.dravera.pas.hwconfig.model.Structure;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.ecore.EObject;

public class HwconfigIMStructureSwitch<T> {
	/**
	 * Set only by the one-argument constructor and null after the no-argument one. It is not read
	 * in this class and is left for subclasses.
	 */
	protected EObject context;

	public HwconfigIMStructureSwitch() {

	}

	public HwconfigIMStructureSwitch(EObject e) {
		this.context = e;
	}

	/**
	 * The token must equal a case string exactly, and matching is case-sensitive. Example: "X1 :
	 * ST_O_INC_24V" parses to "ST_O_INC_24V" and reaches case_ST_O_INC_24V, not case_ST_O_INC. A
	 * lowercase "st_i_di" falls through to defaultCase.
	 */
	public T doSwitch(Structure structure) {
		String name = structure.getName();
		// A null name, or a name without a colon, fails the assertions before any case is tried.
		name = parseTypeFromString(name);
		if(name.compareTo("ST_I_DI") == 0){
			return case_ST_I_DI(structure);
		}else if(name.compareTo("ST_O_DO") == 0){
			return case_ST_O_DO(structure);
		}else if(name.compareTo("ST_I_AI") == 0){
			return case_ST_I_AI(structure);
		}else if(name.compareTo("ST_I_THERMO") == 0){
			return case_ST_I_THERMO(structure);
		}else if(name.compareTo("ST_O_AO") == 0){
			return case_ST_O_AO(structure);
		}else if(name.compareTo("ST_I_INC") == 0){
			return case_ST_I_INC(structure);
		}else if(name.compareTo("ST_O_INC") == 0){
			return case_ST_O_INC(structure);
		}else if(name.compareTo("ST_O_INC_24V") == 0){
			return case_ST_O_INC_24V(structure);
		}else if(name.compareTo("ST_I_ABS_SSI") == 0){
			return case_ST_I_ABS_SSI(structure);
		}else if(name.compareTo("ST_I_SER") == 0){
			return case_ST_I_SER(structure);
		}else if(name.compareTo("ST_O_SER") == 0){
			return case_ST_O_SER(structure);
		}else if(name.compareTo("FS_I_DI") == 0){
			return case_FS_I_DI(structure);
		}else if(name.compareTo("FS_O_DO") == 0){
			return case_FS_O_DO(structure);
		}else if(name.compareTo("FS_I_AI") == 0){
			return case_FS_I_AI(structure);
		}else if(name.compareTo("FS_I_PVM_CURRENT_DATA") == 0){
			return case_FS_I_PVM_CURRENT_DATA(structure);
		}else if(name.compareTo("FS_I_INC") == 0){
			return case_FS_I_INC(structure);
		}else if(name.compareTo("FS_O_INC") == 0){
			return case_FS_O_INC(structure);
		}else if(name.compareTo("FS_I_ABS_SSI") == 0){
			return case_FS_I_ABS_SSI(structure);
		}else if(name.compareTo("FS_I_PVM_MEASUREMENT_DATA") == 0){
			return case_FS_I_PVM_MEASUREMENT_DATA(structure);
		}else if(name.compareTo("FS_O_PVM_OUTPUT_DATA") == 0){
			return case_FS_O_PVM_OUTPUT_DATA(structure);
		}else if(name.compareTo("FS_O_FCU") == 0){
			return case_FS_O_FCU(structure);
		}else if(name.compareTo("FS_I_FCU") == 0){
			return case_FS_I_FCU(structure);
		}else if(name.compareTo("FS_I_FAU_SIGNALS") == 0){
			return case_FS_I_FAU_SIGNALS(structure);
		}else if(name.compareTo("FS_I_FAU_FAST_SHUTDOWN_TRIGGERED") == 0){
			return case_FS_I_FAU_FAST_SHUTDOWN_TRIGGERED(structure);
		}else if(name.compareTo("FS_I_FAU_SENSOR_STATE") == 0){
			return case_FS_I_FAU_SENSOR_STATE(structure);
		}else if(name.compareTo("FS_I_FAU_PROTECTION_FIELD_SIZE") == 0){
			return case_FS_I_FAU_PROTECTION_FIELD_SIZE(structure);
		}else if(name.compareTo("FS_I_FAU_SENSOR_INFO") == 0){
			return case_FS_I_FAU_SENSOR_INFO(structure);
		}else if(name.compareTo("FS_O_FAU") == 0){
			return case_FS_O_FAU(structure);
		}else if(name.compareTo("FS_I_EI_PARA") == 0){
			return case_FS_I_EI_PARA(structure);
		}else if(name.compareTo("FS_I_EI_STATE") == 0){
			return case_FS_I_EI_STATE(structure);
		}else if(name.compareTo("FS_I_EI_SPEED") == 0){
			return case_FS_I_EI_SPEED(structure);
		}else if(name.compareTo("FS_I_EI_CV") == 0){
			return case_FS_I_EI_CV(structure);
		}else if(name.compareTo("FS_O_EI_CONTROL") == 0){
			return case_FS_O_EI_CONTROL(structure);
		}else if(name.compareTo("FS_O_EI_REFPOS") == 0){
			return case_FS_O_EI_REFPOS(structure);
		}else if(name.compareTo("FS_O_EI_SSR_PARA") == 0){
			return case_FS_O_EI_SSR_PARA(structure);
		}else{
			return defaultCase(structure);
		}
	}
	
	/**
	 * Fallback for any unmatched token. Override it to give unknown structure types a value other
	 * than null.
	 */
	public T defaultCase(Structure structure){
		return null;
	}
	
	/**
	 * Every case hook returns null unless overridden. A null from doSwitch therefore cannot tell
	 * an unhandled type from a handler that returned null.
	 */
	public T case_ST_I_DI(Structure structure){
		return null;
	}
	
	public T case_ST_O_DO(Structure structure){
		return null;
	}
	
	public T case_ST_I_AI(Structure structure){
		return null;
	}
	
	public T case_ST_I_THERMO(Structure strucure){
		return null;
	}
	
	public T case_ST_O_AO(Structure structure){
		return null;
	}
	
	public T case_ST_I_INC(Structure structure){
		return null;
	}
	
	public T case_ST_O_INC(Structure structure){
		return null;
	}
	
	public T case_ST_O_INC_24V(Structure structure){
		return null;
	}
	
	public T case_ST_I_ABS_SSI(Structure structure){
		return null;
	}
	
	public T case_ST_I_SER(Structure structure){
		return null;
	}
	
	public T case_ST_O_SER(Structure structure){
		return null;
	}
	
	public T case_FS_I_FCU(Structure structure){
		return null;
	}
	
	public T case_FS_O_FCU(Structure structure){
		return null;
	}

	public T case_FS_I_FAU_SIGNALS(Structure structure){
		return null;
	}
	
	public T case_FS_I_FAU_FAST_SHUTDOWN_TRIGGERED(Structure structure){
		return null;
	}

	public T case_FS_I_FAU_SENSOR_STATE(Structure structure){
		return null;
	}

	public T case_FS_I_FAU_PROTECTION_FIELD_SIZE(Structure structure){
		return null;
	}

	public T case_FS_I_FAU_SENSOR_INFO(Structure structure){
		return null;
	}

	public T case_FS_O_FAU(Structure structure){
		return null;
	}

	public T case_FS_I_DI(Structure structure){
		return null;
	}
	
	public T case_FS_O_DO(Structure structure){
		return null;
	}
	
	public T case_FS_I_AI(Structure structure){
		return null;
	}
	
	public T case_FS_I_PVM_CURRENT_DATA(Structure structure){
		return null;
	}
	
	public T case_FS_I_INC(Structure structure){
		return null;
	}
	
	public T case_FS_O_INC(Structure structure){
		return null;
	}
	
	public T case_FS_I_ABS_SSI(Structure structure){
		return null;
	}
	
	public T case_FS_I_PVM_MEASUREMENT_DATA(Structure structure){
		return null;
	}
	
	public T case_FS_O_PVM_OUTPUT_DATA(Structure structure){
		return null;
	}
	
	public T case_FS_I_EI_PARA(Structure structure){
		return null;
	}
	
	public T case_FS_I_EI_STATE(Structure structure){
		return null;
	}
	
	public T case_FS_I_EI_SPEED(Structure structure){
		return null;
	}
	
	public T case_FS_I_EI_CV(Structure structure){
		return null;
	}
	
	public T case_FS_O_EI_CONTROL(Structure structure){
		return null;
	}
	
	public T case_FS_O_EI_REFPOS(Structure structure){
		return null;
	}
	
	public T case_FS_O_EI_SSR_PARA(Structure structure){
		return null;
	}
	
	/**
	 * Keeps only the text after the last colon, trimmed. Example: "Slot 2: Ch 1 : ST_I_AI" splits
	 * into three pieces, and the last, " ST_I_AI", trims to "ST_I_AI".
	 */
	private String parseTypeFromString(String name){
		Assert.isNotNull(name);
		Assert.isTrue(name.contains(":"));
		// String.split drops trailing empty pieces. For "Ch1:", the last remaining piece is "Ch1",
		// which then matches no case.
		String[] matches =  name.split(":");
		name = matches[matches.length - 1];
		return name.trim();
	}
}
