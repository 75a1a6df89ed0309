/*
 * Routes every edit made to a sensor-style block to an updater chosen by the block's type name and
 * version. Each public update or toggle method first resolves a delegate through
 * getUpdaterForBlock, then forwards its arguments unchanged and returns the delegate's IStatus as
 * is. getUpdaterForBlock compares the type name against a fixed set of names and, for four of
 * them, checks the version against ranges to pick either a versioned implementation or the default
 * one. The class keeps no state, and a fresh delegate is built on every call. Names not in the set
 * fall back to PilzBlockDefaultUpdater, while a version that no range accepts for a
 * version-checked type throws.
 */
package com.dravera.pas.pmulti.pmultiModel.types.updaters;

import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockType;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.types.util.VersionRange;

import org.eclipse.core.runtime.IStatus;

class SensorBlockUpdater implements IBlockUpdater {

    public SensorBlockUpdater() {
    	
    }

    /**
     * Creates a updater for the specific block
     * 
     * @param block not null
     * @return IBlockUpdater should never be null
     */
    private IBlockUpdater getUpdaterForBlock(AbstractBlock block) {
        // Reads the name and version from the block's type on each call, so the block and its type
        // must be non-null or a NullPointerException results.
        return getUpdaterForBlock(block.getType().getName(), block.getType().getVersionNumber());
    }

    /**
     * Creates a updater for the specific block
     * 
     * @param String blockName not null
     * @param String versionNumber not null
     * @return IBlockUpdater should never be null
     */
    private IBlockUpdater getUpdaterForBlock(String blockName, String versionNumber) {
        
        // Each test puts the literal on the left, so a null name matches nothing and reaches the
        // default branch instead of throwing. Matching is exact and case-sensitive: "fs_cam" gets
        // the default updater, not the FS_Cam one. Because equals is exact, FS_Cam,
        // FS_CamEvaluation and FS_CamController never shadow each other, so the order of the
        // branches carries no meaning.
        IBlockUpdater updater = null;
        String name = blockName;
        if ("FS_AbsoluteEncoder".equals(name)) {
            updater = getFS_AbsoluteEncoderUpdater(versionNumber);
        }
        else if ("FS_AnalogueInputDual".equals(name)) {
            updater = getFS_AnalogueInputDualUpdater(versionNumber);
        }
        else if ("FS_AnalogueInputSingle".equals(name)) {
            updater = getFS_AnalogueInputSingleUpdater(versionNumber);
        }
        else if ("FS_EmergencyStop".equals(name)) {
            updater = getFS_EmergencyStopUpdater(versionNumber);
        }
        else if ("FS_LightCurtain".equals(name)) {
            updater = getFS_LightCurtainUpdater(versionNumber);
        }
        else if ("FS_SafetyGate".equals(name)) {
            updater = getFS_SafetyGateUpdater(versionNumber);
        }
        else if ("FS_EnableSwitch".equals(name)) {
            updater = getFS_EnableSwitchUpdater(versionNumber);
        }
        else if ("FS_SafetyValve".equals(name)) {
            updater = getFS_SafetyValveUpdater(versionNumber);
        }
        else if ("FS_FootSwitch".equals(name)) {
            updater = getFS_FootSwitchUpdater(versionNumber);
        }
        else if ("FS_TwoHandControl".equals(name)) {
            updater = getFS_TwoHandControlUpdater(versionNumber);
        }
        else if ("FS_Voting2oo3".equals(name)) {
            updater = getFS_Voting2oo3Updater(versionNumber);
        }
        else if ("FS_CounterDual".equals(name)) {
            updater = getFS_CounterDualUpdater(versionNumber);
        }
        else if ("FS_Muting".equals(name)) {
            updater = getFS_MutingUpdater(versionNumber);
        }
        else if ("FS_PSENcs".equals(name)) {
            updater = getFS_PSENcsUpdater(versionNumber);
        }
        else if ("FS_CamEvaluation".equals(name)) {
            updater = getFS_CamEvaluationUpdater(versionNumber);
        }
        else if ("FS_CamController".equals(name)) {
            updater = getFS_CamControllerUpdater(versionNumber);
        }
        else if ("FS_PressOperatingModes".equals(name)) {
            updater = getFS_PressOperatingModesUpdater(versionNumber);
        }
        else if ("FS_BurnerManagementSystem".equals(name)) {
            updater = getFS_BurnerManagementSystemUpdater(versionNumber);
        }
        else if ("FS_Cam".equals(name)) {
            updater = getFS_CamUpdater(versionNumber);
        }
        else if ("PITreaderAuthorisation".equals(name)) {
            updater = getPITreaderAuthorisationUpdater(versionNumber);
        }
        else {
            // Any type name not listed above, including null, gets the default updater, so an
            // unknown block type still receives an updater but with default behaviour only.
            updater = new PilzBlockDefaultUpdater();
        }        
        return updater;
    }

    /**
     * The version argument is ignored here, as in every factory that builds a single type; only
     * the four factories that build VersionRange objects look at it.
     */
    private IBlockUpdater getPITreaderAuthorisationUpdater(String versionNumber) {
        return new PITreaderAuthorisationBlockType();
    }
    
    private IBlockUpdater getFS_CamUpdater(String versionNumber) {
        return new FS_CamBlockType();
    }
    
    private IBlockUpdater getFS_BurnerManagementSystemUpdater(String versionNumber) {
        return new FS_BurnerManagementSystemBlockType();
    }
    
    private IBlockUpdater getFS_PressOperatingModesUpdater(String versionNumber) {
        return new FS_PressOperatingModesBlockType();
    }
    
    /**
     * The ranges are tested in order and the first match wins: the range with both bounds at 1.1.0
     * sends that version to the default updater, and the second range starts at 1.2.0 with no
     * upper bound given.
     */
    private IBlockUpdater getFS_CamControllerUpdater(String versionNumber) {
        VersionRange range_1_1_0 = new VersionRange("1.1.0", "1.1.0");
        VersionRange range_1_2_0 = new VersionRange("1.2.0", null);
        
        if (range_1_1_0.contains(versionNumber)) {
            return new PilzBlockDefaultUpdater();
        }
        else if (range_1_2_0.contains(versionNumber)) {
            return new FS_CamControllerBlockType_v1_2_0();
        }
        else {
            // The exception is unchecked, so a caller of updateAttribute or any other public
            // method receives it directly rather than an error status. The same holds at the other
            // three version checks.
            throw new IllegalArgumentException("Version does not exist");
        }
    }
    
    private IBlockUpdater getFS_CamEvaluationUpdater(String versionNumber) {
        return new FS_CamEvaluationBlockType();
    }

    private IBlockUpdater getFS_PSENcsUpdater(String versionNumber) {
        return new FS_PSENcsBlockType();
    }

    private IBlockUpdater getFS_MutingUpdater(String versionNumber) {
        return new FS_MutingBlockType();
    }

    private IBlockUpdater getFS_CounterDualUpdater(String versionNumber) {
        // Unlike the other versioned factories, both ranges here get a dedicated implementation,
        // so no FS_CounterDual version that a range accepts falls back to the default updater.
        VersionRange range_1_1_0 = new VersionRange("1.1.0", "1.1.0");
        VersionRange range_1_2_0 = new VersionRange("1.2.0", null);
        
        if (range_1_1_0.contains(versionNumber)) {
            return new FS_CounterDualBlockType_v1_1_0();
        }
        else if (range_1_2_0.contains(versionNumber)) {
            return new FS_CounterDualBlockType_v1_2_0();
        }
        else {
            throw new IllegalArgumentException("Version does not exist");
        }
    }

    private IBlockUpdater getFS_Voting2oo3Updater(String versionNumber) {
        return new FS_Voting2oo3BlockType();
    }

    private IBlockUpdater getFS_TwoHandControlUpdater(String versionNumber) {
        // Here the boundary sits one step lower: the range pinned at 1.0.0 maps to the default
        // updater, and the range starting at 1.1.0 with no upper bound maps to the v1_1_0
        // implementation.
        VersionRange range_1_0_0 = new VersionRange("1.0.0", "1.0.0");
        VersionRange range_1_1_0 = new VersionRange("1.1.0", null);
        
        if (range_1_0_0.contains(versionNumber)) {
            return new PilzBlockDefaultUpdater();
        }
        else if (range_1_1_0.contains(versionNumber)) {
            return new FS_TwoHandControlBlockType_v1_1_0();
        }
        else {
            throw new IllegalArgumentException("Version does not exist");
        }
    }

    private IBlockUpdater getFS_FootSwitchUpdater(String versionNumber) {
        return new FS_FootSwitchBlockType();
    }

    private IBlockUpdater getFS_SafetyValveUpdater(String versionNumber) {
        return new FS_SafetyValveBlockType();
    }

    private IBlockUpdater getFS_EnableSwitchUpdater(String versionNumber) {
        return new FS_EnableSwitchBlockType();
    }

    private IBlockUpdater getFS_SafetyGateUpdater(String versionNumber) {
        return new FS_SafetyGateBlockType();
    }

    private IBlockUpdater getFS_LightCurtainUpdater(String versionNumber) {
        return new FS_LightCurtainBlockType();
    }

    private IBlockUpdater getFS_EmergencyStopUpdater(String versionNumber) {
        return new FS_EmergencyStopBlockType();
    }

    private IBlockUpdater getFS_AnalogueInputSingleUpdater(String versionNumber) {
        return new FS_AnalogueInputSingleBlockType();
    }

    private IBlockUpdater getFS_AnalogueInputDualUpdater(String versionNumber) {
        return new FS_AnalogueInputDualBlockType();
    }

    private IBlockUpdater getFS_AbsoluteEncoderUpdater(String versionNumber) {
        // Same split as the FS_CamController factory: the range pinned at 1.1.0 keeps the default
        // updater, and the range starting at 1.2.0 gets the v1_2_0 implementation.
        VersionRange range_1_1_0 = new VersionRange("1.1.0", "1.1.0");
        VersionRange range_1_2_0 = new VersionRange("1.2.0", null);

        if (range_1_1_0.contains(versionNumber)) {
            return new PilzBlockDefaultUpdater();
        }
        else if (range_1_2_0.contains(versionNumber)) {
            return new FS_AbsoluteEncoderBlockType_v1_2_0();
        }
        else {
            throw new IllegalArgumentException("Version does not exist");
        }
    }

    @Override
    public IStatus updateAttribute(AbstractBlock block, String name, String newValue) {
        // Every public method below follows this pattern. Because the delegate is resolved per
        // call, a sequence of updates on one block can be handled by different delegates if an
        // earlier call alters the type name or version that getUpdaterForBlock reads.
        IBlockUpdater updater = getUpdaterForBlock(block);
        return updater.updateAttribute(block, name, newValue);
    }

    @Override
    public IStatus updateInputInterfaceName(AbstractBlock abstractBlock, String paramName, String newValue) {
        IBlockUpdater updater = getUpdaterForBlock(abstractBlock);
        return updater.updateInputInterfaceName(abstractBlock, paramName, newValue);
    }

    @Override
    public IStatus updateOutputInterfaceName(AbstractBlock abstractBlock, String paramName, String newValue) {
        IBlockUpdater updater = getUpdaterForBlock(abstractBlock);
        return updater.updateOutputInterfaceName(abstractBlock, paramName, newValue);
    }

    @Override
    public IStatus updateDiagnosticInterfaceVisible(AbstractBlock block, String name, boolean newVisible) {
        IBlockUpdater updater = getUpdaterForBlock(block);
        return updater.updateDiagnosticInterfaceVisible(block, name, newVisible);
    }

    @Override
    public IStatus updateInputInterfaceVisible(AbstractBlock block, String name, boolean newVisible) {
        IBlockUpdater updater = getUpdaterForBlock(block);
        return updater.updateInputInterfaceVisible(block, name, newVisible);
    }

    @Override
    public IStatus updateOutputInterfaceVisible(AbstractBlock block, String name, boolean newVisible) {
        IBlockUpdater updater = getUpdaterForBlock(block);
        return updater.updateOutputInterfaceVisible(block, name, newVisible);
    }
    
    /**
     * This overload and the other two that take a Safetytype pass it on alongside the visibility
     * flag. Which overload runs on the delegate depends only on which one was called here.
     */
    @Override
    public IStatus updateInputInterfaceVisible(AbstractBlock block, String name, boolean newVisible, Safetytype safetyType) {
        IBlockUpdater updater = getUpdaterForBlock(block);
        return updater.updateInputInterfaceVisible(block, name, newVisible, safetyType);
    }

    @Override
    public IStatus updateDiagnosticInterfaceVisible(AbstractBlock block, String name, boolean newVisible, Safetytype safetyType) {
        IBlockUpdater updater = getUpdaterForBlock(block);
        return updater.updateDiagnosticInterfaceVisible(block, name, newVisible, safetyType);
    }
    
    @Override
    public IStatus updateOutputInterfaceVisible(AbstractBlock block, String name, boolean newVisible, Safetytype safetyType) {
        IBlockUpdater updater = getUpdaterForBlock(block);
        return updater.updateOutputInterfaceVisible(block, name, newVisible, safetyType);
    }

    @Override
    public IStatus updateInputInterfaceNegated(AbstractBlock block, String name, boolean newNegated) {
        IBlockUpdater updater = getUpdaterForBlock(block);
        return updater.updateInputInterfaceNegated(block, name, newNegated);
    }

    @Override
    public IStatus updateOutputInterfaceNegated(AbstractBlock block, String name, boolean newNegated) {
        IBlockUpdater updater = getUpdaterForBlock(block);
        return updater.updateOutputInterfaceNegated(block, name, newNegated);
    }

    @Override
    public IStatus updateInputInterfaceSafety(AbstractBlock block, String name, Safetytype safetyType) {
        IBlockUpdater updater = getUpdaterForBlock(block);
        return updater.updateInputInterfaceSafety(block, name, safetyType);
    }

    @Override
    public IStatus updateOutputInterfaceSafety(AbstractBlock block, String name, Safetytype safetyType) {
        IBlockUpdater updater = getUpdaterForBlock(block);
        return updater.updateOutputInterfaceSafety(block, name, safetyType);
    }

    @Override
    public IStatus updateInputInterfaceType(AbstractBlock block, String name, AIfaceDataType dataType) {
        IBlockUpdater updater = getUpdaterForBlock(block);
        return updater.updateInputInterfaceType(block, name, dataType);
    }

    @Override
    public IStatus updateOutputInterfaceType(AbstractBlock block, String name, AIfaceDataType dataType) {
        IBlockUpdater updater = getUpdaterForBlock(block);
        return updater.updateOutputInterfaceType(block, name, dataType);
    }

    @Override
    public IStatus updateInputInterfaceCategory(AbstractBlock block, String name, InterfaceCategory category) {
        IBlockUpdater updater = getUpdaterForBlock(block);
        return updater.updateInputInterfaceCategory(block, name, category);
    }

    @Override
    public IStatus updateOutputInterfaceCategory(AbstractBlock block, String name, InterfaceCategory category) {
        IBlockUpdater updater = getUpdaterForBlock(block);
        return updater.updateOutputInterfaceCategory(block, name, category);
    }

    @Override
    public IStatus updateParameterPointDataType(AbstractBlock block, String name, String dataType) {
        IBlockUpdater updater = getUpdaterForBlock(block);
        return updater.updateParameterPointDataType(block, name, dataType);
    }

    /**
     * In this signature the new name comes before the old one, the reverse of the name-then-value
     * order used by the other methods, and it is forwarded in that same order.
     */
    @Override
    public IStatus updateParameterPointName(AbstractBlock abstractBlock, String newParamName, String oldParamName) {
        IBlockUpdater updater = getUpdaterForBlock(abstractBlock);
        return updater.updateParameterPointName(abstractBlock, newParamName, oldParamName);

    }

    @Override
    public IStatus updateParameterPointValue(AbstractBlock block, String name, String newValue) {
        IBlockUpdater updater = getUpdaterForBlock(block);
        return updater.updateParameterPointValue(block, name, newValue);
    }

    @Override
    public IStatus updateParameterPointCategory(AbstractBlock block, String name, InterfaceCategory category) {
        IBlockUpdater updater = getUpdaterForBlock(block);
        return updater.updateParameterPointCategory(block, name, category);
    }

    @Override
    public IStatus updateBlockSafety(AbstractBlock block, Safetytype safetyType) {
        IBlockUpdater updater = getUpdaterForBlock(block);
        return updater.updateBlockSafety(block, safetyType);
    }

    @Override
    public IStatus updateAllInputInterfaceTypes(AbstractBlock block, AIfaceDataType dataType) {
        IBlockUpdater updater = getUpdaterForBlock(block);
        return updater.updateAllInputInterfaceTypes(block, dataType);
    }

    @Override
    public IStatus updateAllOutputInterfaceTypes(AbstractBlock block, AIfaceDataType dataType) {
        IBlockUpdater updater = getUpdaterForBlock(block);
        return updater.updateAllOutputInterfaceTypes(block, dataType);
    }

    @Override
    public IStatus updateBlockType(AbstractBlock block, BlockType type) {
        // The delegate is chosen from the block's current type before the new BlockType is
        // applied, so the updater for the old type handles the change.
        IBlockUpdater updater = getUpdaterForBlock(block);
        return updater.updateBlockType(block, type);
    }

    @Override
    public IStatus updateImage(AbstractBlock block, String image) {
        IBlockUpdater updater = getUpdaterForBlock(block);
        return updater.updateImage(block, image);
    }
    
    @Override
    public IStatus toggleCopstoPapsAndCops(AbstractBlock block, String[] name, String[] value, boolean isCop) {
        // The name and value arrays are forwarded together with the isCop flag untouched; any
        // pairing between the two arrays is left to the delegate.
        IBlockUpdater updater = getUpdaterForBlock(block);
        return updater.toggleCopstoPapsAndCops(block, name, value, isCop);
    }
    
    @Override
    public IStatus togglePapstoCopsAndPaps(AbstractBlock block, String[] name, String[] value, boolean isCop) {
        // Routed the same way as the other toggle: both pick the delegate from the block's type at
        // the moment of the call.
        IBlockUpdater updater = getUpdaterForBlock(block);
        return updater.togglePapstoCopsAndPaps(block, name, value, isCop);

    }
    
}
