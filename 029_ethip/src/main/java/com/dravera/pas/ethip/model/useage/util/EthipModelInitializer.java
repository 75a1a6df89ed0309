/*
 * Builds and edits the ethip model: it creates input and output assemblies, fills them with
 * modules of a given type, and removes modules from input assemblies. Each new module gets a
 * random UUID slid and one top-level IO point, either scalar or an array with sub points. Its
 * shape comes from the static config entry for the module name: direction, datatype and IO count.
 * Every input point, or every array element, is linked both ways with the assembly's valid bit. So
 * an input assembly must come from createStInputAssembly before modules are added, and deletion
 * unlinks those references before it removes the module.
 */
package com.dravera.pas.ethip.model.useage.util;

import com.dravera.pas.ethip.model.EthipAssembly;
import com.dravera.pas.ethip.model.EthipFactory;
import com.dravera.pas.ethip.model.EthipIMVariableExtension;
import com.dravera.pas.ethip.model.EthipIOPoint;
import com.dravera.pas.ethip.model.EthipModule;
import com.dravera.pas.ethip.model.EthipPackage;
import com.dravera.pas.ethip.model.StInputAssembly;
import com.dravera.pas.ethip.model.StOutputAssembly;
import com.dravera.pas.ethip.module.config.EthipModuleConfigHelper;
import com.dravera.pas.ethip.module.config.StaticEthipConfigProvider;
import com.dravera.pas.platform.interaspect.datatypes.DatatypesFactory;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.interfaceModel.ExtensionType;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.eclipse.core.runtime.Assert;

public class EthipModelInitializer {

    /**
     * Creates an input assembly with the given instance number, the run/idle header on, and a
     * fresh valid-bit extension that input points added later attach to.
     */
    public static StInputAssembly createStInputAssembly(int instanceNbr) {
        StInputAssembly stInputAssembly = EthipFactory.eINSTANCE
                .createStInputAssembly();
        stInputAssembly.setInstanceNbr(instanceNbr);

        // per default runIdle header is set to true
        stInputAssembly.setRunIdleHeader(true);

        // The valid bit is a standard-safety boolean flagged as output and not input, and it uses
        // one string as name, display name and interface name.
        EthipIMVariableExtension validbit = EthipFactory.eINSTANCE
                .createEthipIMVariableExtension();
        validbit.setAspectID(13);
        validbit.setOutput(true);
        validbit.setInput(false);
        validbit.setSafetytype(Safetytype.STANDARD);
        validbit.setDatatype(DatatypesFactory.eINSTANCE.createIfaceDataTypeBool());
        final String name = "valid-bit";
        validbit.setName(name);
        validbit.setDisplayName(name);
        validbit.setInterfaceName(name);
        validbit.setExtensionType(ExtensionType.VALID);

        // A fresh extension must not extend anything itself before it becomes the valid bit.
        Assert.isTrue(validbit.getExtensions().isEmpty());

        stInputAssembly.setValidbit(validbit);

        return stInputAssembly;
    }

    /**
     * Output assemblies get no valid bit, so points added to them are never linked to one.
     */
    public static StOutputAssembly createStOutputAssembly(int instanceNbr) {
        StOutputAssembly stOutputAssembly = EthipFactory.eINSTANCE
                .createStOutputAssembly();
        stOutputAssembly.setInstanceNbr(instanceNbr);
        stOutputAssembly.setUseStatusWord(true);
        return stOutputAssembly;
    }

    /**
     * Appends amount new modules of moduleType; an amount of zero or less adds nothing. Each
     * module gets its own random UUID slid, so repeated calls with the same type still give
     * distinct modules.
     */
    public static void createAndAddEthipModule(StOutputAssembly assembly,
            String moduleType, int amount) {

        for (int i = 0; i < amount; ++i) {
            EthipModule ethipModule = EthipFactory.eINSTANCE
                    .createEthipModule();
            ethipModule.setSlid(UUID.randomUUID().toString());
            ethipModule.setModuleName(moduleType);

            // moduleType must be a name the static config provider has an entry for, because
            // addIOPoints reads that entry's fields directly.
            addIOPoints(assembly, ethipModule);

            assembly.getOutputModuleList().add(ethipModule);

        }
    }

    public static void createAndAddEthipModule(StInputAssembly assembly,
            String moduleType, int amount) {

        for (int i = 0; i < amount; ++i) {
            EthipModule ethipModule = EthipFactory.eINSTANCE
                    .createEthipModule();
            ethipModule.setSlid(UUID.randomUUID().toString());
            ethipModule.setModuleName(moduleType);

            // Input-direction points are wired to this assembly's valid bit, which must already be
            // set.
            addIOPoints(assembly, ethipModule);

            assembly.getInputModuleList().add(ethipModule);

        }
    }

    /**
     * For each module, its linked points are first removed from the valid bit's extendedFrom list
     * and then the module is removed from the input list. A module that is not in the list leaves
     * the list unchanged.
     */
    public static void deleteEthipModuleFrom(StInputAssembly stInputAssembly,
            List<EthipModule> ethipModules) {

        for (EthipModule ethipModule : ethipModules) {

            List<IMVariable> removeList = getValidBitReferences(ethipModule);
            stInputAssembly.getValidbit().getExtendedFrom()
                    .removeAll(removeList);

            stInputAssembly.getInputModuleList().remove(ethipModule);
        }

    }

    /**
     * Returns the same variables that the build step linked to the valid bit: for an array module,
     * the sub points of its first top-level IO point; otherwise its top-level IO points.
     */
    private static List<IMVariable> getValidBitReferences(EthipModule module) {
        List<IMVariable> result = new ArrayList<IMVariable>();

        if (StaticEthipConfigProvider.getInstance()
                .getConfig(module.getModuleName()).isArray()) {

            List<EthipIOPoint> points = module.getIoPoints().get(0)
                    .getIoPoints();
            for (EthipIOPoint point : points) {
                result.add(point);
            }
            return result;

        } else {
            List<EthipIOPoint> points = module.getIoPoints();
            for (EthipIOPoint point : points) {
                result.add(point);
            }
            return result;
        }
    }

    /**
     * The config entry's isArray flag picks between one array point with sub points and a single
     * scalar point.
     */
    private static void addIOPoints(EthipAssembly assembly, EthipModule module) {

        boolean isArray = StaticEthipConfigProvider.getInstance()
                .getConfig(module.getModuleName()).isArray();
        if (!isArray) {
            createBasicIO(assembly, module);
        } else {
            Assert.isTrue(isArray);
            createBasicArray(assembly, module);
        }
    }

    /**
     * Builds one parent point named after the module, with an array datatype whose element type
     * comes from the config's datatype string, then adds getNbrIOs() sub points; e.g. a count of 3
     * gives "[0]", "[1]" and "[2]".
     */
    private static void createBasicArray(EthipAssembly assembly,
            EthipModule module) {

        EthipIOPoint ethipIOPoint = EthipFactory.eINSTANCE.createEthipIOPoint();
        // name for array is module name
        String moduleName = module.getModuleName();

        String commDir = StaticEthipConfigProvider.getInstance()
                .getConfig(moduleName).getCommDirection();
        String dataType = StaticEthipConfigProvider.getInstance()
                .getConfig(moduleName).getDatatype();

        ethipIOPoint.setAspectID(13);
        ethipIOPoint.setName(moduleName);

        // Any direction not recognised as input must be recognised as output, or the assertion
        // fails.
        if (EthipModuleConfigHelper.isInputDirection(commDir)) {
            ethipIOPoint.setInput(true);
            ethipIOPoint.setOutput(false);
        } else {
            Assert.isTrue(EthipModuleConfigHelper.isOutputDirection(commDir));

            ethipIOPoint.setInput(false);
            ethipIOPoint.setOutput(true);
        }

        IfaceDataTypeArray arrayDataType = DatatypesFactory.eINSTANCE
                .createIfaceDataTypeArray();
        arrayDataType.setArrayType(DatatypeUtilities
                .getDatatypeForString(dataType));

        ethipIOPoint.setDatatype(arrayDataType);
        ethipIOPoint.setSafetytype(Safetytype.STANDARD);

        // create all sub IOs
        final int size = StaticEthipConfigProvider.getInstance()
                .getConfig(moduleName).getNbrIOs();
        for (int i = 0; i < size; ++i) {
            EthipIOPoint subEthipIOPoint = EthipFactory.eINSTANCE
                    .createEthipIOPoint();

            String subName = String.format("[%s]", i);
            subEthipIOPoint.setName(subName);

            if (EthipModuleConfigHelper.isInputDirection(commDir)) {
                subEthipIOPoint.setInput(true);
                subEthipIOPoint.setOutput(false);

                // Input arrays may only go into an input assembly; the cast below depends on this.
                Assert.isTrue(EthipPackage.eINSTANCE.getStInputAssembly()
                        .isInstance(assembly));

                StInputAssembly stInputAssembly = (StInputAssembly) assembly;

                Assert.isTrue(stInputAssembly.getValidbit() != null);
                // add the valid-bit extension to every sub io point
                EthipIMVariableExtension validbit = stInputAssembly
                        .getValidbit();
                // For arrays the valid bit is linked to each sub point and not to the parent,
                // which is why getValidBitReferences reads the sub points.
                subEthipIOPoint.getExtensions().add(validbit);

                validbit.getExtendedFrom().add(subEthipIOPoint);

            } else {
                Assert.isTrue(EthipModuleConfigHelper.isOutputDirection(commDir));

                subEthipIOPoint.setInput(false);
                subEthipIOPoint.setOutput(true);
            }

            subEthipIOPoint.setAspectID(13);
            // Each sub point carries the scalar element type, while the parent carries the array
            // type.
            subEthipIOPoint.setDatatype(DatatypeUtilities
                    .getDatatypeForString(dataType));

            // Each sub point is tied to the parent three ways: it is in ioPoints and subVariables,
            // and its variableParent is set.
            ethipIOPoint.getIoPoints().add(subEthipIOPoint);
            // hierarchical model
            subEthipIOPoint.setVariableParent(ethipIOPoint);
            ethipIOPoint.getSubVariables().add(subEthipIOPoint);

        }
        module.getIoPoints().add(ethipIOPoint);
    }

    /**
     * Builds a single scalar point named after the module, with standard safety, and links it to
     * the valid bit when its direction is input.
     */
    private static void createBasicIO(EthipAssembly assembly, EthipModule module) {

        EthipIOPoint ethipIOPoint = EthipFactory.eINSTANCE.createEthipIOPoint();

        // name for non-array is module name
        String moduleName = module.getModuleName();

        String commDir = StaticEthipConfigProvider.getInstance()
                .getConfig(moduleName).getCommDirection();
        String dataType = StaticEthipConfigProvider.getInstance()
                .getConfig(moduleName).getDatatype();

        ethipIOPoint.setAspectID(13);
        ethipIOPoint.setName(moduleName);

        if (EthipModuleConfigHelper.isInputDirection(commDir)) {

            ethipIOPoint.setInput(true);
            ethipIOPoint.setOutput(false);

            // An input-direction module type requires an input assembly here; any other assembly
            // fails the cast.
            StInputAssembly stInputAssembly = (StInputAssembly) assembly;

            Assert.isTrue(stInputAssembly.getValidbit() != null);
            // add valid-bit extension
            EthipIMVariableExtension validbit = stInputAssembly.getValidbit();
            ethipIOPoint.getExtensions().add(validbit);

            // The back-link in extendedFrom is what deleteEthipModuleFrom later removes.
            validbit.getExtendedFrom().add(ethipIOPoint);
        } else {
            Assert.isTrue(EthipModuleConfigHelper.isOutputDirection(commDir));

            ethipIOPoint.setInput(false);
            ethipIOPoint.setOutput(true);
        }

        ethipIOPoint.setDatatype(DatatypeUtilities
                .getDatatypeForString(dataType));
        ethipIOPoint.setSafetytype(Safetytype.STANDARD);

        module.getIoPoints().add(ethipIOPoint);

    }

}
