/*
 * Holds one precompiled code object as four independently set values: its name, the source
 * document that declares it, the instance template for its code, and its binary listing. Each
 * setter only stores the given reference and checks nothing, so a getter returns null until its
 * setter has run.
 */
package com.dravera.ssp.compiler.frontend.model.source;

import com.dravera.ssp.compiler.common.interfaces.code.IBinaryCodeListing;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.frontend.interfaces.IPrecompiledCodeObject;
import com.dravera.ssp.compiler.frontend.interfaces.ISourceDocument;

public class PrecompiledCodeObject implements IPrecompiledCodeObject {

	private String objectName;
	private ISourceDocument declarationSource;
	private IInstanceTemplate codeTemplate;
	private IBinaryCodeListing binaries;

	@Override
	public String getObjectName() {
		return objectName;
	}

	public void setObjectName(String objectName) {
		this.objectName = objectName;
	}

	public ISourceDocument getDeclarationSource() {
		return declarationSource;
	}

	public void setDeclarationSource(ISourceDocument declarationSource) {
		this.declarationSource = declarationSource;
	}

	public IInstanceTemplate getCodeTemplate() {
		return codeTemplate;
	}

	public void setCodeTemplate(IInstanceTemplate codeTemplate) {
		this.codeTemplate = codeTemplate;
	}

	public void setBinaries(IBinaryCodeListing binaries) {
		this.binaries = binaries;
	}

	@Override
	public IBinaryCodeListing getBinaries() {
		return binaries;
	}
}
