package com.dravera.pas.hal.iec1131parsers.var.parser;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordVariable;
import com.dravera.pas.hal.iec1131parsers.node.PLocationPrefix;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Builds typed variable nodes from the node lists returned by currentNodes(). Every builder below
 * reads the lists in the same order and differs only in the node class it creates.
 */
public class Parser
    {

    /**
     * Takes six lists from currentNodes() and returns a one-element list holding the new
     * ASafeByteVariable. Only the first, fourth and sixth lists are read, each at index 0, so each
     * of those lists must be non-empty.
     */
    ArrayList buildSafeByteVariable3() {
ArrayList result = new ArrayList();
// The first list taken supplies the end position. The sixth list supplies the identifier and the
// start position.
ArrayList currNodes0 = currentNodes();
// These calls are kept even though their results go unused. They keep the count at six, so
// currNodes3 and currNodes5 stay the fourth and sixth results.
currentNodes();
currentNodes();
ArrayList currNodes3 = currentNodes();
currentNodes();
ArrayList currNodes5 = currentNodes();
{List l7 = null;
// The cast fails with ClassCastException if the sixth list does not start with a TTkIdentifier. A
// null element passes the cast and is handled just below.
TTkIdentifier identifier8 = (com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier)currNodes5.get(0);
// The list is created only for a non-null identifier. When the identifier is null, l6 stays null
// and the node is built with no name list.
if (identifier8!=null){if (l7==null){l7=new LinkedList();}l7.add(identifier8);
}
List l6 = l7;
// This slot is always passed as null. Passing null is not the same as passing an empty list.
List l9 = null;
// The fourth list must start with a PLocationPrefix, or this cast throws.
PLocationPrefix prefix10 = (PLocationPrefix)currNodes3.get(0);
PVariable pVariable11 = null;
// Argument order is name list, null, prefix, l9, null, null. The constructor's parameter order
// must match it.
pVariable11 = new ASafeByteVariable(l6,null,prefix10,l9,null,null);
// This span is only a first guess taken from the name list. The blocks below may overwrite it.
if (l6!=null && l6.size()>0){ ((ASafeByteVariable)pVariable11).setPos(((TextNode)l6.get(0)).getPos());((ASafeByteVariable)pVariable11).setLine(((TextNode)l6.get(0)).getLine());}
// l6 holds at most one element, so first and last are the same identifier. Without the override
// below, the node would start and end on the identifier alone.
if (l6!=null && l6.size()>0){ ((ASafeByteVariable)pVariable11).setPosEnd(((TextNode)l6.get(l6.size()-1)).getPosEnd());((ASafeByteVariable)pVariable11).setLineEnd(((TextNode)l6.get(l6.size()-1)).getLineEnd());}
{
// A LinkedList element carries no position, so the start set above is kept. Otherwise the element
// is cast to TextNode, and a null element fails here with NullPointerException.
if (currNodes5.get(0) instanceof LinkedList) {  }
else { pVariable11.setPos(((TextNode)currNodes5.get(0)).getPos());pVariable11.setLine(((TextNode)currNodes5.get(0)).getLine()); }}
{
// The end is moved to the end of the first list's element, which widens the span to cover the
// whole rule. If that element is a LinkedList, the identifier's end from above is kept.
if (currNodes0.get(0) instanceof LinkedList) {  }
else { pVariable11.setPosEnd(((TextNode)currNodes0.get(0)).getPosEnd());pVariable11.setLineEnd(((TextNode)currNodes0.get(0)).getLineEnd()); }}
// Exactly one node is added, so callers can rely on a single-element result.
result.add(pVariable11);}
return result;
    }

    /**
     * Same steps as buildSafeByteVariable3, but builds an ASafeWordVariable. The list order, the
     * casts and the position overrides must stay in step with it.
     */
    ArrayList buildSafeWordVariable2() {
ArrayList result = new ArrayList();
ArrayList currNodes0 = currentNodes();
currentNodes();
currentNodes();
ArrayList currNodes3 = currentNodes();
currentNodes();
ArrayList currNodes5 = currentNodes();
{List l7 = null;
TTkIdentifier identifier8 = (com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier)currNodes5.get(0);
if (identifier8!=null){if (l7==null){l7=new LinkedList();}l7.add(identifier8);
}
List l6 = l7;
List l9 = null;
PLocationPrefix prefix10 = (PLocationPrefix)currNodes3.get(0);
PVariable pVariable11 = null;
pVariable11 = new ASafeWordVariable(l6,null,prefix10,l9,null,null);
if (l6!=null && l6.size()>0){ ((ASafeWordVariable)pVariable11).setPos(((TextNode)l6.get(0)).getPos());((ASafeWordVariable)pVariable11).setLine(((TextNode)l6.get(0)).getLine());}
if (l6!=null && l6.size()>0){ ((ASafeWordVariable)pVariable11).setPosEnd(((TextNode)l6.get(l6.size()-1)).getPosEnd());((ASafeWordVariable)pVariable11).setLineEnd(((TextNode)l6.get(l6.size()-1)).getLineEnd());}
{
if (currNodes5.get(0) instanceof LinkedList) {  }
else { pVariable11.setPos(((TextNode)currNodes5.get(0)).getPos());pVariable11.setLine(((TextNode)currNodes5.get(0)).getLine()); }}
{
if (currNodes0.get(0) instanceof LinkedList) {  }
else { pVariable11.setPosEnd(((TextNode)currNodes0.get(0)).getPosEnd());pVariable11.setLineEnd(((TextNode)currNodes0.get(0)).getLineEnd()); }}
result.add(pVariable11);}
return result;
    }

    /**
     * Same steps as buildSafeByteVariable3, but builds an ASafeDwordVariable. It reads the sixth
     * list for the identifier and start position, and the first list for the end position.
     */
    ArrayList buildSafeDwordVariable() {
ArrayList result = new ArrayList();
ArrayList currNodes0 = currentNodes();
currentNodes();
currentNodes();
ArrayList currNodes3 = currentNodes();
currentNodes();
ArrayList currNodes5 = currentNodes();
{List l7 = null;
TTkIdentifier identifier8 = (com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier)currNodes5.get(0);
if (identifier8!=null){if (l7==null){l7=new LinkedList();}l7.add(identifier8);
}
List l6 = l7;
List l9 = null;
PLocationPrefix prefix10 = (PLocationPrefix)currNodes3.get(0);
PVariable pVariable11 = null;
pVariable11 = new ASafeDwordVariable(l6,null,prefix10,l9,null,null);
if (l6!=null && l6.size()>0){ ((ASafeDwordVariable)pVariable11).setPos(((TextNode)l6.get(0)).getPos());((ASafeDwordVariable)pVariable11).setLine(((TextNode)l6.get(0)).getLine());}
if (l6!=null && l6.size()>0){ ((ASafeDwordVariable)pVariable11).setPosEnd(((TextNode)l6.get(l6.size()-1)).getPosEnd());((ASafeDwordVariable)pVariable11).setLineEnd(((TextNode)l6.get(l6.size()-1)).getLineEnd());}
{
if (currNodes5.get(0) instanceof LinkedList) {  }
else { pVariable11.setPos(((TextNode)currNodes5.get(0)).getPos());pVariable11.setLine(((TextNode)currNodes5.get(0)).getLine()); }}
{
if (currNodes0.get(0) instanceof LinkedList) {  }
else { pVariable11.setPosEnd(((TextNode)currNodes0.get(0)).getPosEnd());pVariable11.setLineEnd(((TextNode)currNodes0.get(0)).getLineEnd()); }}
result.add(pVariable11);}
return result;
    }

    /**
     * Same steps as buildSafeByteVariable3, but builds an ASafeLwordVariable. A null identifier
     * leaves the name list null.
     */
    ArrayList buildSafeLwordVariable2() {
ArrayList result = new ArrayList();
ArrayList currNodes0 = currentNodes();
currentNodes();
currentNodes();
ArrayList currNodes3 = currentNodes();
currentNodes();
ArrayList currNodes5 = currentNodes();
{List l7 = null;
TTkIdentifier identifier8 = (com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier)currNodes5.get(0);
if (identifier8!=null){if (l7==null){l7=new LinkedList();}l7.add(identifier8);
}
List l6 = l7;
List l9 = null;
PLocationPrefix prefix10 = (PLocationPrefix)currNodes3.get(0);
PVariable pVariable11 = null;
pVariable11 = new ASafeLwordVariable(l6,null,prefix10,l9,null,null);
if (l6!=null && l6.size()>0){ ((ASafeLwordVariable)pVariable11).setPos(((TextNode)l6.get(0)).getPos());((ASafeLwordVariable)pVariable11).setLine(((TextNode)l6.get(0)).getLine());}
if (l6!=null && l6.size()>0){ ((ASafeLwordVariable)pVariable11).setPosEnd(((TextNode)l6.get(l6.size()-1)).getPosEnd());((ASafeLwordVariable)pVariable11).setLineEnd(((TextNode)l6.get(l6.size()-1)).getLineEnd());}
{
if (currNodes5.get(0) instanceof LinkedList) {  }
else { pVariable11.setPos(((TextNode)currNodes5.get(0)).getPos());pVariable11.setLine(((TextNode)currNodes5.get(0)).getLine()); }}
{
if (currNodes0.get(0) instanceof LinkedList) {  }
else { pVariable11.setPosEnd(((TextNode)currNodes0.get(0)).getPosEnd());pVariable11.setLineEnd(((TextNode)currNodes0.get(0)).getLineEnd()); }}
result.add(pVariable11);}
return result;
    }

    /**
     * Same steps as buildSafeByteVariable3, but builds an ASafeIntVariable. The fourth list must
     * start with a PLocationPrefix.
     */
    ArrayList buildSafeIntVariable2() {
ArrayList result = new ArrayList();
ArrayList currNodes0 = currentNodes();
currentNodes();
currentNodes();
ArrayList currNodes3 = currentNodes();
currentNodes();
ArrayList currNodes5 = currentNodes();
{List l7 = null;
TTkIdentifier identifier8 = (com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier)currNodes5.get(0);
if (identifier8!=null){if (l7==null){l7=new LinkedList();}l7.add(identifier8);
}
List l6 = l7;
List l9 = null;
PLocationPrefix prefix10 = (PLocationPrefix)currNodes3.get(0);
PVariable pVariable11 = null;
pVariable11 = new ASafeIntVariable(l6,null,prefix10,l9,null,null);
if (l6!=null && l6.size()>0){ ((ASafeIntVariable)pVariable11).setPos(((TextNode)l6.get(0)).getPos());((ASafeIntVariable)pVariable11).setLine(((TextNode)l6.get(0)).getLine());}
if (l6!=null && l6.size()>0){ ((ASafeIntVariable)pVariable11).setPosEnd(((TextNode)l6.get(l6.size()-1)).getPosEnd());((ASafeIntVariable)pVariable11).setLineEnd(((TextNode)l6.get(l6.size()-1)).getLineEnd());}
{
if (currNodes5.get(0) instanceof LinkedList) {  }
else { pVariable11.setPos(((TextNode)currNodes5.get(0)).getPos());pVariable11.setLine(((TextNode)currNodes5.get(0)).getLine()); }}
{
if (currNodes0.get(0) instanceof LinkedList) {  }
else { pVariable11.setPosEnd(((TextNode)currNodes0.get(0)).getPosEnd());pVariable11.setLineEnd(((TextNode)currNodes0.get(0)).getLineEnd()); }}
result.add(pVariable11);}
return result;
    }

    /**
     * Same steps as buildSafeByteVariable3, but builds an ASafeSintVariable. The unassigned
     * currentNodes() calls keep the positions of the read lists fixed.
     */
    ArrayList buildSafeSintVariable2() {
ArrayList result = new ArrayList();
ArrayList currNodes0 = currentNodes();
currentNodes();
currentNodes();
ArrayList currNodes3 = currentNodes();
currentNodes();
ArrayList currNodes5 = currentNodes();
{List l7 = null;
TTkIdentifier identifier8 = (com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier)currNodes5.get(0);
if (identifier8!=null){if (l7==null){l7=new LinkedList();}l7.add(identifier8);
}
List l6 = l7;
List l9 = null;
PLocationPrefix prefix10 = (PLocationPrefix)currNodes3.get(0);
PVariable pVariable11 = null;
pVariable11 = new ASafeSintVariable(l6,null,prefix10,l9,null,null);
if (l6!=null && l6.size()>0){ ((ASafeSintVariable)pVariable11).setPos(((TextNode)l6.get(0)).getPos());((ASafeSintVariable)pVariable11).setLine(((TextNode)l6.get(0)).getLine());}
if (l6!=null && l6.size()>0){ ((ASafeSintVariable)pVariable11).setPosEnd(((TextNode)l6.get(l6.size()-1)).getPosEnd());((ASafeSintVariable)pVariable11).setLineEnd(((TextNode)l6.get(l6.size()-1)).getLineEnd());}
{
if (currNodes5.get(0) instanceof LinkedList) {  }
else { pVariable11.setPos(((TextNode)currNodes5.get(0)).getPos());pVariable11.setLine(((TextNode)currNodes5.get(0)).getLine()); }}
{
if (currNodes0.get(0) instanceof LinkedList) {  }
else { pVariable11.setPosEnd(((TextNode)currNodes0.get(0)).getPosEnd());pVariable11.setLineEnd(((TextNode)currNodes0.get(0)).getLineEnd()); }}
result.add(pVariable11);}
return result;
    }

    /**
     * Same steps as buildSafeByteVariable3, but builds an ASafeDintVariable. The end position
     * comes from the first list unless its element is a LinkedList.
     */
    ArrayList buildSafeDintVariable2() {
ArrayList result = new ArrayList();
ArrayList currNodes0 = currentNodes();
currentNodes();
currentNodes();
ArrayList currNodes3 = currentNodes();
currentNodes();
ArrayList currNodes5 = currentNodes();
{List l7 = null;
TTkIdentifier identifier8 = (com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier)currNodes5.get(0);
if (identifier8!=null){if (l7==null){l7=new LinkedList();}l7.add(identifier8);
}
List l6 = l7;
List l9 = null;
PLocationPrefix prefix10 = (PLocationPrefix)currNodes3.get(0);
PVariable pVariable11 = null;
pVariable11 = new ASafeDintVariable(l6,null,prefix10,l9,null,null);
if (l6!=null && l6.size()>0){ ((ASafeDintVariable)pVariable11).setPos(((TextNode)l6.get(0)).getPos());((ASafeDintVariable)pVariable11).setLine(((TextNode)l6.get(0)).getLine());}
if (l6!=null && l6.size()>0){ ((ASafeDintVariable)pVariable11).setPosEnd(((TextNode)l6.get(l6.size()-1)).getPosEnd());((ASafeDintVariable)pVariable11).setLineEnd(((TextNode)l6.get(l6.size()-1)).getLineEnd());}
{
if (currNodes5.get(0) instanceof LinkedList) {  }
else { pVariable11.setPos(((TextNode)currNodes5.get(0)).getPos());pVariable11.setLine(((TextNode)currNodes5.get(0)).getLine()); }}
{
if (currNodes0.get(0) instanceof LinkedList) {  }
else { pVariable11.setPosEnd(((TextNode)currNodes0.get(0)).getPosEnd());pVariable11.setLineEnd(((TextNode)currNodes0.get(0)).getLineEnd()); }}
result.add(pVariable11);}
return result;
    }

    /**
     * Same steps as buildSafeByteVariable3, but builds an ASafeLintVariable. The result always
     * holds exactly one node.
     */
    ArrayList buildSafeLintVariable2() {
ArrayList result = new ArrayList();
ArrayList currNodes0 = currentNodes();
currentNodes();
currentNodes();
ArrayList currNodes3 = currentNodes();
currentNodes();
ArrayList currNodes5 = currentNodes();
{List l7 = null;
TTkIdentifier identifier8 = (com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier)currNodes5.get(0);
if (identifier8!=null){if (l7==null){l7=new LinkedList();}l7.add(identifier8);
}
List l6 = l7;
List l9 = null;
PLocationPrefix prefix10 = (PLocationPrefix)currNodes3.get(0);
PVariable pVariable11 = null;
pVariable11 = new ASafeLintVariable(l6,null,prefix10,l9,null,null);
if (l6!=null && l6.size()>0){ ((ASafeLintVariable)pVariable11).setPos(((TextNode)l6.get(0)).getPos());((ASafeLintVariable)pVariable11).setLine(((TextNode)l6.get(0)).getLine());}
if (l6!=null && l6.size()>0){ ((ASafeLintVariable)pVariable11).setPosEnd(((TextNode)l6.get(l6.size()-1)).getPosEnd());((ASafeLintVariable)pVariable11).setLineEnd(((TextNode)l6.get(l6.size()-1)).getLineEnd());}
{
if (currNodes5.get(0) instanceof LinkedList) {  }
else { pVariable11.setPos(((TextNode)currNodes5.get(0)).getPos());pVariable11.setLine(((TextNode)currNodes5.get(0)).getLine()); }}
{
if (currNodes0.get(0) instanceof LinkedList) {  }
else { pVariable11.setPosEnd(((TextNode)currNodes0.get(0)).getPosEnd());pVariable11.setLineEnd(((TextNode)currNodes0.get(0)).getLineEnd()); }}
result.add(pVariable11);}
return result;
    }

    /**
     * Same steps as buildSafeByteVariable3, but builds an ASafeUsintVariable. The lists read at
     * index 0 must be non-empty.
     */
    ArrayList buildSafeUsintVariable2() {
ArrayList result = new ArrayList();
ArrayList currNodes0 = currentNodes();
currentNodes();
currentNodes();
ArrayList currNodes3 = currentNodes();
currentNodes();
ArrayList currNodes5 = currentNodes();
{List l7 = null;
TTkIdentifier identifier8 = (com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier)currNodes5.get(0);
if (identifier8!=null){if (l7==null){l7=new LinkedList();}l7.add(identifier8);
}
List l6 = l7;
List l9 = null;
PLocationPrefix prefix10 = (PLocationPrefix)currNodes3.get(0);
PVariable pVariable11 = null;
pVariable11 = new ASafeUsintVariable(l6,null,prefix10,l9,null,null);
if (l6!=null && l6.size()>0){ ((ASafeUsintVariable)pVariable11).setPos(((TextNode)l6.get(0)).getPos());((ASafeUsintVariable)pVariable11).setLine(((TextNode)l6.get(0)).getLine());}
if (l6!=null && l6.size()>0){ ((ASafeUsintVariable)pVariable11).setPosEnd(((TextNode)l6.get(l6.size()-1)).getPosEnd());((ASafeUsintVariable)pVariable11).setLineEnd(((TextNode)l6.get(l6.size()-1)).getLineEnd());}
{
if (currNodes5.get(0) instanceof LinkedList) {  }
else { pVariable11.setPos(((TextNode)currNodes5.get(0)).getPos());pVariable11.setLine(((TextNode)currNodes5.get(0)).getLine()); }}
{
if (currNodes0.get(0) instanceof LinkedList) {  }
else { pVariable11.setPosEnd(((TextNode)currNodes0.get(0)).getPosEnd());pVariable11.setLineEnd(((TextNode)currNodes0.get(0)).getLineEnd()); }}
result.add(pVariable11);}
return result;
    }

    /**
     * Same steps as buildSafeByteVariable3, but builds an ASafeUintVariable. The constructor gets
     * the name list, prefix and null slots in the same order.
     */
    ArrayList buildSafeUintVariable2() {
ArrayList result = new ArrayList();
ArrayList currNodes0 = currentNodes();
currentNodes();
currentNodes();
ArrayList currNodes3 = currentNodes();
currentNodes();
ArrayList currNodes5 = currentNodes();
{List l7 = null;
TTkIdentifier identifier8 = (com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier)currNodes5.get(0);
if (identifier8!=null){if (l7==null){l7=new LinkedList();}l7.add(identifier8);
}
List l6 = l7;
List l9 = null;
PLocationPrefix prefix10 = (PLocationPrefix)currNodes3.get(0);
PVariable pVariable11 = null;
pVariable11 = new ASafeUintVariable(l6,null,prefix10,l9,null,null);
if (l6!=null && l6.size()>0){ ((ASafeUintVariable)pVariable11).setPos(((TextNode)l6.get(0)).getPos());((ASafeUintVariable)pVariable11).setLine(((TextNode)l6.get(0)).getLine());}
if (l6!=null && l6.size()>0){ ((ASafeUintVariable)pVariable11).setPosEnd(((TextNode)l6.get(l6.size()-1)).getPosEnd());((ASafeUintVariable)pVariable11).setLineEnd(((TextNode)l6.get(l6.size()-1)).getLineEnd());}
{
if (currNodes5.get(0) instanceof LinkedList) {  }
else { pVariable11.setPos(((TextNode)currNodes5.get(0)).getPos());pVariable11.setLine(((TextNode)currNodes5.get(0)).getLine()); }}
{
if (currNodes0.get(0) instanceof LinkedList) {  }
else { pVariable11.setPosEnd(((TextNode)currNodes0.get(0)).getPosEnd());pVariable11.setLineEnd(((TextNode)currNodes0.get(0)).getLineEnd()); }}
result.add(pVariable11);}
return result;
    }

    /**
     * Same steps as buildSafeByteVariable3, but builds an ASafeUdintVariable. The start position
     * is set twice, and the later value from the sixth list wins.
     */
    ArrayList buildSafeUdintVariable() {
ArrayList result = new ArrayList();
ArrayList currNodes0 = currentNodes();
currentNodes();
currentNodes();
ArrayList currNodes3 = currentNodes();
currentNodes();
ArrayList currNodes5 = currentNodes();
{List l7 = null;
TTkIdentifier identifier8 = (com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier)currNodes5.get(0);
if (identifier8!=null){if (l7==null){l7=new LinkedList();}l7.add(identifier8);
}
List l6 = l7;
List l9 = null;
PLocationPrefix prefix10 = (PLocationPrefix)currNodes3.get(0);
PVariable pVariable11 = null;
pVariable11 = new ASafeUdintVariable(l6,null,prefix10,l9,null,null);
if (l6!=null && l6.size()>0){ ((ASafeUdintVariable)pVariable11).setPos(((TextNode)l6.get(0)).getPos());((ASafeUdintVariable)pVariable11).setLine(((TextNode)l6.get(0)).getLine());}
if (l6!=null && l6.size()>0){ ((ASafeUdintVariable)pVariable11).setPosEnd(((TextNode)l6.get(l6.size()-1)).getPosEnd());((ASafeUdintVariable)pVariable11).setLineEnd(((TextNode)l6.get(l6.size()-1)).getLineEnd());}
{
if (currNodes5.get(0) instanceof LinkedList) {  }
else { pVariable11.setPos(((TextNode)currNodes5.get(0)).getPos());pVariable11.setLine(((TextNode)currNodes5.get(0)).getLine()); }}
{
if (currNodes0.get(0) instanceof LinkedList) {  }
else { pVariable11.setPosEnd(((TextNode)currNodes0.get(0)).getPosEnd());pVariable11.setLineEnd(((TextNode)currNodes0.get(0)).getLineEnd()); }}
result.add(pVariable11);}
return result;
    }

    /**
     * Same steps as buildSafeByteVariable3, but builds an ASafeUlintVariable. Any change to the
     * list order must be made in every builder in this class.
     */
    ArrayList buildSafeUlintVariable() {
ArrayList result = new ArrayList();
ArrayList currNodes0 = currentNodes();
currentNodes();
currentNodes();
ArrayList currNodes3 = currentNodes();
currentNodes();
ArrayList currNodes5 = currentNodes();
{List l7 = null;
TTkIdentifier identifier8 = (com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier)currNodes5.get(0);
if (identifier8!=null){if (l7==null){l7=new LinkedList();}l7.add(identifier8);
}
List l6 = l7;
List l9 = null;
PLocationPrefix prefix10 = (PLocationPrefix)currNodes3.get(0);
PVariable pVariable11 = null;
pVariable11 = new ASafeUlintVariable(l6,null,prefix10,l9,null,null);
if (l6!=null && l6.size()>0){ ((ASafeUlintVariable)pVariable11).setPos(((TextNode)l6.get(0)).getPos());((ASafeUlintVariable)pVariable11).setLine(((TextNode)l6.get(0)).getLine());}
if (l6!=null && l6.size()>0){ ((ASafeUlintVariable)pVariable11).setPosEnd(((TextNode)l6.get(l6.size()-1)).getPosEnd());((ASafeUlintVariable)pVariable11).setLineEnd(((TextNode)l6.get(l6.size()-1)).getLineEnd());}
{
if (currNodes5.get(0) instanceof LinkedList) {  }
else { pVariable11.setPos(((TextNode)currNodes5.get(0)).getPos());pVariable11.setLine(((TextNode)currNodes5.get(0)).getLine()); }}
{
if (currNodes0.get(0) instanceof LinkedList) {  }
else { pVariable11.setPosEnd(((TextNode)currNodes0.get(0)).getPosEnd());pVariable11.setLineEnd(((TextNode)currNodes0.get(0)).getLineEnd()); }}
result.add(pVariable11);}
return result;
    }

}
