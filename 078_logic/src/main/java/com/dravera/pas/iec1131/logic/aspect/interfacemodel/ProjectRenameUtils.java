package com.dravera.pas.iec1131.logic.aspect.interfacemodel;

import com.dravera.pas.iec1131.logic.navigate.HalDependentPOUsUtils;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;
import com.dravera.pas.platform.model.Project;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * A class to hold the helper methods for the project rename process.
 */
public class ProjectRenameUtils {

    /**
     * This method will update the interface model of the (new) project.
     *
     * @param proj Project whoose interface model needs to be generated
     */
    public static void updateInterfaceModelForProjectRename(Project proj) {

        // Load the existing interface model
        ICMController instance = ICMController.getInstance(proj);

        // The model is rebuilt from every program plus all POUs it depends on. The HashSet keeps a
        // POU shared by several programs only once.
        ArrayList<Program> list = proj.getAllChildren(ProgramImpl.class);
        Iterator<Program> p = list.iterator();
        Set<POU> completeSet = new HashSet<POU>();
        while (p.hasNext()) {

            POU pou = p.next();

            // collect the POUs this program depends on
            new HalDependentPOUsUtils();
            Set<POU> dependentPous = HalDependentPOUsUtils.getAllDependentPOUs(pou);

            completeSet.addAll(dependentPous);
        }

        POU globals = ICMController.getInstance(proj).getPouGlobal();

        //needed to update to valid global param types in program interface
        completeSet.add(globals);


        // now generate the interface model
        instance.cleanUp();
        // Controller and saver state is cleared before saving so leftovers from earlier runs do
        // not enter the model. It is cleared again afterwards so the next use starts empty.
        instance.clearDepPOUs();
        instance.getSaver().cleanUp();
        instance.saveToICMObjects(completeSet);
        instance.cleanUp();
        instance.clearDepPOUs();
        instance.getSaver().cleanUp();
    }
}
