/*
 * Decides whether a device attribute is a specification attribute of its device type, using the
 * device type definitions from the injected factory. Answers are memoised per type and attribute
 * pair, so each pair is resolved at most once per checker instance.
 */
package research.ch.cern.unicos.plugins.ciet.reverseengineering.merger.services;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import research.ch.cern.unicos.utilities.BaseDeviceTypeFactory;
import research.ch.cern.unicos.utilities.IDeviceTypeFactory;
import research.ch.cern.unicos.utilities.ISpecificationAttribute;
import research.ch.cern.unicos.utilities.IUNICOSMetaModel;
import research.ch.cern.unicos.utilities.UNICOSMetaModelExt;

@Named
public class SpecAttributeChecker
{

	@Inject
	private IDeviceTypeFactory deviceTypeFactory;

	// Results keyed by "deviceType#attribute"
	private final Map<String, Boolean> cache = new HashMap<>();

	/**
	 * Indicates whether the attribute is a specification attribute of the device type.
	 * @param deviceTypeName the device type name
	 * @param attributeName the attribute name
	 * @return true if is specification
	 */
	public boolean isAttributeInSpec(final String deviceTypeName, final String attributeName)
	{
		// For example, type "TypeA" and attribute "param1" give the key "TypeA#param1".
		String key = deviceTypeName + "#" + attributeName;
		// false results are cached too, so an attribute not found in the specs is never looked up
		// again.
		if (!cache.containsKey(key))
		{
			cache.put(key, calculateAttributePresence(deviceTypeName, attributeName));
		}
		return cache.get(key);
	}

	private boolean calculateAttributePresence(final String deviceTypeName, final String attributeName)
	{
		IUNICOSMetaModel deviceType;
		String pathInSpecs;
		try
		{
			deviceType = deviceTypeFactory.getDeviceType(deviceTypeName);
			// Attribute names are turned into full data point element names under the device-data
			// parameters before lookup.
			ISpecificationAttribute attribute = deviceType.getSpecificationAttributeFromDpe(getFullName(attributeName));
			if (attribute == null)
			{
				return false;
			}
			pathInSpecs = attribute.getSpecsPath();
			// A mapped attribute counts only if its specs path also exists in the device type.
			return deviceType.doesSpecificationAttributeExist(pathInSpecs);
		}
		catch (BaseDeviceTypeFactory.DeviceTypeDefinitionMissingException | UNICOSMetaModelExt.WrongDpeNameException e)
		{
			// A missing type definition or an invalid data point name is treated as "not a
			// specification attribute". As a result, the caller still compares that attribute.
			return false;
		}
	}

	private String getFullName(final String attributeName)
	{
		return "FEDeviceParameters.device-data." + attributeName;
	}
}
