/*
 * Maps a structure type string to its interface name by extending the structure switch with String
 * results. A caller passes a prefixed name to doSwitch, which strips the prefix and calls one case
 * here. The non-PVM cases return the type name unchanged, so "x:FS_I_AI" yields "FS_I_AI". The
 * three PVM cases throw a MigrationException instead, and a name that matches no case reaches the
 * inherited defaultCase and gives null.
 */
package com.dravera.pas.hwconfig.migration.r1.util;

import com.dravera.pas.hwconfig.migration.resources.PluginTexts;
import com.dravera.pas.platform.logic.migration.MigrationException;

import org.eclipse.emf.ecore.EObject;

/**
 * Returns the interface name string for a structure type; PVM structures are rejected
 * with a MigrationException.
 */
public class HwconfigInterfaceNameSwitch extends HwconfigStructMigrationSwitch<String> {

    /**
     * The EObject argument is the switch's context, and no case in this class reads it.
     */
    public String case_FS_I_ABS_SSI(EObject o) {
        return "FS_I_ABS_SSI";
    }

    public String case_FS_I_AI(EObject o) {
        return "FS_I_AI";
    }
    
    public String case_FS_I_DI(EObject o) {
        return "FS_I_DI";
    }

    public String case_FS_I_INC(EObject o) {
        return "FS_I_INC";
    }

    public String case_FS_I_PVM_MEASUREMENT(EObject o) {
        // Throwing here aborts doSwitch, so a caller gets no name at all for FS_I_PVM_MEASUREMENT,
        // FS_I_PVM or FS_O_PVM.
        throw new MigrationException(PluginTexts.PASMigration_PVM_NOT_ALLOWED, true);
    }

    public String case_FS_I_PVM(EObject o) {
        throw new MigrationException(PluginTexts.PASMigration_PVM_NOT_ALLOWED, true);
    }

    public String case_FS_O_DO(EObject o) {
        return "FS_O_DO";
    }

    public String case_FS_O_INC(EObject o) {
        return "FS_O_INC";
    }

    public String case_FS_O_PVM(EObject o) {
        throw new MigrationException(PluginTexts.PASMigration_PVM_NOT_ALLOWED, true);
    }

    public String case_ST_I_ABS_SSI(EObject o) {
        return "ST_I_ABS_SSI";
    }

    public String case_ST_I_AI(EObject o) {
        return "ST_I_AI";
    }

    public String case_ST_I_DI(EObject o) {
        return "ST_I_DI";
    }

    public String case_ST_I_INC(EObject o) {
        return "ST_I_INC";
    }

    public String case_ST_I_SER(EObject o) {
        return "ST_I_SER";
    }

    public String case_ST_O_AO(EObject o) {
        return "ST_O_AO";
    }

    public String case_ST_O_DO(EObject o) {
        return "ST_O_DO";
    }

    public String case_ST_O_INC_24V(EObject o) {
        return "ST_O_INC_24V";
    }

    public String case_ST_O_INC(EObject o) {
        return "ST_O_INC";
    }

    public String case_ST_O_SER(EObject o) {
        return "ST_O_SER";
    }
    
}
