// Stand-in for the reverse-engineering framework's FESA source code extractor: each file of the folder holds type;alias;attribute;value lines.
package research.ch.cern.unicos.reverseengineering.plugin.frontend;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.inject.Named;

import research.ch.cern.unicos.core.extended.spec.model.DeviceInstanceAttributeDTO;
import research.ch.cern.unicos.core.extended.spec.model.DeviceTypeDataDTO;
import research.ch.cern.unicos.core.extended.spec.model.DeviceTypeInstanceDTO;
import research.ch.cern.unicos.plugins.interfaces.AGenerationPlugin;

@Named
public class FesaSourceCodeExtractor
{
	public DeviceTypeDataDTO getDataFromSourceFiles(final String source, final String applicationName, final String projectPath,
	                                                final AGenerationPlugin plugin) throws IOException
	{
		DeviceTypeDataDTO data = new DeviceTypeDataDTO();
		List<Path> files;
		try (Stream<Path> folder = Files.list(Path.of(source)))
		{
			files = folder.collect(Collectors.toList());
		}
		for (Path file : files)
		{
			for (String line : Files.readAllLines(file))
			{
				String[] fields = line.split(";", 4);
				data.getDeviceType(fields[0]).getInstances().computeIfAbsent(fields[1], alias -> new DeviceTypeInstanceDTO())
				    .getAttributes().put(fields[2], new DeviceInstanceAttributeDTO(fields[3]));
			}
		}
		return data;
	}
}
