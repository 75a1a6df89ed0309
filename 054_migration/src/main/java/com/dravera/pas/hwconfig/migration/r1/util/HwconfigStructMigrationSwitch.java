/*
 * Dispatches on a structure type given as a prefixed string rather than on an EMF EClass. doSwitch
 * strips the prefix, compares the rest against 19 fixed type names and calls the matching case
 * method with the stored context object. Every case and defaultCase returns null here, so a
 * subclass fixes the result type T and overrides just the cases it answers. The context is set
 * once at construction and passed unchanged to whichever case runs; with the no-argument
 * constructor it stays null.
 */
package com.dravera.pas.hwconfig.migration.r1.util;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.ecore.EObject;

/**
 * Switch over structure types that does not need EMF's EClass.
 * The structure type string passed to the doSwitch() method is parsed and one case method is called based on
 * the type. 
 */
public class HwconfigStructMigrationSwitch<T> {

    /**
     * Handed to every case method; nothing in this class reads or changes it after construction.
     */
    protected EObject context = null;

    /**
     * Constructor without context.
     */
    public HwconfigStructMigrationSwitch() {
    }

    /**
     * Constructor with context.
     */
    public HwconfigStructMigrationSwitch(EObject context) {
        this.context = context;
    }

    /*
     * entry point.
     */
    public T doSwitch(String name) {
        name = parseTypeFromString(name);
        // compareTo(...) == 0 means exact, case-sensitive equality, so "ST_O_INC" never matches
        // "ST_O_INC_24V", and the order of the branches does not change which case runs.
        if (name.compareTo("ST_I_DI") == 0) {
            return case_ST_I_DI(context);
        } else if (name.compareTo("ST_O_DO") == 0) {
            return case_ST_O_DO(context);
        } else if (name.compareTo("ST_I_AI") == 0) {
            return case_ST_I_AI(context);
        } else if (name.compareTo("ST_O_AO") == 0) {
            return case_ST_O_AO(context);
        } else if (name.compareTo("ST_I_INC") == 0) {
            return case_ST_I_INC(context);
        } else if (name.compareTo("ST_O_INC") == 0) {
            return case_ST_O_INC(context);
        } else if (name.compareTo("ST_O_INC_24V") == 0) {
            return case_ST_O_INC_24V(context);
        }  else if (name.compareTo("ST_I_ABS_SSI") == 0) {
            return case_ST_I_ABS_SSI(context);
        } else if (name.compareTo("ST_I_SER") == 0) {
            return case_ST_I_SER(context);
        } else if (name.compareTo("ST_O_SER") == 0) {
            return case_ST_O_SER(context);
        } else if (name.compareTo("FS_I_DI") == 0) {
            return case_FS_I_DI(context);
        } else if (name.compareTo("FS_O_DO") == 0) {
            return case_FS_O_DO(context);
        } else if (name.compareTo("FS_I_AI") == 0) {
            return case_FS_I_AI(context);
        } else if (name.compareTo("FS_I_INC") == 0) {
            return case_FS_I_INC(context);
        } else if (name.compareTo("FS_O_INC") == 0) {
            return case_FS_O_INC(context);
        }  else if (name.compareTo("FS_I_ABS_SSI") == 0) {
            return case_FS_I_ABS_SSI(context);
        } else if (name.compareTo("FS_I_PVM_MEASUREMENT") == 0) {
            return case_FS_I_PVM_MEASUREMENT(context);
        } else if (name.compareTo("FS_I_PVM") == 0) {
            return case_FS_I_PVM(context);
        } else if (name.compareTo("FS_O_PVM") == 0) {
            return case_FS_O_PVM(context);
        } else {
            // Any name outside the listed ones, including one that differs only in letter case,
            // lands here.
            return defaultCase(context);
        }
    }
    
    /**
     * @return Null as default implementation
     */
    public T defaultCase(EObject structure) {
        // Unlike the cases, this is reached for every unmatched name, so overriding it sets the
        // result for unknown types.
        return null;
    }
    
    public T case_ST_I_DI(EObject structure) {
        return null;
    }

    public T case_ST_O_DO(EObject structure) {
        return null;
    }

    public T case_ST_I_AI(EObject structure) {
        return null;
    }

    public T case_ST_O_AO(EObject structure) {
        return null;
    }

    public T case_ST_I_INC(EObject structure) {
        return null;
    }

    public T case_ST_O_INC(EObject structure) {
        return null;
    }

    public T case_ST_O_INC_24V(EObject structure) {
        return null;
    }

    public T case_ST_I_ABS_SSI(EObject structure) {
        return null;
    }

    public T case_ST_I_SER(EObject structure) {
        return null;
    }

    public T case_ST_O_SER(EObject structure) {
        return null;
    }

    public T case_FS_I_DI(EObject structure) {
        return null;
    }

    public T case_FS_O_DO(EObject structure) {
        return null;
    }

    public T case_FS_I_AI(EObject structure) {
        return null;
    }

    public T case_FS_I_INC(EObject structure) {
        return null;
    }

    public T case_FS_O_INC(EObject structure) {
        return null;
    }

    public T case_FS_I_ABS_SSI(EObject structure) {
        return null;
    }

    public T case_FS_I_PVM_MEASUREMENT(EObject structure) {
        return null;
    }

    public T case_FS_I_PVM(EObject structure) {
        return null;
    }

    public T case_FS_O_PVM(EObject structure) {
        return null;
    }

    /*
     * Expects a prefixed name containing ':' and returns the trimmed part
     * after the last ':'.
     */
    private String parseTypeFromString(String name) {
        // Both checks throw Eclipse's AssertionFailedException, so a null name or one without ':'
        // fails before any case method is called.
        Assert.isNotNull(name);
        Assert.isTrue(name.contains(":"));
        // Only the segment after the last ':' counts: "a:b: ST_O_DO " splits into three parts and
        // keeps " ST_O_DO ", which trim turns into "ST_O_DO".
        String[] matches = name.split(":");
        name = matches[matches.length - 1];
        return name.trim();
    }
}
