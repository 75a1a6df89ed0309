package com.dravera.pas.iec1131.logic.treehierarchy.model;

import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.calltree.ICallTreeNode;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionExpression;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.IInstanceTreeNode;
import com.dravera.pas.iec1131.logic.Activator;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.treehierarchy.InstanceTreeUtils;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;
import com.dravera.pas.iec1131.model.provider.ProgItemProviderAdapterFactory;
import com.dravera.pas.iec1131.model.provider.ProgramItemProvider;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.edit.ui.provider.ExtendedImageRegistry;
import org.eclipse.swt.graphics.Image;

/**
 * Abstract class for project explorer tree nodes
 * 
 * 
 */
public abstract class AGUIReferenceTreeNode extends PlatformInstanceTreeNode {

    private static final String _POU_IMAGE_ = "images.pbaseobject.gif"; //$NON-NLS-1$
    private static final String _MAPPED_VAR_IMAGE_ = "images.mappedvariable.gif"; //$NON-NLS-1$

    /**
     * Instance tree node this tree node refers to
     */
    protected IInstanceTreeNode _itNode = null;

    /**
     * Call tree node this tree node refers to
     */
    protected ICallTreeNode _ctNode = null;

    /**
     * Default image name
     */
    protected String _imageName = _POU_IMAGE_;

    /**
     * Map variable image name
     */
    protected String _mappedVarImageName = _MAPPED_VAR_IMAGE_;

    /**
     * Default Constructor
     */
    public AGUIReferenceTreeNode() {
        super(null);
    }

    /**
     * Constructor
     */
    public AGUIReferenceTreeNode(IInstanceTreeNode itNode) {
        super(null);
        // A node refers either to an instance tree node or to a call tree node. Each constructor
        // sets one of them and the other stays null.
        _itNode = itNode;
    }
    public AGUIReferenceTreeNode(ICallTreeNode ctNode) {
        super(null);
        _ctNode = ctNode;
    }

    /**
     * @see com.dravera.pas.hal.instancetree.IInstanceTreeNode#getASTNode()
     */
    public Node getASTNode() {
        // The instance tree node takes precedence over the call tree node. With neither set, there
        // is no AST node.
        if (_itNode != null) {
            return _itNode.getASTNode();
        } else if (_ctNode != null) {
            return _ctNode.getASTNode();
        }
        return null;
    }

    /**
     * @see com.dravera.pas.hal.instancetree.IInstanceTreeNode#getDataType()
     */
    public String getDataType() {
        // Call tree nodes carry no data type, so they always yield an empty string, as do nodes
        // with no tree node.
        if (_itNode != null) {
            return _itNode.getDataType();
        } else if (_ctNode != null) {
            return ""; //$NON-NLS-1$
        }
        return ""; //$NON-NLS-1$
    }

    /**
     * @return the name, followed by the data type if there is one
     */
    public String getLabel() {
        String label = getName();
        if (label == null) {
            return ""; //$NON-NLS-1$
        }
        String type = getDataType();
        // For example, name "x" and type "INT" give "x : INT". A null or empty type leaves just
        // the name.
        if (type != null && (!type.isEmpty())) {
            label += " : " + type; //$NON-NLS-1$
        }

        return label;
    }

    /**
     * @return the {@link POU} a tree node is referring to. If no {@link POU} is
     *         found null is returned.
     */
    public POU getPou() {
        Node astNode = getASTNode();
        // A call expression is resolved to the called function's definition, so the POU of the
        // callee is returned rather than that of the caller.
        if (astNode instanceof AFunctionExpression) {
            AFunctionExpression tmpNode = (AFunctionExpression) astNode;
            astNode = tmpNode.getFunctionRef().getFunctionDefinition();
        }

        if (astNode == null) {
            return null;
        }
        // Only function elements map to a POU. Every other AST node kind yields null.
        if (astNode instanceof AFunctionElem) {
            String pouId = ((AFunctionElem) astNode).getId();
            return (POU) ProjectNavigation.getProjectObject(ProgramImpl.class, pouId);
        } else {
            return null;
        }
    }

    /**
     * @see IPlatformInstanceTreeNode#getName()
     */
    @Override
    public String getName() {
        if (_itNode != null) {
            return _itNode.getNodeName();
        } else if (_ctNode != null) {
            // A call tree node shows the POU's own name when its node name resolves to one, and
            // otherwise the raw node name. A null node name falls through to the empty string.
            String nodeName = _ctNode.getNodeName();
            if (nodeName != null) {
                final Program pou = ProjectNavigation.getPOU(nodeName);
                if (pou != null) {
                    return pou.getName();
                } else {
                    return nodeName;
                }
            }
        }
        return ""; //$NON-NLS-1$
    }

    /**
     * @see com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode#getNode()
     */
    @Override
    public Object getNode() {
        if (_itNode != null) {
            return _itNode;
        } else if (_ctNode != null) {
            return _ctNode;
        }
        return null;
    }

    /**
     * @return the instance tree node this tree node refers to
     */
    public IInstanceTreeNode getInstanceTreeNode() {
        return _itNode;
    }

    /**
     * @see com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode#getImage()
     */
    public Image getImage() {
        
        getName();
        // Lookup order: instance tree image, then call tree image, then the POU image, and last
        // the default image registered under _imageName.
        if (_itNode instanceof IInstanceTreeNode) {
            Image image = getInstanceTreeNodeImage();
            if (image != null) {
                return image;
            }
        }
        if (_ctNode != null && _ctNode instanceof ICallTreeNode) {
            Image image = getCallTreeNodeImage();
            if (image != null) {
                return image;
            }
        }

        // When the POU is not a program, _image keeps whatever value it already had, and that
        // value is returned here.
        setPOUImage();
        if (_image != null) {
            return _image;
        }
        
        
        return Activator.getDefault().getImageRegistry().get(_imageName);
    }

    /**
     * Retrieve the image for an instance tree node representing a mapped variable
     * 
     * @param astNode {@link Node}
     * @return
     */
    private Image getInstanceTreeNodeImage(TextNode astNode) {
        InstanceTreeUtils itUtils = InstanceTreeUtils.getInstance();
        final String varPath = itUtils.getVariableInstancePath(this);
        // A variable with at least one mapping on its instance path gets the mapped-variable
        // image. Otherwise it gets the default image.
        if (itUtils.getMappings(varPath).size() > 0) {
            return Activator.getDefault().getImageRegistry().get(_mappedVarImageName);
        } else {
            return Activator.getDefault().getImageRegistry().get(_imageName);
        }

    }

    /**
     * @return the image associated to the Tree
     */
    private Image getInstanceTreeNodeImage() {

        // The data type is resolved first, so a data type naming a program decides the image
        // before the AST node is inspected.
        if (setPOUImage(ProjectNavigation.getPOUOrTypeFromName(_itNode.getDataType()))) {
            return _image;
        }
        if (_itNode.getASTNode() != null) {
            if (_itNode.getASTNode() instanceof PStructElementDeclaration) {
                InstanceTreeUtils itUtils = InstanceTreeUtils.getInstance();
                final String iPath = itUtils.getVariableInstancePath(this);
                // The mapping lookup uses this node's instance path, so the same element can look
                // mapped in one instance and unmapped in another.
                if (itUtils.getMappings(iPath).size() > 0) {
                    //var is mapped view mapped variable image
                    return Activator.getDefault().getImageRegistry().get(_mappedVarImageName);
                } else {
                    return Activator.getDefault().getImageRegistry().get(_imageName);
                }
            }
            if (_itNode.getASTNode() instanceof PVariable) {
                PVariable var = (PVariable) _itNode.getASTNode();
                return getInstanceTreeNodeImage(var.getNode());
            } else if (_itNode.getASTNode().getId() != null) {
                if (setPOUImage(ProjectNavigation.getPOUFromID(_itNode.getASTNode().getId()))) {
                    return _image;
                }
                // The cast requires the AST node to be a TextNode. Inside a types element the
                // lookup may also find globals or types, but only a program changes _image.
                if (Utilities.getContainingElem((TextNode) _itNode.getASTNode()) instanceof ATypesElem) {
                    setPOUImage(ProjectNavigation.getPOUOrGlobalOrTypeFromID(_itNode.getASTNode().getId()));
                    return _image;
                }
            }
        }
        // Fallback when no rule above matched, including nodes without an AST node.
        return Activator.getDefault().getImageRegistry().get("images.il_editor_standard.gif"); //$NON-NLS-1$
    }

    /**
     * @return the image associated to the Tree node from the call tree
     */
    private Image getCallTreeNodeImage() {

        // Call tree nodes are resolved only by their node name.
        if (setPOUImage(ProjectNavigation.getPOU(_ctNode.getNodeName()))) {
            return _image;
        }
        return Activator.getDefault().getImageRegistry().get("images.il_editor_standard.gif"); //$NON-NLS-1$
    }

    /**
     * Sets the image of the {@link POU} this node refers to
     * 
     * @return true if the POU is a program, otherwise false
     */
    protected boolean setPOUImage() {
        POU pou = getPou();
        return setPOUImage(pou);

    }

    /**
     * Sets the image from the program item provider
     * 
     * @param pou
     * @return true if the POU is a program, otherwise false
     */
    protected boolean setPOUImage(POU pou) {

        // Only ProgramImpl counts. This returns true even when the provider gives no image URL,
        // and in that case _image is left unchanged.
        if (pou != null && (pou instanceof ProgramImpl)) {
            // A new adapter factory is created on each call.
            ProgItemProviderAdapterFactory factory = new ProgItemProviderAdapterFactory();
            Adapter adapter = factory.createProgramAdapter();
            if (adapter instanceof ProgramItemProvider) {
                ProgramItemProvider programItemProvider = (ProgramItemProvider) adapter;
                Object url = programItemProvider.getImage(pou);
                if (url != null) {
                    _image = ExtendedImageRegistry.getInstance().getImage(url);
                }
            }
            return true;
        } else {
            return false;
        }

    }

    /**
     * @return true if an ancestor of the tree node is not an
     *         {@link AGUIReferenceTreeNode}. Otherwise false.
     */
    public boolean isDeploymentNode() {
        // Climbs past all ancestors that are AGUIReferenceTreeNode. Reaching the root means no
        // other node kind is above, so this is not a deployment node.
        IPlatformInstanceTreeNode node = getParent();
        while (node != null && node instanceof AGUIReferenceTreeNode) {
            node = node.getParent();
        }
        if (node == null) {
            return false;
        }
        return true;
    }

    /**
     * @return the name of the node
     */
    @Override
    public String toString() {
        return getName();
    }

}
