package com.dravera.pas.iec1131.logic.icm.namespace;

import com.dravera.pas.iec1131.logic.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.model.POUMarkerInstance;
import com.dravera.pas.iec1131.model.ProgPackage;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.interaspect.interfaceModel.ArrayIndexVarProxy;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.namespace.GetGeneralNamespaceNameOperation;
import com.dravera.pas.platform.interaspect.services.namespace.IICMNamespaceProvider;
import com.dravera.pas.platform.interaspect.services.util.IAMServicesControllerHelper;
import com.dravera.pas.platform.interaspect.services.util.StructUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.Assert;
import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;

/**
 * This provider of IEC1131 ICM namespace deals with ICM namespace provider operations produced by the IEC1131 ICM aspect
 * @medium This provider is responsible for providing the algorithm of calculating IEC1131 ICM namespace.
 */
public class IEC1131ICMNamespaceProvider extends AbstractProvider implements IICMNamespaceProvider {
	private static Logger logger = null;
	private static final String DOT = ".";
	private static final String RTP = "RTP";
	
	public static Logger getLogger() {
		if(logger == null) {
			 logger = PlatformCorePlugin.getLogger(IEC1131ICMNamespaceProvider.class );
		}

		return logger;
	}
	
	/**
	 * Claims only namespace-name requests whose interface belongs to aspect 4; every other
	 * operation is left to other providers.
	 */
	public boolean provides(IOperation operation) {
		if (operation instanceof GetGeneralNamespaceNameOperation) {
			// aspect id 4 is the IEC1131 aspect
			if( ((GetGeneralNamespaceNameOperation)operation).getIMInterface().getAspectID() == 4) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns the dotted namespace name, or an empty string when the domain interface is not a
	 * marker instance, a marker type or a runtime program.
	 */
	public String getGeneralNamespaceName(IMInterface icmInterface) {

		// If the IMInterface is of type ArrayElementVar then we call the algorithm recursively without the index at the end
		// That gets the namespace name and then appends the current index. The getElementIndex() returns the index as text
		// ready for concatenation. ex [0]
		if (icmInterface instanceof ArrayIndexVarProxy){	
			StringBuilder strBuffer = new StringBuilder();
			// The array variable is resolved first, so the index always comes last, e.g. base
			// "X.arr" with index 3 gives "X.arr[3]".
			strBuffer.append(getGeneralNamespaceName(((ArrayIndexVarProxy)icmInterface).getArrayVar()));
			strBuffer.append("[" + ((ArrayIndexVarProxy)icmInterface).getElementIndex() + "]");
			return strBuffer.toString();
		}

		// get the domain interface behind the ICM interface
		IMInterface domainInterface = IAMServicesControllerHelper.getDomainInterface(icmInterface);

		StringBuffer buffer = new StringBuffer();
		
		if (ProgPackage.eINSTANCE.getPOUMarkerInstance().isInstance(domainInterface)) {
			 
			POUMarkerInstance markerInstance = (POUMarkerInstance) domainInterface;
			Assert.isNotNull(markerInstance);
			
			String deploymentPath = getNamespace( icmInterface );
			// getNamespace returns an empty string for anything but an IMAbstractVariable, so a
			// marker instance must arrive here as a variable; the short-path result "..." still
			// passes.
			Assert.isTrue( ! deploymentPath.isEmpty() );
			
			buffer.append( deploymentPath );
		} else if (ProgPackage.eINSTANCE.getPOUMarkerType().isInstance(domainInterface)) {
			buffer.append( icmInterface.getInterfaceName() );
		} else if( ProgPackage.eINSTANCE.getRuntimeProgram().isInstance(domainInterface) ) {
			// remove the RuntimeProgram text if it exists in the ICM name (for IEC specific)
			String interfaceNameWithoutRTP = icmInterface.getInterfaceName();
			if(icmInterface.getInterfaceName().startsWith(RTP)){
				// Drops only a leading three-character "RTP", e.g. "RTPMain" becomes "Main"; an
				// "RTP" later in the name stays.
				interfaceNameWithoutRTP = interfaceNameWithoutRTP.substring(3, interfaceNameWithoutRTP.length());
			}
			buffer.append( interfaceNameWithoutRTP );
		}

		return buffer.toString();
	}
	
	/**
	 * Returns String like "Device.Application.IEC61131.Pou.Variable" for POU variables
	 * or "Device.Global_Variables.Variable" for global variables.
	 *
	 * @param icmInterface the interface to compute the namespace for
	 * @return the namespace, "..." if the path is too short, or an empty String if it is no variable
	 */
	private String getNamespace(IMInterface icmInterface) {
		if (icmInterface instanceof IMAbstractVariable) {
			IMAbstractVariable abVar = (IMAbstractVariable)icmInterface;
			String path = abVar.getPath();

			// check if the variable is global variable or IEC variable
			boolean isGlobal = isGlobalInterface(abVar);

			// Global paths (prj::<project>.user_prg:app:<device>.<resource>.<variable>) keep the device
			// of token 1 and tokens from 3 on. POU paths (...<device>.<resource>.<task>.RTP<POU>.<variable>)
			// keep the device, token 4 (the POU) and tokens from 5 on. The tokens in between are dropped.
			if( isGlobal ){

				List<String> instancePath = stringToArray( path ); 
				StringBuilder newInstancePath = new StringBuilder();

				// If the path is not long enough to include "/Global_Variables" then "..." will be returned
				if(instancePath.size() < 4){
					getLogger().error("The lenght of the instance path on the ICMInterface is not long enough...");
					return "...";
				}

				// Append device.Global_Variables. to the newInstancePath.
				newInstancePath.append( instancePath.get(1).substring(instancePath.get(1).lastIndexOf(':') + 1) );  
				newInstancePath.append(DOT);
				newInstancePath.append( ResourceMessages.GLOBAL_VARIABLES ); 
				newInstancePath.append(DOT);

				// copy the remaining instance path to the newInstancePath
				for( int i = 3; i < instancePath.size(); i++){
					newInstancePath.append( instancePath.get(i) );
					newInstancePath.append(DOT);
				}
				// remove the last dot from the newInstancePath
				newInstancePath.deleteCharAt(newInstancePath.length() - 1);
				return newInstancePath.toString();
			}
			
			StringBuilder newInstancePath = new StringBuilder();
			List<String> instancePath = stringToArray( path ); 
			newInstancePath.append( instancePath.get(1).substring(instancePath.get(1).lastIndexOf(':') + 1) ); // device
			if(instancePath.size() <= 5){ // if the pou variable has no more than 5 path elements the path is not valid
				return "...";
			}
			newInstancePath.append(DOT);

			newInstancePath.append( ResourceMessages.PAS_CONSTANT_Application ); // Application
			newInstancePath.append(DOT);
			newInstancePath.append( ResourceMessages.PAS_CONSTANT_IEC61131 ); // IEC61131
			newInstancePath.append(DOT);

			// Example: "prj::Demo.user_prg:app:PLC1.stResource.T2.RTPP2.w" gives "PLC1.<Application>.<IEC61131>.P2.w".
			String pouName = instancePath.get( 4 );
			// remove the RuntimeProgram text if it exists in the POU name
			if(pouName.startsWith(RTP)){
				pouName = pouName.substring(3, pouName.length());
			}
			newInstancePath.append( pouName); // POU
			newInstancePath.append(DOT);

			// copy the remaining instance path to the newInstancePath
			for( int i = 5; i < instancePath.size(); i++){
				newInstancePath.append( instancePath.get(i) );
				newInstancePath.append(DOT);
			}
			// remove the last dot '.' from the newIntancePath
			newInstancePath.deleteCharAt(newInstancePath.length() - 1);
			return newInstancePath.toString();
		}

		return "";
	}

	/**
	 * Checks if a given ICMInterface instance is a child of a global variable or not.
	 * @param icmInterface The given {@link IMAbstractVariable} to be checked
	 * @return TRUE if the given ICMInterface instance is a child of a global variable otherwise FALSE
	 */
	private boolean isGlobalInterface(IMAbstractVariable icmInterface) {
		// A struct member is resolved to its outermost struct first, so members of a global struct
		// count as global. No domain object or no container means not global.
		IMInterface tempInterface = StructUtils.getStructGivenLeaf( icmInterface );
		IMInterface domainVar = IAMServicesControllerHelper.getDomainInterface( tempInterface );
		if( domainVar == null || domainVar.eContainer() == null )
			return false;

		if( ProgPackage.eINSTANCE.getGlobalVariables().isInstance( domainVar.eContainer()) ){
			return true;
		}

		return false;
	}

	/**
	 * Converts a String to a List of Strings using "." as a separator.
	 * @param iPath The input String
	 * @return The converted List of Strings.
	 */
	public static List<String> stringToArray(String iPath) {
		List<String> instancePath = new ArrayList<String>();

		// StringTokenizer skips empty tokens, so "a..b" and ".a.b." both give [a, b]. The token
		// positions used above count only non-empty parts.
		StringTokenizer tokenizer = new StringTokenizer(iPath, DOT);
		while (tokenizer.hasMoreTokens()) {
			instancePath.add( tokenizer.nextToken() );
		}

		return instancePath;
	}

}
