/*
 * Turns an SSP dataflow document into a DATAFLOWBLOCK element, starting either from an XML file
 * path or from a document that is already parsed. Both entry points first check the annotations
 * and package of the object returned by the subclass's getDataflow. The subclass's convertDocument
 * then produces a block, which is run through a span built from dataOffset and alignment and
 * wrapped by the config ObjectFactory. The file path lives in the mutable xmlPath field that
 * getDataflowBlock reads, so getDataFile must set it first.
 */
package renretra.dataflow3;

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

import renretra.IXML2BIN_DATAFLOW;
import renretra.dataflow.DataflowBlockProvider;
import renretra.dataflow.DataflowFactory;
import renretra.xml2bin_exception.XML2BIN_execption;

public abstract class AbstractDataflow implements IXML2BIN_DATAFLOW,DataflowBlockProvider
{

	

	
	/**
	 * Its package name is both the JAXB context path used for unmarshalling and the package that
	 * the ModelInfo checks compare against.
	 */
	protected final Package modelPackage;
	protected final int dataOffset;
	protected final int alignment;
	protected final int dataSize;
	protected final String dataflowName;
	/**
	 * Written by every getDataFile call and read by getDataflowBlock; it stays null until
	 * getDataFile has run.
	 */
	protected String xmlPath;
	/**
	 * Holds the object most recently checked by validateDataflow.
	 */
	private IXML2BIN_DATAFLOW dataflow;


	public AbstractDataflow(final int dataOffset,final int alignment, final int dataSize, final String dataflowName, final Package modelPackage)
	{
		this.dataOffset = dataOffset;
		this.alignment=alignment;
		this.dataSize = dataSize;
		this.dataflowName=dataflowName;
		this.xmlPath = null;
		this.modelPackage=modelPackage;

	}
	
	@Override
	public Object getDataFile(final String xmlPath,final String systemId)
	{
		// Validation runs before the path check, so a missing annotation is reported even when the
		// path is null.
		validateDataflow();
		this.xmlPath=xmlPath;
		// A null path is rejected here with a message, before getDataflowBlock would pass it to
		// new File.
		if(this.xmlPath==null)
		{
			throw (new NullPointerException("Can't find xml file tu unmarshall") );
		}
			
		// Unmarshalling failures throw XML2BIN_execption before convertDataflow is reached.
		SSPDataflowBlockDC sspDataflowBlockDC = getDataflowBlock();
		SSPDataflowBlockDC dataflowBlock = null;	

			// The subclass block is converted by the span created from (dataOffset, alignment),
			// and toDataflowBlock turns that result back into an SSPDataflowBlockDC.
			dataflowBlock = DataflowFactory.toDataflowBlock(
					DataflowFactory.newSpan(dataOffset, alignment)
			.convertDataflow(sspDataflowBlockDC));

		// The config.db ObjectFactory, not the basictypes one, supplies the DATAFLOWBLOCK wrapper
		// element.
		ObjectFactory objectFactory = new com.dravera.ssp.xmlmodel.com.config.db.ObjectFactory();
		return objectFactory.createDATAFLOWBLOCK(dataflowBlock);
	}

	/**
	 * Runs the same pipeline as getDataFile but starts from a document in memory, so xmlPath is
	 * neither read nor changed and nothing is unmarshalled.
	 */
	@Override
	public Object getDataContent(final SSPDocumentType inputXml,final String systemId,final String xmpPath) throws XML2BIN_execption
	{
		validateDataflow();

		SSPDataflowBlockDC sspDataflowBlockDC = convertDocument(inputXml);
		SSPDataflowBlockDC dataflowBlock = null;
		dataflowBlock=	DataflowFactory.toDataflowBlock(
				DataflowFactory.newSpan(dataOffset, alignment)
						.convertDataflow(sspDataflowBlockDC));

		ObjectFactory objectFactory = new com.dravera.ssp.xmlmodel.com.config.db.ObjectFactory();
		return objectFactory.createDATAFLOWBLOCK(dataflowBlock);
	}

	/**
	 * Throws XML2BIN_execption unless the class of getDataflow's result carries all three version
	 * and document-type annotations; the ModelInfo checks then compare that class with
	 * modelPackage. XML2BIN_execption is thrown here without a throws clause, so it is unchecked.
	 */
	private void validateDataflow()
	{

		IXML2BIN_DATAFLOW aMT2Converter =  getDataflow();
				// validate class for annotations
		
		if(aMT2Converter instanceof IXML2BIN_DATAFLOW)
		{
			dataflow =  aMT2Converter;
			if(!dataflow.getClass().isAnnotationPresent(OwnVersionInfo.class))
			{
				throw new XML2BIN_execption("Annotation \" OwnVersionInfo\" is not present!");
			}
			if(!dataflow.getClass().isAnnotationPresent(SupportedVersionInfo.class))
			{
				throw new XML2BIN_execption("Annotation \" SupportedVersionInfo\" is not present!");
			}
			if(!dataflow.getClass().isAnnotationPresent(DocumentTypeInfo.class))
			{
				throw new XML2BIN_execption("Annotation \" DocumentTypeInfo\" is not present!");
			}
			
			ModelInfo.checkPackageDocType( this.modelPackage.getName(), dataflow.getClass());
			ModelInfo.checkPackageVersions(this.modelPackage.getName(), dataflow.getClass());
		}
		else
		{
			throw new XML2BIN_execption(aMT2Converter.getClass() + "is not an instance of: " + IXML2BIN_DATAFLOW.class.toString());
		}
		
	}


	@Override
	public SSPDataflowBlockDC getDataflowBlock()
	{
		Unmarshaller aSspUnmarshaller = null;
		SSPDocumentType aSspDocumentType = null;
		try
		{
			// A new JAXBContext is built on every call from the model package name.
			aSspUnmarshaller=JAXBContext.newInstance( this.modelPackage.getName() ).createUnmarshaller();
			// The root must unmarshal to a JAXBElement; any other root object fails this cast with
			// a ClassCastException, which the catch below does not handle.
			JAXBElement<SSPDocumentType> aJAXBElement = (JAXBElement<SSPDocumentType>)aSspUnmarshaller.unmarshal(new File(xmlPath));
			aSspDocumentType=aJAXBElement.getValue();

			return convertDocument(aSspDocumentType);
		}
		catch (JAXBException e)
		{
			// JAXB errors are printed and reported to callers as XML2BIN_execption.
			e.printStackTrace();
			throw new XML2BIN_execption("Can't unmarshall xml file " + xmlPath + ": " + e.getMessage());
		}
	}
	/**
	 * Supplies the object whose class validateDataflow inspects; it is called at the start of both
	 * getDataFile and getDataContent.
	 */
	public abstract IXML2BIN_DATAFLOW getDataflow();
	
	/**
	 * Maps a parsed document to its dataflow block; both the file path and the in-memory path use
	 * it.
	 */
	public abstract SSPDataflowBlockDC convertDocument(SSPDocumentType documentType);





}
