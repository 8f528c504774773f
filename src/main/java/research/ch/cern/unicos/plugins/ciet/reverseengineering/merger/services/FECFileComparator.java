/*
 * Runs the FEC comparison. It extracts device data twice with the same FESA source extractor, once
 * from the production input and once from the database input, hands both to DeviceDataComparator
 * with a fresh difference logger, and writes the logger to the configured file. Progress goes to
 * the event handler as info messages. A warning is added when differences exist.
 */
package research.ch.cern.unicos.plugins.ciet.reverseengineering.merger.services;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Named;

import research.ch.cern.unicos.core.extended.bo.merge.logger.IMergeDifferenceLogger;
import research.ch.cern.unicos.core.extended.bo.merge.logger.MergeDifferenceLogger;
import research.ch.cern.unicos.core.extended.spec.model.DeviceTypeDataDTO;
import research.ch.cern.unicos.core.extended.utils.IAppEventHandler;
import research.ch.cern.unicos.plugins.ciet.reverseengineering.merger.configuration.FECComparatorConfiguration;
import research.ch.cern.unicos.plugins.interfaces.AGenerationPlugin;
import research.ch.cern.unicos.plugins.interfaces.GenerationException;
import research.ch.cern.unicos.reverseengineering.plugin.frontend.FesaSourceCodeExtractor;
import research.ch.cern.unicos.userreport.UserReportGenerator;

@Named
public class FECFileComparator
{

	@Inject
	private FesaSourceCodeExtractor fesaSourceCodeExtractor;

	@Inject
	private IAppEventHandler eventHandler;

	@Inject
	private DeviceDataComparator deviceDataComparator;

	/**
	 * The configuration must already have been loaded, since every input and output path comes
	 * from it.
	 */
	public void compareFecFiles(final FECComparatorConfiguration fecFilesConfiguration,
	                            final AGenerationPlugin plugin) throws GenerationException
	{
		try
		{
			eventHandler.handleInfo("Running FEC comparator", UserReportGenerator.type.PROGRAM);

			eventHandler.handleInfo("Extracting production data", UserReportGenerator.type.PROGRAM);
			DeviceTypeDataDTO productionData = fesaSourceCodeExtractor.getDataFromSourceFiles(fecFilesConfiguration.getProductionInput(),
			                                                                                  plugin.getApplicationName(),
			                                                                                  fecFilesConfiguration.getProjectPath(),
			                                                                                  plugin);

			eventHandler.handleInfo("Extracting database data", UserReportGenerator.type.PROGRAM);
			// Only the input path differs from the production extraction; application name,
			// project path and plugin are the same, so both results describe the same application.
			DeviceTypeDataDTO databaseSpecData = fesaSourceCodeExtractor.getDataFromSourceFiles(fecFilesConfiguration.getDatabaseInput(),
			                                                                                    plugin.getApplicationName(),
			                                                                                    fecFilesConfiguration.getProjectPath(),
			                                                                                    plugin);

			// A new logger per run means the count and the saved file reflect only this
			// comparison.
			IMergeDifferenceLogger differenceLogger = new MergeDifferenceLogger();
			eventHandler.handleInfo("Running comparison", UserReportGenerator.type.PROGRAM);
			deviceDataComparator.compareDevicesData(productionData, databaseSpecData, differenceLogger);

			// Saved before the difference check, so a file is written even when nothing differs.
			differenceLogger.saveTo(fecFilesConfiguration.getMergeDifferencesFile(), "Database value", "Production value", true);

			if (differenceLogger.hasDifferences())
			{
				eventHandler.handleWarning("Number of differences between FEC files: " + differenceLogger.getDifferenceCount(),
				                           UserReportGenerator.type.PROGRAM);
			}
		}
		catch (IOException ex)
		{
			// Read and write failures are reported as an error and not rethrown, so the caller's
			// generation continues afterwards. A GenerationException from the extractor still
			// propagates.
			eventHandler.handleError("Error during FEC files comparison: " + ex.getMessage(), UserReportGenerator.type.DATA);
		}
	}
}
