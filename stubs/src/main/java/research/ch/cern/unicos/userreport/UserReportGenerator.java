// Stand-in for the UNICOS Application Builder's user report and event handler: prints each event on the console.
package research.ch.cern.unicos.userreport;

import javax.inject.Named;

import research.ch.cern.unicos.core.extended.utils.IAppEventHandler;

@Named
public class UserReportGenerator implements IAppEventHandler
{
	public enum type
	{
		PROGRAM, DATA
	}

	@Override
	public void handleInfo(final String message, final type type)
	{
		System.out.println("INFO (" + type + "): " + message);
	}

	@Override
	public void handleWarning(final String message, final type type)
	{
		System.out.println("WARNING (" + type + "): " + message);
	}

	@Override
	public void handleError(final String message, final type type)
	{
		System.out.println("ERROR (" + type + "): " + message);
	}
}
