package com.dravera.pas.pmulti.pmultiModel.util;

import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.ast.ITInstance;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiDomainObject;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.ast.TInterfaceInstance;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.EList;

/**
 * Utility Class for dynamic DDT functionality
 */
public class MultiDDTonDemandUtils {

    /**
     * This is to create a MultiDomainObject for each DDT element
     * in the PMulti block Diagram
     */
    private static MultiDomainObject createDDTElement(final MultiDomainObject parentMdo, final String ddtSubElementName) {
        // The sub-element is built by the DDT factory of the TypesController found for the parent,
        // and is looked up by its name.
        final TypesController controller = TypesController.getInstance(parentMdo);
        return controller.getDDTFactory().getSubVar(parentMdo, ddtSubElementName);
    }

    /**
     * This is to create all of the sub-elements of a DDT
     */
    public static List<IMAbstractVariable> createDDTSubElements(final MultiDomainObject parentMdo) {
        final TypesController controller = TypesController.getInstance(parentMdo);
        return controller.getDDTFactory().getSubVars(parentMdo);
    }


    /**
     * This is to create TInterfaceInstance for a DDT Element in a PMulti Block Diagram
     */
    public static TInterfaceInstance createDDTSubInterfaceInstance(final TInterfaceInstance parentDDTInstance, final String subInterfaceName) {

        // A null parent gives null, not an empty result.
        if(parentDDTInstance == null) {
            return null;
        }

        final BlockInterface parentBlockInterface = parentDDTInstance.getBlockInterface();
        final IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(parentBlockInterface);
        final List<BlockInterface> subInterfaces = parentBlockInterface.getSubInterfaces();
        BlockInterface subInterface = null;

        // The loop does not break, so if several sub-interfaces share a name, the last one wins.
        // If none matches, subInterface stays null.
        for(BlockInterface blockInterface : subInterfaces) {
            if(blockInterface.getName().equals(subInterfaceName)) {
                subInterface = blockInterface;
            }
        }
        // Interface names are dotted paths. For example, parent "Motor" with sub-interface "speed"
        // gives "Motor.speed".
        TInterfaceInstance subDDTInstance = new TInterfaceInstance(parentDDTInstance, subInterface, pasProject);

        // set interface name
        subDDTInstance.setInterfaceName(parentDDTInstance.getInterfaceName()
            + "." + subInterfaceName);

        // The domain object is created from the parent's domain object under the same
        // sub-interface name.
        final MultiDomainObject subMdo = createDDTElement(parentDDTInstance.getMultiDomainObject(), subInterfaceName);
        subDDTInstance.setDomainObject(subMdo);

        return subDDTInstance;
    }

    /**
     * This is to create TInterfaceInstances for each DDT element in a PMulti Block Diagram
     */
    public static List<TInterfaceInstance> createDDTSubInterfaceInstances(final TInterfaceInstance parentDDTInstance) {

        // A null parent gives null. A parent with no sub-interfaces gives an empty list and leaves
        // the parent's sub-variables untouched.
        if(parentDDTInstance == null) {
            return null;
        }

        final BlockInterface parentBlockInterface = parentDDTInstance.getBlockInterface();
        final IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(parentBlockInterface);
        final List<BlockInterface> subInterfaces = parentBlockInterface.getSubInterfaces();
        final List<TInterfaceInstance> subDDTInstances = new ArrayList<TInterfaceInstance>();
        // subVars is filled in the same order as subDDTInstances, so the parent's sub-variable
        // list follows the sub-interface order.
        final List<MultiDomainObject> subVars = new ArrayList<MultiDomainObject>();

        if(!subInterfaces.isEmpty()) {

            for(BlockInterface blockInterface : subInterfaces) {
                TInterfaceInstance subDDTInstance = new TInterfaceInstance(parentDDTInstance, blockInterface, pasProject);

                // set interface name
                subDDTInstance.setInterfaceName(parentDDTInstance.getInterfaceName()
                    + "." + blockInterface.getName());

                // create domain object for the DDT element and attach it to the TInterfaceInstance
                final MultiDomainObject subMdo = createDDTElement(parentDDTInstance.getMultiDomainObject(), blockInterface.getName());
                subDDTInstance.setDomainObject(subMdo);

                subDDTInstances.add(subDDTInstance);
                subVars.add(subMdo);
            }

            // ensure that parent knows sub variables
            final EList<IMAbstractVariable> parentSubVarsRef = parentDDTInstance.getMultiDomainObject().getSubVariablesAttribute();
            // Clearing first makes this a replace. Without it, each repeated call would append the
            // same sub-variables again.
            parentSubVarsRef.clear();
            parentSubVarsRef.addAll(subVars);
            return subDDTInstances;
        }
        else {
            return subDDTInstances;
        }
    }


    /**
     * Checks if link points into the sub pou of a DDT
     */
    public static boolean isLinkDDTSubElement(final Project project,
        final Link elementLink, final boolean includeDDTSubArrayElements) {

        boolean isDDTSubElement = false;
        // removeTail drops the last link segment, which gives the link of the element's direct
        // parent.
        ITInstance itInstance = MultiInstanceController.getInstance(project).findInstance(elementLink.removeTail(), false);

        // The two-level lookup is tried only when the caller asks for array elements and no direct
        // parent was found.
        if(includeDDTSubArrayElements && itInstance == null) {
            // If the variable belongs to an array of DDT, then the parent is not a TinterfaceInstance
            itInstance = MultiInstanceController.getInstance(project).findInstance(elementLink.removeTail().removeTail());
        }

        // instanceof is false for null, so a link with no parent instance gives false.
        if(itInstance instanceof TInterfaceInstance) {
            final MultiDomainObject multiDomainObject = (MultiDomainObject) itInstance.getDomainObject();
            isDDTSubElement = StructUtils.isDDTOfTypeStruct(multiDomainObject
                .getDatatype());
        }
        return isDDTSubElement;

    }

    /**
     * Finds the parent interface instance of a DDT element
     */
    public static TInterfaceInstance getDDTInterfaceForElement(final Project project, final Link elementLink) {

        TInterfaceInstance parentInterface = null;
        // Only the direct parent is looked up. Unlike isLinkDDTSubElement, there is no two-level
        // retry for array elements, and null is returned when the parent is not a
        // TInterfaceInstance.
        final ITInstance found = MultiInstanceController.getInstance(project).findInstance(elementLink.removeTail());
        if(found instanceof TInterfaceInstance) {
            parentInterface = (TInterfaceInstance)found;
        }
        return parentInterface;
    }
}
