/*
 * Saves a list of TBlockInstance trees as an XML cache file whose first line holds a CRC32 of the
 * XML, and reloads it after checking that checksum. It also copies cached values onto freshly
 * built trees, pairing nodes level by level after sorting each sibling list by name. Blocks
 * receive execution sequence numbers and end-block flags, and interfaces receive loop-back-break
 * and inter-resource flags. The shared _cacheValid flag starts true only for an existing file in a
 * project that is not new, storeCache sets it and deleteCache clears it. Population does nothing
 * while the flag is false, and any structural mismatch deletes the cache.
 */
package com.dravera.pas.pmulti.pmultiModel.ast;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.zip.CRC32;
import java.util.zip.Checksum;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;

class MultiInstanceCacheFileHandler {

	/**
	 * Orders siblings by name so that live and cached lists can be paired position by position.
	 */
	class TInstanceComparator<S> implements Comparator<ITInstance> {

		@Override
		public int compare(ITInstance o1, ITInstance o2) {
			return o1.getName().compareTo(o2.getName());
		}
	}

	class TInstancePojoComparator<S> implements Comparator<ITInstancePojo> {

		@Override
		public int compare(ITInstancePojo o1, ITInstancePojo o2) {
			return o1.getName().compareTo(o2.getName());
		}
	}

	private static Logger _logger = PlatformCorePlugin.getLogger(MultiInstanceCacheFileHandler.class);
	private static final Class<?>[] JAXB_CONTEXT_CLASSES = new Class[] { AstRoot.class, TBlockInstance.class,
			TInterfaceInstance.class };
	private IFile cacheFile = null;
	private boolean _cacheValid = true;
	private static final String XML_FILE_NAME = "instance_cache.xml";

	MultiInstanceCacheFileHandler(IPasProject pasProject, boolean isNewProject) {
		IFolder nonCrcFolder = pasProject.getFolder("src/NonCRC");
		this.cacheFile = nonCrcFolder.getFile(XML_FILE_NAME);
		// A new project ignores any leftover file, and a missing file leaves the cache invalid
		// until storeCache runs.
		_cacheValid = !isNewProject && getCacheFile().exists();
	}

	private File getCacheFile() {
		return this.cacheFile.getLocation().toFile();
	}

	/**
	 * Stores a read MULTI program (CP) as XML file along with a CRC checksum for
	 * checking the program version afterwards.
	 */
	void storeCache(List<TBlockInstance> programs) throws JAXBException, IOException {
		AstRoot root = new AstRoot(programs);
		JAXBContext context = JAXBContext.newInstance(JAXB_CONTEXT_CLASSES);
		Marshaller marshaller = context.createMarshaller();
		marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
		// Marshalling into memory first lets the checksum cover exactly the XML bytes that are
		// written afterwards.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		marshaller.marshal(root, baos);

		// generate and write CRC
		Checksum checksum = new CRC32();
		checksum.update(baos.toByteArray(), 0, baos.size());
		// Long.toHexString gives lowercase hex without leading zeros, which is the form loadCache
		// compares against.
		String crc = Long.toHexString(checksum.getValue());

		// write cache file
		FileOutputStream fos = new FileOutputStream(getCacheFile());
		// File layout is one line CRC:<hex> followed by the XML. The PrintStream is flushed before
		// the XML bytes go to the same stream, so the header comes first.
		try {
			PrintStream out = new PrintStream(fos);
			out.println("CRC:" + crc);
			out.flush();
			baos.writeTo(fos);
		} finally {
			fos.close();
		}
		_cacheValid = true;
	}

	/**
	 * Loads a previously generated XML cache file (if exists). Beforehand it checks
	 * if the CRC checksum is equal to the actual checksum.
	 * 
	 * @return AST model object
	 */
	AstRoot loadCache() {
		AstRoot root = null;
		try {
			// read cache file
			FileInputStream fis = new FileInputStream(getCacheFile());
			InputStreamReader inr = new InputStreamReader(fis);
			BufferedReader br = new BufferedReader(inr);

			// The first line is the CRC header. The remaining lines are rejoined with a newline
			// after each one, and the checksum is recomputed over that rebuilt text.
			String crcLine = br.readLine();
			String line = "";
			StringBuffer sb = new StringBuffer();
			while ((line = br.readLine()) != null) {
				sb.append(line + "\n");
			}
			br.close();

			// generate and compare CRC checksum
			Checksum checksum = new CRC32();
			byte[] xmlBytes = sb.toString().getBytes();
			checksum.update(xmlBytes, 0, xmlBytes.length);
			// An empty file gives a null first line and so an empty CRC, which never equals a hex
			// string, so the cache is rejected.
			String readCrc = crcLine == null ? "" : crcLine.substring("CRC:".length());
			String calculatedCrc = Long.toHexString(checksum.getValue());

			if (readCrc.equals(calculatedCrc)) {
				// parse cache file without DTDs or external entities
				JAXBContext context = JAXBContext.newInstance(JAXB_CONTEXT_CLASSES);
				Unmarshaller unmarshaller = context.createUnmarshaller();
				XMLInputFactory xmlInputFactory = XMLInputFactory.newInstance();
				xmlInputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
				xmlInputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, Boolean.FALSE);
				XMLStreamReader xmlReader = xmlInputFactory
						.createXMLStreamReader(new ByteArrayInputStream(sb.toString().getBytes()));
				root = (AstRoot) unmarshaller.unmarshal(xmlReader);
			}

		} catch (IOException e) {
			_logger.error(e);
		} catch (JAXBException e) {
			_logger.error(e);
		} catch (XMLStreamException e) {
			_logger.error(e);
		}
		// A mismatched checksum or any logged read or parse error leaves root null, and the
		// unusable file is then deleted.
		if (root == null) {
			deleteCache();
		}
		return root;
	}

	/**
	 * The delete result is not checked; the flag is cleared either way, which stops later
	 * population.
	 */
	void deleteCache() {
		getCacheFile().delete();
		_cacheValid = false;
	}

	/**
	 * Populate a MULTI program tree with runtime values from cached program tree.
	 * Compares each node, if it belongs to the same instance.
	 */
	public boolean populateProgramsWithValues(List<TBlockInstance> programs) {
		// Returns false only when a cache was loaded but its tree does not match the given
		// programs, and that cache is deleted. An invalid or unloadable cache returns true with
		// nothing copied.
		if (_cacheValid) {
			AstRoot cachedRoot = this.loadCache();
			if (cachedRoot != null) {
				boolean isValid = populateInstancesWithValues(programs, cachedRoot.getChildren());
				if (!isValid) {
					deleteCache();
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Recursively processes tNodes and pNodes. The method only processes if no
	 * instances have been added/removed elsewhere.
	 */
	private boolean populateInstancesWithValues(List<? extends ITInstance> tNodes,
			List<? extends ITInstancePojo> pNodes) {
		if (_cacheValid) {
			// Unequal sizes or a null list end the match at this level. The same reference, such
			// as both null, returns true, while 2 live nodes against 3 cached ones returns false.
			if (tNodes == null || pNodes == null || tNodes.size() != pNodes.size()) {
				if (tNodes == pNodes) {
					return true;
				} else {
					return false;
				}
			}

			// Both lists are sorted in place by name, which reorders the caller's lists, and are
			// then paired by position.
			Collections.sort(tNodes, new TInstanceComparator());
			Collections.sort(pNodes, new TInstancePojoComparator());
			Iterator<? extends ITInstancePojo> pInstances = pNodes.iterator();
			for (ITInstance tNode : tNodes) {
				if (pInstances.hasNext()) {
					ITInstancePojo pNode = pInstances.next();
					boolean isValid = populateNode(tNode, pNode);
					if (!isValid) {
						return false;
					}
				} else {
					return false;
				}
			}
		}
		return true;
	}

	private boolean populateNode(ITInstance tNode, ITInstancePojo pNode) {
		boolean success = true;
		if (_cacheValid) {
			// Paired nodes must have the same name; two nulls count as a match.
			if (tNode == null || pNode == null || !tNode.getName().equals(pNode.getName())) {
				if (tNode == pNode) {
					return success;
				} else {
					return false;
				}
			}
			if (tNode instanceof TBlockInstance) {
				// Expects a cached node paired with a block to be a TBlockPojo.
				TBlockPojo pBlockInstance = (TBlockPojo) pNode;
				TBlockInstance tBlockInstance = (TBlockInstance) tNode;
				tBlockInstance.setExecutionSeqNum(pBlockInstance.getExecutionSeqNum());
				tBlockInstance.setEndBlock(pBlockInstance.isEndBlock());
				success = populateInstancesWithValues(tBlockInstance.getInterfaceInstances(),
						pBlockInstance.getInterfaceInstances());
				// The && skips the block children once the interface children have failed to
				// match.
				success = success && populateInstancesWithValues(tBlockInstance.getBlockInstances(),
						pBlockInstance.getBlockInstances());

			} else if (tNode instanceof TInterfaceInstance) {
				TInterfaceInstance tIfaceInstance = (TInterfaceInstance) tNode;
				TInterfacePojo pIfaceInstance = (TInterfacePojo) pNode;
				tIfaceInstance.setLoopBackBreak(pIfaceInstance.isLoopBackBreak());
				tIfaceInstance.setInterResource(pIfaceInstance.isInterResource());
				success = populateInstancesWithValues(tIfaceInstance.getInterfaceInstances(),
						pIfaceInstance.getInterfaceInstances());
			}
		}
		return success;
	}

	/**
	 * Copies the same values between two live trees without looking at the cache flag. It returns
	 * false for a node that is neither a block nor an interface, which stops the enclosing list
	 * loop.
	 */
	public boolean copyExecutionOrder(ITInstance tNode, ITInstance pNode) {
		boolean success = false;
		if (tNode instanceof TBlockInstance) {
			TBlockInstance pBlockInstance = (TBlockInstance) pNode;
			TBlockInstance tBlockInstance = (TBlockInstance) tNode;
			tBlockInstance.setExecutionSeqNum(pBlockInstance.getExecutionSeqNum());
			tBlockInstance.setEndBlock(pBlockInstance.isEndBlock());
			success = copyExecOrderForList(tBlockInstance.getInterfaceInstances(), pBlockInstance.getInterfaceInstances());
			success = success
					&& copyExecOrderForList(tBlockInstance.getBlockInstances(), pBlockInstance.getBlockInstances());

		} else if (tNode instanceof TInterfaceInstance) {
			TInterfaceInstance tIfaceInstance = (TInterfaceInstance) tNode;
			TInterfaceInstance pIfaceInstance = (TInterfaceInstance) pNode;
			tIfaceInstance.setLoopBackBreak(pIfaceInstance.isLoopBackBreak());
			tIfaceInstance.setInterResource(pIfaceInstance.isInterResource());
			success = copyExecOrderForList(tIfaceInstance.getInterfaceInstances(), pIfaceInstance.getInterfaceInstances());
		}
		return success;
	}

	private boolean copyExecOrderForList(List<? extends ITInstance> tNodes, List<? extends ITInstance> pNodes) {
		// Unlike the cache path, null lists or a size mismatch count as success here and leave
		// that level unchanged.
		if (tNodes == null || pNodes == null || tNodes.size() != pNodes.size()) {
			return true;
		}

		Collections.sort(tNodes, new TInstanceComparator());
		Collections.sort(pNodes, new TInstanceComparator());

		Iterator<? extends ITInstance> pInstances = pNodes.iterator();
		for (ITInstance tNode : tNodes) {
			if (pInstances.hasNext()) {
				ITInstance pNode = pInstances.next();
				boolean isValid = copyExecutionOrder(tNode, pNode);
				if (!isValid) {
					return false;
				}
			} else {
				return false;
			}
		}
		return true;
	}
}
