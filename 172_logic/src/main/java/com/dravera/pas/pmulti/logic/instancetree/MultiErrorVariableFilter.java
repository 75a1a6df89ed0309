/*
 * Viewer filter that hides members of an interface instance whose data type is a DDT in error. A
 * member stays visible only when its element definition exists and is itself free of error. Every
 * other element passes.
 */
package com.dravera.pas.pmulti.logic.instancetree;

import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.logic.referencetree.IPITFilter;
import com.dravera.pas.pmulti.pmultiModel.DDTDefinition;
import com.dravera.pas.pmulti.pmultiModel.DDTSubElement;
import com.dravera.pas.pmulti.pmultiModel.DDTType;
import com.dravera.pas.pmulti.pmultiModel.ast.TInterfaceInstance;
import com.dravera.pas.pmulti.pmultiModel.instancetree.MultiInstanceTreeNode;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;
import com.dravera.pas.pmulti.pmultiModel.util.StructUtils;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

public class MultiErrorVariableFilter extends ViewerFilter implements IPITFilter {

  /**
   * Only pairs where both elements are MultiInstanceTreeNode and the parent wraps a
   * TInterfaceInstance are examined; any other pair is shown.
   */
  public boolean select(Object parentElement, Object element) {
    if (parentElement instanceof MultiInstanceTreeNode && element instanceof MultiInstanceTreeNode) {
      MultiInstanceTreeNode parentNode = (MultiInstanceTreeNode) parentElement;
      MultiInstanceTreeNode multiNode = (MultiInstanceTreeNode) element;

      if (parentNode.getNode() instanceof TInterfaceInstance) {
        TInterfaceInstance parentInterface = (TInterfaceInstance) parentNode.getNode();

        AIfaceDataType parentDataType = parentInterface.getBlockInterface().getDatatype();

        if (StructUtils.isDDT(parentDataType)) {
          if (StructUtils.isDDTInError(parentInterface.getProject().getModel(), parentDataType)) {
            TypesController controller = TypesController.getInstance(parentInterface.getBlockInterface());
            // The DDT definition is looked up by the data type's string form.
            DDTDefinition ddtDefinition = controller.getDDTDefinition(DatatypeUtilities.getStringForDatatype(parentDataType));

            // A missing definition, or one without a DDT type, hides the member.
            if ((null == ddtDefinition) || (null == ddtDefinition.getDdtType())) {
              return false;
            }

            DDTSubElement subElement = null;

            if (ddtDefinition.getDdtType().equals(DDTType.STRUCT)) {
              // Struct members are matched to their element definition by the node's name.
              subElement = ddtDefinition.getSubElement(multiNode.getName());
            } else if (ddtDefinition.getDdtType().equals(DDTType.ARRAY)) {
              // One element definition, at index 0, stands for every array entry. Without one,
              // the member is hidden.
              if (!ddtDefinition.getSubElements().isEmpty()) {
                subElement = ddtDefinition.getSubElements().get(0);
              }
            }

            // Also hides members when the DDT type is neither STRUCT nor ARRAY, since no element
            // definition is chosen then.
            if ((null == subElement) || subElement.isInError()) {
              return false;
            }
          }
        }
      }
    }

    return true;
  }

  /**
   * The viewer is not used; the decision rests only on the parent and the element.
   */
  public boolean select(Viewer viewer, Object parentElement, Object element) {
    return select(parentElement, element);
  }
}
