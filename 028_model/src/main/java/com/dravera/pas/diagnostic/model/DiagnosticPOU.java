package com.dravera.pas.diagnostic.model;

import com.dravera.pas.platform.model.PBaseObject;

/**
 * abstraction for all DiagnosticPOUs holding their source
 *
 */

public interface DiagnosticPOU extends PBaseObject {

    /**
     * Raw source bytes of the POU; no text encoding is fixed here.
     */
    byte[] getSource();
    
    /**
     * 
     * @param source byte[] 
     */
    void setSource(byte[] source );
}
