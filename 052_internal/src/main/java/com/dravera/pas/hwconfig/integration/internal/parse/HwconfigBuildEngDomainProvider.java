/*
 * Moves a device's hardware configuration between a HardwareDevice model and two outside forms: an
 * XML stream walked with a VTD-XML cursor, and an EMF device-description tree of DeviceType and
 * ModuleType objects. buildEngModel and readEngModel first find the HardwareDevice under the
 * Device's config container. They then apply cycle times and add either SimuIO modules or counted
 * modules with their test-pulse and test flags. Last, they refresh, sync with ICM, batch-validate
 * and optionally save, and they throw when validation reports an error. writeEngModel goes the
 * other way: it flattens hardware-device, module, input and output property values into property
 * entries tagged with slot and channel references, and it adds one module entry for each non-head
 * module. provides accepts all three operations only for Devices whose order number and release
 * cycle are supported, and the XML helpers share one cursor, so they save, rewind and restore its
 * position around reads that move it.
 */
package com.dravera.pas.hwconfig.integration.internal.parse;

import com.dravera.pas.device.container.integration.operation.BuildEngModelOperation;
import com.dravera.pas.device.container.integration.operation.ReadEngModelOperation;
import com.dravera.pas.device.container.integration.operation.WriteEngModelOperation;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.DevicePackage;
import com.dravera.pas.hwconfig.diagram.gmfgen.part.HwconfigDiagramEditorUtil;
import com.dravera.pas.hwconfig.integration.internal.Activator;
import com.dravera.pas.hwconfig.integration.internal.util.HwconfigIntegrationUtils;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HeadModule;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.model.Input;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.ModuleContainer;
import com.dravera.pas.hwconfig.model.Output;
import com.dravera.pas.hwconfig.model.TestPulseType;
import com.dravera.pas.hwconfig.model.provider.HardwareDeviceItemProvider;
import com.dravera.pas.hwconfig.model.provider.HwconfigItemProviderAdapterFactory;
import com.dravera.pas.hwconfig.model.provider.IOPointItemProvider;
import com.dravera.pas.hwconfig.model.provider.ModuleItemProvider;
import com.dravera.pas.hwconfig.model.util.HwconfigDeviceIDUtils;
import com.dravera.pas.hwconfig.model.util.HwconfigIMModelUtils;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;
import com.dravera.pas.hwconfig.utils.HwconfigDDFUtils;
import com.dravera.pas.hwconfig.utils.HwconfigPlatformUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.integration.Ddt.DdtFactory;
import com.dravera.pas.platform.integration.Ddt.DdtPackage;
import com.dravera.pas.platform.integration.Ddt.DeviceConfigType;
import com.dravera.pas.platform.integration.Ddt.DeviceType;
import com.dravera.pas.platform.integration.Ddt.HardwareRefType;
import com.dravera.pas.platform.integration.Ddt.ModuleType;
import com.dravera.pas.platform.integration.Ddt.PropertyType;
import com.dravera.pas.platform.integration.Ddt.Type;
import com.dravera.pas.platform.model.ChildSideOfReference;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.ParentSideOfReference;
import com.dravera.pas.platform.runtime.xmleng.interfaces.IBuildEngModel;
import com.ximpleware.AutoPilot;
import com.ximpleware.NavException;
import com.ximpleware.PilotException;
import com.ximpleware.VTDNav;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.validation.model.ConstraintStatus;
import org.eclipse.emf.validation.model.EvaluationMode;
import org.eclipse.emf.validation.service.IBatchValidator;
import org.eclipse.emf.validation.service.ITraversalStrategy;
import org.eclipse.emf.validation.service.ModelValidationService;
import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;

/**
 * Reads and writes the Hardware Configuration Device Parameters.
 */
public class HwconfigBuildEngDomainProvider extends AbstractProvider implements
        IBuildEngModel {

    /**
     * Attribute on each Module element that holds the module name; getModuleName reads it in
     * whitespace-normalized form.
     */
    private static final String MODULE_NAME = "moduleName";

    /**
     * Element name that buildEngModel iterates over, and also the type name that addProperties
     * uses in place of any non-head module class name.
     */
    private static final String MODULE = "Module";

    /**
     * Child element of a Module that gives how many identical modules to add; when it is absent,
     * zero modules are added.
     */
    private static final String NUM_MODULE = "numberModules";

    /**
     * Child element of a Module whose text selects T0, T1 or 24V; when it is missing or
     * unrecognized, 24V is used.
     */
    private static final String TEST_PULSE_TYPE = "testPulseType";

    /**
     * Child element of a Module; only the text "false" turns the deactivation test off, and
     * anything else leaves it on.
     */
    private static final String DEACTIVATION_TEST = "deactivationTest";

    /**
     * Child element of a Module; only the text "false" turns the activation test off, and anything
     * else leaves it on.
     */
    private static final String ACTIVATION_TEST = "activationTest";

    /**
     * Child element that holds the failsafe cycle time as a decimal integer; getCycleTime returns
     * -1 when it is absent.
     */
    private static final String CYCLE_TIME_FS = "cycleTimeFs";

    /**
     * Child element that holds the standard cycle time as a decimal integer; getCycleTime returns
     * -1 when it is absent.
     */
    private static final String CYCLE_TIME_ST = "cycleTimeSt";

    /**
     * Element name of the device selected on the first AutoPilot in buildEngModel.
     */
    private static final String DEVICE = "Device";

    /**
     * Module name that marks standard simulated IO. On read it is matched ignoring case and
     * handled by a dedicated adder instead of the normal module path. On write it is emitted as a
     * bare module entry.
     */
    private static final String STANDARD_SIMUIO = "Standard SimuIO";

    /**
     * Module name that marks failsafe simulated IO, handled the same way as the standard SimuIO
     * name on both read and write.
     */
    private static final String FAILSAFE_SIMUIO = "Failsafe SimuIO";

    /**
     * Builds (reads) the engineering model for the hwconfig configuration
     *
     * @param navigator
     *            An XML Navigator
     * @param xmlByteArray
     *            The Xml ByteArray
     * @param object
     *            The root domain model object being built
     */
    public void buildEngModel(VTDNav navigator, String xmlByteArray,
            PBaseObject object) {
        // All three arguments are required. Eclipse Assert throws AssertionFailedException on
        // null, so a missing argument stops the build before any model change.
        Assert.isNotNull(navigator);
        Assert.isNotNull(xmlByteArray);
        Assert.isNotNull(object);

        // The root object must be a Device, because its device config container is where the
        // HardwareDevice is looked up.
        Assert.isTrue(DevicePackage.eINSTANCE.getDevice().isInstance(object));

        Device device = (Device) object;
        Assert
                .isTrue(FrameworkPackage.eINSTANCE
                        .getParentSideOfReference().isInstance(
                                device.getDeviceConfigContainer()));
        // Scans every child link. When several children are HardwareDevices, the last one wins,
        // because the loop keeps overwriting the variable.
        ParentSideOfReference psor = device.getDeviceConfigContainer();
        HardwareDevice hardwareDevice = null;
        for (ChildSideOfReference csor : psor.getChildrenLink()) {
            if (HwconfigPackage.eINSTANCE.getHardwareDevice().isInstance(csor)) {
                hardwareDevice = (HardwareDevice) csor;
            }
        }
        // Without a HardwareDevice, a warning is logged and the method returns without reading the
        // XML, validating or saving.
        if (hardwareDevice == null) {
            Activator.getDefault().getLogger().warn("We do not contribute... ");
            return;
        }

        try {
            // Device
            AutoPilot deviceAutoPilot = new AutoPilot(navigator);
            deviceAutoPilot.selectElement(DEVICE);

            // Both cycle times are read once, up front, from the cursor's current element. Each is
            // -1 when its element or its text is missing.
            int stCycleTime = getCycleTimeSt(navigator);
            int fsCycleTime = getCycleTimeFs(navigator);
            // Module..
            AutoPilot moduleAutoPilot = new AutoPilot(navigator);
            moduleAutoPilot.selectElement(MODULE);

            // This flag makes the cycle times be applied once, at the first Module element. If the
            // XML has no Module elements, the cycle times are never applied, even when present.
            boolean deviceConfigCreated = false;
            // Saves the cursor before the AutoPilot walk, so the pop after the loop restores the
            // position the method started from.
            navigator.push();
            while (moduleAutoPilot.iterate()) {
                if (!deviceConfigCreated) {
                    deviceConfigCreated = true;
                    if (stCycleTime != -1) {
                        setStCycleTime(hardwareDevice, stCycleTime);
                    }
                    if (fsCycleTime != -1) {
                        setFsCycleTime(hardwareDevice, fsCycleTime);
                    }
                }

                // Reads the name from the moduleName attribute of the Module element where
                // iterate() left the cursor.
                String moduleName = getModuleName(navigator);
                // SimuIO entries are added through dedicated helpers and skip reading the count
                // and test children entirely.
                if (moduleName
                        .equalsIgnoreCase(HwconfigBuildEngDomainProvider.STANDARD_SIMUIO)) {
                    HwconfigIntegrationUtils
                            .addStandardSimuIOModule(hardwareDevice);
                    continue;
                } else if (moduleName
                        .equalsIgnoreCase(HwconfigBuildEngDomainProvider.FAILSAFE_SIMUIO)) {
                    HwconfigIntegrationUtils
                            .addFailsafeSimuIOModule(hardwareDevice);
                    continue;
                }
                // The child readers below move the cursor into the Module's children and across
                // siblings. The push/pop pair puts it back on the Module element, so the next
                // iterate() continues from the right place.
                navigator.push();
                // The order matters: getNumberOfModules leaves the cursor on a child, and the
                // three later readers rewind from that level.
                int nNumberOfModules = getNumberOfModules(navigator, moduleName);
                TestPulseType testPulseType = getTestPulseType(navigator);
                boolean deactivationTest = getDeactivationTest(navigator);
                boolean activationTest = getActivationTest(navigator);
                navigator.pop();

                // Example: numberModules 3, testPulseType T1 and deactivationTest false with no
                // activationTest element give three modules, each with TESTPULSE_T1, deactivation
                // off and activation on.
                addModules(hardwareDevice, moduleName, nNumberOfModules,
                        testPulseType, deactivationTest, activationTest);
            }
            navigator.pop();

            IBatchValidator batchValidator = (IBatchValidator) ModelValidationService
                    .getInstance().newValidator(EvaluationMode.BATCH);

            // Live constraints are included, so constraints that normally run on edits also run in
            // this batch pass.
            batchValidator.setIncludeLiveConstraints(true);

            // Refresh and ICM sync run before validate, so the constraints see the device after
            // the modules added above have been processed.
            HwconfigModelUtils
                    .executeRefreshHardwareDeviceCommand(hardwareDevice);
            HwconfigIMModelUtils.synchHardwareDeviceWithICM(hardwareDevice);

            // Recursive traversal validates the Device and everything it contains, not just the
            // root object.
            batchValidator.setTraversalStrategy(new ITraversalStrategy.Recursive());

            // analayzeStatus throws a RuntimeException on any error-severity constraint, so the
            // save below is skipped for an invalid configuration.
            analayzeStatus(batchValidator.validate(object), hardwareDevice.getName());
            // The HardwareDevice's resource is written only when the project is marked to be
            // persisted; otherwise the changes stay in memory.
            if (HwconfigPlatformUtils.isProjectToBePersisted()) {
                hardwareDevice.eResource().save(
                        HwconfigDiagramEditorUtil.getSaveOptions());
            }

        } catch (PilotException e) {
            // Each cursor, pilot or save failure is logged twice and then rethrown unchecked,
            // since this method declares no checked exceptions.
            ExceptionLogger.logException(e);
            Activator.getDefault().getLogger().error(e.getMessage(), e);
            throw new RuntimeException(e);
        } catch (NavException e) {
            ExceptionLogger.logException(e);
            Activator.getDefault().getLogger().error(e.getMessage(), e);
            throw new RuntimeException(e);
        } catch (IOException e) {
            ExceptionLogger.logException(e);
            Activator.getDefault().getLogger().error(e.getMessage(), e);
            throw new RuntimeException(e);
        }
    }

    /**
     * Logs every constraint result between start and finish markers at trace level. It throws only
     * after the whole trace, so the log lists every violation before the failure.
     */
    private void analayzeStatus(IStatus status, String name) {
        boolean isValidSystem = true;
        // An OK status logs nothing and returns normally.
        if (!status.isOK()) {
            Activator.getDefault().getLogger().trace("\n\n=========================== OCL Validation of "+name+" :: START\n");
            
            // Children of a multi-status that are not ConstraintStatus are ignored. Only ERROR
            // severity marks the system invalid, so warnings are logged but still pass.
            if (status.isMultiStatus()) {
                for (IStatus childStatus : status.getChildren()) {
                    if (childStatus instanceof ConstraintStatus) {
                        ConstraintStatus constraintStatus = (ConstraintStatus) childStatus;
                        if (constraintStatus.getSeverity() == IStatus.ERROR) {
                            isValidSystem = false;
                        }
                        Activator.getDefault().getLogger().trace("* "+constraintStatus.getMessage());
                        Activator.getDefault().getLogger().trace("\ton "+constraintStatus.getTarget()+"\n");
                    }
                }
            } else {
                // A status that is not a multi-status is cast straight to ConstraintStatus and
                // judged by the same severity rule.
                ConstraintStatus constraintStatus = (ConstraintStatus) status;
                if (constraintStatus.getSeverity() == IStatus.ERROR) {
                    isValidSystem = false;
                }
                Activator.getDefault().getLogger().trace("* "+constraintStatus.getMessage());
                Activator.getDefault().getLogger().trace("\ton "+constraintStatus.getTarget()+"\n");
            }
            Activator.getDefault().getLogger().trace("=========================== OCL Validation of "+name+" :: FINISH\n\n");
            
            if (!isValidSystem) {
                throw new RuntimeException(
                        "This is not a valid Device Configuration see trace above...");
            }
        }

    }

    /**
     * Sets the standard cycle time through the helper's command rather than writing the attribute
     * directly.
     */
    private void setStCycleTime(final HardwareDevice hardwareDevice,
            final int stCycleTime) {
        HwconfigIntegrationUtils.executeSetCycleTimeStCommand(hardwareDevice,
                stCycleTime);
    }

    /**
     * Sets the failsafe cycle time through the helper's command, mirroring setStCycleTime.
     */
    private void setFsCycleTime(final HardwareDevice hardwareDevice,
            final int fsCycleTime) {
        HwconfigIntegrationUtils.executeSetCycleTimeFsCommand(hardwareDevice,
                fsCycleTime);
    }

    private int getCycleTimeSt(final VTDNav navigator) throws NavException {
        return getCycleTime(navigator, HwconfigBuildEngDomainProvider.CYCLE_TIME_ST);
    }

    private int getCycleTimeFs(final VTDNav navigator) throws NavException {
        return getCycleTime(navigator, HwconfigBuildEngDomainProvider.CYCLE_TIME_FS);
    }

    /**
     * Moves to the first child named element (direction 2 is VTDNav FIRST_CHILD), parses its text
     * as a decimal int, then moves back with direction 1, PARENT, so the next lookup starts from
     * the same element. Example: <cycleTimeSt>20</cycleTimeSt> yields 20, and a missing element
     * yields -1. Non-numeric text raises NumberFormatException, which the catch blocks in
     * buildEngModel do not cover.
     */
    private int getCycleTime(final VTDNav navigator, final String element)
            throws NavException {
        int cycleTime = -1;
        if (navigator.toElement(2, element)) {
            // getText returns -1 for an element without text. The result then stays -1, but the
            // cursor still returns to the parent.
            int cycleTimeIndex = navigator.getText();
            if (cycleTimeIndex != -1) {
                String cycleTimeString = navigator.toString(cycleTimeIndex);
                cycleTime = Integer.parseInt(cycleTimeString);
            }
            navigator.toElement(1);
        }
        return cycleTime;
    }

    /**
     * getAttrVal gives the index of the attribute's value, and toNormalizedString trims it and
     * collapses inner whitespace before the case-insensitive SimuIO comparisons.
     */
    private String getModuleName(final VTDNav navigator) throws NavException {
        int i = navigator.getAttrVal(HwconfigBuildEngDomainProvider.MODULE_NAME);
        String moduleName = navigator.toNormalizedString(i);
        return moduleName;
    }

    /**
     * On success the cursor stays on the numberModules child, with no move back. That child level
     * is where the test readers rewind from, and the caller's pop restores the Module position.
     * moduleType is used only in the trace line.
     */
    private int getNumberOfModules(final VTDNav navigator,
            final String moduleType) throws NavException {
        // A default of 0 means a Module without a count element adds no modules.
        int nNumModules = 0;
        if (navigator.toElement(2, HwconfigBuildEngDomainProvider.NUM_MODULE)) {
            int nameIndex = navigator.getText();
            if (nameIndex != -1) {
                String numModules = navigator.toString(nameIndex);
                Activator.getDefault().getLogger().trace("Module type : "+moduleType+" Number Modules : "+numModules);
                nNumModules = Integer.parseInt(numModules);
            }
        }
        return nNumModules;
    }

    /**
     * Rewinds to the first sibling, then searches forward with direction 4, NEXT_SIBLING, for
     * testPulseType. T0, T1 and 24V are matched ignoring case, and any other text or a missing
     * element keeps 24V.
     */
    private TestPulseType getTestPulseType(final VTDNav navigator)
            throws NavException {
        TestPulseType testPulseType = TestPulseType.TESTPULSE_24V;
        rewindNavigator(navigator);
        if (navigator.toElement(4, HwconfigBuildEngDomainProvider.TEST_PULSE_TYPE)) {
            int testPulseTypeIndex = navigator.getText();
            if (testPulseTypeIndex != -1) {
                String testPulseTypeString = navigator
                        .toString(testPulseTypeIndex);
                if (testPulseTypeString != null) {
                    if (testPulseTypeString.equalsIgnoreCase("T0")) {
                        testPulseType = TestPulseType.TESTPULSE_T0;
                    } else if (testPulseTypeString.equalsIgnoreCase("T1")) {
                        testPulseType = TestPulseType.TESTPULSE_T1;
                    } else if (testPulseTypeString.equalsIgnoreCase("24V")) {
                        testPulseType = TestPulseType.TESTPULSE_24V;
                    }
                }
            }
        }
        return testPulseType;
    }

    /**
     * Applies the same mapping to a ModuleType used by readEngModel. A null string keeps 24V, and
     * "t1" maps to TESTPULSE_T1.
     */
    private TestPulseType getTestPulseType(final ModuleType navigator) {
        TestPulseType testPulseType = TestPulseType.TESTPULSE_24V;
        String testPulseTypeString = navigator.getTestPulseType();
        if (testPulseTypeString != null) {
            if (testPulseTypeString.equalsIgnoreCase("T0")) {
                testPulseType = TestPulseType.TESTPULSE_T0;
            } else if (testPulseTypeString.equalsIgnoreCase("T1")) {
                testPulseType = TestPulseType.TESTPULSE_T1;
            } else if (testPulseTypeString.equalsIgnoreCase("24V")) {
                testPulseType = TestPulseType.TESTPULSE_24V;
            }
        }
        return testPulseType;
    }

    /**
     * Defaults to true. Only text equal to "false", ignoring case, clears it, so "0" or "no" leave
     * the test on.
     */
    private boolean getDeactivationTest(final VTDNav navigator)
            throws NavException {
        boolean deactivationTest = true;
        rewindNavigator(navigator);
        if (navigator.toElement(4, HwconfigBuildEngDomainProvider.DEACTIVATION_TEST)) {
            int deactivationTestIndex = navigator.getText();
            if (deactivationTestIndex != -1) {
                String deactivationTestIndexString = navigator
                        .toString(deactivationTestIndex);
                if (deactivationTestIndexString != null
                        && deactivationTestIndexString.equalsIgnoreCase("false")) {
                    deactivationTest = false;
                }
            }
        }
        return deactivationTest;
    }

    /**
     * Defaults to true like the deactivation reader; only "false", ignoring case, clears it.
     */
    private boolean getActivationTest(final VTDNav navigator)
            throws NavException {
        boolean activationTest = true;
        rewindNavigator(navigator);
        if (navigator.toElement(4, HwconfigBuildEngDomainProvider.ACTIVATION_TEST)) {
            int activationTestIndex = navigator.getText();
            if (activationTestIndex != -1) {
                String activationTestIndexString = navigator
                        .toString(activationTestIndex);
                if (activationTestIndexString != null
                        && activationTestIndexString.equalsIgnoreCase("false")) {
                    activationTest = false;
                }
            }
        }
        return activationTest;
    }

    /**
     * Steps back with direction 5, PREV_SIBLING, until no earlier sibling remains, leaving the
     * cursor on the first sibling at the current level. This lets each lookup search regardless of
     * where the previous one stopped.
     */
    private void rewindNavigator(final VTDNav navigator) throws NavException {
        while (navigator.toElement(5)) {
            continue;
        }
    }

    /**
     * Adds numberModules identical modules with the same settings; zero or a negative count adds
     * none.
     */
    private void addModules(final HardwareDevice device,
            final String moduleName, final int numberModules,
            final TestPulseType testPulseType, final boolean deactivationTest,
            final boolean activationTest) {
        for (int i = 0; i < numberModules; i++) {
            HwconfigIntegrationUtils.addModule(device, moduleName,
                    testPulseType, deactivationTest, activationTest);
        }
    }

    /**
     * @see org.eclipse.gmf.runtime.common.core.service.AbstractProvider#provides(org.eclipse.gmf.runtime.common.core.service.IOperation)
     */
    public boolean provides(IOperation operation) {
        // Each operation kind returns at once when its object is a Device. Anything else falls
        // through to false. Support depends only on the order number and release cycle.
        if (operation instanceof BuildEngModelOperation) {
            BuildEngModelOperation buildEngOperation = (BuildEngModelOperation) operation;
            if (buildEngOperation.getObject() instanceof Device) {
                Device device = (Device) buildEngOperation.getObject();
                return HwconfigDDFUtils.isSupportedByHwconfig(device
                        .getOrderNo(), device.getReleaseCycleNumber());
            }
        }
        if (operation instanceof ReadEngModelOperation) {
            ReadEngModelOperation buildEngOperation = (ReadEngModelOperation) operation;
            if (buildEngOperation.getObject() instanceof Device) {
                Device device = (Device) buildEngOperation.getObject();
                return HwconfigDDFUtils.isSupportedByHwconfig(device
                        .getOrderNo(), device.getReleaseCycleNumber());
            }
        }
        if (operation instanceof WriteEngModelOperation) {
            WriteEngModelOperation buildEngOperation = (WriteEngModelOperation) operation;
            if (buildEngOperation.getObject() instanceof Device) {
                Device device = (Device) buildEngOperation.getObject();
                return HwconfigDDFUtils.isSupportedByHwconfig(device
                        .getOrderNo(), device.getReleaseCycleNumber());
            }
        }
        return false;
    }

    /**
     * Here navigator is the DeviceType tree that receives module entries, and the collected
     * properties go into a new DeviceConfigType.
     */
    public void writeEngModel(EObject navigator, PBaseObject object) {
        Assert.isNotNull(navigator);
        Assert.isNotNull(object);
        Assert.isTrue(DevicePackage.eINSTANCE.getDevice().isInstance(object));
        Assert.isTrue(DdtPackage.eINSTANCE.getDeviceType()
                .isInstance(navigator));
        StringBuffer sb = new StringBuffer();
        DeviceType deviceType = (DeviceType) navigator;
        Device pasDevice = (Device) object;
        Assert.isTrue(FrameworkPackage.eINSTANCE
                .getParentSideOfReference().isInstance(
                        pasDevice.getDeviceConfigContainer()));
        ParentSideOfReference psor = pasDevice.getDeviceConfigContainer();
        HardwareDevice hardwareDevice = null;
        DeviceConfigType deviceConfigType = DdtFactory.eINSTANCE
                .createDeviceConfigType();
        EList<PropertyType> propertyList = deviceConfigType.getProperty();
        // Uses the last HardwareDevice child, the same way buildEngModel does.
        for (ChildSideOfReference csor : psor.getChildrenLink()) {
            if (HwconfigPackage.eINSTANCE.getHardwareDevice()
                    .isInstance(csor)) {
                hardwareDevice = (HardwareDevice) csor;
            }
        }
        if (hardwareDevice == null) {
            Activator.getDefault().getLogger().warn("We do not contribute... ");
            return;
        }
        HardwareDeviceItemProvider hp;
        // The hardware device's own properties are collected first, through the HardwareDevice
        // overload of addProperties, which keeps every descriptor without default filtering.
        hp = new HardwareDeviceItemProvider(
                new HwconfigItemProviderAdapterFactory());

        List<IItemPropertyDescriptor> hardWareDeviceProperties = hp
                .getPropertyDescriptors(hardwareDevice);
        addProperties(object, hardwareDevice, hardwareDevice,
                hardWareDeviceProperties, propertyList, pasDevice.getName());

        // Real modules are exported only when neither SimuIO is set. Otherwise only SimuIO entries
        // are added, and module properties and module entries are skipped.
        if (hardwareDevice.getStSimuIO() == null
                && hardwareDevice.getFsSimuIO() == null) {
            EList<ModuleContainer> list = hardwareDevice.getDeviceParts();
            for (ModuleContainer moduleContainer : list) {
                for (Iterator<Module> moduleIterator = moduleContainer
                        .getModules().iterator(); moduleIterator.hasNext();) {
                    Module module = moduleIterator.next();
                    ModuleItemProvider ip;
                    // Each module, input and output gets its descriptors from an item provider
                    // created by a new adapter factory, cast to the provider type expected for
                    // that element.
                    ip = (ModuleItemProvider) new HwconfigItemProviderAdapterFactory()
                            .createAdapter(module);
                    List<IItemPropertyDescriptor> moduleProperties = ip
                            .getPropertyDescriptors(module);
                    addProperties(object, module, module,
                            moduleProperties, propertyList, pasDevice
                                    .getName());

                    // The head module's properties were already added above; only its module entry
                    // and IO walk are skipped here.
                    if (module instanceof HeadModule) {
                        // head modules are not written as module entries
                        continue;
                    } else if (module instanceof IOModule) {
                        IOModule ioModule = (IOModule) module;
                        EList<Input> inputList = ioModule
                                .getInputs();
                        // Input and output properties are passed with their owning module, so
                        // addProperties can take the slot number from the module and the channel
                        // index from the point's position.
                        for (Input input : inputList) {

                            IOPointItemProvider inp;
                            inp = (IOPointItemProvider) new HwconfigItemProviderAdapterFactory()
                                    .createAdapter(input);
                            List<IItemPropertyDescriptor> inputProperties = inp
                                    .getPropertyDescriptors(input);
                            addProperties(object, module,
                                    input, inputProperties, propertyList,
                                    pasDevice.getName());
                        }

                        EList<Output> outputList = ioModule
                                .getOutputs();
                        for (Output output : outputList) {
                            IOPointItemProvider iop;
                            iop = (IOPointItemProvider) new HwconfigItemProviderAdapterFactory()
                                    .createAdapter(output);
                            List<IItemPropertyDescriptor> outputProperties = iop
                                    .getPropertyDescriptors(output);
                            addProperties(object, module,
                                    output, outputProperties, propertyList,
                                    pasDevice.getName());
                        }
                    }

                    // The name comes from the module metadata. Each module is exported with count
                    // 1, so identical modules appear as separate entries rather than one counted
                    // entry.
                    String moduleName = module.getMetaData().getModuleName();

                    int nNumberOfModules = 1;
                    final TestPulseType testPulseType = null;
                    final Boolean deactivationTest = null;
                    final Boolean activationTest = null;
                    final ModuleType moduleType = DdtFactory.eINSTANCE
                            .createModuleType();

                    // Test-pulse fields are set only for failsafe digital IO modules with test
                    // pulse, and the IOModule cast relies on that device-id check.
                    if (HwconfigDeviceIDUtils
                            .isFSDigitalIOModuleWithTestPulse(module
                                    .getMetaData().getDeviceId())) {
                        IOModule ioModule = (IOModule) module;

                        // The pulse type comes from the first input, and the activation and
                        // deactivation flags come from the first output, via the IOModule helpers
                        // below.
                        TestPulseType testPulseType2 = getTestPulseType(ioModule);
                        if (testPulseType2 != null) {
                            moduleType.setTestPulseType(testPulseType2
                                    .getLiteral());
                        }

                        Boolean deactivationTest2 = getDeactivationTest(ioModule);
                        if (deactivationTest2 != null) {
                            moduleType.setDeactivationTest(deactivationTest2);
                        }
                        Boolean activationTest2 = getActivationTest(ioModule);
                        if (activationTest2 != null) {
                            moduleType.setActivationTest(activationTest2);
                        }
                    }
                    moduleType.setModuleName(moduleName);
                    moduleType.setNumberModules(BigInteger
                            .valueOf(nNumberOfModules));
                    // Entries are appended in container order and then module order.
                    deviceType.getModule().add(moduleType);
                }
                // The config is attached inside the container loop, so the same object is set once
                // per container. With no containers it is never attached.
                deviceType.setDeviceConfig(deviceConfigType);
                if (sb.length() > 0) {
                    writeToFile(sb, deviceType);
                }
            }
        } else {
            // SimuIO entries carry only a name; buildEngModel and readEngModel recognize them by
            // that name alone.
            if (hardwareDevice.getStSimuIO() != null) {
                //add standard simuio
                ModuleType mt = DdtFactory.eINSTANCE.createModuleType();
                mt
                        .setModuleName(HwconfigBuildEngDomainProvider.STANDARD_SIMUIO);
                deviceType.getModule().add(mt);
            }
            if (hardwareDevice.getFsSimuIO() != null) {
                //add failsafe simuio
                ModuleType mt = DdtFactory.eINSTANCE.createModuleType();
                mt.setModuleName(HwconfigBuildEngDomainProvider.FAILSAFE_SIMUIO);
                deviceType.getModule().add(mt);
            }
        }
    }

    /**
     * Writes the buffer to a text file named after the device type name. IO failures are only
     * logged, never rethrown.
     */
    private void writeToFile(StringBuffer sb, DeviceType deviceType) {
        FileWriter fwriter = null;
        BufferedWriter bwriter = null;
        try {
            fwriter = new FileWriter("c:/Migrate/vs7c"+deviceType.getName()+".txt");
            bwriter = new BufferedWriter(fwriter);
            bwriter.write(sb.toString());     
            
        } catch (IOException ioe) {
            ExceptionLogger.logException(ioe);
        } finally {
            // Each close has its own try, so a failure closing one writer still lets the other be
            // closed.
            if (fwriter != null) {
                try {
                    fwriter.close();
                } catch (IOException e) {
                    ExceptionLogger.logException(e);
                }
            }
            if (bwriter != null) {
                try {
                    bwriter.close();
                } catch (IOException e) {
                    ExceptionLogger.logException(e);
                }
            }
            
            }
    }
    /**
     * Turns each descriptor into a property with a hardware reference. It keeps only properties
     * whose feature belongs to the same kind of element as the item and whose value differs from
     * the feature's default.
     */
    private void addProperties(PBaseObject device, Module item_impl,
            EObject item, List<IItemPropertyDescriptor> itemProperties,
            EList<PropertyType> propertyList, String name) {
          
                    for (IItemPropertyDescriptor itemPropertyDescriptor : itemProperties) {
                        PropertyType property = DdtFactory.eINSTANCE.createPropertyType();
                        ItemPropertyDescriptor.PropertyValueWrapper propertyValueWrapper = (ItemPropertyDescriptor.PropertyValueWrapper) itemPropertyDescriptor.getPropertyValue(item);
                        // Uses an empty string when the descriptor yields no value wrapper.
                        String value = "";
                        if (propertyValueWrapper != null) {
                            value = propertyValueWrapper.getText("");
                        }
                        
                        EStructuralFeature feature = (EStructuralFeature) itemPropertyDescriptor.getFeature(device);
                        property.setFeatureName(feature.getName());
                        property.setValue(value);
                          
                        HardwareRefType hardwareRef = DdtFactory.eINSTANCE.createHardwareRefType();
                        hardwareRef.setDeviceName(name);
                        // The type comes from the EClass name. Non-head class names that contain
                        // the text of Type.MODULE collapse to Module, so all module subclasses
                        // share one reference type.
                        String type = item.eClass().getName();
                        if (type.contains(Type.MODULE.toString()) && !Type.HEAD_MODULE.equals(Type.getByName(type)))
                            type = MODULE;
                        hardwareRef.setType(Type.getByName(type));
                        
                        // Slot and channel rules: a module gets its slot and channel -1, a head
                        // module gets -1 and -1, and an input or output gets the module's slot and
                        // its 0-based index in the module's inputs or outputs. Example: the third
                        // output of the module in slot 4 gets slot 4, channel 2.
                        if (Type.MODULE.equals(Type.getByName(type))) {
                            hardwareRef.setSlotNumber(BigInteger.valueOf(item_impl.getSlotNumber()));
                            hardwareRef.setChannelId(BigInteger.valueOf(-1));
                        }
                        if (Type.HEAD_MODULE.equals(Type.getByName(type))) {
                            hardwareRef.setSlotNumber(BigInteger.valueOf(-1));
                            hardwareRef.setChannelId(BigInteger.valueOf(-1));
                        }
                        if (Type.INPUT.equals(Type.getByName(type))) {
                            hardwareRef.setSlotNumber(BigInteger.valueOf(item_impl.getSlotNumber()));
                            int index = ((IOModule) item_impl).getInputs().indexOf(item);
                            hardwareRef.setChannelId(BigInteger.valueOf(index));
                        }
                        if (Type.OUTPUT.equals(Type.getByName(type))) {
                            hardwareRef.setSlotNumber(BigInteger.valueOf(item_impl.getSlotNumber()));
                            int index = ((IOModule) item_impl).getOutputs().indexOf(item);
                            hardwareRef.setChannelId(BigInteger.valueOf(index));
                        }
              
                        property.setHardwareRef(hardwareRef);
                        // The default is compared as text via String.valueOf, so a null default
                        // becomes "null". Example: a boolean feature with default false and value
                        // "false" is omitted, while "true" is kept.
                        EClass containingClass = feature.getEContainingClass();
                        if (HwconfigPackage.eINSTANCE.getOutput().isSuperTypeOf(containingClass) && Type.OUTPUT.equals(Type.getByName(type))) {
                            if (!value.equals(String.valueOf(feature.getDefaultValue())))
                                propertyList.add(property);
                            continue;
                        }
                        if (HwconfigPackage.eINSTANCE.getInput().isSuperTypeOf(containingClass) && Type.INPUT.equals(Type.getByName(type))) {
                            if (!value.equals(String.valueOf(feature.getDefaultValue())))
                                propertyList.add(property);
                            continue;
                        }
                        
                        // Module-level features of modules and head modules are filtered the same
                        // way. Descriptors matching none of the three branches are dropped without
                        // being added.
                        if (HwconfigPackage.eINSTANCE.getModule().isSuperTypeOf(containingClass) && (Type.MODULE.equals(Type.getByName(type)) || Type.HEAD_MODULE.equals(Type.getByName(type)))) {
                            if (!value.equals(String.valueOf(feature.getDefaultValue())))
                                propertyList.add(property);
                            continue;
                        }

                }

    }

    
    /**
     * Adds every descriptor, whatever its value, with type HARDWARE_DEVICE and no slot or channel.
     */
    private void addProperties(PBaseObject device, HardwareDevice item_impl,
            EObject item, List<IItemPropertyDescriptor> itemProperties,
            EList<PropertyType> propertyList, String name) {
          
                for (IItemPropertyDescriptor itemPropertyDescriptor : itemProperties) {
                    PropertyType property = DdtFactory.eINSTANCE.createPropertyType();
                    ItemPropertyDescriptor.PropertyValueWrapper propertyValueWrapper = (ItemPropertyDescriptor.PropertyValueWrapper) itemPropertyDescriptor.getPropertyValue(item);
                    String value = "";
                    if (propertyValueWrapper != null) {
                        value = propertyValueWrapper.getText("");
                    }
                    EStructuralFeature feature = (EStructuralFeature) itemPropertyDescriptor.getFeature(device);
                    property.setFeatureName(feature.getName());
                    property.setValue(value);
                    HardwareRefType hardwareRef = DdtFactory.eINSTANCE.createHardwareRefType();
                    hardwareRef.setDeviceName(name);
                    //Type of HwconfigElement
                    hardwareRef.setType(Type.HARDWARE_DEVICE);
                    //there is no SlotNumber on HardwareDevice, but there is on module, so we set -1 as slotNumber
                    hardwareRef.setSlotNumber(BigInteger.valueOf(-1));
                    //so is ChannelID..
                    hardwareRef.setChannelId(BigInteger.valueOf(-1));
                    
                    property.setHardwareRef(hardwareRef);
                    propertyList.add(property);
                }
            

    }

    /**
     * Returns onTest of the first output only, and false when the module has no outputs; later
     * outputs are never consulted.
     */
    private boolean getActivationTest(final IOModule ioModule) {
        EList<Output> outputs = ioModule.getOutputs();
        for (Iterator iterator = outputs.iterator(); iterator.hasNext();) {
            Output output = (Output) iterator.next();
            return output.isOnTest();
        }
        return false;
    }

    /**
     * Returns offTest of the first output only, and false when the module has no outputs.
     */
    private boolean getDeactivationTest(final IOModule ioModule) {
        EList<Output> outputs = ioModule.getOutputs();
        for (Iterator iterator = outputs.iterator(); iterator.hasNext();) {
            Output output = (Output) iterator.next();
            return output.isOffTest();
        }
        return false;
    }

    /**
     * Returns the first input's test pulse, or null when there are no inputs; writeEngModel checks
     * for null before setting the literal.
     */
    private TestPulseType getTestPulseType(final IOModule ioModule) {
        EList<Input> list = ioModule.getInputs();
        for (Iterator iterator = list.iterator(); iterator.hasNext();) {
            Input input = (Input) iterator.next();
            return input.getTestPulse();
        }
        return null;
    }

    /**
     * Follows the buildEngModel flow, but reads from a DeviceType's ModuleType list. Any other
     * navigator type makes it return without doing anything.
     */
    public void readEngModel(EObject navigator1,
            PBaseObject object) {
        if (DdtPackage.eINSTANCE.getDeviceType().isInstance(navigator1)) {
        DeviceType navigator = (DeviceType)navigator1;
    
    Assert.isNotNull(navigator);
    Assert.isNotNull(object);
    
    Assert.isTrue(DevicePackage.eINSTANCE.getDevice().isInstance(object));

    Device device = (Device) object;
    Assert.isTrue(FrameworkPackage.eINSTANCE
            .getParentSideOfReference().isInstance(
                    device.getDeviceConfigContainer()));
    ParentSideOfReference psor = device.getDeviceConfigContainer();
    HardwareDevice hardwareDevice = null;
    for (ChildSideOfReference csor : psor.getChildrenLink()) {
        if (HwconfigPackage.eINSTANCE.getHardwareDevice().isInstance(csor)) {
            hardwareDevice = (HardwareDevice) csor;
        }
    }
    if (hardwareDevice == null) {
        Activator.getDefault().getLogger().warn("We do not contribute... ");
        return;
    }

    try {
        // Cycle times are not read from the DeviceType, so both stay -1 and the setters below
        // never run on this path.
        int stCycleTime = -1;
        int fsCycleTime = -1;

        Iterator<ModuleType> iterator = navigator.getModule().iterator();
        boolean deviceConfigCreated = false;
        ModuleType moduleType;
        while (iterator.hasNext()) {
            moduleType = iterator.next();
            if (!deviceConfigCreated) {
                deviceConfigCreated = true;
                if (stCycleTime != -1) {
                    setStCycleTime(hardwareDevice, stCycleTime);
                }
                if (fsCycleTime != -1) {
                    setFsCycleTime(hardwareDevice, fsCycleTime);
                }
            }

            // SimuIO names are matched ignoring case, as in buildEngModel, and skip the count and
            // test fields.
            String moduleName = moduleType.getModuleName().toString();
            if (moduleName
                    .equalsIgnoreCase(STANDARD_SIMUIO)) {
                HwconfigIntegrationUtils
                        .addStandardSimuIOModule(hardwareDevice);
                continue;
            } else if (moduleName
                    .equalsIgnoreCase(FAILSAFE_SIMUIO)) {
                HwconfigIntegrationUtils
                        .addFailsafeSimuIOModule(hardwareDevice);
                continue;
            }
            // Count and flags come directly from the ModuleType. The pulse type uses the
            // ModuleType overload, which defaults to 24V.
            int nNumberOfModules =moduleType.getNumberModules().intValue();
            TestPulseType testPulseType = getTestPulseType(moduleType);
            boolean deactivationTest = moduleType.isDeactivationTest();
            boolean activationTest = moduleType.isActivationTest();

            addModules(hardwareDevice, moduleName, nNumberOfModules,
                    testPulseType, deactivationTest, activationTest);
        }

        // Uses the same refresh, sync, recursive validation and conditional save sequence as
        // buildEngModel.
        IBatchValidator batchValidator = (IBatchValidator) ModelValidationService
                .getInstance().newValidator(EvaluationMode.BATCH);

        batchValidator.setIncludeLiveConstraints(true);

        HwconfigModelUtils
                .executeRefreshHardwareDeviceCommand(hardwareDevice);
        HwconfigIMModelUtils.synchHardwareDeviceWithICM(hardwareDevice);

        batchValidator.setTraversalStrategy(new ITraversalStrategy.Recursive());

        analayzeStatus(batchValidator.validate(object), hardwareDevice.getName());
        if (HwconfigPlatformUtils.isProjectToBePersisted()) {
            hardwareDevice.eResource().save(
                    HwconfigDiagramEditorUtil.getSaveOptions());
        }

    } catch (Exception e) {
        // Catches every exception, including the RuntimeException from analayzeStatus, so a
        // validation failure reaches the caller wrapped in a second RuntimeException.
        ExceptionLogger.logException(e);
        Activator.getDefault().getLogger().error(e.getMessage(), e);
        throw new RuntimeException(e);
    }
}
}
    /**
     * Returns false only when featureName equals an entry of blockedFeature. With the array empty
     * as declared, it returns true for any name.
     */
    static boolean display(String featureName) {
        for(int i=0; i<blockedFeature.length; i++)
            if(featureName.equals(blockedFeature[i]))
                return false;
        return true;
    }
    /**
     * Names that display reports as hidden; it is declared empty.
     */
    private static String[] blockedFeature = {};
}
