/*
 * Turns a ModbusTCP/UDP remote I/O configuration document into a dataflow block. The block lists,
 * per SSP ID, the produced (input) and consumed (output) data, giving each element's type, byte
 * offset and bit offset. getDataFile unmarshals an XML file, while getDataContent takes a document
 * that is already parsed; both hand it to buildDataflowBlock. That method resets the shared
 * dataflowBlock, productionList and consumptionList fields via init, then walks the mapping table,
 * Modbus client connections, raw UDP and TCP connections and using-blocks instances. Each of these
 * feeds addProduction or addConsumption with a length, an SSP ID name and a size code (0 BOOL, 1
 * BYTE, 2 WORD), which lay out the elements and append one entry to the shared lists; the stored
 * endianess and alignment are stamped on the block last.
 */
package renretra.v2.dataflow;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPConsumptionDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPConsumptionListDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDataflowBlockDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeEnumDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPProductionDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPProductionListDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPTSSPIDDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPTypesIEC61131DC;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;
import com.dravera.ssp.xmlmodel.core.basictypes.TYPESIEC61131;
import com.dravera.ssp.xmlmodel.util.DocumentTypeInfo;
import com.dravera.ssp.xmlmodel.util.ModelInfo;
import com.dravera.ssp.xmlmodel.util.OwnVersionInfo;
import com.dravera.ssp.xmlmodel.util.SupportedVersionInfo;
import com.dravera.ssp.xmlmodel.util.UsageInfo;
import com.dravera.ssp.xmlmodel.util.UsageInfo.Use;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.ObjectFactory;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.RIOMBTCPCONFIGCONTENT;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.TMODBUSCLIENTRMEXTENDED;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.TMODBUSMAPPINGTABLERMEXTENDED;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.TMODBUSTCPCONNECTIONRMCOMBINED;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.TMODBUSTCPUDPCONFIGURATIONSTRUCTURERMFINAL;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.TRAWPROTOCOLRMEXTENDED;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.TRAWTCPCONNECTIONRMCOMBINED;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.TRAWUDPCONNECTIONRMCOMBINED;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.TSSPPRODUCTIONCONSUMPTIONRMBASIC;
import com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.TUSINGBLOCKSINSTANCERMCOMBINED;

import java.io.File;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.sax.SAXSource;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

import renretra.IXML2BIN_DATAFLOW;
import renretra.xml2bin_exception.XML2BIN_execption;

/**
 * The annotations are read back at run time: check fails unless OwnVersionInfo,
 * SupportedVersionInfo and DocumentTypeInfo are all present on this class.
 */
@UsageInfo( usage=Use.ENTRYPOINT )
@OwnVersionInfo( majorVersion = "2",
        minorVersion = "0",
        revisionNr = "$Revision: 102306 $",
        revisionAuthor = "$Author: devuser $",
        revisionDate = "$Date: 2014-12-17 09:46:36 +0100 (Mi, 17 Dez 2014) $",
        revisionUrl = "$HeadURL: https://vcs.example/ssp/src/trunk/platform/compiler/src/renretra/renretra/xml2bin_dataflow/generic/XML2BIN_RIO_ETHIP_DATAINTERFACE.java $" )
@SupportedVersionInfo( majorSupVersion = "2",
        lowerVersionBoundary = "0",
        upperVersionBoundary = "1" )
@DocumentTypeInfo(documentType="ssp.platform.sw_domain::rio.mbtcp.udp.st")
public class ModbusTcpUdpDataflow implements IXML2BIN_DATAFLOW {

    //++ xml-unmarshall tools ++//
    private static final Package configPackage = ObjectFactory.class.getPackage();

    //++ generator tools ++//
    private long alignment;
    /**
     * Kept as given to the constructor and written onto the block at the end of every
     * buildDataflowBlock call.
     */
    private long endianess;
    /**
     * The block and its two lists are the state shared by all add methods; init replaces all three
     * together, so the lists are always the ones attached to the current block.
     */
    private SSPDataflowBlockDC dataflowBlock = null;
    private SSPProductionListDC productionList = null;
    private SSPConsumptionListDC consumptionList = null;

    /**
     * Same as the five-argument constructor with the flag set to false.
     */
    public ModbusTcpUdpDataflow(int endianess, int alignment, int reserved, String version) {
        this(endianess, alignment, reserved, version, false);
    }

    /**
     * Keeps endianess and alignment and calls init, so the fields are never null before the first
     * build.
     */
    public ModbusTcpUdpDataflow(int endianess, int alignment, int reserved, String version, boolean useAlignmentAndEndianess) {
        this.endianess = endianess;
        this.alignment = alignment;
        init();
    }

    /**
     * Runs check first, so a class missing its annotations fails before any file is read; then it
     * loads the XML file and wraps the built block in a DATAFLOWBLOCK element.
     */
    @Override
    public Object getDataFile(String file, String resFolder) {
        check(); // Check the annotations
        SSPDocumentType doc = loadDocument(file);
        return new com.dravera.ssp.xmlmodel.com.config.db.ObjectFactory().createDATAFLOWBLOCK(buildDataflowBlock(doc));
    }

    /**
     * Takes an already parsed document and skips both check and loading; the block is built the
     * same way as in getDataFile.
     */
    @Override
    public Object getDataContent(SSPDocumentType sspDoc, String fileName, String resFolder) throws XML2BIN_execption {
        return new com.dravera.ssp.xmlmodel.com.config.db.ObjectFactory().createDATAFLOWBLOCK(buildDataflowBlock(sspDoc));
    }

    /**
     * The order of the add calls fixes the order of entries in both lists: mapping table first,
     * then Modbus TCP clients, raw UDP, raw TCP and using-blocks instances, each in document
     * order.
     */
    protected SSPDataflowBlockDC buildDataflowBlock(SSPDocumentType doc) {
        // The cast assumes the document content is the ModbusTCP configuration model; any other
        // content throws ClassCastException here.
        RIOMBTCPCONFIGCONTENT riombtcpconfig = (RIOMBTCPCONFIGCONTENT)doc.getDocumentContent().getDocumentContentAny().getAny();
        TMODBUSTCPUDPCONFIGURATIONSTRUCTURERMFINAL configRoot = riombtcpconfig.getTModbusTcpUdpConfiguration();

        // Resetting here keeps a second call on the same instance from appending to the lists of
        // the previous result.
        init();

        addMappingTable(configRoot.getTGlobalConfiguration().getTModbusGlobal().getTModbusMappingTable());

        for( TMODBUSTCPCONNECTIONRMCOMBINED modbusTcpConnection : configRoot.getTModbusTcpConnectionList().getTModbusTcpConnection()) {
            addModbusTcpConnection(modbusTcpConnection);
        }

        for( TRAWUDPCONNECTIONRMCOMBINED rawUdpConnection : configRoot.getTRawUdpConnectionList().getTRawUdpConnection() ) {
            addRawUdpConnection(rawUdpConnection);
        }

        for( TRAWTCPCONNECTIONRMCOMBINED rawTcpConnection : configRoot.getTRawTcpConnectionList().getTRawTcpConnection() ) {
            addRawTcpConnection(rawTcpConnection);
        }

        for( TUSINGBLOCKSINSTANCERMCOMBINED usingBlocksInstance : configRoot.getTUdpUsingBlocksInstanceList().getTUdpUsingBlocksInstance() ) {
            addUsingBlocksInstance(usingBlocksInstance);
        }

        // Set last, so they land on the fresh block created by init above.
        dataflowBlock.setEndianes(endianess);
        dataflowBlock.setAlignment(alignment);

        return dataflowBlock;
    }

    private void init() {
        dataflowBlock = new SSPDataflowBlockDC();
        dataflowBlock.setFsst("st");
        productionList = new SSPProductionListDC();
        productionList.setFsst("st");
        dataflowBlock.setProductionList(productionList);
        consumptionList = new SSPConsumptionListDC();
        consumptionList.setFsst("st");
        dataflowBlock.setConsumptionList(consumptionList);
    }

    /**
     * Only the lists read below are used. Ranges 0 and 1 use size code 0 (BOOL, bit packed),
     * ranges 3 and 4 use code 2 (WORD, two bytes per value), and the mapping table never uses
     * compact arrays.
     */
    private void addMappingTable( TMODBUSMAPPINGTABLERMEXTENDED mappingTable ) {

        // register range 0, productions as BOOL
        for( TSSPPRODUCTIONCONSUMPTIONRMBASIC item : mappingTable.getTRegisterRange0().getAtProductionList().getTProductionConsumption() ) {
            // U16DataLength is the number of values, not bytes; a length of 0 makes addProduction
            // add nothing.
            String sspId = item.getTSSPID().getSSPIDName().getValue();
            addProduction( item.getU16DataLength().getValue(), sspId, 0, item.getFsst(), false );
        }

        // register range 0, consumptions as BOOL
        for( TSSPPRODUCTIONCONSUMPTIONRMBASIC item : mappingTable.getTRegisterRange0().getAtConsumptionList().getTProductionConsumption() ) {
            String sspId = item.getTSSPID().getSSPIDName().getValue();
            addConsumption( item.getU16DataLength().getValue(), sspId, 0, item.getFsst(), false );
        }

        // register range 1, consumptions as BOOL
        for( TSSPPRODUCTIONCONSUMPTIONRMBASIC item : mappingTable.getTRegisterRange1().getAtConsumptionList().getTProductionConsumption() ) {
            String sspId = item.getTSSPID().getSSPIDName().getValue();
            addConsumption( item.getU16DataLength().getValue(), sspId, 0, item.getFsst(), false );
        }

        // register range 3, consumptions as WORD
        for( TSSPPRODUCTIONCONSUMPTIONRMBASIC item : mappingTable.getTRegisterRange3().getAtConsumptionList().getTProductionConsumption() ) {
            String sspId = item.getTSSPID().getSSPIDName().getValue();
            addConsumption( item.getU16DataLength().getValue(), sspId, 2, item.getFsst(), false );
        }

        // register range 4, productions as WORD
        for( TSSPPRODUCTIONCONSUMPTIONRMBASIC item : mappingTable.getTRegisterRange4().getAtProductionList().getTProductionConsumption() ) {
            String sspId = item.getTSSPID().getSSPIDName().getValue();
            addProduction( item.getU16DataLength().getValue(), sspId, 2, item.getFsst(), false );
        }

        // register range 4, consumptions as WORD
        for( TSSPPRODUCTIONCONSUMPTIONRMBASIC item : mappingTable.getTRegisterRange4().getAtConsumptionList().getTProductionConsumption() ) {
            String sspId = item.getTSSPID().getSSPIDName().getValue();
            addConsumption( item.getU16DataLength().getValue(), sspId, 2, item.getFsst(), false );
        }
    }

    /**
     * Server connections return at once and contribute nothing. For a client, the reception side
     * becomes a production and the transmission side a consumption, both with the size derived
     * from the single function code.
     */
    private void addModbusTcpConnection( TMODBUSTCPCONNECTIONRMCOMBINED modbusTcpConnection ) {
        // only client connections are taken into account
        if( !modbusTcpConnection.getBIsClient().isValue() ) {
            return;
        }

        TMODBUSCLIENTRMEXTENDED modbusClient = modbusTcpConnection.getTModbusClient();
        String receptionDataAccess = modbusClient.getTReceptionDataAccess().getTSSPID().getSSPIDName().getValue();
        String transmissionDataAccess = modbusClient.getTTransmissionDataAccess().getTSSPID().getSSPIDName().getValue();

        // Modbus function codes for register access (3, 4, 6, 16, 23) give WORD values; codes for
        // coils and discrete inputs (1, 2, 5, 15) give BOOL bits. Any other code aborts the whole
        // build with XML2BIN_execption.
        short ucFunctionCode = modbusClient.getEFunctionCode().getValue();
        int valueSize;
        switch( ucFunctionCode ) {
            case 3:
            case 4:
            case 6:
            case 16:
            case 23:
                valueSize = 2;
                break;
            case 1:
            case 2:
            case 5:
            case 15:
                valueSize = 0;
                break;
            default:
                throw new XML2BIN_execption( "ModbusTCP: invalid function code: " + ucFunctionCode );
        }


        // The quantity is the Modbus count of registers or coils. For example, 10 with function
        // code 3 yields ten WORD elements and a 21-byte production, counting the trailing valid
        // byte.
        addProduction( modbusClient.getTReceptionDataAccess().getU16ModbusQuantity().getValue(),
                receptionDataAccess, valueSize, modbusClient.getTReceptionDataAccess().getFsst(), false );

        addConsumption( modbusClient.getTTransmissionDataAccess().getU16ModbusQuantity().getValue(),
                transmissionDataAccess, valueSize, modbusClient.getTTransmissionDataAccess().getFsst(), false );

    }

    /**
     * Raw UDP and TCP connections differ only in their wrapper; both reduce to the same raw
     * protocol handling.
     */
    private void addRawUdpConnection( TRAWUDPCONNECTIONRMCOMBINED rawUdpConnection ) {
        addRawProtocol( rawUdpConnection.getTRawProtocol() );
    }

    private void addRawTcpConnection( TRAWTCPCONNECTIONRMCOMBINED rawTcpConnection ) {
        addRawProtocol( rawTcpConnection.getTRawProtocol() );
    }

    /**
     * Raw data is always laid out as bytes (size code 1); unlike Modbus clients, each direction
     * may ask for a single compact array element.
     */
    private void addRawProtocol( TRAWPROTOCOLRMEXTENDED rawProtocol ) {
        String dataProduction = rawProtocol.getTDataProduction().getTSSPID().getSSPIDName().getValue();
        String dataConsumption = rawProtocol.getTDataConsumption().getTSSPID().getSSPIDName().getValue();

        TSSPPRODUCTIONCONSUMPTIONRMBASIC prod = rawProtocol.getTDataProduction();
        TSSPPRODUCTIONCONSUMPTIONRMBASIC cons = rawProtocol.getTDataConsumption();

        boolean prodCompact = false;
        boolean consCompact = false;

        // The compact flag is optional in the model; when it is absent, that direction falls back
        // to one element per byte.
        if( null != prod.getBAsCompactArray() ) {
            prodCompact = prod.getBAsCompactArray().isValue();
        }

        if( null != cons.getBAsCompactArray() ) {
            consCompact = cons.getBAsCompactArray().isValue();
        }

        // Bytes
        addProduction( prod.getU16DataLength().getValue(),
                dataProduction, 1, prod.getFsst(), prodCompact );

        addConsumption( cons.getU16DataLength().getValue(),
                dataConsumption, 1, cons.getFsst(), consCompact );

    }

    /**
     * Same layout rules as addRawProtocol, read from the using-blocks instance's own production
     * and consumption entries.
     */
    private void addUsingBlocksInstance( TUSINGBLOCKSINSTANCERMCOMBINED usingBlocksInstance ) {
        String dataProduction = usingBlocksInstance.getTDataProduction().getTSSPID().getSSPIDName().getValue();
        String dataConsumption = usingBlocksInstance.getTDataConsumption().getTSSPID().getSSPIDName().getValue();

        TSSPPRODUCTIONCONSUMPTIONRMBASIC prod = usingBlocksInstance.getTDataProduction();
        TSSPPRODUCTIONCONSUMPTIONRMBASIC cons = usingBlocksInstance.getTDataConsumption();

        boolean prodCompact = false;
        boolean consCompact = false;

        if( null != prod.getBAsCompactArray() ) {
            prodCompact = prod.getBAsCompactArray().isValue();
        }

        if( null != cons.getBAsCompactArray() ) {
            consCompact = cons.getBAsCompactArray().isValue();
        }

        // Bytes
        addProduction( prod.getU16DataLength().getValue(),
                dataProduction, 1, prod.getFsst(), prodCompact );

        addConsumption( cons.getU16DataLength().getValue(),
                dataConsumption, 1, cons.getFsst(), consCompact );
    }

    /**
     * Builds one production entry. dataType is both the type code and the byte size of a non-BOOL
     * element, so offsets advance by dataType per element; BOOL (0) advances one bit and moves to
     * the next byte after every eighth element.
     */
    private void addProduction( final int dataLength, final String name, final int dataType, final String sspAst, final boolean enableCompactArrays ) {

        // no dataLength = no input
        if( dataLength == 0 ) {
            // A zero length, or the common.invalid SSP ID (compared ignoring case), means the
            // entry is not mapped: nothing is added and no valid element is emitted.
            return;
        }

        // if it's the invalid sspid, it's setup to nothing
        if( name.equalsIgnoreCase("ssp.platform.sw_domain::common.invalid") ) {
            return;
        }

        SSPProductionDC.ListOfElements listOfElements = new SSPProductionDC.ListOfElements();
        SSPProductionDC production = new SSPProductionDC();

        production.setFsst(sspAst);
        // The ID carries the SSP ID name; its other fields are fixed by createIdType.
        production.setTProductionID(createIdType(name,sspAst));

        int byteOffset = 0;
        int bitOffset = 0;

        // Names take the form name.I:type:index, where type is the IEC 61131 type's value()
        // string; the compact form ends in Array instead of an index.
        String namePrefix = name + ".I:" + createIec61131Type(dataType,sspAst).getValue().value() + ":";

        if( enableCompactArrays ) {
            // A compact array is one element with a byte size per entry, which cannot describe
            // bit-packed BOOL values, so BOOL is rejected.
            if( dataType == 0 ) {
                throw new XML2BIN_execption("Error: CompactArray does not support BOOL!");
            }

            SSPProductionDC.ListOfElements.Element element = new SSPProductionDC.ListOfElements.Element();

            element.setFsst(sspAst);
            element.setName(createString(namePrefix + "Array", sspAst));
            element.setIndex(createInt32(0, sspAst));
            element.setOffset(createInt32(byteOffset, sspAst));
            element.setBitOffset(createInt32(bitOffset,sspAst));
            element.setType(createIec61131Type(dataType, sspAst));
            element.setNumberOfElements(createInt32(dataLength,sspAst));

            listOfElements.getElement().add(element);

            // For example, 6 BYTE values as a compact array give one element with NumberOfElements
            // 6 and advance byteOffset to 6, while bitOffset stays 0.
            byteOffset += dataType*dataLength;
        } else {
            for (int index = 0; index < dataLength; index++) {
                SSPProductionDC.ListOfElements.Element element = new SSPProductionDC.ListOfElements.Element();
                element.setFsst(sspAst);
                element.setName(createString(namePrefix + index, sspAst));
                element.setIndex(createInt32(index, sspAst));
                element.setOffset(createInt32(byteOffset, sspAst));
                element.setBitOffset(createInt32(bitOffset, sspAst));
                element.setType(createIec61131Type(dataType, sspAst));

                // add element
                listOfElements.getElement().add(element);

                // update bit- and byte offsets
                if (dataType == 0) {
                    // Example with 10 BOOLs: indices 0 to 7 sit in byte 0 at bits 0 to 7, and
                    // index 7 then moves the position to byte 1 bit 0. Indices 8 and 9 sit at byte
                    // 1 bits 0 and 1, leaving byteOffset 1 and bitOffset 2.
                    if (index % 8 == 7) {
                        //BOOL is always handled individually, even in arrays
                        ++byteOffset;
                        bitOffset = 0;
                    } else {
                        ++bitOffset;
                    }
                } else {
                    // BYTE and WORD elements are always byte aligned, so bitOffset stays 0.
                    byteOffset += dataType;
                }
            }
        }

        // add input valid element
        byteOffset = addInputValidElement(listOfElements,byteOffset,bitOffset,sspAst);

        // construct final SSPProductionDC
        INT32UDC length = createInt32(byteOffset,"st");
        // The length includes the valid byte. WORD x3 gives elements at 0, 2 and 4, the valid bit
        // at byte 6 and length 7; in the 10 BOOL example the valid bit shares byte 1 at bit 2 and
        // the length is 2. The length always carries Fsst "st" rather than sspAst.
        production.setLength(length);
        production.setListOfElements(listOfElements);

        // add SSPProductionDC to list
        productionList.getProduction().add(production);
    }

    /**
     * Mirrors addProduction for the output direction, with .O: names and no valid element;
     * instead, a partly filled last byte of BOOLs is counted by rounding up.
     */
    private void addConsumption( final int dataLength, final String name, final int dataType, final String sspAst, final boolean enableCompactArrays ) {

        // no dataLength = no output
        if( dataLength == 0 ) {
            return;
        }

        // if it's the invalid sspid, it's setup to nothing
        if( name.equalsIgnoreCase("ssp.platform.sw_domain::common.invalid") ) {
            return;
        }

        SSPConsumptionDC.ListOfElements listOfElements = new SSPConsumptionDC.ListOfElements();
        SSPConsumptionDC consumption = new SSPConsumptionDC();

        consumption.setFsst(sspAst);
        consumption.setTConsumptionID(createIdType(name,sspAst));

        int byteOffset = 0;
        int bitOffset = 0;

        String namePrefix = name + ".O:" + createIec61131Type(dataType,sspAst).getValue().value() + ":";

        if( enableCompactArrays ) {
            if( dataType == 0 ) {
                throw new XML2BIN_execption("Error: CompactArray does not support BOOL!");
            }

            SSPConsumptionDC.ListOfElements.Element element = new SSPConsumptionDC.ListOfElements.Element();

            element.setFsst(sspAst);
            element.setName(createString(namePrefix + "Array", sspAst));
            element.setIndex(createInt32(0, sspAst));
            element.setOffset(createInt32(byteOffset, sspAst));
            element.setBitOffset(createInt32(bitOffset,sspAst));
            element.setType(createIec61131Type(dataType, sspAst));
            element.setNumberOfElements(createInt32(dataLength,sspAst));

            listOfElements.getElement().add(element);

            // WORD x4 as a compact array gives a length of 8.
            byteOffset += dataType*dataLength;
        } else {
            for(int index = 0; index < dataLength; index++) {
                SSPConsumptionDC.ListOfElements.Element element = new SSPConsumptionDC.ListOfElements.Element();

                element.setFsst(sspAst);
                element.setName(createString(namePrefix + index, sspAst));
                element.setIndex(createInt32(index, sspAst));
                element.setOffset(createInt32(byteOffset, sspAst));
                element.setBitOffset(createInt32(bitOffset,sspAst));
                element.setType(createIec61131Type(dataType, sspAst));

                // add element
                listOfElements.getElement().add(element);

                // update bit- and byte offsets
                if( dataType == 0 ) {
                    if( index % 8 == 7 ) {
                        //BOOL is always handled individually, even in arrays
                        byteOffset += 1;
                        bitOffset = 0;
                    } else {
                        bitOffset = bitOffset + 1;
                    }
                } else {
                    byteOffset += dataType;
                }
            }
        }

        // remaining bits occupy one more byte
        if( bitOffset != 0 ) {
            // Example: 3 BOOLs leave byteOffset 0 and bitOffset 3, so the length becomes 1; 8
            // BOOLs have already moved to byte 1 with bitOffset 0, so the length stays 1.
            ++byteOffset;
        }

        // construct final SSPConsumptionDC
        INT32UDC length = createInt32(byteOffset,"st");
        consumption.setLength(length);
        consumption.setListOfElements(listOfElements);

        // add SSPConsumptionDC to list
        consumptionList.getConsumption().add(consumption);
    }

    /**
     * Appends a BOOL element named Input.valid:x:0 right after the last data bit or byte, and
     * returns the byte count including the byte that holds it.
     */
    private int addInputValidElement( SSPProductionDC.ListOfElements listOfElements, int byteOffset, int bitOffset, String sspAst ) {
        // The index continues the element numbering: after N non-compact elements it is N, and
        // after a compact array it is 1.
        int index = listOfElements.getElement().size();

        SSPProductionDC.ListOfElements.Element validElement = new SSPProductionDC.ListOfElements.Element();
        validElement.setFsst(sspAst);
        validElement.setName(createString("Input.valid:x:0", sspAst));
        validElement.setIndex(createInt32(index, sspAst));
        validElement.setType(createIec61131Type(0, sspAst));
        validElement.setOffset(createInt32(byteOffset, sspAst));
        validElement.setBitOffset(createInt32(bitOffset, sspAst));

        listOfElements.getElement().add(validElement);

        // Always one more than byteOffset, whether or not bitOffset already points inside that
        // byte.
        return byteOffset + 1;
    }

    /**
     * Every ID gets the same fixed eight-byte value in the MD5 field and the algorithm
     * BY_SIGNATURE; only the name differs between IDs.
     */
    private SSPIDTypeDC createIdType( String name, String sspAst ) {
        SSPIDTypeDC id = new SSPIDTypeDC();
        SSPIDAlgorithmTypeDC algorithm = new SSPIDAlgorithmTypeDC();
        SSPTSSPIDDC md5 = new SSPTSSPIDDC();

        md5.setFsst(sspAst);
        byte[] val = {0,0,0,0,0,0,0,0};
        md5.setValue(val);
        algorithm.setFsst(sspAst);
        algorithm.setValue(SSPIDAlgorithmTypeEnumDC.BY_SIGNATURE);

        id.setFsst(sspAst);
        id.setSSPIDName(createString(name, sspAst));
        id.setSSPIDAlgorithm(algorithm);
        id.setSSPIDMD5(md5);
        return id;
    }

    /**
     * Every model value carries its own Fsst alongside the value, so these helpers set both.
     */
    private INT32UDC createInt32( int value, String sspAst ) {
        INT32UDC result = new INT32UDC();
        result.setFsst(sspAst);
        result.setValue(value);
        return result;
    }

    private StringDC createString( String value, String sspAst ) {
        StringDC result = new StringDC();
        result.setFsst(sspAst);
        result.setValue(value);
        return result;
    }

    /**
     * Maps the size code used throughout to the IEC 61131 type. Codes other than 0, 1 and 2 throw,
     * but every caller passes one of those three.
     */
    private SSPTypesIEC61131DC createIec61131Type( int dataType, String sspAst ) {
        SSPTypesIEC61131DC type = new SSPTypesIEC61131DC();
        type.setFsst(sspAst);
        switch( dataType ) {
            case 0:
                type.setValue(TYPESIEC61131.BOOL);
                break;
            case 1:
                type.setValue(TYPESIEC61131.BYTE);
                break;
            case 2:
                type.setValue(TYPESIEC61131.WORD);
                break;
            default:
                throw new XML2BIN_execption( "ModbusTCP: unsupported value size: " + dataType );
        }
        return type;
    }

    /**
     * Parses the file with a JAXB context built from the configuration model's package, so the
     * unmarshaller knows the configuration content classes.
     */
    private SSPDocumentType loadDocument( String sspxmlURL ) {
        //++ do unmarshalling  ++//
        JAXBContext context = null;
        try {
            context = JAXBContext.newInstance(configPackage.getName());
            Unmarshaller unmarshaller = context.createUnmarshaller();

            // parser without external entities and external DTDs
            SAXParserFactory parserFactory = SAXParserFactory.newInstance();
            // Namespace awareness is needed for JAXB to match elements to the model classes.
            parserFactory.setNamespaceAware(true);
            // If the parser does not recognise one of these features, it throws
            // SAXNotRecognizedException, which ends in the catch below and is reported.
            parserFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            parserFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            parserFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            // The path is turned into a file URI, so the parser gets an absolute system ID against
            // which relative references resolve.
            SAXSource source = new SAXSource(parserFactory.newSAXParser().getXMLReader(),
                    new InputSource(new File(sspxmlURL).toURI().toString()));

            JAXBElement<SSPDocumentType> doc;
            // The result must be a JAXBElement wrapping SSPDocumentType; otherwise a
            // ClassCastException escapes, since it is not among the caught exceptions.
            doc = (JAXBElement<SSPDocumentType>) unmarshaller.unmarshal(source);
            return doc.getValue();
        } catch (JAXBException | ParserConfigurationException | SAXException e) {
            // On any parse or setup error, the stack trace is printed and the error is reported.
            e.printStackTrace();
            // The message carries the path and the exception's text.
            throw new XML2BIN_execption("ModbusTCP: cannot load configuration file " + sspxmlURL + ": " + e);
        }
    }

    /**
     * Checks the required annotations and matches the model package against this class.
     */
    private void check() {
        // Each missing annotation stops the build with its own message, before the package checks
        // run.
        if( !getClass().isAnnotationPresent(OwnVersionInfo.class)) {
            throw new XML2BIN_execption("Annotation \" OwnVersionInfo\" is not present!");
        }

        if( !getClass().isAnnotationPresent(SupportedVersionInfo.class)) {
            throw new XML2BIN_execption("Annotation \" SupportedVersionInfo\" is not present!");
        }

        if( !getClass().isAnnotationPresent(DocumentTypeInfo.class)) {
            throw new XML2BIN_execption("Annotation \" DocumentTypeInfo\" is not present!");
        }

        // Passes the configuration model's package name together with this class to the ModelInfo
        // document-type and version checks.
        ModelInfo.checkPackageDocType(configPackage.getName(), getClass());
        ModelInfo.checkPackageVersions(configPackage.getName(), getClass());
    }
}
