/*
 * Checks that a shadow hardware device's engineered safety configuration matches the original one,
 * throwing SafetyLoopException at the first difference. compareDevices refreshes the shadow device
 * and walks both logical-module lists with separate cursors. It pairs safety modules (FS digital
 * I/O, KFEI, FAU and FCU, judged by device id) in order and skips the rest. Each pair must have
 * equal device ids and then goes to one or more private helpers. Each helper runs a compare from
 * IModuleCompare.Compare and turns an invalid result into an exception.
 * findCorrespondingShadowHardwareDevice picks the shadow device to pass in by name.
 */
package com.dravera.pas.hwconfig.safetyloop;

import com.dravera.pas.hwconfig.IHwconfigConstants;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.model.Input;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.ModuleMetaData;
import com.dravera.pas.hwconfig.model.compare.CompareResult;
import com.dravera.pas.hwconfig.model.compare.IModuleCompare;
import com.dravera.pas.hwconfig.model.util.HwconfigDeviceIDUtils;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;
import com.dravera.pas.sspbuildsystem.safetylooplogic.SafetyLoopException;

import java.util.ArrayList;

import org.eclipse.emf.common.util.EList;

/**
 * The "Engineering Comparator" compares the engineered configuration for the
 * safety hardware
 * 
 */
public class EngineeringComparator {


            /**
     * Compare devices.
     *
     * @param originalHardwareDevice
     *            the original hardware device
     * @param shadowHardwareDevice
     *            the shadow hardware device
     * @throws SafetyLoopException
     *             the pas safety loop exception
     */
    public void compareDevices(HardwareDevice originalHardwareDevice, HardwareDevice shadowHardwareDevice)
            throws SafetyLoopException {
        // refresh the shadow HWC
        HwconfigModelUtils.executeRefreshHardwareDeviceCommand(shadowHardwareDevice);
        // Pairing is by position among safety modules only: the nth safety module of the original
        // list is matched with the nth safety module of the shadow list, whatever non-safety
        // modules lie between them.
        EList<Module> listOfOriginalModules = originalHardwareDevice.getLogicalModules();
        EList<Module> listOfShadowModules = shadowHardwareDevice.getLogicalModules();
        int sizeOfOriginalList = listOfOriginalModules.size();
        int sizeOfShadowIList = listOfShadowModules.size();

        // The two cursors move independently. Each do-while below leaves its cursor just past the
        // module it stopped on, so the next pass resumes after the last paired module.
        int originalArrayIndex = 0;
        int shadowArrayIndex = 0;

        // iterate through the arrays
        while (originalArrayIndex < sizeOfOriginalList) {
            // originalDeviceID is always overwritten, because the do-while runs at least once and
            // the outer condition guarantees a module at originalArrayIndex.
            Module originalModule = null;
            boolean originalModuleIsValid = false;
            int originalDeviceID = 0;
            // Scans forward to the next safety module. If the list ends first, the loop stops with
            // originalModuleIsValid false and originalDeviceID holding the last, non-safety
            // module's id, which the check below then rejects.
            do {
                originalModule = listOfOriginalModules.get(originalArrayIndex);
                ModuleMetaData originalModuleMetaData = originalModule.getMetaData();
                originalDeviceID = originalModuleMetaData.getDeviceId();
                originalArrayIndex++;
                if (HwconfigDeviceIDUtils.isFSDigitalIOModule(originalDeviceID)) {
                    originalModuleIsValid = true;
                }
                else if (HwconfigDeviceIDUtils.isKFEIModule(originalDeviceID)) {
                    originalModuleIsValid = true;
                }
                else if (HwconfigDeviceIDUtils.isFAUModule(originalDeviceID)) {
                    originalModuleIsValid = true;
                }
                else if (HwconfigDeviceIDUtils.isFCUModule(originalDeviceID)) {
                    originalModuleIsValid = true;
                }
            } while (!originalModuleIsValid && originalArrayIndex < sizeOfOriginalList);
            // check again the safety flag
            if (HwconfigDeviceIDUtils.isFSDigitalIOModule(originalDeviceID)
                    || HwconfigDeviceIDUtils.isFAUModule(originalDeviceID)
                    || HwconfigDeviceIDUtils.isKFEIModule(originalDeviceID)
                    || HwconfigDeviceIDUtils.isFCUModule(originalDeviceID)) {
                Module shadowModule = null;
                boolean shadowModuleIsValid = false;
                int shadowDeviceID = 0;
                // The shadow scan works the same way. If no further safety module exists in the
                // shadow list, shadowDeviceID ends as a non-safety id, so it differs from the
                // safety originalDeviceID and the check below throws.
                do {
                    shadowModule = listOfShadowModules.get(shadowArrayIndex);
                    ModuleMetaData shadowModuleMetaData = shadowModule.getMetaData();
                    shadowDeviceID = shadowModuleMetaData.getDeviceId();
                    shadowArrayIndex++;
                    // check which kind of module it is
                    if (HwconfigDeviceIDUtils.isFSDigitalIOModule(shadowDeviceID)) {
                        shadowModuleIsValid = true;
                    }
                    else if (HwconfigDeviceIDUtils.isFAUModule(shadowDeviceID)) {
                        shadowModuleIsValid = true;
                    }
                    else if (HwconfigDeviceIDUtils.isKFEIModule(shadowDeviceID)) {
                        shadowModuleIsValid = true;
                    }
                    else if (HwconfigDeviceIDUtils.isFCUModule(shadowDeviceID)) {
                        shadowModuleIsValid = true;
                    }
                } while (!shadowModuleIsValid && shadowArrayIndex < sizeOfShadowIList);

                // check the difference
                if (originalDeviceID != shadowDeviceID) {
                    throw new SafetyLoopException(String.format(
                            "hwconfig runtime comparator: deviceId mismatch, Original = %s, Shadow = %s",
                            originalDeviceID, shadowDeviceID));
                }
                if (originalDeviceID != shadowDeviceID) {
                    throw new SafetyLoopException(String.format(
                            "hwconfig runtime comparator: deviceId mismatch, Original = %s, Shadow = %s",
                            originalDeviceID, shadowDeviceID));
                }
                // This is a separate if, so a module matched as FAU also goes on into the KFEI/FCU
                // chain below. Unless it matches one of those, its inputs and outputs are compared
                // as well.
                if (IModuleCompare.Compare.FAU.getModule().isOfType((IOModule) originalModule)) {
                    compareFAUModule((IOModule) originalModule, (IOModule) shadowModule);
                }
                if (IModuleCompare.Compare.KEFI.getModule().isOfType((IOModule) originalModule)) {
                    compareKFEIModule((IOModule) originalModule, (IOModule) shadowModule);
                    // 312434 is the value HwconfigIdModuleSwitch returns for KFEICV. Only modules
                    // with that product class get the extra counter-evaluation check, and it runs
                    // after the general KFEI compare.
                    if ((((IOModule) originalModule).getProductClass().equals("312434"))) {
                        compareKFEICVModule((IOModule) originalModule, (IOModule) shadowModule);
                    }
                } else {
                    if (IModuleCompare.Compare.FCU_PULSE_STRETCH.getModule().isOfType((IOModule) originalModule)) {
                        compareFCUModulePulseStretchingMode((IOModule) originalModule, (IOModule) shadowModule);
                    } else {
                        if (IModuleCompare.Compare.FCU_FAST_MODE.getModule().isOfType((IOModule) originalModule)) {
                            compareFCUModuleFASTMode((IOModule) originalModule, (IOModule) shadowModule);
                        } else {
                            // Fallback for safety modules that are neither KFEI nor in either FCU
                            // mode, such as FS digital I/O modules. Inputs are checked before
                            // outputs, so an input mismatch is the one reported.
                            compareInputs(originalModule, shadowModule);
                            compareOutputs(originalModule, shadowModule);
                        }
                    }
                }
                // Once the shadow list is used up the walk ends, and any remaining original safety
                // module is reported as a mismatch.
                if (shadowArrayIndex >= sizeOfShadowIList) {
                    // Example: original list FAU, N, FCU against shadow list FAU, where N is a
                    // non-safety module. After the FAU pair the shadow cursor is 1, which equals
                    // the shadow size. This loop passes over N and throws on FCU with Shadow =
                    // none.
                    while (originalArrayIndex < sizeOfOriginalList) {
                        int remainingDeviceID = listOfOriginalModules.get(originalArrayIndex).getMetaData()
                                .getDeviceId();
                        originalArrayIndex++;
                        if (HwconfigDeviceIDUtils.isFSDigitalIOModule(remainingDeviceID)
                                || HwconfigDeviceIDUtils.isFAUModule(remainingDeviceID)
                                || HwconfigDeviceIDUtils.isKFEIModule(remainingDeviceID)
                                || HwconfigDeviceIDUtils.isFCUModule(remainingDeviceID)) {
                            throw new SafetyLoopException(String.format(
                                    "hwconfig runtime comparator: deviceId mismatch, Original = %s, Shadow = none",
                                    remainingDeviceID));
                        }
                    }
                    break;
                }
            } else {
                // Reached only when the scan above hit the end of the original list without
                // finding a safety module, so nothing is left to compare.
                if (originalArrayIndex >= sizeOfOriginalList) {
                    break;
                }
            }
        }
    }

    /**
     * Compare FAU devices.
     *
     * @param originalIoModule
     *            the original FAU device
     * @param shadowIoModule
     *            the shadow FAU device
     * @throws SafetyLoopException
     *             the pas safety loop exception
     */
    @SuppressWarnings("restriction")
    private void compareFAUModule(IOModule originalIoModule, IOModule shadowIoModule) throws SafetyLoopException {
        // Both parameters are declared IOModule, so this test is false only for null, and a null
        // pair is skipped without any comparison.
        if (originalIoModule instanceof IOModule && shadowIoModule instanceof IOModule) {
            // Errors from the helpers carry the 'engineering comparator' prefix plus the compare's
            // own message. The deviceId mismatches in compareDevices say 'runtime comparator'
            // instead.
            CompareResult result = IModuleCompare.Compare.FAU.getModule().compare(originalIoModule, shadowIoModule);
            if (result.isValid() == false) {
                throw new SafetyLoopException(
                        "hwconfig engineering comparator: " + result.getMsg());
            }
        }
    }

    /**
     * Compare KFEI CV devices.
     *
     * @param originalIoModule
     *            the original KFEI CV device
     * @param shadowIoModule
     *            the shadow KFEI CV device
     * @throws SafetyLoopException
     *             the pas safety loop exception
     */
    @SuppressWarnings("restriction")
    private void compareKFEICVModule(IOModule originalIoModule, IOModule shadowIoModule)
            throws SafetyLoopException {
        if (originalIoModule instanceof IOModule && shadowIoModule instanceof IOModule) {
            // Only the input at the EIX31X32 index is checked. Both modules must have an input at
            // that index, or get throws IndexOutOfBoundsException.
            EList<Input> originalIoModuleInputs = originalIoModule.getInputs();
            EList<Input> shadowIoModuleInputs = shadowIoModule.getInputs();
            Input EIX31X32_original = originalIoModuleInputs.get(IHwconfigConstants.KFEI_INPUT_INDEX.EIX31X32.getIndex());
            Input EIX31X32_shadow = shadowIoModuleInputs.get(IHwconfigConstants.KFEI_INPUT_INDEX.EIX31X32.getIndex());
            // Compares the KFEICV counter-evaluation setting of that one input with !=. Any
            // difference aborts with a fixed message that names no values.
            if (EIX31X32_original.getCounterEvaluation_KFEICV() != EIX31X32_shadow
                    .getCounterEvaluation_KFEICV()) {
                throw new SafetyLoopException("hwconfig engineering comparator: EI Counter evaluation mismatch");
            }
        }
    }

    /**
     * Compare KFEI devices.
     *
     * @param originalIoModule
     *            the original KFEI device
     * @param shadowIoModule
     *            the shadow KFEI device
     * @throws SafetyLoopException
     *             the pas safety loop exception
     */
    @SuppressWarnings("restriction")
    private void compareKFEIModule(IOModule originalIoModule, IOModule shadowIoModule) throws SafetyLoopException {
        // Same null-only guard as compareFAUModule. The general KFEI compare runs for every module
        // matched as KFEI, including those with product class 312434, before their extra check.
        if (originalIoModule instanceof IOModule && shadowIoModule instanceof IOModule) {
            CompareResult result = IModuleCompare.Compare.KEFI.getModule().compare(originalIoModule, shadowIoModule);
            if (result.isValid() == false) {
                throw new SafetyLoopException(
                        "hwconfig engineering comparator: " + result.getMsg());
            }
        }
    }

    /**
     * Compare FCU devices FAST mode.
     *
     * @param originalIoModule
     *            the original FCU device
     * @param shadowIoModule
     *            the shadow FCU device
     * @throws SafetyLoopException
     *             the pas safety loop exception
     */
    @SuppressWarnings("restriction")
    private void compareFCUModuleFASTMode(IOModule originalIoModule, IOModule shadowIoModule)
            throws SafetyLoopException {
        if (originalIoModule instanceof IOModule && shadowIoModule instanceof IOModule) {
            // compareDevices chooses this only when the module is neither KFEI nor matched as
            // pulse stretching. A module matching both FCU types is therefore compared as pulse
            // stretching.
            CompareResult result = IModuleCompare.Compare.FCU_FAST_MODE.getModule().compare(originalIoModule,
                    shadowIoModule);
            if (result.isValid() == false) {
                throw new SafetyLoopException(
                        "hwconfig engineering comparator: " + result.getMsg());
            }
        }
    }

    /**
     * Compare FCU devices Pulse Stretching mode.
     *
     * @param originalIoModule
     *            the original FCU device
     * @param shadowIoModule
     *            the shadow FCU device
     * @throws SafetyLoopException
     *             the pas safety loop exception
     */
    @SuppressWarnings("restriction")
    private void compareFCUModulePulseStretchingMode(IOModule originalIoModule, IOModule shadowIoModule)
            throws SafetyLoopException {
        if (originalIoModule instanceof IOModule && shadowIoModule instanceof IOModule) {
            // In compareDevices this check comes before the FAST mode check, so it takes
            // precedence.
            CompareResult result = IModuleCompare.Compare.FCU_PULSE_STRETCH.getModule().compare(originalIoModule,
                    shadowIoModule);
            if (result.isValid() == false) {
                throw new SafetyLoopException(
                        "hwconfig engineering comparator: " + result.getMsg());
            }
        }
    }

    /**
     * Compare inputs.
     *
     * @param originalModule
     *            the original input modules
     * @param shadowModule
     *            the shadow input modules
     * @throws SafetyLoopException
     *             the pas safety loop exception
     */
    @SuppressWarnings("restriction")
    private void compareInputs(Module originalModule, Module shadowModule) throws SafetyLoopException {
        // The parameters are plain Module here, so this guard also skips, without error, any
        // module that is not an IOModule.
        if (originalModule instanceof IOModule && shadowModule instanceof IOModule) {
            CompareResult result = IModuleCompare.Compare.INPUT.getModule().compare((IOModule) originalModule,
                    (IOModule) shadowModule);
            if (result.isValid() == false) {
                throw new SafetyLoopException(
                        "hwconfig engineering comparator: " + result.getMsg());
            }
        }
    }

    /**
     * Compare outputs.
     *
     * @param originalModule
     *            the original output modules
     * @param shadowModule
     *            the shadow output modules
     * @throws SafetyLoopException
     *             the pas safety loop exception
     */
    @SuppressWarnings("restriction")
    private void compareOutputs(Module originalModule, Module shadowModule) throws SafetyLoopException {
        if (originalModule instanceof IOModule && shadowModule instanceof IOModule) {
            // Runs only when compareInputs passed, since a failed input compare has already
            // thrown.
            CompareResult result = IModuleCompare.Compare.OUTPUT.getModule().compare((IOModule) originalModule,
                    (IOModule) shadowModule);
            if (result.isValid() == false) {
                throw new SafetyLoopException(
                        "hwconfig engineering comparator: " + result.getMsg());
            }
        }
    }

    /**
     * This method returns the HardwareDevice based on the name.
     *
     * @param originalName
     *            the name
     * @return the hardware device
     */
    public HardwareDevice findCorrespondingShadowHardwareDevice(String originalName,
            ArrayList<HardwareDevice> shadowHardwareDevices) {
        // Returns the first device whose name equals originalName, ignoring case. It returns null
        // when nothing matches, when the list is empty, or when originalName is null, since
        // equalsIgnoreCase returns false for null.
        for (HardwareDevice hardwareDevice : shadowHardwareDevices) {
            String hardwareDeviceName = hardwareDevice.getName();
            if (hardwareDeviceName.equalsIgnoreCase(originalName)) {
                return hardwareDevice;
            }
        }
        return null;
    }
}
