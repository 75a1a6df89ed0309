package com.dravera.pas.iec1131.logic.ld.logicUtil;

import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LadderDiagram;
import com.dravera.pas.iec1131.model.ProgramType;

/**
 * A wrapper class combining all information of a Ladder Program Organization Unit.
 *
 * The var section and the code section are text sections.
 *
 */
public class LadderPOUWrapper {

    /**
     * Type name, program type and ladder model are fixed at construction. Only the var and code
     * sections can be replaced later.
     */
    private String _typeName;
    private ProgramType _programType;
    private String _varSection;
    private String _codeSection;
    /**
     * The diagram is held by reference, so changes made through getLadderModel are seen by every
     * user of this wrapper.
     */
    private LadderDiagram _ladderModel;

    /**
     * Create a new LadderPOUWrapper with the given name, type, var section,
     * code section and ladder model.
     *
     * @param typeName The name of the type
     * @param pt The program type.
     * @param varSection The text content of the variable section
     * @param codeSection The text content of the code section
     * @param ladderModel The ladder model in form of a ladder diagram.
     */
    public LadderPOUWrapper(String typeName, ProgramType pt, String varSection,
            String codeSection, LadderDiagram ladderModel) {
        // Arguments are stored unchecked; null is accepted for every field.
        _typeName = typeName;
        _programType = pt;
        _varSection = varSection;
        _codeSection = codeSection;
        _ladderModel = ladderModel;
    }

    /**
     * Returns the type name of this Ladder POU
     *
     * @return The type name
     */
    public String getTypeName() {
        return _typeName;
    }

    /**
     * Returns the program type of this Ladder POU
     *
     * @return The program type
     */
    public ProgramType getProgramType() {
        return _programType;
    }

    /**
     * Returns the variable section of this Ladder POU
     *
     * @return The variable section
     */
    public String getVarSection() {
        return _varSection;
    }

    /**
     * Returns the code section of this Ladder POU
     *
     * @return the code section
     */
    public String getCodeSection() {
        return _codeSection;
    }

    /**
     * Returns the ladder model of this Ladder POU
     *
     * @return the ladder model
     */
    public LadderDiagram getLadderModel() {
        return _ladderModel;
    }

    /**
     * Set the variable section
     *
     * @param varSection The variable section
     */
    public void setVarSection(String varSection) {
        // Replaces the stored text as given, with no parsing or check against the ladder model.
        _varSection = varSection;
    }

    /**
     * Set the code section
     *
     * @param codeSection The code section
     */
    public void setCodeSection(String codeSection) {
        _codeSection = codeSection;
    }
}
