package com.dravera.pas.platform.headless.compare;

import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.TreeSet;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;

/**
 * Compares the XML files of two directory trees and writes the differences found to a results
 * file.
 */
public class XmlDirCompare
{
	/**
	 * Compares every file whose name matches the filter, in both directories and their
	 * subdirectories. Two files are equal when their XML documents are equal once whitespace
	 * between elements is dropped; a file that is no well formed XML is compared byte by byte.
	 * 
	 * @param dir1 the first (reference) directory
	 * @param dir2 the second directory
	 * @param filter a regular expression the file names must match, or null for all files
	 * @param resultsFile the file the differences are written to (one line each), or null
	 * @return true if differences were found
	 */
	public static boolean compare(String dir1, String dir2, String filter, String resultsFile)
	{
		Pattern pattern = filter == null || filter.isEmpty() ? null : Pattern.compile(filter);
		StringBuilder results = new StringBuilder();
		compareDirs(new File(dir1), new File(dir2), "", pattern, results);
		if (resultsFile != null)
		{
			try (PrintWriter out = new PrintWriter(new FileWriter(resultsFile)))
			{
				out.print(results);
			}
			catch (IOException e)
			{
				ExceptionLogger.logException(e);
			}
		}
		return results.length() > 0;
	}

	private static void compareDirs(File dir1, File dir2, String relative, Pattern pattern, StringBuilder results)
	{
		TreeSet<String> names = new TreeSet<String>();
		String[] names1 = dir1.list();
		String[] names2 = dir2.list();
		if (names1 != null)
		{
			names.addAll(Arrays.asList(names1));
		}
		if (names2 != null)
		{
			names.addAll(Arrays.asList(names2));
		}
		for (String name : names)
		{
			File f1 = new File(dir1, name);
			File f2 = new File(dir2, name);
			String path = relative + name;
			if (f1.isDirectory() || f2.isDirectory())
			{
				compareDirs(f1, f2, path + "/", pattern, results);
			}
			else if (pattern == null || pattern.matcher(name).matches())
			{
				if (!f1.exists())
				{
					results.append("Only in ").append(dir2.getPath()).append(": ").append(path).append('\n');
				}
				else if (!f2.exists())
				{
					results.append("Only in ").append(dir1.getPath()).append(": ").append(path).append('\n');
				}
				else if (!sameContent(f1, f2))
				{
					results.append("Differs: ").append(path).append('\n');
				}
			}
		}
	}

	private static boolean sameContent(File f1, File f2)
	{
		try
		{
			Document d1 = parse(f1);
			Document d2 = parse(f2);
			if (d1 != null && d2 != null)
			{
				return d1.isEqualNode(d2);
			}
			return Arrays.equals(Files.readAllBytes(f1.toPath()), Files.readAllBytes(f2.toPath()));
		}
		catch (IOException e)
		{
			ExceptionLogger.logException(e);
			return false;
		}
	}

	private static Document parse(File file)
	{
		try
		{
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			factory.setIgnoringComments(true);
			DocumentBuilder builder = factory.newDocumentBuilder();
			builder.setErrorHandler(null);
			Document document = builder.parse(file);
			removeBlankText(document.getDocumentElement());
			document.normalizeDocument();
			return document;
		}
		catch (Exception e)
		{
			return null;
		}
	}

	private static void removeBlankText(org.w3c.dom.Node node)
	{
		org.w3c.dom.Node child = node.getFirstChild();
		while (child != null)
		{
			org.w3c.dom.Node next = child.getNextSibling();
			if (child.getNodeType() == org.w3c.dom.Node.TEXT_NODE && child.getNodeValue().trim().isEmpty())
			{
				node.removeChild(child);
			}
			else
			{
				removeBlankText(child);
			}
			child = next;
		}
	}
}
