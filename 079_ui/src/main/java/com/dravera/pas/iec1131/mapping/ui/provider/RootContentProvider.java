/*
 * Feeds the mapping tree with a project node that holds a Global node and an Applications node;
 * Applications holds POUs and Multi nodes. The Global node lists the interface-model interfaces of
 * the global variables for the project stored by inputChanged, so that call must come before the
 * Global node is expanded. Array ranges and domain objects are expanded only when they are global.
 * getParent walks back through the parent each wrapper stores, and for global domain objects it
 * falls back to rebuilding the Global node. As a GMF provider, the class also answers which
 * wrapper nodes open by default.
 */
package com.dravera.pas.iec1131.mapping.ui.provider;

import com.dravera.pas.iec1131.logic.logicaladdr.IEC1131DomainObject;
import com.dravera.pas.iec1131.logic.utils.LogicUtils;
import com.dravera.pas.iec1131.mapping.ui.AppsWrapper;
import com.dravera.pas.iec1131.mapping.ui.GlobalVarNodeWrapper;
import com.dravera.pas.iec1131.mapping.ui.MultiWrapper;
import com.dravera.pas.iec1131.mapping.ui.POUsWrapper;
import com.dravera.pas.iec1131.model.GlobalVariables;
import com.dravera.pas.iec1131.model.POUContainer;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.arrays.ArrayIndexVarProxiesFactory;
import com.dravera.pas.platform.interaspect.interfaceModel.arrays.ArrayRangeWrapper;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.commonViewer.GetDefaultExpandedElementsOperation;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.commonViewer.IDefaultExpandedElementsProvider;
import com.dravera.pas.platform.interaspect.mapping.gui.utils.MappingUtilities;
import com.dravera.pas.platform.interaspect.mapping.project.tree.ProjectNodeWrapper;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class RootContentProvider extends AbstractProvider implements ITreeContentProvider,
        IDefaultExpandedElementsProvider {
    /**
     * Set and cleared by inputChanged, and read only when the children of the Global node are
     * fetched.
     */
    private Project _project;

    /* (non-Javadoc)
     * @see org.eclipse.jface.viewers.ITreeContentProvider#getChildren(java.lang.Object)
     */
    @Override
    public Object[] getChildren(final Object node) {
        // Return the children of the element. It can be either the root
        // node (global project), the Applications node, the Global node or
        // a variable.
        if (node != null && node instanceof ProjectNodeWrapper) {
            ProjectNodeWrapper nodeWrapper = (ProjectNodeWrapper) node;
            Project project = nodeWrapper.getProject();
            List<Object> objects = new ArrayList<Object>();
            // One Global node is added for each GlobalVariables child, in the order of the
            // project's children, and placed before the Applications node.
            for (final PBaseObject baseObject : project.getChildren()) {
                // Add global variables node if it is available for the
                // specific project.
                if (baseObject instanceof GlobalVariables) {
                    objects.add(new GlobalVarNodeWrapper(baseObject, node));
                }
            }
            // Add Applications node unconditionally.
            objects.add(new AppsWrapper(project, node));
            return objects.toArray();
        }
        // node is Applications
        if (node instanceof AppsWrapper) {
            List<Object> objects = new ArrayList<Object>();
            AppsWrapper appsWrapper = (AppsWrapper) node;
            Project p = appsWrapper.getProject();
            for (PBaseObject baseObject : p.getChildren()) {
                // Add POUs node if it is available for the specific
                // project.
                if (baseObject instanceof POUContainer) {
                    // The Applications wrapper is passed as parent so that getParent can return it
                    // for the POUs and Multi nodes.
                    objects.add(new POUsWrapper((POUContainer) baseObject, appsWrapper));
                }
                // Add Multi App node if a Multi program is available.
                else if (baseObject instanceof PasMultiProgram) {
                    objects.add(new MultiWrapper((PasMultiProgram) baseObject, appsWrapper));
                }
            }

            return objects.toArray();
        }
        // node is Global: the interface model's interfaces (aspect 4) of the global variables, which
        // the label provider and the logic plug-in's filters (located markers only) take
        if (node instanceof GlobalVarNodeWrapper) {
            final String globalsId = ((GlobalVarNodeWrapper) node).getGlobalVar().getId();
            // The lookup uses the stored input project, not a project taken from the node, and
            // relies on inputChanged having set _project.
            return IAMServicesControllerImpl.getInstance(_project).getInterfacesByAspectIDandEditorID(4, globalsId).toArray();
        }
        // node is an Array Range Wrapper
        if (node instanceof ArrayRangeWrapper) {
            final ArrayRangeWrapper wrapper = (ArrayRangeWrapper) node;
            // Ranges of non-global arrays give null, so they never expand in this tree.
            if (!isGlobal(wrapper.getArrayVar())) {
                return null;
            }
            return ArrayIndexVarProxiesFactory.getArrayIndexVarProxies(wrapper, true).toArray();
        }

        // node is an IEC1131DomainObject
        if (node instanceof IEC1131DomainObject) {
            final IEC1131DomainObject domainObject = (IEC1131DomainObject) node;
            if (!domainObject.isGlobal()) {
                return null;
            }
            final AIfaceDataType datatype = domainObject.getDatatype();
            // A type counts as an array if it is declared as one or if the utility reports a
            // derived type that resolves to an array; such a type yields index proxies rather than
            // sub variables.
            if (datatype instanceof IfaceDataTypeArray || DatatypeUtilities.isDDTOfTypeArray(datatype)) {
                final List<IMAbstractVariable> proxies = ArrayIndexVarProxiesFactory.getArrayIndexVarProxies(domainObject,
                        true);
                return proxies.toArray();
            } else {
                final List<?> subVariables = domainObject.getSubVariables();
                if (subVariables != null && !subVariables.isEmpty()) {
                    return subVariables.toArray();
                }
            }
        }
        // Non-array domain objects without sub variables, non-global objects and unknown node
        // types all end here with null.
        return null;

    }

    public boolean hasChildren(final Object node) {
        // The full child array is built just to test its size; for the Global node this means a
        // services query.
        Object[] obj = getChildren(node);
        return obj == null ? false : obj.length > 0;
    }

    public Object[] getElements(final Object node) {
        // Top-level elements come from the same type dispatch as children, so only the node kinds
        // handled there yield content.
        return getChildren(node);
    }

    /* 
     * @see org.eclipse.jface.viewers.ITreeContentProvider#getParent(java.lang.Object)
     */
    public Object getParent(final Object element) {
        if (element instanceof GlobalVarNodeWrapper) {
            return ((GlobalVarNodeWrapper) element).getParent();
        } else if (element instanceof AppsWrapper) {
            return ((AppsWrapper) element).getParent();
        } else if (element instanceof POUsWrapper) {
            POUsWrapper pouWrapper = (POUsWrapper) element;
            return pouWrapper.getParent();
        } else if (element instanceof MultiWrapper) {
            final MultiWrapper multiWrapper = (MultiWrapper) element;
            return multiWrapper.getParent();
        } else if (element instanceof ArrayRangeWrapper) {
            final IMAbstractVariable arrayVar = ((ArrayRangeWrapper) element).getArrayVar();
            // The parent of a range is its array variable, but only while that variable is global,
            // matching the rule in getChildren.
            return isGlobal(arrayVar) ? arrayVar : null;
        } else if (element instanceof IEC1131DomainObject) {
            final IEC1131DomainObject domainObject = (IEC1131DomainObject) element;
            if (!domainObject.isGlobal()) {
                return null;
            }
            // If the mapping utility finds no parent, the link with its last segment removed is
            // checked. When its instance is VAR_GLOBAL, ignoring case, a new Global node is built
            // under a new project node. Without a GlobalVariables child, this path ends at the
            // final null.
            Object parent = MappingUtilities.getParent(this, domainObject);
            if (parent != null) {
                return parent;
            } else {
                // Check the variable's root part. If it is VAR_GLOBAL then we have
                // the root object.
                if (domainObject.getLink().removeTail().getInstance().equalsIgnoreCase("VAR_GLOBAL")) {
                    Project project = domainObject.getProject();
                    for (PBaseObject child : project.getChildren()) {
                        if (child instanceof GlobalVariables) {
                            ProjectNodeWrapper projectNodeWrapper = new ProjectNodeWrapper(project);
                            return new GlobalVarNodeWrapper(child, projectNodeWrapper);
                        }
                    }
                } else {
                    return null;
                }
            }
        }
        return null;
    }

    public void dispose() {
    }

    public void inputChanged(final Viewer viewer, final Object oldInput, final Object newInput) {
        if (oldInput != null) {
            // The old input must be the stored project, a check made only when assertions are
            // enabled. The field is cleared before any new input is stored.
            assert _project == oldInput;
            _project = null;
        }
        if (newInput != null) {
            // The input is cast to Project, so any other non-null input throws ClassCastException.
            _project = (Project) newInput;
        }
    }

    public boolean provides(final IOperation operation) {
        // Only default-expansion requests for Global, Applications, POUs or Multi nodes are
        // claimed; every other operation is declined.
        if (operation instanceof GetDefaultExpandedElementsOperation) {
            final Object object = ((GetDefaultExpandedElementsOperation) operation).getObject();
            if (object instanceof GlobalVarNodeWrapper || object instanceof AppsWrapper
                    || object instanceof POUsWrapper || object instanceof MultiWrapper) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * The Global node is claimed by provides but answered false here, so it stays collapsed while
     * Applications, POUs and Multi open.
     */
    public boolean isExpandedByDefault(final Object object) {
        if (object instanceof AppsWrapper || object instanceof POUsWrapper
                || object instanceof MultiWrapper) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Domain objects answer for themselves. Any other variable is judged by its link with the
     * first segment removed.
     */
    private boolean isGlobal(final IMAbstractVariable variable) {
        if (variable instanceof IEC1131DomainObject) {
            return ((IEC1131DomainObject) variable).isGlobal();
        }
        return LogicUtils.isLinkToGlobalVar(variable.getLink().removeHead());
    }
}
