/*
 * Runs Md5YamlEncoder.main over a temporary folder and checks what it leaves behind. A .yaml file
 * gains a leading "hashCode: " line that StaticDataFileReader.verify accepts, and a file with
 * another extension keeps its text. A second run leaves the file unchanged, and an edited or empty
 * file fails verification. Each test writes its files with write, runs the encoder on the folder
 * root, then reads the result back as UTF-8 text.
 */
package com.dravera.pas.ethip.module.config.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.device.model.utils.InvalidFileIntegrityException;
import com.dravera.pas.device.model.utils.StaticDataFileReader;
import com.dravera.pas.ethip.module.config.EthipModuleConfigHelper;
import com.dravera.pas.ethip.module.config.bean.EthipModuleConfig;
import com.dravera.pas.ethip.module.config.bean.impl.EthipModuleConfigImpl;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.yaml.snakeyaml.LoaderOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.Constructor;

public class Md5YamlEncoderTest {

	private static final String NL = System.getProperty("line.separator");

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private File write(String name, String text) throws Exception {
		File file = new File(folder.getRoot(), name);
		Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
		return file;
	}

	private static String read(File file) throws Exception {
		return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
	}

	@Test
	public void signedFileVerifiesAndLoadsAsModuleConfig() throws Exception {
		// Four lines of module YAML. SnakeYAML maps each key onto an EthipModuleConfigImpl
		// property, so a key with no matching property would make the load below fail.
		File yaml = write("16DI.yaml", "name: 16DI" + NL + "commDirection: input" + NL + "nbrIOs: 16" + NL + "byteSize: 2" + NL);
		// Not a .yaml file, so the encoder must leave its text exactly as written.
		File other = write("notes.txt", "left alone");

		Md5YamlEncoder.main(new String[] { folder.getRoot().getPath() });

		assertTrue(read(yaml).startsWith("hashCode: "));
		assertEquals("left alone", read(other));
		// the same check and load StaticEthipConfigProvider runs on a bundle entry
		StaticDataFileReader reader = new StaticDataFileReader(yaml);
		reader.verify();
		// What gets parsed is reader.getFileContents(), the text that passed verify, not the raw
		// file.
		EthipModuleConfig config = (EthipModuleConfig) new Yaml(
				new Constructor(EthipModuleConfigImpl.class, new LoaderOptions())).load(reader.getFileContents());
		assertEquals("16DI", config.getName());
		assertEquals(16, config.getNbrIOs());
		assertTrue(config.isArray());
		assertTrue(EthipModuleConfigHelper.isInputDirection(config.getCommDirection()));
	}

	@Test
	public void rerunDoesNotStackChecksumLines() throws Exception {
		// There is no trailing newline. The second run must still find the checksum line the first
		// run wrote and not add another one in front of it.
		File yaml = write("a.yaml", "name: A");
		Md5YamlEncoder.main(new String[] { folder.getRoot().getPath() });
		String once = read(yaml);
		Md5YamlEncoder.main(new String[] { folder.getRoot().getPath() });
		assertEquals(once, read(yaml));
	}

	@Test(expected = InvalidFileIntegrityException.class)
	public void changedContentFailsVerification() throws Exception {
		File yaml = write("a.yaml", "name: A");
		Md5YamlEncoder.main(new String[] { folder.getRoot().getPath() });
		// Only the body changes while the stored hashCode line stays, so verify must recompute the
		// hash and reject the mismatch.
		Files.write(yaml.toPath(), read(yaml).replace("name: A", "name: B").getBytes(StandardCharsets.UTF_8));
		new StaticDataFileReader(yaml).verify();
	}

	@Test(expected = InvalidFileIntegrityException.class)
	public void anEmptyFileFailsVerification() throws Exception {
		// Zero bytes means there is no hashCode line at all, and verify must throw rather than
		// accept the file.
		new StaticDataFileReader(write("empty.yaml", "")).verify();
	}
}
