// Stand-in for the UNICOS Application Builder's plug-in base: parameters come from the application configuration.
package research.ch.cern.unicos.plugins.interfaces;

import java.util.Arrays;

import org.springframework.context.support.ClassPathXmlApplicationContext;

import research.ch.cern.unicos.utilities.XMLConfigMapper;

public abstract class AGenerationPlugin
{
	private double generationPercentageStep;

	public static Object loadSpringAppContext(final Class<?> pluginClass, final String appContext)
	{
		return new ClassPathXmlApplicationContext(appContext).getBean(pluginClass);
	}

	protected abstract void generate() throws GenerationException;

	public abstract String getId();

	public String getApplicationName()
	{
		return XMLConfigMapper.getApplication().getProperty("GeneralData:ApplicationName");
	}

	public String getPluginParameter(final String parameter)
	{
		return XMLConfigMapper.getApplication().getProperty(getId() + ":" + parameter);
	}

	public String getPluginConfigPath(final String[] parameters)
	{
		return XMLConfigMapper.getApplication().getPath(Arrays.stream(parameters).map(p -> getId() + ":" + p).toArray(String[]::new));
	}

	public double getGenerationPercentageStep()
	{
		return generationPercentageStep;
	}

	public void setGenerationPercentageStep(final double generationPercentageStep)
	{
		this.generationPercentageStep = generationPercentageStep;
	}
}
