/*
 * Fills the block, location and access columns for one found AST node by walking from that node up
 * its parent chain once. The walk records the first ladder rung it passes, decides the access from
 * the nearest ancestor that tells one, and stops at the first POU, global declarations or types
 * element, whose name becomes the block. collectInfo must run before the getters; until then all
 * three return null. After it, access and location are always set, but the block stays null if the
 * walk reaches the root without meeting one of those three elements.
 */
package com.dravera.pas.iec1131.gui.crossreference.logic;

import com.dravera.pas.hal.astvisitors.PouNameGetter;
import com.dravera.pas.hal.iec1131parsers.node.AAssignmentStatement;
import com.dravera.pas.hal.iec1131parsers.node.ACalIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ACalcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AFbInvocationStatement;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.ALDDiagramBody;
import com.dravera.pas.hal.iec1131parsers.node.ANCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ANTSCCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ANonFormalCalIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANonFormalCalcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANonFormalCalcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AOutLDParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AOutputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.APTSCCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ARSCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AResetIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ASCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ASetIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AStoreIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AStorenotIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PLDNode;
import com.dravera.pas.hal.iec1131parsers.node.PLDRung;
import com.dravera.pas.hal.iec1131parsers.node.PPou;
import com.dravera.pas.hal.iec1131parsers.node.PStatement;
import com.dravera.pas.hal.iec1131parsers.node.PTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.iec1131.gui.crossreference.internal.Messages;
import com.dravera.pas.iec1131.logic.internal.resources.ResourceMessages;

/**
 * The columns of one cross reference row, worked out from the found AST node: the block (the
 * POU, global variables or data types it stands in), its position (line, or rung in a ladder
 * diagram) and the kind of access (declaration, call, write or read).
 */
public class IEC1131CrossReferenceResultDataGetter {

  private final TextNode _node;
  private String _block;
  private String _location;
  private String _access;

  public IEC1131CrossReferenceResultDataGetter(TextNode node) {
    _node = node;
  }

  public void collectInfo() {
    // Read is the default kept when no ancestor up to the bounding statement, IL operation or
    // ladder node gives another access.
    _access = Messages.ACCESS_READ;
    boolean accessFound = false;
    // child starts as the node itself, so on the first step accessOf sees o == child, which is how
    // a found POU is told apart from one merely above the node.
    Object child = _node;
    // child takes n before n moves up, so on every step child is the node directly below n.
    for (Node n = _node; n != null; child = n, n = n.parent()) {
      Object o = n;
      if (_location == null && o instanceof PLDRung && n.parent() instanceof ALDDiagramBody) {
        // Rungs are numbered from 1: a rung at index 2 in its diagram body gives the rung position
        // 3.
        int rung = ((ALDDiagramBody) n.parent()).getRungs().indexOf(o) + 1;
        _location = Messages.POSITION_RUNG + " " + rung; //$NON-NLS-1$
      }
      if (!accessFound) {
        // The first statement, IL operation or ladder node above the node bounds the search.
        _access = accessOf(o, child);
        // The comparison is by reference and holds because accessOf returns the Messages constants
        // themselves.
        accessFound = _access != Messages.ACCESS_READ || o instanceof PStatement
            || o instanceof PIlOperation || o instanceof PLDNode;
      }
      // Rungs lie below this element, so the rung position is already known when the break ends
      // the walk.
      if (o instanceof PPou || o instanceof AGlobalDeclarationsElem || o instanceof ATypesElem) {
        PouNameGetter nameGetter = new PouNameGetter();
        n.apply(nameGetter);
        // the global variable list has no name of its own
        _block = o instanceof AGlobalDeclarationsElem ? ResourceMessages.GLOBAL_VARIABLES : nameGetter.getName();
        break;
      }
    }
    // Without a rung on the path, the position is the found node's own line.
    if (_location == null) {
      _location = Messages.POSITION_LINE + " " + _node.getLine(); //$NON-NLS-1$
    }
  }

  /**
   * The access the ancestor o gives the node found below it in child; read when o tells nothing.
   */
  private static String accessOf(Object o, Object child) {
    // a found POU (a function block's type) is its own declaration
    if (o instanceof PTypeDecl || o instanceof PPou && o == child) {
      return Messages.ACCESS_TYPE_DECL;
    }
    // A node anywhere inside a variable declaration counts as a declaration, unless a type
    // declaration was matched first.
    if (o instanceof PVariable || o instanceof PExternalVariable) {
      return Messages.ACCESS_VAR_DECL;
    }
    // Only the called name counts as a call: a node in a call's parameters reaches this ancestor
    // through another child and falls through to the later checks.
    if (o instanceof ACalLDNode && ((ACalLDNode) o).getVarref() == child
        || o instanceof AFbInvocationStatement && ((AFbInvocationStatement) o).getFbName() == child
        || o instanceof ACalIlOperation && ((ACalIlOperation) o).getFbName() == child
        || o instanceof ACalcIlOperation && ((ACalcIlOperation) o).getFbName() == child
        || o instanceof ACalcnIlOperation && ((ACalcnIlOperation) o).getFbName() == child
        || o instanceof ANonFormalCalIlOperation && ((ANonFormalCalIlOperation) o).getFbName() == child
        || o instanceof ANonFormalCalcIlOperation && ((ANonFormalCalcIlOperation) o).getFbName() == child
        || o instanceof ANonFormalCalcnIlOperation && ((ANonFormalCalcnIlOperation) o).getFbName() == child) {
      return Messages.ACCESS_CALL;
    }
    // Assignments and output parameters write only their target; the other listed IL operations
    // and coils, and any ladder output parameter, make every node below them a write.
    if (o instanceof AAssignmentStatement && ((AAssignmentStatement) o).getVariableReference() == child
        || o instanceof AOutputParamAssignment && ((AOutputParamAssignment) o).getValue() == child
        || o instanceof AOutLDParamAssignment
        || o instanceof AStoreIlOperation || o instanceof AStorenotIlOperation
        || o instanceof ASetIlOperation || o instanceof AResetIlOperation
        || o instanceof ACoilLDNode || o instanceof ANCoilLDNode || o instanceof ASCoilLDNode
        || o instanceof ARSCoilLDNode || o instanceof APTSCCoilLDNode || o instanceof ANTSCCoilLDNode) {
      return Messages.ACCESS_WRITE;
    }
    return Messages.ACCESS_READ;
  }

  /**
   * Null before collectInfo, and after it when no POU, global declarations or types element lies
   * above the node.
   */
  public String getBlock() {
    return _block;
  }

  public String getLocation() {
    return _location;
  }

  public String getAccess() {
    return _access;
  }
}
