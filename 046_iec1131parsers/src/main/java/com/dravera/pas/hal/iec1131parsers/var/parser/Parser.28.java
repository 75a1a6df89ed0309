package com.dravera.pas.hal.iec1131parsers.var.parser;

import com.dravera.pas.hal.iec1131parsers.node.ASafeDintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintVariable;
import com.dravera.pas.hal.iec1131parsers.node.PLocationPrefix;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

// Helpers that build safe variable nodes of the various IEC 1131 types
// from the node lists collected by the parser.
public class Parser
{
    /**
     * Builds one ASafeLwordVariable from eight node lists and returns it as the only element of a
     * new list. The node comes from the fourth, sixth and eighth lists; the second, fifth and
     * sixth constructor arguments are always null in this form.
     */
    ArrayList createSafeLwordVariable3()
    {
        ArrayList list0 = new ArrayList();
        // The node lists come in reverse order: the last one holds the identifier.
        ArrayList nodes0 = this.currentNodes();
        // The results of the second, third, fifth and seventh calls are dropped, but the calls
        // must stay. nodes1, nodes2 and nodes3 are picked by call count, so removing or reordering
        // a call hands them different lists.
        this.currentNodes();
        this.currentNodes();
        ArrayList nodes1 = this.currentNodes();
        this.currentNodes();
        ArrayList nodes2 = this.currentNodes();
        this.currentNodes();
        ArrayList nodes3 = this.currentNodes();
        LinkedList tList1 = null;
        LinkedList tList2 = null;
        // This throws ClassCastException if the first element of the last list is not a
        // TTkIdentifier. When it is present, tList1 holds exactly this one token.
        TTkIdentifier identifier0 = (TTkIdentifier) nodes3.get(0);
        if (identifier0 != null) {
            if (tList1 == null) {
                tList1 = new LinkedList();
            }
            tList1.add(identifier0);
        }
        // The location prefix is passed to the constructor as is, with no check.
        PLocationPrefix locPrefix0 = (PLocationPrefix) nodes1.get(0);
        Object t3 = null;
        // tList2 is still null at this point, so it becomes the very list object held in nodes2.
        // Nothing is copied here, so a change made through the new node's list is a change to that
        // same list.
        LinkedList tList3 = (LinkedList) nodes2.get(0);
        if (tList3 != null) {
            if (tList2 == null) {
                tList2 = tList3;
            }
            else {
                tList2.addAll(tList3);
            }
        }
        PVariable vp3 = new ASafeLwordVariable(tList1,
                                               null,
                                               locPrefix0,
                                               tList2,
                                               null,
                                               null);
        // tList1 has one token, so index 0 and index size()-1 name the same node. The start and
        // the end are therefore both set from the identifier. For example, an identifier spanning
        // positions 5 to 9 on line 3 gives pos 5, posEnd 9, line 3 and lineEnd 3. The casts cannot
        // fail because vp3 was just built as this type.
        if (tList1 != null) {
            if (tList1.size() > 0) {
                ((ASafeLwordVariable) vp3).setPos(((TextNode) tList1.get(0)).getPos());
                ((ASafeLwordVariable) vp3).setLine(((TextNode) tList1.get(0)).getLine());

            }
        }
        if (tList1 != null) {
            if (tList1.size() > 0) {
                ((ASafeLwordVariable) vp3).setPosEnd(((TextNode) tList1.get(tList1.size()-1)).getPosEnd());
                ((ASafeLwordVariable) vp3).setLineEnd(((TextNode) tList1.get(tList1.size()-1)).getLineEnd());

            }
        }
        // This runs after the tList1 blocks, so these values take precedence. The start read here
        // is the same node as identifier0, so pos and line keep the values set above.
        if (!(nodes3.get(0) instanceof LinkedList))
        {
            vp3.setPos(((TextNode) nodes3.get(0)).getPos());
            vp3.setLine(((TextNode) nodes3.get(0)).getLine());
        }
        // The end is taken from the first list's element, which is the last node of the rule, so
        // the span runs from the identifier to that node. For example, an identifier ending at 9
        // and a last node ending at 20 gives posEnd 20. If that element is a LinkedList, the end
        // stays at the identifier's end.
        if (!(nodes0.get(0) instanceof LinkedList))
        {
            vp3.setPosEnd(((TextNode) nodes0.get(0)).getPosEnd());
            vp3.setLineEnd(((TextNode) nodes0.get(0)).getLineEnd());
        }
        // The caller always gets a list holding exactly one node.
        list0.add(vp3);
        return list0;
    }

    /**
     * This method has the same list layout and position rules as createSafeLwordVariable3 and
     * builds an ASafeIntVariable. The eight calls must stay in this order, and tList2 is the same
     * list object that nodes2 holds.
     */
    ArrayList createSafeIntVariable2()
    {
        ArrayList list0 = new ArrayList();
        ArrayList nodes0 = this.currentNodes();
        // The dropped calls keep nodes1, nodes2 and nodes3 on the fourth, sixth and eighth lists.
        this.currentNodes();
        this.currentNodes();
        ArrayList nodes1 = this.currentNodes();
        this.currentNodes();
        ArrayList nodes2 = this.currentNodes();
        this.currentNodes();
        ArrayList nodes3 = this.currentNodes();
        LinkedList tList1 = null;
        LinkedList tList2 = null;
        TTkIdentifier identifier0 = (TTkIdentifier) nodes3.get(0);
        if (identifier0 != null) {
            if (tList1 == null) {
                tList1 = new LinkedList();
            }
            tList1.add(identifier0);
        }
        PLocationPrefix locPrefix0 = (PLocationPrefix) nodes1.get(0);
        Object t3 = null;
        LinkedList tList3 = (LinkedList) nodes2.get(0);
        if (tList3 != null) {
            if (tList2 == null) {
                tList2 = tList3;
            }
            else {
                tList2.addAll(tList3);
            }
        }
        PVariable vp3 = new ASafeIntVariable(tList1,
                                             null,
                                             locPrefix0,
                                             tList2,
                                             null,
                                             null);
        if (tList1 != null) {
            if (tList1.size() > 0) {
                ((ASafeIntVariable) vp3).setPos(((TextNode) tList1.get(0)).getPos());
                ((ASafeIntVariable) vp3).setLine(((TextNode) tList1.get(0)).getLine());

            }
        }
        if (tList1 != null) {
            if (tList1.size() > 0) {
                ((ASafeIntVariable) vp3).setPosEnd(((TextNode) tList1.get(tList1.size()-1)).getPosEnd());
                ((ASafeIntVariable) vp3).setLineEnd(((TextNode) tList1.get(tList1.size()-1)).getLineEnd());

            }
        }
        if (!(nodes3.get(0) instanceof LinkedList))
        {
            vp3.setPos(((TextNode) nodes3.get(0)).getPos());
            vp3.setLine(((TextNode) nodes3.get(0)).getLine());
        }
        if (!(nodes0.get(0) instanceof LinkedList))
        {
            vp3.setPosEnd(((TextNode) nodes0.get(0)).getPosEnd());
            vp3.setLineEnd(((TextNode) nodes0.get(0)).getLineEnd());
        }
        list0.add(vp3);
        return list0;
    }

    /**
     * This method has the same list layout and position rules as createSafeLwordVariable3 and
     * builds an ASafeSintVariable. The span runs from the identifier to the first list's element
     * unless that element is a LinkedList.
     */
    ArrayList createSafeSintVariable2()
    {
        ArrayList list0 = new ArrayList();
        ArrayList nodes0 = this.currentNodes();
        // The dropped calls keep nodes1, nodes2 and nodes3 on the fourth, sixth and eighth lists.
        this.currentNodes();
        this.currentNodes();
        ArrayList nodes1 = this.currentNodes();
        this.currentNodes();
        ArrayList nodes2 = this.currentNodes();
        this.currentNodes();
        ArrayList nodes3 = this.currentNodes();
        LinkedList tList1 = null;
        LinkedList tList2 = null;
        TTkIdentifier identifier0 = (TTkIdentifier) nodes3.get(0);
        if (identifier0 != null) {
            if (tList1 == null) {
                tList1 = new LinkedList();
            }
            tList1.add(identifier0);
        }
        PLocationPrefix locPrefix0 = (PLocationPrefix) nodes1.get(0);
        Object t3 = null;
        LinkedList tList3 = (LinkedList) nodes2.get(0);
        if (tList3 != null) {
            if (tList2 == null) {
                tList2 = tList3;
            }
            else {
                tList2.addAll(tList3);
            }
        }
        PVariable vp3 = new ASafeSintVariable(tList1,
                                              null,
                                              locPrefix0,
                                              tList2,
                                              null,
                                              null);
        if (tList1 != null) {
            if (tList1.size() > 0) {
                ((ASafeSintVariable) vp3).setPos(((TextNode) tList1.get(0)).getPos());
                ((ASafeSintVariable) vp3).setLine(((TextNode) tList1.get(0)).getLine());

            }
        }
        if (tList1 != null) {
            if (tList1.size() > 0) {
                ((ASafeSintVariable) vp3).setPosEnd(((TextNode) tList1.get(tList1.size()-1)).getPosEnd());
                ((ASafeSintVariable) vp3).setLineEnd(((TextNode) tList1.get(tList1.size()-1)).getLineEnd());

            }
        }
        if (!(nodes3.get(0) instanceof LinkedList))
        {
            vp3.setPos(((TextNode) nodes3.get(0)).getPos());
            vp3.setLine(((TextNode) nodes3.get(0)).getLine());
        }
        if (!(nodes0.get(0) instanceof LinkedList))
        {
            vp3.setPosEnd(((TextNode) nodes0.get(0)).getPosEnd());
            vp3.setLineEnd(((TextNode) nodes0.get(0)).getLineEnd());
        }
        list0.add(vp3);
        return list0;
    }

    /**
     * This method has the same list layout and position rules as createSafeLwordVariable3 and
     * builds an ASafeDintVariable. It returns a one-element list.
     */
    ArrayList createSafeDintVariable2()
    {
        ArrayList list0 = new ArrayList();
        ArrayList nodes0 = this.currentNodes();
        // The dropped calls keep nodes1, nodes2 and nodes3 on the fourth, sixth and eighth lists.
        this.currentNodes();
        this.currentNodes();
        ArrayList nodes1 = this.currentNodes();
        this.currentNodes();
        ArrayList nodes2 = this.currentNodes();
        this.currentNodes();
        ArrayList nodes3 = this.currentNodes();
        LinkedList tList1 = null;
        LinkedList tList2 = null;
        TTkIdentifier identifier0 = (TTkIdentifier) nodes3.get(0);
        if (identifier0 != null) {
            if (tList1 == null) {
                tList1 = new LinkedList();
            }
            tList1.add(identifier0);
        }
        PLocationPrefix locPrefix0 = (PLocationPrefix) nodes1.get(0);
        Object t3 = null;
        LinkedList tList3 = (LinkedList) nodes2.get(0);
        if (tList3 != null) {
            if (tList2 == null) {
                tList2 = tList3;
            }
            else {
                tList2.addAll(tList3);
            }
        }
        PVariable vp3 = new ASafeDintVariable(tList1,
                                              null,
                                              locPrefix0,
                                              tList2,
                                              null,
                                              null);
        if (tList1 != null) {
            if (tList1.size() > 0) {
                ((ASafeDintVariable) vp3).setPos(((TextNode) tList1.get(0)).getPos());
                ((ASafeDintVariable) vp3).setLine(((TextNode) tList1.get(0)).getLine());

            }
        }
        if (tList1 != null) {
            if (tList1.size() > 0) {
                ((ASafeDintVariable) vp3).setPosEnd(((TextNode) tList1.get(tList1.size()-1)).getPosEnd());
                ((ASafeDintVariable) vp3).setLineEnd(((TextNode) tList1.get(tList1.size()-1)).getLineEnd());

            }
        }
        if (!(nodes3.get(0) instanceof LinkedList))
        {
            vp3.setPos(((TextNode) nodes3.get(0)).getPos());
            vp3.setLine(((TextNode) nodes3.get(0)).getLine());
        }
        if (!(nodes0.get(0) instanceof LinkedList))
        {
            vp3.setPosEnd(((TextNode) nodes0.get(0)).getPosEnd());
            vp3.setLineEnd(((TextNode) nodes0.get(0)).getLineEnd());
        }
        list0.add(vp3);
        return list0;
    }

    /**
     * This method has the same list layout and position rules as createSafeLwordVariable3 and
     * builds an ASafeLintVariable. The location prefix is taken from the fourth list unchecked.
     */
    ArrayList createSafeLintVariable2()
    {
        ArrayList list0 = new ArrayList();
        ArrayList nodes0 = this.currentNodes();
        // The dropped calls keep nodes1, nodes2 and nodes3 on the fourth, sixth and eighth lists.
        this.currentNodes();
        this.currentNodes();
        ArrayList nodes1 = this.currentNodes();
        this.currentNodes();
        ArrayList nodes2 = this.currentNodes();
        this.currentNodes();
        ArrayList nodes3 = this.currentNodes();
        LinkedList tList1 = null;
        LinkedList tList2 = null;
        TTkIdentifier identifier0 = (TTkIdentifier) nodes3.get(0);
        if (identifier0 != null) {
            if (tList1 == null) {
                tList1 = new LinkedList();
            }
            tList1.add(identifier0);
        }
        PLocationPrefix locPrefix0 = (PLocationPrefix) nodes1.get(0);
        Object t3 = null;
        LinkedList tList3 = (LinkedList) nodes2.get(0);
        if (tList3 != null) {
            if (tList2 == null) {
                tList2 = tList3;
            }
            else {
                tList2.addAll(tList3);
            }
        }
        PVariable vp3 = new ASafeLintVariable(tList1,
                                              null,
                                              locPrefix0,
                                              tList2,
                                              null,
                                              null);
        if (tList1 != null) {
            if (tList1.size() > 0) {
                ((ASafeLintVariable) vp3).setPos(((TextNode) tList1.get(0)).getPos());
                ((ASafeLintVariable) vp3).setLine(((TextNode) tList1.get(0)).getLine());

            }
        }
        if (tList1 != null) {
            if (tList1.size() > 0) {
                ((ASafeLintVariable) vp3).setPosEnd(((TextNode) tList1.get(tList1.size()-1)).getPosEnd());
                ((ASafeLintVariable) vp3).setLineEnd(((TextNode) tList1.get(tList1.size()-1)).getLineEnd());

            }
        }
        if (!(nodes3.get(0) instanceof LinkedList))
        {
            vp3.setPos(((TextNode) nodes3.get(0)).getPos());
            vp3.setLine(((TextNode) nodes3.get(0)).getLine());
        }
        if (!(nodes0.get(0) instanceof LinkedList))
        {
            vp3.setPosEnd(((TextNode) nodes0.get(0)).getPosEnd());
            vp3.setLineEnd(((TextNode) nodes0.get(0)).getLineEnd());
        }
        list0.add(vp3);
        return list0;
    }

    /**
     * This method has the same list layout and position rules as createSafeLwordVariable3 and
     * builds an ASafeUsintVariable. The second, fifth and sixth constructor arguments are always
     * null.
     */
    ArrayList createSafeUsintVariable2()
    {
        ArrayList list0 = new ArrayList();
        ArrayList nodes0 = this.currentNodes();
        // The dropped calls keep nodes1, nodes2 and nodes3 on the fourth, sixth and eighth lists.
        this.currentNodes();
        this.currentNodes();
        ArrayList nodes1 = this.currentNodes();
        this.currentNodes();
        ArrayList nodes2 = this.currentNodes();
        this.currentNodes();
        ArrayList nodes3 = this.currentNodes();
        LinkedList tList1 = null;
        LinkedList tList2 = null;
        TTkIdentifier identifier0 = (TTkIdentifier) nodes3.get(0);
        if (identifier0 != null) {
            if (tList1 == null) {
                tList1 = new LinkedList();
            }
            tList1.add(identifier0);
        }
        PLocationPrefix locPrefix0 = (PLocationPrefix) nodes1.get(0);
        Object t3 = null;
        LinkedList tList3 = (LinkedList) nodes2.get(0);
        if (tList3 != null) {
            if (tList2 == null) {
                tList2 = tList3;
            }
            else {
                tList2.addAll(tList3);
            }
        }
        PVariable vp3 = new ASafeUsintVariable(tList1,
                                               null,
                                               locPrefix0,
                                               tList2,
                                               null,
                                               null);
        if (tList1 != null) {
            if (tList1.size() > 0) {
                ((ASafeUsintVariable) vp3).setPos(((TextNode) tList1.get(0)).getPos());
                ((ASafeUsintVariable) vp3).setLine(((TextNode) tList1.get(0)).getLine());

            }
        }
        if (tList1 != null) {
            if (tList1.size() > 0) {
                ((ASafeUsintVariable) vp3).setPosEnd(((TextNode) tList1.get(tList1.size()-1)).getPosEnd());
                ((ASafeUsintVariable) vp3).setLineEnd(((TextNode) tList1.get(tList1.size()-1)).getLineEnd());

            }
        }
        if (!(nodes3.get(0) instanceof LinkedList))
        {
            vp3.setPos(((TextNode) nodes3.get(0)).getPos());
            vp3.setLine(((TextNode) nodes3.get(0)).getLine());
        }
        if (!(nodes0.get(0) instanceof LinkedList))
        {
            vp3.setPosEnd(((TextNode) nodes0.get(0)).getPosEnd());
            vp3.setLineEnd(((TextNode) nodes0.get(0)).getLineEnd());
        }
        list0.add(vp3);
        return list0;
    }

    /**
     * This method has the same list layout and position rules as createSafeLwordVariable3 and
     * builds an ASafeUintVariable. The end position set from nodes0 takes precedence over the
     * identifier's end.
     */
    ArrayList createSafeUintVariable2()
    {
        ArrayList list0 = new ArrayList();
        ArrayList nodes0 = this.currentNodes();
        // The dropped calls keep nodes1, nodes2 and nodes3 on the fourth, sixth and eighth lists.
        this.currentNodes();
        this.currentNodes();
        ArrayList nodes1 = this.currentNodes();
        this.currentNodes();
        ArrayList nodes2 = this.currentNodes();
        this.currentNodes();
        ArrayList nodes3 = this.currentNodes();
        LinkedList tList1 = null;
        LinkedList tList2 = null;
        TTkIdentifier identifier0 = (TTkIdentifier) nodes3.get(0);
        if (identifier0 != null) {
            if (tList1 == null) {
                tList1 = new LinkedList();
            }
            tList1.add(identifier0);
        }
        PLocationPrefix locPrefix0 = (PLocationPrefix) nodes1.get(0);
        Object t3 = null;
        LinkedList tList3 = (LinkedList) nodes2.get(0);
        if (tList3 != null) {
            if (tList2 == null) {
                tList2 = tList3;
            }
            else {
                tList2.addAll(tList3);
            }
        }
        PVariable vp3 = new ASafeUintVariable(tList1,
                                              null,
                                              locPrefix0,
                                              tList2,
                                              null,
                                              null);
        if (tList1 != null) {
            if (tList1.size() > 0) {
                ((ASafeUintVariable) vp3).setPos(((TextNode) tList1.get(0)).getPos());
                ((ASafeUintVariable) vp3).setLine(((TextNode) tList1.get(0)).getLine());

            }
        }
        if (tList1 != null) {
            if (tList1.size() > 0) {
                ((ASafeUintVariable) vp3).setPosEnd(((TextNode) tList1.get(tList1.size()-1)).getPosEnd());
                ((ASafeUintVariable) vp3).setLineEnd(((TextNode) tList1.get(tList1.size()-1)).getLineEnd());

            }
        }
        if (!(nodes3.get(0) instanceof LinkedList))
        {
            vp3.setPos(((TextNode) nodes3.get(0)).getPos());
            vp3.setLine(((TextNode) nodes3.get(0)).getLine());
        }
        if (!(nodes0.get(0) instanceof LinkedList))
        {
            vp3.setPosEnd(((TextNode) nodes0.get(0)).getPosEnd());
            vp3.setLineEnd(((TextNode) nodes0.get(0)).getLineEnd());
        }
        list0.add(vp3);
        return list0;
    }

    /**
     * This method has the same list layout and position rules as createSafeLwordVariable3 and
     * builds an ASafeUdintVariable. tList2 is the same list object that nodes2 holds.
     */
    ArrayList createSafeUdintVariable2()
    {
        ArrayList list0 = new ArrayList();
        ArrayList nodes0 = this.currentNodes();
        // The dropped calls keep nodes1, nodes2 and nodes3 on the fourth, sixth and eighth lists.
        this.currentNodes();
        this.currentNodes();
        ArrayList nodes1 = this.currentNodes();
        this.currentNodes();
        ArrayList nodes2 = this.currentNodes();
        this.currentNodes();
        ArrayList nodes3 = this.currentNodes();
        LinkedList tList1 = null;
        LinkedList tList2 = null;
        TTkIdentifier identifier0 = (TTkIdentifier) nodes3.get(0);
        if (identifier0 != null) {
            if (tList1 == null) {
                tList1 = new LinkedList();
            }
            tList1.add(identifier0);
        }
        PLocationPrefix locPrefix0 = (PLocationPrefix) nodes1.get(0);
        Object t3 = null;
        LinkedList tList3 = (LinkedList) nodes2.get(0);
        if (tList3 != null) {
            if (tList2 == null) {
                tList2 = tList3;
            }
            else {
                tList2.addAll(tList3);
            }
        }
        PVariable vp3 = new ASafeUdintVariable(tList1,
                                               null,
                                               locPrefix0,
                                               tList2,
                                               null,
                                               null);
        if (tList1 != null) {
            if (tList1.size() > 0) {
                ((ASafeUdintVariable) vp3).setPos(((TextNode) tList1.get(0)).getPos());
                ((ASafeUdintVariable) vp3).setLine(((TextNode) tList1.get(0)).getLine());

            }
        }
        if (tList1 != null) {
            if (tList1.size() > 0) {
                ((ASafeUdintVariable) vp3).setPosEnd(((TextNode) tList1.get(tList1.size()-1)).getPosEnd());
                ((ASafeUdintVariable) vp3).setLineEnd(((TextNode) tList1.get(tList1.size()-1)).getLineEnd());

            }
        }
        if (!(nodes3.get(0) instanceof LinkedList))
        {
            vp3.setPos(((TextNode) nodes3.get(0)).getPos());
            vp3.setLine(((TextNode) nodes3.get(0)).getLine());
        }
        if (!(nodes0.get(0) instanceof LinkedList))
        {
            vp3.setPosEnd(((TextNode) nodes0.get(0)).getPosEnd());
            vp3.setLineEnd(((TextNode) nodes0.get(0)).getLineEnd());
        }
        list0.add(vp3);
        return list0;
    }

    /**
     * This method has the same list layout and position rules as createSafeLwordVariable3 and
     * builds an ASafeUlintVariable. It returns a one-element list.
     */
    ArrayList createSafeUlintVariable2()
    {
        ArrayList list0 = new ArrayList();
        ArrayList nodes0 = this.currentNodes();
        // The dropped calls keep nodes1, nodes2 and nodes3 on the fourth, sixth and eighth lists.
        this.currentNodes();
        this.currentNodes();
        ArrayList nodes1 = this.currentNodes();
        this.currentNodes();
        ArrayList nodes2 = this.currentNodes();
        this.currentNodes();
        ArrayList nodes3 = this.currentNodes();
        LinkedList tList1 = null;
        LinkedList tList2 = null;
        TTkIdentifier identifier0 = (TTkIdentifier) nodes3.get(0);
        if (identifier0 != null) {
            if (tList1 == null) {
                tList1 = new LinkedList();
            }
            tList1.add(identifier0);
        }
        PLocationPrefix locPrefix0 = (PLocationPrefix) nodes1.get(0);
        Object t3 = null;
        LinkedList tList3 = (LinkedList) nodes2.get(0);
        if (tList3 != null) {
            if (tList2 == null) {
                tList2 = tList3;
            }
            else {
                tList2.addAll(tList3);
            }
        }
        PVariable vp3 = new ASafeUlintVariable(tList1,
                                               null,
                                               locPrefix0,
                                               tList2,
                                               null,
                                               null);
        if (tList1 != null) {
            if (tList1.size() > 0) {
                ((ASafeUlintVariable) vp3).setPos(((TextNode) tList1.get(0)).getPos());
                ((ASafeUlintVariable) vp3).setLine(((TextNode) tList1.get(0)).getLine());

            }
        }
        if (tList1 != null) {
            if (tList1.size() > 0) {
                ((ASafeUlintVariable) vp3).setPosEnd(((TextNode) tList1.get(tList1.size()-1)).getPosEnd());
                ((ASafeUlintVariable) vp3).setLineEnd(((TextNode) tList1.get(tList1.size()-1)).getLineEnd());

            }
        }
        if (!(nodes3.get(0) instanceof LinkedList))
        {
            vp3.setPos(((TextNode) nodes3.get(0)).getPos());
            vp3.setLine(((TextNode) nodes3.get(0)).getLine());
        }
        if (!(nodes0.get(0) instanceof LinkedList))
        {
            vp3.setPosEnd(((TextNode) nodes0.get(0)).getPosEnd());
            vp3.setLineEnd(((TextNode) nodes0.get(0)).getLineEnd());
        }
        list0.add(vp3);
        return list0;
    }

    /**
     * This method has the same list layout and position rules as createSafeLwordVariable3 and
     * builds an ASafeRealVariable. The identifier must be the first element of the eighth list.
     */
    ArrayList createSafeRealVariable2()
    {
        ArrayList list0 = new ArrayList();
        ArrayList nodes0 = this.currentNodes();
        // The dropped calls keep nodes1, nodes2 and nodes3 on the fourth, sixth and eighth lists.
        this.currentNodes();
        this.currentNodes();
        ArrayList nodes1 = this.currentNodes();
        this.currentNodes();
        ArrayList nodes2 = this.currentNodes();
        this.currentNodes();
        ArrayList nodes3 = this.currentNodes();
        LinkedList tList1 = null;
        LinkedList tList2 = null;
        TTkIdentifier identifier0 = (TTkIdentifier) nodes3.get(0);
        if (identifier0 != null) {
            if (tList1 == null) {
                tList1 = new LinkedList();
            }
            tList1.add(identifier0);
        }
        PLocationPrefix locPrefix0 = (PLocationPrefix) nodes1.get(0);
        Object t3 = null;
        LinkedList tList3 = (LinkedList) nodes2.get(0);
        if (tList3 != null) {
            if (tList2 == null) {
                tList2 = tList3;
            }
            else {
                tList2.addAll(tList3);
            }
        }
        PVariable vp3 = new ASafeRealVariable(tList1,
                                              null,
                                              locPrefix0,
                                              tList2,
                                              null,
                                              null);
        if (tList1 != null) {
            if (tList1.size() > 0) {
                ((ASafeRealVariable) vp3).setPos(((TextNode) tList1.get(0)).getPos());
                ((ASafeRealVariable) vp3).setLine(((TextNode) tList1.get(0)).getLine());

            }
        }
        if (tList1 != null) {
            if (tList1.size() > 0) {
                ((ASafeRealVariable) vp3).setPosEnd(((TextNode) tList1.get(tList1.size()-1)).getPosEnd());
                ((ASafeRealVariable) vp3).setLineEnd(((TextNode) tList1.get(tList1.size()-1)).getLineEnd());

            }
        }
        if (!(nodes3.get(0) instanceof LinkedList))
        {
            vp3.setPos(((TextNode) nodes3.get(0)).getPos());
            vp3.setLine(((TextNode) nodes3.get(0)).getLine());
        }
        if (!(nodes0.get(0) instanceof LinkedList))
        {
            vp3.setPosEnd(((TextNode) nodes0.get(0)).getPosEnd());
            vp3.setLineEnd(((TextNode) nodes0.get(0)).getLineEnd());
        }
        list0.add(vp3);
        return list0;
    }

    /**
     * This method has the same list layout and position rules as createSafeLwordVariable3 and
     * builds an ASafeLrealVariable. The span runs from the identifier to the first list's element
     * unless that element is a LinkedList.
     */
    ArrayList createSafeLrealVariable2()
    {
        ArrayList list0 = new ArrayList();
        ArrayList nodes0 = this.currentNodes();
        // The dropped calls keep nodes1, nodes2 and nodes3 on the fourth, sixth and eighth lists.
        this.currentNodes();
        this.currentNodes();
        ArrayList nodes1 = this.currentNodes();
        this.currentNodes();
        ArrayList nodes2 = this.currentNodes();
        this.currentNodes();
        ArrayList nodes3 = this.currentNodes();
        LinkedList tList1 = null;
        LinkedList tList2 = null;
        TTkIdentifier identifier0 = (TTkIdentifier) nodes3.get(0);
        if (identifier0 != null) {
            if (tList1 == null) {
                tList1 = new LinkedList();
            }
            tList1.add(identifier0);
        }
        PLocationPrefix locPrefix0 = (PLocationPrefix) nodes1.get(0);
        Object t3 = null;
        LinkedList tList3 = (LinkedList) nodes2.get(0);
        if (tList3 != null) {
            if (tList2 == null) {
                tList2 = tList3;
            }
            else {
                tList2.addAll(tList3);
            }
        }
        PVariable vp3 = new ASafeLrealVariable(tList1,
                                               null,
                                               locPrefix0,
                                               tList2,
                                               null,
                                               null);
        if (tList1 != null) {
            if (tList1.size() > 0) {
                ((ASafeLrealVariable) vp3).setPos(((TextNode) tList1.get(0)).getPos());
                ((ASafeLrealVariable) vp3).setLine(((TextNode) tList1.get(0)).getLine());

            }
        }
        if (tList1 != null) {
            if (tList1.size() > 0) {
                ((ASafeLrealVariable) vp3).setPosEnd(((TextNode) tList1.get(tList1.size()-1)).getPosEnd());
                ((ASafeLrealVariable) vp3).setLineEnd(((TextNode) tList1.get(tList1.size()-1)).getLineEnd());

            }
        }
        if (!(nodes3.get(0) instanceof LinkedList))
        {
            vp3.setPos(((TextNode) nodes3.get(0)).getPos());
            vp3.setLine(((TextNode) nodes3.get(0)).getLine());
        }
        if (!(nodes0.get(0) instanceof LinkedList))
        {
            vp3.setPosEnd(((TextNode) nodes0.get(0)).getPosEnd());
            vp3.setLineEnd(((TextNode) nodes0.get(0)).getLineEnd());
        }
        list0.add(vp3);
        return list0;
    }
}
