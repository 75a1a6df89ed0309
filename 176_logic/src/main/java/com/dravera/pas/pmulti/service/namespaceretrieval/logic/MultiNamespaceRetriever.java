package com.dravera.pas.pmulti.service.namespaceretrieval.logic;

import com.dravera.pas.iec1131.service.namespaceretrieval.IEC1131NamespaceRetriever;
import com.dravera.pas.platform.deployment.model.Deployment;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecutionType;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.pmulti.diagram.custom.variablewatch.utils.MultiNamespaceUtils;
import com.dravera.pas.pmulti.pmultiModel.BlockInstance;
import com.dravera.pas.pmulti.pmultiModel.BlockInterfaceInstance;
import com.dravera.pas.pmulti.pmultiModel.BlockInterfaceInstanceExtension;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.SensorBlock;
import com.dravera.pas.pmulti.pmultiModel.util.BlockInstanceUtils;
import com.dravera.pas.pmulti.validation.util.Validate1131Utility;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.beans.ArrayTypeBean;
import com.dravera.pas.services.core.logic.beans.BlockInterfaceNamespaceBean;
import com.dravera.pas.services.core.logic.beans.BlockInterfaceType;
import com.dravera.pas.services.core.logic.beans.NamespaceBean;
import com.dravera.pas.services.core.logic.beans.VariableTypeBean;
import com.dravera.pas.services.core.logic.interfaces.IIEC1131DataService;
import com.dravera.pas.services.core.logic.interfaces.INamespaceRetrievalService;
import com.dravera.pas.services.core.model.services.IPasDevice;
import com.dravera.pas.sspbuildsystem.model.Element;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.EList;

public class MultiNamespaceRetriever implements INamespaceRetrievalService {

	/**
	 * Result list. Each getAllNamespaceItems call fills a new list instance and returns it.
	 */
	private List<NamespaceBean> _namespaceBeans;
	
	private final static String PAS_NAMESPACE_CENTRE1 = "user_prg:app:";
	private final static String PAS_NAMESPACE_CENTRE2 = "IEC61131:";
	private final static String PROJECT_NAMESPACE_PREFIX = "prj::";
	private final static String DOT = ".";
	
	private final static String NAMESPACE_DOMAIN_NAME = "Multi";
	
	/**
	 * Toggled only by getAllUserNamespaceItems. It is read when leaf interface beans are filtered.
	 */
	private boolean rtNamespacesRequired = true;
		
	public MultiNamespaceRetriever(){
		_namespaceBeans = new ArrayList<NamespaceBean>();
	}
	
	/**
	 * Collects the namespace beans of all blocks deployed through the Multi elements
	 * of the active project.
	 */
	public List<NamespaceBean> getAllNamespaceItems() {
		
		_namespaceBeans = new ArrayList<NamespaceBean>();
		
		/* Get the IAM services controller for the active project */
        IAMServicesController iamServicesController = IAMServicesControllerImpl
                .getInstance(PlatformLogicPlugin.getProjectManager()
                .getActiveProject());
        
        // Get all Multi elements
        List<IMInterface> multiInterfaces = iamServicesController.getInterfacesByAspectID(5);
        
        // Loop through each element and get all of its deployed connections
        for (IMInterface multiElement : multiInterfaces) {
            List<IACConnection> connList = iamServicesController.getConnectionsByAspectID(multiElement, 1 << 1);
            processConnectionList(connList);
        }
        
        // NamespaceBean list
		return _namespaceBeans;
		
	}
	
	/**
	 * For every {@link Deployment} in the given connections whose contained domain object
	 * is a {@link PageDefinition}, the block instances of that page are processed.
	 * Other connections are ignored.
	 * 
	 * @param connections
	 */
	private void processConnectionList(List<IACConnection> connections) {
		
		for(IACConnection connection : connections) {
			
			// Connections that are not deployments are skipped.
			if(connection instanceof Deployment) {
				
				Deployment deployment = (Deployment)connection;
				
				IMInterface domainObject = deployment.getDeployableUnit().getContainedDomainObject();
				
				if(domainObject instanceof PageDefinition) {
					
					PageDefinition page = (PageDefinition)domainObject;
					processBlockInstanceList(page.getChildInstances());
					
				}
			}
		}
	}
    
    private void processBlockInstanceOfPOUType(BlockInstance block) {    	
    	// The namespace is built from the containing ICM interface's display name, so blocks
    	// without one produce no beans.
    	if (block.getContainingICMInterface() == null)	return;
    	
    	// First step is to generate the path string for this block instance
        String instancePath = block.getContainingICMInterface().getDisplayName();
        
        String pasNamespace = generate1131PasNamespace(instancePath); 

        /* Get the runtime namespace string for POU type block instances */
        String rtNamespace = MultiNamespaceUtils.getFqvn(block);

        /* Get the instance tree of the block's execution type */
        IMExecutionType program = block.getTypeRef();
        IPlatformInstanceTreeNode root = (IPlatformInstanceTreeNode) program.getInstanceTree();

        // An execution type without an instance tree adds nothing.
        if (root != null) {
			IEC1131NamespaceRetriever retriever = new IEC1131NamespaceRetriever();
		
			/* Get list of namespace beans from PlatformInstanceTree */
			List<NamespaceBean> beans = retriever.getNamespaceBeansFromTreeForMulti(root, pasNamespace, rtNamespace);
			
			_namespaceBeans.addAll(beans);
		}
    }
    
	/**
	 * Checks for presence of child instances in a given list of block instances. If yes, the
	 * recursion call is made. Then the namespace beans are created for each block provided.
	 * 
	 * @param blocks
	 */
	private void processBlockInstanceList(EList<BlockInstance> blocks) {

		for(BlockInstance block : blocks) {
			
			// check if there exist child instances
			if(!block.getChildInstances().isEmpty()) {
				// Children are handled before their parent, so child beans come first in the list.
				processBlockInstanceList(block.getChildInstances());
			}
			// Blocks without a type reference, or with a non-1131 one, are collected through their
			// interface instances.
			if (block.getTypeRef() != null && Validate1131Utility.is1131IMExecutionType(block.getTypeRef())) {
				processBlockInstanceOfPOUType(block);
			}
			else {
				collectBlockInterfaces(block);
			}
		}
		
	}
    
    /**
     * Method collects block interfaces
     * @param block
     */
    private void collectBlockInterfaces(BlockInstance block) {
    	// Blocks without a containing ICM interface contribute no beans.
    	if (block.getContainingICMInterface() == null)	return;
    	
		// First step is to generate the path string for this block instance
        String instancePath = block.getContainingICMInterface().getDisplayName();

        for(BlockInterfaceInstance blockInterface : block.getInterfaceInstances()) {
			collectBlockInterfaces(blockInterface, instancePath);
		}
    	
    }

	/**
	 * If the block interface instance passed to this method has sub-instances, we recursively
	 * pass the sub-instances of the block interface instance to this method. 
	 * When no more sub-instances are found, we create the namespace bean. 
	 * 
	 * @param blockInterface
	 * @param instancePath
	 */
	private void collectBlockInterfaces(BlockInterfaceInstance blockInterface, String instancePath) {
		
		
		// Interfaces without a containing ICM interface, and everything below them, are skipped.
		if (blockInterface.getContainingICMInterface() == null)	return;
				
		// String.valueOf turns a null path into "null" rather than throwing. Example:
		// "Page1.Block1" and interface "In1" give "Page1.Block1.In1".
		instancePath = new StringBuilder(String.valueOf(instancePath))
				.append(DOT)
				.append(blockInterface.getContainingICMInterface().getDisplayName())
				.toString();

		// if there are sub block interface instances, pass them again through this method.
		if(!blockInterface.getSubInterfaceInstances().isEmpty()) {
			
			for(BlockInterfaceInstance subInterface : blockInterface.getSubInterfaceInstances()) {
				collectBlockInterfaces(subInterface, instancePath);
			}
			
		} else {  // if this is the leaf block interface instance, create the corresponding namespace bean.
			
			/* Get runtime namespace for block instance */
			String rtNamespace = MultiNamespaceUtils.getFqvn(blockInterface);
			
			// When runtime namespaces are required, a leaf gets a bean only if its runtime
			// namespace is non-null, non-empty, contains "prj::" and does not contain "NULL_TASK".
			// When not required, every leaf passes.
			if (!rtNamespacesRequired || (rtNamespacesRequired && rtNamespace != null && !rtNamespace.isEmpty() && rtNamespace.contains(PROJECT_NAMESPACE_PREFIX) && !rtNamespace.contains("NULL_TASK"))) {
				/* Extension interfaces of sensor blocks get no namespace bean */
				if(BlockInstanceUtils.getBlockForInterface(blockInterface).getAbstractBlock() 
						instanceof SensorBlock && blockInterface instanceof BlockInterfaceInstanceExtension) {
					return;
				}
				
				String pasNamespace = generatePasNamespace(instancePath);

                // Create the namespace beans only for certain datatypes
                Object o = VariableTypeBean.variableTypeFactory(blockInterface.getDatatype());
   
                // Falls back to an array type bean when the factory returns null. Any other
                // unsupported datatype gets no bean.
                if(o==null && (Object)blockInterface.getDatatype() instanceof IfaceDataTypeArray) {
                    o = new ArrayTypeBean((IfaceDataTypeArray)(Object)blockInterface.getDatatype());
                }
                if (o != null) {
                	// Bean creation and adding to the list of namespace beans
                    NamespaceBean bean = createBean(pasNamespace, rtNamespace,
                            (VariableTypeBean)o,blockInterface);
                    _namespaceBeans.add(bean);
                }
			}
		}
		
	}	
	
	private String generate1131PasNamespace(String instancePath) {
        IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
        // The dot is escaped because split takes a regex. All segments but the last stay path
        // segments; the last gets the IEC61131 centre. Example: project P and "Page1.Sub.Prg" give
        // "prj::P.user_prg:app:Page1.Sub.IEC61131:Prg".
        String[] parts = instancePath.split("\\.");
        String namespace = new StringBuilder(PROJECT_NAMESPACE_PREFIX)
								.append(pasProject.getName())
								.append(DOT)
								.append(PAS_NAMESPACE_CENTRE1)
								.toString();
        for (int i = 0; i < parts.length-1; i++) {
        	namespace = new StringBuilder(namespace)
        						.append(parts[i])
        						.append(DOT)
        						.toString();
        }
        namespace = new StringBuilder(namespace)
        					.append(PAS_NAMESPACE_CENTRE2)
        					.append(parts[parts.length-1])
        					.toString();
        return namespace;
	}
	
	private String generatePasNamespace(String instancePath) {
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		// Example: project P and "Page1.Block1.In1" give "prj::P.user_prg:app:Page1.Block1.In1".
		return new StringBuilder(PROJECT_NAMESPACE_PREFIX)
				.append(pasProject.getName())
				.append(DOT)
				.append(PAS_NAMESPACE_CENTRE1)
				.append(instancePath)
				.toString();
	}

	private INamespaceRetrievalService.OpcServicesSupported determineServiceType(
            BlockInterfaceInstance blockInterfaceInst) {
        
        // if this is not an input or an output
        if((!blockInterfaceInst.isInput())
                && (!blockInterfaceInst.isOutput())) {
            
            // this is a parameter
            if(blockInterfaceInst.getSafetytype().equals(Safetytype.STANDARD)) {
                return INamespaceRetrievalService.OpcServicesSupported.CONTROL_ST;
            } else if(blockInterfaceInst.getSafetytype().equals(
                    Safetytype.SAFE)) {
                return INamespaceRetrievalService.OpcServicesSupported.CONTROL_FS;
            }            
        } else {
            
            // this is a connection or PI signal
            if(blockInterfaceInst.getSafetytype().equals(Safetytype.STANDARD)) {
                return INamespaceRetrievalService.OpcServicesSupported.FORCE_ST;
            } else if(blockInterfaceInst.getSafetytype().equals(
                    Safetytype.SAFE)) {
                return INamespaceRetrievalService.OpcServicesSupported.FORCE_FS;
            }
        }
        
        return INamespaceRetrievalService.OpcServicesSupported.INVALID;
        
    }
    
    /**
     * Method to simplify the creating of a Bean for the given parameters.
     * 
     * @param pasNamespace
     * @param execNamespace
     * @param type
     * @param blockInterfaceInst
     */
    private NamespaceBean createBean(String pasNamespace, String execNamespace,
            VariableTypeBean type, BlockInterfaceInstance blockInterfaceInst) {
        
        // Sets the service type on the given type bean itself.
        type.setServiceType(determineServiceType(blockInterfaceInst));
        
        BlockInterfaceNamespaceBean bean = new BlockInterfaceNamespaceBean();
        bean.setPasNamespace(pasNamespace);
        bean.setRtNamespace(execNamespace);
        bean.setNamespaceScopeType(NamespaceBean.Scope.PROJECT);
        bean.setVariableTypeBean(type);
        // The interface type comes from the underlying BlockInterface, not from the instance.
        BlockInterfaceType interfaceType = BlockInterfaceTypeRetriever
                .getType(blockInterfaceInst.getBlockInterface());
        bean.setBlockInterfaceType(interfaceType);
        
        return bean;
        
    }
	
	@Override
	public List<NamespaceBean> getNamespaceItems(IPasDevice device) {
		// The device is not used, so every device gets the same result.
		return getAllNamespaceItems();
	}

	/**
	 * Utility that constructs the Pas namespace for the variable provided.
	 * 
	 * @param variable
	 * @param relatedProject
	 * @return
	 */
	private String generateNamespaceForMultiBlock(IMVariable variable,
			IPasProject relatedProject) {

		/*	Prepare to probe upwards in the hierarchy to the BlockInstance if this is not a 
		 * 	direct child of a BlockInsatnce already. Because we don't know how many levels of hierarchy
		 * 	can exist (user could create multiple levels), we iterate up the hierarchy till we find what we
		 * 	are looking for. */
		PBaseObject parentBlockInstance = variable.getParent();
		
		// The variable is treated as a BlockInterfaceInstance for its name.
		String variableName = ((BlockInterfaceInstance) variable).getName();

		
		// Walks up until a BlockInstance is reached. Each enclosing interface instance prefixes
		// its name. Example: In1 inside Inner inside Outer gives "Outer.Inner.In1".
		while (!(parentBlockInstance instanceof BlockInstance)) {
						
			if (parentBlockInstance instanceof BlockInterfaceInstance) {
				
				// Each enclosing block interface instance prefixes its name
				variableName = new StringBuilder(String.valueOf(((BlockInterfaceInstance)parentBlockInstance).getName()))
												.append(DOT)
												.append(variableName)
												.toString();
			}
			
			parentBlockInstance = parentBlockInstance.getParent();
		}
		// could be a Multi page instance
		BlockInstance mb = (BlockInstance)parentBlockInstance;

		IMExecutionType typeRef = mb.getTypeRef();
		
		IIEC1131DataService service = (IIEC1131DataService)PASServicePlugin.getPASService(IIEC1131DataService.class.getName());
		
		/* IEC 61131 typed blocks (other than block type 1000) use the 1131 namespace */
		if (typeRef != null && mb.getAbstractBlock().getBlockType() != 1000 && 	service.is1131(typeRef)){
			
			String instancePath = ((BlockInstance)parentBlockInstance ).getContainingICMInterface().getDisplayName();
			
			String pasNamespace = generate1131PasNamespace(instancePath);
			
			return new StringBuilder(pasNamespace)
							.append(DOT)
							.append(variableName)
							.toString();

					
		} else {
			
			// Namespace centre after 'prj'
			String pasNamespace = new StringBuilder(PROJECT_NAMESPACE_PREFIX)
										.append(relatedProject.getName())
										.append(DOT)
										.append(PAS_NAMESPACE_CENTRE1)
										.toString();

			// If more than one level of hierarchy exists, we need the namespace for the hierarchy also
			String multiPath = "";
			
			BlockInstance multiParent = (BlockInstance)parentBlockInstance;
			
            // Condition: As long as we get a parent with Aspect ID = 5 (Multi) we write her name to the path
			while (multiParent != null && multiParent.getAspectID() == 5) {
				
				multiPath = new StringBuilder(String.valueOf(multiParent.getName()))
										.append(DOT)
										.append(multiPath)
										.toString();
				
				multiParent = (BlockInstance) multiParent.getParent();
				
				// If the parent is a PageDefinition record its name and exit loop
				if (multiParent instanceof PageDefinition) {
					multiPath = new StringBuilder(String.valueOf(multiParent.getName()))
							.append(DOT)
							.append(multiPath)
							.toString();
					break;
				}
			}
			
			// Construct namespace by finishing with variable's name 
			return new StringBuilder(pasNamespace)
								.append(multiPath)
								.append(variableName)
								.toString();
		}
		
	}
	
	@SuppressWarnings("null")
	@Override
	public NamespaceBean getNamespaceForVariable(IMVariable variable,
			IPasProject relatedProject) {
		
		// Stays null for variables whose aspect ID is not 5 or that have no containing ICM
		// interface.
		NamespaceBean bean = null;
		
		/*	Only Multi variables with a containing ICM interface are handled */
		if ((variable.getAspectID() == 5) && variable.getContainingICMInterface() != null) {
			
			String pasNamespace = generateNamespaceForMultiBlock(variable, relatedProject);
		
			bean = new NamespaceBean();
			bean.setPasNamespace(pasNamespace);
			// The runtime namespace is the ICM interface path, not a computed FQVN.
			bean.setRtNamespace(variable.getContainingICMInterface().getPath());
			
			// Determine type of variable
			Object o = VariableTypeBean.variableTypeFactory(variable.getDatatype());
			
			if(o==null && (Object)variable.getDatatype() instanceof IfaceDataTypeArray) {
                o = new ArrayTypeBean((IfaceDataTypeArray)(Object)variable.getDatatype());
            }
			
			// This may be null when the datatype is neither supported by the factory nor an array.
			bean.setVariableTypeBean((VariableTypeBean)o);
			
			bean.setNamespaceScopeType(NamespaceBean.Scope.PROJECT);

		}
		
		return bean;
	}
	

	/**
	 * Collects all Multi namespace items, including those without a valid runtime
	 * namespace, under the Multi domain name.
	 */
	@Override
	public Map<String, List<NamespaceBean>> getAllUserNamespaceItems() {
		
		Map<String, List<NamespaceBean>> itemsMap = new HashMap<String, List<NamespaceBean>>();
		// Relaxes the runtime namespace filter for this one pass only. It is set back so that
		// later getAllNamespaceItems calls filter again.
		rtNamespacesRequired = false;
		itemsMap.put(NAMESPACE_DOMAIN_NAME, getAllNamespaceItems());
		rtNamespacesRequired = true;
		return itemsMap;
	}

	@Override
	public NamespaceBean getNamespaceBeanForProjectCRC(Element variable,
			IPasProject relatedProject) {
		// This service produces no bean for project CRC elements.
		return null;
	}

	@Override
	public NamespaceBean getNamespaceForLink(Link link,
			IPasProject relatedProject) {
		// This service produces no bean for links.
		return null;
	}

	
}
