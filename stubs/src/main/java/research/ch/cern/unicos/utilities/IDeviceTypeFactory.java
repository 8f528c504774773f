// Stand-in for the UNICOS Application Builder's device type factory.
package research.ch.cern.unicos.utilities;

public interface IDeviceTypeFactory
{
	IUNICOSMetaModel getDeviceType(String deviceTypeName) throws BaseDeviceTypeFactory.DeviceTypeDefinitionMissingException;
}
