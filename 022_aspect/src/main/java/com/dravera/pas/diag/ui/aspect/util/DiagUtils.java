/*
 * Turns the numeric codes of priority, scope and responsibility entries into display names, using
 * XML records and a text table read from a diagnostics database export, and adds helpers for
 * diagnostic IDs and name checks. One lazily created instance parses the export once in its
 * constructor, builds three lookup maps keyed by code and keeps the text table in a static field.
 * getName picks a map by content type, finds the record for an item's number and hands its text
 * reference to lookUpTextRef. The static helpers format diagnostic IDs as kind-class-number and
 * check case-insensitively whether a diagnostic name is already used on an interface model.
 */
package com.dravera.pas.diag.ui.aspect.util;

import com.dravera.pas.diag.ui.aspect.listdialogs.PSRTableContentProvider;
import com.dravera.pas.diag.xmlexport.parser.DiagnosticsXMLDBExportParser;
import com.dravera.pas.diagnostic.model.DiagnosticID;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.diagnostic.model.PSRListItem;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.ssp.xmlmodel.dsv.priority.list.DSVPrioList;
import com.dravera.ssp.xmlmodel.dsv.responsibility.list.DSVResponsibilityList;
import com.dravera.ssp.xmlmodel.dsv.scope.list.DSVScopeList;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;

public class DiagUtils {

    public static final String SYSTEM_PRIORITY = "PRIO_TXT";
	public static final String SYSTEM_SCOPE = "SCOP_TXT";
	public static final String SYSTEM_RESPONSIBILITY = "RESP_TXT";
	/**
	 * getName uses this responsibility name together with code 6 to return an empty string instead
	 * of showing the name itself.
	 */
	public static final String INSERTED_MISSING_SIX_RESP_TXT_ID = "RESP_TXT15";
	
	private static final String EMPTY_STRING = "";
	private static final int MISSING_NUM_SIX = 6;

	/**
	 * A name prefixed USER_EDITED_ is returned without the prefix, so "USER_EDITED_Pump" gives
	 * "Pump" and no map is consulted. Any exception in the lookup is logged and yields an empty
	 * string, never a thrown error.
	 */
	public String getName(PSRListItem psrObject, PSRTableContentProvider.PSRType contentType) {

		if (psrObject.getName().startsWith("USER_EDITED_")) {
			return psrObject.getName().substring("USER_EDITED_".length());
		}
		try {
			switch (contentType) {
			case PRIORITY:
				// A priority number with no record falls back to the item's stored name.
				DSVPrioList.Prio prioXML = _priosMap.get(psrObject.getNumber());
				if (prioXML == null)
					return "" + psrObject.getName();
				return this.lookUpTextRef(prioXML.getTextRef().getIdref());
	
			case SCOPE:
			case SCOPE_SYSTEM:
			case SCOPE_USER:
				// An unknown scope number falls back to the stored name, while a known number
				// resolves through its record's text reference.
				if (!this._scopesMap.keySet().contains(psrObject.getNumber())) {
					return "" + psrObject.getName();
				}
				DSVScopeList.Scope scopeXML = this._scopesMap.get(psrObject.getNumber());
				if (scopeXML == null) {
					return "";
				}
				return lookUpTextRef(scopeXML.getTextRef().getIdref());
	
			case RESPONSIBILITY:
			case RESPONSIBILITY_SYSTEM:
			case RESPONSIBILITY_USER:
				if (!this._responsibilitiesMap.keySet().contains(psrObject.getNumber())) {
					// Responsibility number 6 named RESP_TXT15 gives an empty string; any other
					// unknown number shows its stored name.
					if (psrObject.getNumber() == MISSING_NUM_SIX) {
						if (psrObject.getName().equals(INSERTED_MISSING_SIX_RESP_TXT_ID)) {
							return "";
						}
					}
					//text code not found, static text is shown. 
					return "" + psrObject.getName();
				}
				DSVResponsibilityList.Responsibility respXML = _responsibilitiesMap.get(psrObject.getNumber());
				if (respXML == null)
					return "";
				return this.lookUpTextRef(respXML.getTextRef().getIdref());
	
			default:
				return EMPTY_STRING;
			}

		} catch (Exception ex) {
			ExceptionLogger.logException(ex);
			return EMPTY_STRING;
		}

	}

	/**
	 * A missing text id yields an empty string, so callers never receive null.
	 */
	public String lookUpTextRef(String textIdRef) {
        String text = _texts.get(textIdRef);
        if (text == null) {
            return EMPTY_STRING;
        }
		return text;
	}

	private static DiagnosticsXMLDBExportParser _databaseController = null;

	/**
	 * Parsing runs first because the three maps below are built from the parser's scope,
	 * responsibility and priority lists, and the text table is taken from the same parser.
	 */
	private DiagUtils() {
		_databaseController = new DiagnosticsXMLDBExportParser();
		_databaseController.parseText();
		_databaseController.parseLocationList();
		_databaseController.parsePriorities();
		_databaseController.parseResponsibilites();
		_databaseController.parseScopes();
		this._scopesMap = buildScopesLookupMap(_databaseController.getDSVScopeList().getScope(),
				new HashMap<Integer, DSVScopeList.Scope>());
		this._responsibilitiesMap = buildResponsibilityLookupMap(
				_databaseController.getDSVRespList().getResponsibility(),
				new HashMap<Integer, DSVResponsibilityList.Responsibility>());
		this._priosMap = buildPriorityLookupMap(_databaseController.getDSVPrioList().getPrio(),
				new HashMap<Integer, DSVPrioList.Prio>());
		_texts = _databaseController.get_textHashmap();
	}

	/**
	 * Keys each record by its code cast to int; if two records share a code, the later one in the
	 * list replaces the earlier.
	 */
	private <T extends DSVResponsibilityList.Responsibility> HashMap<Integer, T> buildResponsibilityLookupMap(
			List<T> resp, HashMap<Integer, T> lookUpMap) {

		for (T item : resp) {
			lookUpMap.put((int) item.getCode(), item);
		}
		return lookUpMap;
	}

	private <T extends DSVScopeList.Scope> HashMap<Integer, T> buildScopesLookupMap(
			List<T> scopesObjects, HashMap<Integer, T> lookUpMap) {

		for (T item : scopesObjects) {
			lookUpMap.put((int) item.getCode(), item);
		}
		return lookUpMap;
	}

	private <T extends DSVPrioList.Prio> HashMap<Integer, T> buildPriorityLookupMap(
			List<T> priorities, HashMap<Integer, T> lookUpMap) {

		for (T item : priorities) {
			lookUpMap.put((int) item.getCode(), item);
		}
		return lookUpMap;
	}

	/**
	 * Returns the very map that lookUpTextRef and getSystemScope read, not a copy.
	 */
	public Map<String, String> getText() {
		return _texts;
	}

	private static DiagUtils _instance = null;
	private static Map<String, String> _texts = null;

	/**
	 * The first call builds the instance and parses the export; later calls reuse it.
	 */
	public static DiagUtils getInstance() {
		if (_instance == null) {
			_instance = new DiagUtils();
		}
		return _instance;
	}

	/**
	 * One value per distinct priority code, as kept by the lookup map.
	 */
	public Collection<DSVPrioList.Prio> getAvailablePriorities() {
		return _priosMap.values();
	}

	private volatile Map<Integer, DSVPrioList.Prio> _priosMap;

	private volatile Map<Integer, DSVScopeList.Scope> _scopesMap;

	private volatile Map<Integer, DSVResponsibilityList.Responsibility> _responsibilitiesMap;

	public static String getDiagnosticID(DiagnosticID diagnosticID) {
		return getDiagnosticID(diagnosticID.getKindPart(), diagnosticID.getClassPart(), diagnosticID.getNumberPart());
	}

	public static String getDiagnosticID(com.dravera.pas.diag.did.model.DiagnosticID diagnosticID) {
		return getDiagnosticID(diagnosticID.getKindPart(), diagnosticID.getClassPart(), diagnosticID.getNumberPart());
	}

	/**
	 * For kind 'E', class "12" and number "034" this gives "E-12-034".
	 */
	private static String getDiagnosticID(char kind, String clazz, String number) {
		return kind + "-" + clazz + "-" + number;
	}

	/**
	 * Names are collected in the order the items are returned, duplicates included.
	 */
	public static List<String> getDiagnosticNamesForPOU(IMInterface im) {
		EList<String> diagnosticNames = new BasicEList<String>();
		Collection<DiagnosticItem> diagItems = DiagnosticLogicalAddressUtils.INSTANCE.getDiagnosticsConnectedToIM(im);
		for (DiagnosticItem currDI : diagItems) {
			diagnosticNames.add(currDI.getName());
		}
		return diagnosticNames;
	}

	/**
	 * Comparison ignores case, so "Temp" matches "TEMP"; an empty list gives false, and newName
	 * must not be null.
	 */
	public static boolean doesDiagnosticNameExist(String newName, List<String> currDiagnosticNames) {
		for (String currDiagName : currDiagnosticNames) {
			if (newName.equalsIgnoreCase(currDiagName)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * A null name gives an empty string; a name starting with SCOP_TXT is replaced by its text
	 * when that text exists and is non-empty, otherwise the name comes back unchanged, so
	 * "SCOP_TXT3" without a text stays "SCOP_TXT3".
	 */
	public String getSystemScope(String name) {
		if (name == null) {
			return "";
		}
		if (name.startsWith(SYSTEM_SCOPE)) {
			String result = _texts.get(name);
			if (result != null && !result.isEmpty()) {
				return result;
			}
		}
		return name;
	}
	
    /**
     * Returns <code>true</code> when there is at least one diagnostic item on this im with given name.
     */
    public static boolean diagnosticNameExists(String newName, IMInterface im) {
        // A null interface model counts as having no names, so false is returned without a lookup.
        if (im != null) {
            List<String> currDiagnosticNames = DiagUtils.getDiagnosticNamesForPOU(im);
            return DiagUtils.doesDiagnosticNameExist(newName, currDiagnosticNames);
        }
        return false;
    }

}
