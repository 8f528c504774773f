// Stand-in for the reverse-engineering framework's wrong specs source exception.
package research.ch.cern.unicos.reverseengineering.plugin.merger.exception;

public class WrongSpecsSourceException extends Exception
{
	public WrongSpecsSourceException(final String message)
	{
		super(message);
	}
}
