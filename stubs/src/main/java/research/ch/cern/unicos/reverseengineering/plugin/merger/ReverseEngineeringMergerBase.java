// Stand-in for the reverse-engineering framework's merger base: reports the spec files each merge takes rather than merging them.
package research.ch.cern.unicos.reverseengineering.plugin.merger;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

import research.ch.cern.unicos.core.extended.utils.IAppEventHandler;
import research.ch.cern.unicos.plugins.interfaces.AGenerationPlugin;
import research.ch.cern.unicos.reverseengineering.algorithm.configuration.MergerConfiguration;
import research.ch.cern.unicos.reverseengineering.algorithm.services.AbstractMergerWinCCOAOriginalSpecsPreparator;
import research.ch.cern.unicos.reverseengineering.plugin.merger.exception.WrongSpecsSourceException;
import research.ch.cern.unicos.userreport.UserReportGenerator;
import research.ch.cern.unicos.utilities.XMLConfigMapper;

public abstract class ReverseEngineeringMergerBase extends AGenerationPlugin
{
	private static final String FRONTEND_REVERSE_ID = "FesaCietReverseEngineering";

	@Inject
	private AbstractMergerWinCCOAOriginalSpecsPreparator originalSpecsPreparator;

	@Inject
	private IAppEventHandler eventHandler;

	public abstract String getGeneratorId();

	protected abstract void setGenerationPercentageStep(MergerConfiguration plcScadaMergeConfiguration,
	                                                    MergerConfiguration reversedOriginalMergeConfiguration);

	protected abstract String getSelectedReversedSpecsPath(XMLConfigMapper config, String source) throws WrongSpecsSourceException;

	protected void initialize(final boolean interactive)
	{
		// The host loads its configuration here
	}

	protected void executePostProcessTemplate()
	{
		// The host runs the user's post-process template here
	}

	protected void performSpecsMerging() throws WrongSpecsSourceException
	{
		XMLConfigMapper config = XMLConfigMapper.getApplication();
		MergerConfiguration plcScada = getMergerConfiguration("PlcScada");
		MergerConfiguration productionOriginal = getMergerConfiguration("ProductionOriginal");
		setGenerationPercentageStep(plcScada, productionOriginal);
		eventHandler.handleInfo("Generation percentage step: " + getGenerationPercentageStep(), UserReportGenerator.type.PROGRAM);
		if (plcScada.isMergeSpecificaton())
		{
			reportMerge("PlcScada", getScadaOutputPath(config), getFrontendOutputPath(config));
		}
		if (productionOriginal.isMergeSpecificaton())
		{
			String source = getPluginParameter("MergeParameters:ProductionOriginal:SpecsSource");
			reportMerge("ProductionOriginal", getSelectedReversedSpecsPath(config, source), originalSpecsPreparator.getOriginalSpecsPath(this));
		}
	}

	protected String getFrontendOutputPath(final XMLConfigMapper config)
	{
		return getReverseOutputPath(config, FRONTEND_REVERSE_ID);
	}

	protected String getScadaOutputPath(final XMLConfigMapper config)
	{
		return getReverseOutputPath(config, ((WinCCOAReverseEngineeringUser) this).getReverseId());
	}

	private String getReverseOutputPath(final XMLConfigMapper config, final String reverseId)
	{
		return config.getPath(reverseId + ":OutputParameters:OutputFolder", reverseId + ":OutputParameters:OutputFile");
	}

	private MergerConfiguration getMergerConfiguration(final String merge)
	{
		String parameters = "MergeParameters:" + merge + ":";
		List<String> deviceTypes = Arrays.stream(getPluginParameter(parameters + "DeviceTypes").split(","))
		                                 .filter(deviceType -> !deviceType.isEmpty()).collect(Collectors.toList());
		return new MergerConfiguration(Boolean.valueOf(getPluginParameter(parameters + "MergeSpecification")), deviceTypes);
	}

	private void reportMerge(final String merge, final String firstSpecs, final String secondSpecs)
	{
		String output = getPluginConfigPath(new String[]{"OutputParameters:OutputFolder", "OutputParameters:" + merge + "OutputFile"});
		eventHandler.handleInfo("Merging " + merge + " specs: " + firstSpecs + " and " + secondSpecs + " into " + output,
		                        UserReportGenerator.type.PROGRAM);
	}
}
