// Stand-in for the UNICOS Application Builder's plug-in configuration.
package research.ch.cern.unicos.plugins.model;

import java.io.IOException;

import research.ch.cern.unicos.plugins.interfaces.AGenerationPlugin;
import research.ch.cern.unicos.plugins.interfaces.GenerationException;
import research.ch.cern.unicos.utilities.XMLConfigMapper;

public class PluginConfig
{
	protected String projectPath;
	private String outputFolder;

	public String getOutputFolder()
	{
		return outputFolder;
	}

	public void loadPluginParameters(final AGenerationPlugin plugin) throws GenerationException, IOException
	{
		projectPath = XMLConfigMapper.getApplication().getPath();
		outputFolder = plugin.getPluginConfigPath(new String[]{"OutputParameters:OutputFolder"});
	}
}
