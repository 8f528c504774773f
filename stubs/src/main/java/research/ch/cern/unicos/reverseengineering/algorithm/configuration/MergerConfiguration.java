// Stand-in for the reverse-engineering framework's merge configuration.
package research.ch.cern.unicos.reverseengineering.algorithm.configuration;

import java.util.List;

public class MergerConfiguration
{
	private final boolean mergeSpecification;
	private final List<String> deviceTypeList;

	public MergerConfiguration(final boolean mergeSpecification, final List<String> deviceTypeList)
	{
		this.mergeSpecification = mergeSpecification;
		this.deviceTypeList = deviceTypeList;
	}

	public boolean isMergeSpecificaton()
	{
		return mergeSpecification;
	}

	public List<String> getDeviceTypeList()
	{
		return deviceTypeList;
	}
}
