/*
 * Compares device data extracted from production sources with data extracted from database sources
 * and reports each differing value to a difference logger. It walks device types, then instance
 * aliases present on both sides, then attributes. Attributes that SpecAttributeChecker reports as
 * specification attributes are skipped, so only the remaining ones are compared value by value.
 */
package research.ch.cern.unicos.plugins.ciet.reverseengineering.merger.services;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Named;

import research.ch.cern.unicos.core.extended.bo.merge.logger.IMergeDifferenceLogger;
import research.ch.cern.unicos.core.extended.spec.model.DeviceInstanceAttributeDTO;
import research.ch.cern.unicos.core.extended.spec.model.DeviceTypeDTO;
import research.ch.cern.unicos.core.extended.spec.model.DeviceTypeDataDTO;
import research.ch.cern.unicos.core.extended.spec.model.DeviceTypeInstanceDTO;

@Named
public class DeviceDataComparator
{
	/**
	 * Decides which attributes are left out of the comparison because they belong to the
	 * specification.
	 */
	@Inject
	private SpecAttributeChecker specAttributeChecker;

	/**
	 * Production data drives the walk: a device type found only in the database data is never
	 * visited.
	 */
	public void compareDevicesData(final DeviceTypeDataDTO productionData,
	                               final DeviceTypeDataDTO databaseSpecData,
	                               final IMergeDifferenceLogger differenceLogger)
	{
		for (Map.Entry<String, DeviceTypeDTO> deviceType : productionData.getDeviceTypes().entrySet())
		{
			String typeName = deviceType.getKey();
			Map<String, DeviceTypeInstanceDTO> productionInstances = deviceType.getValue().getInstances();
			Map<String, DeviceTypeInstanceDTO> databaseInstances = databaseSpecData.getDeviceType(typeName).getInstances();

			compareInstances(typeName, productionInstances, databaseInstances, differenceLogger);
		}
	}

	private void compareInstances(final String typeName, final Map<String, DeviceTypeInstanceDTO> productionInstances,
	                              final Map<String, DeviceTypeInstanceDTO> databaseInstances,
	                              final IMergeDifferenceLogger differenceLogger)
	{
		// The union of both alias sets is iterated, but only aliases found on both sides are
		// compared further.
		Set<String> allInstancesAliases = getAllInstanceAliases(productionInstances, databaseInstances);
		for (String instanceAlias : allInstancesAliases)
		{
			// An instance present on only one side is skipped silently, with no difference logged
			// for it.
			if (isInstanceInBothFEC(productionInstances, databaseInstances, instanceAlias))
			{
				Map<String, DeviceInstanceAttributeDTO> productionInstanceAttributes = productionInstances.get(instanceAlias)
				                                                                                          .getAttributes();
				Map<String, DeviceInstanceAttributeDTO> databaseInstanceAttributes = databaseInstances.get(instanceAlias)
				                                                                                      .getAttributes();

				compareAttributes(typeName, instanceAlias, productionInstanceAttributes, databaseInstanceAttributes, differenceLogger);
			}
		}
	}

	private boolean isInstanceInBothFEC(final Map<String, DeviceTypeInstanceDTO> productionInstances,
	                                    final Map<String, DeviceTypeInstanceDTO> databaseInstances,
	                                    final String instanceAlias)
	{
		return productionInstances.containsKey(instanceAlias) && databaseInstances.containsKey(instanceAlias);
	}

	private Set<String> getAllInstanceAliases(final Map<String, DeviceTypeInstanceDTO> productionInstances, final Map<String, DeviceTypeInstanceDTO> databaseInstances)
	{
		Set<String> aliases = new HashSet<>();
		aliases.addAll(productionInstances.keySet());
		aliases.addAll(databaseInstances.keySet());
		return aliases;
	}

	/**
	 * Unlike instances, attributes present on only one side are still compared, and their absence
	 * is reported as a difference.
	 */
	private void compareAttributes(final String typeName, final String instanceName,
	                               final Map<String, DeviceInstanceAttributeDTO> productionInstanceAttributes,
	                               final Map<String, DeviceInstanceAttributeDTO> databaseInstanceAttributes,
	                               final IMergeDifferenceLogger differenceLogger)
	{
		// The union covers attributes that exist on just one side, so one of the two lookups below
		// may yield null.
		Set<String> allAttributes = new HashSet<>();
		allAttributes.addAll(productionInstanceAttributes.keySet());
		allAttributes.addAll(databaseInstanceAttributes.keySet());

		for (String attributeName : allAttributes)
		{
			// Results are cached per type and attribute in the checker, so repeated attributes
			// across instances cost one lookup.
			if (!specAttributeChecker.isAttributeInSpec(typeName, attributeName))
			{
				DeviceInstanceAttributeDTO productionAttribute = productionInstanceAttributes.get(attributeName);
				DeviceInstanceAttributeDTO dbAttribute = databaseInstanceAttributes.get(attributeName);
				compareValues(typeName, instanceName, attributeName, productionAttribute, dbAttribute, differenceLogger);
			}
		}
	}

	private void compareValues(final String typeName, final String instanceName, final String attributeName,
	                           final DeviceInstanceAttributeDTO productionAttribute,
	                           final DeviceInstanceAttributeDTO databaseInstanceAttributeDTO,
	                           final IMergeDifferenceLogger differenceLogger)
	{
		// Every call passes the database value before the production value, matching the column
		// order used when the logger is saved. An attribute missing on one side gets the text
		// "missing parameter" in that side's place.
		if (productionAttribute == null)
		{
			differenceLogger.addInstanceValueDifference(typeName, instanceName, attributeName, databaseInstanceAttributeDTO.getValue(), "missing parameter");
		}
		else if (databaseInstanceAttributeDTO == null)
		{
			differenceLogger.addInstanceValueDifference(typeName, instanceName, attributeName, "missing parameter", productionAttribute.getValue());
		}
		else
		{
			String productionValue = productionAttribute.getValue();
			String databaseValue = databaseInstanceAttributeDTO.getValue();

			// Comparison is exact and case-sensitive: "10" and "10.0" count as different, and so
			// do "On" and "on".
			if (!productionValue.equals(databaseValue))
			{
				differenceLogger.addInstanceValueDifference(typeName, instanceName, attributeName, databaseValue, productionValue);
			}
		}
	}
}
