/*
 * Value holder for one diagnostic POU: its name, variable section, code section and program code
 * text, all set once in the constructor and returned unchanged.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic;

public class DiagnosticPOU {
    private final String name;
    private final String varSection;
    private final String codeSection;
    /**
     * Kept apart from the variable and code sections; this class never combines them.
     */
    private final String programCode;

    public DiagnosticPOU(String name,String varSection,String codeSection, String programCode) {
    	this.name=name;
    	this.varSection = varSection;
        this.codeSection = codeSection;
        this.programCode = programCode;
    }
    
    public String getName() {
    	return this.name;
    }

    public String getVarSection() {
        return varSection;
    }

    public String getCodeSection() {
        return codeSection;
    }

    public String getProgramCode() {
        return programCode;
    }
}
