/*
 * Migrates hardware configuration models between two model versions in both directions, using the
 * platform's migration copier and a shared migrator data map. The pre-migrate hooks register
 * features with the copier, and the main passes later ask it for every source object that owns one
 * of those features and look up that object's copy. Forward migration runs fixed passes over the
 * copies: it empties each device's notation file, sets objectType, resets ASCII serial settings,
 * turns off input blocking and multiple evaluation, corrects clamp values and renumbers duplicate
 * IDs. Each forward pass records what it changed in the data map under one of the public keys.
 * Backward migration reads entries this class never writes (module properties, display names,
 * dimension IDs) and uses them to refill or unset values on the copies.
 */
package com.dravera.pas.hwconfig.migration;

import com.dravera.pas.hwconfig.migration.r4.util.DomainInterfaceProcessorEngine;
import com.dravera.pas.hwconfig.migration.r4.util.DuplicateProcessor;
import com.dravera.pas.hwconfig.migration.r4.util.SetNewIdProcessor;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.migration.IProjectMigrator;
import com.dravera.pas.platform.logic.migration.MigrationContext;
import com.dravera.pas.platform.logic.migration.MigrationCopier;
import com.dravera.pas.platform.logic.migration.MigrationException;
import com.dravera.pas.platform.logic.migration.ProjectMigrator;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnumLiteral;
import org.eclipse.emf.ecore.EFactory;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.EcoreEList;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;

/**
 * The instance fields collect results during one forward run, and each collection is then put into
 * the migrator data map under its key.
 */
public class HWConfigDomainR4Migrator implements IProjectMigrator 
{
	/**
	 * Key for the list built by migrateForwardASCII. Each entry is a String[4] of {module id,
	 * DataFrame literal, StopBits literal, ContinuousSending as "true" or "false"}, holding the
	 * values from before the reset.
	 */
	public static final String	HWCONFIG_MIGRATOR_R4R7_ASCII_DATA	        = "HWCONFIG_MIGRATOR_R4R7_ASCII_DATA";
	private List<String[]>		asciiDataFixList							= new ArrayList<String[]>();

	/**
	 * Values written back to the first input of each ASCII module. Index 0 is the DataFrame
	 * literal, index 1 the StopBits literal and index 2 the ContinuousSending Boolean.
	 * migrateForwardASCII casts them as String, String and Boolean, so changing a type here makes
	 * that cast throw ClassCastException.
	 */
	public static final Object[]     ASCII_DEFAULTS                             = new Object[] {"7 data bits, no parity", "2 stop bits", true}; 
	
	/**
	 * Key for the list of IDs of modules whose first input had InputBlocking true before it was
	 * forced to false.
	 */
	public static final String	HWCONFIG_MIGRATOR_R4R7_QC17735_INPUTBLOCKING_KEY  = "HWCONFIG_MIGRATOR_R4R7_QC17735_INPUTBLOCKING_KEY"; 
	private List<String>		qc17735InputBlockingFixModuleIds               = new ArrayList<String>();

	/**
	 * Key for the map from module id to the multiple-evaluation literal ("quadruple" or "double")
	 * that was replaced by "simple".
	 */
	public static final String	HWCONFIG_MIGRATOR_R4R7_QC17735_MULTIPLEEVALUATION_KEY  = "HWCONFIG_MIGRATOR_R4R7_QC17735_MULTIPLEEVALUATION_KEY"; 
	/**
	 * If two modules share an id, the later module's literal overwrites the earlier one.
	 */
	private Map<String, String>		qc17735MultipleEvaluationFixModuleIds          = new HashMap<String, String>();
	
	/**
	 * Key for the list of IDs of modules whose clamp value was rewritten by the clamp table below.
	 */
	public static final String HWCONFIG_MIGRATOR_R4R7_QC18343_CLAMP_KEY            = "HWCONFIG_MIGRATOR_R4R7_QC18343_CLAMP_KEY";
	private List<String>       qc18343ClampFixModuleIds                            = new ArrayList<String>();
	
	/**
	 * Key for the map from HardwareDevice id to the duplicate data that DuplicateProcessor found
	 * before renumbering.
	 */
	public static final String HWCONFIG_MIGRATOR_R4R7_QC21335_ID_PROBLEM           = "HWCONFIG_MIGRATOR_R4R7_QC21335_ID_PROBLEM";
	
	/**
	 * Each row is {productClass, clamp expected before migration, clamp to set}. No product class
	 * appears twice, so a module matches at most one row. Example: a module with productClass
	 * "312437" and clamp "2, 3" gets "INC 0"; one that already has "INC 0" is left as it is.
	 */
	public static final List<String[]> _QC18343CONVERSIONS =
	    Arrays.asList(new String[][] { new String[] { "312516", "11, 24", "RS485 0" },
                                   new String[] { "312515", "11, 24", "RS232 0" },
                                   new String[] { "312485", "11, 24", "INC 0" },
                                   new String[] { "312280", "11, 24", "INC 0" },
                                   new String[] { "312437", "2, 3", "INC 0" },
                                   new String[] { "312275", "11, 24", "ABS SSI 0" },
                                   new String[] { "312480", "11, 24", "ABS SSI 0" } });
	
	/**
	 * Each ecore entry contributes one pair. Index 0 becomes the key (the URI that references use)
	 * and index 1 the value (the ecore's location), both as encoded platform plugin URIs. If two
	 * entries share index 0, the later one wins.
	 */
	public Map<URI, URI> getEcoreResourceURIs(ProjectMigrator.ModelVersion modelVersion) {
		Map<URI, URI> uris = null;
		uris = new HashMap<URI, URI>();
		for (String[] ecoreFile : IEcoreFiles.ECORES_R4R7) {
			URI ecoreURI = URI.createPlatformPluginURI(ecoreFile[1], true);
			URI referencesAsURI = URI.createPlatformPluginURI(ecoreFile[0], true);
			uris.put(referencesAsURI, ecoreURI);
		}
		return uris;
	}

	/**
	 * Tracks the two features whose owners the forward passes later fetch with getTrackedOwners.
	 * The forward passes reach source objects only through these features.
	 */
	public void preMigrateForward(MigrationContext context) {
		// Start Tracking
		// =========================

		//-------------------------------
		// HardwareDevice
		//-------------------------------
		EPackage srcHwconfigPackage = context.getSourcePackage("http://www.dravera.com/pas/hwconfig/model/1.0.0");
		// Owners of deviceParts are taken to be the devices. Because owners of other classes may
		// show up too, the passes check for the exact HardwareDevice class.
		EStructuralFeature srcHardwareDevice = ((EClass) srcHwconfigPackage.getEClassifier("HardwareDevice")).getEStructuralFeature("deviceParts");
		context.getMigrationCopier().track(srcHardwareDevice);

		//-------------------------------
		// IOModule
		//-------------------------------
		EStructuralFeature srcProductClassFeature = ((EClass) srcHwconfigPackage.getEClassifier("IOModule")).getEStructuralFeature("productClass");
		// productClass is the entry point for the ASCII, input-blocking and clamp passes, which
		// all select modules by its value.
		context.getMigrationCopier().track(srcProductClassFeature);
	}

	/**
	 * The notation pass runs first and works from source IDs. The ID-uniqueness pass runs last,
	 * after the other passes have recorded module IDs and stored their data.
	 */
	public void migrateForward(MigrationContext context) throws MigrationException {
		this.migrateNotationalResource(context);
		this.migrateForwardHardwareDevice(context);
		this.migrateForwardASCII(context);
        this.migrateForwardQC17735(context);
        this.migrateForwardQC18343(context);
        this.migrateForwardQC21335(context);
	}

	/**
	 * Check/handle IDs which are no longer unique.
	 * 
	 * @param context
	 */
    private void migrateForwardQC21335(MigrationContext context)
    {
        // Filled only for devices where duplicates were found, so an empty map means no device
        // needed renumbering.
        Map<String, List<String>> qc21335FixIds = new HashMap<String, List<String>>();
        EPackage hwconfigPackage = context.getSourcePackage("http://www.dravera.com/pas/hwconfig/model/1.0.0");
        EStructuralFeature srcHardwareDeviceFeature = ((EClass) hwconfigPackage.getEClassifier("HardwareDevice")).getEStructuralFeature("deviceParts");

        @SuppressWarnings("unchecked")
        Collection<EObject> srcHardwareDevices = (Collection<EObject>) context.getMigrationCopier().getTrackedOwners(srcHardwareDeviceFeature);

        for(EObject srcHardwareDevice : srcHardwareDevices)
        {
            // The exact eClass comparison skips nulls and any subclass instances that also own
            // deviceParts.
            if ((srcHardwareDevice != null) && (srcHardwareDevice.eClass() == (EClass) hwconfigPackage.getEClassifier("HardwareDevice")))
            {
                EObject destHardwareDevice = context.getMigrationCopier().getCopiedObject(srcHardwareDevice);
                // Read from the copy before SetNewIdProcessor runs, and used as the key for this
                // device's duplicate data.
                String hardwareId = (String) HwconfigMigrationUtils.getFeature(destHardwareDevice, "id");

                // The engine walks the copied device and hands its contents to whichever processor
                // is passed to navigateUsing. The same engine is reused for the check, the
                // renumbering and the re-check.
                DomainInterfaceProcessorEngine engine = new DomainInterfaceProcessorEngine(destHardwareDevice);
                DuplicateProcessor duplicateProcessor = new DuplicateProcessor();
                engine.navigateUsing(duplicateProcessor);

                // Migration stops with an AssertionFailedException if the processor reports that
                // it was never run.
                Assert.isTrue(duplicateProcessor.isProcessed());

                if (duplicateProcessor.isDuplicatePresent())
                {
                    // Records the duplicate data from before renumbering, so it can be looked up
                    // under the device id afterwards.
                    qc21335FixIds.put(hardwareId, duplicateProcessor.getData());

                    engine.navigateUsing(new SetNewIdProcessor());

                    // Now check whether the IDs are unique!
                    duplicateProcessor = new DuplicateProcessor();
                    // A new DuplicateProcessor instance is used for the verification walk,
                    // separate from the one whose data was just stored.
                    engine.navigateUsing(duplicateProcessor);

                    Assert.isTrue(duplicateProcessor.isProcessed());
                    // The renumbering must leave no duplicates; otherwise the assertion aborts
                    // migration.
                    Assert.isTrue(!(duplicateProcessor.isDuplicatePresent()));
                }
            }
        }

        // Stored even when empty, so readers of this key always find a map after forward
        // migration.
        context.getMigratorDataMap().put(HWCONFIG_MIGRATOR_R4R7_QC21335_ID_PROBLEM, qc21335FixIds);

    }

	/**
	 * Ensures that the new <em>objectType</em> feature of a HardwareDevice is
	 * set to "HardwareDevice" so that all hwconfig files have this feature
	 * defined correctly.
	 * 
	 * @param context
	 */
	private void migrateForwardHardwareDevice(MigrationContext context) {
		EPackage hwconfigPackage = context.getSourcePackage("http://www.dravera.com/pas/hwconfig/model/1.0.0");
		EStructuralFeature srcHardwareDeviceFeature = ((EClass) hwconfigPackage.getEClassifier("HardwareDevice")).getEStructuralFeature("deviceParts");

		@SuppressWarnings("unchecked") 
		Collection<EObject> srcHardwareDevices = (Collection<EObject>) context.getMigrationCopier().getTrackedOwners(srcHardwareDeviceFeature);

		for (EObject srcHardwareDevice : srcHardwareDevices) {
			// Only exact HardwareDevice instances get the objectType value; null owners and
			// subclass instances are skipped.
			if ((srcHardwareDevice != null) && (srcHardwareDevice.eClass() == (EClass) hwconfigPackage.getEClassifier("HardwareDevice"))) {
				EObject destHardwareDevice = context.getMigrationCopier().getCopiedObject(srcHardwareDevice);
				// The copy must not already have objectType set. A model whose devices already
				// carry it fails this assertion.
				Assert.isTrue(!HwconfigMigrationUtils.isFeatureSet(destHardwareDevice, "objectType"));
				HwconfigMigrationUtils.setFeature(destHardwareDevice, "objectType", "HardwareDevice");
			}
		}

	}

	/*
	 * Stores the data of all ASCII modules.
	 */
	private void migrateForwardASCII(MigrationContext context) {
		EPackage srcHwconfigPackage = context.getSourcePackage("http://www.dravera.com/pas/hwconfig/model/1.0.0");
		EStructuralFeature srcProductClass = ((EClass) srcHwconfigPackage.getEClassifier("IOModule")).getEStructuralFeature("productClass");
		MigrationCopier migrationCopier = context.getMigrationCopier();
		// Every owner of the tracked productClass feature is visited, and the copy is both read
		// and modified.
		for (EObject srcModule : migrationCopier.getTrackedOwners(srcProductClass)) {
			EObject destModule = migrationCopier.getCopiedObject(srcModule);
			String productClass = (String) HwconfigMigrationUtils.getFeature(destModule, "productClass");
			// productClass must be non-null here. Only the value "312438" selects a module for
			// this pass.
			if (productClass.equals("312438")) {
				// For all modules that support ASCII (312438):
				// Store the module's ID and the data in the input of the
				// module, then reset the ASCII-dependent settings to defaults.
				String data[] = new String[4];
				// The id comes from the copy, so the list holds the IDs from before the uniqueness
				// pass renumbers anything.
				data[0] = (String) HwconfigMigrationUtils.getFeature(destModule, "id");
				
				// Only index 0 of inputs is read, so a selected module needs at least one input or
				// get(0) throws IndexOutOfBoundsException.
				@SuppressWarnings("unchecked")
		        EcoreEList<EObject> inputs = (EcoreEList<EObject>) HwconfigMigrationUtils.getFeature(destModule, "inputs");		
		        // Data is only kept for the first input.
				EObject input = (EObject) inputs.get(0);
				// DataFrame data...
				data[1] = ((EEnumLiteral) HwconfigMigrationUtils.getFeature(input, "DataFrame")).getLiteral();
				// StopBits data..
				data[2] = ((EEnumLiteral) HwconfigMigrationUtils.getFeature(input, "StopBits")).getLiteral();
				// ContinuousSending data...
				data[3] = ((Boolean) HwconfigMigrationUtils.getFeature(input, "ContinuousSending")).toString();
				// The entry is added before the reset, so it holds the module's original settings.
				asciiDataFixList.add(data);

				// Manually reset data to defaults.
				HwconfigMigrationUtils.setFeature(input, "DataFrame",
                                                  ((EEnumLiteral) HwconfigMigrationUtils.getFeature(input, "DataFrame")).getEEnum()
				                                                                       .getEEnumLiteralByLiteral((String) ASCII_DEFAULTS[0]));
				// The default literal is looked up through the EEnum of the current value, so no
				// enum type from the target package is needed. If no literal matches the default
				// text, getEEnumLiteralByLiteral returns null.
				HwconfigMigrationUtils.setFeature(input, "StopBits",
                                                  ((EEnumLiteral) HwconfigMigrationUtils.getFeature(input, "StopBits")).getEEnum()
				                                                                       .getEEnumLiteralByLiteral((String) ASCII_DEFAULTS[1]));
				// ContinuousSending is set to the Boolean at ASCII_DEFAULTS index 2.
				HwconfigMigrationUtils.setFeature(input, "ContinuousSending", (Boolean) ASCII_DEFAULTS[2]);
			}
		}
		// The list itself is what goes into the map.
		context.getMigratorDataMap().put(HWCONFIG_MIGRATOR_R4R7_ASCII_DATA, asciiDataFixList);

	}

	/**
	 * Ensure changes that will fix QC17735 after migration. For 312280 and
	 * 312437: <br>
	 * Always deactivate InputBlocking, but remember the affected module IDs. <br>
	 * Remember multiple evaluation data (replacing quadruple and double activity
	 * always only by simple at this point).
	 */
	private void migrateForwardQC17735(MigrationContext context)
	{
		EPackage srcHwconfigPackage = context.getSourcePackage("http://www.dravera.com/pas/hwconfig/model/1.0.0");
		EStructuralFeature srcProductClass = ((EClass) srcHwconfigPackage.getEClassifier("IOModule")).getEStructuralFeature("productClass");
		MigrationCopier migrationCopier = context.getMigrationCopier();
		for (EObject srcModule : migrationCopier.getTrackedOwners(srcProductClass))
		{
			EObject destModule = migrationCopier.getCopiedObject(srcModule);
			String productClass = (String) HwconfigMigrationUtils.getFeature(destModule, "productClass");
			// Only product classes "312437" and "312280" are processed by this pass. Other modules
			// are passed over without any change.
			if (productClass.equals("312437") || productClass.equals("312280"))
			{
			    @SuppressWarnings("unchecked")
			    EcoreEList<EObject> inputs = (EcoreEList<EObject>) HwconfigMigrationUtils.getFeature(destModule, "inputs");        
                // Data is only kept for the first input.
                EObject destInput = (EObject) inputs.get(0);

                // The value is unboxed in the following if, so a null InputBlocking would throw
                // NullPointerException.
                Boolean destInputBlocking = (Boolean) HwconfigMigrationUtils.getFeature(destInput, "InputBlocking");
                if (destInputBlocking)
                {
                    // input was previously active
                    qc17735InputBlockingFixModuleIds.add( (String) HwconfigMigrationUtils.getFeature(destModule, "id"));
                    // The id is recorded before the value is cleared, so the list names exactly
                    // the modules that had blocking switched on.
                    HwconfigMigrationUtils.setFeature(destInput, "InputBlocking", Boolean.FALSE);
                }

                EEnumLiteral destMultipleEvaluation = (EEnumLiteral) HwconfigMigrationUtils.getFeature(destInput, "MultipleEvaluation");
                String multipleEvaluationLiteral = destMultipleEvaluation.getLiteral();
                // Example: "quadruple" is stored under the module id and replaced by "simple",
                // while "simple" is left untouched and not recorded.
                if( multipleEvaluationLiteral.equals("quadruple") || (multipleEvaluationLiteral.equals("double")) )
                {
                    // Input was previously active.
                    this.qc17735MultipleEvaluationFixModuleIds.put((String) HwconfigMigrationUtils.getFeature(destModule, "id"),
                                                                   multipleEvaluationLiteral);
                    // Implementation note: the EEnum reference is determined from the existing literal
                    //                      instead of accessing the enum types from ecore during migration.
                    HwconfigMigrationUtils.setFeature(destInput, "MultipleEvaluation", 
                                                      destMultipleEvaluation.getEEnum().getEEnumLiteralByLiteral("simple"));
                }
			}
		}
        // Both collections are published even when empty.
        context.getMigratorDataMap().put(HWCONFIG_MIGRATOR_R4R7_QC17735_INPUTBLOCKING_KEY, this.qc17735InputBlockingFixModuleIds);
        context.getMigratorDataMap().put(HWCONFIG_MIGRATOR_R4R7_QC17735_MULTIPLEEVALUATION_KEY, this.qc17735MultipleEvaluationFixModuleIds);
	}
	
	/**
	 * Ensure that modules with product classes that can be affected by
	 * QC18343 will get reset to the clamp value that is connected
	 * to their product classification.
	 * 
	 * @param context
	 */
	private void migrateForwardQC18343(MigrationContext context)
	{
	    EPackage srcHwconfigPackage = context.getSourcePackage("http://www.dravera.com/pas/hwconfig/model/1.0.0");
	    EStructuralFeature srcProductClass = ((EClass) srcHwconfigPackage.getEClassifier("IOModule")).getEStructuralFeature("productClass");
	    MigrationCopier migrationCopier = context.getMigrationCopier();
	    
        // For each module the whole conversion table is scanned; at most one row can match.
        for(EObject srcModule : migrationCopier.getTrackedOwners(srcProductClass))
        {
            EObject destModule = migrationCopier.getCopiedObject(srcModule);
            String productClass = (String) HwconfigMigrationUtils.getFeature(destModule, "productClass");
            for(String conversion[] : _QC18343CONVERSIONS)
            {
                if(conversion[0].equals(productClass))
                {
                    @SuppressWarnings("unchecked")
                    EcoreEList<EObject> inputs = (EcoreEList<EObject>) HwconfigMigrationUtils.getFeature(destModule, "inputs");        
                    EObject destInput = (EObject) inputs.get(0);
                   
                    String currentClamp = (String) HwconfigMigrationUtils.getFeature(destInput, "clamp");
                    // If the clamp already has the target value, continue skips this row without
                    // recording the module.
                    if(currentClamp.equals(conversion[2]))
                    {
                        continue;
                    }
                    
                    // The id is added before the assertion runs, so a failing module is already in
                    // the list when the assertion throws.
                    this.qc18343ClampFixModuleIds.add((String) HwconfigMigrationUtils.getFeature(destModule, "id"));
                    
                    // Only the expected old clamp is accepted. Any other value, for example "5, 6"
                    // for product class "312516", aborts with AssertionFailedException.
                    Assert.isTrue(conversion[1].equals(currentClamp));
                    HwconfigMigrationUtils.setFeature(destInput, "clamp", conversion[2]);
                    
                }
            }
        }
        // Stored even when empty, like the other forward results.
        context.getMigratorDataMap().put(HWCONFIG_MIGRATOR_R4R7_QC18343_CLAMP_KEY, this.qc18343ClampFixModuleIds);
	}
	
	/**
	 * Is a helper method to set current consumption data of a module after
	 * migrating it back to PAS r3
	 * 
	 * @param dstPackage
	 * @param dstModule
	 * @param staticInfo
	 */
	@SuppressWarnings("unchecked")
	private void populateModuleData(EPackage dstPackage, EObject dstModule, Map<String, Object> staticInfo) {
		// Every module gets both module consumption values. The extra values depend on which
		// classifier of the destination package the module is an instance of, tested in the order
		// IOModule, PDModule, PowerModule, and the first match wins. Keys that are missing from
		// staticInfo give null to setFeature.
		HwconfigMigrationUtils.setFeature(dstModule, "moduleCurrentConsumption",
				staticInfo.get("moduleCurrentConsumption"));
		
		HwconfigMigrationUtils.setFeature(dstModule, 
				"moduleCurrentConsumptionInteger",
				staticInfo.get("moduleCurrentConsumptionInteger"));

		// Classifiers are looked up in the destination package because dstModule is the copy in
		// the target model.
		if (dstPackage.getEClassifier("IOModule").isInstance(dstModule)) {
			HwconfigMigrationUtils.setFeature(dstModule,
					"peripheryCurrentConsumption",
					staticInfo.get("peripheryCurrentConsumption"));
						
			HwconfigMigrationUtils.setFeature(dstModule,
					"peripheryModuleCurrentConsumptionInteger",
					staticInfo.get("peripheryModuleCurrentConsumptionInteger"));
						
			HwconfigMigrationUtils.setFeature(dstModule,
					"peripheryLoadCurrentConsumptionInteger",
					staticInfo.get("peripheryLoadCurrentConsumptionInteger"));
		}

		else if (dstPackage.getEClassifier("PDModule").isInstance(dstModule)) {
			// PDModule also receives peripheryLoadCurrentConsumption, which the IOModule branch
			// does not set.
			HwconfigMigrationUtils.setFeature(dstModule,
					"peripheryCurrentConsumption",
					staticInfo.get("peripheryCurrentConsumption"));
			
			HwconfigMigrationUtils.setFeature(dstModule,
					"peripheryLoadCurrentConsumption",
					staticInfo.get("peripheryLoadCurrentConsumption"));
			
			HwconfigMigrationUtils.setFeature(dstModule,
					"peripheryModuleCurrentConsumptionInteger",
					staticInfo.get("peripheryModuleCurrentConsumptionInteger"));
			
			HwconfigMigrationUtils.setFeature(dstModule,
					"peripheryLoadCurrentConsumptionInteger",
					staticInfo.get("peripheryLoadCurrentConsumptionInteger"));
		}

		else if (dstPackage.getEClassifier("PowerModule").isInstance(dstModule)) {
			
			// PowerModule gets production values instead of periphery consumption values.
			HwconfigMigrationUtils.setFeature(dstModule, "supplyType",
					staticInfo.get("supplyType"));
			
			HwconfigMigrationUtils.setFeature(dstModule,
					"peripheryCurrentProduction",
					staticInfo.get("peripheryCurrentProduction"));
			
			HwconfigMigrationUtils.setFeature(dstModule,
					"peripheryCurrentProductionInteger",
					staticInfo.get("peripheryCurrentProductionInteger"));
			
			HwconfigMigrationUtils.setFeature(dstModule,
					"moduleCurrentProduction",
					staticInfo.get("moduleCurrentProduction"));
			
			HwconfigMigrationUtils.setFeature(dstModule,
					"moduleCurrentProductionInteger",
					staticInfo.get("moduleCurrentProductionInteger"));
		}
	}

	/**
	 * Populates reverse data from the migrator to a give Module Meta data
	 * object.
	 * 
	 * @param dstMetaData
	 * @param staticInfo
	 */
	private void populateMetaData(EObject dstMetaData, Map<String, Object> staticInfo) {
		// getEStructuralFeatures returns only the features the class declares itself, not
		// inherited ones. Each declared feature is set from the entry with the same name, or null
		// if there is none.
		for (EStructuralFeature feature : dstMetaData.eClass()
				.getEStructuralFeatures()) {
			HwconfigMigrationUtils.setFeature(dstMetaData,
					feature.getName(), staticInfo.get(feature.getName()));
		}
	}

	/**
	 * Populates reverse data from the migrator to a give Base Module data
	 * object.
	 * 
	 * @param dstBaseModule
	 * @param staticInfo
	 */
	@SuppressWarnings("unchecked")
	private void populateBaseModuleData(EObject dstBaseModule, Map<String, Object> staticInfo) {
		// Base module values sit in a nested map under "baseModule", and the key names match the
		// feature names.
		Map<String, Object> baseModuleStaticInfo = (Map<String, Object>) staticInfo
				.get("baseModule");
		for (EStructuralFeature feature : dstBaseModule.eClass()
				.getEStructuralFeatures()) {
			HwconfigMigrationUtils.setFeature(dstBaseModule,
					feature.getName(),
					baseModuleStaticInfo.get(feature.getName()));
		}
	}

	/**
	 * Populates reverse data from the migrator to a give Supported Base Modules
	 * data object.
	 * 
	 * @param dstBaseModules
	 * @param dstPackage
	 * @param staticInfo
	 */
	@SuppressWarnings("unchecked")
    private void populateSupportedBaseModulesData(EList<EObject> dstBaseModules, 
	                                              EPackage dstPackage, Map<String, Object> staticInfo) {
		List<Map<String, Object>> bases = (List<Map<String, Object>>) staticInfo
				.get("supportedBaseModules");
		EFactory factory = dstPackage.getEFactoryInstance();
		EClass baseModuleClass = (EClass) dstPackage
		        .getEClassifier("BaseModule");
		// One new BaseModule is created per map in the "supportedBaseModules" list, using the
		// destination package's factory.
		for (Map<String, Object> base : bases) {
			EObject dstBaseModule = factory.create(baseModuleClass);
			for (EStructuralFeature feature : dstBaseModule.eClass()
					.getEStructuralFeatures()) {
				HwconfigMigrationUtils.setFeature(dstBaseModule,
						feature.getName(), base.get(feature.getName()));
			}
			// Setting id separately also covers an id feature that is not among the class's own
			// declared features.
			HwconfigMigrationUtils.setFeature(dstBaseModule, "id",
					base.get("id"));
			// The new objects are appended to the module's existing list rather than replacing it.
			dstBaseModules.add(dstBaseModule);
		}
	}

	/**
	 * Reverse migrates all Module data.
	 * 
	 * @param context
	 * @throws MigrationException
	 */
	private void reverseMigrateModules(MigrationContext context) throws MigrationException {
		// Module id maps to that module's property map. This key is read here but never written by
		// this class.
		Map<String, Map<String, Object>> moduleStaticData = (Map<String, Map<String, Object>>) context
				.getMigratorDataMap().get("HWCONFIG_MIGRATOR_MODULE_PROPERTIES");
		EPackage srcPackage = context.getSourcePackage("http://www.dravera.com/pas/hwconfig/model/1.0.0");
		EStructuralFeature srcSlotFeature = ((EClass) srcPackage
				.getEClassifier("Module")).getEStructuralFeature("slotNumber");
		MigrationCopier migrationCopier = context.getMigrationCopier();
		// Iterates the owners of slotNumber, which preMigrateBackwards tracks.
		for (EObject srcModule : migrationCopier.getTrackedOwners(srcSlotFeature)) {
			String key = (String) HwconfigMigrationUtils.getFeature(srcModule, "id");
			// The lookup uses the source module's id, which must match the keys of the stored map.
			Map<String, Object> staticInfo = moduleStaticData.get(key);
			if (staticInfo == null) {
				// A single module without stored data aborts the whole backward migration.
				throw new MigrationException("Cannot find module in reverse.", false);
			}
			EPackage dstPackage = context.getDestinationPackage("http://www.dravera.com/pas/hwconfig/model/1.0.0");
			EObject dstModule = migrationCopier.getCopiedObject(srcModule);
			populateModuleData(dstPackage, dstModule, staticInfo);
			// metaData must be non-null, because populateMetaData calls eClass() on it.
			EObject dstMeta = (EObject) HwconfigMigrationUtils.getFeature(dstModule, "metaData");
			populateMetaData(dstMeta, staticInfo);
			EObject dstBaseModule = (EObject) HwconfigMigrationUtils.getFeature(dstModule, "baseModule");
			// The base module is optional; supportedBaseModules below is always filled.
			if (dstBaseModule != null) {
				populateBaseModuleData(dstBaseModule, staticInfo);
			}
            @SuppressWarnings("unchecked")
            EList<EObject> dstBaseModules = (EList<EObject>) HwconfigMigrationUtils.getFeature(dstModule, "supportedBaseModules");
			populateSupportedBaseModulesData(dstBaseModules, dstPackage, staticInfo);
		}
	}

	/*
	 * Reverse migrates all display names for variables and interfaces to PAS
	 * r3 variables.
	 */
	private void reverseMigrateDisplayNameToR3(MigrationContext context) {
		EPackage hwconfigModelPackage = context.getSourcePackage("http://www.dravera.com/pas/hwconfig/model/1.0.0");
		EPackage srcInterfaceModelPackage = context.getSourcePackage("http://www.dravera.com/pas/platform/interaspect/interfaceModel/1.0.0");
		
		// Get displayname key and values that have been saved in the migrator data map.
		EStructuralFeature imInterfaceFeature = ((EClass)srcInterfaceModelPackage.getEClassifier("IMInterface")).getEStructuralFeature("displayName");
		EStructuralFeature displayNameFeature = ((EClass)hwconfigModelPackage.getEClassifier("HwconfigIMVariable")).getEStructuralFeature("displayName");
		// getTarget maps the source displayName feature to its counterpart in the destination
		// model, which is then used with eSet on the copies.
		EStructuralFeature targetDisplayNameFeature = context.getMigrationCopier().getTarget(displayNameFeature, (EClass)hwconfigModelPackage.getEClassifier("HwconfigIMVariable"));
		EStructuralFeature targetimInterfaceDisplayNameFeature = context.getMigrationCopier().getTarget(imInterfaceFeature, (EClass)srcInterfaceModelPackage.getEClassifier("IMInterface"));
		EStructuralFeature baseObjectIdFeature = ((EClass)hwconfigModelPackage.getEClassifier("HwconfigIMVariable")).getEStructuralFeature("id");
		@SuppressWarnings("unchecked")
		Collection<EObject> trackedVariables = (Collection<EObject>) context.getMigrationCopier().getTrackedOwners(displayNameFeature);		
		@SuppressWarnings("unchecked")
		Map<Object, Object> displayNameData = (Map<Object, Object>)context.getMigratorDataMap().get("HWCONFIG_MIGRATOR_R3R4_DISPLAY_NAME_SET_KEY");
		// Set displayName and Interface feature values to the R3 variable.
		for (EObject trackedVariable : trackedVariables) {
			// The id is read from the source variable through the source package's id feature.
			Object objectId = trackedVariable.eGet(baseObjectIdFeature);
			if(objectId != null) {
				String displayNameString = (String) displayNameData.get(objectId);
				if(displayNameString != null) {
					EObject copiedObject = context.getMigrationCopier().getCopiedObject(trackedVariable);
					copiedObject.eSet(targetDisplayNameFeature, displayNameString);
					// The same string is written to both the variable's displayName and the
					// interface displayName.
					copiedObject.eSet(targetimInterfaceDisplayNameFeature, displayNameString);
				
				}
			}
		}
	}	

	/**
	 * Tracks three features: slotNumber for modules, dimension for head modules and displayName
	 * for variables; the backward passes look up their owners.
	 */
	public void preMigrateBackwards(MigrationContext context) {
		EPackage srcHwconfigPackage = context.getSourcePackage("http://www.dravera.com/pas/hwconfig/model/1.0.0");

		// For mapping slot numbers
		// ========================
		EStructuralFeature srcSlotNumberFeature = ((EClass) srcHwconfigPackage.getEClassifier("Module")).getEStructuralFeature("slotNumber");
		context.getMigrationCopier().track(srcSlotNumberFeature);;
		
		// For mapping Dimension
		EStructuralFeature srcDimensionFeature = ((EClass) srcHwconfigPackage.getEClassifier("HeadModule")).getEStructuralFeature("dimension");
		context.getMigrationCopier().track(srcDimensionFeature);

		// For mapping or storing display name
		EStructuralFeature srcDisplayNameForVar = ((EClass)srcHwconfigPackage.getEClassifier("HwconfigIMVariable")).getEStructuralFeature("displayName");
		context.getMigrationCopier().track(srcDisplayNameForVar);

	}

	/**
	 * Module data is restored first, then display names, and finally recorded dimension values are
	 * removed.
	 */
	public void migrateBackwards(MigrationContext context) throws MigrationException {
		reverseMigrateModules(context);
		reverseMigrateDisplayNameToR3(context);
		migrateHardwareModuleBackwards(context);
	}
	
	/*
	 * This method removes the dimension value of a HeadModule whose ID was
	 * recorded in the dimension set list.
	 */
	private void migrateHardwareModuleBackwards(MigrationContext context)
	{
		// List of HeadModule IDs whose dimension should be unset. This key is not written by this
		// class.
		List<String> dimensionSetIds = (List<String>)context.getMigratorDataMap().get("HWCONFIG_MIGRATOR_R3R4_DIMENSION_SET_KEY");
		
		EPackage hwconfigPackage = context.getSourcePackage("http://www.dravera.com/pas/hwconfig/model/1.0.0");
		EStructuralFeature hwconfigModuleFeature =  ((EClass)hwconfigPackage.getEClassifier("HeadModule")).getEStructuralFeature("dimension");
		@SuppressWarnings("unchecked")
		Collection<EObject> trackedHwconfigModules = (Collection<EObject>)context.getMigrationCopier().getTrackedOwners(hwconfigModuleFeature);
		for(EObject srcHwconfigModule : trackedHwconfigModules)
		{
			EObject destHwconfigModule = context.getMigrationCopier().getCopiedObject(srcHwconfigModule);
			// The id is read from the copy through that copy's own class, because the destination
			// class is a different EClass object from the source one.
			String destHwconfigModuleID = (String)destHwconfigModule.eGet(destHwconfigModule.eClass().getEStructuralFeature("id"));
			
			// Compares the copy's id against every recorded id; if an id is listed twice, eUnset
			// simply runs again.
			for(String id : dimensionSetIds)
			{
				if(destHwconfigModuleID.equals(id))
				{
					EStructuralFeature dimensionFeature = destHwconfigModule.eClass().getEStructuralFeature("dimension");
					// eUnset puts dimension back into its unset state on the copy.
					destHwconfigModule.eUnset(dimensionFeature);
				}
			}
		}
	}

	/**
 	* This method is responsible for deleting the notation resource of the hwconfig,
 	* because with a migration, every *.hwconfig is migrated, 
 	* but the *.hwconfig_notation is untouched during a migration.
     * 
     * @param context MigrationContext with informations about the project
    */
	private void migrateNotationalResource(MigrationContext context)
	{
		// use only HardwareDevice instances
		EPackage hwconfigPackage = context.getSourcePackage("http://www.dravera.com/pas/hwconfig/model/1.0.0");
		
		EStructuralFeature srcHardwareDeviceFeature = ((EClass) hwconfigPackage.getEClassifier("HardwareDevice")).getEStructuralFeature("deviceParts");
		// The id is read from the source device and gives the name of the notation file.
		EStructuralFeature srcHardwareDeviceIdFeature = ((EClass) hwconfigPackage.getEClassifier("HardwareDevice")).getEStructuralFeature("id");

		@SuppressWarnings("unchecked")
		Collection<EObject> srcHardwareDeviceInstances = (Collection<EObject>) context.getMigrationCopier().getTrackedOwners(srcHardwareDeviceFeature);
		
		// A null result means no owner was tracked, and then there is no notation file to empty.
		if (srcHardwareDeviceInstances == null) 
		{
			return; // no HardwareDevice in model => no hwconfig_notation!
		}
		
		// loop over all instances
		for (EObject srcHardwareDeviceInstance : srcHardwareDeviceInstances)
		{
			// Like the other device passes, only exact HardwareDevice instances are handled.
			if(srcHardwareDeviceInstance == null || srcHardwareDeviceInstance.eClass() != (EClass) hwconfigPackage.getEClassifier("HardwareDevice"))
			{
				continue;
			}
			
			// get URI of old notation model
			Object idValue = srcHardwareDeviceInstance.eGet(srcHardwareDeviceIdFeature);
			// The instanceof test also rejects null, so devices without a String id are skipped.
			if (idValue != null && idValue instanceof String)
			{
				String id = (String)idValue;

				// Example: the id "dev1" gives <destination folder>/src/dev1.hwconfig_notation,
				// using the platform's file separator.
				String path = context.getDestinationFolder().getAbsolutePath().toString() +
				              File.separator + "src" + File.separator + id + ".hwconfig_notation";
				
				// A new ResourceSet is used for each device, and the "*" entry makes every file
				// extension load as XMI.
				ResourceSet resourceSet = new ResourceSetImpl();
				resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
				URI fileURI = URI.createFileURI(path);
				// With loadOnDemand set to true, the existing notation file is loaded before its
				// contents are cleared.
				Resource resource = resourceSet.getResource(fileURI,true);
				// Clearing the contents means the save writes an empty model into the same file.
				resource.getContents().clear();
				try
				{
					// The resource is unloaded after saving so it does not stay in memory.
					resource.save(Activator.getDefault().getSaveOptions());
                    resource.unload();
				}
				catch (IOException e)
				{
					// The error is logged and the loop continues, and the file is still marked as
					// modified afterwards.
					ExceptionLogger.logException(e);
					Activator.getDefault().getLogger().error(e.getMessage(), e);
				}
				// notify system about changed file
				context.markFileAsModified(File.separator + "src" + File.separator + id + ".hwconfig_notation");
			}
		}
	}
}
