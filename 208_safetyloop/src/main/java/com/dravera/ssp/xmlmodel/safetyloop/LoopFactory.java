/*
 * Builds one shared registry that maps version keys to loop classes, and hands out fresh instances
 * of the class whose key matches a document. The key for each class comes from the ConverterInfo
 * annotation on that class. getInstance creates the registry on its first call from a list of
 * simple class names. Each name is resolved inside the package of ALoopBase, instantiated once to
 * check its type, and stored in a TreeMap by LoopKey. createLoop turns the document version, and
 * the binary header when one is given, into a LoopQuery and returns a new instance of the first
 * key in map order that matches.
 */
package com.dravera.ssp.xmlmodel.safetyloop;

import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IHeaderInfo;
import com.dravera.ssp.xmlmodel.safetyloop.common.ConfigurableDataFlow;
import com.dravera.ssp.xmlmodel.safetyloop.common.ConfigurableLoop;
import com.dravera.ssp.xmlmodel.safetyloop.common.ConverterInfo;
import com.dravera.ssp.xmlmodel.safetyloop.generic.ALoopBase;
import com.dravera.ssp.xmlmodel.safetyloop.xml.api.XmlDocument;

import java.io.IOException;
import java.net.URISyntaxException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.apache.log4j.Logger;

public class LoopFactory
{
	
	
	/**
	 * Static map from LoopKey to Class, replaced by a new TreeMap in the constructor; ordering and
	 * lookup rely on LoopKey.compareTo, so two classes whose keys give the same text leave only
	 * the later one registered.
	 */
	private static Map loopClasses = null;
	private static LoopFactory instance = null;
	private static Logger logger = Logger.getLogger(LoggerConfig.class);
	/**
	 * Prefix for the configured names; a name such as " X " becomes basePackage + ".X" after
	 * trimming.
	 */
	private final String basePackage = ALoopBase.class.getPackage().getName();
	
	
	/**
	 * A null list is rejected, an empty list yields an empty map, and any class that fails to load
	 * or register aborts construction with its exception.
	 */
	private LoopFactory(List loopClassNames) throws URISyntaxException, ClassNotFoundException, InstantiationException, IllegalAccessException, SafetyloopException, IOException
	{
		loopClasses = new TreeMap();
		if (loopClassNames != null)
		{
			loadLoopClasses(loopClassNames);
		}
		else
		{
			throw new SafetyloopException("Empty List of classes to load found!");
		}
	}

	
	private void loadLoopClasses(List loopClassNames) throws ClassNotFoundException, InstantiationException, IllegalAccessException, SafetyloopException
	{
		ClassLoader classLoader = ALoopBase.class.getClassLoader();

		for (Iterator iter = loopClassNames.iterator(); iter.hasNext();)
		{
			String name = (String) iter.next();
			String className = basePackage + "." + name.trim();
			logger.trace("Try loading: " + className);
			
			// Loads and initialises the class with ALoopBase's class loader; an unknown name
			// throws ClassNotFoundException.
			Class converterClass = Class.forName(className, true, classLoader);
			registerLoopClass(converterClass);
		}
	}

	
	/**
	 * Registers a loop class by its annotation
	 * @param loopClass
	 * @throws SafetyloopException
	 */
	private void registerLoopClass(Class loopClass) throws InstantiationException, IllegalAccessException, SafetyloopException
	{
		// A throwaway instance is created only to test its type, so each registered class needs an
		// accessible no-argument constructor.
		Object obj = loopClass.newInstance();
		if (obj instanceof ConfigurableLoop)
		{
			ConfigurableLoop loop = (ConfigurableLoop) obj;
			if (loop.getClass().isAnnotationPresent(ConverterInfo.class))
			{
				ConverterInfo converterInfo = loop.getClass().getAnnotation(ConverterInfo.class);
				LoopKey key = new LoopKey(this, converterInfo);
				loopClasses.put(key, loopClass);
			}
			else
			{
				throw new SafetyloopException("no " + ConverterInfo.class.getName() + " annotation found at class: " + obj.getClass().getName());
			}
		}
		else if  (obj instanceof ConfigurableDataFlow)
		{
			ConfigurableDataFlow loop = (ConfigurableDataFlow) obj;
			if (loop.getClass().isAnnotationPresent(ConverterInfo.class))
			{
				ConverterInfo converterInfo = loop.getClass().getAnnotation(ConverterInfo.class);
				LoopKey key = new LoopKey(this, converterInfo);
				loopClasses.put(key, loopClass);
			}
			else
			{
				throw new SafetyloopException("no " + ConverterInfo.class.getName() + " annotation found at class: " + obj.getClass().getName());
			}
		}
		else
		{
			throw new SafetyloopException("Class: " + loopClass.getName() + " is no instance of " + ConfigurableLoop.class.getName() + " or "+ ConfigurableDataFlow.class.getName());
		}
	}

	public synchronized Object createLoop(XmlDocument xml, IHeaderInfo header)	throws InstantiationException, IllegalAccessException, SafetyloopException
	{
		LoopQuery query;
		if (header == null)
		{
			String loopType = xml.getDocHeadDocTypeIDName();
			String docVersion = xml.getDocHeadDocVersion();
			// A version such as "2.3" gives major 2 and minor 3; a version without a dot makes the
			// [1] index throw ArrayIndexOutOfBoundsException.
			String docMajor = docVersion.split("\\.")[0];
			String docMinor = docVersion.split("\\.")[1];
			// Without a header the product version is taken as 0.0, so only keys with info major 0
			// and an info minor range that includes 0 can match.
			query = new LoopQuery(this, loopType, docMajor, docMinor, "0", "0");
			
		}
		else {
			String loopType = header.getFsst();
			String docVersion = xml.getDocHeadDocVersion();
			String docMajor = docVersion.split("\\.")[0];
			String docMinor = docVersion.split("\\.")[1];
			// The product version is trimmed before splitting, the document version is not.
			String infoMajor = header.getProductVersion().trim().split("\\.")[0];
			String infoMinor = header.getProductVersion().trim().split("\\.")[1];
			query = new LoopQuery(this, loopType, docMajor, docMinor, infoMajor, infoMinor);
		}

		if (loopClasses != null)
		{
			// Keys are visited in TreeMap order, so when ranges overlap, the key whose text sorts
			// first wins; each call returns a new instance.
			for (Iterator iter = loopClasses.keySet().iterator(); iter.hasNext();)
			{
				LoopKey key = (LoopKey) iter.next();
				int loopVersionMatch = key.matchesVersion(query);

				if (loopVersionMatch == 0)
				{
					Class loopClass = (Class) loopClasses.get(key);
					return loopClass.newInstance();
				}
			}
			throw new SafetyloopException("No loop found for convertertype: " + query.loopType + " in xml versions: " + query.docMajor + "." + query.docMinor);
		}
		else
		{
			throw new SafetyloopException("Loop list is empty!");
		}
	}

	/**
	 * Only the first call uses its argument; later calls return the existing factory whatever list
	 * they pass.
	 */
	public synchronized static LoopFactory getInstance(List loopClassNames)
			throws URISyntaxException, ClassNotFoundException,
			InstantiationException, IllegalAccessException,
			SafetyloopException, IOException
	{
		if (instance == null)
		{
			instance = new LoopFactory(loopClassNames);
		}
		return instance;
	}

}
