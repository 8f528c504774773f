// Stand-in for the reverse-engineering framework's WinCC OA reverse-engineering user.
package research.ch.cern.unicos.reverseengineering.plugin.merger;

public interface WinCCOAReverseEngineeringUser
{
	String getReverseId();
}
