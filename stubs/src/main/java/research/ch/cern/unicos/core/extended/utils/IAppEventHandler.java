// Stand-in for the UNICOS Application Builder's event handler.
package research.ch.cern.unicos.core.extended.utils;

import research.ch.cern.unicos.userreport.UserReportGenerator;

public interface IAppEventHandler
{
	void handleInfo(String message, UserReportGenerator.type type);

	void handleWarning(String message, UserReportGenerator.type type);

	void handleError(String message, UserReportGenerator.type type);
}
