/*
 * Walks a use tree until it finds an element whose POU name isInR2Library accepts, then stops the
 * walk. On a match it records the name of the last node on the inherited path.
 */
package com.dravera.pas.hal.pouusetree.visitors;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.PouNameGetter;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.internal.semantics.typelibs.LibraryManager;
import com.dravera.pas.hal.pouusetree.IPOUUsageNode;

public class LibraryElementUsageChecker extends POUUseVisitorPathFromCollector {
	/** To store the libManager */
	private LibraryManager libManager = null;

	private boolean libraryElementUsed = false;
	private PouNameGetter nameGetter = new PouNameGetter();
	private String instantiatingPouName;
	
	public boolean isLibraryElementUsed(){
		return libraryElementUsed;
	}
	
	public String getInstantiatingPOUName(){
		return instantiatingPouName;
	}

	public LibraryElementUsageChecker(AstController controller) {
		super();
		this.libManager = controller.getLibManager();
	}

	@Override
	public void casePOUUsageNode(IPOUUsageNode useNode) {
		if (!_stopVisiting) {
			Node astNode = useNode.getASTNode();
			if (astNode instanceof PElem) {
				PElem node = (PElem) astNode;
				this.nameGetter.reset();
				node.apply(nameGetter);
				String pouName = this.nameGetter.getName();
				// An element without a name leaves the flag unchanged, and the walk goes on.
				if (pouName!=null){
					libraryElementUsed = this.libManager.isInR2Library(pouName);
					// Setting the stop flag makes later calls skip this block, so once
					// libraryElementUsed becomes true it stays true until reset.
					_stopVisiting = libraryElementUsed;
					if (libraryElementUsed) {
						//remember the name of the last POU on the path for further inspection
						instantiatingPouName = path.getLast().getNodeName();
					}					
				}
			}

		}
		super.casePOUUsageNode(useNode);
	}

	@Override
	public void reset() {
		super.reset();
		this.libraryElementUsed = false;
		_stopVisiting = false;
	}

}
