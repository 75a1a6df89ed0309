/*
 * Restores the module-error link on FS_I_AI structures after HwconfigModuleErrorICMSwitchR1ToR2
 * removed it. For the first status variable it copies referencedExec from the first pii, takes the
 * interface id stored for the status id from the shared map, and scans the interfaces of each
 * interface model root the copier returns. A matching interface's copy becomes the status's
 * containingICMInterface. Every other case returns TRUE without change.
 */
package com.dravera.pas.hwconfig.migration.r1.icm;

import com.dravera.pas.hwconfig.migration.r1.util.HwconfigStructMigrationSwitch;
import com.dravera.pas.platform.logic.migration.MigrationContext;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * This switch restores the module errors from the existing map of modules errors.
 */
public class HwconfigModuleErrorICMSwitchR2ToR1 extends HwconfigStructMigrationSwitch<Boolean> {
    /**
     * Kept for the source package lookup and the migration copier in case_FS_I_AI.
     */
    private MigrationContext _context;
    /**
     * Filled by the forward switch under the same key; it must be present before case_FS_I_AI
     * runs.
     */
    private HashMap<String, String> _moduleErrorHash;

    public HwconfigModuleErrorICMSwitchR2ToR1(EObject safeStructOrArray, MigrationContext context) {
        super(safeStructOrArray);
        _context = context;
        _moduleErrorHash = (HashMap<String, String>)
                _context.getMigratorDataMap().get("HWCONFIG_MIGRATOR_R1R2_ICMINTERFACE_MODULE_ERROR_DELETION_KEY");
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
        // get status 
        EStructuralFeature statusFeature = processImage.eClass().getEStructuralFeature("status");
        List<EObject> statuslist = (List<EObject>) processImage.eGet(statusFeature);
        // Only the first status entry is restored; an empty list throws IndexOutOfBoundsException.
        EObject status = statuslist.get(0);

        // get pii
        EStructuralFeature piiFeature = processImage.eClass().getEStructuralFeature("pii");
        List<EObject> piilist = (List<EObject>) processImage.eGet(piiFeature);
        // The first pii supplies the referencedExec that the forward switch cleared from the
        // status.
        EObject pii = piilist.get(0);
        EStructuralFeature piiReferencedExecFeature = pii.eClass().getEStructuralFeature("referencedExec");

        
        EStructuralFeature containingICMInterfaceFeature = status.eClass()
                .getEStructuralFeature("containingICMInterface");
        EStructuralFeature referencedExecFeature = status.eClass().getEStructuralFeature("referencedExec");
        
        // set referenced exec feature from pii
        EObject referencedExecObject = (EObject) pii.eGet(piiReferencedExecFeature);
        // Set unconditionally, so an unset referencedExec on the pii is written to the status as
        // null.
        status.eSet(referencedExecFeature, referencedExecObject);
        
        // If this status id was never recorded, interfaceID is null, and since equals(null) is
        // false no interface matches and containingICMInterface stays unset.
        String interfaceID = _moduleErrorHash.get((String) status.eGet(status.eClass().getEStructuralFeature("id")));
        
        EPackage srcInteraspectPackage = _context
                .getSourcePackage("http://www.dravera.com/pas/platform/interaspect/interfaceModel/1.0.0");
        // The same interfaces feature is used both to find the roots and to read each root's
        // interface list.
        EStructuralFeature srcInterfaceModelRootInterfacesFeature = ((EClass) srcInteraspectPackage.getEClassifier("InterfaceModelRoot")).getEStructuralFeature("interfaces");
        Collection<EObject> srcInterfaceModelRoots = _context.getMigrationCopier().getTrackedOwners(srcInterfaceModelRootInterfacesFeature);
        // search each interface model root for the first interface with the stored id
        for (EObject srcInterfaceModelRoot : srcInterfaceModelRoots) {
            List<EObject> interfaces = (List<EObject>) srcInterfaceModelRoot.eGet(srcInterfaceModelRootInterfacesFeature);

                // break leaves only this root's list; the outer loop goes on, so if a later root
                // also has an interface with this id, its copy is set last and wins.
                for (EObject icmEntry : interfaces) {
                    String id = (String) icmEntry.eGet(icmEntry.eClass().getEStructuralFeature("id"));
                    if (id.equals(interfaceID)) {
                        // The reference is set to what the copier returns for the source
                        // interface, not to the source object itself.
                        status.eSet(containingICMInterfaceFeature,_context.getMigrationCopier().getCopiedObject(icmEntry));
                        break;
                    }
                }
        }

        // TRUE is returned even when no interface matched.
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
