/*
 * Answers whether a structure type is an input by overriding the structure switch with Boolean
 * results. The overridden cases whose type names carry _I_ return TRUE, and those with _O_ return
 * FALSE. A type without an override here, or a name that matches no case, keeps the base result of
 * null, so callers must check for null before unboxing to boolean.
 */
package com.dravera.pas.hwconfig.migration.r1.util;

import org.eclipse.emf.ecore.EObject;

/**
 * Gives back true if a structure is an input structure.
 */
public class HwconfigStructureIsInputSwitch extends HwconfigStructMigrationSwitch<Boolean> {

    public Boolean case_FS_I_ABS_SSI(EObject structure) {
        return Boolean.TRUE;
    }

    public Boolean case_FS_I_AI(EObject structure) {
        return Boolean.TRUE;
    }

    public Boolean case_FS_I_DI(EObject structure) {
        return Boolean.TRUE;
    }

    public Boolean case_FS_I_INC(EObject structure) {
        return Boolean.TRUE;
    }

    /**
     * FS_I_PVM_MEASUREMENT counts as an input here, although the interface name switch rejects it
     * with an exception.
     */
    public Boolean case_FS_I_PVM_MEASUREMENT(EObject structure) {
        return Boolean.TRUE;
    }

    public Boolean case_FS_O_DO(EObject structure) {
        return Boolean.FALSE;
    }

    public Boolean case_FS_O_INC(EObject structure) {
        return Boolean.FALSE;
    }

    public Boolean case_FS_O_PVM(EObject structure) {
        return Boolean.FALSE;
    }

    public Boolean case_ST_I_ABS_SSI(EObject structure) {
        return Boolean.TRUE;
    }

    public Boolean case_ST_I_AI(EObject structure) {
        return Boolean.TRUE;
    }

    public Boolean case_ST_I_DI(EObject structure) {
        return Boolean.TRUE;
    }

    public Boolean case_ST_I_INC(EObject structure) {
        return Boolean.TRUE;
    }

    public Boolean case_ST_I_SER(EObject structure) {
        return Boolean.TRUE;
    }

    /**
     * Output types answer FALSE here and TRUE in the output switch, so the two switches give
     * opposite answers for each type that both override.
     */
    public Boolean case_ST_O_AO(EObject structure) {
        return Boolean.FALSE;
    }

    public Boolean case_ST_O_DO(EObject structure) {
        return Boolean.FALSE;
    }

    public Boolean case_ST_O_INC_24V(EObject structure) {
        return Boolean.FALSE;
    }

    public Boolean case_ST_O_INC(EObject structure) {
        return Boolean.FALSE;
    }

    public Boolean case_ST_O_SER(EObject structure) {
        return Boolean.FALSE;
    }

}
