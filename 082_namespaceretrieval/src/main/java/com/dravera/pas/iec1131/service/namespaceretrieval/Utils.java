package com.dravera.pas.iec1131.service.namespaceretrieval;

import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.compiler.visitors.ValidVariableVisitor;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.POUMarker;
import com.dravera.pas.iec1131.model.impl.GlobalVariablesImpl;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class Utils
{
    /**
     * Searches for the AST node that represents the variable of the marker.
     *
     * @param pouMarker marker object
     * @return the AST node, or null if none was found
     */
    public static Node getAstNodeForPOUMarker(POUMarker pouMarker)
    {
        Node astNode = null;
        // The marker may sit inside other markers; findParentPou walks up until it reaches a
        // program or global variable list.
        POU parent = findParentPou(pouMarker); // Find the POU which contains the marker

        if (parent != null)
        {
            PElem pouAstNode = AccessHalUtility.getInstance().getCorrrectAstNode(parent);
            if (pouAstNode != null)
            {
                // Get the valid variables used in this POU
                ValidVariableVisitor visitor = new ValidVariableVisitor();
                pouAstNode.apply(visitor);
                Map<TTkIdentifier, TextNode> map = visitor.getValidVariables();

                // Find the node that represents the variable used in the marker
                astNode = findAstNodeForMarkerName(map, pouMarker);
            }
        }

        return astNode;
    }

    private static Node findAstNodeForMarkerName(Map<TTkIdentifier, TextNode> validVars, POUMarker pouMarker)
    {
        // Only the last dot-separated segment is compared. For example, "Fb1.counter" gives
        // "counter", so the qualifying prefix is ignored.
        String[] parts = pouMarker.getDisplayName().split("\\.");
        String varName = parts[parts.length - 1]; // get last part of name, i.e. the variable itself

        Set<TTkIdentifier> keys = validVars.keySet();
        Iterator iterator = keys.iterator();
        while (iterator.hasNext())
        {
            TTkIdentifier currKey = (TTkIdentifier) iterator.next();
            // Case-insensitive because IEC 61131-3 identifiers are. The first key in the map's
            // iteration order that matches wins.
            if (varName.equalsIgnoreCase(currKey.getText()))
            {
                return validVars.get(currKey);
            }
        }

        return null; // Could not find a matching AST node
    }

    private static POU findParentPou(POUMarker marker)
    {
        POU pou = null;
        Object parent = marker.getParent();

        // Only these two types end the search with a result; any other parent, including null,
        // gives null.
        if (parent instanceof ProgramImpl || parent instanceof GlobalVariablesImpl)
        {
            pou = (POU) parent;
        } else if (parent instanceof POUMarker)
        {
            // Recurses through nested markers until a POU or another parent type is reached.
            pou = findParentPou((POUMarker) parent);
        }

        return pou;
    }
}
