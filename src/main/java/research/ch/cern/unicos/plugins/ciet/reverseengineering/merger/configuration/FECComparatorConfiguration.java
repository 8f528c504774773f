/*
 * Holds the three paths the FEC comparison needs: the production sources, the database sources and
 * the file that receives the differences. All three fields stay null until loadPluginParameters
 * runs, which fills them from the merger plugin's parameters on top of the inherited plugin
 * configuration.
 */
package research.ch.cern.unicos.plugins.ciet.reverseengineering.merger.configuration;

import java.io.IOException;

import research.ch.cern.unicos.plugins.ciet.reverseengineering.merger.CietReverseEngineeringMerger;
import research.ch.cern.unicos.plugins.interfaces.GenerationException;
import research.ch.cern.unicos.plugins.model.PluginConfig;
import research.ch.cern.unicos.utilities.AbsolutePathBuilder;

public class FECComparatorConfiguration extends PluginConfig
{
	private String productionInput;
	private String databaseInput;
	private String mergeDifferencesFile;

	public String getProjectPath()
	{
		return projectPath;
	}

	public String getProductionInput()
	{
		return productionInput;
	}

	public String getDatabaseInput()
	{
		return databaseInput;
	}

	public String getMergeDifferencesFile()
	{
		return mergeDifferencesFile;
	}

	public void loadPluginParameters(final CietReverseEngineeringMerger plugin) throws GenerationException, IOException
	{
		// The inherited plugin settings are loaded before the three paths are derived from them
		// and from the plugin.
		super.loadPluginParameters(plugin);

		// Folder and file name are joined with no separator, so the folder value must already end
		// with one, e.g. "out/" + "diff.xml" gives "out/diff.xml".
		mergeDifferencesFile = this.getOutputFolder() +
		                       plugin.getPluginParameter("OutputParameters:ProductionOriginalMergeDifferencesFile");

		// Production sources are read from a technical path under another plugin's key prefix, not
		// from this plugin's own parameters.
		productionInput = AbsolutePathBuilder.getTechnicalPathParameter("FesaCietReverseEngineering:GeneralData:SourceCode");

		databaseInput = plugin.getPluginConfigPath(new String[]{"InputFileParameters:SourceCode"});
	}
}
