// Stand-in for the reverse-engineering framework's attribute data.
package research.ch.cern.unicos.core.extended.spec.model;

public class DeviceInstanceAttributeDTO
{
	private final String value;

	public DeviceInstanceAttributeDTO(final String value)
	{
		this.value = value;
	}

	public String getValue()
	{
		return value;
	}
}
