// Stand-in for the UNICOS Application Builder's specification attribute.
package research.ch.cern.unicos.utilities;

public interface ISpecificationAttribute
{
	String getSpecsPath();
}
