// Stand-in for the reverse-engineering framework's instance data: attributes by name.
package research.ch.cern.unicos.core.extended.spec.model;

import java.util.HashMap;
import java.util.Map;

public class DeviceTypeInstanceDTO
{
	private final Map<String, DeviceInstanceAttributeDTO> attributes = new HashMap<>();

	public Map<String, DeviceInstanceAttributeDTO> getAttributes()
	{
		return attributes;
	}
}
