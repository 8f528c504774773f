// Stand-in for the reverse-engineering framework's device type data: instances by alias.
package research.ch.cern.unicos.core.extended.spec.model;

import java.util.HashMap;
import java.util.Map;

public class DeviceTypeDTO
{
	private final Map<String, DeviceTypeInstanceDTO> instances = new HashMap<>();

	public Map<String, DeviceTypeInstanceDTO> getInstances()
	{
		return instances;
	}
}
