/*
 * Pastes a copied Profibus configuration onto a device inside one undoable EMF operation on the
 * project's transactional editing domain. pasteChildIntoParent links the configuration to its new
 * parent and rebuilds the standard and failsafe valid bits. It then refreshes interface names and
 * hands out new SLIDs and new variable ids. When the target device already held a Profibus
 * configuration, SLIDs are taken back from that configuration for modules that line up with it by
 * position and module name. Only after all model changes is the semantic resource created and
 * serialised, batch validated and saved; provides limits this provider to pastes of a Profibus
 * configuration.
 */
package com.dravera.pas.profibus.logic.providers;

import com.dravera.pas.device.logic.operation.copyandpaste.IDeviceCopyAndPasteProvider;
import com.dravera.pas.device.logic.operation.copyandpaste.PasteDeviceOperation;
import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.DevicePackage;
import com.dravera.pas.device.model.utils.DeviceCommonDomainUtils;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.ChildSideOfReference;
import com.dravera.pas.platform.model.ParentSideOfReference;
import com.dravera.pas.profibus.logic.utils.ProfibusDomainLogic;
import com.dravera.pas.profibus.logic.validation.ProfibusBatchValidation;
import com.dravera.pas.profibus.model.ProfibusConfiguration;
import com.dravera.pas.profibus.model.ProfibusFailsafeModule;
import com.dravera.pas.profibus.model.ProfibusIMVariableExtension;
import com.dravera.pas.profibus.model.ProfibusInput;
import com.dravera.pas.profibus.model.ProfibusModule;
import com.dravera.pas.profibus.model.ProfibusPackage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;

/**
 * Device copy and paste provider for the Profibus configuration. It hooks the pasted configuration into its new
 * parent, recreates the valid bits, interface names, SLIDs and variable ids, and serialises the result.
 *
 */
public class ProfibusConfigCopyAndPasteProvider extends AbstractProvider implements
    IDeviceCopyAndPasteProvider {

    /**
     * Performs the copy - paste semantics.
     * 
     * @param pastedPsor
     *            the new parent
     * @param csor
     *            the new child
     * @param overwrittenPsor
     *            the new parent to be overwritten
     * @return false if the paste failed
     */
    public Boolean pasteChildIntoParent(final ParentSideOfReference pastedPsor,
        final ChildSideOfReference csor, final ParentSideOfReference overwrittenPsor) {

        // Both sides of the reference are required; overwrittenPsor is the only argument that may
        // be null, meaning no existing configuration is being replaced.
        Assert.isNotNull(pastedPsor);
        Assert.isNotNull(csor);

        // The new parent's container must be both an IMExecution and a Device, and the child must
        // be a Profibus configuration, since the operation below casts it without checking again.
        Assert.isTrue(InterfaceModelPackage.eINSTANCE.getIMExecution().isInstance(
            pastedPsor.eContainer()));
        Assert.isTrue(DevicePackage.eINSTANCE.getDevice().isInstance(pastedPsor.eContainer()));
        Assert.isTrue(ProfibusPackage.eINSTANCE.getProfibusConfiguration().isInstance(csor));

        // The project is resolved from the new parent so that the operation runs on that project's
        // transactional editing domain.
        final IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(
            pastedPsor);

        // All edits below are made inside this operation so they form one transaction on the
        // editing domain; it is executed directly further down with a no-op monitor.
        IUndoableOperation emfOperation = new PASAbstractEMFOperation(pasProject
            .getTransactionalEditingDomain(), "") {

            @Override
            protected IStatus doExecute(final IProgressMonitor monitor, final IAdaptable info)
                throws ExecutionException {

                // Set only when the replaced device already carries a Profibus configuration; it
                // controls both seeding the SLID map and copying SLIDs back after new ones are
                // generated.
                boolean overWriteSlids = false;

                ProfibusConfiguration profibusConfigOverwritten = null;

                if (overwrittenPsor != null) {
                    profibusConfigOverwritten = DeviceServiceUtils
                        .getConfigurationOnDevice((Device) overwrittenPsor.eContainer(),
                            ProfibusConfiguration.class);

                    if (profibusConfigOverwritten != null) {
                        overWriteSlids = true;
                    }

                }

                // Keys are SLIDs and values are unused nulls; when overwriting, every SLID of the
                // replaced configuration and its FS submodules is put in before createSLID is
                // first called with this map.
                Map<String, Object> umap = new HashMap<String, Object>();

                if (overWriteSlids) {
                    populateExistingSLIDsMap(profibusConfigOverwritten, umap);
                }

                ProfibusConfiguration pastedProfibusConfiguration =
                    (ProfibusConfiguration) csor;

                // hook up relationship
                pastedPsor.getChildrenLink().add(csor);
                // The link is set on both sides, the parent's children list and the child's parent
                // link, before any domain logic runs on the pasted configuration.
                csor.setParentLink(pastedPsor);

                // Valid bits are rebuilt first, then interface names, then SLIDs; any standard or
                // failsafe valid bit the pasted copy lists is detached and replaced by a newly
                // created one.
                dealWithValidity(pastedProfibusConfiguration);

                ProfibusDomainLogic
                    .updateInterfaceNamesFor(pastedProfibusConfiguration);

                // Every module and FS submodule gets a new SLID here, even when overwriting, so a
                // module that later finds no match in the replaced configuration still keeps a
                // SLID of its own.
                updateSLIDsFor(pastedProfibusConfiguration, umap);

                List<IMInterface> profibusInterfaces =
                    ProfibusDomainLogic
                        .getIMInterfaces(pastedProfibusConfiguration);

                // Only interfaces that are IMVariables get a fresh UUID as id, so the pasted
                // variables do not keep the ids they had before the paste.
                for (IMInterface profibusInterface : profibusInterfaces) {
                    if (InterfaceModelPackage.eINSTANCE.getIMVariable()
                        .isInstance(profibusInterface)) {
                        IMVariable profibusIMVariable = (IMVariable) profibusInterface;
                        profibusIMVariable.setId(EcoreUtil.generateUUID());
                    }
                }

                // Runs after generation so that matched modules take back the replaced
                // configuration's SLIDs while unmatched ones keep the new ones.
                if (overWriteSlids) {
                    overWriteSLIDs(pastedProfibusConfiguration.getModules(),
                        profibusConfigOverwritten.getModules());
                }

                // Serialising comes only after every model change above, so the written semantic
                // resource holds the rebuilt valid bits, names, SLIDs and ids.
                ProfibusDomainLogic.createAndSerialiseSemanticResource(pasProject,
                    pastedProfibusConfiguration);

                // Validation and saving follow serialisation, so both work on the finished
                // configuration.
                ProfibusBatchValidation
                    .performBatchValidationViaSemantic(pastedProfibusConfiguration);

                PlatformLogicPlugin.getProjectManager().saveResourceOf(
                    pastedProfibusConfiguration);

                // doExecute has no failure status of its own; problems surface only as exceptions
                // or failed assertions.
                return Status.OK_STATUS;
            } // end of doExecute

            // Handles the two valid bit kinds independently; each kind is rebuilt only when the
            // configuration lists one, so a configuration with neither is left unchanged.
            public void dealWithValidity(
                ProfibusConfiguration profibusConfig) {
                List<ProfibusIMVariableExtension> stValidBits =
                    ProfibusDomainLogic

                        .getSTValidBits(profibusConfig);
                if (!stValidBits.isEmpty()) {
                    fixStandardValidBit(profibusConfig, stValidBits);
                }

                List<ProfibusIMVariableExtension> fsValidBits =
                    ProfibusDomainLogic
                        .getFSValidBits(profibusConfig);
                if (!fsValidBits.isEmpty()) {
                    fixSafeValidBit(profibusConfig, fsValidBits);
                }

            }// end of dealWithValidity

            // Replaces the single standard valid bit: the old bit is dropped from the
            // configuration and unlinked from every input of each ST producer module, then a new
            // bit is created and linked to the same modules. The assertions state the expected
            // shape: exactly one ST valid bit, no extensions on the module itself, and every input
            // extended by the old bit.
            private void fixStandardValidBit(
                ProfibusConfiguration profibusConfig,
                List<ProfibusIMVariableExtension> stValidBits) {
                Assert.isTrue(stValidBits.size() == 1);

                ProfibusIMVariableExtension oldValidBit =
                    stValidBits.get(0);

                profibusConfig.getValidBits().remove(oldValidBit);

                // Only modules whose definition has safety type ST, compared without case, and is
                // a producer take part; consumers and FS modules are untouched.
                for (ProfibusModule profibusModule : profibusConfig
                    .getModules()) {
                    if (profibusModule.getModuleDefinition()
                        .getSafetyType().equalsIgnoreCase("ST")
                        && profibusModule.getModuleDefinition()
                            .isProducer()) {
                        // Array modules also hold the valid bit as a module-level reference, which
                        // is cleared here; non-array modules must already have none, as the other
                        // branch asserts.
                        if (profibusModule.getModuleDefinition()
                            .isArray()) {
                            profibusModule.setValidBit(null);
                            Assert.isTrue(profibusModule
                                .getExtensions().isEmpty());
                            Assert.isTrue(!oldValidBit.getExtendedFrom()
                                .contains(profibusModule));
                            EList<ProfibusInput> pinputs =
                                profibusModule.getInputs();
                            for (ProfibusInput pinput : pinputs) {
                                Assert.isTrue(!pinput
                                    .getExtensions().isEmpty());
                                Assert.isTrue(oldValidBit
                                    .getExtendedFrom().contains(
                                        pinput));
                                // The link is kept in both directions, so it is removed from the
                                // input's extensions and from the bit's extendedFrom list
                                // together.
                                pinput.getExtensions().remove(
                                    oldValidBit);
                                oldValidBit.getExtendedFrom()
                                    .remove(pinput);

                            }
                        } else {
                            Assert.isTrue(profibusModule.getValidBit() == null);
                            Assert.isTrue(profibusModule
                                .getExtensions().isEmpty());
                            Assert.isTrue(!oldValidBit.getExtendedFrom()
                                .contains(profibusModule));
                            EList<ProfibusInput> pinputs =
                                profibusModule.getInputs();
                            for (ProfibusInput pinput : pinputs) {
                                Assert.isTrue(!pinput
                                    .getExtensions().isEmpty());
                                Assert.isTrue(oldValidBit
                                    .getExtendedFrom().contains(
                                        pinput));
                                pinput.getExtensions().remove(
                                    oldValidBit);
                                oldValidBit.getExtendedFrom()
                                    .remove(pinput);
                            }
                        }// end of else
                    }
                }

                // The new bit is added to the configuration's valid bits before any module is
                // linked to it.
                ProfibusIMVariableExtension newValidBit =
                    ProfibusDomainLogic
                        .createStandardValidBit(profibusConfig);
                profibusConfig.getValidBits().add(newValidBit);

                // Uses the same selection as the removal loop above, so the modules that lost the
                // old bit are the ones that receive the new one.
                for (ProfibusModule profibusModule : profibusConfig
                    .getModules()) {
                    if (profibusModule.getModuleDefinition()
                        .getSafetyType().equalsIgnoreCase("ST")
                        && profibusModule.getModuleDefinition()
                            .isProducer()) {
                        generalHookup(newValidBit, profibusModule);
                    }
                }

            }// end of fixStandardValidBit

            // Links a valid bit to one module: array modules also get it as their module-level
            // valid bit, and every input, array or not, is linked to it in both directions. For a
            // non-array module with three inputs, the module's own valid bit is left as it was and
            // the bit's extendedFrom list grows by three.
            private void generalHookup(
                ProfibusIMVariableExtension newValidBit, ProfibusModule profibusModule) {
                if (profibusModule.getModuleDefinition()
                    .isArray()) {
                    profibusModule.setValidBit(newValidBit);
                }
                EList<ProfibusInput> pinputs =
                    profibusModule

                        .getInputs();
                for (ProfibusInput pinput : pinputs) {
                    pinput.getExtensions().add(
                        newValidBit);
                    newValidBit.getExtendedFrom().add(
                        pinput);
                }
            }// end of generalHookup

            // Fix for safevalid bit
            private void fixSafeValidBit(
                ProfibusConfiguration profibusConfig,
                List<ProfibusIMVariableExtension> fsValidBits) {
                // Mirrors fixStandardValidBit for FS modules and expects exactly one failsafe
                // valid bit; here the bit sits on the failsafe module itself and on its producer
                // submodules.
                Assert.isTrue(fsValidBits.size() == 1);

                ProfibusIMVariableExtension oldValidBit =
                    fsValidBits.get(0);

                profibusConfig.getValidBits().remove(oldValidBit);

                for (ProfibusModule profibusModule : profibusConfig
                    .getModules()) {
                    // Every module of safety type FS is cast to ProfibusFailsafeModule and must
                    // already hold a valid bit; its producer submodules have their valid bit
                    // cleared and their inputs unlinked from the old bit.
                    if (profibusModule.getModuleDefinition()
                        .getSafetyType()
                        .equalsIgnoreCase("FS")) {
                        ProfibusFailsafeModule failsafeModule =
                            (ProfibusFailsafeModule) profibusModule;
                        Assert.isTrue(failsafeModule
                            .getValidBit() != null);
                        failsafeModule.setValidBit(null);

                        for (ProfibusModule submodule : failsafeModule
                            .getSubModules()) {
                            if (submodule.getModuleDefinition()
                                .isProducer()) {
                                submodule.setValidBit(null);
                                Assert.isTrue(submodule
                                    .getExtensions().isEmpty());
                                Assert.isTrue(!oldValidBit
                                    .getExtendedFrom()
                                    .contains(submodule));
                                EList<ProfibusInput> pinputs =
                                    submodule.getInputs();
                                for (ProfibusInput pinput : pinputs) {
                                    Assert.isTrue(!pinput
                                        .getExtensions()
                                        .isEmpty());
                                    Assert.isTrue(oldValidBit
                                        .getExtendedFrom()
                                        .contains(pinput));
                                    pinput.getExtensions()
                                        .remove(oldValidBit);
                                    oldValidBit
                                        .getExtendedFrom()
                                        .remove(pinput);
                                }
                            }
                        }
                    }
                }

                // The failsafe module gets the new bit directly, and each producer submodule gets
                // it through setValidBit and through generalHookup, which links its inputs and,
                // for array submodules, sets the same bit again.
                ProfibusIMVariableExtension newValidBit =
                    ProfibusDomainLogic
                        .createFailsafeValidBit(profibusConfig);
                profibusConfig.getValidBits().add(newValidBit);

                for (ProfibusModule profibusModule : profibusConfig
                    .getModules()) {
                    if (profibusModule.getModuleDefinition()
                        .getSafetyType()
                        .equalsIgnoreCase("FS")) {
                        ProfibusFailsafeModule failsafeModule =
                            (ProfibusFailsafeModule) profibusModule;
                        failsafeModule
                            .setValidBit(newValidBit);

                        for (ProfibusModule submodule : failsafeModule
                            .getSubModules()) {
                            if (submodule.getModuleDefinition()
                                .isProducer()) {
                                submodule.setValidBit(newValidBit);
                                generalHookup(newValidBit,
                                    submodule);
                            }
                        }
                    }
                }

            }// end of fixSafeValidBit

        }; // end of Operation

        // The operation runs at once with no adaptable info, and its outcome is reduced to a
        // Boolean: true after a normal run, false when execution throws.
        try {
            emfOperation.execute(new NullProgressMonitor(), null);
        } catch (ExecutionException e) {
            // doExecute() always returns OK, so the exception is
            // logged instead of being thrown back
            ExceptionLogger.logException(e);
            return false;
        }

        return true;
    }

    /**
     * Assigns a new SLID to every top-level module and to each submodule of an FS module, passing
     * the same map to every createSLID call.
     */
    private static void updateSLIDsFor(
        ProfibusConfiguration profibusConfiguration, Map<String, Object> umap) {

        for (ProfibusModule pm : profibusConfiguration.getModules()) {
            pm.setSlid(DeviceCommonDomainUtils.createSLID(umap));

            // Submodules are reached only through FS modules, which are cast to
            // ProfibusFailsafeModule to get them.
            if (pm.getModuleDefinition().getSafetyType().equals("FS")) {
                ProfibusFailsafeModule failsafeModule = (ProfibusFailsafeModule) pm;
                for (ProfibusModule subpm : failsafeModule.getSubModules()) {
                    subpm.setSlid(DeviceCommonDomainUtils.createSLID(umap));
                }
            }
        }

    }

    /**
     * Pairs pasted and replaced modules by list position up to the shorter length; a pair whose
     * definitions have the same Mod_Name gets the replaced SLID, otherwise the new one stays. For
     * pasted [A, B, C] and replaced [A, X], index 0 copies A's SLID, index 1 keeps B's new SLID,
     * and C is never visited since the loop stops at 2.
     */
    private static void overWriteSLIDs(EList<ProfibusModule> pastedModules,
        EList<ProfibusModule> overwrittenModules) {

        for (int i = 0; i < Math
            .min(pastedModules.size(), overwrittenModules.size()); i++) {
            ProfibusModule pastedModule = pastedModules.get(i);
            ProfibusModule overwrittenModule = overwrittenModules.get(i);

            if (pastedModule.getModuleDefinition().getMod_Name().equals(
                overwrittenModule.getModuleDefinition().getMod_Name())) {
                pastedModule.setSlid(overwrittenModule.getSlid());

                // Matching failsafe modules repeat the same positional pairing on their submodule
                // lists.
                if (pastedModule instanceof ProfibusFailsafeModule) {
                    overWriteSLIDs(
                        ((ProfibusFailsafeModule) pastedModule).getSubModules(),
                        ((ProfibusFailsafeModule) overwrittenModule)
                            .getSubModules());
                }

            }
        }
    }

    /**
     * Gathers the SLIDs of all modules and FS submodules of the replaced configuration as map
     * keys; a SLID seen twice ends up as one key.
     */
    private static void populateExistingSLIDsMap(
        ProfibusConfiguration profibusConfiguration, Map<String, Object> umap) {

        for (ProfibusModule pm : profibusConfiguration.getModules()) {
            umap.put(pm.getSlid(), null);

            if (pm.getModuleDefinition().getSafetyType().equals("FS")) {
                ProfibusFailsafeModule failsafeModule = (ProfibusFailsafeModule) pm;
                for (ProfibusModule subpm : failsafeModule.getSubModules()) {
                    umap.put(subpm.getSlid(), null);
                }
            }
        }
    }

    /**
     * Selects this provider only for a PasteDeviceOperation whose child side is a Profibus
     * configuration; any other operation yields false.
     */
    public boolean provides(IOperation operation) {
        if (operation instanceof PasteDeviceOperation) {
            PasteDeviceOperation pasteOperation = (PasteDeviceOperation) operation;
            return ProfibusPackage.eINSTANCE.getProfibusConfiguration()
                .isInstance(pasteOperation.getChildSide());
        }

        return false;
    }
}
