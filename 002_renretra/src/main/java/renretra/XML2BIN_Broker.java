/*
 * Routes a document to the first registered component that declares support for its type and
 * version, after running any matching transformers over it. Components are stored through add in
 * one of three ordered lists (converters, transformers and dataflow generators), and add first
 * rejects a second component with the same own version. Each entry point reads a
 * DocumentDescriptor, then runs the transformer stages TRANS2TRANS, TRANS2DEFAULT and then
 * TRANS2CONV or TRANS2DF. It re-reads the descriptor from the transformed document and hands the
 * document to the component that findComponent picks. Lookups and transformer chains follow
 * insertion order, so the order of add calls decides which of several matching components is used.
 */
package renretra;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.util.DocumentTypeInfo;
import com.dravera.ssp.xmlmodel.util.OwnVersionInfo;
import com.dravera.ssp.xmlmodel.util.SupportedVersionInfo;
import com.dravera.ssp.xmlmodel.util.TransformerInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.bind.JAXBException;

import org.apache.log4j.Logger;

import renretra.xml2bin_base.DocumentDescriptor;
import renretra.xml2bin_base.DocumentVersionReader;
import renretra.xml2bin_base.IXMLTransform;
import renretra.xml2bin_exception.XML2BIN_execption;

/**
 * Because it implements XML2Binary and IXML2BIN_DATAFLOW itself, a broker can be handed out
 * wherever a single converter or generator is expected.
 */
public class XML2BIN_Broker implements IXML2BIN_DATAFLOW, XML2Binary {

	private static final Logger logger = Logger.getLogger(XML2BIN_Broker.class);
	
	/**
	 * Converters in insertion order; findComponent returns the first one whose range fits, so an
	 * earlier entry shadows a later one with an overlapping range.
	 */
	private  List converters = new ArrayList();
	
	/**
	 * Transformers of all TransformerInfo types, held together; each stage filters them by type
	 * and applies the matching ones in this order.
	 */
	private List transformers = new ArrayList();
	
	/**
	 * Dataflow generators, searched the same way as converters by getDataFile and getDataContent.
	 */
	private List dataflowGenerators = new ArrayList();
	
	/**
	 * checkOwnVersion runs before any list is touched, so a component with a missing annotation,
	 * an unknown interface or a clashing own version is never stored. The instanceof tests run in
	 * a fixed order, so a component that implements several of the interfaces lands only in the
	 * first matching list.
	 */
	public void add(XML2BinaryMarker cmp) {
		checkOwnVersion(cmp);
		
		if (cmp instanceof XML2Binary) {
			logger.trace("add converter  : "+cmp.getClass());
			converters.add((XML2Binary)cmp);
		}
		else if (cmp instanceof IXMLTransform) {		
			logger.trace("add transformer: "+cmp.getClass());
			transformers.add((IXMLTransform)cmp);
		}
		else if (cmp instanceof IXML2BIN_DATAFLOW) {
			logger.trace("add DF generator: "+cmp.getClass());
			dataflowGenerators.add((IXML2BIN_DATAFLOW)cmp);
		}
		else {
			throw new XML2BIN_execption ("unknown XMLModel interface");
		}
	}

	/**
	 * Uses the same interface order as add and removes the first entry equal to cmp. No version
	 * check runs, and a component that was never added leaves the list as it is without error.
	 */
	public void remove(XML2BinaryMarker cmp) {		
		if (cmp instanceof XML2Binary) {
			logger.trace("remove converter  : "+cmp.getClass());
			converters.remove((XML2Binary)cmp);
		}
		else if (cmp instanceof IXMLTransform) {
			logger.trace("remove transformer: "+cmp.getClass());
			transformers.remove((IXMLTransform)cmp);
		}
		else if (cmp instanceof IXML2BIN_DATAFLOW) {
			logger.trace("remove DF generator: "+cmp.getClass());
			dataflowGenerators.remove((IXML2BIN_DATAFLOW)cmp);
		}
		else {
			throw new XML2BIN_execption ("unknown XMLModel interface");
		}			
	}
	
	/**
	 * Empties all three lists; later conversions then end in the "No Tranformer or Converter"
	 * exception until components are added again.
	 */
	public void clear() {
		logger.trace("clear all");
		converters.clear();
		transformers.clear();
		dataflowGenerators.clear();
	}


	
    /**
     * Works from the file path. The first stage that finds a match reads the file and later stages
     * chain on its output, while doc stays null if no transformer matched. With a null doc the
     * converter reads the original file itself; otherwise it gets the transformed document along
     * with the raw file text.
     */
    @Override
	public byte[] convertFile (String inputDocPath) {
		SSPDocumentType doc = null;		
		
		//read doc and so on
		DocumentDescriptor xmlData = null;
		
		try {
			// This descriptor from the file supplies the version and type used to select
			// transformers in all three stages; it is not refreshed between stages.
			xmlData =  new DocumentVersionReader(inputDocPath);
		} catch (JAXBException e) {		
			throw new XML2BIN_execption("Catched Exception from "+e.getClass().getName()+" - Message: "+e.getMessage());
		}		
		
		//if transformers present
		if (!transformers.isEmpty()) {
			// we have transformers and try to get versoin dependent transformers
			// first iteration
			doc = applyTransformersFromFile(xmlData,transformers,inputDocPath,TransformerInfo.TransformerType.TRANS2TRANS);						
			
			// found transformer - do further transforms 
			if (doc == null) {			
				// A null result means no TRANS2TRANS transformer matched, so this stage has to
				// start from the file rather than from a document.
				doc = applyTransformersFromFile(xmlData, transformers,inputDocPath, TransformerInfo.TransformerType.TRANS2DEFAULT);
			}
			else {
				doc = applyTransformers(xmlData,transformers,doc,TransformerInfo.TransformerType.TRANS2DEFAULT);
			}
			
			//- do further transforms from a transformer to converter
			if (doc == null) {
				doc = applyTransformersFromFile(xmlData, transformers,inputDocPath, TransformerInfo.TransformerType.TRANS2CONV);
			}
			else {
				doc = applyTransformers(xmlData,transformers,doc,TransformerInfo.TransformerType.TRANS2CONV);
			}
			
			// doc is present so we can use the new variables for conveter			
			if (doc != null) {
				try {
					// Re-reading the descriptor from the transformed document lets the converter
					// lookup see the version and type the transformers produced, not those of the
					// file.
					xmlData = new DocumentVersionReader(doc);
				} catch (JAXBException e) {					
					throw new XML2BIN_execption("Catched Exception from "+e.getClass().getName()+" - Message: "+e.getMessage());
				}
			}
		}			
		if (!converters.isEmpty()) {						
			//first iteration	
			XML2Binary target = (XML2Binary)findComponent(xmlData,converters,"Converter");
			//if no transformers apply found transformers - use xml file
			if (doc == null) {
				// findComponent throws rather than returning null, so target is set here; with no
				// transformation, the converter reads the path itself.
				return target.convertFile(inputDocPath);
			}
			//if transformers was applied transformers - use buffered content	
			else {
				try {
					// The text comes fresh from disk and is the untransformed source, while doc
					// carries the transformed model.
					return target.convertContent(doc, generateBuffer(inputDocPath));
				} catch (IOException e) {					
					throw new XML2BIN_execption("Couldn't generate buffer for converter after transform");
				}
			}
		}
		else {
			// Reached whenever the converter list is empty, even after transformers ran; the
			// document is named from the current descriptor.
			throw new XML2BIN_execption("No Tranformer or Converter found for document: "+xmlData.getDocumentName()+" in Version "+xmlData.getVersion()+" !");
		}		
	}


	/**
	 * Picks the first component in list order whose SupportedVersionInfo covers the document's
	 * version. The major comes from getSchemaName and the minor from getDocumentType, both parsed
	 * with Integer.parseInt, so a non-numeric value throws NumberFormatException. Example: a
	 * document at major 2, minor 5 matches major 2 with bounds 3 to 7. With bounds 3 to 4 the
	 * component is skipped and recorded as "2.3 - 2.4" for the error report.
	 */
	private XML2BinaryMarker findComponent(DocumentDescriptor xmlData, List components,String componentName) {
		XML2BinaryMarker result = null;
		// get major version from current input document
		String testMjVersion = xmlData.getSchemaName();
    	if (testMjVersion == null) {
    		throw new XML2BIN_execption("No major version in current input document present!! Name: \""+xmlData.getDocumentName()+"\"");
    	}
		int testMajorVersionNumber = Integer.parseInt(testMjVersion);

		// get minor version from current input document
		String testMiVersion = xmlData.getDocumentType();
    	if (testMiVersion == null) {
    		throw new XML2BIN_execption("No minor version in current input document present!! Name: \""+xmlData.getDocumentName()+"\"");
    	}
		int testMinorVersionNumber = Integer.parseInt(testMiVersion);
		
		// data structure for cumulate not find components and present supported version
		Map map = new HashMap();

		// document type
		String docType = xmlData.getChecksum().trim();
		
		// first loop over all converter - loop over all converter and query annotations 
		for (Iterator iter = components.iterator(); iter.hasNext();) {
			XML2BinaryMarker comp = (XML2BinaryMarker)iter.next();
			// Every component searched must carry SupportedVersionInfo and DocumentTypeInfo; a
			// missing one aborts the whole search, even if a later entry would match.
			if (comp.getClass().isAnnotationPresent(SupportedVersionInfo.class)) {
				SupportedVersionInfo anSVer = comp.getClass().getAnnotation(SupportedVersionInfo.class);				
				// check major and minor version text
				String testMajorSupVer = anSVer.majorSupVersion();
				String testLoMinorVer = anSVer.lowerVersionBoundary();
				String testUpMinorVer = anSVer.upperVersionBoundary();
	
				// check annotation version
				// get minor version number
				int annotationMajorSupNumber = Integer.parseInt(testMajorSupVer);
				int annotationMinorLowerSupNumber = Integer.parseInt(testLoMinorVer);
				int annotationMinorUpperSupNumber = Integer.parseInt(testUpMinorVer);
	
				// Both bounds are inclusive; a range whose upper bound is below its lower bound
				// aborts the lookup.
				if (annotationMinorUpperSupNumber < annotationMinorLowerSupNumber) {
					throw new XML2BIN_execption("Upper Minor Version "+testUpMinorVer+" is lower than the Lower Minor Version "+testLoMinorVer+" !");
				}
				
				if (comp.getClass().isAnnotationPresent(DocumentTypeInfo.class)) {
					DocumentTypeInfo docInfo = comp.getClass().getAnnotation(DocumentTypeInfo.class);
					String converterDocType = docInfo.documentType().trim();
					
						// Types are compared case-insensitively after trimming. A component of
						// another type throws at once instead of being skipped, so the list
						// searched must hold only components for this document's type.
						if (docType.toLowerCase().compareTo(converterDocType.toLowerCase()) == 0) { 
							// compare with current doc
							if (
							(annotationMajorSupNumber == testMajorVersionNumber)
							&& 
							(testMinorVersionNumber >= annotationMinorLowerSupNumber)
							&&
							(testMinorVersionNumber <= annotationMinorUpperSupNumber)
							)
							{
								//converter found - use converter
								logger.trace("convert      : \""+xmlData.getDocumentName()+"\" with found document version : \""+xmlData.getVersion()+"\" and doucmenttype: \""+docType+"\"");
								logger.trace("use converter: \""+comp.getClass().toString()+"\" with supported document version: \""+anSVer.majorSupVersion()+"."+anSVer.lowerVersionBoundary()+" - "+anSVer.majorSupVersion()+"."+anSVer.upperVersionBoundary()+"\"");
								result = comp;
								// Stopping at the first match keeps earlier-added components ahead
								// of later ones with overlapping ranges.
								break;
							}
							//not supported - remember supported version for the error report
							else {
								// The map is keyed by class name, so each rejected class appears
								// once in the report.
								map.put(comp.getClass().toString(), anSVer.majorSupVersion()+"."+anSVer.lowerVersionBoundary()+" - "+anSVer.majorSupVersion()+"."+anSVer.upperVersionBoundary());
							}
						}//document type mismatch
						else {
							throw new XML2BIN_execption("Doctype in document and converter are different! in doc: \""+docType+"\" in converter: \""+converterDocType+"\"");

						}
				}
				else {
					throw new XML2BIN_execption("Annotion \"DocumentTypeInfo\" is not present for: \""+comp.getClass().toString()+"\"!");
				}
			}
			else {
				throw new XML2BIN_execption("Annotation: \"SupportedVersionInfo\" is not present in "+comp.getClass());
			}
		}
		
		if (result == null) {
			// reportMissingComponent always throws, so a null result never reaches callers.
			reportMissingComponent(xmlData, map, componentName);
		}
		
		return result;
	}

	
	/**
	 * Works from an already parsed document. All three stages run through applyTransformers, which
	 * returns its input unchanged when nothing matches, so they need no null fallback. The content
	 * string is passed to the converter as given, even when newDoc differs from doc.
	 */
	@Override
	public byte[] convertContent(SSPDocumentType doc,String content) throws XML2BIN_execption {
		//read doc and so on
		DocumentDescriptor xmlData = null;
		
		try {
			xmlData =  new DocumentVersionReader(doc);
		} catch (JAXBException e) {		
			throw new XML2BIN_execption("Catched Exception from "+e.getClass().getName()+" - Message: "+e.getMessage());
		}
		SSPDocumentType newDoc = doc;
		
		if (!transformers.isEmpty()) {
			// we have transformers - try to get transformer which we can use as first transformer
			newDoc = applyTransformers(xmlData,transformers,doc,TransformerInfo.TransformerType.TRANS2TRANS);					
			// we have transformers - try to get transformer which we can use as default transformer			
			newDoc = applyTransformers(xmlData,transformers,newDoc,TransformerInfo.TransformerType.TRANS2DEFAULT);
			// we have transformers - try to get transformer which we can use transform to converter			
			newDoc = applyTransformers(xmlData,transformers,newDoc,TransformerInfo.TransformerType.TRANS2CONV);
			// use the transformed document for the converter lookup
			try {
				// Rebuilt whenever transformers are registered, whether or not any of them
				// matched.
				xmlData = new DocumentVersionReader(newDoc);
			} catch (JAXBException e) {					
				throw new XML2BIN_execption("Catched Exception from "+e.getClass().getName()+" - Message: "+e.getMessage());
			}
		}			
		if (!converters.isEmpty()) {			
			//second iteration
			return ((XML2Binary)findComponent(xmlData,converters,"Converter")).convertContent(newDoc, content);
		}
		else {
			throw new XML2BIN_execption("No Tranformer or Converter found for document: "+xmlData.getDocumentName()+" in Version "+xmlData.getVersion()+" !");
		}		
			
	}

	/**
	 * Rejects a component whose OwnVersionInfo major and minor both equal those of a component
	 * already in the list it would join; it returns true or throws, never false. Example: with a
	 * converter at 1.3 registered, adding another converter at 1.3 throws, while 1.4 or 2.3 is
	 * accepted.
	 */
	private boolean checkOwnVersion(XML2BinaryMarker cmp) {
		boolean result = true;
		if (cmp.getClass().isAnnotationPresent(OwnVersionInfo.class)) {
			OwnVersionInfo ovi = cmp.getClass().getAnnotation(OwnVersionInfo.class);
			int majorToCheck = Integer.parseInt(ovi.majorVersion());
			int minorToCheck = Integer.parseInt(ovi.minorVersion());
			
			List compVector = null;
			// Chooses the list in the same instanceof order as add, so the new component is
			// compared only against components of the same kind.
			if (cmp instanceof XML2Binary) {
				compVector = converters;
			}
			else if (cmp instanceof IXMLTransform) {				
				compVector = transformers;
			}
			else if (cmp instanceof IXML2BIN_DATAFLOW) {
				compVector = dataflowGenerators;
			}
			else {
				throw new XML2BIN_execption ("unkown interface");
			}
			
			for (Iterator iter = compVector.iterator(); iter.hasNext();) {
				XML2BinaryMarker c = (XML2BinaryMarker)iter.next();
				
				// Every stored component passed this check when it was added, so its
				// OwnVersionInfo annotation is present here.
				OwnVersionInfo cvi = c.getClass().getAnnotation(OwnVersionInfo.class);
				if (Integer.parseInt(cvi.majorVersion()) == majorToCheck ) {
					// When the majors match, the existing component's canonical name is printed to
					// standard output.
					System.out.println(c.getClass().getCanonicalName());
					// When the already registered component is one of the three listed
					// XML2BIN_DM_PROJECT_ROOT classes, the empty statement skips the minor
					// comparison. A newcomer with the same major and minor is then accepted
					// alongside it.
					if(c.getClass().getCanonicalName().equalsIgnoreCase("renretra.v2.xml2bin_generic.XML2BIN_DM_PROJECT_ROOT") ||
							c.getClass().getCanonicalName().equalsIgnoreCase("renretra.v1.xml2bin_generic.XML2BIN_DM_PROJECT_ROOT") ||
							c.getClass().getCanonicalName().equalsIgnoreCase("renretra.xml2bin_generic.XML2BIN_DM_PROJECT_ROOT"));
					else if (Integer.parseInt(cvi.minorVersion()) == minorToCheck){
						int g = 0;
					throw new XML2BIN_execption("Found same binary version while adding: \""+cmp.getClass().toString()+"\" !");
						}
					}
			}				
		}
		else {
			throw new XML2BIN_execption("Annotation: \"OwnVersionInfo\" is not present in "+cmp.getClass());
		}
		return result;
	}

	/**
	 * Mirrors convertFile, with TRANS2DF as the third stage and the dataflow generators as
	 * targets. The diag string goes to the chosen generator untouched, and its Object result is
	 * returned as is.
	 */
	@Override
	public Object getDataFile(String inputDocPath, String diag) {
		//read doc and so on
		SSPDocumentType doc = null;
		DocumentDescriptor xmlData = null;
		
		try {
			xmlData =  new DocumentVersionReader(inputDocPath);
		} catch (JAXBException e) {		
			throw new XML2BIN_execption("Catched Exception from "+e.getClass().getName()+" - Message: "+e.getMessage());
		}		
		
		//if transformers present
		if (!transformers.isEmpty()) {
			// we have transformers and try to get version dependent transformers
			// first iteration
			doc = applyTransformersFromFile(xmlData, transformers, inputDocPath,TransformerInfo.TransformerType.TRANS2TRANS);
			
			// found transformer - do further transforms 
			if (doc == null) {			
				doc = applyTransformersFromFile(xmlData,transformers,inputDocPath,TransformerInfo.TransformerType.TRANS2DEFAULT);
			}
			else {
				doc = applyTransformers(xmlData,transformers,doc,TransformerInfo.TransformerType.TRANS2DEFAULT);
			}
			
			//- do further transforms from a transformer to converter
			if (doc == null) {
				// Same fallback as the earlier stages: TRANS2DF starts from the file only if no
				// earlier stage produced a document.
				doc = applyTransformersFromFile(xmlData,transformers,inputDocPath,TransformerInfo.TransformerType.TRANS2DF);
			}
			else {
				doc = applyTransformers(xmlData,transformers,doc,TransformerInfo.TransformerType.TRANS2DF);
			}
			
			// doc is present so we can use the new variables for conveter			
			if (doc != null) {
				try {
					xmlData = new DocumentVersionReader(doc);
				} catch (JAXBException e) {					
					throw new XML2BIN_execption("Catched Exception from "+e.getClass().getName()+" - Message: "+e.getMessage());
				}
			}
		}			
		
		// The lookup uses the descriptor rebuilt from the transformed document when one exists;
		// "DFGenerator" only names the kind in error messages.
		if (!dataflowGenerators.isEmpty()) {
			IXML2BIN_DATAFLOW target = (IXML2BIN_DATAFLOW)findComponent(xmlData,dataflowGenerators,"DFGenerator");
			//if no transformers apply found transformers - use xml file
			if (doc == null) {
				return target.getDataFile(inputDocPath, diag);
			}
			//if transformers was applied transformers - use buffered content	
			else {
				try {
					return target.getDataContent(doc,generateBuffer(inputDocPath), diag);
				} catch (IOException e) {					
					throw new XML2BIN_execption("Couldn't generate buffer for dataflow ");
				}
			}
		}
		else {
			// Thrown when the generator list is empty, with the same message text as the converter
			// paths.
			throw new XML2BIN_execption("No Tranformer or Converter found for document: "+xmlData.getDocumentName()+" in Version "+xmlData.getVersion()+" !");
		}		
		
	}


	/**
	 * Mirrors convertContent, with TRANS2DF in place of TRANS2CONV, and ends in the matching
	 * generator's getDataContent.
	 */
	@Override
	public Object getDataContent(SSPDocumentType doc, String content,String diag) throws XML2BIN_execption {
//		read doc and so on
		DocumentDescriptor xmlData = null;
		
		try {
			xmlData =  new DocumentVersionReader(doc);
		} catch (JAXBException e) {		
			throw new XML2BIN_execption("Catched Exception from "+e.getClass().getName()+" - Message: "+e.getMessage());
		}
		SSPDocumentType newDoc = doc;
		
		if (!transformers.isEmpty()) {
			// we have transformers - try to get transformer which we can use as first transformer
			newDoc = applyTransformers(xmlData,transformers,doc,TransformerInfo.TransformerType.TRANS2TRANS);					
			// we have transformers - try to get transformer which we can use as default transformer			
			newDoc = applyTransformers(xmlData,transformers,newDoc,TransformerInfo.TransformerType.TRANS2DEFAULT);
			// we have transformers - try to get transformer which we can use transform to converter			
			newDoc = applyTransformers(xmlData,transformers,newDoc,TransformerInfo.TransformerType.TRANS2DF);
			// use the transformed document for the generator lookup
			try {
				xmlData = new DocumentVersionReader(newDoc);
			} catch (JAXBException e) {					
				throw new XML2BIN_execption("Catched Exception from "+e.getClass().getName()+" - Message: "+e.getMessage());
			}
		}			
		if (!dataflowGenerators.isEmpty()) {			
			//second iteration
			return ((IXML2BIN_DATAFLOW)findComponent(xmlData,dataflowGenerators,"DFGenerator")).getDataContent(newDoc, content,diag);
		}
		else {
			throw new XML2BIN_execption("No Tranformer or Converter found for document: "+xmlData.getDocumentName()+" in Version "+xmlData.getVersion()+" !");
		}	
	}
	
	/**
	 * Always ends by throwing. Before that it logs one error line for the document and, if any
	 * component of the right type was rejected for its version, one line per class with its
	 * supported range. HashMap order decides the order of those lines, not registration order.
	 */
	private void reportMissingComponent(DocumentDescriptor xmlData,Map map, String componentName) throws XML2BIN_execption {
		// and print out all errors
		logger.error("For document: "+xmlData.getDocumentName()+" with found document version : \""+xmlData.getVersion()+"\" no "+componentName+" present!");
		Set set = map.keySet();
		if (!set.isEmpty()) {
			logger.error("present "+componentName+"s are: ");					
			for (Iterator iter = set.iterator(); iter.hasNext();) {
				String anInterfaceName = (String) iter.next();
				logger.error(anInterfaceName+" with supported document version:  "+map.get(anInterfaceName));
			}
		}
		throw new XML2BIN_execption("For document: "+xmlData.getDocumentName()+" with found document version : "+xmlData.getVersion()+" no "+componentName+" present!");
	}
	
	/**
	 * Reads the whole file into a String one char at a time through an InputStreamReader that uses
	 * the platform default charset. The finally block closes the file stream even when a read
	 * fails.
	 */
	public static String generateBuffer(String documentPath) throws IOException {
		File f = new File(documentPath);
		InputStream is = new FileInputStream(f);
		try {
			InputStreamReader inputStreamReader = new InputStreamReader(is);
			StringBuilder sb = new StringBuilder();
			int i = inputStreamReader.read();
			while (i != -1) {
				sb.append((char)i);
				i = inputStreamReader.read();
			}
			inputStreamReader.close();
			return sb.toString();
		} finally {
			is.close();
		}
	}

	/**
	 * only return transformers with same TransformerType
	 * @param vec	list of IXMLTransformers
	 * @param traytyp transformerType which should return 
	 * @return matching transformers, or null if there are none
	 */
	private List filterTransformers(List vec, TransformerInfo.TransformerType traytyp)
	{
		if (vec.isEmpty())
		{
			return null;
		}
		List retVec = new ArrayList();
		
		// Every transformer in the list must carry TransformerInfo, whatever its type; one without
		// it makes any stage throw.
		for (Iterator iter = vec.iterator(); iter.hasNext();) {
			IXMLTransform trans = (IXMLTransform) iter.next();
			
			//get annotation (mandatory)
			if (trans.getClass().isAnnotationPresent(TransformerInfo.class))
			{
				TransformerInfo traAnnotation = trans.getClass().getAnnotation(TransformerInfo.class);
				// Enum values are compared with equals, and transformers keep their list order in
				// the result.
				if (traAnnotation.TransformerClassType().equals(traytyp)) {
					retVec.add(trans);
				}
			}
			else
			{
				throw new XML2BIN_execption ("No "+TransformerInfo.class.getName()+" annotation is present in class: "+trans.getClass().getName());
			}
		}
		if (retVec.isEmpty()) {
			return null;
		}
		else {
			return retVec;
		}
	}

	
	/**
	 * Applies to one component the same test that findComponent applies in its loop. It returns
	 * true when the majors are equal and the minor lies within the inclusive bounds, and false on
	 * a version mismatch. A differing type or a missing annotation throws instead, so every
	 * transformer of the filtered stage type must be for this document's type.
	 */
	private boolean matchesVersion(DocumentDescriptor xmlData, XML2BinaryMarker cur) 
	{
		// get major version from current input document
		String testMjVersion = xmlData.getSchemaName();
    	if (testMjVersion == null) {
    		throw new XML2BIN_execption("No major version in current input document present!! Name: \""+xmlData.getDocumentName()+"\"");
    	}
		int testMajorVersionNumber = Integer.parseInt(testMjVersion);

		// get minor version from current input document
		String testMiVersion = xmlData.getDocumentType();
    	if (testMiVersion == null) {
    		throw new XML2BIN_execption("No minor version in current input document present!! Name: \""+xmlData.getDocumentName()+"\"");
    	}
		int testMinorVersionNumber = Integer.parseInt(testMiVersion);
		
		// document type
		String docType = xmlData.getChecksum().trim();
		
		SupportedVersionInfo anSVer = null;
		if (cur.getClass().isAnnotationPresent(SupportedVersionInfo.class)) {
			anSVer = cur.getClass().getAnnotation(SupportedVersionInfo.class);
		}
		else {
			throw new XML2BIN_execption("Annotation: \"SupportedVersionInfo\" is not present in "+cur.getClass());
		}

		// check major and minor version text
		String testMajorSupVer = anSVer.majorSupVersion();
		String testLoMinorVer = anSVer.lowerVersionBoundary();
		String testUpMinorVer = anSVer.upperVersionBoundary();

		// check annotation version
		// get minor version number
		int annotationMajorSupNumber = Integer.parseInt(testMajorSupVer);
		int annotationMinorLowerSupNumber = Integer.parseInt(testLoMinorVer);
		int annotationMinorUpperSupNumber = Integer.parseInt(testUpMinorVer);

		if (annotationMinorUpperSupNumber < annotationMinorLowerSupNumber) {
			throw new XML2BIN_execption("Upper Minor Version "+testUpMinorVer+" is lower than the Lower Minor Version "+testLoMinorVer+" !");
		}
		
		if (cur.getClass().isAnnotationPresent(DocumentTypeInfo.class)) {
			DocumentTypeInfo docInfo = cur.getClass().getAnnotation(DocumentTypeInfo.class);
			String converterDocType = docInfo.documentType().trim();					
			if (docType.toLowerCase().compareTo(converterDocType.toLowerCase()) == 0) { 
			// compare with current doc
				if (
						(annotationMajorSupNumber == testMajorVersionNumber)
						&& 
						(testMinorVersionNumber >= annotationMinorLowerSupNumber)
						&&
						(testMinorVersionNumber <= annotationMinorUpperSupNumber)
				)
				{
					// converter found - use converter
					logger.trace("convert      : \""+xmlData.getDocumentName()+"\" with found document version : \""+xmlData.getVersion()+"\" and doucmenttype: \""+docType+"\"");
					logger.trace("use converter: \""+cur.getClass().toString()+"\" with supported document version: \""+anSVer.majorSupVersion()+"."+anSVer.lowerVersionBoundary()+" - "+anSVer.majorSupVersion()+"."+anSVer.upperVersionBoundary()+"\"");
					return true;
				}
			}
			else {
				throw new XML2BIN_execption("Doctype in document and converter are different! in doc: \""+docType+"\" in converter: \""+converterDocType+"\"");
			}
		}
		else {
			throw new XML2BIN_execption("Annotion \"DocumentTypeInfo\" is not present for: \""+cur.getClass().toString()+"\"!");
		}
		
		// Reached only when the types matched but the version fell outside the supported range.
		return false;
	}

	/**
	 * Chains every matching transformer in list order, each one receiving the previous output.
	 * Matching always uses the xmlData passed in, so a transformer that changes the version does
	 * not change which later ones apply. Returns inDoc itself when no transformer of the type
	 * exists or none matches.
	 */
	private SSPDocumentType applyTransformers(DocumentDescriptor xmlData, List vec,SSPDocumentType inDoc, TransformerInfo.TransformerType traytyp)
	{
		SSPDocumentType result = inDoc;
		List transformers = filterTransformers(vec,traytyp);
		if (transformers ==  null)
		{
			return result;
		}
		
		for (Iterator iter = transformers.iterator(); iter.hasNext();) {
			IXMLTransform cur = (IXMLTransform) iter.next();
			
			if (matchesVersion(xmlData, cur))
			{
				result = cur.transform(result);
			}
			
		}
		return result;
	}

	/**
	 * apply transformers from filePath
	 * 1. iteration use filepath for transform all other iterations use inDoc as input
	 * @param xmlData
	 * @param vec list of transformers
	 * @param filePath
	 * @param traytyp
	 * @return
	 */

	private SSPDocumentType applyTransformersFromFile(DocumentDescriptor xmlData, List vec,String filePath, TransformerInfo.TransformerType traytyp)
	{
		// Stays null when no transformer of the type matches, which callers read as nothing
		// transformed yet.
		SSPDocumentType result = null;
		boolean firstTransform = false;

		List transformers = filterTransformers(vec, traytyp);
		if (transformers ==  null)
		{
			return result;
		}
		
		for (Iterator iter = transformers.iterator(); iter.hasNext();) {
			IXMLTransform cur = (IXMLTransform) iter.next();

			if (matchesVersion(xmlData, cur))
			{
				// Only the first matching transformer reads filePath; each later match receives
				// the previous result.
				if (!firstTransform)
				{										
					result = cur.transform(filePath);
					firstTransform = true;
				}
				else
				{
					result = cur.transform(result);
				}
							
			}
		}
		
		return result;
	}
}
