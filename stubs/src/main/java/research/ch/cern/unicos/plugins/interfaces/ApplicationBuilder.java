// Stand-in for the UNICOS Application Builder's start: loads a configuration and runs the plug-in's generation.
package research.ch.cern.unicos.plugins.interfaces;

import research.ch.cern.unicos.plugins.ciet.reverseengineering.merger.CietReverseEngineeringMerger;
import research.ch.cern.unicos.utilities.XMLConfigMapper;

public class ApplicationBuilder
{
	public static void main(final String[] args) throws Exception
	{
		XMLConfigMapper.load(args[0]);
		AGenerationPlugin plugin = CietReverseEngineeringMerger.getPluginManager();
		plugin.generate();
	}
}
