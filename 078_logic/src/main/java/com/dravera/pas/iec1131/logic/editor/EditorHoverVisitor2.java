/*
 * Builds editor hover text for one position in the parsed logic syntax tree. It walks the tree
 * depth first and reacts only to the node whose token lies exactly on the requested line and
 * column span, or to every candidate when notTextual is set. A position match sets the matched
 * flag. The visitor then follows the chain from reference to variable to declaration until it
 * reaches a type or block node, which builds the text from a printable type name, a struct element
 * list, a block interface or a library CRC line. setHoverInformation stores that first result,
 * appends mapping text for the matched node and array index, and sets stopVisiting so later nodes
 * are ignored; callers read the result through getHoverInformation.
 */
package com.dravera.pas.iec1131.logic.editor;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.LiteralValueGetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.builder.runtimemodel.logic.POUCRCUtils;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariable;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.ABoolExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ABoolSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ABoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.AByteExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AByteSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AByteVariable;
import com.dravera.pas.hal.iec1131parsers.node.ACalLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADateVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADwordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.AEnumExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AEnumVariable;
import com.dravera.pas.hal.iec1131parsers.node.AFEdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionRef;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AIntExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AIntSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALrealExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALrealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALrealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALwordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.AParamVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AREdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ARealExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ARealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ARealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeFEdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeREdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTodExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTodVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AStringExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AStringVariable;
import com.dravera.pas.hal.iec1131parsers.node.AStructElemRef;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.ASubVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATimeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ATimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATodExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATodVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATypeRefIdable;
import com.dravera.pas.hal.iec1131parsers.node.AUdintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUdintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUdintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUlintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUlintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUlintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUsintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUsintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUsintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AWordVariable;
import com.dravera.pas.hal.iec1131parsers.node.PExpression;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.PSubscripts;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.ITFromNodeBuilder;
import com.dravera.pas.hal.astvisitors.PrintableTypeNameGetter;
import com.dravera.pas.hal.types.TypeRoleChecker;
import com.dravera.pas.iec1131.logic.compiler.visitors.FunctionBlockParamHoverVisitor;
import com.dravera.pas.iec1131.logic.compiler.visitors.HoverStructInfoBuilder;
import com.dravera.pas.iec1131.logic.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.protection.CRCUtils;
import com.dravera.pas.iec1131.logic.treehierarchy.InstanceTreeUtils;
import com.dravera.pas.iec1131.logic.utils.POUProtectionUtils;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.MD5Calculator;
import com.dravera.pas.platform.gui.texteditor.utils.ICommonKeywords;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;

import java.security.DigestException;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;
import java.util.LinkedList;

import org.apache.log4j.Logger;

/**
 * Instances are single-use. Every call to isRelevantNode is guarded by !stopVisiting, and
 * stopVisiting is never cleared once a hover is stored. So no other node can match afterwards, and
 * a new visitor is needed for each hover position.
 */
public class EditorHoverVisitor2 extends DepthFirstAdapter {
    /**
     * When true, doPositionsMatch accepts every node it is asked about, so the first candidate
     * reached in traversal order supplies the hover instead of the one at a text position.
     */
    private final boolean notTextual;
    /**
     * The target span is compared by exact equality with a token's getLine, getPos and getPosEnd.
     * A token that merely overlaps or contains the span does not match.
     */
    private final int line, colStart, colEnd;
    private final AstController astController;
    /**
     * Null until setHoverInformation runs; getHoverInformation maps null to an empty string.
     */
    private String hoverText;
    /**
     * Set by setHoverInformation and never cleared. Every relevance check in this class is guarded
     * by it, so the first stored hover is final.
     */
    private boolean stopVisiting;
    /**
     * Set only by doPositionsMatch and cleared by setHoverInformation. While set, the next case
     * method reached accepts its node without a position check. This lets a match on a reference
     * or variable name carry over to the declaration or type node visited next.
     */
    private boolean matched;
    /**
     * Shared by every setHoverTextByType call to render an IType as its printable type name.
     */
    private PrintableTypeNameGetter ptng;
    // the node whose extensions may be of interest
    private TextNode matchedNode;
    /**
     * Subscripts of the array reference accepted by caseAArrayVariableReference. handleSubscripts
     * reads only its first expression when the mapping text is built.
     */
    private PSubscripts subscripts;
    /**
     * Used as the hover for protected types, untyped declarations and interface-less library
     * blocks; mapping text may still be appended to it.
     */
    private static final String BLANK = "";
    private static final String NL = "\n";
    /**
     * Created lazily by getLogger on first use.
     */
    private static Logger logger = null;

    /**
     * Within this class only the digest exception paths of getLibraryBlockCRCString use this
     * logger, so it is typically created only when such a failure occurs.
     */
    public static Logger getLogger() {
        if (logger == null) {
            logger = PlatformCorePlugin.getLogger(EditorHoverVisitor2.class);
        }
        return logger;
    }

    /**
     * Creates a visitor without position information (line and columns are 0).
     * 
     * @param astCtrl
     *            the AST controller
     * @param notTextual
     *            a textual version of the ast is not available e.g. for ast exports.
     */
    public EditorHoverVisitor2(final AstController astCtrl, final boolean notTextual) {
        this(0, 0, 0, astCtrl, notTextual);
    }

    /**
     * Creates a visitor which checks for hover information on the given line
     * from colStart to colEnd.
     * 
     * @param line
     *            the line to search for
     * @param colStart
     *            the first column to search for
     * @param colEnd
     *            the last column to search for
     */
    public EditorHoverVisitor2(final int line, final int colStart, final int colEnd, final AstController astController) {
        // Delegates with notTextual false, so a hover is found only by exact position comparison
        // against the given span.
        this(line, colStart, colEnd, astController, false);
    }

    /**
     * Creates a visitor which checks for hover information on the given line
     * from colStart to colEnd.
     * 
     * @param line
     *            the line to search for
     * @param colStart
     *            the first column to search for
     * @param colEnd
     *            the last column to search for
     * @param notTextual
     *            a textual version of the ast is not available e.g. for ast exports.
     */
    public EditorHoverVisitor2(final int line, final int colStart, final int colEnd, final AstController astController, final boolean notTextual) {
        // The three positions are stored as given; nothing orders colStart before colEnd, since
        // doPositionsMatch compares each one for equality. Both flags start false, so the first
        // relevance check that succeeds is what starts a match.
        this.notTextual = notTextual;
        this.line = line;
        this.colStart = colStart;
        this.colEnd = colEnd;
        this.astController = astController;
        stopVisiting = false;
        matched = false;
        this.ptng = new PrintableTypeNameGetter(astController);
    }

    /**
     * A plain reference matches on its own span. isRelevantNodeForVariableRef then records the
     * referenced variable as matchedNode, and doPositionsMatch sets matched, so visiting the
     * variable yields its type hover. A reference that does not match is not descended into,
     * because there is no call to the superclass.
     */
    @Override
    public void caseAVariableReference(final AVariableReference node) {
        if (!stopVisiting && isRelevantNode(node)) {
            final PVariable variable = node.getVariable();
            variable.apply(this);
        }
    }
    /**
     * Parameter references follow the same path as caseAVariableReference. Only a relevant node is
     * followed into its variable, whose case accepts it through the matched flag; a non-matching
     * parameter reference is not descended into.
     */
    public void caseAParamVariableReference(AParamVariableReference node){
        if (!stopVisiting && isRelevantNode(node)) {
            node.getVariable().apply(this);
        }
    }

    @Override
    public void caseAArrayVariableReference(final AArrayVariableReference node) {
        // For an indexed reference, the span must equal that of the inner variable reference; the
        // span of the whole indexed expression is never compared.
        if (!stopVisiting && isRelevantNode(node)) {
            // Stored before the visit, so that handleSubscripts can turn a literal integer first
            // index into the array index passed to the mapping lookup when the hover is set.
            subscripts = node.getSubscripts();
            // If the inner reference is a plain AVariableReference, caseAVariableReference
            // compares the same inner span again and matches. It then visits the variable with
            // matched set.
            node.getVariableReference().apply(this);
        } else {
            // Non-matching array references are still traversed by default, so references inside
            // the subscripts or the inner reference get their own chance to match.
            super.caseAArrayVariableReference(node);
        }

    }

    @Override
    public void caseASubVariableReference(final ASubVariableReference node) {
        // Without text positions, the field and getForeignPouVar are visited directly instead of
        // through the default child traversal. Since every position check passes in this mode,
        // whichever of the two reaches a hover first supplies it.
        if (notTextual) {
            // Each visit is skipped once a hover has been stored. So when the field produces a
            // hover, getForeignPouVar is not visited at all.
            if (node.getField() != null && !stopVisiting) {
                node.getField().apply(this);
            }

            if (node.getForeignPouVar() != null && !stopVisiting) {
                node.getForeignPouVar().apply(this);
            }
        } else {
            // With text positions, the default traversal visits all children and the position
            // check decides which one matches.
            super.caseASubVariableReference(node);
        }
    }

    @Override
    public void caseAUserDefinedVariable(final AUserDefinedVariable node) {
        // && binds tighter than ||, so this reads matched || (!stopVisiting &&
        // isRelevantNode(node)). In either case, a declaration flagged with RECURSION_ERROR
        // produces no hover and its type is not followed.
        if ((matched || !stopVisiting && isRelevantNode(node)) && !Utilities.hasErrorOfType(node, ErrorCodes.RECURSION_ERROR)) {
            if (node.getType() != null) {
                // With a resolved declaration node, the case method that handles that node builds
                // the hover. matched is still set from the check above, so that case accepts the
                // node without comparing positions.
                if (node.getType().getNode() != null) {
                    node.getType().getNode().apply(this);
                } else if (TypeRoleChecker.getInstance().isGenericType(node.getType())) {
                    defaultTypeHover(node.getType());
                }
            } else {
                // A declaration without a type still ends the search, with an empty hover plus any
                // mapping text for matchedNode.
                setHoverInformation(BLANK);
            }

        }
    }
    // visits the type reference directly instead of the declaration
    public void caseATypeRefIdable(ATypeRefIdable node){
        // Handled only below an ACalLDNode whose type reference is resolved. The type's
        // declaration node is visited in place of this node, so the match must come from that
        // node's own check. Other ATypeRefIdable nodes and their children are not traversed,
        // because the superclass is not called.
        if(node.parent() instanceof ACalLDNode && node.getTypeReference().getType()!=null){
            node.getTypeReference().getType().getNode().apply(this);
        }
    }
    @Override
    public void caseAStructureType(final AStructureType node) {
        // Struct types are matched by the span of their name token. isRelevantNode then records
        // that name token as matchedNode.
        if (matched || (!stopVisiting && isRelevantNode(node.getName()))) {
            // Read- or certified-protected types get an empty hover instead of the element list
            // built by getStructHover.
            if (!POUProtectionUtils.isPOUReadOrCertifiedProtected(node.getName().getText())) {
                setHoverInformation(getStructHover(node));
            } else {
                setHoverInformation(BLANK);
            }
        }
        // Children are traversed even after a hover has been set. setHoverInformation leaves
        // stopVisiting set and matched clear, so none of them can replace it.
        super.caseAStructureType(node);
    }

    @Override
    public void caseAFunctionRef(final AFunctionRef node) {
        // The definition check comes after the relevance check. A matching function reference with
        // no resolved definition therefore stores no hover.
        if ((matched || (!stopVisiting && isRelevantNode(node))) && (node.getFunctionDefinition() != null)) {
            final String functionName = node.getFunctionName().getText();
            final StringBuilder hoverInfo = new StringBuilder();

            // For example, a call whose name is LIMIT gives "LIMIT\n" followed by the parameter
            // list; a null or empty name leaves only the list.
            if ((functionName != null) && !functionName.isEmpty()) {
                hoverInfo.append(functionName).append(NL);
            }

            // The parameter list comes from the function's definition node, not from the call
            // site.
            hoverInfo.append(getBlockInterfacesHoverInfo(node.getFunctionDefinition()));

            setHoverInformation(hoverInfo.toString());
        }
    }

    /**
     * The superclass is not called, so the body of a function block POU is never traversed here;
     * only the POU node itself can produce a hover.
     */
    @Override
    public void caseAFunctionblockPou(final AFunctionblockPou node) {
        final StringBuilder sb;
        String headerString;
        // There are three outcomes. A library block missing from the library manager's FB list
        // gets an empty hover. Any other library block gets an optional CRC header plus its
        // interface. A project block gets its type name plus its interface.
        if (matched || (!stopVisiting && isRelevantNode(node))) {
            // Library membership is judged against the controller's AST root.
            if (Utilities.isLibraryElement(node, astController.getAstRoot())) {
                if (!astController.getLibManager().getAllLibFBs().contains(node.getTypeName())) {
                    // only do a simple hover for "User library" FBs (-> no interface)
                    setHoverInformation(BLANK);
                } else {
                    headerString = BLANK;

                    // The CRC header needs the block's POU object. It is built only when
                    // ProjectNavigation resolves the type name; otherwise the header stays empty
                    // and only the interface is shown.
                    if (isInProject(node)) {
                        headerString = getLibraryBlockCRCString(node);
                    }

                    setHoverInformation(headerString + getBlockInterfacesHoverInfo(node));
                }
            } else {
                // Output is the type name, ICommonKeywords.EOL, then the interface text. The name
                // line is omitted when getTypeName is null.
                sb = new StringBuilder();

                if (node.getTypeName() != null) {
                    sb.append(node.getTypeName());
                    sb.append(ICommonKeywords.EOL);
                }

                sb.append(getBlockInterfacesHoverInfo(node));

                setHoverInformation(sb.toString());
            }

        }
    }

    @Override
    public void caseAUserDefinedExternalVariable(final AUserDefinedExternalVariable node) {
        // A matched external declaration hands off to its global declaration, whose case accepts
        // it through the still-set matched flag. Declarations flagged with RECURSION_ERROR are not
        // followed.
        if ((matched || (!stopVisiting && isRelevantNode(node))) && !Utilities.hasErrorOfType(node, ErrorCodes.RECURSION_ERROR)) {
            node.getGlobalDecl().apply(this);
        }
    }

    @Override
    public void caseAStructElemRef(final AStructElemRef node) {
        // Struct element references render their own resolved type through ptng. A null type
        // stores nothing.
        if (matched || (!stopVisiting && isRelevantNode(node))) {
            setHoverTextByType(node.getType());
        }
    }

    @Override
    public void caseAArrayType(final AArrayType node) {
        // Array types match by the span of their name token, through the AArrayType branch of
        // isRelevantNode.
        if (matched || (!stopVisiting && isRelevantNode(node))) {
            // Protected array types get an empty hover; otherwise ArrayTypeHover prefixes the type
            // name to the printable type.
            if (!POUProtectionUtils.isPOUReadOrCertifiedProtected(node.getName().getText())) {
                ArrayTypeHover(node);
            } else {
                setHoverInformation(BLANK);
            }
        }
    }

    // ----------------------------------------------------------

    @Override
    public void caseAArrayVariable(final AArrayVariable node) {
        // This and every other typed variable or external declaration case delegates to
        // defaultVarHover. Once the node matches, or matched is carried over, it renders the
        // declared type.
        defaultVarHover(node);
    }

    @Override
    public void caseASubrangeVariable(final ASubrangeVariable node) {
        defaultVarHover(node);
    }

    @Override
    public void caseAEnumVariable(final AEnumVariable node) {
        defaultVarHover(node);
    }

    @Override
    public void caseABoolVariable(final ABoolVariable node) {
        defaultVarHover(node);
    }

    @Override
    public void caseAIntVariable(final AIntVariable node) {
        defaultVarHover(node);
    }

    @Override
    public void caseAByteVariable(final AByteVariable node) {
        defaultVarHover(node);
    }

    @Override
    public void caseADateVariable(final ADateVariable node) {
        defaultVarHover(node);
    }

    @Override
    public void caseADintVariable(final ADintVariable node) {
        defaultVarHover(node);
    }

    @Override
    public void caseADwordVariable(final ADwordVariable node) {
        defaultVarHover(node);
    }

    @Override
    public void caseALintVariable(final ALintVariable node) {
        defaultVarHover(node);
    }

    @Override
    public void caseALrealVariable(final ALrealVariable node) {
        defaultVarHover(node);
    }

    @Override
    public void caseALwordVariable(final ALwordVariable node) {
        defaultVarHover(node);
    }

    @Override
    public void caseARealVariable(final ARealVariable node) {
        defaultVarHover(node);
    }

    @Override
    public void caseASintVariable(final ASintVariable node) {
        defaultVarHover(node);
    }

    @Override
    public void caseAStringVariable(final AStringVariable node) {
        defaultVarHover(node);
    }

    @Override
    public void caseATimeVariable(final ATimeVariable node) {
        defaultVarHover(node);
    }

    @Override
    public void caseATodVariable(final ATodVariable node) {
        defaultVarHover(node);
    }

    @Override
    public void caseAUdintVariable(final AUdintVariable node) {
        defaultVarHover(node);
    }

    @Override
    public void caseAUintVariable(final AUintVariable node) {
        defaultVarHover(node);
    }

    @Override
    public void caseAUlintVariable(final AUlintVariable node) {
        defaultVarHover(node);
    }

    @Override
    public void caseAUsintVariable(final AUsintVariable node) {
        defaultVarHover(node);
    }

    @Override
    public void caseAWordVariable(final AWordVariable node) {
        defaultVarHover(node);
    }

    @Override
    public void caseAWideStringVariable(final AWideStringVariable node) {
        defaultVarHover(node);
    }
    
    @Override
    public void caseADateAndTimeVariable(final ADateAndTimeVariable node) {
        defaultVarHover(node);
    }
    
    @Override
    public void caseAFEdgeVariable(final AFEdgeVariable node) {
        defaultVarHover(node);
    }
    @Override
    public void caseAREdgeVariable(final AREdgeVariable node) {
        defaultVarHover(node);
    }
    
    @Override
    public void caseASafeFEdgeVariable(final ASafeFEdgeVariable node) {
        defaultVarHover(node);
    }
    @Override
    public void caseASafeREdgeVariable(final ASafeREdgeVariable node) {
        defaultVarHover(node);
    }

    // ----------------------------------------------------------------------------------------

    @Override
    public void caseASafeBoolVariable(final ASafeBoolVariable node) {
        // The safe variable variants take the same defaultVarHover path as the plain ones.
        defaultVarHover(node);
    }

    @Override
    public void caseASafeByteVariable(final ASafeByteVariable node) {
        defaultVarHover(node);
    }

    @Override
    public void caseASafeDateAndTimeVariable(final ASafeDateAndTimeVariable node) {
        defaultVarHover(node);
    }

    @Override
    public void caseASafeDateVariable(final ASafeDateVariable node) {
        defaultVarHover(node);
    }

    @Override
    public void caseASafeDintVariable(final ASafeDintVariable node) {
        defaultVarHover(node);
    }

    @Override
    public void caseASafeDwordVariable(final ASafeDwordVariable node) {
        defaultVarHover(node);
    }

    @Override
    public void caseASafeIntVariable(final ASafeIntVariable node) {
        defaultVarHover(node);
    }

    @Override
    public void caseASafeLintVariable(final ASafeLintVariable node) {
        defaultVarHover(node);
    }

    @Override
    public void caseASafeLrealVariable(final ASafeLrealVariable node) {
        defaultVarHover(node);
    }

    @Override
    public void caseASafeLwordVariable(final ASafeLwordVariable node) {
        defaultVarHover(node);
    }

    @Override
    public void caseASafeRealVariable(final ASafeRealVariable node) {
        defaultVarHover(node);
    }

    @Override
    public void caseASafeSintVariable(final ASafeSintVariable node) {
        defaultVarHover(node);
    }

    @Override
    public void caseASafeTimeVariable(final ASafeTimeVariable node) {
        defaultVarHover(node);
    }

    @Override
    public void caseASafeTodVariable(final ASafeTodVariable node) {
        defaultVarHover(node);
    }

    @Override
    public void caseASafeUdintVariable(final ASafeUdintVariable node) {
        defaultVarHover(node);
    }

    @Override
    public void caseASafeUintVariable(final ASafeUintVariable node) {
        defaultVarHover(node);
    }

    @Override
    public void caseASafeUlintVariable(final ASafeUlintVariable node) {
        defaultVarHover(node);
    }

    @Override
    public void caseASafeUsintVariable(final ASafeUsintVariable node) {
        defaultVarHover(node);
    }

    @Override
    public void caseASafeWordVariable(final ASafeWordVariable node) {
        defaultVarHover(node);
    }

    // ----------------------------------------------------------

    @Override
    public void caseAArrayExternalVariable(final AArrayExternalVariable node) {
        // For external declarations, isRelevantNode compares positions only when getGlobalDecl is
        // non-null. An external declaration without a global declaration can still produce a hover
        // through a carried-over matched flag, but never through its own position.
        defaultVarHover(node);
    }

    @Override
    public void caseASubrangeExternalVariable(final ASubrangeExternalVariable node) {
        defaultVarHover(node);
    }

    @Override
    public void caseAEnumExternalVariable(final AEnumExternalVariable node) {
        defaultVarHover(node);
    }

    @Override
    public void caseABoolExternalVariable(final ABoolExternalVariable node) {
        defaultVarHover(node);
    }

    @Override
    public void caseAByteExternalVariable(final AByteExternalVariable node) {
        defaultVarHover(node);
    }

    @Override
    public void caseADateAndTimeExternalVariable(final ADateAndTimeExternalVariable node) {
        defaultVarHover(node);
    }

    @Override
    public void caseADwordExternalVariable(final ADwordExternalVariable node) {
        defaultVarHover(node);
    }

    @Override
    public void caseAIntExternalVariable(final AIntExternalVariable node) {
        defaultVarHover(node);
    }

    @Override
    public void caseALintExternalVariable(final ALintExternalVariable node) {
        defaultVarHover(node);
    }

    @Override
    public void caseALrealExternalVariable(final ALrealExternalVariable node) {
        defaultVarHover(node);
    }

    @Override
    public void caseALwordExternalVariable(final ALwordExternalVariable node) {
        defaultVarHover(node);
    }

    @Override
    public void caseARealExternalVariable(final ARealExternalVariable node) {
        defaultVarHover(node);
    }

    @Override
    public void caseASintExternalVariable(final ASintExternalVariable node) {
        defaultVarHover(node);
    }

    @Override
    public void caseATimeExternalVariable(final ATimeExternalVariable node) {
        defaultVarHover(node);
    }

    @Override
    public void caseATodExternalVariable(final ATodExternalVariable node) {
        defaultVarHover(node);
    }

    @Override
    public void caseAUdintExternalVariable(final AUdintExternalVariable node) {
        defaultVarHover(node);
    }

    @Override
    public void caseAUlintExternalVariable(final AUlintExternalVariable node) {
        defaultVarHover(node);
    }

    @Override
    public void caseAUsintExternalVariable(final AUsintExternalVariable node) {
        defaultVarHover(node);
    }

    @Override
    public void caseAWordExternalVariable(final AWordExternalVariable node) {
        defaultVarHover(node);
    }

    @Override
    public void caseAWideStringExternalVariable(final AWideStringExternalVariable node) {
        defaultVarHover(node);
    }

    @Override
    public void caseAUintExternalVariable(final AUintExternalVariable node) {
        defaultVarHover(node);
    }

    @Override
    public void caseAStringExternalVariable(final AStringExternalVariable node) {
        defaultVarHover(node);
    }

    @Override
    public void caseADintExternalVariable(final ADintExternalVariable node) {
        defaultVarHover(node);
    }

    @Override
    public void caseADateExternalVariable(final ADateExternalVariable node) {
        defaultVarHover(node);
    }

    // ----------------------------------------------------------

    @Override
    public void caseASafeBoolExternalVariable(final ASafeBoolExternalVariable node) {
        defaultVarHover(node);
    }

    @Override
    public void caseASafeByteExternalVariable(final ASafeByteExternalVariable node) {
        defaultVarHover(node);
    }

    @Override
    public void caseASafeDateAndTimeExternalVariable(final ASafeDateAndTimeExternalVariable node) {
        defaultVarHover(node);
    }

    @Override
    public void caseASafeDateExternalVariable(final ASafeDateExternalVariable node) {
        defaultVarHover(node);
    }

    @Override
    public void caseASafeDintExternalVariable(final ASafeDintExternalVariable node) {
        defaultVarHover(node);
    }

    @Override
    public void caseASafeDwordExternalVariable(final ASafeDwordExternalVariable node) {
        defaultVarHover(node);
    }

    @Override
    public void caseASafeIntExternalVariable(final ASafeIntExternalVariable node) {
        defaultVarHover(node);
    }

    @Override
    public void caseASafeLintExternalVariable(final ASafeLintExternalVariable node) {
        defaultVarHover(node);
    }

    @Override
    public void caseASafeLrealExternalVariable(final ASafeLrealExternalVariable node) {
        defaultVarHover(node);
    }

    @Override
    public void caseASafeLwordExternalVariable(final ASafeLwordExternalVariable node) {
        defaultVarHover(node);
    }

    @Override
    public void caseASafeRealExternalVariable(final ASafeRealExternalVariable node) {
        defaultVarHover(node);
    }

    @Override
    public void caseASafeSintExternalVariable(final ASafeSintExternalVariable node) {
        defaultVarHover(node);
    }

    @Override
    public void caseASafeTimeExternalVariable(final ASafeTimeExternalVariable node) {
        defaultVarHover(node);
    }

    @Override
    public void caseASafeTodExternalVariable(final ASafeTodExternalVariable node) {
        defaultVarHover(node);
    }

    @Override
    public void caseASafeUdintExternalVariable(final ASafeUdintExternalVariable node) {
        defaultVarHover(node);
    }

    @Override
    public void caseASafeUintExternalVariable(final ASafeUintExternalVariable node) {
        defaultVarHover(node);
    }

    @Override
    public void caseASafeUlintExternalVariable(final ASafeUlintExternalVariable node) {
        defaultVarHover(node);
    }

    @Override
    public void caseASafeUsintExternalVariable(final ASafeUsintExternalVariable node) {
        defaultVarHover(node);
    }

    @Override
    public void caseASafeWordExternalVariable(final ASafeWordExternalVariable node) {
        defaultVarHover(node);
    }

    // ----------------------------------------------------------

    @Override
    public void caseABoolSimpleType(final ABoolSimpleType node) {
        // Simple type nodes are passed to defaultTypeHover as IType. Relevance is checked on
        // type.getNode(), which, if it is a PSimpleType, is compared by its name token span.
        defaultTypeHover(node);
    }

    @Override
    public void caseAIntSimpleType(final AIntSimpleType node) {
        defaultTypeHover(node);
    }

    @Override
    public void caseAByteSimpleType(final AByteSimpleType node) {
        defaultTypeHover(node);
    }

    @Override
    public void caseADateSimpleType(final ADateSimpleType node) {
        defaultTypeHover(node);
    }

    @Override
    public void caseADintSimpleType(final ADintSimpleType node) {
        defaultTypeHover(node);
    }

    @Override
    public void caseADwordSimpleType(final ADwordSimpleType node) {
        defaultTypeHover(node);
    }

    @Override
    public void caseALintSimpleType(final ALintSimpleType node) {
        defaultTypeHover(node);
    }

    @Override
    public void caseALrealSimpleType(final ALrealSimpleType node) {
        defaultTypeHover(node);
    }

    @Override
    public void caseALwordSimpleType(final ALwordSimpleType node) {
        defaultTypeHover(node);
    }

    @Override
    public void caseARealSimpleType(final ARealSimpleType node) {
        defaultTypeHover(node);
    }

    @Override
    public void caseASintSimpleType(final ASintSimpleType node) {
        defaultTypeHover(node);
    }

    @Override
    public void caseATimeSimpleType(final ATimeSimpleType node) {
        defaultTypeHover(node);
    }

    @Override
    public void caseAUdintSimpleType(final AUdintSimpleType node) {
        defaultTypeHover(node);
    }

    @Override
    public void caseAUintSimpleType(final AUintSimpleType node) {
        defaultTypeHover(node);
    }

    @Override
    public void caseAUlintSimpleType(final AUlintSimpleType node) {
        defaultTypeHover(node);
    }

    @Override
    public void caseAUsintSimpleType(final AUsintSimpleType node) {
        defaultTypeHover(node);
    }

    @Override
    public void caseAWordSimpleType(final AWordSimpleType node) {
        defaultTypeHover(node);
    }

    @Override
    public void caseADateAndTimeSimpleType(final ADateAndTimeSimpleType node) {
        defaultTypeHover(node);
    }

    // ----------------------------------------------------------

    @Override
    public void caseASafeBoolSimpleType(final ASafeBoolSimpleType node) {
        // The safe simple type variants take the same defaultTypeHover path as the plain ones.
        defaultTypeHover(node);
    }

    @Override
    public void caseASafeByteSimpleType(final ASafeByteSimpleType node) {
        defaultTypeHover(node);
    }

    public void caseASafeDateAndTimeSimpleType(final ASafeDateAndTimeSimpleType node) {
        defaultTypeHover(node);
    }

    @Override
    public void caseASafeDateSimpleType(final ASafeDateSimpleType node) {
        defaultTypeHover(node);
    }

    @Override
    public void caseASafeDintSimpleType(final ASafeDintSimpleType node) {
        defaultTypeHover(node);
    }

    @Override
    public void caseASafeDwordSimpleType(final ASafeDwordSimpleType node) {
        defaultTypeHover(node);
    }

    @Override
    public void caseASafeIntSimpleType(final ASafeIntSimpleType node) {
        defaultTypeHover(node);
    }

    @Override
    public void caseASafeLintSimpleType(final ASafeLintSimpleType node) {
        defaultTypeHover(node);
    }

    public void caseASafeLrealSimpleType(final ASafeLrealSimpleType node) {
        defaultTypeHover(node);
    }

    @Override
    public void caseASafeLwordSimpleType(final ASafeLwordSimpleType node) {
        defaultTypeHover(node);
    }

    @Override
    public void caseASafeRealSimpleType(final ASafeRealSimpleType node) {
        defaultTypeHover(node);
    }

    @Override
    public void caseASafeSintSimpleType(final ASafeSintSimpleType node) {
        defaultTypeHover(node);
    }

    @Override
    public void caseASafeTimeSimpleType(final ASafeTimeSimpleType node) {
        defaultTypeHover(node);
    }

    @Override
    public void caseASafeUdintSimpleType(final ASafeUdintSimpleType node) {
        defaultTypeHover(node);
    }

    @Override
    public void caseASafeUintSimpleType(final ASafeUintSimpleType node) {
        defaultTypeHover(node);
    }

    public void caseASafeUlintSimpleType(final ASafeUlintSimpleType node) {
        defaultTypeHover(node);
    }

    @Override
    public void caseASafeUsintSimpleType(final ASafeUsintSimpleType node) {
        defaultTypeHover(node);
    }

    public void caseASafeWordSimpleType(final ASafeWordSimpleType node) {
        defaultTypeHover(node);
    }

    // private methods -------------------------------

    /**
     * check if caret position matches the position of the variable.
     * 
     * @param node
     *            the node currently be visited
     * @return true if the current node is relvant to find the hover text, false otherwise.
     */
    private boolean isRelevantNode(final TextNode node) {
        // Besides answering, this records in matchedNode the node the mapping lookup will use.
        // Every true result comes from doPositionsMatch, which also sets matched. The branch is
        // chosen by the node's kind, checked in order: variable, external variable, variable
        // reference, simple type, array type, anything else.
        TTkIdentifier var;

        // set the node whose extensions may be of interest
        if (node instanceof PVariable) {
            // A declaration can carry several names. The first name whose span matches wins, and
            // the whole declaration becomes matchedNode.
            final LinkedList<TTkIdentifier> varNames = ((PVariable) node).getVarNames();

            final Iterator<TTkIdentifier> iter = varNames.iterator();

            while (iter.hasNext()) {
                var = iter.next();
                if (doPositionsMatch(var)) {
                    matchedNode = node;
                    return true;
                }

            }
            // If no name matches, a user-defined declaration can still match on its type
            // identifier. matchedNode is then that identifier rather than the declaration, so
            // mapping text is looked up for the identifier.
            if (node instanceof AUserDefinedVariable) {
                if (doPositionsMatch(((AUserDefinedVariable) node).getUserType())) {
                    matchedNode = ((AUserDefinedVariable) node).getUserType();
                    return true;
                }
            }
        } else if (node instanceof PExternalVariable) {
            // external variables are only matched through their global declaration
            if (((PExternalVariable) node).getGlobalDecl() != null) {
                // Unlike the PVariable branch, a match on the user type identifier below still
                // records the external declaration itself as matchedNode.
                if (doPositionsMatch(((PExternalVariable) node).getName())) {
                    matchedNode = node;
                    return true;
                } else if (node instanceof AUserDefinedExternalVariable) {
                    if (doPositionsMatch(((AUserDefinedExternalVariable) node).getUserType())) {
                        matchedNode = node;
                        return true;
                    }
                }
            }

        } else if (node instanceof PVariableReference) {
            // isRelevantNodeForVariableRef sets matchedNode itself, to the referenced variable
            // rather than the reference.
            if (isRelevantNodeForVariableRef(node)) {
                return true;
            }
        } else if (node instanceof PSimpleType) {
            // Simple and array types compare only their name token, so a span covering other parts
            // of the type text does not match.
            if (doPositionsMatch(((PSimpleType) node).getName())) {
                matchedNode = node;
                return true;
            }
        } else if (node instanceof AArrayType) {
            if (doPositionsMatch(((AArrayType) node).getName())) {
                matchedNode = node;
                return true;
            }
        } else {
            // Any other node is compared by its own span. For example, the name token passed from
            // caseAStructureType arrives here and becomes matchedNode.
            if (doPositionsMatch(node)) {
                matchedNode = node;
                return true;
            }
        }
        return false;
    }

    /**
     * For an array reference, matchedNode is the variable behind the inner reference, so mapping
     * text refers to the array variable while handleSubscripts supplies the index. Both branches
     * need a non-null variable; an unresolved reference never matches.
     */
    private boolean isRelevantNodeForVariableRef(final TextNode node) {
        if (node instanceof AArrayVariableReference) {
            if ((((AArrayVariableReference) node).getVariableReference() != null)
                    && (((AArrayVariableReference) node).getVariableReference().getVariable() != null)
                    && doPositionsMatch(((AArrayVariableReference) node).getVariableReference())) {
                matchedNode = ((AArrayVariableReference) node).getVariableReference().getVariable();
                return true;
            }
        } else {
            if ((((PVariableReference) node).getVariable() != null) && doPositionsMatch(node)) {
                matchedNode = ((PVariableReference) node).getVariable();
                return true;
            }
        }
        return false;
    }

    private boolean doPositionsMatch(final TextNode node) {
        if ((notTextual) || ((node.getLine() == line) && (node.getPos() == colStart) && (node.getPosEnd() == colEnd))) {
            matched = true;
            return true;
        }
        return false;
    }

    /**
     * The printable name reflects the last recogniseType call on the shared ptng. A null type
     * stores nothing and does not end the search.
     */
    private void setHoverTextByType(final IType type) {
        if (type != null) {
            type.recogniseType(ptng);

            setHoverInformation(ptng.getPrintableTypeName());
        }
    }

    /**
     * get the hover information generated while visting.
     * 
     * @return the current hover information.
     */
    public String getHoverInformation() {
        // Meant to be read after the visitor has been applied to the tree; it is empty when no
        // node matched.
        return (hoverText == null) ? BLANK : hoverText;
    }

    /**
     * Order matters here. Setting stopVisiting blocks every later relevance check, and clearing
     * matched stops later cases from accepting nodes through the carried-over flag. Mapping text
     * is computed now, from the matchedNode and subscripts in effect at this moment.
     */
    private void setHoverInformation(final String hoverText) {
        stopVisiting = true;
        matched = false;
        this.hoverText = hoverText + getMappingHoverText();
    }

    /**
     * 
     * @return hover text to display extension mapping information, if available. otherwise "".
     */
    public String getMappingHoverText() {
        // The lookup receives matchedNode and the index from handleSubscripts. The index is -1
        // unless the hover came through an indexed reference whose first subscript is a readable
        // integer literal.
        return (matchedNode == null) ? BLANK : InstanceTreeUtils.getInstance().getAllMappingsAsString(matchedNode, handleSubscripts());
    }

    /**
     * 
     * @return absolute array index from subscripts or -1 if no subscripts are available.
     */
    private int handleSubscripts() {
        // Only the first subscript is considered, and only when its type is an integer type and
        // LiteralValueGetter yields a numeric value. Example: a[3] gives 3, a[2, 5] gives 2, and a
        // subscript whose literal value comes back null leaves -1.
        int arrayIndex = -1;

        if ((subscripts != null) && (subscripts.getExprList() != null) && !subscripts.getExprList().isEmpty()) {
            final PExpression subscriptsExpr = ((subscripts.getExprList()).get(0));
            // A subscript expression of non-integer type skips value extraction entirely, so the
            // result stays -1.
            final boolean isIntType = TypeRoleChecker.getInstance().isAnyInt(subscriptsExpr.getType()) ;

            if (isIntType) {
                final LiteralValueGetter valueGetter = new LiteralValueGetter();
                (subscripts.getExprList()).get(0).apply(valueGetter);

                if (valueGetter.getLiteralNumericValue() != null) {
                    arrayIndex = valueGetter.getLiteralNumericValue().intValue();
                }
            }

        }

        return arrayIndex;
    }

    /**
     * Builds the data for the hover of a struct type declaration: All elements including their type and commment.
     * 
     * @param node
     *            the struct type declaration
     * @return data for the hover
     */
    private String getStructHover(final TextNode node) {
        // The struct declaration is first turned into an instance-tree node by ITFromNodeBuilder,
        // with false as its second argument. HoverStructInfoBuilder then walks that tree to
        // produce the text, so element data comes from the instance tree rather than directly from
        // the syntax tree.
        final ITFromNodeBuilder builder = new ITFromNodeBuilder(astController, false);
        node.apply(builder);
        final IITNode structRoot = builder.getIT();
        final HoverStructInfoBuilder structBuilder = new HoverStructInfoBuilder();
        structRoot.apply(structBuilder);

        return structBuilder.getStructInfo();
    }

    private String getBlockInterfacesHoverInfo(final TextNode node) {
        // A fresh FunctionBlockParamHoverVisitor is used per call and returns its collected
        // parameters as one string. The same method serves both function definitions and function
        // block POUs.
        final FunctionBlockParamHoverVisitor visitor = new FunctionBlockParamHoverVisitor(astController);
        node.apply(visitor);

        return visitor.getAllParamsAsString();
    }

    /**
     * Constructs the hover string for library blocks if they are part of the project.
     * 
     * @param node
     *            the current ast node from which the information for the crc string shall be retrieved.
     * 
     * @return the crc string to be inserted in the hover string for the specified ast node.
     */
    private String getLibraryBlockCRCString(final AFunctionblockPou node) {
        // The result starts with the type name and ICommonKeywords.EOL, or is empty when the type
        // name is null. caseAFunctionblockPou calls this only after isInProject returned true, so
        // the POU lookup on the same name below finds a POU there.
        final StringBuilder sb = new StringBuilder();
        POU pou;
        byte[] crcBytes;
        String crcString;
        String tip;

        if (node.getTypeName() != null) {
            sb.append(node.getTypeName());
            sb.append(ICommonKeywords.EOL);

            pou = ProjectNavigation.getPOU(node.getTypeName());

            try {
                // Both digest exceptions can only be thrown before anything is appended in this
                // block, so a failure leaves just the type-name line in the result.
                crcBytes = POUCRCUtils.getLibraryPouCRC(node.getTypeName(), pou.getProject());
                crcString = MD5Calculator.toHexString(crcBytes);

                // The CRC line is added only for a non-empty hex string, in the shape "<tip>:
                // <stripped CRC>" followed by EOL.
                if (!crcString.isEmpty()) {
                    // A STANDARD POU gets the ST message; any other safety type gets the FS
                    // message.
                    tip = (pou.getSafetytype() == Safetytype.STANDARD) ? ResourceMessages.TIP_PouProtection_HierCRC_ST : ResourceMessages.TIP_PouProtection_HierCRC_FS;
                    sb.append(tip + ": " + CRCUtils.stripCRC(crcString));
                    sb.append(ICommonKeywords.EOL);
                }
            } catch (final NoSuchAlgorithmException e) {
                // The failure is reported to ExceptionLogger and the class logger. The hover is
                // still produced, without the CRC line.
                ExceptionLogger.logException(e);
                getLogger().error(e, e);
            } catch (final DigestException e) {
                ExceptionLogger.logException(e);
                getLogger().error(e, e);
            }

        }

        return sb.toString();
    }

    /**
     * Checks if the specified logic library fb is part of the current project.
     * 
     * @param node
     *            the library fb to check
     * @return true if the current project contains the specified fb, false otherwise
     */
    private boolean isInProject(final AFunctionblockPou node) {
        // False for a null type name, and for a name ProjectNavigation cannot resolve to a POU.
        boolean result = false;

        if (node.getTypeName() != null) {
            if (ProjectNavigation.getPOU(node.getTypeName()) != null) {
                result = true;
            }
        }

        return result;
    }
    
    /**
     * Accepts PVariable and PExternalVariable nodes. When neither the carried-over matched flag
     * nor a position match applies, a PVariable with a non-null getExtensionOf hands the visit to
     * that node, so a match there can still produce a hover.
     */
    private void defaultVarHover(TextNode node) {
        if(matched || (!stopVisiting && isRelevantNode(node))) {
            if(node instanceof PVariable) {
                setHoverTextByType(((PVariable) node).getType());
            } else if(node instanceof PExternalVariable) {
                setHoverTextByType(((PExternalVariable) node).getType());
            }
        } else if(node instanceof PVariable && ((PVariable) node).getExtensionOf()!=null) {
            ((PVariable) node).getExtensionOf().apply(this);
        }
    }
    

    /**
     * The caller passes the type node itself, and relevance is decided on type.getNode(). When
     * matched is already set from a variable or reference, the position check is skipped and the
     * printable type name becomes the hover.
     */
    private void defaultTypeHover(IType type) {
        if (matched || !stopVisiting && isRelevantNode(type.getNode())) {
            setHoverTextByType(type);
        }
    }
    /**
     * The result has the shape "<typeName> : <printable name><mapping text>". The mapping text
     * stays at the end because setHoverInformation already appended it before the prefix is added.
     */
    private void ArrayTypeHover(AArrayType node) {
        defaultTypeHover(node);
        hoverText = node.getTypeName() + " " + ":" + " " + hoverText;
    }

}
