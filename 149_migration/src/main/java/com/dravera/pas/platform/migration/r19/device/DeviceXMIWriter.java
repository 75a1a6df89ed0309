/*
 * Supplies the device-specific parts that XMIWriter needs to cut the DeviceContainer element out
 * of pasproject.config. These are the element type to search for, the root templates that wrap its
 * captured attributes, the file type hwcontainerxmi, and not putting the id in the file name.
 * Together they yield one file named .hwcontainerxmi.
 */
package com.dravera.pas.platform.migration.r19.device;

import com.dravera.pas.platform.migration.r19.XMIWriter;

import java.util.regex.Pattern;

public class DeviceXMIWriter extends XMIWriter {
	/**
	 * The %s receives the captured xmi:id, id and remaining attributes. When the element had
	 * children, it also receives their nested content, which removeAttributes then cuts off.
	 */
	private static final String CLASS_DEFINITION = new StringBuilder(
			"<?xml version=\"1.0\" encoding=\"UTF-8\"?>").append(NEW_LINE_CHAR)
			.append("<com.dravera.pas.platform.device.container:DeviceContainer "
					+ "xmi:version=\"2.0\" xmlns:xmi=\"http://www.omg.org/XMI\" "
					+ "xmlns:com.dravera.pas.platform.device.container=\"http://www.dravera.com/pas/device/container/1.0.0\" "
					+ "%s objectType=\"DeviceContainer\" name=\"Hardware configuration\"/>")
			.toString();
	private static final String CLASS_DEFINITION_NO_CHILDREN = new StringBuilder(
			"<?xml version=\"1.0\" encoding=\"UTF-8\"?>")
			.append(NEW_LINE_CHAR)
			.append("<com.dravera.pas.platform.device.container:DeviceContainer xmi:version=\"2.0\" xmlns:xmi=\"http://www.omg.org/XMI\" "
					+ "xmlns:com.dravera.pas.platform.device.container=\"http://www.dravera.com/pas/device/container/1.0.0\" "
					+ "%s />").toString();
	private static final String FULL_CLASS_NAME = "com.dravera.pas.platform.device.container:DeviceContainer";

	private static final Pattern PATTERN_CHILDREN_LINK_REGEX = Pattern.compile(">\\s+<childrenLink .*",
			Pattern.DOTALL);

	@Override
	protected String removeAttributes(String content) {
		// Replaces everything from the '>' before the first childrenLink element to the end of the
		// content with '/>'. This leaves a self-closing root; content without childrenLink is
		// returned unchanged.
		return PATTERN_CHILDREN_LINK_REGEX.matcher(content).replaceAll("/>");
	}

	@Override
	protected String getReplacementTemplateFileType() {
		return MigrationDeviceConstants.HW_CONTAINER_XMI;
	}

	@Override
	protected String getClassDefinition(boolean hasChildren) {

		return hasChildren ? CLASS_DEFINITION : CLASS_DEFINITION_NO_CHILDREN;

	}

	@Override
	protected String getFullClassName() {
		return FULL_CLASS_NAME;
	}

	@Override
	protected boolean shouldUseId() {
		return false;
	}
}
