package com.dravera.pas.launcher;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.module.ModuleDescriptor;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.TreeMap;
import java.util.jar.Attributes;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

import aQute.bnd.osgi.Analyzer;
import aQute.bnd.osgi.Constants;
import aQute.bnd.osgi.Descriptors.PackageRef;
import aQute.bnd.osgi.Jar;

/**
 * Lays out the program for Equinox in one folder: every jar of the launcher module's run-time class
 * path goes into plugins/ as a bundle, and configuration/config.ini names the bundles, the ones that
 * start with the framework and the application. A jar that is no OSGi bundle (a plain library from
 * Maven Central) is wrapped: its packages (the JDK's XML APIs aside) exported at the jar's version,
 * its imports optional.
 * <p>
 * Arguments: the class-path file (jars separated by the path separator) and the folder to lay out.
 */
public class Layout
{
	/** The Eclipse application that 127_gui's plugin.xml declares. */
	public static final String APPLICATION = "com.dravera.pas.platform.gui.application";

	/** The framework itself and its launcher: they go into plugins/ but are no entries of osgi.bundles. */
	static final String FRAMEWORK = "org.eclipse.osgi";
	static final String LAUNCHER = "org.eclipse.equinox.launcher";

	/**
	 * Bundles started with the framework. Level 2: the runtime's registry and the services the
	 * workbench looks up (declarative services, event admin); level 4 the runtime, which runs the
	 * application. Every other bundle starts on its first class load (lazy activation).
	 */
	static final Map<String, String> START = new LinkedHashMap<String, String>();
	static
	{
		START.put("org.eclipse.equinox.common", "@2:start");
		START.put("org.eclipse.equinox.ds", "@2:start");
		START.put("org.eclipse.equinox.event", "@2:start");
		START.put("org.eclipse.core.runtime", "@start");
	}

	/**
	 * Jars of the class path that are not laid out: the JDK holds their APIs (xml-apis, which the
	 * batik 1.7 poms name), or a bundle holds the same packages (jaxb-api: jakarta.xml.bind-api).
	 */
	static final List<String> SKIPPED = Arrays.asList("xml-apis", "xml-apis-ext", "jaxb-api");

	/** Names for wrapped jars where a platform bundle requires them by name (Require-Bundle). */
	static final Map<String, String> WRAPPED_NAMES = new TreeMap<String, String>();
	static
	{
		WRAPPED_NAMES.put("batik-css", "org.apache.batik.css");
		WRAPPED_NAMES.put("batik-util", "org.apache.batik.util");
		WRAPPED_NAMES.put("batik-ext", "org.apache.batik.ext");
		WRAPPED_NAMES.put("icu4j", "com.ibm.icu");
	}

	/**
	 * Packages a wrapped jar loads resources from that none of its classes names: castor-core's
	 * messages (org.castor.core.util.Messages) are org/castor/messages.properties, which castor-xml holds.
	 */
	static final Map<String, String> ADDED_IMPORTS = new TreeMap<String, String>();
	static
	{
		ADDED_IMPORTS.put("castor-core", "org.castor");
	}

	/**
	 * Wrapped jars that hold classes of packages another jar exports (split packages): each is laid out
	 * as a fragment of that jar's bundle, so an import of the package sees both jars' classes
	 * (jung-graph-impl's graphs beside jung-api's interfaces in edu.uci.ics.jung.graph and its util).
	 */
	static final Map<String, String> FRAGMENT_HOSTS = new TreeMap<String, String>();
	static
	{
		FRAGMENT_HOSTS.put("jung-graph-impl", "jung-api");
	}

	/** Packages whose JDK version is the one the platform's bundles import at version 2. */
	static final List<String> W3C_DOM_2 = Arrays.asList("org.w3c.dom.css", "org.w3c.dom.stylesheets", "org.w3c.dom.views");

	/**
	 * Framework settings beside the bundle list. Equinox 3.11 knows execution environments up to
	 * JavaSE-1.8, so the running Java's own (JavaSE-9 up to its version) is added; the JDK's packages are
	 * listed from the JDK itself, the W3C CSS DOM (module jdk.xml.dom) at the version 2 that the
	 * workbench's CSS engine imports.
	 */
	static final Map<String, String> SETTINGS = new LinkedHashMap<String, String>();
	static
	{
		SETTINGS.put("osgi.bundles.defaultStartLevel", "4");
		SETTINGS.put("eclipse.application", APPLICATION);
		StringBuilder versions = new StringBuilder("9");
		for (int feature = 10; feature <= Runtime.version().feature(); feature++)
		{
			versions.append(',').append(feature);
		}
		SETTINGS.put("org.osgi.framework.system.capabilities.extra",
				"osgi.ee;osgi.ee=\"JavaSE\";version:List<Version>=\"" + versions + "\"");
		SETTINGS.put("org.osgi.framework.system.packages", systemPackages());
		// bundles and the framework see the JDK's platform modules too (java.sql, jdk.xml.dom, ...)
		SETTINGS.put("osgi.parentClassloader", "ext");
		SETTINGS.put("osgi.frameworkParentClassloader", "ext");
	}

	/**
	 * The packages the running JDK exports (its boot layer, java.* aside): Equinox 3.11 would take
	 * them from its JavaSE-1.8 profile, which names packages JDK 17 no longer holds (javax.annotation,
	 * javax.xml.bind), so that the bundles serving them would never be wired.
	 */
	static String systemPackages()
	{
		TreeMap<String, String> packages = new TreeMap<String, String>();
		for (Module module : ModuleLayer.boot().modules())
		{
			for (ModuleDescriptor.Exports export : module.getDescriptor().exports())
			{
				if (!export.isQualified() && !export.source().startsWith("java."))
				{
					packages.put(export.source(), W3C_DOM_2.contains(export.source()) ? export.source() + ";version=\"2.0.0\"" : export.source());
				}
			}
		}
		return String.join(",", packages.values());
	}

	static final String OSGI_VERSION = "\\d+(\\.\\d+(\\.\\d+(\\.[A-Za-z0-9_-]+)?)?)?";

	public static void main(String[] args) throws Exception
	{
		if (args.length != 2)
		{
			System.err.println("usage: Layout <class-path file> <folder>");
			System.exit(2);
		}
		String classPath = new String(Files.readAllBytes(new File(args[0]).toPath()), StandardCharsets.UTF_8).trim();
		List<File> jars = new ArrayList<File>();
		for (String entry : classPath.split(File.pathSeparator))
		{
			if (entry.length() > 0)
			{
				jars.add(new File(entry));
			}
		}
		Set<String> parts = new TreeSet<String>();
		List<String> bundles = layOut(jars, new File(args[1]), parts);
		System.out.println("Laid out " + bundles.size() + " bundles in " + new File(args[1], "plugins"));
		for (Map.Entry<String, Set<String>> part : unreachablePackages(new File(args[1], "plugins"), parts).entrySet())
		{
			System.out.println("WARNING: part " + part.getKey() + " uses packages that its META-INF/MANIFEST.MF does not reach"
					+ " (Require-Bundle, Import-Package): " + String.join(", ", part.getValue()));
		}
	}

	/**
	 * Copies or wraps each jar into home/plugins and writes home/configuration/config.ini. Returns
	 * the file names of the bundles listed in osgi.bundles.
	 */
	public static List<String> layOut(List<File> jars, File home) throws Exception
	{
		return layOut(jars, home, new TreeSet<String>());
	}

	/** As {@link #layOut(List, File)}; adds the file names of the parts' bundles to partFiles. */
	static List<String> layOut(List<File> jars, File home, Set<String> partFiles) throws Exception
	{
		File plugins = new File(home, "plugins");
		File configuration = new File(home, "configuration");
		deleteTree(plugins);
		deleteTree(configuration);
		if (!plugins.mkdirs() || !configuration.mkdirs())
		{
			throw new IOException("Cannot create " + plugins + " and " + configuration);
		}
		Map<String, String> entries = new TreeMap<String, String>();
		for (File jar : jars)
		{
			if (!jar.isFile())
			{
				throw new IOException(jar + " is no jar: package the part first (mvn install)");
			}
			String artifactId = jar.getParentFile().getParentFile().getName();
			if (SKIPPED.contains(artifactId))
			{
				continue;
			}
			String[] nameAndVersion = bundleNameAndVersion(jar);
			if (nameAndVersion == null && isPart(jar))
			{
				throw new IOException(jar + ": a part needs its META-INF/MANIFEST.MF with Bundle-SymbolicName");
			}
			String bsn;
			String fileName;
			if (nameAndVersion != null
					&& (isPart(jar) || nameAndVersion[2].isEmpty() && nameAndVersion[1].matches(OSGI_VERSION)))
			{
				bsn = nameAndVersion[0];
				fileName = bsn + "_" + nameAndVersion[1] + ".jar";
				Files.copy(jar.toPath(), new File(plugins, fileName).toPath(), StandardCopyOption.REPLACE_EXISTING);
				if (isPart(jar))
				{
					partFiles.add(fileName);
				}
			} else
			{
				// a plain jar, or a bundle that only names itself (or whose Bundle-Version is no OSGi version)
				String version = osgiVersion(jar.getParentFile().getName());
				bsn = nameAndVersion != null ? nameAndVersion[0]
						: WRAPPED_NAMES.containsKey(artifactId) ? WRAPPED_NAMES.get(artifactId) : artifactId;
				fileName = bsn + "_" + version + ".jar";
				wrap(jar, bsn, version, new File(plugins, fileName));
				if (bsn.equals(BIRT))
				{
					File wrapped = new File(plugins, fileName + ".wrapped");
					Files.move(new File(plugins, fileName).toPath(), wrapped.toPath());
					birtAsPlugin(wrapped, new File(plugins, fileName));
					Files.delete(wrapped.toPath());
				}
			}
			if (!bsn.equals(FRAMEWORK) && !bsn.equals(LAUNCHER))
			{
				String start = START.containsKey(bsn) ? START.get(bsn) : "";
				entries.put(fileName, "reference:file:" + fileName + start);
			}
		}
		writeConfig(new File(configuration, "config.ini"), entries.values());
		return new ArrayList<String>(entries.keySet());
	}

	/** The BIRT runtime: one bundle holding all of BIRT's plug-ins. */
	static final String BIRT = "org.eclipse.birt.runtime";

	/**
	 * Lays out the BIRT runtime as the Eclipse plug-in its classes expect inside a running
	 * Equinox: a singleton (else the registry ignores its plugin.xml), started with BIRT's core
	 * activator (which hands BIRT the running platform), and its plugin.xml marked 3.2 so the
	 * registry takes its dotted extension point ids as they are written.
	 */
	static void birtAsPlugin(File in, File out) throws IOException
	{
		try (java.util.zip.ZipFile zip = new java.util.zip.ZipFile(in);
				java.util.zip.ZipOutputStream zos = new java.util.zip.ZipOutputStream(new FileOutputStream(out)))
		{
			Manifest manifest = new Manifest(zip.getInputStream(zip.getEntry(JarFile.MANIFEST_NAME)));
			Attributes main = manifest.getMainAttributes();
			main.putValue("Bundle-SymbolicName", BIRT + ";singleton:=true");
			main.putValue("Bundle-Activator", "org.eclipse.birt.core.internal.plugin.CorePlugin");
			main.putValue("Bundle-ActivationPolicy", "lazy");
			zos.putNextEntry(new java.util.zip.ZipEntry(JarFile.MANIFEST_NAME));
			manifest.write(zos);
			java.util.Enumeration<? extends java.util.zip.ZipEntry> entries = zip.entries();
			while (entries.hasMoreElements())
			{
				java.util.zip.ZipEntry entry = entries.nextElement();
				String name = entry.getName();
				if (name.equals(JarFile.MANIFEST_NAME) || name.equals("META-INF/INDEX.LIST"))
				{
					continue;
				}
				zos.putNextEntry(new java.util.zip.ZipEntry(name));
				byte[] bytes = zip.getInputStream(entry).readAllBytes();
				if (name.equals("plugin.xml"))
				{
					String xml = new String(bytes, StandardCharsets.UTF_8);
					int declarationEnd = xml.startsWith("<?xml") ? xml.indexOf("?>") + 2 : 0;
					bytes = (xml.substring(0, declarationEnd) + "<?eclipse version=\"3.2\"?>" + xml.substring(declarationEnd))
							.getBytes(StandardCharsets.UTF_8);
				}
				zos.write(bytes);
			}
		}
	}

	/**
	 * A part of this project (built in the reactor, or installed under the project's group): its
	 * own META-INF/MANIFEST.MF is laid out as it is, never wrapped.
	 */
	static boolean isPart(File jar)
	{
		File folder = jar.getParentFile();
		return folder.getName().equals("target") && new File(folder.getParentFile(), "pom.xml").isFile()
				|| jar.getAbsolutePath().replace(File.separatorChar, '/').contains("/com/dravera/pas/");
	}

	/**
	 * For each laid-out part (partFiles: file names in plugins/), the packages its classes use that its
	 * manifest does not make visible: neither its own, nor imported, nor exported by a bundle it
	 * requires (or one those re-export), nor the JDK's. Such a part resolves but fails with
	 * NoClassDefFoundError when the class runs.
	 */
	static Map<String, Set<String>> unreachablePackages(File plugins, Set<String> partFiles) throws Exception
	{
		Map<String, Attributes> manifests = new TreeMap<String, Attributes>();
		Map<String, Set<String>> exports = new TreeMap<String, Set<String>>();
		Map<String, File> parts = new TreeMap<String, File>();
		for (File jar : plugins.listFiles())
		{
			JarFile jarFile = new JarFile(jar);
			Manifest manifest = jarFile.getManifest();
			jarFile.close();
			Attributes main = manifest == null ? new Attributes() : manifest.getMainAttributes();
			String bsn = main.getValue("Bundle-SymbolicName");
			if (bsn == null)
			{
				continue;
			}
			bsn = bsn.split(";")[0].trim();
			String host = main.getValue("Fragment-Host");
			// a fragment's exports are its host's
			String owner = host == null ? bsn : host.split(";")[0].trim();
			if (!exports.containsKey(owner))
			{
				exports.put(owner, new TreeSet<String>());
			}
			for (String export : clauses(main.getValue("Export-Package")))
			{
				exports.get(owner).add(export.split(";")[0].trim());
			}
			if (host == null)
			{
				manifests.put(bsn, main);
			}
			if (partFiles.contains(jar.getName()))
			{
				parts.put(bsn, jar);
			}
		}
		Set<String> jdk = new TreeSet<String>(Arrays.asList(systemPackages().replaceAll(";version=\"[^\"]*\"", "").split(",")));
		Map<String, Set<String>> unreachable = new TreeMap<String, Set<String>>();
		for (Map.Entry<String, File> part : parts.entrySet())
		{
			Attributes main = manifests.get(part.getKey());
			if (main == null)
			{
				// a fragment: its classes load through its host
				continue;
			}
			Set<String> visible = new TreeSet<String>(jdk);
			for (String imported : clauses(main.getValue("Import-Package")))
			{
				visible.add(imported.split(";")[0].trim());
			}
			addRequired(main, manifests, exports, visible, new TreeSet<String>(), true);
			Set<String> missing = new TreeSet<String>();
			Jar jar = new Jar(part.getValue());
			Analyzer analyzer = new Analyzer();
			try
			{
				analyzer.setJar(jar);
				analyzer.analyze();
				Set<String> own = new TreeSet<String>();
				for (PackageRef contained : analyzer.getContained().keySet())
				{
					own.add(contained.getFQN());
				}
				for (PackageRef referred : analyzer.getReferred().keySet())
				{
					String name = referred.getFQN();
					if (!referred.isJava() && !referred.isMetaData() && !own.contains(name) && !visible.contains(name))
					{
						missing.add(name);
					}
				}
			} finally
			{
				analyzer.close();
				jar.close();
			}
			if (!missing.isEmpty())
			{
				unreachable.put(part.getKey(), missing);
			}
		}
		return unreachable;
	}

	/** Adds the exports of the bundles that the manifest requires, and of those they re-export. */
	private static void addRequired(Attributes main, Map<String, Attributes> manifests, Map<String, Set<String>> exports,
			Set<String> visible, Set<String> seen, boolean all)
	{
		for (String clause : clauses(main.getValue("Require-Bundle")))
		{
			String required = clause.split(";")[0].trim();
			if ((all || clause.replace(" ", "").replace("\"", "").contains("visibility:=reexport")) && seen.add(required)
					&& manifests.containsKey(required))
			{
				if (exports.containsKey(required))
				{
					visible.addAll(exports.get(required));
				}
				addRequired(manifests.get(required), manifests, exports, visible, seen, false);
			}
		}
	}

	/** The clauses of a manifest header: split at the commas outside quotes. */
	static List<String> clauses(String header)
	{
		List<String> clauses = new ArrayList<String>();
		if (header == null)
		{
			return clauses;
		}
		StringBuilder clause = new StringBuilder();
		boolean quoted = false;
		for (char c : header.toCharArray())
		{
			if (c == '"')
			{
				quoted = !quoted;
			}
			if (c == ',' && !quoted)
			{
				clauses.add(clause.toString());
				clause.setLength(0);
			} else
			{
				clause.append(c);
			}
		}
		if (clause.toString().trim().length() > 0)
		{
			clauses.add(clause.toString());
		}
		return clauses;
	}

	/**
	 * The bundle's symbolic name, its version and "names only" when its manifest holds nothing else,
	 * or null when the jar is no bundle.
	 */
	static String[] bundleNameAndVersion(File jar) throws IOException
	{
		JarFile jarFile = new JarFile(jar);
		try
		{
			Manifest manifest = jarFile.getManifest();
			if (manifest == null)
			{
				return null;
			}
			Attributes main = manifest.getMainAttributes();
			String bsn = main.getValue("Bundle-SymbolicName");
			if (bsn == null)
			{
				return null;
			}
			String version = main.getValue("Bundle-Version");
			// a manifest that only names the bundle (no exports, no requirements, no activator)
			// gives the framework nothing to wire to: such a jar is wrapped like a plain one
			boolean namesOnly = main.getValue("Export-Package") == null && main.getValue("Import-Package") == null
					&& main.getValue("Require-Bundle") == null && main.getValue("Fragment-Host") == null
					&& main.getValue("Bundle-Activator") == null;
			version = version == null ? "0.0.0" : version.trim();
			return new String[] { bsn.split(";")[0].trim(), version, namesOnly ? "names only" : "" };
		} finally
		{
			jarFile.close();
		}
	}

	/** Wraps a plain jar: the packages it holds exported at its version, its imports optional. */
	static void wrap(File in, String bsn, String version, File out) throws Exception
	{
		Jar jar = new Jar(in);
		Analyzer analyzer = new Analyzer();
		try
		{
			// signatures of the plain jar no longer match once the manifest changes
			for (String path : new ArrayList<String>(jar.getResources().keySet()))
			{
				if (path.startsWith("META-INF/") && (path.endsWith(".SF") || path.endsWith(".RSA") || path.endsWith(".DSA")))
				{
					jar.remove(path);
				}
			}
			analyzer.setJar(jar);
			analyzer.setProperty(Constants.BUNDLE_SYMBOLICNAME, bsn);
			analyzer.setProperty(Constants.BUNDLE_VERSION, version);
			// the JDK's own XML and DOM APIs (org.w3c.dom in batik-ext) stay the JDK's
			analyzer.setProperty(Constants.EXPORT_PACKAGE,
					"!org.w3c.dom.*,!org.xml.sax.*,!javax.xml.*,*;version=" + version + ";-noimport:=true");
			analyzer.setProperty(Constants.IMPORT_PACKAGE,
					(ADDED_IMPORTS.containsKey(bsn) ? ADDED_IMPORTS.get(bsn) + ";resolution:=optional," : "") + "*;resolution:=optional");
			if (FRAGMENT_HOSTS.containsKey(bsn))
			{
				analyzer.setProperty(Constants.FRAGMENT_HOST, FRAGMENT_HOSTS.get(bsn));
			}
			analyzer.setProperty(Constants.NOEXTRAHEADERS, "true");
			analyzer.setProperty(Constants.NOUSES, "true");
			analyzer.setProperty(Constants.NOIMPORTJAVA, "true");
			jar.setManifest(analyzer.calcManifest());
			jar.write(out);
		} finally
		{
			analyzer.close();
			jar.close();
		}
	}

	/** A Maven version as an OSGi version: 1 becomes 1.0.0, 2.13.4 stays, a qualifier follows a dot. */
	static String osgiVersion(String mavenVersion)
	{
		String[] parts = mavenVersion.split("[.-]", 4);
		StringBuilder version = new StringBuilder();
		int numbers = 0;
		for (String part : parts)
		{
			if (numbers < 3 && part.matches("\\d+"))
			{
				version.append(numbers == 0 ? "" : ".").append(Integer.parseInt(part));
				numbers++;
			} else
			{
				while (numbers < 3)
				{
					version.append(numbers == 0 ? "0" : ".0");
					numbers++;
				}
				version.append(numbers == 3 ? '.' : '-').append(part.replaceAll("[^A-Za-z0-9_-]", "_"));
				numbers = 4;
			}
		}
		while (numbers < 3)
		{
			version.append(numbers == 0 ? "0" : ".0");
			numbers++;
		}
		return version.toString();
	}

	static void writeConfig(File file, Iterable<String> bundleEntries) throws IOException
	{
		StringBuilder bundles = new StringBuilder();
		for (String entry : bundleEntries)
		{
			bundles.append(bundles.length() == 0 ? "" : ",\\\n  ").append(entry);
		}
		Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.ISO_8859_1);
		try
		{
			writer.write("# Written by the launcher module (com.dravera.pas.launcher.Layout) on each build.\n");
			for (Map.Entry<String, String> setting : SETTINGS.entrySet())
			{
				writer.write(setting.getKey() + "=" + setting.getValue() + "\n");
			}
			writer.write("osgi.bundles=" + bundles + "\n");
		} finally
		{
			writer.close();
		}
	}

	static void deleteTree(File file) throws IOException
	{
		File[] children = file.listFiles();
		if (children != null)
		{
			for (File child : children)
			{
				deleteTree(child);
			}
		}
		if (file.exists() && !file.delete())
		{
			throw new IOException("Cannot delete " + file);
		}
	}
}
