package unnamed;

public class Indexes {

	// Model source for the definitions that build models.
	static Archive indexArchive;

	// Per entry y offset of the sprites last decoded by ScriptVarType.loadChunks.
	static int[] yOffsets;
}
