// Stand-in for the UNICOS Application Builder's device type meta-model: DPE=specs path (empty: none), specificationAttributes=a,b.
package research.ch.cern.unicos.utilities;

import java.util.Arrays;
import java.util.Properties;

public class UNICOSMetaModelExt implements IUNICOSMetaModel
{
	public static class WrongDpeNameException extends Exception
	{
		public WrongDpeNameException(final String message)
		{
			super(message);
		}
	}

	private final Properties definition;

	public UNICOSMetaModelExt(final Properties definition)
	{
		this.definition = definition;
	}

	@Override
	public ISpecificationAttribute getSpecificationAttributeFromDpe(final String dpeName) throws WrongDpeNameException
	{
		String specsPath = definition.getProperty(dpeName);
		if (specsPath == null)
		{
			throw new WrongDpeNameException("Unknown DPE: " + dpeName);
		}
		return specsPath.isEmpty() ? null : () -> specsPath;
	}

	@Override
	public boolean doesSpecificationAttributeExist(final String specsPath)
	{
		return Arrays.asList(definition.getProperty("specificationAttributes", "").split(",")).contains(specsPath);
	}
}
