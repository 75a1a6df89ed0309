/*
 * Gives a do-nothing ILocationInformation on top of a GMF provider, so a subclass overrides only
 * the lookups it can answer. Every single-bean lookup returns null and every map lookup returns an
 * empty map, whatever project, key, link, variable or device is passed in.
 */
package com.dravera.pas.services.core.logic.node.adapters;

import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.services.core.logic.beans.CodeMappingBean;
import com.dravera.pas.services.core.logic.beans.LocationInformationBean;
import com.dravera.pas.services.core.logic.interfaces.ILocationInformation;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;

import java.util.Collections;
import java.util.Map;

import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;

public abstract class AbstractLocationInfoAdapter extends AbstractProvider implements ILocationInformation {

	@Override
	public LocationInformationBean getLocationInformation(Project project, LocationKey lKey, IMVariable ivLinkVar) {
		// Callers must treat null as "no location known"; these defaults return it rather than
		// throwing.
		return null;
	}

	@Override
	public LocationInformationBean getLocationInformation(Project project, LocationKey lKey, Link link) {
		return null;
	}

	@Override
	public LocationInformationBean getLocationInformation(Project project, String projName) {
		return null;
	}

	@Override
	public Map<String, LocationInformationBean> getAllLocationInformation(Project project) {
		// Collections.emptyMap is immutable, so callers can iterate it but any put throws
		// UnsupportedOperationException.
		return Collections.emptyMap();
	}

	@Override
	public Map<String, CodeMappingBean> getAllCodeMappings(Project project) {
		return Collections.emptyMap();
	}

	@Override
	public LocationInformationBean getLocationInformation(Project project, LocationKey lKey, String deviceName) {
		return null;
	}

	@Override
	public Map<String, LocationInformationBean> getAllLocationInformation(Project project, PilzDevice device) {
		// The device-scoped overloads behave like the project-wide ones and find nothing.
		return Collections.emptyMap();
	}

	@Override
	public Map<String, CodeMappingBean> getAllCodeMappings(Project project, PilzDevice device) {
		return Collections.emptyMap();
	}
}
