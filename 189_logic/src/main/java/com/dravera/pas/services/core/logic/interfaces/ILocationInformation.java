package com.dravera.pas.services.core.logic.interfaces;

import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.services.core.logic.beans.CodeMappingBean;
import com.dravera.pas.services.core.logic.beans.LocationInformationBean;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;

import java.util.Map;

/**
 * The LocationInformationBean provides the LLA with additional information on locations where a resource was defined 
 *
 */
public interface ILocationInformation {

	/**
	 * Returns additional trace data on where the target defintion of the link is
	 * 
	 * @param project
	 * @param key
	 * @param target
	 * @return
	 */
	public LocationInformationBean getLocationInformation(Project project, LocationKey key, IMVariable target);
	
	/**
	 * Returns additional trace data on where the target defintion of the link is
	 * 
	 * @param project
	 * @param key
	 * @param target
	 * @return
	 */	
	public LocationInformationBean getLocationInformation(Project project, LocationKey key, Link target);

	/**
	 * Returns additional data on where the target definition is
	 * 
	 * @param project
	 * @param target
	 * @return
	 */
	public LocationInformationBean getLocationInformation(Project project, String target);

	/**
	 * @param project
	 * @return returns a Map of all Variables, the location information is
	 *         available and LocationInformationBeans are returned
	 */
	public Map<String, LocationInformationBean> getAllLocationInformation(Project project);
	
	/**
	 * Counterpart to getAllLocationInformation for the same project. It returns CodeMappingBeans
	 * in a map keyed by String instead of LocationInformationBeans.
	 */
	public Map<String, CodeMappingBean> getAllCodeMappings(Project project);

	/**
	 * Returns additional data on where the named device is defined
	 * 
	 * @param project
	 * @param key
	 * @param deviceName
	 * @return
	 */
	public LocationInformationBean getLocationInformation(Project project, LocationKey key, String deviceName);

	/**
	 * @param project
	 * @param device
	 *            the device the runtime model is built for
	 * @return returns a Map of all Variables, the location information is
	 *         available and LocationInformationBeans are returned
	 */
	public Map<String, LocationInformationBean> getAllLocationInformation(Project project, PilzDevice device);

	/**
	 * Counterpart to getAllLocationInformation(Project, PilzDevice): the code mappings for the
	 * device, keyed by String.
	 */
	public Map<String, CodeMappingBean> getAllCodeMappings(Project project, PilzDevice device);

	/**
	 * Defintion of keys, to which macro is relevant for the link
	 * 
	 *
	 */
	public enum LocationKey {
		/**
		 * Passed with an IMVariable or Link target to getLocationInformation. Only those two
		 * overloads take a key; the String-target overload has none.
		 */
		SENSOR_ACTUATOR, HARDWARE, POU, MAPPING
	}

}
