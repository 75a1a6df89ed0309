package com.dravera.pas.platform.logic.util;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Manages naming of runtime objects generated from engineering objects
 *
 */
public class EngToRuntimeNameManager {

	/**
	 * Keys are upper-cased domain names mapped to generated names. The reverse map keys are
	 * upper-cased generated names mapped to the original domain name.
	 */
	private Map<String, String> _namesMap = new HashMap<String, String>();
	private Map<String, String> _reversenamesMap = new HashMap<String, String>();

	/**
	 * Limit on POU/variable... name length
	 */
	public static int MAX__NAME_LENGTH = 250;

	public EngToRuntimeNameManager() {
	}

	/**
	 * Returns a set containing all key-value pairs of internal map
	 *
	 * @return
	 */
	public Set<Map.Entry<String, String>> getEntries() {
		return _namesMap.entrySet();
	}

	/**
	 * Returns the keys of internal map
	 *
	 * @return
	 */
	public Iterable<String> getKeys() {
		return _namesMap.keySet();
	}

	/**
	 * Checks whether a name for given key already exists. Case insensitive.
	 *
	 * @param pKey
	 * @return
	 */
	public boolean containsKey(String pKey) {
		// pKey must not be null, because toUpperCase is called on it.
		return _namesMap.containsKey(pKey.toUpperCase());
	}

	/**
	 * Returns the mapped name for the given key. Case insensitive.
	 *
	 * @param pKey
	 * @return
	 */
	public String getMappedValue(String pKey) {
		return _namesMap.get(pKey.toUpperCase());
	}

	/**
	 * Returns the domain key for the given generated name. Case insensitive.
	 *
	 * @param pGeneratedValue
	 * @return
	 */
	public String getDomainKey(String pGeneratedValue) {
		if (pGeneratedValue == null) {
			return null;
		}
		return _reversenamesMap.get(pGeneratedValue.toUpperCase());
	}

	/**
	 * Returns mapped name for given domain name
	 *
	 * @param name
	 *            domain name
	 * @return mapped name
	 */
	public String getMappedName(String name) {
		// Unlike mapName, an unknown name is returned unchanged and is not registered.
		if (_namesMap.containsKey(name.toUpperCase())) {
			return _namesMap.get(name.toUpperCase());
		} else {
			return name;
		}
	}

	/**
	 * Maps a domain name to a generated name
	 *
	 * @param name
	 *            domain name
	 * @return generated name
	 */
	public String mapName(String name) {
		String upperCaseName = name.toUpperCase();
		if (_namesMap.containsKey(upperCaseName)) {
			return _namesMap.get(upperCaseName);

		} else {
			// Dots become underscores. For example, "Prog.Var" maps to "Prog_Var".
			String newName = name.replace(".", "_");
			// Names longer than MAX__NAME_LENGTH are replaced by a name built from the hash. For
			// example, hash -42 gives "generatedName_Neg42". Different names with equal hashes get
			// the same generated name.
			if (newName.length() > MAX__NAME_LENGTH) {
				int uniqueID = newName.hashCode();
				String uniqueIDStr = "generatedName_" + uniqueID;
				if (uniqueID<0){
					uniqueIDStr ="generatedName_Neg" + (uniqueID*-1);
				}
				newName = uniqueIDStr;
			}
			_namesMap.put(upperCaseName, newName);

			String upperCaseNewName = newName.toUpperCase();
			// The first domain name that produced a generated name stays the reverse entry. Later
			// names mapping to the same generated name do not replace it.
			if (!_reversenamesMap.containsKey(upperCaseNewName)) {
				this._reversenamesMap.put(upperCaseNewName, name);
			}

			return newName;
		}
	}

}
