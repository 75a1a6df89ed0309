package com.dravera.pas.hwconfig.logic.util;

import com.dravera.pas.hwconfig.model.BaseExtensionModule;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HwconfigFactory;
import com.dravera.pas.hwconfig.model.HwconfigIMVariable;
import com.dravera.pas.hwconfig.model.HwconfigIMVariableExtension;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.model.IOPoint;
import com.dravera.pas.hwconfig.model.Input;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.ModuleContainer;
import com.dravera.pas.hwconfig.model.Output;
import com.dravera.pas.hwconfig.model.PowerModule;
import com.dravera.pas.hwconfig.model.RemoteExtensionModule;
import com.dravera.pas.hwconfig.model.Structure;
import com.dravera.pas.hwconfig.model.helper.HwconfigLEDModuleSwitch;
import com.dravera.pas.hwconfig.model.helper.HwconfigValidBitModuleSwitch;
import com.dravera.pas.hwconfig.model.util.HwconfigBaseModuleUtil;
import com.dravera.pas.hwconfig.model.util.HwconfigIMModelUtils;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;

/**
 * Singleton class for methods which can be used by the application code without knowledge about the model's hierarchy
 */
public final class HwconfigModelLogicUtils {

    /**
     * Singleton instance of this class.
     */
    private static HwconfigModelLogicUtils _instance = new HwconfigModelLogicUtils();

    /** Private constructor */
    private HwconfigModelLogicUtils() {
        // Nothing to do
    }

    /**
     * @return The singleton instance of this class
     */
    public static HwconfigModelLogicUtils getInstance() {
        // Created eagerly when the class loads, so every caller gets the same instance without
        // lazy initialisation.
        return _instance;
    }

    /**
     * Returns the IMInterfaces from the given {@link Module}
     *
     * @param m
     *            The given Module
     *
     * @return The list of IMInterfaces associated to the given {@link Module}
     */
    public static List<IMInterface> getIMInterfacesFromModule(final Module m) {

        // A new list is built on each call. It stays empty when the module has no IO points.
        final List<IMInterface> iOInterfaces = new ArrayList<>();

        if (!HwconfigModelUtils.getIOPoints(m).isEmpty()) {
            final EList<IOPoint> ioPoints = HwconfigModelUtils.getIOPoints(m);
            for (final IOPoint ioPoint : ioPoints) {
                final EList<Structure> ioStruct = ioPoint.getStructures();
                for (final Structure structure : ioStruct) {
                    // Sub-variables of every structure of every IO point are added in model order.
                    // Duplicates are not filtered.
                    iOInterfaces.addAll(structure.getSubVariables());
                }
            }
        } else {
            return iOInterfaces;
        }
        return iOInterfaces;
    }

    /**
     * Assigns the {@link HardwareDevice} of the given container and the best logical base module to the given
     * {@link Module}. If the <code>module</code> is instance of the {@link IOModule}, the ValidBits and the LEDBits are
     * created and added to the {@link HardwareDevice}.
     *
     * @param m
     *            The given {@link Module}
     * @param container
     *            The {@link ModuleContainer} whose {@link HardwareDevice} the module belongs to
     */
    public void setupModule(final Module m, final ModuleContainer container) {

        // If the module or the container is null, nothing is changed.
        if ((container != null) && (m != null)) {

            final HardwareDevice hd = HwconfigModelUtils.getHardwareDevice(container);
            m.setHardwareDevice(hd);
            // The base module is chosen using the connector type hint of the container's hardware
            // device.
            m.setBaseModule(HwconfigBaseModuleUtil.getBestLogicalBaseModuleGiven(m, hd.getConnectorTypeHint()));

            // Valid bits and LED bits are created only for IO modules. Both methods also check
            // this themselves.
            if (HwconfigPackage.eINSTANCE.getIOModule().isInstance(m)) {
                createValidBits(hd, m);
                createLEDBitss(hd, m);
            }
        }
    }

    /**
     * Create the LED bits for the given HW device and adds the created LED bits to the LED bits List of the given
     * HardwareDevice
     *
     * @param hd
     *            The {@link HardwareDevice} to which the setup is done.
     * @param m
     *            The given {@link Module}
     */
    public void createLEDBitss(final HardwareDevice hd, final Module m) {
        if (HwconfigPackage.eINSTANCE.getIOModule().isInstance(m)) {

            final IOModule ioModule = (IOModule) m;
            // The switch runs before the collection below, so the outputs are read as the switch
            // leaves them.
            new HwconfigLEDModuleSwitch(ioModule).doSwitch(ioModule);

            final BasicEList<HwconfigIMVariableExtension> led = new BasicEList<>();
            for (final Output o : ioModule.getOutputs()) {
                for (final Structure s : o.getStructures()) {
                    for (final HwconfigIMVariable pio : s.getProcessImageAny().getPio()) {
                        // Raw list. Every element is cast to HwconfigIMVariableExtension, and any
                        // other element type raises a ClassCastException.
                        final EList extensions = pio.getExtensions();
                        for (final Object ext : extensions) {
                            HwconfigIMVariableExtension e = (HwconfigIMVariableExtension) ext;
                            // An extension shared by several PIO variables is collected once per
                            // call. Entries already in the device's LED bit list are not checked
                            // against.
                            if (!led.contains(e)) {
                                led.add(e);
                            }
                        }
                    }
                }
            }

            // The collected extensions are appended to the device's LED bits.
            hd.getLedBits().addAll(led);
        }

    }

    /**
     * Create the valid bits for the given HW device and adds the created valid bits to the VB List of the given
     * HardwareDevice
     *
     * @param hd
     *            The {@link HardwareDevice} to which the setup is done.
     * @param m
     *            The given {@link Module}
     */
    public void createValidBits(final HardwareDevice hd, final Module m) {
        if (HwconfigPackage.eINSTANCE.getIOModule().isInstance(m)) {

            final IOModule iOModule = (IOModule) m;
            // As with LED bits, the switch runs before the status and PII lists are read.
            new HwconfigValidBitModuleSwitch(iOModule).doSwitch(iOModule);

            final BasicEList<HwconfigIMVariableExtension> vbs = new BasicEList<>();
            for (final Input i : iOModule.getInputs()) {
                // Cyclical status and PII come first. Acyclical ones follow for each structure
                // that has an acyclical process image.
                HwconfigIMModelUtils.populateValidBitsFrom(vbs, HwconfigIMModelUtils.getStatus_Cyclical(i));
                HwconfigIMModelUtils.populateValidBitsFrom(vbs, HwconfigIMModelUtils.getPII_Cyclical(i));
                for (final Structure s : i.getStructures()) {
                    if (s.getProcessImageAcyclical() != null) {
                        // add inputs/states from acyclical process image
                        HwconfigIMModelUtils.populateValidBitsFrom(vbs, s.getProcessImageAcyclical().getStatus());
                        HwconfigIMModelUtils.populateValidBitsFrom(vbs, s.getProcessImageAcyclical().getPii());
                    }
                }
            }

            // Appended to the device's list. Bits already present there are not checked against.
            hd.getValidityBits().addAll(vbs);
        }
    }

    /**
     * Moves all modules of the given remote container, except for the first module and a power module directly
     * following it, into the given base container. The remote container is then removed from the hardware device.
     *
     * @param allDeviceParts
     *            the ModuleContainer which receives the modules
     *
     * @param currentContainer
     *            the remote ModuleContainer whose modules should be flatted
     */
    public void afterRemovalOfXB(final ModuleContainer allDeviceParts, final ModuleContainer currentContainer) {
        final HardwareDevice hardwareDevice = HwconfigModelUtils.getHardwareDevice(allDeviceParts);

        // the first module of the remote container is not moved
        final BasicEList<Module> modulesToMove = new BasicEList<>();
        // Counts positions so that only the module at index 0 is skipped. For example, [A, P, B,
        // C] with P a power module moves B and C.
        int x = 0;
        for (final Module m : currentContainer.getModules()) {
            if (x > 0) {
                modulesToMove.add(m);
            }
            x++;
        }

        // a power module directly after the first module is not moved either
        if ((modulesToMove.size() >= 1)
            && HwconfigPackage.eINSTANCE.getPowerModule().isInstance(modulesToMove.get(0))) {
            modulesToMove.remove(0);
        }
        // The moved modules keep their order and are appended to the end of the receiving
        // container. The first module and any kept power module go away with the remote container.
        currentContainer.getModules().removeAll(modulesToMove);
        allDeviceParts.getModules().addAll(modulesToMove);

        // the remote container is removed
        hardwareDevice.getDeviceParts().remove(currentContainer);

        // The device is refreshed once, after all moves and the container removal are done.
        HwconfigModelUtils.refreshHardwareDevice(hardwareDevice);
    }

    /**
     * Creates a new container directly after the given BaseExtensionModule's container, adds a XR module and a PS2
     * module to it and links the XR module with the given BaseExtensionModule.
     *
     * @param xB
     *            the baseExtensionModule for which this remote part should be created
     */
    public void createXR(final BaseExtensionModule xB) {
        final ModuleContainer baseModuleContainer = HwconfigModelUtils.getModuleContainer(xB);
        final HardwareDevice hadware = HwconfigModelUtils.getHardwareDevice(xB);

        // indexOf returns -1 if the container is not among the device parts. The new container
        // would then be inserted at the front.
        final int placementIndex = hadware.getDeviceParts().indexOf(baseModuleContainer);

        final ModuleContainer remoteContainer = HwconfigFactory.eINSTANCE.createModuleContainer();
        // The container is placed in the device before any module is set up, because setupModule
        // takes the hardware device from the container.
        hadware.getDeviceParts().add(placementIndex + 1, remoteContainer);

        // The cast fails with a ClassCastException if the created module is not a
        // RemoteExtensionModule.
        final RemoteExtensionModule tempXR =
            (RemoteExtensionModule) ModuleSetupHelper.getInstance().createModule("PSSu XR F -T"); //$NON-NLS-1$
        // Each module is added to the remote container before setupModule is called with that
        // container.
        remoteContainer.getModules().add(tempXR);
        HwconfigModelLogicUtils.getInstance().setupModule(tempXR, remoteContainer);
        final PowerModule tempPS2 =
            (PowerModule) ModuleSetupHelper.getInstance().createModule("PSSu E F PS2"); //$NON-NLS-1$
        remoteContainer.getModules().add(tempPS2);
        HwconfigModelLogicUtils.getInstance().setupModule(tempPS2, remoteContainer);
        // The link is set in both directions: the base extension points to the new module, and the
        // new module points back as its root.
        xB.setLink(tempXR);
        tempXR.setRootModule(xB);
    }
}
