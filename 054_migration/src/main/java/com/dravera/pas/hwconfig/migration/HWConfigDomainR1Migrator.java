/*
 * Migrates hwconfig domain models from R1 to R2 as one project migrator among several that share a
 * MigrationContext. getEcoreResourceURIs tells the framework where the R1/R2 ecore files are.
 * preMigrateForward fills the old-to-new name table and tracks the source features whose owners
 * the later passes iterate. migrateForward first publishes this instance's collections in the
 * context's migrator data map. It then runs five passes over the copied destination objects: add
 * missing head-module dimensions, empty the notation files, replace broken ICM interface
 * references, rename PAS defined names, and turn structures into R2 structs. Both backward hooks
 * do nothing.
 */
package com.dravera.pas.hwconfig.migration;

import com.dravera.pas.hwconfig.migration.r1.domain.HwconfigIMVarHookupSwitch;
import com.dravera.pas.hwconfig.migration.r1.icm.HwconfigModuleErrorICMSwitchR1ToR2;
import com.dravera.pas.hwconfig.migration.r1.icm.HwconfigStructICMEntrySwitchR1ToR2;
import com.dravera.pas.hwconfig.migration.r1.util.HwconfigInterfaceNameSwitch;
import com.dravera.pas.hwconfig.migration.r1.util.HwconfigStructureIsInputSwitch;
import com.dravera.pas.hwconfig.migration.r1.util.HwconfigStructureIsOutputSwitch;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.migration.IProjectMigrator;
import com.dravera.pas.platform.logic.migration.MigrationContext;
import com.dravera.pas.platform.logic.migration.MigrationException;
import com.dravera.pas.platform.logic.migration.ProjectMigrator;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;

/**
 * The Migrator for the HWConfig Domain files from R1 to R2.<br>
 * The HwConfig domain model migration R1 to R2 includes <br>- Migration of the "HeadModule" dimension<br>- Migration of
 * "HwconfigIMVariable" and "HwconfigIMVariableExtension"<br>- Migration of "Structure" <br>
 * 
 */
public class HWConfigDomainR1Migrator implements IProjectMigrator
{
    /**
     * Migrator data key for the list of ICM interfaces created for structures.
     */
    public static final String HWCONFIG_MIGRATOR_R1R2_ICMINTERFACE_CREATION_KEY =
             "HWCONFIG_MIGRATOR_R1R2_ICMINTERFACE_CREATION_KEY";

    /**
     * Migrator data key for the module error map.
     */
    public static final String HWCONFIG_MIGRATOR_R1R2_ICMINTERFACE_MODULE_ERROR_DELETION_KEY =
            "HWCONFIG_MIGRATOR_R1R2_ICMINTERFACE_MODULE_ERROR_DELETION_KEY";

    /**
     * Migrator data key for the IDs of the ICM interfaces created to replace broken hwconfig im variable references.
     */
    public static final String HWCONFIG_MIGRATOR_R1R2_ICMINTERFACE_REPLACED_BROKEN_LINKS_KEY =
             "HWCONFIG_MIGRATOR_R1R2_ICMINTERFACE_REPLACED_BROKEN_LINKS_KEY";

    /**
     * R1 defined PAS application names and their R2 counterparts, OLD:NEW.
     */
    private HashMap<String, String> _pasNamesOldToNew = new HashMap<String, String>();

    /**
     * IDs of the ICM interfaces created as a result of hwconfig structure migration.
     */
    private List<String> _createdICMInterfacesForStructures = new ArrayList<String>();

    /**
     * IDs of the ICM interfaces created to replace broken hwconfig im variable references.
     */
    private Set<String> _createdICMInterfacesForBrokenICMInterfaces = new HashSet<String>();

    /**
     * Migrator data key for the IDs of the head modules that received a dimension during migration.
     */
    public static final String HWCONFIG_MIGRATOR_R1R2_DIMENSION_SET_KEY =
             "HWCONFIG_MIGRATOR_R1R2_DIMENSION_SET_KEY";

    /**
     * IDs of the head modules that received a dimension during migration.
     */
    private List<String> _dimensionsSetDuringMigration = new ArrayList<String>();
    
    /**
     * Migrator data key for the PAS defined names changed during migration, object ID:old defined name.
     */
    public static final String HWCONFIG_MIGRATOR_R1R2_PAS_DEFINED_NAME_SET_KEY =
             "HWCONFIG_MIGRATOR_R1R2_PAS_DEFINED_NAME_SET_KEY";  

    /**
     * Module error data passed on to other migrators.
     */
    private HashMap<String, String> _moduleErrorHash = new HashMap<String, String>();

    /**
     * Builds a new map on every call from each pair in the R1R2 ecore table and ignores the
     * modelVersion argument. Element 0 of a pair becomes the key, the URI under which references
     * name the model. Element 1 becomes the value, the location of the ecore file. Both are made
     * platform plugin URIs with segment encoding turned on.
     */
    @Override
    public Map<URI, URI> getEcoreResourceURIs(ProjectMigrator.ModelVersion modelVersion)
    {
        Map<URI, URI> uris = null;

        uris = new HashMap<URI, URI>();
        for (String[] ecoreFile : IEcoreFiles.ECORES_R1R2)
        {

            URI ecoreURI = URI.createPlatformPluginURI(ecoreFile[1], true);
            URI referencesAsURI = URI.createPlatformPluginURI(ecoreFile[0], true);

            // The map keeps one value per key, so if two pairs shared element 0 the later pair's
            // ecore location would replace the earlier one.
            uris.put(referencesAsURI, ecoreURI);

        }

        return uris;
    }

    /**
     * Must run before migrateForward, because every pass there gets its source objects from
     * getTrackedOwners for the features tracked here. Adding a pass that reads another feature
     * means tracking that feature here too.
     */
    @Override
    public void preMigrateForward(MigrationContext context)
    {
        // Fills the rename table that migrateDefinedNamePASApplicationToR2 reads. Calling it again
        // on the same instance only repeats the same puts, so the table's contents do not change.
        init();

        // Every lookup here is by name. A class name missing from the package makes getEClassifier
        // return null, and the chained getEStructuralFeature call then throws a
        // NullPointerException before anything is tracked.
        EPackage srcHwconfigPackage = context.getSourcePackage("http://www.dravera.com/pas/hwconfig/model/1.0.0");
        EStructuralFeature srcDefinedNamePASApplicationForVar =
            ((EClass)srcHwconfigPackage.getEClassifier("HwconfigIMVariable")).getEStructuralFeature("definedNamePASApplication");
        // Both definedNamePASApplication features are tracked. Their owners drive the
        // broken-reference repair and, for plain variables, the renaming pass.
        context.getMigrationCopier().track(srcDefinedNamePASApplicationForVar);
        
        EStructuralFeature srcDefinedNamePASApplicationForExtension =
        ((EClass)srcHwconfigPackage.getEClassifier("HwconfigIMVariableExtension")).getEStructuralFeature("definedNamePASApplication");
    context.getMigrationCopier().track(srcDefinedNamePASApplicationForExtension);        
        
        // Structure.processImage supplies the owners for migrateToStructsModel.
        // HardwareDevice.deviceParts supplies migrateNotationalResource, and HeadModule.dimension
        // supplies migrateHardwareModule.
        EStructuralFeature srcStructure = ((EClass)srcHwconfigPackage.getEClassifier("Structure")).getEStructuralFeature("processImage");        
        context.getMigrationCopier().track(srcStructure);
        
        EStructuralFeature srcHardwareDevice = ((EClass)srcHwconfigPackage.getEClassifier("HardwareDevice")).getEStructuralFeature("deviceParts");        
        context.getMigrationCopier().track(srcHardwareDevice);
        
        EStructuralFeature srcHardwareModule = ((EClass)srcHwconfigPackage.getEClassifier("HeadModule")).getEStructuralFeature("dimension");        
        context.getMigrationCopier().track(srcHardwareModule);
        
        // Tracking InterfaceModelRoot.interfaces is how getDestinationICMInterfaceModelRoot later
        // finds the one root that replacement ICM interfaces are appended to.
        EPackage srcInterfaceModelPackage  = context.getSourcePackage("http://www.dravera.com/pas/platform/interaspect/interfaceModel/1.0.0");
        EStructuralFeature interfaceModelRoot = ((EClass)srcInterfaceModelPackage.getEClassifier("InterfaceModelRoot")).getEStructuralFeature("interfaces");
        context.getMigrationCopier().track(interfaceModelRoot);
    }

    /**
     * The module-error map, the two interface-ID collections and the dimension list are stored by
     * reference before any pass fills them. Migrators that read the data map therefore see the
     * entries added by the passes below. The defined-name map is different: it is created and
     * published at the end of migrateDefinedNamePASApplicationToR2.
     */
    @Override
    public void migrateForward(MigrationContext context) throws MigrationException
    {
        context.getMigratorDataMap().put(HWCONFIG_MIGRATOR_R1R2_ICMINTERFACE_MODULE_ERROR_DELETION_KEY, _moduleErrorHash);
        
        // Migration data for the interface model
        context.getMigratorDataMap().put(HWCONFIG_MIGRATOR_R1R2_ICMINTERFACE_CREATION_KEY, _createdICMInterfacesForStructures);
        context.getMigratorDataMap().put(HWCONFIG_MIGRATOR_R1R2_ICMINTERFACE_REPLACED_BROKEN_LINKS_KEY,
            _createdICMInterfacesForBrokenICMInterfaces);

        // Migration data for dimension data
        context.getMigratorDataMap().put(HWCONFIG_MIGRATOR_R1R2_DIMENSION_SET_KEY, _dimensionsSetDuringMigration);

        // The order is dimensions, notation files, broken-reference repair, defined-name renaming,
        // then structure conversion. The structure pass asserts that each of its switches returns
        // true. A failed assertion there stops migration after the earlier passes have already
        // edited the destination model.
        migrateHardwareModule(context);
        migrateNotationalResource(context);
        repairHwconfigBrokenHrefs(context);
        migrateDefinedNamePASApplicationToR2(context);
        migrateToStructsModel(context);
    }

    /**
     * Backward migration is not supported. This hook and migrateBackwards leave the context
     * untouched.
     */
    @Override
    public void preMigrateBackwards(MigrationContext context)
    {
    }

    @Override
    public void migrateBackwards(MigrationContext context) throws MigrationException
    {
    }

    /**
     * Helper method to populate the old-to-new PAS defined name map.
     */
    private void init()
    {
        // Keys are full R1 defined names, either a bracketed form such as "I0(11)" or a dotted
        // path beginning with InputData, OutputData or a bracketed prefix. Values are the bare R2
        // names. For example "I0(11,14).ModuleError" maps to "ModuleError" and "O1(31,32)" maps to
        // "Data".
        _pasNamesOldToNew.put("O0(11,12)", "Data");
        _pasNamesOldToNew.put("O1(31,32)", "Data");
        _pasNamesOldToNew.put("I0(11,14).Data","Data");
        _pasNamesOldToNew.put("I0(11,14).ModuleError", "ModuleError");

        _pasNamesOldToNew.put("I0(11)", "Data");
        _pasNamesOldToNew.put("I1(21)", "Data");
        _pasNamesOldToNew.put("I2(14)", "Data");
        _pasNamesOldToNew.put("I3(24)", "Data");
        _pasNamesOldToNew.put("O0(11)", "Data");
        _pasNamesOldToNew.put("O1(21)", "Data");
        _pasNamesOldToNew.put("O2(14)", "Data");
        _pasNamesOldToNew.put("O3(24)", "Data");        
       
        _pasNamesOldToNew.put("InputData.InputError", "InputError");
        _pasNamesOldToNew.put("InputData.DataFrameError", "DataFrameError");
        _pasNamesOldToNew.put("InputData.ModuleError", "ModuleError");
        _pasNamesOldToNew.put("InputData.Data", "Data");
        
        _pasNamesOldToNew.put("I0(11).ModuleError", "ModuleError");
        _pasNamesOldToNew.put("I0(11).Data", "Data");  
        _pasNamesOldToNew.put("InputData.Normal0","Normal0");
        _pasNamesOldToNew.put("InputData.Peak0", "Peak0");
        _pasNamesOldToNew.put("InputData.Normal1", "Normal1");
        _pasNamesOldToNew.put("InputData.Peak1", "Peak1");
        _pasNamesOldToNew.put("InputData.Normal2", "Normal2");
        _pasNamesOldToNew.put("InputData.Peak2", "Peak2");
        _pasNamesOldToNew.put("InputData.Normal3", "Normal3");
        _pasNamesOldToNew.put("InputData.Peak3", "Peak3");
        _pasNamesOldToNew.put("InputData.Normal4", "Normal4");
        _pasNamesOldToNew.put("OutputData.SetOpMode", "SetOpMode");
        

        // Many keys are put more than once. A HashMap keeps only the last value for a key, so the
        // last put decides each mapping. "I0(11).Data" is put three times, always with "Data", so
        // the result is the same.
        _pasNamesOldToNew.put("I0(11).ModuleError", "ModuleError");
        _pasNamesOldToNew.put("I0(11).Data", "Data");
        _pasNamesOldToNew.put("x:0", "Data");
        _pasNamesOldToNew.put("I0(14)", "Data");
        _pasNamesOldToNew.put("O0(11/21)", "Data"); 

        _pasNamesOldToNew.put("InputData.ZeroPulse", "ZeroPulse");
        _pasNamesOldToNew.put("InputData.LatchOrMeasure", "LatchOrMeasure");
        _pasNamesOldToNew.put("InputData.LatchOrMeasureDone", "LatchOrMeasureDone");
        _pasNamesOldToNew.put("InputData.SetCounterDone", "SetCounterDone");
        _pasNamesOldToNew.put("InputData.Underflow", "Underflow");
        _pasNamesOldToNew.put("InputData.Overflow", "Overflow");
        _pasNamesOldToNew.put("InputData.State1", "State1");
        _pasNamesOldToNew.put("InputData.State2", "State2");
        _pasNamesOldToNew.put("InputData.ModuleError", "ModuleError");
        _pasNamesOldToNew.put("InputData.CurrentData", "CurrentData");
        _pasNamesOldToNew.put("InputData.LatchOrPeriod", "LatchOrPeriod");
        _pasNamesOldToNew.put("OutputData.ZeroPulseActive", "ZeroPulseActive");
        _pasNamesOldToNew.put("OutputData.LatchOrMeasureDone", "LatchOrMeasureDone");
        _pasNamesOldToNew.put("OutputData.SetCounter", "SetCounter");
        _pasNamesOldToNew.put("OutputData.NewCounterValue", "NewCounterValue");
        
        _pasNamesOldToNew.put("I0(11).Underrange","Underrange");
        _pasNamesOldToNew.put("I0(11).Overrange", "Overrange");
        _pasNamesOldToNew.put("I0(11).LimitValue1", "LimitValue1");
        _pasNamesOldToNew.put("I0(11).LimitValue2", "LimitValue2");
        _pasNamesOldToNew.put("I0(11).Data", "Data");

        
        _pasNamesOldToNew.put("I1(14).Underrange","Underrange");
        _pasNamesOldToNew.put("I1(14).Overrange", "Overrange");
        _pasNamesOldToNew.put("I1(14).LimitValue1", "LimitValue1");
        _pasNamesOldToNew.put("I1(14).LimitValue2", "LimitValue2");
        _pasNamesOldToNew.put("I1(14).Data", "Data");
        
        _pasNamesOldToNew.put("O0(11).Data", "Data");
        _pasNamesOldToNew.put("O1(14).Data", "Data");

        _pasNamesOldToNew.put("O0(11)", "Data");
        _pasNamesOldToNew.put("O1(21)", "Data");

        _pasNamesOldToNew.put("I1(21).Underrange","Underrange");
        _pasNamesOldToNew.put("I1(21).Overrange", "Overrange");
        _pasNamesOldToNew.put("I1(21).LimitValue1", "LimitValue1");
        _pasNamesOldToNew.put("I1(21).LimitValue2", "LimitValue2");
        _pasNamesOldToNew.put("I1(21).Data", "Data");
        
        _pasNamesOldToNew.put("I2(14).Underrange","Underrange");
        _pasNamesOldToNew.put("I2(14).Overrange", "Overrange");
        _pasNamesOldToNew.put("I2(14).LimitValue1", "LimitValue1");
        _pasNamesOldToNew.put("I2(14).LimitValue2", "LimitValue2");
        _pasNamesOldToNew.put("I2(14).Data", "Data");

        _pasNamesOldToNew.put("I3(24).Underrange","Underrange");
        _pasNamesOldToNew.put("I3(24).Overrange", "Overrange");
        _pasNamesOldToNew.put("I3(24).LimitValue1", "LimitValue1");
        _pasNamesOldToNew.put("I3(24).LimitValue2", "LimitValue2");
        _pasNamesOldToNew.put("I3(24).Data", "Data");

        _pasNamesOldToNew.put("O0(11).Data", "Data");
        _pasNamesOldToNew.put("O1(21).Data", "Data");
        _pasNamesOldToNew.put("O2(14).Data", "Data");
        _pasNamesOldToNew.put("O3(24).Data", "Data");

        _pasNamesOldToNew.put("I0(11)", "Data");
        _pasNamesOldToNew.put("I1(21)", "Data");
        _pasNamesOldToNew.put("I2(14)", "Data");
        _pasNamesOldToNew.put("I3(24)", "Data");
        _pasNamesOldToNew.put("O0(11)", "Data");
        _pasNamesOldToNew.put("O1(21)", "Data");
        _pasNamesOldToNew.put("O2(14)", "Data");
        _pasNamesOldToNew.put("O3(24)", "Data");       
        
        _pasNamesOldToNew.put("InputData.InputError", "InputError");
        _pasNamesOldToNew.put("InputData.DataFrameError", "DataFrameError");
        _pasNamesOldToNew.put("InputData.ModuleError", "ModuleError");
        _pasNamesOldToNew.put("InputData.Data", "Data");
        _pasNamesOldToNew.put("InputData.ZeroPulse", "ZeroPulse");
        // This put replaces the value stored for "InputData.LatchOrMeasure" in the block above
        // ("LatchOrMeasure"). The final mapping is therefore "LatchOrMeasureDone".
        _pasNamesOldToNew.put("InputData.LatchOrMeasure", "LatchOrMeasureDone");
        _pasNamesOldToNew.put("InputData.SetCounterDone", "SetCounterDone");
        _pasNamesOldToNew.put("InputData.Underflow", "Underflow");
        _pasNamesOldToNew.put("InputData.Overflow", "Overflow");
        _pasNamesOldToNew.put("InputData.State1", "State1");
        _pasNamesOldToNew.put("InputData.State2", "State2");
        _pasNamesOldToNew.put("InputData.ModuleError", "ModuleError");
        _pasNamesOldToNew.put("InputData.CurrentData", "CurrentData");
        _pasNamesOldToNew.put("InputData.LatchOrPeriod", "LatchOrPeriod");
        _pasNamesOldToNew.put("OutputData.ZeroPulseActive", "ZeroPulseActive");
        // Likewise, this put replaces the earlier "LatchOrMeasureDone" value for
        // "OutputData.LatchOrMeasureDone". The final mapping is "LatchOrMeasure".
        _pasNamesOldToNew.put("OutputData.LatchOrMeasureDone", "LatchOrMeasure");
        _pasNamesOldToNew.put("OutputData.SetCounter", "SetCounter");
        _pasNamesOldToNew.put("OutputData.NewCounterValue", "NewCounterValue");
           
        _pasNamesOldToNew.put("InputData.TransmitAccepted","TransmitAccepted");
        _pasNamesOldToNew.put("InputData.ReceiveRequest","ReceiveRequest");
        _pasNamesOldToNew.put("InputData.InitAccepted","InitAccepted");
        _pasNamesOldToNew.put("InputData.ContinuousSendAccepted","ContinuousSendAccepted");
        _pasNamesOldToNew.put("InputData.ReceiveBufferFull","ReceiveBufferFull");
        _pasNamesOldToNew.put("InputData.ParityError","ParityError");
        _pasNamesOldToNew.put("InputData.FramingError","FramingError");
        _pasNamesOldToNew.put("InputData.OverrunError","OverrunError");        
        _pasNamesOldToNew.put("InputData.ReceivedLength","ReceivedLength");       
        // Indexed keys keep their index in the new name: "InputData.Data[3]" becomes "Data[3]",
        // and "OutputData.Data[3]" also becomes "Data[3]".
        _pasNamesOldToNew.put("InputData.Data[0]","Data[0]");
        _pasNamesOldToNew.put("InputData.Data[1]","Data[1]");
        _pasNamesOldToNew.put("InputData.Data[2]","Data[2]");
        _pasNamesOldToNew.put("InputData.Data[3]","Data[3]");
        _pasNamesOldToNew.put("InputData.Data[4]","Data[4]");
        _pasNamesOldToNew.put("InputData.Data[5]","Data[5]");
        _pasNamesOldToNew.put("InputData.Data[6]","Data[6]");
        _pasNamesOldToNew.put("InputData.Data[7]","Data[7]");

        _pasNamesOldToNew.put("OutputData.TransmitRequest","TransmitRequest");
        _pasNamesOldToNew.put("OutputData.ReceiveAccepted","ReceiveAccepted");
        _pasNamesOldToNew.put("OutputData.InitRequest","InitRequest");
        _pasNamesOldToNew.put("OutputData.ContinuousSendRequest","ContinuousSendRequest");
        _pasNamesOldToNew.put("OutputData.TransmitLength","TransmitLength");       
        _pasNamesOldToNew.put("OutputData.Data[0]","Data[0]");
        _pasNamesOldToNew.put("OutputData.Data[1]","Data[1]");
        _pasNamesOldToNew.put("OutputData.Data[2]","Data[2]");
        _pasNamesOldToNew.put("OutputData.Data[3]","Data[3]");
        _pasNamesOldToNew.put("OutputData.Data[4]","Data[4]");
        _pasNamesOldToNew.put("OutputData.Data[5]","Data[5]");
        _pasNamesOldToNew.put("OutputData.Data[6]","Data[6]");
        _pasNamesOldToNew.put("OutputData.Data[7]","Data[7]");
        
        // These nine puts repeat keys and values set a few lines above, so they leave the table
        // unchanged.
        _pasNamesOldToNew.put("InputData.TransmitAccepted","TransmitAccepted");
        _pasNamesOldToNew.put("InputData.ReceiveRequest","ReceiveRequest");
        _pasNamesOldToNew.put("InputData.InitAccepted","InitAccepted");
        _pasNamesOldToNew.put("InputData.ContinuousSendAccepted","ContinuousSendAccepted");
        _pasNamesOldToNew.put("InputData.ReceiveBufferFull","ReceiveBufferFull");
        _pasNamesOldToNew.put("InputData.ParityError","ParityError");
        _pasNamesOldToNew.put("InputData.FramingError","FramingError");
        _pasNamesOldToNew.put("InputData.OverrunError","OverrunError");        
        _pasNamesOldToNew.put("InputData.ReceivedLength","ReceivedLength");
    }

    /**
     * Repairs broken hwconfigIMVariable-->ICM Interface references (proxies pointing to "PILZ_BROKENREF") by creating
     * a new ICM interface for each affected variable and adding it to the interface model.
     * 
     * @param context
     */
    private void repairHwconfigBrokenHrefs(MigrationContext context)
    {
        // The same steps run twice, first for HwconfigIMVariable owners and then for
        // HwconfigIMVariableExtension owners. Each owner is found in the source model, but its
        // copy is tested and changed.
        EPackage hwconfigPackage = context.getSourcePackage("http://www.dravera.com/pas/hwconfig/model/1.0.0");

        // Repair broken references in HwconfigIMVariable
        EStructuralFeature hwconfigIMVariableFeature =
            ((EClass)hwconfigPackage.getEClassifier("HwconfigIMVariable")).getEStructuralFeature("definedNamePASApplication");
        Collection<EObject> trackedHwconfigIMVariables = context.getMigrationCopier().getTrackedOwners(hwconfigIMVariableFeature);
        for (EObject srcHwconfigIMVariable : trackedHwconfigIMVariables)
        {
            // The tracked owner is a source object. Its copy is what the test and the new
            // interface refer to, so the replacement belongs to the destination model.
            EObject destHwconfigIMVariable = context.getMigrationCopier().getCopiedObject(srcHwconfigIMVariable);
            
            // Only broken hrefs are repaired
            if (isBrokenHref(destHwconfigIMVariable))
            {

                // Backwards traverse to find hardware device.
                EObject destHardwareDevice =
                    getHardwareDeviceGivenHwconfigIMVariable(context, destHwconfigIMVariable);

                // Create ICM interface to replace the broken reference.
                EObject destICMInterface =
                    createICMInterfaceToReplaceBrokenRefs(context, destHardwareDevice, destHwconfigIMVariable);
                // Each broken variable gets its own interface. Two broken variables under one
                // device therefore yield two interfaces, each with its own random id.
                addNewICMInterfaceToInterfaceModel(context, destICMInterface);
            }
        }

        // Note: Repeat for extensions
        EStructuralFeature hwconfigIMVariableExtensionFeature =
            ((EClass)hwconfigPackage.getEClassifier("HwconfigIMVariableExtension")).getEStructuralFeature("definedNamePASApplication");
        // Tracking is requested again for the extension feature that preMigrateForward already
        // tracked. The owners listed next come from that tracking.
        context.getMigrationCopier().track(hwconfigIMVariableExtensionFeature);
        
        Collection<EObject> trackedHwconfigIMVariableExtensions = context.getMigrationCopier().getTrackedOwners(hwconfigIMVariableExtensionFeature);
        for (EObject srcHwconfigIMVariableExtension : trackedHwconfigIMVariableExtensions)
        {
            // Extensions are treated exactly like variables, so they must also have the input,
            // output, datatype, id, path, interfaceName and displayName features read in
            // createICMInterfaceToReplaceBrokenRefs.
            EObject destHwconfigIMVariableExtension =
                context.getMigrationCopier().getCopiedObject(srcHwconfigIMVariableExtension);
            
            
            // Only broken hrefs are repaired
            if (isBrokenHref(destHwconfigIMVariableExtension))
            {

                // Backwards traverse to find hardware device.
                EObject destHardwareDevice =
                    getHardwareDeviceGivenHwconfigIMVariable(context, destHwconfigIMVariableExtension);

                // Create ICM interface to replace the broken reference.
                EObject destICMInterface =
                    createICMInterfaceToReplaceBrokenRefs(context, destHardwareDevice, destHwconfigIMVariableExtension);
                addNewICMInterfaceToInterfaceModel(context, destICMInterface);
            }
        }

        return;
    }

    /**
     * Adds the new ICM interface to the interfaces of the destination interface model root.
     * 
     * @param context
     * @param destICMInterface
     */
    private void addNewICMInterfaceToInterfaceModel(MigrationContext context, EObject destICMInterface)
    {

        // The root is looked up again on each call, and that lookup asserts exactly one tracked
        // root. A project with no interface model root, or with several, fails here with an
        // assertion error.
        EObject destICMInterfaceRoot = getDestinationICMInterfaceModelRoot(context);

        // The cast requires the interfaces value to be a BasicEList, which is needed for the
        // addUnique call below.
        BasicEList icmInterfaces = (BasicEList)destICMInterfaceRoot.eGet(destICMInterfaceRoot.eClass()
            .getEStructuralFeature("interfaces"));
        int previousSize = icmInterfaces.size();
        // addUnique skips the list's duplicate check. The assertion then requires the size to have
        // grown by exactly one.
        icmInterfaces.addUnique(destICMInterface);
        Assert.isTrue(icmInterfaces.size() == previousSize + 1);
    }

    /**
     * Uses the source package's feature because tracking was registered on source features, then
     * maps the single tracked source root to its destination copy.
     */
    private EObject getDestinationICMInterfaceModelRoot(MigrationContext context)
    {
        EPackage interfaceModelPackage =
            context.getSourcePackage("http://www.dravera.com/pas/platform/interaspect/interfaceModel/1.0.0");
        EStructuralFeature interfaceModelRootFeature =
            ((EClass)interfaceModelPackage.getEClassifier("InterfaceModelRoot")).getEStructuralFeature("interfaces");
        Collection<EObject> instancesOfInterfaceModelRoot =
            context.getMigrationCopier().getTrackedOwners(interfaceModelRootFeature);
        // With no root or more than one, Assert.isTrue throws AssertionFailedException before
        // next() would run on an empty iterator.
        Assert.isTrue(instancesOfInterfaceModelRoot.size() == 1);
        EObject srcInterfaceModelRootInstance = (EObject)instancesOfInterfaceModelRoot.iterator().next();
        return context.getMigrationCopier().getCopiedObject(srcInterfaceModelRootInstance);
    }

    /**
     * Creates an ICM interface for the given hwconfig im variable, links the variable to it and records its ID.
     * 
     * @param destHardwareDevice
     * @param destHwconfigIMVariable
     * @return the created ICM interface
     */
    private EObject createICMInterfaceToReplaceBrokenRefs(MigrationContext context, EObject destHardwareDevice,
            EObject destHwconfigIMVariable)
    {

        // DESTINATION: Obtain the id of the hardware device, used as editor ID.
        String destHardwareDeviceID =
            (String)destHardwareDevice.eGet(destHardwareDevice.eClass().getEStructuralFeature("id"));

        // Created from the destination interface model package, so the new interface is an R2
        // object like the copied variable it will point to.
        EPackage destInterfaceModelPackage =
                context.getDestinationPackage("http://www.dravera.com/pas/platform/interaspect/interfaceModel/1.0.0");
        EObject icmInterfaceEObject =
            destInterfaceModelPackage.getEFactoryInstance().create(
                (EClass)destInterfaceModelPackage.getEClassifier("ICMInterface"));

        // Input and output flags are carried over unchanged from the variable to the interface.
        Boolean isInput =
            (Boolean)destHwconfigIMVariable.eGet(destHwconfigIMVariable.eClass().getEStructuralFeature("input"));
        Boolean isOutput =
            (Boolean)destHwconfigIMVariable.eGet(destHwconfigIMVariable.eClass().getEStructuralFeature("output"));

        // The datatype is copied rather than shared. The variable keeps its own datatype object
        // and the interface gets an equal but separate one. A null datatype leaves the interface's
        // datatype unset.
        java.lang.Object dataType =
            (java.lang.Object)destHwconfigIMVariable.eGet(destHwconfigIMVariable.eClass().getEStructuralFeature(
                "datatype"));
        if (dataType != null)
        {
            dataType = EcoreUtil.copy((EObject)dataType);
            icmInterfaceEObject.eSet(icmInterfaceEObject.eClass()
                .getEStructuralFeature("datatype"), dataType);
        }

        // Unlike the datatype, the safety type is set as the same object without making a copy. A
        // null safety type leaves the interface's value unset.
        EObject safetyType =
            (EObject)destHwconfigIMVariable.eGet(destHwconfigIMVariable.eClass().getEStructuralFeature("safetytype"));
        if (safetyType != null)
        {
            icmInterfaceEObject.eSet(icmInterfaceEObject.eClass().getEStructuralFeature("safetytype"),
                safetyType);
        }
        
        // These values are read from the variable as it was copied, and they are set on the
        // interface unchanged below.
        String id =
            (String)destHwconfigIMVariable.eGet(destHwconfigIMVariable.eClass().getEStructuralFeature("id"));
        String path =
            (String)destHwconfigIMVariable.eGet(destHwconfigIMVariable.eClass().getEStructuralFeature("path"));
        String interfaceName =
            (String)destHwconfigIMVariable.eGet(destHwconfigIMVariable.eClass().getEStructuralFeature(
                "interfaceName"));
        String displayName =
            (String)destHwconfigIMVariable.eGet(destHwconfigIMVariable.eClass().getEStructuralFeature(
                "displayName"));

        // set values
        icmInterfaceEObject.eSet(icmInterfaceEObject.eClass().getEStructuralFeature("input"), isInput);
        icmInterfaceEObject.eSet(icmInterfaceEObject.eClass().getEStructuralFeature("output"), isOutput);
        icmInterfaceEObject.eSet(icmInterfaceEObject.eClass().getEStructuralFeature("path"), path);
        // The owning device's id is used as editorID, so every interface created for variables
        // under one device carries the same editorID.
        icmInterfaceEObject.eSet(icmInterfaceEObject.eClass().getEStructuralFeature("editorID"),
            destHardwareDeviceID);
        // containedDomainObject and containedDomainObjectID point from the interface to the
        // variable. The containingICMInterface set at the end points back from the variable,
        // replacing the unresolved proxy with this object.
        icmInterfaceEObject.eSet(icmInterfaceEObject.eClass().getEStructuralFeature(
            "containedDomainObject"), destHwconfigIMVariable);
        icmInterfaceEObject.eSet(icmInterfaceEObject.eClass().getEStructuralFeature(
            "containedDomainObjectID"), id);
        // Structures get the same aspectID constant of 3 in migrateToStructsModel.
        icmInterfaceEObject.eSet(icmInterfaceEObject.eClass().getEStructuralFeature("aspectID"), 3);
        icmInterfaceEObject.eSet(icmInterfaceEObject.eClass().getEStructuralFeature("interfaceName"),
            interfaceName);
        icmInterfaceEObject.eSet(icmInterfaceEObject.eClass().getEStructuralFeature("displayName"),
            displayName);

        //assign a UUID randomly
        String uniqueId = java.util.UUID.randomUUID().toString();
        // The interface gets a fresh random UUID instead of the variable's id, which is stored in
        // containedDomainObjectID. The UUID also goes into the set published under the
        // replaced-broken-links key.
        icmInterfaceEObject.eSet(icmInterfaceEObject.eClass().getEStructuralFeature("id"),
            uniqueId);
        _createdICMInterfacesForBrokenICMInterfaces.add(uniqueId);
        
        destHwconfigIMVariable.eSet(destHwconfigIMVariable.eClass().getEStructuralFeature(
            "containingICMInterface"), icmInterfaceEObject);
        return icmInterfaceEObject;
    }

    /**
     * Climbs eContainer links from baseObject and returns the first container whose class is
     * exactly the destination HardwareDevice class. baseObject itself is never tested. Subclasses
     * of HardwareDevice do not match, because the test compares EClass identity. Callers must pass
     * a destination object that sits somewhere below a HardwareDevice.
     */
    private EObject getHardwareDeviceGivenHwconfigIMVariable(MigrationContext context, EObject baseObject)
    {
        EPackage destHwconfigPackage =
            context.getDestinationPackage("http://www.dravera.com/pas/hwconfig/model/1.0.0");
        EClassifier destHarwareDeviceClass = destHwconfigPackage.getEClassifier("HardwareDevice");

        Object eContainer = baseObject.eContainer();
        if (eContainer != null && ((EObject)eContainer).eClass() == destHarwareDeviceClass)
        {
            return (EObject)eContainer;
        }
        return getHardwareDeviceGivenHwconfigIMVariable(context, (EObject)eContainer);
    }

    /**
     * Returns true only when containingICMInterface holds a proxy whose URI is exactly one segment
     * equal to the broken-reference marker. A null value, an ordinary object, or any other proxy
     * URI gives false.
     */
    private boolean isBrokenHref(EObject baseObject)
    {
        boolean brokenHref = false;
        EObject containingICMInterfaceFeature =
            (EObject)baseObject.eGet(baseObject.eClass().getEStructuralFeature("containingICMInterface"));
        // eGet resolves proxies by default, so a proxy still present here is one that could not be
        // resolved.
        if (containingICMInterfaceFeature != null && containingICMInterfaceFeature.eIsProxy())
        {
            // A broken href is a proxy whose URI is the single segment "PILZ_BROKENREF"
            InternalEObject internalObject =
                (InternalEObject)baseObject.eGet(baseObject.eClass().getEStructuralFeature(
                    "containingICMInterface"));
            URI proxyURI = internalObject.eProxyURI();
            // A missing proxy URI or segment array leaves the result false.
            if (proxyURI == null || proxyURI.segments() == null)
            {
                // not expected
            }
            else
            {
                // Example: a proxy URI made only of the marker segment gives true. The same marker
                // followed by a second path segment gives false, because the length must be
                // exactly 1.
                brokenHref =
                    proxyURI.segments().length == 1 && proxyURI.segments()[0].equals("PILZ_BROKENREF");
            }
        }

        return brokenHref;
    }

    /**
     * Turns each copied R1 Structure into an R2 struct. Its interface name, input and output
     * flags, and a user-defined datatype are derived from the R1 name through the name switches.
     * referencedExec is taken from the owning device. The two serial structure names also get a
     * byte-array "Data" sub-variable. Finally three switches hook up sub-variables and ICM
     * entries, and each must return true.
     */
    private void migrateToStructsModel(MigrationContext context)
    {
        EPackage srcHwconfigPackage = context.getSourcePackage("http://www.dravera.com/pas/hwconfig/model/1.0.0");
        EPackage destHwconfigPackage = context.getDestinationPackage("http://www.dravera.com/pas/hwconfig/model/1.0.0");
        EPackage destInterfaceDatatypePackage = context.getDestinationPackage("http://www.dravera.com/pas/platform/interaspect/datatypes/model/1.0.0");
        
        EClass srcStructureEClass = (EClass)srcHwconfigPackage.getEClassifier("Structure");
        EClass destStructureEClass = (EClass)destHwconfigPackage.getEClassifier("Structure");  
        
        EClass destHardwareDeviceEClass = (EClass)destHwconfigPackage.getEClassifier("HardwareDevice");  

        EClass destHwconfigIMVariableEClass = (EClass)destHwconfigPackage.getEClassifier("HwconfigIMVariable");  

        EStructuralFeature srcNameFeature =
            srcStructureEClass.getEStructuralFeature("name");        
        
        EStructuralFeature destInterfaceIdFeature =
            destStructureEClass.getEStructuralFeature("id");      
        
        EStructuralFeature destInterfaceNameFeature =
            destStructureEClass.getEStructuralFeature("interfaceName");
        
        EStructuralFeature destAspectIDFeature =
                destStructureEClass.getEStructuralFeature("aspectID");
        
        EStructuralFeature destInputFeature =
                destStructureEClass.getEStructuralFeature("input");
        
        EStructuralFeature destOutputFeature =
                destStructureEClass.getEStructuralFeature("output");        
        
        EStructuralFeature destDataTypeFeature=
                destStructureEClass.getEStructuralFeature("datatype"); 

        EStructuralFeature destReferencedExecFeature=
                destStructureEClass.getEStructuralFeature("referencedExec"); 

        EStructuralFeature destHardwareDeviceParent =
                destHardwareDeviceEClass.getEStructuralFeature("parentLink");                
        
        // This feature is looked up on HwconfigIMVariable but read from a Structure copy below, so
        // the destination Structure must have it as well.
        EStructuralFeature destSubHwconfigList =
                destHwconfigIMVariableEClass.getEStructuralFeature("subHwconfigIMVariables");                       
                
        
        EStructuralFeature srcStructureFeature =
            ((EClass)srcHwconfigPackage.getEClassifier("Structure")).getEStructuralFeature("processImage");
        Collection<EObject> srcStructureInstances = context.getMigrationCopier().getTrackedOwners(srcStructureFeature);
        
        //Cache dataType user defined
        EClass destIfaceDataTypeUserDefinedClassifier = (EClass) destInterfaceDatatypePackage.getEClassifier("IfaceDataTypeUserDefined");
        // A single template datatype is created once and copied for every structure, so no two
        // structures share a datatype object.
        EObject destDataTypeUserDefined = destInterfaceDatatypePackage.getEFactoryInstance().create(destIfaceDataTypeUserDefinedClassifier);        
        EStructuralFeature destDataTypeUserDefinedNameFeature = destIfaceDataTypeUserDefinedClassifier.getEStructuralFeature("name");
        for (EObject srcStructure : srcStructureInstances)
        {
            // Owners that are not exactly the source Structure class are skipped, including
            // subclasses that also own processImage.
            if ((srcStructure == null) || (srcStructure.eClass() != (EClass)srcStructureEClass))
            {
                continue;
            }

            EObject srcObject = srcStructure;
            EObject destObject  = context.getMigrationCopier().getCopiedObject(srcObject);  
            
            Assert.isNotNull(srcObject);
            Assert.isNotNull(destObject);          
            // A copy of any other class stops migration with an assertion failure instead of being
            // converted.
            Assert.isTrue(destObject.eClass()==destStructureEClass);
            
            // The source structure's name, as read here, is the input to every switch in this
            // loop.
            String nameAttr = (String)srcObject.eGet(srcNameFeature);
            
            //Set interface name and aspectID
            String modifiedName = new HwconfigInterfaceNameSwitch().doSwitch(nameAttr);
            destObject.eSet(destInterfaceNameFeature, modifiedName);
            destObject.eSet(destAspectIDFeature, 3);    
            
            //Set Input / Output
            Boolean isInput = new HwconfigStructureIsInputSwitch().doSwitch(nameAttr);
            destObject.eSet(destInputFeature, isInput);
            
            Boolean isOutput = new HwconfigStructureIsOutputSwitch().doSwitch(nameAttr);
            destObject.eSet(destOutputFeature, isOutput);
            
            //Set Datatype
            EObject destDatatypeCopy = EcoreUtil.copy(destDataTypeUserDefined);
            // The datatype is named after the derived interface name. A structure whose name
            // switch returns "ST_I_SER" gets a datatype named "ST_I_SER".
            destDatatypeCopy.eSet(destDataTypeUserDefinedNameFeature, modifiedName);
            destObject.eSet(destDataTypeFeature, destDatatypeCopy);
            
            //Obtain Referenced Exec
            EObject destHardwareDevice = getHardwareDeviceGivenHwconfigIMVariable(context, destObject);
            String destEditorID = (String)destHardwareDevice.eGet(destHardwareDevice.eClass().getEStructuralFeature("id"));
            Assert.isTrue(destHardwareDeviceEClass==destHardwareDevice.eClass());            
            EObject destDeviceConfigContainerReference = (EObject)destHardwareDevice.eGet(destHardwareDeviceParent);
           
            destObject.eSet(destReferencedExecFeature, destDeviceConfigContainerReference.eContainer());  

            
            // Serial structures get an additional byte array "Data" sub variable
            if (modifiedName.compareTo("ST_I_SER")==0){
                // For the input serial name, a new HwconfigIMVariable named "Data" is appended to
                // subHwconfigIMVariables. It gets its own random id, aspectID 3, a byte-array
                // datatype, and the structure's referencedExec and flags. The Structure features
                // looked up above are used on it, so HwconfigIMVariable must have them too.
                EObject hwconfigIMVar = destHwconfigPackage.getEFactoryInstance().create(destHwconfigIMVariableEClass);
                hwconfigIMVar.eSet(destInterfaceIdFeature,java.util.UUID.randomUUID().toString());
                hwconfigIMVar.eSet(destInterfaceNameFeature,"Data");
                hwconfigIMVar.eSet(destAspectIDFeature,3);       
                hwconfigIMVar.eSet(destDataTypeFeature,createDestinationByteArray(destInterfaceDatatypePackage));   
                hwconfigIMVar.eSet(destReferencedExecFeature,destDeviceConfigContainerReference.eContainer());
                hwconfigIMVar.eSet(destInputFeature, isInput);
                hwconfigIMVar.eSet(destOutputFeature, isOutput);
                ((List)destObject.eGet(destSubHwconfigList)).add(hwconfigIMVar);
                
            }else if (modifiedName.compareTo("ST_O_SER")==0){
                // Same steps as the input branch. The two branches differ only in the name that
                // selects them, and the flags come from the switches.
                EObject hwconfigIMVar = destHwconfigPackage.getEFactoryInstance().create(destHwconfigIMVariableEClass);
                hwconfigIMVar.eSet(destInterfaceIdFeature,java.util.UUID.randomUUID().toString());
                hwconfigIMVar.eSet(destInterfaceNameFeature,"Data");
                hwconfigIMVar.eSet(destAspectIDFeature,3);     
                hwconfigIMVar.eSet(destDataTypeFeature,createDestinationByteArray(destInterfaceDatatypePackage));    
                hwconfigIMVar.eSet(destReferencedExecFeature,destDeviceConfigContainerReference.eContainer());
                hwconfigIMVar.eSet(destInputFeature, isInput);
                hwconfigIMVar.eSet(destOutputFeature, isOutput);
                ((List)destObject.eGet(destSubHwconfigList)).add(hwconfigIMVar);
            }

            //Hook up sub variables and ICM entries
            Assert.isTrue(new HwconfigIMVarHookupSwitch(destObject).doSwitch(nameAttr));
            
            // Each switch must return true for the R1 name, or Assert.isTrue throws
            // AssertionFailedException. The module-error and ICM entry switches also get the
            // context, and the ICM entry switch gets the device id as editor ID.
            Assert.isTrue(new HwconfigModuleErrorICMSwitchR1ToR2(destObject, context).doSwitch(nameAttr));

            Assert.isTrue(new HwconfigStructICMEntrySwitchR1ToR2(destObject, context, destEditorID).doSwitch(nameAttr));
        }     
    }
    
    
    /**
     * Builds a new array datatype whose arrayType is a new byte datatype. No length is set. Each
     * call creates new objects, so every serial sub-variable owns its own.
     */
    private EObject createDestinationByteArray(EPackage destInterfaceDatatypePackage){
        EClass destIfaceDataTypeArrayClassifier = (EClass) destInterfaceDatatypePackage.getEClassifier("IfaceDataTypeArray");
        EObject destDataTypeArray = destInterfaceDatatypePackage.getEFactoryInstance().create(destIfaceDataTypeArrayClassifier);     
        
        EClass destIfaceDataTypeByteClassifier = (EClass) destInterfaceDatatypePackage.getEClassifier("IfaceDataTypeByte");
        EObject destDataTypeByte = destInterfaceDatatypePackage.getEFactoryInstance().create(destIfaceDataTypeByteClassifier);
        
        destDataTypeArray.eSet(destIfaceDataTypeArrayClassifier.getEStructuralFeature("arrayType"), destDataTypeByte);
        
        return destDataTypeArray;
    }
    
    /**
     * Clears the contents of each hardware device's *.hwconfig_notation file in the destination project and marks
     * the file as modified.
     * 
     * @param context the context
     */
    private void migrateNotationalResource(MigrationContext context)
    {
        // Only owners whose class is exactly HardwareDevice and whose id is a String are handled.
        // For example, id "d1" gives the file <destination folder>/src/d1.hwconfig_notation.
        EPackage hwconfigPackage = context.getSourcePackage("http://www.dravera.com/pas/hwconfig/model/1.0.0");
        
        EStructuralFeature srcHardwareDeviceFeature =
                        ((EClass)hwconfigPackage.getEClassifier("HardwareDevice")).getEStructuralFeature("deviceParts");
        EStructuralFeature srcHardwareDeviceIdFeature =
            ((EClass)hwconfigPackage.getEClassifier("HardwareDevice")).getEStructuralFeature("id");

        Collection<EObject> srcHardwareDeviceInstances =
            context.getMigrationCopier().getTrackedOwners(srcHardwareDeviceFeature);
        for (EObject srcHardwareDeviceInstance : srcHardwareDeviceInstances)
        {
            if ((srcHardwareDeviceInstance == null)
                || (srcHardwareDeviceInstance.eClass() != (EClass)hwconfigPackage.getEClassifier("HardwareDevice")))
            {
                continue;
            }
            Object object = srcHardwareDeviceInstance.eGet(srcHardwareDeviceIdFeature);
            if (object == null || !(object instanceof String))
            {
                continue;
            }
            String id = (String)object;
            String path = context.getDestinationFolder().getAbsolutePath() + File.separator
                              + "src" + File.separator
                              + id + ".hwconfig_notation";
            
            // Each device gets its own ResourceSet. The catch-all XMI factory means the file loads
            // whatever its extension.
            ResourceSet resourceSet = new ResourceSetImpl();
            // Register XMI resource factory
            resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*",
            new XMIResourceFactoryImpl());
            URI fileURI = URI.createFileURI(path);
            // Loading happens here, outside the try block, so the file must exist and load.
            // Clearing the contents makes the saved file hold an empty resource.
            Resource resource = resourceSet.getResource(fileURI, true);
            resource.getContents().clear();
            try
            {
                // Save options come from the plugin Activator. An IOException is logged and not
                // rethrown, and the file is still marked as modified afterwards.
                resource.save(Activator.getDefault().getSaveOptions());
                resource.unload();
            }
            catch (IOException e)
            {
                ExceptionLogger.logException(e);
                Activator.getDefault().getLogger().error(e.getMessage(), e);
            }
            // The path marked here is relative to the project, for example
            // /src/d1.hwconfig_notation with a Unix separator, unlike the absolute path used for
            // loading.
            context.markFileAsModified(File.separator + "src" + File.separator + id + ".hwconfig_notation");
        }

        return;
    }
    
    /**
     * migrateDefinedNamePASApplicationToR2
     * This will loop over all hwconfig IMVariables in the R1 project and replace their definedNamePASApplication with
     * the R2 counterpart if one exists.     
     * @param context
     */
    private void migrateDefinedNamePASApplicationToR2(MigrationContext context)
    {

        // Change the names of the hwconfig im variables themselves
        EPackage hwconfigPackage = context.getSourcePackage("http://www.dravera.com/pas/hwconfig/model/1.0.0");
        // The source feature finds the owners and holds each R1 name. getTarget gives the
        // destination feature that is written on each copy.
        EStructuralFeature interfaceNameFeature =
                        ((EClass)hwconfigPackage.getEClassifier("HwconfigIMVariable")).getEStructuralFeature("definedNamePASApplication");
        
        EStructuralFeature targetInterfaceNameFeature =
                        context.getMigrationCopier().getTarget(interfaceNameFeature, (EClass) hwconfigPackage.getEClassifier("HwconfigIMVariable"));
        Collection<EObject> instancesOfHwconfigIMVariables = context.getMigrationCopier().getTrackedOwners(interfaceNameFeature);
      
      
        // Note: Below we capture the ID number of the hardwareConfigIMVariable and the OLD name of "existing" pas
        // label names.
        
        EStructuralFeature objectIdFeature =
            ((EClass)hwconfigPackage.getEClassifier("HwconfigIMVariable")).getEStructuralFeature("id");
        // Keyed by each renamed variable's id and holding its R1 defined name. Only renamed
        // variables are added.
        HashMap namesChangedMap = new HashMap();
        
        for (EObject owner : instancesOfHwconfigIMVariables)
        {
            Object definedNamePASApplication = owner.eGet(interfaceNameFeature);
            Object objectid = owner.eGet(objectIdFeature);
            
            // Owners whose name is null, not a String, or not a key in the rename table are
            // skipped. They keep whatever name the copier gave their copy.
            if (definedNamePASApplication == null || !(definedNamePASApplication instanceof String))
            {
                continue;
            }
            
            String definedName = (String)definedNamePASApplication;
            if ((definedName == null)||(_pasNamesOldToNew.get(definedName)==null))
            {
                continue;
            }
            
            EObject copiedObject = context.getMigrationCopier().getCopiedObject(owner);
            // Example: a variable with id "v7" and R1 name "InputData.Peak0" leaves the entry "v7"
            // → "InputData.Peak0" in the map, and its copy gets "Peak0". If two variables shared
            // an id, only the later old name would remain.
            namesChangedMap.put(objectid, definedName);
            String newDefinedName  = _pasNamesOldToNew.get(definedName);
            copiedObject.eSet(targetInterfaceNameFeature, newDefinedName);
        }

        // This map is created on each run and published only after the loop, unlike the
        // collections published at the start of migrateForward.
        context.getMigratorDataMap().put(HWCONFIG_MIGRATOR_R1R2_PAS_DEFINED_NAME_SET_KEY, namesChangedMap);
        return;
    }
    /**
     * Ensures every tracked HeadModule has a Dimension. If one is missing, a new one is created and the module's id
     * is recorded in _dimensionsSetDuringMigration.
     * 
     * @param context
     */
    private void migrateHardwareModule(MigrationContext context)
    {
        // Existing dimensions on the copies are kept, and only a null dimension is filled.
        // Example: a copy with id "m1" and no dimension receives a new Dimension with a random id,
        // and "m1" is appended to the list published under the dimension-set key.
        EPackage hwconfigPackage = context.getSourcePackage("http://www.dravera.com/pas/hwconfig/model/1.0.0");

        EStructuralFeature hwconfigModuleFeature =
                        ((EClass)hwconfigPackage.getEClassifier("HeadModule")).getEStructuralFeature("dimension");

        Collection<EObject> trackedHwconfigModules = context.getMigrationCopier().getTrackedOwners(hwconfigModuleFeature);
        for (EObject srcHwconfigModule : trackedHwconfigModules)
        {
            // The test is made on the destination copy, so a dimension the copier already carried
            // over is left untouched.
            EObject destHwconfigModule = context.getMigrationCopier().getCopiedObject(srcHwconfigModule);

            // In the event "dimension" does not exist, create it and add id of the module to
            // _dimensionsSetDuringMigration.
            EStructuralFeature dimensionFeature = destHwconfigModule.eClass().getEStructuralFeature("dimension");
            EObject dimension = (EObject)destHwconfigModule.eGet(dimensionFeature);
            if (dimension == null)
            {
                destHwconfigModule.eSet(dimensionFeature, createDimension(context));
                String id =
                    (String)destHwconfigModule.eGet(destHwconfigModule.eClass().getEStructuralFeature("id"));
                _dimensionsSetDuringMigration.add(id);
            }
        }
    }

    /**
     * Creates a destination Dimension with only a random UUID id set. It stays unattached until
     * the caller sets it on a module.
     */
    private EObject createDimension(MigrationContext context)
    {

        EPackage destHwPackage = context.getDestinationPackage("http://www.dravera.com/pas/hwconfig/model/1.0.0");
        EClass destDimensionClassifier = (EClass)destHwPackage.getEClassifier("Dimension");

        EObject destDimension = destHwPackage.getEFactoryInstance().create(destDimensionClassifier);

        String id = java.util.UUID.randomUUID().toString();
        destDimension.eSet(destDimension.eClass().getEStructuralFeature("id"), id);

        // return the instance. Caller must assign it to module
        return destDimension;
    }

}
