// Stand-in for the UNICOS Application Builder's device type factory: reads <type>.properties from GeneralData:DeviceTypesFolder.
package research.ch.cern.unicos.utilities;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import javax.inject.Named;

@Named
public class BaseDeviceTypeFactory implements IDeviceTypeFactory
{
	public static class DeviceTypeDefinitionMissingException extends Exception
	{
		public DeviceTypeDefinitionMissingException(final String message)
		{
			super(message);
		}
	}

	@Override
	public IUNICOSMetaModel getDeviceType(final String deviceTypeName) throws DeviceTypeDefinitionMissingException
	{
		Properties definition = new Properties();
		try (InputStream in = new FileInputStream(AbsolutePathBuilder.getTechnicalPathParameter("GeneralData:DeviceTypesFolder") +
		                                          deviceTypeName + ".properties"))
		{
			definition.load(in);
		}
		catch (IOException e)
		{
			throw new DeviceTypeDefinitionMissingException(e.getMessage());
		}
		return new UNICOSMetaModelExt(definition);
	}
}
