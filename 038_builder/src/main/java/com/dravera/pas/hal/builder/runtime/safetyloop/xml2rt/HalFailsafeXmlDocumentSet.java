/*
 * Collects the runtime XML documents for a safety loop: four single documents, each set on its
 * own, plus two growing lists of FS code and FS data documents. isComplete reports whether all
 * four single documents are present; the two lists play no part in that check and may stay empty.
 * The list getters return the fields themselves, so entries added through them change this set.
 */
package com.dravera.pas.hal.builder.runtime.safetyloop.xml2rt;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import java.util.ArrayList;
import java.util.List;

/**
 * Set of SSPDocumentType documents required for safety loop (device application, task config table,
 * instance table, data interface, FS code and FS data)
 */
public class HalFailsafeXmlDocumentSet {

    /**
     * Starts null; while any of the four single documents is null, isComplete returns false.
     */
    private SSPDocumentType _runtimeDeviceApplicationDoc = null;
    private SSPDocumentType _runtimeTaskConfigTableDoc = null;
    private SSPDocumentType _runtimeInstanceTableDoc = null;
    private SSPDocumentType _runtimeDataInterfaceDoc = null;
    /**
     * Starts empty and only grows through addFSCode; no method removes or replaces entries.
     */
    private List<SSPDocumentType> _runtimeFSCodes = new ArrayList<>();
    private List<SSPDocumentType> _runtimeFSDatas = new ArrayList<>();

    //----------------------------------------------------------
    // Public API
    //----------------------------------------------------------

    public void setRuntimeDeviceApplicationDoc(SSPDocumentType _runtimeDeviceApplicationDoc) {
        this._runtimeDeviceApplicationDoc = _runtimeDeviceApplicationDoc;
    }

    public SSPDocumentType getRuntimeDeviceApplicationDoc() {
        return _runtimeDeviceApplicationDoc;
    }

    public void setRuntimeTaskConfigTableDoc(SSPDocumentType _runtimeTaskConfigTableDoc) {
        this._runtimeTaskConfigTableDoc = _runtimeTaskConfigTableDoc;
    }

    public SSPDocumentType getRuntimeTaskConfigTableDoc() {
        return _runtimeTaskConfigTableDoc;
    }

    public void setRuntimeInstanceTableDoc(SSPDocumentType _runtimeInstanceTableDoc) {
        this._runtimeInstanceTableDoc = _runtimeInstanceTableDoc;
    }

    public SSPDocumentType getRuntimeInstanceTableDoc() {
        return _runtimeInstanceTableDoc;
    }

    /**
     * Checks only the four single documents. For example, with the data interface doc unset it
     * returns false even if both FS lists are filled.
     */
    public boolean isComplete() {
        return !(_runtimeDeviceApplicationDoc == null
                || _runtimeTaskConfigTableDoc == null
                || _runtimeInstanceTableDoc == null
                || _runtimeDataInterfaceDoc == null);
    }

    public void setRuntimeDataInterfaceDoc(SSPDocumentType _runtimeDataInterfaceDoc) {
        this._runtimeDataInterfaceDoc = _runtimeDataInterfaceDoc;
    }

    public SSPDocumentType getRuntimeDataInterfaceDoc() {
        return _runtimeDataInterfaceDoc;
    }

    public List<SSPDocumentType> getRuntimeFSCodes() {
        return _runtimeFSCodes;
    }

    /**
     * Appends in call order; neither duplicates nor null are rejected.
     */
    public void addFSCode(SSPDocumentType doc_p) {
        _runtimeFSCodes.add(doc_p);
    }

    public List<SSPDocumentType> getRuntimeFSData() {
        return _runtimeFSDatas;
    }

    public void addFSData(SSPDocumentType doc_p) {
        _runtimeFSDatas.add(doc_p);
    }
}
