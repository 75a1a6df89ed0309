package renretra.xml2bin_base;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.BlockInfoTypeDH;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentContentType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentHeaderType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentInfoDH;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPIDAlgorithmTypeDH;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPIDTypeDH;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPInfoTypeDH;
import com.dravera.ssp.xmlmodel.util.DocumentTypeInfo;
import com.dravera.ssp.xmlmodel.util.ModelInfo;
import com.dravera.ssp.xmlmodel.util.OwnVersionInfo;
import com.dravera.ssp.xmlmodel.util.SupportedVersionInfo;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.JAXBIntrospector;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.namespace.QName;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.sax.SAXSource;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

import renretra.xml2bin_exception.XML2BIN_execption;

/**
 * The Class AbstractXmlTransform represents the base class for xml file transformations.
 * The concrete transformations extend this class and provide the rules to be applied for the file transformation.
 */
public abstract class AbstractXmlTransform implements IXMLTransform {
	/**
	 * Keys of the four entries that updateHeaderInfo appends to the output header's document info.
	 */
	private static final String KEY_TRANS_SUPP_RANGE = "TransSuppRange";

	private static final String KEY_TRANS_VERSION = "TransVersion";

	private static final String KEY_DOC_IN_VERSION = "DocInVersion";

	private static final String KEY_DOC_NAME_ADDENDUM = "DocNameAddendum";

	// if true the transformed output file will be stored in the same directory
	// where the inputfile was located
	private boolean writeTransformedFile = false;

	// suffix for the generated file
	private final String transSuffix = "_trans";

	// the package of the concrete input file schema definition
	private Package inputPackage = null;

	// the package of the concrete output file schema definition
	private Package outputPackage = null;

	// the schema location of the output file
	private String schemaLocation = null;

	/**
	 * Set by checkAnnotations from findTransform() and null until then. updateHeaderInfo reads its
	 * annotations, so a conversion may only run after checkAnnotations.
	 */
	AbstractXmlTransform currentTransform = null;

	/**
	 * Instantiates a new abstract xml transform. The instantiation must be done
	 * by providing the input and output schema pakkage. Optionally a flag for
	 * serialization could be provided. In case of serialization the generated
	 * transformed file is stored in the same location as the original input
	 * file. In addition the schemalocation of the output file must be provided
	 * and is written into the generated output file.
	 *
	 * @param inPkg
	 *            the in pkg
	 * @param outPkg
	 *            the out pkg
	 * @param location
	 *            the location
	 * @param writeTransformedFile
	 *            the write transformed file
	 */
	public AbstractXmlTransform(Package inPkg, Package outPkg, String location, boolean writeTransformedFile) {
		// reset() below runs the subclass override before the subclass's own field initializers
		// have run, so an override must not rely on them.
		inputPackage = inPkg;
		outputPackage = outPkg;
		schemaLocation = location;
		this.writeTransformedFile = writeTransformedFile;
		reset();
	}

	/**
	 * Instantiates a new abstract xml transform. The instantiation must be done
	 * by providing the input and output schema pakkage and the schema location.
	 *
	 * @param inPkg
	 *            the in pkg
	 * @param outPkg
	 *            the out pkg
	 * @param location
	 *            the location
	 */
	public AbstractXmlTransform(Package inPkg, Package outPkg, String location) {
		// writeTransformedFile keeps its default false here, so this constructor never writes an
		// output file.
		inputPackage = inPkg;
		outputPackage = outPkg;
		schemaLocation = location;
		reset();
	}

	@Override
	public SSPDocumentType transform(String path) throws XML2BIN_execption {
		// Must come first: it sets currentTransform, which the next two calls dereference.
		checkAnnotations();
		ModelInfo.checkPackageVersions(inputPackage.getName(), currentTransform.getClass());
		ModelInfo.checkPackageDocType(inputPackage.getName(), currentTransform.getClass());
		return transformFile(path, inputPackage, outputPackage, schemaLocation);
	}

	/**
	 * Transforms the provided input document and delivers the transformed document back.
	 * 
	 * @param doc
	 *            the input document to be converted<br>
	 * @return the transformed document
	 * @throws XML2BIN_execption the xML2 bi n_execption
	 */
	@Override
	public SSPDocumentType transform(SSPDocumentType doc) throws XML2BIN_execption {
		checkAnnotations();
		ModelInfo.checkPackageVersions(inputPackage.getName(), currentTransform.getClass());
		ModelInfo.checkPackageDocType(inputPackage.getName(), currentTransform.getClass());

		SSPDocumentType xmlOut = null;
		// A null document is rejected here because convert dereferences every block of the input.
		if (doc != null) {
			xmlOut = convert(doc);
		} else {
			throw new XML2BIN_execption("null pointer for input source document while tranforming");
		}
		return xmlOut;
	}

	/**
	 * Provides the functionality for transforming an xml file. The given file
	 * path reflects the xml file of the input version. If the transformed file
	 * is to be written, the path is used to create an output xml file which
	 * uses the schema version of the provided output package.
	 * 
	 * @param locationToFile
	 *            the location to file<br>
	 * @param inPkg
	 *            the package which must be used to read the input file<br>
	 * @param outPkg
	 *            the package which must be used to write the transformed output<br>
	 * @param location
	 *            the location of the output file schema<br>
	 * @return the transformed document
	 */
	private SSPDocumentType transformFile(String locationToFile, Package inPkg, Package outPkg, String location) throws XML2BIN_execption {

		OutputStream out = null;

		JAXBContext ctx;
		Object input = null;
		SSPDocumentType newTransDoc = null;

		String inputFile = locationToFile;

		// Read input
		try {
			// The context is built from the input package, so the file must match the schema
			// classes bound in that package.
			ctx = JAXBContext.newInstance(inPkg.getName());

			// Read input XML document, external entities are not resolved
			Unmarshaller u = ctx.createUnmarshaller();
			SAXParserFactory spf = SAXParserFactory.newInstance();
			// Namespace awareness is turned on explicitly because SAXParserFactory defaults to off
			// and JAXB binds elements by namespace.
			spf.setNamespaceAware(true);
			spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			// No external DTD is fetched either, so a DOCTYPE that points to a missing file does
			// not stop the read.
			spf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			SAXSource source = new SAXSource(spf.newSAXParser().getXMLReader(), new InputSource(new File(inputFile).toURI().toString()));
			// getValue unwraps a JAXBElement, so the root yields the bound object whether it was
			// declared as an element or as a type.
			input = JAXBIntrospector.getValue(u.unmarshal(source));

			if (input instanceof SSPDocumentType) {
				newTransDoc = convert((SSPDocumentType) input);
			} else {
				// This exception is not one of the types caught below, so it reaches the caller.
				throw new XML2BIN_execption("Unknown document-type while unmarshal for xml transform! ");
			}

		} catch (JAXBException | ParserConfigurationException | SAXException e1) {
			// Read and parse failures are reported to the caller; nothing is returned or written.
			throw new XML2BIN_execption("Reading input file for xml transform failed: " + inputFile + ": " + e1.getMessage());
		}

		// if true, store the transformed file
		if (writeTransformedFile) {
			// The last four characters are dropped whatever they are. For example, "cfg/plant.xml"
			// becomes "cfg/plant_trans.xml".
			String outputFile = inputFile.substring(0, inputFile.length() - ".xml".length()) + transSuffix + ".xml";
			try {
				try {
					// The stream is closed in the finally block even when marshalling fails.
					out = new BufferedOutputStream(new FileOutputStream(outputFile));

					JAXBContext newCtx = JAXBContext.newInstance(outPkg.getName());
					Marshaller m = newCtx.createMarshaller();
					// set schemaLocation
					m.setProperty("jaxb.noNamespaceSchemaLocation", location);

					// The document is wrapped as an element named Document in no namespace, which
					// matches the no-namespace schema location set above.
					m.marshal(new JAXBElement<SSPDocumentType>(new QName("", "Document"), SSPDocumentType.class, newTransDoc), out);
					out.flush();
				} finally {
					if (out != null)
						out.close();
				}
			} catch (IOException e) {
				// Write failures are reported to the caller.
				throw new XML2BIN_execption("Writing transformed file failed: " + outputFile + ": " + e.getMessage());
			} catch (JAXBException e) {
				throw new XML2BIN_execption("Writing transformed file failed: " + outputFile + ": " + e.getMessage());
			}
		}
		return newTransDoc;
	}

	/**
	 * the transformation of the document is started from here. The xml objects buildup in memory is travesed and the transformation
	 * rules provided by the concrete implementation are applied accordingly.
	 * 
	 * @param inObj
	 *            the in document to be transformed<p>
	 * @return the out document type<p>
	 */
	private SSPDocumentType convert(SSPDocumentType inObj) {
		SSPDocumentType outDoc = new SSPDocumentType();
		// Subclass state is cleared before each conversion, so nothing from an earlier document
		// reaches transformContent.
		this.reset();

		// apply rule while creating the new root element
		this.copyDocumentRoot(inObj, outDoc);

		// apply rule while creating the new header element
		this.copyDocumentHeader(inObj, outDoc);

		// apply rule while creating the new content element
		this.copyDocumentContent(inObj, outDoc);

		return outDoc;
	}

	/**
	 * Copy document root.
	 * 
	 * @param inObj
	 *            the in obj
	 * @param outObj
	 *            the out obj
	 */
	private void copyDocumentRoot(SSPDocumentType inObj, SSPDocumentType outObj) {

		// New block and id objects are built for the output; the leaf values are passed on as
		// read. Root info, block id and algorithm must all be present in the input, or this throws
		// NullPointerException.
		BlockInfoTypeDH outRootInfo = new BlockInfoTypeDH();

		SSPIDTypeDH sspIDType = new SSPIDTypeDH();
		SSPIDAlgorithmTypeDH sspIDAlgi = new SSPIDAlgorithmTypeDH();

		sspIDAlgi.setIdref(inObj.getDocumentRootInfo().getBlockID().getSSPIDAlgorithm().getIdref());
		sspIDAlgi.setValue(inObj.getDocumentRootInfo().getBlockID().getSSPIDAlgorithm().getValue());

		sspIDType.setSSPIDName(inObj.getDocumentRootInfo().getBlockID().getSSPIDName());
		sspIDType.setSSPIDAlgorithm(sspIDAlgi);
		sspIDType.setSSPIDMD5(inObj.getDocumentRootInfo().getBlockID().getSSPIDMD5());

		outRootInfo.setBlockID(sspIDType);
		outRootInfo.setBlockVersion(inObj.getDocumentRootInfo().getBlockVersion());

		// set the outputs
		outObj.setDocumentRootInfo(outRootInfo);
	}

	/**
	 * Copy document header.
	 * 
	 * @param inObj
	 *            the in obj
	 * @param outObj
	 *            the out obj
	 */
	private void copyDocumentHeader(SSPDocumentType inObj, SSPDocumentType outObj) {

		// header block
		SSPDocumentHeaderType outSspHead = new SSPDocumentHeaderType();

		// header common block - mandatory
		BlockInfoTypeDH outSspHeadCommBlock = new BlockInfoTypeDH();

		// header block id
		SSPIDTypeDH outSspIDType = new SSPIDTypeDH();
		// The header holds two ids, the header block id and the document type id. Every nested
		// element of both must be present in the input.
		SSPIDAlgorithmTypeDH outSspIDAlgi = new SSPIDAlgorithmTypeDH();

		// header doxument type id
		SSPIDTypeDH outDocTypeID = new SSPIDTypeDH();
		SSPIDAlgorithmTypeDH outDocTypeIDAlgi = new SSPIDAlgorithmTypeDH();

		// common block ID
		outSspIDAlgi.setIdref(inObj.getDocumentHeader().getDocumentHeaderBlockInfo().getBlockID().getSSPIDAlgorithm().getIdref());
		outSspIDAlgi.setValue(inObj.getDocumentHeader().getDocumentHeaderBlockInfo().getBlockID().getSSPIDAlgorithm().getValue());

		outSspIDType.setSSPIDName(inObj.getDocumentHeader().getDocumentHeaderBlockInfo().getBlockID().getSSPIDName());
		outSspIDType.setSSPIDAlgorithm(outSspIDAlgi);
		outSspIDType.setSSPIDMD5(inObj.getDocumentHeader().getDocumentHeaderBlockInfo().getBlockID().getSSPIDMD5());

		outSspHeadCommBlock.setBlockID(outSspIDType);
		outSspHeadCommBlock.setBlockVersion(inObj.getDocumentHeader().getDocumentHeaderBlockInfo().getBlockVersion());

		outSspHead.setDocumentHeaderBlockInfo(outSspHeadCommBlock);

		// header document type id
		outDocTypeIDAlgi.setIdref(inObj.getDocumentHeader().getDocumentType().getSSPIDAlgorithm().getIdref());
		outDocTypeIDAlgi.setValue(inObj.getDocumentHeader().getDocumentType().getSSPIDAlgorithm().getValue());

		outDocTypeID.setSSPIDName(inObj.getDocumentHeader().getDocumentType().getSSPIDName());
		outDocTypeID.setSSPIDAlgorithm(outDocTypeIDAlgi);
		outDocTypeID.setSSPIDMD5(inObj.getDocumentHeader().getDocumentType().getSSPIDMD5());

		// Name, version and info are copied next; updateHeaderInfo then rewrites the name and
		// version and appends to the info.
		outSspHead.setDocumentType(outDocTypeID);

		// header document bussino name
		outSspHead.setDocumentName(inObj.getDocumentHeader().getDocumentName());

		// header document version
		outSspHead.setDocumentVersion(inObj.getDocumentHeader().getDocumentVersion());

		// header document additional info's
		if (inObj.getDocumentHeader().getDocumentInfo() != null) {
			SSPDocumentInfoDH outSspHeadInfo = new SSPDocumentInfoDH();
			outSspHeadInfo.getInfo().addAll(inObj.getDocumentHeader().getDocumentInfo().getInfo());
			outSspHead.setDocumentInfo(outSspHeadInfo);
		}

		// update header with transform Info
		updateHeaderInfo(outSspHead);

		// set the outputs
		outObj.setDocumentHeader(outSspHead);
	}

	/**
	 * copies the overall content of the document into the output document. The
	 * content-root is copied here, the concrete content is transformed by
	 * the implementation of 'transformContent'.
	 * 
	 * @param inObj
	 *            the in doc
	 * @param outObj
	 *            the out doc
	 */
	private void copyDocumentContent(SSPDocumentType inObj, SSPDocumentType outObj) {

		SSPDocumentContentType outDocContent = new SSPDocumentContentType();

		// The content root is set before transformContent runs, so the subclass sees it already in
		// place.
		copyDocumentContentRoot(inObj, outDocContent);
		// transform the concrete doc-content implementation now
		transformContent(inObj, outDocContent);

		// set the output
		outObj.setDocumentContent(outDocContent);
	}

	/**
	 * Copy document content root.
	 * 
	 * @param inObj
	 *            the in obj
	 * @param outDocContent
	 *            the out document content
	 */
	private void copyDocumentContentRoot(SSPDocumentType inObj, SSPDocumentContentType outDocContent) {
		// document content root element
		BlockInfoTypeDH outSspDocCont = new BlockInfoTypeDH();
		// Same pattern as the document root: new wrappers, and every nested element of the input
		// content root must exist.
		SSPIDTypeDH outSspDocContIDType = new SSPIDTypeDH();
		SSPIDAlgorithmTypeDH outSspDocContIDAlgi = new SSPIDAlgorithmTypeDH();

		// create the new document content idref
		outSspDocContIDAlgi.setIdref(inObj.getDocumentContent().getDocumentContentRootInfo().getBlockID().getSSPIDAlgorithm().getIdref());
		outSspDocContIDAlgi.setValue(inObj.getDocumentContent().getDocumentContentRootInfo().getBlockID().getSSPIDAlgorithm().getValue());

		outSspDocContIDType.setSSPIDName(inObj.getDocumentContent().getDocumentContentRootInfo().getBlockID().getSSPIDName());
		outSspDocContIDType.setSSPIDAlgorithm(outSspDocContIDAlgi);
		outSspDocContIDType.setSSPIDMD5(inObj.getDocumentContent().getDocumentContentRootInfo().getBlockID().getSSPIDMD5());

		// create the new document content block
		outSspDocCont.setBlockID(outSspDocContIDType);
		outSspDocCont.setBlockVersion(inObj.getDocumentContent().getDocumentContentRootInfo().getBlockVersion());

		// set the output
		outDocContent.setDocumentContentRootInfo(outSspDocCont);

	}

	/**
	 * Update header info with the following information:
	 * <ol>
	 * <li>DocNameAddendum (the suffix appended to the document name)</li>
	 * <li>DocInVersion (original version of the document)</li>
	 * <li>TransVersion (version of the transformation)</li>
	 * <li>TransSuppRange (the supported version range of the transformation)</li>
	 * </ol>
	 * 
	 * @param outDocHead
	 *            the out document header
	 */
	private void updateHeaderInfo(SSPDocumentHeaderType outDocHead) {
		// The new entries are collected in a separate holder and appended to the header's own info
		// at the end.
		SSPDocumentInfoDH outDocHeadInfo = new SSPDocumentInfoDH();

		// get the version meta information of the transformation
		OwnVersionInfo oldDocHeadVersionInfo = currentTransform.getClass().getAnnotation(OwnVersionInfo.class);
		// the supported version of the old documents so far
		SupportedVersionInfo oldDocHeadSupVersInfo = currentTransform.getClass().getAnnotation(SupportedVersionInfo.class);

		// get the old document name and version
		String docName = outDocHead.getDocumentName();
		// The input version is read before it is overwritten below, so DocInVersion records the
		// original value.
		String docVers = outDocHead.getDocumentVersion();

		// set the new document name and version
		outDocHead.setDocumentName(docName + transSuffix);
		// the new document version is the actual transformation version!
		outDocHead.setDocumentVersion(oldDocHeadVersionInfo.majorVersion() + "." + oldDocHeadVersionInfo.minorVersion());

		// Entries are added in the order DocNameAddendum, DocInVersion, TransVersion,
		// TransSuppRange.
		List<SSPInfoTypeDH> infos = outDocHeadInfo.getInfo();
		// transformed document name
		SSPInfoTypeDH elem = new SSPInfoTypeDH();
		elem.setKey(KEY_DOC_NAME_ADDENDUM);
		elem.setValue(transSuffix);
		infos.add(elem);
		// transformed input document version
		elem = new SSPInfoTypeDH();
		elem.setKey(KEY_DOC_IN_VERSION);
		elem.setValue(docVers);
		infos.add(elem);
		// transformed output version
		elem = new SSPInfoTypeDH();
		elem.setKey(KEY_TRANS_VERSION);
		elem.setValue(oldDocHeadVersionInfo.majorVersion() + "." + oldDocHeadVersionInfo.minorVersion());
		infos.add(elem);
		// transformed output supported version range
		elem = new SSPInfoTypeDH();
		elem.setKey(KEY_TRANS_SUPP_RANGE);
		// For example, majorSupVersion 1 with boundaries 0 and 4 gives "1.0-1.4".
		elem.setValue(oldDocHeadSupVersInfo.majorSupVersion() + "." + oldDocHeadSupVersInfo.lowerVersionBoundary() + "-"
				+ oldDocHeadSupVersInfo.majorSupVersion() + "." + oldDocHeadSupVersInfo.upperVersionBoundary());
		infos.add(elem);

		// if there is no documentInfo in the input document we have to create
		// it.
		if (outDocHead.getDocumentInfo() == null) {
			// Without this, the addAll below would have no list to append to.
			outDocHead.setDocumentInfo(new SSPDocumentInfoDH());
		}

		// Existing entries are kept. If the input already carries these keys, the list ends up
		// holding them twice.
		outDocHead.getDocumentInfo().getInfo().addAll(infos);
	}

	/**
	 * checks whether annotations are available and set.
	 */
	private void checkAnnotations() {
		// The annotations are checked on the class that findTransform returns, which need not be
		// this class.
		IXMLTransform transform = findTransform();
		if (transform instanceof AbstractXmlTransform) {
			currentTransform = (AbstractXmlTransform) transform;
		} else {
			throw new XML2BIN_execption(transform.getClass().toString() + "is not an instance of: " + AbstractXmlTransform.class.toString());
		}
		// check if necessary annotations are available
		if (!currentTransform.getClass().isAnnotationPresent(OwnVersionInfo.class)) {
			throw new XML2BIN_execption("Annotation \" OwnVersionInfo\" is not present!");
		} else if (!currentTransform.getClass().isAnnotationPresent(SupportedVersionInfo.class)) {
			throw new XML2BIN_execption("Annotation \" SupportedVersionInfo\" is not present!");
		} else if (!currentTransform.getClass().isAnnotationPresent(DocumentTypeInfo.class)) {
			throw new XML2BIN_execption("Annotation \" DocumentTypeInfo\" is not present!");
		}
	}

	/**
	 * Transform content. This operation must be implemented by tge concrete
	 * implementation to provide a proper transformation for the adressed content
	 * element
	 * 
	 * @param inObj
	 *            the in obj
	 * @param outObj
	 *            the out obj
	 */
	public abstract void transformContent(SSPDocumentType inObj, SSPDocumentContentType outObj);

	/**
	 * Gets the transformation.
	 * 
	 * @return the transformation
	 */
	public abstract IXMLTransform findTransform();

	/**
	 * Reset any state which is provided in the concrete transformation class.<br>
	 * The method is called before the corresponding method
	 * 'transformContent' is called. To provide a proper state for this method
	 * the concrete implementation of the class implements this method.<br>
	 * Reset dummy if the concrete implementation has no state.
	 */
	public abstract void reset();

}
