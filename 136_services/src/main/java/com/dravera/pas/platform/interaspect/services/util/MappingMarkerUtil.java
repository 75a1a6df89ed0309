package com.dravera.pas.platform.interaspect.services.util;

import com.dravera.pas.platform.interaspect.services.logicaladdress.IAgreeMapping;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IMapper;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IMapping;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResult;
import com.dravera.pas.platform.interaspect.services.logicaladdress.MapperFactory;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IMarker;

/**
 * The error state of mappings: an end of a mapping is in error when its link no longer
 * resolves to an interface of the project.
 */
public final class MappingMarkerUtil {

	private MappingMarkerUtil() {
	}

	/**
	 * @return {@link IMarker#SEVERITY_ERROR} when the link of the mapping's end does not resolve,
	 *         {@link IMarker#SEVERITY_INFO} otherwise
	 */
	public static int getSeverity(IPasProject pasProject, Object mapping, Link link) {
		if (link == null) {
			return IMarker.SEVERITY_ERROR;
		}
		LinkResult result = LinkResolverService.getInstance().resolve(pasProject, link);
		if (result == null || result.getInterface() == null || result.getError() != null) {
			return IMarker.SEVERITY_ERROR;
		}
		return IMarker.SEVERITY_INFO;
	}

	/**
	 * @return true when an end of the mapping (an {@link IMapping} or an {@link IAgreeMapping}) is in
	 *         error
	 */
	public static boolean isInError(IPasProject pasProject, Object mapping) {
		List<Link> links = new ArrayList<Link>();
		if (mapping instanceof IMapping) {
			links.add(((IMapping) mapping).getOne());
			links.add(((IMapping) mapping).getTwo());
		} else if (mapping instanceof IAgreeMapping) {
			IAgreeMapping agreeMapping = (IAgreeMapping) mapping;
			links.add(agreeMapping.getStandard());
			links.add(agreeMapping.getSafe());
			links.add(agreeMapping.getFSOut());
		}
		for (Link link : links) {
			if (getSeverity(pasProject, mapping, link) == IMarker.SEVERITY_ERROR) {
				return true;
			}
		}
		return false;
	}

	/**
	 * @return true when any mapping or agree mapping of the project is in error
	 */
	public static boolean isInError(IPasProject pasProject) {
		IMapper mapper = MapperFactory.getMapper(pasProject);
		for (IMapping mapping : mapper.getMappings().getMappings()) {
			if (isInError(pasProject, mapping)) {
				return true;
			}
		}
		for (IAgreeMapping agreeMapping : mapper.getAgreeMappings().getAgreeMappings()) {
			if (isInError(pasProject, agreeMapping)) {
				return true;
			}
		}
		return false;
	}
}
