package com.dravera.pas.hal.iec1131parsers.var.parser;

import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.PConstant;
import com.dravera.pas.hal.iec1131parsers.node.PDefaultAssignment;
import com.dravera.pas.hal.iec1131parsers.node.PTypeReference;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Builds variable declaration nodes from parser results. Every create method returns a new list
 * that holds exactly one variable node.
 */
public class Parser
{
    /**
     * Builds a time variable with no constant. Only the first and fourth currentNodes() results
     * are used; the second and third are taken and dropped.
     */
    ArrayList createTimeVariable2(
    )
    {
        ArrayList newlhs;

        newlhs = new ArrayList();

        // The call order decides which result each local gets: rightE comes from the first call
        // and rightL from the fourth. The two unassigned calls must stay, or rightL would receive
        // a different result.
        ArrayList rightE = currentNodes();
        currentNodes();
        currentNodes();
        ArrayList rightL = currentNodes();
        LinkedList rightS = null;
        List rightR = null;
        LinkedList temp = null;
        PVariable variable;

        //generate the corrisponding Nodes
              temp = (LinkedList)rightL.get(0);
              // rightL.get(0) has to be a LinkedList or null, because any other element type fails
              // at the cast above. A null element leaves rightS null, and the variable is built
              // with no name list.
              if(temp != null)
              {
                // rightS is still null here, so the list taken from rightL becomes rightS itself
                // rather than a copy. The addAll branch is never reached in this method.
                if(rightS == null)
                  rightS = temp;
                else
                  rightS.addAll(temp);
              }
              // rightR is never assigned, so that constructor slot always gets null.
              variable = new ATimeVariable(rightS, null, null, rightR, null, null);
              // The start position comes from the first node of rightS and the end from the last.
              // For names a, b, c the variable spans from a's start to c's end. A null or empty
              // rightS leaves both untouched here.
              if((rightS != null) && (rightS.size() > 0))
                {
                  ((ATimeVariable)variable).setPos(((TextNode)rightS.get(0)).getPos());
                  ((ATimeVariable)variable).setLine(((TextNode)rightS.get(0)).getLine());
                }
              if((rightS != null) && (rightS.size() > 0))
                {
                  ((ATimeVariable)variable).setPosEnd(((TextNode)rightS.get(rightS.size() - 1)).getPosEnd());
                  ((ATimeVariable)variable).setLineEnd(((TextNode)rightS.get(rightS.size() - 1)).getLineEnd());
                }
              // This block runs after the rightS setters, so when it applies, its start position
              // replaces the one taken from rightS.
              if(!(rightL.get(0) instanceof LinkedList))
                {
                  variable.setPos(((TextNode)rightL.get(0)).getPos());
                  variable.setLine(((TextNode)rightL.get(0)).getLine());
                }
              // Likewise, an end position from rightE's first element replaces the end taken from
              // the last node of rightS. Keep this block and the one above after the rightS
              // blocks, or the override order flips.
              if(!(rightE.get(0) instanceof LinkedList))
                {
                  variable.setPosEnd(((TextNode)rightE.get(0)).getPosEnd());
                  variable.setLineEnd(((TextNode)rightE.get(0)).getLineEnd());
                }
              // The returned list always has exactly one element.
              newlhs.add(variable);
              return newlhs;
    }

    /**
     * Same steps as createTimeVariable2, plus a constant. The constant is the second
     * currentNodes() result, which moves rightL to the fifth.
     */
    ArrayList createTimeVariableWithConstant(
    )
    {
        ArrayList newlhs;

        newlhs = new ArrayList();

        // Taken in this order: rightE, rightC, two dropped results, then rightL. Changing the
        // order shifts every later result into the wrong local.
        ArrayList rightE = currentNodes();
        ArrayList rightC = currentNodes();
        currentNodes();
        currentNodes();
        ArrayList rightL = currentNodes();
        LinkedList rightS = null;
        List rightR = null;
        LinkedList temp = null;
        PVariable variable;

        //generate the corrisponding Nodes
              temp = (LinkedList)rightL.get(0);
              if(temp != null)
              {
                if(rightS == null)
                  rightS = temp;
                else
                  rightS.addAll(temp);
              }
              // rightC.get(0) must be a PConstant or null, or the cast throws. A null passes into
              // the constructor as the constant.
              PConstant constant = (PConstant)rightC.get(0);
              variable = new ATimeVariable(rightS, constant, null, rightR, null, null);
              if((rightS != null) && (rightS.size() > 0))
                {
                  ((ATimeVariable)variable).setPos(((TextNode)rightS.get(0)).getPos());
                  ((ATimeVariable)variable).setLine(((TextNode)rightS.get(0)).getLine());
                }
              if((rightS != null) && (rightS.size() > 0))
                {
                  ((ATimeVariable)variable).setPosEnd(((TextNode)rightS.get(rightS.size() - 1)).getPosEnd());
                  ((ATimeVariable)variable).setLineEnd(((TextNode)rightS.get(rightS.size() - 1)).getLineEnd());
                }
              if(!(rightL.get(0) instanceof LinkedList))
                {
                  variable.setPos(((TextNode)rightL.get(0)).getPos());
                  variable.setLine(((TextNode)rightL.get(0)).getLine());
                }
              if(!(rightE.get(0) instanceof LinkedList))
                {
                  variable.setPosEnd(((TextNode)rightE.get(0)).getPosEnd());
                  variable.setLineEnd(((TextNode)rightE.get(0)).getLineEnd());
                }
              newlhs.add(variable);
              return newlhs;
    }

    /**
     * Builds a user-defined-type variable with no default assignment. The type reference is the
     * second result, one result is dropped, and rightL is the fourth.
     */
    ArrayList createUserDefinedVariable2(
    )
    {
        ArrayList newlhs;

        newlhs = new ArrayList();

        // Order taken: rightE, rightT, one dropped result, then rightL.
        ArrayList rightE = currentNodes();
        ArrayList rightT = currentNodes();
        currentNodes();
        ArrayList rightL = currentNodes();
        LinkedList rightS = null;
        List rightR = null;
        LinkedList temp = null;
        PVariable variable;

        //generate the corrisponding Nodes
              temp = (LinkedList)rightL.get(0);
              if(temp != null)
              {
                if(rightS == null)
                  rightS = temp;
                else
                  rightS.addAll(temp);
              }
              // rightT.get(0) must be a PTypeReference or null, or the cast throws.
              PTypeReference reference = (PTypeReference)rightT.get(0);
              // The slot after the type reference gets null because this form has no default
              // assignment.
              variable = new AUserDefinedVariable(rightS, reference, null, null, rightR, null, null);
              if((rightS != null) && (rightS.size() > 0))
                {
                  ((AUserDefinedVariable)variable).setPos(((TextNode)rightS.get(0)).getPos());
                  ((AUserDefinedVariable)variable).setLine(((TextNode)rightS.get(0)).getLine());
                }
              if((rightS != null) && (rightS.size() > 0))
                {
                  ((AUserDefinedVariable)variable).setPosEnd(((TextNode)rightS.get(rightS.size() - 1)).getPosEnd());
                  ((AUserDefinedVariable)variable).setLineEnd(((TextNode)rightS.get(rightS.size() - 1)).getLineEnd());
                }
              if(!(rightL.get(0) instanceof LinkedList))
                {
                  variable.setPos(((TextNode)rightL.get(0)).getPos());
                  variable.setLine(((TextNode)rightL.get(0)).getLine());
                }
              if(!(rightE.get(0) instanceof LinkedList))
                {
                  variable.setPosEnd(((TextNode)rightE.get(0)).getPosEnd());
                  variable.setLineEnd(((TextNode)rightE.get(0)).getLineEnd());
                }
              newlhs.add(variable);
              return newlhs;
    }

    /**
     * Like createUserDefinedVariable2, with a default assignment as well. Five results are taken:
     * rightE, rightA, rightT, one dropped, then rightL.
     */
    ArrayList createUserDefinedVariableWithAssignment(
    )
    {
        ArrayList newlhs;

        newlhs = new ArrayList();

        ArrayList rightE = currentNodes();
        ArrayList rightA = currentNodes();
        ArrayList rightT = currentNodes();
        currentNodes();
        ArrayList rightL = currentNodes();
        LinkedList rightS = null;
        List rightR = null;
        LinkedList temp = null;
        PVariable variable;

        //generate the corrisponding Nodes
              temp = (LinkedList)rightL.get(0);
              if(temp != null)
              {
                if(rightS == null)
                  rightS = temp;
                else
                  rightS.addAll(temp);
              }
              PTypeReference reference = (PTypeReference)rightT.get(0);
              // rightA.get(0) must be a PDefaultAssignment or null. It fills the slot that
              // createUserDefinedVariable2 leaves null.
              PDefaultAssignment assignment = (PDefaultAssignment)rightA.get(0);
              variable = new AUserDefinedVariable(rightS, reference, assignment, null, rightR, null, null);
              if((rightS != null) && (rightS.size() > 0))
                {
                  ((AUserDefinedVariable)variable).setPos(((TextNode)rightS.get(0)).getPos());
                  ((AUserDefinedVariable)variable).setLine(((TextNode)rightS.get(0)).getLine());
                }
              if((rightS != null) && (rightS.size() > 0))
                {
                  ((AUserDefinedVariable)variable).setPosEnd(((TextNode)rightS.get(rightS.size() - 1)).getPosEnd());
                  ((AUserDefinedVariable)variable).setLineEnd(((TextNode)rightS.get(rightS.size() - 1)).getLineEnd());
                }
              if(!(rightL.get(0) instanceof LinkedList))
                {
                  variable.setPos(((TextNode)rightL.get(0)).getPos());
                  variable.setLine(((TextNode)rightL.get(0)).getLine());
                }
              if(!(rightE.get(0) instanceof LinkedList))
                {
                  variable.setPosEnd(((TextNode)rightE.get(0)).getPosEnd());
                  variable.setLineEnd(((TextNode)rightE.get(0)).getLineEnd());
                }
              newlhs.add(variable);
              return newlhs;
    }

    /**
     * Same layout as createTimeVariable2 but builds an ASafeBoolVariable: the first result gives
     * the end, the fourth gives the names, and two results are dropped.
     */
    ArrayList createSafeBoolVariable2(
    )
    {
        ArrayList newlhs;

        newlhs = new ArrayList();

        ArrayList rightE = currentNodes();
        currentNodes();
        currentNodes();
        ArrayList rightL = currentNodes();
        LinkedList rightS = null;
        List rightR = null;
        LinkedList temp = null;
        PVariable variable;

        //generate the corrisponding Nodes
              temp = (LinkedList)rightL.get(0);
              if(temp != null)
              {
                if(rightS == null)
                  rightS = temp;
                else
                  rightS.addAll(temp);
              }
              variable = new ASafeBoolVariable(rightS, null, null, rightR, null, null);
              if((rightS != null) && (rightS.size() > 0))
                {
                  ((ASafeBoolVariable)variable).setPos(((TextNode)rightS.get(0)).getPos());
                  ((ASafeBoolVariable)variable).setLine(((TextNode)rightS.get(0)).getLine());
                }
              if((rightS != null) && (rightS.size() > 0))
                {
                  ((ASafeBoolVariable)variable).setPosEnd(((TextNode)rightS.get(rightS.size() - 1)).getPosEnd());
                  ((ASafeBoolVariable)variable).setLineEnd(((TextNode)rightS.get(rightS.size() - 1)).getLineEnd());
                }
              if(!(rightL.get(0) instanceof LinkedList))
                {
                  variable.setPos(((TextNode)rightL.get(0)).getPos());
                  variable.setLine(((TextNode)rightL.get(0)).getLine());
                }
              if(!(rightE.get(0) instanceof LinkedList))
                {
                  variable.setPosEnd(((TextNode)rightE.get(0)).getPosEnd());
                  variable.setLineEnd(((TextNode)rightE.get(0)).getLineEnd());
                }
              newlhs.add(variable);
              return newlhs;
    }

    /**
     * Same layout as createTimeVariableWithConstant, for an ASafeBoolVariable. The constant is the
     * second of five results.
     */
    ArrayList createSafeBoolVariableWithConstant(
    )
    {
        ArrayList newlhs;

        newlhs = new ArrayList();

        ArrayList rightE = currentNodes();
        ArrayList rightC = currentNodes();
        currentNodes();
        currentNodes();
        ArrayList rightL = currentNodes();
        LinkedList rightS = null;
        List rightR = null;
        LinkedList temp = null;
        PVariable variable;

        //generate the corrisponding Nodes
              temp = (LinkedList)rightL.get(0);
              if(temp != null)
              {
                if(rightS == null)
                  rightS = temp;
                else
                  rightS.addAll(temp);
              }
              // A null constant is accepted here and passed on unchanged. Any type other than
              // PConstant throws at the cast.
              PConstant constant = (PConstant)rightC.get(0);
              variable = new ASafeBoolVariable(rightS, constant, null, rightR, null, null);
              if((rightS != null) && (rightS.size() > 0))
                {
                  ((ASafeBoolVariable)variable).setPos(((TextNode)rightS.get(0)).getPos());
                  ((ASafeBoolVariable)variable).setLine(((TextNode)rightS.get(0)).getLine());
                }
              if((rightS != null) && (rightS.size() > 0))
                {
                  ((ASafeBoolVariable)variable).setPosEnd(((TextNode)rightS.get(rightS.size() - 1)).getPosEnd());
                  ((ASafeBoolVariable)variable).setLineEnd(((TextNode)rightS.get(rightS.size() - 1)).getLineEnd());
                }
              if(!(rightL.get(0) instanceof LinkedList))
                {
                  variable.setPos(((TextNode)rightL.get(0)).getPos());
                  variable.setLine(((TextNode)rightL.get(0)).getLine());
                }
              if(!(rightE.get(0) instanceof LinkedList))
                {
                  variable.setPosEnd(((TextNode)rightE.get(0)).getPosEnd());
                  variable.setLineEnd(((TextNode)rightE.get(0)).getLineEnd());
                }
              newlhs.add(variable);
              return newlhs;
    }

    /**
     * Same layout as createSafeBoolVariable2, for an ASafeByteVariable.
     */
    ArrayList createSafeByteVariable2(
    )
    {
        ArrayList newlhs;

        newlhs = new ArrayList();

        ArrayList rightE = currentNodes();
        currentNodes();
        currentNodes();
        ArrayList rightL = currentNodes();
        LinkedList rightS = null;
        List rightR = null;
        LinkedList temp = null;
        PVariable variable;

        //generate the corrisponding Nodes
              temp = (LinkedList)rightL.get(0);
              if(temp != null)
              {
                if(rightS == null)
                  rightS = temp;
                else
                  rightS.addAll(temp);
              }
              variable = new ASafeByteVariable(rightS, null, null, rightR, null, null);
              if((rightS != null) && (rightS.size() > 0))
                {
                  ((ASafeByteVariable)variable).setPos(((TextNode)rightS.get(0)).getPos());
                  ((ASafeByteVariable)variable).setLine(((TextNode)rightS.get(0)).getLine());
                }
              if((rightS != null) && (rightS.size() > 0))
                {
                  ((ASafeByteVariable)variable).setPosEnd(((TextNode)rightS.get(rightS.size() - 1)).getPosEnd());
                  ((ASafeByteVariable)variable).setLineEnd(((TextNode)rightS.get(rightS.size() - 1)).getLineEnd());
                }
              if(!(rightL.get(0) instanceof LinkedList))
                {
                  variable.setPos(((TextNode)rightL.get(0)).getPos());
                  variable.setLine(((TextNode)rightL.get(0)).getLine());
                }
              if(!(rightE.get(0) instanceof LinkedList))
                {
                  variable.setPosEnd(((TextNode)rightE.get(0)).getPosEnd());
                  variable.setLineEnd(((TextNode)rightE.get(0)).getLineEnd());
                }
              newlhs.add(variable);
              return newlhs;
    }

    /**
     * Same layout as createSafeBoolVariableWithConstant, for an ASafeByteVariable.
     */
    ArrayList createSafeByteVariableWithConstant(
    )
    {
        ArrayList newlhs;

        newlhs = new ArrayList();

        ArrayList rightE = currentNodes();
        ArrayList rightC = currentNodes();
        currentNodes();
        currentNodes();
        ArrayList rightL = currentNodes();
        LinkedList rightS = null;
        List rightR = null;
        LinkedList temp = null;
        PVariable variable;

        //generate the corrisponding Nodes
              temp = (LinkedList)rightL.get(0);
              if(temp != null)
              {
                if(rightS == null)
                  rightS = temp;
                else
                  rightS.addAll(temp);
              }
              PConstant constant = (PConstant)rightC.get(0);
              variable = new ASafeByteVariable(rightS, constant, null, rightR, null, null);
              if((rightS != null) && (rightS.size() > 0))
                {
                  ((ASafeByteVariable)variable).setPos(((TextNode)rightS.get(0)).getPos());
                  ((ASafeByteVariable)variable).setLine(((TextNode)rightS.get(0)).getLine());
                }
              if((rightS != null) && (rightS.size() > 0))
                {
                  ((ASafeByteVariable)variable).setPosEnd(((TextNode)rightS.get(rightS.size() - 1)).getPosEnd());
                  ((ASafeByteVariable)variable).setLineEnd(((TextNode)rightS.get(rightS.size() - 1)).getLineEnd());
                }
              if(!(rightL.get(0) instanceof LinkedList))
                {
                  variable.setPos(((TextNode)rightL.get(0)).getPos());
                  variable.setLine(((TextNode)rightL.get(0)).getLine());
                }
              if(!(rightE.get(0) instanceof LinkedList))
                {
                  variable.setPosEnd(((TextNode)rightE.get(0)).getPosEnd());
                  variable.setLineEnd(((TextNode)rightE.get(0)).getLineEnd());
                }
              newlhs.add(variable);
              return newlhs;
    }

    /**
     * Same layout as createSafeBoolVariable2, for an ASafeWordVariable.
     */
    ArrayList createSafeWordVariable2(
    )
    {
        ArrayList newlhs;

        newlhs = new ArrayList();

        ArrayList rightE = currentNodes();
        currentNodes();
        currentNodes();
        ArrayList rightL = currentNodes();
        LinkedList rightS = null;
        List rightR = null;
        LinkedList temp = null;
        PVariable variable;

        //generate the corrisponding Nodes
              temp = (LinkedList)rightL.get(0);
              if(temp != null)
              {
                if(rightS == null)
                  rightS = temp;
                else
                  rightS.addAll(temp);
              }
              variable = new ASafeWordVariable(rightS, null, null, rightR, null, null);
              if((rightS != null) && (rightS.size() > 0))
                {
                  ((ASafeWordVariable)variable).setPos(((TextNode)rightS.get(0)).getPos());
                  ((ASafeWordVariable)variable).setLine(((TextNode)rightS.get(0)).getLine());
                }
              if((rightS != null) && (rightS.size() > 0))
                {
                  ((ASafeWordVariable)variable).setPosEnd(((TextNode)rightS.get(rightS.size() - 1)).getPosEnd());
                  ((ASafeWordVariable)variable).setLineEnd(((TextNode)rightS.get(rightS.size() - 1)).getLineEnd());
                }
              if(!(rightL.get(0) instanceof LinkedList))
                {
                  variable.setPos(((TextNode)rightL.get(0)).getPos());
                  variable.setLine(((TextNode)rightL.get(0)).getLine());
                }
              if(!(rightE.get(0) instanceof LinkedList))
                {
                  variable.setPosEnd(((TextNode)rightE.get(0)).getPosEnd());
                  variable.setLineEnd(((TextNode)rightE.get(0)).getLineEnd());
                }
              newlhs.add(variable);
              return newlhs;
    }

    /**
     * Same layout as createSafeBoolVariableWithConstant, for an ASafeWordVariable.
     */
    ArrayList createSafeWordVariableWithConstant(
    )
    {
        ArrayList newlhs;

        newlhs = new ArrayList();

        ArrayList rightE = currentNodes();
        ArrayList rightC = currentNodes();
        currentNodes();
        currentNodes();
        ArrayList rightL = currentNodes();
        LinkedList rightS = null;
        List rightR = null;
        LinkedList temp = null;
        PVariable variable;

        //generate the corrisponding Nodes
              temp = (LinkedList)rightL.get(0);
              if(temp != null)
              {
                if(rightS == null)
                  rightS = temp;
                else
                  rightS.addAll(temp);
              }
              PConstant constant = (PConstant)rightC.get(0);
              variable = new ASafeWordVariable(rightS, constant, null, rightR, null, null);
              if((rightS != null) && (rightS.size() > 0))
                {
                  ((ASafeWordVariable)variable).setPos(((TextNode)rightS.get(0)).getPos());
                  ((ASafeWordVariable)variable).setLine(((TextNode)rightS.get(0)).getLine());
                }
              if((rightS != null) && (rightS.size() > 0))
                {
                  ((ASafeWordVariable)variable).setPosEnd(((TextNode)rightS.get(rightS.size() - 1)).getPosEnd());
                  ((ASafeWordVariable)variable).setLineEnd(((TextNode)rightS.get(rightS.size() - 1)).getLineEnd());
                }
              if(!(rightL.get(0) instanceof LinkedList))
                {
                  variable.setPos(((TextNode)rightL.get(0)).getPos());
                  variable.setLine(((TextNode)rightL.get(0)).getLine());
                }
              if(!(rightE.get(0) instanceof LinkedList))
                {
                  variable.setPosEnd(((TextNode)rightE.get(0)).getPosEnd());
                  variable.setLineEnd(((TextNode)rightE.get(0)).getLineEnd());
                }
              newlhs.add(variable);
              return newlhs;
    }

    /**
     * Despite the name lacking the 2 suffix, this takes the same four results in the same order as
     * createSafeBoolVariable2, and builds an ASafeDwordVariable.
     */
    ArrayList createSafeDwordVariable(
    )
    {
        ArrayList newlhs;

        newlhs = new ArrayList();

        ArrayList rightE = currentNodes();
        currentNodes();
        currentNodes();
        ArrayList rightL = currentNodes();
        LinkedList rightS = null;
        List rightR = null;
        LinkedList temp = null;
        PVariable variable;

        //generate the corrisponding Nodes
              temp = (LinkedList)rightL.get(0);
              if(temp != null)
              {
                if(rightS == null)
                  rightS = temp;
                else
                  rightS.addAll(temp);
              }
              variable = new ASafeDwordVariable(rightS, null, null, rightR, null, null);
              if((rightS != null) && (rightS.size() > 0))
                {
                  ((ASafeDwordVariable)variable).setPos(((TextNode)rightS.get(0)).getPos());
                  ((ASafeDwordVariable)variable).setLine(((TextNode)rightS.get(0)).getLine());
                }
              if((rightS != null) && (rightS.size() > 0))
                {
                  ((ASafeDwordVariable)variable).setPosEnd(((TextNode)rightS.get(rightS.size() - 1)).getPosEnd());
                  ((ASafeDwordVariable)variable).setLineEnd(((TextNode)rightS.get(rightS.size() - 1)).getLineEnd());
                }
              if(!(rightL.get(0) instanceof LinkedList))
                {
                  variable.setPos(((TextNode)rightL.get(0)).getPos());
                  variable.setLine(((TextNode)rightL.get(0)).getLine());
                }
              if(!(rightE.get(0) instanceof LinkedList))
                {
                  variable.setPosEnd(((TextNode)rightE.get(0)).getPosEnd());
                  variable.setLineEnd(((TextNode)rightE.get(0)).getLineEnd());
                }
              newlhs.add(variable);
              return newlhs;
    }

    /**
     * Same layout as createSafeBoolVariableWithConstant, for an ASafeDwordVariable.
     */
    ArrayList createSafeDwordVariableWithConstant(
    )
    {
        ArrayList newlhs;

        newlhs = new ArrayList();

        ArrayList rightE = currentNodes();
        ArrayList rightC = currentNodes();
        currentNodes();
        currentNodes();
        ArrayList rightL = currentNodes();
        LinkedList rightS = null;
        List rightR = null;
        LinkedList temp = null;
        PVariable variable;

        //generate the corrisponding Nodes
              temp = (LinkedList)rightL.get(0);
              if(temp != null)
              {
                if(rightS == null)
                  rightS = temp;
                else
                  rightS.addAll(temp);
              }
              PConstant constant = (PConstant)rightC.get(0);
              variable = new ASafeDwordVariable(rightS, constant, null, rightR, null, null);
              if((rightS != null) && (rightS.size() > 0))
                {
                  ((ASafeDwordVariable)variable).setPos(((TextNode)rightS.get(0)).getPos());
                  ((ASafeDwordVariable)variable).setLine(((TextNode)rightS.get(0)).getLine());
                }
              if((rightS != null) && (rightS.size() > 0))
                {
                  ((ASafeDwordVariable)variable).setPosEnd(((TextNode)rightS.get(rightS.size() - 1)).getPosEnd());
                  ((ASafeDwordVariable)variable).setLineEnd(((TextNode)rightS.get(rightS.size() - 1)).getLineEnd());
                }
              if(!(rightL.get(0) instanceof LinkedList))
                {
                  variable.setPos(((TextNode)rightL.get(0)).getPos());
                  variable.setLine(((TextNode)rightL.get(0)).getLine());
                }
              if(!(rightE.get(0) instanceof LinkedList))
                {
                  variable.setPosEnd(((TextNode)rightE.get(0)).getPosEnd());
                  variable.setLineEnd(((TextNode)rightE.get(0)).getLineEnd());
                }
              newlhs.add(variable);
              return newlhs;
    }

    /**
     * Same four-result layout as createSafeDwordVariable, for an ASafeLwordVariable. No
     * with-constant form for this type is present in this class.
     */
    ArrayList createSafeLwordVariable(
    )
    {
        ArrayList newlhs;

        newlhs = new ArrayList();

        ArrayList rightE = currentNodes();
        currentNodes();
        currentNodes();
        ArrayList rightL = currentNodes();
        LinkedList rightS = null;
        List rightR = null;
        LinkedList temp = null;
        PVariable variable;

        //generate the corrisponding Nodes
              temp = (LinkedList)rightL.get(0);
              if(temp != null)
              {
                if(rightS == null)
                  rightS = temp;
                else
                  rightS.addAll(temp);
              }
              variable = new ASafeLwordVariable(rightS, null, null, rightR, null, null);
              if((rightS != null) && (rightS.size() > 0))
                {
                  ((ASafeLwordVariable)variable).setPos(((TextNode)rightS.get(0)).getPos());
                  ((ASafeLwordVariable)variable).setLine(((TextNode)rightS.get(0)).getLine());
                }
              if((rightS != null) && (rightS.size() > 0))
                {
                  ((ASafeLwordVariable)variable).setPosEnd(((TextNode)rightS.get(rightS.size() - 1)).getPosEnd());
                  ((ASafeLwordVariable)variable).setLineEnd(((TextNode)rightS.get(rightS.size() - 1)).getLineEnd());
                }
              if(!(rightL.get(0) instanceof LinkedList))
                {
                  variable.setPos(((TextNode)rightL.get(0)).getPos());
                  variable.setLine(((TextNode)rightL.get(0)).getLine());
                }
              if(!(rightE.get(0) instanceof LinkedList))
                {
                  variable.setPosEnd(((TextNode)rightE.get(0)).getPosEnd());
                  variable.setLineEnd(((TextNode)rightE.get(0)).getLineEnd());
                }
              newlhs.add(variable);
              return newlhs;
    }

}
