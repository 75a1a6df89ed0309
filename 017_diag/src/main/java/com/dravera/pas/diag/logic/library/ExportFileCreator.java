/*
 * Turns a list of diagnostic items into a library export. createDRTData copies each item, swaps
 * its name, short text and remedy texts for generated keys, translates its POU and variable links,
 * and writes the items as one XML document. Priorities, scopes and responsibilities whose numbers
 * match no code in the shared parser's lists are collected as user-defined entries, which
 * createDiagnosticSupportFiles writes as separate list files. All collected texts sit in static
 * maps that every instance shares and that each createDRTData call clears, so
 * createDiagResourceFile should run last to include the texts the support files add.
 */
package com.dravera.pas.diag.logic.library;

import com.dravera.pas.diag.ui.aspect.texts.DiagTexts;
import com.dravera.pas.diag.xmlexport.parser.DiagnosticsXMLDBExportParser;
import com.dravera.pas.diagnostic.model.DiagnosticFactory;
import com.dravera.pas.diagnostic.model.DiagnosticInfoDeciderConfig;
import com.dravera.pas.diagnostic.model.DiagnosticInformation;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.diagnostic.model.PSRListItem;
import com.dravera.pas.diagnostic.model.PriorityListItem;
import com.dravera.pas.diagnostic.model.Remedy;
import com.dravera.pas.diagnostic.model.ScopeListItem;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.librarymanagement.exporter.ILibraryLinkTranslator;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.ssp.xmlmodel.dsv.priority.list.DSVPrioList;
import com.dravera.ssp.xmlmodel.dsv.responsibility.list.DSVResponsibilityList;
import com.dravera.ssp.xmlmodel.dsv.scope.list.DSVScopeList;
import com.sun.org.apache.xml.internal.serialize.OutputFormat;
import com.sun.org.apache.xml.internal.serialize.XMLSerializer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * This class is used to create export files that are based upon the correcponding EMF
 * models during the process of a library export cycle.
 */
public class ExportFileCreator {

		
	/**
	 * Maps each generated text key to its original text; filled by translateDI and the three
	 * backup writers, and written out by createDiagResourceFile.
	 */
	@SuppressWarnings("restriction")
	private static Map<String, String> _diagTexts = new HashMap<String, String>();
	/**
	 * User-defined scope, responsibility and priority items keyed by generated ids such as SCOP5;
	 * when a number repeats, only the item seen last is kept.
	 */
	private static Map<String, PSRListItem> _diagScopes = new HashMap<String, PSRListItem>();
	private static Map<String, PSRListItem> _diagResponsibilities = new HashMap<String, PSRListItem>();
	private static Map<String, PSRListItem> _diagPriorities = new HashMap<String, PSRListItem>();
	/**
	 * Created once and shared by all instances; its lists are the standard definitions that the
	 * three check methods compare numbers against.
	 */
	private static  DiagnosticsXMLDBExportParser _parser = null;
	private static Logger _logger;
	
	/**
	 * Creates the export file creator and sets up the shared parser if needed.
	 */
	public ExportFileCreator(){
		// Ensures the parser exists before any check method reads its lists.
		setupParser();
	}
	
	private static Logger getLogger(){
		if (_logger == null){
			_logger = PlatformCorePlugin.getLogger(ExportFileCreator.class);
		}
		return _logger;
	}
	/**
	 * Instantiates one parser per class - so do not stress out system
	 */
	private void setupParser(){
		// The priority, responsibility and scope lists are parsed only on first use, and later
		// instances reuse them; the check methods need all three parsed.
		if (_parser == null){
			_parser = new DiagnosticsXMLDBExportParser();
			_parser.parsePriorities();
	    	_parser.parseResponsibilites();
	    	_parser.parseScopes();
		}
	}

	
	/**
	 * Creates the diagnostic information for a DRT
	 * @param diagnostics
	 * @param newLocation
	 */
	public void createDRTData(List<DiagnosticItem> diagnostics, String newLocation, Map<EObject, EObject> localObjsToLibObjs, LibraryElement element, ILibraryLinkTranslator linkTranslator) {

		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		// Clears the static maps so that results of an earlier export do not carry into this one;
		// this also drops the texts an earlier support-file run added.
		_diagPriorities.clear();
		_diagResponsibilities.clear();
		_diagScopes.clear();
		_diagTexts.clear();

		try {

			DocumentBuilder db = null;
			db = dbf.newDocumentBuilder();

			Document dom = db.newDocument();
			Element rootEle = dom.createElement(LibraryDiagConstants.EL_Diagnostics);
			dom.appendChild(rootEle);

			DiagnosticItem di = null;
			LibraryDiagnosticItem liDi = null;
			int diagnosticIndex = 0;
			
			// With no diagnostics the file is still written, holding only the empty Diagnostics
			// root.
			if (diagnostics.size() > 0) {
				// Reversed once per export so that each remedy fallback can find the local item a
				// library copy came from.
				final Map<EObject, EObject> libDiagsToLocalDiags = this.reverseMap(localObjsToLibObjs);
				for (DiagnosticItem diagnostic : diagnostics) {
					// Indices start at 1 and feed the text keys; the third item gets
					// MSG_DIAG_NAME_3 and MSG_DIAG_TEXT_3.
					diagnosticIndex++;

					// translateDI returns null when the item's POU does not resolve to a Program.
					di = translateDI(diagnostic, diagnosticIndex, libDiagsToLocalDiags, element, linkTranslator);
					liDi = new LibraryDiagnosticItem(di);
					rootEle.appendChild(liDi
							.createXMLLibraryDiagnosticItem(dom));
				}
			}
			// Print to file
			this.printToFile(dom, newLocation);
		} catch (ParserConfigurationException e) {
			// Only a failing DocumentBuilder lands here; write errors are handled inside
			// printToFile.
			ExceptionLogger.logException(e);
			this.getLogger().error(e);
		}

	}

	/**
	 * Builds a copy of one diagnostic with its texts replaced by keys, its links translated for
	 * the library element, and its priority, scope and remedy references mapped to standard or
	 * user ids. Only copies are edited; the local item is only read, for remedy fallbacks.
	 */
	private DiagnosticItem translateDI(DiagnosticItem diagnostic, int diagnosticIndex, final Map<EObject, EObject> libDiagsToLocalDiags, LibraryElement element, ILibraryLinkTranslator linkTranslator) {
		DiagnosticItem di = (DiagnosticItem)EcoreUtil.copy(diagnostic);
		// Needs at least one decider config. Only the first is kept; any others in the copy are
		// dropped when the list is cleared.
		DiagnosticInfoDeciderConfig config = (DiagnosticInfoDeciderConfig)EcoreUtil.copy((DiagnosticInfoDeciderConfig)di.getDiagnosticInfoDeciderConfigs().get(0));
		DiagnosticInformation info = (DiagnosticInformation)EcoreUtil.copy(config.getDiagnosticInformation());
		
		// replace the actual config by our copy.
		di.getDiagnosticInfoDeciderConfigs().clear();
		// The fresh info copy is attached before the config goes back in, so every later edit
		// touches objects that only di owns.
		config.setDiagnosticInformation(info);
		di.getDiagnosticInfoDeciderConfigs().add(config);
		
		//Now replace the textkeys
		final StringBuilder keyBuilder = new StringBuilder(
				"MSG_DIAG_NAME_");
		keyBuilder.append(diagnosticIndex);
		String key = keyBuilder.toString();
		// The original name is saved under the key before the key replaces it in the item.
		_diagTexts.put(key, di.getName());
		di.setName(key);

		keyBuilder.delete(0, keyBuilder.length());
		keyBuilder.append("MSG_DIAG_TEXT_");
		keyBuilder.append(diagnosticIndex);
		key = keyBuilder.toString();
		_diagTexts.put(key, info.getShortText());
		info.setShortText(key);
		
		//now read all IM Objects
		final IMInterface pou = LinkResolverService
				.getInstance()
				.resolve(PlatformLogicPlugin.getProjectManager().getPasProject(diagnostic), di.getPouLogicalAddress())
				.getInterface();
		// This return comes after the name and short-text keys have already been stored in
		// _diagTexts.
		if (!(pou instanceof Program)){
			return null;
		}
		
		// The POU address is rewritten relative to the library element's name; the set-condition
		// variable address is rewritten the same way, but only when it is set.
		di.setPouLogicalAddress(linkTranslator.translateLink(element
				.getElementName(), di.getPouLogicalAddress(), (Program)pou));
		if (di.getSetCondition().getVariableLogicalAddress() != null) {
			di.getSetCondition()
					.setVariableLogicalAddress(
							linkTranslator.translateLink(element .getElementName(), 
							di.getSetCondition().getVariableLogicalAddress(), (Program)pou));
		}
		di.setAuthor(element.getManufacturerName());

		
		
		
		// Gives the standard id when the priority's number matches a parsed code; otherwise it
		// gives PRIOn and records the old priority object. For example, number 7 with no match
		// gives PRIO7.
		final String priorityDefinition = this.checkForPriorityDefinition(info .getPriority());

		//now we will replace the priority in the information by a priority object carrying the definition id.
		final PriorityListItem priority = DiagnosticFactory.eINSTANCE.createPriorityListItem();
		// The replacement uses the id as both id and name and keeps the old number, so the
		// exported item points at a list entry instead of carrying its own text.
		priority.setId(priorityDefinition);
		priority.setName(priorityDefinition);
		priority.setNumber(info.getPriority().getNumber());
		info.setPriority(priority);

		// Scopes follow the same scheme, with ids like SCOP4 for numbers that are not in the
		// standard list.
		final String scopeDefinition = this.checkForScopeDefinition(info.getScope());
		final ScopeListItem scope = DiagnosticFactory.eINSTANCE.createScopeListItem();
		scope.setId(scopeDefinition);
		scope.setName(scopeDefinition);
		scope.setNumber(info.getScope().getNumber());
		info.setScope(scope);

		// Now treat remedies...
		final EList<Remedy> remedies = info.getRemedyList().getRemedies();
		// Key suffixes count from 1, while remedyIndex counts from 0 and also indexes the local
		// item's remedies.
		int remedyIndex = 0;
    	
		keyBuilder.delete(0, keyBuilder.length());
		keyBuilder.append("MSG_DIAG_");
		keyBuilder.append(diagnosticIndex);
		keyBuilder.append("_REMEDY_");	
		
		// For diagnostic 3 the prefix is MSG_DIAG_3_REMEDY_, so its first remedy's text key
		// becomes MSG_DIAG_3_REMEDY_TEXT_1.
		final String keyPrefix = keyBuilder.toString();
    	for(Remedy remedy : remedies)
    	{
    		keyBuilder.delete(0, keyBuilder.length());
    		keyBuilder.append(keyPrefix);
    		keyBuilder.append("TEXT_");
    		keyBuilder.append(remedyIndex+1);
    		key = keyBuilder.toString();
    		this._diagTexts.put(key, remedy.getText());
    		remedy.setText(key);
    		
			PSRListItem rscope = null;
			// A remedy with no scope takes the scope of the remedy at the same position in its
			// local item, so both remedy lists must line up in order and length.
			if (remedy.getScope() == null) { //we take the scope from the local element as a fallback
				final DiagnosticInformation old_info = this
						.getLocalDiagInfoFromCopy(diagnostic,
								libDiagsToLocalDiags);
				rscope = ((Remedy) old_info.getRemedyList().getRemedies()
						.get(remedyIndex)).getScope();
			} else {
				rscope = remedy.getScope();
			}
			// The remedy gets a copy, while the check below records rscope itself. A stored user
			// scope therefore keeps its original name after the copy's name is set to the id.
			remedy.setScope((PSRListItem) EcoreUtil.copy(rscope));

			key = this.checkForScopeDefinition(rscope);
			remedy.getScope().setName(key);

			// now handle responsiblity similarly
			keyBuilder.delete(0, keyBuilder.length());
			keyBuilder.append(keyPrefix);
			keyBuilder.append("RESP_");
			keyBuilder.append(remedyIndex + 1);
			key = keyBuilder.toString();
			PSRListItem resp = null;
			// A missing responsibility falls back to the local item in the same way as scope.
			if (remedy.getResponsibility() == null) {
				final DiagnosticInformation old_info = this.getLocalDiagInfoFromCopy(diagnostic, libDiagsToLocalDiags);
				resp = ((Remedy) old_info.getRemedyList().getRemedies().get(remedyIndex)).getResponsibility();
			} else {
				resp = remedy.getResponsibility();
			}
			remedy.setResponsibility((PSRListItem) EcoreUtil.copy(resp));
			// Maps the number to a standard id or RESPn and stores that id as the name of the
			// copy.
			key = this.checkForResponsibilityDefinition(resp);
			remedy.getResponsibility().setName(key);
			remedyIndex++;
		}
		return di;
	}

	/**
	 * Finds the local item the given library copy was made from and returns the information of its
	 * first decider config. The item must be a value in the original map, or local_di is null.
	 */
	private DiagnosticInformation getLocalDiagInfoFromCopy(final DiagnosticItem diagnostic, final Map<EObject, EObject> localObjToCopy) {
		final DiagnosticItem local_di = (DiagnosticItem) localObjToCopy.get(diagnostic);
		return ((DiagnosticInfoDeciderConfig)local_di.getDiagnosticInfoDeciderConfigs().get(0)).getDiagnosticInformation();
	}
	
	
	/**
	 * Inverts the local-to-library map so a library diagnostic can be traced back to its local
	 * source. If two keys share a value, the one iterated last wins.
	 */
	private Map<EObject, EObject> reverseMap(
			final Map<EObject, EObject> localObjToCopy) {
		final Map<EObject, EObject> nuMap = new HashMap<EObject, EObject>(
				localObjToCopy.size());
		for (EObject key : localObjToCopy.keySet()) {
			// Only diagnostic items, whatever their implementation class, go into the reverse
			// map. Objects of any other type are left out.
			if (key instanceof DiagnosticItem) {
				nuMap.put(localObjToCopy.get(key), key);
			}
		}
		return nuMap;
	}
	
	/**
	 * General method to print the XML contents to file
	 * 
	 * @param dom
	 * @param location
	 */
	private void printToFile(Document dom, String location) {
		// An IOException, including one from a missing parent directory, is logged and not
		// rethrown.
		try {
			// Convert to file
			File backupFile = new File(location);

			OutputFormat format = new OutputFormat(dom);
			format.setIndenting(true);

			FileOutputStream outputStream = new FileOutputStream(backupFile);
			try {
				XMLSerializer serializer = new XMLSerializer(outputStream, format);
				serializer.serialize(dom);
			} finally {
				// Closing in finally releases the file even when serialization throws.
				outputStream.close();
			}
		} catch (IOException ie) {
			ExceptionLogger.logException(ie);
			this.getLogger().error(
					"Exception in writing to this file " + location);
			this.getLogger().error(ie);
		}
	}

	/**
	 * Checks if the scope is an internal one or not, and then returns the id of
	 * it accordingly.
	 * 
	 * @param scope
	 * @return
	 */
	private String checkForScopeDefinition(PSRListItem scope) {

		// Linear search over the parsed scopes: the first code equal to the number wins, and each
		// code is cast to int before the comparison.
		final int refId = scope.getNumber();
		
		final List<DSVScopeList.Scope> scopes = _parser.getDSVScopeList().getScope();
		for (DSVScopeList.Scope entry : scopes) {
			if ((int)entry.getCode() == refId)
				return entry.getId();
		}

		// Non standard scope definition found. We store this as a user defined
		// one.
		final String id = "SCOP"+refId;
		// A repeated unknown number overwrites the earlier entry under the same id, so each number
		// appears once in the scope file.
		_diagScopes.put(id,scope);
		return id;
	}

	/**
	 * Checks if the priority is an internal one or not, and then returns the id
	 * of it accordingly.
	 * 
	 * @param priority
	 * @return
	 */
	private String checkForPriorityDefinition(PSRListItem priority) {

		// Same lookup as for scopes, against the parsed priority list.
		final List<DSVPrioList.Prio> listPrio = _parser.getDSVPrioList().getPrio();
		final int refId = priority.getNumber();
		String id;
		for (DSVPrioList.Prio p : listPrio) {
			if ((int) p.getCode() == refId)
				return p.getId();// we have already a priority defined
		}

		// Non standard priority definition found. We store this as a user defined
		// one.
		id = "PRIO"+refId;
		// Stored so that createPriorityBackup can later write it as a user-defined priority.
		_diagPriorities.put(id,priority);
		return id;
	}

	/**
	 * Checks if the responsibility is an internal one or not, and then returns
	 * the id of it accordingly.
	 * 
	 * @param responsibility
	 * @return
	 */
	private String checkForResponsibilityDefinition(
			PSRListItem responsibility) {

		final int refId = responsibility.getNumber();
		
		// Same lookup as for scopes, against the parsed responsibility list.
		final List<DSVResponsibilityList.Responsibility> resps = _parser.getDSVRespList().getResponsibility();
		for (DSVResponsibilityList.Responsibility resp : resps) {
			if ((int)resp.getCode() == refId)
				return resp.getId();
		}

		// Non standard Responsibility definition found. We store this as a user defined
		// one.
		final String id = "RESP"+refId;
		// Stored so that createResponsibilityBackup can later write it as a user-defined
		// responsibility.
		_diagResponsibilities.put(id, responsibility);
		return id;
	}

	/**
	 * Writes one list file per non-empty user map and returns the written paths in priority,
	 * scope, responsibility order. It must run after createDRTData, which fills the maps, and
	 * before createDiagResourceFile, because the writers add texts to _diagTexts.
	 */
	public List<String> createDiagnosticSupportFiles(final Path dir) {
		final List<String> newFiles = new ArrayList<String>();
		// create priority file
		if (this._diagPriorities.isEmpty() == false){
			newFiles.add(this.createPriorityBackup(dir));
		}
		if (this._diagScopes.isEmpty() == false){
			newFiles.add(this.createScopeBackup(dir));
		}
		if (this._diagResponsibilities.isEmpty() == false){
			newFiles.add(this.createResponsibilityBackup(dir));
		}
		return newFiles;
	}
	
	/**
	 * Creates the priority backup for the library export scenario.
	 * @param dir
	 * @return
	 */
	private String createPriorityBackup(final Path dir){
		// Needs an existing diagnostics folder under dir, because PrintStream does not create it
		// and fails with FileNotFoundException.
		final String newLocation = dir.append("diagnostics/prio_List.xml").toOSString();
		try {
			PrintStream psdb = new PrintStream(newLocation, "UTF-8");
			psdb.println("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
			psdb.println("<DSV_PrioList>");
			
			final Set<String> keys = this._diagPriorities.keySet();
			final Iterator<String> keyIterator = keys.iterator();
			String key = null;
			String resKey = null;
			int count = 0;
			while (keyIterator.hasNext() == true){
				// count restarts at 1 for each file, but HashMap iteration order is unspecified,
				// so which entry gets USER_PRIO_TEXT1 is not fixed.
				count++;
				key = keyIterator.next();
				final PSRListItem priority = this._diagPriorities.get(key);
				psdb.println("<Prio id='"+key+"'>");
				resKey = "USER_PRIO_TEXT"+count;
				// The stored item's original name becomes the text behind the reference, written
				// later by createDiagResourceFile.
				_diagTexts.put(resKey, priority.getName());
				psdb.println("<TextRef idref='"+resKey+"'/>");
				psdb.println("<Code>"+priority.getNumber()+"</Code>");
				psdb.println("</Prio>");
			}
			
			
			psdb.println("</DSV_PrioList>");
			psdb.flush();
			psdb.close();
			
			return newLocation;
		} catch (FileNotFoundException e) {
			ExceptionLogger.logException(e);
			this.getLogger().error(e);
		} catch (IOException e) {
			ExceptionLogger.logException(e);
			this.getLogger().error(e);
		}
		// Reached only after a failure; the path is returned even though the file may be missing
		// or incomplete.
		return newLocation;
	}
	
	private String createScopeBackup(final Path dir){
		// Same layout as the priority list, with Scope elements and USER_SCOPE_TEXTn keys.
		final String newLocation = dir.append("diagnostics/Scope_List.xml").toOSString();
		try {
			PrintStream psdb = new PrintStream(newLocation, "UTF-8");
			psdb.println("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
			psdb.println("<DSV_ScopeList>");
			
			final Set<String> keys = this._diagScopes.keySet();
			final Iterator<String> keyIterator = keys.iterator();
			String key = null;
			String resKey = null;
			int count = 0;
			while (keyIterator.hasNext() == true){
				count++;
				key = keyIterator.next();
				final PSRListItem scope = this._diagScopes.get(key);
				psdb.println("<Scope id='"+key+"'>");
				resKey = "USER_SCOPE_TEXT"+count;
				this._diagTexts.put(resKey, scope.getName());
				psdb.println("<TextRef idref='"+resKey+"'/>");
				psdb.println("<Code>"+scope.getNumber()+"</Code>");
				psdb.println("</Scope>");
			}
			
			
			psdb.println("</DSV_ScopeList>");
			psdb.flush();
			psdb.close();
			
			return newLocation;
		} catch (FileNotFoundException e) {
			ExceptionLogger.logException(e);
			this.getLogger().error(e);
		} catch (IOException e) {
			ExceptionLogger.logException(e);
			this.getLogger().error(e);
		}
		return newLocation;
	}

	private String createResponsibilityBackup(final Path dir){
		// Same layout again, with Responsibility elements and USER_RESP_TEXTn keys.
		final String newLocation = dir.append("diagnostics/Resp_List.xml").toOSString();
		try {
			PrintStream psdb = new PrintStream(newLocation, "UTF-8");
			psdb.println("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
			psdb.println("<DSV_ResponsibilityList>");
			
			final Set<String> keys = this._diagResponsibilities.keySet();
			final Iterator<String> keyIterator = keys.iterator();
			String key = null;
			String resKey = null;
			int count = 0;
			while (keyIterator.hasNext() == true){
				count++;
				key = keyIterator.next();
				final PSRListItem responsibility = this._diagResponsibilities.get(key);
				psdb.println("<Responsibility id='"+key+"'>");
				resKey = "USER_RESP_TEXT"+count;
				_diagTexts.put(resKey, responsibility.getName());
				psdb.println("<TextRef idref='"+resKey+"'/>");
				psdb.println("<Code>"+responsibility.getNumber()+"</Code>");
				psdb.println("</Responsibility>");
			}
			
			
			psdb.println("</DSV_ResponsibilityList>");
			psdb.flush();
			psdb.close();
			
			return newLocation;
		} catch (FileNotFoundException e) {
			ExceptionLogger.logException(e);
			this.getLogger().error(e);
		} catch (IOException e) {
			ExceptionLogger.logException(e);
			this.getLogger().error(e);
		}
		return newLocation;
	}
	
	/**
	 * Creates a resource file that contains all the diagnostic texts needed for a DiagnosticItem 
	 * @param newLocation
	 */
	public void createDiagResourceFile(String newLocation)
	{
		try 
		{
			// Wraps the shared text map, so it holds every key added by the earlier export steps.
			final DiagTexts texts = new DiagTexts(_diagTexts);
			
			// The context is built from the texts package, which must contain JAXB bindings for
			// DiagTexts.
			final JAXBContext jc = JAXBContext.newInstance("com.dravera.pas.diag.ui.aspect.texts");
	        final Marshaller marshaller = jc.createMarshaller();
	    	marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
	    	
			final FileOutputStream outputStream = new FileOutputStream(newLocation);
			try {
				marshaller.marshal(texts, outputStream);
			} finally {
				outputStream.close();
			}
		} 
		catch (JAXBException jaxbx) 
		{
			ExceptionLogger.logException(jaxbx);
			// A JAXB failure is logged and printed to standard error instead of going to the class
			// logger.
			jaxbx.printStackTrace();
		}
		catch (IOException e)
		{
			ExceptionLogger.logException(e);
			this.getLogger().error(e);
		}
	}
	
}
