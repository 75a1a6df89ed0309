/*
 * Turns an SSP dataflow block into a JAXB DATAFLOWBLOCK element with a recomputed layout. It
 * starts either from an XML file path (getDataFile) or from an already parsed document
 * (getDataContent). Both paths first run checkAnnotations and let the subclass's buildBlock pull
 * the block out of the document. They then convert it with a LayoutBuilder set up by index and
 * alignment, rebuild an SSP block from that layout through ModelFactory, and wrap it with the
 * config ObjectFactory. The file path travels through the xmlPath field, which getDataFile sets
 * before readXmlFile reads it.
 */
package renretra.types;

import com.dravera.ssp.xmlmodel.com.config.db.ObjectFactory;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDataflowBlockDC;
import com.dravera.ssp.xmlmodel.util.DocumentTypeInfo;
import com.dravera.ssp.xmlmodel.util.ModelInfo;
import com.dravera.ssp.xmlmodel.util.OwnVersionInfo;
import com.dravera.ssp.xmlmodel.util.SupportedVersionInfo;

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
import renretra.jaxb.DataflowBlockProvider;
import renretra.jaxb.ModelFactory;
import renretra.api.DataflowBlock;
import renretra.xml2bin_exception.XML2BIN_execption;

public abstract class AbstractDataflowConverter implements IXML2BIN_DATAFLOW, DataflowBlockProvider {
	
	protected final Package modelPackage;
	protected final int index;
	protected final int alignment;
	protected final int channel;
	protected final String name;
	/**
	 * Null until getDataFile stores its argument here; readXmlFile reads only this field, so
	 * calling it while the field is still null fails with a NullPointerException in new File.
	 */
	protected String xmlPath;

	private IXML2BIN_DATAFLOW dataflow;
	
	public AbstractDataflowConverter(int index, int alignment, int channel, String name, Package modelPackage) {
		this.index = index;
		this.alignment = alignment;
		this.channel = channel;
		this.name = name;
		xmlPath = null;
		this.modelPackage = modelPackage;
	}

	@Override
	public Object getDataFile(String xmlPath, String targetPath) {
		// Validation runs before the path is checked, so a misconfigured subclass is reported even
		// when the path is null.
		checkAnnotations();
		this.xmlPath = xmlPath; //String targetPath can be ignored in this use case
		if (this.xmlPath == null)
			throw new NullPointerException("Can't find xml file tu unmarshall");
		
		// readXmlFile returns null when JAXB or the SAX parser fails, so this check is what turns
		// a parse failure into an XML2BIN_execption.
		SSPDataflowBlockDC block = readXmlFile();
		if (block == null)
			throw new XML2BIN_execption("Can't read dataflow block from xml file: " + this.xmlPath);
		
	    DataflowBlock layout = ModelFactory.createLayoutBuilder(index, alignment).convert(block);
	    
	    // The parsed block is replaced by one rebuilt from the layout, so the returned element
	    // carries the layout as it stands after the offset pass in LayoutBuilder.convert.
	    block = ModelFactory.buildSspDataflowBlock(layout);
		
	    return new ObjectFactory().createDATAFLOWBLOCK(block);
	}

	@Override
	public Object getDataContent(SSPDocumentType desc, String channel, String targetpath)
			throws XML2BIN_execption {
		checkAnnotations();
		
		SSPDataflowBlockDC block = buildBlock(desc);
		
		DataflowBlock layout = ModelFactory.createLayoutBuilder(index, alignment).convert(block);
		
		block = ModelFactory.buildSspDataflowBlock(layout);
		
		return new ObjectFactory().createDATAFLOWBLOCK(block);
	}

	/**
	 * Builds a fresh dataflow through createDataflow on each call and keeps it in the dataflow
	 * field. Its class must carry OwnVersionInfo, SupportedVersionInfo and DocumentTypeInfo, and
	 * the first one missing throws XML2BIN_execption. Only after all three are found are the
	 * package name and class handed to ModelInfo's doc-type and version checks.
	 */
	private void checkAnnotations() {
		IXML2BIN_DATAFLOW dataflow = createDataflow();
		if (dataflow instanceof IXML2BIN_DATAFLOW) {
			this.dataflow = dataflow;
		} else {
			throw new XML2BIN_execption(dataflow.getClass().toString()
					+ "is not an instance of: " + IXML2BIN_DATAFLOW.class.toString());
		}

		// check if necessary annotations are present
		if(!this.dataflow.getClass().isAnnotationPresent(OwnVersionInfo.class)) {
			throw new XML2BIN_execption(
					"Annotation \" OwnVersionInfo\" is not present!");
		}
		if(!this.dataflow.getClass().isAnnotationPresent(
				SupportedVersionInfo.class)) {
			throw new XML2BIN_execption(
					"Annotation \" SupportedVersionInfo\" is not present!");
		}
		if(!this.dataflow.getClass().isAnnotationPresent(DocumentTypeInfo.class)) {
			throw new XML2BIN_execption(
					"Annotation \" DocumentTypeInfo\" is not present!");
		}

		ModelInfo.checkPackageDocType(modelPackage.getName(),
				this.dataflow.getClass());
		ModelInfo.checkPackageVersions(modelPackage.getName(),
				this.dataflow.getClass());
		
		
	}	
	
	@Override
	public SSPDataflowBlockDC readXmlFile() {
	    SSPDataflowBlockDC dataflowBlock = null;
	    
	    try {
	      JAXBContext jc = JAXBContext.newInstance( modelPackage.getName() );
	      Unmarshaller u = jc.createUnmarshaller();
	      // parse without resolving external entities or DTDs
	      SAXParserFactory spf = SAXParserFactory.newInstance();
	      spf.setNamespaceAware(true);
	      spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
	      spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
	      spf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
	      SAXSource source = new SAXSource(spf.newSAXParser().getXMLReader(),
	    		  new InputSource(new File(xmlPath).toURI().toString()));
	      JAXBElement elem = (JAXBElement) u.unmarshal(source);
	      // The root is expected to hold an SSPDocumentType; any other value raises a
	      // ClassCastException, which the catch below does not handle.
	      SSPDocumentType documentType = (SSPDocumentType) elem.getValue();

	      dataflowBlock = buildBlock(documentType);
	    } catch (JAXBException | ParserConfigurationException | SAXException e) {
	      e.printStackTrace();
	    }
	      
	    return dataflowBlock;
	}

	abstract public SSPDataflowBlockDC buildBlock(SSPDocumentType type);
	
	public abstract IXML2BIN_DATAFLOW createDataflow();

}
