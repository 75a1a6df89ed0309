/*
 * Turns an EtherNet/IP remote-I/O configuration document into a dataflow block. Each input
 * assembly that has modules becomes a production, and each output assembly that has modules
 * becomes a consumption; both list one typed element per channel, with its byte and bit offset.
 * getDataFile first runs check, then loads the XML from a file; getDataContent takes a document
 * that is already parsed. Both pass it to convert and wrap the result as a DATAFLOWBLOCK element.
 * The block, its two lists and the running offsets live in fields that init rebuilds at the start
 * of each convert, so an instance handles one conversion at a time.
 */
package renretra.dataflow;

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
import com.dravera.ssp.xmlmodel.rio.ethernetip.config.EIPCONFIGURATIONSTRUCTURE;
import com.dravera.ssp.xmlmodel.rio.ethernetip.config.EIPINPUTMODULE;
import com.dravera.ssp.xmlmodel.rio.ethernetip.config.EIPOUTPUTMODULE;
import com.dravera.ssp.xmlmodel.rio.ethernetip.config.INPUTASSEMBLYCONFIG;
import com.dravera.ssp.xmlmodel.rio.ethernetip.config.OUTPUTASSEMBLYCONFIG;
import com.dravera.ssp.xmlmodel.rio.ethernetip.config.ObjectFactory;
import com.dravera.ssp.xmlmodel.rio.ethernetip.config.RIOETHIPCONFIGCONTENT;
import com.dravera.ssp.xmlmodel.util.DocumentTypeInfo;
import com.dravera.ssp.xmlmodel.util.ModelInfo;
import com.dravera.ssp.xmlmodel.util.OwnVersionInfo;
import com.dravera.ssp.xmlmodel.util.SupportedVersionInfo;
import com.dravera.ssp.xmlmodel.util.UsageInfo;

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
 * check compares these three annotations against the model package, and throws if any of them is
 * removed.
 */
@DocumentTypeInfo(documentType="ssp.platform.sw_domain::rio.ethernetip.config.v1")
@SupportedVersionInfo(majorSupVersion = "0",lowerVersionBoundary = "1",upperVersionBoundary = "1")
@OwnVersionInfo(majorVersion = "0", minorVersion = "1",
        revisionNr = "$Revision: 102306 $",
        revisionAuthor = "$Author: asmith $",
        revisionDate = "$Date: 2014-12-17 09:46:36 +0100 (Mi, 17 Dez 2014) $",
        revisionUrl = "$HeadURL: https://scm.example/ssp/src/trunk/platform/compiler/src/renretra/renretra/xml2bin_dataflow/generic/XML2BIN_RIO_ETHIP_DATAINTERFACE.java $")
@UsageInfo(usage = UsageInfo.Use.ENTRYPOINT)
public class RioEthipDataFlow implements IXML2BIN_DATAFLOW{

    /**
     * Package of the JAXB model classes. Its name builds the JAXBContext in loadDocument and is
     * what check validates against the annotations.
     */
    private static final Package docPackage = ObjectFactory.class.getPackage();
    private SSPDataflowBlockDC dataFlowBlock = null;
    private SSPProductionListDC productionList = null;
    private SSPConsumptionListDC consumptionList = null;

    /**
     * Next free byte in the assembly being built. Each is reset to 0 per assembly, and its final
     * value becomes that assembly's length.
     */
    private int inputOffset;
    private int outputOffset;
    /**
     * Kept from the constructor and only written onto the block at the end of convert.
     */
    private long endianness;
    private long alignment;

    /**
     * Stores endianness and alignment, and prepares an empty block through init so the lists exist
     * before any conversion.
     */
    public RioEthipDataFlow(int endianness, int align,  int var, String filename)
    {
        this.endianness = endianness;
        this.alignment = align;
        init();
    }

    public RioEthipDataFlow(int endianness, int align, int var, String filename, boolean bla)
    {
        this.endianness = endianness;
        this.alignment = align;
        init();
    }

    /**
     * check runs before anything is read, so a class whose annotations do not match the model
     * fails before the file is opened. docName is the file path given to loadDocument.
     */
    @Override
    public Object getDataFile(String docName, String options){
        check();
        return new com.dravera.ssp.xmlmodel.com.config.db.ObjectFactory().createDATAFLOWBLOCK(convert(loadDocument(docName)));
    }

    /**
     * Skips both check and loadDocument, because the caller supplies the parsed document.
     */
    @Override
    public Object getDataContent(SSPDocumentType doc, String docName, String options) throws XML2BIN_execption {
        return new com.dravera.ssp.xmlmodel.com.config.db.ObjectFactory().createDATAFLOWBLOCK(convert(doc));
    }

    /**
     * Casts the document's any-content to the EtherNet/IP content type, so a document of another
     * kind fails with a ClassCastException. Inputs are processed before outputs, each in list
     * order, so production and consumption order follows the document.
     */
    protected SSPDataflowBlockDC convert(SSPDocumentType doc){
        RIOETHIPCONFIGCONTENT gContent = (RIOETHIPCONFIGCONTENT) doc.getDocumentContent().getDocumentContentAny().getAny();
        EIPCONFIGURATIONSTRUCTURE ethip = gContent.getEthipConfiguration();

        // Discards whatever an earlier call built. Without this step, a second conversion would
        // append to the first block's lists and offsets.
        init();
        int count = ethip.getStInputAssemblyList().getAssemblyObject().size();
        for (int i=0;i<count;i++){
            addInputAssembly(ethip.getStInputAssemblyList().getAssemblyObject().get(i));
        }
        count = ethip.getStOutputAssemblyList().getAssemblyObject().size();
        for (int i=0;i<count;i++){
            addOutputAssembly(ethip.getStOutputAssemblyList().getAssemblyObject().get(i));
        }

        // Endianness and alignment are only stamped onto the block; the offsets computed above are
        // packed without regard to either.
        dataFlowBlock.setEndianes(endianness);
        dataFlowBlock.setAlignment(alignment);
        return dataFlowBlock;
    }

    /**
     * Creates the block and attaches the production and consumption lists that the assembly
     * methods append to, all tagged st.
     */
    private void init(){
        dataFlowBlock =  new SSPDataflowBlockDC();
        dataFlowBlock.setFsst("st");

        productionList =  new SSPProductionListDC();
        productionList.setFsst("st");
        dataFlowBlock.setProductionList(productionList);

        consumptionList =  new SSPConsumptionListDC();
        consumptionList.setFsst("st");
        dataFlowBlock.setConsumptionList(consumptionList);
    }

    /**
     * Builds one production per input assembly, named after its instance number. For example, one
     * module with two 2-byte channels gives the valid entry at offset 0, words at 4 and 6, and a
     * length of 8.
     */
    private void addInputAssembly(INPUTASSEMBLYCONFIG assembly){
        
        int inputInstanceID = assembly.getU16InstanceNumber().getValue();
        int cnt = assembly.getVirtualModuleList().getInputModule().size();
        // An assembly without modules yields no production at all, not even the valid entry.
        if(cnt == 0)
        {
            return;
        }
        
        SSPProductionDC production= new SSPProductionDC();
        production.setFsst("st");
        production.setTProductionID(createId("ssp.platform.sw_domain::rio.ethernetip.aobj"+ inputInstanceID, "st"));
        SSPProductionDC.ListOfElements elements = new SSPProductionDC.ListOfElements();

        // running byte offset within this assembly
        inputOffset = 0;

        // The valid entry always comes first, so module channels start at byte 4 and index 1.
        addInputElement(assembly, elements);

        for(int i=0;i<cnt;i++){
            EIPINPUTMODULE mod = assembly.getVirtualModuleList().getInputModule().get(i);
            String modName = "Module:" + i + ":" +mod.getSName().getValue();
            // A single fs module marks the whole production and its element list as fs. Later st
            // modules do not switch them back.
            if(mod.getFsst().equals("fs"))
            {
                elements.setFsst("fs");
                production.setFsst("fs");
            }
            addInputModule(elements, mod, modName);
        }

        // inputOffset now covers the 4-byte valid entry plus every module channel laid out below.
        production.setLength(createInt32(inputOffset, "st"));

        production.setListOfElements(elements);

        productionList.getProduction().add(production);

    }

    /**
     * Mirrors addInputAssembly for outputs, but with no leading valid entry, so the first module's
     * channels start at offset 0 and index 0.
     */
    private void addOutputAssembly(OUTPUTASSEMBLYCONFIG assembly){

        int outputAssID = assembly.getU16InstanceNumber().getValue();
        int cnt = assembly.getVirtualModuleList().getOutputModule().size();
        if(cnt == 0)
        {
            return;
        }
        SSPConsumptionDC consumption = new SSPConsumptionDC();
        consumption.setFsst("st");
        consumption.setTConsumptionID(createId("ssp.platform.sw_domain::rio.ethernetip.aobj"+ outputAssID, "st"));
        SSPConsumptionDC.ListOfElements elements = new SSPConsumptionDC.ListOfElements();

        // running byte offset within this assembly
        outputOffset = 0;

        for(int i=0; i< cnt; i++){
            EIPOUTPUTMODULE mod = assembly.getVirtualModuleList().getOutputModule().get(i);
            String modName = "Module:" + i + ":" +mod.getSName().getValue();
            
            // As with inputs, any fs module upgrades the consumption and its list to fs for good.
            if(mod.getFsst().equals("fs"))
            {
            	elements.setFsst("fs");
            	consumption.setFsst("fs");
            }
            addOutputModule(elements, mod, modName);           
        }

        // For example, two modules whose type has four 1-byte channels give a length of 8.
        consumption.setLength(createInt32(outputOffset, "st"));

        consumption.setListOfElements(elements);
        
        consumptionList.getConsumption().add(consumption);
    }

    /**
     * Adds a BOOL element at bit 0 of the current offset, tagged with the assembly's fsst, and
     * then reserves four bytes for it. Its index is the list size, which is 0 because it is added
     * first.
     */
    private void addInputElement(INPUTASSEMBLYCONFIG assembly, SSPProductionDC.ListOfElements elements) {

        int index = elements.getElement().size();
        SSPProductionDC.ListOfElements.Element element = new SSPProductionDC.ListOfElements.Element();
        element.setFsst(assembly.getFsst());
        element.setName(createString("Input.valid:x:0", assembly.getFsst()));
        element.setIndex(createInt32(index, assembly.getFsst()));
        element.setType(createDataType(0,assembly.getFsst()));
        element.setOffset(createInt32(inputOffset, assembly.getFsst()));
        element.setBitOffset(createInt32(0, assembly.getFsst()));
        elements.getElement().add(element);
        inputOffset+=4;
    }

    /**
     * Adds one element per channel of the module's InputDataType, continuing both the index from
     * the list size and the shared inputOffset.
     */
    private void addInputModule(SSPProductionDC.ListOfElements elements, EIPINPUTMODULE mod, String modName) {

        String _typeName = null;

        // A Java constant name cannot begin with a digit, so 16IX is looked up as I16X. Every
        // other name is looked up upper-cased, so the match ignores case.
        if(mod.getSName().getValue().equalsIgnoreCase("16IX"))
        {
            _typeName = "I16X";
        }
        else
        {
            _typeName = mod.getSName().getValue().toUpperCase();
        }
        
        InputDataType type = InputDataType.valueOf(_typeName);
        int index = elements.getElement().size();

        for (int i = 0; i < type.getCount(); i++) 
        {
            // A data size of 0 means one bit per channel: eight channels share one byte, and the
            // byte offset advances after bit 7. With 16 channels starting at offset 4, channels 0
            // to 7 sit in byte 4, channels 8 to 15 in byte 5, and inputOffset ends at 6.
            if(type.getDataSize() == 0){
                // boolean value
                SSPProductionDC.ListOfElements.Element element = new SSPProductionDC.ListOfElements.Element();
                element.setFsst(mod.getFsst());
                element.setName(createString(modName + ".Input:" + type.getTypeCode() + ":" + i, mod.getFsst()));
                element.setIndex(createInt32(index, mod.getFsst()));
                element.setType(createDataType(0, mod.getFsst()));
                element.setOffset(createInt32(inputOffset, mod.getFsst()));
                element.setBitOffset(createInt32(i % 8, mod.getFsst()));
                elements.getElement().add(element);
                index++;
                if (i % 8 == 7)
                    inputOffset += 1;
            }
            else
            {
                // byte/word/dword value
                SSPProductionDC.ListOfElements.Element element = new SSPProductionDC.ListOfElements.Element();
                element.setFsst(mod.getFsst());
                element.setName(createString(modName + ".Input:" + type.getTypeCode() + ":" + i, mod.getFsst()));
                element.setIndex(createInt32(index, mod.getFsst()));
                element.setType(createDataType(type.getDataSize(), mod.getFsst()));
                element.setOffset(createInt32(inputOffset, mod.getFsst()));
                element.setBitOffset(createInt32(0, mod.getFsst()));
                elements.getElement().add(element);
                index++;
                // Sized channels are packed back to back with no padding. Their size must be one
                // that createDataType maps (1, 2, 4 or 8), or building the element throws.
                inputOffset += type.getDataSize();
            }

        }
    }

    /**
     * Applies the same layout rules as addInputModule to OutputDataType and outputOffset; 16OX is
     * looked up as O16X for the same reason.
     */
    private void addOutputModule(SSPConsumptionDC.ListOfElements elements, EIPOUTPUTMODULE mod, String modName) {

        String _typeName = null;
        if(mod.getSName().getValue().equalsIgnoreCase("16OX"))
        {
            _typeName = "O16X";
        }
        else
        {
            _typeName = mod.getSName().getValue().toUpperCase();
        }
        
        OutputDataType type = OutputDataType.valueOf(_typeName);
        int index = elements.getElement().size();
        for (int i = 0; i < type.getCount(); i++) 
        {
            if(type.getDataSize() == 0){
                // boolean value
                SSPConsumptionDC.ListOfElements.Element element = new SSPConsumptionDC.ListOfElements.Element();
                element.setFsst(mod.getFsst());
                element.setName(createString(modName + ".Output:" + type.getTypeCode() + ":" + i, mod.getFsst()));
                element.setIndex(createInt32(index, mod.getFsst()));
                element.setType(createDataType(0, mod.getFsst()));
                element.setOffset(createInt32(outputOffset, mod.getFsst()));
                element.setBitOffset(createInt32(i % 8, mod.getFsst()));
                elements.getElement().add(element);
                index++;
                if (i % 8 == 7)
                    outputOffset += 1;
            }
            else
            {
                // Byte/Word/Dword value
                SSPConsumptionDC.ListOfElements.Element element = new SSPConsumptionDC.ListOfElements.Element();
                element.setFsst(mod.getFsst());
                element.setName(createString(modName + ".Output:" + type.getTypeCode() + ":" + i, mod.getFsst()));
                element.setIndex(createInt32(index, mod.getFsst()));
                element.setType(createDataType(type.getDataSize(), mod.getFsst()));
                element.setOffset(createInt32(outputOffset, mod.getFsst()));
                element.setBitOffset(createInt32(0, mod.getFsst()));
                elements.getElement().add(element);
                index++;
                outputOffset += type.getDataSize();
            }
        }
    }


    /**
     * Builds an identifier that carries the given name, the BY_SIGNATURE algorithm and a constant
     * eight-byte MD5 value, with every part tagged with tag.
     */
    private SSPIDTypeDC createId(String name, String tag){
        SSPIDTypeDC id = new SSPIDTypeDC();
        SSPIDAlgorithmTypeDC alg = new SSPIDAlgorithmTypeDC();
        SSPTSSPIDDC md5 = new SSPTSSPIDDC();
        md5.setFsst(tag);
        md5.setValue(new byte[]{0,0,0,0,0,0,0,0});

        alg.setFsst(tag);
        alg.setValue(SSPIDAlgorithmTypeEnumDC.BY_SIGNATURE);

        id.setFsst(tag);
        id.setSSPIDName(createString(name, tag));
        id.setSSPIDAlgorithm(alg);
        id.setSSPIDMD5(md5);

        return id;
    }

    /**
     * Wraps a value in the model's INT32 type. Every index, offset, bit offset and length above is
     * created here with the caller's fsst tag.
     */
    private INT32UDC createInt32(int value, String fsst){
        INT32UDC i32 = new INT32UDC();
        i32.setFsst(fsst);
        i32.setValue(value);
        return i32;
    }

    /**
     * Wraps text in the model's string type with the given fsst tag, for element names and
     * identifier names.
     */
    private StringDC createString(String value, String fsst){
        StringDC str = new StringDC();
        str.setFsst(fsst);
        str.setValue(value);
        return str;
    }


    /**
     * An octet count of 0 stands for a single bit rather than a size. Any other unlisted count,
     * such as 3, throws; no throws clause is needed, so XML2BIN_execption is unchecked and
     * propagates out of convert.
     */
    private SSPTypesIEC61131DC createDataType(int octets, String fsst){
        SSPTypesIEC61131DC dataType = new SSPTypesIEC61131DC();
        dataType.setFsst(fsst);
        switch(octets)
        {
            case 0:
                dataType.setValue(TYPESIEC61131.BOOL);
                break;
            case 1:
                dataType.setValue(TYPESIEC61131.BYTE);
                break;
            case 2:
                dataType.setValue(TYPESIEC61131.WORD);
                break;
            case 4:
                dataType.setValue(TYPESIEC61131.DWORD);
                break;
            case 8:
                dataType.setValue(TYPESIEC61131.LWORD);
                break;
            default:
                throw new XML2BIN_execption("ETHIP: invalid octet value: "+ octets);
        }
        return dataType;
    }


    /**
     * Reads the file through JAXB with a namespace-aware SAX reader. On a JAXB,
     * parser-configuration or SAX failure, an XML2BIN_execption naming the file and the cause is thrown.
     */
    private SSPDocumentType loadDocument(String sFileName) {
        SSPDocumentType doc = null;
        try {
            JAXBContext jc = JAXBContext.newInstance(docPackage.getName());
            Unmarshaller u = jc.createUnmarshaller();
            // parse without resolving external entities or external DTDs
            SAXParserFactory spf = SAXParserFactory.newInstance();
            spf.setNamespaceAware(true);
            spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            spf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            SAXSource source = new SAXSource(spf.newSAXParser().getXMLReader(),
                    new InputSource(new File(sFileName).toURI().toString()));
            // The unmarshalled root is expected to be a JAXBElement wrapping the document; another
            // root type fails with a ClassCastException, which is not among the exceptions caught
            // below.
            JAXBElement el = (JAXBElement) u.unmarshal(source);
            doc = (SSPDocumentType) el.getValue();
        } catch (JAXBException e) {
            throw new XML2BIN_execption("ETHIP: cannot read " + sFileName + ": " + e);
        } catch (ParserConfigurationException e) {
            throw new XML2BIN_execption("ETHIP: cannot read " + sFileName + ": " + e);
        } catch (SAXException e) {
            throw new XML2BIN_execption("ETHIP: cannot read " + sFileName + ": " + e);
        }
        return doc;
    }


    // checks if correct version is used
    private void check() {
        // Each annotation is tested on its own, so the message names the one that is missing.
        if (!this.getClass().isAnnotationPresent(OwnVersionInfo.class)) {
            throw new XML2BIN_execption("Annotation \" OwnVersionInfo\" is not present!");
        }

        if (!this.getClass().isAnnotationPresent(SupportedVersionInfo.class)) {
            throw new XML2BIN_execption("Annotation \" SupportedVersionInfo\" is not present!");
        }

        if(!this.getClass().isAnnotationPresent(DocumentTypeInfo.class)){
            throw new XML2BIN_execption("Annotation \" DocumentTypeInfo\" is not present!");
        }

        // ModelInfo then compares the model package with the declared document type and with the
        // version range.
        ModelInfo.checkPackageDocType(docPackage.getName(), this.getClass());
        ModelInfo.checkPackageVersions(docPackage.getName(), this.getClass());
    }

}
