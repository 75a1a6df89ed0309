/*
 * Mutable holder that pairs a library string with a flag for IL input and a map of string pairs
 * for extensible variables.
 */
package com.dravera.pas.hal.internal.semantics.typelibs;

import java.util.HashMap;

public class LibInputLangHolder {

    private String _libString;
    private boolean _isIL;  // is input language IL
    private HashMap<String, String> _extensibleVars = new HashMap<>();

    public LibInputLangHolder(String libString, boolean isIL, HashMap<String, String> extensibleVars) {
        _libString = libString;
        _isIL = isIL;
        // Stores the caller's map itself, replacing the empty default; a null argument leaves the
        // field null, and setExtensibleVars then throws.
        _extensibleVars = extensibleVars;
    }

    public LibInputLangHolder() {
    }

    public String getLibString() {
        return _libString;
    }

    public void setLibString(String _libString) {
        this._libString = _libString;
    }

    public boolean isIL() {
        return _isIL;
    }

    public void setIL(boolean _isIL) {
        this._isIL = _isIL;
    }

    public HashMap<String, String> getExtensibleVars() {
        return _extensibleVars;
    }

    public void setExtensibleVars(HashMap<String, String> _extensibleVars) {
        // Merges rather than replaces: existing keys stay unless overwritten, and after the
        // three-argument constructor this writes into the caller's map.
        this._extensibleVars.putAll(_extensibleVars);

    }
}
