// Stand-in for the reverse-engineering framework's merge difference logger: saves the differences as ';' separated rows.
package research.ch.cern.unicos.core.extended.bo.merge.logger;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class MergeDifferenceLogger implements IMergeDifferenceLogger
{
	private final List<String> differences = new ArrayList<>();

	@Override
	public void addInstanceValueDifference(final String deviceType, final String instance, final String attribute,
	                                       final String firstValue, final String secondValue)
	{
		differences.add(String.join(";", deviceType, instance, attribute, firstValue, secondValue));
	}

	@Override
	public void saveTo(final String file, final String firstHeader, final String secondHeader, final boolean createFolders)
			throws IOException
	{
		Path path = Path.of(file);
		if (createFolders)
		{
			Files.createDirectories(path.toAbsolutePath().getParent());
		}
		List<String> rows = new ArrayList<>();
		rows.add(String.join(";", "Device type", "Instance", "Attribute", firstHeader, secondHeader));
		rows.addAll(differences);
		Files.write(path, rows);
	}

	@Override
	public boolean hasDifferences()
	{
		return !differences.isEmpty();
	}

	@Override
	public int getDifferenceCount()
	{
		return differences.size();
	}
}
