// Stand-in for the reverse-engineering framework's preparator of the original specs, taken from the generated database.
package research.ch.cern.unicos.reverseengineering.algorithm.services;

import research.ch.cern.unicos.reverseengineering.plugin.merger.ReverseEngineeringMergerBase;

public abstract class AbstractMergerWinCCOAOriginalSpecsPreparator
{
	protected abstract String getGeneratedDBPath(ReverseEngineeringMergerBase plugin);

	public String getOriginalSpecsPath(final ReverseEngineeringMergerBase plugin)
	{
		return getGeneratedDBPath(plugin);
	}
}
