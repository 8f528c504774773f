// Stand-in for the UNICOS Application Builder's path builder: a configuration parameter as a path under the project.
package research.ch.cern.unicos.utilities;

public class AbsolutePathBuilder
{
	public static String getTechnicalPathParameter(final String key)
	{
		return XMLConfigMapper.getApplication().getPath(key);
	}
}
