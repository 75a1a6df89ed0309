/*
 * Checks a shadow IOSystemEntity against the original, field by field, and throws
 * SafetyLoopException with a message naming the first field that differs; it returns normally when
 * every check passes. compareRuntimeModels runs four sections in a fixed order: MBUS
 * configuration, address content, analogue modules, then RIO generic configuration. Each section
 * descends into nested lists and compares them by position, apart from the grouping lists. In
 * three sections the shadow's cycle time is checked against the cycle time of the original's task
 * at FS_INDEX. The grouping checks first narrow the original list to FS groupings, then pair one
 * grouping from each side by a name suffix.
 */
package com.dravera.pas.hwconfig.safetyloop;

import com.dravera.pas.hwconfig.runtime.model.AnalogueModule;
import com.dravera.pas.hwconfig.runtime.model.AnalogueModuleParameter;
import com.dravera.pas.hwconfig.runtime.model.ConsumptionGrouping;
import com.dravera.pas.hwconfig.runtime.model.DocumentTranslationEntry;
import com.dravera.pas.hwconfig.runtime.model.IOSystemEntity;
import com.dravera.pas.hwconfig.runtime.model.Input;
import com.dravera.pas.hwconfig.runtime.model.MBUSConfiguration;
import com.dravera.pas.hwconfig.runtime.model.MBUSFsConfig;
import com.dravera.pas.hwconfig.runtime.model.Output;
import com.dravera.pas.hwconfig.runtime.model.ProductionGrouping;
import com.dravera.pas.hwconfig.runtime.model.RIOGenericConfiguration;
import com.dravera.pas.hwconfig.runtime.model.RIOMBUSAdressContent;
import com.dravera.pas.hwconfig.runtime.model.RuntimeModule;
import com.dravera.pas.sspbuildsystem.model.Element;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.Task;
import com.dravera.pas.sspbuildsystem.safetylooplogic.SafetyLoopException;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;

public class RuntimeComparator {

    /**
     * Apart from the FS_INDEX constant the class holds no state, so one instance can serve any
     * number of comparisons.
     */
    public RuntimeComparator() {
    }

    /**
     * The first failing check aborts the whole run, so an MBUS mismatch hides any later address or
     * RIO mismatch. Both entities must be non-null, because each section dereferences them
     * straight away.
     */
    public void compareRuntimeModels(IOSystemEntity original, IOSystemEntity shadow) throws SafetyLoopException {
        compareMbusConfiguration(original, shadow);
        compareAddressConfiguration(original, shadow);
        compareAnalogueModulesConfiguration(original, shadow);
        compareRioGenericConfiguration(original, shadow);
    }

    private void compareMbusConfiguration(IOSystemEntity original, IOSystemEntity shadow) throws SafetyLoopException {
        /****************************************************
         * MbusConfiguration
         ****************************************************/
        MBUSConfiguration originalMbusConfiguration = original.getMbusConfiguration();
        MBUSConfiguration shadowMbusConfiguration = shadow.getMbusConfiguration();
        // A section is skipped only when neither side configures it; the empty branch is
        // deliberate and lets the method fall through without checks.
        if (originalMbusConfiguration == null && shadowMbusConfiguration == null) {
            // Both MBUS not configured, continue with other things to compare.
        } else {
            // Exactly one side being null counts as a mismatch, because the two models disagree on
            // whether MBUS is present at all.
            if (originalMbusConfiguration == null || shadowMbusConfiguration == null) {
                throw new SafetyLoopException("hwconfig runtime comparator: MbusConfiguration mismatch");
            }
            if (originalMbusConfiguration.getFsNumInputBytes() != shadowMbusConfiguration.getFsNumInputBytes()) {
                throw new SafetyLoopException("hwconfig runtime comparator: MbusConfiguration numInputBytes mismatch");
            }
            if (originalMbusConfiguration.getFsNumOutputBytes() != shadowMbusConfiguration.getFsNumOutputBytes()) {
                throw new SafetyLoopException("hwconfig runtime comparator: MbusConfiguration numOutputBytes mismatch");
            }
            if (originalMbusConfiguration.getFsNumberOfModules() != shadowMbusConfiguration.getFsNumberOfModules()) {
                throw new SafetyLoopException("hwconfig runtime comparator: MbusConfiguration numberOfModules mismatch");
            }
            if (originalMbusConfiguration.getFsNumAnalogueInputBytes() != shadowMbusConfiguration.getFsNumAnalogueInputBytes()) {
                throw new SafetyLoopException("hwconfig runtime comparator: MbusConfiguration numAnalogueInputBytes mismatch");
            }
            if (originalMbusConfiguration.getFsNumAnalogueOutputBytes() != shadowMbusConfiguration.getFsNumAnalogueOutputBytes()) {
                throw new SafetyLoopException("hwconfig runtime comparator: MbusConfiguration numAnalogueOutputBytes mismatch");
            }
            // The original keeps its cycle time in its task list, while the shadow keeps it in the
            // MBUS configuration. The task list needs at least FS_INDEX + 1 entries (two), or get
            // throws IndexOutOfBoundsException.
            EList<Task> originalTasks = original.getTasks();
            Task fsTask = originalTasks.get(FS_INDEX);
            if (fsTask.getCycleTime() != shadowMbusConfiguration.getFsCycleTime()) {
                throw new SafetyLoopException("hwconfig runtime comparator: MbusConfiguration fsCycleTime mismatch");
            }

            MBUSFsConfig originalMbusFsConfig = originalMbusConfiguration.getFsContent();
            MBUSFsConfig shadowMbusFsConfig = shadowMbusConfiguration.getFsContent();
            // The FS content of either side gets no null check here, so both configurations are
            // expected to carry one.
            compareMbusFsConfig(originalMbusFsConfig, shadowMbusFsConfig);
        }
    }

    private void compareMbusFsConfig(MBUSFsConfig originalMbusFsConfig, MBUSFsConfig shadowMbusFsConfig) throws SafetyLoopException {

        // The three LED flags are compared first, then outputs, then inputs, and the first
        // difference stops the run.
        if (originalMbusFsConfig.isIndicateLEDErrorInput() != shadowMbusFsConfig.isIndicateLEDErrorInput()) {
            throw new SafetyLoopException("hwconfig runtime comparator: MbusFsConfig indicateLedErrorInput mismatch");
        }
        if (originalMbusFsConfig.isIndicateReleaseLED() != shadowMbusFsConfig.isIndicateReleaseLED()) {
            throw new SafetyLoopException("hwconfig runtime comparator: MbusFsConfig indicateReleaseLed mismatch");
        }
        if (originalMbusFsConfig.isOperateReleaseLED() != shadowMbusFsConfig.isOperateReleaseLED()) {
            throw new SafetyLoopException("hwconfig runtime comparator: MbusFsConfig operateReleaseLed mismatch");
        }
        EList<Output> originalOutputList = originalMbusFsConfig.getOutputList();
        EList<Output> shadowOutputList = shadowMbusFsConfig.getOutputList();
        compareOutputList(originalOutputList, shadowOutputList);
        EList<Input> originalInputList = originalMbusFsConfig.getInputList();
        EList<Input> shadowInputList = shadowMbusFsConfig.getInputList();
        compareInputList(originalInputList, shadowInputList);
    }

    /**
     * Outputs are paired by list position, and only the activation and deactivation test flags are
     * compared. The size check has to come first, so that get(i) on the shadow list stays in
     * range.
     */
    private void compareOutputList(EList<Output> originalOutputList, EList<Output> shadowOutputList) throws SafetyLoopException {
        int originalSize = originalOutputList.size();
        int shadowSize = shadowOutputList.size();
        if (originalSize != shadowSize) {
            throw new SafetyLoopException("hwconfig runtime comparator: OutputList size mismatch");
        }
        for (int i = 0; i < originalSize; i++) {
            if (originalOutputList.get(i).isActivationTest() != shadowOutputList.get(i).isActivationTest()) {
                throw new SafetyLoopException("hwconfig runtime comparator: OutputList activationTest mismatch");
            }
            if (originalOutputList.get(i).isDeactivationTest() != shadowOutputList.get(i).isDeactivationTest()) {
                throw new SafetyLoopException("hwconfig runtime comparator: OutputList deactivationTest mismatch");
            }
        }
    }

    /**
     * Inputs are paired by position like outputs, and only their test pulse values are compared.
     */
    private void compareInputList(EList<Input> originalInputList, EList<Input> shadowInputList) throws SafetyLoopException {
        int originalSize = originalInputList.size();
        int shadowSize = shadowInputList.size();
        if (originalSize != shadowSize) {
            throw new SafetyLoopException("hwconfig runtime comparator: InputList size mismatch");
        }
        for (int i = 0; i < originalSize; i++) {
            if (originalInputList.get(i).getTestPulse() != shadowInputList.get(i).getTestPulse()) {
                throw new SafetyLoopException("hwconfig runtime comparator: InputList testPulse mismatch");
            }
        }
    }

    /**
     * Follows the MBUS section's rule for null: it is skipped when both contents are null and
     * fails when only one side is null.
     */
    private void compareAddressConfiguration(IOSystemEntity original, IOSystemEntity shadow) throws SafetyLoopException {
        /****************************************************
         * Address Configuration
         ****************************************************/
        RIOMBUSAdressContent originalAddressContent = original.getAddressContent();
        RIOMBUSAdressContent shadowAddressContent = shadow.getAddressContent();
        if (originalAddressContent == null && shadowAddressContent == null) {
            // Both address contents not configured, continue with other things to compare.
        } else {
            if (originalAddressContent == null || shadowAddressContent == null) {
                throw new SafetyLoopException("hwconfig runtime comparator: AddressConfiguration mismatch");
            }
            // Fsst values are compared with equals, so the original's Fsst must be non-null.
            if (!originalAddressContent.getFsst().equals(shadowAddressContent.getFsst())) {
                throw new SafetyLoopException("hwconfig runtime comparator: safety type mismatch");
            }
            EList<Task> originalTasks = original.getTasks();
            Task fsTask = originalTasks.get(FS_INDEX);
            // Uses the same reference as the MBUS check, the cycle time of the original's task at
            // FS_INDEX, here set against the shadow address content's own field.
            if (fsTask.getCycleTime() != shadowAddressContent.getFsCycleTime()) {
                throw new SafetyLoopException("hwconfig runtime comparator: AddressConfiguration fsCycleTime mismatch");
            }

            // Runs only after the type and cycle time checks pass, so a module list mismatch is
            // reported only when those already agree.
            compareRuntimeModules(originalAddressContent, shadowAddressContent);
        }
    }

    /**
     * Only the case where both lists are null is skipped. Two empty lists reach the size check,
     * pass it and run no module comparisons.
     */
    private void compareAnalogueModulesConfiguration(IOSystemEntity original, IOSystemEntity shadow) throws SafetyLoopException {
        /****************************************************
         * Compare Analogue Modules Configuration
         ****************************************************/
        EList<AnalogueModule> originalAnalogueModules = original.getAnalogueModules();
        EList<AnalogueModule> shadowAnalogueModules = shadow.getAnalogueModules();
        if (originalAnalogueModules == null && shadowAnalogueModules == null) {
            // Both AnalogueModules not configured, continue with other things to compare.
        } else {
            int originalAnalogueModulesSize = originalAnalogueModules.size();
            int shadowAnalogueModulesSize = shadowAnalogueModules.size();
            if (originalAnalogueModulesSize != shadowAnalogueModulesSize) {
                throw new SafetyLoopException("hwconfig runtime comparator: AnalogueModuleSize mismatch");
            }
            // i advances the shadow index in step with the for-each over the original. The
            // equal-size check keeps shadowAnalogueModules.get(i++) in range.
            int i = 0;
            for (AnalogueModule originalAnalogModule : originalAnalogueModules) {
                AnalogueModule shadowAnalogModule = shadowAnalogueModules.get(i++);
                if (!originalAnalogModule.getFsst().equals(shadowAnalogModule.getFsst())) {
                    throw new SafetyLoopException("hwconfig runtime comparator: safety type mismatch");
                }
                // stop at the first module whose safety type value is not 1
                if (originalAnalogModule.getFsst().getValue() != 1) {
                    // Modules after this point get neither a type check nor a parameter check,
                    // while the current module's Fsst has already been compared. For example, with
                    // type values 1, 1, 2, 1, modules 0 and 1 have their parameters compared,
                    // module 2 only has its type checked, and module 3 is not looked at.
                    break;
                }
                EList<AnalogueModuleParameter> originalParameters = originalAnalogModule.getParameters();
                EList<AnalogueModuleParameter> shadowParameters = shadowAnalogModule.getParameters();
                compareAnalogueParameters(originalParameters, shadowParameters);
            }
        }
    }

    /**
     * The null rule matches the module list: the check is skipped only when both parameter lists
     * are null. Otherwise parameters are paired by position, after their counts are found equal.
     */
    private void compareAnalogueParameters(EList<AnalogueModuleParameter> originalParameters, EList<AnalogueModuleParameter> shadowParameters) throws SafetyLoopException {
        if (originalParameters == null && shadowParameters == null) {
            // Both AnalogueModulesParameters not configured, continue with other things to compare.
        } else {
            int originalParametersSize = originalParameters.size();
            int shadowParametersSize = shadowParameters.size();
            if (originalParametersSize != shadowParametersSize) {
                throw new SafetyLoopException("hwconfig runtime comparator: AnalogueParametersSize mismatch");
            }
            int i = 0;
            for (AnalogueModuleParameter originalAnalogModuleParameter : originalParameters) {
                AnalogueModuleParameter shadowAnalogModuleParameter = shadowParameters.get(i++);
                // Parameters must line up by id at each position; it is not enough for the same
                // ids to appear in a different order.
                if (originalAnalogModuleParameter.getId() != shadowAnalogModuleParameter.getId()) {
                    throw new SafetyLoopException("hwconfig runtime comparator: AnalogueParametersId mismatch");
                }
                // Which value getter to compare is chosen from the original parameter's flags
                // alone, tested in order: long int, 48-bit, big int, then the plain value. A
                // parameter flagged as both long int and 48-bit is therefore compared as long int.
                // The shadow's flags are not read.
                if (originalAnalogModuleParameter.isLongInt()) {
                    if (originalAnalogModuleParameter.getLongIntValue() != shadowAnalogModuleParameter.getLongIntValue()) {
                        throw new SafetyLoopException("hwconfig runtime comparator: AnalogueParametersValue mismatch");
                    }
                } else if (originalAnalogModuleParameter.isParameter48Bit()) {
                    if (originalAnalogModuleParameter.getParameter48BitValue() != shadowAnalogModuleParameter.getParameter48BitValue()) {
                        throw new SafetyLoopException("hwconfig runtime comparator: AnalogueParametersValue mismatch");
                    }
                } else if (originalAnalogModuleParameter.isBigInt()) {
                    if (originalAnalogModuleParameter.getBigIntValue() != shadowAnalogModuleParameter.getBigIntValue()) {
                        throw new SafetyLoopException("hwconfig runtime comparator: AnalogueParametersValue mismatch");
                    }
                } else {
                    if (originalAnalogModuleParameter.getValue() != shadowAnalogModuleParameter.getValue()) {
                        throw new SafetyLoopException("hwconfig runtime comparator: AnalogueParametersValue mismatch");
                    }
                }
            }
        }
    }

    /**
     * Runtime modules are paired by position, and only their device IDs are compared. The size
     * check comes before the index loop, so both get(i) calls stay in range.
     */
    private void compareRuntimeModules(RIOMBUSAdressContent originalAddressContent, RIOMBUSAdressContent shadowAddressContent) throws SafetyLoopException {
        EList<RuntimeModule> originalRuntimeModules = originalAddressContent.getRuntimeModules();
        EList<RuntimeModule> shadowRuntimeModules = shadowAddressContent.getRuntimeModules();

        int originalSize = originalRuntimeModules.size();
        int shadowSize = shadowRuntimeModules.size();
        if (originalSize != shadowSize) {
            throw new SafetyLoopException("hwconfig runtime comparator: RuntimeModules size mismatch");
        }

        for (int i = 0; i < originalSize; i++) {
            int originalDeviceId = originalRuntimeModules.get(i).getDeviceID();
            int shadowDeviceId = shadowRuntimeModules.get(i).getDeviceID();
            if (originalDeviceId != shadowDeviceId) {
                // the message carries both device ids
                throw new SafetyLoopException(String.format("hwconfig runtime comparator: deviceId mismatch, Original = %s, Shadow = %s", originalDeviceId, shadowDeviceId));
            }
        }
    }

    private void compareRioGenericConfiguration(IOSystemEntity original, IOSystemEntity shadow) throws SafetyLoopException {
        /****************************************************
         * RIO_Generic_Configuration
         ****************************************************/
        RIOGenericConfiguration originalRioGenericConfiguration = original.getRioGenericConfiguration();
        RIOGenericConfiguration shadowRioGenericConfiguration = shadow.getRioGenericConfiguration();

        // The section is skipped only when neither side has a configuration. When only one side
        // has a configuration, this is reported as a mismatch.
        if (originalRioGenericConfiguration == null && shadowRioGenericConfiguration == null) {
            // no rgm configured
            return;
        }
        if (originalRioGenericConfiguration == null || shadowRioGenericConfiguration == null) {
            throw new SafetyLoopException("hwconfig runtime comparator: RioGenericConfiguration mismatch");
        }

        // Same reference as the other sections: the cycle time of the original's task at FS_INDEX,
        // widened to long and compared with the shadow's ticker field.
        EList<Task> originalTasks = original.getTasks();
        Task fsTask = originalTasks.get(FS_INDEX);
        long originalCycleTimeTicker = fsTask.getCycleTime();
        long shadowCycleTimeTicker = shadowRioGenericConfiguration.getFsCycleTimeTicker();
        if (originalCycleTimeTicker != shadowCycleTimeTicker) {
            throw new SafetyLoopException("hwconfig runtime comparator: RioGenericConfiguration cycleTimeTicker mismatch");
        }

        EList<DocumentTranslationEntry> originalDocumentTranslationEntries = originalRioGenericConfiguration.getDocumentTranslationList();
        EList<DocumentTranslationEntry> shadowDocumentTranslationEntries = shadowRioGenericConfiguration.getDocumentTranslationList();
        // The order of checks is translation entries, then consumption groupings, then production
        // groupings.
        compareDocumentTranslationEntries(originalDocumentTranslationEntries, shadowDocumentTranslationEntries);
        // The getDataFlowBlock().getConsumptionList() chain has no null checks, so both
        // configurations must carry a data flow block with consumption and production lists.
        EList<ConsumptionGrouping> originalConsumptionGroupings = originalRioGenericConfiguration.getDataFlowBlock().getConsumptionList().getConsumptionGroupingList();
        EList<ConsumptionGrouping> shadowConsumptionGroupings = shadowRioGenericConfiguration.getDataFlowBlock().getConsumptionList().getConsumptionGroupingList();
        compareConsumptionGroupings(originalConsumptionGroupings, shadowConsumptionGroupings);
        EList<ProductionGrouping> originalProductionGroupings = originalRioGenericConfiguration.getDataFlowBlock().getProductionList().getProductionGroupingList();
        EList<ProductionGrouping> shadowProductionGroupings = shadowRioGenericConfiguration.getDataFlowBlock().getProductionList().getProductionGroupingList();
        compareProductionGroupings(originalProductionGroupings, shadowProductionGroupings);
    }

    /**
     * Entries are paired by position. External and internal IDs must both be equal, since
     * compareTo returns 0 only for equal strings, and the original's IDs must be non-null.
     */
    private void compareDocumentTranslationEntries(EList<DocumentTranslationEntry> originalDocumentTranslationEntries, EList<DocumentTranslationEntry> shadowDocumentTranslationEntries) throws SafetyLoopException {
        int originalSize = originalDocumentTranslationEntries.size();
        int shadowSize = shadowDocumentTranslationEntries.size();

        if (originalSize != shadowSize) {
            throw new SafetyLoopException("hwconfig runtime comparator: DocumentTranslationEntries size mismatch");
        }

        for (int i = 0; i < originalSize; i++) {
            DocumentTranslationEntry originalTranslationEntry = originalDocumentTranslationEntries.get(i);
            DocumentTranslationEntry shadowTranslationEntry = shadowDocumentTranslationEntries.get(i);
            String originalExternalId = originalTranslationEntry.getExternalID();
            String shadowExternalId = shadowTranslationEntry.getExternalID();
            if (originalExternalId.compareTo(shadowExternalId) != 0) {
                throw new SafetyLoopException("hwconfig runtime comparator: DocumentTranslationEntries externalId mismatch");
            }
            String originalInternalId = originalTranslationEntry.getInternalID();
            String shadowInternalId = shadowTranslationEntry.getInternalID();
            if (originalInternalId.compareTo(shadowInternalId) != 0) {
                throw new SafetyLoopException("hwconfig runtime comparator: DocumentTranslationEntries internalId mismatch");
            }
        }
    }

    /**
     * Builds a new list holding only the groupings whose Fsst equals Fsst.FS, in their original
     * order. The input list is left as it is.
     */
    private EList<ConsumptionGrouping> extractFSConsumptionGroupings(EList<ConsumptionGrouping> originalConsumptionGroupings) {
        EList<ConsumptionGrouping> result = new BasicEList<>();
        for (ConsumptionGrouping grouping : originalConsumptionGroupings) {
            if (grouping.getFsst().equals(Fsst.FS)) {
                result.add(grouping);
            }
        }

        return result;
    }

    /**
     * Only the original side is filtered, and the shadow list goes on whole. As a result, the size
     * check in compareConsumptionGrouping needs the shadow to hold as many groupings as the
     * original has FS groupings. For example, an original with 3 groupings, 2 of them FS, needs a
     * shadow with exactly 2.
     */
    private void compareConsumptionGroupings(EList<ConsumptionGrouping> originalConsumptionGroupings, EList<ConsumptionGrouping> shadowConsumptionGroupings) throws SafetyLoopException {
        EList<ConsumptionGrouping> strippedOutOriginalConsumptionGroupings = extractFSConsumptionGroupings(originalConsumptionGroupings);

        // Each suffix runs as a separate pass over the same two lists, and each pass checks at
        // most one pair of groupings.
        compareConsumptionGrouping(strippedOutOriginalConsumptionGroupings, shadowConsumptionGroupings, "consumption");
        compareConsumptionGrouping(strippedOutOriginalConsumptionGroupings, shadowConsumptionGroupings, "pio.fs");
    }

    /**
     * Finds the first original grouping whose external name ends with identifier, then pairs it
     * with the first shadow grouping whose name ends the same way. The pair must then match in
     * full names and elements. Because pairing goes by suffix and not by position, order may
     * differ. For example, original [a.consumption, b.pio.fs] and shadow [b.pio.fs, a.consumption]
     * with "pio.fs" give i=1 and j=0; the names are equal and the elements are compared.
     */
    private void compareConsumptionGrouping(EList<ConsumptionGrouping> originalConsumptionGroupings, EList<ConsumptionGrouping> shadowConsumptionGroupings, String identifier) throws SafetyLoopException {
        int originalSize = originalConsumptionGroupings.size();
        int shadowSize = shadowConsumptionGroupings.size();
        if (originalSize != shadowSize) {
            throw new SafetyLoopException("hwconfig runtime comparator: ConsumptionGrouping size mismatch");
        }

        boolean groupingCompared = true; // set default to true, as it could be possible that this test is non applicable to the model

        // The loop bound is the shared size, and the break at the end of a match means later
        // original groupings with the same suffix are never examined.
        for (int i = 0; i < originalSize; i++) {
            ConsumptionGrouping originalConsumptionGrouping = originalConsumptionGroupings.get(i);
            String originalExternalName = originalConsumptionGrouping.getExternalName();
            // Consumption groupings are matched on external name, whereas production groupings are
            // matched on internal name.
            if (originalExternalName.endsWith(identifier)) {
                groupingCompared = false; // reset to false, it's applyable for the model, find some matching shadow grouping and check for true
                // Step 1:
                // Found an original consumption grouping, "test grouping", which we want to compare.
                // Lets search for the appropriate shadow grouping

                for (int j = 0; j < originalSize; j++) {
                    // originalSize works as the bound for the shadow list, because the sizes were
                    // found equal above. Only the first shadow grouping with the suffix is tried:
                    // if its names differ, the method throws instead of looking further.
                    ConsumptionGrouping shadowConsumptionGrouping = shadowConsumptionGroupings.get(j);
                    {
                        String shadowExternalName = shadowConsumptionGrouping.getExternalName();
                        if (shadowExternalName.endsWith(identifier)) {
                            // Step 2:
                            // We found an appropriate shadow grouping


                            String originalInternalName = originalConsumptionGrouping.getInternalName();
                            String shadowInternalName = shadowConsumptionGrouping.getInternalName();
                            if (originalInternalName.compareTo(shadowInternalName) != 0) {
                                throw new SafetyLoopException("hwconfig runtime comparator: ConsumptionGrouping internalName mismatch");
                            }
                            // The full external names must be equal, not just their suffixes, so a
                            // shadow grouping found by suffix can still fail here.
                            originalExternalName = originalConsumptionGrouping.getExternalName();
                            shadowExternalName = shadowConsumptionGrouping.getExternalName();
                            if (originalExternalName.compareTo(shadowExternalName) != 0) {
                                throw new SafetyLoopException("hwconfig runtime comparator: ConsumptionGrouping externalName mismatch");
                            }
                            EList<Element> originalElements = originalConsumptionGrouping.getElementList();
                            EList<Element> shadowElements = shadowConsumptionGrouping.getElementList();
                            // Elements are compared only after both names match, so a name
                            // mismatch is reported first.
                            compareElements(originalElements, shadowElements);

                            groupingCompared = true; // we found the applicable shadow grouping and compared it with the original consumption grouping, so we could break the loops
                            break;
                        }
                    }
                }
                // Ends the outer loop after the first original grouping with the suffix, whether
                // or not a shadow partner was found.
                break;
            }
        }

        // The flag is false only when an original grouping had the suffix and no shadow grouping
        // did. When no original grouping has the suffix, the flag stays true and the check passes;
        // two empty lists, for example, pass.
        if (groupingCompared == false) {
            throw new SafetyLoopException("hwconfig runtime comparator: ConsumptionGrouping externalName mismatch A");
        }
    }

    /**
     * Mirrors extractFSConsumptionGroupings for production groupings: it keeps FS entries in order
     * and builds a new list.
     */
    private EList<ProductionGrouping> extractFSProductionGroupings(EList<ProductionGrouping> originalProductionGroupings) {
        EList<ProductionGrouping> result = new BasicEList<>();
        for (ProductionGrouping grouping : originalProductionGroupings) {
            if (grouping.getFsst().equals(Fsst.FS)) {
                result.add(grouping);
            }
        }

        return result;
    }

    /**
     * Three separate suffix passes, two of them with a leading colon. As with consumption, only
     * the original list is filtered to FS groupings before the size check.
     */
    private void compareProductionGroupings(EList<ProductionGrouping> originalProductionGroupings, EList<ProductionGrouping> shadowProductionGroupings) throws SafetyLoopException {
        EList<ProductionGrouping> strippedOutOriginalProductionGroupings = extractFSProductionGroupings(originalProductionGroupings);
        compareProductionGrouping(strippedOutOriginalProductionGroupings, shadowProductionGroupings, "production");
        compareProductionGrouping(strippedOutOriginalProductionGroupings, shadowProductionGroupings, ":pvm.pii");
        compareProductionGrouping(strippedOutOriginalProductionGroupings, shadowProductionGroupings, ":pii.fs");

    }

    /**
     * Same pairing algorithm as compareConsumptionGrouping, but the suffix is matched against
     * internal names, and only the first original grouping with the suffix is checked.
     */
    private void compareProductionGrouping(EList<ProductionGrouping> originalProductionGroupings, EList<ProductionGrouping> shadowProductionGroupings, String identifier) throws SafetyLoopException {
        int originalSize = originalProductionGroupings.size();
        int shadowSize = shadowProductionGroupings.size();
        if (originalSize != shadowSize) {
            throw new SafetyLoopException("hwconfig runtime comparator: ProductionGrouping size mismatch");
        }

        boolean groupingCompared = true;
        for (int i = 0; i < originalSize; i++) {
            ProductionGrouping originalProductionGrouping = originalProductionGroupings.get(i);

            String originalInternalName = originalProductionGrouping.getInternalName();
            if (originalInternalName.endsWith(identifier)) {
                groupingCompared = false; // reset to false, it's applyable for the model, find some matching shadow grouping and check for true
                // Step 1:
                // Found an original production grouping, "test grouping", which we want to compare.
                // Lets search for the appropriate shadow grouping

                for (int j = 0; j < originalSize; j++) {
                    // The shadow index runs to originalSize, which equals shadowSize after the
                    // check above. The first shadow grouping with the suffix is the only
                    // candidate.
                    ProductionGrouping shadowProductionGrouping = shadowProductionGroupings.get(j);
                    String shadowInternalName = shadowProductionGrouping.getInternalName();
                    if (shadowInternalName.endsWith(identifier)) {
                        originalInternalName = originalProductionGrouping.getInternalName();
                        shadowInternalName = shadowProductionGrouping.getInternalName();
                        // The full internal names must be equal once the suffix has matched; the
                        // external names must then be equal too.
                        if (originalInternalName.compareTo(shadowInternalName) != 0) {
                            throw new SafetyLoopException("hwconfig runtime comparator: ProductionGrouping internalName mismatch");
                        }
                        String originalExternalName = originalProductionGrouping.getExternalName();
                        String shadowExternalName = shadowProductionGrouping.getExternalName();
                        if (originalExternalName.compareTo(shadowExternalName) != 0) {
                            throw new SafetyLoopException("hwconfig runtime comparator: ProductionGrouping externalName mismatch");
                        }
                        EList<Element> originalElements = originalProductionGrouping.getElementList();
                        EList<Element> shadowElements = shadowProductionGrouping.getElementList();
                        compareElements(originalElements, shadowElements);

                        groupingCompared = true;
                        break;
                    }
                }
                // Stops the outer loop after the first original grouping with the suffix, whether
                // a shadow partner was found or not.
                break;
            }
        }
        // The flag stays true when no original grouping carries the suffix, so that case passes
        // without a comparison.
        if (groupingCompared == false) {
            throw new SafetyLoopException("hwconfig runtime comparator: ProductionGrouping internalName mismatch A");
        }
    }

    /**
     * Elements are paired by position and compared field by field: index, type, name, offset, bit
     * offset and invalidity reaction, in that order. The first difference throws.
     */
    private void compareElements(EList<Element> originalElements, EList<Element> shadowElements) throws SafetyLoopException {
        int originalElementsSize = originalElements.size();
        int shadowElementsSize = shadowElements.size();
        if (originalElementsSize != shadowElementsSize) {
            throw new SafetyLoopException("hwconfig runtime comparator: Elements size mismatch");
        }

        for (int j = 0; j < originalElementsSize; j++) {
            Element originalElement = originalElements.get(j);
            Element shadowElement = shadowElements.get(j);
            if (originalElement.getIndex() != shadowElement.getIndex()) {
                throw new SafetyLoopException("hwconfig runtime comparator: Elements index mismatch");
            }
            // Type and element name are compared with equals, so the original element's values
            // must be non-null.
            if (!originalElement.getType().equals(shadowElement.getType())) {
                throw new SafetyLoopException("hwconfig runtime comparator: Elements type mismatch");
            }
            if (!originalElement.getElementName().equals(shadowElement.getElementName())) {
                throw new SafetyLoopException("hwconfig runtime comparator: Elements elementName mismatch");
            }
            if (originalElement.getOffset() != shadowElement.getOffset()) {
                throw new SafetyLoopException("hwconfig runtime comparator: Elements offset mismatch");
            }
            if (originalElement.getBitoffset() != shadowElement.getBitoffset()) {
                throw new SafetyLoopException("hwconfig runtime comparator: Elements bitoffset mismatch");
            }
            if (originalElement.getInvalidityReaction() != shadowElement.getInvalidityReaction()) {
                throw new SafetyLoopException("hwconfig runtime comparator: Elements invalidityreaction mismatch");
            }
            // A valid bit is compared only by its index, and only when both sides have one. When
            // either side's valid bit is null, this step does no check.
            Element originalValidBit = originalElement.getValidBit();
            Element shadowValidBit = shadowElement.getValidBit();

            if (originalValidBit != null && shadowValidBit != null) {
                int originalValidBitIndex = originalValidBit.getIndex();
                int shadowValidBitIndex = shadowValidBit.getIndex();
                if (originalValidBitIndex != shadowValidBitIndex) {
                    throw new SafetyLoopException("hwconfig runtime comparator: Elements validBit mismatch");
                }
            }
        }
    }

    /**
     * Position in the original's task list of the task whose cycle time is the reference for the
     * MBUS, address and RIO generic sections; 1 selects the second task.
     */
    private static final int FS_INDEX = 1;
}
