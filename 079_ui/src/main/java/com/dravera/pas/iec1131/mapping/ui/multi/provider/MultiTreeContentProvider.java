/*
 * Supplies the child elements of a multi-program tree, in which blocks and domain objects are
 * shown only where hardware points can be mapped. The root wrapper yields the domain objects of
 * its top-level page blocks. A block yields its qualifying sub-blocks and its hardware-point
 * interface instances, and a domain object yields array index proxies or sub variables. Blocks are
 * filtered by a recursive search for hardware-point or array-typed interfaces. hasChildren reuses
 * getChildren, but reports array ranges and array-typed variables as expandable without building
 * their proxies.
 */
package com.dravera.pas.iec1131.mapping.ui.multi.provider;

import com.dravera.pas.iec1131.mapping.ui.MultiWrapper;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;
import com.dravera.pas.platform.interaspect.interfaceModel.arrays.ArrayIndexVarProxiesFactory;
import com.dravera.pas.platform.interaspect.interfaceModel.arrays.ArrayRangeWrapper;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiDomainBlock;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiDomainObject;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.ast.TInterfaceInstance;
import com.dravera.pas.pmulti.pmultiModel.provider.PmultiItemProviderAdapterFactory;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.edit.ui.provider.AdapterFactoryContentProvider;

public class MultiTreeContentProvider extends AdapterFactoryContentProvider {

    public MultiTreeContentProvider() {
        // getElements and getParent are not overridden here, so they still go through this adapter
        // factory.
        super(new PmultiItemProviderAdapterFactory());
    }

    @Override
    public Object[] getChildren(final Object node) {

        // root node
        if (node != null && node instanceof MultiWrapper) {
            MultiWrapper tmp = (MultiWrapper) node;

            PasMultiProgram pasMultiProgram = tmp.getPasMultiProgram();
            // With no program or no programs container, the root gets an empty array rather than
            // null, so it shows as a leaf.
            if (pasMultiProgram != null && pasMultiProgram.getProgramsContainer() != null) {
                //generate the list of domain objects of top-level pages.
                List<Object> blocks = new ArrayList<Object>();

                List<PageDefinition> pageDefs = pasMultiProgram.getProgramsContainer().getPageDefinitions();
                for (PageDefinition pageDef : pageDefs) {
                    // Each page definition is resolved through the instance controller of its own
                    // project, which may differ from page to page.
                    TBlockInstance tBlock = MultiInstanceController.getInstance(pageDef.getProject())
                            .findRootInstance(pageDef.getPage());
                    // add only if the block has HW points
                    if (doesMultiBlockContainHWPoints(tBlock))
                        blocks.add(tBlock.getDomainObject());
                }
                return blocks.toArray();
            } else
                return Collections.EMPTY_LIST.toArray();
        }

        // instantiated block
        if (node instanceof MultiDomainBlock) {
            List<Object> children = new ArrayList<Object>();
            MultiInstanceController controller = MultiInstanceController
                    .getInstance(((MultiDomainBlock) node).getProject());
            // An unresolved link leaves the list empty, so the block gets an empty array rather
            // than null.
            TBlockInstance bi = controller.findBlockInstance(((MultiDomainBlock) node).getLink());
            if (bi != null) {
                // add block instances of direct children
                if (doesMultiBlockContainHWPoints(bi)) {
                    for (TBlockInstance child : bi.getBlockInstances()) {
                        // add only if the block has HW points
                        if (doesMultiBlockContainHWPoints(child))
                            children.add(child.getDomainObject());
                    }
                }

                // add all HW interface instances
                for (TInterfaceInstance bii : bi.getInterfaceInstances()) {
                    // Only the HARDWARE_POINTS category is listed here, while the block filter
                    // also accepts array-typed interfaces. A block kept only for such an interface
                    // therefore shows just its sub-blocks.
                    if (bii != null && bii.getBlockInterface().getCategory() == InterfaceCategory.HARDWARE_POINTS)
                        children.add(bii.getDomainObject());
                }
            }
            return children.toArray();
        }

        // domain object from the tree
        if (node instanceof MultiDomainObject) {
            MultiDomainObject domainObject = (MultiDomainObject) node;
            Object[] array = processMultiDomainObject(domainObject);
            return array;
        }

        // domain object proxy from the tree
        if (node instanceof ArrayRangeWrapper) {
            // The range wrapper is used as the array variable, and its proxies stand for the
            // indices it covers.
            final List<IMAbstractVariable> proxies = ArrayIndexVarProxiesFactory
                    .getArrayIndexVarProxies((IMAbstractVariable) node, true);
            return proxies.toArray();
        }

        // Any other node type gives null, which hasChildren reads as no children.
        return null;

    }

    /**
     * Finds the children of a MultiDomainObject: array index proxies for
     * array types, otherwise its sub variables (null if there are none).
     */
    private Object[] processMultiDomainObject(MultiDomainObject domainObject) {
        Object[] array = null;
        final AIfaceDataType datatype = domainObject.getDatatype();
        // A type counts as an array if it is declared as one or if the utility reports a derived
        // type that resolves to an array.
        if (datatype instanceof IfaceDataTypeArray || DatatypeUtilities.isDDTOfTypeArray(datatype)) {
            List<IMAbstractVariable> proxies = ArrayIndexVarProxiesFactory
                    .getArrayIndexVarProxies(domainObject, true);
            array = proxies.toArray();
        } else {
            List<?> subVariables = domainObject.getSubVariables();
            if (subVariables != null && !subVariables.isEmpty()) {
                array = subVariables.toArray();
            }
        }
        return array;
    }

    /**
     * Depth-first search that stops at the first interface instance whose block interface has the
     * HARDWARE_POINTS category or an array datatype. For example, block A with no such interface
     * and a child B with one hardware-point interface gives true through the recursive call on B.
     * Interfaces without a block interface, and null child blocks, are skipped.
     */
    private boolean doesMultiBlockContainHWPoints(TBlockInstance pBlock) {
        // check interfaceInstances
        for (TInterfaceInstance bii : pBlock.getInterfaceInstances()) {
            if (bii.getBlockInterface() != null
                    && (bii.getBlockInterface().getCategory() == InterfaceCategory.HARDWARE_POINTS || bii.getBlockInterface()
                            .getDatatype() instanceof IfaceDataTypeArray)) {
                return true;
            }
        }
        // check blockInstances
        for (TBlockInstance ti : pBlock.getBlockInstances()) {
            if (ti != null && doesMultiBlockContainHWPoints(ti)) {
                return true;
            }
        }
        return false;
    }

    /**
     * @see org.eclipse.emf.edit.ui.provider.AdapterFactoryContentProvider#hasChildren(java.lang.Object)
     */
    @Override
    public boolean hasChildren(final Object node) {
        // Ranges are always reported expandable, so their proxies are not built just to answer
        // this.
        if (node instanceof ArrayRangeWrapper) {
            return true;
        }
        if (InterfaceModelPackage.eINSTANCE.getIMAbstractVariable().isInstance(node)) {
            final IMAbstractVariable icm = (IMAbstractVariable) node;
            // Array-typed variables are expandable without their index proxies being built. Other
            // variables fall through to a full getChildren call.
            if (icm.getDatatype() instanceof IfaceDataTypeArray) {
                return true;
            }
            final Object[] obj = getChildren(node);
            return obj == null ? false : obj.length > 0;
        }
        final Object[] obj = getChildren(node);
        return obj == null ? false : obj.length > 0;
    }

}
