package com.dravera.pas.platform.core.xmi.impl;

import org.eclipse.emf.ecore.resource.impl.AESCipherImpl;

/**
 * The AES cipher of encrypted library files (library.xml, element.xml, platform.xml, libmgmt.xml).
 * It is EMF's AESCipherImpl under the platform's name, so the same key string reads what
 * it wrote: encrypt wraps an output stream, decrypt an input stream.
 */
public class PASAESCipherImpl extends AESCipherImpl {

	/**
	 * @param key
	 *            the key string the cipher key is derived from
	 * @throws Exception
	 *             when the JRE offers no AES
	 */
	public PASAESCipherImpl(String key) throws Exception {
		super(key);
	}
}
