/*
 * Presents an IEC 1131 project as a deployment tree. The project constructor makes the root node,
 * which wraps the project's POU container, and getChildren lazily creates one child node for each
 * Program of type PROGRAM_LITERAL in that container. Deployable, leaf, FS, name, image and link
 * are all derived from the wrapped object. Children and a non-null link are cached on first use
 * and never rebuilt, so an existing node does not reflect later model changes.
 */
package com.dravera.pas.iec1131.logic.deployment;

import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.POUContainer;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.ProgramType;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;
import com.dravera.pas.iec1131.model.provider.ProgItemProviderAdapterFactory;
import com.dravera.pas.platform.deployment2.logic.AbstractDeploymentNode;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.ui.provider.ExtendedImageRegistry;
import org.eclipse.swt.graphics.Image;

public class IEC1131DeploymentNode extends AbstractDeploymentNode {

    /**
     * The wrapped domain object (POU container or program).
     */
    private EObject                          _domainOject = null;

    /**
     * Null only for the root created from a project; getLink relies on this to give the root its
     * bare domain link.
     */
    private AbstractDeploymentNode           _parent;

    /**
     * Buffer of the children nodes.
     */
    private IEC1131DeploymentNode[]  _children;

    /**
     * Cached on the first getLink call; it stays null for a non-root node that does not wrap a
     * Program, so such nodes return null on every call.
     */
    private Link                             _link;

    /**
     * Creates a child deployment node.
     * 
     * @param parent
     *            the parent of this node
     * @param domainObject
     *            the wrapped domain object
     */
    public IEC1131DeploymentNode(AbstractDeploymentNode parent, EObject domainObject) {
        super();
        _domainOject = domainObject;
        _parent = parent;
    }

    /**
     * Creates a project deployment node.
     * 
     */
    public IEC1131DeploymentNode(IPasProject project) {
        super();
        // The root wraps the project's POU container, which sends getChildren into its container
        // branch.
        _domainOject = ProjectNavigation.getPOUContainer(project.getModel());
        _parent = null;
    }

    /**
     * {@inheritDoc}
     * 
     * @see com.dravera.pas.platform.deployment2.logic.AbstractDeploymentNode#getChildren()
     */
    @Override
    public AbstractDeploymentNode[] getChildren() {
        // The array is built once and kept. A node that does not wrap a POUContainer caches an
        // empty array rather than null, so later calls skip the rebuild.
        if (_children == null) {
            List<AbstractDeploymentNode> children = new ArrayList<AbstractDeploymentNode>();
            if (_domainOject instanceof POUContainer) {
                for (Object eobject : ((POUContainer) _domainOject).getAllChildren(ProgramImpl.class)) {
                    if (eobject instanceof Program) {
                        Program prog = (Program) eobject;
                        // Other program types are filtered out; for example, a container holding
                        // three programs of which one is PROGRAM_LITERAL yields one child.
                        if (prog.getType() == ProgramType.PROGRAM_LITERAL) {
                            children.add(new IEC1131DeploymentNode(this,prog));
                        }
                    }
                }
            }
            _children = children.toArray(new IEC1131DeploymentNode[children.size()]);
        }
        return _children;
    }

    /**
     * {@inheritDoc}
     * 
     * @see com.dravera.pas.platform.deployment2.logic.AbstractDeploymentNode#getParent()
     */
    @Override
    public AbstractDeploymentNode getParent() {
        return _parent;
    }

    /**
     * {@inheritDoc}
     * 
     * @see com.dravera.pas.platform.deployment2.logic.AbstractDeploymentNode#isDeployable()
     */
    @Override
    public boolean isDeployable() {
        // True exactly when a Program is wrapped, so the root container node is never deployable.
        return _domainOject instanceof Program;
    }

    /**
     * {@inheritDoc}
     * 
     * @see com.dravera.pas.platform.deployment2.logic.AbstractDeploymentNode#getName()
     */
    @Override
    public String getName() {
        // Returned when there is no wrapped object, or when the item provider gives no String
        // label.
        String text = "null";
        if (_domainOject != null) {
            if(_domainOject instanceof Program){
                text = ((Program)_domainOject).getName();
            } else {
                // Non-program objects take their label from the EMF item provider adapter created
                // by the model's adapter factory.
                IItemLabelProvider itemProvider = (IItemLabelProvider)new ProgItemProviderAdapterFactory()  .createAdapter(_domainOject);
                if (itemProvider != null) {
                    Object label = itemProvider.getText(_domainOject);
                    if (label instanceof String) {
                        text = (String) label;
                    }
                }
                
            }
        }
        return text;
    }

    /**
     * {@inheritDoc}
     * 
     * @see com.dravera.pas.platform.deployment2.logic.AbstractDeploymentNode#getImage()
     */
    @Override
    public Image getImage() {
        if (_domainOject != null) {
            Object url = null;
            IItemLabelProvider itemProvider = (IItemLabelProvider)new ProgItemProviderAdapterFactory()  .createAdapter(_domainOject);
            url = itemProvider.getImage(_domainOject);
            if (url != null) {
                // Converts the EMF image object returned by the item provider into an SWT Image
                // through the shared registry.
                Image image = ExtendedImageRegistry.getInstance().getImage(url);
                return image;
            }
        }
        return null;
    }

    /**
     * {@inheritDoc}
     * 
     * @see com.dravera.pas.platform.deployment2.logic.AbstractDeploymentNode#isFS()
     */
    @Override
    public boolean isFS() {
        boolean isFs = false;
        if( _domainOject instanceof Program){
            // Any safety type other than STANDARD counts as FS; nodes that do not wrap a Program
            // are never FS.
            isFs =  ((Program)_domainOject).getSafetytype() != Safetytype.STANDARD;
        }
        return isFs;
    }

    public boolean isLeaf() {
        return _domainOject instanceof Program;
    }
    
    /**
     * {@inheritDoc}
     * 
     * @see com.dravera.pas.platform.deployment2.logic.AbstractDeploymentNode#getLink()
     */
    @Override
    public Link getLink() {
        if (_link == null) {
            // The root gets a bare IEC1131 domain link. A Program node gets a one-segment link
            // that uses the program name for both arguments, for example ("Main", "Main").
            if (_parent == null) {
                _link = new Link(Link.Domain.IEC1131);
            } else if (_domainOject instanceof Program) {
                String pouname = ((Program) _domainOject).getName();
                LinkBuilder builder = new LinkBuilder(Link.Domain.IEC1131);
                builder.add(pouname, pouname);
                _link = builder.toLink();
            }
        }
        return _link;
    }
    
    public EObject getDomainObject(){
        return _domainOject;
    }

}
