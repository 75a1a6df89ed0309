package com.dravera.pas.hal.builder.runtimemodel.logic.codegen.aparams.channelA;

import com.dravera.pas.iec1131.aparameters.control.AParamDAO;
import com.dravera.pas.iec1131.aparameters.model.ApplicationParameter;
import com.dravera.pas.platform.deployment2.logic.PLCResource;
import com.dravera.pas.platform.logicaladdress.model.Link;

/**
 * Generates the VAR_CONFIG block that gives the application parameters of a resource their
 * values, for the resource's configuration (BuilderUtility.getConfiguration appends it before
 * END_CONFIGURATION). A parameter in a program's instance path, link
 * <code>1131:-/Prog:Prog/fb1:FB/speed</code>, becomes
 * <code>Res.RTPProg.fb1.speed : INT := 5;</code>: the resource, the program's instance in the
 * task's pseudo program (RTP plus the program's name), then the path. Global parameters are
 * declared in the resource's VAR_GLOBAL and have no VAR_CONFIG path (the compiler wants at least
 * resource, program instance and variable), so they get no line.
 */
public class VCCodeGenerator
{
	private static final String INDENT = "\t\t"; //$NON-NLS-1$

	private final AParamDAO _aParamDAO;

	public VCCodeGenerator(AParamDAO aParamDAO)
	{
		_aParamDAO = aParamDAO;
	}

	/**
	 * The VAR_CONFIG block for the resource's parameters, or an empty string when it has none.
	 */
	public String generate(PLCResource resource)
	{
		StringBuilder lines = new StringBuilder();
		for (ApplicationParameter p : _aParamDAO.getParameters(resource)) {
			if (!p.isGlobal()) {
				lines.append(INDENT).append('\t').append(getPath(resource, p.getLink())).append(" : ") //$NON-NLS-1$
						.append(p.getDataType()).append(" := ").append(p.getValue()).append(";\n"); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
		if (lines.length() == 0) {
			return ""; //$NON-NLS-1$
		}
		return INDENT + "VAR_CONFIG\n" + lines + INDENT + "END_VAR\n"; //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * The VAR_CONFIG path of the variable: resource, RTP instance of the program, then the
	 * instance names of the link.
	 */
	protected String getPath(PLCResource resource, Link link)
	{
		Link[] elements = link.getElements();
		StringBuilder path = new StringBuilder(resource.getInterfaceName()).append(".RTP") //$NON-NLS-1$
				.append(elements[1].getInstance());
		for (int i = 2; i < elements.length; i++) {
			path.append('.').append(elements[i].getInstance());
		}
		return path.toString();
	}
}
