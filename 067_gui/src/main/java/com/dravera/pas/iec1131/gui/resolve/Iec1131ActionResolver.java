/*
 * Resolves a piece of IEC 1131 source text at an editor offset into a string-keyed attribute map
 * that editor actions can match against. resolve looks up the POU by its stored ID and returns an
 * empty map when that POU's project is inactive. Otherwise it records the text, POU ID, section
 * and a link to the POU, then turns the offset into a 1-based line and column. A type-from-offset
 * visitor is run over the AST for the editor's section, and it supplies the variable type, clicked
 * POU, node and LogicTypes value. isDataType and addDiagnosticAttribute add fallbacks, and TYPE is
 * always set when the project is active.
 */
package com.dravera.pas.iec1131.gui.resolve;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.PPou;
import com.dravera.pas.hal.iec1131parsers.node.PSection;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.compiler.visitors.IEC1131TypeFromOffsetVisitor;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.logic.utils.LogicTypes;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.ProgramType;
import com.dravera.pas.iec1131.model.impl.GlobalVariablesImpl;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.texteditor.ASourceEditor;
import com.dravera.pas.platform.gui.texteditor.action.IActionResolver;
import com.dravera.pas.platform.gui.texteditor.utils.SSPValidDocumentPart;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.platform.model.Project;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;

/**
 * The action resolver maps text position match and other information
 * context.
 */
public class Iec1131ActionResolver implements IActionResolver {

    /**
     * Keys under which resolve stores its results: LINE and POS hold decimal strings, POU_LINK and
     * VAR_LINK hold Link objects, and NODE holds the visitor's node.
     */
    public static final String TYPE = "TYPE";
    public static final String TYPE_DIAG = "TYPE_DIAG";
    public static final String POUID = "POUID";
    public static final String POU_LINK = "POU_LINK";
    public static final String VAR_LINK = "VAR_LINK";
    public static final String LINE = "LINE";
    public static final String POS = "POS";
    public static final String VARTYPE = "VARTYPE";
    public static final String TEXT = "TEXT";
    public static final String NODE = "NODE";
    public static final String SECTION = "SECTION";
    public static final String CLICKED_POUID = "CLICKED_POUID";

    /**
     * ID of the POU shown in the editor; resolve looks the POU up again on each call instead of
     * caching it.
     */
    private String _pouID = null;
    private final EditorSections _editorSection;
    private final ASourceEditor _editor;

    /**
     * The section decides which AST section the visitor walks and is copied into every result
     * under SECTION.
     */
    public Iec1131ActionResolver(String pouID, ASourceEditor editor, EditorSections section) {
        _pouID = pouID;
        _editorSection = section;
        _editor = editor;
    }

    @Override
    public Map<String, Object> resolve(Project project, String text, int offset) {

        // A LinkedHashMap keeps the attributes in the order they were added.
        Map<String, Object> matchedAttributes = new LinkedHashMap<String, Object>();

        IDocument document = _editor.getDocument();
        int line = 0, pos = 0;

        POU pou = ProjectNavigation.getPOUByID(project, _pouID);
        IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(pou);
        // For an inactive project the map stays empty, so callers find no TYPE key at all.
        if (!pasProject.isActive()) {
            return matchedAttributes;
        }

        // Either way, we need to set the POUID and Section location
        matchedAttributes.put(TEXT, text);
        matchedAttributes.put(POUID, _pouID);
        matchedAttributes.put(SECTION, _editorSection);

        // default to the POU
        LinkBuilder linkBuilder = new LinkBuilder(Link.Domain.IEC1131);

        // Special case global vars vs. a regular POU
        if (pou instanceof GlobalVariablesImpl) {
            // Global variable lists get the fixed segment VAR_GLOBAL instead of a POU name.
            linkBuilder.add("VAR_GLOBAL", "VAR_GLOBAL");
        } else {
            linkBuilder.add(pou.getName(), pou.getName());
        }

        matchedAttributes.put(POU_LINK, linkBuilder.toLink());

        // We can do nothing if the offset wasn't on characters
        if (text == null || text.trim().equalsIgnoreCase("")) {
            // this is the 'wildcard' type
            matchedAttributes.put(TYPE, LogicTypes.L1131_WILDCARD_FOR_POWERFLOW_ACTION.toString());
            // Blank text ends resolution here, with no LINE, POS or VAR_LINK entries.
            addDiagnosticAttribute(pou, matchedAttributes);
            return matchedAttributes;
        }

        // calculate lines and positions.  The position is 1 based
        try {
            // For example, if the line at index 4 starts at offset 100 and offset is 102, line = 5
            // and pos = 102 - 100 + 1 = 3.
            line = document.getLineOfOffset(offset) + 1;
            pos = offset - document.getLineOffset(line - 1) + 1;
            matchedAttributes.put(LINE, Integer.valueOf(line).toString());
            matchedAttributes.put(POS, Integer.valueOf(pos).toString());
        } catch (BadLocationException e) {
            // On a bad offset, line and pos stay 0 and no LINE or POS entry is stored, but the
            // visitor below still runs with 0 and 0.
            ExceptionLogger.logException(e);
            e.printStackTrace();
        }

        AccessHalUtility _util = AccessHalUtility.getInstance();

        PSection astNode = _util.getCorrrectAstSection(pou, _editorSection);

        IEC1131TypeFromOffsetVisitor typeVisitor = new IEC1131TypeFromOffsetVisitor(line, pos, text);

        if (astNode != null) {
            // In the variable section, when the section hangs under a POU, the visitor walks the
            // whole parent POU instead of only the section.
            if (_editorSection == EditorSections.VAR_SECTION && astNode.parent() instanceof PPou) {
                astNode.parent().apply(typeVisitor);
            } else {
                astNode.apply(typeVisitor);
            }
        }

        // now really banking on the fact that it only visited once
        String clickedPOUID = typeVisitor.getSelectedPOU();
        if (clickedPOUID != null) {
            matchedAttributes.put(CLICKED_POUID, clickedPOUID);
        }

        // if the visitor found a variable, store its type and link
        String varType = typeVisitor.getVarType();
        TextNode node = typeVisitor.getNode();
        // This VAR_LINK pairs the text with its variable type; the branches below may overwrite
        // it.
        if (varType != null) {
            matchedAttributes.put(VARTYPE, varType);
            matchedAttributes.put(VAR_LINK, new LinkBuilder(Link.Domain.IEC1131).add(text, varType).toLink());
        }

        // A POU or function-block node gets a link naming the text twice. When the visitor found
        // nothing, the same link is used if the project has a POU with that name.
        if ((node != null && node instanceof PPou) || node instanceof AFunctionblockPou) {
            LinkBuilder lb = new LinkBuilder(Link.Domain.IEC1131);
            lb.add(text, text);
            matchedAttributes.put(VAR_LINK, lb.toLink());
        } else if (node == null && varType == null &&
                ProjectNavigation.getPOUByName(project, text) != null) {

                LinkBuilder lb = new LinkBuilder(Link.Domain.IEC1131);
                lb.add(text, text);
                matchedAttributes.put(VAR_LINK, lb.toLink());
        }

        // if found, LogicTypes
        LogicTypes type = typeVisitor.getType();
        // A user-defined variable whose type is a function block without an ID is reported as a
        // datatype, not as a user-defined type.
        if (type != null && type.equals(LogicTypes.L1131_USERDEFINEDTYPE) && node instanceof AUserDefinedVariable) {
             AUserDefinedVariable var = (AUserDefinedVariable) node;
             if (var.getType() instanceof AFunctionblockPou) {
                AFunctionblockPou afunctionBlock = (AFunctionblockPou) var.getType();
                if (afunctionBlock.getId() == null) {
                   type = LogicTypes.L1131_DATATYPE;
                }
             }
         }

        // outside of comments, text naming a known datatype is reported as a datatype
        if (type == null && !SSPValidDocumentPart.isComment(document, offset) && isDataType(text, pou)) {
            // isDataType is only consulted when the visitor gave no type.
            type = LogicTypes.L1131_DATATYPE;
        }

        // The diagnostic attribute is added before TYPE on this path, whatever type results.
        addDiagnosticAttribute(pou, matchedAttributes);

        if (type != null) {
            matchedAttributes.put(TYPE, type.toString());
            matchedAttributes.put(NODE, node);
        } else {
            // With no type, text equal to the POU's own name, ignoring case, marks the POU itself.
            if (pou.getName().equalsIgnoreCase(text)) {
                matchedAttributes.put(TYPE, LogicTypes.L1131_POU.toString());
                addDiagnosticAttribute(pou, matchedAttributes);
            }
        }

        // Anything still untyped falls back to the wildcard type, so a non-empty result always
        // carries TYPE.
        if (matchedAttributes.get(TYPE) == null) {
            // and finally, this is the "null" type
            matchedAttributes.put(TYPE, LogicTypes.L1131_WILDCARD_FOR_POWERFLOW_ACTION.toString());
        }

        return matchedAttributes;
    }
    /**
     * Only Program POUs get TYPE_DIAG. Functions and types store an explicit null value, so the
     * key is present but empty, while other POUs leave the key absent.
     */
    private void addDiagnosticAttribute(POU pou, Map<String, Object> matchedAttributes) {

        if (pou instanceof Program) {
            ProgramType pouType = ((Program) pou).getType();
            if (pouType.equals(ProgramType.FUNCTION_LITERAL) || pouType.equals(ProgramType.TYPE_LITERAL)) {
                matchedAttributes.put(TYPE_DIAG, null);
            } else {
                matchedAttributes.put(TYPE_DIAG, LogicTypes.L1131_DIAG.name());
            }
        }
    }

    /**
     * Checks whether the word is a datatype; ARRAY is never treated as one.
     *
     * @param type
     * @return true is the word is a datatype (a real IEC datatype or a User Defined Types)
     */
    private boolean isDataType(String type, POU activePOU) {

        // ARRAY is excluded before any library lookup.
        if (type.equalsIgnoreCase("ARRAY")) {
            return false;
        }

        // Try to find IEC defined type
        AstController astCtlr = AstControllerFactory.getInstance().getAstController(activePOU.getProject());
        // Both lookups use the upper-cased text, so "int" and "INT" resolve alike; the internal
        // library is checked first.
        IType typeFound = astCtlr.getLibManager().getTypeFromInternalLibraryByName(type.toUpperCase());
        if (typeFound != null) {
            return true;
        }

        // it wasn't a IEC defined type, but might be a user defined type.
        LinkedHashMap<String, ArrayList<IType>> types = astCtlr
                .getUserDefinedTypeCollectorProxy()
                .getAllUserDefinedTypes();

        // User-defined types are matched by key in the collector's map of all types; the lists of
        // types stored under each key are not inspected.
        if (types.containsKey(type.toUpperCase())) {
            return true;
        }

        return false;
    }
}
