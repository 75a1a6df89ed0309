package com.dravera.pas.sspbuildsystem.logic.databroker.internal;

import com.dravera.pas.platform.interaspect.services.logicaladdress.IMapper;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.buildsystemprovider.BuildContext;
import com.dravera.pas.services.core.logic.SystemEntityNames;
import com.dravera.pas.sspbuildsystem.logic.internal.SspBuildSystemIdUtils;
import com.dravera.pas.sspbuildsystem.logic.scheduling.utils.CPDependencyUtil;
import com.dravera.pas.sspbuildsystem.logic.util.RuntimeUtils;
import com.dravera.pas.sspbuildsystem.model.ChannelInformation;
import com.dravera.pas.sspbuildsystem.model.Consumption;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.ModelFactory;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.Production;
import com.dravera.pas.sspbuildsystem.model.SSPSystemEntity;
import com.dravera.pas.sspbuildsystem.model.SystemEntityType;
import com.dravera.pas.sspbuildsystem.model.Task;
import com.dravera.pas.sspbuildsystem.model.db.DBFactory;
import com.dravera.pas.sspbuildsystem.model.db.DataBroker;

import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.util.EList;

/**
 * This class builds the data broker model element as part of the logic layer of
 * the device system platform.
 */
public class DataBrokerSystemEntityModelBuilder {

    /** The data broker source model element. */
    private DataBroker _dbModel;

    /**
     * This method creates a representation of the data broker model element.
     * 
     * @param pilzDevice
     *            The device the data broker shall be created for.
     * @param buildContext
     *            The build context
     * @return The data broker model element
     */
    public DataBroker getDBSystemEntityModel(PilzDevice pilzDevice,
            BuildContext<IMapper> buildContext) {

        // build up the data broker model
        this._dbModel = DBFactory.eINSTANCE.createDataBroker();
        this._dbModel.setEntityName(SystemEntityNames.DATA_BROKER_ENTITY);
        // set the parent pilz device the entity belongs to
        this._dbModel.setParentDevice(pilzDevice);
        // Set the logical id of the data broker.
        String eventBrokerId = SspBuildSystemIdUtils
                .getDataBrokerId(pilzDevice.getDeviceName());
        // The physical ids are built from this logical id, so it has to be set before
        // setPhysicalIds runs.
        this._dbModel.setLogicalId(eventBrokerId);

        // set the build/configuration document name
        String projectName = PlatformLogicPlugin.getProjectManager()
                .getActiveProject().getName();
        // The name depends on the project that is active at build time as well as on the device
        // name, so the same device gets a different document name in another project.
        String configDbDocName = SspBuildSystemIdUtils
                .getComConfigDbDocName(projectName,
                        pilzDevice.getDeviceName());
        this._dbModel.setConfigurationDocumentName(configDbDocName);

        // Number of channels
        int numberOfChannelsOnEntity = RuntimeUtils
                .getNumberOfChannelsOnEntity(this._dbModel);
        this._dbModel
                .setNumberOfChannelsEntityRunsOn(numberOfChannelsOnEntity);

        // This type is in place while the boot and communication group order is set below. It is
        // replaced right after that, so the type stored at the end depends only on the product
        // class type, never on the channel count.
        if (this._dbModel.getNumberOfChannelsEntityRunsOn() == 2) {
            this._dbModel.setSystemEntityType(SystemEntityType.FSST);
        }

        // Set bootup/communication group order based on safety type
        RuntimeUtils.setSystemEntityBootComGroupOrder(this._dbModel);
        // Set entityType
        SystemEntityType entityType = getEntitySafetyType(pilzDevice);
        // From here on only the product class type decides between ST and FSST.
        this._dbModel.setSystemEntityType(entityType);

        // set the physical IDs of the data broker
        setPhysicalIds();

        // get all productions and consumptions from all the system entities
        // and add them to the data broker
        addProductionsAndConsumptionsToModel(pilzDevice);

        // Add the dependency list to the entity
        CPDependencyUtil cpUtil = new CPDependencyUtil();
        // Runs after productions and consumptions were collected, because those lists are its
        // input; the dependency and mapping lists it fills belong to this data broker model.
        cpUtil.addConsumptionDependencyListAndMappingListToModel(
                this._dbModel.getConsumptions(), this._dbModel
                        .getProductions(), this._dbModel
                        .getConsumptionProductionDependencies(), this._dbModel
                        .getConsumptionMappings(), true, buildContext);
        // The model also stays in a field that every call replaces, so one builder instance serves
        // one build at a time.
        return this._dbModel;
    }

    /**
     * Calculates the safety type of the data broker based on the product class
     * type of the device. For product class type 0 or 0x40790 the type is ST,
     * otherwise FSST.
     * 
     * @param pilzDevice
     *            The device
     * @return the entity type
     */
    private SystemEntityType getEntitySafetyType(PilzDevice pilzDevice) {
        // Assume FSST (worst case)
        SystemEntityType entityType = SystemEntityType.FSST;
        // Check product class type
        long pct = pilzDevice.getProductClassType();
        // The cast keeps only the low 32 bits of the product class type. 0 and 0x40790 give ST;
        // every other value keeps the FSST default.
        switch ((int) pct) {
        case 0:
        case 0x40790:
            entityType = SystemEntityType.ST;
            break;
        default:
            break;
        }
        return entityType;
    }

    /**
     * This method creates and sets the physical ids of the data broker.
     */
    private void setPhysicalIds() {
        // Channel A always gets an entry, whatever channel count was stored.
        ChannelInformation channelInformationA = ModelFactory.eINSTANCE
                .createChannelInformation();
        this._dbModel.getChannelInformation().add(channelInformationA);
        // Example: a logical id of db1 gives db1.channel_a, and on a second channel db1.channel_b.
        channelInformationA.setPhysicalId(this._dbModel.getLogicalId()
                + ".channel_a");

        // A second entry exists only for more than one channel, and a third channel never gets an
        // entry of its own.
        if (this._dbModel.getNumberOfChannelsEntityRunsOn() > 1) {
            ChannelInformation channelInformationB = ModelFactory.eINSTANCE
                    .createChannelInformation();
            this._dbModel.getChannelInformation().add(channelInformationB);
            channelInformationB.setPhysicalId(this._dbModel.getLogicalId()
                    + ".channel_b");
        }
    }

    /**
     * This method adds all the productions and consumptions of the system
     * entities which are hosted by the device.
     * 
     * @param pilzDevice
     *            the device the data broker shall be created for
     */
    private void addProductionsAndConsumptionsToModel(PilzDevice pilzDevice) {
        // iterate over all system entities in order to add their productions and
        // consumptions to the data broker
        for (ISystemEntity iSystemEntity : pilzDevice.getSystemEntities()) {
            // Entities that are not SSPSystemEntity contribute nothing to the data broker.
            if (SSPSystemEntity.class.isAssignableFrom(iSystemEntity
                    .getClass())) {
                SSPSystemEntity sspSystemEntity = (SSPSystemEntity) iSystemEntity;
                if (sspSystemEntity.getTasks() != null) {
                    for (Task task : sspSystemEntity.getTasks()) {
                        EList<Production> productions = task.getProductions();
                        if (productions != null) {
                            // avoid double recording of the same production
                            for (Production production : productions) {
                                // Duplicates are found by name only. The first production with a
                                // given name across all tasks and entities is kept, and later ones
                                // with that name are dropped even if they are other objects.
                                if (!productionAlreadyExistsIn(production,
                                        this._dbModel.getProductions())) {
                                    // may be added to the data broker
                                    this._dbModel.getProductions().add(
                                            production);
                                }
                            }
                        }
                        EList<Consumption> consumptions = task
                                .getConsumptions();
                        if (consumptions != null) {
                            // Same rule as for productions: the first consumption with a given
                            // name wins.
                            for (Consumption consumption : consumptions) {
                                // avoid double recording of the same
                                // consumption
                                if (!consumptionAlreadyExistsIn(consumption,
                                        this._dbModel.getConsumptions())) {
                                    this._dbModel.getConsumptions().add(
                                            consumption);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Checks if a production already exists in the productions list.
     * 
     * @param production
     *            production to be checked
     * @param productions
     *            list of productions
     * @return true, if the production already exists. Otherwise false
     */
    private boolean productionAlreadyExistsIn(Production production,
            List<Production> productions) {
        // Linear search, so collecting n productions costs up to n squared name comparisons. A
        // listed production with a null name makes this throw; a null name on the checked
        // production never matches, so it gets added.
        for (Production productionFromList : productions) {
            if (productionFromList.getProductionName().equals(
                    production.getProductionName()))
                return true;
        }
        return false;
    }

    /**
     * Checks if a consumption already exists in the consumptions list.
     * 
     * @param consumption
     *            consumptin to be checked
     * @param consumptions
     *            list of consumptions
     * 
     * @return true, if the consumption already exists, otherwise false.
     */
    private boolean consumptionAlreadyExistsIn(Consumption consumption,
            List<Consumption> consumptions) {
        // Same matching as for productions: names only, linear search, and a listed consumption
        // with a null name makes this throw.
        for (Consumption consumptionFromList : consumptions) {
            if (consumptionFromList.getConsumptionName().equals(
                    consumption.getConsumptionName())) {
                return true;
            }
        }
        return false;
    }

}
