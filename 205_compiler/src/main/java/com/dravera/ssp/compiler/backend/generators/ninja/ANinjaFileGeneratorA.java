/*
 * Turns generated C code into a ninja build and runs ninja to compile it, gathering per-function
 * stack frame sizes from the compiler output. Headers and code files arrive through addHeader and
 * addIcrCode and are written into the working directory, but only when their text changes. execute
 * then writes build.ninja and runs ninja, and on success it stores the stack sizes through
 * StackInfoCache. In jumbo mode, code files are kept in memory and merged by the two load balancer
 * classes into at most one unified source per available processor. Subclasses supply the compiler
 * name and flags.
 */
package com.dravera.ssp.compiler.backend.generators.ninja;

import com.dravera.ssp.compiler.backend.interfaces.generators.IMakeFileGeneratorA;
import com.dravera.ssp.compiler.backend.model.ccode.CHeaderStringsA;
import com.dravera.ssp.compiler.backend.model.ccode.COutputLogger;
import com.dravera.ssp.compiler.backend.model.ccode.informationExtractor.StackframeCollector;
import com.dravera.ssp.compiler.common.errors.BackendControllerException;
import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.interfaces.code.IIcrCodeFile;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceHeaderFile;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.ProcessBuilder.Redirect;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public abstract class ANinjaFileGeneratorA implements IMakeFileGeneratorA {

    /**
     * Prefix for every generated path. File names are appended to it directly, so it must end with
     * a path separator.
     */
    private String workingDirectory;
    
    private HashSet<String> addedHeaders = new HashSet<>();
    /**
     * Base names, without extension, that get a build statement in build.ninja. In normal mode
     * these are the individual code files; in jumbo mode they are the unified sources.
     */
    private HashSet<String> compiledSources = new HashSet<>();
    private HashSet<String> addedCodeFiles = new HashSet<>();
    
    private final StackInfoCache stackInfoCache;
    private final boolean jumboMode;
    
    /**
     * Jumbo mode only: one entry per added code file, holding its text until buildUnifiedSources
     * distributes them.
     */
    private final ArrayList<LoadBalancerStage1> stage1Balancers = new ArrayList<>();
    /**
     * Jumbo mode only: the unified output sources, one per available processor, created in the
     * constructor.
     */
    private final ArrayList<LoadBalancerStage2> stage2Balancers = new ArrayList<>();

    protected abstract String getCompiler();
    protected abstract String getCompileFlags();
    protected abstract String getFrontendFlags();

    /**
     * jumboMode must be set before setWorkingDirectory, because that call cleans the directory
     * only when jumboMode is already true. The stored stack cache is loaded only in normal mode.
     * The common headers are written last, after any cleaning, so the cleaning does not remove
     * them.
     */
    public ANinjaFileGeneratorA(String workingDirectory, boolean jumboMode) {
        this.jumboMode = jumboMode;
        setWorkingDirectory(workingDirectory);
        stackInfoCache = new StackInfoCache(workingDirectory);
        
        if(this.jumboMode) {
            int processors = Runtime.getRuntime().availableProcessors();
            
            for(int i = 0; i < processors; i++) {
                stage2Balancers.add(new LoadBalancerStage2());
            }
        } else {
            stackInfoCache.initializeCache();
        }
        
        writeCommonHeaders(workingDirectory);
    }

    @Override
    public void addHeader(IInstanceHeaderFile headerFile) throws BackendControllerException {
        
        // Header names get a "c_" prefix, and adding the same name twice throws instead of
        // overwriting the first file.
        String fileName = "c_" + headerFile.getFileName();

        if(addedHeaders.contains(fileName)) {
            throw new BackendControllerException(String.format(
                    "Header file '%s' has already been added.", fileName));
        }
        
        addedHeaders.add(fileName);

        try {
            writeFileIfChanged(workingDirectory + fileName + ".h", headerFile.getFileContent());
        } catch (IOException e) {
            throw new BackendControllerException("NinjaFileGenerator: " + e.getMessage());
        }

    }

    @Override
    public void addIcrCode(IIcrCodeFile headerFile) throws BackendControllerException {
        
        String fileName = "c_" + headerFile.getFileName();

        if(addedCodeFiles.contains(fileName)) {
            throw new BackendControllerException(String.format(
                    "Code file '%s' has already been added.", fileName));
        }
        
        addedCodeFiles.add(fileName);
        HashMap<String, Long> newResults = new HashMap<>();
        stackInfoCache.update(newResults);
        
        // Jumbo mode writes nothing yet: the text is kept for buildUnifiedSources.
        if(this.jumboMode) {
            stage1Balancers.add(new LoadBalancerStage1(headerFile.getFileContent()));
        } else {
            
            compiledSources.add(fileName);
            
            boolean appFleChanged = false;
            
            try {
                appFleChanged = writeFileIfChanged(workingDirectory + fileName + ".c",
                                               headerFile.getFileContent());
                
            } catch (IOException e) {
                throw new BackendControllerException("NinjaFileGenerator: " + e.getMessage());
            }
            
            // An unchanged source would be skipped by ninja, so no frame sizes would be printed
            // for it. If the cache also has no size for this file, deleting the object makes ninja
            // recompile it, so runNinja collects the sizes again. If the cache has the entry,
            // readDataFromCache has already copied it into the current results.
            if (!appFleChanged && !stackInfoCache.readDataFromCache(headerFile.getFileName())) {
                deleteFile(workingDirectory + fileName + ".o");
            }
        }
    }

    /**
     * A failure here is raised as the unchecked InternalCompilerException, not the
     * BackendControllerException used elsewhere.
     */
    private void writeCommonHeaders(String workingDir) {
        try {
            writeFileIfChanged(workingDir + "common_define.h", CHeaderStringsA.getCommonDefine());
            writeFileIfChanged(workingDir + "iec_basictypes.h", CHeaderStringsA.getIecBasictypes());
            writeFileIfChanged(workingDir + "accu.h", CHeaderStringsA.getAccu());
            writeFileIfChanged(workingDir + "systemfunctions.h", CHeaderStringsA.getSystemfunctions());
            writeFileIfChanged(workingDir + "floatlib.h", CHeaderStringsA.getFloatlib());
        } catch(IOException e) {
            throw new InternalCompilerException("NinjaFileGenerator: Could not generate header data");
        }
    }
    
    /**
     * The stage-two list is re-sorted before every placement so that index 0 holds the current
     * smallest sum of squares. Example with two stage-two sources and lengths 5, 4, 3: 5 goes to A
     * (25), 4 goes to B (16), and 3 goes to B because 16 < 25, leaving both at 25.
     */
    private boolean buildUnifiedSources() throws BackendControllerException {
        
        Collections.sort(stage1Balancers);
        
        for(LoadBalancerStage1 lb1 : stage1Balancers) {
            
            Collections.sort(stage2Balancers);
            LoadBalancerStage2 emptySources = stage2Balancers.get(0);
            
            emptySources.addSource(lb1.getSource());
        }
        
        int count = 0;
        
        // Only non-empty sources are written, and count advances only for them. So the files are
        // numbered c_unified_code_0 upward with no gaps, even when there are fewer code files than
        // processors.
        for(int i = 0; i < stage2Balancers.size(); i++) {
            if(stage2Balancers.get(i).totalLength > 0) {
                String content = stage2Balancers.get(i).getSource();

                try {
                    writeFileIfChanged(workingDirectory + "c_unified_code_" + count + ".c",
                            content);
                    
                    compiledSources.add("c_unified_code_" + count);
                    
                } catch (IOException e) {
                    throw new BackendControllerException("NinjaFileGenerator: " + e.getMessage());
                }
                
                count++;
                
            }
        }
        
        return writeNinjaBuildFile();
    }
    
    /**
     * Counts every entry in compiledSources, so in normal mode this is the number of individual
     * code files.
     */
    public int getNumberOfJumboSourceFiles() {
        return this.compiledSources.size();
    }
    
    /**
     * Defines one compile rule that calls the compiler frontend directly (-cc1) with the cflags
     * from getFrontendFlags. The rule writes a gcc-style dependency file per object so ninja
     * tracks the included headers. It then adds one name.c to name.o build statement per
     * compiledSources entry. The method returns true or throws, so execute's result depends on
     * runNinja.
     */
    private boolean writeNinjaBuildFile() throws BackendControllerException {
        StringBuilder builder = new StringBuilder();
        
        builder.append("cflags = ").append(getFrontendFlags()).append("\n\n");
        
        builder.append("rule compile\n");
        builder.append("   command = ").append(getCompiler())
            .append(" -cc1 $cflags -MT $out -dependency-file $out.d -o $out -x c $in\n");

        
        builder.append("   deps = gcc\n");
        builder.append("   depfile = $out.d\n\n");

        for (String filename : compiledSources) {
            builder.append("build ").append(filename).append(".o : compile ").append(filename).append(".c\n");
        }
        
        String buildFilePath = workingDirectory + "build.ninja";
        
        try {
            writeFileIfChanged(buildFilePath, builder.toString());
        } catch (IOException e) {
            throw new BackendControllerException("NinjaFileGenerator: could not build ninja build file");
        }
        
        return true;
    }
    
    /**
     * Returns false and leaves the file untouched when its content already equals the new text, so
     * the modification time stays and ninja sees no change. Otherwise the file is deleted,
     * recreated and written, and true is returned. The existing content is decoded with the
     * platform default charset before the comparison.
     */
    private static boolean writeFileIfChanged(String fileName, String content) throws IOException {

        File file = new File(fileName);
        
        if (file.exists()) {
            String currentContent = new String(Files.readAllBytes(Paths.get(file.getAbsolutePath())));

            if (currentContent.equals(content)) {

                return false;
            }

            file.delete();
            file = new File(fileName);
        }
        
        file.setWritable(true);
        
        FileWriter fw = null;
        
        try {

            fw = new FileWriter(file);
            fw.write(content);
            fw.flush();

        } finally {

            if (fw != null) {

                fw.close();
            }
        }
        
        return true;
    }
    
    private void deleteFile(String fileName) {

        File file = new File(fileName);
        
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * In jumbo mode, setting the directory also empties it.
     */
    @Override
    public void setWorkingDirectory(String directory) {
        this.workingDirectory = directory;        
        if(this.jumboMode) {
            cleanWorkingDirectory();
        }
    }
    
    /**
     * Deletes every file and subdirectory below the working directory but keeps the directory
     * itself. Files go in visitFile, before postVisitDirectory removes their emptied directory. An
     * I/O error only prints a stack trace, and the walk stops there.
     */
    private void cleanWorkingDirectory() {
        Path root = Paths.get(workingDirectory);

        if (root.toFile().exists()) {
            try {
                Files.walkFileTree(root, new SimpleFileVisitor<Path>() {
                    @Override
                    public FileVisitResult visitFile(Path file, BasicFileAttributes attrs)
                            throws IOException {

                        Files.delete(file);
                        return FileVisitResult.CONTINUE;
                    }

                    @Override
                    public FileVisitResult postVisitDirectory(Path dir, IOException exc)
                            throws IOException {

                        if (!dir.equals(root)) {
                            Files.delete(dir);
                        }

                        return FileVisitResult.CONTINUE;
                    }

                });
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Jumbo mode first writes the unified sources, and that step also writes the build file;
     * normal mode writes the build file directly. Short-circuit evaluation means ninja runs only
     * after that step, and the cache is saved only when ninja exits with code 0.
     */
    @Override
    public boolean execute() throws BackendControllerException {
        
        if(this.jumboMode) {
            if(buildUnifiedSources() && runNinja()) {
                stackInfoCache.saveCache();
                return true;
            } else {
                return false;
            }
        } else {
            
            if(writeNinjaBuildFile() && runNinja()) {
                stackInfoCache.saveCache();
                return true;
            } else {
                return false;
            }
        }
    }
    
    /**
     * Returns true only when ninja could be started and waited for and exited with code 0.
     * Frame-size diagnostics are collected from both output streams.
     */
    private boolean runNinja() throws BackendControllerException {
        
        StackframeCollector collector = new StackframeCollector(this.jumboMode);
        StackframeCollector errorCollector = new StackframeCollector(this.jumboMode);
        
        ArrayList<String> args = new ArrayList<String>();

        args.add("ninja");
        // -C makes ninja change into the working directory, where build.ninja and the sources
        // live.
        args.add("-C");
        args.add(workingDirectory);

        ProcessBuilder pb = new ProcessBuilder(args);
        int exitCode;
        
        try {
            long timeout = 0;

            COutputLogger successFile = new COutputLogger(false, timeout, collector);
            COutputLogger errorFile = new COutputLogger(true, timeout, errorCollector);

            Process compile = pb.redirectOutput(Redirect.to(successFile.getFile()))
                    .redirectError(Redirect.to(errorFile.getFile())).start();

            exitCode = compile.waitFor();

            // The loggers are handled only after waitFor returns, so the process has finished
            // writing both files by then.
            successFile.logAndDestroy();
            errorFile.logAndDestroy();
        } catch (IOException | InterruptedException e) {
            throw new BackendControllerException(e.getMessage());
        }
        
        // Sizes from standard error are applied second, so they replace values for the same key
        // from standard output.
        this.stackInfoCache.update(collector.getStackFrames());
        this.stackInfoCache.update(errorCollector.getStackFrames());
        
        return exitCode == 0;
    }
    
    /**
     * Read-only view of the sizes gathered for this run, including those copied from the cache.
     */
    public Map<String, Long> getStackUsageMap() {
        return this.stackInfoCache.getStackUsage();
    }
    
    /*
     * Least squares approach to create balanced sources per thread: sources are sorted by
     * descending length and each one is added to the unified source with the smallest sum
     * of squared lengths.
     */
    private class LoadBalancerStage1 implements Comparable<LoadBalancerStage1>{

        /**
         * Length of the text in chars. compareTo negates the comparison so that sorting puts the
         * longest source first.
         */
        private long length = 0L;
        private String source;
        
        public LoadBalancerStage1(String source) {
            this.source = source;
            this.length = source.length();
        }
        
        public String getSource() {
            return this.source;
        }

        @Override
        public int compareTo(LoadBalancerStage1 lb1) {
            return -Long.compare(this.length, lb1.length);
        }
    }
    
    private class LoadBalancerStage2 implements Comparable<LoadBalancerStage2>{

        /**
         * Total characters added; buildUnifiedSources skips a source while this is still 0.
         */
        private long totalLength = 0L;
        /**
         * Sum of each added length squared, the key compareTo sorts on, smallest first. Adding
         * lengths 3 and 4 gives totalLength 7 and squaredLength 9 + 16 = 25.
         */
        private long squaredLength = 0L;
        
        private StringBuilder sources = new StringBuilder();
        
        public void addSource(String source) {
            // A blank line separates consecutive sources in the unified text.
            this.sources.append(source).append("\n\n");
            
            long length = source.length();
            
            this.totalLength += length;
            this.squaredLength += length * length;
        }
        
        public String getSource() {
            return this.sources.toString();
        }

        @Override
        public int compareTo(LoadBalancerStage2 lb2) {
            return Long.compare(this.squaredLength, lb2.squaredLength);
        }
    }
}
