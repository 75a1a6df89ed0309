/*
 * Moves the module-error link out of FS_I_AI structures: for the first status variable it records
 * the status id against the id of its containing ICM interface, then clears the status's
 * containingICMInterface and referencedExec references. The map lives in the migration context's
 * migrator data map, under the same key that HwconfigModuleErrorICMSwitchR2ToR1 reads to restore
 * the link. Every other case leaves its structure unchanged and returns TRUE.
 */
package com.dravera.pas.hwconfig.migration.r1.icm;

import com.dravera.pas.hwconfig.migration.r1.util.HwconfigStructMigrationSwitch;
import com.dravera.pas.platform.logic.migration.MigrationContext;

import java.util.HashMap;
import java.util.List;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * This switch extracts an interfaces modules errors into a map 
 * retrieved from the migration context.
 */
public class HwconfigModuleErrorICMSwitchR1ToR2 extends HwconfigStructMigrationSwitch<Boolean> {
    

    /**
     * Maps status id to interface id; the constructor takes it from the context and never creates
     * it, so the context must hold it before case_FS_I_AI runs.
     */
    private HashMap<String, String> _moduleErrorHash;

    public HwconfigModuleErrorICMSwitchR1ToR2(EObject safeStructOrArray, MigrationContext context) {
        super(safeStructOrArray);
        // Unchecked cast: a value of another type under this key throws ClassCastException here.
        _moduleErrorHash = (HashMap<String, String>)
                context.getMigratorDataMap().get(
                        "HWCONFIG_MIGRATOR_R1R2_ICMINTERFACE_MODULE_ERROR_DELETION_KEY");
        Assert.isNotNull(safeStructOrArray);
    }
    
    @Override
    public Boolean case_FS_I_ABS_SSI(EObject ficsiStruct) {
        return Boolean.TRUE;
    }

    @Override
    public Boolean case_FS_I_AI(EObject ficaiStruct) {
        EStructuralFeature processImageFeature = ficaiStruct.eClass().getEStructuralFeature("processImage");
        EObject processImage = (EObject) ficaiStruct.eGet(processImageFeature);
        Assert.isNotNull(processImage);
        // get status ref
        EStructuralFeature listFeature = processImage.eClass().getEStructuralFeature("status");
        List<EObject> list = (List<EObject>) processImage.eGet(listFeature);
        // Only the first status entry is handled; an empty status list throws
        // IndexOutOfBoundsException.
        EObject status = list.get(0);
        
        EStructuralFeature containingICMInterfaceFeature = status.eClass()
                .getEStructuralFeature("containingICMInterface");
        EStructuralFeature referencedExecFeature = status.eClass().getEStructuralFeature("referencedExec");
        
        EObject containingICMInterfaceObject = (EObject) status.eGet(containingICMInterfaceFeature);
        // The status must have a containing interface, or this call throws NullPointerException.
        String containingICMInterfaceId = (String) containingICMInterfaceObject.eGet(containingICMInterfaceObject
                .eClass().getEStructuralFeature("id"));
        // Recorded before the unset below, which would lose the interface. For example, status
        // "S1" in interface "I7" stores S1 -> I7; a second status with the same id replaces the
        // earlier entry.
        _moduleErrorHash.put((String) status.eGet(status.eClass().getEStructuralFeature("id")), containingICMInterfaceId);
        
        // referencedExec is not stored in the map; the reverse switch restores it from the first
        // pii's referencedExec.
        status.eUnset(containingICMInterfaceFeature);
        status.eUnset(referencedExecFeature);
        
        
        // TRUE is returned whether or not anything was recorded.
        return Boolean.TRUE;
    }

    @Override
    public Boolean case_FS_I_DI(EObject fidiStruct) {
        return Boolean.TRUE;
    }

    @Override
    public Boolean case_FS_I_INC(EObject fiincStruct) {
        return Boolean.TRUE;
    }

    @Override
    public Boolean case_FS_I_PVM_MEASUREMENT(EObject fombsStruct) {
        return Boolean.TRUE;
    }

    @Override
    public Boolean case_FS_O_DO(EObject fodoStruct) {
        return Boolean.TRUE;
    }

    @Override
    public Boolean case_FS_O_INC(EObject foincStruct) {
        return Boolean.TRUE;
    }

    @Override
    public Boolean case_FS_O_PVM(EObject fombsStruct) {
        return Boolean.TRUE;
    }

    @Override
    public Boolean case_ST_I_ABS_SSI(EObject fisiStruct) {
        return Boolean.TRUE;
    }

    @Override
    public Boolean case_ST_I_AI(EObject fiaiStruct) {
        return Boolean.TRUE;
    }

    @Override
    public Boolean case_ST_I_DI(EObject fidiStruct) {
        return Boolean.TRUE;
    }

    @Override
    public Boolean case_ST_I_INC(EObject fiincStruct) {
        return Boolean.TRUE;
    }

    @Override
    public Boolean case_ST_I_SER(EObject foserStruct) {
        return Boolean.TRUE;
    }

    @Override
    public Boolean case_ST_O_AO(EObject faoStruct) {
        return Boolean.TRUE;
    }

    @Override
    public Boolean case_ST_O_DO(EObject fodoStruct) {
        return Boolean.TRUE;
    }

    @Override
    public Boolean case_ST_O_INC_24V(EObject fomotionStruct) {
        return Boolean.TRUE;
    }

    @Override
    public Boolean case_ST_O_INC(EObject foincStruct) {
        return Boolean.TRUE;
    }

    @Override
    public Boolean case_ST_O_SER(EObject foserStruct) {
        return Boolean.TRUE;
    }

}
