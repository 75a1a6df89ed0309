/*
 * Builds a version-1 instance table XML document for one device from the compiler backend's
 * per-channel instance tables, and keeps a running LNS config ID. createDoc produces one document
 * holding one block per channel. Each block carries rows for the global instance and each flat
 * instance, plus an LNS lookup tree. createDoc also XORs each table's partial CRC into an
 * accumulator shared with includeInLNSConfigID. storeLNSConfigID hashes that accumulator, stores
 * the result on the device when a gateway exists, and writes it into every LNS lookup collected so
 * far. Lookups created after that call do not receive the ID.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic.xml.v1;

import static com.dravera.pas.hal.builder.runtimemodel.logic.xml.v1.V1BasicTypes.v1;
import com.dravera.pas.hal.builder.runtimemodel.logic.internal.CompilerBackend;
import com.dravera.pas.hal.builder.runtimemodel.logic.internal.XmlDocUtils;
import com.dravera.pas.hal.builder.runtimemodel.logic.xml.IWithLNSConfigID;
import com.dravera.pas.hal.builder.runtimemodel.logic.xml.XmlRuntimeConfig;
import com.dravera.pas.hal.builder.runtimemodel.logic.xml.XmlUtils;
import com.dravera.pas.hal.builder.runtimemodel.logic.xml.versioning.XmlInstanceTableDocVersion;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalGatewayEntity;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalRuntimeEntity;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.MD5Calculator;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.sspbuildsystem.logic.internal.LNSConfigIDRetriever;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.ssp.compiler.backend.interfaces.model.instanceTable.IFlatInstance;
import com.dravera.ssp.compiler.backend.interfaces.model.instanceTable.IFlatInstanceTable;
import com.dravera.ssp.compiler.backend.interfaces.model.instanceTable.IInstanceTableLnsNode;
import com.dravera.ssp.compiler.backend.interfaces.model.instanceTable.IMscInstanceTable;
import com.dravera.ssp.compiler.constants.EChannelIDs;
import com.dravera.ssp.compiler.constants.EProtectionState;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT8UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeEnumDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPTSSPIDDC;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;
import com.dravera.ssp.xmlmodel.v1.rpl.it.LNSLOOKUP;
import com.dravera.ssp.xmlmodel.v1.rpl.it.LNSNODE;
import com.dravera.ssp.xmlmodel.v1.rpl.it.LNSNODELIST;
import com.dravera.ssp.xmlmodel.v1.rpl.it.ObjectFactory;
import com.dravera.ssp.xmlmodel.v1.rpl.it.SSPTBLOCK;
import com.dravera.ssp.xmlmodel.v1.rpl.it.SSPTBLOCKCONTAINER;
import com.dravera.ssp.xmlmodel.v1.rpl.it.SSPTBLOCKINSTANCETABLE;
import com.dravera.ssp.xmlmodel.v1.rpl.it.SSPTBLOCKINSTANCETABLEROW;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.mutable.MutableLong;
import org.eclipse.core.runtime.Assert;

public class XmlInstanceTableV1 extends XmlUtils implements IWithLNSConfigID
{
    /**
     * Passed as the document version to every document created by createDoc.
     */
    private final static String DOCUMENT_VERSION = XmlInstanceTableDocVersion.OnePointZero.getVersion();

    private CompilerBackend _backend;
    private String _deviceName;
    private HalRuntimeEntity _runtimeEntity;
    private ObjectFactory _itObjectFactory;

    /**
     * XOR accumulator, starting at 0, so the first checksum becomes the value itself. For example,
     * 0 ^ 5 = 5, then 5 ^ 3 = 6. Order does not matter, and adding the same checksum twice cancels
     * it out.
     */
    private MutableLong _lnsConfigId;
    /**
     * Filled by createDoc and kept so storeLNSConfigID can set the final config ID on each lookup
     * later; it grows across repeated createDoc calls.
     */
    private Collection<LNSLOOKUP> _lnsLookups;

    public XmlInstanceTableV1(CompilerBackend backend, String deviceName, HalRuntimeEntity runtimeEntity)
    {
        _runtimeEntity = runtimeEntity;
        _backend = backend;
        _deviceName = deviceName;
        _itObjectFactory = new ObjectFactory();

        _lnsLookups = new ArrayList<>();
        _lnsConfigId = new MutableLong(0L);
    }

    @Override
    public void includeInLNSConfigID(Long checksum)
    {
        // The boxed checksum is unboxed here, so a null argument throws a NullPointerException.
        _lnsConfigId.setValue(_lnsConfigId.longValue() ^ checksum);
    }

    @Override
    public void storeLNSConfigID(String deviceName, IPasProject project)
    {
        try
        {
            // The MD5 input is the decimal text of the accumulated long, for example "6" for the
            // value 6; the hex digest is then lowercased.
            String lnsConfigIDasStr = MD5Calculator.toMD5HexStr(_lnsConfigId.toString());
            lnsConfigIDasStr = lnsConfigIDasStr.toLowerCase();

            HalGatewayEntity runtimeEntityGate = _runtimeEntity.getGatewayEntity();
            if (runtimeEntityGate != null)
            {
                ISSPDevice device = LNSConfigIDRetriever.findIPasDevice(deviceName);
                if (device == null)
                {
                    // Falls back to the device registered under the empty name. If that is also
                    // missing, the assertion below fails with an exception.
                    device = LNSConfigIDRetriever.findIPasDevice("");
                }

                Assert.isNotNull(device);
                // Stored under the gateway's logical ID. Without a gateway this step is skipped,
                // but the lookups below are still updated.
                device.storeLNSConfigID(runtimeEntityGate.getLogicalId(), lnsConfigIDasStr);
            }

            com.dravera.ssp.xmlmodel.core.basictypes.ObjectFactory ssptoFactory = new com.dravera.ssp.xmlmodel.core.basictypes.ObjectFactory();
            // Every collected lookup gets the same digest bytes, each in its own freshly created
            // ID object.
            for (LNSLOOKUP lnsLookup : _lnsLookups)
            {
                SSPTSSPIDDC tSSPIDDC = ssptoFactory.createSSPTSSPIDDC();
                tSSPIDDC.setFsst(Fsst.ST.getName());
                // Converts the lowercase hex digest back to raw bytes for the ID value.
                tSSPIDDC.setValue(MD5Calculator.hexToBytes(lnsConfigIDasStr));
                lnsLookup.setLNSConfigID(tSSPIDDC);
            }
        }
        catch (UnsupportedEncodingException e)
        {
            // Logged, then rethrown unchecked, so callers see a RuntimeException instead of the
            // checked encoding error.
            ExceptionLogger.logException(e);
            throw new RuntimeException(e);
        }
    }

    /**
     * Maps one flat instance to a table row. Each numeric and ID field is built with the given
     * fsst and wrapped by v1. ID fields are derived by name from the instance's qualified name and
     * access strings.
     */
    private SSPTBLOCKINSTANCETABLEROW createSSPTBLOCKINSTANCETABLEROW(Fsst fsst, IFlatInstance flatInst)
    {
        SSPTBLOCKINSTANCETABLEROW ret = new SSPTBLOCKINSTANCETABLEROW();
        ret.setFsst(fsst.getName());

        ret.setTInstanceID(v1(createSSPIDTypeDC(fsst, flatInst.getFullQualifiedInstanceName(), SSPIDAlgorithmTypeEnumDC.BY_NAME)));
        ret.setU32InstanceNumber(v1(createINT32UDC(fsst, flatInst.getInstanceNumber())));
        ret.setU32ParentInstanceNumber(v1(createINT32UDC(fsst, flatInst.getParentInstanceNumber())));
        ret.setU32OffsetInParentInstance(v1(createINT32UDC(fsst, flatInst.getOffsetInParentInstance())));
        ret.setTCodeAccessID(v1(createSSPIDTypeDC(fsst, flatInst.getCodeAccessString(), SSPIDAlgorithmTypeEnumDC.BY_NAME)));
        ret.setU32CodeIndex(v1(createINT32UDC(fsst, flatInst.getCodeIndex())));
        ret.setTDataAccessID(v1(createSSPIDTypeDC(fsst, flatInst.getDataAccessString(), SSPIDAlgorithmTypeEnumDC.BY_NAME)));
        ret.setU16TaskNumber(v1(createINT16UDC(fsst, flatInst.getTaskNumber())));
        ret.setU32InitDataOffset(v1(createINT32UDC(fsst, flatInst.getInitOffset())));
        ret.setU32InitDataSize(v1(createINT32UDC(fsst, flatInst.getInitSize())));
        ret.setTInitDataAccessID(v1(createSSPIDTypeDC(fsst, flatInst.getDataAccessString(), SSPIDAlgorithmTypeEnumDC.BY_NAME)));

        // Booleans are encoded as short 1 or 0. Protected is 1 only for SEALED; every other
        // protection state gives 0.
        ret.setChannelAonly(v1(createTBOOLDC(fsst, flatInst.isChannelAonly() ? (short) 1 : (short) 0)));
        ret.setProtected(v1(createTBOOLDC(fsst, flatInst.getProtectionState() == EProtectionState.SEALED ? (short) 1 : (short) 0)));
        // POU name and type are always tagged ST, regardless of the fsst argument.
        ret.setPouName(createStringDC(Fsst.ST, flatInst.getPouName()));
        ret.setPouType(createStringDC(Fsst.ST, flatInst.getPouType().pouName));

        return ret;
    }

    private SSPTBLOCKINSTANCETABLE createSSPTBLOCKINSTANCETABLE(Fsst fsst, IMscInstanceTable instTable)
    {
        SSPTBLOCKINSTANCETABLE ret = new SSPTBLOCKINSTANCETABLE();
        ret.setFsst(fsst.getName());
        List<SSPTBLOCKINSTANCETABLEROW> rows = ret.getSSPTBLOCKINSTANCETABLEROW();

        // When present, the global instance is added first, so it always precedes the regular
        // instances in the row list.
        if (instTable.getInstanceTable().getGlobalInstance() != null)
        {
            rows.add(createSSPTBLOCKINSTANCETABLEROW(fsst, instTable.getInstanceTable().getGlobalInstance()));
        }

        for (IFlatInstance flatInstance : instTable.getInstanceTable().getInstances())
        {
            // Null entries in the instance list are skipped rather than producing empty rows.
            if (flatInstance != null)
            {
                rows.add(createSSPTBLOCKINSTANCETABLEROW(fsst, flatInstance));
            }
        }

        return ret;
    }

    /**
     * Adds the instance table inside the given {@code fsst} document.
     * @param systemEntity to which the document to be added belongs to.
     */
    public void createDoc(IPasProject project, ArrayList<SSPDocumentType> documents, Fsst fsst,
            XmlRuntimeConfig runtimeConfig, ISystemEntity systemEntity)
    {
        // The document name depends on project, device and fsst. All channel blocks below go into
        // this single document.
        String name = XmlDocUtils.getRuntimeItName(project, _deviceName, fsst);
        SSPDocumentType doc = DocumentUtils.createNewDocument("ssp.platform.sw_domain::pst.document.v1",
                "ssp.platform.sw_domain::pst.document.header.v1", XmlDocUtils.getRuntimeItDocumentContent(),
                name, DOCUMENT_VERSION, XmlDocUtils.getDocContentRootInfo());

        // Collects one block per channel; it becomes the document content only after the loop
        // finishes.
        SSPTBLOCKCONTAINER queueContainer = _itObjectFactory.createSSPTBLOCKCONTAINER();
        queueContainer.setFsst(fsst.getName());

        // The block order in the output follows this map's iteration order.
        Set<Map.Entry<EChannelIDs, IMscInstanceTable>> instanceTables = _backend.getInstanceTable().entrySet();

        for (Map.Entry<EChannelIDs, IMscInstanceTable> instanceTable : instanceTables)
        {
            SSPTBLOCK block = _itObjectFactory.createSSPTBLOCK();
            block.setFsst(fsst.getName());

            // The block is identified by the channel number taken from the map key.
            block.setChid(instanceTable.getKey().getChannelNumber());

            IMscInstanceTable mscInstanceTable = instanceTable.getValue();
            SSPTBLOCKINSTANCETABLE bit = createSSPTBLOCKINSTANCETABLE(fsst, mscInstanceTable);

            block.setSSPTBLOCKINSTANCETABLE(bit);
            // The access ID is derived by name from the runtime entity's resource interface name
            // and is the same for every block.
            block.setTAccessID(v1(createSSPIDTypeDC(Fsst.ST, _runtimeEntity.getResource().getInterfaceName(),
                    SSPIDAlgorithmTypeEnumDC.BY_NAME)));

            LNSLOOKUP lnsLookup = createLNSLookup(fsst, mscInstanceTable, project);
            block.setLNSLOOKUP(lnsLookup);

            // Kept so storeLNSConfigID can later fill in this lookup's config ID, which is not
            // known yet.
            _lnsLookups.add(lnsLookup);

            // register the doc in the runtime config as well
            runtimeConfig.addDoc(doc, instanceTable.getKey(), fsst, systemEntity);

            queueContainer.getSSPTBLOCK().add(block);

            // Add the LNS Config Id of the instanceTable to the LNS Config Id of the device
            Long partialLnsConfigIdFromInstance = mscInstanceTable.getPartialLnsConfigCRC();
            // Tables without a partial CRC leave the accumulator unchanged.
            if (partialLnsConfigIdFromInstance != null)
            {
                _lnsConfigId.setValue(_lnsConfigId.longValue() ^ partialLnsConfigIdFromInstance);
            }
        }

        // Attached only after every block is in the container.
        doc.getDocumentContent().getDocumentContentAny().setAny(queueContainer);

        documents.add(doc);
    }

    /**
     * Builds a lookup carrying the project name and an LNS node tree; its config ID stays unset
     * until storeLNSConfigID runs.
     */
    private LNSLOOKUP createLNSLookup(Fsst fsst, IMscInstanceTable mscInstanceTable, IPasProject project)
    {
        LNSLOOKUP lnsLookup = _itObjectFactory.createLNSLOOKUP();
        lnsLookup.setFsst(fsst.getName());

        StringDC stringICC = createStringDC(Fsst.ST, XmlDocUtils.getProjectName(project));
        lnsLookup.setProjectName(stringICC);

        populateLNSLookup(lnsLookup, mscInstanceTable);

        return lnsLookup;
    }

    private void populateLNSLookup(LNSLOOKUP lnsLookup, IMscInstanceTable mscInstanceTable)
    {
        IFlatInstanceTable flatInstTable = mscInstanceTable.getInstanceTable();

        Collection<IInstanceTableLnsNode> lnsNodes = new ArrayList<IInstanceTableLnsNode>();
        // The single root LNS node is wrapped in a collection so it can go through the same
        // recursive list builder used for child nodes.
        lnsNodes.add(flatInstTable.getInstanceLns());

        LNSNODELIST lnsnodelist = createNodeList(lnsNodes);

        lnsLookup.setLNSNODELIST(lnsnodelist);
    }

    /**
     * Recursively converts LNS nodes into XML node lists, tagging every element "st". A null or
     * empty input yields an empty list.
     */
    private LNSNODELIST createNodeList(Collection<IInstanceTableLnsNode> lnsNodes)
    {
        LNSNODELIST nodelist = _itObjectFactory.createLNSNODELIST();
        nodelist.setFsst("st");

        if (null == lnsNodes || lnsNodes.isEmpty())
        {
            return nodelist;
        }

        for (IInstanceTableLnsNode node : lnsNodes)
        {
            LNSNODE lnsNode = _itObjectFactory.createLNSNODE();
            lnsNode.setFsst("st");

            StringDC stringDC = new StringDC();
            stringDC.setValue(node.getName());
            stringDC.setFsst("st");

            lnsNode.setStName(stringDC);

            EProtectionState protectionState = node.getProtectionState();
            INT8UDC u8Protection = new INT8UDC();
            // The protection state is stored as its binary value in an 8-bit field; a node with a
            // null state would throw here.
            u8Protection.setValue(protectionState.getBinValue());
            u8Protection.setFsst("st");

            lnsNode.setU8Protection(u8Protection);

            // Recurses only for non-empty children, so leaf nodes carry no child list at all.
            // getChildren must not return null.
            if (!node.getChildren().isEmpty())
            {
                lnsNode.setChildNodes(createNodeList(node.getChildren()));
            }

            // The instance number is optional; nodes without one omit the element.
            if (node.getInstanceNumber() != null)
            {
                INT32UDC stUDC = new INT32UDC();
                stUDC.setValue(node.getInstanceNumber());
                stUDC.setFsst("st");

                lnsNode.setU32InstanceNumber(stUDC);
            }

            nodelist.getLNSNODE().add(lnsNode);
        }
        return nodelist;
    }
}
