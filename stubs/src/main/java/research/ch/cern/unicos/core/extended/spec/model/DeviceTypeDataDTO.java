// Stand-in for the reverse-engineering framework's specs data: device types by name.
package research.ch.cern.unicos.core.extended.spec.model;

import java.util.HashMap;
import java.util.Map;

public class DeviceTypeDataDTO
{
	private final Map<String, DeviceTypeDTO> deviceTypes = new HashMap<>();

	public Map<String, DeviceTypeDTO> getDeviceTypes()
	{
		return deviceTypes;
	}

	public DeviceTypeDTO getDeviceType(final String deviceTypeName)
	{
		return deviceTypes.computeIfAbsent(deviceTypeName, name -> new DeviceTypeDTO());
	}
}
