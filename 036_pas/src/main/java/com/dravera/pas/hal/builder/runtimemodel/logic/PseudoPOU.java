/*
 * Holds a name fixed at construction, plus separate var and code section strings filled in later
 * through the setters; both sections stay null until they are set.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic;

public class PseudoPOU {

    private final String name;
    private String varSection;
    private String codeSection;

    public PseudoPOU(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getVarSection() {
        return varSection;
    }

    public void setVarSection(String varSection) {
        this.varSection = varSection;
    }

    public String getCodeSection() {
        return codeSection;
    }

    public void setCodeSection(String codeSection) {
        this.codeSection = codeSection;
    }
}
