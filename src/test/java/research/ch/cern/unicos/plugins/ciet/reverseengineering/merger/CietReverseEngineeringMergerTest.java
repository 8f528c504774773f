/*
 * Tests the merger against the example configuration in stubs/example, which is reloaded before
 * every test so that overrides made through setParameter last for one test only. Each generation
 * test captures what the merger prints to System.out while generate runs. It then checks the merge
 * report lines, the FEC difference file and its warning or error message. The merger is one shared
 * instance, so any state it keeps, such as the generation percentage step, carries over from test
 * to test.
 */
package research.ch.cern.unicos.plugins.ciet.reverseengineering.merger;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import research.ch.cern.unicos.plugins.interfaces.GenerationException;
import research.ch.cern.unicos.reverseengineering.algorithm.configuration.MergerConfiguration;
import research.ch.cern.unicos.utilities.XMLConfigMapper;

class CietReverseEngineeringMergerTest
{
	private static final String EXAMPLE = new File("stubs/example").getAbsolutePath() + File.separator;
	/**
	 * OUTPUT keeps its '..' segments, so the expected messages only match paths that are joined as
	 * plain strings and never normalized.
	 */
	private static final String OUTPUT = EXAMPLE + "../../target/example/";

	private final CietReverseEngineeringMerger merger = CietReverseEngineeringMerger.getPluginManager();

	@BeforeEach
	void loadExample() throws Exception
	{
		// Loading replaces the whole application configuration, which undoes the setProperty calls
		// of the previous test.
		XMLConfigMapper.load(EXAMPLE + "ciet-remerger.xml");
	}

	@Test
	void startsOneWiredInstance()
	{
		assertSame(merger, CietReverseEngineeringMerger.getPluginManager());
	}

	@Test
	void mergesReversedSpecsWithTheGeneratedDatabase() throws Exception
	{
		// With the FEC comparison turned off, no output line may mention FEC at all.
		setParameter("MergeParameters:ProductionOriginal:CompareFEC", "false");
		String output = generate();
		assertTrue(output.contains("Merging ProductionOriginal specs: " + OUTPUT + "PlcScadaSpecs.xlsx and " + OUTPUT +
		                           "generated/RFCavities into " + OUTPUT + "ProductionOriginalSpecs.xlsx"), output);
		assertFalse(output.contains("FEC"), output);
	}

	@Test
	void savesAndCountsTheFecDifferencesOutsideTheSpecs() throws Exception
	{
		Path differences = Path.of(OUTPUT + "FECDifferences.csv");
		// Deleting the file first proves that this run wrote it.
		Files.deleteIfExists(differences);
		String output = generate();
		List<String> rows = Files.readAllLines(differences);
		assertEquals("Device type;Instance;Attribute;Database value;Production value", rows.get(0));
		// The rows are compared as a set because their order is not fixed.
		assertEquals(Set.of("RFCavity;CAV1;voltage;6;5", "RFCavity;CAV1;phase;missing parameter;30",
		                    "RFCavity;CAV1;frequency;400;missing parameter", "RFCavity;CAV1;mode;manual;auto",
		                    "AnalogInput;AI1;range;200;100"), new HashSet<>(rows.subList(1, rows.size())));
		// One header row plus five differences; the size check also catches duplicate rows that
		// the set would hide.
		assertEquals(6, rows.size());
		assertTrue(output.contains("WARNING (PROGRAM): Number of differences between FEC files: 5"), output);
	}

	@Test
	void reportsAnUnreadableFecSourceAsAnError() throws Exception
	{
		// A source folder that does not exist is reported as an error message instead of making
		// generate throw.
		setParameter("InputFileParameters:SourceCode", "missing/");
		assertTrue(generate().contains("ERROR (DATA): Error during FEC files comparison"));
	}

	@Test
	void selectsTheReversedSpecsOfTheSource() throws Exception
	{
		XMLConfigMapper config = XMLConfigMapper.getApplication();
		assertEquals(OUTPUT + "PlcScadaSpecs.xlsx", merger.getSelectedReversedSpecsPath(config, "FESA-WinCC OA (Merged)"));
		assertEquals(OUTPUT + "fesa/FesaSpecs.xlsx", merger.getSelectedReversedSpecsPath(config, "FESA Specs (Rev. Eng.)"));
		assertEquals(OUTPUT + "wincc-oa/WinCCOASpecs.xlsx", merger.getSelectedReversedSpecsPath(config, "WinCC OA Specs (Rev. Eng.)"));
		setParameter("MergeParameters:ProductionOriginal:SpecsSource", "Excel Specs");
		// An unknown specs source makes generate throw a GenerationException whose message names
		// that source.
		assertTrue(assertThrows(GenerationException.class, this::generate).getMessage().contains("Excel Specs"));
	}

	@Test
	void sharesEightyPercentByMergesAndDeviceTypes()
	{
		List<String> deviceTypes = List.of("RFCavity", "AnalogInput");
		merger.setGenerationPercentageStep(new MergerConfiguration(true, deviceTypes), new MergerConfiguration(true, deviceTypes));
		// 20.0 is 80 split over 2 enabled merges times 2 device types; with one merge enabled, 80
		// / 2 gives 40.0.
		assertEquals(20.0, merger.getGenerationPercentageStep());
		merger.setGenerationPercentageStep(new MergerConfiguration(true, deviceTypes), new MergerConfiguration(false, deviceTypes));
		assertEquals(40.0, merger.getGenerationPercentageStep());
		// Neither call, with both merges off or with empty device lists, may change the step, so
		// it stays at 40.0.
		merger.setGenerationPercentageStep(new MergerConfiguration(false, deviceTypes), new MergerConfiguration(false, deviceTypes));
		merger.setGenerationPercentageStep(new MergerConfiguration(true, List.of()), new MergerConfiguration(true, List.of()));
		assertEquals(40.0, merger.getGenerationPercentageStep());
	}

	private void setParameter(final String parameter, final String value)
	{
		// Keys are prefixed with the plug-in id, the same form getPluginParameter reads.
		XMLConfigMapper.getApplication().setProperty(merger.getId() + ":" + parameter, value);
	}

	private String generate() throws GenerationException
	{
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		PrintStream console = System.out;
		System.setOut(new PrintStream(output, true));
		try
		{
			merger.generate();
		}
		finally
		{
			// Restoring the console in finally keeps later tests printing to the real output, even
			// when generate throws.
			System.setOut(console);
		}
		return output.toString();
	}
}
