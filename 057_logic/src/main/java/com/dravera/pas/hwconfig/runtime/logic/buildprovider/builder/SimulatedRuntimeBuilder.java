/*
 * Assembles a simulated I/O system entity for either a standard (ST) or safety (FS) system entity
 * type, together with its device application, one task and a data flow block of consumption and
 * production groupings. buildRuntimeModel drives everything: it fixes names and channel count by
 * type, derives the logical and per-channel physical ids, creates the task, then asks the grouping
 * builders for both groupings and hands them to HwconfigRuntimeGeneralUtil with that task. Each
 * grouping builder dispatches on the entity's own system entity type, so that type must be set
 * before they run. Consumption groupings hold one element per variable, while production groupings
 * pair each variable with a valid-bit element built from its first extension.
 */
package com.dravera.pas.hwconfig.runtime.logic.buildprovider.builder;

import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HwconfigIMVariable;
import com.dravera.pas.hwconfig.model.HwconfigIMVariableExtension;
import com.dravera.pas.hwconfig.runtime.logic.buildprovider.util.HwconfigRuntimeGeneralUtil;
import com.dravera.pas.hwconfig.runtime.logic.buildprovider.util.HwconfigRuntimeNamingUtil;
import com.dravera.pas.hwconfig.runtime.logic.resources.PluginTexts;
import com.dravera.pas.hwconfig.runtime.model.ConsumptionDataFlowList;
import com.dravera.pas.hwconfig.runtime.model.ConsumptionGrouping;
import com.dravera.pas.hwconfig.runtime.model.DataFlowBlock;
import com.dravera.pas.hwconfig.runtime.model.IOSystemEntity;
import com.dravera.pas.hwconfig.runtime.model.IOSystemEntityType;
import com.dravera.pas.hwconfig.runtime.model.ProductionDataFlowList;
import com.dravera.pas.hwconfig.runtime.model.ProductionGrouping;
import com.dravera.pas.hwconfig.runtime.model.RIOGenericConfiguration;
import com.dravera.pas.hwconfig.runtime.model.RuntimeFactory;
import com.dravera.pas.hwconfig.runtime.model.SimulatedConsumptionGrouping;
import com.dravera.pas.hwconfig.runtime.model.SimulatedProductionGrouping;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.logic.marker.util.PlatformMarkerUtil;
import com.dravera.pas.services.core.logic.SystemEntityNames;
import com.dravera.pas.sspbuildsystem.logic.internal.BuildManager;
import com.dravera.pas.sspbuildsystem.logic.util.RuntimeUtils;
import com.dravera.pas.sspbuildsystem.logic.util.SSPIDutil;
import com.dravera.pas.sspbuildsystem.model.Element;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.ModelFactory;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.SystemEntityType;
import com.dravera.pas.sspbuildsystem.model.Task;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.List;

import org.eclipse.core.runtime.Assert;

/*
 * Creates a simulated runtime IOSystemEntity for standard or safety tasks and the relevant data flow
 * blocks
 * for the virtual bus domains.
 * 
 */
public class SimulatedRuntimeBuilder
{
    /**
     * Joins logical ids to channel suffixes, group names to variable namespaces, and the FS
     * application type id to its channel suffix.
     */
    private static final String SEPARATOR = "."; //$NON-NLS-1$

    /**
     * Prefix of every consumption element name, joined to the variable namespace by SEPARATOR, and
     * also passed to the grouping id lookup.
     */
    private static final String consumptionGroupName = "consumption:cons"; //$NON-NLS-1$

    private static final String productionGroupName = "production:prod"; //$NON-NLS-1$

    /**
     * Indexed by channel position when forming physical ids and FS application type ids, so a
     * device application may have at most two channel information entries; a third would throw
     * ArrayIndexOutOfBoundsException.
     */
    public static final String[] channelSuffixes = new String[] {
        "channel_a", "channel_b" }; //$NON-NLS-1$ //$NON-NLS-2$

    /**
     * Internal name of both consumption grouping variants, whose external name is the generated
     * grouping id.
     */
    private static final String piiDomainName = "ssp.platform.sw_domain::rio.simu.pii"; //$NON-NLS-1$

    /**
     * External name of both production grouping variants; production groupings take the generated
     * grouping id as internal name, the reverse of consumption.
     */
    private static final String pioDomainName = "ssp.platform.sw_domain::rio.simu.pio"; //$NON-NLS-1$

    /**
     * Build a simulated RIO
     * 
     */
    public ISystemEntity buildRuntimeModel(PilzDevice device, HardwareDevice hardwareDev, SystemEntityType type,
        String prefix)
    {

        IOSystemEntity ioSimuEntity = RuntimeFactory.eINSTANCE.createIOSystemEntity();

        ioSimuEntity.setParentDevice(device);

        // find out if it is st or fs, and related attributes

        Fsst fsst = Fsst.ST;
        if (type == SystemEntityType.ST)
        {
            // simulated in standard tasks
            ioSimuEntity.setInstanceName("mystsimuio"); //$NON-NLS-1$

            ioSimuEntity.setNumberOfChannelsEntityRunsOn(1);
            ioSimuEntity.setEntityName(SystemEntityNames.ST_SIMU_IO_ENTITY);
            ioSimuEntity.setSystemEntityType(type);
            ioSimuEntity.setIoSystemEntityType(IOSystemEntityType.ST_SIMUIO);

        }
        else
        {
            // Any type other than ST reaches this branch, so a value that is neither ST nor FS
            // fails this assertion before anything further is built.
            Assert.isTrue(type == SystemEntityType.FS);

            // simulated in safety tasks
            ioSimuEntity.setInstanceName("myfssimuio"); //$NON-NLS-1$
            ioSimuEntity.setNumberOfChannelsEntityRunsOn(2);
            ioSimuEntity.setEntityName(SystemEntityNames.FS_SIMU_IO_ENTITY);
            ioSimuEntity.setSystemEntityType(type);
            ioSimuEntity.setIoSystemEntityType(IOSystemEntityType.FS_SIMUIO);

            // fsst stays ST in the standard branch and becomes FS here; it is later handed to both
            // populate calls.
            fsst = Fsst.FS;
        }

        // Must be set before the channel loop, which builds every physical id from the logical id.
        ioSimuEntity.setLogicalId(HwconfigRuntimeNamingUtil.getLogicalId(prefix, ioSimuEntity));

        // debug check, the entity type is as expected
        if (ioSimuEntity.getSystemEntityType() != resolveEntityType(device, ioSimuEntity))
        {
            // Reports an unexpected-case build marker and flags the whole build as failed, but
            // construction continues and the entity is still returned.
            PlatformMarkerUtil.createBuildResultsMarker(2,
                PluginTexts.BUILD_ERROR_UNEXPECTED_CASE,
                -1);
            BuildManager.setHasBuildFailed(true);
        }

        // create the deviceApp and channel info objects
        ioSimuEntity.setDeviceApplication(RuntimeUtils.getDeviceApplication(ioSimuEntity));

        // set the boot com group order of the entity
        RuntimeUtils.setSystemEntityBootComGroupOrder(ioSimuEntity);

        // force phyiscal ids of simu io entities
        for (int ii = 0; ii < ioSimuEntity.getDeviceApplication().getChannelInformation().size(); ii++)
        {
            // String.valueOf turns a null logical id into the text null instead of throwing.
            // Example: logical id L with two channel entries yields physical ids L.channel_a and
            // L.channel_b.
            String x = ioSimuEntity.getLogicalId();
            ioSimuEntity.getDeviceApplication().getChannelInformation().get(ii).setPhysicalId(new StringBuilder(
                String.valueOf(x))
                .append(SEPARATOR)
                .append(channelSuffixes[ii])
                .toString());

            if (type == SystemEntityType.ST)
            {
                // application types are identical
                ioSimuEntity.getDeviceApplication().getChannelInformation().get(ii).setDeviceApplicationTypeId(
                    "ssp.platform.entity::rio.simu"); //$NON-NLS-1$
            }
            else
            {
                // suffix is channel_a, channel_b
                Assert.isTrue(type == SystemEntityType.FS);
                // Each FS channel gets its own application type id, e.g. channel 0 gets
                // ssp.platform.entity::rio.simu.fs.channel_a, whereas all ST channels share one
                // id.
                ioSimuEntity.getDeviceApplication().getChannelInformation().get(ii).setDeviceApplicationTypeId(
                    new StringBuilder("ssp.platform.entity::rio.simu.fs").append(SEPARATOR)
                        .append(channelSuffixes[ii])
                        .toString());
            }
        }

        // The configuration starts empty; the data flow block is attached to it only at the end,
        // after both lists are filled.
        ioSimuEntity.setRioGenericConfiguration(RuntimeFactory.eINSTANCE.createRIOGenericConfiguration());

        RIOGenericConfiguration ch = ioSimuEntity.getRioGenericConfiguration();

        DataFlowBlock block = RuntimeFactory.eINSTANCE.createDataFlowBlock();

        // also build a Task object and place into entity
        Task simulodeTask = ModelFactory.eINSTANCE.createTask();
        // The task is linked both ways, entity to task and task to parent entity, and must exist
        // before the populate calls, which receive it.
        ioSimuEntity.getTasks().add(simulodeTask);
        simulodeTask.setParentEntity(ioSimuEntity);
        simulodeTask.setTaskName(ioSimuEntity.getEntityName());

        // Fsst of the task follows the number of channels the entity runs on
        Fsst simuFsst = (ioSimuEntity.getNumberOfChannelsEntityRunsOn() > 1) ? Fsst.FS : Fsst.ST;
        // With the channel counts set above, ST entities (one channel) get an ST task and FS
        // entities (two channels) an FS task, so simuFsst agrees with fsst.
        simulodeTask.setFsst(simuFsst);
        simulodeTask.setTaskPriority(65535);
        simulodeTask.setTaskId(SSPIDutil.getTaskIdString(simuFsst, ioSimuEntity
            .getEntityName()));

        // always add a consumption list, but only add the
        // consumption grouping if it has elements
        ConsumptionDataFlowList conList = RuntimeFactory.eINSTANCE.createConsumptionDataFlowList();
        block.setConsumptionList(conList);

        ConsumptionGrouping consumptionGrouping = buildConsumptionGrouping(ioSimuEntity, hardwareDev, prefix);
        // An empty grouping is dropped, so populateConsumptionsOn can receive an empty grouping
        // list.
        if (!consumptionGrouping.getElementList().isEmpty())
        {
            conList.getConsumptionGroupingList().add(consumptionGrouping);
        }

        // Runs even when the grouping list is empty, and gets the same task and fsst as the
        // production side.
        HwconfigRuntimeGeneralUtil.populateConsumptionsOn(ioSimuEntity, conList.getConsumptionGroupingList(),
            simulodeTask,
            fsst);

        // always add a production list, the grouping only if it has elements
        ProductionDataFlowList prodList = RuntimeFactory.eINSTANCE.createProductionDataFlowList();
        block.setProductionList(prodList);

        ProductionGrouping prodgrouping = buildProductionGrouping(ioSimuEntity, hardwareDev, prefix);
        if (!prodgrouping.getElementList().isEmpty())
        {
            prodList.getProductionGroupingList().add(prodgrouping);
        }

        HwconfigRuntimeGeneralUtil.populateProductionsOn(ioSimuEntity, prodList.getProductionGroupingList(),
            simulodeTask, fsst);

        // default cycle time ticker (the runtime model keeps the FS ticker only)
        ch.setFsCycleTimeTicker(200 * 1000L);

        // final configuration settings
        ch.setDataFlowBlock(block);

        // The data flow block is reachable only through the entity's RIO generic configuration,
        // not directly from the entity.
        return ioSimuEntity;
    }

    /**
     * Derives the expected type only from the entity's own system entity type: FS stays FS, and
     * any other value, null included, becomes ST.
     */
    private SystemEntityType resolveEntityType(PilzDevice device, IOSystemEntity ioEntity)
    {
        SystemEntityType type;
        if (ioEntity.getSystemEntityType() == SystemEntityType.FS)
        {
            type = SystemEntityType.FS;
        }
        else
        {
            type = SystemEntityType.ST;
        }
        return type;
    }

    /**
     * Builds the production grouping matching the system entity type of the entity.
     * 
     */
    private ProductionGrouping buildProductionGrouping(IOSystemEntity entity, HardwareDevice hwDev,
        String prefix)
    {
        ProductionGrouping group;
        // Dispatches on the type buildRuntimeModel set on the entity; a value other than ST or FS
        // fails the assertion in the else branch.
        if (entity.getSystemEntityType() == SystemEntityType.ST)
        {
            group = buildStandardProductionGrouping(entity, hwDev, prefix);
        }
        else
        {
            Assert.isTrue(entity.getSystemEntityType() == SystemEntityType.FS);

            group = buildSafeProductionGrouping(entity, hwDev, prefix);
        }

        return group;
    }

    /**
     * Builds the consumption grouping matching the system entity type of the entity.
     * 
     */
    private ConsumptionGrouping buildConsumptionGrouping(IOSystemEntity entity, HardwareDevice hwDev,
        String prefix)
    {
        ConsumptionGrouping group;
        // Same dispatch as the production side, with the same assertion for types other than ST
        // and FS.
        if (entity.getSystemEntityType() == SystemEntityType.ST)
        {
            group = buildStandardConsumptionGrouping(entity, hwDev, prefix);
        }
        else
        {
            Assert.isTrue(entity.getSystemEntityType() == SystemEntityType.FS);

            group = buildSafeConsumptionGrouping(entity, hwDev, prefix);
        }

        return group;
    }

    /**
     * Builds one element per standard simulated consumption variable of the hardware device, each
     * named under the consumption group and marked ST.
     */
    private SimulatedConsumptionGrouping buildStandardConsumptionGrouping(IOSystemEntity ioEntityContext,
        HardwareDevice hwDev,
        String prefix)
    {
        SimulatedConsumptionGrouping ret = RuntimeFactory.eINSTANCE.createSimulatedConsumptionGrouping();

        List<IMAbstractVariable> vlist = HwconfigRuntimeGeneralUtil.getAllSimulatedConsumptionIMVars(
            Safetytype.STANDARD,
            hwDev);

        for (IMAbstractVariable v : vlist)
        {
            // Every returned variable must be a HwconfigIMVariable, otherwise the cast throws
            // ClassCastException.
            HwconfigIMVariable hwvar = (HwconfigIMVariable) v;

            Element el = ModelFactory.eINSTANCE.createElement();
            // indexOf returns the first equal entry, so the index matches the loop position unless
            // the list holds duplicates, which then share the first one's index. Example: list [a,
            // b, c] gives indices 0, 1, 2.
            el.setIndex(vlist.indexOf(hwvar));
            el.setType(DatatypeUtilities.getStringForDatatype(hwvar.getDatatype()));
            // The namespace part passed in reads consumption:cons.<namespace>; the naming util
            // combines it with prefix, device name and entity.
            el.setElementName(HwconfigRuntimeNamingUtil.getSimuIoPointSspId(prefix,
                hwDev.getName(), consumptionGroupName + SEPARATOR + hwvar.getDefinedNameNamespace(),
                ioEntityContext));
            el.setElementIMVariable(hwvar);

            el.setFsst(Fsst.ST);

            ret.getElementList().add(el);
        }

        ret.setExternalName(HwconfigRuntimeNamingUtil.getGroupingSspId(prefix, consumptionGroupName,
            ioEntityContext));
        ret.setInternalName(piiDomainName);
        // The length is fixed and does not depend on how many elements were added; the safe
        // variant and both production variants set the same value.
        ret.setLength(4672);
        return ret;
    }

    /**
     * Differs from the standard builder only in asking for SAFE variables and marking every
     * element FS; indexing, naming, domain and length are identical.
     */
    private SimulatedConsumptionGrouping buildSafeConsumptionGrouping(IOSystemEntity ioEntityContext,
        HardwareDevice hwDev,
        String prefix)
    {
        SimulatedConsumptionGrouping ret = RuntimeFactory.eINSTANCE.createSimulatedConsumptionGrouping();

        List<IMAbstractVariable> vlist = HwconfigRuntimeGeneralUtil.getAllSimulatedConsumptionIMVars(
            Safetytype.SAFE,
            hwDev);

        for (IMAbstractVariable v : vlist)
        {
            HwconfigIMVariable hwvar = (HwconfigIMVariable) v;
            Element el = ModelFactory.eINSTANCE.createElement();
            el.setIndex(vlist.indexOf(hwvar));
            el.setType(DatatypeUtilities.getStringForDatatype(hwvar.getDatatype()));
            el.setElementName(HwconfigRuntimeNamingUtil.getSimuIoPointSspId(prefix,
                hwDev.getName(), consumptionGroupName + SEPARATOR + hwvar.getDefinedNameNamespace(),
                ioEntityContext));

            el.setElementIMVariable(hwvar);

            // All Safety
            el.setFsst(Fsst.FS);

            ret.getElementList().add(el);
        }

        ret.setExternalName(HwconfigRuntimeNamingUtil.getGroupingSspId(prefix, consumptionGroupName,
            ioEntityContext));
        ret.setInternalName(piiDomainName);
        ret.setLength(4672);
        return ret;
    }

    /**
     * Builds pairs of elements, each variable followed by its valid bit, so n variables produce 2n
     * elements.
     */
    private ProductionGrouping buildStandardProductionGrouping(IOSystemEntity ioEntityContext,
        HardwareDevice hwDev, String prefix)
    {
        SimulatedProductionGrouping ret = RuntimeFactory.eINSTANCE.createSimulatedProductionGrouping();

        List<HwconfigIMVariable> vlist = HwconfigRuntimeGeneralUtil.getAllSimulatedProductionIMVars(
            Safetytype.STANDARD,
            hwDev);

        // ordered always as variable, validbit, varable, validbit
        int index = 0;
        for (HwconfigIMVariable hwvar : vlist)
        {
            // varElement
            Element el = ModelFactory.eINSTANCE.createElement();
            // Variables land on even indices and valid bits on odd ones: for variables v0 and v1
            // the indices are v0=0, its valid bit=1, v1=2, its valid bit=3.
            el.setIndex(index);
            el.setType(DatatypeUtilities.getStringForDatatype(hwvar.getDatatype()));
            el.setElementName(HwconfigRuntimeNamingUtil.getSimuIoPointSspId(prefix, hwDev.getName(),
                productionGroupName + SEPARATOR + hwvar.getDefinedNameNamespace(), ioEntityContext));
            el.setElementIMVariable(hwvar);

            el.setFsst(Fsst.ST);

            ret.getElementList().add(el);

            index++;

            // the valid bit element is built from the first extension of the variable
            HwconfigIMVariableExtension defExtension = (HwconfigIMVariableExtension) hwvar.getExtensions().get(0);
            // Each variable needs at least one extension, and the first must be a
            // HwconfigIMVariableExtension, or get(0) or the cast throws. The extension's datatype
            // and namespace, not the variable's, give the valid bit's type and name.
            Element validBitElement = ModelFactory.eINSTANCE.createElement();
            validBitElement.setIndex(index);
            validBitElement.setType(DatatypeUtilities.getStringForDatatype(defExtension.getDatatype()));
            validBitElement.setElementName(HwconfigRuntimeNamingUtil.getSimuIoPointSspId(prefix, hwDev.getName(),
                productionGroupName + SEPARATOR + defExtension.getDefinedNameNamespace(), ioEntityContext));
            // The valid bit element refers to the extension itself, while the variable element
            // points to this element through setValidBit below.
            validBitElement.setElementIMVariable(hwvar.getExtensions().get(0));

            validBitElement.setFsst(Fsst.ST);

            // a valid bit element has no valid bit itself
            validBitElement.setValidBit(null);

            ret.getElementList().add(validBitElement);

            // cross reference vars and their valid bits
            el.setValidBit(validBitElement);

            index++;
        }

        // Unlike consumption, the generated grouping id becomes the internal name and the fixed
        // domain name the external one.
        ret.setInternalName(HwconfigRuntimeNamingUtil.getGroupingSspId(prefix, productionGroupName,
            ioEntityContext));
        ret.setExternalName(pioDomainName);

        ret.setLength(4672);
        return ret;
    }

    /**
     * Same pairing, indexing and naming as the standard production builder, but over SAFE
     * variables, with every element, valid bits included, marked FS.
     */
    private ProductionGrouping buildSafeProductionGrouping(IOSystemEntity ioEntityContext,
        HardwareDevice hwDev, String prefix)
    {
        SimulatedProductionGrouping ret = RuntimeFactory.eINSTANCE.createSimulatedProductionGrouping();

        List<HwconfigIMVariable> vlist = HwconfigRuntimeGeneralUtil.getAllSimulatedProductionIMVars(
            Safetytype.SAFE,
            hwDev);

        // ordered always as variable, validbit, varable, validbit
        int index = 0;
        for (HwconfigIMVariable hwvar : vlist)
        {
            // varElement
            Element el = ModelFactory.eINSTANCE.createElement();
            el.setIndex(index);
            el.setType(DatatypeUtilities.getStringForDatatype(hwvar.getDatatype()));
            el.setElementName(HwconfigRuntimeNamingUtil.getSimuIoPointSspId(prefix, hwDev.getName(),
                productionGroupName + SEPARATOR + hwvar.getDefinedNameNamespace(), ioEntityContext));
            el.setElementIMVariable(hwvar);

            el.setFsst(Fsst.FS);

            ret.getElementList().add(el);

            index++;

            // the valid bit element is built from the first extension of the variable
            HwconfigIMVariableExtension defExtension = (HwconfigIMVariableExtension) hwvar.getExtensions().get(0);
            Element validBitElement = ModelFactory.eINSTANCE.createElement();
            validBitElement.setIndex(index);
            validBitElement.setType(DatatypeUtilities.getStringForDatatype(defExtension.getDatatype()));
            validBitElement.setElementName(HwconfigRuntimeNamingUtil.getSimuIoPointSspId(prefix, hwDev.getName(),
                productionGroupName + SEPARATOR + defExtension.getDefinedNameNamespace(), ioEntityContext));
            validBitElement.setElementIMVariable(hwvar.getExtensions().get(0));

            validBitElement.setFsst(Fsst.FS);

            // a valid bit element has no valid bit itself
            validBitElement.setValidBit(null);

            ret.getElementList().add(validBitElement);

            // cross reference vars and their valid bits
            el.setValidBit(validBitElement);

            index++;

        }

        // Names follow the standard production grouping: grouping id as internal name, pio domain
        // as external name.
        ret.setInternalName(HwconfigRuntimeNamingUtil.getGroupingSspId(prefix, productionGroupName,
            ioEntityContext));
        ret.setExternalName(pioDomainName);
        ret.setLength(4672);
        return ret;
    }
}
