/*
 * Builds, for each mapping type and editor side, the list of viewer filters that decide which
 * connection nodes the connection editor's tree shows. getFilters always adds a filter that hides
 * connections touching an abstract variable extension. Most mapping types then add a filter that
 * drops agree connections and one side-specific filter, chosen by whether the side is "LHS". Each
 * filter lets any element that is not a ConnectionNodeWrapper through. The side-specific filters
 * find the interface at the far end from the wrapper's parent and accept it by IEC 1131 status or
 * aspect ID for the stored mapping type.
 */
package com.dravera.pas.platform.interaspect.mapping.gui.cnf;

import com.dravera.pas.platform.interaspect.connection.model.IACAgreeConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACExecToVarConnection;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMAgreeInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariableExtension;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.CompleteMappingEditorConstants.MappingType;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.commonViewer.AbstractICMCommonViewerOperation;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.commonViewer.ICMCommonViewerProvider;
import com.dravera.pas.platform.interaspect.mapping.gui.filter.ICMMappingCommonViewerFilter;
import com.dravera.pas.platform.interaspect.services.util.IAMServicesControllerHelper;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IIEC1131DataService;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.Assert;
import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.jface.viewers.Viewer;

/**
 * Provides different content provider filters for the connection editor based on the mapping.
 */
@SuppressWarnings("restriction")
public class ConnectionNodeICMCommonViewerProvider extends AbstractProvider implements ICMCommonViewerProvider {

	/**
	 * Accepts every AbstractICMCommonViewerOperation, whatever its kind, and declines any other
	 * operation, so this provider answers all common viewer operations.
	 */
	@Override
	public boolean provides(IOperation operation) {
		
		if(operation instanceof AbstractICMCommonViewerOperation) {
			return true;
		}
		
		return false;
	}
	
	@Override
	public List<ICMMappingCommonViewerFilter> getFilters(MappingType mappingType, String side) {
		// A new list is built on each call, with the extension filter first and then the
		// type-specific filters in the order they are added.
		List<ICMMappingCommonViewerFilter> filters = new ArrayList<ICMMappingCommonViewerFilter>();
		
		filters.add(new ExtensionConnectionsViewerFilter());
		
		
		// Switching on an enum throws NullPointerException when mappingType is null.
		switch (mappingType) {
		case IO_IO:
			filters.add(new NoAgreeConnectionsViewerFilter());
			filters.add(new IOVisibleConnectionsViewerFilter(mappingType));
			break;
			
		case VAR_IO: {
				filters.add(new NoAgreeConnectionsViewerFilter());
				
				// The side is compared to "LHS" ignoring case, so "lhs" picks the VAR filter and
				// any other non-null value picks the IO filter. For example, VAR_IO with "RHS"
				// yields extension, no-agree and IO filters. A null side throws here, while IO_IO,
				// VAR_VAR and AGREE never read it.
				if(side.equalsIgnoreCase("LHS")) { 
					filters.add(new VARVisibleConnectionsViewerFilter(mappingType));
				}
				else {
					filters.add(new IOVisibleConnectionsViewerFilter(mappingType));
				}
				break;
			}
			
		case VAR_VAR:
			filters.add(new NoAgreeConnectionsViewerFilter());
			filters.add(new VARVisibleConnectionsViewerFilter(mappingType));
			break;
		
		
		case VAR_MODBUS: {
				filters.add(new NoAgreeConnectionsViewerFilter());
				
				if(side.equalsIgnoreCase("LHS")) {
					filters.add(new VARVisibleConnectionsViewerFilter(mappingType));
				}
				else {
					filters.add(new ModbusVisibleConnectionsViewerFilter(mappingType));
				}
				break;
			}
		case IO_MODBUS: {
			filters.add(new NoAgreeConnectionsViewerFilter());
			
			if(side.equalsIgnoreCase("LHS")) {
				filters.add(new IOVisibleConnectionsViewerFilter(mappingType));
			}
			else {
				filters.add(new ModbusVisibleConnectionsViewerFilter(mappingType));
			}
			break;
		}
		case VAR_PROFIBUS: {
			filters.add(new NoAgreeConnectionsViewerFilter());
			
			if(side.equalsIgnoreCase("LHS")) {
				filters.add(new VARVisibleConnectionsViewerFilter(mappingType));
			}
			else {
				filters.add(new ProfibusVisibleConnectionsViewerFilter(mappingType));
			}
			break;
		}
		case IO_PROFIBUS: {
			filters.add(new NoAgreeConnectionsViewerFilter());
			
			if(side.equalsIgnoreCase("LHS")) {
				filters.add(new IOVisibleConnectionsViewerFilter(mappingType));
			}
			else {
				filters.add(new ProfibusVisibleConnectionsViewerFilter(mappingType));
			}
			break;
		}
		case VAR_ETHIP: {
			filters.add(new NoAgreeConnectionsViewerFilter());
			
			if(side.equalsIgnoreCase("LHS")) {
				filters.add(new VARVisibleConnectionsViewerFilter(mappingType));
			}
			else {
				filters.add(new EthipVisibleConnectionsViewerFilter(mappingType));
			}
			break;
		}
		case IO_ETHIP: {
			filters.add(new NoAgreeConnectionsViewerFilter());
			
			if(side.equalsIgnoreCase("LHS")) {
				filters.add(new IOVisibleConnectionsViewerFilter(mappingType));
			}
			else {
				filters.add(new EthipVisibleConnectionsViewerFilter(mappingType));
			}
			break;
		}
		// AGREE skips the no-agree filter, so agree connections stay in the tree and only the
		// agree visibility check narrows them.
		case AGREE: {
			filters.add(new AgreeVisibleConnectionsViewerFilter());
			break;
		}
		// Mapping types not listed get only the extension filter.
		default:
			break;
		}
		
		return filters;
	}
		
	
	/**
	 * Hides a connection when the domain interface at either end is an
	 * IMAbstractVariableExtension, and shows it only when neither end is one.
	 */
	private static class ExtensionConnectionsViewerFilter extends ICMMappingCommonViewerFilter {
		
		public boolean select(Viewer viewer, Object parentElement, Object element) {
			if (!(element instanceof ConnectionNodeWrapper)) {
				return true;
			}
			else {
				ConnectionNodeWrapper connectionNodeWrapper = (ConnectionNodeWrapper) element;
				IACConnection connection = connectionNodeWrapper.getData();
				// Both ends are resolved through getDomainInterface before the type test, so the
				// check applies to the domain interface rather than to the connection's interface
				// object itself.
				if (!(IAMServicesControllerHelper.getDomainInterface(connection.getIMInterfaceOne()) instanceof IMAbstractVariableExtension)
						&& !(IAMServicesControllerHelper.getDomainInterface(connection.getIMInterfaceTwo()) instanceof IMAbstractVariableExtension)) {
					return true;
				}
				else {
					return false;
				}
			}
		}
	
	}
	
	
	/**
	 * Hides every IACAgreeConnection and keeps all other connections and all non-wrapper elements.
	 */
	private static class NoAgreeConnectionsViewerFilter extends ICMMappingCommonViewerFilter {
		
		public boolean select(Viewer viewer, Object parentElement, Object element) {
			if (!(element instanceof ConnectionNodeWrapper)) {
				return true;
			}
			else {
				ConnectionNodeWrapper connectionNodeWrapper = (ConnectionNodeWrapper) element;
				IACConnection connection = connectionNodeWrapper.getData();
				if (!(connection instanceof IACAgreeConnection)) {
					return true;
				}
				else {
					return false;
				}
			}
		}
	
	}
	
	
	/**
	 * Unlike the side-specific filters, this one ignores the wrapper's parent and shows a
	 * connection only when both ends pass isSupported.
	 */
	private static class AgreeVisibleConnectionsViewerFilter extends ICMMappingCommonViewerFilter {
		
		public boolean select(Viewer viewer, Object parentElement, Object element) {
			if (!(element instanceof ConnectionNodeWrapper)) {
				return true;
			}
			else {
				ConnectionNodeWrapper connectionNodeWrapper = (ConnectionNodeWrapper) element;
				IACConnection connection = connectionNodeWrapper.getData();

				if (isSupported(connection.getIMInterfaceOne()) && isSupported(connection.getIMInterfaceTwo())) {
					return true;
				}
				else {
					return false;
				}
			}
		}


		/**
		 * @param imInterface Is supported if its aspect ID is 3 or 5, if it is an IEC 1131 interface
		 *                    or if it is an agree interface
		 */
		private boolean isSupported(IMInterface imInterface) {

			// The IEC 1131 data service is looked up on every call, so each connection checked
			// here triggers two lookups, one per end. The cast assumes the service is registered
			// under the interface's class name.
			IIEC1131DataService pasIEC1131DataService = (IIEC1131DataService) PASServicePlugin.getPASService(IIEC1131DataService.class.getName());
			boolean is1131 = pasIEC1131DataService.is1131(imInterface);
			
			int id = imInterface.getAspectID();
			// Any one condition is enough. An interface with aspect ID 3 passes even if it is not
			// IEC 1131, while one with aspect ID 9 passes only if it is IEC 1131 or an agree
			// interface.
			if((id == 3) || (is1131) || (id == 5) || (imInterface instanceof ICMAgreeInterface)) {
				return true;
			}
			else {
				return false;
			}
		}
	}
	
	/**
	 * Holds the mapping type given at construction and uses it to judge the interface at the far
	 * end of each connection from the wrapper's parent.
	 */
	private static class IOVisibleConnectionsViewerFilter extends ICMMappingCommonViewerFilter {
		
		MappingType _mappingType;
		
		public IOVisibleConnectionsViewerFilter(MappingType	mappingType) {
			_mappingType = mappingType;
		}
		
		
		public boolean select(Viewer viewer, Object parentElement, Object element) {
			if (!(element instanceof ConnectionNodeWrapper)) {
				return true;
			}
			else {
				ConnectionNodeWrapper connectionNodeWrapper = (ConnectionNodeWrapper) element;
				IACConnection connection = connectionNodeWrapper.getData();
				ICMInterface parent     = connectionNodeWrapper.getParent();
				// When interface one is an agree interface, the connection is shown without
				// checking either end.
				if (!(connection.getIMInterfaceOne() instanceof ICMAgreeInterface)) {
					// Ids are matched with compareTo equal to zero. A match means the parent is
					// end one, so end two is the one judged.
					if (parent.getId().compareTo(connection.getIMInterfaceOne().getId()) == 0) {
						return isSupported(connection.getIMInterfaceTwo());
					}
					else {
						// Otherwise the parent must be end two. Assert.isTrue throws an
						// AssertionFailedException when the parent matches neither end.
						Assert.isTrue(parent.getId().compareTo(connection.getIMInterfaceTwo().getId()) == 0);
						return isSupported(connection.getIMInterfaceOne());
					}
				}
				else {
					return true;
				}
			}
		}


		/**
		 * @param imInterface Interface on the other end of the connection, checked against the mapping type
		 */
		private boolean isSupported(IMInterface imInterface) {

			IIEC1131DataService pasIEC1131DataService = (IIEC1131DataService) PASServicePlugin.getPASService(IIEC1131DataService.class.getName());
			boolean is1131 = pasIEC1131DataService.is1131(imInterface);
			
			int id = imInterface.getAspectID();
			
			// VAR_IO accepts IEC 1131 or aspect ID 5, IO_MODBUS accepts 9, IO_PROFIBUS accepts 12
			// and IO_ETHIP accepts 13. Under IO_IO the default returns true, so this filter hides
			// nothing there beyond what select already decides.
			switch (_mappingType) {
			case VAR_IO:
				if((is1131) || (id == 5)) {
					return true;
				}
				else {
					return false;
				}

			case IO_MODBUS:
				if (id == 9) {
					return true;
				}
				else {
					return false;
				}	
			case IO_PROFIBUS:
				if(id == 12)
			   {
			    return true;
			   }
			   else {
			    return false;
			   }
			case IO_ETHIP:
				if(id == 13)
			   {
			    return true;
			   }
			   else {
			    return false;
			   }
			default:
				return true;
			}
		}
	}
	
	
	/**
	 * Follows the same parent/far-end logic as the IO filter, but first hides every
	 * IACExecToVarConnection.
	 */
	private static class VARVisibleConnectionsViewerFilter extends ICMMappingCommonViewerFilter {
		
		MappingType _mappingType;
		
		public VARVisibleConnectionsViewerFilter(MappingType	mappingType) {
			_mappingType = mappingType;
		}
		
		
		public boolean select(Viewer viewer, Object parentElement, Object element) {
			
			if (!(element instanceof ConnectionNodeWrapper)) {
				return true;
			}
			else {
				ConnectionNodeWrapper connectionNodeWrapper = (ConnectionNodeWrapper) element;
				IACConnection connection = connectionNodeWrapper.getData();
				ICMInterface parent = connectionNodeWrapper.getParent();
				
				//ignore all exec 2 var connections
				if(connection instanceof IACExecToVarConnection)
				{
				 return false;
				}
				
				// The exec-to-var check comes before this agree test, so such a connection stays
				// hidden even when interface one is an agree interface.
				if (!(connection.getIMInterfaceOne() instanceof ICMAgreeInterface)) {
					if (parent.getId().compareTo(connection.getIMInterfaceOne().getId()) == 0) {
						return isSupported(connection.getIMInterfaceTwo());
					}
					else {
						Assert.isTrue(parent.getId().compareTo(connection.getIMInterfaceTwo().getId()) == 0);
						return isSupported(connection.getIMInterfaceOne());
					}
				}
				else {
					return true;
				}
			}
		}
		
		
		/**
		 * @param imInterface Interface on the other end of the connection, checked against the mapping type
		 */
		private boolean isSupported(IMInterface imInterface) {
			IIEC1131DataService pasIEC1131DataService = (IIEC1131DataService) PASServicePlugin.getPASService(IIEC1131DataService.class.getName());
			boolean is1131 = pasIEC1131DataService.is1131(imInterface);
			
			int id = imInterface.getAspectID();
			
			// VAR_IO accepts aspect ID 3, VAR_VAR accepts IEC 1131 or aspect ID 5, VAR_MODBUS
			// accepts 9, VAR_PROFIBUS accepts 12 and VAR_ETHIP accepts 13, and any other type
			// accepts everything. In VAR_IO the left side wants a far end with ID 3, while the
			// right-side IO filter wants IEC 1131 or ID 5.
			switch (_mappingType) {
			case VAR_IO:
				if (id == 3) {
					return true;
				}
				else {
					return false;
				}	
			case VAR_VAR:
				if((is1131) || (id == 5))
				{
					return true;
				}
				else
				{
					return false;
				}
				
			case VAR_MODBUS:
				if (id == 9) {
					return true;
				}
				else {
					return false;
				}
			case VAR_PROFIBUS:
				if(id == 12)
			    {
			     return true;
			    }
			    else {
			     return false;
			    }
			case VAR_ETHIP:
				if(id == 13)
			    {
			     return true;
			    }
			    else {
			     return false;
			    }
			default:
				return true;
			}
		}
	}

	
	/**
	 * Used for the right side of VAR_MODBUS and IO_MODBUS. It applies the same exec-to-var, agree
	 * and parent checks as the VAR filter before judging the far end.
	 */
	private static class ModbusVisibleConnectionsViewerFilter extends ICMMappingCommonViewerFilter {

		MappingType _mappingType;
		
		public ModbusVisibleConnectionsViewerFilter(MappingType	mappingType) {
			_mappingType = mappingType;
		}
		
		public boolean select(Viewer viewer, Object parentElement, Object element) {
			if (!(element instanceof ConnectionNodeWrapper)) {
				return true;
			}
			else {
				ConnectionNodeWrapper connectionNodeWrapper = (ConnectionNodeWrapper) element;
				IACConnection connection = connectionNodeWrapper.getData();
				ICMInterface parent = connectionNodeWrapper.getParent();
				
				//ignore all exec 2 var connections
				if(connection instanceof IACExecToVarConnection)
				{
				 return false;
				}
				
				if (!(connection.getIMInterfaceOne() instanceof ICMAgreeInterface)) {
					if (parent.getId().compareTo(connection.getIMInterfaceOne().getId()) == 0) {
						return isSupported(connection.getIMInterfaceTwo());
					}
					else {
						Assert.isTrue(parent.getId().compareTo(connection.getIMInterfaceTwo().getId()) == 0);
						return isSupported(connection.getIMInterfaceOne());
					}
				}
				else {
					return true;
				}
			}
		}
		
		
		/**
		 * @param imInterface Interface on the other end of the connection, checked against the mapping type
		 */
		private boolean isSupported(IMInterface imInterface) {
			
			IIEC1131DataService pasIEC1131DataService = (IIEC1131DataService) PASServicePlugin.getPASService(IIEC1131DataService.class.getName());
			boolean is1131 = pasIEC1131DataService.is1131(imInterface);
			
			int id = imInterface.getAspectID();
			
			// This mirrors the left side. Under VAR_MODBUS the VAR filter on the left wants a far
			// end with ID 9, while this filter on the right wants IEC 1131 or ID 5. Under
			// IO_MODBUS the right side wants ID 3.
			switch (_mappingType) {
			case VAR_MODBUS:
				if((id == 5) || is1131)
				{
					return true;
				}
				else
				{
					return false;
				}		
			case IO_MODBUS:
				if (id == 3) {
					return true;
				}
				else {
					return false;
				}
			default:
				return true;
			}
		}
	}
	
	/**
	 * Used for the right side of VAR_PROFIBUS and IO_PROFIBUS, with the same select logic as the
	 * Modbus filter.
	 */
	private static class ProfibusVisibleConnectionsViewerFilter extends ICMMappingCommonViewerFilter {

	 MappingType _mappingType;
	  
	 public ProfibusVisibleConnectionsViewerFilter(MappingType mappingType) {
	  _mappingType = mappingType;
	 }
	 
	 public boolean select(Viewer viewer, Object parentElement, Object element) {
	  if (!(element instanceof ConnectionNodeWrapper)) {
	   return true;
	  }
	  else {
	   ConnectionNodeWrapper connectionNodeWrapper = (ConnectionNodeWrapper) element;
	   IACConnection connection = connectionNodeWrapper.getData();
	   ICMInterface parent = connectionNodeWrapper.getParent();
	   
	   //ignore all exec 2 var connections
	   if(connection instanceof IACExecToVarConnection)
	   {
	    return false;
	   }
	   
	   if (!(connection.getIMInterfaceOne() instanceof ICMAgreeInterface)) {
	    if (parent.getId().compareTo(connection.getIMInterfaceOne().getId()) == 0) {
	     return isSupported(connection.getIMInterfaceTwo());
	    }
	    else {
	     Assert.isTrue(parent.getId().compareTo(connection.getIMInterfaceTwo().getId()) == 0);
	     return isSupported(connection.getIMInterfaceOne());
	    }
	   }
	   else {
	    return true;
	   }
	  }
	 }
	 
	 
	 /**
	  * @param imInterface Interface on the other end of the connection, checked against the mapping type
	  */
	 private boolean isSupported(IMInterface imInterface) {
	  
	  IIEC1131DataService pasIEC1131DataService = (IIEC1131DataService) PASServicePlugin.getPASService(IIEC1131DataService.class.getName());
	  boolean is1131 = pasIEC1131DataService.is1131(imInterface);
	  
	  int id = imInterface.getAspectID();
	  
	  // VAR_PROFIBUS accepts a far end that is IEC 1131 or has aspect ID 5, and IO_PROFIBUS
	  // accepts aspect ID 3. Any other type returns true, which is never reached through
	  // getFilters because this filter is only created for those two types.
	  switch (_mappingType) {
	  case VAR_PROFIBUS:
	   if(is1131 || (id == 5))
	   {
	    return true;
	   }
	   else
	   {
	    return false;
	   }  
	  case IO_PROFIBUS:
	   if (id == 3) {
	    return true;
	   }
	   else {
	    return false;
	   }
	  default:
	   return true;
	  }
	 }
	}
	
	/**
	 * Used for the right side of VAR_ETHIP and IO_ETHIP, with the same select logic as the Modbus
	 * and Profibus filters.
	 */
	private static class EthipVisibleConnectionsViewerFilter extends ICMMappingCommonViewerFilter {

	 MappingType _mappingType;
	  
	 public EthipVisibleConnectionsViewerFilter(MappingType mappingType) {
	  _mappingType = mappingType;
	 }
	 
	 public boolean select(Viewer viewer, Object parentElement, Object element) {
	  if (!(element instanceof ConnectionNodeWrapper)) {
	   return true;
	  }
	  else {
	   ConnectionNodeWrapper connectionNodeWrapper = (ConnectionNodeWrapper) element;
	   IACConnection connection = connectionNodeWrapper.getData();
	   ICMInterface parent = connectionNodeWrapper.getParent();
	   
	   //ignore all exec 2 var connections
	   if(connection instanceof IACExecToVarConnection)
	   {
	    return false;
	   }
	   
	   if (!(connection.getIMInterfaceOne() instanceof ICMAgreeInterface)) {
	    if (parent.getId().compareTo(connection.getIMInterfaceOne().getId()) == 0) {
	     return isSupported(connection.getIMInterfaceTwo());
	    }
	    else {
	     Assert.isTrue(parent.getId().compareTo(connection.getIMInterfaceTwo().getId()) == 0);
	     return isSupported(connection.getIMInterfaceOne());
	    }
	   }
	   else {
	    return true;
	   }
	  }
	 }
	 
	 
	 /**
	  * @param imInterface Interface on the other end of the connection, checked against the mapping type
	  */
	 private boolean isSupported(IMInterface imInterface) {
	  
	  IIEC1131DataService pasIEC1131DataService = (IIEC1131DataService) PASServicePlugin.getPASService(IIEC1131DataService.class.getName());
	  boolean is1131 = pasIEC1131DataService.is1131(imInterface);
	  
	  int id = imInterface.getAspectID();
	  
	  // VAR_ETHIP accepts a far end that is IEC 1131 or has aspect ID 5, and IO_ETHIP accepts
	  // aspect ID 3. For example, an IO_ETHIP connection whose far end has ID 13 is hidden here
	  // but would pass the left-side IO filter.
	  switch (_mappingType) {
	  case VAR_ETHIP:
	   if(is1131 || (id == 5))
	   {
	    return true;
	   }
	   else
	   {
	    return false;
	   }  
	  case IO_ETHIP:
	   if (id == 3) {
	    return true;
	   }
	   else {
	    return false;
	   }
	  default:
	   return true;
	  }
	 }
	}
		
}
