/*
 * Turns a parsed RIO MBTCP configuration document into the object tree of the destination format
 * described by RIO_MBTCP_CONFIG_DESTFORMAT.xsd. transformContent is the entry point. It takes the
 * source content out of the document's any-content, builds one configuration structure, and stores
 * it in the destination content. Private helpers walk the tree top-down, each copying a source
 * node into a freshly created destination node. Along the way they turn booleans into 0/1 shorts,
 * IP strings into four bytes, direction names into codes, and tag every node they finish with Fsst
 * "st". Absent lists become empty lists with count 0, and absent Modbus data accesses get
 * placeholders. Invalid input raises XML2BIN_execption.
 */
package renretra.v2.transform;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentContentAnyType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentContentType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.INT16UST;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UST;
import com.dravera.ssp.xmlmodel.core.basictypes.INT8UST;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPTSSPIDDC;
import com.dravera.ssp.xmlmodel.core.basictypes.TBOOLST;
import com.dravera.ssp.xmlmodel.util.DocumentTypeInfo;
import com.dravera.ssp.xmlmodel.util.OwnVersionInfo;
import com.dravera.ssp.xmlmodel.util.SupportedVersionInfo;
import com.dravera.ssp.xmlmodel.util.TransformerInfo;
import com.dravera.ssp.xmlmodel.util.UsageInfo;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.ObjectFactory;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.RIOMBTCPCONFIGCONTENT;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.TBOOLEANRM;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.TCOMMUNICATIONDIRECTIONRMBASIC;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.TCOMMUNICATIONTIMEOUTRMBASIC;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.TCONNECTIONTIMINGVALUESRMBASIC;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.TGLOBALCONFIGURATIONRMCOMBINED;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.TIPADDRESSRMBASIC;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.TIPCOMMPARTNERRMBASIC;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.TIPCONNECTIONRMEXTENDED;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.TMODBUSCLIENTDATAACCESSRMEXTENDED;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.TMODBUSCLIENTRMEXTENDED;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.TMODBUSGLOBALRMCOMBINED;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.TMODBUSMAPPINGTABLERMEXTENDED;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.TMODBUSPROTOCOLRMBASIC;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.TMODBUSTCPCONNECTIONLISTRMCOMBINED;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.TMODBUSTCPCONNECTIONRMCOMBINED;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.TMULTICASTLISTENRMEXTENDED;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.TRAWPROTOCOLRMEXTENDED;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.TRAWTCPCONNECTIONLISTRMCOMBINED;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.TRAWTCPCONNECTIONRMCOMBINED;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.TRAWUDPCONNECTIONLISTRMCOMBINED;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.TRAWUDPCONNECTIONRMCOMBINED;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.TSENDRECEIVEBEHAVIOURRMBASIC;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.TSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.TSSPPRODUCTIONCONSUMPTIONRMBASIC;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.TSYSTEMCONFIGURATIONRMBASIC;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.TSYSTEMGLOBALRMCOMBINED;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.TTCPCONNECTIONEXTENSIONRMEXTENDED;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.TTCPIPCONNECTIONRMEXTENDED;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.TTCPKEEPALIVERMBASIC;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.TUDPIPCONNECTIONRMEXTENDED;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.TUSINGBLOCKSINSTANCELISTRMCOMBINED;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.TUSINGBLOCKSINSTANCERMCOMBINED;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.destformat.RIOMBTCPCONFIGDESTFORMATCONTENT;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.destformat.TCOMMUNICATIONDIRECTIONRMDBASIC;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.destformat.TCOMMUNICATIONTIMEOUTRMDBASIC;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.destformat.TCONNECTIONTIMINGVALUESRMDBASIC;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.destformat.TGLOBALCONFIGURATIONRMDCOMBINED;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.destformat.TIPADDRESSRMDBASIC;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.destformat.TIPCOMMPARTNERRMDBASIC;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.destformat.TIPCONNECTIONRMDEXTENDED;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.destformat.TMODBUSCLIENTDATAACCESSRMDEXTENDED;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.destformat.TMODBUSCLIENTFUNCTIONCODESRMDBASIC;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.destformat.TMODBUSCLIENTRMDEXTENDED;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.destformat.TMODBUSGLOBALRMDCOMBINED;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.destformat.TMODBUSMAPPINGTABLERMDEXTENDED;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.destformat.TMODBUSPROTOCOLRMDBASIC;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.destformat.TMODBUSREGISTERRANGE0RMDEXTENDED;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.destformat.TMODBUSREGISTERRANGE1RMDEXTENDED;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.destformat.TMODBUSREGISTERRANGE3RMDEXTENDED;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.destformat.TMODBUSREGISTERRANGE4RMDEXTENDED;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.destformat.TMODBUSTCPCONNECTIONLISTRMDCOMBINED;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.destformat.TMODBUSTCPCONNECTIONRMDCOMBINED;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.destformat.TMODBUSTCPUDPCONFIGURATIONSTRUCTURERMDFINAL;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.destformat.TMULTICASTLISTENRMDEXTENDED;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.destformat.TRAWPROTOCOLRMDEXTENDED;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.destformat.TRAWTCPCONNECTIONLISTRMDCOMBINED;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.destformat.TRAWTCPCONNECTIONRMDCOMBINED;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.destformat.TRAWUDPCONNECTIONLISTRMDCOMBINED;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.destformat.TRAWUDPCONNECTIONRMDCOMBINED;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.destformat.TSENDRECEIVEBEHAVIOURRMDBASIC;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.destformat.TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.destformat.TSSPPRODUCTIONCONSUMPTIONRMDBASIC;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.destformat.TSYSTEMCONFIGURATIONRMDBASIC;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.destformat.TSYSTEMGLOBALRMDCOMBINED;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.destformat.TTCPCONNECTIONEXTENSIONRMDEXTENDED;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.destformat.TTCPIPCONNECTIONRMDEXTENDED;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.destformat.TTCPKEEPALIVERMDBASIC;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.destformat.TUDPIPCONNECTIONRMDEXTENDED;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.destformat.TUSINGBLOCKSINSTANCELISTRMDCOMBINED;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.destformat.TUSINGBLOCKSINSTANCERMDCOMBINED;

import java.util.HashMap;

import renretra.xml2bin_base.IXMLTransform;
import renretra.xml2bin_base.BlockInfo;
import renretra.xml2bin_base.AbstractXmlTransform;
import renretra.xml2bin_exception.XML2BIN_execption;

/**
 * The annotations register the class as an entry-point transformer of type TRANS2CONV. They also
 * give its own version 2.0, the supported version bounds (major 2, 0 to 1) and the one document
 * type string it handles.
 */
@UsageInfo(usage = UsageInfo.Use.ENTRYPOINT)
@TransformerInfo(TransformerClassType = TransformerInfo.TransformerType.TRANS2CONV)
@OwnVersionInfo(majorVersion = "2", minorVersion = "0",
        revisionNr = "$Revision: $",
        revisionAuthor = "$Author: $",
        revisionDate = "$Date: $",
        revisionUrl = "$HeadURL: $")
@SupportedVersionInfo(majorSupVersion = "2", lowerVersionBoundary = "0",
        upperVersionBoundary = "1")
@DocumentTypeInfo(documentType = "ssp.platform.sw_domain::rio.mbtcp.udp.st")
public class MbtcpConfigConverter extends AbstractXmlTransform {

    /**
     * Package of the source model's ObjectFactory; the constructor hands it to the base class,
     * paired with the destination package below.
     */
    private static final Package configPackage = ObjectFactory.class.getPackage();
    /**
     * The destination ObjectFactory shares its simple name with the imported source one, so it is
     * written fully qualified here.
     */
    private static final Package destFormatPackage =
            com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.destformat.ObjectFactory.class.getPackage();
    /**
     * Relative path to the destination-format schema. It is passed to the base class together with
     * the validating flag, so it resolves relative to wherever that class resolves paths.
     */
    private static final String xsdPath =
            "../../../renretra/xsd_ssp/v2/xsd_ssp_Documents/RIO_MBTCP_CONFIG_DESTFORMAT.xsd";

    /**
     * Raw map filled by BlockInfo.loadBlockInfos in the constructor and read only in
     * createEmptyDataAccess, which casts the value under SSP_INVALID_SSP_ID to BlockInfo. Each
     * converter instance loads its own copy.
     */
    private HashMap sspIdMap = new HashMap();
    /**
     * Name of the properties resource handed to BlockInfo.loadBlockInfos together with sspIdMap.
     */
    private final String propertiesFile = "sfw.properties";
    /**
     * Keys handed to the loader as required; the only key read back later is SSP_INVALID_SSP_ID,
     * which supplies the placeholder SSP id for unused data accesses.
     */
    private final String[] requiredKeys = {
        "SSP_INVALID_SSP_ID"
    };

    /**
     * The base class is set up first, then the block information is loaded. Every conversion
     * therefore runs with sspIdMap already filled, which placeholder data accesses depend on.
     */
    public MbtcpConfigConverter(boolean validating) {
        super(configPackage, destFormatPackage, xsdPath, validating);
        BlockInfo.loadBlockInfos(propertiesFile, sspIdMap, requiredKeys);
    }

    /**
     * Builds the whole destination tree in one pass. The source configuration element, returned by
     * getTModbusTcpUdpConfiguration, must be present, because it is dereferenced for every part.
     * The global configuration is optional and is simply left out when missing. The three
     * connection lists and the using-blocks instance list are always written: converted when
     * present, otherwise replaced by an empty list whose element count is 0. The finished root is
     * wrapped in a new any-holder and set on destContent.
     */
    @Override
    public void transformContent(final SSPDocumentType sspDocument,
            final SSPDocumentContentType destContent) {

        //source content
        RIOMBTCPCONFIGCONTENT srcContent =
                (RIOMBTCPCONFIGCONTENT) sspDocument.getDocumentContent()
                .getDocumentContentAny().getAny();

        // Root of the destination content; every converted part below is attached to it before it
        // is wrapped at the end.
        RIOMBTCPCONFIGDESTFORMATCONTENT destPointer = new RIOMBTCPCONFIGDESTFORMATCONTENT();


        //create frame and set frame size to zero

        INT32UST frame = new INT32UST();
        // The overall content size starts at 0 and nothing in this class updates it afterwards.
        frame.setValue(0);
        frame.setFsst("st");
        // The size object is attached before any content exists, so the root carries a size field
        // even though everything else is filled in later.
        destPointer.setU32OverallContentSize(frame);
        destPointer.setFsst("st");

        //first block  tmodbustcpudpconfigurationrmdfinal created
        //destination pointer

        TMODBUSTCPUDPCONFIGURATIONSTRUCTURERMDFINAL modbustcpudpconfigurationdest = new TMODBUSTCPUDPCONFIGURATIONSTRUCTURERMDFINAL();
        // Container for the global configuration, the three connection lists and the using-blocks
        // list, in the order they are set below.
        modbustcpudpconfigurationdest.setFsst("st");

        //convert tGlobalConfiguration if not null

        if (srcContent.getTModbusTcpUdpConfiguration().getTGlobalConfiguration() != null) {

            //create tglobalconfigurationrmdcombined

            TGLOBALCONFIGURATIONRMDCOMBINED destConfiguration = new TGLOBALCONFIGURATIONRMDCOMBINED();
            // Only a present global configuration is converted; unlike the lists, no empty
            // placeholder is made when it is missing.
            convertGlobalConfiguration(srcContent.getTModbusTcpUdpConfiguration().getTGlobalConfiguration(),
                    destConfiguration);
            modbustcpudpconfigurationdest.setTGlobalConfiguration(destConfiguration);
	}

        //convert ModbusTcpConnectionList

        if (srcContent.getTModbusTcpUdpConfiguration().getTModbusTcpConnectionList() != null) {

            //create TMODBUSTCPCONNECTIONLISTRMDCOMBINED
            TMODBUSTCPCONNECTIONLISTRMDCOMBINED modbusTcpList = new TMODBUSTCPCONNECTIONLISTRMDCOMBINED();
            // The helper fills the new list in place and sets its element count to the number of
            // source connections.
            convertModbusTcpConnectionList(srcContent.getTModbusTcpUdpConfiguration().getTModbusTcpConnectionList(),
                    modbusTcpList);
            modbustcpudpconfigurationdest.setTModbusTcpConnectionList(modbusTcpList);
        } else { //convert empty list
            // With no source list, an empty list with element count 0 takes its place, so the
            // destination always carries this list.
            TMODBUSTCPCONNECTIONLISTRMDCOMBINED modbustcpconnectionlistrmdcombined = new TMODBUSTCPCONNECTIONLISTRMDCOMBINED();

            modbustcpconnectionlistrmdcombined.setFsst("st");

            // A fresh count object is used so each empty list owns its own INT32UST.
            INT32UST elemcount = new INT32UST();
            elemcount.setValue(0);
            elemcount.setFsst("st");
            modbustcpconnectionlistrmdcombined.setU32ElementCount(elemcount);
            modbustcpconnectionlistrmdcombined.setFsst("st");


            modbustcpudpconfigurationdest.setTModbusTcpConnectionList(modbustcpconnectionlistrmdcombined);
        }

        //convert raw UDP connection list if not null

        if (srcContent.getTModbusTcpUdpConfiguration().getTRawUdpConnectionList() != null) {

            //create TRAWUDPCONNECTIONLISTRMDCOMBINED

            TRAWUDPCONNECTIONLISTRMDCOMBINED udpconnectionlist = new TRAWUDPCONNECTIONLISTRMDCOMBINED();
            // Converted entries keep the order of the source list.
            convertRawUdpConnectionList(srcContent.getTModbusTcpUdpConfiguration().getTRawUdpConnectionList(),
                    udpconnectionlist);

            modbustcpudpconfigurationdest.setTRawUdpConnectionList(udpconnectionlist);
        } else { // convert empty UDP connection list
            // Same empty-list shape as for the Modbus TCP list: count 0 and Fsst "st", with no
            // entries added.
            TRAWUDPCONNECTIONLISTRMDCOMBINED udpconnectionlist = new TRAWUDPCONNECTIONLISTRMDCOMBINED();
            INT32UST udpelemcount = new INT32UST();
            udpelemcount.setValue(0);
            udpelemcount.setFsst("st");
            udpconnectionlist.setU32ElementCount(udpelemcount);
            udpconnectionlist.setFsst("st");

            modbustcpudpconfigurationdest.setTRawUdpConnectionList(udpconnectionlist);
        }

        //convert raw TCP connection list
        if (srcContent.getTModbusTcpUdpConfiguration().getTRawTcpConnectionList() != null) {
            //create TRAWTCPCONNECTIONLISTRMDCOMBINED
            TRAWTCPCONNECTIONLISTRMDCOMBINED tcplist = new TRAWTCPCONNECTIONLISTRMDCOMBINED();
            // Raw TCP connections go through convertRawTcpConnectionList, which also sets the
            // element count.
            convertRawTcpConnectionList(srcContent.getTModbusTcpUdpConfiguration().getTRawTcpConnectionList(),
                    tcplist);
            modbustcpudpconfigurationdest.setTRawTcpConnectionList(tcplist);
        } else { // convert empty TCP connection list

            // Empty raw TCP list used when the source has none.
            TRAWTCPCONNECTIONLISTRMDCOMBINED tcplist = new TRAWTCPCONNECTIONLISTRMDCOMBINED();
            INT32UST tcpelemcount = new INT32UST();
            tcpelemcount.setValue(0);
            tcpelemcount.setFsst("st");
            tcplist.setU32ElementCount(tcpelemcount);
            tcplist.setFsst("st");
            modbustcpudpconfigurationdest.setTRawTcpConnectionList(tcplist);
        }

         //convert TUdpUsingBlocksInstanceList
        if (srcContent.getTModbusTcpUdpConfiguration().getTUdpUsingBlocksInstanceList() != null) {
            //create TUSINGBLOCKSINSTANCELISTRMDCOMBINED
            TUSINGBLOCKSINSTANCELISTRMDCOMBINED tudplist = new TUSINGBLOCKSINSTANCELISTRMDCOMBINED();
            // The helper takes the list's Fsst from the source list rather than setting "st".
            convertUsingBlocksInstanceList(srcContent.getTModbusTcpUdpConfiguration().getTUdpUsingBlocksInstanceList(),
                    tudplist);
            modbustcpudpconfigurationdest.setTUdpUsingBlocksInstanceList(tudplist);
        } else { // convert empty using blocks instance list

            // Empty using-blocks list for a missing source list; no maximum socket count is set in
            // this case.
            TUSINGBLOCKSINSTANCELISTRMDCOMBINED tudplist = new TUSINGBLOCKSINSTANCELISTRMDCOMBINED();
            INT32UST tudpcount = new INT32UST();
            tudpcount.setValue(0);
            tudpcount.setFsst("st");
            tudplist.setU32ElementCount(tudpcount);
            tudplist.setFsst("st");
            modbustcpudpconfigurationdest.setTUdpUsingBlocksInstanceList(tudplist);
        }

        // Attached only after every sub-part is filled, so the root holds the finished structure.
        destPointer.setTModbusTcpUdpConfiguration(modbustcpudpconfigurationdest);
        destPointer.setFsst("st");



        //set the structure to the destination document content
        SSPDocumentContentAnyType holder = new SSPDocumentContentAnyType();
        // The destination content receives a new any-holder wrapping the root, mirroring how the
        // source content was read.
        holder.setAny(destPointer);
        destContent.setDocumentContentAny(holder);
    }

    /**
     * Converts whichever of the Modbus global and system global parts are present; an absent part
     * stays unset in the destination rather than being replaced by a default.
     */
    private void convertGlobalConfiguration(TGLOBALCONFIGURATIONRMCOMBINED srcGlobalConfiguration,
            TGLOBALCONFIGURATIONRMDCOMBINED dstGlobalConfiguration) {

        //ModbusGlobal
        if (srcGlobalConfiguration.getTModbusGlobal() != null) {
            // The Modbus global part only carries a mapping table, converted in
            // convertModbusGlobal.
            TMODBUSGLOBALRMDCOMBINED destModbus = new TMODBUSGLOBALRMDCOMBINED();
            convertModbusGlobal(srcGlobalConfiguration.getTModbusGlobal(), destModbus);
            dstGlobalConfiguration.setTModbusGlobal(destModbus);
        }

        //tsystemglobal
        if (srcGlobalConfiguration.getTSystemGlobal() != null) {
            TSYSTEMGLOBALRMDCOMBINED destSystem = new TSYSTEMGLOBALRMDCOMBINED();
            convertSystemGlobal(srcGlobalConfiguration.getTSystemGlobal(), destSystem);
            dstGlobalConfiguration.setTSystemGlobal(destSystem);
        }

        // Fsst is set even when neither part was present, leaving an otherwise empty global
        // configuration.
        dstGlobalConfiguration.setFsst("st");

    }

    /**
     * Builds the destination Modbus TCP connection list. The element count equals the source list
     * size, or 0 when the source list is null. For example, three source connections give a count
     * of 3 and three converted entries in the same order.
     */
    private void convertModbusTcpConnectionList(TMODBUSTCPCONNECTIONLISTRMCOMBINED srcList,
            TMODBUSTCPCONNECTIONLISTRMDCOMBINED dstList) {

        // The count starts at 0 so that a null source list still produces a valid count.
        INT32UST count = new INT32UST();
        count.setValue(0);
        count.setFsst("st");

        if (srcList.getTModbusTcpConnection() != null) {
            //set the element count

            count.setValue(srcList.getTModbusTcpConnection().size());

            // An empty source list leaves the count at 0 and adds nothing.
            if (!srcList.getTModbusTcpConnection().isEmpty()) { // connections not empty

                // Index-based loop; each entry gets its own new destination object, converted by
                // convertModbusTcpConnection.
                for (int i = 0; i < srcList.getTModbusTcpConnection().size(); i++) {

                    //create TMODBUSTCPCONNECTIONRMDCOMBINED

                    TMODBUSTCPCONNECTIONRMDCOMBINED tmpconnectRMDCOMB = new TMODBUSTCPCONNECTIONRMDCOMBINED();
                    convertModbusTcpConnection(srcList.getTModbusTcpConnection().get(i),
                            tmpconnectRMDCOMB);
                    // Entries are appended to the destination's live list, so the order follows
                    // the source order.
                    dstList.getTModbusTcpConnection().add(tmpconnectRMDCOMB);
                }
            }
        }

        // The count is attached after the loop; its value was already set from the source size
        // before converting.
        dstList.setU32ElementCount(count);
        dstList.setFsst("st");

    }

    /**
     * Same scheme as the Modbus TCP list, for raw TCP connections: the count equals the source
     * size, or 0 for a null list.
     */
    private void convertRawTcpConnectionList(TRAWTCPCONNECTIONLISTRMCOMBINED srcTList,
            TRAWTCPCONNECTIONLISTRMDCOMBINED dstTList) {

        INT32UST count = new INT32UST();
        count.setValue(0);
        count.setFsst("st");

        // A null source list skips both the count update and the loop.
        if (srcTList.getTRawTcpConnection() != null) {

            //set the element count
            count.setValue(srcTList.getTRawTcpConnection().size());

            if (!srcTList.getTRawTcpConnection().isEmpty()) { // connections not empty

                // Each raw TCP connection is converted into a new destination entry by
                // convertRawTcpConnection.
                for (int i = 0; i < srcTList.getTRawTcpConnection().size(); i++) {

                    //create TRAWTCPCONNECTIONRMDCOMBINED
                    TRAWTCPCONNECTIONRMDCOMBINED tmpconnectRMDCOMB = new TRAWTCPCONNECTIONRMDCOMBINED();
                    convertRawTcpConnection(srcTList.getTRawTcpConnection().get(i),
                            tmpconnectRMDCOMB);
                    dstTList.getTRawTcpConnection().add(tmpconnectRMDCOMB);

                }
            }
        }

        // The count object is attached whether or not entries were added.
        dstTList.setU32ElementCount(count); // add element count
        dstTList.setFsst("st");


    }

    /**
     * Copies a raw TCP connection part by part. Each present part is converted and any absent one
     * stays unset. The connection id is passed on as the same object rather than a converted copy.
     */
    private void convertRawTcpConnection(TRAWTCPCONNECTIONRMCOMBINED srcConnection,
            TRAWTCPCONNECTIONRMDCOMBINED dstConnection) {

        // TSSPIDCC can be directly copied - no type
        // conversion required
        if (srcConnection.getTConnectionId() != null) {
            // The destination takes the same SSP id object the source holds; no new instance is
            // made.
            dstConnection.setTConnectionId(srcConnection.getTConnectionId());
	}

        //Convert TSENDRECEIVEBEHAVIOURRMDBASIC
        if (srcConnection.getTSndRcvBehaviour() != null) {

            // Send/receive behaviour is converted on its own; there a missing accept-short-data
            // flag is written as 0.
            TSENDRECEIVEBEHAVIOURRMDBASIC transbehdest = new TSENDRECEIVEBEHAVIOURRMDBASIC();
            convertSendReceiveBehaviour(srcConnection.getTSndRcvBehaviour(), transbehdest);
            dstConnection.setTSndRcvBehavoiur(transbehdest);

        }

        // TRAWPROTOCOLRMDEXTENDED
        if (srcConnection.getTRawProtocol() != null) {

            // The raw protocol conversion maps the direction name to a code and may throw on an
            // unknown name.
            TRAWPROTOCOLRMDEXTENDED rawprotcolExt = new TRAWPROTOCOLRMDEXTENDED();
            convertRawProtocol(srcConnection.getTRawProtocol(), rawprotcolExt);

            dstConnection.setTRawProtocol(rawprotcolExt);


        }

        //TCONNECTIONTIMINGVALUESRMDBASIC
        if (srcConnection.getTTimingValues() != null) {

            // Timing conversion rejects a cycle multiplier of zero or less.
            TCONNECTIONTIMINGVALUESRMDBASIC timingValues = new TCONNECTIONTIMINGVALUESRMDBASIC();

            convertTimingValues(srcConnection.getTTimingValues(), timingValues);
            dstConnection.setTTimingValues(timingValues);
        }

        //TTCPIPCONNECTIONRMDEXTENDED
        if (srcConnection.getTTcpIpConnection() != null) {

            // A TCP/IP connection includes the IP connection and the TCP extension; both are
            // converted in convertTcpIpConnection.
            TTCPIPCONNECTIONRMDEXTENDED udpIpCon = new TTCPIPCONNECTIONRMDEXTENDED();

            convertTcpIpConnection(srcConnection.getTTcpIpConnection(), udpIpCon);
            dstConnection.setTTcpIpConnection(udpIpCon);
        }


        // The Fsst tag is set last, after all optional parts have been handled.
        dstConnection.setFsst("st");
    }

    /**
     * Raw UDP counterpart of the TCP list conversion: the count equals the source size, or 0 for a
     * null source list.
     */
    private void convertRawUdpConnectionList(TRAWUDPCONNECTIONLISTRMCOMBINED srcUList,
            TRAWUDPCONNECTIONLISTRMDCOMBINED dstUList) {


        INT32UST count = new INT32UST();
        count.setValue(0);
        count.setFsst("st");

        // A null source list leaves the count at 0.
        if (srcUList.getTRawUdpConnection() != null) {

            //set the element count

            count.setValue(srcUList.getTRawUdpConnection().size());

            // An empty source list adds no entries.
            if (!srcUList.getTRawUdpConnection().isEmpty()) { // connections not empty

                for (int i = 0; i < srcUList.getTRawUdpConnection().size(); i++) {

                    //create TRAWUDPCONNECTIONRMDCOMBINED
                    TRAWUDPCONNECTIONRMDCOMBINED tmpconnectRMDCOMB = new TRAWUDPCONNECTIONRMDCOMBINED();
                    convertRawUdpConnection(srcUList.getTRawUdpConnection().get(i),
                            tmpconnectRMDCOMB);
                    dstUList.getTRawUdpConnection().add(tmpconnectRMDCOMB);


                }
            }
        }

        // The count is attached after conversion, matching the other list helpers.
        dstUList.setU32ElementCount(count);
        dstUList.setFsst("st");

    }

    /**
     * Only the mapping table is carried over; a missing table leaves the Modbus global part empty
     * apart from its Fsst.
     */
    private void convertModbusGlobal(TMODBUSGLOBALRMCOMBINED srcModbusGlobal,
            TMODBUSGLOBALRMDCOMBINED dstModbusGlobal) {

        //check if TModbusMappingTableExtended not null
        if (srcModbusGlobal.getTModbusMappingTable() != null) {

            // The mapping table helper fills each present register range.
            TMODBUSMAPPINGTABLERMDEXTENDED modbusmappingdest =
                    new TMODBUSMAPPINGTABLERMDEXTENDED();
            convertMappingTable(srcModbusGlobal.getTModbusMappingTable(),
                    modbusmappingdest);
            dstModbusGlobal.setTModbusMappingTable(modbusmappingdest);

        }

        // Fsst is set whether or not a mapping table was converted.
        dstModbusGlobal.setFsst("st");

    }

    /**
     * Converts the system configuration when present; otherwise the destination system global is
     * left as created.
     */
    private void convertSystemGlobal(TSYSTEMGLOBALRMCOMBINED srcSystemGlobal,
            TSYSTEMGLOBALRMDCOMBINED dstSystemGlobal) {

        //check if TSystemConfiguration is not null
        if (srcSystemGlobal.getTSystemConfiguration() != null) {

            // The base cycle time is scaled during this conversion.
            TSYSTEMCONFIGURATIONRMDBASIC dstSystemConfiguration = new TSYSTEMCONFIGURATIONRMDBASIC();

            convertSystemConfiguration(srcSystemGlobal.getTSystemConfiguration(),
                    dstSystemConfiguration);
            dstSystemGlobal.setTSystemConfiguration(dstSystemConfiguration);


        }

    }

    /**
     * Converts the register ranges of the mapping table. Ranges 0 and 4 carry a production and a
     * consumption list, while ranges 1 and 3 carry only a consumption list. For each present
     * range, every list it carries is written: converted from the source, or empty with count 0
     * when the source list is null. An absent range is not set at all.
     */
    private void convertMappingTable(TMODBUSMAPPINGTABLERMEXTENDED srcMappingTable,
            TMODBUSMAPPINGTABLERMDEXTENDED dstMappingTable) {

        //destination pointer

        TMODBUSREGISTERRANGE0RMDEXTENDED regrange0dest = null;

        // A single variable is reused for every list below, but each branch assigns it a new
        // object, so no two ranges share a list.
        TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED productionlistdest=null;

        TMODBUSREGISTERRANGE1RMDEXTENDED  regrange1dest = null;

        TMODBUSREGISTERRANGE3RMDEXTENDED  regrange3dest=null;

        TMODBUSREGISTERRANGE4RMDEXTENDED regrange4dest=null;

        //Register Range 0 production list conversion
        if (srcMappingTable.getTRegisterRange0() != null) {

            //convert RegisterRange0 from extended to rmdextended

            regrange0dest = new TMODBUSREGISTERRANGE0RMDEXTENDED();

            // Range 0 production list: converted when present, otherwise an empty list with count
            // 0.
            if (srcMappingTable.getTRegisterRange0().getAtProductionList() != null) {

                productionlistdest= new TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED();
                convertProductionConsumptionList(srcMappingTable.getTRegisterRange0().getAtProductionList(),
                        productionlistdest);
                regrange0dest.setAtProductionList(productionlistdest); // add converted register range0
                regrange0dest.setFsst("st");
                dstMappingTable.setTRegisterRange0(regrange0dest);
            } else{
                // A missing source list becomes an empty list, so the range still carries its
                // production slot.
                productionlistdest= new TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED();
                createEmptyProductionList(productionlistdest);
                regrange0dest.setAtProductionList(productionlistdest); // add converted register range0
                regrange0dest.setFsst("st");
                dstMappingTable.setTRegisterRange0(regrange0dest);
            }

            //Convert consumption list

            if (srcMappingTable.getTRegisterRange0().getAtConsumptionList() != null) {

                // Range 0 consumption list gets a new object, so it does not overwrite the
                // production list set just above.
                productionlistdest= new TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED();
                convertProductionConsumptionList(srcMappingTable.getTRegisterRange0().getAtConsumptionList(),
                        productionlistdest);
                regrange0dest.setAtConsumptionList(productionlistdest); // add converted register range0
                regrange0dest.setFsst("st");
                dstMappingTable.setTRegisterRange0(regrange0dest);
            } else{
                // Empty consumption list for range 0 when the source has none.
                productionlistdest= new TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED();
                createEmptyProductionList(productionlistdest);
                regrange0dest.setAtConsumptionList(productionlistdest); // add converted register range0
                regrange0dest.setFsst("st");
                dstMappingTable.setTRegisterRange0(regrange0dest);
            }
        }


        //Register Range 1 has only a consumption list
        if (srcMappingTable.getTRegisterRange1() != null) {

            // Range 1 is handled like range 0, but only its consumption list exists.
            regrange1dest = new TMODBUSREGISTERRANGE1RMDEXTENDED();

            // A present consumption list is converted entry by entry.
            if (srcMappingTable.getTRegisterRange1().getAtConsumptionList() != null) {
                productionlistdest = new TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED();

                convertProductionConsumptionList(srcMappingTable.getTRegisterRange1().getAtConsumptionList(),
                        productionlistdest);
                regrange1dest.setAtConsumptionList(productionlistdest);
                regrange1dest.setFsst("st");
                dstMappingTable.setTRegisterRange1(regrange1dest);

            } else{

                // The Fsst set here is set again inside createEmptyProductionList, so the result
                // equals the other empty lists.
                productionlistdest= new TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED();
                productionlistdest.setFsst("st");
                createEmptyProductionList(productionlistdest);
                regrange1dest.setAtConsumptionList(productionlistdest);
                regrange1dest.setFsst("st");
                dstMappingTable.setTRegisterRange1(regrange1dest);
        }

        }

        //Register Range 3 has only a consumption list
        if (srcMappingTable.getTRegisterRange3() != null) {

            // Range 3 mirrors range 1: a single consumption list, converted or empty.
            regrange3dest = new TMODBUSREGISTERRANGE3RMDEXTENDED();

            if (srcMappingTable.getTRegisterRange3().getAtConsumptionList() != null) {


                productionlistdest= new TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED();
                convertProductionConsumptionList(srcMappingTable.getTRegisterRange3().getAtConsumptionList(),
                        productionlistdest);
                regrange3dest.setAtConsumptionList(productionlistdest); // add converted register range3
                regrange3dest.setFsst("st");
                dstMappingTable.setTRegisterRange3(regrange3dest);

            } else {

                productionlistdest= new TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED();
                createEmptyProductionList(productionlistdest);
                regrange3dest.setAtConsumptionList(productionlistdest); // add converted register range3
                regrange3dest.setFsst("st");
                dstMappingTable.setTRegisterRange3(regrange3dest);
        }

        }

        // Range 4 mirrors range 0, with both production and consumption lists.
        if (srcMappingTable.getTRegisterRange4() != null) {

        regrange4dest = new TMODBUSREGISTERRANGE4RMDEXTENDED();

            // Range 4 production list, converted or replaced by an empty one.
            if (srcMappingTable.getTRegisterRange4().getAtProductionList() != null) {
                productionlistdest = new TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED();
                convertProductionConsumptionList(srcMappingTable.getTRegisterRange4().getAtProductionList(),
                        productionlistdest);
                regrange4dest.setAtProductionList(productionlistdest); // add converted register range4
                regrange4dest.setFsst("st");
                dstMappingTable.setTRegisterRange4(regrange4dest);
            } else{
                productionlistdest= new TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED();
                createEmptyProductionList(productionlistdest);
                regrange4dest.setAtProductionList(productionlistdest); // add converted register range4
                regrange4dest.setFsst("st");
                dstMappingTable.setTRegisterRange4(regrange4dest);
            }

            // Range 4 consumption list gets its own new object, separate from the production list.
            if (srcMappingTable.getTRegisterRange4().getAtConsumptionList() != null) {
                productionlistdest = new TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED();
                convertProductionConsumptionList(srcMappingTable.getTRegisterRange4().getAtConsumptionList(),
                        productionlistdest);
                regrange4dest.setAtConsumptionList(productionlistdest); // add converted register range4
                regrange4dest.setFsst("st");
                dstMappingTable.setTRegisterRange4(regrange4dest);

            } else{
                productionlistdest= new TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED();
                createEmptyProductionList(productionlistdest);
                regrange4dest.setAtConsumptionList(productionlistdest); // add converted register range4
                regrange4dest.setFsst("st");
                dstMappingTable.setTRegisterRange4(regrange4dest);
            }

        }

        // Fsst is set on the table even when no register range was present.
        dstMappingTable.setFsst("st");
    }

    /**
     * Fills a list as an empty one: element count 0 and Fsst "st", with no entries added.
     */
    private void createEmptyProductionList(TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED productionlistdest){

        // A new count object per call keeps empty lists from sharing an INT32UST.
        INT32UST elemcount = new INT32UST();
        elemcount.setValue(0);
        elemcount.setFsst("st");
        productionlistdest.setU32ElementCount(elemcount); // add element count
        productionlistdest.setFsst("st");// set frame

    }

    // Processing TSYSTEMCONFIGURATIONRMBASIC


    private void convertSystemConfiguration(TSYSTEMCONFIGURATIONRMBASIC srcConfiguration,
            TSYSTEMCONFIGURATIONRMDBASIC dstConfiguration) {

        // The base cycle time is the only field converted; without it the destination
        // configuration has only its Fsst.
        if (srcConfiguration.getU32BaseCycleTime() != null) {

            INT32UST value = new INT32UST();
            // The value is divided by 1000 on the way over; for example 5000 in the source becomes
            // 5 in the destination.
            value.setValue(srcConfiguration.getU32BaseCycleTime().getValue() / 1000);
            value.setFsst("st");
            dstConfiguration.setU32BaseCycleTime(value); // add the converted base cycle time


        }


        // Fsst is set whether or not the cycle time was present.
        dstConfiguration.setFsst("st");


    }

    // Rewriting TRAWUDPCONNECTIONRMDCOMBINED
    private void convertRawUdpConnection(TRAWUDPCONNECTIONRMCOMBINED srcConnection,
            TRAWUDPCONNECTIONRMDCOMBINED dstConnection) {

        // TSSPIDCC can be directly copied - no type
        // conversion required
        if (srcConnection.getTConnectionId() != null) {
            // As for TCP connections, the id object is shared with the source.
            dstConnection.setTConnectionId(srcConnection.getTConnectionId());
	}

        //Convert TSENDRECEIVEBEHAVIOURRMDBASIC
        if (srcConnection.getTSndRcvBehaviour() != null) {

            // The same send/receive helper as the TCP path, so accept-short-data defaults to 0
            // here too.
            TSENDRECEIVEBEHAVIOURRMDBASIC transbehdest = new TSENDRECEIVEBEHAVIOURRMDBASIC();
            convertSendReceiveBehaviour(srcConnection.getTSndRcvBehaviour(), transbehdest);
            dstConnection.setTSndRcvBehavoiur(transbehdest);

        }

        // TRAWPROTOCOLRMDEXTENDED
        if (srcConnection.getTRawProtocol() != null) {

            // The raw protocol is converted exactly as for TCP connections.
            TRAWPROTOCOLRMDEXTENDED rawprotcolExt = new TRAWPROTOCOLRMDEXTENDED();
            convertRawProtocol(srcConnection.getTRawProtocol(), rawprotcolExt);
            dstConnection.setTRawProtocol(rawprotcolExt);


        }

        //TCONNECTIONTIMINGVALUESRMDBASIC
        if (srcConnection.getTTimingValues() != null) {

            TCONNECTIONTIMINGVALUESRMDBASIC timingValues = new TCONNECTIONTIMINGVALUESRMDBASIC();

            convertTimingValues(srcConnection.getTTimingValues(), timingValues);
            dstConnection.setTTimingValues(timingValues);
        }

        //TUDPIPCONNECTIONRMDEXTENDED
        if (srcConnection.getTUdpIpConnection() != null) {
            // UDP connections carry only the IP connection part, with no TCP extension.
            TUDPIPCONNECTIONRMDEXTENDED udpIpCon = new TUDPIPCONNECTIONRMDEXTENDED();
            convertUdpIpConnection(srcConnection.getTUdpIpConnection(), udpIpCon);
            dstConnection.setTUdpIpConnection(udpIpCon);
        }


        // Fsst is set after every optional part has been handled.
        dstConnection.setFsst("st");
    }

    // convert TRAWPROTOCOLRMDEXTENDED

    private void convertRawProtocol(TRAWPROTOCOLRMEXTENDED srcProtocol,
            TRAWPROTOCOLRMDEXTENDED dstProtocol) {

        // The direction name maps to 0, 1 or 2 in convertCommunicationDirection; any other name
        // throws.
        if (srcProtocol.getECommDirection() != null) {

            TCOMMUNICATIONDIRECTIONRMDBASIC direction = new TCOMMUNICATIONDIRECTIONRMDBASIC();
            convertCommunicationDirection(srcProtocol.getECommDirection(), direction);
            dstProtocol.setECommDirection(direction);

        }

        //TSSPPRODUCTIONCONSUMPTIONRMDBASIC
        if (srcProtocol.getTDataConsumption() != null) {

            // Consumption and production use the same element converter, which reads the SSP id
            // from its MD5 form.
            TSSPPRODUCTIONCONSUMPTIONRMDBASIC productRMDBAS = new TSSPPRODUCTIONCONSUMPTIONRMDBASIC();
            convertProductionConsumption(srcProtocol.getTDataConsumption(),
                    productRMDBAS);
            dstProtocol.setTDataConsumption(productRMDBAS);
        }


        // TSSPPRODUCTIONCONSUMPTIONRMDBASIC
        if (srcProtocol.getTDataProduction() != null) {

            // Production data is converted into its own new object, separate from the consumption
            // object above.
            TSSPPRODUCTIONCONSUMPTIONRMDBASIC productRMDBAS = new TSSPPRODUCTIONCONSUMPTIONRMDBASIC();
            convertProductionConsumption(srcProtocol.getTDataProduction(),
                    productRMDBAS);
            dstProtocol.setTDataProduction(productRMDBAS);
        }

        // TCOMMUNICATIONTIMEOUTRMDBASIC
        if (srcProtocol.getTTimeout() != null) {

            // Timeout conversion copies the enabled flag and the timeout value unchanged.
            TCOMMUNICATIONTIMEOUTRMDBASIC timeOut = new TCOMMUNICATIONTIMEOUTRMDBASIC();
            convertCommunicationTimeout(srcProtocol.getTTimeout(), timeOut);
            dstProtocol.setTTimeout(timeOut);
        }

        // Fsst marks the protocol part as filled, including when none of its fields were present.
        dstProtocol.setFsst("st");
    }

    /**
     * Wraps only the IP connection part of a UDP connection; Fsst is set even when that part is
     * missing.
     */
    private void convertUdpIpConnection(TUDPIPCONNECTIONRMEXTENDED srcUdpIpConnection,
            TUDPIPCONNECTIONRMDEXTENDED dstUdpIpConnection) {

        if (srcUdpIpConnection.getTIpConnection() != null) {
            TIPCONNECTIONRMDEXTENDED ipConnection = new TIPCONNECTIONRMDEXTENDED();
            convertIpConnection(srcUdpIpConnection.getTIpConnection(), ipConnection);
            dstUdpIpConnection.setTIpConnection(ipConnection);
        }

        dstUdpIpConnection.setFsst("st");

    }

    // Re-writing TSENDRECEIVEBEHAVIOURRMDBASIC
    private void convertSendReceiveBehaviour(TSENDRECEIVEBEHAVIOURRMBASIC srcSndRcvBehaviour,
            TSENDRECEIVEBEHAVIOURRMDBASIC sndRcvBehaviourRMDBAS) {

        // TBOOLEANRM to TBOOLST
        if (srcSndRcvBehaviour.getBReceiveInSequence() != null) {

            // Each flag is converted from a boolean to a 0/1 short by convertBoolean.
            TBOOLST bReceiveInSequence = new TBOOLST();
            convertBoolean(srcSndRcvBehaviour.getBReceiveInSequence(),
                    bReceiveInSequence);
            sndRcvBehaviourRMDBAS.setBReceiveInSequence(bReceiveInSequence);
        }


        // A missing send-only-if-modified flag is left unset, unlike accept-short-data below.
        if (srcSndRcvBehaviour.getBSendOnlyIfModified() != null) {

            TBOOLST bSndOnlyIfModified = new TBOOLST();
            convertBoolean(srcSndRcvBehaviour.getBSendOnlyIfModified(),
                    bSndOnlyIfModified);
            sndRcvBehaviourRMDBAS.setBSendOnlyIfModified(bSndOnlyIfModified);
        }

        //BACCEPTSHORTDATA
        if (srcSndRcvBehaviour.getBAcceptShortData() != null) {

            TBOOLST bAcceptShortData = new TBOOLST();
            convertBoolean(srcSndRcvBehaviour.getBAcceptShortData(),
                    bAcceptShortData);
            sndRcvBehaviourRMDBAS.setBAcceptShortData(bAcceptShortData);
        } else { // set accept short data as zero (false)
            // Accept-short-data alone gets a default: a missing flag is written as 0, so the
            // destination always carries it.
            TBOOLST bAcceptShortData = new TBOOLST();
            bAcceptShortData.setValue((short) 0);
            bAcceptShortData.setFsst("st");
            sndRcvBehaviourRMDBAS.setBAcceptShortData(bAcceptShortData);
        }

        // Fsst is set on the behaviour after all three flags are handled.
        sndRcvBehaviourRMDBAS.setFsst("st");
    }

    // Re-writing TCOMMUNICATIONTIMEOUTRMDBASIC
    private void convertCommunicationTimeout(TCOMMUNICATIONTIMEOUTRMBASIC srTimout,
            TCOMMUNICATIONTIMEOUTRMDBASIC dstTimeout) {

        //BTIMEOUTENABLED
        if (srTimout.getBTimeoutEnabled() != null) {

            // The enabled flag becomes 1 or 0; a missing flag is left unset.
            TBOOLST boolenable = new TBOOLST();
            convertBoolean(srTimout.getBTimeoutEnabled(), boolenable);
            dstTimeout.setBTimeoutEnabled(boolenable);
        }


        //U32TIMEOUTVALUE
        if (srTimout.getU32TimeoutValue() != null) {

            // The timeout value is copied unchanged, with no scaling, unlike the base cycle time.
            INT32UST timeOutvalue = new INT32UST();
            timeOutvalue.setValue(srTimout.getU32TimeoutValue().getValue());
            timeOutvalue.setFsst("st");
            dstTimeout.setU32TimeoutValue(timeOutvalue);
        }

        // Fsst is set whether or not any field was present.
        dstTimeout.setFsst("st");

    }

    // Re-writing TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED
    private void convertProductionConsumptionList(TSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED srcProductionList,
            TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED dstProductionList) {

        //create integer type and add the element count
        INT32UST elemcount = new INT32UST();
        // The count starts at 0 and is attached at once, so an empty source list yields count 0
        // without going through the loop.
        elemcount.setValue(0);
        elemcount.setFsst("st");
        dstProductionList.setU32ElementCount(elemcount); // add element count

        // The source list is read without a null check, so this helper relies on the getter
        // returning a list.
        if (!srcProductionList.getTProductionConsumption().isEmpty()) {

            //loop through elements of production or consumption list
            for (int i = 0; i < srcProductionList.getTProductionConsumption().size(); i++) {
                //create destination production/consumption variable
                TSSPPRODUCTIONCONSUMPTIONRMDBASIC tmpproductionDest = new TSSPPRODUCTIONCONSUMPTIONRMDBASIC();

                // Each entry becomes a new destination element in source order.
                convertProductionConsumption(srcProductionList.getTProductionConsumption().get(i),
                        tmpproductionDest);

                dstProductionList.getTProductionConsumption().add(tmpproductionDest);

            }


            //assign number of production list elements
            elemcount.setValue(srcProductionList.getTProductionConsumption().size());
            // The same count object is updated to the list size; for example four entries give a
            // count of 4.
            dstProductionList.setU32ElementCount(elemcount); // add element count
        }

        // Fsst is set last, for both empty and filled lists.
        dstProductionList.setFsst("st");
    }

    // Re-writing TMODBUSCLIENTRMDEXTENDED
    private void convertModbusClient(TMODBUSCLIENTRMEXTENDED srcClient,
            TMODBUSCLIENTRMDEXTENDED dstClient) {

        // Copies the function code, then decides per direction whether a data access is required
        // or a placeholder is used. Reception access is required for Modbus read codes 1 to 4 and
        // the read/write code 23. Transmission access is required for write codes 5, 6, 15 and 16
        // and code 23. For example, code 3 converts the reception access and gives transmission a
        // placeholder, while code 23 needs both. Without a function code nothing at all is set on
        // the client, not even its Fsst.
        if (srcClient.getEFunctionCode() != null) {

            //ADD FUNC CODE
            TMODBUSCLIENTFUNCTIONCODESRMDBASIC function =
                    new TMODBUSCLIENTFUNCTIONCODESRMDBASIC();
            // The function code value is copied unchanged; it also drives both switches below.
            function.setValue(srcClient.getEFunctionCode().getValue());
            function.setFsst("st");
            dstClient.setEFunctionCode(function);
            // Reception data access
            TMODBUSCLIENTDATAACCESSRMDEXTENDED receptionDataAccess = new TMODBUSCLIENTDATAACCESSRMDEXTENDED();

            // Read codes share one branch: the source must supply a reception access, or
            // conversion stops.
            switch (srcClient.getEFunctionCode().getValue()) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 23:

                    if (srcClient.getTReceptionDataAccess() != null) {
                        convertDataAccess(srcClient.getTReceptionDataAccess(), receptionDataAccess);

                    } else {
                        // A required reception access that is missing aborts the whole transform
                        // with this exception.
                        throw new XML2BIN_execption("Error: ReceptionDataAcess missing");
                    }
                    break;

                default: //create dummy data access

                    // For codes that do not read, reception gets a placeholder with the invalid
                    // SSP id, address 0 and quantity 0.
                    createEmptyDataAccess(receptionDataAccess);

            }


            //add the reception data access
            dstClient.setTReceptionDataAccess(receptionDataAccess);

            // A separate object for transmission, so the two accesses never share state.
            TMODBUSCLIENTDATAACCESSRMDEXTENDED transmissionDataAccess = new TMODBUSCLIENTDATAACCESSRMDEXTENDED();

            // Code 23 appears in both switches because it both reads and writes.
            switch (srcClient.getEFunctionCode().getValue()) {

                case 5:
                case 6:
                case 15:
                case 16:
                case 23:

                    if (srcClient.getTTransmissionDataAccess() != null) {
                        convertDataAccess(srcClient.getTTransmissionDataAccess(), transmissionDataAccess);

                    } else {
                        // A required transmission access that is missing aborts the transform.
                        throw new XML2BIN_execption("Error: TransmissionDataAccess missing");
                    }
                    break;

                default: //create dummy data access
                    // Non-writing codes get the same placeholder shape as an unused reception
                    // access.
                    createEmptyDataAccess(transmissionDataAccess);
            }

            //add transmission data access
            dstClient.setTTransmissionDataAccess(transmissionDataAccess);



            // Fsst is set only inside the function-code branch.
            dstClient.setFsst("st");

        }



    }

    //convert data access TMODBUSCLIENTDATAACCESSRMEXTENDED
    private void convertDataAccess(TMODBUSCLIENTDATAACCESSRMEXTENDED srcAccess,
            TMODBUSCLIENTDATAACCESSRMDEXTENDED dstAccess) {

        //copy the tag  ssp id
        if (srcAccess.getTSSPID() != null) {
            // The SSP id is taken from the source's MD5 form, so a present SSP id must contain
            // that form.
            SSPTSSPIDDC SSPTSSPIDCC = new SSPTSSPIDDC();
            // Only the inner value is copied into the destination SSP id type.
            SSPTSSPIDCC.setValue(srcAccess.getTSSPID().getSSPIDMD5().getValue());
            SSPTSSPIDCC.setFsst("st");
            dstAccess.setTSSPID(SSPTSSPIDCC);
        }

        //copy mb address remote
        if (srcAccess.getU16ModbusAddressRemote() != null) {

            // The remote Modbus address is copied unchanged into a 16-bit value.
            INT16UST u16modbus =
                    new INT16UST();
            u16modbus.setValue(srcAccess.getU16ModbusAddressRemote().getValue());
            u16modbus.setFsst("st");
            dstAccess.setU16ModbusAddressRemote(u16modbus);
	}

        //modbusquantity
        if (srcAccess.getU16ModbusQuantity() != null) {

            // The quantity is copied unchanged; a missing one stays unset rather than being
            // defaulted to 0.
            INT16UST modbusQnty = new INT16UST();
            modbusQnty.setValue(srcAccess.getU16ModbusQuantity().getValue());
            modbusQnty.setFsst("st");
            dstAccess.setU16ModbusQuantity(modbusQnty);
	}

        // Fsst is set whether or not any field was present.
        dstAccess.setFsst("st");
    }

    //create a dummy data access for TMODBUSCLIENTDATAACCESSRMDEXTENDED
    private void createEmptyDataAccess(TMODBUSCLIENTDATAACCESSRMDEXTENDED access) {


            // Placeholder SSP id, read from the block information loaded in the constructor under
            // SSP_INVALID_SSP_ID.
            SSPTSSPIDDC SSPTSSPIDCC = new SSPTSSPIDDC();
            // The cast relies on the loader storing BlockInfo values in the raw map.
            SSPTSSPIDCC.setValue(((BlockInfo) sspIdMap.get("SSP_INVALID_SSP_ID")).getId());
            SSPTSSPIDCC.setFsst("st");
            access.setTSSPID(SSPTSSPIDCC);

        //modbus remote address
        INT16UST modbusremote = new INT16UST();
        // Remote address and quantity are both 0 in a placeholder, and each gets its own INT16UST.
        modbusremote.setValue(0);
        modbusremote.setFsst("st");
        access.setU16ModbusAddressRemote(modbusremote);

        //modbusquantity
        INT16UST modbusQnty = new INT16UST();
        modbusQnty.setValue(0);
        modbusQnty.setFsst("st");
        access.setU16ModbusQuantity(modbusQnty);
        // Fsst marks the placeholder as a complete data access.
        access.setFsst("st");

    }

    // Re-writing TMODBUSPROTOCOLRMDBASIC
    private void convertModbusProtocol(TMODBUSPROTOCOLRMBASIC srcModbusProtocol,
            TMODBUSPROTOCOLRMDBASIC dstModbusProtocol) {


        // Convert TBOOLEANRM to TBOOLST
        if (srcModbusProtocol.getBMultipleFramesBurstRequests() != null) {

            // The burst-requests flag is converted to 0/1; a missing flag stays unset.
            TBOOLST multipleFrame = new TBOOLST();

            convertBoolean(srcModbusProtocol.getBMultipleFramesBurstRequests(),
                    multipleFrame);
            dstModbusProtocol.setBMultipleFramesBurstRequests(multipleFrame);
        }


        //copy the unit Id
        if (srcModbusProtocol.getU8UnitID() != null) {
            // The unit id is copied unchanged as an 8-bit value.
            INT8UST unitId = new INT8UST();
            unitId.setValue(srcModbusProtocol.getU8UnitID().getValue());
            unitId.setFsst("st");
            dstModbusProtocol.setU8UnitID(unitId);
        }

        // copy the timeout value
        if (srcModbusProtocol.getTTimeout() != null) {

            // Uses the same timeout conversion as the raw protocol.
            TCOMMUNICATIONTIMEOUTRMDBASIC timeOut =
                    new TCOMMUNICATIONTIMEOUTRMDBASIC();
            convertCommunicationTimeout(srcModbusProtocol.getTTimeout(), timeOut);
            dstModbusProtocol.setTTimeout(timeOut);
        }

        // Fsst is set after all three optional fields.
        dstModbusProtocol.setFsst("st");
    }

    // Re-writing TTCPIPCONNECTIONRMDEXTENDED
    private void convertTcpIpConnection(TTCPIPCONNECTIONRMEXTENDED srcTcpIpConnection,
            TTCPIPCONNECTIONRMDEXTENDED dstTcpIpConnection) {

        //copy ip connection
        if (srcTcpIpConnection.getTIpConnection() != null) {

            // The IP connection part is shared with the UDP path via convertIpConnection.
            TIPCONNECTIONRMDEXTENDED ipConnection = new TIPCONNECTIONRMDEXTENDED();
            convertIpConnection(srcTcpIpConnection.getTIpConnection(), ipConnection);
            dstTcpIpConnection.setTIpConnection(ipConnection);
        }


        //copy tcp connection extension

        if (srcTcpIpConnection.getTTcpConnection() != null) {

            // The TCP extension carries the server flag and keep-alive parameters.
            TTCPCONNECTIONEXTENSIONRMDEXTENDED tcpConnection =
                    new TTCPCONNECTIONEXTENSIONRMDEXTENDED();
            convertTcpConnectionExtension(srcTcpIpConnection.getTTcpConnection(), tcpConnection);
            dstTcpIpConnection.setTTcpConnection(tcpConnection);

        }

        // Fsst is set whether or not either part was present.
        dstTcpIpConnection.setFsst("st");

    }

    // ReWriting TIPCONNECTIONRMDEXTENDED
    private void convertIpConnection(TIPCONNECTIONRMEXTENDED srcIpConnection,
            TIPCONNECTIONRMDEXTENDED dstIpConnection) {
        //BBROADCASTRECEPTIONENABLED
        if (srcIpConnection.getBBroadcastReceptionEnabled() != null) {

            // The broadcast flag is converted to 0/1 and left unset when absent.
            TBOOLST bBroadcast = new TBOOLST();

            convertBoolean(srcIpConnection.getBBroadcastReceptionEnabled(),
                    bBroadcast);
            dstIpConnection.setBBroadcastReceptionEnabled(bBroadcast);
	}

        // BLOOPBACKRECEPTIONENABLED

        if (srcIpConnection.getBLoopbackReceptionEnabled() != null) {


            // The loopback flag gets the same optional 0/1 conversion.
            TBOOLST bLoopbk = new TBOOLST();
            convertBoolean(srcIpConnection.getBLoopbackReceptionEnabled(), bLoopbk);
            dstIpConnection.setBLoopbackReceptionEnabled(bLoopbk);
        }


        // TCOMMUNICATIONPARTNERIP
        if (srcIpConnection.getTCommunicationPartner() != null) {
            // The communication partner always gets an IP address; a missing one becomes
            // 255.255.255.255.
            TIPCOMMPARTNERRMDBASIC communicationPartner =
                    new TIPCOMMPARTNERRMDBASIC();

            convertCommPartner(srcIpConnection.getTCommunicationPartner(),
                    communicationPartner);
            dstIpConnection.setTCommunicationPartner(communicationPartner);

        }

        //COPY MANDATORY TIPADDRESSRMDBASIC
        TIPADDRESSRMDBASIC IpAddress = new TIPADDRESSRMDBASIC();
        // The IP address is written unconditionally: a malformed source address throws, a missing
        // one becomes four bytes of 255.
        convertIpAddress(srcIpConnection.getTIPAddress(), IpAddress);
        dstIpConnection.setTIPAddress(IpAddress);

        //TMULTICASTLISTENRMDEXTENDED
        if (srcIpConnection.getTMulticast() != null ) {
            // Multicast conversion checks that the data is complete when reception is enabled.
            TMULTICASTLISTENRMDEXTENDED muticast = new TMULTICASTLISTENRMDEXTENDED();

            convertMulticastListen(srcIpConnection.getTMulticast(), muticast);
            dstIpConnection.setTMulticast(muticast);

        }

        // U16 LOCAL PORT
        if (srcIpConnection.getU16LocalPort() != null) {

            // The local port is copied unchanged and left unset when absent.
            INT16UST localPort = new INT16UST();
            localPort.setValue(srcIpConnection.getU16LocalPort().getValue());
            localPort.setFsst("st");

            dstIpConnection.setU16LocalPort(localPort);

        }

        // Fsst is set after all parts of the IP connection.
        dstIpConnection.setFsst("st");
    }

    //Re-writing TIPCOMMPARTNERRMDBASIC

    private void convertCommPartner(TIPCOMMPARTNERRMBASIC srcPartner,
            TIPCOMMPARTNERRMDBASIC dstPartner) {

        // create dest ip address and add the partner ip address
        TIPADDRESSRMDBASIC serverIpL = new TIPADDRESSRMDBASIC();
        // The partner address is converted without a presence check, so a missing one becomes
        // 255.255.255.255.
        convertIpAddress(srcPartner.getTIPAddress(), serverIpL);
        dstPartner.setTIPAddress(serverIpL); // add partner ip address


        //copy the partner port
        if (srcPartner.getU16Port() != null) {

            // The partner port is copied unchanged when present.
            INT16UST compartnereLocalPort = new INT16UST();
            compartnereLocalPort.setValue(srcPartner.getU16Port().getValue());
            compartnereLocalPort.setFsst("st");
            dstPartner.setU16Port(compartnereLocalPort);

        }

        dstPartner.setFsst("st");

    }

    //Re-writing TMULTICASTLISTENRMDEXTENDED

    private void convertMulticastListen(TMULTICASTLISTENRMEXTENDED srcMulticast,
            TMULTICASTLISTENRMDEXTENDED dstMulticast) {

        if (srcMulticast.getBMulticastReceptionEnabled() != null) {

            TBOOLST multiEnabled = new TBOOLST();
            convertBoolean(srcMulticast.getBMulticastReceptionEnabled(), multiEnabled);
            // The check reads the already-converted flag, where 1 stands for true.
            if(multiEnabled.getValue()==1){
                // Any one of the four required fields missing aborts the transform.
                if((srcMulticast.getTMulticastGroupIP()==null) || (srcMulticast.getTMulticastSourceIP()==null)||(srcMulticast.getTMulticastDestIP()==null)
                        ||(srcMulticast.getU8MulticastTTL()==null))
                    throw new XML2BIN_execption("Error: Multicast data incomplete");
            }

            // The flag is stored only after the completeness check has passed.
            dstMulticast.setBMulticastReceptionEnabled(multiEnabled);
        }

       //CONVERT MULTICAST TTL
        if (srcMulticast.getU8MulticastTTL() != null) {

            // The TTL is copied unchanged when present.
            INT8UST ttl = new INT8UST();
            ttl.setValue( srcMulticast.getU8MulticastTTL().getValue());
            ttl.setFsst("st");

            dstMulticast.setU8MulticastTTL(ttl);
        }

        //copy  MCASTGROUPIP
        TIPADDRESSRMDBASIC mgroup = new TIPADDRESSRMDBASIC();
        // The group IP is always written, so an absent one is filled with 255s.
        convertIpAddress(srcMulticast.getTMulticastGroupIP(), mgroup);
        dstMulticast.setTMulticastGroupIP(mgroup);

        //copy source multicast ip

        TIPADDRESSRMDBASIC msource = new TIPADDRESSRMDBASIC();
        // The source IP is treated the same way as the group IP.
        convertIpAddress(srcMulticast.getTMulticastSourceIP(), msource);
        dstMulticast.setTMulticastSourceIP(msource);


        //copy dest multicast ip
        TIPADDRESSRMDBASIC mdest = new TIPADDRESSRMDBASIC();
        // The destination IP is likewise always written.
        convertIpAddress(srcMulticast.getTMulticastDestIP(), mdest);
        dstMulticast.setTMulticastDestIP(mdest);

        dstMulticast.setFsst("st");
    }

    // Re-writing TTCPCONNECTIONEXTENSIONRMDEXTENDED
    private void convertTcpConnectionExtension(TTCPCONNECTIONEXTENSIONRMEXTENDED srcConnectionExt,
            TTCPCONNECTIONEXTENSIONRMDEXTENDED dstConnectionExt) {

        //CONVERT TBOOLEANRM TO TBOOLST
        if (srcConnectionExt.getBIsServer() != null) {


            // The server flag is converted to 0/1 and left unset when absent.
            TBOOLST bWebServerTag = new TBOOLST();
            convertBoolean(srcConnectionExt.getBIsServer(), bWebServerTag);
            dstConnectionExt.setBIsServer(bWebServerTag);
        }


        // COPY TKeepAliveParameters
            if(srcConnectionExt.getTKeepAliveParameters()!=null){
            // Keep-alive parameters are converted only when present.
            TTCPKEEPALIVERMDBASIC allivePara = new TTCPKEEPALIVERMDBASIC();
            convertKeepAlive(srcConnectionExt.getTKeepAliveParameters(), allivePara);
            dstConnectionExt.setTKeepAliveParameters(allivePara);
        }


        dstConnectionExt.setFsst("st");
    }

    //Re-writing TTCPKEEPALIVERMDBASIC

    private void convertKeepAlive(TTCPKEEPALIVERMBASIC srcAlive,
            TTCPKEEPALIVERMDBASIC dstAlive) {

        //convert BKEEPALIVEENABLED

        if (srcAlive.getBKeepAliveEnabled() != null) {


            // The keep-alive enable flag is converted to 0/1 when present.
            TBOOLST enabel = new TBOOLST();
            convertBoolean(srcAlive.getBKeepAliveEnabled(), enabel);
            dstAlive.setBKeepAliveEnabled(enabel);
        }

        //copy U32KEEPALIVEINTERVAL

        if (srcAlive.getU32KeepAliveInterval() != null) {

            // The interval is copied unchanged.
            INT32UST interval = new INT32UST();
            interval.setValue(srcAlive.getU32KeepAliveInterval().getValue());
            interval.setFsst("st");
            dstAlive.setU32KeepAliveInterval(interval);
        }

        //COPY U32KEEPALIVETIMEOUT
        if (srcAlive.getU32KeepAliveTimeout() != null) {


            // The keep-alive timeout is copied unchanged, with no scaling.
            INT32UST timOut = new INT32UST();
            timOut.setValue(srcAlive.getU32KeepAliveTimeout().getValue());
            timOut.setFsst("st");

            dstAlive.setU32KeepAliveTimeout(timOut);

        }

        dstAlive.setFsst("st");
    }

    // Re-writing timing values
    private void convertTimingValues(TCONNECTIONTIMINGVALUESRMBASIC srcTimeValues,
            TCONNECTIONTIMINGVALUESRMDBASIC dstTimingValues) {

        // The multiplier is copied first and then validated on the destination value.
        if (srcTimeValues.getU32CycleMultiplier() != null) {
            INT32UST cyclMul = new INT32UST();
            cyclMul.setValue(srcTimeValues.getU32CycleMultiplier().getValue());
           // A multiplier of zero or less is rejected, for example 0 throws; a missing multiplier
           // is not checked.
           if(cyclMul.getValue()<=0)throw new XML2BIN_execption("Error: invalid cycle multiplier value");
            cyclMul.setFsst("st");
            dstTimingValues.setU32CycleMultiplier(cyclMul);
        }



        // The cycle offset is copied unchanged with no range check.
        if (srcTimeValues.getU32CycleOffset() != null) {

            INT32UST offSet = new INT32UST();
            offSet.setValue(srcTimeValues.getU32CycleOffset().getValue());
            offSet.setFsst("st");
            dstTimingValues.setU32CycleOffset(offSet);

        }

        dstTimingValues.setFsst("st");
    }

    // Re-writing TMODBUSTCPCONNECTIONRMDCOMBINED
    private void convertModbusTcpConnection(TMODBUSTCPCONNECTIONRMCOMBINED srcModbustcpConnection,
            TMODBUSTCPCONNECTIONRMDCOMBINED dstModbustcpConnection) {

        // TSSPIDCC can be directly copied - no type
        // conversion required
        if (srcModbustcpConnection.getTConnectionId() != null) {
            // The connection id object is shared with the source, as for raw connections.
            dstModbustcpConnection.setTConnectionId(srcModbustcpConnection.getTConnectionId());
        }

        // The client part depends on this flag. If the flag is true and a client is given, the
        // client is converted. If it is true but no client is given, an empty client object is
        // still set. If it is false, a default client with function code 23 and two placeholder
        // accesses is set. If the flag is absent, no client is set.
        if (srcModbustcpConnection.getBIsClient() != null) {

            // Convert bisclient

            TBOOLST isClient = new TBOOLST();
            // The flag is stored as 0/1, while the branch below reads the original boolean.
            convertBoolean(srcModbustcpConnection.getBIsClient(), isClient);
            dstModbustcpConnection.setBIsClient(isClient);

            //CONVERT EXTENDED MODBUS CLIENT
            TMODBUSCLIENTRMDEXTENDED mbclientR = new TMODBUSCLIENTRMDEXTENDED();

            //CONVERT MODBUS CLIENT ONLY IF BISCLIENT IS TRUE
            if (srcModbustcpConnection.getBIsClient().isValue()) {
                //client is true
                if(srcModbustcpConnection.getTModbusClient() != null) {
                    // Conversion here may throw when the function code requires a data access that
                    // is missing.
                    convertModbusClient(srcModbustcpConnection.getTModbusClient(), mbclientR);
                }

            } else {
                //client false
                createDefaultModbusClient(mbclientR);

            }
            // Set for both true and false flags, so a connection with the flag always has a client
            // object.
            dstModbustcpConnection.setTModbusClient(mbclientR);
        }

        //CONVERT TMODBUSPROTOCOLRMDBASIC
        if (srcModbustcpConnection.getTModbusProtocol() != null) {

            // Protocol conversion copies the burst flag, unit id and timeout.
            TMODBUSPROTOCOLRMDBASIC protocol = new TMODBUSPROTOCOLRMDBASIC();
            convertModbusProtocol(srcModbustcpConnection.getTModbusProtocol(),
                    protocol);
            dstModbustcpConnection.setTModbusProtocol(protocol);
        }


        //Convert TTcpIpConnection
        if (srcModbustcpConnection.getTTcpIpConnection() != null) {

            // Same TCP/IP conversion as for raw TCP connections.
            TTCPIPCONNECTIONRMDEXTENDED ipConnection = new TTCPIPCONNECTIONRMDEXTENDED();
            convertTcpIpConnection(srcModbustcpConnection.getTTcpIpConnection(),
                    ipConnection);
            dstModbustcpConnection.setTTcpIpConnection(ipConnection);
        }

        // Timing values are validated by convertTimingValues.
        if (srcModbustcpConnection.getTTimingValues() != null) {

            // convert TCONNECTIONTIMINGVALUESRMBASIC
            TCONNECTIONTIMINGVALUESRMDBASIC timingValues =
                    new TCONNECTIONTIMINGVALUESRMDBASIC();

            convertTimingValues(srcModbustcpConnection.getTTimingValues(), timingValues);
            dstModbustcpConnection.setTTimingValues(timingValues);

        }


        dstModbustcpConnection.setFsst("st");
    }

    //create a default modbus client
    private void createDefaultModbusClient(TMODBUSCLIENTRMDEXTENDED mbclientR) {
        // Builds the client used for server-side connections: function code 23 with both accesses
        // as placeholders, so the structure is complete.
        TMODBUSCLIENTFUNCTIONCODESRMDBASIC function =
                new TMODBUSCLIENTFUNCTIONCODESRMDBASIC();

        // Code 23 fills both reception and transmission slots, matching how convertModbusClient
        // treats that code.
        function.setValue((short) 23);
        function.setFsst("st");
        mbclientR.setEFunctionCode(function);

        TMODBUSCLIENTDATAACCESSRMDEXTENDED receptionDataAccess = new TMODBUSCLIENTDATAACCESSRMDEXTENDED();

        // Placeholder reception access with the invalid SSP id.
        createEmptyDataAccess(receptionDataAccess);
        mbclientR.setTReceptionDataAccess(receptionDataAccess);

        TMODBUSCLIENTDATAACCESSRMDEXTENDED transmissionDataAccess = new TMODBUSCLIENTDATAACCESSRMDEXTENDED();

        createEmptyDataAccess(transmissionDataAccess);
        mbclientR.setTTransmissionDataAccess(transmissionDataAccess);

        mbclientR.setFsst("st");
    }

    // Re-writing TUSINGBLOCKSINSTANCELISTRMDCOMBINED
    private void convertUsingBlocksInstanceList(TUSINGBLOCKSINSTANCELISTRMCOMBINED modbusudplist,
            TUSINGBLOCKSINSTANCELISTRMDCOMBINED modbusudplistdest) {

        // The count starts at 0, so a null instance list yields count 0.
        INT32UST count = new INT32UST();
        count.setValue(0);
        count.setFsst("st");
        //process max num of socket
        if (modbusudplist.getU32MaxNumberOfSockets() != null) {
            // The maximum socket count is copied unchanged when present; it is not derived from
            // the list size.
            INT32UST maxsock= new INT32UST();
            maxsock.setValue(modbusudplist.getU32MaxNumberOfSockets().getValue());
            maxsock.setFsst("st");

            modbusudplistdest.setU32MaxNumberOfSockets(maxsock);
        }

        // The count equals the number of source instances, for example two instances give count 2.
        if (modbusudplist.getTUdpUsingBlocksInstance() != null) {

            //set the element count

            count.setValue(modbusudplist.getTUdpUsingBlocksInstance().size());


            // For-each over the source list, appending one converted instance per entry in order.
            for (TUSINGBLOCKSINSTANCERMCOMBINED tmpcon :
                    modbusudplist.getTUdpUsingBlocksInstance()) {

                //create TUsingblocksInstanceRMDcombined
                TUSINGBLOCKSINSTANCERMDCOMBINED tmpconnectRMDCOMB = new TUSINGBLOCKSINSTANCERMDCOMBINED();
                convertUsingBlocksInstance(tmpcon, tmpconnectRMDCOMB);
                modbusudplistdest.getTUdpUsingBlocksInstance().add(tmpconnectRMDCOMB);

            } // for loop ends
        }



        // The count is attached after the loop.
        modbusudplistdest.setU32ElementCount(count);
        // Fsst comes from the source list rather than being set to "st" as elsewhere.
        modbusudplistdest.setFsst(modbusudplist.getFsst());

    }





    /**
     * Copies one using-blocks instance. The instance id object is shared with the source, and the
     * optional parts are converted only when present.
     */
    private void convertUsingBlocksInstance(TUSINGBLOCKSINSTANCERMCOMBINED modbusudpSource,
            TUSINGBLOCKSINSTANCERMDCOMBINED modbusudpDest) {

        // the instance id is copied directly
        if (modbusudpSource.getU32InstanceId() != null) {

            // The same INT32UST object is set on the destination.
            modbusudpDest.setU32InstanceId(modbusudpSource.getU32InstanceId());
	}

        //Convert BFSRessource
        if (modbusudpSource.getBFSRessource() != null) {

            // The resource flag is converted to 0/1.
            TBOOLST fsResource = new TBOOLST();
            convertBoolean(modbusudpSource.getBFSRessource(), fsResource);
            modbusudpDest.setBFSRessource(fsResource);

        }

        // TDATAPRODUCTION
        if (modbusudpSource.getTDataProduction() != null) {

            // Production data uses the shared production/consumption element converter.
            TSSPPRODUCTIONCONSUMPTIONRMDBASIC throughputprod = new TSSPPRODUCTIONCONSUMPTIONRMDBASIC();
            convertProductionConsumption(modbusudpSource.getTDataProduction(), throughputprod);
            modbusudpDest.setTDataProduction(throughputprod);

        }


        // TSSPPRODUCTIONCONSUMPTIONRMDBASIC
        if (modbusudpSource.getTDataConsumption() != null) {

            TSSPPRODUCTIONCONSUMPTIONRMDBASIC productRMDBAS = new TSSPPRODUCTIONCONSUMPTIONRMDBASIC();
            convertProductionConsumption(modbusudpSource.getTDataConsumption(),
                    productRMDBAS);
            modbusudpDest.setTDataConsumption(productRMDBAS);
        }

        //TCONNECTIONTIMINGVALUESRMDBASIC
        if (modbusudpSource.getTTimingValues() != null) {

            TCONNECTIONTIMINGVALUESRMDBASIC timingValues = new TCONNECTIONTIMINGVALUESRMDBASIC();

            convertTimingValues(modbusudpSource.getTTimingValues(), timingValues);
            modbusudpDest.setTTimingValues(timingValues);
        }



        // The destination ends up with the source's Fsst value as is, null included.
        if(modbusudpSource.getFsst()!=null){
        modbusudpDest.setFsst(modbusudpSource.getFsst());
        }
        modbusudpDest.setFsst(modbusudpSource.getFsst());

    }




    //Converting Production/Consumption
    private void convertProductionConsumption(TSSPPRODUCTIONCONSUMPTIONRMBASIC rmbasicPrd, TSSPPRODUCTIONCONSUMPTIONRMDBASIC rmdbasicPrd) {

        // Copies one production/consumption entry: SSP id from its MD5 form, plus data length and
        // offset, each only when present.
        if (rmbasicPrd.getTSSPID() != null) {

            // Convert the MD5 SSP id to SSPTSSPIDDC
            SSPTSSPIDDC sspid = new SSPTSSPIDDC();
            // A present SSP id must contain the MD5 form, whose value is copied.
            sspid.setValue(rmbasicPrd.getTSSPID().getSSPIDMD5().getValue());
            sspid.setFsst("st");

            //add tssp id to tssp structure.
            rmdbasicPrd.setTSSPID(sspid);

        }


        // The data length is copied unchanged as 16 bits.
        if (rmbasicPrd.getU16DataLength() != null) {

            INT16UST len = new INT16UST();
            len.setValue(rmbasicPrd.getU16DataLength().getValue());
            len.setFsst("st");
            rmdbasicPrd.setU16DataLength(len);

        }

        // The data offset is copied unchanged; no check against the length is made.
        if (rmbasicPrd.getU16DataOffset() != null) {
            INT16UST prdOffset = new INT16UST();

            prdOffset.setValue(rmbasicPrd.getU16DataOffset().getValue());
            prdOffset.setFsst("st");
            rmdbasicPrd.setU16DataOffset(prdOffset);

        }


        // Fsst is set whether or not any field was present.
        rmdbasicPrd.setFsst("st");


    }

    // Re-writing TCOMMUNICATIONDIRECTIONRMDBASIC
    private void convertCommunicationDirection(TCOMMUNICATIONDIRECTIONRMBASIC srcDirection,
            TCOMMUNICATIONDIRECTIONRMDBASIC dstDirection) {


        // A null source or target leaves the target untouched, with no Fsst set.
        if (dstDirection != null && srcDirection != null) {
            // Names are matched ignoring case. For example, "reception" gives 1 and
            // "TRANSMISSIONRECEPTION" gives 2, while any other name throws.
            if (srcDirection.getValue().equalsIgnoreCase("Transmission")) {

                dstDirection.setValue((short) 0);

            } else if (srcDirection.getValue().equalsIgnoreCase("Reception")) {

                dstDirection.setValue((short) 1);

            } else if (srcDirection.getValue().equalsIgnoreCase("TransmissionReception")) {

                dstDirection.setValue((short) 2);

            } else
                    throw new XML2BIN_execption("Error: CommunicationDirection invalid value");

            // Fsst is set only after a valid code is assigned.
            dstDirection.setFsst("st");
        }
    }

    private void convertIpAddress(TIPADDRESSRMBASIC sourceaddress,
            TIPADDRESSRMDBASIC targetaddress) {

        // The target's byte list is appended to, so a target is expected to start with an empty
        // list.
        if (targetaddress != null) {
            if (sourceaddress != null) {

                // The dot is escaped because split takes a regular expression. Java's split drops
                // trailing empty strings, so "1.2.3." gives three parts and is rejected here.
                if ((sourceaddress.getValue().split("\\.").length) != 4)
                    throw new XML2BIN_execption("Error: IP address ill-formatted");

                String[] split = new String[4];
                split = sourceaddress.getValue().split("\\.");
                for (int i = 0; i < 4; i++) {

                    INT8UST byteval = new INT8UST();
                    // Short.valueOf throws NumberFormatException for a non-numeric or empty part
                    // such as the middle of "1..2.3", rather than XML2BIN_execption.
                    byteval.setValue(Short.valueOf(split[i].toString()));
                    byteval.setFsst("st");
                    targetaddress.getU8Byte().add(byteval);

                }
            } else { // set ip address to 255

                // One INT8UST instance holding 255 is added four times, so all four bytes share
                // the same object.
                INT8UST byteval = new INT8UST();
                byteval.setValue((short) 255);
                byteval.setFsst("st");
                for (int i = 0; i < 4; i++) {
                    targetaddress.getU8Byte().add(byteval);
                }

            }

            targetaddress.setFsst("st");
        }

    }

    /**
     * Maps true to 1 and false to 0 and sets Fsst. If either argument is null, the target is left
     * unchanged.
     */
    private void convertBoolean(TBOOLEANRM sourceValue, TBOOLST targetValue) {

        if ((targetValue != null) && (sourceValue != null)) {

            // Reads the primitive value from the source boolean wrapper type.
            if (sourceValue.isValue()) {
                targetValue.setValue((short) 1);
            } else {
                targetValue.setValue((short) 0);
            }
            targetValue.setFsst("st");

        }
    }

    /**
     * The converter is its own transform, so lookup returns this instance.
     */
    @Override
    public IXMLTransform findTransform() {
        return this;
    }

    /**
     * Nothing to clear: the only instance state, sspIdMap, is filled in the constructor and only
     * read afterwards.
     */
    @Override
    public void reset() {
    }
}
