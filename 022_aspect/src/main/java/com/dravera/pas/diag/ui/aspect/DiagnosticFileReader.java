package com.dravera.pas.diag.ui.aspect;

import com.dravera.pas.diag.ui.aspect.texts.DiagTexts;
import com.dravera.pas.librarymanagement.util.resources.Text;
import com.dravera.pas.diag.ui.aspect.util.LowerCaseStringMap;
import com.dravera.pas.diag.ui.aspect.util.priorscoperesp.SetPSRListItemNameOperation;
import com.dravera.pas.diag.xmlexport.parser.DiagnosticsXMLDBExportParser;
import com.dravera.pas.diagnostic.model.DiagnosticAspect;
import com.dravera.pas.diagnostic.model.DiagnosticFactory;
import com.dravera.pas.diagnostic.model.PSRListItem;
import com.dravera.pas.diagnostic.model.RemedyList;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.util.LanguageSwitchHelper;
import com.dravera.ssp.xmlmodel.dsv.priority.list.DSVPrioList;
import com.dravera.ssp.xmlmodel.dsv.responsibility.list.DSVResponsibilityList;
import com.dravera.ssp.xmlmodel.dsv.scope.list.DSVScopeList;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IPath;

/*
 * A class that takes data loaded from XML files and changes it into a form that
 * can be used in the DiagnosticAspectEditor. The files read include the
 * translation text files and the scope, priority and responsibility lists.
 */
public class DiagnosticFileReader {

	/*
	 * The string prefix used for user priority items. Priority descriptions that
	 * are not standard (not from the database) are marked with USER_PRIO_TEXT
	 */
	private static final String USER_PRIORITY_KEY_PREFIX = "USER_PRIO_TEXT";

	private RemedyList _remedyList; // Remedy list given to the user

	/**
	 * Static and shared by every caller. It is created lazily by readResourceFiles or
	 * initJaxBCache, whichever runs first, and is then reused.
	 */
	private static JAXBContext _jc; // the JAXB context

	private boolean englishText = true; // Whether or not to use english text

	/**
	 * Static and built once by setupParser. findScope, findPriority and findResponsibility
	 * dereference it, so readResourceFiles must run before any of them.
	 */
	private static DiagnosticsXMLDBExportParser _parser = null;

	/**
	 * Both text sets stay null until readResourceFiles unmarshals them. getTranslatedValue reads
	 * them without a null check.
	 */
	private DiagTexts _enTexts; // Objects to hold the translated texts (for a different
								// language)
	private DiagTexts _deTexts; // These objects contain text in the given language that
								// the diagnostics might use (e.g. short and long
								// description)

	private Map<String, PSRListItem> scopeNameToExistingScope = new LowerCaseStringMap<PSRListItem>();
	/**
	 * These caches are filled from the aspect when empty. They grow as assignTextToScope and
	 * assignTextToResponsibility rename items, and readResourceFiles clears them.
	 */
	private Map<String, PSRListItem> respNameToExistingResp = new LowerCaseStringMap<PSRListItem>();

	private static DiagnosticFileReader singletonInstance;

	/**
	 * The locale is read once, because the instance is a singleton; a later language switch does
	 * not change englishText. If reading the locale throws, englishText keeps its default of true.
	 */
	private DiagnosticFileReader() {
		try {
			Locale locale = LanguageSwitchHelper.getLocale();
			// English texts are used for any English locale (en, en_US, ...); any other language
			// selects _deTexts.
			if (Locale.ENGLISH.getLanguage().equals(locale.getLanguage()))
				englishText = true;
			else
				englishText = false;
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
	}

	/**
	 * Created lazily without synchronization; all callers share the same caches and loaded texts.
	 */
	public static DiagnosticFileReader getInstance() {
		if (singletonInstance == null) {
			singletonInstance = new DiagnosticFileReader();
		}
		return singletonInstance;
	}

	/**
	 * Creates the parser once and loads the standard DB files
	 */
	private void setupParser() {
		// The static guard makes the standard DB lists load once per process, even when
		// readResourceFiles runs many times.
		if (_parser == null) {
			_parser = new DiagnosticsXMLDBExportParser();
			_parser.parsePriorities(); // Load the standard DB priority file
			_parser.parseResponsibilites(); // Load the standard DB
																// responsibility file
			_parser.parseScopes(); // Load the standard DB scope file
		}
	}

	/*
	 * Reads the text resource files associated with the diagnostics.
	 *
	 * resourceDir - The directory containing the text resource files
	 * diagAspect - The DiagnosticAspect containing details about the model
	 * (diagnostics, configuration etc)
	 */
	public void readResourceFiles(IPath resourceDir, DiagnosticAspect diagAspect) {
		// This must come first, because the find methods rely on _parser and its default lists.
		setupParser();

		String enResourceFile = resourceDir.append("en_text.xml").toOSString();
		String deResourceFile = resourceDir.append("de_text.xml").toOSString();

		// The texts are reset so that a failed unmarshal leaves no texts from an earlier call. A
		// later getTranslatedValue call then throws NullPointerException.
		_enTexts = null;
		_deTexts = null;

		// get the text elements for the diagnostic descriptions
		try {
			// create the JAXBContext only once and reuse it afterwards.
			if (_jc == null) {
				_jc = JAXBContext.newInstance("com.dravera.pas.diag.ui.aspect.texts", DiagnosticFileReader.class.getClassLoader());
			}

			// read in the text objects.
			_enTexts = (DiagTexts) _jc.createUnmarshaller().unmarshal(new File(enResourceFile));
			// If the first unmarshal throws, this line is skipped and both text sets stay null. A
			// library exported under an English locale has no de_text.xml; it keeps its English texts.
			File deFile = new File(deResourceFile);
			_deTexts = deFile.exists() ? (DiagTexts) _jc.createUnmarshaller().unmarshal(deFile) : _enTexts;
		} catch (JAXBException jaxbx) {
			ExceptionLogger.logException(jaxbx);
			jaxbx.printStackTrace();
		}

		/*
		 * Create maps containing the names for scope and responsibility
		 * lists.
		 */
		try {
			Map<String, PSRListItem> scopeNameToExistingScope = new LowerCaseStringMap<PSRListItem>();
			for (PSRListItem s : diagAspect.getScopes()) {
				if (!s.getName().isEmpty()) {
					scopeNameToExistingScope.put(s.getName(), s);
				}
			}

			Map<String, PSRListItem> respNameToExistingResp = new LowerCaseStringMap<PSRListItem>();
			for (PSRListItem resp : diagAspect.getResponsibilities()) {
				if (!resp.getName().isEmpty()) {
					respNameToExistingResp.put(getTranslatedValue(resp.getName()), resp);
				}
			}
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
		
		// After clearing, the next findScope or findResponsibility call refills the caches from
		// the aspect's current items.
		respNameToExistingResp.clear();
		scopeNameToExistingScope.clear();
	}

	/*
	 * Retrieve the name and number associated with the id of a scope
	 */
	public PSRListItem findScope(String scopeValue, IPath libDir, DiagnosticAspect diagAspect,
			boolean remedy) {
		
		// Fill scope name to scope map.
		if (scopeNameToExistingScope.isEmpty()) {
			// Items with an empty name are skipped, because an empty name marks a free slot that
			// assignScope may reuse.
			for (PSRListItem s : diagAspect.getScopes()) {
				if (!s.getName().isEmpty()) {
					scopeNameToExistingScope.put(s.getName(), s);
				}
			}
		}
		
		// Lookup order: the library's Scope_List.xml is read as a local list first. Next comes the
		// standard DB list matched against the aspect's scope numbers. Last, the standard list is
		// read again, taking its own texts.
		String resourceFile = libDir.append("Scope_List.xml").toOSString();
		PSRListItem scope = null;

		File scopeFile = new File(resourceFile);
		if (scopeFile.exists()) {
			// The local file is parsed again on every call.
			scope = extractScopeDetails(scopeValue, _parser.parseScopes(resourceFile, false).getScope(), diagAspect, remedy, true);
		}

		if (scope != null) {
			return scope;
		} else {
			scope = extractScopeDetails(scopeValue, _parser.getDSVScopeList()
					.getScope(), diagAspect, remedy, false);

			// The second pass with localScope true keeps the list's text reference instead of the
			// aspect's name for that code.
			if (scope == null) {
				scope = extractScopeDetails(scopeValue, _parser.getDSVScopeList()
						.getScope(), diagAspect, remedy, true);
			}
		}
		return scope;
	}
	
	private PSRListItem extractScopeDetails(String scopeValue, List<DSVScopeList.Scope> scopes, 
			DiagnosticAspect diagAspect, boolean remedy, boolean localScope) {
		
		// This placeholder carries only the id. It is returned with a name and number only through
		// the cached-name branch with remedy false.
		PSRListItem createdScope = DiagnosticFactory.eINSTANCE.createPSRListItem();
		createdScope.setId(scopeValue);
		
		for (DSVScopeList.Scope scope : scopes) {
					
			if (scope.getId().equalsIgnoreCase(scopeValue)) {
				// The code is narrowed to int so it can be compared with PSRListItem numbers.
				int scopeCode = (int) scope.getCode();
				// get the text reference for scope. Same thing for ID and
				// reference
				String scopeText = scope.getTextRef().getIdref();
				
				// Standard scopes
				if (!localScope) {
					for (PSRListItem diagScope : diagAspect.getScopes()) {
						if (diagScope.getNumber() == scopeCode) {
							// The text is in the file
							if (diagScope.getName().startsWith("USER_SCOPE_TEXT")) {
								scopeText = getTranslatedValue(diagScope.getName());
							} else {
								scopeText = diagScope.getName();
							}
							break;
						}
					}
				}
				
				// The corresponding scope already exists. 
				if (scopeNameToExistingScope.containsKey(scopeText)) {
					// Without remedy, a new item takes the cached item's number. With remedy, the
					// cached aspect item itself is returned, so later edits to it change the
					// model.
					if (!remedy) {
						createdScope.setName(scopeText);
						createdScope.setNumber(scopeNameToExistingScope.get(scopeText).getNumber());
					} else {
						createdScope = scopeNameToExistingScope.get(scopeText);
					}
					
					return createdScope;
				}
				
				// This is reached only when the text is not cached. It returns at the first aspect
				// scope with the same number. If no aspect scope has that number, later list
				// entries with the same id are tried, and null follows at the end.
				for (PSRListItem diagScope : diagAspect.getScopes()) {
					if (diagScope.getNumber() == scopeCode) {
						//scope found in standard DB or local file
						//now set the name
						if (scopeText.startsWith("USER_SCOPE_TEXT")) {
							scopeText = getTranslatedValue(scopeText);
						}
						
						// names match, nothing to do.
						if (scopeText.equalsIgnoreCase(diagScope.getName())) {
							createdScope = diagScope;
						}
						// The standard scope names differ, but the names
						// in the database file (including the translations)
						// match, so the scope matching this name should be
						// selected. 
						else if (scopeNameToExistingScope.containsKey(scopeText)) {
							createdScope = scopeNameToExistingScope.get(scopeText);
						}
						// The scope with this number is unused (empty name),
						// so just assign the new name. 
						else if (diagScope.getName().isEmpty()) {
							assignTextToScope(diagScope, scopeText, scopeNameToExistingScope);
							createdScope = diagScope;
						}
						// otherwise use an unused scope or create a new one
						else {
							// That number already holds a different name, so a free slot in the
							// same number range is used, or a new item is made.
							createdScope = assignScope(diagAspect, scopeText, scopeNameToExistingScope, scopeCode);
						}
						return createdScope; 
					}
				}
			}
		}
		return null;
	}
	
	// Assign a scope name to an unused scope.
	// Scopes are unused if the name is empty string.
	private PSRListItem assignScope(DiagnosticAspect diagAspect, String scopeName, 
			Map<String, PSRListItem> scopeNameToExistingScope, int scopeId) {
		
		boolean correctSection, found = false;
		PSRListItem diagScope = null;
		// Numbers above 15 form the user range, and numbers up to 15 the standard range. A free
		// slot is searched only in the range of scopeId; for example, scopeId 20 may reuse an
		// empty scope numbered 16, never one numbered 3.
		boolean userScope = scopeId > 15;
		for (Iterator<PSRListItem> scopeList = diagAspect.getScopes().iterator(); scopeList.hasNext();) {
			diagScope= scopeList.next();
			
			correctSection = (userScope && diagScope.getNumber() > 15) 
								|| (!userScope && diagScope.getNumber() < 16); 
			
			if (correctSection) {
				if (diagScope.getName().isEmpty()) {
					assignTextToScope(diagScope, scopeName, scopeNameToExistingScope);
					found = true;
					break;
				}
			}
		}
		// With no free slot, the new item is not added to the aspect. Its name doubles as its id,
		// and it keeps scopeId even if another scope already uses that number.
		if (!found) {
			diagScope = DiagnosticFactory.eINSTANCE.createPSRListItem();
			diagScope.setName(scopeName);
			diagScope.setNumber(scopeId); 
			diagScope.setId(scopeName);
		}
		return diagScope;
	}
	
	// Assign a name to a PSRListItem to the given scope name.
	private void assignTextToScope(PSRListItem diagScope, String scopeText, Map<String, PSRListItem> scopeNameToExistingScope) {
		// Actually change the name.
		SetPSRListItemNameOperation setScopeNameOperation;
		try {
			// The rename goes through the operation, and the cache gets the new name only if the
			// operation succeeds. An ExecutionException is only logged, and callers still return
			// the item.
			setScopeNameOperation = new SetPSRListItemNameOperation(diagScope, scopeText);
			setScopeNameOperation.execute(null, null);
			scopeNameToExistingScope.put(scopeText, diagScope);
		} catch (ExecutionException e1) {
			ExceptionLogger.logException(e1);
			e1.printStackTrace();
		}
	}

	/*
	 * Retrieve the name and number associated with the id of a priority
	 */
	public PSRListItem findPriority(String priorityValue, IPath libDir, DiagnosticAspect diagAspect) {

		// This follows the same three-pass order as findScope, but with no name cache and no slot
		// assignment; priorities are never renamed here.
		String resourceFile = libDir.append("prio_List.xml").toOSString();
		PSRListItem priority = null;
		
		File prioFile =  new File(resourceFile);
		if(prioFile.exists()){
			priority = extractPriorityDetails(priorityValue, _parser.parsePriorities(resourceFile, false), diagAspect, true);
		}
		
		if (priority != null) {
			return priority;
		} else {
			priority = extractPriorityDetails(priorityValue, _parser.getDSVPrioList(), diagAspect, false);
			if (priority == null) {
				priority = extractPriorityDetails(priorityValue, _parser.getDSVPrioList(), diagAspect, true);
				return priority;
			}
		}	
		return priority;
	}
	
	/*
	 * extract details of priority of a particular priorityValue
	 */
	private PSRListItem extractPriorityDetails(String respValue, DSVPrioList prios, DiagnosticAspect diagAspect, boolean localPrio) {
		
		String key = null;
		List<DSVPrioList.Prio> listPrio = prios.getPrio();
		PSRListItem priority = DiagnosticFactory.eINSTANCE.createPSRListItem(); 
				
		for (DSVPrioList.Prio p : listPrio) {
			key = p.getId();
			if (key.equalsIgnoreCase(respValue)) {
				int pcode = (int) p.getCode();
				String ptext = p.getTextRef().getIdref(); // ID and Ref seem
															// to be the same
															// things
				// Work out the prio text using the translation file
				if (ptext.startsWith(USER_PRIORITY_KEY_PREFIX)) {
					ptext = getTranslatedValue(ptext);
				}
				
				// Priority is set as default 
				priority.setNumber(pcode);		
				
				// The priority text is fetched from the standard/modified list of priorities.
				if(!localPrio){
					// With no break, the last aspect priority with that number supplies the name.
					// If none has that number, only the number is set.
					for (PSRListItem diagPrio : diagAspect.getPriorities()) {
						if (diagPrio.getNumber() == pcode) {
							priority.setName(diagPrio.getName());
						}
					}
				} else {
					// For a local list, the list's own text is used, translated when it starts
					// with USER_PRIORITY_KEY_PREFIX.
					priority.setName(ptext);				
				}		
				return priority;
			}
		}
		return null;
	}

	/*
	 * Retrieve the name and number associated with the id of a responsibility
	 */
	public PSRListItem findResponsibility(String responsibilityValue, IPath libDir, DiagnosticAspect diagAspect) {
		// Fill responsibility name to responsibility map.
		if (respNameToExistingResp.isEmpty()) {
			// As for scopes, empty-named items are free slots and stay out of the cache.
			for (PSRListItem item : diagAspect.getResponsibilities()) {
				if (!item.getName().isEmpty()) {
					respNameToExistingResp.put(item.getName(), item);
				}
			}
		}
		
		// This follows the same three-pass order as findScope: the local file, then the standard
		// list with aspect names, then the standard list with its own texts.
		String resourceFile = libDir.append("Resp_List.xml").toOSString();
		PSRListItem responsibility = null;
		
		File respFile = new File(resourceFile);
		if(respFile.exists()){
			responsibility = extractRespDetails(responsibilityValue, _parser.parseResponsibilites(resourceFile, false).getResponsibility(), diagAspect, true);
		}

		if (responsibility != null) {
			return responsibility;
		} else {
			responsibility = extractRespDetails(responsibilityValue, _parser.getDSVRespList().getResponsibility(), diagAspect, false);
			
			if (responsibility != null) {
				return responsibility;
			} else {
				responsibility = extractRespDetails(responsibilityValue, _parser.getDSVRespList().getResponsibility(), diagAspect, true);
				return responsibility;
			}
		}
		
	}
	
	private PSRListItem extractRespDetails(String respValue
			, List<DSVResponsibilityList.Responsibility> resps, DiagnosticAspect diagAspect, boolean localResp) {
	
		String key = null;
		String respText;

		for (DSVResponsibilityList.Responsibility resp : resps) {
			key = resp.getId();
			if (key.equalsIgnoreCase(respValue)) {
				int respCode = (int) resp.getCode();
						
				// get the text reference for Responsibility. Same thing for ID
				// and reference
				respText = resp.getTextRef().getIdref();
	
				if (respText.startsWith("USER_RESP_TEXT")) {
					respText = getTranslatedValue(respText);
				}
	
				// Standard responsibilities
				if (!localResp) {
					for (PSRListItem diagResp : diagAspect.getResponsibilities()) {
						if (diagResp.getNumber() == respCode) {
							// In the standard pass, the aspect's name for that code replaces the
							// list text and is not translated.
							respText = diagResp.getName();
							break;
						}
					}
				} 
				
				// The corresponding Responsibility already exists. 
				if (respNameToExistingResp.containsKey(respText)) {
					// The cached aspect item is returned whatever its number is.
					return respNameToExistingResp.get(respText);
				}
				
				for (PSRListItem diagResp : diagAspect.getResponsibilities()) {
					if (diagResp.getNumber() == respCode) {
						
						// names match, nothing to do.
						if (respText.equalsIgnoreCase(diagResp.getName())) {
							return diagResp;
						}
						// The Responsibility name is empty, so it can be renamed.
						else if (diagResp.getName().isEmpty()) {
							assignTextToResponsibility(diagResp, respText, respNameToExistingResp);
							return diagResp;
						}
						// The responsibility code is already used by another name.
						else {
							// Assign responsibility with the same name and a different number.
							PSRListItem responsibility = assignResponsibility(diagAspect, respText, respCode, respNameToExistingResp);
							if(responsibility == null){
								// The fallback item has an empty id and is not added to the
								// aspect.
								responsibility = DiagnosticFactory.eINSTANCE.createPSRListItem(); 
								responsibility.setName(respText);
								responsibility.setNumber(respCode);
								responsibility.setId("");
							}
							return responsibility;
						}
					}
				}
			}
		}
		return null;
	}
	
	// Assign a responsibility name to an unused responsibility.
	// Responsibilities are unused if the name is empty string.
	private PSRListItem assignResponsibility(DiagnosticAspect diagAspect, String respName, int respCode, Map<String, PSRListItem> respNameToExistingResp) {
		
		boolean correctSection;
		PSRListItem diagResp = null;
		// This uses the same range split as assignScope: above 15 is the user range, up to 15 the
		// standard range.
		boolean userResp = respCode > 15;
		
		for (Iterator<PSRListItem> respList = diagAspect.getResponsibilities().iterator(); respList.hasNext();) {
			diagResp= respList.next();
			
			correctSection = (userResp && diagResp.getNumber() > 15) 
								|| (!userResp && diagResp.getNumber() < 16); 
			
			if (correctSection) {
				if (diagResp.getName().isEmpty()) {
					assignTextToResponsibility(diagResp, respName, respNameToExistingResp);
					return diagResp;
				}
			}
		}
		return null;
	}
	
	// Assign a name to a PSRListItem to the given responsibility name.
	private void assignTextToResponsibility(PSRListItem diagResp, String respName, Map<String, PSRListItem> respNameToExistingResp) {
		// Actually change the name.
		SetPSRListItemNameOperation setRespNameOperation;
		try {
			setRespNameOperation = new SetPSRListItemNameOperation(diagResp, respName);
			setRespNameOperation.execute(null, null);
			respNameToExistingResp.put(respName, diagResp);
		} catch (ExecutionException e1) {
			ExceptionLogger.logException(e1);
			e1.printStackTrace();
		}
	}

	/*
	 * Translate a string into another language. The translation is done using
	 * the texts loaded by readResourceFiles() for the current locale. Only ids
	 * of translatable objects are parsed.
	 *
	 * @param value - the translatable object's id.
	 *
	 * @return - either the translatable object's translated form, or the id if
	 * no translation exists.
	 */
	private String getTranslatedValue(String value, DiagTexts textFile) {
		// check if the text has a corresponding translation
		for (Text t : textFile.getText()) {
			// Ids match case-sensitively here, while the list id lookups ignore case.
			if (t.getId().equals(value)) {
				return t.getContent();
			}
		}
		// The text has no corresponding translation, so just use the existing
		// text
		return value;
	}

	/**
	 * The value comes back unchanged when no Text has that id.
	 */
	public String getTranslatedValue(String value) {
		// check if the text has a corresponding translation

		if (this.englishText) {
			return getTranslatedValue(value, _enTexts);
		} else {
			return getTranslatedValue(value, _deTexts);
		}
	}

	public RemedyList getRemedyListForDiagnostic() {
		return _remedyList;
	}

	/**
	 * This builds the parser's and this class's JAXB contexts without reading any file;
	 * readResourceFiles then reuses _jc.
	 */
	public static void initJaxBCache() {
		DiagnosticsXMLDBExportParser.initJaxBCache();
		// get the text elements for the diagnostic descriptions
		try {
			if (_jc == null) {
				_jc = JAXBContext.newInstance("com.dravera.pas.diag.ui.aspect.texts", DiagnosticFileReader.class.getClassLoader());
			}
		} catch (JAXBException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
	}
}
