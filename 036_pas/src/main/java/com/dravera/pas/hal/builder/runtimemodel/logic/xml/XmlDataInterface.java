/*
 * Builds the runtime data interface document of a runtime entity from the compiler backend's task
 * configurations, one per channel. createDoc walks each channel and fills one block with two views
 * of the same data accesses: a task config table that gives the IO-area size and offset of each
 * consumption and production, and a dataflow block that holds consumption and production lists.
 * Each builder returns whether anything it produced is fail-safe, and these flags are OR-ed
 * upward. So each list, block and the container is marked FS when any child is FS, and ST
 * otherwise. Accessed names are matched case-insensitively against the backend templates and
 * against the entity's tasks, consumptions and productions.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic.xml;

import com.dravera.pas.hal.builder.runtimemodel.logic.internal.CompilerBackend;
import com.dravera.pas.hal.builder.runtimemodel.logic.internal.XmlDocUtils;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalRuntimeEntity;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.pas.sspbuildsystem.model.Consumption;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.Production;
import com.dravera.pas.sspbuildsystem.model.Task;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceTemplate;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceTemplateList;
import com.dravera.ssp.compiler.backend.interfaces.model.taskconfig.IMscTaskConfiguration;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.taskConfiguration.ITaskConfiguration;
import com.dravera.ssp.compiler.constants.EChannelIDs;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPConsumptionDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPConsumptionListDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDataflowBlockDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeEnumDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPProductionDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPProductionListDC;
import com.dravera.ssp.xmlmodel.rpl.di.SSPDATAINTERFACETCT;
import com.dravera.ssp.xmlmodel.rpl.di.SSPTBLOCK;
import com.dravera.ssp.xmlmodel.rpl.di.SSPTBLOCKCONTAINER;
import com.dravera.ssp.xmlmodel.rpl.di.SSPTBLOCKTASKCONFIGTABLECONSUMPTION;
import com.dravera.ssp.xmlmodel.rpl.di.SSPTBLOCKTASKCONFIGTABLEPRODUCTION;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * This class is responsible for creating the runtime data interface of the {@link HalRuntimeEntity}. It holds all necessary data about data consumptions and 
 * productions of all taskconfigurations for all MSC tasks of the {@link HalRuntimeEntity}. This is all structural information of the data consumptions and 
 * productions.
 */

public class XmlDataInterface extends XmlUtils{
    
    /**
     * Used when the UDP flag given to the constructor is false; the other constant is used when it
     * is true.
     */
    private static final String DOCUMENT_VERSION = "0.1.45315";
    private static final String DOCUMENT_VERSION_UDP = "0.2.109836";
    
    /**
     * _backend supplies the map from channel to task configuration that drives createDoc;
     * _deviceName and _entityType, together with the project passed to createDoc, are used to
     * derive the namespace and the entity-side consumption and production names.
     */
    private CompilerBackend _backend = null;
    private String _deviceName = null;
    /**
     * _orderNumber and _releaseCycleNumber are used only when the document is registered in the
     * document converter map.
     */
    private String _orderNumber = null;
    private int  _releaseCycleNumber;
    
    private String _docVersion;
    
    /**
     * _runtimeEntity supplies the tasks searched by getTask, the interface name used as each
     * block's access ID, and the entity name used for registration.
     */
    private HalRuntimeEntity _runtimeEntity;
    private Fsst  _entityType;

    public XmlDataInterface(CompilerBackend _backend, String _deviceName, String _orderNumber, int _releaseCycleNumber, Fsst _entityType, HalRuntimeEntity _entity, boolean _udpFlag) {
    
        this._backend = _backend;
        this._deviceName = _deviceName;
        this._runtimeEntity = _entity;
        this._entityType = _entityType;
        this._orderNumber = _orderNumber;
        this._releaseCycleNumber = _releaseCycleNumber;
        
        // Chosen once at construction, so every document this instance creates carries the same
        // version.
        this._docVersion = _udpFlag ? DOCUMENT_VERSION_UDP : DOCUMENT_VERSION;
    }
    
    /**
     * Creates the DI {@link SSPDocumentType} for the {@link HalRuntimeEntity}.
     * Iterates over all MSC task configurations per channel and registers the document in the document converter map for each channel.
     * @param _halProject 
     * @param docList  List for the SSPDocumentType.
     * @param _runtimeConfig {@link XmlRuntimeConfig} (not used here).
     */
    public void createDoc(IPasProject _halProject, ArrayList<SSPDocumentType> docList, XmlRuntimeConfig _runtimeConfig) {
        String targetNamespace = XmlDocUtils.getRuntimeDiName(_halProject, _deviceName, _entityType);
        
        // One document is created for the whole entity; the loop below adds one block per channel
        // to a single container, which becomes the document's content.
        SSPDocumentType doc  =  DocumentUtils.createNewDocument("ssp.platform.sw_domain::pst.document.v1", 
                                                                "ssp.platform.sw_domain::pst.document.header.v1", 
                                                                XmlDocUtils.getRuntimeDiDocumentContent(),
                                                                targetNamespace, _docVersion, XmlDocUtils.getDocContentRootInfo());
        
        SSPTBLOCKCONTAINER tBlockContainer = new SSPTBLOCKCONTAINER();
        
        // Collects the fail-safe state of all channels; it starts false, so with no task
        // configurations the container is marked ST.
        boolean fs = false;

        // Channels are visited in the map's iteration order, which is also the order of the blocks
        // in the container.
        for (Map.Entry<EChannelIDs, IMscTaskConfiguration> _mscTaskConfig : this._backend.getTaskConfiguration().entrySet()){
            SSPTBLOCK tBlock = new SSPTBLOCK();
            
            // The two builders below fill this channel's full task config table and its defined
            // dataflow block. The second builder also runs when tctFs is already true, because |=
            // on booleans does not short-circuit, so tctFs ends up true when either view is
            // fail-safe.
            tBlock.setChid(_mscTaskConfig.getKey().getChannelNumber());
            
            // ************* FULL DATA INTERFACE ************* //
            boolean tctFs = createSSPDATAINTERFACETCT(_halProject, tBlock, _mscTaskConfig.getValue(), _mscTaskConfig.getKey(), this._runtimeEntity);
            
            // ************* DEFINED DATA INTERFACE ************* //
            tctFs |= createSSPDATAINTERFACEDB(_halProject, tBlock, _mscTaskConfig.getValue(), _mscTaskConfig.getKey(), this._runtimeEntity);
            
            // The access ID is always typed ST and is the same for every channel, since it comes
            // from the runtime entity's resource interface name.
            tBlock.setTAccessID(createSSPIDTypeDC(Fsst.ST, this._runtimeEntity.getResource().getInterfaceName(), SSPIDAlgorithmTypeEnumDC.BY_NAME));
            
            tBlockContainer.getSSPTBLOCK().add(tBlock);
            
            // Called once per channel with the same document, so the document is registered under
            // each channel number it holds a block for.
            XmlDocUtils.addToDocumentConverterMap(doc, this._deviceName, this._orderNumber, this._releaseCycleNumber, (int) _mscTaskConfig.getKey().getChannelNumber(), this._entityType, this._runtimeEntity.getEntityName());
            
            // Example: if the config table is ST but the dataflow block is FS, tctFs is true, so
            // this block and then the container are marked FS.
            tBlock.setFsst(tctFs ? Fsst.FS.getName() : Fsst.ST.getName());
            fs |= tctFs;
        }
        
        tBlockContainer.setFsst(fs ? Fsst.FS.getName() : Fsst.ST.getName());
        
        // The container is attached only after all channels are processed, and the finished
        // document is appended to the caller's list last.
        doc.getDocumentContent().getDocumentContentAny().setAny(tBlockContainer);
        
        docList.add(doc);

    }
    
    /**
     * Creates the defined data interface block (consumption and production lists) for one channel.
     * @param _halProject 
     * @param tBlock {@link SSPTBLOCK} of this channel.
     * @param configuration {@link IMscTaskConfiguration} of this channel.
     * @param chID ChannelID for this data interface.
     * @param _runtimeEntity2 
     * @return true if any element is fail-safe
     */
    private boolean createSSPDATAINTERFACEDB(IPasProject _halProject, SSPTBLOCK tBlock, IMscTaskConfiguration configuration, EChannelIDs chID, ISystemEntity _runtimeEntity2) {
        // Builds the consumption list first and the production list second, and each builder
        // attaches its list to this block; the block is FS when either list is.
        SSPDataflowBlockDC db = new SSPDataflowBlockDC();
        
        boolean fs = false;
        
        fs |= createConsumptionList(_halProject, db, configuration.getConsumptions(), configuration, chID, _runtimeEntity2);
        
        fs |= createProductionList(_halProject, db, configuration.getProductions(), configuration, chID, _runtimeEntity2);
        
        db.setFsst(fs ? Fsst.FS.getName() : Fsst.ST.getName());
        
        tBlock.setSSPDATAINTERFACEDB(db);
        
        return fs;
        
        
    }
    
    /**
     * Creates the list for {@link Production}s
     * @param _halProject 
     * @param dataInterface
     * @param productions
     * @param configuration
     * @param chID
     * @param _runtimeEntity2 
     */
    private boolean createProductionList(IPasProject _halProject, SSPDataflowBlockDC dataInterface, IBackendInstanceTemplateList<?> productions, IMscTaskConfiguration configuration, EChannelIDs chID, ISystemEntity _runtimeEntity2) {
        // Entries are appended to the live list returned by getProduction, so filling production
        // fills the list that is attached to the dataflow block below.
        SSPProductionListDC productionList = new SSPProductionListDC();
        List<SSPProductionDC> production = productionList.getProduction();
        boolean fs = false;
        
        // s is a running index over all production entries of this channel across all tasks; it is
        // passed to each entry and increases only when an entry is created.
        int s = 0;
        
        // Names of global productions already emitted for this channel. A global production
        // accessed by several tasks is emitted once, while a non-global one gets an entry for each
        // task that accesses it.
        List<String> insertedGlobalTags = new ArrayList<>();
        
        for (ITaskConfiguration config : configuration.getTaskConfigurationTable().getTaskConfigurations()){
            // The task is looked up by name on the runtime entity, so that the entity-side
            // production for each accessed name can be found in it.
            Task task = getTask(config.getTaskName());
            for (String productionName : config.getAccessedProductions()){
                for (Object element : productions.getElements()){
                    if (element instanceof IInstanceTemplate){
                        // Example: tasks A and B both access global G and local L. A yields G at
                        // index 0 and L at 1, and B yields only L at 2, since G is already listed.
                        if (!XmlDocUtils.isGlobalProduction((IInstanceTemplate)element) || !insertedGlobalTags.contains(((IInstanceTemplate)element).getName())){
                            if (((IInstanceTemplate)element).getName().equalsIgnoreCase(productionName)){
                                // The entity-side production name is derived from the accessed
                                // name, project, device and entity type, with no task number,
                                // unlike consumption names.
                                fs |= createDISSPProductionDC(production, getProduction(task, XmlDocUtils.getProductionName(_halProject, productionName, this._deviceName, this._entityType)),  (IInstanceTemplate)element, chID, s, _runtimeEntity2);
                               
                                s++;
                                if (XmlDocUtils.isGlobalProduction((IInstanceTemplate)element)){
                                    insertedGlobalTags.add(((IInstanceTemplate)element).getName());
                                }
                            }
                        }
                    }
                }
            }
        }
        
       
        
        dataInterface.setProductionList(productionList);
        
        productionList.setFsst(fs ? Fsst.FS.getName() : Fsst.ST.getName());
        
        return fs;
    }
    
    /**
     * Hands the entity production's elements and name, together with the backend template, channel
     * and running index, to the shared full-production builder and returns its fail-safe flag.
     */
    private boolean createDISSPProductionDC(List<SSPProductionDC> production, Production production2, IInstanceTemplate element, EChannelIDs chID, int s, ISystemEntity _runtimeEntity2) {
        return createFullSSPProductionDC(production, production2.getElements(), production2.getProductionName(), element, chID, s, _runtimeEntity2);
    }

    /*
     * Creates the list for {@link Consumption}s
     * @param _halProject 
     * @param db
     * @param consumption
     * @param configuration 
     * @param chID
     * @param _runtimeEntity2 
     */
    private boolean createConsumptionList(IPasProject _halProject, SSPDataflowBlockDC db, IBackendInstanceTemplateList<?> consumption, IMscTaskConfiguration configuration, EChannelIDs chID, ISystemEntity _runtimeEntity2) {
        SSPConsumptionListDC consumptionList = new SSPConsumptionListDC();
        boolean fs = false;
        
        List<SSPConsumptionDC> cons = consumptionList.getConsumption();
        
        // s numbers consumption entries across all tasks of this channel. Unlike productions,
        // consumptions are not deduplicated, so each task's access to a consumption gets its own
        // entry.
        int s = 0;
        
        for (ITaskConfiguration config : configuration.getTaskConfigurationTable().getTaskConfigurations()){
            Task task = getTask(config.getTaskName());
            for (String consString : config.getAccessedConsumptions()){

                
                // Elements that are not instance templates are skipped; each template whose name
                // matches case-insensitively produces an entry with the next index.
                for (Object template : consumption.getElements()){
                    if (template instanceof IInstanceTemplate){
                        if (((IInstanceTemplate)template).getName().equalsIgnoreCase(consString)){
                            // The entity-side consumption name is derived with the task number as
                            // well, and is looked up in the current task.
                            fs |= createDISSPConsumptionDC(cons, getConsumption(task, XmlDocUtils.getConsumptionName(_halProject, consString, this._deviceName, this._entityType, config.getTaskNumber())), (IInstanceTemplate)template, configuration, config, chID, s, _runtimeEntity2);
                            
                            s++;
                        }
                    }
                }
            }
            
            
        }
        
        consumptionList.setFsst(fs ? Fsst.FS.getName() : Fsst.ST.getName());
        db.setConsumptionList(consumptionList);
        
        return fs;
        
        
    }
    
    /**
     * Delegates to the shared full-consumption builder with the entity consumption's elements and
     * name, the template, channel and index, and returns its fail-safe flag.
     */
    private boolean createDISSPConsumptionDC(List<SSPConsumptionDC> consumption, Consumption consumption2, IInstanceTemplate template, IMscTaskConfiguration configuration, ITaskConfiguration config, EChannelIDs chID, int s, ISystemEntity _runtimeEntity2) {
        return createFullSSPConsumptionDC(consumption, consumption2.getElements(), consumption2.getConsumptionName(), template, chID, s, _runtimeEntity2);
    }

    /*
     * Creates the full data interface.
     * @param _halProject 
     * @param tBlock
     * @param configuration
     * @param chID
     * @param _runtimeEntity2 
     */
    private boolean createSSPDATAINTERFACETCT(IPasProject _halProject, SSPTBLOCK tBlock, IMscTaskConfiguration configuration, EChannelIDs chID, ISystemEntity _runtimeEntity2) {
        // Fills the task config table with one consumption entry and one production entry per
        // accessed name, and attaches the table to the channel's block.
        SSPDATAINTERFACETCT tctInterface = new SSPDATAINTERFACETCT();
        
        boolean fs = false;
        
        // Consumption entries and production entries are numbered separately, by s and ss, and
        // each counter runs over all tasks of this channel.
        int s=0;
        int ss=0;
        
        // Global productions already added to this table; as in the production list, a global
        // production shared by several tasks gets a single entry.
        List <String> globalProdTags = new ArrayList<>();
        for (ITaskConfiguration config : configuration.getTaskConfigurationTable().getTaskConfigurations()){
            Task mTask = getTask(config.getTaskName());

            // Within each task, its consumptions are handled before its productions, but they go
            // into separate lists, so each list stays in task order.
            for (String consString : config.getAccessedConsumptions()){
                IInstanceTemplate instanceTemp = null;

                // The loop does not stop at a match, so if several templates match the name
                // case-insensitively, the last one is used.
                for (IInstanceTemplate instance : configuration.getConsumptions().getElements()){
                    if (instance.getName().equalsIgnoreCase(consString)){
                        instanceTemp = instance;
                    }
                    
                }
                // The consumption name is built from the matched template's own name and the task
                // number, and is resolved against the task found above.
                fs |= createSSPTBLOCKTASKCONFIGTABLECONSUMPTION(tctInterface, getConsumption(mTask, XmlDocUtils.getConsumptionName(_halProject, instanceTemp.getName(), this._deviceName, this._entityType, config.getTaskNumber())), instanceTemp, configuration, config, chID, s, _runtimeEntity2);
                s++;
            }
            
            for (String prodString : config.getAccessedProductions()){
                IInstanceTemplate instanceTemp = null;

                for (IInstanceTemplate instance : configuration.getProductions().getElements()){
                    if (instance.getName().equalsIgnoreCase(prodString)){
                        instanceTemp = instance;
                    }
                }
                
                // A repeated global production is skipped before ss is incremented, so production
                // indices stay contiguous.
                if (XmlDocUtils.isGlobalProduction(instanceTemp) && globalProdTags.contains(instanceTemp.getName())){
                    continue;
                }
                
                fs |= createSSPTBLOCKTASKCONFIGTABLEPRODUCTION(tctInterface, getProduction(mTask, XmlDocUtils.getProductionName(_halProject, instanceTemp.getName(), this._deviceName, this._entityType)), instanceTemp, chID, ss, _runtimeEntity2);
                ss++;
                
                if (XmlDocUtils.isGlobalProduction(instanceTemp)){
                    globalProdTags.add(instanceTemp.getName());
                }
            }
        }
        
        tctInterface.setFsst(fs ? Fsst.FS.getName() : Fsst.ST.getName());
        
        tBlock.setSSPDATAINTERFACETCT(tctInterface);
        
        return fs;
    }
    
    /*
     * Creates the task config table entry for a production.
     * @param sspdatainterfacetct
     * @param prod
     * @param prodInst
     * @param chID
     * @param _runtimeEntity2 
     */
    private boolean createSSPTBLOCKTASKCONFIGTABLEPRODUCTION(SSPDATAINTERFACETCT sspdatainterfacetct, Production prod, IInstanceTemplate prodInst, EChannelIDs chID, int s, ISystemEntity _runtimeEntity2) {
        // The entry's fail-safe state comes from the production's elements, and that same state is
        // used to type its length and offset fields.
        SSPTBLOCKTASKCONFIGTABLEPRODUCTION sspTBLOCKTASKCONFIGTABLEPRODUCTION = new SSPTBLOCKTASKCONFIGTABLEPRODUCTION();
        
        boolean fs = false;
        
        fs |= createSSPProductionDC(sspTBLOCKTASKCONFIGTABLEPRODUCTION, prod.getElements(), prod.getProductionName(), chID,  s, prodInst, _runtimeEntity2);
        
        Fsst fsst = fs ? Fsst.FS : Fsst.ST;
        
        // The cast requires the template to be a backend instance template, otherwise it throws
        // ClassCastException; its size and offset give the data length and the data-pointer offset
        // in the IO area.
        sspTBLOCKTASKCONFIGTABLEPRODUCTION.setU32LengthOfDataInIOArea(createINT32UDC(fsst, ((IBackendInstanceTemplate)prodInst).getSize()));
        sspTBLOCKTASKCONFIGTABLEPRODUCTION.setU32OffsetOfDataPointerInIOArea(createINT32UDC(fsst, ((IBackendInstanceTemplate)prodInst).getOffset()));
        
        sspdatainterfacetct.getSSPTBLOCKTASKCONFIGTABLEPRODUCTION().add(sspTBLOCKTASKCONFIGTABLEPRODUCTION);
        
        sspTBLOCKTASKCONFIGTABLEPRODUCTION.setFsst(fsst.getName());
        
        return fs;
    }
    
    /*
     * Creates the task config table entry for a consumption.
     * @param sspdatainterfacetct
     * @param cons
     * @param consInst
     * @param configuration 
     * @param config 
     * @param chID
     * @param _runtimeEntity2 
     */
    private boolean createSSPTBLOCKTASKCONFIGTABLECONSUMPTION(SSPDATAINTERFACETCT sspdatainterfacetct, Consumption cons, IInstanceTemplate consInst, IMscTaskConfiguration configuration, ITaskConfiguration config, EChannelIDs chID, int s, ISystemEntity _runtimeEntity2) {
        // Works like the production entry, except that the template is not given to the
        // consumption builder; the template supplies only the size and offset.
        SSPTBLOCKTASKCONFIGTABLECONSUMPTION sspTBLOCKTASKCONFIGTABLECONSUMPTION = new SSPTBLOCKTASKCONFIGTABLECONSUMPTION();
        
        boolean fs = false;
        
        fs |= createSSPConsumptionDC(sspTBLOCKTASKCONFIGTABLECONSUMPTION, cons.getElements(), cons.getConsumptionName(), chID, s, _runtimeEntity2);
        
        Fsst fsst = fs ? Fsst.FS : Fsst.ST;
        
        sspTBLOCKTASKCONFIGTABLECONSUMPTION.setU32LengthOfDataInIOArea(createINT32UDC(fsst, ((IBackendInstanceTemplate)consInst).getSize()));
        sspTBLOCKTASKCONFIGTABLECONSUMPTION.setU32OffsetOfDataPointerInIOArea(createINT32UDC(fsst, ((IBackendInstanceTemplate)consInst).getOffset()));
        
        sspTBLOCKTASKCONFIGTABLECONSUMPTION.setFsst(fs ? Fsst.FS.getName() : Fsst.ST.getName());
        
        sspdatainterfacetct.getSSPTBLOCKTASKCONFIGTABLECONSUMPTION().add(sspTBLOCKTASKCONFIGTABLECONSUMPTION);
        
        return fs;
    }
    
    /**
     * Searches the entity's tasks case-insensitively without stopping at a match, so the last
     * matching task is returned, or null when none matches.
     */
    private Task getTask(String taskName){
        Task task = null;
        
        for(Task t : this._runtimeEntity.getTasks()){
            if (taskName.equalsIgnoreCase(t.getTaskName())){
                task = t;
            }
        }
        
        return task;
        
    }
    
    /**
     * Returns the first of the task's productions whose name matches case-insensitively, or null
     * when none does.
     */
    private Production getProduction(Task task, String name){
        Production prod = null;

        for (Production p : task.getProductions()){
            if (p.getProductionName().equalsIgnoreCase(name)){
                prod = p;
                break;
            }
        }
        
        return prod;
    }
    
    /**
     * Returns the first of the task's consumptions whose name matches case-insensitively, or null
     * when none does.
     */
    private Consumption getConsumption(Task task, String name){
        Consumption cons = null;
        
        for (Consumption c : task.getConsumptions()){
            if (c.getConsumptionName().equalsIgnoreCase(name)){
                cons = c;
                break;
            }
        }
        
        return cons;
    }
    
}
