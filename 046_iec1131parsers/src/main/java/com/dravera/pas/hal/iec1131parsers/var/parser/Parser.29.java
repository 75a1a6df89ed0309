package com.dravera.pas.hal.iec1131parsers.var.parser;

import com.dravera.pas.hal.iec1131parsers.node.ABoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.AByteVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.AIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTodVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWordVariable;
import com.dravera.pas.hal.iec1131parsers.node.PLocationPrefix;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/** This class transforms raw nodes into processed nodes in the parser process. */
public class Parser {

    /**
     * Creates a list holding one SafeDateVariable node built from the popped parser results.
     *
     * @return a list of variable nodes
     */
    ArrayList createSafeDateVariable2() {

        /* Prepare list for nested parsing results */
        ArrayList result = new ArrayList<>();

        /* Get parser results; only the first, fourth, sixth and eighth are used */
        ArrayList endNodes = currentNodes();
        // Each call consumes one further result, so this discarded call must stay even though its
        // value is unused. Removing it would move the prefix, location and identifier onto the
        // wrong results.
        currentNodes();
        currentNodes();
        ArrayList prefixNodes = currentNodes();
        currentNodes();
        // Index 0 of this result must hold a LinkedList, or the cast below throws
        // ClassCastException. A null there is allowed.
        ArrayList locationNodes = currentNodes();
        currentNodes();
        // The node's start is taken from this last result and its end from the first one, so the
        // order of these eight calls decides which tokens bound the node.
        ArrayList identifierNodes = currentNodes();
        LinkedList identifiers = null;
        LinkedList locations = null;

        /* Collect the identifier token */
        TTkIdentifier identifier = (TTkIdentifier) identifierNodes.get(0);
        // A null identifier leaves identifiers null, and the node is then built without an
        // identifier list and without the provisional range.
        if (identifier != null) {
            if (identifiers == null) {
                identifiers = new LinkedList<>();
            }
            identifiers.add(identifier);
        }
        // A node of another type at index 0 throws ClassCastException. A null passes through to
        // the constructor as the prefix.
        PLocationPrefix prefix = (PLocationPrefix) prefixNodes.get(0);

        /* Collect the partial location nodes */
        LinkedList partialLocations = (LinkedList) locationNodes.get(0);
        // A null location result leaves locations null, and the node gets no location list.
        if (partialLocations != null) {
            if (locations == null) {
                // The locations variable now refers to the very list held in the popped result. No
                // copy is made here, so a change to one list is seen through the other.
                locations = partialLocations;
            } else {
                locations.addAll(partialLocations);
            }
        }

        /* Create new processed node */
        PVariable variable = new ASafeDateVariable(identifiers, null, prefix, locations, null, null);
        if (identifiers != null && identifiers.size() > 0) {
            ((ASafeDateVariable) variable).setPos(((TextNode) identifiers.get(0)).getPos());
            ((ASafeDateVariable) variable).setLine(((TextNode) identifiers.get(0)).getLine());
        }
        // With a single identifier, size() - 1 is 0, so start and end come from the same token. A
        // token on line 4 spanning positions 10 to 15 gives a provisional range of 4:10 to 4:15.
        if (identifiers != null && identifiers.size() > 0) {
            ((ASafeDateVariable) variable).setPosEnd(((TextNode) identifiers.get(identifiers.size() - 1)).getPosEnd());
            ((ASafeDateVariable) variable).setLineEnd(((TextNode) identifiers.get(identifiers.size() - 1)).getLineEnd());
        }

        /* Take the node's range from the outermost parser results */
        if (!(identifierNodes.get(0) instanceof LinkedList)) {
            // These writes run after the identifier-based ones and overwrite the start, so they
            // must stay below them for the outer results to win.
            variable.setPos(((TextNode) identifierNodes.get(0)).getPos());
            variable.setLine(((TextNode) identifierNodes.get(0)).getLine());
        }
        if (!(endNodes.get(0) instanceof LinkedList)) {
            // The end is replaced by the end of the first popped result, which widens the range
            // past the identifier. An identifier spanning 4:10 to 4:15 and a first result ending
            // at 4:30 give the node the range 4:10 to 4:30.
            variable.setPosEnd(((TextNode) endNodes.get(0)).getPosEnd());
            variable.setLineEnd(((TextNode) endNodes.get(0)).getLineEnd());
        }

        /* Return new partial result */
        result.add(variable);
        // Callers always receive a list holding exactly one node.
        return result;
    }

    /**
     * Creates a list holding one SafeTodVariable node built from the popped parser results.
     *
     * @return a list of variable nodes
     */
    ArrayList createSafeTodVariable3() {

        /* Prepare list for nested parsing results */
        ArrayList result = new ArrayList<>();

        /* Get parser results; only the first, fourth, sixth and eighth are used */
        ArrayList endNodes = currentNodes();
        // Each call consumes one result, so the unused calls must stay. Dropping one shifts
        // prefix, locations and identifier onto the wrong results.
        currentNodes();
        currentNodes();
        ArrayList prefixNodes = currentNodes();
        currentNodes();
        ArrayList locationNodes = currentNodes();
        currentNodes();
        // The start comes from this last result and the end from the first, so reordering these
        // calls changes the node's range.
        ArrayList identifierNodes = currentNodes();
        LinkedList identifiers = null;
        LinkedList locations = null;

        /* Collect the identifier token */
        TTkIdentifier identifier = (TTkIdentifier) identifierNodes.get(0);
        if (identifier != null) {
            if (identifiers == null) {
                identifiers = new LinkedList<>();
            }
            identifiers.add(identifier);
        }
        PLocationPrefix prefix = (PLocationPrefix) prefixNodes.get(0);

        /* Collect the partial location nodes */
        LinkedList partialLocations = (LinkedList) locationNodes.get(0);
        if (partialLocations != null) {
            if (locations == null) {
                // The popped list itself is kept, not a copy of it.
                locations = partialLocations;
            } else {
                locations.addAll(partialLocations);
            }
        }

        /* Create new processed node */
        PVariable variable = new ASafeTodVariable(identifiers, null, prefix, locations, null, null);
        if (identifiers != null && identifiers.size() > 0) {
            ((ASafeTodVariable) variable).setPos(((TextNode) identifiers.get(0)).getPos());
            ((ASafeTodVariable) variable).setLine(((TextNode) identifiers.get(0)).getLine());
        }
        if (identifiers != null && identifiers.size() > 0) {
            ((ASafeTodVariable) variable).setPosEnd(((TextNode) identifiers.get(identifiers.size() - 1)).getPosEnd());
            ((ASafeTodVariable) variable).setLineEnd(((TextNode) identifiers.get(identifiers.size() - 1)).getLineEnd());
        }

        /* Take the node's range from the outermost parser results */
        if (!(identifierNodes.get(0) instanceof LinkedList)) {
            // This runs after the identifier-based start and overwrites it, so it must stay below
            // it.
            variable.setPos(((TextNode) identifierNodes.get(0)).getPos());
            variable.setLine(((TextNode) identifierNodes.get(0)).getLine());
        }
        if (!(endNodes.get(0) instanceof LinkedList)) {
            // The end comes from the first popped result, which reaches beyond the identifier to
            // the rule's closing token.
            variable.setPosEnd(((TextNode) endNodes.get(0)).getPosEnd());
            variable.setLineEnd(((TextNode) endNodes.get(0)).getLineEnd());
        }

        /* Return new partial result */
        result.add(variable);
        return result;
    }

    /**
     * Creates a list holding one SafeTodVariable node built from the popped parser results.
     *
     * @return a list of variable nodes
     */
    ArrayList createSafeTodVariableCopy() {

        /* Prepare list for nested parsing results */
        ArrayList result = new ArrayList<>();

        /* Get parser results; only the first, fourth, sixth and eighth are used */
        ArrayList endNodes = currentNodes();
        // This pops the same eight results in the same order as createSafeTodVariable3 and builds
        // the same node type from them. Each unused call still consumes a result.
        currentNodes();
        currentNodes();
        ArrayList prefixNodes = currentNodes();
        currentNodes();
        ArrayList locationNodes = currentNodes();
        currentNodes();
        ArrayList identifierNodes = currentNodes();
        LinkedList identifiers = null;
        LinkedList locations = null;

        /* Collect the identifier token */
        TTkIdentifier identifier = (TTkIdentifier) identifierNodes.get(0);
        if (identifier != null) {
            if (identifiers == null) {
                identifiers = new LinkedList<>();
            }
            identifiers.add(identifier);
        }
        PLocationPrefix prefix = (PLocationPrefix) prefixNodes.get(0);

        /* Collect the partial location nodes */
        LinkedList partialLocations = (LinkedList) locationNodes.get(0);
        if (partialLocations != null) {
            if (locations == null) {
                // The popped list is kept as is, not copied.
                locations = partialLocations;
            } else {
                locations.addAll(partialLocations);
            }
        }

        /* Create new processed node */
        PVariable variable = new ASafeTodVariable(identifiers, null, prefix, locations, null, null);
        if (identifiers != null && identifiers.size() > 0) {
            ((ASafeTodVariable) variable).setPos(((TextNode) identifiers.get(0)).getPos());
            ((ASafeTodVariable) variable).setLine(((TextNode) identifiers.get(0)).getLine());
        }
        if (identifiers != null && identifiers.size() > 0) {
            ((ASafeTodVariable) variable).setPosEnd(((TextNode) identifiers.get(identifiers.size() - 1)).getPosEnd());
            ((ASafeTodVariable) variable).setLineEnd(((TextNode) identifiers.get(identifiers.size() - 1)).getLineEnd());
        }

        /* Take the node's range from the outermost parser results */
        if (!(identifierNodes.get(0) instanceof LinkedList)) {
            // These writes overwrite the identifier-based start and must stay after it.
            variable.setPos(((TextNode) identifierNodes.get(0)).getPos());
            variable.setLine(((TextNode) identifierNodes.get(0)).getLine());
        }
        if (!(endNodes.get(0) instanceof LinkedList)) {
            variable.setPosEnd(((TextNode) endNodes.get(0)).getPosEnd());
            variable.setLineEnd(((TextNode) endNodes.get(0)).getLineEnd());
        }

        /* Return new partial result */
        result.add(variable);
        return result;
    }

    /**
     * Creates a list holding one SafeDateAndTimeVariable node built from the popped parser results.
     *
     * @return a list of variable nodes
     */
    ArrayList createSafeDateAndTimeVariable3() {

        /* Prepare list for nested parsing results */
        ArrayList result = new ArrayList<>();

        /* Get parser results; only the first, fourth, sixth and eighth are used */
        ArrayList endNodes = currentNodes();
        // Each call consumes one result, so the unused calls must stay. Removing one would shift
        // the prefix, location and identifier results.
        currentNodes();
        currentNodes();
        ArrayList prefixNodes = currentNodes();
        currentNodes();
        ArrayList locationNodes = currentNodes();
        currentNodes();
        ArrayList identifierNodes = currentNodes();
        LinkedList identifiers = null;
        LinkedList locations = null;

        /* Collect the identifier token */
        TTkIdentifier identifier = (TTkIdentifier) identifierNodes.get(0);
        if (identifier != null) {
            if (identifiers == null) {
                identifiers = new LinkedList<>();
            }
            identifiers.add(identifier);
        }
        PLocationPrefix prefix = (PLocationPrefix) prefixNodes.get(0);

        /* Collect the partial location nodes */
        LinkedList partialLocations = (LinkedList) locationNodes.get(0);
        if (partialLocations != null) {
            if (locations == null) {
                // The popped list itself is kept, not a copy of it.
                locations = partialLocations;
            } else {
                locations.addAll(partialLocations);
            }
        }

        /* Create new processed node */
        PVariable variable = new ASafeDateAndTimeVariable(identifiers, null, prefix, locations, null, null);
        if (identifiers != null && identifiers.size() > 0) {
            ((ASafeDateAndTimeVariable) variable).setPos(((TextNode) identifiers.get(0)).getPos());
            ((ASafeDateAndTimeVariable) variable).setLine(((TextNode) identifiers.get(0)).getLine());
        }
        if (identifiers != null && identifiers.size() > 0) {
            ((ASafeDateAndTimeVariable) variable).setPosEnd(((TextNode) identifiers.get(identifiers.size() - 1)).getPosEnd());
            ((ASafeDateAndTimeVariable) variable).setLineEnd(((TextNode) identifiers.get(identifiers.size() - 1)).getLineEnd());
        }

        /* Take the node's range from the outermost parser results */
        if (!(identifierNodes.get(0) instanceof LinkedList)) {
            // These writes overwrite the identifier-based start, so they must stay after it.
            variable.setPos(((TextNode) identifierNodes.get(0)).getPos());
            variable.setLine(((TextNode) identifierNodes.get(0)).getLine());
        }
        if (!(endNodes.get(0) instanceof LinkedList)) {
            // The end is taken from the first popped result, which widens the range to the rule's
            // last token.
            variable.setPosEnd(((TextNode) endNodes.get(0)).getPosEnd());
            variable.setLineEnd(((TextNode) endNodes.get(0)).getLineEnd());
        }

        /* Return new partial result */
        result.add(variable);
        return result;
    }

    /**
     * Creates a list holding one SafeDateAndTimeVariable node built from the popped parser results.
     *
     * @return a list of variable nodes
     */
    ArrayList createSafeDateAndTimeVariableCopy() {

        /* Prepare list for nested parsing results */
        ArrayList result = new ArrayList<>();

        /* Get parser results; only the first, fourth, sixth and eighth are used */
        ArrayList endNodes = currentNodes();
        // This pops the same eight results in the same order as createSafeDateAndTimeVariable3 and
        // builds the same node type. Each unused call still consumes a result.
        currentNodes();
        currentNodes();
        ArrayList prefixNodes = currentNodes();
        currentNodes();
        ArrayList locationNodes = currentNodes();
        currentNodes();
        ArrayList identifierNodes = currentNodes();
        LinkedList identifiers = null;
        LinkedList locations = null;

        /* Collect the identifier token */
        TTkIdentifier identifier = (TTkIdentifier) identifierNodes.get(0);
        if (identifier != null) {
            if (identifiers == null) {
                identifiers = new LinkedList<>();
            }
            identifiers.add(identifier);
        }
        PLocationPrefix prefix = (PLocationPrefix) prefixNodes.get(0);

        /* Collect the partial location nodes */
        LinkedList partialLocations = (LinkedList) locationNodes.get(0);
        if (partialLocations != null) {
            if (locations == null) {
                // The popped list is kept as is, not copied.
                locations = partialLocations;
            } else {
                locations.addAll(partialLocations);
            }
        }

        /* Create new processed node */
        PVariable variable = new ASafeDateAndTimeVariable(identifiers, null, prefix, locations, null, null);
        if (identifiers != null && identifiers.size() > 0) {
            ((ASafeDateAndTimeVariable) variable).setPos(((TextNode) identifiers.get(0)).getPos());
            ((ASafeDateAndTimeVariable) variable).setLine(((TextNode) identifiers.get(0)).getLine());
        }
        if (identifiers != null && identifiers.size() > 0) {
            ((ASafeDateAndTimeVariable) variable).setPosEnd(((TextNode) identifiers.get(identifiers.size() - 1)).getPosEnd());
            ((ASafeDateAndTimeVariable) variable).setLineEnd(((TextNode) identifiers.get(identifiers.size() - 1)).getLineEnd());
        }

        /* Take the node's range from the outermost parser results */
        if (!(identifierNodes.get(0) instanceof LinkedList)) {
            variable.setPos(((TextNode) identifierNodes.get(0)).getPos());
            variable.setLine(((TextNode) identifierNodes.get(0)).getLine());
        }
        if (!(endNodes.get(0) instanceof LinkedList)) {
            variable.setPosEnd(((TextNode) endNodes.get(0)).getPosEnd());
            variable.setLineEnd(((TextNode) endNodes.get(0)).getLineEnd());
        }

        /* Return new partial result */
        result.add(variable);
        return result;
    }

    /**
     * Creates a list holding one SafeTimeVariable node built from the popped parser results.
     *
     * @return a list of variable nodes
     */
    ArrayList createSafeTimeVariable2() {

        /* Prepare list for nested parsing results */
        ArrayList result = new ArrayList<>();

        /* Get parser results; only the first, fourth, sixth and eighth are used */
        ArrayList endNodes = currentNodes();
        // Each call consumes one result, so the unused calls must stay to keep prefix, locations
        // and identifier on the right results.
        currentNodes();
        currentNodes();
        ArrayList prefixNodes = currentNodes();
        currentNodes();
        ArrayList locationNodes = currentNodes();
        currentNodes();
        ArrayList identifierNodes = currentNodes();
        LinkedList identifiers = null;
        LinkedList locations = null;

        /* Collect the identifier token */
        TTkIdentifier identifier = (TTkIdentifier) identifierNodes.get(0);
        if (identifier != null) {
            if (identifiers == null) {
                identifiers = new LinkedList<>();
            }
            identifiers.add(identifier);
        }
        PLocationPrefix prefix = (PLocationPrefix) prefixNodes.get(0);

        /* Collect the partial location nodes */
        LinkedList partialLocations = (LinkedList) locationNodes.get(0);
        if (partialLocations != null) {
            if (locations == null) {
                // The popped list itself is kept, not a copy of it.
                locations = partialLocations;
            } else {
                locations.addAll(partialLocations);
            }
        }

        /* Create new processed node */
        PVariable variable = new ASafeTimeVariable(identifiers, null, prefix, locations, null, null);
        if (identifiers != null && identifiers.size() > 0) {
            ((ASafeTimeVariable) variable).setPos(((TextNode) identifiers.get(0)).getPos());
            ((ASafeTimeVariable) variable).setLine(((TextNode) identifiers.get(0)).getLine());
        }
        if (identifiers != null && identifiers.size() > 0) {
            ((ASafeTimeVariable) variable).setPosEnd(((TextNode) identifiers.get(identifiers.size() - 1)).getPosEnd());
            ((ASafeTimeVariable) variable).setLineEnd(((TextNode) identifiers.get(identifiers.size() - 1)).getLineEnd());
        }

        /* Take the node's range from the outermost parser results */
        if (!(identifierNodes.get(0) instanceof LinkedList)) {
            // These writes overwrite the identifier-based start and must stay after it.
            variable.setPos(((TextNode) identifierNodes.get(0)).getPos());
            variable.setLine(((TextNode) identifierNodes.get(0)).getLine());
        }
        if (!(endNodes.get(0) instanceof LinkedList)) {
            variable.setPosEnd(((TextNode) endNodes.get(0)).getPosEnd());
            variable.setLineEnd(((TextNode) endNodes.get(0)).getLineEnd());
        }

        /* Return new partial result */
        result.add(variable);
        return result;
    }

    /**
     * Creates a list holding one BoolVariable node built from the popped parser results.
     *
     * @return a list of variable nodes
     */
    ArrayList createBoolVariable2() {

        /* Prepare list for nested parsing results */
        ArrayList result = new ArrayList<>();

        /* Get parser results; only the first, fourth and sixth are used */
        ArrayList endNodes = currentNodes();
        // Only six results are consumed here, two fewer than in the Safe variants, because no
        // location result is read. The unused calls must still stay so that prefix and identifier
        // land correctly.
        currentNodes();
        currentNodes();
        ArrayList prefixNodes = currentNodes();
        currentNodes();
        ArrayList identifierNodes = currentNodes();
        LinkedList identifiers = null;
        // The locations variable is never assigned in this method, so the node is always built
        // with a null location list.
        List locations = null;

        /* Collect the identifier token */
        TTkIdentifier identifier = (TTkIdentifier) identifierNodes.get(0);
        if (identifier != null) {
            if (identifiers == null) {
                identifiers = new LinkedList<>();
            }
            identifiers.add(identifier);
        }
        PLocationPrefix prefix = (PLocationPrefix) prefixNodes.get(0);

        /* Create new processed node */
        PVariable variable = new ABoolVariable(identifiers, null, prefix, locations, null, null);
        if (identifiers != null && identifiers.size() > 0) {
            ((ABoolVariable) variable).setPos(((TextNode) identifiers.get(0)).getPos());
            ((ABoolVariable) variable).setLine(((TextNode) identifiers.get(0)).getLine());
        }
        if (identifiers != null && identifiers.size() > 0) {
            ((ABoolVariable) variable).setPosEnd(((TextNode) identifiers.get(identifiers.size() - 1)).getPosEnd());
            ((ABoolVariable) variable).setLineEnd(((TextNode) identifiers.get(identifiers.size() - 1)).getLineEnd());
        }

        /* Take the node's range from the outermost parser results */
        if (!(identifierNodes.get(0) instanceof LinkedList)) {
            // These writes overwrite the identifier-based start, so they must stay after it.
            variable.setPos(((TextNode) identifierNodes.get(0)).getPos());
            variable.setLine(((TextNode) identifierNodes.get(0)).getLine());
        }
        if (!(endNodes.get(0) instanceof LinkedList)) {
            // The end comes from the first popped result, which reaches beyond the identifier to
            // the rule's last token.
            variable.setPosEnd(((TextNode) endNodes.get(0)).getPosEnd());
            variable.setLineEnd(((TextNode) endNodes.get(0)).getLineEnd());
        }

        /* Return new partial result */
        result.add(variable);
        return result;
    }

    /**
     * Creates a list holding one ByteVariable node built from the popped parser results.
     *
     * @return a list of variable nodes
     */
    ArrayList createByteVariable2() {

        /* Prepare list for nested parsing results */
        ArrayList result = new ArrayList<>();

        /* Get parser results; only the first, fourth and sixth are used */
        ArrayList endNodes = currentNodes();
        // Six results are consumed and none holds a location list. Each unused call must stay to
        // keep the later results aligned.
        currentNodes();
        currentNodes();
        ArrayList prefixNodes = currentNodes();
        currentNodes();
        ArrayList identifierNodes = currentNodes();
        LinkedList identifiers = null;
        // The locations variable stays null, so the node is always built without a location list.
        List locations = null;

        /* Collect the identifier token */
        TTkIdentifier identifier = (TTkIdentifier) identifierNodes.get(0);
        if (identifier != null) {
            if (identifiers == null) {
                identifiers = new LinkedList<>();
            }
            identifiers.add(identifier);
        }
        PLocationPrefix prefix = (PLocationPrefix) prefixNodes.get(0);

        /* Create new processed node */
        PVariable variable = new AByteVariable(identifiers, null, prefix, locations, null, null);
        if (identifiers != null && identifiers.size() > 0) {
            ((AByteVariable) variable).setPos(((TextNode) identifiers.get(0)).getPos());
            ((AByteVariable) variable).setLine(((TextNode) identifiers.get(0)).getLine());
        }
        if (identifiers != null && identifiers.size() > 0) {
            ((AByteVariable) variable).setPosEnd(((TextNode) identifiers.get(identifiers.size() - 1)).getPosEnd());
            ((AByteVariable) variable).setLineEnd(((TextNode) identifiers.get(identifiers.size() - 1)).getLineEnd());
        }

        /* Take the node's range from the outermost parser results */
        if (!(identifierNodes.get(0) instanceof LinkedList)) {
            // These writes overwrite the identifier-based start and must stay after it.
            variable.setPos(((TextNode) identifierNodes.get(0)).getPos());
            variable.setLine(((TextNode) identifierNodes.get(0)).getLine());
        }
        if (!(endNodes.get(0) instanceof LinkedList)) {
            variable.setPosEnd(((TextNode) endNodes.get(0)).getPosEnd());
            variable.setLineEnd(((TextNode) endNodes.get(0)).getLineEnd());
        }

        /* Return new partial result */
        result.add(variable);
        return result;
    }

    /**
     * Creates a list holding one WordVariable node built from the popped parser results.
     *
     * @return a list of variable nodes
     */
    ArrayList createWordVariable2() {

        /* Prepare list for nested parsing results */
        ArrayList result = new ArrayList<>();

        /* Get parser results; only the first, fourth and sixth are used */
        ArrayList endNodes = currentNodes();
        // Six results are consumed. Each unused call must stay to keep prefix and identifier on
        // the right results.
        currentNodes();
        currentNodes();
        ArrayList prefixNodes = currentNodes();
        currentNodes();
        ArrayList identifierNodes = currentNodes();
        LinkedList identifiers = null;
        // The locations variable stays null, so the node is always built without a location list.
        List locations = null;

        /* Collect the identifier token */
        TTkIdentifier identifier = (TTkIdentifier) identifierNodes.get(0);
        if (identifier != null) {
            if (identifiers == null) {
                identifiers = new LinkedList<>();
            }
            identifiers.add(identifier);
        }
        PLocationPrefix prefix = (PLocationPrefix) prefixNodes.get(0);

        /* Create new processed node */
        PVariable variable = new AWordVariable(identifiers, null, prefix, locations, null, null);
        if (identifiers != null && identifiers.size() > 0) {
            ((AWordVariable) variable).setPos(((TextNode) identifiers.get(0)).getPos());
            ((AWordVariable) variable).setLine(((TextNode) identifiers.get(0)).getLine());
        }
        if (identifiers != null && identifiers.size() > 0) {
            ((AWordVariable) variable).setPosEnd(((TextNode) identifiers.get(identifiers.size() - 1)).getPosEnd());
            ((AWordVariable) variable).setLineEnd(((TextNode) identifiers.get(identifiers.size() - 1)).getLineEnd());
        }

        /* Take the node's range from the outermost parser results */
        if (!(identifierNodes.get(0) instanceof LinkedList)) {
            // These writes overwrite the identifier-based start and must stay after it.
            variable.setPos(((TextNode) identifierNodes.get(0)).getPos());
            variable.setLine(((TextNode) identifierNodes.get(0)).getLine());
        }
        if (!(endNodes.get(0) instanceof LinkedList)) {
            variable.setPosEnd(((TextNode) endNodes.get(0)).getPosEnd());
            variable.setLineEnd(((TextNode) endNodes.get(0)).getLineEnd());
        }

        /* Return new partial result */
        result.add(variable);
        return result;
    }

    /**
     * Creates a list holding one DwordVariable node built from the popped parser results.
     *
     * @return a list of variable nodes
     */
    ArrayList createDwordVariable2() {

        /* Prepare list for nested parsing results */
        ArrayList result = new ArrayList<>();

        /* Get parser results; only the first, fourth and sixth are used */
        ArrayList endNodes = currentNodes();
        // Six results are consumed. Each unused call must stay to keep prefix and identifier on
        // the right results.
        currentNodes();
        currentNodes();
        ArrayList prefixNodes = currentNodes();
        currentNodes();
        ArrayList identifierNodes = currentNodes();
        LinkedList identifiers = null;
        // The locations variable stays null, so the node is always built without a location list.
        List locations = null;

        /* Collect the identifier token */
        TTkIdentifier identifier = (TTkIdentifier) identifierNodes.get(0);
        if (identifier != null) {
            if (identifiers == null) {
                identifiers = new LinkedList<>();
            }
            identifiers.add(identifier);
        }
        PLocationPrefix prefix = (PLocationPrefix) prefixNodes.get(0);

        /* Create new processed node */
        PVariable variable = new ADwordVariable(identifiers, null, prefix, locations, null, null);
        if (identifiers != null && identifiers.size() > 0) {
            ((ADwordVariable) variable).setPos(((TextNode) identifiers.get(0)).getPos());
            ((ADwordVariable) variable).setLine(((TextNode) identifiers.get(0)).getLine());
        }
        if (identifiers != null && identifiers.size() > 0) {
            ((ADwordVariable) variable).setPosEnd(((TextNode) identifiers.get(identifiers.size() - 1)).getPosEnd());
            ((ADwordVariable) variable).setLineEnd(((TextNode) identifiers.get(identifiers.size() - 1)).getLineEnd());
        }

        /* Take the node's range from the outermost parser results */
        if (!(identifierNodes.get(0) instanceof LinkedList)) {
            // These writes overwrite the identifier-based start and must stay after it.
            variable.setPos(((TextNode) identifierNodes.get(0)).getPos());
            variable.setLine(((TextNode) identifierNodes.get(0)).getLine());
        }
        if (!(endNodes.get(0) instanceof LinkedList)) {
            variable.setPosEnd(((TextNode) endNodes.get(0)).getPosEnd());
            variable.setLineEnd(((TextNode) endNodes.get(0)).getLineEnd());
        }

        /* Return new partial result */
        result.add(variable);
        return result;
    }

    /**
     * Creates a list holding one LwordVariable node built from the popped parser results.
     *
     * @return a list of variable nodes
     */
    ArrayList createLwordVariable2() {

        /* Prepare list for nested parsing results */
        ArrayList result = new ArrayList<>();

        /* Get parser results; only the first, fourth and sixth are used */
        ArrayList endNodes = currentNodes();
        // Six results are consumed. Each unused call must stay to keep prefix and identifier on
        // the right results.
        currentNodes();
        currentNodes();
        ArrayList prefixNodes = currentNodes();
        currentNodes();
        ArrayList identifierNodes = currentNodes();
        LinkedList identifiers = null;
        // The locations variable stays null, so the node is always built without a location list.
        List locations = null;

        /* Collect the identifier token */
        TTkIdentifier identifier = (TTkIdentifier) identifierNodes.get(0);
        if (identifier != null) {
            if (identifiers == null) {
                identifiers = new LinkedList<>();
            }
            identifiers.add(identifier);
        }
        PLocationPrefix prefix = (PLocationPrefix) prefixNodes.get(0);

        /* Create new processed node */
        PVariable variable = new ALwordVariable(identifiers, null, prefix, locations, null, null);
        if (identifiers != null && identifiers.size() > 0) {
            ((ALwordVariable) variable).setPos(((TextNode) identifiers.get(0)).getPos());
            ((ALwordVariable) variable).setLine(((TextNode) identifiers.get(0)).getLine());
        }
        if (identifiers != null && identifiers.size() > 0) {
            ((ALwordVariable) variable).setPosEnd(((TextNode) identifiers.get(identifiers.size() - 1)).getPosEnd());
            ((ALwordVariable) variable).setLineEnd(((TextNode) identifiers.get(identifiers.size() - 1)).getLineEnd());
        }

        /* Take the node's range from the outermost parser results */
        if (!(identifierNodes.get(0) instanceof LinkedList)) {
            // These writes overwrite the identifier-based start and must stay after it.
            variable.setPos(((TextNode) identifierNodes.get(0)).getPos());
            variable.setLine(((TextNode) identifierNodes.get(0)).getLine());
        }
        if (!(endNodes.get(0) instanceof LinkedList)) {
            variable.setPosEnd(((TextNode) endNodes.get(0)).getPosEnd());
            variable.setLineEnd(((TextNode) endNodes.get(0)).getLineEnd());
        }

        /* Return new partial result */
        result.add(variable);
        return result;
    }

    /**
     * Creates a list holding one IntVariable node built from the popped parser results.
     *
     * @return a list of variable nodes
     */
    ArrayList createIntVariable2() {

        /* Prepare list for nested parsing results */
        ArrayList result = new ArrayList<>();

        /* Get parser results; only the first, fourth and sixth are used */
        ArrayList endNodes = currentNodes();
        // Six results are consumed. Each unused call must stay to keep prefix and identifier on
        // the right results.
        currentNodes();
        currentNodes();
        ArrayList prefixNodes = currentNodes();
        currentNodes();
        ArrayList identifierNodes = currentNodes();
        LinkedList identifiers = null;
        // The locations variable stays null, so the node is always built without a location list.
        List locations = null;

        /* Collect the identifier token */
        TTkIdentifier identifier = (TTkIdentifier) identifierNodes.get(0);
        if (identifier != null) {
            if (identifiers == null) {
                identifiers = new LinkedList<>();
            }
            identifiers.add(identifier);
        }
        PLocationPrefix prefix = (PLocationPrefix) prefixNodes.get(0);

        /* Create new processed node */
        PVariable variable = new AIntVariable(identifiers, null, prefix, locations, null, null);
        if (identifiers != null && identifiers.size() > 0) {
            ((AIntVariable) variable).setPos(((TextNode) identifiers.get(0)).getPos());
            ((AIntVariable) variable).setLine(((TextNode) identifiers.get(0)).getLine());
        }
        if (identifiers != null && identifiers.size() > 0) {
            ((AIntVariable) variable).setPosEnd(((TextNode) identifiers.get(identifiers.size() - 1)).getPosEnd());
            ((AIntVariable) variable).setLineEnd(((TextNode) identifiers.get(identifiers.size() - 1)).getLineEnd());
        }

        /* Take the node's range from the outermost parser results */
        if (!(identifierNodes.get(0) instanceof LinkedList)) {
            // These writes overwrite the identifier-based start and must stay after it.
            variable.setPos(((TextNode) identifierNodes.get(0)).getPos());
            variable.setLine(((TextNode) identifierNodes.get(0)).getLine());
        }
        if (!(endNodes.get(0) instanceof LinkedList)) {
            // The end comes from the first popped result, which widens the range beyond the
            // identifier.
            variable.setPosEnd(((TextNode) endNodes.get(0)).getPosEnd());
            variable.setLineEnd(((TextNode) endNodes.get(0)).getLineEnd());
        }

        /* Return new partial result */
        result.add(variable);
        return result;
    }
}
