/*
 * Keeps per-file stack frame sizes across builds in a text file named stackmap.su in the working
 * directory. initializeCache loads the verified entries into cachedUsage. During a build,
 * readDataFromCache and update fill stackUsage, and saveCache writes the union of both maps back,
 * with current values replacing cached ones.
 */
package com.dravera.ssp.compiler.backend.generators.ninja;

import com.dravera.ssp.compiler.common.errors.BackendControllerException;
import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.tools.Md5Calculator;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class StackInfoCache {

    private static final String STACK_CACHE_FILE_NAME = "stackmap.su";

    /**
     * Sizes known for the current build, either copied from the cache or taken from compiler
     * output.
     */
    private final HashMap<String, Long> stackUsage = new HashMap<String, Long>();
    /**
     * Sizes read from the file. Only initializeCache fills this map, so entries for files not seen
     * in this run are still written on save.
     */
    private final HashMap<String, Long> cachedUsage = new HashMap<String, Long>();

    /**
     * Used as a plain prefix, so it must end with a path separator.
     */
    private final String directory;

    public StackInfoCache(String workingDirectory) {
        this.directory = workingDirectory;
    }

    /**
     * Copies a cached size into the current results and returns true. Returns false when the key
     * is unknown, which includes the case where initializeCache was never called.
     */
    public boolean readDataFromCache(String file) {
        if (cachedUsage.containsKey(file)) {
            stackUsage.put(file, cachedUsage.get(file));
            return true;
        } else {
            return false;
        }
    }

    public void update(Map<String, Long> additionalStackUsageInformation) {
        this.stackUsage.putAll(additionalStackUsageInformation);
    }
    
    public Map<String, Long> getStackUsage() {
        return Collections.unmodifiableMap(stackUsage);
    }

    /**
     * Writes each line as "key size md5", where the hash covers "key size". Example: key f with
     * size 128 is hashed as the string "f 128", and that hash is appended to the line.
     */
    public void saveCache() throws BackendControllerException {

        HashMap<String, Long> stackFrameSizes = new HashMap<String, Long>();
        
        stackFrameSizes.putAll(cachedUsage);
        // stackUsage is merged second, so a size measured in this run overrides the cached one.
        stackFrameSizes.putAll(stackUsage);
        
        StringBuilder stringBuilder = new StringBuilder();

        for (String key : stackFrameSizes.keySet()) {

            StringBuilder sb = new StringBuilder();
            long stackFrame = stackFrameSizes.get(key);

            sb.append(key).append(" ");
            sb.append(stackFrame);

            String s = Md5Calculator.calcMD5String(sb.toString());
            sb.append(" ").append(s);
            stringBuilder.append(sb.toString()).append("\n");
        }

        String fileName = directory + "stackmap.su";
        BufferedWriter writer;

        try {
            File file = new File(fileName);

            // Any existing file is deleted and replaced in full.
            if (file.exists()) {
                file.delete();                
                file = new File(fileName);
            }
            
            writer = new BufferedWriter(new FileWriter(file));
            try {
                writer.write(stringBuilder.toString());

                writer.flush();
            } finally {
                writer.close();
            }

        } catch (IOException e) {
            throw new BackendControllerException(e.getMessage());
        }

    }

    /**
     * A missing file leaves the cache empty. Lines that do not split into exactly three
     * space-separated fields are skipped, as are lines whose hash does not match. So a key
     * containing a space, or an edited size, is dropped instead of loaded.
     */
    public void initializeCache() {

        String fileName = directory + STACK_CACHE_FILE_NAME;

        try {
            FileReader reader = null;
            BufferedReader br = null;

            try {
                File stackFrameFile = new File(fileName);

                if (!stackFrameFile.exists()) {
                    return;
                }

                reader = new FileReader(stackFrameFile);
                br = new BufferedReader(reader);

                String line = null;

                while ((line = br.readLine()) != null) {

                    String[] lineSplit = line.split(" ");

                    if (lineSplit.length == 3) {

                        String file = lineSplit[0];
                        String size = lineSplit[1];
                        String hash = lineSplit[2];

                        String hashCheck = file + " " + size;

                        if (Md5Calculator.calcMD5String(hashCheck).equals(hash)) {
                            cachedUsage.put(file, Long.valueOf(size));
                        }
                    }
                }

            } finally {
                if (br != null) {
                    br.close();
                }

                if (reader != null) {
                    reader.close();
                }
            }

        } catch (IOException e) {
            throw new InternalCompilerException(e.getMessage());
        }
    }
}
