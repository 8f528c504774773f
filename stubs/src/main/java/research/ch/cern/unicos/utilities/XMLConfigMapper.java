// Stand-in for the UNICOS Application Builder's application configuration: a java.util.Properties XML file.
package research.ch.cern.unicos.utilities;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class XMLConfigMapper extends Properties
{
	private static XMLConfigMapper application;
	private String projectPath;

	public static void load(final String file) throws IOException
	{
		XMLConfigMapper config = new XMLConfigMapper();
		config.projectPath = new File(file).getAbsoluteFile().getParent() + File.separator;
		try (InputStream in = new FileInputStream(file))
		{
			config.loadFromXML(in);
		}
		application = config;
	}

	public static XMLConfigMapper getApplication()
	{
		return application;
	}

	public String getPath(final String... keys)
	{
		StringBuilder path = new StringBuilder(projectPath);
		for (String key : keys)
		{
			path.append(getProperty(key));
		}
		return path.toString();
	}
}
