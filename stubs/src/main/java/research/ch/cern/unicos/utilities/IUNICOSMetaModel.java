// Stand-in for the UNICOS Application Builder's device type meta-model.
package research.ch.cern.unicos.utilities;

public interface IUNICOSMetaModel
{
	ISpecificationAttribute getSpecificationAttributeFromDpe(String dpeName) throws UNICOSMetaModelExt.WrongDpeNameException;

	boolean doesSpecificationAttributeExist(String specsPath);
}
