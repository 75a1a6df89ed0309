/*
 * Holds a configuration string and the diagnostic POUs grouped per interface. Both are set once in
 * the constructor, and the map is returned by reference, so callers share it.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic;

import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;

import java.util.Collection;
import java.util.Map;

public class DiagnosticCode {
    private final String configuration;
    private final Map<IMInterface, Collection<DiagnosticPOU>> diagnosticPOUs;

    public DiagnosticCode(Map<IMInterface, Collection<DiagnosticPOU>> diagnosticPOUs, String configuration) {
        this.diagnosticPOUs = diagnosticPOUs;
        this.configuration = configuration;
    }

    public Map<IMInterface, Collection<DiagnosticPOU>> getDiagnosticPOUs() {
        return diagnosticPOUs;
    }
    
    public String getConfiguration(){
        return configuration;
    }
}
