package research.ch.cern.unicos.plugins.ciet.reverseengineering.merger;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Named;

import research.ch.cern.unicos.plugins.ciet.reverseengineering.merger.configuration.FECComparatorConfiguration;
import research.ch.cern.unicos.plugins.ciet.reverseengineering.merger.services.FECFileComparator;
import research.ch.cern.unicos.plugins.interfaces.GenerationException;
import research.ch.cern.unicos.reverseengineering.algorithm.configuration.MergerConfiguration;
import research.ch.cern.unicos.reverseengineering.plugin.merger.ReverseEngineeringMergerBase;
import research.ch.cern.unicos.reverseengineering.plugin.merger.WinCCOAReverseEngineeringUser;
import research.ch.cern.unicos.reverseengineering.plugin.merger.exception.WrongSpecsSourceException;
import research.ch.cern.unicos.utilities.XMLConfigMapper;

/**
 * Merger used to merge the original specifications and the generated ones.
 */
@Named
public class CietReverseEngineeringMerger extends ReverseEngineeringMergerBase implements WinCCOAReverseEngineeringUser
{
	public static final String APP_CONTEXT = "spring/ciet-remerger.xml";

	public static final String PLUGIN_ID = "CietReverseEngineeringMerger";

	/**
	 * Instance of the plugin (Singleton)
	 */
	private static CietReverseEngineeringMerger plugin = null;

	@Inject
	private FECFileComparator fecFileComparator;

	/**
	 * Protected constructor for singleton
	 */
	protected CietReverseEngineeringMerger()
	{
		// Nothing to initialize
	}

	/**
	 * Get an instance of the plugin
	 *
	 * @return An instance of this plugin
	 */
	public static synchronized CietReverseEngineeringMerger getPluginManager()
	{
		if (plugin == null)
		{
			// Loaded once from the Spring context; the method is synchronized so concurrent first
			// calls share the same instance.
			plugin = (CietReverseEngineeringMerger) loadSpringAppContext(CietReverseEngineeringMerger.class, APP_CONTEXT);
		}

		return plugin;
	}

	/**
	 * Performs the merge of the original specifications and the generated ones.
	 *
	 * @throws GenerationException exception thrown if any error occurs
	 */
	@Override
	protected void generate() throws GenerationException
	{
		initialize(false);

		try
		{
			performSpecsMerging();

			// Boolean.valueOf accepts "true" in any case and gives false for null or any other
			// text, so the FEC comparison runs only when the parameter is explicitly true.
			if (Boolean.valueOf(plugin.getPluginParameter("MergeParameters:ProductionOriginal:CompareFEC")))
			{
				fecFileComparator.compareFecFiles(this.getFecFilesConfiguration(), this);
			}

			// Runs only after the merge and the optional FEC comparison finish without exceptions.
			// Any exception from these steps is rethrown as a GenerationException that carries
			// only the message.
			executePostProcessTemplate();
		}
		catch (Exception e)
		{
			// Catch all exceptions to cancel the generation
			throw new GenerationException(e.getMessage());
		}
	}

	/**
	 * A new configuration is built on each call from the current plugin parameters.
	 */
	private FECComparatorConfiguration getFecFilesConfiguration() throws GenerationException, IOException
	{
		FECComparatorConfiguration fecComparatorConfiguration = new FECComparatorConfiguration();
		fecComparatorConfiguration.loadPluginParameters(this);
		return fecComparatorConfiguration;
	}

	/**
	 * Sets the percentage step of the generation progress bar this plugin will have in order to show the progress of the generation.
	 *
	 * @param plcScadaMergeConfiguration        the PlcScada {@link MergerConfiguration}
	 * @param reversedOriginalMergeConfiguration the Reversed Original {@link MergerConfiguration}
	 */
	@Override
	protected void setGenerationPercentageStep(MergerConfiguration plcScadaMergeConfiguration,
	                                           MergerConfiguration reversedOriginalMergeConfiguration)
	{
		int numSteps = 0;
		if (plcScadaMergeConfiguration.isMergeSpecificaton())
		{
			numSteps++;
		}
		if (reversedOriginalMergeConfiguration.isMergeSpecificaton())
		{
			numSteps++;
		}

		// Both checks keep the division from dividing by zero; if either count is zero, the step
		// is left unchanged. For example, with both merges enabled and 4 device types, each device
		// type advances the bar by 80 / 2 / 4 = 10%.
		if (numSteps != 0 && plcScadaMergeConfiguration.getDeviceTypeList().size() != 0)
		{
			// 80% of the progress bar reserved for the merge progress
			setGenerationPercentageStep((80.0 / numSteps) / plcScadaMergeConfiguration.getDeviceTypeList().size());
		}
	}

	/**
	 * Retrieve the absolute specs path from the selected specs source. Used for the reversed specs generator.
	 *
	 * @param config the plugin {@link XMLConfigMapper}
	 * @param source the selected specs source
	 * @return The absolute i/o path (as String)
	 * @throws WrongSpecsSourceException exception thrown in case of wrong spec sources
	 */
	@Override
	protected String getSelectedReversedSpecsPath(XMLConfigMapper config, String source) throws WrongSpecsSourceException
	{
		// Cases match the exact source text, and a null source throws NullPointerException. Any
		// other value ends in WrongSpecsSourceException.
		switch (source)
		{
			case "FESA-WinCC OA (Merged)":
				return this.getPluginConfigPath(new String[]{"OutputParameters:OutputFolder",
				                                             "OutputParameters:PlcScadaOutputFile"});
			case "FESA Specs (Rev. Eng.)":
				return this.getFrontendOutputPath(config);
			case "WinCC OA Specs (Rev. Eng.)":
				return this.getScadaOutputPath(config);
			default:
				throw new WrongSpecsSourceException("The specified source for the specs is unknown: " +
				                                    source);
		}
	}

	/**
	 * This ID is hard-coded, so the generator paths always come from this plugin ID.
	 */
	@Override
	public String getGeneratorId()
	{
		// Used to obtain the paths of the generator plugins
		return "CietWinCCOAConfigGenerator";
	}

	@Override
	public String getReverseId()
	{
		// Used to obtain the paths of the reverse engineering plugins
		return "WinCCOACietReverseEngineering";
	}

	@Override
	public String getId()
	{
		// The ID of the plugin is used to load the parameters
		return PLUGIN_ID;
	}
}
