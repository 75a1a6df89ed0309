package com.dravera.pas.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.JarOutputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LayoutTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/** A plain library jar (as Maven lays it out) becomes a bundle exporting its packages, listed in config.ini. */
	@Test
	public void wrapsAPlainJarAndListsItInTheConfiguration() throws Exception
	{
		File jar = new File(folder.newFolder("repo", "org", "example", "plainlib", "1.2"), "plainlib-1.2.jar");
		JarOutputStream out = new JarOutputStream(new FileOutputStream(jar));
		String classFile = Layout.class.getName().replace('.', '/') + ".class";
		out.putNextEntry(new JarEntry(classFile));
		InputStream in = Layout.class.getClassLoader().getResourceAsStream(classFile);
		in.transferTo(out);
		in.close();
		out.close();
		File home = folder.newFolder("pas");

		List<String> bundles = Layout.layOut(Arrays.asList(jar), home);

		assertEquals(Arrays.asList("plainlib_1.2.0.jar"), bundles);
		JarFile wrapped = new JarFile(new File(home, "plugins/plainlib_1.2.0.jar"));
		Attributes main = wrapped.getManifest().getMainAttributes();
		wrapped.close();
		assertEquals("plainlib", main.getValue("Bundle-SymbolicName"));
		assertTrue(main.getValue("Export-Package").contains("com.dravera.pas.launcher;version=\"1.2.0\""));
		Properties config = new Properties();
		FileInputStream configIn = new FileInputStream(new File(home, "configuration/config.ini"));
		config.load(configIn);
		configIn.close();
		assertEquals("reference:file:plainlib_1.2.0.jar", config.getProperty("osgi.bundles"));
		assertEquals(Layout.APPLICATION, config.getProperty("eclipse.application"));
		// the JDK's own packages, without those JDK 17 no longer holds (served by bundles instead)
		List<String> systemPackages = Arrays.asList(config.getProperty("org.osgi.framework.system.packages").split(","));
		assertTrue(systemPackages.contains("javax.crypto"));
		assertFalse(systemPackages.contains("javax.annotation"));
	}

	/** A plain jar of a beta build (two qualifier segments after two numbers) gets one OSGi qualifier. */
	@Test
	public void wrapsAPlainJarOfABetaBuildAtAnOsgiVersion() throws Exception
	{
		File jar = new File(folder.newFolder("repo", "org", "example", "betalib", "1.0-beta-2"), "betalib-1.0-beta-2.jar");
		JarOutputStream out = new JarOutputStream(new FileOutputStream(jar));
		out.putNextEntry(new JarEntry("org/example/betalib/readme.txt"));
		out.close();
		File home = folder.newFolder("pas");

		assertEquals(Arrays.asList("betalib_1.0.0.beta-2.jar"), Layout.layOut(Arrays.asList(jar), home));
		JarFile wrapped = new JarFile(new File(home, "plugins/betalib_1.0.0.beta-2.jar"));
		assertEquals("1.0.0.beta-2", wrapped.getManifest().getMainAttributes().getValue("Bundle-Version"));
		wrapped.close();
	}

	/** Each module of the reactor is a dependency of the launcher, so that it joins the running program. */
	@Test
	public void everyPartInTheBuildIsLaidOut() throws Exception
	{
		String root = new String(Files.readAllBytes(new File("../pom.xml").toPath()), StandardCharsets.UTF_8);
		String launcher = new String(Files.readAllBytes(new File("pom.xml").toPath()), StandardCharsets.UTF_8);
		List<String> missing = new ArrayList<String>();
		Matcher module = Pattern.compile("<module>([^<]+)</module>").matcher(root);
		while (module.find())
		{
			String name = module.group(1).trim();
			// the controller stand-in runs beside the program, not in it
			if (!name.equals("launcher") && !name.equals("stubs/controller") && !launcher.contains("<artifactId>" + name + "</artifactId>"))
			{
				missing.add(name);
			}
		}
		assertEquals("parts in the root's <modules> but not in launcher/pom.xml", new ArrayList<String>(), missing);
	}

	/**
	 * Castor's messages (org/castor/messages.properties) are in castor-xml, the class that reads them
	 * (org.castor.core.util.Messages) in castor-core: laid out, castor-core finds them in the framework,
	 * so loading a mapping (055's hardware modules) logs no "Failed to locate messages resource".
	 */
	@Test
	public void castorCoreReadsTheMessagesCastorXmlHolds() throws Exception
	{
		File plugins = new File(System.getProperty("pas.home"), "plugins");
		// the framework in a class loader of its own, as the Equinox launcher loads it
		URLClassLoader loader = new URLClassLoader(
				new URL[] { plugins.listFiles((dir, name) -> name.startsWith("org.eclipse.osgi_"))[0].toURI().toURL() },
				ClassLoader.getPlatformClassLoader())
		{
			@Override
			public void addURL(URL url)
			{
				super.addURL(url);
			}
		};
		Map<String, String> settings = new HashMap<String, String>(Layout.SETTINGS);
		settings.put("org.osgi.framework.storage", folder.newFolder("osgi").getPath());
		Class<?> framework = loader.loadClass("org.osgi.framework.launch.Framework");
		Object equinox = loader.loadClass("org.eclipse.osgi.launch.Equinox").getConstructor(Map.class).newInstance(settings);
		framework.getMethod("start").invoke(equinox);
		try
		{
			Object context = framework.getMethod("getBundleContext").invoke(equinox);
			Object core = null;
			for (File jar : plugins.listFiles())
			{
				if (jar.getName().startsWith("castor-") || jar.getName().startsWith("commons-logging_"))
				{
					Object bundle = loader.loadClass("org.osgi.framework.BundleContext").getMethod("installBundle", String.class)
							.invoke(context, jar.toURI().toString());
					core = jar.getName().startsWith("castor-core_") ? bundle : core;
				}
			}
			Class<?> messages = (Class<?>) framework.getMethod("loadClass", String.class).invoke(core, "org.castor.core.util.Messages");
			assertEquals("Loading mapping descriptors from {0}", messages.getMethod("message", String.class).invoke(null, "mapping.loadingFrom"));
		} finally
		{
			framework.getMethod("stop").invoke(equinox);
			loader.close();
		}
	}
}
