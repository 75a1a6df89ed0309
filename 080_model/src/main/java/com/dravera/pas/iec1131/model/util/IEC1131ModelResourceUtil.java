/*
 * Gathers the Program and IEC1131Container objects found under a model object by two visitor
 * passes, and returns them as one set together with that object.
 */
package com.dravera.pas.iec1131.model.util;

import com.dravera.pas.iec1131.model.IEC1131Container;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.visitors.ChildrenByTypeCollector;
import com.dravera.pas.platform.model.visitors.IPBaseObjectCollector;

import java.util.HashSet;
import java.util.Set;

public class IEC1131ModelResourceUtil {

    private IEC1131ModelResourceUtil(){
        //Utility class
    }

    /**
     * The result is a HashSet, so an object found by both passes, or the root itself, appears only
     * once, and the order is unspecified.
     */
    public static Set<PBaseObject> getDescendents(PBaseObject pBaseObject) {
        IPBaseObjectCollector<Program> pouCollector = new ChildrenByTypeCollector(Program.class);
        pBaseObject.accept(pouCollector);

        IPBaseObjectCollector<IEC1131Container> containerCollector = new ChildrenByTypeCollector(IEC1131Container.class);
        pBaseObject.accept(containerCollector);
        
        Set<PBaseObject> collectedChildrens = new HashSet<>();
        collectedChildrens.addAll(pouCollector.getResult());
        collectedChildrens.addAll(containerCollector.getResult());
        // The root is always added, so the set is never empty, even when neither pass finds
        // anything.
        collectedChildrens.add(pBaseObject);
        return collectedChildrens;
    }


}
