package com.dravera.pas.hal.builder.runtime.safetyloop.xml2rt;

import com.dravera.pas.hal.builder.runtime.safetyloop.xml2rt.adapt.SSPInstanceTableAdapter;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalDeploymentInformation;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalExtensionInformation;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalRuntimeEntity;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalTask;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.SystementitiesFactory;
import com.dravera.pas.platform.interaspect.interfaceModel.ExtensionType;
import com.dravera.pas.platform.logic.compatibility.ProjectCompatibilityManager;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.sspbuildsystem.model.ChannelInformation;
import com.dravera.pas.sspbuildsystem.model.Consumption;
import com.dravera.pas.sspbuildsystem.model.DeviceApplication;
import com.dravera.pas.sspbuildsystem.model.Element;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.ModelFactory;
import com.dravera.pas.sspbuildsystem.model.Production;
import com.dravera.pas.sspbuildsystem.model.Task;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPConsumptionDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPConsumptionListDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDChannelType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPProductionDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPProductionListDC;
import com.dravera.ssp.xmlmodel.da.config.common.DAConfCommon;
import com.dravera.ssp.xmlmodel.rpl.tct.SSPTBLOCK;
import com.dravera.ssp.xmlmodel.rpl.tct.SSPTBLOCKCONTAINER;
import com.dravera.ssp.xmlmodel.rpl.tct.SSPTBLOCKTASKCONFIGTABLE;
import com.dravera.ssp.xmlmodel.rpl.tct.SSPTBLOCKTASKCONFIGTABLECONSUMPTION;
import com.dravera.ssp.xmlmodel.rpl.tct.SSPTBLOCKTASKCONFIGTABLEPRODUCTION;
import com.dravera.ssp.xmlmodel.rpl.tct.SSPTBLOCKTASKCONFIGTABLEROW;

import java.math.BigInteger;
import java.util.Collection;
import java.util.List;

/**
 * Fills a HalRuntimeEntity from the four runtime documents of a HalFailsafeXmlDocumentSet. parse
 * must run the task config table before the instance table and data interface steps, because only
 * that step creates the HalTasks, consumptions and productions that the later steps look up by
 * task number or by name. Each call appends to the entity, so parsing twice into the same entity
 * duplicates its tasks.
 */
public class HalXmlRuntimeParser {

    // ========================================================================
    // private constants

    private static final String PROGRAM_KEY = "PROGRAM"; //$NON-NLS-1$

    // ========================================================================
    // methods

    /**
     * fill Hal Runtime data entity
     * 
     * @param pasProject
     * @param halXmlDocs_p
     * @param halRuntimeEntity_p
     */
    public void parse(IPasProject pasProject, HalFailsafeXmlDocumentSet halXmlDocs_p,
            HalRuntimeEntity halRuntimeEntity_p) {

        /*
         * parse SafetyLoopRuntimeDeviceApplicationDoc data
         */
        this.parseRuntimeDeviceApplicationDoc(halXmlDocs_p.getRuntimeDeviceApplicationDoc(), halRuntimeEntity_p);

        /*
         * parse SafetyLoopRuntimeSSPTaskConfigTableDoc data
         */
        this.parseRuntimeTaskConfigTableDoc(pasProject, halXmlDocs_p.getRuntimeTaskConfigTableDoc(), halRuntimeEntity_p);

        /*
         * parse SafetyLoopRuntimeInstanceTableDoc data
         */
        this.parseRuntimeInstanceTableDoc(halXmlDocs_p.getRuntimeInstanceTableDoc(), halRuntimeEntity_p);

        /*
         * parse SafetyLoopRuntimeDataInterfaceDoc data
         */
        this.parseDataInterfaceDoc(halXmlDocs_p.getRuntimeDataInterfaceDoc(), halRuntimeEntity_p);
    }

    // ========================================================================

    protected void parseRuntimeInstanceTableDoc(SSPDocumentType runtimeInstanceTableDoc, HalRuntimeEntity halRuntimeEntity_p) {

        Object type = runtimeInstanceTableDoc.getDocumentContent().getDocumentContentAny().getAny();

        SSPInstanceTableAdapter itAdapter = new SSPInstanceTableAdapter();
        // The adapter turns the instance table content into uniform rows, whichever document
        // variant it came from.
        Collection<SSPInstanceTableAdapter.InstanceTableRowWrapper> itRows = itAdapter.deriveInstanceTableRows(type);

        for (SSPInstanceTableAdapter.InstanceTableRowWrapper row : itRows) {
            // Get data from modified wrapper in a consistent manner (independent
            // of whether logic or safetyloop it is taken from
            int taskNo = row.getTaskNumber();
            String instanceSSPIDName = row.getInstanceSSPIDName();
            // Yields "" when no segment starts with "task:". Such rows add neither a task name nor
            // a POU.
            String taskName = this.extractTaskNameFromInstanceSSPIDName(instanceSSPIDName);

            if (!taskName.isEmpty()) {
                // The first name seen for a task number wins. Later rows with the same number and
                // another name do not rename it.
                this.insertTaskName(halRuntimeEntity_p, taskNo, taskName);

                String pouInstanceName = this.extractPouNameFromInstanceSSPIDName(instanceSSPIDName);
                String pouTypeName = row.getPouTypeName();
                String pouCategory = row.getPouCategory();

                if (pouInstanceName != null && !pouInstanceName.isEmpty()) {
                    // Only POUs of category PROGRAM are assigned to tasks. Other categories still
                    // name the task but are otherwise dropped.
                    if (PROGRAM_KEY.equals(pouCategory)) {
                        insertPouInstance(halRuntimeEntity_p, taskNo, pouInstanceName, pouTypeName, pouCategory);
                    }
                }
            }
        }
    }

    private void insertPouInstance(HalRuntimeEntity halRuntimeEntity_p, int taskNo, String pouInstanceName, String pouTypeName,
            String pouCategory) {

        // ---------------------------------------------------------
        for (Task entityTask : halRuntimeEntity_p.getTasks()) {

            // Every task in the entity must be a HalTask or the cast throws. All tasks with this
            // number receive a new deployment entry, not just the first.
            if (((HalTask) entityTask).getTaskNumber() == taskNo) {

                HalDeploymentInformation halDeploymentInfo = SystementitiesFactory.eINSTANCE.createHalDeploymentInformation();
                halDeploymentInfo.setHalPouInstanceName(pouInstanceName);
                halDeploymentInfo.setHalPouTypeName(pouTypeName);
                halDeploymentInfo.setHalPouCategory(pouCategory);

                ((HalTask) entityTask).getTaskAssignedPous().add(halDeploymentInfo);
            }
        }
        // ---------------------------------------------------------
    }

    private String extractPouNameFromInstanceSSPIDName(String instanceSSPIDName) {

        /*
         * split instance SSPID name at dots, last part is the pou name
         */
        String[] parts = instanceSSPIDName.split("\\."); //$NON-NLS-1$

        // The last dot-separated segment is the POU name. "a.task:Main.P1" yields "P1". The dot is
        // escaped because split takes a regular expression.
        return parts[parts.length - 1];
    }

    private void insertTaskName(HalRuntimeEntity halRuntimeEntity_p, int taskNo, String taskName) {

        // ---------------------------------------------------------
        for (Task entityTask : halRuntimeEntity_p.getTasks()) {

            if (((HalTask) entityTask).getTaskNumber() == taskNo) {

                // Finding a task that is already named ends the search. Unnamed tasks with the
                // same number seen before it have been named in this pass.
                if (entityTask.getTaskName() == null) {
                    entityTask.setTaskName(taskName);
                } else {
                    // task already named, stop here
                    return;
                }
            }
        }
        // ---------------------------------------------------------
    }

    private String extractTaskNameFromInstanceSSPIDName(String instanceSSPIDName) {

        String taskIdentifier = "task:"; //$NON-NLS-1$

        /*
         * split instance SSPID name at dots
         */
        String[] parts = instanceSSPIDName.split("\\."); //$NON-NLS-1$

        for (int j = 0; j < parts.length; j++) {
            // The first segment starting with "task:" wins, and the match is case-sensitive.
            // "a.task:Main.P1" yields "Main", and a bare "task:" yields an empty name.
            if (parts[j].startsWith(taskIdentifier)) {
                // cut of first part
                return parts[j].substring(taskIdentifier.length());
            }
        }
        return ""; //$NON-NLS-1$
    }

    // ========================================================================

    private void parseRuntimeTaskConfigTableDoc(IPasProject pasProject, SSPDocumentType runtimeTaskConfigTableDoc,
            HalRuntimeEntity halRuntimeEntity_p) {

        Object type = runtimeTaskConfigTableDoc.getDocumentContent().getDocumentContentAny().getAny();

        // Any other content type creates no tasks, so the instance table and data interface steps
        // then find nothing to attach to.
        if (type instanceof SSPTBLOCKCONTAINER) {

            // Only the first SSPTBLOCK is read. get(0) throws if the container holds none.
            SSPTBLOCKCONTAINER tctBlockContainer = (SSPTBLOCKCONTAINER) type;

            /*
             * extract SSPTBLOCK from SSPTBLOCKCONTAINER
             */
            SSPTBLOCK tctBlock = tctBlockContainer.getSSPTBLOCK().get(0);

            /*
             * extract SSPTBLOCKTASKCONFIGTABLE from SSPTBLOCK
             */
            SSPTBLOCKTASKCONFIGTABLE tctTable = tctBlock.getSSPTBLOCKTASKCONFIGTABLE();

            /*
             * extract SSPTBLOCKTASKCONFIGTABLEROW's from SSPTBLOCKTASKCONFIGTABLE
             */
            List<SSPTBLOCKTASKCONFIGTABLEROW> tctTableRows = tctTable.getSSPTBLOCKTASKCONFIGTABLEROW();

            /*
             * iterate over all task definitions
             */
            for (SSPTBLOCKTASKCONFIGTABLEROW tctTableRow : tctTableRows) {

                /*
                 * create new Hal task instance
                 */
                HalTask task = SystementitiesFactory.eINSTANCE.createHalTask();

                /*
                 * set task number of Hal task
                 */
                task.setTaskNumber(tctTableRow.getU16TaskNumber().getValue());

                /*
                 * set task interval of Hal task
                 */
                task.setTaskInterval(
                    tctTableRow.getTIntervalTime().getValue().divide(BigInteger.valueOf(Long.parseLong("1000")))); //$NON-NLS-1$

                /*
                 * set task priority of Hal task
                 */
                task.setTaskPriority(tctTableRow.getU16TaskPriority().getValue());

                /*
                 * set parent entity of Hal task
                 */
                task.setParentEntity(halRuntimeEntity_p);

                /*
                 * set cycle time for Hal task if project version is not 1
                 */
                Integer currentVersion = ProjectCompatibilityManager.getCurrentVersion(pasProject);

                // Cycle time takes the raw TIntervalTime, while the task interval above is that
                // value divided by 1000 with truncation. For 2500 the interval is 2 and the cycle
                // time is 2500. intValue keeps only the low 32 bits of larger values.
                if (!currentVersion.equals(1)) {
                    task.setCycleTime(tctTableRow.getTIntervalTime().getValue().intValue());
                }

                /*
                 * add new Hal task instance to task list in entity
                 */
                halRuntimeEntity_p.getTasks().add(task);

                /*
                 * iterate over all consumptions
                 */
                List<SSPTBLOCKTASKCONFIGTABLECONSUMPTION> consumptions = tctTableRow.getSSPTBLOCKTASKCONFIGTABLECONSUMPTION();
                // Each consumption is linked both ways: the task lists it and it lists the task as
                // parent.
                for (SSPTBLOCKTASKCONFIGTABLECONSUMPTION consumption : consumptions) {

                    /*
                     * create new Consumption instance
                     */
                    Consumption runtimeConsumption = ModelFactory.eINSTANCE.createConsumption();

                    /*
                     * add new consumption instance to consumption list in task
                     */
                    task.getConsumptions().add(runtimeConsumption);

                    /*
                     * set consumption id
                     */
                    runtimeConsumption.setConsumptionName(consumption.getTDataItemID().getTConsumptionID().getSSPIDName().getValue());

                    /*
                     * NB: read consumption grace time
                     */
                    runtimeConsumption.setGraceTime(consumption.getTDataItemID().getGraceTime().getValue());

                    /*
                     * set parent tasks for consumption
                     */
                    runtimeConsumption.getParentTasks().add(task);

                    /*
                     * set Fsst for consumption
                     */
                    runtimeConsumption.setFsst(parseFSSTValue(consumption.getFsst()));

                    /*
                     * iterate over list of consumption elements
                     */
                    List<SSPConsumptionDC.ListOfElements.Element> consumptionElements = consumption.getTDataItemID().getListOfElements()
                            .getElement();
                    // Consumption elements take their Fsst from the element's type, while
                    // production elements below take it from the element itself.
                    for (SSPConsumptionDC.ListOfElements.Element consumptionElement : consumptionElements) {

                        /*
                         * create new element instance
                         */
                        Element runtimeConsumptionElement = ModelFactory.eINSTANCE.createElement();

                        /*
                         * add element to elements list in consumption
                         */
                        runtimeConsumption.getElements().add(runtimeConsumptionElement);

                        /*
                         * set name of element in consumption
                         */
                        runtimeConsumptionElement.setElementName(consumptionElement.getName().getValue());

                        /*
                         * set index of element in consumption
                         */
                        runtimeConsumptionElement.setIndex((int) consumptionElement.getIndex().getValue());

                        /*
                         * set data type of element in consumption
                         */
                        runtimeConsumptionElement.setType(consumptionElement.getType().getValue().name());

                        /*
                         * set Fsst of element in consumption
                         */
                        runtimeConsumptionElement.setFsst(parseFSSTValue(consumptionElement.getType().getFsst()));

                        /*
                         * set parent consumption of element
                         */
                        runtimeConsumptionElement.setParentDataFlowNode(runtimeConsumption);
                    }
                }

                /*
                 * iterate over all productions
                 */
                List<SSPTBLOCKTASKCONFIGTABLEPRODUCTION> productions = tctTableRow.getSSPTBLOCKTASKCONFIGTABLEPRODUCTION();
                for (SSPTBLOCKTASKCONFIGTABLEPRODUCTION production : productions) {

                    /*
                     * create new Production instance
                     */
                    Production runtimeProduction = ModelFactory.eINSTANCE.createProduction();

                    /*
                     * add new production instance to production list in task
                     */
                    task.getProductions().add(runtimeProduction);

                    /*
                     * set production id
                     */
                    runtimeProduction.setProductionName(production.getTDataItemID().getTProductionID().getSSPIDName().getValue());

                    /*
                     * set parent tasks for production
                     */
                    runtimeProduction.getParentTasks().add(task);

                    /*
                     * set validTime of production
                     */
                    runtimeProduction.setValidTime(production.getTDataItemID().getDefaultValidTime().getValue());

                    /*
                     * set Fsst for production
                     */
                    runtimeProduction.setFsst(parseFSSTValue(production.getFsst()));

                    /*
                     * iterate over list of production elements
                     */
                    List<SSPProductionDC.ListOfElements.Element> productionElements = production.getTDataItemID().getListOfElements()
                            .getElement();
                    for (SSPProductionDC.ListOfElements.Element productionElement : productionElements) {

                        /*
                         * create new element instance
                         */
                        Element runtimeProductionElement = ModelFactory.eINSTANCE.createElement();

                        /*
                         * add element to elements list in production
                         */
                        runtimeProduction.getElements().add(runtimeProductionElement);

                        /*
                         * set name of element in production
                         */
                        runtimeProductionElement.setElementName(productionElement.getName().getValue());

                        /*
                         * set index of element in production
                         */
                        runtimeProductionElement.setIndex((int) productionElement.getIndex().getValue());

                        /*
                         * set data type of element in production
                         */
                        runtimeProductionElement.setType(productionElement.getType().getValue().name());

                        /*
                         * set Fsst of element in production
                         */
                        runtimeProductionElement.setFsst(parseFSSTValue(productionElement.getFsst()));

                        /*
                         * set parent production of element
                         */
                        runtimeProductionElement.setParentDataFlowNode(runtimeProduction);
                    }
                }
            }
        }
    }

    // ========================================================================

    protected void parseRuntimeDeviceApplicationDoc(SSPDocumentType runtimeDeviceApplicationDoc,
            HalRuntimeEntity halRuntimeEntity_p) {

        Object type = runtimeDeviceApplicationDoc.getDocumentContent().getDocumentContentAny().getAny();
        // For any other content type, the logical id and device application stay unchanged.
        if (type instanceof DAConfCommon) {

            String logicalDeviceApplicationID = ((DAConfCommon) type).getLogicalDeviceApplicationID().getSSPIDName().getValue();

            /*
             * set logicalID of Hal entity
             */
            halRuntimeEntity_p.setLogicalId(logicalDeviceApplicationID);

            List<SSPIDChannelType> physicalDeviceApplicationIDs = ((DAConfCommon) type).getPhysicalDeviceApplicationID();

            /*
             * create device application instance
             */
            DeviceApplication da = ModelFactory.eINSTANCE.createDeviceApplication();

            /*
             * set device application of Hal entity
             */
            halRuntimeEntity_p.setDeviceApplication(da);

            // One ChannelInformation is added per physical id, in list order. An empty list leaves
            // the device application without channels.
            for (SSPIDChannelType channelType : physicalDeviceApplicationIDs) {

                String channelTypeID = channelType.getSSPIDName().getValue();

                /*
                 * create channel information instance
                 */
                ChannelInformation channelInfo = ModelFactory.eINSTANCE.createChannelInformation();

                /*
                 * add channel information instance to channel information list of Hal device application
                 */
                channelInfo.setPhysicalId(channelTypeID);

                halRuntimeEntity_p.getDeviceApplication().getChannelInformation().add(channelInfo);

            }
        }
    }

    // ========================================================================

    protected void parseDataInterfaceDoc(SSPDocumentType runtimeDataInterfaceDoc, HalRuntimeEntity halRuntimeEntity_p) {

        Object type = runtimeDataInterfaceDoc.getDocumentContent().getDocumentContentAny().getAny();
        // This is the data interface package, whose classes share their simple names with the
        // imported task config table classes, hence the full names.
        if (type instanceof com.dravera.ssp.xmlmodel.rpl.di.SSPTBLOCKCONTAINER) {

            com.dravera.ssp.xmlmodel.rpl.di.SSPTBLOCKCONTAINER diBlockContainer = (com.dravera.ssp.xmlmodel.rpl.di.SSPTBLOCKCONTAINER) type;

            /*
             * extract SSPTBLOCK from SSPTBLOCKCONTAINER
             */
            com.dravera.ssp.xmlmodel.rpl.di.SSPTBLOCK diBlock = diBlockContainer.getSSPTBLOCK()
                    .get(0);

            SSPProductionListDC diProductionList = diBlock.getSSPDATAINTERFACEDB().getProductionList();

            int elementIndex = 0;
            for (SSPProductionDC production : diProductionList.getProduction()) {
                // The position restarts at 0 for each production, because it indexes that
                // production's own element list.
                elementIndex = 0;
                for (SSPProductionDC.ListOfElements.Element productionElement : production.getListOfElements().getElement()) {

                    // Elements whose valid bit equals 4294967295 are skipped. Any other value is
                    // cast to int and used as the index of a sibling element in the same
                    // production.
                    if (productionElement.getValidBit().getValue() != 4294967295L) {
                        /*
                         * parses an element that is marked valid in information: element name, production name, valid bit (int)
                         */
                        this.parseValidityElementInfo(halRuntimeEntity_p, production, elementIndex,
                            (int) productionElement.getValidBit().getValue());
                    }
                    // The index grows even for skipped elements, so it stays the element's
                    // position in the production's element list, which parseValidityElementInfo
                    // uses as a list index.
                    elementIndex++;
                }
            }

            /*
             * Process Consumptions for extensions
             */
            SSPConsumptionListDC diConsumptionList = diBlock.getSSPDATAINTERFACEDB().getConsumptionList();
            // Consumptions are scanned only for extension elements. Their validity is not read
            // here.
            for (SSPConsumptionDC consumption : diConsumptionList.getConsumption()) {

                for (SSPConsumptionDC.ListOfElements.Element consumptionElement : consumption.getListOfElements().getElement()) {
                    // Only elements that carry both extensionOf and an extension type are
                    // extension elements.
                    if ((consumptionElement.getExtensionOf() != null) && (consumptionElement.getExtensionType() != null)) {

                        // extensionOf is an index into this consumption's own element list. It is
                        // cast to int, and a value outside the list makes get throw.
                        long extensionOf = consumptionElement.getExtensionOf().getValue();
                        String extensionType = consumptionElement.getExtensionType();

                        // Add HalExtension information to hal model
                        this.parseExtensionInformation(halRuntimeEntity_p, consumptionElement.getName().getValue(),
                            consumption.getListOfElements().getElement().get((int) extensionOf).getName().getValue(), extensionType);
                    }
                }
            }
        }
    }

    /**
     * write informatin of extensions elements into hal model
     * 
     * @param halRuntimeEntity_p
     * @param elementName
     * @param extensionOfName
     * @param extensionType
     */
    private void parseExtensionInformation(HalRuntimeEntity halRuntimeEntity_p, String elementName, String extensionOfName,
            String extensionType) {
        // One instance is built per call, and that same instance is added to every task with a
        // matching consumption element, once per match.
        HalExtensionInformation extensionInformation = SystementitiesFactory.eINSTANCE.createHalExtensionInformation();

        extensionInformation.setElementName(elementName);
        extensionInformation.setExtensionOfElementName(extensionOfName);
        extensionInformation.setExtensionType(ExtensionType.VALID);

        for (Task task : halRuntimeEntity_p.getTasks()) {
            // Cast tasks to halTasks
            HalTask halTask = (HalTask) task;
            for (Consumption cons : halTask.getConsumptions()) {
                // Iterate element names and check whether extension element is used in variables of this task
                for (Element elem : cons.getElements()) {
                    // Element names match ignoring case.
                    if (elem.getElementName().equalsIgnoreCase(elementName)) {
                        // Add extension information only to tasks which are using the extension
                        halTask.getTaskExtensionVariables().add(extensionInformation);
                    }
                }
            }
        }
    }

    /**
     * method parses an element that is marked valid in the runtime data interface doc
     * 
     * @param halRuntimeEntity_p
     *            - instance of hal runtime entity
     * @param production
     *            - instance of SSPProductionDC
     * @param elementIndex
     *            - index of element which is marked valid
     * @param validIndex
     */
    private void parseValidityElementInfo(HalRuntimeEntity halRuntimeEntity_p, SSPProductionDC production, int elementIndex,
            int validIndex) {

        /*
         * iterate over all tasks
         */
        for (Task task : halRuntimeEntity_p.getTasks()) {

            /*
             * iterate over all productions in selected task
             */
            for (Production runtimeProduction : task.getProductions()) {
                // Production names match ignoring case, and every task that holds a production of
                // that name is updated.
                if (runtimeProduction.getProductionName().equalsIgnoreCase(production.getTProductionID().getSSPIDName().getValue())) {

                    // Both positions must lie inside the runtime element list, otherwise the pair
                    // is skipped without notice.
                    if (elementIndex < runtimeProduction.getElements().size() && validIndex < runtimeProduction.getElements().size()) {

                        /*
                         * extract element by information from consumption in data interface and set valid bit
                         */
                        Element runtimeElement = runtimeProduction.getElements().get(elementIndex);
                        Element validElement = runtimeProduction.getElements().get(validIndex);
                        // The valid bit is a reference to another element of the same production.
                        // With elementIndex 0 and validIndex 3, element 0 gets element 3 as its
                        // valid bit.
                        runtimeElement.setValidBit(validElement);
                    }
                }
            }
        }
    }

    // ========================================================================

    protected Fsst parseFSSTValue(String fsstString) {

        // Only "fs", in any case, maps to FS. Every other string, including an empty one, maps to
        // ST, and a null argument throws.
        if (fsstString.equalsIgnoreCase("fs")) //$NON-NLS-1$
        {
            return Fsst.FS;
        } else {
            return Fsst.ST;
        }
    }
}
