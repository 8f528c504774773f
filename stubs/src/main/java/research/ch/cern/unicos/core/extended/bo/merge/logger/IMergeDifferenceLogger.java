// Stand-in for the reverse-engineering framework's merge difference logger.
package research.ch.cern.unicos.core.extended.bo.merge.logger;

import java.io.IOException;

public interface IMergeDifferenceLogger
{
	void addInstanceValueDifference(String deviceType, String instance, String attribute, String firstValue, String secondValue);

	void saveTo(String file, String firstHeader, String secondHeader, boolean createFolders) throws IOException;

	boolean hasDifferences();

	int getDifferenceCount();
}
