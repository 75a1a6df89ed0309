package com.dravera.pas.diag.ui.aspect.util;

import com.dravera.pas.diag.ui.aspect.texts.DiagTexts;
import com.dravera.pas.librarymanagement.util.resources.Text;
import com.dravera.pas.diag.xmlexport.parser.DiagnosticsXMLDBExportParser;
import com.dravera.pas.diagnostic.model.DiagnosticAspect;
import com.dravera.pas.diagnostic.model.DiagnosticFactory;
import com.dravera.pas.diagnostic.model.DiagnosticID;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.diagnostic.model.LocationInformation;
import com.dravera.pas.diagnostic.model.PSRListItem;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.diagnostic.model.Remedy;
import com.dravera.pas.diagnostic.model.RemedyList;
import com.dravera.pas.diagnostic.model.impl.DiagnosticAspectImpl;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.util.LanguageSwitchHelper;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.ssp.xmlmodel.dsv.priority.list.DSVPrioList;
import com.dravera.ssp.xmlmodel.dsv.responsibility.list.DSVResponsibilityList;
import com.dravera.ssp.xmlmodel.dsv.scope.list.DSVScopeList;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.emf.common.util.URI;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class DiagnosticFileReader {

	/**
	 * Prefix of every key built by generateUniqueKey for message and remedy texts.
	 */
	private static final String PROCESS_DIAG_PREFIX	= "MSG_PFB_";
	
	/** A remedy list used for SRS basic diagnostics */
	private RemedyList _remedyList;

	/** The central target for the JAXB unmarshalling context */
	private static JAXBContext _jc;

	/** The diagnosic scope read from XML */
	private int _diagScopeNumber;

	/** The diagnosic scope NAME read from XML */
	private String _diagScopeName;

	/** The diagnosic priority read from XML */
	private int _diagPriorityNumber;

	/** The diagnosic priority NAME read from XML */
	private String _diagPriorityName;

	/** The diag scope for remedy */
	private PSRListItem _scopeForRemedy;

	/** The diagnostic location information */
	private LocationInformation _locationInformation;

	/** The english text file */
	private DiagTexts _enTexts;

	/** The german text file */
	private DiagTexts _deTexts;

	/** True if the English texts are used, false for the German texts */
	private boolean englishText = true;
	
	/** Single static instance of {@link DiagnosticsXMLDBExportParser}. Used to speed
	 * parsing only. */
	private static DiagnosticsXMLDBExportParser _parser = null;
	

	/**
	 * Creates the reader and chooses the text language from the current locale.
	 */
	public DiagnosticFileReader() {
		try {
			// If the locale check throws, englishText keeps its initial true and English texts are
			// used.
			if (LanguageSwitchHelper.isCurrentLocaleSame("en")) {
				englishText = true;
			} else {
				englishText = false;
			}
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
	}

	/**
	 * Get the SRS diagnostic scope
	 * 
	 * @return the diagnostic scope
	 */
	public int getDiagScope() {
		return _diagScopeNumber;
	}

	/**
	 * Get the SRS diagnostic scope NAME
	 * 
	 * @return the diagnostic scope NAME
	 */
	public String getDiagScopeName() {
		return _diagScopeName;
	}

	/**
	 * Get the SRS diagnostic priority
	 * 
	 * @return the diagnostic priority
	 */
	public int getDiagPriorityNumber() {
		return _diagPriorityNumber;
	}

	/**
	 * Get the SRS diagnostic priority NAME
	 * 
	 * @return the diagnostic priority NAME
	 */
	public String getDiagPriorityName() {
		return _diagPriorityName;
	}
	
	/**
	 * @return the _locationInformation
	 */
	public LocationInformation getLocationInformation() {
		return _locationInformation;
	}

	/**
	 * Sets up the shared parser once.
	 */
	private void setupParser() {
		// The parser is static, so the defaults are parsed once for all instances and reused by
		// every later call.
		if( null == _parser) {
			_parser = new DiagnosticsXMLDBExportParser();

			_parser.parsePriorities();

			_parser.parseResponsibilites();

			_parser.parseScopes();
		}
	}
	/**
	 * Reads the diagnostic file which will be XML type
	 * 
	 * @param path
	 *            of the xml file
	 * @param item
	 *            the diagnostic item to look up
	 * @param resourceDir
	 *            directory (containing the resources)
	 * @param eltDir
	 * @return diagInfo as a Map.
	 */
	public HashMap<String, String> readDiagnosticFile(String path,
			DiagnosticItem item, URI resourceDir, URI eltDir) {
		
		setupParser();
		
		DiagnosticID id = item.getDiagnosticID();

		// Takes the second-to-last segment. For a directory URI ending in a separator EMF gives an
		// empty last segment, so this is the directory's own name: .../lib/R42/ yields "R42". A
		// URI with fewer than two segments throws here, outside any try block.
		String uniqueResourceID = resourceDir
				.segment(resourceDir.segmentCount() - 2);

		String englishResource = resourceDir.appendSegment("en_text.xml")
				.toFileString();
		String germanResource = resourceDir.appendSegment("de_text.xml")
				.toFileString();

		// Cleared before loading so texts from an earlier call are never used if unmarshalling
		// throws. In that case the first translation inside the later try throws and the scan ends
		// early.
		_enTexts = null;
		_deTexts = null;

		try {
			// The context is static and built once, either here or in initJaxBCache. Each file
			// gets its own unmarshaller.
			if (_jc == null)
				_jc = JAXBContext
						.newInstance("com.dravera.pas.diag.ui.aspect.texts");
			_enTexts = (DiagTexts) _jc.createUnmarshaller().unmarshal(
					new File(englishResource));
			// A library exported under an English locale has no de_text.xml; it keeps its
			// English texts.
			File germanFile = new File(germanResource);
			_deTexts = germanFile.exists() ? (DiagTexts) _jc.createUnmarshaller().unmarshal(
					germanFile) : _enTexts;

		} catch (JAXBException jaxbx) {
			ExceptionLogger.logException(jaxbx);
			jaxbx.printStackTrace();
		}


		String dclass = "";
		String dKind = "";
		String dNumber = "";

		// diagInfoMap contains read Diag information as EMF object
		HashMap<String, String> diagInfoMap = new HashMap<String, String>();

		// get the project manager
		IProjectManager pManager = PlatformLogicPlugin.getProjectManager();

		// from that , get the active project
		ArrayList diagAspectList = pManager.getActiveProject().getAllChildren(
				DiagnosticAspectImpl.class);

		// get the diagnostic aspect
		DiagnosticAspect diagAspect = (DiagnosticAspect) diagAspectList.get(0);

		// diagnostics file object
		File diagFile = new File(path);

		try {

			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			// do not resolve external entities or external DTDs
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			dbf.setExpandEntityReferences(false);

			DocumentBuilder db = dbf.newDocumentBuilder();

			// this api Document is the root part which is accessed by all the
			// nodes
			Document doc = db.parse(diagFile);

			// Merges adjacent text nodes. The reads below rely only on element names and
			// attributes.
			doc.getDocumentElement().normalize();

			// Map for faster find of a scope by its name
			Map<String, PSRListItem> scopeNameToExistingScope = new LowerCaseStringMap<PSRListItem>();
			// Unnamed scopes are left out so they are never found by name and stay free for
			// assignScope and assignTextToScope to fill.
			for (PSRListItem s : diagAspect.getScopes())
				if (!s.getName().isEmpty())
					scopeNameToExistingScope.put(s.getName(), s);

			// Map for faster find of a responsibility by its name
			Map<String, PSRListItem> respNameToExistingResp = new LowerCaseStringMap<PSRListItem>();
			// Unlike scopes, responsibilities are keyed by their translated name. An aspect name
			// with no text entry is kept as is, since getTranslatedValue returns unknown ids
			// unchanged.
			for (PSRListItem resp : diagAspect.getResponsibilities())
				if (!resp.getName().isEmpty())
					respNameToExistingResp.put(
							getTranslatedValue(resp.getName()), resp);

			// get the node list
			NodeList nodeLst = doc.getElementsByTagName("DiagnosticItem");

			// iterate through entire xml nodes and get the ID node
			for (int n = 0; n < nodeLst.getLength(); n++) {

				Node diagNode = nodeLst.item(n);

				// after getting DiagnosticItem node _parent, access its child diagnostic ID node
				NodeList childNodes = diagNode.getChildNodes();

				for (int n1 = 0; n1 < childNodes.getLength(); n1++) {

					Node node = childNodes.item(n1);

					if (node.getNodeName().equalsIgnoreCase("DID")) {

						// get the attributes name from the DID tag
						NamedNodeMap map = node.getAttributes();

						// All three DID attributes must be present. A missing one throws a
						// NullPointerException that the final catch turns into a log entry, ending
						// the scan with whatever was collected so far.
						Node didClass = map.getNamedItem("DIDClass");

						dclass = didClass.getNodeValue();

						Node kind = map.getNamedItem("DIDKind");

						dKind = kind.getNodeValue();

						Node number = map.getNamedItem("DIDNumber");

						dNumber = number.getNodeValue();

						// Only class and number decide the match. DIDKind is recorded but never
						// compared.
						if (dclass.equals(id.getClassPart())
								&& dNumber.equals(id.getNumberPart())) {
							diagInfoMap.put("DIDClass", dclass);
							diagInfoMap.put("DIDKind", dKind);
							diagInfoMap.put("DIDNumber", dNumber);

							String value = null;

							// Restarts from the first child so elements placed before DID are read
							// too. The order of children inside a DiagnosticItem therefore does
							// not matter.
							for (int i = 0; i < childNodes.getLength(); i++) {

								node = childNodes.item(i);

								if (node.getNodeName().equalsIgnoreCase(
										"DiagnosticName")) {

									map = node.getAttributes();

									Node name = map.getNamedItem("Name");

									value = name.getNodeValue();

									diagInfoMap.put("Name",
											getTranslatedValue(value));

								} else if (node.getNodeName()
										.equalsIgnoreCase("TextRef")) {

									map = node.getAttributes();

									Node message = map.getNamedItem("idref");

									// diag tag
									value = message.getNodeValue();

									// add unique section to allow media
									// loading.
									diagInfoMap.put("Message", generateUniqueKey(value,uniqueResourceID));
								}

								else if (node.getNodeName().equalsIgnoreCase(
										"PrioRef")) {

									map = node.getAttributes();

									Node priority = map.getNamedItem("idref");

									// find the diagnostic priority for diagnostic item
									findPriority(priority.getNodeValue(),
											resourceDir, diagAspect);

									diagInfoMap.put("Priority",
											priority.getNodeValue());

								} else if (node.getNodeName().equalsIgnoreCase(
										"ScopeRef")) {

									map = node.getAttributes();

									Node scope = map.getNamedItem("idref");

									// find the diagnostic scope for diagnostic item
									findScope(scope.getNodeValue(), resourceDir,
											diagAspect, false,
											scopeNameToExistingScope);

									diagInfoMap.put("Scope",
											scope.getNodeValue());

								}

								else if (node.getNodeName().equalsIgnoreCase(
										"Remedies")) {
									// A new list is made per Remedies element, so a later Remedies
									// element replaces the earlier list. The field is not reset
									// per call: with no matching item, getRemedyListForDiagnostic
									// returns the list from an earlier call, or null.
									_remedyList = DiagnosticFactory.eINSTANCE
											.createRemedyList();
									Remedy remedy = null;
									LocationInformation locationInformation = null;
									NodeList actions = node.getChildNodes();
									for (int j = 0; j < actions.getLength(); j++) {
										Node action = actions.item(j);
										if (action.getNodeName()
												.equalsIgnoreCase("Remedy")) {
											// Each Remedy gets its own location object. The remedy
											// is added to the list even when it has no children.
											remedy = DiagnosticFactory.eINSTANCE
													.createRemedy();
											locationInformation = DiagnosticFactory.eINSTANCE.createLocationInformation();
											NodeList remedyDetails = action
													.getChildNodes();
											for (int r = 0; r < remedyDetails
													.getLength(); r++) {
												Node detail = remedyDetails
														.item(r);
												if (detail
														.getNodeName()
														.equalsIgnoreCase(
																"TextRef")) {
													String remedyValue = generateUniqueKey(
															detail.getAttributes()
																	.getNamedItem(
																			"idref")
																	.getNodeValue(),
																			uniqueResourceID);
													remedy.setText(remedyValue);
													// The map holds only the text of the last remedy
													// read; the full set is in _remedyList.
													diagInfoMap.put("Remedy",
															remedyValue);
												} else if (detail
														.getNodeName()
														.equalsIgnoreCase(
																"ScopeRef")) {
													String scopeValue = detail
															.getAttributes()
															.getNamedItem(
																	"idref")
															.getNodeValue();
													// find the diagnostic
													// scope for the remedy
													findScope(scopeValue,
															resourceDir,
															diagAspect, true,
															scopeNameToExistingScope);
													// If findScope matches nothing, _scopeForRemedy
													// keeps its previous value, which may come from an
													// earlier remedy or call.
													remedy.setScope(_scopeForRemedy);
												} else if (detail
														.getNodeName()
														.equalsIgnoreCase(
																"RespRef")) {
													String respValue = detail
															.getAttributes()
															.getNamedItem(
																	"idref")
															.getNodeValue();
													// find the diagnostic
													// responsibility for the
													// remedy
													PSRListItem resp = findResponsibility(
															respValue,
															resourceDir,
															diagAspect,
															respNameToExistingResp);
													// This is the fallback when no list knows the id:
													// the aspect's first responsibility is used. A new
													// item named after the raw idref is created and
													// added only when the aspect has no responsibilities
													// at all.
													if (resp == null) {
														List<PSRListItem> responsibilities = diagAspect
																.getResponsibilities();
														if (responsibilities.size() > 0)
															resp = responsibilities.get(0);
														if (resp == null) {
															resp = DiagnosticFactory.eINSTANCE.createResponsibilityListItem();
															resp.setName(respValue);
															resp.setNumber(0);
															resp.setId("");
															responsibilities.add(resp);
														}
													}
													remedy.setResponsibility(resp);
												}
												else if (detail.getNodeName().equalsIgnoreCase("LocationInformation"))
												{
													// Here all six attributes are required, and a
													// missing one throws into the outer catch. The
													// item-level block below instead defaults them to
													// empty strings.
													map = detail.getAttributes();
													String locDevice = map.getNamedItem("Device").getNodeValue();
													String locAddress = map.getNamedItem("Address").getNodeValue();
													String equipmentID = map.getNamedItem("EquipmentID").getNodeValue();
													String liKind = map.getNamedItem("LI_Kind").getNodeValue();
													String locDesc = map.getNamedItem("Location_Description").getNodeValue();
													String piVar = map.getNamedItem("PI_Var").getNodeValue();

													locationInformation.setDevice(locDevice);
													locationInformation.setSecondaryVar(piVar == null || piVar.isEmpty() ? null : new Link(piVar));
													locationInformation.setEquipmentID(equipmentID);

													if (locDesc != null)
													{
														String locD = getTranslatedValue(locDesc);
														if(locD != null)
															locationInformation.setLocationDescription(locD);
														else
															locationInformation.setLocationDescription("");
													}

													locationInformation.setPhysicalLocation(locAddress);
													try
													{
														// A non-numeric LI_Kind is logged and the type is
														// left unset. The other fields and the remedy's
														// location are kept.
														locationInformation.setLocationInformationType(Integer.parseInt(liKind));
													}
													catch (NumberFormatException nfe)
													{
														ExceptionLogger.logException(nfe);
														nfe.printStackTrace();
													}
													remedy.setLocation(locationInformation);
												}
											}
											_remedyList.getRemedies().add(
													remedy);
										}
									}
								}
								else if (node.getNodeName().equalsIgnoreCase("LocationInformation"))
								{
									map = node.getAttributes();
									// Replaces any location from an earlier item or call. With no
									// matching item, the field keeps the previous call's value.
									_locationInformation = DiagnosticFactory.eINSTANCE.createLocationInformation();
									String locDevice = ""; //$NON-NLS-1$
									String locAddress = "";//$NON-NLS-1$
									String equipmentID = ""; //$NON-NLS-1$
									String liKind = "";//$NON-NLS-1$
									String locDesc = "";//$NON-NLS-1$
									String piVar = "";//$NON-NLS-1$

									// check for null nodes
									Node devNode = map.getNamedItem("Device");//$NON-NLS-1$
									Node locNode = map.getNamedItem("Address");//$NON-NLS-1$
									Node eqNode = map.getNamedItem("EquipmentID");//$NON-NLS-1$
									Node liKindNode = map.getNamedItem("LI_Kind");//$NON-NLS-1$
									Node descNode = map.getNamedItem("Location_Description");//$NON-NLS-1$
									Node piVarNode = map.getNamedItem("PI_Var");//$NON-NLS-1$

									if (devNode != null)
										locDevice = devNode.getNodeValue();
									if (locNode != null)
										locAddress = locNode.getNodeValue();
									if (eqNode != null)
										equipmentID = eqNode.getNodeValue();
									if (liKindNode != null)
										liKind = liKindNode.getNodeValue();
									if (descNode != null)
										locDesc = descNode.getNodeValue();
									if (piVarNode != null)
										piVar = piVarNode.getNodeValue();

									_locationInformation.setDevice(locDevice);
									_locationInformation.setSecondaryVar(piVar == null || piVar.isEmpty() ? null : new Link(piVar));
									_locationInformation.setEquipmentID(equipmentID);

									if (locDesc != null)
									{
										String locD = getTranslatedValue(locDesc);
										if(locD != null)
											_locationInformation.setLocationDescription(locD);
										else
											_locationInformation.setLocationDescription(""); //$NON-NLS-1$
									}

									_locationInformation.setPhysicalLocation(locAddress);
									try
									{
										_locationInformation.setLocationInformationType(Integer.parseInt(liKind));
									}
									catch (NumberFormatException nfe)
									{
										ExceptionLogger.logException(nfe);
										nfe.printStackTrace();
									}
								}
							}
						}
					}

				}
			}
		} catch (ParserConfigurationException pce) {
			ExceptionLogger.logException(pce);
			pce.printStackTrace();
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		} 
		return diagInfoMap;
	}

	/**
	 * @param value
	 * @param uniqueResourceID
	 * @return String
	 */
	private String generateUniqueKey(String value, String uniqueResourceID) {
		// Builds PROCESS_DIAG_PREFIX + value + "_" + uniqueResourceID. Value "T7" in resource
		// "R42" gives "MSG_PFB_T7_R42", so equal text ids from different resources get different
		// keys.
		StringBuffer buffer = new StringBuffer();
		
		buffer.append(PROCESS_DIAG_PREFIX);
		buffer.append(value);
		buffer.append("_");
		buffer.append(uniqueResourceID);
		
		return buffer.toString();
	}

	/**
	 * Parse all scope and find for the particular scope
	 * @param scopeValue - the value
	 * @param libDir - the library directory
	 * @param diagAspect - the diag aspect
	 * @param remedy - true if it is a scope for a remedy
	 * @param scopeNameToExistingScope - the map of scopes
	 */
	private void findScope(String scopeValue, URI libDir,
			DiagnosticAspect diagAspect, boolean remedy,
			Map<String, PSRListItem> scopeNameToExistingScope) {
		// Three passes run, stopping at the first success: the shared list with aspect names, the
		// same list with translated names, then the library's Scope_List.xml. File names are
		// spelled exactly, which matters on case-sensitive file systems.
		boolean foundScope = false;
		// first parse the XML for default scope, to match the scope id
		foundScope = extractScopeDetails(scopeValue, _parser.getDSVScopeList()
				.getScope(), scopeNameToExistingScope, diagAspect, remedy,
				false);

		if (!foundScope)
		// then after parse the XML for user defined scope, to match the scope
		// id
		foundScope = extractScopeDetails(scopeValue, _parser.getDSVScopeList()
				.getScope(), scopeNameToExistingScope, diagAspect, remedy, true);

		if (!foundScope) {
			// then after parse the XML for user defined scope, to match the
			// scope id
			String resourceFile = libDir.appendSegment("Scope_List.xml")
					.toFileString();
			extractScopeDetails(scopeValue, _parser.parseScopes(resourceFile,
					false).getScope(), scopeNameToExistingScope, diagAspect,
					remedy, true);
		}
	}

	/**
	 * Extracts the SRS scope details from dsvscope object
	 * 
	 * @param scopeValue
	 *            the scope value
	 * @param scopes
	 *            the list of scopes in dsvscope
	 * @param scopeNameToExistingScope
	 *            the map of scopes with name
	 * @param diagAspect
	 *            the current diagnostic aspect from the IProjectManager
	 * @param remedy
	 *            remedy item
	 * @param localScope
	 *            scope for local text file
	 * @return
	 */
	private boolean extractScopeDetails(String scopeValue,
			List<DSVScopeList.Scope> scopes,
			Map<String, PSRListItem> scopeNameToExistingScope,
			DiagnosticAspect diagAspect, boolean remedy, boolean localScope) {
		for (DSVScopeList.Scope scope : scopes) {
			String id = scope.getId();
			// Ids match ignoring case. An id that matches but finds no known name or code below
			// does not return, so later entries with the same id are still tried.
			if (id.equalsIgnoreCase(scopeValue)) {
				int scopeCode = (int) scope.getCode();
				// translate the scope text
				String scopeText = scope.getTextRef().getIdref();
				if (!localScope) {
					Iterator<PSRListItem> scopeList = diagAspect.getScopes()
							.iterator();
					while (scopeList.hasNext()) {
						PSRListItem diagScope = scopeList.next();
						// The first aspect scope with the same code gives the name. If none does,
						// the raw text idref is kept.
						if (diagScope.getNumber() == scopeCode) {
							scopeText = diagScope.getName();
							break;
						}
					}
				} else {
					scopeText = getTranslatedValue(scopeText);
				}
				// A scope with this name already exists, so it is reused rather than a slot being
				// named.
				if (scopeNameToExistingScope.containsKey(scopeText)) {
					if (!remedy) {
						_diagScopeName = scopeText;
						_diagScopeNumber = scopeNameToExistingScope.get(
								scopeText).getNumber();
					} else
						_scopeForRemedy = scopeNameToExistingScope
								.get(scopeText);
					return true;
				}

				Iterator<PSRListItem> scopeList = diagAspect.getScopes()
						.iterator();
				while (scopeList.hasNext()) {

					PSRListItem diagScope = scopeList.next();
					if (diagScope.getNumber() == scopeCode) {
						if (!remedy) {
							if (!localScope) {
								_diagScopeName = diagScope.getName();
							} else
								_diagScopeName = scopeText;
							_diagScopeNumber = diagScope.getNumber();
						} else {
							// For a remedy, the slot is reused if it already carries this name and
							// named if it is empty. Otherwise a free slot in the same section is
							// sought.
							if (scopeText.equalsIgnoreCase(diagScope.getName()))
								_scopeForRemedy = diagScope;
							else if (diagScope.getName().isEmpty()) {
								assignTextToScope(diagScope, scopeText,
										scopeNameToExistingScope);
								_scopeForRemedy = diagScope;
							} else {
								_scopeForRemedy = assignScope(diagAspect,
										scopeText, scopeNameToExistingScope,
										scopeCode);
							}
						}
						return true;
					}
				}
			}
		}
		return false;

	}

	/**
	 * Search a free user-defined diagidnostic scope and update its name
	 * 
	 * @param diagAspect
	 *            the current diagnostic aspect
	 * @param scopeName
	 *            the name to set
	 * @param scopeId
	 *            the id of scope section: user-defined or default (any less 16
	 *            is predefined, any equal or greater is user defined)
	 * @return the assigned scope
	 */
	private PSRListItem assignScope(DiagnosticAspect diagAspect, String scopeName,
			Map<String, PSRListItem> scopeNameToExistingScope, int scopeId) {
		Iterator<PSRListItem> scopeList = diagAspect.getScopes().iterator();
		PSRListItem diagScope = null;
		// Codes 0 to 15 form the predefined section and 16 and above the user section; negative
		// codes count as predefined. For example, scopeId 20 only takes an unnamed slot numbered
		// 16 or higher.
		boolean userScope = scopeId > 15;
		boolean found = false;
		while (scopeList.hasNext()) {
			diagScope = scopeList.next();

			boolean correctSection = userScope && diagScope.getNumber() > 15
					|| (!userScope && diagScope.getNumber() < 16);
			if (correctSection && diagScope.getName().isEmpty()) {
				assignTextToScope(diagScope, scopeName, scopeNameToExistingScope);
				found = true;
				break;
			}
		}
		// The new item is not added to the aspect or the map, so the same name looked up later
		// will not find it.
		if (!found) {
			diagScope = DiagnosticFactory.eINSTANCE.createScopeListItem();
			diagScope.setName(scopeName);
			diagScope.setNumber(scopeId);
			diagScope.setId(scopeName);
		}
		return diagScope;
	}

	/**
	 * Assign the scope text by the operation correctly
	 * 
	 * @param diagScope
	 *            the EMF object to set
	 * @param scopeText
	 *            the text to set
	 * @param scopeNameToExistingScope
	 *            map for scope list
	 */
	private void assignTextToScope(PSRListItem diagScope, String scopeText,
			Map<String, PSRListItem> scopeNameToExistingScope) {
		try {
			SetScopeNameOperation setScopeNameOperation = new SetScopeNameOperation(
					diagScope, scopeText);
			setScopeNameOperation.execute(null, null);
			// Registered only after the operation succeeds. On an ExecutionException the caller
			// still uses the slot, with its old empty name.
			scopeNameToExistingScope.put(scopeText, diagScope);
		} catch (ExecutionException e1) {
			ExceptionLogger.logException(e1);
			e1.printStackTrace();
		}
	}

	/**
	 * Parse all priorities till one fits
	 * 
	 * @param priorityValue
	 *            - the priority
	 * @param libDir
	 *            - the library directory
	 * @param diagAspect
	 *            the current diagnostic aspect
	 */
	private void findPriority(String priorityValue, URI libDir,
			DiagnosticAspect diagAspect) {
		// Uses the same three passes as findScope. The library prio_List.xml is read only if it
		// exists.
		boolean foundPriority = false;
		// first parse the XML for default priority, to match the priority id
		foundPriority = extractPriorityDetails(priorityValue, _parser
				.getDSVPrioList(), diagAspect, false);

		if (!foundPriority)
		// then after parse the XML for user defined priority, to match the
		// priority id
		foundPriority = extractPriorityDetails(priorityValue, _parser
				.getDSVPrioList(), diagAspect, true);

		if (!foundPriority) {
			// then after parse the XML for user defined priority, to match the
			// priority id
			String resourceFile = libDir.appendSegment("prio_List.xml")
					.toFileString();
			if (new File(resourceFile).exists())
				extractPriorityDetails(priorityValue, _parser
						.parsePriorities(resourceFile, false), diagAspect, true);
		}

	}

	/**
	 * Extracts the SRS priority details from dsvprio object
	 * 
	 * @param respValue
	 *            the priority value
	 * @param prios
	 *            the priority list in dsvpriorities
	 * @param diagAspect
	 *            the current diagnostic aspect
	 * @param localPrio
	 *            input a boolean true, if it matches with the user defined
	 *            priority
	 * @return
	 */
	private boolean extractPriorityDetails(String respValue, DSVPrioList prios,
			DiagnosticAspect diagAspect, boolean localPrio) {
		String key = null;
		List<DSVPrioList.Prio> listPrio = prios.getPrio();
		for (Iterator iterator = listPrio.iterator(); iterator.hasNext();) {
			DSVPrioList.Prio p = (DSVPrioList.Prio) iterator.next();
			key = p.getId();
			if (key.equalsIgnoreCase(respValue)) {
				int pcode = (int) p.getCode();
				String ptext = p.getTextRef().getIdref();
				// Set as soon as the id matches, before the name is known, so a later pass that
				// matches nothing leaves this number behind.
				_diagPriorityNumber = pcode;
				if (!localPrio) {
					Iterator<PSRListItem> prioList = diagAspect
							.getPriorities().iterator();
					while (prioList.hasNext()) {
						PSRListItem diagPrio = prioList.next();

						if (diagPrio.getNumber() == pcode) {
							// There is no break, so when several aspect priorities share the code
							// the last one wins. If none shares it, _diagPriorityName keeps the
							// value from an earlier pass or call.
							_diagPriorityName = diagPrio.getName();
						}
					}
				} else {
					ptext = getTranslatedValue(ptext);
					_diagPriorityName = ptext;
				}
				// An id match alone does not end the search. The result is whatever
				// DiagStringSupport.isDefaultPriority says of the name just set, so findPriority
				// runs its next pass even after a match. The number and name set above stay in
				// place when this returns false.
				return DiagStringSupport.isDefaultPriority(_diagPriorityName);
			}
		}
		return false;
	}

	/**
	 * Parse all responsibilities till one fits
	 * 
	 * @param responsibilityValue
	 *            - the responsibility
	 * @param libDir
	 *            - the library directory
	 * @param diagAspect
	 *            the current diagnostic aspect
	 * @param respNameToExistingResp
	 *            the map of responsibility and name
	 * @return the responsibility
	 */
	private PSRListItem findResponsibility(String responsibilityValue,
			URI libDir, DiagnosticAspect diagAspect,
			Map<String, PSRListItem> respNameToExistingResp) {
		// Uses the same three passes as findScope and returns null when all fail. The caller then
		// falls back to the aspect's first responsibility.
		PSRListItem responsibility = null;
		// first parse the XML for default responsibility, to match the
		// responsibility id
		responsibility = extractRespDetails(responsibilityValue,
				_parser.getDSVRespList().getResponsibility(),
				respNameToExistingResp, diagAspect, false);

		if (responsibility != null)
			return responsibility;
		// then after parse the XML for user defined responsibility, to match
		// the responsibility id
		responsibility = extractRespDetails(responsibilityValue,
				_parser.getDSVRespList().getResponsibility(),
				respNameToExistingResp, diagAspect, true);

		if (responsibility != null)
			return responsibility;

		// then after parse the XML for user defined responsibility, to match
		// the responsibility id
		String resourceFile = libDir.appendSegment("Resp_List.xml")
				.toFileString();
		if (new File(resourceFile).exists()) {
			responsibility = extractRespDetails(responsibilityValue, _parser
					.parseResponsibilites(resourceFile, false)
					.getResponsibility(), respNameToExistingResp, diagAspect,
					true);
		}

		return responsibility;

	}

	/**
	 * Extracts the SRS responsibility details from dsvresponsibility object
	 * 
	 * @param respValue
	 *            the responsibility value
	 * @param resps
	 *            the list of responsibilities in dsvresponsibility
	 * @param respNameToExistingResp
	 *            the map of responsibilities
	 * @param diagAspect
	 *            the current diag aspect
	 * @param localResp
	 *            input a boolean true, if it exists in user defined
	 *            responsibility
	 * @return the responsibility
	 */
	private PSRListItem extractRespDetails(String respValue,
			List<DSVResponsibilityList.Responsibility> resps,
			Map<String, PSRListItem> respNameToExistingResp,
			DiagnosticAspect diagAspect, boolean localResp) {
		for (DSVResponsibilityList.Responsibility resp : resps) {
			String key = resp.getId();
			if (key.equalsIgnoreCase(respValue)) {
				// get the responsibility code from SRS
				int respCode = (int) resp.getCode();
				// translate the responsibility text
				String respText = resp.getTextRef().getIdref();
				if (!localResp) {

					Iterator<PSRListItem> respList = diagAspect
							.getResponsibilities().iterator();
					while (respList.hasNext()) {
						PSRListItem diagResp = respList.next();

						// There is no break, so the last aspect responsibility with this code
						// gives the name, whereas for scopes the first wins.
						if (diagResp.getNumber() == respCode) {
							respText = diagResp.getName();
						}
					}
				} else {
					respText = getTranslatedValue(respText);
				}

				// A responsibility already known by this name is returned directly.
				if (respNameToExistingResp.containsKey(respText)) {
					return respNameToExistingResp.get(respText);
				}

				// get a list of responsibilities from the SRS diagnostic
				// workspace
				Iterator<PSRListItem> respList = diagAspect
						.getResponsibilities().iterator();
				while (respList.hasNext()) {

					// set the respCode with the imported id value from converted
					// Wsp file
					PSRListItem diagResp = respList.next();

					if (diagResp.getNumber() == respCode) {

						if (respText.equalsIgnoreCase(diagResp.getName())) {
							return diagResp;
						} else if (diagResp.getName().isEmpty()) {
							assignTextToResponsibility(diagResp, respText,
									respNameToExistingResp);
							return diagResp;
						} else {
							// The slot already carries another name, so a free slot in the same
							// section is taken. When none is free, a new item is returned that is
							// not added to the aspect or the map.
							PSRListItem responsibility = assignResponsibility(
									diagAspect, respText, respCode,
									respNameToExistingResp);
							if (responsibility == null) {
								responsibility = DiagnosticFactory.eINSTANCE
										.createResponsibilityListItem();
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

	/**
	 * Search a free user-defined diagidnostic responsibility and update its
	 * name
	 * 
	 * @param diagAspect
	 *            the current diagnostic aspect
	 * @param respName
	 *            the name to set
	 * @param respCode
	 *            the id of responsibility or default (any less 16 is
	 *            predefined, any equal or greater is user defined)
	 * @param respNameToExistingResp
	 *            the map of responsibilities with key name
	 * @return the responsibility
	 */
	private PSRListItem assignResponsibility(DiagnosticAspect diagAspect,
			String respName, int respCode,
			Map<String, PSRListItem> respNameToExistingResp) {
		Iterator<PSRListItem> respList = diagAspect
				.getResponsibilities().iterator();
		PSRListItem diagResp = null;
		boolean userResp = respCode > 15;
		while (respList.hasNext()) {
			diagResp = respList.next();
			boolean correctSection = userResp && diagResp.getNumber() > 15
					|| (!userResp && diagResp.getNumber() < 16);
			if (correctSection && diagResp.getName().isEmpty()) {
				assignTextToResponsibility(diagResp, respName,
						respNameToExistingResp);
				return diagResp;
			}
		}
		// Returns null when no unnamed slot exists in the section; the caller then builds a
		// detached item.
		return null;
	}

	/**
	 * Assign the responsibility text by the operation correctly
	 * 
	 * @param diagResp
	 *            the EMF object to set
	 * @param respName
	 *            the responsibility name to set
	 * @param respNameToExistingResp
	 *            the map with the responsibility name as key
	 */
	private void assignTextToResponsibility(PSRListItem diagResp,
			String respName,
			Map<String, PSRListItem> respNameToExistingResp) {
		try {
			SetResponsibilityNameOperation setRespNameOperation = new SetResponsibilityNameOperation(
					diagResp, respName);
			setRespNameOperation.execute(null, null);
			respNameToExistingResp.put(respName, diagResp);
		} catch (ExecutionException e1) {
			ExceptionLogger.logException(e1);
			e1.printStackTrace();
		}
	}

	/**
	 * Gets the translated text from the chosen text file (English or German)
	 * 
	 * @param value
	 *            text ID from the XML
	 * @param textFile
	 *            is either English or German
	 * @return the translated text, or the given value if none is found
	 */
	private String getTranslatedValue(String value, DiagTexts textFile) {
		Iterator iterator = textFile.getText().iterator();
		while (iterator.hasNext()) {
			Text text = (Text) iterator.next();
			String key = text.getId();
			// Ids match exactly, case included, and the first entry wins. An unknown id is
			// returned unchanged, so callers get the id itself as text.
			if (key.equals(value)) {
				return text.getContent();
			}
		}
		return value;

	}

	/**
	 * Gets the chosen text file translated text values
	 * 
	 * @param value
	 *            - The english text
	 * @return the translated text using either German or English file
	 */
	private String getTranslatedValue(String value) {
		// The language is fixed at construction, yet both files are loaded on every read
		// regardless.
		if (englishText)
			return getTranslatedValue(value, _enTexts);
		else
			return getTranslatedValue(value, _deTexts);
	}

	/**
	 * Get the remedy list for given diagnostic
	 * 
	 * @return the remedy List for a SRS basic diagnostic.
	 */
	public RemedyList getRemedyListForDiagnostic() {
		return _remedyList;
	}

	/**
	 * @see DiagnosticsXMLDBExportParser#initJaxBCache()
	 */
	public static void initJaxBCache() {
		// Builds the same static context that readDiagnosticFile would otherwise create on first
		// use, so the first read does not pay for it.
		DiagnosticsXMLDBExportParser.initJaxBCache();
		if (_jc == null)
		try {
			_jc = JAXBContext.newInstance("com.dravera.pas.diag.ui.aspect.texts");
		} catch (JAXBException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
	}

}
