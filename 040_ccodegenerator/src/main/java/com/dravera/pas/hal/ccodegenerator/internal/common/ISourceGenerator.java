package com.dravera.pas.hal.ccodegenerator.internal.common;

import com.dravera.pas.hal.iec1131parsers.node.Switch;

import java.util.HashMap;

/**
 * Visitor over the parse tree that collects generated output, one SourceCreatorController per key.
 */
public interface ISourceGenerator extends Switch {
	
	HashMap<String, SourceCreatorController> getSourceStrings();

	/**
	 * Each <code>Generator</code> needs to create a source file.
	 *
	 */
	public enum GeneratorType {
	
		/**
		 * The *.c file which contains the body of the POU
		 */
		POUBody(".c"),
		/**
		 * The *.h file which contains the function definitions
		 */	
		POUHeader(".h"),
		/**
		 * The type header
		 */
		TypeHeader(".h"),
		/**
		 * The *.cpp file containing the index table body
		 */
		IndexTableBody(".cpp"),
	
		/**
		 * The *.h file containing the index table header
		 */
		IndexTableHeader(".h");
        
	        /**
	         * The file extension of the output file.
	         */
	        private final String extension;

	        /**
	         * Several kinds share ".h", so the extension alone does not tell which kind produced a
	         * file.
	         */
	        private GeneratorType(String e) {
	            this.extension = e;
	        }

	        public String getExtension() {
	            return extension;
	        }
	}
}
