// Stand-in for the UNICOS Application Builder's generation exception.
package research.ch.cern.unicos.plugins.interfaces;

public class GenerationException extends Exception
{
	public GenerationException(final String message)
	{
		super(message);
	}
}
