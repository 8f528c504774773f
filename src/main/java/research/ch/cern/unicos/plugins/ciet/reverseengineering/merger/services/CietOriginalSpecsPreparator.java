/*
 * Tells the original-specs preparation where the generated database lives by joining the generator
 * plugin's output folder with the application name.
 */
package research.ch.cern.unicos.plugins.ciet.reverseengineering.merger.services;

import javax.inject.Named;

import research.ch.cern.unicos.reverseengineering.algorithm.services.AbstractMergerWinCCOAOriginalSpecsPreparator;
import research.ch.cern.unicos.reverseengineering.plugin.merger.ReverseEngineeringMergerBase;
import research.ch.cern.unicos.utilities.AbsolutePathBuilder;

@Named
public class CietOriginalSpecsPreparator extends AbstractMergerWinCCOAOriginalSpecsPreparator
{
	protected String getGeneratedDBPath(final ReverseEngineeringMergerBase plugin)
	{
		// The key is prefixed with the generator id, so the folder is the generator plugin's
		// output folder, not the merger's; the application name is then appended with no
		// separator.
		String outPath = AbsolutePathBuilder.getTechnicalPathParameter(plugin.getGeneratorId() + ":" + "OutputParameters:OutputFolder");

		return outPath + plugin.getApplicationName();
	}
}
