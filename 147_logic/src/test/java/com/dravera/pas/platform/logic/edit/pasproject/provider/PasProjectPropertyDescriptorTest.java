package com.dravera.pas.platform.logic.edit.pasproject.provider;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.platform.logic.resources.IPasProject;

import java.lang.reflect.Proxy;

import org.junit.Test;

/**
 * The FS checksum label that reports and the compliance sign-off show.
 */
public class PasProjectPropertyDescriptorTest
{
	/** A project whose last build ended with the given status. */
	private static IPasProject projectBuiltWithStatus(final int status)
	{
		return (IPasProject) Proxy.newProxyInstance(IPasProject.class.getClassLoader(), new Class<?>[] {IPasProject.class},
				(proxy, method, args) -> {
					if ("getLastBuildStatus".equals(method.getName())) //$NON-NLS-1$
					{
						return status;
					}
					throw new UnsupportedOperationException(method.getName());
				});
	}

	@Test
	public void checksumLabelIsTheFormattedChecksum()
	{
		assertEquals("0x00001A2B", PasProjectPropertyDescriptor.getChecksumLabel(projectBuiltWithStatus(1), "1A2B")); //$NON-NLS-1$ //$NON-NLS-2$
	}

	@Test
	public void successfulBuildWithoutChecksumIsAnStProject()
	{
		assertEquals("ST project", PasProjectPropertyDescriptor.getChecksumLabel(projectBuiltWithStatus(1), null)); //$NON-NLS-1$
		assertEquals("", PasProjectPropertyDescriptor.getChecksumLabel(projectBuiltWithStatus(0), null)); //$NON-NLS-1$
	}
}
