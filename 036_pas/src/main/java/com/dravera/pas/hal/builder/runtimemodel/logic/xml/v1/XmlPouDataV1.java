package com.dravera.pas.hal.builder.runtimemodel.logic.xml.v1;

import com.dravera.pas.hal.builder.runtimemodel.logic.internal.CompilerBackend;
import com.dravera.pas.hal.builder.runtimemodel.logic.internal.XmlDocUtils;
import com.dravera.pas.hal.builder.runtimemodel.logic.xml.XmlRuntimeConfig;
import com.dravera.pas.hal.builder.runtimemodel.logic.xml.XmlUtils;
import com.dravera.pas.hal.builder.runtimemodel.logic.xml.versioning.XmlPouDataDocVersion;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendDescriptorEntry;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IMscPouData;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IPouLnsArrayInfo;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IPouLnsNode;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IPouLnsRange;
import com.dravera.ssp.compiler.constants.EChannelIDs;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32SDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeEnumDC;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;
import com.dravera.ssp.xmlmodel.core.basictypes.TBOOLDC;
import com.dravera.ssp.xmlmodel.v1.rpl.pou.data.LNSARRAY;
import com.dravera.ssp.xmlmodel.v1.rpl.pou.data.LNSLOOKUP;
import com.dravera.ssp.xmlmodel.v1.rpl.pou.data.LNSNODE;
import com.dravera.ssp.xmlmodel.v1.rpl.pou.data.LNSNODELIST;
import com.dravera.ssp.xmlmodel.v1.rpl.pou.data.LNSRANGE;
import com.dravera.ssp.xmlmodel.v1.rpl.pou.data.ObjectFactory;
import com.dravera.ssp.xmlmodel.v1.rpl.pou.data.SSPTBLOCK;
import com.dravera.ssp.xmlmodel.v1.rpl.pou.data.SSPTBLOCKCONTAINER;
import com.dravera.ssp.xmlmodel.v1.rpl.pou.data.SSPTBLOCKDESCRIPTORDATA;
import com.dravera.ssp.xmlmodel.v1.rpl.pou.data.SSPTBLOCKPOUDATA;
import com.dravera.ssp.xmlmodel.v1.rpl.pou.data.TDATAPROXYDATA;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.apache.commons.lang.mutable.MutableLong;

/**
 * A class that generates the POU Data documents in HAL's XML format for a target device and FSST
 * using the POU Data provided by the compiler backend.
 */
public class XmlPouDataV1 extends XmlUtils {

    /**
     * The POU Data document's format version constant string for internal use.
     */
    private final static String DOCUMENT_VERSION = XmlPouDataDocVersion.OnePointZero.getVersion();

    /**
     * The compiler backend that provides the POU Data.
     */
    private CompilerBackend _backend = null;

    /**
     * The name of the target device that the POU Data is generated for,
     * used for generating the target names.
     */
    private String _deviceName = null;

    /**
     * An object factory for generating the model instances.
     */
    private final ObjectFactory _objectFactory = new ObjectFactory();

    /**
     * The cumulative config ID contribution of the LNS configurations of all POU instances.
     */
    private MutableLong _lnsConfigIDContribution;

    /**
     * Constructor.
     *
     * @param backend    the backend for which the POU Data is to be generated
     * @param deviceName the name of the target device that the POU Data is generated for
     */
    public XmlPouDataV1(CompilerBackend backend, String deviceName) {
        // The LNS CRC contribution starts at 0 because 0 leaves any value unchanged under XOR. It
        // is never reset, so it gathers the contributions of every createDoc call made on this
        // instance.
        super();

        _backend = backend;

        _deviceName = deviceName;

        _lnsConfigIDContribution = new MutableLong(0);
    }

    /**
     * Creates and returns the internal model instance for the given input parameters.
     *
     * @param f the FSST for which to create the output
     * @param p the POU Data string
     * @return the created model instance
     */
    private TDATAPROXYDATA createTDATAPROXYDATA(final Fsst f, final String p) {
        final TDATAPROXYDATA retVal = new TDATAPROXYDATA();

        retVal.setFsst(f.getName());

        retVal.setData(createStringDC(f, p));

        return retVal;
    }

    /**
     * Creates and returns the internal model instance for the given input parameters.
     *
     * @param f    the FSST for which to create the output
     * @param data the POU Data
     * @return the created model instance
     */
    private SSPTBLOCKPOUDATA createSSPTBLOCKPOUDATA(final Fsst f, final IMscPouData data) {
        final SSPTBLOCKPOUDATA retVal = new SSPTBLOCKPOUDATA();

        retVal.setFsst(f.getName());

        retVal.setTDATAPROXYDATA(createTDATAPROXYDATA(f, data.getPouData()));

        // set the descriptor data information..
        final List<IBackendDescriptorEntry> descriptorDataList = data.getDescriptorDataList().getAll();

        // create the descriptor data entries..
        for (int i = 0; i < descriptorDataList.size(); i++) {
            // The index is the entry's position in the backend's descriptor list, so entries are
            // numbered 0, 1, 2 … in the order the backend returns them.
            retVal.getSSPTBLOCKDESCRIPTORDATA().add(createDescriptorDataEntry(f,
                    descriptorDataList.get(i), i));
        }

        return retVal;
    }

    /**
     * Creates and returns an internal model instance for the given the descriptor data's entry data.
     *
     * @param f       the FSST for which to create the output
     * @param entry   the descriptor data entry
     * @param indexNr the index number of the entry in the descriptor data
     *                (starting with "0")
     * @return a SSPTBLOCKDESCRIPTORDATA instance
     */
    private SSPTBLOCKDESCRIPTORDATA createDescriptorDataEntry(final Fsst f,
                                                              final IBackendDescriptorEntry entry,
                                                              final int indexNr) {
        final SSPTBLOCKDESCRIPTORDATA retVal = new SSPTBLOCKDESCRIPTORDATA();

        retVal.setFsst(f.getName());

        retVal.setIndex(indexNr);

        retVal.setU32Offset(createINT32UDC(f, entry.getOffset()));

        retVal.setU32DataSize(createINT32UDC(f, entry.getDataSize()));

        // The int values are narrowed to short, which keeps only their low 16 bits, before they
        // are wrapped as 8-bit fields.
        retVal.setU8EDataType(createINT8UDC(f, (short) entry.getTypeEnum()));

        retVal.setU8EStorageClass(createINT8UDC(f, (short) entry.getStorageClass()));

        retVal.setU8SymbolClass(createINT8UDC(f, (short) entry.getSymbolClass()));

        retVal.setU8Location(createINT8UDC(f, (short) entry.getLocation()));

        // set the TBOOL value accordingly
        final TBOOLDC channelAonly;

        if (entry.isChannelAonly()) {
            // The boolean is written as the numeric TBOOL value 1 for true and 0 for false.
            channelAonly = createTBOOLDC(f, (short) 1);
        } else {
            channelAonly = createTBOOLDC(f, (short) 0);
        }

        retVal.setChannelAonly(channelAonly);

        retVal.setU32Elements(createINT32UDC(f, entry.getArrayElements()));

        return retVal;
    }

    /**
     * Creates the POU data XML documents and adds them to the doc list.
     *
     * @param project                 the project in which the POU Data document is to be created
     * @param docList                 the document list to which the docs will be added
     * @param f                       the FSST for which to create the output
     * @param runtimeConfig           the runtime config to which the generated POU Data documents will be added
     * @param associatedSystemElement the element in the ISystem which this doc is associated to
     */
    public void createDoc(final IPasProject project, final Collection<SSPDocumentType> docList,
                          final Fsst f, final XmlRuntimeConfig runtimeConfig, final ISystemEntity associatedSystemElement) {
        final Map<String, TreeMap<EChannelIDs, IMscPouData>> pouDataList = _backend.getPouDataList();

        for (Map.Entry<String, TreeMap<EChannelIDs, IMscPouData>> pouDataListItem : pouDataList.entrySet()) {
            // The target name depends only on the device name and the FSST, so it is the same for
            // every POU in this loop.
            final String targetName = XmlDocUtils.getTargetName(_deviceName, f);

            final String pouName = pouDataListItem.getKey();

            final String pouDataPlantElementName = XmlDocUtils.getPouDataName(project, targetName, pouName);

            // One document is created per POU name, and it is shared by all channel entries of
            // that POU.
            final SSPDocumentType doc = DocumentUtils.createNewDocument("ssp.platform.sw_domain::pst.document.v1",
                    "ssp.platform.sw_domain::pst.document.header.v1", XmlDocUtils.getPouDataDocumentContent(),
                    pouDataPlantElementName, DOCUMENT_VERSION, XmlDocUtils.getDocContentRootInfo());

            // One container per POU holds one block per channel. The channel map is a TreeMap
            // keyed by an enum, so blocks appear in ascending declaration order of the channel
            // IDs.
            final SSPTBLOCKCONTAINER pouDataBlocks = new SSPTBLOCKCONTAINER();

            pouDataBlocks.setFsst(f.getName());

            final Map<EChannelIDs, IMscPouData> pouDataMap = pouDataListItem.getValue();

            // iterate through all IMscPouData entries, represented by the map's value.
            for (Map.Entry<EChannelIDs, IMscPouData> pouDataMapItem : pouDataMap.entrySet()) {
                final SSPTBLOCK pouBlockEntry = new SSPTBLOCK();

                pouBlockEntry.setFsst(f.getName());

                final EChannelIDs kch = pouDataMapItem.getKey();

                pouBlockEntry.setChid(kch.getChannelNumber());

                final IMscPouData pouData = pouDataMapItem.getValue();

                final Long crc = pouData.getPartialLnsConfigCRC();

                if (crc != null) {
                    // The CRCs are combined with XOR, so the result does not depend on order, and
                    // equal CRCs cancel out. For example, 0x5 ^ 0x3 = 0x6, and XOR-ing 0x3 again
                    // gives back 0x5. A POU entry without a CRC contributes nothing.
                    _lnsConfigIDContribution.setValue(_lnsConfigIDContribution.longValue() ^ crc.longValue());
                }

                // The access ID is always built with Fsst.ST and name-based ID generation,
                // whatever FSST is passed in.
                pouBlockEntry.setTAccessID(createSSPIDTypeDC(Fsst.ST, pouData.getDataAccessID(),
                        SSPIDAlgorithmTypeEnumDC.BY_NAME));

                pouBlockEntry.setSSPTBLOCKPOUDATA(createSSPTBLOCKPOUDATA(f, pouData));

                pouBlockEntry.setLNSLOOKUP(createLNSLOOKUP(pouData));

                pouDataBlocks.getSSPTBLOCK().add(pouBlockEntry);

                // The same document is registered with the runtime config once per channel of this
                // POU. This happens before its content is attached below.
                runtimeConfig.addDoc(doc, kch, f, associatedSystemElement);
            }

            // The content is attached only after every channel block has been added to the
            // container.
            doc.getDocumentContent().getDocumentContentAny().setAny(pouDataBlocks);

            docList.add(doc);
        }
    }

    /**
     * Creates and returns the internal model instance of the POU's LNS lookup.
     * @param data the POU's data
     * @return the LNS lookup
     */
    private LNSLOOKUP createLNSLOOKUP(final IMscPouData data) {
        final LNSLOOKUP retVal = _objectFactory.createLNSLOOKUP();
        
        // All LNS lookup elements are tagged with the FSST "st", independent of the FSST used for
        // the rest of the document.
        retVal.setFsst("st");
        
        final String lnsTypeName = data.getLnsTypeName();
        
        // The POU type name element is left out entirely when the backend gives no type name.
        if (lnsTypeName != null) {
            final StringDC typeName = _objectFactory.createStringDC();
            
            typeName.setValue(lnsTypeName);
            
            typeName.setFsst("st");
            
            retVal.setPouTypeName(typeName);
        }
        
        // This stays null when the POU has no LNS nodes, because createNodeList returns null for a
        // null or empty list.
        retVal.setLNSNODELIST(createNodeList(data.getLnsNodeList()));
        
        return retVal;
    }
    
    /**
     * Creates and returns the internal model instance of the (sub-) node list.
     * @param nodes the list of nodes associated to a (sub-) node, or <code>null</code> for no sub-nodes defined
     *                    for this node
     * @return the internal model instance of the node list, or <code>null</code> for no node list defined for this node
     */
    private LNSNODELIST createNodeList(final Collection<IPouLnsNode> nodes) {
        // Returning null for a null or empty list means no empty list element is written. It also
        // ends the recursion on leaf nodes.
        if (nodes == null || nodes.isEmpty()) {
            return null;
        }
        
        final LNSNODELIST nodeList = _objectFactory.createLNSNODELIST();
        
        nodeList.setFsst("st");
        
        for (IPouLnsNode node : nodes) {
            // add sub node..
            final LNSNODE retVal = _objectFactory.createLNSNODE();

            retVal.setFsst("st");

            final StringDC stName = _objectFactory.createStringDC();
            stName.setValue(node.getName());
            stName.setFsst("st");
            retVal.setStName(stName);

            // here we set the array infos if there are any..
            if (node.getArrayInfoList() != null && !node.getArrayInfoList().isEmpty()) {
                for (final IPouLnsArrayInfo arrayInfo : node.getArrayInfoList()) {
                    // iterate through all array infos of this parameter
                    final LNSARRAY lnsArray = _objectFactory.createLNSARRAY();
                    lnsArray.setFsst("st");
                    
                    // The array element is added before it is filled. The list holds the same
                    // object, so the values set afterwards still show up in it.
                    retVal.getARRAYINFO().add(lnsArray);
                    
                    final INT32UDC revNoDesc = _objectFactory.createINT32UDC();
                    revNoDesc.setValue(arrayInfo.getDescriptorNr());
                    revNoDesc.setFsst("st");
                    lnsArray.setU32NoDescriptor(revNoDesc);

                    // add every array range..
                    for (final IPouLnsRange range : arrayInfo.getRanges()) {
                        final LNSRANGE lnsRange = _objectFactory.createLNSRANGE();
                        lnsRange.setFsst("st");

                        final INT32SDC lowerBoundary = _objectFactory.createINT32SDC();
                        // The range bounds are narrowed to int to fit the signed 32-bit boundary
                        // fields.
                        lowerBoundary.setValue((int) range.getBegin());
                        lowerBoundary.setFsst("st");
                        lnsRange.setS32Lower(lowerBoundary);

                        final INT32SDC upperBoundary = _objectFactory.createINT32SDC();
                        upperBoundary.setValue((int) range.getEnd());
                        upperBoundary.setFsst("st");

                        lnsRange.setS32Upper(upperBoundary);

                        lnsArray.getRANGE().add(lnsRange);
                    }
                }
            }

            // if there are child nodes then set them too..
            if (!node.getChildren().isEmpty()) {
                retVal.setCHILDNODES(createNodeList(node.getChildren()));
            }

            // if there is a descriptor number then set it too..
            if (node.getDescriptorNumber() != null) {
                final INT32UDC revNoDes = _objectFactory.createINT32UDC();
                revNoDes.setValue(node.getDescriptorNumber());
                revNoDes.setFsst("st");
                retVal.setU32NoDescriptor(revNoDes);
            }
            
            // add the LNS node entry to the list
            nodeList.getLNSNODE().add(retVal);
        }
        
        return nodeList;
    }
    
    /**
     * Returns the ID / CRC contribution for the LNS configuration of all POU Data entries.
     * @return the LNS configuration CRC
     */
    public Long getPartialLnsConfigCRC() {
        // This returns a snapshot of the XOR of all non-null partial CRCs seen by createDoc so
        // far, or 0 if there were none.
        return Long.valueOf(_lnsConfigIDContribution.longValue());
    }
}
